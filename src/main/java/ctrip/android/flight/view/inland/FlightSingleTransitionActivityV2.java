/*
 * Hosts the single-flight transition fragment and the order flow shown over it, and passes
 * lifecycle events, activity results, back-key presses and a hotel-selection bus callback to
 * fragments that it finds by tag. onCreate builds and installs the transition fragment, while
 * onResume and onPause tell the shared booking ad controller whether the page is visible. Back
 * presses walk the fragments in a fixed priority order, closing the topmost overlay first. Leaving
 * the order page shows a stay-reminder dialog whose button callbacks log the text kept in
 * lastStayTip, and on the leave choice they cancel the order session and hide the order layout.
 */
package ctrip.android.flight.view.inland;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.bus.BusObject;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandConfirmPageInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.fragment.FlightOrderIDCardTypePicker;
import ctrip.android.flight.view.common.passenger.FlightPassengerDetailCheckFragmentV2;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.inland.fragment.FlightAirlineMemberRegChooseFragment;
import ctrip.android.flight.view.inland.fragment.FlightCommonPassengerCardFragment;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.inland.fragment.FlightPassengerPhoneEditFragment;
import ctrip.android.flight.view.inland.fragment.FlightSingleTransitionFragment;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelNearInformationViewModel;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelRoomBasicDetailInformationViewModel;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the bus listener for the hotel callback and the dialog-event interface, so clicks on
 * the stay-reminder dialog come back to onPositiveBtnClick and onNegtiveBtnClick here.
 */
