/*
 * Runs the extra-product ("X product") section of an international flight order form. When
 * useHybridXProduct is true, shown packages of big category 1 are left to an embedded H5 page and
 * all other shown packages go to the native package group; otherwise every shown package is
 * rendered natively. Callers hand over views through setViewArgs and data through setDataArgs,
 * then call initXProductField, which classifies and renders the packages and, in hybrid mode,
 * creates the web fragment whose load callbacks push init data to the page. Four long fields hold
 * the native and hybrid totals and their invoiceable parts; whenever either side switches, they
 * are summed and forwarded to the order fragment. The page calls back through the public
 * JSON-taking methods, and native code reaches the page only through invokeHybridMethod, which
 * logs each action.
 */
package ctrip.android.flight.viewmodel.global;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.view.h5container.a.a;
import ctrip.android.flight.view.h5container.a.b;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.pkg.H5InstallManager;
import ctrip.android.view.h5.url.H5URL;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.controller.CtripConfig;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AB160918_fli_insum新版本结合h5框架，主要处理X产品的使用方式（原生+h5），
 */
@SuppressLint("JavascriptInterface")
public class FlightIntlXProductProxy {
    /**
     * Both classify methods iterate this list, so setDataArgs must not pass null before
     * initXProductField runs.
     */
    private ArrayList<FlightPackageViewModel> flightPackageList = new ArrayList<>();
    /**
     * Serialized by parsePassengerList and replaced by notifyPassengerListChange; getPassengerGUID
     * also looks up positions in this same list.
     */
    private ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    /**
     * Passed to FlightPersonUtil so the passenger type sent to the page (child or infant) is
     * judged against this departure time.
     */
    private String departDateTime = "";
    /**
     * Given to getNeedInvoicePackageAmount to work out which part of the hybrid total can be
     * invoiced.
     */
    private ArrayList<String> pkgTypeIdList = new ArrayList<>();
    /**
     * Shared order state. Most methods return early when it is null, and the new-version
     * classification writes flightNativePackageList back into it.
     */
    IntFlightOrderCacheBean orderCacheBean;
    private FlightPackageDynamicGroupForGlobal mNativePackageGroup;
    private ViewGroup mHybridPackageContainer;
    private CtripBaseFragmentV2 mParentFragment;
    private CtripBaseActivityV2 mParentActivity;
    /**
     * Native package total, refreshed from the package group or set by
     * amountChangeOnSelectNativePackage.
     */
    protected long packageAmount;
    /**
     * Hybrid total reported by the page. In hybrid mode the fragment receives packageAmount plus
     * this, so native 100 and hybrid 50 give 150.
     */
    protected long insurancePackageAmount;
    /**
     * Invoiceable part of the native total.
     */
    protected long needInvoicePkgAmount;
    /**
     * Invoiceable part of the hybrid total. It is added to needInvoicePkgAmount before being
     * written to the invoice view model.
     */
    protected long needInvoiceInsurancePkgAmount;

    /**
     * Key whose configured value isAbTestNewVersion reads.
     */
    public static final String FLIGHT_INTL_INSURANCE_PACKAGE_INFO = "160918_fli_insum";

    private FlightH5Fragment mH5Fragment;
    private b mH5Plugin;
    /**
     * Package name used both for the H5 install check and to build the module URL.
     */
    private static final String H5XProductPackageName = "flightXproduct";
    /**
     * Passed to showWebContainerWithTag in openWebPage. The one-argument callback forwards the
     * closed page's tag to the H5 page; the two-argument one does nothing.
     */
    private FlightDynamicFloatUtil.b mWebContainerCallBack = new FlightDynamicFloatUtil.b() {
        @Override
        public void a(String tag) {
            notifyWebViewClosed2Hybrid(tag);
        }

        @Override
        public void a(String tag, FlightH5Fragment fragment) {

        }
    };

    /**
     * Evaluating useHybridXProduct here already runs the package install check and the file
     * existence check.
     */
    public FlightIntlXProductProxy() {
        CtripActionLogUtil.logCode(useHybridXProduct() ? "c_intl_xproduct_new" : "c_intl_xporduct_old ");
    }

    /**
     * 使用原生+h5共存的X产品
     */
    public static boolean useHybridXProduct() {
        // Both checks run on every call, so each of the many callers repeats the config lookup and
        // the disk check.
        return isAbTestNewVersion() && isInitSuc();
    }

