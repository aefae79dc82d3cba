// Stand-in for the host app's ctrip.base.logical.component.commonview.citylist.util.CityListEntity: how a city list
// page is set up (business type, departure or arrival side, title, search hint, top layout, tab).
package ctrip.base.logical.component.commonview.citylist.util;

import java.io.Serializable;

public class CityListEntity implements Serializable {

    private int mBusinessType;
    private boolean mIsDepart;
    private String mTitle = "";
    private String mSearchHint = "";
    private int mTopLayoutType;
    private int mTabType;

    public int getmBusinessType() {
        return mBusinessType;
    }

    public void setmBusinessType(int businessType) {
        mBusinessType = businessType;
    }

    public boolean ismIsDepart() {
        return mIsDepart;
    }

    public void setmIsDepart(boolean isDepart) {
        mIsDepart = isDepart;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String title) {
        mTitle = title;
    }

    public String getmSearchHint() {
        return mSearchHint;
    }

    public void setmSearchHint(String searchHint) {
        mSearchHint = searchHint;
    }

    public int getmTopLayoutType() {
        return mTopLayoutType;
    }

    public void setmTopLayoutType(int topLayoutType) {
        mTopLayoutType = topLayoutType;
    }

    public int getmTabType() {
        return mTabType;
    }

    public void setmTabType(int tabType) {
        mTabType = tabType;
    }
}
