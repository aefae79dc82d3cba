package ctrip.android.flight.subbundle.xproduct.interfaces.common;

/**
 * X产品专用的业务类型集合
 */
@SuppressWarnings("all")
public interface FlightXProductBizType {
    //HYBRID标准接口--------------------------------------
    /**
     * 用车价格查询--传参到RN
     */
    String RN_FLIGHT_USE_CAR_SEND_PRICE_SEARCH = "flightXProduct/sendFlightUseCarPriceSearch";

    //   给RN发送事件，用于地址选择
    String RN_FLIGHT_USE_CAR_SEND_ADDRESS_SEARCH = "flightXProduct/sendFlightUseCarAddressSearch";

    //====================================================================

    //内机票XProduct创建订单数据，获取订单信息的实例
    String FLIGHT_INLAND_GET_ORDER_DATA_CONNECTOR = "flightXProduct/getInlandOrderDataConnector";

    //内机票XProduct创建订单数据，获取服务信息的实例
    String FLGIHT_INLAND_CONFIRM_GET_SERVICE_DATA_CONNECTOR = "flightXProduct/getInlandConfirmServiceDataConnector";

    //内机票XProduct创建订单数据，获取会员信息的实例
    String FLGIHT_INLAND_GET_MEMBER_DATA_CONNECTOR = "flightXProduct/getInlandMemberDataConnector";

    //内机票XProduct创建订单，在模型转换阶段指向的代理类
    String FLIGHT_INLAND_GET_ORDER_PAGE_X_PROXY = "flightXProduct/getInlandOrderPageXProxy";



    //内机票X产品信息获取提供类
    String FLIGHT_INLAND_GET_SERVICE_DATA_CONNECTOR = "flightXProduct/getInlandServiceDataConnector";

    //内机票X产品自定义信息接收类
    String FLIGHT_INLAND_SET_X_MODEL = "flightXProduct/setInlandXModel";

    //内机票X产品自定义信息接收类 在确认页
    String FLIGHT_INLAND_CONFIRM_SET_X_MODEL = "flightXProduct/setInlandConfirmPageXModel";

    //内机票创单页面，在未拆分前的页面实体
    String FLIGHT_INLAND_GET_CONFIRM_PAGE_FRAGMENT = "flightXProduct/getInlandConfirmPageFragment";

    //内机票X产品，在创单请求里额外添加的信息，在确认页确定，的连接类，类似于get/set一个中间联系者
    String FLIGHT_INLAND_GET_ORDER_DATA_CONNECTOR_X_CONFIRM = "flightXProduct/getInlandOrderDataConnectorXConfirm";


    /**
     * 国际确认服务数据组装类
     */
    String FLIGHT_INTL_GET_SERVICE_DATA_CONNECTOR = "flightXProduct/getIntlServiceDataConnector";

    /**
     * 国际创单数据组装类
     */
    String FLIGHT_INTL_GET_ORDER_DATA_CONNECTOR = "flightXProduct/getIntlOrderDataConnector";

    /**
     * 国际自定义信息注入类
     */
    String FLIGHT_INTL_SET_X_MODEL = "flightXProduct/setIntlXModel";

    /**
     * 国际通过模型树进行跳转/刷新的代理类
     */
    String FLIGHT_INTL_GET_ORDER_PAGE_X_PROXY = "flightXProduct/getIntlOrderPageXProxy";

    /**
     * 国际使用车组件view model
     */
    String FLIGHT_INTL_CONFIRM_GET_USECAR_GROUP_VIEW_MODEL = "flightXProduct/getIntlConfirmUseCarGroupViewModel";

    /**
     * 国际使用车组件view
     */
    String FLIGHT_INTL_CONFIRM_SET_USECAR_GROUP_VIEW = "flightXProduct/setIntlConfirmUseCarGroupView";

    /**
     * 国际旅游出行服务view
     */
    String FLIGHT_INTL_TRAVEL_TICKET_VIEW = "flightXProduct/getIntlTravelTicketView";

    /**
     * 国际旅游出行服务view model
     */
    String FLIGHT_INTL_TRAVEL_TICKET_VIEW_MODEL = "flightXProduct/getIntlTravelTicketViewModel";

    /**
     * 国际行李销售组件
     */
    String FLIGHT_INTL_BAGGAGE_SALE_FRAGMENT = "flightXProduct/FlightBaggageSaleFragment";

    /**
     * 国际行李销售开关
     */
    String FLIGHT_INTL_BAGGAGE_SALE_SWITCH_VIEW = "flightXProduct/FlightBaggageSaleSwitch";
}