    private static boolean isAbTestNewVersion() {
        // The value is looked up with second argument 2. Only "B" or "E", in any case, enable
        // hybrid mode; a null or empty value gives false.
        String type = ctrip.android.flight.view.common.util.b.a().a(FLIGHT_INTL_INSURANCE_PACKAGE_INFO, 2);
        return !StringUtil.emptyOrNull(type)
                && (type.equalsIgnoreCase("B") || type.equalsIgnoreCase("E"));
    }

    public static boolean isInitSuc() {
        boolean result = false;
        // Hybrid mode needs the package install call to succeed and the booking page file to exist
        // on disk.
        boolean isH5Folder = H5InstallManager.installPackagesForPackageName(
                CtripBaseApplication.getInstance(), H5XProductPackageName);
        if (isH5Folder) {
            String hybridURL = getLocalPathWithoutProtocol();
            result = (new File(hybridURL).exists());
        }
        return result;
    }

    /**
     * 不带file://协议
     */
    private static String getLocalPathWithoutProtocol() {
        String url = H5URL.getHybridModuleURL(H5XProductPackageName) + "booking" + File.separator + "intlbookinglist.html";
        if (url != null && url.startsWith("file://")) {
            url = url.substring("file://".length());
        }
        return url;
    }

    /**
     * Debug overrides. getXHybridUrl uses them only when the test config flag and sIsDebug are
     * both true.
     */
    public static String sDebugModule = "";
    private static String sDebugUrl = "";
    public static boolean sIsDebug = false;

    public static void setDebugModuleName(String name) {
        sDebugModule = name;
    }

    public static boolean isDebugEnable() {
        return CtripConfig.IS_TEST && sIsDebug;
    }

    public static String getXHybridUrl() {
        String url = "file://" + getLocalPathWithoutProtocol();
        if (isDebugEnable()) {
            if (StringUtil.emptyOrNull(sDebugModule)) {
                sDebugUrl = url;
            }
            sDebugUrl = getDebugURL();
            url = sDebugUrl;
        }
        return url;
    }

    /**
     * 带协议
     */
    private static String getDebugURL() {
        String url = sDebugModule.startsWith("http://") ? sDebugModule
                : H5URL.getHybridModuleURL(H5XProductPackageName) + sDebugModule;
        return url;
    }

    /**
     * 提供必要的view相关参数
     */
    public void setViewArgs(FlightIntlOrderFragment fragment,
                            FlightPackageDynamicGroupForGlobal packageGroup, ViewGroup productContainer) {
        // The fragment must be non-null. The activity is captured only when the fragment is
        // attached at this moment.
        mParentFragment = fragment;
        if (mParentFragment.getActivity() != null) {
            mParentActivity = (CtripBaseActivityV2) mParentFragment.getActivity();
        }
        mNativePackageGroup = packageGroup;
        // Gives the native group a reference back to this proxy.
        mNativePackageGroup.setProxy(this);
        mHybridPackageContainer = productContainer;
    }

    /**
     * Must be set before initXProductField, because the classify methods pass this listener into
     * setArgumentsForIntlGroup.
     */
    public void setFlightPackageDynamicItemClick(FlightPackageDynamicItem.a flightPackageDynamicItemClick) {
        this.flightPackageDynamicItemClick = flightPackageDynamicItemClick;
    }

    FlightPackageDynamicItem.a flightPackageDynamicItemClick;


    /**
     * 提供必要的数据字段
     *
     * @param pkgTypeIdList     - 用来过滤掉不开发票的产品
     */
    public void setDataArgs(IntFlightOrderCacheBean orderCacheBean,
                            ArrayList<FlightPackageViewModel> flightPackageList,
                            ArrayList<CtripPassengerModel> passengerList,
                            String departDateTime, ArrayList<String> pkgTypeIdList) {
        // Stores the references as given, so later changes to these lists by the caller are seen
        // here.
        this.orderCacheBean = orderCacheBean;
        this.flightPackageList = flightPackageList;
        this.passengerList = passengerList;
        this.departDateTime = departDateTime;
        this.pkgTypeIdList = pkgTypeIdList;
    }

    /**
     * Classification must come first: saveNativeDefaultState reads flightNativePackageList, which
     * the new-version path rewrites. The old-version path leaves that list as the bean already
     * held it.
     */
    public void initXProductField() {
        if (useHybridXProduct()) {
            classifyAndRenderXProductForNewVersion();
            initHybridView();
        } else {
            classifyAndRenderXProductForOldVersion();
        }
        saveNativeDefaultState();
    }

