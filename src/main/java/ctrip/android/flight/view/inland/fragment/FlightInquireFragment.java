package ctrip.android.flight.view.inland.fragment;

/**
 * 国内查询页（旧）：航班动态的未读消息数，航班动态页在显示与清除消息后更新
 */
public class FlightInquireFragment {

    /** 关注航班的未读消息数 */
    public static int focusMessageCount = 0;
}
