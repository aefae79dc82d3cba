/*
 * Holds the state of a domestic flight list page and turns search results into list items.
 * fillDirectFlightInfo and fillItineraryFlightInfo each turn one response model into a
 * FlightInlandItemInformationModel, tag it with a cell type through resolveViewType, and append it
 * to flightInforItemList. parseTransportCityData rebuilds flightTransportCityList from a response,
 * and getFrequencyHistorySegmentNum counts flagged items in flightSectionList. When the page moves
 * on, saveViewData copies route, dates, filters and the selected flight into a detail-page bean.
 * cloneCacheBeanValues copies the core search state into another list bean.
 */
package ctrip.android.flight.sender.inland.bean;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.inland.model.FlightInlandListMutilSectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagStyleV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListInlandNoteItemInformationModel;
import ctrip.android.flight.business.inland.model.FlightTransportCityInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.common.FlightListClickPositionModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightPriceForecastModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchViewModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightListItemViewModel;
import ctrip.android.flight.model.inland.FlightTransportCityViewModel;
import ctrip.android.flight.model.inland.FlightTransportFlagViewModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.model.FlightListExposedTimeFilterViewModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every field is public and mutable, and other page beans read and write it directly. Most fields
 * start as empty objects, lists or strings, so readers seldom meet null. The exceptions are
 * locationCity, tempTraceForBooking and exposedTimeFilterAliveModel, which start null and stay
 * null until something assigns them.
 */
public class FlightListBaseCacheBean extends FlightCacheBean
{
    /**
     * 当前定位城市
     */
    public FlightCityModel locationCity;

    /**
     * 最近一次发出去的搜索请求实体（下拉刷新的时候用）
     */
    public FlightListSearchV3Request lastRequest = new FlightListSearchV3Request();

    /**
     * 使用的类型（单程、往返、往返子单程、新往返子单程、内联中转、国内转国际）
     */
    public TripTypeEnum tripType = TripTypeEnum.OW;
    public boolean inlandTwoVoyages = false;
    public ArrayList<MulityFlightSegmentViewModel> segmentList = new ArrayList<>();

    /**
     * 起飞城市
     */
    public FlightCityModel departCity = new FlightCityModel();

    /**
     * 到达城市
     */
    public FlightCityModel arriveCity = new FlightCityModel();

    /**
     * 起飞日期（格式：yyyy-MM-dd）
     */
    public String departDate = "";

    /**
     * 返回日期（格式：yyyy-MM-dd；如果是返程，那么就是该参数；如果是新往返去程，就是新往返回程的日期）
     */
    public String returnDate = "";

    /**
     * 航班列表页筛选数据视图模型，后面可能往这上面赋值，不要直接取。所以页面绘制以后，就不再使用了。而往返子单程复用的，所以单独维护
     */
    public FlightFilterModel flightFilterModel = new FlightFilterModel();

    /**
     * 要发往市场化，埃森哲，爱分析等的筛选数据
     */
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();

    /**
     * 如果搜索返回结果的城市，跟提交搜索数据的城市不一致的情况下，是直接搜索的
     * 还是从列表关注，知道列表更新的，需要进行登录。
     * 因此这个只有是登录成功未跳转到指定页面时才会使用
     */
    public boolean isFollowed = false;

    /**
     * 标记返程可以享受机酒的航班移动到顶部
     */
    public boolean isReturnXHangTeHui = false;

    /**
     * 该次搜索返回的记录总个数
     */
    public int flightTotal = 0;

    /**
     * 该次搜索返回的价格列表（需要重新处理后的）
     */
    public ArrayList<FlightInlandItemInformationModel> flightInforItemList = new ArrayList<>();

    /**
     * 选中的航班
     */
    public FlightInlandItemInformationModel selectedInforItemModel = new FlightInlandItemInformationModel();

    /**
     * 选中的联程航班
     */
    public FlightListItemViewModel selectedInforItemModel4Itenerary = new FlightListItemViewModel();

    /**
     * 基础筛选后的航班列表（推荐置顶+舱等筛选+低价航班+暂停销售航班），
     * 其实现在的逻辑，就是如果做了条件筛选会用flightInforItemList重新排序虽然筛选逻辑都放到后台了，但是解决插入逻辑的问题
     * 不过幸好这个操作比较轻量级，用户感觉不大，而且绝大部分产品活动都会下掉
     */
    public ArrayList<FlightInlandListSectionViewModel> flightSectionList = new ArrayList<>();

    /**
     * 筛选前的航班ViewModel列表的集合
     */
    public ArrayList<FlightInlandListSectionViewModel> preFilterFlightSectionList = new ArrayList<>();

    /**
     * 判断是否用户手动筛选过来
     */
    public boolean isFilteredByUser = false;
    /**
     * 判断是否用户手动排序过来
     */
    public boolean isSortedByUser = false;
    /**
     * 当前记录的section标题集合（key:section类型；value:textItem）,在resetFixedTitleView时会更新它
     */
    public HashMap<FlightInlandListSectionTypeEnum, String> sectionTitleMap = new HashMap<>();

    /**
     * 当前排序类型
     */
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;

    /**
     * 该次搜索返回的所有的最低价格列表
     */
    public ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<>();

    /**
     * 占座价格数据
     */
    public PriceType currentLowestPrice = new PriceType();
    /**
     * 本地维护的存放低价找回的数据,key:productID ;value : lowPriceFlightCount
     */
    public HashMap<String, Long> localLowPriceMap = new HashMap<>();
    /**
     * 语音识别后的文字
     */
    public String textFromVoice = "";

    /**
     * 是否是语音进入
     */
    public boolean isFromVoice = false;

    /**
     * 航班列表接口返回的包装实体状态标记（参照总接口文档里枚举-搜索基础结果值类型说明）
     */
    public int resultStatus = 0;

