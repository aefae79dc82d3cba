/*
 * Caches the state of the international search and detail page: route, dates, passenger counts,
 * per-journey segment details, cabin policies, the chosen policy and data carried over from the
 * list page. saveViewData hands state on by target type, either to the order bean or to another
 * detail/search bean. The package-switch methods persist one open/closed flag per package type in
 * the default-UID record file named after this class. getLastPackageSwitch reads back what
 * saveLastPackageSwitchToRecord wrote.
 */
package ctrip.android.flight.sender.global.bean;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlGradeDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlLowPriceInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlMidTabAreaInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightTravelMemberModel;
import ctrip.android.flight.sender.global.model.FlightIntlProductViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.model.intl.FlightNearByHongKongPromotionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 国际查询与详情页缓存对象
 */
public class IntlFlightDetailSearchCacheBean extends FlightCacheBean {
    public TripTypeEnum tripType = TripTypeEnum.OW;
    public TrafficType trafficType = TrafficType.FLIGHT;
    public CityModelForFlightCityList inquireDepartCity = new CityModelForFlightCityList(); // 发出查询时的出发城市
    public FlightCityModel departCity = new FlightCityModel();
    public FlightCityModel arriveCity = new FlightCityModel();
    public String departDate = "";
    public String returnDate = "";
    public FlightIntlTicketType intlTicketType = FlightIntlTicketType.ADULT;
    /**
     * Starts at zero here, unlike the list bean's default of one adult.
     */
    public int adultTicketsCount = 0;
    public int childTicketsCount = 0;
    public int babyTicketsCount = 0;
    public boolean isFromScheme = false;// 是否是schema跳转过来的
    public String ticketPriceTips = "";//顶部文案提示
    public String spaceListTip = "";// 舱位列表顶部提示文案
    /**
     * Outer list is one entry per journey; each inner list holds that journey's segment details in
     * order.
     */
    public ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList = new ArrayList<>(); // 各航程的航段详情
    public ArrayList<String> durationList= new ArrayList<>();
    public ArrayList<IntlFlightPolicyInfoViewModel> flightPolicyInfoList = new ArrayList<>();   // 舱位政策列表数据集合
    /**
     * Three policies are shown first; the rest are revealed through "更多舱位".
     */
    public int showPolicyNum = 3; // 舱位列表先显示的个数，其余点“更多舱位”展开
    public ArrayList<FlightIntlGradeDetailInformationModel> gradesList = new ArrayList<>(); // 舱等列表
    public BasicDescriptionViewModel noticeDescModel = new BasicDescriptionViewModel(); //顶部title
    public IntlFlightPolicyInfoViewModel selectedPolicyInfoViewModel = new IntlFlightPolicyInfoViewModel(); // 用户选中的舱位对象
    public FlightIntlProductViewModel mProductAttributeInfo = new FlightIntlProductViewModel();  // 选中的产品信息
    public String tempOrderDesc = ""; // 临时订单选中舱位描述
    public String reminderInfo = "";    // 特殊提示信息
    public String mStuInfo = ""; // 学生票适用信息
    public String mPUInfo = ""; // PU舱位适用信息
    public ArrayList<String> pkgTypeIdNeedInvoiceTitleList = new ArrayList<>(); // 需要弹出发票抬头的策略集合
    /**
     * Sized for two entries; a HashMap still grows if more are put.
     */
    public HashMap<String, Object> traceMapFromListCacheBean = new HashMap<>(2); // 从航班列表缓存过来的Trace相关map
    public String transactionNo = "";   // 国际航班查询上下文标记
    public int mPassengerType = 1; // 乘机人类型
    public ArrayList<FlightIntlDetailTagListInformationModel> flightTagList = new ArrayList<>(); // 航班标签
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();// 关键行为TraceModel
    public int errorReturn = 0;
    public String errorMsg = "";
    public String gUID = "";

