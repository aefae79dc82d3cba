/*
 * Holds one session's behaviour counters for the inland and international booking flows, such as
 * page views, page depth, back clicks, stay durations, CTA clicks, button flags and list-page
 * sources. PredictionQueue builds a node with the sessionID constructor the first time a session
 * is seen and then returns that same node while the session lasts. Callers update its public
 * fields in place. The queue passes the whole object to FlightJsonParser.simpleObjectToJson when
 * saving, and rebuilds it with jsonToSimpleObject when reloading. timeStamp is fixed at
 * construction from DateUtil.getCurrentDate(), and the queue compares it by string equality to
 * choose which nodes still count as today's.
 */
package ctrip.android.flight.data.prediction;

import ctrip.foundation.util.DateUtil;

/**
 * 预测-Session级数据结构
 */
public class PredictionNode {

    //基础信息

    //sessionID
    public String sessionID = "";
    //该记录的时间戳
    public String timeStamp = DateUtil.getCurrentDate();
    //是否已经参与过合并操作
    public boolean isMerged = false;

    //总PV

    //总PV
    public int sumPV = 0;

    //各页面PV

    //Inquire页面
    public int inquirePagePV = 0;
    //国内列表页
    public int inlandListPagePV = 0;
    //国内中间页
    public int inlandMiddlePagePV = 0;
    //国内预订页
    public int inlandOrderPagePV = 0;
    //国内确认页
    public int inlandConfirmPagePV = 0;
    //国内完成页
    public int inlandCompletePagePV = 0;
    //国际列表页
    public int intlListPagePV = 0;
    //国际中间页
    public int intlMiddlePagePV = 0;
    //国际预订页
    public int intlOrderPagePV = 0;
    //国际确认页
    public int intlConfirmPagePV = 0;
    //国际完成页
    public int intlCompletePagePV = 0;

    //页面深度 -1表示没到达这个页面

    //国内-页面深度
    public int inlandPageDepth = -1;
    //国际-页面深度
    public int intlPageDepth = -1;

    //页面返回次数

    //Inquire页面点击返回
    public int inquirePageBackClick = 0;
    //国内列表页点击返回
    public int inlandListPageBackClick = 0;
    //国内中间页点击返回
    public int inlandMiddlePageBackClick = 0;
    //国内预订页点击返回
    public int inlandOrderPageBackClick = 0;
    //国内确认页点击返回
    public int inlandConfirmPageBackClick = 0;
    //国际列表页点击返回
    public int intlListPageBackClick = 0;
    //国际中间页点击返回
    public int intlMiddlePageBackClick = 0;
    //国际预订页点击返回
    public int intlOrderPageBackClick = 0;
    //国际确认页点击返回
    public int intlConfirmPageBackClick = 0;

    //页面停留时长

    //Inquire页面停留时长
    public PredictionPageDurationModel inquirePageDuration = new PredictionPageDurationModel();
    //国内列表页停留时长
    public PredictionPageDurationModel inlandListPageDuration = new PredictionPageDurationModel();
    //国内中间页停留时长
    public PredictionPageDurationModel inlandMiddlePageDuration = new PredictionPageDurationModel();
    //国内预订页停留时长
    public PredictionPageDurationModel inlandOrderPageDuration = new PredictionPageDurationModel();
    //国内确认页停留时长
    public PredictionPageDurationModel inlandConfirmPageDuration = new PredictionPageDurationModel();
    //国内完成页停留时长
    public PredictionPageDurationModel inlandCompletePageDuration = new PredictionPageDurationModel();
    //国际列表页停留时长
    public PredictionPageDurationModel intlListPageDuration = new PredictionPageDurationModel();
    //国际中间页停留时长
    public PredictionPageDurationModel intlMiddlePageDuration = new PredictionPageDurationModel();
    //国际预订页停留时长
    public PredictionPageDurationModel intlOrderPageDuration = new PredictionPageDurationModel();
    //国际确认页停留时长
    public PredictionPageDurationModel intlConfirmPageDuration = new PredictionPageDurationModel();
    //国际完成页停留时长
    public PredictionPageDurationModel intlCompletePageDuration = new PredictionPageDurationModel();

    //主要功能点击

    //Inquire页面CTA点击总次数
    public int inquirePageClickCount = 0;
    //国内列表页CTA点击总次数
    public int inlandListPageClickCount = 0;
    //国内中间页CTA点击总次数
    public int inlandMiddlePageClickCount = 0;
    //国内预订页CTA点击总次数
    public int inlandOrderPageClickCount = 0;
    //国内确认页CTA点击总次数
    public int inlandConfirmPageClickCount = 0;
    //国内完成页CTA点击总次数
    public int inlandCompletePageClickCount = 0;
    //国际列表页CTA点击总次数
    public int intlListPageClickCount = 0;
    //国际中间页CTA点击总次数
    public int intlMiddlePageClickCount = 0;
    //国际预订页CTA点击总次数
    public int intlOrderPageClickCount = 0;
    //国际确认页CTA点击总次数
    public int intlConfirmPageClickCount = 0;
    //国际完成页CTA点击总次数
    public int intlCompletePageClickCount = 0;