    /**
     * 航班列表接口返回的包装实体接口返回情况的文字描述
     */
    public String resultMessage = "";

    /**
     * 交易号
     */
    public String transactionNo = "";

    /**
     * 1 为附近搜索；2 为源站切换跳转；3 最近访问跳转  4 低价找回跳转
     */
    public int nearFlag = 0;

    /**
     * 搜索传递进来的，从城市列表页传递进来的
     */
    public String extendInfo = "";

    /**
     * 此城市是否享受起飞到达的城市附近推荐机场的优惠
     * 这个主要是因为要兼容易飞玩的优惠，因为他是需要起飞和到达都有附近机场的优惠的
     * 兼容性处理，所以用firstNearAirportDepartCityCode记录一下
     */
    public String firstNearAirportDepartCityCode = "";

    /**
     * 记录起飞地和对应的附近机场所在地的code
     */
    public String firstNearAirportArriveCityCode = "";

    /**
     * 记录起飞地和对应的附近机场所在地的name
     */
    public String firstNearAirportDepartCityName = "";

    /**
     * 记录到达地和对应的附近机场所在地的name
     */
    public String firstNearAirportArriveCityName = "";
    /**
     * 是否需要默认选中推荐地
     * 目前暂时用不上，因为以前是产品底层的字段决定的，现在为了适应选择城市中的“是否机场”，就不管这个字段了
     */
    @Deprecated
    public boolean isRecommendFirst = false;

    /**
     * 云日志埋点
     */
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();

    /**
     * 埃森哲的GUID
     */
    public String gUID = "";

    /**
     * 绘制后挑选的，将公告那些进行放置在List上
     */
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();


    /**
     * 过滤筛选的无入侵航班号
     */
    public String filterFlightNo = "";


    /**
     * 过滤筛选的无入侵返程航班号
     */
    public String filterReturnFlightNo = "";


    /**
     * F_ListTagInfoV3接口返回的页面必定展示的情感化文字标签数据
     */
    public List<FlightInlandListTagListInformationModel> flightTagList = new ArrayList<>();

    /**
     * 标记是否是从自由代售的舱位调进来的
     */
    public boolean isFromSoldOut = false;

    /**
     * 国内航班是否支持儿童预订（true表示支持，false表示不支持）
     */
    public boolean supportInlandChildTicketType = false;

    /**
     * 国内航班是否支持婴儿预订（true表示支持，false表示不支持）
     */
    public boolean supportInlandBabyTicketType = false;

    /**
     * 临时缓存机票性能trace数据，在未上传埋点打包到页面之前的临时存储
     */
    public JSONObject tempTraceForBooking = null;

    /**
     * 机酒优惠转到轨道到月台的Tip
     */
    public String xHangTeHuiTopTip = "";

    /**
     * 往返价文字
     */
    public String roundPriceText = "";

    /**
     * 机票列表页上标签样式视图模型
     */
    public List<FlightInlandListTagStyleV3InformationModel> tagStyleList = new ArrayList<>();

    /**
     * 是否是返回去程选择页面
     */
    public boolean isNewRoundTrip = false;

    /**
     * 列表页来源轨道的HBS定义的链接schema
     */
    public String flightTrainUrl = "";

    /**
     * 列表页来源汽车的HBS定义的链接schema
     */
    public String flightBusUrl = "";

    /**
     * 新版往返提示信息
     */
    public String couponHintInfo = "";

    /**
     * 推荐列车
     */
    public String recommendTrainUrl = "";

    /**
     * 国内启发方案，true-有启发方案推荐
     */
    public boolean hasRecommendPlan = false;

    /**
     * 用户在未全量返回的情况下，改变排序或者筛选条件，
     * 那么需要重新缓存一份数据进行筛选和排序
     */
    public FlightFilterWidgetDataModel flightFilterWidgetDataModelTemp = new FlightFilterWidgetDataModel();

    /**
     * 用户在未全量返回的情况下，改变排序或者筛选条件，
     * 那么需要重新缓存一份数据进行筛选和排序
     */
    public ArrayList<FlightInlandItemInformationModel> flightInforItemTempList = new ArrayList<>();

    /**
     * 临时List是否下发成功
     */
    public boolean isTempListSendSuccess = false;

    /**
     * 绕点角标缓存
     */
    public FlightTransportFlagViewModel flightTransportFlagViewModel = new FlightTransportFlagViewModel();

    /**
     * 绕点城市列表缓存
     */
    public ArrayList<FlightTransportCityViewModel> flightTransportCityList = new ArrayList<>();
    /**
     * 降价订阅航班列表数据源
     */
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList = new ArrayList<>();
    /**
     * 超级经济舱弹窗内容
     */
    public FlightDialogModel superFlightDialogModel = new FlightDialogModel();

    /**
     * 标记预加载数据
     */
    public FlightPreSearchViewModel preSearchViewModel = new FlightPreSearchViewModel();

    /**
     * 推荐附近 返回cache推荐id
     */
    public String nearRecommendProductId = "";
    /**
     * 推荐附近 原来的起飞城市CNAME
     */
    public String nearRecommendOriginDepartCityName = "";
    /**
     * 推荐附近 原来的到达城市CNAME
     */
    public String nearRecommendOriginArriveCityName = "";
    /**
     * 推荐附近 是否来自推荐附近 航线标签
     */
    public boolean isFromNearRecommend = false;

    /**
     * 操作来源
     */
    public FlightInlandOperateSourceEnum operateSourceEnum = FlightInlandOperateSourceEnum.Other;

    /**
     * 产品验证傻瓜模式
     */
    public String schemaGuid = "";

    /**
     * 是否支持创建通知(true,支持)
     */
    public boolean isSupportCATZ = false;
    /**
     * 是否注册创建通知(true,注册)
     */
    public boolean isRegisteredCATZ = false;
    /**
     * 是否显示 "有新降价机票" 的提示框
     */
    public boolean isNeedShowLowPriceSub = false;

