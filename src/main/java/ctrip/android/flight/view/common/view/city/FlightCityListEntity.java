/*
 * Serializable settings for a city list screen: which top layout to show, title and search hint
 * texts, left, middle and right tab labels, the selected tab, whether the middle tab shows, a
 * business type and a departure flag. Most setters return this so calls can be chained, while the
 * middle-text, middle-tab, business-type and departure setters return void and end a chain.
 */
package ctrip.android.flight.view.common.view.city;

import java.io.Serializable;

public class FlightCityListEntity implements Serializable {


    private static final long serialVersionUID = 5952439741595150915L;
    /**
     * Layout constants use the 0x100x range and tab constants the 0x200x range, so a value from
     * one group never equals one from the other.
     */
    public static final int TOP_LAYOUT_SEARCH = 0x1001;  //搜索布局
    public static final int TOP_LAYOUT_SWITCH = 0x1002;  //切换列表布局
    public static final int TOP_LAYOUT_ALL = 0x1003;    //全部布局
    /**
     * Starts on the all-parts layout; callers override it with one of the TOP_LAYOUT_ values.
     */
    private int topLayoutType = FlightCityListEntity.TOP_LAYOUT_ALL; //默认全部布局
    /**
     * Text fields start as empty strings instead of null, so getters return a usable value when a
     * setter was never called.
     */
    private String title = "";
    private String searchHint = "";
    private String leftText = "";
    private String rightText = "";
    private String middleText="";
    public static final int TAB_SELECT_LEFT = 0x2001;
    public static final int TAB_SELECT_RIGHT = 0x2002;
    public static final int TAB_SELECT_NONE = 0x2003;
    public static final int TAB_SELECT_MIDDLE = 0x2004;
    /**
     * Defaults to no selected tab; expected values are the TAB_SELECT_ constants.
     */
    private int tabType = TAB_SELECT_NONE;
    /**
     * Hidden by default; the middle label is kept regardless of this flag.
     */
    private boolean showMiddleTab = false;
    
    //机票的业务类型
    private int businessType;
    
    //是否是去程，回程采用
    private boolean isDepart;


    public int getmTopLayoutType() {
        return topLayoutType;
    }

    /**
     * Stores the value without checking it against the TOP_LAYOUT_ constants and returns this for
     * chaining.
     */
    public FlightCityListEntity setmTopLayoutType(int mTopLayoutType) {
        this.topLayoutType = mTopLayoutType;
        return this;
    }

    public String getmTitle() {
        return title;
    }

    public FlightCityListEntity setmTitle(String mTitle) {
        this.title = mTitle;
        return this;
    }

    public String getmSearchHint() {
        return searchHint;
    }

    public FlightCityListEntity setmSearchHint(String mSearchHint) {
        this.searchHint = mSearchHint;
        return this;
    }

    public String getmLeftText() {
        return leftText;
    }

    public FlightCityListEntity setmLeftText(String mLeftText) {
        this.leftText = mLeftText;
        return this;
    }

    public String getmRightText() {
        return rightText;
    }

    public FlightCityListEntity setmRightText(String mRightText) {
        this.rightText = mRightText;
        return this;
    }
    public int getmTabType() {
        return tabType;
    }

    /**
     * Any int is accepted; only the TAB_SELECT_ constants carry meaning in this class.
     */
    public FlightCityListEntity setmTabType(int mTabType) {
        this.tabType = mTabType;
        return this;
    }
    /**
     * Returns void, unlike the fluent setters above, so it cannot be chained after them.
     */
    public void setmMiddleText(String mMiddleText) {
        this.middleText = mMiddleText;
    }

    public String getmMiddleText() {
        return middleText;
    }

    public void setmShowMiddleTab(boolean mShowMiddleTab) {
        this.showMiddleTab = mShowMiddleTab;
    }

    public boolean ismShowMiddleTab() {
        return showMiddleTab;
    }

    public void setmBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getmBusinessType() {
        return businessType;
    }

    public void setmIsDepart(boolean isDepart) {
        this.isDepart = isDepart;
    }

    public boolean ismIsDepart() {
        return isDepart;
    }
}
