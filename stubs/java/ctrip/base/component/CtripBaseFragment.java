// Stand-in for the host app's base Fragment (ctrip.base.component.CtripBaseFragment): a support Fragment that takes
// its page data (mViewData) from the "CtripBaseExchangeModel" argument, the request's extras (mExtraData) from the
// "CtripBussinessExchangeModel" argument (else, in the page bundle handed on, the extras beside its data), and keeps a page code and tag name. A page lets the user pick a contact, and a
// passenger page asks the page that opened it for the callback filed under its tag.
package ctrip.base.component;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;

public class CtripBaseFragment extends Fragment {

    public String PageCode = "";
    /** The page's description the host logs beside its page code. */
    public String PageDescription = "";
    protected String tagName = "";
    protected CacheBean mViewData;
    protected Bundle mExtraData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = savedInstanceState != null && savedInstanceState.containsKey("CtripBaseExchangeModel") ? savedInstanceState : getArguments();
        if (mViewData == null && args != null) {
            Parcelable model = args.getParcelable("CtripBaseExchangeModel");
            if (model instanceof CtripPageExchangeModel) {
                mViewData = ((CtripPageExchangeModel) model).getViewData();
            }
        }
        if (mExtraData == null && args != null) {
            Parcelable exchange = args.getParcelable("CtripBussinessExchangeModel");
            if (exchange instanceof CtripBussinessExchangeModel.BussinessSendModelBuilder) {
                mExtraData = ((CtripBussinessExchangeModel.BussinessSendModelBuilder) exchange).getExtraData();
            } else if (args.containsKey("CtripBaseExchangeModel")) {
                // the page's own bundle handed on: the jump put the request's extras in it
                mExtraData = args;
            }
        }
        String code = generatePageCode();
        if (code != null) {
            PageCode = code;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewData != null) {
            CtripPageExchangeModel model = new CtripPageExchangeModel();
            model.setViewData(mViewData);
            outState.putParcelable("CtripBaseExchangeModel", model);
        }
    }

    protected String generatePageCode() {
        return PageCode;
    }

    public String getPageCode() {
        return PageCode;
    }

    public void setPageCode(String pageCode) {
        PageCode = pageCode;
    }

    public String getTagName() {
        if (tagName == null || tagName.length() == 0) {
            return getTag() != null ? getTag() : getClass().getName();
        }
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public CacheBean getViewData() {
        return mViewData;
    }

    public void setViewData(CacheBean viewData) {
        mViewData = viewData;
    }

    /** Back key: the activity asks the page first; true when the page took it. */
    public boolean onKeyBack() {
        return false;
    }

    /** Asked before the page is left; true keeps the page. */
    public boolean onSaveUserRecord() {
        return false;
    }

    public void handleMessage(Message msg) {
    }

    /** The host's go-home (with its target tab) through the page's activity. */
    public void goHome(int index) {
        if (getActivity() instanceof ctrip.android.basebusiness.activity.CtripBaseActivity) {
            ((ctrip.android.basebusiness.activity.CtripBaseActivity) getActivity()).goHome(index);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Closes the activity that holds this page. */
    public void closeCurrentActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The passenger callback for the page with this tag; a page that takes passenger events overrides it. */
    public ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        return null;
    }

    /** Lets the user pick a contact; the listener is told the contact's name and phone. */
    public void getContactPhone(ctrip.base.logical.component.controler.CtripGetContactPhoneListener listener) {
        CtripActivityResultManager.getInstance().getContactPhone(getActivity(), listener);
    }

    /** Takes this page off its fragment manager (pops its back-stack entry when it has one). */
    public void dismissSelf() {
        if (getFragmentManager() != null && getTag() != null) {
            ctrip.android.basebusiness.fragment.CtripFragmentExchangeController.removeFragment(getFragmentManager(), getTag());
        } else if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