    /**
     * 是否显示起飞时间筛选浮层
     */
    public boolean isShowExposedTimeFilter = true;

    /**
     * 显示起飞时间筛选浮层的Model
     */
    public FlightListExposedTimeFilterViewModel exposedTimeFilterAliveModel = null;

    public boolean isShowDirectQuickFilter = false;

    public String subChannel = "";//频道渠道
    public String channelNameToList = "";
    /**
     * 条件筛选时通过条件返回的最低价
     */
    public String channelLowestPrice = "";

    public FlightPriceForecastModel forecastModel = new FlightPriceForecastModel();
    public FlightListClickPositionModel mClickPositionModel = new FlightListClickPositionModel();

    /**
     * Sets tripType and flightSortType again to the same defaults as their field initializers. It
     * also builds the three buttons of the super-economy dialog, so the dialog is usable before
     * any search data arrives.
     */
    public FlightListBaseCacheBean() {
        tripType = TripTypeEnum.OW;
        flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
        // The setters are chained, so each one must return the same FlightDialogModel. The single,
        // cancel and confirm buttons each pair a display name with an action flag, both taken from
        // FlightCommonUtil.
        superFlightDialogModel.setSingleBtn(new FlightButtonViewModel(FlightCommonUtil.getPopBtnIKnowName(),
                FlightCommonUtil.getListPagePopBtnIknowActionFlag())).setCancelBtn(new FlightButtonViewModel(
                FlightCommonUtil.getListPagePopBtnCancelName(), FlightCommonUtil.getPopBtnCancelActionFlag())).setConfirmBtn(new FlightButtonViewModel(
                FlightCommonUtil.getListPagePopBtnGoOnName(), FlightCommonUtil.getListPagePopBtnGoOnActionFlag()));
    }

