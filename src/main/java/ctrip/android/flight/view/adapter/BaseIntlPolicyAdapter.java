/*
 * Base adapter for a list of international fare policies. It holds the policy list, product, tag
 * definitions and log parameters that the page sets, and gives subclasses shared click listeners,
 * tag-text collection and package dialogs. Book and detail clicks read the policy from the clicked
 * view's tag and pass it to the policy callback. A package dialog is shown in steps:
 * showPackageScript loads the package's script, and once a local copy exists,
 * showPackageConfirmDialog builds the view and addConfirmFragment puts it over the activity
 * content. Closing that dialog can switch the package off, redraw the list and, in action-sheet
 * mode, log stay events with how long the dialog was open.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlProductViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.fragment.FlightPackageConfirmFragment;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.widget.FlightSplicesTagTextView;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 国际政策列表适配器基类
 */
public abstract class BaseIntlPolicyAdapter extends BaseAdapter {

    /**
     * Reports a change of the selected row by position and id; setListener stores it, and nothing
     * in this class calls it.
     */
    public interface ItemPositionListener {
        public void onPositionChanged(int position, long id);
    }

    protected Activity activity;
    protected ItemPositionListener listener;
    protected ArrayList<IntlFlightPolicyInfoViewModel> policyList;
    /**
     * Package-private, unlike the other fields; it receives book and detail actions, and both
     * listeners do nothing while it is null.
     */
    ctrip.android.flight.view.Interface.IntlPolicyInfoCallback policyCallback;
    protected FlightIntlProductViewModel productModel;
    protected ArrayList<FlightIntlDetailTagListInformationModel> tagList;
    protected HashMap<String, String> logParams;
    /**
     * True until clearFirstLoad runs; nothing here sets it back to true.
     */
    protected boolean firstLoad = true;
    /**
     * -1 means no row is selected; setSelectedPosition changes it and redraws the list.
     */
    protected int selectedPosition = -1;

