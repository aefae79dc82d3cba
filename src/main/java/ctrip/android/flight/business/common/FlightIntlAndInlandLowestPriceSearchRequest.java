/*
 * Request bean for a lowest-price search covering domestic and international routes, answered by
 * FlightIntlAndInlandLowestPriceSearchResponse with the same realServiceCode. Callers set the
 * search type, the route by city code, new city code and name, a date range, a flag word, a cabin
 * grade, passengers and calendar selections. Each field has a SerializeField index and a protobuf
 * tag one higher, with indexes 0 to 13 mapping to tags 1 to 14; a new field must keep that
 * pairing. clone assigns the copy a passenger list produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.model.CalendarSelectionModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlAndInlandLowestPriceSearchRequest extends CtripBusinessBean implements Cloneable {

    
    /**
     * Format text: 1 = domestic, 2 = international. The initial 0 is neither code.
     */
    @SerializeField(format = "1=国内;2=国际", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int searchType = 0;

    
    /**
     * Required Code3 field. arriveCityCode below uses the same mapping at index 2.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departCityCode = "";

    
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveCityCode = "";

    
    /**
     * Dates are DateTime when serialized but Strings here; all are optional and empty by default.
     * returnDate and endDate follow at indexes 4 and 5.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startDate = "";

    
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String returnDate = "";

    
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String endDate = "";

    
    /**
     * Format codes: 1 = show tax-inclusive prices (international), 2 = one-way-dimension round
     * trip with the outbound date fixed, 4 = two-dimension round trip with both dates open. These
     * occupy separate bits, so 3 = 1|2 tests true for codes 1 and 2 under a bitwise AND. 0 sets
     * none.
     */
    @SerializeField(format = "1=是含税价显示（国际使用） ;2=查一维往返（确定了去程日期） ;4=查二维往返（去返程日期都不确定）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flag = 0;

    
    /**
     * Required passenger list, REPEATED in protobuf, starting as an empty ArrayList.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<FlightIntlPassengerInformationModel>();

    
    /**
     * Required Dynamic strings, sitting alongside the Code3 codes at indexes 1 and 2. Both start
     * empty.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departNewCityCode = "";

    
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveNewCityCode = "";

    
    /**
     * Format codes: 1 = economy (Y), 2 = premium economy (S), 4 = business (C), 8 = first (F),
     * each a separate bit. For example, 5 = 1|4 has the economy and business bits set. Serialized
     * as Int10, and as INT32 for protobuf.
     */
    @SerializeField(format = "1=经济舱（Y）;2=超级经济舱（S）;4=公务舱（C）;8=头等舱（F）", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int grade = 0;

    
    /**
     * Optional city name strings at index 11 and, for arriveCity, index 12. Both start empty.
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departCity = "";

    
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveCity = "";

    
    /**
     * Optional list at index 13, tag 14, which is the last field. It starts empty.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "CalendarSelection", type = SerializeType.List)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<CalendarSelectionModel> calendarSelectionsList = new ArrayList<CalendarSelectionModel>();

    public FlightIntlAndInlandLowestPriceSearchRequest() {
        realServiceCode = "13004201";
    }
    /**
     * After super.clone(), passengerList is replaced with BusinessListUtil.cloneList of the
     * original list. An exception is printed and swallowed. The result is null if super.clone()
     * failed, or otherwise the copy without its replaced passenger list.
     */
    @Override
    public FlightIntlAndInlandLowestPriceSearchRequest clone() {
        FlightIntlAndInlandLowestPriceSearchRequest cloneObject = null;
        try{
            cloneObject = (FlightIntlAndInlandLowestPriceSearchRequest)super.clone();
            cloneObject.passengerList =
                        (ArrayList<FlightIntlPassengerInformationModel>) BusinessListUtil.cloneList(passengerList);
        }catch(Exception e){
            e.printStackTrace();;
        }
        return cloneObject;
    }

}