    @Override
    public void saveViewData(String pageTag, FlightCacheBean cacheBean) {
        // The parent's save runs first, so anything it writes into cacheBean can be overwritten by
        // the list-specific values below.
        super.saveViewData(pageTag, cacheBean);
        // Only detail-page beans receive data here; for any other bean type the method does
        // nothing beyond the super call.
        if (cacheBean instanceof FlightDetailBaseCacheBean) {
            FlightDetailBaseCacheBean flightDetailBaseCacheBean = (FlightDetailBaseCacheBean) cacheBean;
            // 下面是固定的赋值，有可能某些参数是多余的，没验证过到底哪些字段是必须的
            // 目前去程返程最复杂，那么只要有一种不需要的参数，以及公用的字段，就是一种浪费
            if (FlightPageTagConstant.flightListGo_flightDetailGo_flightListGoToDetailGo.equalsIgnoreCase(pageTag)) {
                // 设置返回参数
                // 往后返回的时候，需要会退子单程，如果是新往返，那么只是需要回到往返航班列表
                // 但是此处cacheBean内的参数来自此界面的this，所以切换tripType会影响到返回的值
                flightDetailBaseCacheBean.tripType = tripType;
                // 此处是用this.departCity赋值的
                FlightCityModel tempDepartCity = (FlightCityModel) DeepCloneUtil.cloneObject(departCity);
                // A null clone leaves the detail bean's existing city in place rather than writing
                // null into it.
                if (tempDepartCity != null) {
                    flightDetailBaseCacheBean.departCity = tempDepartCity;
                }

                FlightCityModel tempFlightCity = (FlightCityModel) DeepCloneUtil.cloneObject(arriveCity);
                if (tempFlightCity != null) {
                    flightDetailBaseCacheBean.arriveCity = tempFlightCity;
                }

                // The dates are Strings, so plain assignment is enough here and no cloning is
                // needed.
                flightDetailBaseCacheBean.departDate = departDate;
                flightDetailBaseCacheBean.returnDate = returnDate;
                // 设置筛选数据
                FlightFilterModel tempFilterModel = (FlightFilterModel) DeepCloneUtil.cloneObject(flightFilterModel);
                // The detail page gets its own deep copy of the filter, so changes made on one
                // page do not show through on the other.
                if (tempFilterModel != null) {
                    flightDetailBaseCacheBean.flightFilterModel = tempFilterModel;
                }
            } else if (FlightPageTagConstant.flightListReturn_flightDetailReturn_flightListReturnToDetailReturn.equalsIgnoreCase(pageTag)) {
                // 设置返回参数
                flightDetailBaseCacheBean.tripType = tripType;
                // 此处是用this.departCity赋值的
                FlightCityModel tempDepartCity = (FlightCityModel) DeepCloneUtil.cloneObject(departCity);
                // The return-leg branch repeats the go-leg steps. It differs only in the extra
                // hand-off of flightTransitionGoViewModel below.
                if (tempDepartCity != null) {
                    flightDetailBaseCacheBean.departCity = tempDepartCity;
                }

                FlightCityModel tempFlightCity = (FlightCityModel) DeepCloneUtil.cloneObject(arriveCity);
                if (tempFlightCity != null) {
                    flightDetailBaseCacheBean.arriveCity = tempFlightCity;
                }

                flightDetailBaseCacheBean.departDate = departDate;
                flightDetailBaseCacheBean.returnDate = returnDate;
                // 设置筛选数据
                FlightFilterModel tempFilterModel = (FlightFilterModel) DeepCloneUtil.cloneObject(flightFilterModel);
                if (tempFilterModel != null) {
                    flightDetailBaseCacheBean.flightFilterModel = tempFilterModel;
                }
                // The go-leg transition model is passed only when both this bean and the target
                // are the return-trip subclasses. Any other combination skips it silently.
                if (this instanceof FlightListReturnCacheBean
                        && flightDetailBaseCacheBean instanceof FlightDetailReturnCacheBean) {
                    ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel = ((FlightListReturnCacheBean) this).flightTransitionGoViewModel;
                }
            } else if (FlightPageTagConstant.flightListSingle_flightDetailSingle_flightListSingleToDetailSingle.equalsIgnoreCase(pageTag)) {
                // 设置返回参数
                flightDetailBaseCacheBean.tripType = tripType;
                // 此处是用this.departCity赋值的
                FlightCityModel tempDepartCity = (FlightCityModel) DeepCloneUtil.cloneObject(departCity);
                // The single-trip branch performs the same cloning as the go-leg branch.
                if (tempDepartCity != null) {
                    flightDetailBaseCacheBean.departCity = tempDepartCity;
                }

                FlightCityModel tempFlightCity = (FlightCityModel) DeepCloneUtil.cloneObject(arriveCity);
                if (tempFlightCity != null) {
                    flightDetailBaseCacheBean.arriveCity = tempFlightCity;
                }

                flightDetailBaseCacheBean.departDate = departDate;
                flightDetailBaseCacheBean.returnDate = returnDate;
                // 设置筛选数据
                FlightFilterModel tempFilterModel = (FlightFilterModel) DeepCloneUtil.cloneObject(flightFilterModel);
                if (tempFilterModel != null) {
                    flightDetailBaseCacheBean.flightFilterModel = tempFilterModel;
                }
            }

            // 以下字段都是一样的
            // 先将切换过后的子单程的类型记录在子单程详情实体内
            flightDetailBaseCacheBean.tripType = tripType;
            // 将城市位置往详情放置
            // 附近机场那个，会发生跟出发到达地不一致的情况的时候，那要拿一个都改了的明确的那个过去用
            if (selectedInforItemModel != null && selectedInforItemModel.isNearAirline) {
                // A near-airline item can depart from or arrive at an airport outside departCity
                // or arriveCity. The real cities are therefore looked up from the item's own
                // airport codes.
                FlightCityModel spacedCity = FlightDBUtils.getFlightCityModelByStr(4, selectedInforItemModel.departAirportCode);
                FlightCityModel arriveSpacedCity = FlightDBUtils.getFlightCityModelByStr(4, selectedInforItemModel.getArriveAirportCode());
                // When an airport code does not resolve to a city, the page's own city is used
                // instead. A failed lookup therefore never leaves the detail bean without a city.
                if (spacedCity != null) {
                    flightDetailBaseCacheBean.departCity = spacedCity;
                } else {
                    flightDetailBaseCacheBean.departCity = departCity;
                }

                if (arriveSpacedCity != null) {
                    flightDetailBaseCacheBean.arriveCity = arriveSpacedCity;
                } else {
                    flightDetailBaseCacheBean.arriveCity = arriveCity;
                }
            } else {
                // This shared block runs after whichever page-tag branch matched. It replaces the
                // deep-cloned cities set above with either the looked-up cities or this bean's own
                // instances. In the second case the two beans end up sharing the same city
                // objects.
                flightDetailBaseCacheBean.departCity = departCity;
                flightDetailBaseCacheBean.arriveCity = arriveCity;
            }

            // 设置起飞日期和返回日期的值
            flightDetailBaseCacheBean.departDate = departDate;
            // The dates are reassigned here so that they also reach the detail bean when pageTag
            // matched none of the three branches.
            flightDetailBaseCacheBean.returnDate = returnDate;
            // 同步交易号
            flightDetailBaseCacheBean.transactionNo = transactionNo;

            // 将第一个子舱的总价赋值起来
            if (selectedInforItemModel != null && selectedInforItemModel.flightSubClassItemList != null
                    && selectedInforItemModel.flightSubClassItemList.size() > 0) {
                // Only the first sub-class entry's totalPrice is used. With a null or empty
                // sub-class list, listItemPrice keeps whatever value the detail bean already had.
                flightDetailBaseCacheBean.listItemPrice = selectedInforItemModel.flightSubClassItemList.get(0).totalPrice;
            }

            // 将当前位置取一下
            flightDetailBaseCacheBean.locationCity = locationCity;
            // 选中的航班设定
            flightDetailBaseCacheBean.selectedInforItemModel = selectedInforItemModel;
            // The selected flight models are passed by reference and not cloned. Edits made on the
            // detail page are therefore visible to this list bean.
            flightDetailBaseCacheBean.selectedInforItemModel4Itenerary = selectedInforItemModel4Itenerary;

            // 这个cacheBean内的actionTraceModel不是this的，而是子单程详情页来的一个，所以可以直接将this内的捞出来用，可以直接相等
            flightDetailBaseCacheBean.actionTraceModel.actionTraceLegacy = actionTraceModel.actionTrace;
            // 将商务仓等级标记传过去
            if (flightFilterModel != null) {
                // With a null filter model the business-class flag on the detail bean is left
                // unchanged.
                flightDetailBaseCacheBean.isFlightListFilterBusinessClass = flightFilterModel.isBusinessClass4Inland();
            }

            // Only the return flight-number filter is carried over; filterFlightNo is not copied
            // to the detail bean.
            flightDetailBaseCacheBean.filterReturnFlightNo = this.filterReturnFlightNo;
            // 是否支持儿童
            flightDetailBaseCacheBean.supportInlandChildTicketType = this.supportInlandChildTicketType;
            // 是否支持婴儿
            flightDetailBaseCacheBean.supportInlandBabyTicketType = this.supportInlandBabyTicketType;
            // The trace JSON is shared by reference and may still be null at this point.
            flightDetailBaseCacheBean.tempTraceForBooking = this.tempTraceForBooking;
            // 是否是推荐附近的列表跳转
            flightDetailBaseCacheBean.isFromNearRecommend = isFromNearRecommend;
        }
    }