    /**
     * 将X按照是否在使用h5进行分类放在不同位置集中渲染
     */
    private void classifyAndRenderXProductForNewVersion() {
        // With no cache bean, nothing is rendered and the amount fields keep their previous
        // values.
        if (null == orderCacheBean) {
            return;
        }
        //1.原生部分的产品：不展示的或非保险类的
        ArrayList<FlightPackageViewModel> tempGroupHybridProducts = new ArrayList<FlightPackageViewModel>();
        // Because isInsurancePackage is false for hidden packages, this loop keeps every package
        // that is not a shown category-1 package. For a hidden category 1, a shown category 1 and
        // a shown category 2 package, it keeps the first and the third.
        for (FlightPackageViewModel p : flightPackageList) {
            if (!p.isShow) {
                tempGroupHybridProducts.add(p);
            } else {
                if (!isInsurancePackage(p)) {
                    tempGroupHybridProducts.add(p);
                }
            }
        }
        // removeSoldOutItemView and saveNativeDefaultState later read this list from the bean.
        orderCacheBean.flightNativePackageList = tempGroupHybridProducts;

        //2.用来渲染的数据
        ArrayList<FlightPackageViewModel> tempDates = new ArrayList<FlightPackageViewModel>();
        // Only shown, non-category-1 packages are rendered natively; in the example above, that is
        // just the shown category 2 package.
        for (FlightPackageViewModel p : flightPackageList) {
            if (p.isShow) {
                if (!isInsurancePackage(p)) {
                    tempDates.add(p);
                }
            }
        }
        if (mNativePackageGroup != null) {
            // Uses passengers, date and invoice type ids from the cache bean, not the copies given
            // to setDataArgs.
            mNativePackageGroup.setArgumentsForIntlGroup(mParentFragment, tempDates, orderCacheBean.passengerList,
                    orderCacheBean.lastSegmentDepartDate, orderCacheBean.pkgTypeIdNeedInvoiceTitleList, flightPackageDynamicItemClick);
            if (tempDates.size() > 0) {
                mNativePackageGroup.setVisibility(View.VISIBLE);
            } else {
                mNativePackageGroup.setVisibility(View.GONE);
            }
            // Read back after the group has computed its total from the arguments just set.
            packageAmount = mNativePackageGroup.getPackageAmount();
        }

        // The hybrid totals are reset to zero until the page reports a selection through
        // updateHybridSelectPackage.
        if (mHybridPackageContainer != null) {
            mHybridPackageContainer.setVisibility(View.VISIBLE);
            insurancePackageAmount = 0;
            needInvoiceInsurancePkgAmount = 0;
        }
    }

    /**
     * Records isSelectBuy per packageType for shown native packages; a later package with the same
     * type overwrites an earlier one.
     */
    private void saveNativeDefaultState() {
        if (orderCacheBean != null) {
            for (FlightPackageViewModel p : orderCacheBean.flightNativePackageList) {
                if (p.isShow) {
                    mXProductDefaultState.put(p.packageType, p.isSelectBuy);
                }
            }
        }
    }

    /**
     * Keyed by packageType and filled once per initXProductField call.
     */
    private SparseBooleanArray mXProductDefaultState = new SparseBooleanArray();

    public boolean isNativeProductDefaultSelected(int packageType) {
        // Returns false for a type that was never recorded, which is the SparseBooleanArray
        // default.
        return mXProductDefaultState.get(packageType);
    }

    /**
     * 保持原生渲染逻辑：将全部X产品传递到原生X产品布局中渲染
     */
    private void classifyAndRenderXProductForOldVersion() {
        if (null == orderCacheBean) {
            return;
        }
        //1.用来渲染的数据
        ArrayList<FlightPackageViewModel> allProducts = new ArrayList<FlightPackageViewModel>();
        // Old mode renders every shown package whatever its category, so nothing is left for the
        // hybrid page.
        for (FlightPackageViewModel p : flightPackageList) {
            if (p.isShow) {
                allProducts.add(p);
            }
        }
        if (mNativePackageGroup != null) {
            mNativePackageGroup.setArgumentsForIntlGroup(mParentFragment, allProducts, orderCacheBean.passengerList,
                    orderCacheBean.lastSegmentDepartDate, orderCacheBean.pkgTypeIdNeedInvoiceTitleList,
                    flightPackageDynamicItemClick);
            if (allProducts.size() > 0) {
                mNativePackageGroup.setVisibility(View.VISIBLE);
            } else {
                mNativePackageGroup.setVisibility(View.GONE);
            }

            packageAmount = mNativePackageGroup.getPackageAmount();
        }

        // The hybrid container is hidden and its totals are zeroed, so sums made later only
        // reflect native packages.
        if (mHybridPackageContainer != null) {
            mHybridPackageContainer.setVisibility(View.GONE);
            insurancePackageAmount = 0;
            needInvoiceInsurancePkgAmount = 0;
        }
    }

