/*
 * Holds the string codes for user actions on the flight screens, as the inline comments describe
 * them. The groups run in this order: search form, home sections, flight list, booking middle
 * page, order filling, delivery and invoice. There are no methods, only public static String
 * fields. Each value equals its own field name and starts with c_, for example c_book holds
 * "c_book", so a code seen in any data leads back to exactly one field by text search.
 */
package ctrip.android.flight.constants;

/**
 * The fields are not final, so they are not compile-time constants and cannot be used as switch
 * case labels. Reassigning one anywhere changes the value that every later reader gets.
 * c_childbaby_info and c_choose_child carry the same description but have different values, so
 * they are reported as two separate codes.
 */
public class FlightActionCodeConstant {
    /**
     * c_back has no description of its own, but like every field here its value is its own name.
     * Renaming only the field leaves the string unchanged. Editing the string changes what every
     * user of the field gets, and it no longer matches the field name.
     */
    public static String c_back = "c_back";
    //1.价格浮层
    public static String c_price_detail = "c_price_detail";
    //2.选中单程
    public static String c_one_way = "c_one_way";
    //3.选中往返
    public static String c_flight_round = "c_flight_round";
    //4.多程
    public static String c_flight_multi = "c_flight_multi";
    //5.出发地
    public static String c_departure_city = "c_departure_city";
    //6.目的地
    public static String c_arrive_city = "c_arrive_city";
    //7.出发时间
    public static String c_flight_date = "c_flight_date";
    //8.往程
    public static String c_go_date = "c_go_date";
    //9.返程
    public static String c_return_date = "c_return_date";
    //10.乘客类型
    public static String c_passenger_type = "c_passenger_type";
    //11.立即查询
    public static String c_flight_inquire = "c_flight_inquire";
    //12.查机票
    public static String c_flight_space = "c_flight_space";
    //13.添加行程
    public static String c_add_route = "c_add_route";
    //14.选择儿童
    public static String c_childbaby_info = "c_childbaby_info";
    //15.选择儿童外链出发
    public static String c_childbaby_info_intl_e = "c_childbaby_info_intl_e";
    //16.support浮层关闭
    public static String c_assist_pop_close = "c_assist_pop_close";
    //17.权益浮层关闭
    public static String c_rights_center_pop_close = "c_rights_center_pop_close";
    //18.权益入口触发
    public static String c_entry_rights_center = "c_entry_rights_center";
    //19.SUPPORT浮层
    public static String c_assist_pop_show = "c_assist_pop_show";
    //20.权益浮层
    public static String c_rights_center_pop_show = "c_rights_center_pop_show";
    //21.选择儿童
    public static String c_choose_child = "c_choose_child";
    //22.取消儿童
    public static String c_cancel_child = "c_cancel_child";
    //23.选择婴儿
    public static String c_choose_baby = "c_choose_baby";
    //24.取消婴儿
    public static String c_cancel_baby = "c_cancel_baby";

    //热门动态
    public static String c_dynamic = "c_dynamic";
    //本月出行提醒
    public static String c_traveler = "c_traveler";
    //进入拍照登机牌
    public static String c_checkin_list = "c_checkin_list";
    //最热票价区
    public static String c_find_lowprice = "c_find_lowprice";
    //support区
    public static String c_assist_rn = "c_assist_rn";
    //全部订单区
    public static String c_my_order = "c_my_order";

    //更换城市
    public static String c_change_city = "c_change_city";
    //选择酒店
    public static String c_choose_hotel = "c_choose_hotel";
    //取消酒店
    public static String c_cancel_hotel = "c_cancel_hotel";
    //机票列表
    public static String c_item = "c_item";
    //中转标签
    public static String c_mortrans = "c_mortrans";
    //筛选标签关闭
    public static String c_filtertag_close = "c_filtertag_close";
    //曲线图下方筛选器关闭
    public static String c_lowest_time_close = "c_lowest_time_close";
    //提示浮层-按质推荐
    public static String c_price_sort = "c_price_sort";
    /**
     * c_departure_sort has no description and sits in the list-page group next to c_price_sort.
     * Its value differs from c_price_sort, so the two sort actions yield different codes.
     */
    public static String c_departure_sort = "c_departure_sort";
    //插入订阅卡
    public static String c_low_price_subscription = "c_low_price_subscription";
    //点击已选择筛选项
    public static String c_selected_departure = "c_selected_departure";
    //快速筛选项区域点击
    public static String c_quick_filter_click = "c_quick_filter_click";
    //快速筛选项区域点击取消筛选
    public static String c_quick_filter_cancel = "c_quick_filter_cancel";
    //机票预测被点击
    public static String c_price_prediction = "c_price_prediction";
    //单程 LowestPriceTrend 更多交通方式 列表 点击
    public static String c_ojsingle_trafficinfo = "c_ojsingle_trafficinfo";
    //去市中心
    public static String c_nearby_trafficinfo = "c_nearby_trafficinfo";
    //更多筛选项查询
    public static String c_filter = "c_filter";
    //筛选项选中
    public static String c_filtertag_check = "c_filtertag_check";
    //筛选项取消
    public static String c_filtertag_uncheck = "c_filtertag_uncheck";

