/*
 * Holds one flight of an inland flight list: flight and airline codes, airports, times, aircraft
 * data, a flag bit set and three nested lists of sub-class items, stop cities and train
 * information. Twenty fields are annotated with indexes 0 to 19. Most use the Default type with a
 * fixed length and a serverType, and the others use Dynamic, DateTime or List. clone gives the
 * copy the three lists returned by BusinessListUtil.cloneList, while strings are shared and the
 * int is copied by value.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandInforItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * The length values track fixed-width codes: 8 for the flight number, 2 for the airline code
     * and 3 for each airport code.
     */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";
    @SerializeField(format = "", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineCode = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airlineLogoUrl = "";
    @SerializeField(format = "", index = 3, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String departAirportCode = "";
    @SerializeField(format = "", index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String arriveAirportCode = "";
    /**
     * The pattern yyyyMMddHHmmss has 4+2+2+2+2+2 = 14 characters, which matches the length given
     * here and for arriveTime.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 5, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departTime = "";
    @SerializeField(format = "yyyyMMddHHmmss", index = 6, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String arriveTime = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departDateRemark = "";
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String manufacturer = "";
    @SerializeField(format = "", index = 9, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String craftType = "";
    /**
     * Kept as a String although its serverType is Decimal, with a length of 8.
     */
    @SerializeField(format = "", index = 10, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String punctualityRate = "";
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String comfortLevel = "";
    /**
     * The listed values are powers of two, so one int can hold several of them at once: 2 plus 4
     * gives 6. Testing for one value therefore needs a mask such as (flag & 4) != 0 rather than
     * flag == 4.
     */
    @SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=空铁特惠;32=学生特惠（学生版专享）;64=往返特惠（h5专用）", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightSubClassItem", type = SerializeType.List)
    public ArrayList<FlightSubClassItemModel> flightSubClassItemList = new ArrayList<FlightSubClassItemModel>();
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String recommendNote = "";
    /**
     * The only field in this class marked require = true; it starts as an empty list, not null.
     */
    @SerializeField(format = "", index = 15, length = 0, require = true, serverType = "FlightStopCityItem", type = SerializeType.List)
    public ArrayList<FlightStopCityItemModel> flightStopCityItemList = new ArrayList<FlightStopCityItemModel>();
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arriveAirportBuildingCode = "";
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departAirportBuildingCode = "";
    /**
     * Uses the DateTime type with no format or length, unlike the departTime and arriveTime fields
     * above.
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String planDepartTime = "";
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "FlightTrainListInformation", type = SerializeType.List)
    public ArrayList<FlightTrainListInformationModel> trainInforList = new ArrayList<FlightTrainListInformationModel>();

    /**
     * Sets realServiceCode to 10400101, a code not used by the other models beside it.
     */
    public FlightInlandInforItemModel() {
        realServiceCode = "10400101";
    }

    @Override
    public FlightInlandInforItemModel clone() {
        FlightInlandInforItemModel bean = null;

        try {
            bean = (FlightInlandInforItemModel) super.clone();
            // The three lists are replaced in turn. If one cloneList call throws, the catch only
            // logs, and any list not yet replaced stays shared with the original.
            bean.flightSubClassItemList = BusinessListUtil.cloneList(flightSubClassItemList);
            bean.flightStopCityItemList = BusinessListUtil.cloneList(flightStopCityItemList);
            bean.trainInforList = BusinessListUtil.cloneList(trainInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