    /**
     * 产品总价
     */
    public long getPackageAmount() {
        // Also refreshes the cached amount fields. In hybrid mode the result is 0 unless the
        // group, the bean and its H5 model all exist; for example native 200 and hybrid 80 give
        // 280.
        long amount;
        if (useHybridXProduct()) {
            if (mNativePackageGroup != null && orderCacheBean != null
                    && orderCacheBean.flightIntlH5XProductModel != null) {
                packageAmount = mNativePackageGroup.getPackageAmount();
                insurancePackageAmount = orderCacheBean.flightIntlH5XProductModel.getPackageAmount();
                amount = packageAmount + insurancePackageAmount;
            } else {
                amount = 0;
            }
        } else {
            if (mNativePackageGroup != null) {
                packageAmount = mNativePackageGroup.getPackageAmount();
                amount = packageAmount;
            } else {
                amount = 0;
            }
        }
        return amount;
    }

    /**
     * 选择h5产品卡片改变金额
     *
     * @param invoiceAmountOnHybridSwitch 可开发票产品+保险 - data中获取
     */
    public void amountChangeOnSelectHybridPackage(long amountOnHybridSwitch, long invoiceAmountOnHybridSwitch) {
        // Without a dispatch model or invoice view model, the new hybrid amounts are not stored at
        // all.
        if (null == orderCacheBean || orderCacheBean.dispatchModel == null) {
            return;
        }

        if (orderCacheBean.dispatchModel.invoiceInfoViewModel != null) {
            insurancePackageAmount = amountOnHybridSwitch;
            needInvoiceInsurancePkgAmount = invoiceAmountOnHybridSwitch;
            // The invoiceable total combines both sides: native 30 and hybrid 20 give 50.
            orderCacheBean.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = needInvoicePkgAmount + needInvoiceInsurancePkgAmount;
            // The cast relies on setViewArgs, which accepts only a FlightIntlOrderFragment.
            if (mParentFragment != null) {
                ((FlightIntlOrderFragment) mParentFragment).amountChangeOnPackageSwitch(
                        packageAmount + insurancePackageAmount,
                        needInvoicePkgAmount + needInvoiceInsurancePkgAmount);
            }
        }
    }

    /**
     * 切换原生部分产品改变金额
     */
    public void amountChangeOnSelectNativePackage(long amountOnNativeSwitch,
                                                  long invoiceAmountOnNativeSwitch) {
        if (null == orderCacheBean || orderCacheBean.dispatchModel == null) {
            return;
        }

        // As with the hybrid path, amounts are stored only when the invoice view model exists.
        if (orderCacheBean.dispatchModel.invoiceInfoViewModel != null) {
            packageAmount = amountOnNativeSwitch;
            needInvoicePkgAmount = invoiceAmountOnNativeSwitch;

            if (mParentFragment != null) {
                // Hybrid mode adds the hybrid figures to the native ones; old mode forwards only
                // the native figures.
                if (useHybridXProduct()) {
                    orderCacheBean.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount
                            = needInvoiceInsurancePkgAmount + needInvoicePkgAmount;
                    if (mParentFragment != null) {
                        ((FlightIntlOrderFragment) mParentFragment).amountChangeOnPackageSwitch(
                                (insurancePackageAmount + packageAmount),
                                (needInvoiceInsurancePkgAmount
                                        + needInvoicePkgAmount));
                    }
                } else {
                    orderCacheBean.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = needInvoicePkgAmount;
                    if (mParentFragment != null) {
                        ((FlightIntlOrderFragment) mParentFragment).amountChangeOnPackageSwitch(packageAmount,
                                needInvoicePkgAmount);
                    }
                }
            }
        }
    }

