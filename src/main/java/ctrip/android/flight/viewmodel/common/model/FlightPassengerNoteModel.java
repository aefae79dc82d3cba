/*
 * Holds passenger reminder texts for the list and edit pages plus a month count. Only
 * listPageSortNote defaults to an empty string; the other texts default to null and expireMonth to
 * 0.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;

public class FlightPassengerNoteModel  extends ViewModel{

	public String inlandPassportValidityNote;
	/** 航班列表旅客页面提醒文案*/
	public String listPageNote;
	/** 航班列表旅客页面排序提醒文案*/
	public String listPageSortNote = "";
	/** 编辑旅客信息页面提醒文案*/
	public String editPageNote;
	public int expireMonth;
}