    // 将需要带到里程界面的几个bean的内容赋值出来
    public void saveViewItineraryData(FlightCacheBean cacheBean) {
        // Copies this bean's search state into cacheBean. It does not read from cacheBean, and for
        // any other bean type it does nothing.
        if (cacheBean instanceof FlightListBaseCacheBean && cacheBean != null) {
            this.cloneCacheBeanValues((FlightListBaseCacheBean) cacheBean);
        }
    }

    // 赋值需要的属性
    public void cloneCacheBeanValues(FlightListBaseCacheBean cacheBean) {
        // 注意点一下，这些属性，一定要是在开始赋值的时候，已经赋过值了的
        cacheBean.lastRequest = this.lastRequest.clone();
        // Values flow from this bean into the argument. The lastRequest.clone() call above needs a
        // non-null lastRequest. tripType, the two cities and the two dates are shared references,
        // so the target sees later in-place edits to those city objects.
        cacheBean.tripType = this.tripType;
        cacheBean.departCity = this.departCity;
        cacheBean.arriveCity = this.arriveCity;
        cacheBean.departDate = this.departDate;
        cacheBean.returnDate = this.returnDate;

        // 注意点二，这些是从列表输出的，所以肯定全啦，一定要把必须要的值传过去
        cacheBean.flightSortType = this.flightSortType;
        cacheBean.isFollowed = this.isFollowed;
        cacheBean.flightTotal = this.flightTotal;
        // selectedInforItemModel and flightFilterModel are cloned, so both must be non-null here.
        // The target then gets its own copy of the selection and filters.
        cacheBean.selectedInforItemModel = this.selectedInforItemModel.clone();
        // This is a new map holding the same entries. Adding or removing products later does not
        // affect the source map, while the String keys and Long values themselves are shared.
        cacheBean.localLowPriceMap = new HashMap<>(this.localLowPriceMap);
        // 标记结果数据无错
        cacheBean.resultStatus = this.resultStatus;
        cacheBean.resultMessage = this.resultMessage;
        // The tag list is the same list instance in both beans.
        cacheBean.flightTagList = this.flightTagList;
        cacheBean.flightFilterModel = this.flightFilterModel.clone();
        cacheBean.supportInlandBabyTicketType = this.supportInlandBabyTicketType;
        cacheBean.supportInlandChildTicketType = this.supportInlandChildTicketType;
    }

