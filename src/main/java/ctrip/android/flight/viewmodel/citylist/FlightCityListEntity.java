/*
 * Holds serializable display settings for the city-list page: the top bar layout mode, title,
 * search hint, tab captions, which tab is selected, and flags for the middle tab, GPS tip,
 * service, business type, departure and ticket page. Callers fill it through setters and the page
 * reads it back through getters. The first eight setters return this so they can be chained, while
 * the rest return void and end a chain.
 */
package ctrip.android.flight.viewmodel.citylist;

import java.io.Serializable;

public class FlightCityListEntity implements Serializable{

	/**
	 * Fixed serialization version; changing it makes previously serialized entities unreadable.
	 */
	private static final long serialVersionUID = 5952439741595150915L;
	
	/** 列表页上部  模式1：搜索*/
	public static final int TOP_LAYOUT_SEARCH 	= 0x1001;
	/** 列表页上部  模式2：切换tab*/
	public static final int TOP_LAYOUT_SWITCH 	= 0x1002;
	/** 列表页上部  模式3：全部都有*/
	public static final int TOP_LAYOUT_ALL 		= 0x1003;
	
	/** 当前选中左边tab*/
	public static final int TAB_SELECT_LEFT 	= 0x2001;
	/** 当前选中右边tab*/
	public static final int TAB_SELECT_RIGHT 	= 0x2002;
	/** 当前不选中tab*/
	public static final int TAB_SELECT_NONE 	= 0x2003;
	/** 当前选中中间tab*/
	public static final int TAB_SELECT_MIDDLE = 0x2004;

	/** 列表上部搜索栏类型 默认：全部都有*/
	private int topLayoutType = TOP_LAYOUT_ALL;
	/** 列表页标题*/
	private String title = "";
	/** 搜索栏提示语*/
	private String searchHint = "";
	/** 列表页上部  型2：分栏tab左边文字*/
	private String leftText = "";
	/** 列表页上部  型2：分栏tab右边文字*/
	private String rightText = "";
	/** 列表页上部  扩展：分栏tab中间文字*/
	private String middleText = "";
	/** 列表页上部  当前哪个tab被选中*/
	private int tabType = TAB_SELECT_NONE;
	/** 列表页上部  中间tab显示 或者 隐藏**/
	private boolean showMiddleTab = false;
	
	/** 是否显示下方gpstips*/
	private boolean showGpsTipText = false;
	/**
	 * hasService, businessType, isDepart and isTicketPage start as false or 0 until their setters
	 * run.
	 */
	private boolean hasService;
	
	/** 业务类型*/
	private int businessType;

	/** 是否为出发城市*/
	private boolean isDepart;
	private boolean isTicketPage;
	
	public int getmTopLayoutType() {
		return topLayoutType;
	}
	/**
	 * Stores the value without checking it against the layout constants 0x1001–0x1003; the field
	 * starts as TOP_LAYOUT_ALL.
	 */
	public FlightCityListEntity setmTopLayoutType(int topLayoutType) {
		this.topLayoutType = topLayoutType;
		return this;
	}
	public String getmTitle() {
		return title;
	}
	/**
	 * Accepts null as given: title and the other strings start empty, but no setter guards them
	 * afterwards.
	 */
	public FlightCityListEntity setmTitle(String title) {
		this.title = title;
		return this;
	}
	public String getmSearchHint() {
		return searchHint;
	}
	public FlightCityListEntity setmSearchHint(String searchHint) {
		this.searchHint = searchHint;
		return this;
	}
	public String getmLeftText() {
		return leftText;
	}
	public FlightCityListEntity setmLeftText(String leftText) {
		this.leftText = leftText;
		return this;
	}
	public String getmRightText() {
		return rightText;
	}
	public FlightCityListEntity setmRightText(String rightText) {
		this.rightText = rightText;
		return this;
	}
	public int getmTabType() {
		return tabType;
	}
	/**
	 * Stores the value unchecked. The tab constants run 0x2001–0x2004, apart from the layout
	 * range, and the field starts as TAB_SELECT_NONE, so no tab counts as selected until this is
	 * called.
	 */
	public FlightCityListEntity setmTabType(int tabType) {
		this.tabType = tabType;
		return this;
	}
	public boolean ismShowGpsTipText() {
		return showGpsTipText;
	}
	public FlightCityListEntity setmShowGpsTipText(boolean showGpsTipText) {
		this.showGpsTipText = showGpsTipText;
		return this;
	}
	public boolean ismHasService() {
		return hasService;
	}
	public FlightCityListEntity setmHasService(boolean hasService) {
		this.hasService = hasService;
		return this;
	}
	public void setmMiddleText(String middleText) {
		this.middleText = middleText;
	}
	public String getmMiddleText() {
		return middleText;
	}
	/**
	 * The middle tab caption in middleText is kept apart from this visibility flag, which starts
	 * false.
	 */
	public void setmShowMiddleTab(boolean mShowMiddleTab) {
		this.showMiddleTab = mShowMiddleTab;
	}
	public boolean ismShowMiddleTab() {
		return showMiddleTab;
	}
	public void setmBusinessType(int mBusinessType) {
		this.businessType = mBusinessType;
	}
	public int getmBusinessType() {
		return businessType;
	}
	public void setmIsDepart(boolean mIsDepart) {
		this.isDepart = mIsDepart;
	}
	public boolean ismIsDepart() {
		return isDepart;
	}
	public boolean ismIsTicketPage() {
		return isTicketPage;
	}
	public void setmIsTicketPage(boolean mIsTicketPage) {
		this.isTicketPage = mIsTicketPage;
	}
	
}
