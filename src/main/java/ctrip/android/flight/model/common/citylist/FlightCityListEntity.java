/*
 * Holds the display settings for a flight city list screen. These are the top layout code (search,
 * switch or all) and the selected tab code, the title, search hint and tab texts, and flags for
 * the middle tab, the GPS tip, service, departure side, business type and arrival from the ticket
 * page. The top layout, title, hint, left and right text, tab type, GPS tip and service setters
 * return this, so they can be chained. The middle text, middle tab, business type, depart and
 * ticket page setters return void and end a chain.
 */
package ctrip.android.flight.model.common.citylist;

import java.io.Serializable;

/**
 * 航班城市列表页面的配置。
 */
public class FlightCityListEntity implements Serializable {
	private static final long serialVersionUID = 5952439741595150915L;

	public static final int TOP_LAYOUT_SEARCH = 0x1001;
	/**
	 * Layout codes are derived from TOP_LAYOUT_SEARCH, so they run 0x1001 search, 0x1002 switch
	 * and 0x1003 all, and none overlaps the tab codes that start at 0x2001.
	 */
	public static final int TOP_LAYOUT_SWITCH = TOP_LAYOUT_SEARCH + 1;
	public static final int TOP_LAYOUT_ALL = TOP_LAYOUT_SEARCH + 2;
	/**
	 * Defaults to TOP_LAYOUT_ALL, and the setter stores any int without checking it against the
	 * three codes.
	 */
	private int topLayoutType = TOP_LAYOUT_ALL;

	/** 选中左边tab(Depart) */
	public static final int TAB_SELECT_LEFT = 0x2001;
	/** 选中右边tab(Arrive) */
	public static final int TAB_SELECT_RIGHT = TAB_SELECT_LEFT + 1;
	/** 无tab */
	public static final int TAB_SELECT_NONE = TAB_SELECT_LEFT + 2;
	/** 选中中间tab */
	public static final int TAB_SELECT_MIDDLE = TAB_SELECT_LEFT + 3;
	/**
	 * Defaults to no tab. The codes run 0x2001 left, 0x2002 right, 0x2003 none and 0x2004 middle,
	 * so middle does not lie numerically between left and right.
	 */
	private int tabType = TAB_SELECT_NONE;

	// 基础数据
	private String title = "";
	/**
	 * Text fields start as empty strings, so getters return "" rather than null unless a setter is
	 * handed null.
	 */
	private String searchHint = "";

	// tab 数据
	private String leftText = "";
	private String rightText = "";

	private String middleText = "";
	/**
	 * Set apart from tabType: showing the middle tab and selecting TAB_SELECT_MIDDLE go through
	 * separate setters and are not kept in step here.
	 */
	private boolean showMiddleTab = false;

	/** 是否出发地 */
	private boolean isDepart;
	/** 业务类型 */
	private int businessType;

	private boolean showGpsTipText = false;

	private boolean hasService;
	/**
	 * 是否机票页过来
	 */
	private boolean isTicketPage;


	public int getmTopLayoutType() {
		return topLayoutType;
	}

	public FlightCityListEntity setmTopLayoutType(int topLayoutType) {
		this.topLayoutType = topLayoutType;
		return this;
	}

	public String getmTitle() {
		return title;
	}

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
	
	public void setmMiddleText(String mmiddleText) {
		this.middleText = mmiddleText;
	}
	
	public String getmMiddleText() {
		return middleText;
	}
		
	public void  setmShowMiddleTab(boolean showMiddleTab) {
		this.showMiddleTab = showMiddleTab;
	}
	
	public boolean ismShowMiddleTab() {
		return showMiddleTab;
	}

	public void setmBusinessType(int type) {
		this.businessType = type;
	}

	public int getmBusinessType() {
		return this.businessType;
	}

	public void setmIsDepart(boolean isDepart) {
		this.isDepart = isDepart;
	}

	public boolean ismIsDepart() {
		return this.isDepart;
	}

	public boolean ismIsTicketPage() {
		return isTicketPage;
	}

	public void setmIsTicketPage(boolean isTicket) {
		this.isTicketPage = isTicket;
	}
}