    /**
     * 填充直飞航班列表页面航班数据
     */
    public void fillDirectFlightInfo(FlightInlandListV3InformationModel model) {
        // model itself is dereferenced without a check, so it must be non-null. A null or empty
        // section list adds no item at all.
        if (model.flightMutilSectionList == null || model.flightMutilSectionList.isEmpty()) {
            return;
        }

        // 获取航班项model（因为是直飞航班的就是只有一段航班，去除其他融合模型的影响）
        FlightInlandListMutilSectionV3InformationModel flightRouteModel = model.flightMutilSectionList.get(0);
        // Only the first section is read. Any further sections in a direct-flight model are
        // ignored.
        if (flightRouteModel == null) {
            return;
        }

        // 获取item model
        FlightInlandItemInformationModel itemModel = new FlightInlandItemInformationModel();
        itemModel.isDirectFlight = true;
        // basicInfoModel, craftInfoModel, dateInfoModel and both airport info models are
        // dereferenced without null checks. The server model must always carry all five.
        itemModel.isShared = flightRouteModel.basicInfoModel.isShared;
        itemModel.flightNo = flightRouteModel.basicInfoModel.flightNo;
        itemModel.airlineCode = flightRouteModel.basicInfoModel.airlineCode;
        itemModel.airlineName = flightRouteModel.basicInfoModel.airlineName;
        itemModel.airlineShortName = flightRouteModel.basicInfoModel.airlineShortName;
        itemModel.airlineLogoUrl = flightRouteModel.basicInfoModel.airlineLogoUrl;

        itemModel.carrierFlightNo = flightRouteModel.basicInfoModel.carrierFlightNo;
        itemModel.carrierAirlineShortName = flightRouteModel.basicInfoModel.carrierAirlineShortName;
        itemModel.carrierAirlineLogoUrl = flightRouteModel.basicInfoModel.carrierAirlineLogoUrl;

        itemModel.manufacturer = flightRouteModel.craftInfoModel.manufacturer;
        itemModel.departAirportCode = flightRouteModel.departAirportInfoModel.airportCode;

        itemModel.arriveAirportCode = flightRouteModel.arriveAirportInfoModel.airportCode;
        itemModel.departTime = flightRouteModel.dateInfoModel.departDate;

        itemModel.arriveTime = flightRouteModel.dateInfoModel.arriveDate;
        // Time ranges are copied only on the direct path. The itinerary path sets its own ranges
        // only for the second leg.
        itemModel.hxDepartTimeRange = flightRouteModel.dateInfoModel.departTimeRange;
        itemModel.hxArriveTimeRange = flightRouteModel.dateInfoModel.arriveTimeRange;
        itemModel.planDepartTime = flightRouteModel.dateInfoModel.planDepartTime;
        itemModel.flightStatus = flightRouteModel.dateInfoModel.flightStatus;

        itemModel.craftType = flightRouteModel.craftInfoModel.craftType;
        // craftViewModel must already exist on a new item, since it is filled in place rather than
        // assigned.
        itemModel.craftViewModel.setViewModelFromServiceModel(flightRouteModel.craftInfoModel);

        // Each boolean below tests one bit of flagMap. For example, flagMap 0x4202 sets
        // isStopFlight (bit 2), isNearAirline (0x200) and isTransitPreferential (0x4000), and
        // leaves every other flag false.
        itemModel.flag = flightRouteModel.flagMap;
        itemModel.isShowSuperFlightPop = ((flightRouteModel.flagMap & 0x100000L) == 0x100000L);
        itemModel.isLocationInquire = ((flightRouteModel.flagMap & 0x2000L) == 0x2000L);
        itemModel.isRecommendTrain = ((flightRouteModel.flagMap & 0x40000L) == 0x40000L);
        itemModel.isHxFlight = ((flightRouteModel.flagMap & 4L) == 4L);
        itemModel.isFrequencyHistory = ((flightRouteModel.flagMap & 0x80000L) == 0x80000L);
        itemModel.isCtripAirTrain = ((flightRouteModel.flagMap & 0x10L) == 0x10L);
        itemModel.isAirlineAirTrain = ((flightRouteModel.flagMap & 0x100L) == 0x100L);
        itemModel.isNearAirline = ((flightRouteModel.flagMap & 0x200L) == 0x200L);
        itemModel.isAirBus = ((flightRouteModel.flagMap & 0x10000L) == 0x10000L);
        itemModel.isNewRoundGoSelected = ((flightRouteModel.flagMap & 0x8000L) == 0x8000L);
        itemModel.isTransitPreferential = ((flightRouteModel.flagMap & 0x4000L) == 0x4000L);
        itemModel.isStopFlight = ((flightRouteModel.flagMap & 2L) == 2L);

        // The stop-city list, train and bus lists, and airport models are shared with the response
        // model, not copied.
        itemModel.flightStopCityItemList = flightRouteModel.flightStopCityItemList;
        itemModel.arriveAirportBuildingCode = flightRouteModel.arriveAirportInfoModel.buildingShortName;
        itemModel.departAirportBuildingCode = flightRouteModel.departAirportInfoModel.buildingShortName;

        itemModel.trainInforList = flightRouteModel.trainInforList;
        itemModel.busInforList = flightRouteModel.busInforList;

        itemModel.departCityModel = flightRouteModel.departAirportInfoModel;
        itemModel.arriveCityModel = flightRouteModel.arriveAirportInfoModel;
        // The item keeps the response's sub-class list instance. Its first entry later drives both
        // the recommend flags here and the price passed to the detail page.
        itemModel.flightSubClassItemList = model.flightSubClassInforList;
        itemModel.segmentNo = model.segmentNo;
        itemModel.weight = model.weight;
        itemModel.areaSettingList = model.areaSettingList;
        itemModel.productId = model.productID;

        // Only the first sub-class entry's flagMap is checked. Bit 2 means recommend, 0x80 near
        // recommend and 0x100 multi recommend, so flagMap 0x102 sets isRecommend and
        // isMultRecommend.
        if (model.flightSubClassInforList != null && model.flightSubClassInforList.size() > 0) {
            // 推荐优惠逻辑
            FlightInlandPolicyMutilsectionV3InformationModel policyModel = model.flightSubClassInforList.get(0);
            if (policyModel != null) {
                itemModel.isRecommend = ((policyModel.flagMap & 2L) == 2L);
                itemModel.isNearRecommend = ((policyModel.flagMap & 0x80L) == 0x80L);
                itemModel.isMultRecommend = ((policyModel.flagMap & 0x100L) == 0x100L);
            }
        }

        // This loop must run after the policy flags are set, because a type-5 note is used only
        // when isMultRecommend is already true. If two notes share a type, the later one wins.
        if (model.noteList != null && model.noteList.size() > 0) {
            for (FlightListInlandNoteItemInformationModel noteModel : model.noteList) {
                // 1：推荐图标；2：推荐理由；5：融合优惠权重
                if (noteModel.noteType == 1) {
                    itemModel.recommendIconUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 2) {
                    itemModel.recommendReason = noteModel.noteContent;
                } else if (noteModel.noteType == 5 && itemModel.isMultRecommend) {
                    // 融合优惠中用到的权重值
                    itemModel.multRecommendWeight = StringUtil.toFloat(noteModel.noteContent);
                }
            }
        }

        // 填充完item的固有属性，开始标注cell属性
        resolveViewType(itemModel);
        // The item is appended with no duplicate check, so filling the same model twice adds two
        // entries. Each model yields at most one item.
        flightInforItemList.add(itemModel);
    }

    /**
     * Picks exactly one cell type, checked in a fixed priority order; a null item is ignored. An
     * item that is both near-recommend and air-bus, for example, becomes ItemView_Recommend_Nearby
     * because that check comes first. Only an item with none of the flags falls through to
     * ItemView_Common.
     */
    private void resolveViewType(FlightInlandItemInformationModel itemInformationModel) {
        if (itemInformationModel != null) {
            if (itemInformationModel.isNearRecommend) {
                itemInformationModel.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Recommend_Nearby;
            } else if (itemInformationModel.isTransitPreferential) {
                itemInformationModel.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Transit_TeHui;
            } else if (itemInformationModel.isRecommendTrain) {
                itemInformationModel.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Recommend_Train;
            } else if (itemInformationModel.isAirlineAirTrain || itemInformationModel.isCtripAirTrain) {
                itemInformationModel.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_AirTrain;
            } else if (itemInformationModel.isAirBus) {
                itemInformationModel.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_AirBus;
            } else {
                itemInformationModel.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Common;
            }
        }
    }