    /**
     * The clicked view must carry its IntlFlightPolicyInfoViewModel as its tag; the click is
     * skipped while CheckDoubleClick reports a fast double click, so one booking tap is not sent
     * twice.
     */
    protected View.OnClickListener bookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                IntlFlightPolicyInfoViewModel policy = (IntlFlightPolicyInfoViewModel) v.getTag();
                notifyPolicyAction(policy, "c_book");
            }
        }
    };

    /**
     * Uses the same view-tag rule as bookClickListener, but opens the policy details through
     * showIntlPolicyInfo, with no action key.
     */
    protected View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                IntlFlightPolicyInfoViewModel policy = (IntlFlightPolicyInfoViewModel) v.getTag();
                if (policyCallback != null) {
                    policyCallback.showIntlPolicyInfo(policy);
                }
            }
        }
    };

    /**
     * Stamps touchBeginTime and then touchEndTime under the mid-page-to-order log key, then hands
     * the policy and action key (for example c_book) to the callback; the stamps are written even
     * when no callback is set.
     */
    protected void notifyPolicyAction(IntlFlightPolicyInfoViewModel policy, String action) {
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                "touchBeginTime");

        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                "touchEndTime");

        if (policyCallback != null) {
            policyCallback.showIntlPolicyInfoWithTitle(policy, action);
        }
    }

    /**
     * Stores the map itself, so later putLogParam calls write into the caller's map.
     */
    public void setLogParams(HashMap<String, String> parmas) {
        this.logParams = parmas;
    }

    public void setTagList(ArrayList<FlightIntlDetailTagListInformationModel> tagList) {
        this.tagList = tagList;
    }

    /**
     * Keeps the caller's list without copying it and without redrawing; indexOfPolicy needs this
     * set first.
     */
    public void setPolicyList(ArrayList<IntlFlightPolicyInfoViewModel> list) {
        this.policyList = list;
    }

    public void setProductModel(FlightIntlProductViewModel productModel) {
        this.productModel = productModel;
    }

    /** The book button's text set by the page (empty: the text the policy's button style gives). */
    protected String actionText = "";

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * Joins the text of each direct FlightTagTextView and FlightSplicesTagTextView child, with a
     * comma after each, and skips other children. Example: tag children reading A and B give
     * "A,B," with a trailing comma; a null group, or one with no tag children, gives an empty
     * string.
     */
    protected String collectTagText(ViewGroup vg) {
        if (vg == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v instanceof FlightTagTextView) {
                sb.append(((FlightTagTextView) v).getText().toString()).append(",");
            } else if (v instanceof FlightSplicesTagTextView) {
                sb.append(((FlightSplicesTagTextView) v).getTextStr().toString()).append(",");
            }
        }
        return sb.toString();
    }

    public void clearFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
        }
    }

    /**
     * Adds the pair only when the key is non-null, the value is neither null nor empty, and a log
     * map has been set; otherwise the call is ignored. An existing key is overwritten.
     */
    protected void putLogParam(String key, String value) {
        if (key != null && !StringUtil.emptyOrNull(value) && logParams != null) {
            logParams.put(key, value);
        }
    }

    /**
     * Opens the online float page with the given fallback URL and script key; the title gets 说明
     * appended, so a title X shows as X说明.
     */
    protected void showPolicyPage(String title, String defaultUrl, String scriptKey) {
        FlightDynamicFloatModel floatModel = new FlightDynamicFloatModel.Builder().setDefaultUrl(defaultUrl).setPageTitle(title + "说明")
                .setScriptKey(scriptKey).setSourceType(2).build();

        FlightDynamicFloatUtil.getInstance().showOnlinePage(this.activity, floatModel);
    }

    /**
     * Builds the package confirmation view and shows it as a fragment; it does nothing unless the
     * activity is a FragmentActivity and the package is non-null. scriptUrl goes to the fragment.
     * In action-sheet mode the confirm part stays visible, and open, close and stay events are
     * logged.
     */
    protected void showPackageConfirmDialog(FlightPackageViewModel packageModel, String scriptUrl,
                                            boolean isActionSheet, FlightIntlTagAreasetInformationModel models, String content) {
        if (this.activity == null || !(this.activity instanceof FragmentActivity) || packageModel == null) {
            return;
        }

        // Taken before the view is built; the close handlers subtract it to log, in milliseconds,
        // how long the dialog stayed open.
        final long openTime = System.currentTimeMillis();
        final FragmentActivity fragActivity = (FragmentActivity) this.activity;

        final View packageItemView = View.inflate(fragActivity, R.layout.flight_intl_detail_package_info, null);
        // Outside action-sheet mode the confirm part is hidden.
        if (!isActionSheet) {
            packageItemView.findViewById(R.id.flight_intl_package_confirm).setVisibility(View.GONE);
        }

        View tagSectionView = packageItemView.findViewById(R.id.flight_intl_package_tag_section);
        // The tag section shows when there are tag settings or text. Inside it, the tag row and
        // the text view are each hidden when their own source is empty.
        if (models == null && StringUtil.emptyOrNull(content)) {
            tagSectionView.setVisibility(View.GONE);
        } else {
            tagSectionView.setVisibility(View.VISIBLE);

            LinearLayout tagLayout = (LinearLayout) tagSectionView.findViewById(R.id.flight_intl_tag_area);
            if (models == null || StringUtil.emptyOrNull(models.areaContent)) {
                tagLayout.setVisibility(View.GONE);
            } else {
                // areaContent holds tag ids separated by |, which is escaped because split takes a
                // regex; "3|7" gives ["3","7"], which are passed to fillTag together with tagList.
                String[] tagIds = models.areaContent.split("\\|");
                FlightIntlUtil.fillTag(tagLayout, tagIds, tagList, true, "", null);
            }
            TextView contentView = (TextView) tagSectionView.findViewById(R.id.flight_intl_package_content);
            if (!StringUtil.emptyOrNull(content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(content);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }

        // Removes the dialog by the same tag that addConfirmFragment uses. In action-sheet mode it
        // logs c_stay_need, then c_stay_close with the elapsed time. In every mode the package is
        // switched off (packageSwitch 0) and the list is redrawn to show it.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                CtripFragmentExchangeController.removeFragment(fragActivity.getSupportFragmentManager(), "TAG_PACKAGE_CONFIRM_DIALOG");
                if (isActionSheet) {
                    logPackageEvent("c_stay_need", packageModel, -1);

                    long duration = (System.currentTimeMillis() - openTime);
                    logPackageEvent("c_stay_close", packageModel, duration);
                }
                packageModel.packageSwitch = 0;
                notifyDataSetChanged();
            }
        };
        packageItemView.findViewById(R.id.flight_intl_package_close).setOnClickListener(closeListener);


        // Shared by the root view and the cancel button, and both remove the dialog. Only in
        // action-sheet mode is more done: cancel logs c_stay_noneed and keeps packageSwitch, while
        // a root tap sets packageSwitch to 0 and redraws; both then log c_stay_close with the
        // elapsed time.
        View.OnClickListener eventListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                CtripFragmentExchangeController.removeFragment(fragActivity.getSupportFragmentManager(), "TAG_PACKAGE_CONFIRM_DIALOG");
                if (isActionSheet) {
                    if (v.getId() == R.id.flight_intl_package_cancel) {
                        // 不需要
                        logPackageEvent("c_stay_noneed", packageModel, -1);
                    } else {
                        packageModel.packageSwitch = 0;
                        notifyDataSetChanged();
                    }
                    long duration = (System.currentTimeMillis() - openTime);
                    logPackageEvent("c_stay_close", packageModel, duration);
                }
            }
        };
        packageItemView.setOnClickListener(eventListener);
        packageItemView.findViewById(R.id.flight_intl_package_cancel).setOnClickListener(eventListener);

        // Match-parent in both directions, so the root view, whose click dismisses the dialog,
        // fills the space it is given.
        packageItemView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addConfirmFragment(packageItemView, scriptUrl, "TAG_PACKAGE_CONFIRM_DIALOG");

        // Logged after the fragment is committed; duration -1 leaves out the ts field.
        if (isActionSheet) {
            logPackageEvent("c_stay_open", packageModel, -1);
        }
    }

    /**
     * Adds the fragment over android.R.id.content and records it on the back stack under the same
     * tag, so Back pops it. commitAllowingStateLoss lets the commit go through after the activity
     * state is saved, at the cost of the change being lost if that state is restored. Does nothing
     * without a FragmentActivity.
     */
    protected final void addConfirmFragment(View confirmView, String url, String tag) {
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FlightPackageConfirmFragment fragment = FlightPackageConfirmFragment.newInstance(confirmView, url);
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(android.R.id.content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the package dialog with no tag settings and no extra text.
     */
    protected void showPackageDialog(FlightPackageViewModel item, final boolean isActionSheet) {
        showPackageScript(item, isActionSheet, null, null);
    }

    protected void showPackageScript(final FlightPackageViewModel packageModel, final boolean isActionSheet,
                                     final FlightIntlTagAreasetInformationModel models, final String content) {
        if (this.activity == null || packageModel == null) {
            return;
        }

        final FlightDynamicFloatModel model = new FlightDynamicFloatModel.Builder().setScriptKey(packageModel.packageClauseKey)
                .setSourceType(2).build();

        FlightDynamicFloatUtil.ScriptLoadCallBack loadCallBack = new FlightDynamicFloatUtil.ScriptLoadCallBack() {
            @Override
            public void onScriptLoaded(ArrayList<String> scriptPath) {
                // Looks up the file with the same model used for loading, so the file found
                // matches the script requested; the scriptPath list is not used.
                File file = FlightDynamicFloatUtil.getInstance().getLocalScriptByModel(model);
                if (file.exists()) {
                    String scriptUrl = "file://" + file.getAbsolutePath();
                    showPackageConfirmDialog(packageModel, scriptUrl, isActionSheet, models, content);
                }
            }

            @Override
            public void onScriptLoadFail(ArrayList<String> list) {

            }
        };
        FlightDynamicFloatUtil.getInstance().startScriptLoading(this.activity, loadCallBack, model, false);
    }

    /**
     * Sends the package name, display price and id nested under Content. Duration is added as ts
     * only when it is zero or more, so -1 marks events without a time; a dialog closed 3500 ms
     * after opening logs ts 3500. The model and its adultPrice.price must be non-null.
     */
    protected void logPackageEvent(String eventId, FlightPackageViewModel model, long duration) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("Xproduct", model.packageName);
        tags.put("Price", model.adultPrice.price.getPriceValueForDisplay());
        tags.put("Packageid", model.packageID);

        if (duration >= 0) {
            tags.put("ts", duration);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("Content", tags);

        CtripActionLogUtil.logCode(eventId, map);
    }

    /**
     * Compares with equals and returns -1 when the model is absent; setPolicyList must have been
     * called first.
     */
    public int indexOfPolicy(IntlFlightPolicyInfoViewModel selectedModel) {
        return policyList.indexOf(selectedModel);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(ItemPositionListener listener) {
        this.listener = listener;
    }

    public void setPolicyCallback(ctrip.android.flight.view.Interface.IntlPolicyInfoCallback policyCallback) {
        this.policyCallback = policyCallback;
    }
}
