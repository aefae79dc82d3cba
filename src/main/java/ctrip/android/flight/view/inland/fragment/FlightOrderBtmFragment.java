/*
 * Drives the lower part of the domestic flight order page: the cash-back coupon switch, the
 * additional-coupon row, a collapsible notice, clickable travel-clause text and a promise image
 * with its enlarged detail dialog. The host order fragment first hands in itself and the shared
 * cache bean through setParentFrgmt. It then calls refresh, which picks the coupon layout by an
 * A/B flag, shows the coupon list or fetches it, and rebuilds the notice and clause text. Coupon
 * choices come back either from a native coupon fragment through useCouponCallback or from an RN
 * page through the registered useCoupon method. Both paths rewrite the coupon lists in the cache
 * bean and end in refreshAdditionalCouponView, which tells the parent that the order amount
 * changed. Custom dialogs are shown by tag, and the dialog manager calls back getCustomerView to
 * get the mask or promise view for that tag.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.ui.text.EllipsizingTextView;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.common.widget.FlightInfoBar;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandClauseViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightProductClauseModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom section of the order page; it handles its own row clicks through onClick and supplies
 * custom dialog bodies through getCustomerView.
 */
public class FlightOrderBtmFragment extends FlightBaseServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack {

    /**
     * Host order fragment, set by setParentFrgmt; it supplies the ticket price, the X-product
     * proxy, the ref-and-return dialog content and the order-amount recalculation, and most
     * handlers return early while it is null.
     */
    private FlightOrderFragment parentFragment;
    private View rootView;
    /**
     * Container of the cash-back switch; isUsedCoupon only reads the switch while this container
     * is visible.
     */
    private RelativeLayout couponSwitchLayout;
    private CtripFlightSimpleSwitch couponSwitch;
    /**
     * Row that opens the coupon page on click; its visibility follows
     * cacheBean.supportAdditionalCoupon.
     */
    private View couponRow;
    private View couponSwitchRow;
    /**
     * Only one of the legacy row and the RN row is visible at a time, chosen in initCouponViews by
     * the same A/B flag that picks the refresh method and the coupon page.
     */
    private View legacyCouponRow;
    private View rnCouponRow;
    /**
     * Points at the legacy or the RN hint layout depending on the A/B flag, so it is null until
     * initCouponViews has run.
     */
    private View couponHintView;
    /**
     * Assigned only in the RN branch of initCouponViews, so it stays null while the legacy layout
     * is in use; onClick checks for that.
     */
    private TextView couponSubContentView;

    private View noticeContainer;
    private EllipsizingTextView noticeTextView;
    private CtripTextView expandToggleView;
    /**
     * Becomes true once the notice has been laid out with more than three lines, and is never
     * reset; after that, later layout listeners no longer hide the expand toggle.
     */
    private boolean noticeExpandable = false;
    /**
     * Main text of the coupon row; like the hint views it is rebound by initCouponViews to the
     * legacy or the RN layout.
     */
    protected TextView additionalCouponContentView;

    /**
     * Body of the enlarged promise dialog; showCustomerView stores it here so that getCustomerView
     * can return it for the "tag_customer_view_3" tag.
     */
    private View promiseView;

    /**
     * Empty default bean; setParentFrgmt replaces it with the host's shared bean, which is the one
     * the coupon and clause code reads and writes.
     */
    private FlightDetailBaseCacheBean cacheBean = new FlightDetailBaseCacheBean();

    private boolean hasTravelPackage = false;//是否购买了附加套餐类产品

    /**
     * Binds the coupon view fields to the RN or the legacy layout. It must run before
     * refreshAdditionalCouponView, because the refresh methods write through these fields and
     * return early while the content view is null.
     */
    private void initCouponViews() {
        if (FlightABTestUtilLocal.isUseCouponRN()) {
            legacyCouponRow.setVisibility(View.GONE);
            rnCouponRow.setVisibility(View.VISIBLE);
            additionalCouponContentView = rootView.findViewById(R.id.flight_order_coupon_rn_content);
            couponHintView = rootView.findViewById(R.id.flight_order_coupon_rn_hint_layout);
            couponSubContentView = rootView.findViewById(R.id.flight_order_coupon_rn_hint_content);
        } else {
            legacyCouponRow.setVisibility(View.VISIBLE);
            rnCouponRow.setVisibility(View.GONE);
            additionalCouponContentView = rootView.findViewById(R.id.flight_order_coupon_content);
            couponHintView = rootView.findViewById(R.id.flight_order_coupon_hint_layout);
        }
    }

    /**
     * Inflates the layout, wires the switch and tip listeners, and keeps the notice hidden until
     * refreshNoticeView decides. It loads the promise image from cacheBean, so setParentFrgmt has
     * to be called before the view is created for the real image URL to be used.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_btm, null);
        couponSwitchLayout = (RelativeLayout) rootView
                .findViewById(R.id.order_using_coupon);

        couponSwitch = (CtripFlightSimpleSwitch) couponSwitchLayout
                .findViewById(R.id.order_coupon_switch);
        // The switch listener only logs and re-activates the parent; the checked state itself is
        // read later through isUsedCoupon.
        couponSwitch.setOnCheckedChangeListener(couponSwitchListener);

        // The tip label and its dot open the same ref-and-return dialog.
        couponSwitchLayout.findViewById(R.id.order_coupon_tip).setOnClickListener(voucherNoticeListener);
        couponSwitchLayout.findViewById(R.id.order_coupon_tip_dot).setOnClickListener(voucherNoticeListener);

        couponRow = rootView.findViewById(R.id.flight_order_additional_coupon);
        couponSwitchRow = rootView.findViewById(R.id.flight_order_coupon_switch_row);
        legacyCouponRow = rootView.findViewById(R.id.flight_order_coupon_row);
        rnCouponRow = rootView.findViewById(R.id.flight_order_coupon_rn_row);

        // The promise image gets its click listener in loadPromiseImage; both clicks end up in
        // onClick.
        couponRow.setOnClickListener(this);
        noticeContainer = rootView.findViewById(R.id.flight_order_notice_container);
        // Hidden until refreshNoticeView finds a title or a description to show.
        noticeContainer.setVisibility(View.GONE);
        noticeTextView = (EllipsizingTextView) noticeContainer.findViewById(R.id.order_notice_container_truncated_tv);
        expandToggleView = (CtripTextView) noticeContainer.findViewById(R.id.order_notice_container_expand);

        loadPromiseImage();
        return rootView;
    }


    /**
     * Rebuilds the whole bottom section from cacheBean and is the entry point the parent uses
     * after the data changes. The switch is reset to off on every call.
     */
    public void refresh() {
        if (cacheBean == null) return;

        if (couponSwitchLayout != null) {
            couponSwitch.setChecked(false);
        }

        // Must come before the coupon refresh below, since it chooses which views the refresh
        // writes into.
        initCouponViews();

        // A coupon list already in the bean is shown directly; an empty or null list triggers a
        // server search, whose callback does the refresh when it completes.
        if (cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.additionalCouponList != null && !cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.additionalCouponList.isEmpty()) {
            refreshAdditionalCouponView();
        } else {
            sendAdditionalCouponListSearch();
        }

        // The notice is rebuilt on every refresh, and each call adds a new layout listener for the
        // expand toggle.
        refreshNoticeView();

        FlightPolicyInfoViewModel goModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        FlightPolicyInfoViewModel retModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;

        // hasTravelPackage has to be set before setTravelNote, because buildTravelNote reads it to
        // pick the last separator and to append the promotion clause. For a one-way trip only the
        // outbound policy counts; for a round trip either leg makes it true. For any other trip
        // type the previous value is kept.
        if(cacheBean.tripType == TripTypeEnum.OW) {
            hasTravelPackage = goModel.tagInfoModel.isTravelPackage || goModel.tagInfoModel.isSelectPackage();
        } else if(cacheBean.tripType == TripTypeEnum.RT) {
            hasTravelPackage = goModel.tagInfoModel.isTravelPackage || goModel.tagInfoModel.isSelectPackage()
                    || retModel.tagInfoModel.isTravelPackage || retModel.tagInfoModel.isSelectPackage();
        }

        setTravelNote();
    }