    /**
     * True only for a non-null, shown package whose big category is 1; hidden packages always
     * count as non-insurance.
     */
    private boolean isInsurancePackage(FlightPackageViewModel p) {
        boolean isAmountShow;
        if (p != null) {
            if (!p.isShow) {
                isAmountShow = false;
            } else {
                isAmountShow = p.packageBigCategory == 1;
            }
        } else {
            isAmountShow = false;
        }
        return isAmountShow;
    }

    /**
     * 添加保险计费明细
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel additionDetailModel) {
        // In hybrid mode, details are added only when the group, the bean and the H5 model all
        // exist: the H5 model's entries first, then the native ones.
        if (useHybridXProduct()) {
            if (mNativePackageGroup != null && orderCacheBean != null
                    && orderCacheBean.flightIntlH5XProductModel != null) {
                orderCacheBean.flightIntlH5XProductModel.addPaymentDetail(additionDetailModel);
                mNativePackageGroup.addPaymentDetail(additionDetailModel);
            }
        } else {
            if (mNativePackageGroup != null) {
                mNativePackageGroup.addPaymentDetail(additionDetailModel);
            }
        }
    }

    /**
     * 添加产品计费明细
     */
    public void addPackageDetail(ArrayList<FlightOrderPriceDetailModel> list) {
        // Same guard and the same order as addPaymentDetail: hybrid entries before native entries.
        if (useHybridXProduct()) {
            if (mNativePackageGroup != null && orderCacheBean != null
                    && orderCacheBean.flightIntlH5XProductModel != null) {
                orderCacheBean.flightIntlH5XProductModel.addPackageDetail(list);
                mNativePackageGroup.addPackageDetail(list);
            }
        } else {
            if (mNativePackageGroup != null) {
                mNativePackageGroup.addPackageDetail(list);
            }
        }
    }

    /**
     * 产品卖完无货时候，用户刷新时，就需要移除该产品
     */
    public void removeSoldOutItemView(ArrayList<FlightPackageViewModel> moveItems) {
        if (null == orderCacheBean) {
            return;
        }
        // removeAll matches by equals and removes the items from both bean lists before the views
        // are updated.
        orderCacheBean.flightPackageList.removeAll(moveItems);
        orderCacheBean.flightNativePackageList.removeAll(moveItems);
        if (useHybridXProduct()) {
            if (mNativePackageGroup != null) {
                mNativePackageGroup.removeSoldOutItemView(moveItems);
            }
            updateHybridPackageOnSoldOut(moveItems);
        } else {
            if (mNativePackageGroup != null) {
                mNativePackageGroup.removeSoldOutItemView(moveItems);
            }
        }
    }