    /**
     * 填充联程航班列表页面航班数据
     */
    public void fillItineraryFlightInfo(FlightInlandListV3InformationModel model) {
        // At least two sections are needed; one section, an empty list or null adds no item.
        if (model.flightMutilSectionList == null || model.flightMutilSectionList.isEmpty() || model.flightMutilSectionList.size() < 2) {
            return;
        }

        // 获取两段航班项model
        FlightInlandListMutilSectionV3InformationModel flightRouteModel_first = model.flightMutilSectionList.get(0);
        // The first and last sections form the two legs of the item. With three or more sections,
        // the middle ones are skipped.
        FlightInlandListMutilSectionV3InformationModel flightRouteModel_last = model.flightMutilSectionList.get(model.flightMutilSectionList.size() - 1);
        if (flightRouteModel_first == null || flightRouteModel_last == null) {
            return;
        }

        // 获取item model
        FlightInlandItemInformationModel itemModel = new FlightInlandItemInformationModel();
        // Flight number, airline, times and every flag come from the first leg only.
        // resolveViewType therefore decides the cell type from first-leg flags.
        itemModel.isDirectFlight = false;

        itemModel.isShared = flightRouteModel_first.basicInfoModel.isShared;
        itemModel.flightNo = flightRouteModel_first.basicInfoModel.flightNo;
        itemModel.airlineCode = flightRouteModel_first.basicInfoModel.airlineCode;
        itemModel.airlineName = flightRouteModel_first.basicInfoModel.airlineName;
        itemModel.airlineShortName = flightRouteModel_first.basicInfoModel.airlineShortName;
        itemModel.airlineLogoUrl = flightRouteModel_first.basicInfoModel.airlineLogoUrl;
        itemModel.manufacturer = flightRouteModel_first.craftInfoModel.manufacturer;
        itemModel.departCityModel = flightRouteModel_first.departAirportInfoModel;
        itemModel.arriveCityModel = flightRouteModel_first.arriveAirportInfoModel;
        itemModel.departAirportCode = flightRouteModel_first.departAirportInfoModel.airportCode;
        itemModel.arriveAirportCode = flightRouteModel_first.arriveAirportInfoModel.airportCode;
        itemModel.departTime = flightRouteModel_first.dateInfoModel.departDate;
        itemModel.arriveTime = flightRouteModel_first.dateInfoModel.arriveDate;
        itemModel.planDepartTime = flightRouteModel_first.dateInfoModel.planDepartTime;
        itemModel.flightStatus = flightRouteModel_first.dateInfoModel.flightStatus;
        itemModel.craftType = flightRouteModel_first.craftInfoModel.craftType;
        itemModel.craftViewModel.setViewModelFromServiceModel(flightRouteModel_first.craftInfoModel);
        // The first leg's flagMap is decoded with the same bit tests as fillDirectFlightInfo. The
        // last leg's flagMap is never read.
        itemModel.flag = flightRouteModel_first.flagMap;
        itemModel.isShowSuperFlightPop = ((flightRouteModel_first.flagMap & 0x100000L) == 0x100000L);
        itemModel.isLocationInquire = ((flightRouteModel_first.flagMap & 0x2000L) == 0x2000L);
        itemModel.isRecommendTrain = ((flightRouteModel_first.flagMap & 0x40000L) == 0x40000L);
        itemModel.isHxFlight = ((flightRouteModel_first.flagMap & 4L) == 4L);
        itemModel.isFrequencyHistory = ((flightRouteModel_first.flagMap & 0x80000L) == 0x80000L);
        itemModel.isCtripAirTrain = ((flightRouteModel_first.flagMap & 0x10L) == 0x10L);
        itemModel.isAirlineAirTrain = ((flightRouteModel_first.flagMap & 0x100L) == 0x100L);
        itemModel.isNearAirline = ((flightRouteModel_first.flagMap & 0x200L) == 0x200L);
        itemModel.isAirBus = ((flightRouteModel_first.flagMap & 0x10000L) == 0x10000L);
        itemModel.isNewRoundGoSelected = ((flightRouteModel_first.flagMap & 0x8000L) == 0x8000L);
        itemModel.isTransitPreferential = ((flightRouteModel_first.flagMap & 0x4000L) == 0x4000L);
        itemModel.isStopFlight = ((flightRouteModel_first.flagMap & 2L) == 2L);

        itemModel.flightStopCityItemList = flightRouteModel_first.flightStopCityItemList;
        itemModel.arriveAirportBuildingCode = flightRouteModel_first.arriveAirportInfoModel.buildingShortName;
        itemModel.departAirportBuildingCode = flightRouteModel_first.departAirportInfoModel.buildingShortName;

        itemModel.trainInforList = flightRouteModel_first.trainInforList;
        itemModel.busInforList = flightRouteModel_first.busInforList;

        // The sub-class list is shared by reference, just as on the direct path.
        itemModel.flightSubClassItemList = model.flightSubClassInforList;

        // 联程独有
        itemModel.stopCity = flightRouteModel_first.arriveAirportInfoModel.cityName;
        // The transfer point is taken as the first leg's arrival airport and city name.
        itemModel.stopCityAirportCode = flightRouteModel_first.arriveAirportInfoModel.airportCode;

        // Unlike the direct path, weight is not copied here, so itinerary items keep the model's
        // initial weight.
        itemModel.segmentNo = model.segmentNo;
        itemModel.areaSettingList = model.areaSettingList;
        itemModel.productId = model.productID;

        itemModel.carrierFlightNo = flightRouteModel_first.basicInfoModel.carrierFlightNo;
        itemModel.carrierAirlineShortName = flightRouteModel_first.basicInfoModel.carrierAirlineShortName;
        itemModel.carrierAirlineLogoUrl = flightRouteModel_first.basicInfoModel.carrierAirlineLogoUrl;

        // 第二段数据
        itemModel.isSecondShared = flightRouteModel_last.basicInfoModel.isShared;

        // The Second fields mirror the first-leg fields but are read from the last section.
        itemModel.departTimeSecond = flightRouteModel_last.dateInfoModel.departDate;
        itemModel.flightNoSecond = flightRouteModel_last.basicInfoModel.flightNo;
        itemModel.airlineCodeSecond = flightRouteModel_last.basicInfoModel.airlineCode;
        itemModel.airlineNameSecond = flightRouteModel_last.basicInfoModel.airlineName;
        itemModel.airlineShortNameSecond = flightRouteModel_last.basicInfoModel.airlineShortName;
        itemModel.airlineLogoUrlSecond = flightRouteModel_last.basicInfoModel.airlineLogoUrl;

        itemModel.craftTypeSecond = flightRouteModel_last.craftInfoModel.craftType;
        itemModel.craftViewModelSecond.setViewModelFromServiceModel(flightRouteModel_last.craftInfoModel);

        itemModel.arriveTimeSecond = flightRouteModel_last.dateInfoModel.arriveDate;
        itemModel.departCityModelSecond = flightRouteModel_last.departAirportInfoModel;
        itemModel.arriveCityModelSecond = flightRouteModel_last.arriveAirportInfoModel;
        itemModel.departAirportCodeSecond = flightRouteModel_last.departAirportInfoModel.airportCode;
        itemModel.arriveAirportCodeSecond = flightRouteModel_last.arriveAirportInfoModel.airportCode;
        itemModel.flightStopCityItemListSecond = flightRouteModel_last.flightStopCityItemList;

        itemModel.carrierFlightNoSecond = flightRouteModel_last.basicInfoModel.carrierFlightNo;
        itemModel.carrierAirlineShortNameSecond = flightRouteModel_last.basicInfoModel.carrierAirlineShortName;
        itemModel.carrierAirlineLogoUrlSecond = flightRouteModel_last.basicInfoModel.carrierAirlineLogoUrl;

        itemModel.hxDepartTimeRangeSecond = flightRouteModel_last.dateInfoModel.departTimeRange;
        itemModel.hxArriveTimeRangeSecond = flightRouteModel_last.dateInfoModel.arriveTimeRange;
        itemModel.flightStatusSecond = flightRouteModel_last.dateInfoModel.flightStatus;
        itemModel.arriveAirportBuildingCodeSecond = flightRouteModel_last.arriveAirportInfoModel.buildingShortName;
        itemModel.departAirportBuildingCodeSecond = flightRouteModel_last.departAirportInfoModel.buildingShortName;

        // Only the recommend and multi-recommend bits are decoded here. isNearRecommend is never
        // set on this path, so that branch of resolveViewType depends on the field's initial
        // value.
        if (model.flightSubClassInforList != null && model.flightSubClassInforList.size() > 0) {
            // 推荐优惠逻辑
            FlightInlandPolicyMutilsectionV3InformationModel policyModel = model.flightSubClassInforList.get(0);
            if (policyModel != null) {
                itemModel.isRecommend = ((policyModel.flagMap & 2L) == 2L);
                itemModel.isMultRecommend = ((policyModel.flagMap & 0x100L) == 0x100L);
            }
        }

        // This loop runs after the policy flags for the same reason as on the direct path: type-5
        // notes need isMultRecommend to be set first.
        if (model.noteList != null && model.noteList.size() > 0) {
            for (FlightListInlandNoteItemInformationModel noteModel : model.noteList) {
                // 1：推荐图标；2：推荐理由；5：融合优惠权重
                if (noteModel.noteType == 1) {
                    itemModel.recommendIconUrl = noteModel.noteContent;
                } else if (noteModel.noteType == 2) {
                    itemModel.recommendReason = noteModel.noteContent;
                } else if (noteModel.noteType == 5 && itemModel.isMultRecommend) {
                    // 融合优惠中用到的权重值
                    itemModel.multRecommendWeight = StringUtil.toFloat(noteModel.noteContent);
                }
            }
        }

        // 填充完item的固有属性，开始标注cell属性
        resolveViewType(itemModel);
        // The itinerary item is appended to the same flightInforItemList as direct items, after
        // them or before them according to call order.
        flightInforItemList.add(itemModel);
    }


