/*
 * Carries the settings for a city-list screen: the top layout code, the title and search hint, the
 * texts for the left, right and middle tabs, which tab is selected, and flags for departure,
 * service, GPS tip, middle tab and ticket page. Setters for layout, title, hint, left and right
 * text, tab type, GPS tip and service return this, so they chain. The setters for middle text,
 * middle tab, business type, departure and ticket page return void and must be called as separate
 * statements. It implements Serializable, so it can be written out with Java serialization.
 */
package ctrip.android.flight.model.city;

import java.io.Serializable;

public class FlightCityListEntity implements Serializable {
    /**
     * Fixed so that a serialized form can still be read after compatible class changes; changing
     * it makes older serialized forms unreadable.
     */
    private static final long serialVersionUID = 5952439741595150915L;
    /**
     * Top layout codes sit in the 0x1000 range and tab codes in the 0x2000 range, so no value
     * belongs to both sets.
     */
    public static final int TOP_LAYOUT_SEARCH = 0x1001;
    public static final int TOP_LAYOUT_SWITCH = 0x1002;
    public static final int TOP_LAYOUT_ALL = 0x1003;

    /**
     * MIDDLE is numbered after NONE, so the numeric order does not follow the left, middle, right
     * screen order.
     */
    public static final int TAB_SELECT_LEFT = 0x2001;
    public static final int TAB_SELECT_RIGHT = 0x2002;
    public static final int TAB_SELECT_NONE = 0x2003;
    public static final int TAB_SELECT_MIDDLE = 0x2004;

    /**
     * Starts at TOP_LAYOUT_ALL; the setter stores any int without checking that it is one of the
     * three codes.
     */
    private int mTopLayoutType = TOP_LAYOUT_ALL;

    private String mTitle = "";
    private String mSearchHint = "";

    private String mLeftText = "";
    private String mRightText = "";

    private String mMiddleText = "";

    /**
     * mIsDepart, mHasService, mBusinessType and mIsTicketPage have no initializer, so they hold
     * the Java defaults false and 0 until set.
     */
    private boolean mIsDepart;

    private boolean mHasService;

    private int mBusinessType;

    private int mTabType = TAB_SELECT_NONE;
    private boolean mShowGpsTipText = false;
    private boolean mShowMiddleTab = false;
    private boolean mIsTicketPage;

    public int getmTopLayoutType() {
        return mTopLayoutType;
    }

    /**
     * Returns this, so calls can chain, e.g. new
     * FlightCityListEntity().setmTitle(t).setmTabType(TAB_SELECT_LEFT).
     */
    public FlightCityListEntity setmTopLayoutType(int mTopLayoutType) {
        this.mTopLayoutType = mTopLayoutType;
        return this;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * A null argument replaces the empty default, so readers then get null instead of "".
     */
    public FlightCityListEntity setmTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public String getmSearchHint() {
        return mSearchHint;
    }

    public FlightCityListEntity setmSearchHint(String mSearchHint) {
        this.mSearchHint = mSearchHint;
        return this;
    }

    public String getmLeftText() {
        return mLeftText;
    }

    public FlightCityListEntity setmLeftText(String mLeftText) {
        this.mLeftText = mLeftText;
        return this;
    }

    public String getmRightText() {
        return mRightText;
    }

    public FlightCityListEntity setmRightText(String mRightText) {
        this.mRightText = mRightText;
        return this;
    }

    public int getmTabType() {
        return mTabType;
    }

    /**
     * Stores the value as given, with no check against the TAB_SELECT codes.
     */
    public FlightCityListEntity setmTabType(int mTabType) {
        this.mTabType = mTabType;
        return this;
    }


    public boolean ismShowGpsTipText() {
        return mShowGpsTipText;
    }

    public FlightCityListEntity setmShowGpsTipText(boolean mShowGpsTipText) {
        this.mShowGpsTipText = mShowGpsTipText;
        return this;
    }

    public boolean ismHasService() {
        return mHasService;
    }

    public FlightCityListEntity setmHasService(boolean mHasService) {
        this.mHasService = mHasService;
        return this;
    }

    /**
     * Unlike the setters above, this returns void, so it cannot be part of a chain.
     */
    public void setmMiddleText(String mMiddleText) {
        this.mMiddleText = mMiddleText;
    }

    public String getmMiddleText() {
        return mMiddleText;
    }

    public void setmShowMiddleTab(boolean mShowMiddleTab) {
        this.mShowMiddleTab = mShowMiddleTab;
    }

    public boolean ismShowMiddleTab() {
        return mShowMiddleTab;
    }

    public void setmBusinessType(int mBusinessType) {
        this.mBusinessType = mBusinessType;
    }

    public int getmBusinessType() {
        return this.mBusinessType;
    }

    public void setmIsDepart(boolean mIsDepart) {
        this.mIsDepart = mIsDepart;
    }

    public boolean ismIsDepart() {
        return this.mIsDepart;
    }

    public boolean ismIsTicketPage() {
        return mIsTicketPage;
    }

    public void setmIsTicketPage(boolean mIsTicketPage) {
        this.mIsTicketPage = mIsTicketPage;
    }
}