    /**
     * Does nothing until initHybridView has created the fragment.
     */
    private void updateHybridPackageOnSoldOut(
            ArrayList<FlightPackageViewModel> moveItems) {
        if (null == mH5Fragment) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            JSONArray removeProductList = new JSONArray();
            // Only shown category-1 items belong to the page, so only they are listed. If none
            // match, an empty array is still sent.
            for (FlightPackageViewModel p : moveItems) {
                if (p != null && p.isShow && p.packageBigCategory == 1) {
                    JSONObject jsonP = new JSONObject();
                    jsonP.put("packageTypeId", p.packageType);
                    removeProductList.put(jsonP);
                }
            }
            param.put("removeProductList", removeProductList);
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }
        // Sent even when building the JSON failed, in which case the page receives an incomplete
        // param.
        invokeHybridMethod("remove_products", param);
    }

    /**
     * 切换乘机人时回调更新数据
     */
    public void notifyPassengerListChange(ArrayList<CtripPassengerModel> list) {
        // Stored before the page is notified, so parsePassengerList serializes the new list.
        passengerList = list;
        if (useHybridXProduct()) {
            //更新原生产品卡片乘机人
            if (mNativePackageGroup != null) {
                mNativePackageGroup.refreshInsurance(list);
            }
            //更新h5乘机人
            updateHybridPackageOnPsgChange();
        } else {
            //更新原生产品
            if (mNativePackageGroup != null) {
                mNativePackageGroup.refreshInsurance(list);
            }
        }
    }

    /**
     * 更新h5产品乘机人后
     */
    private void updateHybridPackageOnPsgChange() {
        if (null == mH5Fragment) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // The passenger array is built from the field that notifyPassengerListChange has just
            // replaced.
            JSONArray passengerList = parsePassengerList();
            param.put("passengerList", passengerList);
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }
        invokeHybridMethod("passenger_change", param);
    }

    public void relatedItemPositive() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.relatedItemPositive();
        }
    }

    public void relatedItemNegative() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.relatedItemNegative();
        }
    }

    public void updateSelectBuy() {
        if (mNativePackageGroup != null) {
            mNativePackageGroup.updateSelectBuy();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initHybridView() {
        // On re-initialization the previous fragment is removed, so only one web fragment occupies
        // the container.
        if (mH5Fragment != null && mH5Fragment.isAdded()) {
            CtripFragmentExchangeController.removeFragment(
                    mParentFragment.getChildFragmentManager(), mH5Fragment);
            mH5Fragment = null;
            mH5Fragment = null;
        }
        // Resetting the flags lets the init_data log and the push on page load happen again for
        // the new page.
        mIsInitDataCalled = false;
        mIsInitDataFinishCalled = false;
        logHybridAction("init_x_webview");
        FlightH5Fragment fragment = new FlightH5Fragment();
        Bundle args = new Bundle();
        args.putString("load url", getXHybridUrl());
        args.putBoolean("hide nav bar flag", true);
        fragment.setArguments(args);
        fragment.enableClickDismiss(false);
        // The parent fragment's view must contain the flight_hybrid_x_product_webview container,
        // since the fragment is added there through the child manager.
        CtripFragmentExchangeController.initFragment(
                mParentFragment.getChildFragmentManager(), fragment, FlightH5Fragment.TAG,
                R.id.flight_hybrid_x_product_webview);
        mH5Fragment = fragment;
        mH5Plugin = fragment
                .getFlightPlugin();
        // Both load callbacks push init data until logHybridAction has seen init_data_finish.
        // init_data can therefore be sent more than once, but it is logged only once.
        mH5Plugin.a(new a() {
            @Override
            public void a(WebView webView) {
                if (!mIsInitDataFinishCalled) {
                    triggerHybridInitData();
                }
            }

            @Override
            public void a(WebView webView, String url) {
                if (!mIsInitDataFinishCalled) {
                    triggerHybridInitData();
                }
            }
        });
    }

    /**
     * webview 页面关闭通知
     *
     * @param tag 弹层唯一标识
     */
    public void notifyWebViewClosed2Hybrid(String tag) {
        // No-op before the web view is set up. A null tag is sent as an empty string so the page
        // always receives the key.
        if (mH5Plugin != null) {
            if (tag == null) {
                tag = "";
            }
            JSONObject param = new JSONObject();
            try {
                param.put("tag", tag);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
            invokeHybridMethod("web_page_finish", param);
        }
    }

    //--------h5提供能力给native时回调的方法 --------

    /**
     * 显示在线支付弹层
     */
    public void openFloatLayer(JSONObject json) {
        // Fields read from the page's JSON; missing optional flags default to true.
        String url = FlightCommUtil.getFromJSON(json, "url",
                String.class);
        String key = FlightCommUtil.getFromJSON(json, "key",
                String.class);
        String tag = FlightCommUtil.getFromJSON(json, "tag",
                String.class);
        Boolean enableFadeAnim = FlightCommUtil.getFromJSON(
                json, "enableFadeAnim", Boolean.class);
        Boolean showLoading = FlightCommUtil.getFromJSON(json,
                "showLoading", Boolean.class);
        if (enableFadeAnim == null) {
            enableFadeAnim = true;
        }
        if (showLoading == null) {
            showLoading = true;
        }
        // Without both key and url, no layer is shown.
        if (key == null || url == null) {
            return;
        }
        FlightDynamicFloatModel.Builder builder = new FlightDynamicFloatModel.Builder();
        builder.setSourceType(2)
                .setDefaultUrl(url).setScriptKey(key);
        FlightDynamicFloatModel model = builder.build();
        // Requires setViewArgs to have run; the layer is shown only while the fragment is
        // attached.
        if (mParentFragment.getActivity() != null) {
            FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(
                    mParentFragment.getActivity(), model);
        }
    }

    /**
     * 显示webview弹窗
     */
    public void openWebPage(JSONObject jsonObject) {
        // An empty or missing url aborts. A missing title becomes empty, and the tag is passed on
        // so the close callback can report it back to the page.
        String url = FlightCommUtil.getFromJSON(jsonObject, "url",
                String.class);
        String title = FlightCommUtil.getFromJSON(jsonObject, "title",
                String.class);
        if (title == null) {
            title = "";
        }
        String tag = FlightCommUtil.getFromJSON(jsonObject, "tag",
                String.class);
        if (StringUtil.emptyOrNull(url)) {
            return;
        }
        if (mParentFragment.getActivity() != null) {
            FlightDynamicFloatUtil.getInstance().showWebContainerWithTag(
                    mParentFragment.getActivity(), url, title, tag, mWebContainerCallBack);
        }
    }

    /**
     * 给用户弹窗提示
     */
    public void openAlertDialog(JSONObject jsonObject) {
        // Missing title, content or button text become empty strings, so the dialog is always
        // given non-null text.
        String title = FlightCommUtil.getFromJSON(jsonObject, "title",
                String.class);
        String content = FlightCommUtil.getFromJSON(jsonObject, "content",
                String.class);
        String button = FlightCommUtil.getFromJSON(jsonObject, "btnText",
                String.class);
        if (title == null) {
            title = "";
        }
        if (content == null) {
            content = "";
        }
        if (button == null) {
            button = "";
        }
        if (mParentFragment != null) {
            FlightCommonUtil.showErrorInfo(
                    mParentFragment, title, content, button, true, true, "");// 透传
        }
    }


    //--------原生提供能力给h5时回调的方法 --------

    /**
     * 用户在h5内选中了某产品
     */
    public void updateHybridSelectPackage(JSONObject jsonObject) {
        // Ignored outside hybrid mode. The selection is stored in the H5 model, each switch state
        // is saved through the fragment, and the amounts are then recomputed.
        if (!useHybridXProduct()) {
            return;
        }
        if (orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            //1.存入hybrid的开关状态
            orderCacheBean.flightIntlH5XProductModel.updateSelectProduct(jsonObject);
            //2.获取产品开关状态列表
            ArrayList<Pair<Integer, Boolean>> pairs = orderCacheBean.flightIntlH5XProductModel.getPackageSwitchState();
            //3.保存产品类型选中状态
            for (Pair<Integer, Boolean> pair : pairs) {
                if (mParentFragment != null) {
                    ((FlightIntlOrderFragment) mParentFragment).savePackageSwitch(pair.first, pair.second);
                }
            }
            //4.保险金额改变
            amountChangeOnSelectHybridPackage(
                    orderCacheBean.flightIntlH5XProductModel.getPackageAmount(),
                    orderCacheBean.flightIntlH5XProductModel.getNeedInvoicePackageAmount(pkgTypeIdList));
        }
    }

    /**
     * 传输json数据到H5
     */
    public void triggerHybridInitData() {
        // Needs the bean, hybrid mode and a created fragment. createHybridInitParam also reads the
        // bean's H5 model and trip type.
        if (null == orderCacheBean || !useHybridXProduct() || mH5Fragment == null) {
            return;
        }
        invokeHybridMethod("init_data", createHybridInitParam());
    }

    /**
     * Reset by initHybridView and set by logHybridAction; they limit the init_data and
     * init_data_finish logs to once per page.
     */
    private boolean mIsInitDataCalled = false;
    private boolean mIsInitDataFinishCalled = false;

    /**
     * 解析最新数据
     */
    public JSONObject createHybridInitParam() {
        // The bean, its H5 model and its trip type must be non-null. A JSONException stops filling
        // at the failing key, but the partial object is still returned.
        JSONObject param = new JSONObject();
        try {
            param.put("messageToken", orderCacheBean.flightIntlH5XProductModel.getMessageToken());
            param.put("tripType", orderCacheBean.tripType.getValue());
            param.put("packageList", orderCacheBean.flightIntlH5XProductModel.getPackageList());
            param.put("segmentList", orderCacheBean.flightIntlH5XProductModel.getSegmentList());
            param.put("noteList", orderCacheBean.flightIntlH5XProductModel.getNoteList());
            param.put("passengerList", parsePassengerList());
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }
        return param;
    }

    /**
     * 特定h5回调时，传递数据给h5
     */
    public void sendNativeDataToHybrid(JSONObject param) {
        // The reply goes to the action named by callbackTag and carries only the passenger list; a
        // missing tag sends nothing.
        String tag = FlightCommUtil.getFromJSON(param, "callbackTag",
                String.class);
        if (tag == null || !useHybridXProduct()
                || mH5Fragment == null) {
            return;
        }
        JSONObject sendParam = new JSONObject();
        try {
            sendParam.put("passengerList", parsePassengerList());
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }
        invokeHybridMethod(tag, sendParam);
    }

    public JSONArray parsePassengerList() {
        JSONArray result = new JSONArray();
        if (passengerList != null) {
            // Items are put at index i, so a null passenger leaves a JSON null at its slot. With
            // passengers [p0, null, p2], the array holds p0, null, p2.
            for (int i = 0, count = passengerList.size(); i < count; i++) {
                CtripPassengerModel psg = passengerList.get(i);
                if (psg == null) {
                    continue;
                }
                String guid = getPassengerGUID(psg);
                String nameCN = psg.nameCN;
                String nameEN = psg.nameEN;
                // The child check runs before the infant check, and the default is 1.
                int type = 1;// 1.成人，2.儿童，3.婴儿.
                if (FlightPersonUtil.isChildPerson(psg, departDateTime)) {
                    type = 2;
                } else if (FlightPersonUtil.isBabyPerson(psg, departDateTime)) {
                    type = 3;
                }
                String birthday = psg.birthday;

                JSONObject item = new JSONObject();
                try {
                    item.put("guid", guid);
                    item.put("nameCN", nameCN);
                    item.put("nameEN", nameEN);
                    item.put("type", type);
                    item.put("birthday", birthday);
                    result.put(i, item);
                } catch (JSONException e) {
                    FlightLogUtil.logException("FlightIntlXProductProxy", e);
                }
            }
        }
        return result;
    }

    /**
     * Members and the fallback case use inforID. For a non-member login the guid is the
     * passenger's position in passengerList, so the second passenger gets "1".
     */
    private String getPassengerGUID(CtripPassengerModel psg) {
        String guid = "";
        if (CtripLoginManager.isMemberLogin()) {
            guid = guid + psg.inforID;
        } else if (CtripLoginManager.isNonMemberLogin()) {
            guid = guid + passengerList.indexOf(psg);
        } else {
            guid = guid + psg.inforID;
        }
        return guid;
    }

    public JSONArray parseSwitchList() {
        JSONArray result = new JSONArray();
        if (orderCacheBean != null) {
            HashMap<String, String> map = FlightSaveRecordUtil
                    .getUserInfoPageMapDefaultUid("IntFlightOrderCacheBean");
            // Keys are assumed to begin with the prefix: the product type is the text after it, so
            // "lastPackageSwitch12" gives 12, and a non-numeric tail is skipped.
            int keySubIndex = "lastPackageSwitch".length();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String entryKey = entry.getKey();
                if (entryKey
                        .contains("lastPackageSwitch")
                        && entryKey.length() > keySubIndex) {
                    String switchProductName = entryKey.substring(keySubIndex);
                    int productType = StringUtil.toInt(switchProductName, -1);
                    if (productType == -1) {
                        continue;
                    }
                    boolean isSwitchSelect = Boolean.parseBoolean(entry.getValue());
                    try {
                        JSONObject json = new JSONObject();
                        json.put("packageTypeId", productType);
                        //表示初始状态，h5可根据该字段做一些事
                        json.put("switchState", isSwitchSelect ? 0 : 1);
                        result.put(json);
                    } catch (JSONException e) {
                        FlightLogUtil.logException("FlightIntlXProductProxy", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * No-op until initHybridView has set the plugin. Each action is logged before the plugin is
     * called with a null third argument.
     */
    private void invokeHybridMethod(String action, JSONObject params) {
        if (mH5Plugin != null) {
            logHybridAction(action);
            mH5Plugin.a(action, params, null);
        }
    }

    /**
     * init_data and init_data_finish are logged at most once per initHybridView; the second also
     * sets the flag that stops further pushes on page load. Every other action is logged each
     * time.
     */
    public void logHybridAction(String action) {
        if ("init_data".equals(action)) {
            if (mIsInitDataCalled) {
                return;
            }
            mIsInitDataCalled = true;
        } else if ("init_data_finish".equals(action)) {
            if (mIsInitDataFinishCalled) {
                return;
            }
            mIsInitDataFinishCalled = true;
        }
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("tagname", action);
            map.put("time", System.currentTimeMillis() + "");
            CtripActionLogUtil.logTrace("o_flight_intl_xp_action", map);
        } catch (Exception e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }
    }

    public void logXProductSaleState() {
        // Logs the H5 model's data only in hybrid mode; any exception is caught and logged.
        if (useHybridXProduct()) {
            try {
                if (orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
                    CtripActionLogUtil.logTrace("o_flight_intl_xp_data",
                            orderCacheBean.flightIntlH5XProductModel.getData4Log());
                }
            } catch (Exception e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
        }
    }

}
