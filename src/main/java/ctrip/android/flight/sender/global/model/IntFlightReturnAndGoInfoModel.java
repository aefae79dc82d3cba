/*
 * Holds one go/return date pair for the date recommendation: raw dates for selection, display
 * strings, weekday text and in-range flags, all empty or false until filled.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

public class IntFlightReturnAndGoInfoModel extends ViewModel{
	public String goDate;//往返日期（选中用）
	public String returnDate;
	public String goDateForDisplay;//往返日期（显示用）
	public String returnDateForDisplay;
	public String goDateForWeek;
	public String returnDateForWeek;
	public boolean goFlag;//true表示在查询条件之内，false表示在查询条件之外
	public boolean returnFlag;

	public IntFlightReturnAndGoInfoModel(){
		goDate = "";
		returnDate = "";
		goDateForDisplay = "";
		returnDateForDisplay = "";
		goDateForWeek = "";
		returnDateForWeek = "";
		goFlag = false;
		returnFlag = false;
	}

}
