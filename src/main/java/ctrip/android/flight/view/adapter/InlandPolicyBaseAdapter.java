/*
 * Base for inland fare policy list adapters. It owns the policy list, whose size is the row count,
 * plus the page's click listener and callbacks, tag style data, and selection, highlight and
 * padding settings. touchListener stamps touch times for the mid-page-to-order log,
 * showPackageDetail opens a package description in one of three ways, and playEntryAnimation
 * staggers row entry while animateItems is on. Methods that replace the list also redraw it; the
 * other setters only store values, so the caller must redraw when needed.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInland3XSelectInfoStyleModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class InlandPolicyBaseAdapter extends BaseAdapter {
    protected ArrayList<FlightPolicyInfoViewModel> policyList = new ArrayList<>();
    protected ctrip.android.flight.view.Interface.PolicyInfoCallback itemCallback;
    protected Activity activity;
    protected View.OnClickListener clickListener;
    protected List<FlightInlandMiddleTagStyleInformationModel> styleList = new ArrayList<>();
    protected int selectedPosition = -1;
    /**
     * Starts false, and in this class only stopAnimating changes it, always to false; it must be
     * set true elsewhere for playEntryAnimation to do anything.
     */
    protected boolean animateItems = false;
    protected boolean optionFlag = false;
    /**
     * -1 means no highlighted row; here the value is only stored.
     */
    protected int highlightIndex = -1;
    /**
     * All four paddings stay -1 until setPadding is called; the getters return them unchanged.
     */
    private int paddingLeft = -1;
    private int paddingTop = -1;
    private int paddingRight = -1;
    private int paddingBottom = -1;
    protected FlightInland3XSelectInfoStyleModel styleModel = new FlightInland3XSelectInfoStyleModel();

    /**
     * Stamps touchBeginTime and touchEndTime on ACTION_DOWN only, then returns false so the touch
     * is not consumed and the view still gets its click.
     */
    protected View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int actionMaskType = event.getActionMasked();
            switch (actionMaskType) {
                case MotionEvent.ACTION_DOWN:
                    FlightLogTracker.getInstance().addTimestampRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY,
                            "touchBeginTime");

                    FlightLogTracker.getInstance().addTimestampRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY,
                            "touchEndTime");
                    break;
            }
            return false;
        }
    };

    public InlandPolicyBaseAdapter(Activity activity, View.OnClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public void setOptionFlag(boolean flag) {
        this.optionFlag = flag;
    }


    /**
     * Returns the largest long; subclasses may override it.
     */
    public long getDefaultLimit() {
        return Long.MAX_VALUE;
    }

    @Override
    public int getCount() {
        return this.policyList.size();
    }

    /**
     * Always returns null, and getItemId always returns 0, so rows must be read from policyList by
     * position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setStyleList(List<FlightInlandMiddleTagStyleInformationModel> styleList) {
        this.styleList = styleList;
    }

    public void setHighlightIndex(int highlightIndex) {
        this.highlightIndex = highlightIndex;
    }

    public void setItemCallback(ctrip.android.flight.view.Interface.PolicyInfoCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Unlike setPolicyList, this does not redraw; call notifyDataSetChanged afterwards.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Empties the list shown; a list handed to setPolicyList stays whole for its owner.
     */
    public void clearPolicies() {
        policyList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference and redraws at once.
     */
    public void setPolicyList(ArrayList<FlightPolicyInfoViewModel> policyList) {
        this.policyList = policyList;
        this.notifyDataSetChanged();
    }

    public void stopAnimating() {
        if (animateItems) {
            animateItems = false;
        }
    }

    /**
     * When isUseNativeDesc is false, opens the online float page from the description URL and
     * clause key. Otherwise a non-empty URL opens in the H5 container; with no URL, the package's
     * image list and title go to a FlightImageViewListFragment, which is added only when the
     * activity is a CtripBaseActivity with a fragment manager. In the first two cases the title is
     * the package name plus 说明.
     */
    protected void showPackageDetail(FlightPackageViewModel packageModel) {
        if (packageModel == null) {
            return;
        }
        if (!packageModel.isUseNativeDesc) {
            FlightDynamicFloatModel floatModel = new FlightDynamicFloatModel.Builder().setDefaultUrl(packageModel.packageDescriptionURL).setPageTitle(packageModel.packageName + "说明")
                    .setScriptKey(packageModel.packageClauseKey).setSourceType(1).build();

            FlightDynamicFloatUtil.getInstance().showOnlinePage(this.activity, floatModel);
        } else {
            if (!StringUtil.emptyOrNull(packageModel.packageDescriptionURL)) {
                CtripH5Manager.goToH5Container(activity, packageModel.packageDescriptionURL, packageModel.packageName + "说明");
            } else {
                // imageViewList
                Bundle bundle = new Bundle();
                FlightImageViewListFragment fragment = new FlightImageViewListFragment();
                bundle.putSerializable("imageList", packageModel.XpackageList);
                bundle.putString("titleContent", packageModel.XpackageTitle);
                fragment.setArguments(bundle);
                if (activity != null && activity instanceof CtripBaseActivity && ((CtripBaseActivity) activity).getSupportFragmentManager() != null) {
                    CtripFragmentExchangeController.addFragment(((CtripBaseActivity) activity).getSupportFragmentManager(), fragment, fragment.getTagName());
                }
            }
        }
    }

    /**
     * Staggers rows by 100 ms per position, so row 3 starts 300 ms late; clearAnimation first
     * stops any animation still running on a reused view.
     */
    protected void playEntryAnimation(View view, int position) {
        if (animateItems) {
            view.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.flight_anim_slide);
            animation.setStartOffset(position * 100);
            view.startAnimation(animation);
        }
    }

    /**
     * Returns whether name is non-empty, but only if the model has at least one area of type 5;
     * without one, the name is ignored and the result is false.
     */
    protected boolean hasTagAreaWithText(String name, FlightPolicyInfoViewModel model) {
        for (FlightInlandMiddleTagAreasetInformationModel areaSetting : model.areaSettingList) {
            if (areaSetting.areaType == 5) {
                return !StringUtil.emptyOrNull(name);
            }
        }
        return false;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setStyleModel(FlightInland3XSelectInfoStyleModel styleModel) {
        this.styleModel = styleModel;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
