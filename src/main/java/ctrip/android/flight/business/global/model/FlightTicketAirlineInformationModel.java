/*
 * Describes the airline that issues a ticket: its code, its full and short names, and a list of
 * FFP information entries. The constructor sets every string to empty and the list to a new empty
 * ArrayList, so a fresh instance holds no nulls. clone builds on the superclass copy and then
 * gives the copy the list returned by BusinessListUtil.cloneList in place of the carried-over
 * reference.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 *机票航空公司信息
 *
 */
public class FlightTicketAirlineInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTicketAirlineInformationModel() {
        super.realServiceCode = "11001701";
        ticketingAirlineCode = "";
        fFPInfoList = new ArrayList<FlightFFPInformationModel>();
        airlineName = "";
        airlineShortName = "";
    }

    /**
     * In each field, the SerializeField index sets the field's order in that layout and the
     * ProtoBufferField tag gives its protobuf number; here the tag is always index plus one. The
     * code is typed as SerializeType.Code2, while the two names are Dynamic strings.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Code2, serverType = "String", require = false, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ticketingAirlineCode;

    @SerializeField(index = 1, length = 0, type = SerializeType.List, serverType = "FlightFFPInformation", require = false, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightFFPInformationModel> fFPInfoList;

    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineName;

    @SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineShortName;

    public FlightTicketAirlineInformationModel clone() {
        FlightTicketAirlineInformationModel cloneAirLineInformation = null;
        try {
            cloneAirLineInformation = (FlightTicketAirlineInformationModel) super.clone();
            // If cloneList throws here, the catch prints the trace and still returns the copy,
            // which then keeps the original's list reference, because the copy was assigned before
            // this line ran.
            cloneAirLineInformation.fFPInfoList = (ArrayList<FlightFFPInformationModel>) BusinessListUtil
                    .cloneList(fFPInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneAirLineInformation;
    }
}
