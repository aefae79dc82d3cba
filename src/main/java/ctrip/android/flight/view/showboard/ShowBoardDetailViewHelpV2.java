/*
 * Shared helper for flight status detail screens, created on the first getInstance call and reused
 * after. It holds the flight status label strings and a table of weather icon drawables, builds
 * layout params for a centred view scaled to the window width, and reads the unread flight board
 * message count from the session cache.
 */
package ctrip.android.flight.view.showboard;

import android.widget.RelativeLayout;

import ctrip.android.flight.R;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.UnReadInfoViewModel;

/**
 * [航班动态详情viewhelp]<br>
 */
public class ShowBoardDetailViewHelpV2 {
	
	/**
	 * Holds the single instance, created lazily by getInstance.
	 */
	private static ShowBoardDetailViewHelpV2 viewHelp;
	/** 航班动态状态：正常 */
	public static String FLIGHT_STATE_PLAN = "正常";
	/** 航班动态状态：延误 */
	public static String FLIGHT_STATE_DELAY = "延误";
	/** 航班动态状态：起飞 */
	public static String FLIGHT_STATE_TAKEOFF = "起飞";
	/** 航班动态状态：返航 */
	public static String FLIGHT_STATE_BACK = "返航";
	/** 航班动态状态：备降 */
	public static String FLIGHT_STATE_DROP = "备降";
	/** 航班动态状态：取消 */
	public static String FLIGHT_STATE_CANCEL = "取消";
	/** 航班动态状态：到达 */
	public static String FLIGHT_STATE_ARRIVE = "到达";
	/** 航班动态状态：未知 */
	public static String FLIGHT_STATE_UNKNOW = "未知";
	/** 航班动态状态：失事 */
	public static String FLIGHT_STATE_CRASH = "失事";
	/** 航班动态状态：失联 */
	public static String FLIGHT_STATE_MISSING = "失联";
	/**
	 * Drawable ids in a fixed order; -1 at positions 0 and 2 marks slots that have no icon.
	 */
	final int[] WEATHER_RES_IDS = {
			-1, R.drawable.flight_ico_weather_b10,
			-1, R.drawable.flight_ico_weather_b13,
			R.drawable.flight_ico_weather_b2,
			R.drawable.flight_ico_weather_b3,
			R.drawable.flight_ico_weather_b9,
			R.drawable.flight_ico_weather_b18,
			R.drawable.flight_ico_weather_b4,
			R.drawable.flight_ico_weather_b1,
			R.drawable.flight_ico_weather_b16,
			R.drawable.flight_ico_weather_b0,
			R.drawable.flight_ico_weather_b6,
			R.drawable.flight_ico_weather_b7
	};
	
	private ShowBoardDetailViewHelpV2(){}
	
	public static ShowBoardDetailViewHelpV2 getInstance(){
		if (viewHelp == null) {
			viewHelp = new ShowBoardDetailViewHelpV2();
		}
		return viewHelp;
	}
	
	public RelativeLayout.LayoutParams getCircleProcessParams(){
		// Width is 500/640 of the window and height keeps a 5:3 ratio, e.g. a 720 px window gives
		// 720*500/640 = 562.5, cut to 562, and height 562*300/500 = 337.2, cut to 337.
		int width = (int) (CtripAppController.getWindowWidth() * 500 / (float) 640);
		int height =(int) (width * 300 / (float) 500);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,height);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return lp;
	}
	
	/**动态中心红点
	 * @return 航班动态未读数
	 */
	public int getMessageTotalCount() {
		// Stays 0 when the session cache has no unread info model.
		int messageTtotalCount = 0;
		UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
		if (unReadInfoViewModel != null ) {
			messageTtotalCount = unReadInfoViewModel.unReadFlightBoardNum;
		}
		return messageTtotalCount;
	}
}
