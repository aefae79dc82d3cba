/*
 * Request bean for a booking check. It carries the operation kind, trip type, product and policy
 * ids, an optional order id and token, and a list of passengers to check. The constructor sets the
 * same service code as FlightBookingCheckResponse, which pairs the two. Each field has a
 * SerializeField index for one encoding and a ProtoBufferField tag for protobuf. clone copies the
 * bean and then gives the copy a list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.flight.model.PassengerCheckInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightBookingCheckRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, serverType = "", format = "", length = 0, type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion = 0;
    /**
     * The format text lists operation kinds 1 to 4. They cover an availability check for
     * rebooking, with or without automatic seat booking, and a full-cabin check on the fill-in
     * page whose result is fetched again by token. The default 0 is none of them.
     */
    @SerializeField(index = 1, serverType = "", format = "1=改签二期用可定性检查（6.5之后已废除）;2=填写页满仓检测（6.15及之后的满仓改为异步，此时仅需要通过TokenNumber再获取一次结果）;3=改签用可定性检查及自动订位（6.4）;4=改签用可定性检查，不自动订位（6.5）", length = 0, type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int operateType = 0;
    @SerializeField(index = 2, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String availTokenNo = "";
    /**
     * The order id uses Int20 for SerializeField and INT64 for protobuf, matching the long type;
     * it is 0 when not set.
     */
    @SerializeField(index = 3, serverType = "", format = "", length = 0, type = SerializeType.Int20, require = false)
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0L;
    @SerializeField(index = 4, serverType = "FlightTripType", format = "1=OW=单程;2=RT=往返程;4=MT=多程", length = 0, type = SerializeType.Enum, require = true)
    @ProtoBufferField(tag = 5, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    @SerializeField(index = 5, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = true)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String productID = "";
    @SerializeField(index = 6, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = true)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String policyID = "";
    /**
     * A repeated message list of PassengerCheckInfoModel elements; it starts as an empty list
     * rather than null.
     */
    @SerializeField(index = 7, serverType = "PassengerCheckInfo", format = "", length = 0, type = SerializeType.List, require = false)
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PassengerCheckInfoModel> passengerList = new ArrayList();
    @SerializeField(index = 9, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String gUID = "";

    public FlightBookingCheckRequest() {
        this.realServiceCode = "10002102";
    }
    public FlightBookingCheckRequest clone() {
        FlightBookingCheckRequest flightBookingCheckRequest = null;
        try {
            flightBookingCheckRequest = ((FlightBookingCheckRequest)super.clone());
            // Replaces the passengerList reference that super.clone copied with the result of
            // cloneList. If cloneList throws, the catch only prints the trace, and the copy is
            // returned still holding the original's list. If super.clone throws, null is returned.
            flightBookingCheckRequest.passengerList = ((ArrayList)BusinessListUtil.cloneList(this.passengerList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightBookingCheckRequest;
    }
}
