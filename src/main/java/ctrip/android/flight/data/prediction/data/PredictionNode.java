/*
 * Plain mutable record of how a user moves through the flight booking flow in one session. It
 * holds page-view counts, back clicks, time spent on each page, click counts, selections and
 * list-page sources, kept apart for the domestic and international flows. Only the constructors
 * assign fields here. They give every counter 0, every flag false, each enum field its NULL
 * constant and each nested model a new object. The two page depths and offlineDataState start at
 * -1, and the timestamp is the creation date. Fields are public and not synchronized, so callers
 * must manage any sharing across threads.
 */
package ctrip.android.flight.data.prediction.data;

import ctrip.android.flight.data.prediction.model.FlightArrivalTimeType;
import ctrip.android.flight.data.prediction.model.FlightDepartTimeType;
import ctrip.android.flight.data.prediction.model.IntlListPageSource;
import ctrip.android.flight.data.prediction.model.ListPageSource;
import ctrip.android.flight.data.prediction.model.PredictionAheadDateModel;
import ctrip.android.flight.data.prediction.model.PredictionAirlineModel;
import ctrip.android.flight.data.prediction.model.PredictionPageDurationModel;
import ctrip.android.flight.data.prediction.model.PredictionResultProduceTimeType;
import ctrip.foundation.util.DateUtil;

/**
 * All fields are public and are read or written directly, with no getters, setters or checks;
 * nothing here keeps sumPV equal to the sum of the page PV fields.
 */
public class PredictionNode {

    /**
     * 会话唯一标识
     */
    public String sessionID;

    /**
     * 时间戳
     */
    public String timeStamp;

    /**
     * 是否已合并
     */
    public boolean isMerged;

    /**
     * 总PV数
     */
    public int sumPV;
    /**
     * 搜索页PV数
     */
    public int inquirePagePV;
    /**
     * 国内列表页PV数
     */
    public int inlandListPagePV;
    /**
     * 国内中间页PV数
     */
    public int inlandMiddlePagePV;
    /**
     * 国内填写页PV数
     */
    public int inlandOrderPagePV;
    /**
     * 国内确认页PV数
     */
    public int inlandConfirmPagePV;
    /**
     * 国内完成页PV数
     */
    public int inlandCompletePagePV;
    /**
     * 国际列表页PV数
     */
    public int intlListPagePV;
    /**
     * 国际中间页PV数
     */
    public int intlMiddlePagePV;
    /**
     * 国际填写页PV数
     */
    public int intlOrderPagePV;
    /**
     * 国际确认页PV数
     */
    public int intlConfirmPagePV;
    /**
     * 国际完成页PV数
     */
    public int intlCompletePagePV;

    /**
     * 国内流程深度
     */
    public int inlandPageDepth;
    /**
     * 国际流程深度
     */
    public int intlPageDepth;

    /**
     * 搜索页返回
     */
    public int inquirePageBackClick;
    /**
     * 国内列表页返回
     */
    public int inlandListPageBackClick;
    /**
     * 国内中间页返回
     */
    public int inlandMiddlePageBackClick;
    /**
     * 国内填写页返回
     */
    public int inlandOrderPageBackClick;
    /**
     * 国内确认页返回
     */
    public int inlandConfirmPageBackClick;
    /**
     * 国际列表页返回
     */
    public int intlListPageBackClick;
    /**
     * 国际中间页返回
     */
    public int intlMiddlePageBackClick;
    /**
     * 国际填写页返回
     */
    public int intlOrderPageBackClick;
    /**
     * 国际确认页返回
     */
    public int intlConfirmPageBackClick;

    /**
     * 搜索页页面停留时间
     */
    public PredictionPageDurationModel inquirePageDuration;
    /**
     * 国内列表页页面停留时间
     */
    public PredictionPageDurationModel inlandListPageDuration;
    /**
     * 国内中间页页面停留时间
     */
    public PredictionPageDurationModel inlandMiddlePageDuration;
    /**
     * 国内填写页页面停留时间
     */
    public PredictionPageDurationModel inlandOrderPageDuration;
    /**
     * 国内确认页页面停留时间
     */
    public PredictionPageDurationModel inlandConfirmPageDuration;
    /**
     * 国内完成页页面停留时间
     */
    public PredictionPageDurationModel inlandCompletePageDuration;
    /**
     * 国际列表页页面停留时间
     */
    public PredictionPageDurationModel intlListPageDuration;
    /**
     * 国际中间页页面停留时间
     */
    public PredictionPageDurationModel intlMiddlePageDuration;
    /**
     * 国际填写页页面停留时间
     */
    public PredictionPageDurationModel intlOrderPageDuration;
    /**
     * 国际确认页页面停留时间
     */
    public PredictionPageDurationModel intlConfirmPageDuration;
    /**
     * 国际完成页页面停留时间
     */
    public PredictionPageDurationModel intlCompletePageDuration;


