package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;

/**
 * 抢票截止时间的一项（服务端的一条抢票设置）
 */
public class FlightRobTicketItemViewModel extends ViewModel {
    // 1=24H 2=72H 3=起飞前X小时
    public int dateType = 0;
    // 截止时间（服务端下发的时间，提交订单时回传）
    public String dateTime = "";
    // 截止时间（展示用）
    public String displayDateTime = "";
    // 成功率
    public String successRatio = "";
    // 是否选中
    public boolean isSelect = false;
}
