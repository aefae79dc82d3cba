// Stand-in for the host app's ctrip.base.logical.component.commonview.citylist.util.CityListEntity: how a city list
// page is set up (business type, departure or arrival side, title, search hint, top layout, tab and its two
// texts).
package ctrip.base.logical.component.commonview.citylist.util;

import java.io.Serializable;

public class CityListEntity implements Serializable {

    private int mBusinessType;
    private boolean mIsDepart;
    private String mTitle = "";
    private String mSearchHint = "";
    private int mTopLayoutType;
    private int mTabType;
    private String mLeftText = "";
    private String mRightText = "";

    public int getmBusinessType() {
        return mBusinessType;
    }

    public CityListEntity setmBusinessType(int businessType) {
        mBusinessType = businessType;
        return this;
    }

    public boolean ismIsDepart() {
        return mIsDepart;
    }

    public CityListEntity setmIsDepart(boolean isDepart) {
        mIsDepart = isDepart;
        return this;
    }

    public String getmTitle() {
        return mTitle;
    }

    public CityListEntity setmTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getmSearchHint() {
        return mSearchHint;
    }

    public CityListEntity setmSearchHint(String searchHint) {
        mSearchHint = searchHint;
        return this;
    }

    public int getmTopLayoutType() {
        return mTopLayoutType;
    }

    public CityListEntity setmTopLayoutType(int topLayoutType) {
        mTopLayoutType = topLayoutType;
        return this;
    }

    public int getmTabType() {
        return mTabType;
    }

    public CityListEntity setmTabType(int tabType) {
        mTabType = tabType;
        return this;
    }

    public String getmLeftText() {
        return mLeftText;
    }

    public CityListEntity setmLeftText(String leftText) {
        mLeftText = leftText;
        return this;
    }

    public String getmRightText() {
        return mRightText;
    }

    public CityListEntity setmRightText(String rightText) {
        mRightText = rightText;
        return this;
    }
}
