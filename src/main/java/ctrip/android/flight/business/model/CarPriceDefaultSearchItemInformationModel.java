/*
 * A search item of seven fields, each described for two serializers, with SerializeField index 0
 * to 6 matching protobuf tags 1 to 7 in order. It holds a date string, three int codes, an airport
 * code, a building ID and a nested FlightCarInformationModel created eagerly. clone() copies the
 * fields and then the nested model.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.CarPriceUserInputSearchItemInformationModel;

import ctrip.android.flight.business.common.model.FlightCarInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CarPriceDefaultSearchItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Stored as a String even though SerializeField types it DateTime; the class does no date
     * parsing or validation.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 1)
    public String useCarDate = "";
    /**
     * Per the format text, 1 is a one-way trip (first leg), 2 a round trip (second leg), and 3 a
     * multi-leg trip (third leg), counting up for further legs; the default 0 is outside that
     * list.
     */
    @SerializeField(format = "1=单程（第一程）;2=往返（第二程）;3=多程（第三程，更多程依次递增）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 2)
    public int tripType = 0;
    /**
     * The format text gives 1 for airport pickup and 2 for airport drop-off; the default 0 matches
     * neither.
     */
    @SerializeField(format = "1=接机;2=送机", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 3)
    public int extendType = 0;
    /**
     * The format text gives 1 for domestic chauffeur service and 2 for international (overseas)
     * chauffeur service; 0 matches neither.
     */
    @SerializeField(format = "1=国内代驾;2=国际代驾（海外代驾）", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 4)
    public int serviceType = 0;
    /**
     * Typed Code3 for SerializeField but plain STRING for protobuf; the class itself does not
     * check the length.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 5)
    public String airportCode = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 6)
    public String bulidingID = "";
    /**
     * serverType names the peer type FlightCarInformation; the eager default means a new item
     * never starts with a null flight model.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightCarInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.OPTIONAL, tag = 7)
    public FlightCarInformationModel flightInfoModel = new FlightCarInformationModel();

    public CarPriceDefaultSearchItemInformationModel() {
        this.realServiceCode = "13006601";
    }

    public CarPriceDefaultSearchItemInformationModel clone() {
        CarPriceDefaultSearchItemInformationModel _clone = null;
        try {
            _clone = (CarPriceDefaultSearchItemInformationModel) super.clone();
            // Only a non-null flight model is cloned, so a null one stays null in the copy. If
            // that clone throws, the catch returns a copy that still shares the original's
            // flightInfoModel.
            if (this.flightInfoModel != null) {
                _clone.flightInfoModel = this.flightInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
