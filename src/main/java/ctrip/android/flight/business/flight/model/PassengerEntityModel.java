/*
 * Holds one passenger entry with name, nationality, identity document, insurance details and two
 * nested lists: ticket information and package display entries. Fields occupy indices 0 to 9, and
 * the two lists are serialized as SerializeType.List of the named server types. The constructor
 * sets realServiceCode to 10200301. clone is the only method that does more than a superclass
 * copy, rebuilding both list fields.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PassengerEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * Default String fields here carry fixed widths: 32 for passengerName, nationality and iDCard,
     * and 24 for iDCardNo.
     */
    @SerializeField(format = "", index = 0, length = 32, type = SerializeType.Default, require = false, serverType = "String")
    public String passengerName = "";
    @SerializeField(format = "", index = 1, length = 32, type = SerializeType.Default, require = false, serverType = "String")
    public String nationality = "";
    @SerializeField(format = "", index = 2, length = 32, type = SerializeType.Default, require = false, serverType = "String")
    public String iDCard = "";
    @SerializeField(format = "", index = 3, length = 24, type = SerializeType.Default, require = false, serverType = "String")
    public String iDCardNo = "";
    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    public String insuranceNo = "";
    /**
     * The fee is a String with server type Decimal and width 8, while insuranceAmount below uses a
     * PriceType for the same server type and width.
     */
    @SerializeField(format = "", index = 5, length = 8, type = SerializeType.Default, require = false, serverType = "Decimal")
    public String insuranceFee = "";
    @SerializeField(format = "", index = 6, length = 4, type = SerializeType.Default, require = false, serverType = "Int32")
    public int insuranceQuantity = 0;
    @SerializeField(format = "", index = 7, length = 8, type = SerializeType.Default, require = false, serverType = "Decimal")
    public PriceType insuranceAmount = new PriceType();
    /**
     * Both lists start as empty ArrayLists rather than null, so code can iterate or add to them
     * without a null check.
     */
    @SerializeField(format = "", index = 8, length = 0, type = SerializeType.List, require = false, serverType = "FlightTicketInformation")
    public ArrayList<FlightTicketInformationModel> ticketNumberInfoList = new ArrayList<FlightTicketInformationModel>();
    @SerializeField(format = "", index = 9, length = 0, type = SerializeType.List, require = false, serverType = "FlightPassengerPackageDisplay")
    public ArrayList<FlightPassengerPackageDisplayModel> flightPackageList = new ArrayList<>();

    public PassengerEntityModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * super.clone alone would leave the copy pointing at the same list objects as the original.
     * Both list fields are therefore reassigned from BusinessListUtil.cloneList. If any step
     * throws, the error is logged and null is returned, and any partly built copy is discarded.
     */
    public PassengerEntityModel clone() {
        PassengerEntityModel o = null;
        try {
            o = (PassengerEntityModel) super.clone();
            // The lists are replaced after super.clone because the superclass copy has already
            // filled them with the original's references.
            o.ticketNumberInfoList = BusinessListUtil.cloneList(ticketNumberInfoList);
            o.flightPackageList = BusinessListUtil.cloneList(flightPackageList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
