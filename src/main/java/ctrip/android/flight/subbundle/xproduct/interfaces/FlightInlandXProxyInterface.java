/*
 * Full proxy for the extra-product module on the inland order page, extending the page interaction
 * contract with setup steps and a log manager. Callers hand it the RN and H5 bridge managers and
 * the package item click handler. They also give it the detail cache, order view model and trace
 * model, then the parent fragment plus the containers and scroll view it draws into. initXProduct
 * starts the module, and getLogManager exposes its log hooks.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

import android.widget.FrameLayout;

import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethodManager;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;

public interface FlightInlandXProxyInterface extends FlightInlandXOrderPageInteractiveInterface {
    // 初始化
    public void initXProduct();

    public void setInterfaces(RNFlightNativeMethodManager rnManager, H5FlightNativeMethodManager h5Manager, FlightPackageDynamicItem.FlightPackageDynamicItemClick click);

    // 设置数据参数arguments
    public void setDataArguments(FlightDetailBaseCacheBean flightDetailBaseCacheBean, FlightOrderViewModel orderViewModel, FlightActionTraceModel flightActionTraceModel);

    // 设置view参数arguments
    public void setViewArguments(FlightOrderFragment parentFragment, FrameLayout flightPackageOptionalContainer, FlightProxyScrollView packageParentScrollView, FrameLayout xProductFloatContainer);

    public FlightInlandXLogInterface getLogManager();
}