    /**
     * 搜索页点击次数
     */
    public int inquirePageClickCount;
    /**
     * 国内列表页点击次数
     */
    public int inlandListPageClickCount;
    /**
     * 国内中间页点击次数
     */
    public int inlandMiddlePageClickCount;
    /**
     * 国内填写页点击次数
     */
    public int inlandOrderPageClickCount;
    /**
     * 国内确认页点击次数
     */
    public int inlandConfirmPageClickCount;
    /**
     * 国内完成页点击次数
     */
    public int inlandCompletePageClickCount;
    /**
     * 国际列表页面点击次数
     */
    public int intlListPageClickCount;
    /**
     * 国际中间页点击次数
     */
    public int intlMiddlePageClickCount;
    /**
     * 国际填写页点击次数
     */
    public int intlOrderPageClickCount;
    /**
     * 国际确认页点击次数
     */
    public int intlConfirmPageClickCount;
    /**
     * 国际完成页点击次数
     */
    public int intlCompletePageClickCount;

    /**
     * 是否选择成人
     */
    public boolean isSelectedAdult;
    /**
     * 是否选择儿童
     */
    public boolean isSelectedChild;
    /**
     * 是否选择婴儿
     */
    public boolean isSelectedBaby;
    /**
     * 是否选择酒店
     */
    public boolean isSelectedHotel;

    /**
     * Flag for a click on the round-trip option, false at construction.
     */
    public boolean isClickRound;

    /**
     * Flag for a change-city click, false at construction.
     */
    public boolean isClickChangeCity;

    /**
     * Flag for a low-price click, false at construction.
     */
    public boolean isClickLowPrice;

    /**
     * Flag for a my-order click, false at construction.
     */
    public boolean isClickMyOrder;

    /**
     * 国内列表页/日历点击次数
     */
    public int inlandShowCalendarClickCount;
    /**
     * 国内列表页/筛选按钮点击次数
     */
    public int inlandFilterBtnClickCount;
    /**
     * 国内列表页/时间排序按钮点击次数
     */
    public int inlandTimeSortBtnClickCount;
    /**
     * 国内列表页/价格排序按钮点击次数
     */
    public int inlandPriceSortBtnClickCount;
    /**
     * 国内列表页/是否点击同行价
     */
    public boolean inlandIsClickTopMarket;
    /**
     * 国内列表页/是否点击直降价
     */
    public boolean inlandIsClickReducePrice;

    /**
     * 国内列表页/选中的出发时段
     */
    public FlightDepartTimeType inlandFlightDepartTimeType;
    /**
     * 国内列表页/选中的到达时段
     */
    public FlightArrivalTimeType inlandFlightArrivalTimeType;
    /**
     * 国内列表页/提前预订日期相关数据
     */
    public PredictionAheadDateModel inlandAheadDateModel;
    /**
     * 国内列表页/航司选择tag相关数据
     */
    public PredictionAirlineModel inlandAirlineModel;
    /**
     * 国内列表页/日历/选中日期次数
     */
    public int inlandCalendarSelectedCount;
    /**
     * 国内列表页来源页面
     */
    public ListPageSource inlandListPageFrom;

    /**
     * 国际列表页/日历点击次数
     */
    public int intlShowCalendarClickCount;
    /**
     * 国际列表页/筛选按钮点击次数
     */
    public int intlFilterBtnClickCount;
    /**
     * 国际列表页/时间排序按钮点击次数
     */
    public int intlTimeSortBtnClickCount;
    /**
     * 国际列表页/价格排序按钮点击次数
     */
    public int intlPriceSortBtnClickCount;
    /**
     * 国际列表页/直飞点击次数
     */
    public int intlDirectFlightClickCount;
    /**
     * 国际列表页/是否点击同行价
     */
    public boolean intlIsClickTopMarket;
    /**
     * 国际列表页/是否点击直降价
     */
    public boolean intlIsClickReducePrice;
    /**
     * 国际列表页/选中的出发时段
     */
    public FlightDepartTimeType intlFlightDepartTimeType;
    /**
     * 国际列表页/选中的到达时段
     */
    public FlightArrivalTimeType intlFlightArrivalTimeType;
    /**
     * 国际列表页/提前预订日期相关数据
     */
    public PredictionAheadDateModel intlAheadDateModel;
    /**
     * 国际列表页/航司选择tag相关数据
     */
    public PredictionAirlineModel intlAirlineModel;
    /**
     * 国际列表页/日历/选中日期次数
     */
    public int intlCalendarSelectedCount;
    /**
     * 国际列表页来源页面
     */
    public IntlListPageSource intlListPageFrom;

