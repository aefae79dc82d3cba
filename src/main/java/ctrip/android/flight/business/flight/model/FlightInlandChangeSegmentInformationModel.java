/*
 * Describes one flight segment for a domestic change: flight number, airline, city and airport
 * codes at both ends, sub class, the departure date and a renewed departure date, a reschedule
 * formula ID, and the original fare, fuel and tax amounts. All thirteen fields, indexes 0 to 12,
 * are marked require = true, unlike the mostly optional models around it.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//国内机票 更改改签拉取的更改改签段信息
public class FlightInlandChangeSegmentInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";
    /**
     * airLine and subclass use Code2, the four city and airport codes use Code3, and flightNo
     * above uses Code8.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code2)
    public String airLine = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departCityCode = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String arriveCityCode = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departPortCode = "";
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String arrivePortCode = "";
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Code2)
    public String subclass = "";
    /**
     * departDate and renewDepartDate are both DateTime strings kept side by side; nothing in this
     * model compares or checks them against each other.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String renewDepartDate = "";
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String rescheduleFormulaID = "";
    /**
     * The three original amounts start as fresh PriceType objects, so a segment built in code
     * carries empty prices rather than null until they are set.
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType originalPrice = new PriceType();//原始机票费用
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType originalOilFee = new PriceType();//原始燃油费用
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType originalTax = new PriceType();//原始税费费用

    public FlightInlandChangeSegmentInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangeSegmentInformationModel clone() {
        // Returns null, after logging, when the superclass clone throws; no field is copied beyond
        // what that clone does.
        FlightInlandChangeSegmentInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangeSegmentInformationModel)super.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