    public List<FlightIntlMidTabAreaInformationModel> flightMidTabAreaInfoList;//Tab信息

    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();//顶部提示

    public JSONObject tempTraceForBooking = null; // 传给订单页的调用参数;
    public IntlFlightSegmentListViewModel listSelectFlightModel = new IntlFlightSegmentListViewModel();// 列表页点击选中的航班
    public ArrayList<FlightRequestIntlExtendInformationModel> listSeatgradeInfoList = new ArrayList<>();// 列表搜索回来的各舱位数据
    public String listFlightIntlFilterCondition = "";

    public ArrayList<FlightIntlLowPriceInformationModel> lowPriceList = new ArrayList<>(); // 低价提醒model

    public boolean hasMoreSpace = false;

    public String hasMoreSpaceText = "";

    public String hasMoreSpaceTextError = "";

    // 后端返回的二次轮询间隔
    public String hasMoreSpaceServiceIntervalTime = "";
    public String moreSpaceExtendValue = "";

    // 港人北上缓存字段
    public FlightNearByHongKongPromotionViewModel nearByHongKongModel = new FlightNearByHongKongPromotionViewModel();
    public String senderResultToken = ""; // 服务器返回的结果标记
    public String paramJsonString = ""; // 列表页传过来的参数JSON字符串

    public boolean ifShowGrades = false; // 是否展示舱等

    public FlightTravelMemberModel travelMemberModel = new FlightTravelMemberModel();

    /**
     * 舱位上的旅游活动：国际政策不带活动，结果总是 NoActivity
     */
    public ctrip.business.viewmodel.BasicActivityInfoViewModel getTourActivityModel() {
        // Each call returns a new object whose type is always NoActivity, so callers can modify it
        // freely.
        ctrip.business.viewmodel.BasicActivityInfoViewModel activityInfoViewModel = new ctrip.business.viewmodel.BasicActivityInfoViewModel();
        activityInfoViewModel.activityType = ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType.NoActivity;
        return activityInfoViewModel;
    }