public class FlightSingleTransitionActivityV2 extends CtripBaseActivity implements BusObject.AsyncCallResultListener, CtripHandleDialogFragmentEvent {
    /**
     * Set once in onCreate and used directly by the back-key and dialog paths, which rely on it
     * being present.
     */
    private FlightSingleTransitionFragment transitionFragment;
    /**
     * Text of the last stay-reminder dialog, stored so both button callbacks log the same content;
     * it stays empty until a dialog has been shown.
     */
    private String lastStayTip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad controller is a singleton shared across pages, so its state is reset here before
        // the fragment is built.
        FlightBookingProcessADController.getInstance().resetADState(0);
        // Passes the base activity's savedInstanceState field, not the onCreate parameter.
        transitionFragment = FlightSingleTransitionFragment.newInstance(this.savedInstanceState);
        if(getSupportFragmentManager() != null){
            // The fragment is registered under its own tag name; onActivityResult later finds it
            // by its class name.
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra reads as false, so an intent without it sets the fragment's refresh
            // flag to false.
            boolean isNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
            if (transitionFragment != null) {
                transitionFragment.setNeedRefresh(isNeedRefresh);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results and unknown request codes are ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                // The booking continues only if the fragment exists and holds detail cache data;
                // the AB-test check picks which of its two continuation methods runs.
                case 16385:
                    FlightSingleTransitionFragment sf = (FlightSingleTransitionFragment) this.getSupportFragmentManager().findFragmentByTag(FlightSingleTransitionFragment.class.getName());
                    if(sf != null) {
                        if(sf.getDetailCacheBean() != null){
                            if(FlightABTestUtilLocal.isMiddleSpaceUINewStyle()){
                                sf.handleBookingAfterLoginV5();
                            } else {
                            sf.goOrderPage();
                            }
                        }
                    }
                    break;
                // Forwarded unchanged to the order fragment, if it is attached.
                case 17:
                    FlightOrderFragment orderFragment = (FlightOrderFragment) this.getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName());
                    if(orderFragment != null){
                        orderFragment.receiveActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            // With no visible transition fragment, the confirm page is tried first: its submit
            // detail closes before the page itself, and only then does default handling run.
            if (transitionFragment == null || !transitionFragment.isVisible()) {
                // The cast assumes that any fragment under this tag implements the confirm-page
                // interface.
                FlightInlandConfirmPageInterface confirmFragment = (FlightInlandConfirmPageInterface) getSupportFragmentManager().findFragmentByTag("FlightInlandConfirmPage");
                if (confirmFragment != null && confirmFragment.isShowSubmitDetail()) {
                    confirmFragment.closeSubmitDetail();
                    return true;
                }

                if (confirmFragment != null && confirmFragment.isShow()) {
                    confirmFragment.dismissXConfirmPageSelf();
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            }
            // Every overlay is looked up in advance; each one is null unless it is currently
            // added.
            FlightOrderFragment orderFragment = (FlightOrderFragment) getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName());
            FlightOrderIDCardTypePicker idCardPickFragment = (FlightOrderIDCardTypePicker) getSupportFragmentManager().findFragmentByTag(FlightOrderIDCardTypePicker.class.getName());
            FlightPassengerDetailCheckFragmentV2 detailCheckFragment = (FlightPassengerDetailCheckFragmentV2)getSupportFragmentManager().findFragmentByTag(FlightPassengerDetailCheckFragmentV2.class.getName());
            FlightCommonPassengerCardFragment passengerCardFragment = (FlightCommonPassengerCardFragment) getSupportFragmentManager().findFragmentByTag(FlightCommonPassengerCardFragment.class.getName());
            FlightAirlineMemberRegChooseFragment memberRegChooseFragment = (FlightAirlineMemberRegChooseFragment) getSupportFragmentManager().findFragmentByTag(FlightAirlineMemberRegChooseFragment.class.getName());
            FlightPassengerPhoneEditFragment passengerPhoneEditFragment = (FlightPassengerPhoneEditFragment) getSupportFragmentManager().findFragmentByTag(FlightPassengerPhoneEditFragment.class.getName());

            // While an ad is showing, back is consumed and nothing else reacts.
            if (FlightBookingProcessADController.getInstance().isADShow()) {
                return true;
            }
            // With the order page visible, each check closes at most one layer and consumes the
            // key, so a press dismisses only the topmost item in this order.
            if(orderFragment != null && orderFragment.isVisible()){
                if(transitionFragment.isPriceDetailShow()){
                    transitionFragment.closePriceDetailView();
                    return true;
                }

                if(idCardPickFragment != null){
                    idCardPickFragment.closeAnim();
                    return true;
                }

                if(passengerCardFragment != null){
                    passengerCardFragment.dismissSelf();
                    return true;
                }

                // The order fragment's own dispatch runs before the member-registration and
                // phone-edit overlays are checked.
                if(orderFragment.onDispatchFragmentKeyDown()){
                    return true;
                }

                if (memberRegChooseFragment != null){
                    memberRegChooseFragment.popChooseAnim(false);
                    return true;
                }

                if(passengerPhoneEditFragment != null){
                    passengerPhoneEditFragment.popPhoneAnim(false);
                    return true;
                }

                // Real key presses carry a non-null event, so this branch applies only to direct
                // calls; with the order fragment inactive, it leaves the order page without asking
                // the user.
                if(event == null && !orderFragment.getActivate()){
                    transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
                    transitionFragment.hidenOrderLayout(false);
                    return true;
                }

                if(detailCheckFragment != null){
                    detailCheckFragment.dismissSelf();
                    return true;
                }

                // Unless the order page is already exiting, back opens a stay-reminder dialog
                // instead of leaving. An empty tip uses a string resource, no button labels and
                // the old tag. A non-empty tip uses two labelled buttons and the new tag.
                if(!transitionFragment.isOrderFragmentExiting()){
                    if(StringUtil.emptyOrNull(transitionFragment.getBackStayTip().toString())){
                        String stayTip = FlightUtil.getString(1510539352);
                        showExchangeDialog("",stayTip, "", "", false, false,"click_tag_order_back");
                        HashMap<String, String> paramValue = new HashMap<>();
                        paramValue.put("content",stayTip);
                        CtripActionLogUtil.logCode("c_stayremind_oldfloat", paramValue);
                        // Recorded after the dialog is shown; the click callbacks read it later,
                        // so it must match the dialog the user answers.
                        lastStayTip = stayTip;
                    }else {
                        CharSequence stayTip = transitionFragment.getBackStayTip();
                        // In this dialog the positive button means book and the negative button
                        // means leave, which is the reverse of the old dialog's handling.
                        showExchangeDialog("",stayTip, "尽快预订", "狠心离开", false, false,"click_tag_order_back_new");
                        HashMap<String, String> paramValue = new HashMap<>();
                        paramValue.put("content",stayTip.toString());
                        CtripActionLogUtil.logCode("c_stayremind_float", paramValue);
                        lastStayTip = stayTip.toString();
                    }
                    return true;
                }

                // Once exiting, the transition fragment takes over, and the call still falls
                // through to the base handler below.
                transitionFragment.onBackKeyControl();

            }else{
                // Without a visible order page, the transition fragment handles back, then the
                // base activity also receives the key.
                transitionFragment.onBackKeyControl();
            }

        }

        // Reached after onBackKeyControl and for any non-back key, so default handling also runs
        // in those cases.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For the old dialog the positive button leaves the order page; for the new dialog it only
     * logs the choice to book. Tags are compared without regard to case.
     */
    public void onPositiveBtnClick(String tag) {
        if("click_tag_order_back".equalsIgnoreCase(tag)){
            HashMap<String, String> paramValue = new HashMap<>();
            paramValue.put("content",lastStayTip);
            CtripActionLogUtil.logCode("c_stayremind_oldleave", paramValue);
            transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
            transitionFragment.hidenOrderLayout(false);
        }else if("click_tag_order_back_new".equalsIgnoreCase(tag)){
            HashMap<String, String> paramValue = new HashMap<>();
            paramValue.put("content",lastStayTip);
            CtripActionLogUtil.logCode("c_stayremind_book", paramValue);
        }
    }

    /**
     * Mirrors onPositiveBtnClick: for the new dialog the negative button leaves, while for the old
     * dialog it only logs.
     */
    public void onNegtiveBtnClick(String tag) {
        if("click_tag_order_back_new".equalsIgnoreCase(tag)){
            HashMap<String, String> paramValue = new HashMap<>();
            paramValue.put("content",lastStayTip);
            CtripActionLogUtil.logCode("c_stayremind_leave", paramValue);
            transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
            transitionFragment.hidenOrderLayout(false);
        }else if("click_tag_order_back".equalsIgnoreCase(tag)){
            HashMap<String, String> paramValue = new HashMap<>();
            paramValue.put("content",lastStayTip);
            CtripActionLogUtil.logCode("c_stayremind_oldbook", paramValue);
        }
    }

    /**
     * The tag goes to both the builder constructor and setTag, and it comes back in the click
     * callbacks, which is how the two dialog styles are told apart. isCancelTouch maps to
     * setBackable and isSpacearea to setSpaceable; both callers pass false.
     */
    private void showExchangeDialog(String title, CharSequence dialogContent, String postiveBtn, String negativeBtn, boolean isSpacearea, boolean isCancelTouch, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,tag);
        builder.setTag(tag);
        builder.setDialogContext(dialogContent);
        builder.setBackable(isCancelTouch);
        builder.setDialogTitle(title);
        builder.setPostiveText(postiveBtn);
        builder.setNegativeText(negativeBtn);
        builder.setSpaceable(isSpacearea);
        CtripDialogExchangeModel dialogExchangeModel =builder.creat();
        // Passes this activity as the event handler, which routes the button clicks to the
        // callbacks above.
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogExchangeModel, null, this);
    }

    /**
     * Receives the selected hotel from the hotel page, binds it to the order page
     * and returns to the transition page.
     * @param commandId
     * @param params
     */
    @Override
    public void asyncCallResult(String commandId, Object... params) {
        // Acts only on command "0" with at least two params: params[0] is expected to be the hotel
        // map and params[1] a Context.
        if ("0".equals(commandId) && params != null && params.length > 1) {
            Map<String, Object> params0 = (Map<String, Object>) params[0];
            // The map is logged before the null check, so a null map is logged as the text "null".
            FlightActionLogUtil.logTrace("o_flt_hotel_callback", "", String.valueOf(params0));
            if(params0 != null){
                String hotelid = (String) params0.get("hotelid");
                String hotelname = (String) params0.get("hotelname");
                String image = (String) params0.get("image");
                String address = (String) params0.get("address");
                String zone = (String) params0.get("zone");
                String roomid = (String) params0.get("roomid");
                String roomname = (String) params0.get("roomname");
                String checkin = (String) params0.get("checkin");
                String checkout = (String) params0.get("checkout");
                PriceType price = (PriceType) params0.get("price");
                PriceType discount = (PriceType) params0.get("hotelCoupon");
                String breakfast = (String) params0.get("breakfast");
                String cityId = (String) params0.get("cityid");

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName());
                // A hotel is bound only when a price is present and the order fragment is
                // attached. In every other case the method still goes on to return to the
                // transition page.
                if (price != null && (fragment != null && fragment instanceof FlightOrderFragment)) {
                    FlightHotelNearInformationViewModel informationViewModel = new FlightHotelNearInformationViewModel("", zone);

                    FlightOrderFragment orderFragment = (FlightOrderFragment)fragment;
                    FlightDetailBaseCacheBean baseCacheBean = orderFragment.getDetailBean();
                    // A missing coupon falls back to the default hotel's room discount, or else to
                    // a new PriceType.
                    if (null == discount) {
                        if (baseCacheBean != null && baseCacheBean.getDefaultHotelInfo() != null) {
                            discount = baseCacheBean.getDefaultHotelInfo().getRoomInfo().getDiscountAmount();
                        } else {
                            discount = new PriceType();
                        }
                    }
                    // Net room price is the price minus the discount; for example, priceValue
                    // 50000 with discount 8000 gives 42000.
                    PriceType tempPrice = new PriceType(price.priceValue - discount.priceValue);

                    // Long.parseLong throws NumberFormatException for a null or non-numeric
                    // roomid, and the same applies to hotelid and cityid on the next line.
                    FlightHotelRoomBasicDetailInformationViewModel roomViewModel = new FlightHotelRoomBasicDetailInformationViewModel(Long.parseLong(roomid), roomname, checkin, checkout, tempPrice, discount, 1, breakfast,"");
                    HotelBindedInfoViewModel hotelSelected = new HotelBindedInfoViewModel(Long.parseLong(hotelid), hotelname, image, address, "", 0, Long.parseLong(cityId), informationViewModel, "", roomViewModel);
                    orderFragment.setSelectHotelInfo(hotelSelected);
                }
            }

            // The return to the transition page depends only on params[1] being a Context, not on
            // whether a hotel was bound.
            if(params[1] != null && params[1] instanceof Context){
                FlightUtil.returnSingleTransition((Context)params[1], false);
            }
        }
    }
}