    /**
     * 国内中间页/是否选择会员
     */
    public boolean inlandIsMidMemberSelected;
    /**
     * 国内中间页/舒适度浮层点击次数
     */
    public int inlandComfortLayerClickCount;
    /**
     * 国内中间页/退改浮层点击次数
     */
    public int inlandRefundLayerClickCount;
    /**
     * 国际中间页/是否选择会员
     */
    public boolean intlIsMidMemberSelected;
    /**
     * 国际中间页/舒适度浮层点击次数
     */
    public int intlComfortLayerClickCount;
    /**
     * 国际中间页/退改浮层点击次数
     */
    public int intlRefundLayerClickCount;

    /**
     * 国内填写页是否选择乘机人
     */
    public boolean inlandIsPassengerSelected;
    /**
     * 国内填写页是否选择配送
     */
    public boolean inlandIsDispatchSelected;
    /**
     * 国内填写页是否选择附加产品
     */
    public boolean inlandIsXProductSelected;
    /**
     * 国内填写页是否选择会员
     */
    public boolean inlandIsMemberSelected;
    /**
     * 国内填写页是否选择积分/券抵
     */
    public boolean inlandIsCouponSelected;
    /**
     * 国内填写页是否点击航班信息卡片
     */
    public boolean inlandIsFlightDetailCardClicked;
    /**
     * 国内填写页是否点击查看价格详情
     */
    public boolean inlandIsPriceDetailClicked;

    /**
     * 国际填写页是否选择乘机人
     */
    public boolean intlIsPassengerSelected;
    /**
     * 国际填写页是否选择配送
     */
    public boolean intlIsDispatchSelected;
    /**
     * 国际填写页是否选择附加产品
     */
    public boolean intlIsXProductSelected;
    /**
     * 国际填写页是否选择会员
     */
    public boolean intlIsMemberSelected;
    /**
     * 国际填写页是否选择积分/券抵
     */
    public boolean intlIsCouponSelected;
    /**
     * 国际填写页是否点击航班信息卡片
     */
    public boolean intlIsFlightDetailCardClicked;
    /**
     * 国际填写页是否点击查看价格详情
     */
    public boolean intlIsPriceDetailClicked;


    /**
     * Float that starts at 0.0f and is not changed anywhere in this class.
     */
    public float flightnoCr;

    /**
     * Float that starts at 0.0f, like flightnoCr.
     */
    public float airLineCr;

    /**
     * 是否已登录
     */
    public boolean isLogin;



    /**
     * Starts at the NULL constant of PredictionResultProduceTimeType, so the field is non-null
     * from the start.
     */
    public PredictionResultProduceTimeType predictionResultProduceTimeType;

    /**
     * Starts at -1 twice: the field initializer runs first, then the constructor sets it to -1
     * again, so changing only one of the two has no effect.
     */
    public int offlineDataState = -1;


