/*
 * Extends the order-page interface with the wiring an inland X-product proxy needs. That wiring
 * covers data from the cache bean and order view model, and the order fragment with its left,
 * middle and right view areas. It also includes the RN and H5 method managers and a package click
 * listener, followed by initXProduct and access to a log interface. The setters are declared apart
 * from initXProduct, and nothing here enforces calling them first.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

import android.widget.FrameLayout;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethodManager;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;

public interface FlightInlandXProxyInterface extends FlightInlandXOrderPageInteractiveInterface {

    /**
     * Tag strings for the single- and double-button confirm dialogs; the tagged
     * onDoubleBtnDialogCallback receives such a tag.
     */
    public static final String TAG_INLAND_X_SINGLE_BTN_CONFIRM_DIALOG = "tag_inland_x_single_btn_confirm_dialog";

    public static final String TAG_INLAND_X_DOUBLE_BTN_CONFIRM_DIALOG = "tag_inland_x_double_btn_confirm_dialog";

    void setDataArguments(FlightDetailBaseCacheBean cacheBean, FlightOrderViewModel orderViewModel);

    void setViewArguments(
            FlightOrderFragment orderFragment,
            FrameLayout leftArea, FlightProxyScrollView middleArea,
            FrameLayout rightArea);

    void setInterfaces(RNFlightNativeMethodManager rnMethodManager,
                       H5FlightNativeMethodManager h5MethodManager,
                       FlightPackageDynamicItemClick listener);

    void initXProduct();

    FlightInlandXLogInterface getLogManager();

    /**
     * Callback for package items: a plain click, and a switch click carrying a boolean isSelect.
     */
    public  interface FlightPackageDynamicItemClick {
        void onPackageItemClick(FlightPackageViewModel dynamicItemViewModel);

        void onPackageItemSwitchClick(boolean isSelect, FlightPackageViewModel dynamicItemViewModel);
    }


}
