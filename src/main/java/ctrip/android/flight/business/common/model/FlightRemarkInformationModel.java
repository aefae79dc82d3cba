/*
 * Holds the remark texts for one passenger type: the refNote, rerNote, endNote, noShow and remark
 * strings, all empty by default. It sets its own service code, which differs from the other models
 * here, and clone returns a field-by-field copy, or null on failure.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightRemarkInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightRemarkInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightRemarkInformationModel clone() {
        FlightRemarkInformationModel o = null;
        try {
            o = (FlightRemarkInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }
        return o;
    }

    /**
     * Per the format, 0 is Unknow, 1 is adult, 2 is child, 3 is baby and 4 is old; the field
     * starts as the NULL constant.
     */
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "BasicPassengerType", format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", length = 0, require = false)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * The note strings and remark are all Dynamic strings, with each tag one above its index.
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String refNote = "";

    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String rerNote = "";

    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endNote = "";

    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noShow = "";

    /**
     * remark is the last field, at index 5 and tag 6.
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";
}