    //订阅卡-低价日历
    public static String c_lowprice_left = "c_lowprice_left";
    //订阅卡-不再通知
    public static String c_lowprice_right = "c_lowprice_right";

    //活动辅助信息ICON点击
    public static String c_activity_enrolled_click = "c_activity_enrolled_click";
    //立即报名
    public static String c_activity_enroll_click = "c_activity_enroll_click";
    //查看更多可订日期
    public static String c_more_space = "c_more_space";
    //曲线图入口被点击
    public static String c_changecurve_entrance = "c_changecurve_entrance";

    //onSaleItem领取
    public static String c_rob = "c_rob";
    //onSaleItem分享
    public static String c_share = "c_share";

    //x产品列表中普通优惠券被点击
    public static String c_general_ticket = "c_general_ticket";
    //x产品列表中占位优惠券被点击
    public static String c_servant_ticket = "c_servant_ticket";
    //中部模块除卡片外元素点击
    public static String c_middle_xxsfloat_else = "c_middle_xxsfloat_else";
    /**
     * c_middle_travelpackage_sale has no description and follows c_middle_xxsfloat_else in the
     * middle-module group. c_mid_morehotel_action uses the shorter c_mid_ prefix, so a prefix test
     * on c_middle_ does not match every middle-module code.
     */
    public static String c_middle_travelpackage_sale = "c_middle_travelpackage_sale";
    //退改行李规定
    public static String c_book_refund = "c_book_refund";
    //预定
    public static String c_book = "c_book";
    //价格增强-绑定预定
    public static String c_book_bind = "c_book_bind";
    //价格增强-绑定预定未销售
    public static String c_book_bind_nonesale = "c_book_bind_nonesale";
    //价格增强-不绑预定
    public static String c_book_unbind = "c_book_unbind";
    //价格增强-不绑预定未销售
    public static String c_book_unbind_nonesale = "c_book_unbind_nonesale";
    //会员优惠价
    public static String c_book_member_price = "c_book_member_price";
    //更低价
    public static String c_book_low_price = "c_book_low_price";
    //打包产品描述项
    public static String c_package_desc = "c_package_desc";
    //舒适报
    public static String c_flight_comfort = "c_flight_comfort";
    //舒适报行程单
    public static String c_comfort_itinerary_1 = "c_comfort_itinerary_1";
    //舒适报机票费用详情
    public static String c_comfort_itinerary_2 = "c_comfort_itinerary_2";
    //申请退票
    public static String c_refund = "c_refund";
    //机票分享
    public static String c_share_flight = "c_share_flight";
    //点击tip提示
    public static String c_mid_morehotel_action = "c_mid_morehotel_action";
    //点击售卖位- 右下角 “联系客服”
    public static String c_customer_service = "c_customer_service";

    //click_inquire_go_to_detail
    public static String c_flight_detail = "c_flight_detail";
    //立即预订 (国内、国际可取消退改)
    public static String c_next="c_next";
    //优惠明细
    public static String c_coupon = "c_coupon";


    // 填写订单页
    //编辑乘机人信息
    public static String c_edit_passenger = "c_edit_passenger";
    //删除乘机人信息
    public static String c_delete_passenger = "c_delete_passenger";
    //乘机人信息（点击选择乘机人信息）
    public static String c_passenger_choose = "c_passenger_choose";
    //反选乘机人
    public static String c_passenger_unchoose = "c_passenger_unchoose";
    //全部乘机人
    public static String c_passenger_more = "c_passenger_more";
    //添加乘机人
    public static String c_passenger_add = "c_passenger_add";
    //支付详情(展开)
    public static String c_open_payment = "c_open_payment";
    //支付详情(收起)
    public static String c_close_payment = "c_close_payment";


    //收件人
    public static String c_person = "c_person";
    //配送方式
    public static String c_delivery = "c_delivery";
    //常用地址
    public static String c_address = "c_address";
    //配送时间
    public static String c_delivery_time = "c_delivery_time";
    //配送日期
    public static String c_delivery_date = "c_delivery_date";
    //获取地址
    public static String c_delivery_address = "c_delivery_address";
    //发票类型
    public static String c_invoice_type = "c_invoice_type";
    //安全承诺
    public static String c_promise = "c_promise";

}
