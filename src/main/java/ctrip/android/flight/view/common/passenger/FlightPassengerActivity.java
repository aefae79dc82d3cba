package ctrip.android.flight.view.common.passenger;

import ctrip.android.activity.CtripBaseActivityV2;

/**
 * 常用乘机人页面，承载乘机人列表、编辑等 Fragment；列表页据它是否在最前决定是否整体替换数据
 */
public class FlightPassengerActivity extends CtripBaseActivityV2 {
}