    //点击 成人 按钮
    public boolean isSelectedAdult = false;
    //点击 儿童 按钮
    public boolean isSelectedChild = false;
    //点击 婴儿 按钮
    public boolean isSelectedBaby = false;
    //点击 酒店 按钮
    public boolean isSelectedHotel = false;
    //点击 切换为往返/单程 按钮
    public boolean isClickRound = false;
    //点击 切换城市 按钮
    public boolean isClickChangeCity = false;
    //点击 最低价 按钮
    public boolean isClickLowPrice = false;
    //点击 我的订单 按钮
    public boolean isClickMyOrder = false;

    //国内列表页

    //日历点击次数
    public int inlandShowCalendarClickCount = 0;
    //筛选按钮点击次数
    public int inlandFilterBtnClickCount = 0;
    //时间排序按钮点击次数
    public int inlandTimeSortBtnClickCount = 0;
    //价格排序按钮点击次数
    public int inlandPriceSortBtnClickCount = 0;
    //是否点击顶部运营位
    public boolean inlandIsClickTopMarket = false;
    //是否点击降价
    public boolean inlandIsClickReducePrice = false;
    //提前天数
    public PredictionAheadDateModel inlandAheadDateModel = new PredictionAheadDateModel();
    //航司
    public PredictionAirlineModel inlandAirlineModel = new PredictionAirlineModel();
    //日历选择次数
    public int inlandCalendarSelectedCount = 0;
    //列表页来源
    public PredictionUtil.ListPageSource inlandListPageFrom = PredictionUtil.ListPageSource.NULL;

    //国际列表页

    //日历点击次数
    public int intlShowCalendarClickCount = 0;
    //筛选按钮点击次数
    public int intlFilterBtnClickCount = 0;
    //时间排序按钮点击次数
    public int intlTimeSortBtnClickCount = 0;
    //价格排序按钮点击次数
    public int intlPriceSortBtnClickCount = 0;
    //直飞点击次数
    public int intlDirectFlightClickCount = 0;
    //是否点击顶部运营位
    public boolean intlIsClickTopMarket = false;
    //是否点击降价
    public boolean intlIsClickReducePrice = false;
    //提前天数
    public PredictionAheadDateModel intlAheadDateModel = new PredictionAheadDateModel();
    //航司
    public PredictionAirlineModel intlAirlineModel = new PredictionAirlineModel();
    //日历选择次数
    public int intlCalendarSelectedCount = 0;
    //列表页来源
    public PredictionUtil.IntlListPageSource intlListPageFrom = PredictionUtil.IntlListPageSource.NULL;

    //国内中间页
    public boolean inlandIsMidMemberSelected = false;
    /**
     * Like the other int counters in this node, these two start at 0 and are only changed by
     * callers writing the public field.
     */
    public int inlandComfortLayerClickCount = 0;
    public int inlandRefundLayerClickCount = 0;

    //国际中间页
    public boolean intlIsMidMemberSelected = false;
    /**
     * These are the international copies of the inland middle-page fields above, with the same
     * starting values.
     */
    public int intlComfortLayerClickCount = 0;
    public int intlRefundLayerClickCount = 0;

    //预订行为辅助数据

    //国内预订页
    public boolean inlandIsPassengerSelected = false;
    /**
     * These four flags, together with inlandIsPassengerSelected, carry the same names as the five
     * flags in PredictionOrderPageDataHolder, apart from the inland prefix.
     */
    public boolean inlandIsDispatchSelected = false;
    public boolean inlandIsXProductSelected = false;
    public boolean inlandIsMemberSelected = false;
    public boolean inlandIsCouponSelected = false;
    //国内预订页是否展开机票详情卡片
    public boolean inlandIsFlightDetailCardClicked = false;
    //国内确认页是否展开费用详情
    public boolean inlandIsPriceDetailClicked = false;

    //国际预订页
    public boolean intlIsPassengerSelected = false;
    /**
     * These are the international copies of the five order-page flags, and their names likewise
     * match PredictionOrderPageDataHolder.
     */
    public boolean intlIsDispatchSelected = false;
    public boolean intlIsXProductSelected = false;
    public boolean intlIsMemberSelected = false;
    public boolean intlIsCouponSelected = false;
    //国际预订页是否展开机票详情卡片
    public boolean intlIsFlightDetailCardClicked = false;
    //国际确认页是否展开费用详情
    public boolean intlIsPriceDetailClicked = false;

    //是否登陆
    public boolean isLogin = false;


    /**
     * Keeps every default field value, including the empty sessionID and a timeStamp taken at
     * construction time.
     */
    public PredictionNode() {
    }

    /**
     * PredictionQueue.getCurrentNode uses this constructor to start the node for a new session.
     * Because timeStamp is read at this moment, a node created before midnight stays stamped with
     * that earlier date.
     */
    public PredictionNode(String sessionID) {
        this.sessionID = sessionID;
    }

}
