/*
 * Builds a grouped flight-list search request. It carries a service version, trip type,
 * sendTicketCityCode, a flag word, the group items, a seat grade, extra query parameters, a
 * sorting/filter model and a gUID. The constructor sets realServiceCode to the same value
 * FlightGroupListSearchResponse uses. clone() reassigns both lists and clones the sorting model
 * when one is present.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightInlandBasicFilterSettingModel;
import ctrip.android.flight.business.flight.model.FlightInlandParamsinformationModel;
import ctrip.android.flight.business.flight.model.FlightSearchGroupItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightGroupListSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = true, serverType = "", format = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(index = 1, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    /**
     * Defaults to TripTypeEnum.NULL, not a Java null. This class uses TripTypeEnum, while
     * FlightDetailSearchV2Response uses FlightTripTypeEnum for the same 1, 2, 4 codes.
     */
    @SerializeField(index = 2, length = 0, require = true, format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4;4=MT=\u591a\u7a0b",
            type = SerializeType.Enum,
            serverType = "TripType")
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    @SerializeField(index = 3, length = 0, require = true, serverType = "", format = "", type = SerializeType.Code3)
    public String sendTicketCityCode = "";

    /**
     * Required flag word whose format defines only the value 1.
     */
    @SerializeField(index = 4, length = 0, require = true, serverType = "",
            format = "1= \u4f7f\u7528\u65f6\u95f4\u8fc7\u6ee4,\u9700\u8981\u4e0a\u4f20\u5f00\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4", type = SerializeType.Int4)
    public int flag = 0;

    @SerializeField(index = 5, length = 0, require = true, format = "",
            type = SerializeType.List, serverType = "FlightSearchGroupItem")
    public ArrayList<FlightSearchGroupItemModel> flightSearchGroupItemList = new ArrayList<>();

    /**
     * The format lists the codes 0, 1, 2, 3 and 9, which are not a power-of-two set, so this field
     * holds a single code rather than bits. The default 0 is itself a listed code.
     */
    @SerializeField(index = 6, length = 0, require = false, serverType = "", format = "0=Y\u7ecf\u6d4e\u8231,\u67e5\u5168\u90e8\u4ed3\u4f4d;1=S\u8d85\u7ea7\u7ecf\u6d4e\u8231 ;2=C\u516c\u52a1\u8231 ;3=F\u5934\u7b49\u8231 ;9=\u516c\u52a1\u8231+\u5934\u7b49\u8231", type = SerializeType.Int4)
    public int seatGrade = 0;

    @SerializeField(index = 7, length = 0, require = false, format = "", type = SerializeType.List, serverType = "FlightInlandParamsinformation")
    public ArrayList<FlightInlandParamsinformationModel> queryParamList = new ArrayList<>();

    /**
     * Typed NullableClass and pre-filled with an empty model. clone() tolerates a null here by
     * checking before it calls sortingInfoModel.clone().
     */
    @SerializeField(index = 8, length = 0, require = false, format = "", type = SerializeType.NullableClass, serverType = "FlightInlandBasicFilterSetting")
    public FlightInlandBasicFilterSettingModel sortingInfoModel = new FlightInlandBasicFilterSettingModel();

    @SerializeField(index = 9, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    public String gUID = "";

    public FlightGroupListSearchRequest() {
        super.realServiceCode = "10002301";
    }


    /**
     * After super.clone(), both lists are reassigned from BusinessListUtil.cloneList.
     * sortingInfoModel is cloned only when it is non-null; otherwise the field is left as
     * super.clone() set it. Exceptions are logged and swallowed, and null comes back only when
     * super.clone() itself fails.
     */
    @Override
    public FlightGroupListSearchRequest clone() {
        FlightGroupListSearchRequest obj = null;
        try {
            obj = (FlightGroupListSearchRequest) super.clone();
            obj.flightSearchGroupItemList = BusinessListUtil.cloneList(flightSearchGroupItemList);
            obj.queryParamList = BusinessListUtil.cloneList(queryParamList);
            if(sortingInfoModel != null){
                obj.sortingInfoModel = sortingInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