    @Override
    public void saveViewData(String sender, FlightCacheBean cacheBean) {
        super.saveViewData(sender, cacheBean);
        // Detail to order: route, dates, context strings and the passenger setup chosen on this
        // page move forward.
        if (cacheBean instanceof IntFlightOrderCacheBean) {
            IntFlightOrderCacheBean orderCacheBean = (IntFlightOrderCacheBean) cacheBean;
            orderCacheBean.tripType = this.tripType;
            orderCacheBean.actionTraceModel.actionTraceLegacy = this.actionTraceModel.actionTrace;

            // Cities are deep-cloned so the order page cannot change this bean's cities; a null
            // clone leaves the order bean's default in place.
            Object obj = DeepCloneUtil.cloneObject(this.departCity);
            if (obj != null) orderCacheBean.departCity = (FlightCityModel) obj;

            obj = DeepCloneUtil.cloneObject(this.arriveCity);
            if (obj != null) orderCacheBean.arriveCity = (FlightCityModel) obj;

            orderCacheBean.departDate = this.departDate;
            orderCacheBean.returnDate = this.returnDate;
            orderCacheBean.paramJsonString = this.paramJsonString;
            orderCacheBean.listFlightIntlFilterCondition = this.listFlightIntlFilterCondition;
            orderCacheBean.mPassengerType = this.mPassengerType;
            orderCacheBean.moreSpaceExtendValue = this.moreSpaceExtendValue;
            orderCacheBean.gUID = this.gUID;
            orderCacheBean.isFromScheme = this.isFromScheme;
            // Tax flag, ticket type and passenger counts come from the selected policy, not from
            // this bean's own count fields.
            orderCacheBean.isIncludeTax = this.selectedPolicyInfoViewModel.isIncludeTax;
            orderCacheBean.intlTicketType = this.selectedPolicyInfoViewModel.intlTicketType;
            orderCacheBean.adultTicketsCount = this.selectedPolicyInfoViewModel.adultTicketsCount;
            orderCacheBean.childTicketsCount = this.selectedPolicyInfoViewModel.childTicketsCount;
            orderCacheBean.babyTicketsCount = this.selectedPolicyInfoViewModel.babyTicketsCount;
            orderCacheBean.transactionNo = this.transactionNo;
            // Segment and duration lists are shared by reference, so changes on either page are
            // seen by both.
            orderCacheBean.segmentList = this.segmentList;
            orderCacheBean.durationList = this.durationList;
            orderCacheBean.reminderInfo = this.reminderInfo;
            orderCacheBean.mStuInfo = this.mStuInfo;
            orderCacheBean.mPUInfo = this.mPUInfo;
        } else if (cacheBean instanceof IntlFlightDetailSearchCacheBean) {
            IntlFlightDetailSearchCacheBean detailSearchCacheBean = (IntlFlightDetailSearchCacheBean) cacheBean;

            Object obj = DeepCloneUtil.cloneObject(this.departCity);
            if (obj != null) detailSearchCacheBean.departCity = (FlightCityModel) obj;

            obj = DeepCloneUtil.cloneObject(this.arriveCity);
            if (obj != null) detailSearchCacheBean.arriveCity = (FlightCityModel) obj;

            detailSearchCacheBean.departDate = this.departDate;
            detailSearchCacheBean.returnDate = this.returnDate;
            detailSearchCacheBean.actionTraceModel.actionTraceLegacy = this.actionTraceModel.actionTrace;
            detailSearchCacheBean.tempTraceForBooking = this.tempTraceForBooking;
            detailSearchCacheBean.listSelectFlightModel = this.listSelectFlightModel;
            // Appends to whatever the target already holds.
            detailSearchCacheBean.listSeatgradeInfoList.addAll(this.listSeatgradeInfoList);
            detailSearchCacheBean.listFlightIntlFilterCondition = this.listFlightIntlFilterCondition;
            detailSearchCacheBean.transactionNo = this.transactionNo;
        }
    }

    /**
     * 读取用户信息记录文件Map，用户获取用户信息到本地的记录数据
     * 该记录仅针对UID保存
     */
    public static HashMap<String, String> getRecordDataMap(String pageName) {
        // The record file is the one tied to the default UID, so every user on that UID shares one
        // map per page name.
        return FlightSaveRecordUtil.getUserInfoPageMapDefaultUid(pageName);
    }

    /**
     * 存储二级页面最后一次点击的换包间的下标位置状态
     * 存储到本地定制的存储文件中
     */
    public void saveLastPackageSwitchToRecord(int packageType, boolean isOpen) {
        // The key joins the prefix and the package type, e.g. type 2 gives "lastPackageSwitch2",
        // and the value is stored as "true" or "false".
        FlightSaveRecordUtil.saveRecordDefaultUid(IntlFlightDetailSearchCacheBean.class.getSimpleName(), LAST_PACKAGE_SWITCH + packageType,
                String.valueOf(isOpen));
    }

    /**
     * Prefix shared by the writer and the reader; changing it makes earlier saved states
     * unreadable.
     */
    public static final String LAST_PACKAGE_SWITCH = "lastPackageSwitch";

    /**
     * 从本地存储的记录文件中获取到最后一次操作的记录，此记录为默认显示状态的记录而非实时记录
     */
    public String getLastPackageSwitch(int packageType) {
        // Returns "" when the record map is missing or has no entry for this type; otherwise it
        // returns the stored string, normally "true" or "false".
        HashMap<String, String> hashMap = getRecordDataMap(IntlFlightDetailSearchCacheBean.class.getSimpleName());
        if (hashMap == null) {
            return "";
        } else {
            if (hashMap.containsKey(LAST_PACKAGE_SWITCH + packageType)) {
                return hashMap.get(LAST_PACKAGE_SWITCH + packageType);
            } else {
                return "";
            }
        }
    }
}