    /**
     * Called back by the dialog manager with the tag passed to showCustomerDialog or
     * showCustomerView. It returns the view to show for that tag, or null when there is nothing to
     * show.
     */
    @Override
    public View getCustomerView(String tag) {
        View view = null;

        // Builds a full-screen mask around the parent's ref-and-return content, with 2 dp right
        // padding and 100 px bottom padding, and removes itself when scrolled or tapped.
        if ("tag_ref_and_return".equals(tag) && parentFragment != null) {
            FlightMaskFragment maskFragmnet = new FlightMaskFragment(getActivity());
            maskFragmnet.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            maskFragmnet.setGravity(Gravity.CENTER);
            int paddingRight = DeviceInfoUtil.getPixelFromDip(
                    getResources().getDisplayMetrics(), 2);
            maskFragmnet.setLayoutPadding(0, 0, paddingRight, 100);

            // With no ref-and-return content the method returns null, so no mask is built.
            if (parentFragment.createRefAndReturnDialog() == null)
                return view;

            maskFragmnet.addPromptValue(parentFragment.createRefAndReturnDialog(), true);
            maskFragmnet.setScrollClickToRemove(getFragmentManager(), tag);

            return maskFragmnet;
        }

        // Returns the promise detail view that showCustomerView stored just before it opened the
        // dialog.
        if ("tag_customer_view_3".equalsIgnoreCase(tag)) {
            return promiseView;
        }

        return view;
    }

