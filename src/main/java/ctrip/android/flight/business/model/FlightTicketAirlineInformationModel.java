/*
 * Describes the airline that issues a ticket, and each field carries both an index-based
 * SerializeField mapping and a protobuf tag. The two orders match: code, FFP list, full name and
 * short name sit at index 0 to 3 and at tag 1 to 4, so a field added to one mapping needs the next
 * slot in the other. clone() copies the bean and then reassigns the FFP list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightFFPInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 出票航司
 *
 */
public class FlightTicketAirlineInformationModel extends CtripBusinessBean implements Cloneable {
    // 出票航空公司代码
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ticketingAirlineCode;

    // FFP优惠计划信息模型
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightFFPInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightFFPInformationModel> fFPInfoList;
    // 出票航空公司名称
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineName;
    // 出票航空公司简称
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineShortName;

    /**
     * Strings start empty and the FFP list starts empty, so a bean built here has no null fields.
     */
    public FlightTicketAirlineInformationModel() {
        super.realServiceCode = "11001701";
        ticketingAirlineCode = "";
        fFPInfoList = new ArrayList<FlightFFPInformationModel>();
        airlineName = "";
        airlineShortName = "";
    }

    public FlightTicketAirlineInformationModel clone() {
        FlightTicketAirlineInformationModel newModel = null;
        try {
            newModel = (FlightTicketAirlineInformationModel) super.clone();
            // Replaces whatever list reference super.clone() put in the copy with the result of
            // cloneList.
            newModel.fFPInfoList = BusinessListUtil.cloneList(fFPInfoList);

        } catch (Exception e) {
            // On an exception the trace is printed and null is returned.
            e.printStackTrace();
        }
        return newModel;
    }

}
