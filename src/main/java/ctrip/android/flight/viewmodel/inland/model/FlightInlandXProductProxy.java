/*
 * Chooses, for each call, whether the order page's add-on packages run natively or in an embedded
 * H5 page, and sends each query and change to that side. Native mode uses a package view group
 * plus a multi-price item; hybrid mode uses a WebView fragment. The choice is useHybridXProduct,
 * which checks a static force-close flag, an A/B version and an installed offline package; it is
 * not cached. Callers register views with setViewArgs and data with setDataArgs, and
 * setXProductField then builds one side. Hybrid messages leave as JSON through invokeHybridMethod,
 * and replies come in through public entry points such as updateSelectProductHybrid and
 * notifyHybridInitDataFinish.
 */
package ctrip.android.flight.viewmodel.inland.model;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageUnselectInformationModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageSubPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductCouponViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCouponPackageUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightMultiPriceSelectionManager;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.view.FlightMultiPricePackageItem;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForInland;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.view.h5container.plugin.FlightH5Plugin;
import ctrip.android.flight.view.h5container.plugin.FlightH5PageEventListener;
import ctrip.android.flight.view.h5container.plugin.FlightH5WebViewListener;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.pkg.H5InstallManager;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.controller.CtripConfig;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 国内机票，打包产品化X计划，兼容原生代码和Hybrid页面代码<br>
 * 依赖：<br>
 * <ul>
 * <li>mParentFragment           Native外层Fragment
 * <li>mNativePackageGroup     Native打包组件
 * <li>mNativeMultiPriceItem   Native 停车打包组件
 * <li>mHybridPackageContainer Hybrid外层容器
 * <li>mXWebFragment           Hybrid WebView Fragment
 * </ul>
 * 多处依赖{@link #useHybridXProduct }判断是否使用Hybrid打包
 */
public class FlightInlandXProductProxy
{
    /**
     * A/B key read by isProductVersionMatch, getXHybridUrl and logXProductAbtest; only versions B,
     * E and F turn the hybrid side on.
     */
    private static final String ABTVersionKey = "161020_fld_newtx";
    /**
     * One name serves both the offline-package install in isInitSuc and the module URL in
     * getLocalIndexPath, so the two checks always refer to the same package.
     */
    private static final String H5XProductPackageName = "flightXproduct";
    /**
     * Set only by forceCloseHybridXProduct and never cleared in this class. Once true, every later
     * useHybridXProduct call in the process returns false, for all instances, since the field is
     * static.
     */
    private static boolean sIsForceClose = false;
    public static boolean useMockData = false;
    /**
     * Holds the URL used in debug mode. getXHybridUrl fills it with the computed URL the first
     * time it runs with debug on; setDebugUrl can replace it. An empty value means it has not been
     * filled yet.
     */
    private static String sDebugUrl = "";
    /**
     * Has effect only together with the test-environment flag in isDebugEnable; on its own it
     * changes nothing.
     */
    public static boolean sIsDebug = false;
    /**
     * Passed unchanged to the native multi-price item's setArguments in
     * nativeSetMultiPricePackageField.
     */
    private Bundle mMultiPriceParam;
    private FlightOrderFragment mParentFragment;//参数注册
    private FlightPackageDynamicGroupForInland mNativePackageGroup;
    private FlightMultiPricePackageItem mNativeMultiPriceItem;
    /**
     * Container shown in hybrid mode and hidden in native mode by setXProductField; the H5
     * fragment is placed in the view with id flight_hybrid_x_product_webview.
     */
    private ViewGroup mHybridPackageContainer;
    /**
     * Receives the H5 WebView through addTargetView once the fragment reports that its WebView was
     * created.
     */
    private FlightProxyScrollView mParentScrollView;
    /**
     * Set only by setXProductField, together with mXPlugin. Both are null in native mode and
     * before the hybrid page is built.
     */
    private FlightH5Fragment mXWebFragment;
    /**
     * When null, invokeHybridMethod silently drops every message, so each hybrid notification in
     * this class is a no-op until setXProductField has run in hybrid mode.
     */
    private FlightH5Plugin mXPlugin;
    //事件注册
    private FlightMultiPricePackageItem.MultiPricePackageSelectCallBack mNativeMultiPriceClick;
    /**
     * Stored by setDataArgs and handed to the native group in nativeSetPackageField.
     */
    private FlightPackageDynamicItem.PackageItemListener mNativePackageItemClick;
    //数据
    private FlightOrderViewModel mOrderViewModel = null;
    private String mDepartDate = "";
    /**
     * Pending native conflict, stored by setConflictProduct and used and cleared by
     * closeDispatchConflictXProduct. Only FlightMultiPricePackageViewModel and
     * FlightPackageViewModel values are acted on.
     */
    private Object mNativeConflictModel = null;
    /**
     * Pending hybrid conflict types, stored by setConflictProduct as the caller's list (not a
     * copy). closeDispatchConflictXProduct sends them to H5 and then sets this back to null.
     */
    private ArrayList<Integer> mConflictTypeList = null;
    /**
     * One-shot flag with mSoldOutProductName: set by triggerShowSoldOut, cleared by
     * checkShowSoldOut just before the dialog is shown.
     */
    private boolean needShowSoldOut = false;
    private String mSoldOutProductName = "";
    //针对Hybrid版本初始化，单独有个延后队列
    private ArrayList<Runnable> mInitDataFinishPromiseList = new ArrayList<Runnable>();
    //初始化状态
    private boolean mIsInitDataFinish = false;
    /**
     * First-time guards used by logHybridAction for init_data and init_data_finish.
     * mIsInitDataFinishCalled also stops setXProductField's page listeners from resending
     * init_data.
     */
    private boolean mIsInitDataCalled = false;
    private boolean mIsInitDataFinishCalled = false;


    /**
     * @return 是否匹配X产品Hybrid版
     * 根据Server下发版本号判断X产品Hybrid版本
     */
    private static boolean isProductVersionMatch() {
        String version = FlightABTestUtilServer.getInstance().getABTestVersion(ABTVersionKey, 1);
        // The match ignores case, and null or empty versions give false. Any version other than B,
        // E or F keeps the native path.
        if (!StringUtil.emptyOrNull(version) && ("B".equalsIgnoreCase(version) || "E".equalsIgnoreCase(version) || "F".equalsIgnoreCase(version))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 以下含判断含调试方法，对调用开发透明，故public供外界调用
     */
    public static boolean useHybridXProduct() {
        // Short-circuit order matters: the force-close flag is checked first, then the A/B
        // version. The offline-package install in isInitSuc runs only when both pass. Because
        // nothing is cached, two calls in one flow can differ if the flag, the version or the
        // package changes between them.
        return !sIsForceClose && isProductVersionMatch() && isInitSuc();
    }

    //服务器版本
    public static String getXHybridUrl() {
        String version = FlightABTestUtilServer.getInstance().getABTestVersion(ABTVersionKey, 1);
        // An empty version is replaced by B only inside the URL query. useHybridXProduct still
        // treats an empty version as no match.
        if(StringUtil.emptyOrNull(version)){
            version = "B";
        }
        String url = "file://" + getLocalIndexPath() + "?ver=" + version;
        // In debug mode the first computed URL is cached and returned from then on, even if the
        // A/B version changes, unless setDebugUrl replaces it.
        if (isDebugEnable()) {
            if (StringUtil.emptyOrNull(sDebugUrl)) {
                sDebugUrl = url;
            }
            return sDebugUrl;
        }
        return url;
    }

    private static String getLocalIndexPath() {
        // Path is the module URL for the package plus booking/route.html.
        String indexPath = H5URL.getHybridModuleURL(H5XProductPackageName) + "booking" + File.separator + "route.html";
        // The scheme is removed so isInitSuc can pass a plain file-system path to new
        // File(...).exists().
        if (indexPath.startsWith("file://")) {
            indexPath = indexPath.substring("file://".length());
        }
        return indexPath;
    }

    /**
     * 离线包成功
     */
    public static boolean isInitSuc() {
        // Both steps must pass: the install call must report success and the route.html entry file
        // must exist on disk. This runs on every useHybridXProduct call that gets past the version
        // check.
        boolean isInit = H5InstallManager.installPackagesForPackageName(CtripBaseApplication.getInstance(), H5XProductPackageName);
        if (isInit) {
            String indexPath = getLocalIndexPath();
            isInit = new File(indexPath).exists();
        }
        return isInit;
    }

    /**
     * 强制关闭
     */
    public static void forceCloseHybridXProduct() {
        // No method in this class reopens the hybrid path, so it stays off until the process
        // restarts.
        sIsForceClose = true;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////用户操作//////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void debugExecJs(String js) {
        // Runs script by loading a javascript: URL into the fragment's WebView. Does nothing when
        // the fragment or its WebView is missing.
        if (mXWebFragment != null) {
            if (mXWebFragment.mWebView != null)
                mXWebFragment.mWebView.loadUrl("javascript:" + js);
        }
    }

    /**
     * 设置View相关参数
     */
    public void setViewArgs(@NonNull FlightOrderFragment fragment, @NonNull FlightPackageDynamicGroupForInland nativePackageGroup,
                            @NonNull FlightMultiPricePackageItem nativeMultiPriceItem,
                            @NonNull ViewGroup hybridPackageContainer, @NonNull FlightProxyScrollView parentScrollView) {
        // Only stores references. It must run before setXProductField, which uses the group,
        // container and parent fragment without null checks.
        mParentFragment = fragment;
        mNativePackageGroup = nativePackageGroup;
        mNativeMultiPriceItem = nativeMultiPriceItem;
        mHybridPackageContainer = hybridPackageContainer;
        mParentScrollView = parentScrollView;

    }

    /**
     * 设置数据需要的参数
     */
    public void setDataArgs(@NonNull FlightOrderViewModel model, @NonNull FlightActionTraceModel traceModel, @NonNull String departDate, @NonNull Bundle multiPriceParam, @NonNull FlightPackageDynamicItem.PackageItemListener nativePackageItemClick,
                            @NonNull FlightMultiPricePackageItem.MultiPricePackageSelectCallBack nativeMultiPriceClick) {
        // Must run before setXProductField and triggerHybridInitData.
        mOrderViewModel = model;
        mDepartDate = departDate;
        mMultiPriceParam = multiPriceParam;
        mNativePackageItemClick = nativePackageItemClick;
        mNativeMultiPriceClick = nativeMultiPriceClick;
        // The message token is written into the H5 product model here and later read back by
        // triggerHybridInitData into the init_data payload. model.flightH5XProductModel must
        // already be non-null.
        mOrderViewModel.flightH5XProductModel.setMessageToken(traceModel.messageToken);
    }

    public long getPackageAmount() {
        // Hybrid mode reads the H5 model's total. Native mode asks the package group, which must
        // have been registered by setViewArgs.
        if (mOrderViewModel == null) return 0;
        if (useHybridXProduct()) {
            return mOrderViewModel.flightH5XProductModel.getTotalPrice().priceValue;
        }else{
            return mNativePackageGroup.getPackageAmount();
        }
    }

    public long getNeedInvoicePackageAmount() {
        // Returns 0 when the invoice type list is null, or when the component the current mode
        // needs is missing. In hybrid mode the list is passed to the H5 model to filter the total;
        // the native group computes its own.
        if (mOrderViewModel == null || mOrderViewModel.pkgTypeIdNeedInvoiceTitleList == null) return 0;
        if (useHybridXProduct()) {
            if(mOrderViewModel.flightH5XProductModel != null)
            return mOrderViewModel.flightH5XProductModel.getNeedInvoicePackageAmount(mOrderViewModel.pkgTypeIdNeedInvoiceTitleList);
        }else{
            if(mNativePackageGroup != null)
            return mNativePackageGroup.getNeedInvoicePackageAmount();
        }
        return 0;
    }

    public long getMultiPriceAmount() {
        // Always 0 in hybrid mode. In native mode the multi-price item's amount comes from the
        // item alone, separate from getPackageAmount.
        if (mOrderViewModel == null || useHybridXProduct()) return 0;
        return mNativeMultiPriceItem.getPackageAmount();
    }

    /**
     * 解除冲突产品
     */
    public void closeDispatchConflictXProduct() {
        // Uses the conflict stored by setConflictProduct. Hybrid: logs the types, sends
        // unselect_products, clears the list. Native: deselects by runtime type, then logs, so the
        // trace shows states after the deselect. The branch is taken at close time, so a conflict
        // stored in the other mode is ignored and stays pending.
        if (mOrderViewModel == null) return;
        if (useHybridXProduct()) {
            if (mConflictTypeList == null || mConflictTypeList.size() == 0) return;
            logHybridConflict(mConflictTypeList);
            closeConflictProductHybrid(mConflictTypeList);
            mConflictTypeList = null;
        } else {
            if (mNativeConflictModel == null) return;
            if (mNativeConflictModel instanceof FlightMultiPricePackageViewModel) {
                if (mNativeMultiPriceItem != null) {
                    mNativeMultiPriceItem.deselect();
                }
            } else if (mNativeConflictModel instanceof FlightPackageViewModel) {
                // Single-price packages are deselected through the group; the model instance is
                // passed so the group can find the matching item.
                mNativePackageGroup.deselectPackage((FlightPackageViewModel) mNativeConflictModel);
            }
            logNativeConflict(mNativeConflictModel);
            mNativeConflictModel = null;
        }
    }

    /**
     * Stores the conflict for closeDispatchConflictXProduct and returns display text. Hybrid joins
     * the names the H5 model finds for each type with "、" and skips empty names: types [3,5] named
     * "A" and "" give "A". Native returns the model's packageName. A model of any other type is
     * still stored but returns an empty string.
     */
    public String setConflictProduct(ArrayList<Integer> types, @Nullable Object nativeConfictModel) {
        StringBuilder productName = new StringBuilder();
        if (useHybridXProduct()) {
            // An empty type list or missing order data stores nothing, so a previous pending
            // conflict stays in place.
            if (types == null || types.size() == 0 || mOrderViewModel == null) return productName.toString();
            mConflictTypeList = types;
            String name;
            for (Integer type : types) {
                name = mOrderViewModel.flightH5XProductModel.getPackageNameByType(type);
                if (!StringUtil.emptyOrNull(name)) {
                    if (productName.length() != 0) {
                        productName.append("、");
                    }
                    productName.append(name);
                }
            }
        } else {
            if (nativeConfictModel == null) return productName.toString();
            mNativeConflictModel = nativeConfictModel;
            if (mNativeConflictModel instanceof FlightMultiPricePackageViewModel) {
                productName.append(((FlightMultiPricePackageViewModel) mNativeConflictModel).packageName);
            } else if (mNativeConflictModel instanceof FlightPackageViewModel) {
                productName.append(((FlightPackageViewModel) mNativeConflictModel).packageName);
            }
        }
        return productName.toString();
    }

    /**
     * 更新乘机人后决定是否显示打包
     */
    public void updatePackageOnPsgChange() {
        if (mOrderViewModel == null) return;
        // Hybrid sends passenger_change with a fresh passenger list. If building the JSON fails,
        // the error is logged and the message still goes out with whatever was added. Native mode
        // recomputes the group from passengerListV2 directly.
        if (useHybridXProduct()) {
            if(mXPlugin != null)
            {
                //乘机人副本携带
                JSONObject params = new JSONObject();
                try
                {
                    params.put("passengerList", parsePassengerList());
                }
                catch (JSONException e)
                {
                    LogUtil.e("FlightInlandXProductProxy","updatePackageOnPsgChange",e);
                }
                invokeHybridMethod("passenger_change",params);
            }
        } else {
            mNativePackageGroup.updatePackage(mOrderViewModel.passengerListV2);
        }
    }

    /**
     * 同时支持Hybrid和Native
     */
    public ArrayList<FlightOrderPriceDetailModel> addOrderPackageDetail(ArrayList<FlightOrderPriceDetailModel> orderPriceDetail) {
        // A null input becomes a new list. In native mode the group and the multi-price item are
        // chained: each gets the previous result, so group rows come before multi-price rows. The
        // hybrid branch needs mOrderViewModel to be set.
        ArrayList<FlightOrderPriceDetailModel> packageList = orderPriceDetail == null ? new ArrayList<FlightOrderPriceDetailModel>() : orderPriceDetail;
        if (useHybridXProduct()) {
            //Hybrid解析
            packageList = mOrderViewModel.flightH5XProductModel.addOrderPackageDetail(packageList);
        } else {
            if (mNativePackageGroup != null) {
                packageList = mNativePackageGroup.addPackageDetail(packageList);
            }
            if (mNativeMultiPriceItem != null) {
                packageList = mNativeMultiPriceItem.addPackageDetail(packageList);
            }
        }
        return packageList;
    }

    /**
     * 同时支持Hybrid和Native，
     * 添加支付的打包明细
     */
    public void addPayPackageDetail(PayOrderAdditionalDetailInfoModel model) {
        // Adds to the given pay model rather than returning a copy. Native mode lets both the
        // group and the multi-price item contribute, each only if registered.
        if (model == null) return;
        if (useHybridXProduct()) {
            if (mOrderViewModel != null && mOrderViewModel.flightH5XProductModel != null)
                 mOrderViewModel.flightH5XProductModel.addPayPackageDetail(model);
        } else {
            if (mNativePackageGroup != null) {
                mNativePackageGroup.addPaymentDetail(model);
            }
            if (mNativeMultiPriceItem != null) {
                mNativeMultiPriceItem.addPaymentDetail(model);
            }
        }

    }

    /**
     * 进入该方法后说明打包产品服务端已经解析完毕
     */
    public void setXProductField() {
        // Init logging comes first so the A/B and mode traces exist before the UI is built.
        // Show-state logging at the end covers only native mode.
        logXProductInitState();
        if (useHybridXProduct()) {
            mNativePackageGroup.setVisibility(View.GONE);
            mHybridPackageContainer.setVisibility(View.VISIBLE);
            // A fragment left from an earlier call is removed and both references are cleared
            // first, so only one H5 fragment is ever attached to the container.
            if (mXWebFragment != null && mXWebFragment.isAdded()) {
                //之前的代码残留页面，移出
                CtripFragmentExchangeController.removeFragment(mParentFragment.getChildFragmentManager(), mXWebFragment);
                mXWebFragment = null;
                mXPlugin = null;
            }
            logHybridAction("init_x_webview");
            FlightH5Fragment xH5Fragment = new FlightH5Fragment();
            Bundle bundle = new Bundle();
            // The arguments are set before initFragment adds the fragment, so they are in place
            // when the fragment starts.
            bundle.putString("load url", getXHybridUrl());
            bundle.putBoolean("hide nav bar flag", true);
            xH5Fragment.setArguments(bundle);
            xH5Fragment.enableClickDismiss(false);
            xH5Fragment.setFlightWebViewListener(new FlightH5WebViewListener(){
                @Override
                public void onWebViewCreate(H5WebView h5WebView) {
                    // The WebView exists only after the fragment creates it, so it is handed to
                    // the scroll view from this callback instead of right away.
                    if(mParentScrollView != null)
                        mParentScrollView.addTargetView(h5WebView);
                }
            });
            CtripFragmentExchangeController.initFragment(mParentFragment.getChildFragmentManager()
                    , xH5Fragment, FlightH5Fragment.TAG, R.id.flight_hybrid_x_product_webview);
            mXWebFragment = xH5Fragment;
            mXPlugin = xH5Fragment.getFlightPlugin();
            // Both JS-load and page-loaded can fire, so triggerHybridInitData may run more than
            // once. logHybridAction traces init_data only once, but each call still sends the
            // message until init_data_finish has been traced.
            mXPlugin.setPageEventListener(new FlightH5PageEventListener() {
                @Override
                public void onJsLoadFinish(WebView webView) {
                    if(!mIsInitDataFinishCalled)
                         triggerHybridInitData();
                }


                @Override
                public void onPageLoaded(WebView webView, String s) {
                    if(!mIsInitDataFinishCalled)
                         triggerHybridInitData();
                }
           });
        } else {
            // Native setup configures the multi-price item before the group is rebuilt, because
            // nativeSetPackageField hands that item to the group through setParkProductInfo. The
            // group is made visible here but may be hidden again when there are no single-price
            // packages.
            mHybridPackageContainer.setVisibility(View.GONE);
            mNativePackageGroup.setVisibility(View.VISIBLE);
            nativeSetMultiPricePackageField();
            nativeSetPackageField();
        }
        logXProductShowState();
    }

    /////////////////////////////////////////////处理X产品卖完逻辑    Start//////////////////////////////////////////////////////
    private void triggerShowSoldOut(String productName) {
        // Hybrid sold-out handling delays the dialog: the name is stored here and checkShowSoldOut
        // shows it on the next updateSelectProductHybrid call, not at once.
        mSoldOutProductName = productName;
        needShowSoldOut = true;
    }

    private void checkShowSoldOut() {
        // The flag is cleared before the dialog is shown, so each trigger shows at most one dialog
        // even if more updates arrive.
        if (needShowSoldOut) {
            needShowSoldOut = false;
            mParentFragment.showAlertForSoldOutProduct(mSoldOutProductName);//卖完dialog
        }
    }

    public void updateSelectProductHybrid(JSONObject params) {
        // Any pending sold-out dialog is shown before the new selection is applied. This needs
        // mParentFragment from setViewArgs.
        checkShowSoldOut();
        if (mOrderViewModel != null) {
            // The H5 selection JSON updates the model first. Then each package type's new selected
            // state is read back as (type, selected) pairs and passed to the parent fragment's
            // savePackageSwitch, one call per pair.
            mOrderViewModel.flightH5XProductModel.updateSelectProduct(params);
            List<Pair<Integer, Boolean>> pairs = mOrderViewModel.flightH5XProductModel.getPackageSelectState();
            for(Pair pair:pairs){
              mParentFragment.savePackageSwitch((Integer) pair.first, (Boolean) pair.second);
            }
        }
    }

    /////////////////////////////////////////////卖完结束////////////////////////////////////////////////////////

    /**
     * 移除打包产品，不关心卖完或者其他原因
     */
    public void removeProductHybrid(ArrayList<Integer> productTypeList) {
        // Builds {"removeProductList":[{"packageSubType":t},...]} in list order, so [20,7] gives
        // two entries, and sends remove_products. It is sent even for an empty list, and silently
        // dropped when no H5 plugin exists.
        JSONArray products = new JSONArray();
        for (int i = 0, size = productTypeList.size(); i < size; i++) {
            int productType = productTypeList.get(i);
            try {
                JSONObject product = new JSONObject();
                product.put("packageSubType", productType);
                products.put(i, product);
            } catch (JSONException e) {
                Log.e("", "removeSoldOutProduct", e);
            }
        }
        JSONObject params = new JSONObject();
        try {

            params.put("removeProductList", products);
        } catch (JSONException e) {
            Log.e("", "removeSoldOutProduct", e);
        }
        invokeHybridMethod("remove_products", params);

    }

    /**
     * 移除产品，产品卖完
     */
    public void removeSoldOutProduct(String[] types) {
        if (mOrderViewModel == null) return;
        // The sold-out types arrive as strings. Hybrid mode lets the H5 model pick the (type,
        // name) pairs it knows, joins their names with "，", asks H5 to remove them and delays the
        // dialog. Native mode edits the model lists and views itself and shows the dialog at once.
        if (useHybridXProduct()) {

            //Hybrid解析
            ArrayList<Pair<Integer, String>> soldOutProducts = mOrderViewModel.flightH5XProductModel.checkTypedProduct(types);
            ArrayList<Integer> typeList = new ArrayList<>();
            StringBuilder name = new StringBuilder();
            for (int i = 0, size = soldOutProducts.size(); i < size; i++) {
                Pair<Integer, String> product = soldOutProducts.get(i);
                if (name.length() != 0) {
                    name.append("，");
                }
                name.append(product.second);
                typeList.add(product.first);
            }
            //触发hybridRemove
            removeProductHybrid(typeList);
            triggerShowSoldOut(name.toString());
        } else {
            StringBuilder name = new StringBuilder();
            ArrayList<FlightPackageViewModel> nativeProductList = new ArrayList<>();
            ArrayList<FlightMultiPricePackageViewModel> nativeMultiProductList = new ArrayList<>();
            // Each string is parsed with a -1 fallback and matched against both native lists. A
            // type found in both adds both entries and both names. A non-numeric string matches
            // only a package whose type is -1.
            for (String type : types) {
                for (FlightPackageViewModel aPackage : mOrderViewModel.flightPackageList) {
                    if (aPackage.packageType == StringUtil.toInt(type, -1)) {
                        nativeProductList.add(aPackage);
                        if (name.length() != 0) {
                            name.append("，");
                        }
                        name.append(aPackage.packageName);
                    }
                }
                for (FlightMultiPricePackageViewModel aPackage : mOrderViewModel.flightMultiPricePackageList) {
                    if (aPackage.packageType == StringUtil.toInt(type, -1)) {
                        nativeMultiProductList.add(aPackage);
                        if (name.length() != 0) {
                            name.append("，");
                        }
                        name.append(aPackage.packageName);
                    }
                }
            }
            // Removal happens after the loops so neither list is changed while it is being
            // iterated.
            mOrderViewModel.flightPackageList.removeAll(nativeProductList);
            mOrderViewModel.flightMultiPricePackageList.removeAll(nativeMultiProductList);

            // Once no multi-price package is left, the multi-price item view is removed as a
            // whole. Single-price removals go to the group with exactly the removed models.
            if (mOrderViewModel.flightMultiPricePackageList.size() == 0 && mNativeMultiPriceItem != null) {
                mNativeMultiPriceItem.removeSoldOutItemView();
            }
            mNativePackageGroup.removeSoldOutItemView(nativeProductList);
            mParentFragment.showAlertForSoldOutProduct(name.toString());//卖完成dialog
        }
    }

    /**
     * 解析条款
     */
    public ArrayList<FlightProductClauseModel> parseSelectProductClause() {
        // Native clauses come only from single-price packages. A package counts when it is
        // non-null, selected, has a clause name, and has a description URL or a clause key.
        // Multi-price packages never add clauses here.
        ArrayList<FlightProductClauseModel> clauseList = new ArrayList<>();
        if (mOrderViewModel == null) return clauseList;
        if (useHybridXProduct()) {
            //Hybrid解析
            clauseList = mOrderViewModel.flightH5XProductModel.parseSelectProductClause();
        } else {
            for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                if (packageViewModel == null) continue;
                if (!packageViewModel.isSelectBuy || StringUtil.emptyOrNull(packageViewModel.packageClauseName)) {
                    continue;
                }
                if (StringUtil.emptyOrNull(packageViewModel.packageDescriptionURL)
                        && StringUtil.emptyOrNull(packageViewModel.packageClauseKey)) {
                    continue;
                }
                FlightProductClauseModel clauseModel = new FlightProductClauseModel();
                clauseModel.clauseName = packageViewModel.packageClauseName;
                clauseModel.descUrl = packageViewModel.packageDescriptionURL;
                clauseModel.scriptKey = packageViewModel.packageClauseKey;
                clauseList.add(clauseModel);
            }
        }
        return clauseList;
    }

    /**
     * 获取选择的打包产品类型，选了用车产品时追加999
     */
    public ArrayList<Integer> getSelectedPackageList4Dispatch() {
        // The use-car check reads the shared selection manager and does not depend on the hybrid
        // or native mode.
        ArrayList<Integer> list = getSelectedPackageList();
        if (hasUseCarProduct()) {
            list.add(999);
        }
        return list;
    }

    /**
     * 是否已经选择的用车产品
     */
    public boolean hasUseCarProduct() {
        // Checks the first and then the second use-car list from the selection manager singleton.
        // Null lists are skipped, and it returns true at the first selected entry, so no selection
        // in either list gives false.
        for (int i = 0; i < 2; i++) {
            ArrayList<FlightUseCarViewModel> viewModelList = null;
            switch (i) {
                case 0: {
                    viewModelList = FlightMultiPriceSelectionManager.getInstance().getFirstUseCarList();
                    break;
                }
                case 1: {
                    viewModelList = FlightMultiPriceSelectionManager.getInstance().getSecondUseCarList();
                    break;
                }
                default: {
                    break;
                }
            }
            if (viewModelList == null) {
                continue;
            }
            for (FlightUseCarViewModel useCarViewModel : viewModelList) {
                if (useCarViewModel.isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取选择的flight打包client产品type类型PackageNewType类型
     */
    public ArrayList<Integer> getSelectedPackageList() {
        // Native order is single-price types first (by isSelectBuy), then multi-price types (by
        // hasSelectItem). A type present in both lists can appear twice.
        if (mOrderViewModel == null) return new ArrayList<>();
        if (useHybridXProduct()) {
            return mOrderViewModel.flightH5XProductModel.getSelectedPackageList();
        } else {
            ArrayList<Integer> selectedList = new ArrayList<>();
            for (FlightPackageViewModel viewModel : mOrderViewModel.flightPackageList) {
                if (viewModel.isSelectBuy) {
                    selectedList.add(viewModel.packageType);
                }
            }
            for (FlightMultiPricePackageViewModel viewModel : mOrderViewModel.flightMultiPricePackageList) {
                if (viewModel.hasSelectItem()) {
                    selectedList.add(viewModel.packageType);
                }
            }
            return selectedList;
        }
    }

    /**
     * 获取flight打包client产品type类型PackageNewType类型
     */
    public ArrayList<Integer> getPackageTypeList() {
        // Lists every offered type, selected or not. Hybrid mode takes the type from each (type,
        // selected) pair and drops the flag. Native mode adds single-price types first, then
        // multi-price ones.
        ArrayList<Integer> typeList = new ArrayList<>();
        if (mOrderViewModel == null) return typeList;
        if (useHybridXProduct()) {
            if(mOrderViewModel.flightH5XProductModel != null)
            {
                List<Pair<Integer, Boolean>> pairs = mOrderViewModel.flightH5XProductModel.getPackageSelectState();
                for(Pair pair : pairs)
                {
                    typeList.add((Integer) pair.first);
                }
            }
        } else {
            for (FlightPackageViewModel viewModel : mOrderViewModel.flightPackageList) {
                typeList.add(viewModel.packageType);
            }
            for (FlightMultiPricePackageViewModel viewModel : mOrderViewModel.flightMultiPricePackageList) {
                typeList.add(viewModel.packageType);
            }
        }
        return typeList;
    }

    /**
     * Native独有，更新打包组件选中状态
     */
    public void updateSelectBuy() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.updateSelectBuy();
        }
    }

    /**
     * 临时乘机人打包价格，Native和Hybrid公用一个接口
     */
    public long getTempPackageAmount(ArrayList<CtripPassengerModel> tempPsgList) {
        // Hybrid mode ignores tempPsgList and returns the current H5 total. Only native mode
        // prices the temporary passenger list, through the group.
        if (useHybridXProduct()) {
            return mOrderViewModel != null && mOrderViewModel.flightH5XProductModel != null ? mOrderViewModel.flightH5XProductModel.getTotalPrice().priceValue : 0;
        } else {
            return mNativePackageGroup != null ? mNativePackageGroup.getTempPackageAmount(tempPsgList) : 0;
        }
    }

    /**
     * Native特有
     */
    public void dealInsuranceEvent() {
        // Native only: these three pass-throughs go to the group, are skipped when it is missing,
        // and have no hybrid counterpart.
        if (mNativePackageGroup != null) {
            mNativePackageGroup.dealInsuranceEvent();
        }
    }

    /**
     * Native特有
     */
    public void relatedItemNegative() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.relatedItemNegative();
        }
    }

    /**
     * Native特有
     */
    public void relatedItemPositive() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.relatedItemPositive();
        }
    }

    /**
     * 刷新Native打包组件
     */
    public void refreshNativePackageGroup() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.refreshAll();
        }
        if (mNativeMultiPriceItem != null) {
            mNativeMultiPriceItem.refresh();
        }
    }

    public boolean hasBuyDelayInsurance() {
        if (mOrderViewModel == null) return false;
        // Hybrid asks the H5 model and native asks the group; the native branch needs setViewArgs
        // to have run.
        if (useHybridXProduct()) {
            return mOrderViewModel.flightH5XProductModel.hasBuyDelayInsurance();
        } else {
            return mNativePackageGroup.hasBuyDelayInsurance();
        }
    }

    /**
     * 通知Hybrid网页已关闭
     *
     * @param url 作为tag传给Hybrid
     */
    public void notifyWebViewClosed2Hybrid(String url) {
        // A null URL becomes an empty string so the tag field is always present. Nothing is sent
        // when no H5 plugin exists.
        if (mXPlugin != null) {
            if(url == null) url = "";
            JSONObject params = new JSONObject();
            try {
                params.put("tag", url);
            } catch (JSONException e) {

            }
            invokeHybridMethod("web_page_finish",params);
        }
    }

    /**
     * 发送原生数据，用于多种场景
     *
     * @param func hybrid javaScript method name
     */
    public void sendNativeData2Hybrid(String func) {
        // The caller chooses the JS function name. The payload always tries to carry the passenger
        // list and the used use-car coupon count; a JSON failure is swallowed and the partial
        // payload is still sent.
        if (mXPlugin != null) {
            JSONObject params = new JSONObject();
            try {
                //乘机人副本携带
                params.put("passengerList", parsePassengerList());
                params.put("usedUseCarCouponNum", getUsedUseCarCouponNum());
            } catch (JSONException e) {

            }
            invokeHybridMethod(func,params);
        }
    }

    /**
     * 复数打包是否显示
     */
    private void nativeSetMultiPricePackageField() {
        // The item is hidden first, so it stays hidden unless there is at least one multi-price
        // package. Its callback and arguments are refreshed only when it will be shown.
        if (mNativeMultiPriceItem != null) {
            mNativeMultiPriceItem.setVisibility(View.GONE);
        }
        if (mOrderViewModel.flightMultiPricePackageList.size() > 0 && mNativeMultiPriceItem != null) {
            //多价格打包
            mNativeMultiPriceItem.setMultiPricePackageSelectCallBack(mNativeMultiPriceClick);
            mNativeMultiPriceItem.setArguments(mParentFragment, mMultiPriceParam);
            mNativeMultiPriceItem.setVisibility(View.VISIBLE);
        }
    }

    private void nativeSetPackageField() {
        // Old item views are cleared before the group gets its click listener, the parking item
        // and the package, passenger and invoice data. It is then shown only when there is at
        // least one single-price package.
        mNativePackageGroup.removeAllViews();
        mNativePackageGroup.setItemClick(mNativePackageItemClick);
        mNativePackageGroup.setParkProductInfo(mNativeMultiPriceItem, mOrderViewModel.parkIndexNum);
        mNativePackageGroup.setArguments(mParentFragment, mOrderViewModel.flightPackageList, mOrderViewModel.passengerListV2, mDepartDate, mOrderViewModel.pkgTypeIdNeedInvoiceTitleList);
        if (mOrderViewModel.flightPackageList.size() > 0) {
            mNativePackageGroup.setVisibility(View.VISIBLE);
        } else {
            mNativePackageGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 向Hybrid发送初始化数据
     */
    public void triggerHybridInitData() {
        // Builds the init_data payload: message token, package and segment arrays from the H5
        // model, the passenger list, saved switch states and the used use-car coupon count. A JSON
        // failure is logged and the partial payload is still sent. Each call is also traced
        // through logHybirdInitData.
        if (mOrderViewModel != null) {
            JSONObject params = new JSONObject();
            try {
                JSONArray packageArr = mOrderViewModel.flightH5XProductModel.getPackageList();
                JSONArray segmentArr = mOrderViewModel.flightH5XProductModel.getSegmentList();
                params.put("messageToken", mOrderViewModel.flightH5XProductModel.getMessageToken());
                params.put("packageNewList", packageArr);
                params.put("segmentList", segmentArr);
                params.put("passengerList", parsePassengerList());
                params.put("switchList", parseSwitchList());
                params.put("usedUseCarCouponNum", getUsedUseCarCouponNum());
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
            invokeHybridMethod("init_data",params);
            logHybirdInitData(params);
        }
    }

    /**
     * Rebuilds the saved per-type switch states from the stored record map. A key holding the
     * marker with a numeric suffix gives the type. A saved value of "true" (any case) gives
     * switchState 0; anything else, null included, gives 1. Key lastPackageSwitch7 with "true"
     * becomes {"packageSubType":7,"switchState":0}.
     */
    private JSONArray parseSwitchList() {
        JSONArray switchArr = new JSONArray();
        if (mOrderViewModel == null) return switchArr;
        HashMap<String, String> recordKeyValues = FlightSaveRecordUtil.getUserInfoPageMapDefaultUid("FlightOrderCacheBean");

        String switchKey = "lastPackageSwitch";
        int startIndex = switchKey.length();
        String key = "";
        String switchValueString = "";
        for (Map.Entry<String, String> hashEntry : recordKeyValues.entrySet()) {
            key = hashEntry.getKey();
            // The length test skips a key equal to the bare marker, since it has no type suffix. A
            // suffix that is not a number parses to -1 and is skipped.
            if (key.contains(switchKey) && (key.length() > startIndex)) {
                int type = StringUtil.toInt(key.substring(startIndex), -1);
                switchValueString = hashEntry.getValue();
                if (type != -1) {
                    boolean switchValue = Boolean.parseBoolean(switchValueString);
                    try {
                        JSONObject package_info = new JSONObject();
                        package_info.put("packageSubType", type);
                        package_info.put("switchState", switchValue ? 0 : 1);
                        switchArr.put(package_info);
                    } catch (JSONException e) {

                    }
                }
            }
        }
        return switchArr;
    }

    /**
     * A saved passenger (non-zero inforID) gives a stable id such as "123". An unsaved one
     * (inforID 0) uses the object's hashCode, so its id is only as stable as that hashCode.
     */
    public static String getPassengerGUID(CtripPassengerModel passengerModel) {

        return passengerModel.inforID != 0 ? ("" + passengerModel.inforID) : ("" + passengerModel.hashCode());

    }

    /**
     * Turns passengerListV2 into H5 passenger JSON and skips passengers without a usable name.
     * type is 1 adult, 2 child, 3 baby; the child check runs first, so a passenger matching both
     * counts as a child. ticket maps flightTicketType 1 to 2, 2 to 3, and anything else to 1. A
     * child with flightTicketType 1 gives type 2, ticket 2.
     */
    private JSONArray parsePassengerList() {
        int passengerSize = 0;
        JSONArray passengerArr = new JSONArray();
        if (mOrderViewModel == null) return passengerArr;
        passengerSize = mOrderViewModel.passengerListV2.size();

        for (int i = 0; i < passengerSize; i++) {
            CtripPassengerModel passengerModel = mOrderViewModel.passengerListV2.get(i);
            String name = FlightPersonUtil.getPassengerUseNameForInland(passengerModel);
            if (StringUtil.emptyOrNull(name)) continue;
            int type = 1;
            int ticket = 1;
            if (FlightPersonUtil.isChildPerson(passengerModel, mDepartDate))
                type = 2;
            else if (FlightPersonUtil.isBabyPerson(passengerModel, mDepartDate))
                type = 3;
            if (passengerModel.passengerExtendModel.flightTicketType == 1)
                ticket = 2;
            else if (passengerModel.passengerExtendModel.flightTicketType == 2)
                ticket = 3;
            String guid = getPassengerGUID(passengerModel);

            try {
                JSONObject psgJson = new JSONObject();
                psgJson.put("guid", guid);
                psgJson.put("name", name);
                psgJson.put("type", type);
                psgJson.put("ticket", ticket);
                passengerArr.put(i, psgJson);
            } catch (JSONException e) {
                LogUtil.e("FlightInlandXProductProxy","parsePassengerList",e);
            }
        }
        return passengerArr;
    }


    private void closeConflictProductHybrid(ArrayList<Integer> productTypeList) {
        // Sends {"unselectProductList":[{"packageSubType":t},...]} as unselect_products, only for
        // a non-empty list. JSON errors for single entries are swallowed.
        if (productTypeList != null && productTypeList.size() != 0) {
            JSONObject params = new JSONObject();
            JSONArray products = new JSONArray();
            for (int i = 0, size = productTypeList.size(); i < size; i++) {
                int productType = productTypeList.get(i);
                try {
                    JSONObject product = new JSONObject();
                    product.put("packageSubType", productType);
                    products.put(i, product);
                } catch (JSONException e) {

                }
            }
            try {
                params.put("unselectProductList", products);
            } catch (JSONException e) {

            }
            invokeHybridMethod("unselect_products",params);

        }
    }

    public void clearAllBindCoupon() {
        if (mOrderViewModel == null) return;
        // Hybrid mode clears bindings in the H5 model; native mode clears them across both native
        // package lists through the coupon util.
        if (useHybridXProduct()) {
            if (mOrderViewModel.flightH5XProductModel != null) {
                mOrderViewModel.flightH5XProductModel.clearAllBindCoupon();
            }
        } else {
           FlightCouponPackageUtil.clearAllBindCoupon(mOrderViewModel.flightPackageList,mOrderViewModel.flightMultiPricePackageList);
        }
    }

    /**
     * Hybrid初始化未完成时加入等待队列，否则立即执行
     * @param runnable
     */
    public void promiseOnXProductInitFinish(Runnable runnable) {
        // Native mode, or hybrid mode after init has finished, runs the task at once on the
        // caller's thread. Otherwise it waits in the queue for notifyHybridInitDataFinish.
        if (mIsInitDataFinish || !useHybridXProduct()) {
            runnable.run();
        } else {
            mInitDataFinishPromiseList.add(runnable);
        }
    }

    /**
     * Hybrid初始化完毕，执行等待队列
     */
    public void notifyHybridInitDataFinish() {
        // The flag is set before the queue runs, so a queued task that calls
        // promiseOnXProductInitFinish runs at once instead of adding to the list during iteration,
        // which would throw ConcurrentModificationException.
        mIsInitDataFinish = true;
        for (Runnable runner : mInitDataFinishPromiseList) {
            runner.run();
        }
        mInitDataFinishPromiseList = new ArrayList<>();
    }

    /**
     * 通知Hybrid已用用车券数
     */
    public void notifyHybridUsedUseCarCouponNum() {
        // Sends product_related_info_change with only the current used use-car coupon count. Like
        // every hybrid message, it is dropped when no plugin exists.
        JSONObject params = new JSONObject();
        FlightCommUtil.putToJSON(params, "usedUseCarCouponNum", getUsedUseCarCouponNum());
        invokeHybridMethod("product_related_info_change",params);
    }

    /**
     * 已用权益数，
     */
    private int getUsedUseCarCouponNum() {
        return FlightUseCarUtil.getUsedUseCarCouponCount();
    }

//________________________________________关于优惠券数据解析___________________________________________________

    /**
     * 适用于Native和Hybrid，查找绑定该优惠券的产品优惠信息
     */
    @Nullable
    public FlightXProductCouponViewModel findBindInfoByCoupon(FlightAdditionalCouponViewModel couponViewModel) {
        // Matches by reference (==), so only the same coupon object counts, not an equal copy.
        // Native mode searches single-price packages first, then multi-price ones, and returns the
        // first match; each package must have a non-null xProductCouponViewModel.
        if (mOrderViewModel == null) return null;
        if (!useHybridXProduct()) {
            for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                if (couponViewModel == packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel) {
                    return packageViewModel.xProductCouponViewModel;
                }
            }
            for (FlightMultiPricePackageViewModel multiPricePackageViewModel : mOrderViewModel.flightMultiPricePackageList) {
                if (couponViewModel == multiPricePackageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel) {
                    return multiPricePackageViewModel.xProductCouponViewModel;
                }
            }
        } else {
            if (mOrderViewModel.flightH5XProductModel != null)
                return mOrderViewModel.flightH5XProductModel.findBindInfoByCoupon(couponViewModel);
        }
        return null;
    }

    /**
     * 解析选中的打包数据
     */
    public static ArrayList<String> parseSelectPackageStringList(FlightOrderViewModel orderViewModel) {
        // Static, so the mode comes from the static check alone. Native mode collects
        // packageString from selected single-price packages, then from every selected price item
        // not marked no-need in every sub-package of every multi-price package.
        ArrayList<String> packageStringList = new ArrayList<>();
        if (orderViewModel == null) return packageStringList;
        if (useHybridXProduct()) {
            if(orderViewModel.flightH5XProductModel != null)
            {
                packageStringList.addAll(orderViewModel.flightH5XProductModel.parseSelectPackageStringList());
            }
        } else {
            for (FlightPackageViewModel packageViewModel : orderViewModel.flightPackageList) {
                if (packageViewModel.isSelectBuy) {
                    packageStringList.add(packageViewModel.packageString);
                }
            }
            for (FlightMultiPricePackageViewModel packageViewModel : orderViewModel.flightMultiPricePackageList) {
                for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
                    for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                        if (!(priceItemModel.isNoNeed) && priceItemModel.isSelected) {
                            packageStringList.add(priceItemModel.packageString);
                        }
                    }
                }
            }
        }
        return packageStringList;
    }

    /**
     * 获取选中的停车产品金额，Native取第一个多价格产品
     */
    public long getSelectedParkAmount() {
        long amount = 0;
        if (mOrderViewModel == null) return amount;
        if (useHybridXProduct()) {
            Map<Integer, Long> amountMap = getSelectedPackageAmount();
            // The containsKey check avoids unboxing a missing entry; type 20 is the multi-price
            // type named by isMultiPriceProdcut.
            amount = amountMap.containsKey(20) ? amountMap.get(20) : 0;
        } else {
            // Native mode reads only the first multi-price package and returns 0 when there is
            // none.
            if (mOrderViewModel.flightMultiPricePackageList.size() <= 0) {
                return 0;
            }
            FlightMultiPricePackageViewModel packageViewModel = mOrderViewModel.flightMultiPricePackageList.get(0);
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                    if (priceItemModel.isSelected && priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                        amount = priceItemModel.price.priceValue;
                        // break leaves only the current sub-package's price list and the outer
                        // loop goes on, so the last sub-package with a selected, valid, not
                        // no-need item sets the amount.
                        break;
                    }
                }
            }
        }
        return amount;
    }

    /**
     * 获取某个产品成人价格
     *
     * @param packageType
     */
    public long findProductAdultPrice(int packageType) {
        long price = 0;
        if (mOrderViewModel == null) return price;
        // Native mode searches only single-price packages and returns the adult price of the first
        // with that type. Multi-price packages and missing types give 0.
        if (!useHybridXProduct()) {
            for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                if (packageViewModel.packageType == packageType) {
                    return packageViewModel.adultPrice.price.priceValue;
                }
            }
        } else {
            if (mOrderViewModel.flightH5XProductModel != null)
                return mOrderViewModel.flightH5XProductModel.findProductAdultPrice(packageType);
        }
        return price;
    }

    /**
     * 主要解析选中打包金额，包含停车
     */
    public Map<Integer, Long> getSelectedPackageAmount() {
        // Returns selected amounts keyed by package type. The hybrid result comes straight from
        // the H5 model; a null H5 model leaves the map empty.
        Map<Integer, Long> amountMap = new HashMap<>();
        if (mOrderViewModel == null) return amountMap;
        if (useHybridXProduct()) {
            if(mOrderViewModel.flightH5XProductModel != null)
             amountMap = mOrderViewModel.flightH5XProductModel.getSelectedPackageAmount();
        } else {
            for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                if (packageViewModel.isSelectBuy) {
                    long price = 0;
                    // Prices are grouped as price to passenger count, so {50:2, 30:1} gives 50×2 +
                    // 30×1 = 130.
                    Map<Long, Integer> priceCountMap = packageViewModel.getPriceWithCountMap(mOrderViewModel.passengerListV2, mDepartDate);
                    for (Map.Entry<Long, Integer> priceCount : priceCountMap.entrySet()) {
                        price += priceCount.getKey() * priceCount.getValue();
                    }
                    amountMap.put(packageViewModel.packageType, price);
                }
            }
            for (FlightMultiPricePackageViewModel packageViewModel : mOrderViewModel.flightMultiPricePackageList) {
                if (packageViewModel.hasSelectItem()) {
                    long price = 0;
                    for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
                        for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                            // A multi-price package's amount is the unit price of its last
                            // qualifying item, not multiplied by a count. If the same type is also
                            // a single-price package, this entry replaces the earlier one in the
                            // map.
                            if (priceItemModel.isSelected && priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                                price = priceItemModel.price.priceValue;
                            }
                        }
                    }
                    amountMap.put(packageViewModel.packageType, price);
                }
            }
        }
        return amountMap;
    }
    //____________________________________更新优惠券数据模块____________________________________________

    /**
     * 将优惠券绑定到指定类型的打包产品
     */
    public void bindCouponWithPackage(int packageType, FlightAdditionalCouponViewModel additionalCouponViewModel, boolean autoBindCoupon) {
        // Native mode binds to the first package of the type in each list, and both can be bound
        // at once. A null coupon clears the binding and the autoBind flag is stored either way.
        if (mOrderViewModel == null) return;
        if (!useHybridXProduct()) {
            //注意此处不能return
            FlightPackageViewModel packageViewModel = null;
            for (FlightPackageViewModel packageModel : mOrderViewModel.flightPackageList) {
                if (packageModel.packageType == packageType) {
                    packageViewModel = packageModel;
                    break;
                }
            }
            FlightMultiPricePackageViewModel multiPricePackageViewModel = null;
            for (FlightMultiPricePackageViewModel packageModel : mOrderViewModel.flightMultiPricePackageList) {
                if (packageModel.packageType == packageType) {
                    multiPricePackageViewModel = packageModel;
                    break;
                }
            }
            if (packageViewModel != null) {
                packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel = additionalCouponViewModel;
                packageViewModel.xProductCouponViewModel.isAutoBindCoupon = autoBindCoupon;
            }
            if (multiPricePackageViewModel != null) {
                multiPricePackageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel = additionalCouponViewModel;
                multiPricePackageViewModel.xProductCouponViewModel.isAutoBindCoupon = autoBindCoupon;
            }
        } else {
            if (mOrderViewModel.flightH5XProductModel != null)
                mOrderViewModel.flightH5XProductModel.bindCouponWithPackage(packageType, additionalCouponViewModel, autoBindCoupon);
        }
    }

    /**
     * Marks the first package of the type in each native list as promoted and stores the coupon.
     * Nothing here sets isPromotionProduct back to false.
     */
    public void promoteCoupon4Package(int packageType, FlightAdditionalCouponViewModel promoteCoupon) {
        if (mOrderViewModel == null) return;
        if (!useHybridXProduct()) {
            FlightPackageViewModel packageViewModel = null;
            for (FlightPackageViewModel packageModel : mOrderViewModel.flightPackageList) {
                if (packageModel.packageType == packageType) {
                    packageViewModel = packageModel;
                    break;
                }
            }
            FlightMultiPricePackageViewModel multiPricePackageViewModel = null;
            for (FlightMultiPricePackageViewModel packageModel : mOrderViewModel.flightMultiPricePackageList) {
                if (packageModel.packageType == packageType) {
                    multiPricePackageViewModel = packageModel;
                    break;
                }
            }
            if (packageViewModel != null) {
                packageViewModel.xProductCouponViewModel.isPromotionProduct = true;
                packageViewModel.xProductCouponViewModel.promotedAdditionalCouponViewModel = promoteCoupon;
            }
            if (multiPricePackageViewModel != null) {
                multiPricePackageViewModel.xProductCouponViewModel.isPromotionProduct = true;
                multiPricePackageViewModel.xProductCouponViewModel.promotedAdditionalCouponViewModel = promoteCoupon;
            }
        } else {
            if (mOrderViewModel.flightH5XProductModel != null)
                mOrderViewModel.flightH5XProductModel.promoteCoupon4Package(packageType, promoteCoupon);
        }
    }

    /**
     * 判断是否是多价格打包产品的类型
     *
     * @param packageType
     */
    public static boolean isMultiPriceProdcut(int packageType) {
        // The same type 20 is used as the multi-price (parking) type by getSelectedParkAmount and
        // parseServiceUnSelectPackageList.
        return packageType == 20;
    }

    /**
     * 计算优惠券被打包产品引用的次数
     */
    public int calcCouponRefCountByPacakge(FlightAdditionalCouponViewModel additionalCouponViewModel) {
        int refCount = 0;
        if (mOrderViewModel == null) return refCount;
        // Hybrid mode counts through the H5 model and native mode through the coupon util over the
        // whole order model; a null H5 model gives 0.
        if (useHybridXProduct()) {
            if(mOrderViewModel.flightH5XProductModel != null)
            refCount = mOrderViewModel.flightH5XProductModel.calcCouponRefCountByPacakge(additionalCouponViewModel);
        } else {
            refCount = FlightCouponPackageUtil.calcCouponRefCount(mOrderViewModel,additionalCouponViewModel);
        }
        return refCount;
    }
    ///////////////////////////////////////////处理createOrder,订单保存，优惠券绑定///////////////////////////////////////////////////////

    /**
     * 订单子页面解析SettingList
     */
    public static ArrayList<FlightInlandPackageSettingModel> parseOrderServicePackageList(FlightOrderViewModel orderViewModel, List<FlightPackageViewModel> flightPackageList, List<FlightMultiPricePackageViewModel> multiPricePackageList) {
        ArrayList<FlightInlandPackageSettingModel> packageSettingList = null;
        // Hybrid mode ignores both list arguments and reads the H5 model; a missing order or H5
        // model gives an empty list. Native mode builds rows only from the lists the caller
        // passes, so the caller decides which packages are in scope.
        if (useHybridXProduct()) {
            packageSettingList = new ArrayList<>();
            if (orderViewModel != null && orderViewModel.flightH5XProductModel != null) {
                packageSettingList = orderViewModel.flightH5XProductModel.parseOrderServiceList();
            }
        } else {
           packageSettingList = parseNativeServicePackageList(orderViewModel,flightPackageList,multiPricePackageList);
        }
        return packageSettingList;
    }

    /**
     * 根据选中优惠券解析关联产品数据
     */
    public static ArrayList<FlightInlandPackageSettingModel> parseConfirmServicePackageList(FlightOrderViewModel orderViewModel) {
        ArrayList<FlightInlandPackageSettingModel> packageSettingList = null;
        // orderViewModel and its coupon info must be non-null. No selected coupon gives an empty
        // list in either mode. Native mode limits the rows to packages the coupon util reports as
        // bound to the selected coupon.
        if(orderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon == null)
        {
            packageSettingList = new ArrayList<>();
        }
        else if (useHybridXProduct()) {
            packageSettingList = new ArrayList<>();
            if (orderViewModel.flightH5XProductModel != null) {
                packageSettingList = orderViewModel.flightH5XProductModel.parseConfirmServiceList(orderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon);
            }
        } else {
            packageSettingList = parseNativeServicePackageList(orderViewModel
                    , FlightCouponPackageUtil.getBindPackageList(orderViewModel,orderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon)
                    , FlightCouponPackageUtil.getBindMultiPricePackageList(orderViewModel,orderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon));
        }
        return packageSettingList;
    }

    /**
     * 订单子页面解析packageSetting列表
     */
    private static ArrayList<FlightInlandPackageSettingModel> parseNativeServicePackageList(FlightOrderViewModel orderViewModel, List<FlightPackageViewModel> flightPackageList, List<FlightMultiPricePackageViewModel> multiPricePackageList) {
        // A selected package with no same-type entries adds its own rows. Otherwise only the
        // selected same-type entries add rows and the parent adds none. Multi-price rows are added
        // after all single-price rows.
        ArrayList<FlightInlandPackageSettingModel> packageSettingList = new ArrayList<>();
        FlightPackageViewModel tmpFlightPackage = null;
        for (FlightPackageViewModel flightPackage : flightPackageList) {
            if (flightPackage.isSelectBuy) {
                if (flightPackage.samePackageTypeModelList.size() == 0) {
                    fillPackageListWithPassengerType(orderViewModel,packageSettingList, flightPackage);
                } else {
                    for (int j = 0; j < flightPackage.samePackageTypeModelList.size(); j++) {
                        tmpFlightPackage = flightPackage.samePackageTypeModelList.get(j);
                        if (tmpFlightPackage.isSelectBuy) {
                            fillPackageListWithPassengerType(orderViewModel,packageSettingList, tmpFlightPackage);
                        }
                    }
                }
            }
        }
        fillMultiPricePackageList(orderViewModel,multiPricePackageList, packageSettingList);
        return packageSettingList;
    }

    /**
     * 订单子页面单独处理产品未选列表
     */
    public static ArrayList<FlightInlandPackageUnselectInformationModel> parseServiceUnSelectPackageList(FlightOrderViewModel orderViewModel, List<FlightPackageViewModel> flightPackageList, List<FlightMultiPricePackageViewModel> multiPricePackageList) {
        ArrayList<FlightInlandPackageUnselectInformationModel> packageUnSelectInfoList = new ArrayList<>();
        // Hybrid mode copies the H5 model's list; a missing model gives an empty list.
        if (useHybridXProduct()) {
            if (orderViewModel != null && orderViewModel.flightH5XProductModel != null) {
              packageUnSelectInfoList.addAll(orderViewModel.flightH5XProductModel.parseServiceUnSelectPackageList());
            }
        } else {
            FlightPackageViewModel tmpFlightPackage;
            for (FlightPackageViewModel flightPackage : flightPackageList) {
                // A selected parent is skipped entirely, so unselected entries in its same-type
                // list are not reported either.
                if (flightPackage.isSelectBuy) {
                    continue;
                }


                if (flightPackage.samePackageTypeModelList.size() == 0) {
                    FlightInlandPackageUnselectInformationModel unSelectModel = new FlightInlandPackageUnselectInformationModel();
                    unSelectModel.packageNewType = flightPackage.packageType;
                    // Here userSelecte is 2 when the customer changed the switch and 1 otherwise,
                    // the reverse of fillPackageModelFieldWithoutPassengerType. Each row carries
                    // the adult price and its minimum count.
                    unSelectModel.userSelecte = flightPackage.isCustomerOperateSwitch ? 2 : 1;

                    unSelectModel.price = flightPackage.adultPrice.price;
                    unSelectModel.count = flightPackage.adultPrice.minCount;

                    packageUnSelectInfoList.add(unSelectModel);
                } else {
                    for (int j = 0; j < flightPackage.samePackageTypeModelList.size(); j++) {
                        tmpFlightPackage = flightPackage.samePackageTypeModelList.get(j);
                        if (tmpFlightPackage.isSelectBuy) {
                            continue;
                        }

                        FlightInlandPackageUnselectInformationModel unSelectModel = new FlightInlandPackageUnselectInformationModel();
                        unSelectModel.packageNewType = tmpFlightPackage.packageType;
                        unSelectModel.userSelecte = tmpFlightPackage.isCustomerOperateSwitch ? 2 : 1;
                        unSelectModel.price = tmpFlightPackage.adultPrice.price;
                        unSelectModel.count = tmpFlightPackage.adultPrice.minCount;
                        packageUnSelectInfoList.add(unSelectModel);
                    }
                }
            }

            // If no multi-price item anywhere is selected, valid and not no-need, a type-20 row
            // with userSelecte 1 and no price or count is added. That includes the case with no
            // multi-price packages at all.
            boolean hasPark = false;
            for (FlightMultiPricePackageViewModel multiViewModel : multiPricePackageList) {
                for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : multiViewModel.subPackagePriceList) {
                    for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                        if (priceItemModel.isSelected && priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                            hasPark = true;
                        }

                    }
                }
            }
            if (!hasPark) {
                FlightInlandPackageUnselectInformationModel unSelectModel = new FlightInlandPackageUnselectInformationModel();
                unSelectModel.packageNewType = 20;
                unSelectModel.userSelecte = 1;
                packageUnSelectInfoList.add(unSelectModel);
            }
        }
        return packageUnSelectInfoList;
    }

    //////////////////////////////////////////Helper封装////////////////////////////////////////////////
    public static ArrayList<FlightInlandPackageSettingInformationModel> createPackageSettingList(FlightOrderViewModel orderViewModel) {
        ArrayList<FlightInlandPackageSettingInformationModel> settingInfoList = new ArrayList<>();
        // Only hybrid mode fills this list, from the H5 model and the passenger list; native mode
        // and a null order both give an empty list.
        if(orderViewModel != null && useHybridXProduct() )
        {
            if(orderViewModel.flightH5XProductModel != null)
                settingInfoList =  orderViewModel.flightH5XProductModel.createPackageSettingList(orderViewModel.passengerListV2);
        }
        return settingInfoList;
    }

    /**
     * 包括Native的SameType
     */
    public static void fillPackageListWithPassengerType(FlightOrderViewModel orderViewModel,ArrayList<FlightInlandPackageSettingModel> packageSettingList, FlightPackageViewModel flightPackage, int segmentNo) {
        //计算购买成人、儿童、婴儿数量,并填充价格
        int[] subDivideInsuranceCountArray = flightPackage.getCreateOrderPackageCount(orderViewModel.passengerListV2);
        // The count array is read as [adult, child, baby]. Each passenger kind whose price flag is
        // set gets one row with its own price, count and passenger type, and all rows share the
        // base fields. Adult and child flags with counts [2,1,0] give two rows, counts 2 and 1.
        if (flightPackage.isContainAdultPrice) {
            FlightInlandPackageSettingModel flightInlandPackageSettingModel = fillPackageModelFieldWithoutPassengerType(flightPackage, segmentNo);
            flightInlandPackageSettingModel.price = flightPackage.adultPrice.price;
            flightInlandPackageSettingModel.count = subDivideInsuranceCountArray[0];
            flightInlandPackageSettingModel.passengerType = flightPackage.adultPrice.passengerType;
            packageSettingList.add(flightInlandPackageSettingModel);
        }
        if (flightPackage.isContainChildPrice) {
            FlightInlandPackageSettingModel individualChildSettingModel = fillPackageModelFieldWithoutPassengerType(flightPackage, segmentNo);
            individualChildSettingModel.price = flightPackage.childPrice.price;
            individualChildSettingModel.count = subDivideInsuranceCountArray[1];
            individualChildSettingModel.passengerType = flightPackage.childPrice.passengerType;
            packageSettingList.add(individualChildSettingModel);
        }
        if (flightPackage.isContainBabyPrice) {
            FlightInlandPackageSettingModel individualBabySettingModel = fillPackageModelFieldWithoutPassengerType(flightPackage, segmentNo);
            individualBabySettingModel.price = flightPackage.babyPrice.price;
            individualBabySettingModel.count = subDivideInsuranceCountArray[2];
            individualBabySettingModel.passengerType = flightPackage.babyPrice.passengerType;
            packageSettingList.add(individualBabySettingModel);
        }

    }

    private static void fillPackageListWithPassengerType(FlightOrderViewModel orderViewModel, ArrayList<FlightInlandPackageSettingModel> packageSettingList, FlightPackageViewModel flightPackage) {
        // This overload uses the package's own segment number.
        fillPackageListWithPassengerType(orderViewModel,packageSettingList, flightPackage, flightPackage.segmentNo);
    }

    private static FlightInlandPackageSettingModel fillPackageModelFieldWithoutPassengerType(FlightPackageViewModel inSrcPackageModel, int segmentNo) {
        // Copies the fields shared by every passenger-type row. extendParams is set only for type
        // 17 (refund rate) and types 9 and 10 (rule id); other types leave it at the model's
        // default. userSelecte is 1 when the customer changed the switch and 2 otherwise.
        FlightInlandPackageSettingModel secondaryInsurance = new FlightInlandPackageSettingModel();
        secondaryInsurance.segmentNo = segmentNo;
        secondaryInsurance.packageNewType = inSrcPackageModel.packageType;
        secondaryInsurance.packageSubType = inSrcPackageModel.packageSubType;
        secondaryInsurance.packageID = inSrcPackageModel.packageID;
        secondaryInsurance.packageCode = inSrcPackageModel.packageCode;
        secondaryInsurance.packageName = inSrcPackageModel.packageName;
        secondaryInsurance.packageFlag = inSrcPackageModel.packageFlag;
        secondaryInsurance.ruleID = inSrcPackageModel.ruleID;
        if (secondaryInsurance.packageNewType == 17) {
            secondaryInsurance.extendParams = inSrcPackageModel.insuranceRefundRate;
        } else if (secondaryInsurance.packageNewType == 9 || secondaryInsurance.packageNewType == 10) {
            secondaryInsurance.extendParams = inSrcPackageModel.ruleID;
        }
        secondaryInsurance.userSelecte = inSrcPackageModel.isCustomerOperateSwitch ? 1 : 2;
        return secondaryInsurance;
    }

    private static void fillMultiPricePackageList(FlightOrderViewModel orderViewModel, List<FlightMultiPricePackageViewModel> multiPricePackageList, ArrayList<FlightInlandPackageSettingModel> packageSettingList) {
        // Each multi-price package adds at most one row: the first selected, valid, not no-need
        // item across its sub-packages. Both hasSelect checks stop the inner and outer loops right
        // after that row is added.
        for (FlightMultiPricePackageViewModel flightPackage : multiPricePackageList) {
            boolean hasSelect = false;
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : flightPackage.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                    if (priceItemModel.isSelected && priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                        FlightInlandPackageSettingModel insuranceSettingModel = new FlightInlandPackageSettingModel();
                        insuranceSettingModel.segmentNo = flightPackage.segmentNo;
                        insuranceSettingModel.packageNewType = flightPackage.packageType;
                        insuranceSettingModel.packagePriceType = subPackageViewModel.priceType;
                        insuranceSettingModel.packageSubType = 0;
                        insuranceSettingModel.passengerType = BasicPassengerTypeEnum.Unknow;
                        insuranceSettingModel.packageName = flightPackage.packageName;
                        insuranceSettingModel.packageID = priceItemModel.packageID;
                        insuranceSettingModel.packageCode = priceItemModel.packageCode;
                        insuranceSettingModel.ruleID = priceItemModel.ruleID;
                        insuranceSettingModel.currency = priceItemModel.currency;
                        insuranceSettingModel.price = priceItemModel.price;
                        insuranceSettingModel.count = priceItemModel.minCount;
                        // The total is unit price times minimum count, so price 40 with minCount 3
                        // gives 120. passengerType is Unknow and packageSubType is 0 because the
                        // row is not per passenger.
                        insuranceSettingModel.amount = new PriceType(priceItemModel.price.priceValue * priceItemModel.minCount);
                        insuranceSettingModel.extendParams = priceItemModel.ruleID;
                        //有效期，有效天数
                        insuranceSettingModel.packageLimitInfoModel.useStartTime = orderViewModel.parkHandOverTime;
                        insuranceSettingModel.packageLimitInfoModel.quantity = priceItemModel.quantity;
                        packageSettingList.add(insuranceSettingModel);
                        hasSelect = true;
                    }
                    if (hasSelect) {
                        break;
                    }

                }
                if (hasSelect) {
                    break;
                }
            }
        }
    }

    //////////////////////////////////////////Hybrid与Native通用方法////////////////////////////////////////////////
    private void invokeHybridMethod(String method,JSONObject params)
    {
        // Messages are dropped with no error when no plugin exists. Each sent message is traced
        // first through logHybridAction, and the JS job gets no callback.
        if(mXPlugin != null)
        {
            logHybridAction(method);
            mXPlugin.doFlightJSJob(method,params,null);
        }
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
////                                              测试环境埋点及调试模块
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 显示控制台日志
     */
    public void showXProductConsole() {
        // Does nothing without a fragment or a console view. Otherwise the console text is placed
        // at the %s inside a fixed HTML page and shown in a floating web layer over the parent
        // activity.
        if (mXWebFragment == null || mXWebFragment.consoleText == null) return;
        String content = String.format("<html><head><style>html{background-color: #ffffff}body{font-size: 22px}</style><meta name='viewport' content='user-scalable=false, initial-scale=0.7, maximum-scale=0.7, minimun-scale=0.7' /><meta charset='utf-8'/></head><body>%s</body></html>", mXWebFragment.consoleText.getText().toString());
        FlightDynamicFloatUtil.getInstance().showWebMaskViewByHTML(mParentFragment.getActivity(), content);
    }

    public static void setDebugUrl(String url) {
        // Only used while isDebugEnable is true; otherwise getXHybridUrl ignores it.
        sDebugUrl = url;
    }

    /**
     * 测试环境且打开调试开关时使用测试url
     */
    public static boolean isDebugEnable() {
        // Both must hold: the test-environment flag and sIsDebug.
        return CtripConfig.IS_TEST && sIsDebug;
    }

    /**
     * 记录使用的版本
     */
    public void logXProductVersion() {
        HashMap<String, String> tagMap = new HashMap<>();
        // Records the mode at the moment of the call, since useHybridXProduct is evaluated again
        // here.
        tagMap.put("type",useHybridXProduct() ? "hybrid" : "native");
        CtripActionLogUtil.logTrace("o_flight_appxp",tagMap);
    }

    /**
     * 产品状态
     */
    public void logXProductSaleState() {
        // Hybrid mode logs the H5 model's own log data. Native mode logs each single-price
        // package's selected flag ("1" or "0"), name and id as fastjson objects. Both branches
        // catch every exception and only log it.
        if (useHybridXProduct()) {
            try {
                if (mOrderViewModel != null && mOrderViewModel.flightH5XProductModel != null) {
                    CtripActionLogUtil.logTrace("o_flight_xpdata", mOrderViewModel.flightH5XProductModel.getData4Log());
                }
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
        } else {
            try {
                com.alibaba.fastjson.JSONArray packageList = new com.alibaba.fastjson.JSONArray();
                for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                    com.alibaba.fastjson.JSONObject pkg = new com.alibaba.fastjson.JSONObject();
                    pkg.put("selected", packageViewModel.isSelectBuy ? "1" : "0");
                    pkg.put("name", packageViewModel.packageName);
                    pkg.put("id", packageViewModel.packageID);
                    packageList.add(pkg);
                }
                com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
                data.put("XProductStatus", packageList);
                CtripActionLogUtil.logTrace("c_recommend_submit", data);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }

        }
    }

    /**
     * 记录调用的Hybrid方法，init_data和init_data_finish只记录一次
     */
    public void logHybridAction(String methodName) {
        // init_data and init_data_finish are traced only the first time, and the guard flags are
        // set then. Other names are traced on every call. The early return skips only the trace:
        // invokeHybridMethod still sends the message.
        if ("init_data".equals(methodName)) {
            if(!mIsInitDataCalled)
            {
                mIsInitDataCalled = true;
            }else{
                return;
            }
        } else if ("init_data_finish".equals(methodName)) {
            if(!mIsInitDataFinishCalled)
            {
                mIsInitDataFinishCalled = true;
            }else{
                return;
            }
        }

        try {
            HashMap<String, String> tagMap = new HashMap<>();
            tagMap.put("tagname", methodName);
            tagMap.put("time", "" + System.currentTimeMillis());
            CtripActionLogUtil.logTrace("o_flight_xpaction", tagMap);
        } catch (Exception e) {
            //Currently do nothing
        }
    }

    /**
     * 初始化埋点，记录使用Hybrid还是Native
     */
    public void logXProductInitState() {
        logXProductAbtest();//AB测试埋点
        // Native mode also logs the raw package data received from the server.
        CtripActionLogUtil.logCode(useHybridXProduct() ? "c_xproduct_new" : "c_xporduct_old ");
        if (!useHybridXProduct()) {
            logNativeDataFromServer();
        }
    }

    /**
     * AB测试
     */
    public void logXProductAbtest() {
        JSONObject params = new JSONObject();
        try {
            // Logs the A/B version as read now, which can be empty; it is not the B default that
            // getXHybridUrl uses.
            params.put("abtest", FlightABTestUtilServer.getInstance().getABTestVersion(ABTVersionKey, 1));
            CtripActionLogUtil.logTrace("dev_xn_abtest", params.toString());
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * Native Server数据
     */
    public void logNativeDataFromServer() {
        // Logs each single-price package's type, name, raw switch value and default-switch flag,
        // as received.
        if (mOrderViewModel != null) {
            JSONObject params = new JSONObject();
            try {
                JSONArray packages = new JSONArray();
                for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                    JSONObject pkg = new JSONObject();
                    pkg.put("packageSubType", packageViewModel.packageType);
                    pkg.put("packageShortName", packageViewModel.packageName);
                    pkg.put("packageSwitchType", packageViewModel.packageSwitch);
                    pkg.put("isUseDefaultSwitch", packageViewModel.isUseDefaultSwitch);
                    packages.put(pkg);
                }
                params.put("packageList", packages);
                CtripActionLogUtil.logTrace("dev_xn_datafromserver", params.toString());
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
        }
    }

    /**
     * Native 展示
     */
    public void logXProductShowState() {
        // Native only: logs Y or N for each single-price package's current selection.
        if (!useHybridXProduct() && mOrderViewModel != null) {
            JSONObject params = new JSONObject();
            try {
                JSONArray packages = new JSONArray();
                for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                    JSONObject pkg = new JSONObject();
                    pkg.put("packageSubType", packageViewModel.packageType);
                    pkg.put("packageShortName", packageViewModel.packageName);
                    pkg.put("packageSwitchType", packageViewModel.isSelectBuy ? "Y" : "N");
                    packages.put(pkg);
                }
                params.put("packageList", packages);
                CtripActionLogUtil.logTrace("dev_xn_show", params.toString());
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
        }
    }

    /**
     * 离开页面
     */
    public void logXProductLeavePageState() {
        // Hybrid mode logs the H5 model's log list. Native mode logs single-price packages with Y
        // or N, then multi-price items.
        if (useHybridXProduct()) {
            if (mOrderViewModel != null && mOrderViewModel.flightH5XProductModel != null) {
                JSONObject params = new JSONObject();
                try {
                    params.put("packageList", mOrderViewModel.flightH5XProductModel.getLogPackageList());
                    CtripActionLogUtil.logTrace("dev_xn_leave", params.toString());
                } catch (JSONException e) {
                    FlightLogUtil.logException("FlightInlandXProductProxy",e);
                } catch (Exception e) {
                    FlightLogUtil.logException("FlightInlandXProductProxy",e);
                }
            }
        } else {
            if (mOrderViewModel != null) {
                JSONObject params = new JSONObject();
                JSONArray packages = new JSONArray();
                try {
                    for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                        JSONObject pkg = new JSONObject();
                        pkg.put("packageSubType", packageViewModel.packageType);
                        pkg.put("packageShortName", packageViewModel.packageName);
                        pkg.put("packageSwitchType", packageViewModel.isSelectBuy ? "Y" : "N");
                        packages.put(pkg);
                    }

                    // Each multi-price entry uses "type-priceType", such as "20-1", as its subtype
                    // and the price value as its short name. break leaves only the current price
                    // list, so each sub-package adds at most one entry.
                    for (FlightMultiPricePackageViewModel multiPackageViewModel : mOrderViewModel.flightMultiPricePackageList) {
                        for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : multiPackageViewModel.subPackagePriceList) {
                            for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                                if (priceItemModel == null) continue;
                                if (priceItemModel.isSelected) {
                                    JSONObject pkg = new JSONObject();
                                    pkg.put("packageSubType", String.valueOf(multiPackageViewModel.packageType) + "-" + String.valueOf(subPackageViewModel.priceType));
                                    pkg.put("packageShortName", priceItemModel.price.priceValue);
                                    pkg.put("packageSwitchType", "");
                                    packages.put(pkg);
                                    break;
                                }
                            }
                        }
                    }
                    params.put("packageList", packages);
                    CtripActionLogUtil.logTrace("dev_xn_leave", params.toString());
                } catch (JSONException e) {
                    FlightLogUtil.logException("FlightInlandXProductProxy",e);
                } catch (Exception e) {
                    FlightLogUtil.logException("FlightInlandXProductProxy",e);
                }
            }
        }
    }

    /**
     * Hybrid initdata数据
     *
     * @param params
     */
    public void logHybirdInitData(JSONObject params) {
        try {
            // Called from triggerHybridInitData with the exact payload sent as init_data.
            CtripActionLogUtil.logTrace("dev_xn_initdata", params.toString());
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * Hybrid initdatafinish数据
     *
     * @param params
     */
    public void logHybirdInitDataFinish(JSONObject params) {
        // Same pattern for the finish payload: any failure while logging is caught and reported.
        try {
            CtripActionLogUtil.logTrace("dev_xn_initdatafinish", params.toString());
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * Hybrid内逻辑发生switch变更
     */
    public void logHybridSwitchChange() {
        // Logs the H5 model's package list after a switch change that came from the H5 page; a
        // missing model skips it.
        if (mOrderViewModel != null && mOrderViewModel.flightH5XProductModel != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("packageList", mOrderViewModel.flightH5XProductModel.getLogPackageList());
                CtripActionLogUtil.logTrace("dev_xn_switchchange_fromh5", params.toString());
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
        }
    }

    /**
     * 打开浮层
     */
    public void logHybirdOpenFloat(JSONObject params) {
        // These two just log the given JSON with their own trace names and catch any failure.
        try {
            CtripActionLogUtil.logTrace("dev_xn_openfloat", params.toString());
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * 打开WebView
     */
    public void logHybridOpenWebView(JSONObject params) {
        try {
            CtripActionLogUtil.logTrace("dev_xn_openwebview", params.toString());
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * H5尺寸
     */
    public void logHybridWebSize(JSONObject params) {
        // Logs the given size JSON as given; nothing is checked here.
        try {
            CtripActionLogUtil.logTrace("dev_xn_websize", params.toString());
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * hasmutex弹窗的选择结果
     */
    public void logConflictSelectResult(boolean hasSelectNew) {
        JSONObject params = new JSONObject();
        try {
            // Logs Y when the user chose the new product in the conflict prompt, N otherwise.
            params.put("clicked", hasSelectNew ? "Y" : "N");
            CtripActionLogUtil.logTrace("dev_xn_switchchange_hasmutex", params.toString());
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInlandXProductProxy",e);
        }
    }

    /**
     * Native的互斥关闭，
     */
    public void logNativeConflict(Object data) {
        // Logs every single-price package with Y or N and one selected item per multi-price
        // sub-package, using the same format as the native leave-page log.
        if (mOrderViewModel != null) {
            JSONObject params = new JSONObject();
            try {
                JSONArray packages = new JSONArray();
                for (FlightPackageViewModel packageViewModel : mOrderViewModel.flightPackageList) {
                    JSONObject pkg = new JSONObject();
                    pkg.put("packageSubType", packageViewModel.packageType);
                    pkg.put("packageShortName", packageViewModel.packageName);
                    pkg.put("packageSwitchType", packageViewModel.isSelectBuy ? "Y" : "N");
                    packages.put(pkg);
                }
                for (FlightMultiPricePackageViewModel multiPackageViewModel : mOrderViewModel.flightMultiPricePackageList) {
                    for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : multiPackageViewModel.subPackagePriceList) {
                        for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                            if (priceItemModel == null) continue;
                            if (priceItemModel.isSelected) {
                                JSONObject pkg = new JSONObject();
                                pkg.put("packageSubType", String.valueOf(multiPackageViewModel.packageType) + "-" + String.valueOf(subPackageViewModel.priceType));
                                pkg.put("packageShortName", priceItemModel.price.priceValue);
                                pkg.put("packageSwitchType", "");
                                packages.put(pkg);
                                break;
                            }
                        }
                    }
                }
                params.put("packageList", packages);
                CtripActionLogUtil.logTrace("dev_xn_switchchange_mutex", params.toString());
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
        }
    }

    /**
     * hybrid的互斥关闭
     */
    public void logHybridConflict(ArrayList<Integer> productTypeList) {
        // Logs each conflict type with the name the H5 model gives it. A failure on one entry is
        // logged and the rest go on.
        if (productTypeList == null || productTypeList.size() == 0) return;
        if (mOrderViewModel != null && mOrderViewModel.flightH5XProductModel != null) {
            JSONObject params = new JSONObject();
            JSONArray packages = new JSONArray();
            int productType;
            for (int i = 0, size = productTypeList.size(); i < size; i++) {
                productType = productTypeList.get(i);
                try {
                    JSONObject pkg = new JSONObject();
                    pkg.put("packageSubType", productType);
                    pkg.put("packageShortName", mOrderViewModel.flightH5XProductModel.getPackageNameByType(productType));
                    packages.put(i, pkg);
                } catch (JSONException e) {
                    FlightLogUtil.logException("FlightInlandXProductProxy",e);
                }
            }
            try {
                params.put("packageList", packages);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }

            try {
                CtripActionLogUtil.logTrace("dev_xn_switchchange_mutexunselectpackage", params.toString());
            } catch (Exception e) {
                FlightLogUtil.logException("FlightInlandXProductProxy",e);
            }
        }
    }

}
