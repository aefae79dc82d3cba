/*
 * Extends the order-page interaction contract with the wiring of the add-on module itself.
 * setDataArguments supplies the order cache. setViewArguments supplies the host fragment, four
 * FrameLayout slots (sale, pre-order, leave-page and shopping coupon) and the scroll view.
 * setInterfaces supplies the H5 and React Native bridge managers. preLoadXProduct and
 * bootUpXProduct start loading and set up the product data, and getLogManager exposes the logging
 * contract.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import android.widget.FrameLayout;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethodManager;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;
import ctrip.android.flight.viewmodel.inland.model.FlightProductClauseModel;

import java.util.ArrayList;

public interface FlightIntlXProxyInterface extends FlightIntlXOrderPageInteractiveInterface {
    /**
     * Fragment tags for the double-button and single-button confirmation dialogs.
     */
    String TAG_INTL_X_DOUBLE_BTN_CONFIRM_DIALOG = "tag_intl_x_double_btn_confirm_dialog";
    String TAG_INTL_X_SINGLE_BTN_CONFIRM_DIALOG = "tag_intl_x_single_btn_confirm_dialog";

    void preLoadXProduct();

    /**
     * 初始化X产品的数据
     * */
    void bootUpXProduct();

    void setDataArguments(final IntFlightOrderCacheBean orderCacheBean);

    void setViewArguments(final FlightIntlOrderFragment fragment,
                          final FrameLayout onSaleLayout,
                          final FrameLayout onPreOrderLayout,
                          final FrameLayout onLeavePageLayout,
                          final FrameLayout shoppingCouponLayout,
                          final FlightProxyScrollView scrollView);

    void setInterfaces(final H5FlightNativeMethodManager methodManager,
                       final RNFlightNativeMethodManager RNMethodManager);

    FlightIntlXLogInterface getLogManager();

    /**
     * Callbacks for a tap on a package item and for a change of its on/off switch. The switch
     * callback carries the new state.
     */
    interface FlightPackageDynamicItemClick {
        void onPackageItemClick(FlightPackageViewModel packageModel);
        void onPackageItemSwitchClick(boolean isOn, FlightPackageViewModel packageModel);
    }

    /**
     * Re-declares the inherited method with the same signature, so implementers see the same
     * contract.
     */
    @Override
    ArrayList<FlightProductClauseModel> parseSelectProductClause();
}
