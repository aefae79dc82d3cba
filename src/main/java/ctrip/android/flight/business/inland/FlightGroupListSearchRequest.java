/*
 * Holds the parameters of a grouped flight search request as public fields. Each field has a
 * SerializeField annotation whose index fixes its position from 0 to 9 and whose require flag
 * marks it as mandatory. The constructor binds the bean to service code 10002301, the same code
 * that the grouped search response bean in this package sets. Callers fill the fields directly,
 * and flag and flightSearchGroupItemList work as a pair when time filtering is wanted. clone gives
 * a copy whose lists and filter model are reassigned from copies, so they are not the original
 * references.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightGroupListSearchResponse;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.flight.model.FlightInlandBasicFilterSettingModel;
import ctrip.android.flight.business.flight.model.FlightInlandParamsinformationModel;
import ctrip.android.flight.business.flight.model.FlightSearchGroupItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/*
 * 按照组合搜索机票
 */
public class FlightGroupListSearchRequest extends CtripBusinessBean implements Cloneable {
    public FlightGroupListSearchRequest() {
        super();
        // Assigned after super(), so it replaces whatever code the base constructor left.
        super.realServiceCode = "10002301";
    }

	/*
     * 接口的业务协议版本号。
	 * 
	 * 服务版本号是用来规划服务升级策略的参数。 1.该参数为FAT协议里面的必填字段，必须填写数值型。
	 * 2.该版本号，可以用来：
	 * (1)	请求时根据不同的版本向客户端返回完全不同的数据。 
	 * (2)	同客户端互相约定哪一个版本以后取消某些字段的返回。 
	 * 3.服务短上的服务版本号，是在服务短的协议配置文件中进行配置的。
	 * ----建议所有的服务都采用整数来标记版本号
	 */
    @SerializeField(format = "", index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = true)
    public int serviceVersion = 0;


    /**
     * Transaction number at index 1, between serviceVersion and tripType. It is not required and
     * is left as an empty string by default.
     */
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String transactionNo = "";

	/*
     * 航班行程类型。
	 * 
	 * 行程类型用来定义航班的飞行路线，如是单程票、 往返或是联程等。
	 */
    @SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 2, length = 0, type = SerializeType.Enum, serverType = "TripType", require = true)
    public TripTypeEnum tripType = TripTypeEnum.NULL;

	/*
     * 取票/送票城行程的出发地机场三字码，即城市的三字码。
	 * 
	 * 用户邮回（到）的的城市三字码。 1.	取票：用户自取的城市。
	 * 2.	送票：用户希望送票的目的城市。 3.	往返联程票：取票和送票城市代码相同。
	 */
    @SerializeField(format = "", index = 3, length = 0, type = SerializeType.Code3, serverType = "", require = true)
    public String sendTicketCityCode = "";

	/*
	 * 筛选符合条件的数据
	 * 0 全部返回
	 * 1 通过时间过滤
	 */
    @SerializeField(format = "1= 使用时间过滤,需要上传开始时间和结束时间", index = 4, length = 0, type = SerializeType.Int4, serverType = "", require = true)
    public int flag = 0;

    /**
     * 搜索结果过滤条件列表，使用时间范围过滤的情况
     *  1,需要传起飞时间，到达时间，往返的话都要传
     */
    @SerializeField(format = "", index = 5, length = 0, type = SerializeType.List, serverType =  "FlightSearchGroupItem", require = true)
    public ArrayList<FlightSearchGroupItemModel> flightSearchGroupItemList = new ArrayList<>();

    /**
     * 服务等级:0.经济舱;1.超级经济舱;2.公务舱;3.头等舱;9.公务舱+头等舱
     */
    @SerializeField(format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱", index = 6, length = 0, type = SerializeType.Int4, serverType = "", require = false)
    public int seatGrade = 0;

    /**
     * 查询用参数信息
     */
    @SerializeField(format = "", index = 7, length = 0, type = SerializeType.List, serverType = "FlightInlandParamsinformation", require = false)
    public ArrayList<FlightInlandParamsinformationModel> queryParamList = new ArrayList<>();


    /**
     * 筛选条件信息--开启多选筛选后这个字段才会有一部分值--是使用型传值
     */
    @SerializeField(format = "", index = 8, length = 0, type = SerializeType.NullableClass, serverType = "FlightInlandBasicFilterSetting", require = false)
    public FlightInlandBasicFilterSettingModel sortingInfoModel = new FlightInlandBasicFilterSettingModel();

    /**
     * GUID，用于链路跟踪，如无必要，可不传。
     */
    @SerializeField(format = "", index = 9, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String gUID = "";


    /**
     * Object.clone copies the primitives and shares the enum and strings. The two lists and the
     * filter model are then reassigned.
     */
    @Override
    public FlightGroupListSearchRequest clone() {
        FlightGroupListSearchRequest clone = null;
        try {
            clone = (FlightGroupListSearchRequest) super.clone();

            // Without these two assignments the copy would hold the same list objects as this
            // request, since super.clone copies only references.
            clone.flightSearchGroupItemList = BusinessListUtil.cloneList(flightSearchGroupItemList);
            clone.queryParamList = BusinessListUtil.cloneList(queryParamList);
            // A null sortingInfoModel stays null in the copy. Otherwise the model's own clone
            // replaces the shared reference.
            if (sortingInfoModel != null)
                clone.sortingInfoModel = sortingInfoModel.clone();
        } catch (Exception e) {
            // Failures are only printed. The method returns null if super.clone threw, or a partly
            // copied request if a later step threw, so callers need to check the result.
            e.printStackTrace();
        }
        return clone;
    }
}