    /**
     * Sets every field explicitly, including ones Java would already zero, so the default of each
     * field can be read in one place.
     */
    public PredictionNode(){
        // Empty, not null; the one-argument constructor replaces it.
        sessionID = "";
        // Records the current date from DateUtil when the node is created, not when its data is
        // filled in.
        timeStamp = DateUtil.getCurrentDate();
        isMerged = false;
        sumPV = 0;
        inquirePagePV = 0;
        inlandListPagePV = 0;
        inlandMiddlePagePV = 0;
        inlandOrderPagePV = 0;
        inlandConfirmPagePV = 0;
        inlandCompletePagePV = 0;
        intlListPagePV = 0;
        intlMiddlePagePV = 0;
        intlOrderPagePV = 0;
        intlConfirmPagePV = 0;
        intlCompletePagePV = 0;
        // Depths start at -1 while the PV counts start at 0, so a depth of 0 differs from a depth
        // that was never set.
        inlandPageDepth = -1;
        intlPageDepth = -1;
        inquirePageBackClick = 0;
        inlandListPageBackClick = 0;
        inlandMiddlePageBackClick = 0;
        inlandOrderPageBackClick = 0;
        inlandConfirmPageBackClick = 0;
        intlListPageBackClick = 0;
        intlMiddlePageBackClick = 0;
        intlOrderPageBackClick = 0;
        intlConfirmPageBackClick = 0;
        // Each node gets its own duration objects, so changing one node's durations never affects
        // another node.
        inquirePageDuration = new PredictionPageDurationModel();
        inlandListPageDuration = new PredictionPageDurationModel();
        inlandMiddlePageDuration = new PredictionPageDurationModel();
        inlandOrderPageDuration = new PredictionPageDurationModel();
        inlandConfirmPageDuration = new PredictionPageDurationModel();
        inlandCompletePageDuration = new PredictionPageDurationModel();
        intlListPageDuration = new PredictionPageDurationModel();
        intlMiddlePageDuration = new PredictionPageDurationModel();
        intlOrderPageDuration = new PredictionPageDurationModel();
        intlConfirmPageDuration = new PredictionPageDurationModel();
        intlCompletePageDuration = new PredictionPageDurationModel();
        inquirePageClickCount = 0;
        inlandListPageClickCount = 0;
        inlandMiddlePageClickCount = 0;
        inlandOrderPageClickCount = 0;
        inlandConfirmPageClickCount = 0;
        inlandCompletePageClickCount = 0;
        intlListPageClickCount = 0;
        intlMiddlePageClickCount = 0;
        intlOrderPageClickCount = 0;
        intlConfirmPageClickCount = 0;
        intlCompletePageClickCount = 0;
        isSelectedAdult = false;
        isSelectedChild = false;
        isSelectedBaby = false;
        isSelectedHotel = false;
        isClickRound = false;
        isClickChangeCity = false;
        isClickLowPrice = false;
        isClickMyOrder = false;
        inlandShowCalendarClickCount = 0;
        inlandFilterBtnClickCount = 0;
        inlandTimeSortBtnClickCount = 0;
        inlandPriceSortBtnClickCount = 0;
        inlandIsClickTopMarket = false;
        inlandIsClickReducePrice = false;
        // Enum fields use their NULL constants instead of Java null, so reading them never gives
        // null straight after construction.
        inlandFlightDepartTimeType = FlightDepartTimeType.NULL;
        inlandFlightArrivalTimeType = FlightArrivalTimeType.NULL;
        // Booking-ahead and airline models are created fresh here for the same reason as the
        // duration models.
        inlandAheadDateModel = new PredictionAheadDateModel();
        inlandAirlineModel = new PredictionAirlineModel();
        inlandCalendarSelectedCount = 0;
        // The domestic and international list sources use different enum types, ListPageSource and
        // IntlListPageSource, each starting at its NULL constant.
        inlandListPageFrom = ListPageSource.NULL;
        intlShowCalendarClickCount = 0;
        intlFilterBtnClickCount = 0;
        intlTimeSortBtnClickCount = 0;
        intlPriceSortBtnClickCount = 0;
        intlDirectFlightClickCount = 0;
        intlIsClickTopMarket = false;
        intlIsClickReducePrice = false;
        intlFlightDepartTimeType = FlightDepartTimeType.NULL;
        intlFlightArrivalTimeType = FlightArrivalTimeType.NULL;
        intlAheadDateModel = new PredictionAheadDateModel();
        intlAirlineModel = new PredictionAirlineModel();
        intlCalendarSelectedCount = 0;
        intlListPageFrom = IntlListPageSource.NULL;
        inlandIsMidMemberSelected = false;
        inlandComfortLayerClickCount = 0;
        inlandRefundLayerClickCount = 0;
        intlIsMidMemberSelected = false;
        intlComfortLayerClickCount = 0;
        intlRefundLayerClickCount = 0;
        inlandIsPassengerSelected = false;
        inlandIsDispatchSelected = false;
        inlandIsXProductSelected = false;
        inlandIsMemberSelected = false;
        inlandIsCouponSelected = false;
        inlandIsFlightDetailCardClicked = false;
        inlandIsPriceDetailClicked = false;
        intlIsPassengerSelected = false;
        intlIsDispatchSelected = false;
        intlIsXProductSelected = false;
        intlIsMemberSelected = false;
        intlIsCouponSelected = false;
        intlIsFlightDetailCardClicked = false;
        intlIsPriceDetailClicked = false;
        flightnoCr = 0.0f;
        airLineCr = 0.0f;
        // Login state starts false whatever the user's real state is; the caller has to set it.
        isLogin = false;
        predictionResultProduceTimeType = PredictionResultProduceTimeType.NULL;
        offlineDataState = -1;
    }

    /**
     * Use when the session ID is known; it runs the full default setup first and then sets
     * sessionID.
     */
    public PredictionNode(String sessionID){
        // this() has to come first, so every default is in place before sessionID replaces the
        // empty string.
        this();
        this.sessionID = sessionID;
    }
}
