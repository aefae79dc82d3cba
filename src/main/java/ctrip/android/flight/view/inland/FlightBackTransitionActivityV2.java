/*
 * Hosts the return-leg transition page and the order form that follows it, and manages the back
 * key across them. onCreate picks either the round-trip or the regular transition fragment from
 * the cached detail data. Resume and pause tell the ad controller whether the page is visible.
 * When the order fragment is visible, back closes overlays in a fixed order, then shows a
 * stay-reminder dialog. The dialog's button callbacks log the choice and, on leaving, cancel the
 * order session and show the space list. Login and order results go to the fragment found by tag.
 */
package ctrip.android.flight.view.inland;

import ctrip.android.flight.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandConfirmPageInterface;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.fragment.FlightOrderIDCardTypePicker;
import ctrip.android.flight.view.common.passenger.FlightPassengerDetailCheckFragmentV2;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.inland.fragment.FlightAirlineMemberRegChooseFragment;
import ctrip.android.flight.view.inland.fragment.FlightBackTransitionFragment;
import ctrip.android.flight.view.inland.fragment.FlightCommonPassengerCardFragment;
import ctrip.android.flight.view.inland.fragment.FlightNewRoundTripTransitionFragment;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.inland.fragment.FlightPassengerPhoneEditFragment;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightBackTransitionActivityV2 extends CtripBaseActivity implements CtripHandleDialogFragmentEvent {

    /**
     * Set in onCreate. The dialog callbacks and most of the back-key path use it directly; only
     * the first back-key check allows for null.
     */
    private FlightBackTransitionFragment transitionFragment;
    /**
     * Text of the last stay-reminder dialog shown, kept so the button callbacks log the same
     * content. It is empty until a dialog appears.
     */
    private String backStayTipContent = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // savedInstanceState is the bundle field inherited from CtripBaseActivity
        if (mViewData != null
                && mViewData instanceof FlightDetailBaseCacheBean
                && ((FlightDetailBaseCacheBean) mViewData).isNewRoundTrip) {
            // Ad state is reset only for the new round-trip flow; the regular transition leaves
            // the controller's state as it is.
            FlightBookingProcessADController.getInstance().resetADState(0);
            transitionFragment = FlightNewRoundTripTransitionFragment.newInstance(savedInstanceState);
        } else {
            transitionFragment = FlightBackTransitionFragment.newInstance(savedInstanceState);
        }
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), transitionFragment, transitionFragment.getTagName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the ad controller sees the page as visible only while it is in
        // the foreground.
        FlightBookingProcessADController.getInstance().notifyADPageVisible(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlightBookingProcessADController.getInstance().notifyADPageVisible(false);
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // The old-style dialog (tag click_tag_order_back) has empty button texts, and its positive
        // button means leaving: it cancels the order session and returns to the space list. For
        // the new dialog, the positive button ("尽快预订", book soon) only logs the choice.
        if ("click_tag_order_back".equalsIgnoreCase(tag)) {
            //流程挽留弹框确定事件
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", backStayTipContent);
            CtripActionLogUtil.logCode("c_stayremind_oldleave", map);

            transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
            transitionFragment.showBackSpaceList();
        } else if ("click_tag_order_back_new".equalsIgnoreCase(tag)) {
            //流程挽留弹框确定事件
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", backStayTipContent);
            CtripActionLogUtil.logCode("c_stayremind_book", map);

        }

    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // The button meanings are mirrored between the two dialogs. For the new dialog the
        // negative button ("狠心离开", leave anyway) leaves; for the old one it only logs.
        if ("click_tag_order_back_new".equalsIgnoreCase(tag)) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("content", backStayTipContent);
            CtripActionLogUtil.logCode("c_stayremind_leave", map);

            transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
            transitionFragment.showBackSpaceList();
        } else if ("click_tag_order_back".equalsIgnoreCase(tag)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", backStayTipContent);
            CtripActionLogUtil.logCode("c_stayremind_oldbook", map);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Forwarded to the order fragment, found under its class name, with the original
                // request and result codes.
                case 17: {
                    ((FlightOrderFragment) getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName()))
                            .receiveActivityResult(requestCode, resultCode, data);

                    break;
                }
                case 16385: {
                    // The regular transition fragment is tried first, and the round-trip fragment
                    // is looked up only when it is absent. Either way nothing happens without
                    // detail data, and the AB switch picks the V5 booking flow or the direct order
                    // page.
                    FlightBackTransitionFragment fragment = (FlightBackTransitionFragment) getSupportFragmentManager().findFragmentByTag(FlightBackTransitionFragment.class.getName());
                    if (fragment != null) {
                        if (fragment.getDetailCacheBean() != null) {
                            if (FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
                                fragment.handleBookingAfterLoginV5();
                            } else {
                                fragment.goOrderPage();
                            }
                        }
                    } else {
                        FlightNewRoundTripTransitionFragment fragment1 = (FlightNewRoundTripTransitionFragment) getSupportFragmentManager().findFragmentByTag(FlightNewRoundTripTransitionFragment.class.getName());
                        if (fragment1 != null && fragment1.getDetailCacheBean() != null) {
                            if (FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
                                fragment1.handleBookingAfterLoginV5();
                            } else {
                                fragment1.goOrderPage();
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // When the transition fragment is missing or hidden, the only back handling here is
            // closing the confirm page's submit detail; otherwise the default handling runs.
            if (transitionFragment == null || !transitionFragment.isVisible()) {
                FlightInlandConfirmPageInterface ficpi = (FlightInlandConfirmPageInterface) getSupportFragmentManager().findFragmentByTag("FlightInlandConfirmPage");
                if (ficpi != null && ficpi.isShowSubmitDetail()) {
                    ficpi.closeSubmitDetail();
                    return true;
                } else
                    return super.onKeyDown(keyCode, event);
            }
            // Each lookup returns null when that overlay is not attached, and the checks below
            // treat null as not open.
            FlightOrderFragment fragment = (FlightOrderFragment) getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName());
            FlightOrderIDCardTypePicker flightOrderIDCardTypePicker =
                    (FlightOrderIDCardTypePicker) getSupportFragmentManager().findFragmentByTag(FlightOrderIDCardTypePicker.class.getName());
            FlightPassengerDetailCheckFragmentV2 flightPassengerDetailCheckFragmentV2 = (FlightPassengerDetailCheckFragmentV2) getSupportFragmentManager()
                    .findFragmentByTag(FlightPassengerDetailCheckFragmentV2.class.getName());
            FlightCommonPassengerCardFragment flightCommonPassengerCardFragment = (FlightCommonPassengerCardFragment) getSupportFragmentManager()
                    .findFragmentByTag(FlightCommonPassengerCardFragment.class.getName());
            FlightAirlineMemberRegChooseFragment airlineMemberRegChooseFragment = (FlightAirlineMemberRegChooseFragment) getSupportFragmentManager()
                    .findFragmentByTag(FlightAirlineMemberRegChooseFragment.class.getName());
            FlightPassengerPhoneEditFragment flightPassengerPhoneEditFragment = (FlightPassengerPhoneEditFragment) getSupportFragmentManager().findFragmentByTag(FlightPassengerPhoneEditFragment.class.getName());

            //如果广告显示时屏蔽back按钮
            if (FlightBookingProcessADController.getInstance().isADShow()) {
                return true;
            }
            //页面
            if (fragment != null && fragment.isVisible()) {
                //机票
                if (transitionFragment.isPriceDetailShow()) {
                    // One overlay is closed per press, in this order: price detail, ID-type
                    // picker, common passenger card, the order fragment's own popups, airline
                    // member choice, phone edit, then passenger detail check. Each returns true,
                    // so the activity stays.
                    transitionFragment.closePriceDetailView();
                    return true;
                }
                //证件类型选择
                if (flightOrderIDCardTypePicker != null) {
                    flightOrderIDCardTypePicker.closeAnim();
                    return true;
                }
                //常用联系人
                if (flightCommonPassengerCardFragment != null) {
                    flightCommonPassengerCardFragment.dismissSelf();
                    return true;
                }

                //弹出窗口
                if (fragment.onDispatchFragmentKeyDown()) {
                    return true;
                }

                //航司会员选择
                if (airlineMemberRegChooseFragment != null) {
                    airlineMemberRegChooseFragment.popChooseAnim(false);
                    return true;
                }
                //手机号编辑
                if (flightPassengerPhoneEditFragment != null) {
                    flightPassengerPhoneEditFragment.popPhoneAnim(false);
                    return true;
                }
                if (flightPassengerDetailCheckFragmentV2 != null) {
                    flightPassengerDetailCheckFragmentV2.dismissSelf();
                    return true;
                }

                // With a null event and an inactive order fragment, the page leaves without
                // asking. It cancels the session and shows the space list, the same steps as the
                // dialogs' leave buttons.
                if (event == null && !fragment.getActivate()) {
                    transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
                    transitionFragment.showBackSpaceList();
                    return true;
                } else if (!transitionFragment.isOrderFragmentExiting()) {
                    // Unless the order fragment is already exiting, a stay dialog is shown and the
                    // key consumed. An empty stay tip gives the old dialog with the default text;
                    // otherwise the new dialog shows the tip with explicit buttons. The shown text
                    // is logged and kept for the button callbacks.
                    String content;

                    if (StringUtil.emptyOrNull(transitionFragment.getBackStayTip().toString())) {
                        content = FlightUtil.getString(R.string.key_flight_back_want_order);
                        showActionDialog("", content, "", "", false, false, "click_tag_order_back");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("content", content);
                        CtripActionLogUtil.logCode("c_stayremind_oldfloat", map);
                        backStayTipContent = content;
                    } else {
                        CharSequence backStayTip = transitionFragment.getBackStayTip();
                        showActionDialog("", backStayTip, "尽快预订", "狠心离开", false, false, "click_tag_order_back_new");
                        content = backStayTip.toString();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("content", content);
                        CtripActionLogUtil.logCode("c_stayremind_float", map);
                        backStayTipContent = content;
                    }
                    return true;
                } else {
                    // When the order fragment is already exiting, the transition fragment handles
                    // back, and since no true is returned the default handling also runs.
                    transitionFragment.onBackKeyControl();
                }
            } else {
                // The same happens when the order fragment is absent or hidden: the transition
                // fragment acts first, then the default handling.
                transitionFragment.onBackKeyControl();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds an EXCUTE-type dialog tagged with dialogTag and registers this activity as its
     * handler, so clicks come back through onPositiveBtnClick and onNegtiveBtnClick with that tag.
     * Both callers pass false for spaceable and backable.
     */
    private void showActionDialog(String title, CharSequence content, String positiveText, String negtiveText, boolean isSpaceble, boolean isBackEnable, String dialogTag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, dialogTag);
        builder.setTag(dialogTag);
        builder.setDialogContext(content);
        builder.setBackable(isBackEnable);
        builder.setDialogTitle(title);
        builder.setPostiveText(positiveText);
        builder.setNegativeText(negtiveText);
        builder.setSpaceable(isSpaceble);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), model, null, FlightBackTransitionActivityV2.this);
    }
}