    /**
     * 解析各家绕点数据
     */
    public void parseTransportCityData(FlightListSearchV3Response response) {
        // The list is recreated if null and then always cleared. Earlier transport cities never
        // survive a new response, even one without transport data.
        if (this.flightTransportCityList == null) {
            flightTransportCityList = new ArrayList<FlightTransportCityViewModel>();
        }
        this.flightTransportCityList.clear();
        // A response with no transport cities leaves the list empty. The response itself must be
        // non-null.
        if (response.flightTransportCityList == null || response.flightTransportCityList.size() == 0){
            return;
        }
        for (FlightTransportCityInformationModel flightTransportCityInformationModel : response.flightTransportCityList){
            FlightTransportCityViewModel transportCityViewModel = new FlightTransportCityViewModel();
            // Every entry repeats the page's current depart and arrive city. Those cities must be
            // set before this call and need non-null cityName and cityCode holders.
            transportCityViewModel.departCityName = this.departCity.cityName;
            transportCityViewModel.departCityCode = this.departCity.cityCode;
            transportCityViewModel.arriveCityName = this.arriveCity.cityName;
            transportCityViewModel.arriveCityCode = this.arriveCity.cityCode;
            transportCityViewModel.transportCityName = flightTransportCityInformationModel.cityName;
            transportCityViewModel.transportCityCode = flightTransportCityInformationModel.cityCode;
            this.flightTransportCityList.add(transportCityViewModel);
        }
    }

    /**
     * Counts items flagged isFrequencyHistory across every section of the filtered list, not the
     * number of sections. For example, two sections holding three and one flagged items give 4.
     */
    public int getFrequencyHistorySegmentNum(){
        int num = 0;
        if (flightSectionList != null && flightSectionList.size() > 0){
            Iterator<FlightInlandListSectionViewModel> iterator = flightSectionList.iterator();
            while (iterator.hasNext()){
                FlightInlandListSectionViewModel sectionViewModel = iterator.next();
                // Each section's flightList must be non-null, because it is iterated without a
                // check.
                for (FlightInlandItemInformationModel model : sectionViewModel.flightList){
                    if (model.isFrequencyHistory){
                        num++;
                    }
                }
            }
        }
        // Returns 0 when flightSectionList is null or empty.
        return num;
    }
}
