/*
 * Carries the inputs for a ticket-remarks lookup on an international flight: which page asks, the
 * passengers, the segments, a check number, a GUID and optional extension entries. As in the
 * response bean, each field's protobuf tag equals its serialize index plus one, and every field
 * starts non-null. The constructor sets a fixed service code, and clone copies the bean and then
 * its three lists.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlRequestTicketRemarksExtendInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksSegmentSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票票面备注请求
 */
public class IntlFlightTicketRemarksRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Only 1 and 2 are listed in the format text, so the default 0 matches neither, and callers
     * must set this before sending.
     */
    @SerializeField(format = "1=中间页;2=填写页", index = 0, serverType = "", type = SerializeType.Int4, length = 0, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageType = 0;

    /**
     * Required, like segmentList below, and it starts empty. The format text gives no minimum
     * length.
     */
    @SerializeField(format = "", index = 1, serverType = "FlightIntlPassengerInformation", type = SerializeType.List, length = 0, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

    @SerializeField(format = "", index = 2, serverType = "IntlFlightTicketRemarksSegmentSetting", type = SerializeType.List, length = 0, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<IntlFlightTicketRemarksSegmentSettingModel> segmentList = new ArrayList<>();

    @SerializeField(format = "", index = 3, serverType = "", type = SerializeType.Dynamic, length = 0, require = true)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkNo = "";

    @SerializeField(format = "", index = 4, serverType = "", type = SerializeType.Dynamic, length = 0, require = true)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String gUID = "";

    /**
     * The only optional field in this request, since every other field is marked require = true.
     */
    @SerializeField(format = "", index = 5, serverType = "FlightIntlRequestTicketRemarksExtendInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlRequestTicketRemarksExtendInformationModel> extendInfoList = new ArrayList<>();


    /**
     * Sets the inherited realServiceCode to this request's fixed code before any field is filled.
     */
    public IntlFlightTicketRemarksRequest() {
        this.realServiceCode = "11001601";
    }

    @Override
    public IntlFlightTicketRemarksRequest clone() {
        IntlFlightTicketRemarksRequest cloneObj = null;
        try {
            // Copies the bean first, then reassigns the three list fields from
            // BusinessListUtil.cloneList. checkNo, gUID and pageType are left as the first step
            // set them.
            cloneObj = (IntlFlightTicketRemarksRequest) super.clone();
            cloneObj.passengerList = BusinessListUtil.cloneList(this.passengerList);
            cloneObj.segmentList = BusinessListUtil.cloneList(this.segmentList);
            cloneObj.extendInfoList = BusinessListUtil.cloneList(this.extendInfoList);

        } catch (Exception e) {
            // The failure is only printed, so the method returns null when super.clone throws.
            e.printStackTrace();
        }
        return cloneObj;

    }
}