    /**
     * Shows or hides the cash-back switch and fills in its balance text from the rebate amount for
     * the given dialog type. It writes the rebate into usedCouponBalance, which the order total
     * can then use.
     */
    protected void setFanxianPromp(int dialogSimpleName) {
        FlightOrderViewModel viewModel = cacheBean.flightOrderViewModel;

        if (viewModel == null)
            return;

        long rebatePrice;

        PriceType rebateAmount;
        // One-way orders use only the outbound policy; every other trip type passes both the
        // outbound and the return policies.
        if (cacheBean.tripType == TripTypeEnum.OW)
            rebateAmount = FlightSenderUtil.getRebateAmount(dialogSimpleName,
                    cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        else
            rebateAmount = FlightSenderUtil.getRebateAmount(dialogSimpleName,
                    cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);

        // A missing rebate amount counts as zero, so the switch can still appear, with a zero
        // balance.
        if (rebateAmount != null) {
            rebatePrice = rebateAmount.priceValue;
        } else {
            rebatePrice = (long) 0;
        }

        // Creates an empty coupon model when the server sent none; couponBalance is only checked
        // and filled on this creation path.
        if (viewModel.flightCouponInfoModel == null) {
            viewModel.flightCouponInfoModel = new FlightCouponInfoModel();
            if (viewModel.flightCouponInfoModel.couponBalance == null)
                viewModel.flightCouponInfoModel.couponBalance = new PriceType();
        }

        boolean isUsable = viewModel.flightCouponInfoModel.isCanUseCoupon;
        // The switch is shown only to logged-in members whose coupon model allows coupon use;
        // non-member logins and unusable coupons hide both the layout and its row.
        if (!CtripLoginManager.isNonMemberLogin() && isUsable) {

            // The full rebate is stored as the used balance while the switch is shown, whatever
            // the switch's checked state.
            viewModel.flightCouponInfoModel.usedCouponBalance.priceValue = rebatePrice;
            couponSwitchLayout.setVisibility(View.VISIBLE);
            if (couponSwitchRow != null) {
                couponSwitchRow.setVisibility(View.VISIBLE);
            }
            String amountStr = StringUtil.toDecimalString(rebatePrice);

            // The rebate is formatted with StringUtil.toDecimalString and placed into the format
            // string resource for the balance label.
            String totalRefBalance = String.format(
                    CtripBaseApplication.getInstance().getString(
                            R.string.text_flight_passinfo_fanbi),
                    amountStr);
            SpannableStringBuilder tipBuilder;
            tipBuilder = new SpannableStringBuilder(totalRefBalance);
            TextView tipView = couponSwitchLayout
                    .findViewById(R.id.order_coupon_balance);
            tipView.setText(tipBuilder);

        } else {
            // Hiding the layout also makes isUsedCoupon return false, even if the switch was left
            // checked.
            couponSwitchLayout.setVisibility(View.GONE);
            if (couponSwitchRow != null) {
                couponSwitchRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs the open or close event and re-activates the parent fragment on each toggle of the
     * cash-back switch.
     */
    private CompoundButton.OnCheckedChangeListener couponSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                CtripActionLogUtil.logCode("c_fanxian_open");
            } else {
                CtripActionLogUtil.logCode("c_fanxian_close");
            }
            if (parentFragment != null) {
                parentFragment.setActivate();
            }
        }
    };

    /**
     * Opens the ref-and-return dialog; the dialog manager then calls getCustomerView with the same
     * tag to build the mask.
     */
    private View.OnClickListener voucherNoticeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_voucher_notice");
            if (parentFragment != null) {
                parentFragment.setActivate();
            }
            // Passing true lets the dialog be closed by back and by the second builder flag.
            showCustomerDialog("tag_ref_and_return", true);
        }
    };

    /**
     * Requests the list of additional coupons for the current product and policy, but only when
     * the order supports additional coupons; otherwise nothing is sent and the coupon row keeps
     * its state.
     */
    protected void sendAdditionalCouponListSearch() {

        if (cacheBean.supportAdditionalCoupon) {
            SenderResultModel resultModel;
            resultModel = FlightCommonSender.getIns().sendGetAdditionalCouponList(cacheBean.flightOrderViewModel.flightOrderCouponInfoModel, cacheBean.tripType, cacheBean.flightOrderViewModel.productID, cacheBean.flightOrderViewModel.policyID, 1, cacheBean.gUID, 1);

            // The token of the new request is passed to cancelOtherSession under the coupon-search
            // session key before the request is sent.
            cancelOtherSession("SESSION_SEARCH_ADDITIONAL_COUPON", resultModel.getToken());

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    resultModel);
            builder.addServerInterface(couponListCallback);
            CtripServerManager.getTargetNow(builder.create(), this,
                    (CtripBaseActivity) getActivity());
        }
    }

    /**
     * Handles the coupon-list response. On success it waits for the X-product proxy to finish its
     * setup before touching coupons, because filtering and binding depend on the selected
     * packages.
     */
    private CtripServerInterfaceNormal couponListCallback = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String tag, ResponseModel model,
                                     boolean isNetworkSuccess) {

            // Responses with other tags, a null parent or a missing proxy are ignored on success,
            // so the coupon row keeps its previous text.
            if (tag.contains("sendGetAdditionalCouponList") && parentFragment != null && parentFragment.mXProxy != null) {
                // The runnable runs once the proxy reports that X-product setup is done.
                parentFragment.mXProxy.promiseOnXProductInitFinish(new Runnable() {
                    @Override
                    public void run() {
                        // Coupons that do not fit the available package types are filtered out
                        // first; the remaining ones are then picked and bound to the order, and
                        // only after that is the row redrawn.
                        FlightCouponUtil.filterInValidCoupon(parentFragment.mXProxy.getPackageTypeList(), cacheBean.flightOrderViewModel.flightOrderCouponInfoModel);

                        FlightCouponUtil.pickInlandOrderPackageAndBindCoupon(cacheBean.flightOrderViewModel, parentFragment.mXProxy, parentFragment, FlightOrderBtmFragment.this, getActivity(), useCouponCallback);
                        refreshAdditionalCouponView();
                    }
                });
            }

        }

        @Override
        public void bussinessFail(String tag, ResponseModel model,
                                  boolean isNetworkSuccess) {

            // A failed coupon-list request still redraws the row from whatever the bean holds, and
            // shows no error dialog.
            if (tag.contains("sendGetAdditionalCouponList")) {
                refreshAdditionalCouponView();
            } else {
                if (model != null) {
                    // Error code 90001 gets the non-cancellable no-network dialog; any other error
                    // shows the server's error text in a single-button dialog.
                    if (model.getErrorCode() == 90001) {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                CtripDialogType.EXCUTE, "error dialog no network");
                        builder.setBackable(false).setSpaceable(false);
                        if (getFragmentManager() != null) {
                            CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(),
                                    FlightOrderBtmFragment.this, null);
                        }
                    } else {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                CtripDialogType.SINGLE, "error dialog");
                        builder.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
                        if (getFragmentManager() != null) {
                            CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightOrderBtmFragment.this, null);
                        }
                    }
                }
            }
        }
    };

    /**
     * Redraws the coupon row with the layout that matches the A/B flag used by initCouponViews.
     */
    protected void refreshAdditionalCouponView() {
        if (FlightABTestUtilLocal.isUseCouponRN()) {
            refreshCouponViewForVersionB();
        } else {
            refreshCouponView();
        }
    }

    /**
     * Legacy coupon row. Only the first selected coupon is described. Without a used selection,
     * the text gives the count of available coupons, and an empty list gives empty text.
     */
    protected void refreshCouponView() {
        if (additionalCouponContentView == null) return;
        if (couponRow == null) return;

        if (cacheBean.supportAdditionalCoupon) {
            couponRow.setVisibility(View.VISIBLE);
            // The switch row follows the visibility of the switch layout that setFanxianPromp
            // decided.
            if (couponSwitchLayout != null && couponSwitchLayout.getVisibility() == View.VISIBLE) {
                couponSwitchRow.setVisibility(View.VISIBLE);
            } else {
                couponSwitchRow.setVisibility(View.GONE);
            }
            couponHintView.setVisibility(View.GONE);
            FlightOrderCouponInfoModel couponInfoModel = cacheBean.flightOrderViewModel.flightOrderCouponInfoModel;
            FlightAdditionalCouponViewModel couponViewModel = null;
            String content = "";
            // Only index 0 of the selected list is read, so with several selections the row
            // describes just the first one.
            if (couponInfoModel.selectedCouponList != null && couponInfoModel.selectedCouponList.size() > 0) {
                couponViewModel = couponInfoModel.selectedCouponList.get(0);
            }

            if (couponViewModel != null && !StringUtil.emptyOrNull(couponViewModel.couponCode) && couponViewModel.isUse) {
                // For deduction strategy type 3 the text is built from the strategy amounts; with
                // startAmount 500 and deductionAmount 50 it reads "票价满¥500减50". The hint appears
                // when the ticket does not meet that threshold.
                if (couponViewModel.deductionStrategyType == 3) {
                    content = "票价满" + "¥" + couponViewModel.strategyModel.startAmount
                            + "减" + couponViewModel.strategyModel.deductionAmount;
                    if (!couponViewModel.isSatisfy) {
                        couponHintView.setVisibility(View.VISIBLE);
                    }
                } else {
                    content = couponViewModel.displayName;
                }
            } else {
                // With, for example, 3 coupons in the list and none used, the text becomes
                // "3张未使用".
                if (couponInfoModel.additionalCouponList != null && couponInfoModel.additionalCouponList.size() > 0)
                    content = couponInfoModel.additionalCouponList.size() + "张未使用";
            }
            additionalCouponContentView.setText(content);
            // The parent is told to recalculate the order amount after each redraw while coupons
            // are supported.
            if (parentFragment != null) {
                parentFragment.onOrderAmountChange();
            }
        } else {
            couponRow.setVisibility(View.GONE);
        }
    }

    /**
     * RN-layout coupon row. It sums the reduction of every selected coupon and joins their
     * non-empty limit texts one per line into the hint. When nothing is selected, it says whether
     * any coupons are available.
     */
    public void refreshCouponViewForVersionB() {
        if(couponRow == null) {
            return;
        }
        if(additionalCouponContentView == null) {
            return;
        }
        if (cacheBean.supportAdditionalCoupon) {
            couponRow.setVisibility(View.VISIBLE);
            if (couponSwitchLayout != null && couponSwitchLayout.getVisibility() == View.VISIBLE) {
                couponSwitchRow.setVisibility(View.VISIBLE);
            } else {
                couponSwitchRow.setVisibility(View.GONE);
            }
            FlightOrderCouponInfoModel couponInfoModel = cacheBean.flightOrderViewModel.flightOrderCouponInfoModel;
            long reduceAmount = 0;
            // Reductions come from FlightCouponUtil with the parent's X-product proxy, so this
            // path reads parentFragment without checking it for null.
            if (couponInfoModel.selectedCouponList != null && couponInfoModel.selectedCouponList.size() > 0) {
                StringBuffer strategy = new StringBuffer();
                String append;
                for(FlightAdditionalCouponViewModel couponViewModel : couponInfoModel.selectedCouponList){
                    reduceAmount += FlightCouponUtil.calculateReduceAmount(parentFragment.mXProxy, couponViewModel);
                    append = couponViewModel.getLimitInfo();
                    if(StringUtil.emptyOrNull(append)) {
                        continue;
                    }
                    // A newline goes only between entries, so the hint has no leading or trailing
                    // blank line; coupons with empty limit text add nothing.
                    if(strategy.length() != 0) {
                        strategy.append("\n");
                    }
                    strategy.append(append);
                }

                // The amount is formatted by StringUtil.toDecimalString after the three-character
                // prefix "已优惠".
                String content = "已优惠¥" + StringUtil.toDecimalString(reduceAmount);
                SpannableString string = new SpannableString(content);
                TextAppearanceSpan span = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_res_taxi_12_ff7700);
                // The span starts at index 3, right after that three-character prefix, so only the
                // "¥" and the amount take the highlighted style.
                string.setSpan(span, 3, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                additionalCouponContentView.setGravity(Gravity.LEFT);
                additionalCouponContentView.setText(string);

                // The hint row is shown only when at least one selected coupon has limit text.
                if(strategy.length() == 0) {
                    couponHintView.setVisibility(View.GONE);
                } else {
                    couponHintView.setVisibility(View.VISIBLE);
                    couponSubContentView.setText(strategy);
                }

            } else {
                // Gravity differs on purpose between the two texts: left for the available-coupons
                // text, right for the none-available text.
                if(couponInfoModel.additionalCouponList != null && couponInfoModel.additionalCouponList.size() > 0){
                    additionalCouponContentView.setGravity(Gravity.LEFT);
                    additionalCouponContentView.setText("您有可用优惠券");
                } else {
                    additionalCouponContentView.setGravity(Gravity.RIGHT);
                    additionalCouponContentView.setText("暂无可用优惠券");
                }

                couponHintView.setVisibility(View.GONE);
            }

            if (parentFragment != null) {
                parentFragment.onOrderAmountChange();
            }
        } else {
            couponRow.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the native coupon fragment after the user changes coupons. It rebinds the chosen
     * coupons to the X products, passing along whether the change came from a server update, and
     * then redraws the row.
     */
    private UseAdditionalCouponFragment.UseCouponFragmentCallBack useCouponCallback = new UseAdditionalCouponFragment.UseCouponFragmentCallBack() {

        @Override
        public void refreshCouponView(boolean isFromServerUpdate) {
            if(cacheBean == null || parentFragment == null || parentFragment.mXProxy == null) {
                return;
            }
            // Binding updates the coupon info model in the cache bean before the redraw reads it.
            FlightCouponUtil.bindInlandXProductCoupon(cacheBean.flightOrderViewModel.flightOrderCouponInfoModel, parentFragment.mXProxy, isFromServerUpdate);
            refreshAdditionalCouponView();
        }

    };

    /**
     * The checked state counts only while the switch layout is visible; a hidden switch always
     * means no cash-back use.
     */
    public boolean isUsedCoupon() {
        return couponSwitchLayout.getVisibility() == View.VISIBLE ? couponSwitch
                .isChecked() : false;
    }

    /**
     * The coupon row logs its current main text and, in RN mode, the hint text before opening the
     * coupon page; the promise image opens the enlarged promise dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.flight_order_additional_coupon) {
            Map m = new HashMap();
            if (additionalCouponContentView != null) {
                m.put("content", additionalCouponContentView.getText().toString());
            }
            // couponSubContentView is null in the legacy layout, so only the main text is logged
            // there.
            if (couponSubContentView != null) {
                m.put("subContent", couponSubContentView.getText().toString());
            }
            CtripActionLogUtil.logCode("c_coupon", m);
            openCouponPage();
        } else if (view.getId() == R.id.order_promise) {
            CtripActionLogUtil.logCode("c_promise");
            showPromiseView();
        }
    }

    /**
     * Opens the coupon picker that matches the A/B flag. The RN page gets its data as URL
     * parameters and reports back through two native methods registered on the parent; the legacy
     * path passes a Bundle to UseAdditionalCouponFragment and relies on useCouponCallback.
     */
    private void openCouponPage() {
        if(cacheBean == null || parentFragment == null) {
            return;
        }

        if(FlightABTestUtilLocal.isUseCouponRN()) {
            JSONObject initParams = buildCouponRNParams();
            String url = FlightUrls.getFlightCouponRNUrl(initParams);
            CtripH5Manager.openUrl(getContext(), url, "");

            // validateCoupon forwards the RN page's couponItem to the server check together with
            // the policy ID and gUID; the RN callback is handed to the sender, which answers the
            // page.
            parentFragment.registerNativeMethod4RN("validateCoupon", new RNFlightNativeMethod() {
                @Override
                public void execute(JSONObject param, Callback callback) {
                    JSONObject model = FlightCommUtil.getFromJSON(param, "couponItem", JSONObject.class);
                    FlightCommonSender.getIns().sendCheckAdditionalCouponRN(model, cacheBean.flightOrderViewModel.policyID, cacheBean.gUID, 1, 1, callback);

                }
            });

            // useCoupon rebuilds the selected and validated lists from the code lists the RN page
            // sends back, then rebinds and redraws as the native path does.
            parentFragment.registerNativeMethod4RN("useCoupon", new RNFlightNativeMethod() {
                @Override
                public void execute(JSONObject param, Callback callback) {
                    FlightOrderCouponInfoModel orderCouponInfoModel = cacheBean.flightOrderViewModel.flightOrderCouponInfoModel;
                    try {
                        // All three keys are read before the lists are cleared, so a missing key
                        // throws JSONException and leaves the current coupon state untouched.
                        String serverCouponList = param.getString("couponList");
                        String selectedCouponCodeList = param.getString("selectedCouponCodeList");
                        String validatedCouponCodeList = param.getString("validatedCouponCodeList");

                        // Both lists are rebuilt from scratch, so a coupon left out of the
                        // returned codes is dropped from them.
                        orderCouponInfoModel.selectedCouponList.clear();
                        orderCouponInfoModel.validatedCouponList.clear();

                        List<FlightUserCouponCheckInformationModel> rawCouponList = JSON.parseArray(serverCouponList, FlightUserCouponCheckInformationModel.class);
                        // The available list is replaced only when the page sent a non-empty
                        // coupon list; otherwise the existing list is matched against the returned
                        // codes.
                        if(rawCouponList != null && rawCouponList.size() > 0) {
                            orderCouponInfoModel.updateAdditionalCouponList(rawCouponList);
                        }

                        List<String> selectedCouponCodeArray = JSON.parseArray(selectedCouponCodeList, String.class);
                        List<String> validatedCouponCodeArray = JSON.parseArray(validatedCouponCodeList, String.class);

                        boolean isUsed;
                        for(FlightAdditionalCouponViewModel model : orderCouponInfoModel.additionalCouponList) {
                            // A selected coupon is marked as used and valid. For strategy types 2
                            // and 3 its threshold is also checked against the ticket-only price.
                            if(selectedCouponCodeArray != null && selectedCouponCodeArray.size() > 0 && selectedCouponCodeArray.contains(model.couponCode)) {
                                isUsed = true;
                                model.isUse = isUsed;
                                model.isValid = isUsed;
                                if(model.deductionStrategyType == 2 || model.deductionStrategyType == 3) {
                                    FlightCommonUtil.setSatisfyAmount(model, parentFragment.getOnlyTicketPrice());
                                }
                                orderCouponInfoModel.selectedCouponList.add(model);
                            }
                            // Checked on its own, so a coupon whose code is in both arrays ends up
                            // in both the selected and the validated lists.
                            if(validatedCouponCodeArray != null && validatedCouponCodeArray.size() > 0 && validatedCouponCodeArray.contains(model.couponCode)) {
                                model.isValid = true;
                                orderCouponInfoModel.validatedCouponList.add(model);
                            }
                        }
                        // Binds with isFromServerUpdate set to false, because the change comes
                        // from the user's choice on the RN page.
                        FlightCouponUtil.bindInlandXProductCoupon(orderCouponInfoModel, parentFragment.mXProxy, false);
                        refreshAdditionalCouponView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // The legacy coupon fragment gets the coupon model, the ticket-only price, page type
            // 1, the policy ID and the passengers. X-product selections and amounts are added only
            // when the proxy exists.
            Bundle bundle = new Bundle();
            bundle.putSerializable("COUPON_INFO_KEY", cacheBean.flightOrderViewModel.flightOrderCouponInfoModel);
            bundle.putLong("TICKET_PRICE_KEY", parentFragment.getOnlyTicketPrice());
            bundle.putInt("PAGE_TYPE_KEY", 1);
            bundle.putString("POLICYID_KEY", cacheBean.flightOrderViewModel.policyID);
            if(parentFragment.mXProxy != null){
                bundle.putSerializable("SELECTED_X_PRODUCT", parentFragment.mXProxy.getSelectedPackageList());
                bundle.putSerializable("SELECTED_X_PRICE", parentFragment.mXProxy.getSelectedPackageAmount());
            }
            bundle.putSerializable("PASSENGER_LIST", cacheBean.flightOrderViewModel.passengerListV2);

            UseAdditionalCouponFragment fragment = UseAdditionalCouponFragment.getNewInstance(bundle);
            fragment.setUseCouponFragmentCallBack(useCouponCallback);
            if (getActivity() != null && getFragmentManager() != null) {
                CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                        fragment, fragment.getTagName());
            }
        }
    }

    /**
     * True only when the coupon row exists and is currently visible.
     */
    protected boolean isCouponViewVisible() {
        return couponRow != null && couponRow.getVisibility() == View.VISIBLE;
    }

    /**
     * 获取actitity关联信息
     */
    protected void setGiftAmountTip() {
        if (getActivity() == null || cacheBean == null
                || rootView == null || parentFragment == null)
            return;

        // The gift info bar always gets its click listener and arrow, even when it ends up hidden.
        FlightInfoBar flightInfoBar = rootView.findViewById(R.id.order_gift_info);
        flightInfoBar.setOnClickListener(giftNoticeListener);
        flightInfoBar.setHasArrow(true);
        // The activity model is looked up as Special, taking into account whether delay insurance
        // was bought and whether a dispatch gift was chosen.
        BasicActivityInfoViewModel activityInfoModel = cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, parentFragment.hasBuyDelayInsurance(),
                parentFragment.hasSelectDispatchGift());

        // NoActivity and Special are handled the same way: the bar is shown with the title when
        // there is one, and hidden with its label cleared otherwise. Any other activity type
        // leaves the bar as it was.
        if (BasicActivityInfoViewModel.ActivityType.NoActivity == activityInfoModel.activityType) {
            String title = activityInfoModel.activityTitle;
            if (!StringUtil.emptyOrNull(title)) {
                flightInfoBar.setVisibility(View.VISIBLE);
                flightInfoBar.setLabelText(title);
            } else {
                flightInfoBar.setVisibility(View.GONE);
                flightInfoBar.setLabelText("");
            }
        } else if (BasicActivityInfoViewModel.ActivityType.Special == activityInfoModel.activityType) {
            String title = activityInfoModel.activityTitle;
            if (!StringUtil.emptyOrNull(title)) {
                flightInfoBar.setVisibility(View.VISIBLE);
                flightInfoBar.setLabelText(title);
            } else {
                flightInfoBar.setVisibility(View.GONE);
                flightInfoBar.setLabelText("");
            }
        }
    }

    /**
     * Logs the click and opens the gift description page in a masked H5 container when the
     * activity is still attached.
     */
    private View.OnClickListener giftNoticeListener = new View.OnClickListener() {
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_giftcard_notice");
            if (getActivity() != null) {
                String url = FlightUrls.getFlightGiftDescUrl();
                FlightUrls.goToFlightMaskH5Container(getActivity(), url);
            }
        }
    };

    /**
     * Fills the notice from the order's notice description and sets up the three-line collapse.
     */
    private void refreshNoticeView() {
        BasicDescriptionViewModel model = cacheBean.flightOrderViewModel.noticeDescModel;
        String title = model.title;
        String desc = model.description;

        // The container is hidden only when both the title and the description are empty.
        boolean hidden = StringUtil.emptyOrNull(title) && StringUtil.emptyOrNull(desc);

        noticeContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // Title "A" with description "B" shows "A:B"; an empty description shows just "A".
        String content = title + (StringUtil.emptyOrNull(desc) ? "" : ":" + desc);
        noticeTextView.setText(content);

        // The toggle can only be decided after layout, once the line count is known.
        setupEllipsizeToggle(noticeTextView, 3);
    }

    /**
     * Shows the expand toggle only when the notice wraps past three lines. It always works on
     * noticeTextView and a fixed three-line limit, whatever is passed in.
     */
    private void setupEllipsizeToggle(TextView textView, int maxIctemselinesOnShrink) {
        noticeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                // getLineCount is only meaningful after layout, which is why this check sits in a
                // global layout listener rather than right after setText.
                if(noticeTextView.getLineCount() > 3){
                    expandToggleView.setVisibility(View.VISIBLE);
                    noticeExpandable = true;
                    // The listener removes itself once the text is long enough, so the collapse
                    // and the click wiring happen once per listener. A short text keeps the
                    // listener attached, and it runs again on later layouts.
                    noticeTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setNoticeExpanded(false);
                    expandToggleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // Tapping expands while the text is ellipsized and collapses it
                            // otherwise.
                            setNoticeExpanded(noticeTextView.isEllipsized());
                        }
                    });
                } else if(!noticeExpandable){
                    expandToggleView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Switches the notice between three ellipsized lines and unlimited lines, and swaps the arrow
     * icon and the toggle text to match.
     */
    private void setNoticeExpanded(boolean expanded) {
        final Resources resources = getResources();
        // Density defaults to 2 when no activity or metrics are available; otherwise it is the
        // screen density plus 0.5.
        double density = 2D;
        if (getActivity() != null && getResources() != null){
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            if (dm != null){
                density = dm.density;
                density=density+0.5;
            }
        }
        Drawable expandDrawable;
        // false collapses to three lines with an end ellipsis and a down arrow; true removes the
        // limit and the ellipsis and shows an up arrow.
        if (!expanded) {
            noticeTextView.setMaxLines(3);
            noticeTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            expandDrawable = resources.getDrawable(R.drawable.arrow_down_gray);
            // The cast applies before the multiplication, so the icon side is the whole part of
            // the density times 10: density 2.75 becomes 3.25, then 3, then 30 px. The default of
            // 2 gives 20 px.
            expandToggleView.setCompoundDrawable(expandDrawable, 2, (int) density * 10, (int) density * 10);
            expandToggleView.setText("更多");
        } else {
            noticeTextView.setMaxLines(Integer.MAX_VALUE);
            noticeTextView.setEllipsize(null);
            expandDrawable = resources.getDrawable(R.drawable.arrow_up_gray);
            expandToggleView.setText("收起");
            expandToggleView.setCompoundDrawable(expandDrawable, 2, (int) density * 10, (int) density * 10);
        }
    }

    /**
     * Puts the clause text into the travel notice view; does nothing before the view exists.
     */
    public void setTravelNote() {
        if(rootView != null) {
            final TextView travelView = rootView.findViewById(R.id.order_travel_notice);
            SpannableStringBuilder builder = buildTravelNote();
            travelView.setText(builder);
            // A fully transparent highlight keeps the tapped clause from showing a colored
            // background.
            travelView.setHighlightColor(Color.parseColor("#00000000"));
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            travelView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds the travel notice: the policy's travel text, then the clickable names of the selected
     * X-product clauses, then the order's clause list, then the package promotion clause when
     * hasTravelPackage is set. It returns an empty builder when the context, the bean or the
     * parent is missing.
     */
    private SpannableStringBuilder buildTravelNote() {
        SpannableStringBuilder builder;
        Context context = CtripBaseApplication.getInstance();

        if(context == null || cacheBean == null || parentFragment == null){
            return new SpannableStringBuilder("");
        }

        String travelNote = "";

        FlightPolicyInfoViewModel goModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        FlightPolicyInfoViewModel retModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
        // The outbound policy's text takes precedence; the return policy's text is used only when
        // the outbound one is missing or empty.
        if(goModel != null && !StringUtil.emptyOrNull(goModel.travelAndMultiContent)) {
            travelNote = goModel.travelAndMultiContent;
        } else if(retModel != null && !StringUtil.emptyOrNull(retModel.travelAndMultiContent)) {
            travelNote = retModel.travelAndMultiContent;
        }

        // Anything past travelLen was appended by this method, which is how the loops tell whether
        // a separator is needed before the next title.
        final int travelLen = travelNote.length();

        ArrayList<FlightInlandClauseViewModel> clauseViewModelList;
        ArrayList<FlightProductClauseModel> clauseModelList = new ArrayList<>();

        // Without the X-product proxy the product clause list stays empty.
        clauseModelList = parentFragment.mXProxy != null ? parentFragment.mXProxy.parseSelectProductClause() : clauseModelList;
        clauseViewModelList = cacheBean.flightOrderViewModel.flightClauseList;


        builder = new SpannableStringBuilder(travelNote);
        final String link = "#1491c5";
        final String separator = "，";
        String title;
        String desc;
        int start;
        int listSize;
        String scriptKey;
        String url;
        String andStr = "和";

        // Each product clause name is colored blue and opens its own description URL or script key
        // when tapped.
        for (FlightProductClauseModel clauseModel : clauseModelList) {
            title = clauseModel.clauseName;

            // No separator goes before the first appended title, even when the travel text itself
            // is not empty.
            if (builder.length() > travelLen) {
                builder.append(separator);
            }
            start = builder.length();
            builder.append(title);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(link)),
                    start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(createClauseSpan(clauseModel.descUrl, clauseModel.scriptKey, title), start,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

            // Entries lacking a title or a description are skipped and add no separator.
            for (FlightInlandClauseViewModel clauseViewModel : clauseViewModelList) {
                title = clauseViewModel.getTitle();
                desc = clauseViewModel.getContent();

                if (StringUtil.emptyOrNull(title) || StringUtil.emptyOrNull(desc)) {
                    continue;
                }

                // The separator depends on the entry's position in the full list. With an empty
                // travel text, no package and clauses A, B and C, the text becomes "A，B和C". With a
                // package, the last one also gets "，", because the promotion clause follows it.
                if (builder.length() > travelLen) {
                    listSize = clauseViewModelList.size();
                    int index = clauseViewModelList
                            .indexOf(clauseViewModel);
                    // indexOf finds the first equal element, so a repeated entry takes the
                    // position of its first occurrence.
                    if (index == 0) {
                        builder.append(separator);
                    } else if (index == listSize - 1 && !hasTravelPackage) {
                        builder.append(andStr);
                    } else {
                        builder.append(separator);
                    }
                }

                start = builder.length();
                builder.append(title);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor(link)),
                        start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The description is used either as a URL or as a script key, depending on the
                // clause type; an entry of neither type is colored but does nothing when tapped.
                if (clauseViewModel.isUrl()) {
                    url = desc;
                    scriptKey = null;
                } else if (clauseViewModel.isScriptKey()) {
                    scriptKey = desc;
                    url = null;
                } else {
                    url = null;
                    scriptKey = null;
                }

                builder.setSpan(createClauseSpan(url, scriptKey, ""), start,
                        builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        //附加套餐类的附加信息append
        if(hasTravelPackage) {
            String andString = context.getString(R.string.flight_order_btm_and_text);
            String promoClauseName;
            String promoDescUrl;
            String promoDescKey;

            // The promotion is chosen by findPromotionViewModel in a fixed priority order; the
            // joining text from resources is dropped when nothing was appended after the travel
            // text.
            FlightInlandPromotionViewModel promotionModel = findPromotionViewModel();
            promoClauseName = promotionModel.promotionClauseName;
            promoDescUrl = promotionModel.promotionDescUrl;
            promoDescKey = promotionModel.promotionDescKey;
            appendPromotionClause(builder,
                    builder.length() <= travelLen ? "" : andString, promoClauseName,
                    promoDescUrl, promoDescKey);
        }

        return builder;
    }

    /**
     * Creates the tap handler for a clause. It hides the keyboard and, when a script key is
     * present, opens the dynamic float layer with the URL as its default; with only a URL it opens
     * a web mask.
     */
    private ClickableSpan createClauseSpan(@Nullable final String url,
                                           @Nullable final String scriptKey, final String title) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (parentFragment != null) {
                    parentFragment.hideInputWindow();
                }
                if (getActivity() == null) {
                    return;
                }
                // The script key takes precedence over the URL; when both are empty a tap only
                // hides the keyboard.
                if (!StringUtil.emptyOrNull(scriptKey)) {
                    FlightDynamicFloatModel model = new FlightDynamicFloatModel.Builder()
                            .setDefaultUrl(url)
                            .setScriptKey(scriptKey)
                            .setSourceType(1)
                            .build();

                    FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(getActivity(),
                            model);
                } else if (!StringUtil.emptyOrNull(url)) {
                    FlightDynamicFloatUtil.getInstance().showWebMaskView(getActivity(),
                            url);
                }
            }

            // Drops the underline that ClickableSpan draws by default, leaving only the blue color
            // span.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Picks the promotion model for the clause text. The order of checks is airline marketing,
     * travel package, multiple package and then bind-one. At each level the outbound policy is
     * checked before the return policy, and the result is null when no flag is set.
     */
    private FlightInlandPromotionViewModel findPromotionViewModel() {
        FlightInlandPromotionViewModel promotionViewModel = null;
        if(cacheBean == null) {
            return null;
        }

        FlightPolicyInfoViewModel goModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        FlightPolicyInfoViewModel retModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;

        if(goModel != null && goModel.tagInfoModel.isAirlineMarket) {
            promotionViewModel = goModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.AirlineMarketing);
        } else if(retModel != null && retModel.tagInfoModel.isAirlineMarket) {
            promotionViewModel = retModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.AirlineMarketing);
        } else if(goModel != null && goModel.tagInfoModel.isTravelPackage) {
            promotionViewModel = goModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.Package);
        } else if(retModel != null && retModel.tagInfoModel.isTravelPackage) {
            promotionViewModel = retModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.Package);
        } else if(goModel != null && goModel.tagInfoModel.isMultiplePackage) {
            promotionViewModel = goModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.DIYPackage);
        } else if(retModel != null && retModel.tagInfoModel.isMultiplePackage) {
            promotionViewModel = retModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.DIYPackage);
        } else if(goModel != null && goModel.tagInfoModel.isBindOnePkg) {
            promotionViewModel = goModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.BindingOne);
        } else if(retModel != null && retModel.tagInfoModel.isBindOnePkg) {
            promotionViewModel = retModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.BindingOne);
        }

        return promotionViewModel;
    }

    /**
     * Appends the splitter in gray and the clickable title in blue. Nothing is appended unless the
     * title and the URL are both non-empty, so a key without a URL is not enough.
     */
    private void appendPromotionClause(SpannableStringBuilder spanBuilder,
                                       String splitter, String title, String url, String key) {
        Context context = CtripBaseApplication.getInstance();
        if (context == null || StringUtil.emptyOrNull(title) || StringUtil.emptyOrNull(url)) {
            return;
        }
        int sdkVersion = DeviceInfoUtil.getSDKVersionInt();
        // On SDK 16 plain color spans are used instead of text appearance spans; the colors are
        // the same either way.
        boolean isNeedChangeStyle = sdkVersion == 16;
        final String gray = "#666666";
        final String link = "#1491c5";
        int start = 0;

        start = spanBuilder.length();
        // An empty splitter still gets a style span, over an empty range.
        spanBuilder.append(splitter);
        spanBuilder.setSpan(
                isNeedChangeStyle ? new ForegroundColorSpan(
                        Color.parseColor(gray)) : new TextAppearanceSpan(
                        context, R.style.flight_textappearance_666_12),
                start, spanBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The title span starts after the splitter, so only the title is blue and clickable.
        start = spanBuilder.length();
        spanBuilder.append(title);
        spanBuilder.setSpan(
                isNeedChangeStyle ? new ForegroundColorSpan(
                        Color.parseColor(link)) : new TextAppearanceSpan(
                        context, R.style.flight_textappearance_1491c5_12),
                start, spanBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanBuilder.setSpan(createClauseSpan(url, key, title), start,
                spanBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Binds the promise image click and loads its picture when the cache bean has a URL, with
     * memory and disk caching.
     */
    private void loadPromiseImage(){
        if(rootView == null) return;


        ImageView promiseImageView = rootView.findViewById(R.id.order_promise);
        promiseImageView.setOnClickListener(this);
        // Reads the bean set at that moment; with the default empty bean, no picture is loaded.
        String url = cacheBean.promiseImageUrl;
        if (!StringUtil.emptyOrNull(url)) {

            DisplayImageOptions.Builder opt = new DisplayImageOptions.Builder();
            opt.bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true).cacheOnDisc(true);
            FlightUtil.loadUrlImage(promiseImageView, url, opt.build(), true);
        }
    }

    /**
     * Shows the promise detail image in a centered custom dialog that closes when it is tapped;
     * without a detail URL nothing is shown.
     */
    public void showPromiseView() {
        String url = cacheBean.promiseDetailImageUrl;
        // The shorter window side is used, so the width is the same in portrait and landscape.
        int screenWidth = DeviceUtil.getWindowWidth() > DeviceUtil.getWindowHeight() ?
                DeviceUtil.getWindowHeight() : DeviceUtil.getWindowWidth();

        if (!StringUtil.emptyOrNull(url)){

            // The width is 640/720 of the shorter side; a 1080 px side gives 960 px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)(640 *(
                    (double)screenWidth / 720D )),LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity =  Gravity.CENTER;


            View promiseView = ((LayoutInflater)CtripBaseApplication.getInstance().getApplicationContext().
                    getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate( R.layout.promise_detail_view,null);
            ImageView promiseImageView = promiseView.findViewById(R.id.promise_detail_view);
            DisplayImageOptions.Builder opt = new DisplayImageOptions.Builder();
            opt.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).
                    showImageOnLoading(R.drawable.loading_promise).
                    showImageOnFail(R.drawable.loading_promise_failed);
            ImageLoader.getInstance().displayImage(url, promiseImageView, opt.build());
            // Tapping the enlarged image removes the dialog fragment by the same tag it was shown
            // with.
            promiseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(),"tag_customer_view_3");
                }
            });

            // The view is stored and then looked up again by getCustomerView through this tag.
            showCustomerView(promiseView, "tag_customer_view_3", lp);
        }
    }

    /**
     * Stores the view for getCustomerView and opens a CUSTOMER dialog under the given tag. A null
     * layout gives the view full width, wrap-content height and centered gravity.
     */
    private void showCustomerView(View view, String CustomerTag, FrameLayout.LayoutParams layoutParams){
        if (layoutParams == null){
            layoutParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        // Must be set before the dialog is shown, because the dialog manager asks getCustomerView
        // for this field.
        this.promiseView = view;
        if(this.promiseView != null){
           this.promiseView.setLayoutParams(layoutParams);
        }

        // The dialog is shown only while a fragment manager is available.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, CustomerTag);
        builder.setTag(CustomerTag);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, FlightOrderBtmFragment.this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * Opens a CUSTOMER dialog under the tag and passes canBack to both setBackable and
     * setSpaceable; its content then comes from getCustomerView.
     */
    private void showCustomerDialog(String customTag, boolean canBack){
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, customTag);
        builder.setTag(customTag)
                .setBackable(canBack)
                .setSpaceable(canBack);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, FlightOrderBtmFragment.this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * Must be called before the view is created and before refresh; it replaces the default bean
     * with the host's shared one and sets the page code field.
     */
    public void setParentFrgmt(FlightOrderFragment parentFrgmt, FlightDetailBaseCacheBean cacheBean,String pageCode) {
        this.parentFragment = parentFrgmt;
        this.cacheBean = cacheBean;
        this.PageCode = pageCode;
    }

    /**
     * Builds the RN coupon page parameters: the ticket-only price, the selected X-product amounts,
     * the selected and validated coupon codes, the policy data, all coupons and the passengers
     * with ID cards. Any exception is caught, and the object built so far is returned.
     */
    private JSONObject buildCouponRNParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("totalPrice", parentFragment.getOnlyTicketPrice());
            JSONObject selectedPrice = new JSONObject();
            json.put("xProductSelectedPrice", selectedPrice);
            if (parentFragment.mXProxy != null) {
                // Each package amount is keyed by its integer key as a string, so {2: 3000}
                // becomes {"2":{"priceValue":3000}}.
                HashMap<Integer, Long> map = parentFragment.mXProxy.getSelectedPackageAmount();
                int key;
                long value;
                for(Integer i : map.keySet()){
                    key = i.intValue();
                    value = map.get(key).longValue();

                    JSONObject price = new JSONObject();
                    price.put("priceValue", value);

                    selectedPrice.put("" + key, price);
                }
            }

            // Each array is put into the object before it is filled; because the object holds the
            // same array, the codes added afterwards still show up in it.
            JSONArray selectedArray = new JSONArray();
            json.put("selectedCouponCodeList", selectedArray);
            for(FlightAdditionalCouponViewModel model : cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                selectedArray.put(model.couponCode);
            }

            JSONArray validArray = new JSONArray();
            json.put("validatedCouponCodeList", validArray);
            for(FlightAdditionalCouponViewModel model : cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.validatedCouponList) {
                validArray.put(model.couponCode);
            }

            json.put("policyID", cacheBean.flightOrderViewModel.policyID);
            json.put("pageType", 1);
            json.put("gUID", cacheBean.gUID);
            // The multi-coupon setting is read from the static data table by key and sent as it
            // is.
            json.put("multiCouponSetting", IncrementDBUtil.getTableFlightStaticDataByKey("MultiCouponSettingNew"));
            json.put("extentInfoList", new JSONArray());

            JSONArray couponArray = new JSONArray();
            json.put("couponList", couponArray);
            for(FlightAdditionalCouponViewModel model : cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.additionalCouponList) {
                couponArray.put(model.createRNJSON());
            }

            JSONArray passengerArray = new JSONArray();
            json.put("passengerList", passengerArray);
            // Passengers without an ID card model are skipped. The Chinese name is used when
            // present, otherwise the English name, and the card type number is converted to its
            // enum value.
            for(CtripPassengerModel model : cacheBean.flightOrderViewModel.passengerListV2) {
                if(model == null || model.idCardChildModel == null) {
                    continue;
                }
                JSONObject passenger = new JSONObject();
                if (!StringUtil.emptyOrNull(model.nameCN)) {
                    passenger.put("passengerName", model.nameCN);
                } else {
                    passenger.put("passengerName", model.nameEN);
                }
                passenger.put("cardEType", FlightCommUtil.getCardTypeEnumFromInt(
                        model.idCardChildModel.iDCardType));
                passenger.put("cardNumber", model.idCardChildModel.iDCardNo);

                passengerArray.put(passenger);
            }

        } catch (Exception e) {
            // After a failure the partly filled object is still returned, so the page may open
            // with missing fields.
            e.printStackTrace();
        }
        return json;
    }
}
