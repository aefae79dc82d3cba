/*
 * Coordinates the add-on packages of the international flight order page across three renderers: a
 * native package group, an embedded H5 page loaded from a locally installed hybrid package, and a
 * free zone run by FlightFreeXProductManager. After bind() and setOrderData(), refresh() filters
 * the order's packages into orderCacheBean.flightNativePackageList. The H5 path runs only when the
 * AB flag is on and the page file exists. Free-zone packages are optionally stripped, and the
 * remaining shown packages go to the native group. The three amount callbacks share six amount
 * fields and recompute the ordinary total and the invoice-needed total on every change. Each
 * message to the H5 page goes through callJsWithKey, which timestamps the call into
 * hybridInvokeLog for the white-page trace.
 */
package ctrip.android.flight.view.global.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethodManager;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.view.h5container.plugin.FlightH5PageEventListener;
import ctrip.android.flight.view.h5container.plugin.FlightH5Plugin;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.pkg.H5InstallManager;
import ctrip.android.view.h5.url.H5URL;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.ViewModel;
import ctrip.business.config.CtripConfig;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 打包机票接入的代理类
 */
public class FlightIntlXProductProxy {
    //测试开关 true代表开启,false为关闭，仅在测试环境下有效
    public static boolean testUrlEnabled = false;

    //在testUrlEnable为true时，有效
    public static String testUrl = "";

    /**
     * Set only in bind() and only when the order fragment is already attached to an activity;
     * otherwise it keeps its previous value.
     */
    private CtripBaseActivity activity;
    /**
     * Declared as the base fragment type, but bind() only accepts FlightIntlOrderFragment, which
     * is why the amount and switch callbacks below can cast it back safely.
     */
    private CtripBaseFragmentV2 orderFragment;
    private H5FlightNativeMethodManager h5Bridge;
    private RNFlightNativeMethodManager rnBridge;
    /**
     * Native package control; bind() gives it a back-reference to this proxy, and most package
     * operations fall back to it when the H5 path is off.
     */
    private FlightPackageDynamicGroupForGlobal packageGroup;
    /**
     * Recreated on every refresh() in H5 mode; a non-null value is the guard used before sending
     * anything to the H5 page.
     */
    private FlightH5Fragment h5Fragment;
    /**
     * Taken from the current h5Fragment; callJsWithKey silently does nothing while this is null,
     * so every H5 message before initH5Fragment() is dropped.
     */
    private FlightH5Plugin flightPlugin;
    /**
     * Created with the proxy and never reassigned in this class, so the null checks around it only
     * guard against future changes.
     */
    private FlightFreeXProductManager freeXProductManager = new FlightFreeXProductManager();
    private ViewGroup packageContainer;

    /**
     * Package-private shared order state; the filter methods write their result into its
     * flightNativePackageList, and most queries below read that list back.
     */
    IntFlightOrderCacheBean orderCacheBean;
    /**
     * Defaults to empty until setOrderData() replaces it with the caller's list reference (no copy
     * is made).
     */
    private ArrayList<FlightPackageViewModel> packageList = new ArrayList<>();
    /**
     * Replaced by setOrderData() and again by setPassengers(); buildPassengerArray() and
     * getPassengerGuid() read it.
     */
    private ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    /**
     * Date the child and infant checks in buildPassengerArray() are measured against.
     */
    private String referenceDate = "";
    /**
     * Invoice names passed to the package models when computing invoice-needed amounts in
     * updateH5Product() and updateFreeZoneProduct().
     */
    private ArrayList<String> invoiceNames = new ArrayList<>();

    /**
     * When true, the H5 page events no longer push init data; the flag is read inside the listener
     * at event time, so it may change after the fragment is created.
     */
    private boolean pageFinished = false;

    /**
     * Sum of the native package group; refreshed from packageGroup in updatePackageGroup() and
     * getPackageAmount(), or set by onNativeAmountChanged().
     */
    protected long nativeAmount = 0;
    /**
     * Package sum reported by the H5 page; written by onH5AmountChanged() and by
     * getPackageAmount() in H5 mode.
     */
    protected long h5Amount = 0;
    /**
     * Written only by onPassengerAmountChanged(), which updateFreeZoneProduct() calls with the
     * free-zone package total.
     */
    protected long baseAmount = 0;
    /**
     * Native invoice-needed amount, written by onNativeAmountChanged().
     */
    protected long freeAmount = 0;
    /**
     * H5 invoice-needed amount, written by onH5AmountChanged().
     */
    protected long freeInvoiceAmount = 0;
    /**
     * Invoice-needed part passed to onPassengerAmountChanged(), added into every invoice-needed
     * total.
     */
    protected long extraAmount = 0;

    /**
     * Handed to the native group in updatePackageGroup(), so it must be set before refresh() to
     * take effect.
     */
    FlightPackageDynamicItem.PackageItemListener itemListener;

    /**
     * Written only when the test URL switch is active; the normal path returns the local file URL
     * directly.
     */
    private static String cachedUrl = "";

    /**
     * 自由区域开关
     */
    private static boolean freeZoneEnabled = false;

    /**
     * Evaluates the AB flag and the installed-file check at construction and records which path
     * this order page will take.
     */
    public FlightIntlXProductProxy() {
        CtripActionLogUtil.logCode(isXProductEnabled() ? "c_intl_xproduct_new" : "c_intl_xporduct_old ");
    }

    /**
     * @return 是否接入H5机票打包因子的配置
     */
    public static boolean isXProductEnabled() {
        // Re-evaluated on every call: the AB lookup runs and, when that passes, the hybrid install
        // check and a file-system existence test run too.
        return isInsumAbTestEnabled() && isXProductInstalled();
    }

    /**
     * @return 是否接入免费区域
     */
    public static boolean isFreeZoneEnabled() {
        // Static, so the free-zone switch is shared by every proxy instance in the process.
        return freeZoneEnabled;
    }

    /**
     * 设置是否开启自由区域
     */
    public static void setFreeZoneEnabled(boolean freeZoneEnabled) {
        FlightIntlXProductProxy.freeZoneEnabled = freeZoneEnabled;
    }

    /**
     * @return insum AB测试
     */
    private static boolean isInsumAbTestEnabled() {
        // The feature is on only for AB versions "B" or "E", compared case-insensitively; an
        // empty, null or any other version turns the H5 path off.
        String flag = ctrip.android.flight.view.common.util.FlightABTestUtilServer.getInstance().getABTestVersion("160918_fli_insum", 2);
        return !StringUtil.emptyOrNull(flag) && (flag.equalsIgnoreCase("B") || flag.equalsIgnoreCase("E"));
    }

    /**
     * @return 机票打包资源是否已被下载
     */
    public static boolean isXProductInstalled() {
        // The page file is checked on disk only when the install call reports the hybrid package
        // for this module as in use; otherwise the H5 path is reported as not installed.
        boolean isOnlinePackageUsed = H5InstallManager.installPackagesForPackageName(
                CtripBaseApplication.getInstance(), "flightXproduct");
        if (isOnlinePackageUsed) {
            String realPath = getIntlBookingListUrl();
            File pageFile = new File(realPath);
            return pageFile.exists();
        }

        return false;
    }

    /**
     * @return 机票打包本地文件
     */
    private static String getIntlBookingListUrl() {
        String path = H5URL.getHybridModuleURL("flightXproduct")
                + "booking" + File.separator
                + "intlbookinglist.html";
        // Strips the scheme so File can test the path; the example above becomes
        // "/m/booking/intlbookinglist.html".
        if (path != null && path.startsWith("file://")) {
            return path.substring("file://".length());
        }

        return path;
    }

    public static void setTestUrl(String url) {
        testUrl = url;
    }

    public static boolean isTestUrlEnabled() {
        // Test URLs are honoured only in test builds, whatever testUrlEnabled says.
        return CtripConfig.IS_TEST && testUrlEnabled;
    }

    public static String getXProductUrl() {
        // Adds back the scheme that getIntlBookingListUrl() removed, so the fragment loads the
        // local page through the file protocol.
        String url = "file://" + getIntlBookingListUrl();
        // With the test switch active, an empty testUrl falls back to the local page URL, and both
        // outcomes are remembered in cachedUrl.
        if (isTestUrlEnabled()) {
            if (StringUtil.emptyOrNull(testUrl)) {
                cachedUrl = url;
            } else {
                cachedUrl = getTestUrl();
            }
            return cachedUrl;
        }

        return url;
    }

    private static String getTestUrl() {
        return testUrl;
    }


    /**
     * @param packageContainer H5打包控件容器
     */
    public void bind(FlightIntlOrderFragment orderFragment, H5FlightNativeMethodManager h5Bridge, RNFlightNativeMethodManager rnBridge, FlightPackageDynamicGroupForGlobal packageGroup, ViewGroup packageContainer) {
        // Must be called before refresh(): initFreeZone(), initH5Fragment() and the amount
        // callbacks all dereference orderFragment.
        this.orderFragment = orderFragment;
        this.h5Bridge = h5Bridge;
        this.rnBridge = rnBridge;
        if (this.orderFragment.getActivity() != null) {
            activity = (CtripBaseActivity) this.orderFragment.getActivity();
        }
        this.packageGroup = packageGroup;
        // packageGroup must be non-null here; the group keeps this proxy so its items can call
        // back into it.
        this.packageGroup.setProxy(this);
        this.packageContainer = packageContainer;
    }

    public void setItemListener(FlightPackageDynamicItem.PackageItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 设置填单页的数据
     */
    public void setOrderData(IntFlightOrderCacheBean orderCacheBean,
                             ArrayList<FlightPackageViewModel> packageList,
                             ArrayList<CtripPassengerModel> passengerList,
                             String referenceDate, ArrayList<String> invoiceNames) {
        // Stores the caller's objects by reference, so later changes made by the caller are
        // visible here without another call.
        this.orderCacheBean = orderCacheBean;
        this.packageList = packageList;
        this.passengerList = passengerList;
        this.referenceDate = referenceDate;
        this.invoiceNames = invoiceNames;
    }

    /**
     * 页面结束标记，为true时H5加载完成后不再发送初始数据
     */
    public void setFinished(boolean pageFinished) {
        this.pageFinished = pageFinished;
    }

    /**
     * @param enabled 自由区域当前按钮是否可点状态
     */
    public void notifyFreeZoneStatus(boolean enabled) {
        // Forwarded only while the static free-zone switch is on.
        if (isFreeZoneEnabled() && freeXProductManager != null) {
            freeXProductManager.sendButtonCode(enabled);
        }
    }

    /**
     * 通知自由区域单按钮确认
     */
    public void refreshFreeZone() {
        if (isFreeZoneEnabled() && freeXProductManager != null) {
            freeXProductManager.sendSingleButtonConfirm();
        }
    }

    /**
     * 根据开关过滤打包列表，并刷新H5打包、自由区域以及原生打包控件
     */
    public void refresh() {
        //记录当前订单的开关数据
        FlightSwitchRecordManager.getInstance().init(orderCacheBean);
        // In H5 mode, shown base-category packages leave the native list because the H5 page
        // renders them; otherwise the tolerance filter keeps them only when they support
        // tolerance.
        if (isXProductEnabled()) {
            // The H5 fragment is created after filtering so that init data built on its page
            // events sees the filtered native list.
            filterNativePackages();
            initH5Fragment();
        } else {
            filterTolerancePackages();
        }

        // Runs after the first filter and narrows its output further, so free-zone filtering
        // always starts from the already filtered native list.
        if (isFreeZoneEnabled()) {
            filterFreeZonePackages();
            initFreeZone();
        }

        // getShownPackages() dereferences orderCacheBean without a check, so setOrderData() must
        // have supplied a non-null bean before refresh().
        updatePackageGroup(getShownPackages());
        // Records the select-buy state of every shown native package, which isSelectBuy() reads
        // later.
        updateSelectBuyStates();
    }

    private void initFreeZone() {
        // Built before setup so the free zone receives the message token, lists and passengers of
        // the current order; flightIntlFreeXProductModel must be non-null.
        JSONObject data = buildFreeZoneInitData();
        freeXProductManager.setup(orderCacheBean, this);
        // Needs the order fragment's view to exist, since the free-zone host view is looked up in
        // it.
        freeXProductManager.attachToFragment(orderFragment, rnBridge,
                orderFragment.getView().findViewById(1510671013), data);
    }

    /**
     * 将打包列表设置到原生打包控件
     */
    private void updatePackageGroup(ArrayList<FlightPackageViewModel> packageList) {
        if (packageGroup != null) {
            packageGroup.setArgumentsForIntlGroup(orderFragment, packageList,
                    orderCacheBean.passengerList, orderCacheBean.lastSegmentDepartDate,
                    orderCacheBean.pkgTypeIdNeedInvoiceTitleList, itemListener);
            // An empty shown list hides the whole native group instead of showing an empty
            // control.
            if (packageList.size() > 0) {
                packageGroup.setVisibility(View.VISIBLE);
            } else {
                packageGroup.setVisibility(View.GONE);
            }
            // Re-reads the group sum so later amount callbacks add H5 and free-zone values to the
            // current native total.
            nativeAmount = packageGroup.getPackageAmount();
        }
    }

    /**
     * H5打包固定采用file协议，这里每次都重新加载一次
     */
    private void initH5Fragment() {
        // The container is made visible before the fragment is placed in it.
        if (packageContainer != null) {
            packageContainer.setVisibility(View.VISIBLE);
        }
        //remove old fragment
        if (h5Fragment != null && h5Fragment.isAdded()) {
            // The previous page is removed only when it was actually added; a new fragment is
            // created either way, so every refresh reloads the page.
            CtripFragmentExchangeController.removeFragment(orderFragment.getChildFragmentManager(), h5Fragment);
            h5Fragment = null;
            h5Fragment = null;
        }
        //create new fragment
        logHybridInvoke("createtime");
        FlightH5Fragment fragment = new FlightH5Fragment();
        Bundle bundle = new Bundle();
        // These bundle keys are read by FlightH5Fragment; the URL comes from getXProductUrl(), so
        // the test URL switch applies here.
        bundle.putString("load url", getXProductUrl());
        bundle.putBoolean("hide nav bar flag", true);
        fragment.setArguments(bundle);
        fragment.enableClickDismiss(false);
        CtripFragmentExchangeController.initFragment(orderFragment.getChildFragmentManager(), fragment,
                FlightH5Fragment.TAG, 1510671010);
        this.h5Fragment = fragment;
        // A new plugin comes with each new fragment, which is why the page listener is registered
        // again on every call.
        this.flightPlugin = fragment.getFlightPlugin();

        // Both events can fire for one load, so init data may be sent twice with different
        // triggers; logInitDataTrace() records only the first.
        this.flightPlugin.setPageEventListener(new FlightH5PageEventListener() {

            @Override
            public void onPageLoaded(WebView webView, String url) {
                if (!pageFinished) {
                    sendInitData("page_loaded");
                }

            }

            @Override
            public void onJsLoadFinish(WebView webView) {
                if (!pageFinished) {
                    sendInitData("js_load_finish");
                }
            }
        });
    }

    //region 过滤传递给js、native的打包列表
    private void filterNativePackages() {
        // Without an order bean or package list the method returns early and leaves the previous
        // native list untouched.
        if (orderCacheBean == null || packageList == null) {
            return;
        }
        ArrayList<FlightPackageViewModel> nativePackageList = new ArrayList<>();
        // Example: hidden A, shown B with category 1 and shown C with category 2 give the native
        // list [A, C]; null entries are dropped.
        for (FlightPackageViewModel model : packageList) {
            if (model == null) {
                continue;
            }
            //不展示的打包保留在原生列表中
            if (!model.isShow) {
                nativePackageList.add(model);
                continue;
            }

            //非基础大类的打包保留在原生列表中
            if (model.isShow && !isShownBaseCategory(model)) {
                nativePackageList.add(model);
            }
        }
        orderCacheBean.flightNativePackageList = nativePackageList;
    }

    /**
     * Same early return as above when the bean or list is missing.
     */
    private void filterTolerancePackages() {
        if (orderCacheBean == null || packageList == null) {
            return;
        }

        ArrayList<FlightPackageViewModel> tolerancePackageList = new ArrayList<>();
        // Example: hidden A, shown C with category 2, and shown category-1 packages B (tolerance)
        // and D (none) give [A, C, B]; D is left out.
        for (FlightPackageViewModel packageViewModel : packageList) {
            if (packageViewModel == null) {
                continue;
            }
            //不展示的打包保留在原生列表中
            if (!packageViewModel.isShow) {
                tolerancePackageList.add(packageViewModel);
                continue;
            }

            //非基础大类的打包保留在原生列表中
            if (packageViewModel.isShow && !isShownBaseCategory(packageViewModel)) {
                tolerancePackageList.add(packageViewModel);
                continue;
            }

            //支持容错的基础大类打包也保留
            if (packageViewModel.isShow && isShownBaseCategory(packageViewModel) && packageViewModel.isSupportTolerance) {
                tolerancePackageList.add(packageViewModel);
            }
        }

        orderCacheBean.flightNativePackageList = tolerancePackageList;
    }

    /**
     * 从原生列表中去除属于自由区域的打包
     */
    private void filterFreeZonePackages() {
        // policyInfoViewModel is dereferenced without a check, so the bean must carry one whenever
        // the free zone is on.
        if (orderCacheBean != null && orderCacheBean.flightNativePackageList != null
                && orderCacheBean.policyInfoViewModel.freeZoneList != null) {
            ArrayList<FlightPackageViewModel> freeZonePackageList = new ArrayList<>();
            // Example: with free-zone type ids {5}, a shown free package of type 5 is removed,
            // while a shown free package of type 6 and a shown non-free package of type 5 both
            // stay.
            for (FlightPackageViewModel packageViewModel : orderCacheBean.flightNativePackageList) {
                if (packageViewModel == null) {
                    continue;
                }
                //不展示的打包保留在原生列表中
                if (!packageViewModel.isShow) {
                    freeZonePackageList.add(packageViewModel);
                    continue;
                }

                //当前订单可展示、且不属于自由打包
                if (packageViewModel.isShow && !packageViewModel.isFreePackage) {
                    freeZonePackageList.add(packageViewModel);
                    continue;
                }

                if (packageViewModel.isShow && packageViewModel.isFreePackage) {
                    boolean canFind = false;
                    for (FlightFreeZoneInformationModel freeZone : orderCacheBean.policyInfoViewModel.freeZoneList) {
                        //当前打包是自由区域的打包
                        if (freeZone.packageTypeId == packageViewModel.packageType) {
                            canFind = true;
                            break;
                        }
                    }

                    if (!canFind) {
                        freeZonePackageList.add(packageViewModel);
                    }
                }
            }
            orderCacheBean.flightNativePackageList = freeZonePackageList;
        }
    }

    /**
     * @return 原生打包列表中可展示的打包
     */
    public ArrayList<FlightPackageViewModel> getShownPackages() {
        // Assumes flightNativePackageList is non-null and holds no nulls; the filters above drop
        // null entries before writing it.
        ArrayList<FlightPackageViewModel> shownPackageList = new ArrayList<>();
        for (FlightPackageViewModel packageViewModel : orderCacheBean.flightNativePackageList) {
            if (packageViewModel.isShow) {
                shownPackageList.add(packageViewModel);
            }
        }

        return shownPackageList;
    }

    //可展示且属于基础大类的打包
    private boolean isShownBaseCategory(FlightPackageViewModel packageViewModel) {
        // Category 1 is the base category that the H5 page shows in place of the native group.
        return packageViewModel != null &&
                packageViewModel.isShow &&
                packageViewModel.packageBigCategory == 1;
    }
    //endregion

    //region 获取H5、Native总的打包部分金额
    public long getPackageAmount() {
        // In H5 mode the result is 0 whenever the group, bean or H5 model is missing, even if a
        // native group exists; otherwise the cached amount fields are refreshed as a side effect.
        long amount = 0;
        if (isXProductEnabled()) {
            if (packageGroup != null && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
                nativeAmount = packageGroup.getPackageAmount();
                h5Amount = orderCacheBean.flightIntlH5XProductModel.getPackageAmount();
                amount = nativeAmount + h5Amount;
            }
        } else if (packageGroup != null) {
            nativeAmount = packageGroup.getPackageAmount();
            amount = nativeAmount;
        }

        return amount;
    }
    //endregion

    //region 打包价格变更的处理，用于更新开票金额以及总价
    public void onH5AmountChanged(long h5Package, long h5NeedInvoiceAmount) {
        // The guard returns before any field is written, so an amount reported while the invoice
        // model is missing is lost rather than stored.
        if (orderCacheBean == null || orderCacheBean.dispatchModel == null ||
                orderCacheBean.dispatchModel.invoiceInfoViewModel == null) {
            return;
        }

        h5Amount = h5Package;
        freeInvoiceAmount = h5NeedInvoiceAmount;
        // Example: native 30, H5 50 and base 1000 give an ordinary total of 1080; with free 5,
        // free-invoice 10 and extra 2, the invoice-needed total is 17.
        long totalPackage = nativeAmount + h5Amount;
        long totalOrdinaryAmount = baseAmount + totalPackage;

        long totalFreeAmount = freeAmount + freeInvoiceAmount;
        long totalNeedAmount = extraAmount + totalFreeAmount;

        // The invoice-needed total is written to the invoice model before the fragment is told, so
        // the fragment can read the new value from the shared bean.
        orderCacheBean.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = totalNeedAmount;

        if (orderFragment != null) {
            ((FlightIntlOrderFragment) orderFragment).amountChangeOnPackageSwitch(totalOrdinaryAmount, totalNeedAmount);
        }
    }

    /**
     * Mirror of onH5AmountChanged() for the native side: only the native fields change, and the
     * same two totals are recomputed.
     */
    public void onNativeAmountChanged(long nativePackage, long nativeNeedInvoiceAmount) {
        if (orderCacheBean == null || orderCacheBean.dispatchModel == null ||
                orderCacheBean.dispatchModel.invoiceInfoViewModel == null) {
            return;
        }

        nativeAmount = nativePackage;
        freeAmount = nativeNeedInvoiceAmount;
        long totalPackage = h5Amount + nativeAmount;
        long totalOrdinaryAmount = baseAmount + totalPackage;

        long totalFreeAmount = freeInvoiceAmount + freeAmount;
        long totalNeedAmount = extraAmount + totalFreeAmount;

        orderCacheBean.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = totalNeedAmount;

        if (orderFragment != null) {
            ((FlightIntlOrderFragment) orderFragment).amountChangeOnPackageSwitch(totalOrdinaryAmount, totalNeedAmount);
        }
    }

    /**
     * Also used by updateFreeZoneProduct(), so the free-zone amounts occupy the baseAmount and
     * extraAmount slots in the totals.
     */
    public void onPassengerAmountChanged(long basePrice, long needInvoicePrice) {
        if (orderCacheBean == null || orderCacheBean.dispatchModel == null ||
                orderCacheBean.dispatchModel.invoiceInfoViewModel == null) {
            return;
        }

        baseAmount = basePrice;
        extraAmount = needInvoicePrice;
        long totalPackage = nativeAmount + h5Amount;
        long totalOrdinaryAmount = totalPackage + baseAmount;
        long totalNeedAmount = freeAmount + freeInvoiceAmount + extraAmount;

        orderCacheBean.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = totalNeedAmount;

        if (orderFragment != null) {
            ((FlightIntlOrderFragment) orderFragment).amountChangeOnPackageSwitch(totalOrdinaryAmount, totalNeedAmount);
        }
    }
    //endregion

    /**
     * @param couponViewModel 支付附加明细
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel couponViewModel) {
        // In H5 mode the H5 model appends first and then the native group; if the H5 model is
        // missing, the native group is skipped as well. Free-zone details are appended last.
        if (isXProductEnabled()) {
            if (packageGroup != null && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
                orderCacheBean.flightIntlH5XProductModel.addPaymentDetail(couponViewModel);
                packageGroup.addPaymentDetail(couponViewModel);
            }
        } else if (packageGroup != null) {
            packageGroup.addPaymentDetail(couponViewModel);
        }

        if (isFreeZoneEnabled() && orderCacheBean != null && orderCacheBean.flightIntlFreeXProductModel != null) {
            orderCacheBean.flightIntlFreeXProductModel.addPaymentDetail(couponViewModel);
        }
    }

    /**
     * @param detailModels 打包的价格明细
     */
    public void addPackageDetail(ArrayList<FlightOrderPriceDetailModel> detailModels) {
        // Same ordering and guards as addPaymentDetail(), applied to the price detail list.
        if (isXProductEnabled()) {
            if (packageGroup != null && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
                orderCacheBean.flightIntlH5XProductModel.addPackageDetail(detailModels);
                packageGroup.addPackageDetail(detailModels);
            }
        } else if (packageGroup != null) {
            packageGroup.addPackageDetail(detailModels);
        }

        if (isFreeZoneEnabled() && orderCacheBean != null && orderCacheBean.flightIntlFreeXProductModel != null) {
            orderCacheBean.flightIntlFreeXProductModel.addPackageDetail(detailModels);
        }
    }

    /**
     * 移除已下架的打包
     */
    public void removePackages(ArrayList<FlightPackageViewModel> offLineList) {
        // Items are removed from both order lists by equals; both lists must be non-null. The H5
        // page is told only in H5 mode.
        if (orderCacheBean != null) {
            orderCacheBean.flightPackageList.removeAll(offLineList);
            orderCacheBean.flightNativePackageList.removeAll(offLineList);

            if (isXProductEnabled()) {
                if (packageGroup != null) {
                    packageGroup.removeSoldOutItemView(offLineList);
                }
                notifyRemovedProducts(offLineList);
            } else if (packageGroup != null) {
                packageGroup.removeSoldOutItemView(offLineList);
            }
        }
    }

    /**
     * 通知js端、有若干打包下架
     */
    private void notifyRemovedProducts(ArrayList<FlightPackageViewModel> offLineList) {
        // Only shown base-category packages are listed, since those are the ones the H5 page
        // renders; the message is sent even when that list ends up empty.
        if (h5Fragment != null) {
            JSONObject data = new JSONObject();
            try {
                JSONArray removeProductList = new JSONArray();
                for (FlightPackageViewModel packageViewModel : offLineList) {
                    if (packageViewModel != null && packageViewModel.isShow &&
                            packageViewModel.packageBigCategory == 1) {
                        JSONObject product = new JSONObject();
                        product.put("packageTypeId", packageViewModel.packageType);
                        removeProductList.put(product);
                    }
                }

                data.put("removeProductList", removeProductList);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
            callJs("remove_products", data);
        }
    }

    /**
     * 更改乘机人之后，重新刷新数据
     */
    public void setPassengers(ArrayList<CtripPassengerModel> list) {
        // Replaces the list that passenger JSON and non-member guids are built from.
        passengerList = list;

        if (isXProductEnabled()) {
            if (packageGroup != null) {
                packageGroup.refreshInsurance(list);
            }
            notifyPassengerChange();
        } else if (packageGroup != null) {
            packageGroup.refreshInsurance(list);
        }

        if(isFreeZoneEnabled()) {
            // The free zone is notified after the native and H5 sides have been refreshed.
            onFreeZoneEvent(FlightFreeXProductManager.FreeZoneEvent.PassengerFinish);
        }
    }

    /**
     * 通知js端、乘机人变化
     */
    private void notifyPassengerChange() {
        // The message is both sent and logged; the log marks whether init data has already gone
        // out.
        if (h5Fragment != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("passengerList", buildPassengerArray());
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
            callJs("passenger_change", data);

            logPassengerChange(data);
        }
    }

    public void onRelatedItemPositive() {
        if (packageGroup != null) {
            packageGroup.relatedItemPositive();
        }
    }

    public void onRelatedItemNegative() {
        if (packageGroup != null) {
            packageGroup.relatedItemNegative();
        }
    }

    public void onSelectBuyUpdate() {
        if (packageGroup != null) {
            packageGroup.updateSelectBuy();
        }
    }

    //region RN、H5因子对webView业务信息的处理逻辑
    /**
     * 通知h5，webView相关业务处理结束
     */
    public void onWebPageFinish(String tag) {
        // The plugin check only short-cuts the JSON build, since callJs() performs the same check
        // again.
        if (flightPlugin != null) {
            // A null tag is sent as "" so the page always receives a string.
            if (tag == null) {
                tag = "";
            }
            JSONObject data = new JSONObject();
            try {
                data.put("tag", tag);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }

            callJs("web_page_finish", data);
        }
    }

    public void showOnlineMaskLayer2(JSONObject data) {
        String url = FlightCommUtil.getFromJSON(data, "url", String.class);
        String key = FlightCommUtil.getFromJSON(data, "key", String.class);
        String tag = FlightCommUtil.getFromJSON(data, "tag", String.class);
        Boolean enableFadeAnim = FlightCommUtil.getFromJSON(data, "enableFadeAnim", Boolean.class);
        Boolean dialogShowLoading = FlightCommUtil.getFromJSON(data, "showLoading", Boolean.class);

        if (enableFadeAnim == null) {
            enableFadeAnim = true;
        }

        if (dialogShowLoading == null) {
            dialogShowLoading = true;
        }

        // A layer is shown only when both url and key are present, and only while the fragment is
        // attached to an activity.
        if (key != null && url != null) {
            FlightDynamicFloatModel dynamicFloatModel = new FlightDynamicFloatModel.Builder()
                    .setSourceType(2)
                    .setDefaultUrl(url).setScriptKey(key).build();

            if (orderFragment.getActivity() != null) {
                FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(orderFragment.getActivity(), dynamicFloatModel);
            }
        }
    }

    /**
     * 展示全屏webView
     */
    public void showWebContainer(JSONObject data) {
        // An empty or missing url shows nothing; when the container closes, the callback below
        // reports it to the H5 page.
        String url = FlightCommUtil.getFromJSON(data, "url", String.class);
        String title = FlightCommUtil.getFromJSON(data, "title", String.class);
        if (title == null) {
            title = "";
        }
        String tag = FlightCommUtil.getFromJSON(data, "tag", String.class);

        if (!StringUtil.emptyOrNull(url) && orderFragment.getActivity() != null) {
            FlightDynamicFloatUtil.getInstance().showWebContainerWithTag(orderFragment.getActivity(), url,
                    title, tag, webContainerCallback);
        }
    }

    /**
     * webView中的回调操作
     */
    private FlightDynamicFloatUtil.WebContainerCallBack webContainerCallback = new FlightDynamicFloatUtil.WebContainerCallBack() {
        /**
         * 蒙层加载完成
         */
        @Override
        public void onContainerStart(String viewType, FlightH5Fragment fragment) {

        }

        /**
         * 通知h5侧、webview生命周期结束
         */
        @Override
        public void onContainerClose(String codeName) {
            // The container's code name is passed back to the H5 page as the tag of
            // web_page_finish.
            onWebPageFinish(codeName);
        }
    };

    /**
     * js异常信息，客户端提示框
     */
    public void showErrorInfo(JSONObject data) {
        // Missing fields become empty strings before the dialog is built.
        String title = FlightCommUtil.getFromJSON(data, "title", String.class);
        String message = FlightCommUtil.getFromJSON(data, "content", String.class);
        String buttonMessage = FlightCommUtil.getFromJSON(data, "btnText", String.class);

        //确保不会有null值传入重要参数
        if (title == null) {
            title = "";
        }
        if (message == null) {
            message = "";
        }
        if (buttonMessage == null) {
            buttonMessage = "";
        }

        if (orderFragment != null) {
            FlightCommonUtil.showErrorInfo(orderFragment,
                    title, message, buttonMessage,
                    true, true, "");
        }
    }
    //endregion

    /**
     * H5选品变化后，保存打包开关并更新金额
     */
    public void updateH5Product(JSONObject data) {
        // Ignored unless H5 mode is on and the H5 model exists; the model is updated first so the
        // switch states and amounts read below reflect the new selection.
        if (isXProductEnabled() && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            orderCacheBean.flightIntlH5XProductModel.updateSelectProduct(data);
            ArrayList<Pair<Integer, Boolean>> changed = orderCacheBean.flightIntlH5XProductModel.getPackageSwitchState();
            if (orderFragment != null) {
                // Each changed switch is pushed to the order fragment before the amounts are
                // recomputed.
                for (Pair<Integer, Boolean> pair : changed) {
                    ((FlightIntlOrderFragment) orderFragment).setPackageSwitch(pair.first, pair.second);
                }
            }
            long h5Amount = orderCacheBean.flightIntlH5XProductModel.getPackageAmount();
            // The invoice-needed part is computed against the invoice names given in
            // setOrderData().
            long needAmount = orderCacheBean.flightIntlH5XProductModel.getNeedInvoicePackageAmount(invoiceNames);
            onH5AmountChanged(h5Amount, needAmount);
        }
    }

    /**
     * 自由区域产品切换
     */
    public void updateFreeZoneProduct(JSONObject data) {
        // Same flow as updateH5Product() but for the free zone, whose totals are routed through
        // onPassengerAmountChanged().
        if (isFreeZoneEnabled() && orderCacheBean != null && orderCacheBean.flightIntlFreeXProductModel != null) {
            orderCacheBean.flightIntlFreeXProductModel.updateSelectProduct(data);
            long xSubAmount = orderCacheBean.flightIntlFreeXProductModel.getPackageAmount();
            long xSubNeedAmount = orderCacheBean.flightIntlFreeXProductModel.getNeedInvoicePackageAmount(invoiceNames);
            onPassengerAmountChanged(xSubAmount, xSubNeedAmount);
        }
    }

    /**
     * 当h5页面加载完成时，向h5侧传递初始信息
     *
     * @param trigger 触发来源
     */
    public void sendInitData(@Nullable String trigger) {
        // Nothing is sent before the H5 fragment exists or when the H5 path is off.
        if (orderCacheBean == null || !isXProductEnabled() || h5Fragment == null) {
            return;
        }
        JSONObject data = buildInitData();
        // The trigger becomes the log key suffix, for example "init_data#page_loaded".
        callJsWithKey("init_data", trigger, data);

        logInitDataTrace(data);
    }

    /**
     * Needs flightIntlH5XProductModel and tripType to be non-null; if a put throws, the keys added
     * before the failure are still returned.
     */
    public JSONObject buildInitData() {
        JSONObject initData = new JSONObject();
        try {
            initData.put("messageToken", orderCacheBean.flightIntlH5XProductModel.getMessageToken());
            initData.put("tripType", orderCacheBean.tripType.getValue());
            initData.put("packageList", orderCacheBean.flightIntlH5XProductModel.getPackageList());
            initData.put("segmentList", orderCacheBean.flightIntlH5XProductModel.getSegmentList());
            initData.put("noteList", orderCacheBean.flightIntlH5XProductModel.getNoteList());
            initData.put("passengerList", buildPassengerArray());
            initData.put("switchRecordFlag", FlightSwitchRecordManager.getInstance().getSwitchRecordFlag());
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }

        return initData;
    }

    /**
     * 通过callbackTag向H5返回乘机人列表
     */
    public void replyPassengerList(JSONObject data) {
        // The page's callbackTag is used as the function name, so the reply reaches whichever
        // handler the page registered under that tag.
        String tag = FlightCommUtil.getFromJSON(data, "callbackTag", String.class);
        if (tag == null || !isXProductEnabled() || h5Fragment == null) {
            return;
        }

        JSONObject passengerData = new JSONObject();
        try {
            passengerData.put("passengerList", buildPassengerArray());
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }

        callJs(tag, passengerData);
    }

    public void logProductsInit(String source) {
        if (isXProductEnabled() && flightPlugin != null) {
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("log_source", source);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
            callJs("log_products_init_state", paramsJson);
        }
    }

    /**
     * Index i is used for put, so a null passenger leaves a JSON null at its position; for example
     * [p0, null, p2] becomes [obj0, null, obj2], keeping positions aligned with the non-member
     * guids.
     */
    public JSONArray buildPassengerArray() {
        JSONArray passengerArray = new JSONArray();
        if (passengerList != null) {
            int count = passengerList.size();
            for (int i = 0; i < count; i++) {
                CtripPassengerModel passenger = passengerList.get(i);
                if (passenger != null) {
                    String passengerId = getPassengerGuid(passenger);
                    String nameCN = passenger.nameCN;
                    String nameEN = passenger.nameEN;
                    String lastName = passenger.lastName;
                    String firstName = passenger.firstName;
                    //1 成人，2 儿童，3 婴儿
                    int passengerType = 1;
                    if (FlightPersonUtil.isChildPerson(passenger, referenceDate)) {
                        passengerType = 2;
                    } else if (FlightPersonUtil.isBabyPerson(passenger, referenceDate)) {
                        passengerType = 3;
                    }
                    // flightTicketType 1 maps to 2, 2 maps to 3, and any other value stays 1;
                    // passengerExtendModel must be non-null.
                    int idType = 1;
                    if (passenger.passengerExtendModel.flightTicketType == 1) {
                        idType = 2;
                    } else if (passenger.passengerExtendModel.flightTicketType == 2) {
                        idType = 3;
                    }
                    String birthday = passenger.birthday;

                    JSONObject itemObj = new JSONObject();
                    try {
                        itemObj.put("guid", passengerId);
                        itemObj.put("nameCN", nameCN);
                        itemObj.put("nameEN", nameEN);
                        itemObj.put("lastName", lastName);
                        itemObj.put("firstName", firstName);
                        itemObj.put("type", idType);
                        itemObj.put("passengerType", passengerType);
                        itemObj.put("birthday", birthday);

                        passengerArray.put(i, itemObj);
                    } catch (JSONException e) {
                        FlightLogUtil.logException("FlightIntlXProductProxy", e);
                    }
                }
            }
        }

        return passengerArray;
    }

    /**
     * Members use inforID; non-members use the position in passengerList, so the second passenger
     * becomes "1" and a passenger not in the list becomes "-1".
     */
    public String getPassengerGuid(CtripPassengerModel passenger) {
        if (CtripLoginManager.isMemberLogin()) {
            return "" + passenger.inforID;
        } else if (CtripLoginManager.isNonMemberLogin()) {
            return "" + passengerList.indexOf(passenger);
        }
        return "" + passenger.inforID;
    }

    /**
     * 通知h5，设置折扣引导态
     */
    public void setDiscountRetention(boolean show) {
        // Only built in H5 mode; the call still does nothing while no plugin exists.
        if (isXProductEnabled()) {
            JSONObject data = new JSONObject();
            FlightCommUtil.putToJSON(data, "isShow", show);
            callJs("set_discount_retention", data);
        }
    }

    private void callJs(String function, JSONObject json) {
        callJsWithKey(function, null, json);
    }

    /**
     * The call is logged only when a plugin exists, so hybridInvokeLog holds only calls that were
     * actually dispatched.
     */
    private void callJsWithKey(String function, @Nullable String key, JSONObject json) {
        if (flightPlugin != null) {
            //记录jsFunction的调用情况
            logHybridInvokeWithTag(function, key);

            flightPlugin.doFlightJSJob(function, json, null);
        }
    }

    /**
     * 记录当前填单页对应的用户选品记录
     */
    private SparseBooleanArray selectBuyStates = new SparseBooleanArray();

    /**
     * Entries are put but never removed here, so a package type recorded by an earlier refresh
     * keeps its last state.
     */
    private void updateSelectBuyStates() {
        if (orderCacheBean != null) {
            for (FlightPackageViewModel viewModel : orderCacheBean.flightNativePackageList) {
                if (viewModel.isShow) {
                    selectBuyStates.put(viewModel.packageType, viewModel.isSelectBuy);
                }
            }
        }
    }

    public boolean isSelectBuy(int packageType) {
        // SparseBooleanArray returns false for a type that was never recorded.
        return selectBuyStates.get(packageType);
    }

    /**
     * One object is reused; each buildFloatPageStats() call overwrites its "floatpage" entry.
     */
    private JSONObject floatPageStats = new JSONObject();
    private HashMap<String, Integer> floatClickCounts = new HashMap<>();

    /**
     * 清空弹窗点击统计
     */
    public void clearFloatClicks() {
        floatClickCounts.clear();
    }

    /**
     * 按标题累计弹窗点击次数
     */
    public void collectFloatClicks(JSONObject data) {
        // Example: with {"A":2} already stored, the input [{A,3},{B,1}] gives {"A":5,"B":1}.
        JSONArray floatPage = FlightCommUtil.getFromJSON(data, "floatpage", JSONArray.class);

        int length = FlightCommUtil.getJArrayLength(floatPage);

        try {
            for (int i = 0; i < length; i++) {
                JSONObject item = FlightCommUtil.getFromJArray(floatPage, i);
                // A null item, a missing title or a missing click stops the whole pass; items
                // counted before it stay counted.
                if (item == null) {
                    return;
                }

                String title = FlightCommUtil.getFromJSON(item, "title", String.class);
                Integer click = FlightCommUtil.getFromJSON(item, "click", Integer.class);
                if (title == null || click == null) {
                    return;
                }
                if (floatClickCounts.containsKey(title)) {
                    int oldClick = floatClickCounts.get(title);
                    click += oldClick;
                    floatClickCounts.put(title, click);
                } else {
                    floatClickCounts.put(title, click);
                }
            }
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName().toString(), e);
        }
    }

    /**
     * The entry order follows HashMap iteration and is not stable; the same JSONObject instance is
     * returned on every call.
     */
    public JSONObject buildFloatPageStats() {
        try {
            Iterator<Map.Entry<String, Integer>> entryIterator = floatClickCounts.entrySet().iterator();
            JSONArray value = new JSONArray();
            while (entryIterator.hasNext()) {
                Map.Entry<String, Integer> item = entryIterator.next();
                if (item == null) {
                    break;
                }

                JSONObject obj = new JSONObject();
                String position = item.getKey();
                Integer clicks = item.getValue();
                try {
                    obj.put("title", position);
                    obj.put("click", clicks);
                } catch (JSONException e) {
                    FlightLogUtil.logException(this.getClass().getName().toString(), e);
                }

                value.put(obj);
            }
            floatPageStats.put("floatpage", value);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName().toString(), e);
        }

        return floatPageStats;
    }

    /**
     * Product facts returned by findProductInfo(), filled from the H5 model or the native group.
     */
    public static class ProductInfo extends ViewModel implements Cloneable {
        public String packageName = "";
        public boolean isSelected = false;
        public String preposeNonDiscountAlert = "";
        public String detailShortName = "";
        public boolean hasLimitedPsg = false;
        public List<CtripPassengerModel> validPassengerList = new ArrayList<>();

        @Override
        public ProductInfo clone() {
            // The copy gets its own passenger list, but the passenger objects in it are shared
            // with the source.
            ProductInfo productInfo = new ProductInfo();
            productInfo.packageName = packageName;
            productInfo.isSelected = isSelected;
            productInfo.preposeNonDiscountAlert = preposeNonDiscountAlert;
            productInfo.detailShortName = detailShortName;
            productInfo.hasLimitedPsg = hasLimitedPsg;
            productInfo.validPassengerList = new ArrayList<>();
            productInfo.validPassengerList.addAll(validPassengerList);

            return productInfo;
        }
    }


    @Nullable
    public ProductInfo findProductInfo(String name) {
        // The H5 model is queried first; the native group answers only when H5 mode is off or
        // finds nothing.
        if (name == null) {
            return null;
        }
        ProductInfo info = null;
        //先从X中找，找不到再从Native中找
        if (isXProductEnabled() && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            info = orderCacheBean.flightIntlH5XProductModel.queryProductInfo(name, passengerList, this);
        }
        if (info == null && packageGroup != null) {
            info = packageGroup.queryProductInfo(name, passengerList);
        }
        return info;
    }

    /**
     * True when any native package is selected, OR-ed with the H5 model's own answer in H5 mode.
     */
    public boolean hasBuyProduct() {
        boolean hasBuyProduct = false;
        if (orderCacheBean != null && orderCacheBean.flightNativePackageList != null) {
            for (FlightPackageViewModel model : orderCacheBean.flightNativePackageList) {
                if (model.isSelectBuy) {
                    hasBuyProduct = true;
                    break;
                }
            }
        }
        if (isXProductEnabled() && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            hasBuyProduct = orderCacheBean.flightIntlH5XProductModel.isHasBuyProduct() || hasBuyProduct;
        }
        return hasBuyProduct;
    }

    /**
     * Needs a selected native package that shows an invoice title, or the H5 model reporting one.
     */
    public boolean hasInvoiceTitle() {
        boolean hasInvoiceTitle = false;
        if (orderCacheBean != null && orderCacheBean.flightNativePackageList != null) {
            for (FlightPackageViewModel model : orderCacheBean.flightNativePackageList) {
                if (model.isSelectBuy && model.isShowInvoiceTitle) {
                    hasInvoiceTitle = true;
                    break;
                }
            }
        }
        if (isXProductEnabled() && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            hasInvoiceTitle = orderCacheBean.flightIntlH5XProductModel.isShowInvoiceTitle() || hasInvoiceTitle;
        }
        return hasInvoiceTitle;
    }

    /**
     * Same pattern as hasInvoiceTitle(), using the email flag.
     */
    public boolean hasEmailInvoice() {
        boolean isShowEmail = false;
        if (orderCacheBean != null && orderCacheBean.flightNativePackageList != null) {
            for (FlightPackageViewModel model : orderCacheBean.flightNativePackageList) {
                if (model.isSelectBuy && model.isShowEmail) {
                    isShowEmail = true;
                    break;
                }
            }
        }
        if (isXProductEnabled() && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            isShowEmail = orderCacheBean.flightIntlH5XProductModel.isShowEmail() || isShowEmail;
        }
        return isShowEmail;
    }

    /**
     * Mutates the caller's list without duplicates: selected packages add their invoice name, and
     * mid-page baggage packages add theirs even when not selected.
     */
    public void addInvoiceNames(ArrayList<String> invoiceNames) {
        if (orderCacheBean != null && orderCacheBean.flightNativePackageList != null) {
            for (FlightPackageViewModel model : orderCacheBean.flightNativePackageList) {
                if (model.isSelectBuy && !invoiceNames.contains(model.invoiceName)) {
                    invoiceNames.add(model.invoiceName);
                } else if (model.isMidPageBaggagePackage && model.isBaggagePackageType &&
                        !invoiceNames.contains(model.invoiceName)) {
                    invoiceNames.add(model.invoiceName);
                }
            }
        }
        if (isXProductEnabled() && orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
            orderCacheBean.flightIntlH5XProductModel.addInvoiceName(invoiceNames);
        }
    }

    /**
     * Same fields as buildInitData(), plus freeZoneList and areaSettingList, all read from the
     * free-zone model, which must be non-null.
     */
    private JSONObject buildFreeZoneInitData() {
        JSONObject initData = new JSONObject();
        try {
            initData.put("messageToken", orderCacheBean.flightIntlFreeXProductModel.getMessageToken());
            initData.put("tripType", orderCacheBean.tripType.getValue());
            initData.put("packageList", orderCacheBean.flightIntlFreeXProductModel.getPackageList());
            initData.put("segmentList", orderCacheBean.flightIntlFreeXProductModel.getSegmentList());
            initData.put("noteList", orderCacheBean.flightIntlFreeXProductModel.getNoteList());
            initData.put("freeZoneList", orderCacheBean.flightIntlFreeXProductModel.getFreeZoneList());
            initData.put("areaSettingList", orderCacheBean.flightIntlFreeXProductModel.getAreaSettingList());
            initData.put("passengerList", buildPassengerArray());
            initData.put("switchRecordFlag", FlightSwitchRecordManager.getInstance().getSwitchRecordFlag());
        } catch (JSONException e) {
            FlightLogUtil.logException("FlightIntlXProductProxy", e);
        }

        return initData;
    }

    /**
     * Events pass straight to the free-zone manager, which decides how to handle each one.
     */
    public void onFreeZoneEvent(FlightFreeXProductManager.FreeZoneEvent freeZoneEvent) {
        if (freeXProductManager != null) {
            freeXProductManager.dispatchEvent(freeZoneEvent);
        }
    }

    public void onFreeZoneReset() {
        if (freeXProductManager != null) {
            freeXProductManager.sendLogTrace(null);
        }
    }

    //region 日志相关打点
    HashMap<String, String> hybridInvokeLog = new HashMap<>();
    /**
     * Set by the first init-data trace and never reset here, so each proxy logs init data only
     * once; logPassengerChange() reads it too.
     */
    private boolean initDataSent = false;

    /**
     * Logs the sent payload, the AB version and a timestamp; later sends with other triggers are
     * not logged.
     */
    public void logInitDataTrace(JSONObject data) {
        if (!initDataSent) {
            initDataSent = true;
            try {
                HashMap<String, String> logInfo = new HashMap<>();
                logInfo.put("tagname", "init_data");
                logInfo.put("param", data.toString());
                logInfo.put("category", "intl");
                String abValue = ctrip.android.flight.view.common.util.FlightABTestUtilServer.getInstance().getABTestVersion("160918_fli_insum", 2);
                logInfo.put("abtVersion", abValue);
                //添加毫秒级结构
                Calendar calendar = DateUtil.getCurrentCalendar();
                String timeValue = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
                timeValue += ".";
                // Milliseconds are appended unpadded, so 7 ms gives a suffix of ".7", not ".007".
                timeValue += calendar.get(Calendar.MILLISECOND);
                logInfo.put("time", timeValue);
                CtripActionLogUtil.logTrace("dev_xn_init_data", logInfo);
            } catch (Exception e) {
                FlightLogUtil.logException(this.getClass().getName(), e);
            }
        }
    }

    /**
     * Unlike logInitDataTrace(), this logs on every call.
     */
    public void logInitDataFinish(JSONObject data) {
        try {
            HashMap<String, String> logInfo = new HashMap<>();
            logInfo.put("tagname", "init_data_finish");
            logInfo.put("param", data.toString());
            logInfo.put("category", "intl");
            String abValue = ctrip.android.flight.view.common.util.FlightABTestUtilServer.getInstance().getABTestVersion("160918_fli_insum", 2);
            logInfo.put("abtVersion", abValue);
            //添加毫秒级结构
            Calendar calendar = DateUtil.getCurrentCalendar();
            String timeValue = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
            timeValue += ".";
            timeValue += calendar.get(Calendar.MILLISECOND);
            logInfo.put("time", timeValue);
            CtripActionLogUtil.logTrace("dev_xn_init_data_finish", logInfo);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
    }

    public void logHybridInvoke(String trigger) {
        logHybridInvokeWithTag(trigger, null);
    }

    /**
     * The key is "function#tag" when a tag is given, for example "init_data#js_load_finish"; a
     * repeated key keeps only its latest time.
     */
    public void logHybridInvokeWithTag(String function, @Nullable String tag) {
        String key = function;
        if (!StringUtil.emptyOrNull(tag)) {
            key = function + "#" + tag;
        }
        putHybridInvokeLog(key);
    }

    /**
     * Empty keys are ignored; the value is the same second-level time string with unpadded
     * milliseconds.
     */
    public void putHybridInvokeLog(String key) {
        if (!StringUtil.emptyOrNull(key)) {
            try {
                Calendar calendar = DateUtil.getCurrentCalendar();
                String value = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
                value += "." + calendar.get(Calendar.MILLISECOND);
                hybridInvokeLog.put(key, value);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightIntlXProduct.collectHybridInvokeLog", e);
            }
        }
    }

    /**
     * Adds the trigger and any WebView load error to the call log, then uploads the whole map; any
     * exception is swallowed.
     */
    public void logWhitePage(String whiteTrigger) {
        try {
            putHybridInvokeLog(whiteTrigger);

            if (flightPlugin != null) {
                String failMessage = flightPlugin.getWebViewLoadError();

                if (!StringUtil.emptyOrNull(failMessage)) {
                    String key = "webViewFailLoad";
                    key += "#";
                    key += failMessage;
                    putHybridInvokeLog(key);
                }
            }
            CtripActionLogUtil.logTrace("dev_xn_order_whitepage", hybridInvokeLog);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 记录H5打包以及自由区域的详细数据
     *
     * @param trigger 触发来源
     */
    public void logDetailData(String trigger) {
        // The H5 and free-zone details are logged independently, so a failure in one does not stop
        // the other.
        if (isXProductEnabled()) {
            try {
                if (orderCacheBean != null && orderCacheBean.flightIntlH5XProductModel != null) {
                    HashMap<String, Object> logInfo = new HashMap<>();
                    logInfo.put("trigger", trigger);
                    logInfo.put("param", orderCacheBean.flightIntlH5XProductModel.getData4Log());
                    CtripActionLogUtil.logTrace("dev_xn_detail_data", logInfo);
                }
            } catch (Exception e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
        }
        if (isFreeZoneEnabled()) {
            try {
                if (orderCacheBean != null && orderCacheBean.flightIntlFreeXProductModel != null) {
                    CtripActionLogUtil.logTrace("dev_xn_free_zone_detail_data", orderCacheBean.flightIntlFreeXProductModel.getData4Log());
                }
            } catch (Exception e) {
                FlightLogUtil.logException("FlightIntlXProductProxy", e);
            }
        }
    }

    /**
     * Snapshots of the H5 model taken at begin-submit, create-order and leave, keyed by the
     * constants below, and compared in logAsyncOrder().
     */
    private SparseArray<String> submitLogs = new SparseArray<>();

    private static final int LOG_TRIGGER_BEGIN_SUBMIT = 1;
    private static final int LOG_TRIGGER_CREATE_ORDER = 2;
    private static final int LOG_TRIGGER_LEAVE = 3;

    /**
     * "begin_submit" clears the earlier snapshots before storing its own, so each submit attempt
     * is compared on its own; other triggers only skip the snapshot.
     */
    public void logSubmitTrigger(String trigger) {
        if (!isXProductEnabled() || orderCacheBean == null || orderCacheBean.flightIntlH5XProductModel == null) {
            return;
        }

        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("packageList", orderCacheBean.flightIntlH5XProductModel.getLogPackageList());
            logInfo.put("trigger", trigger);

            if ("begin_submit".equals(trigger)) {
                submitLogs.clear();
                submitLogs.put(LOG_TRIGGER_BEGIN_SUBMIT, orderCacheBean.flightIntlH5XProductModel.getData4Log());

                CtripActionLogUtil.logTrace("dev_xn_begin_submit", logInfo.toString());
            } else if ("create_order".equals(trigger)) {
                submitLogs.put(LOG_TRIGGER_CREATE_ORDER, orderCacheBean.flightIntlH5XProductModel.getData4Log());
                CtripActionLogUtil.logTrace("dev_xn_create_order", logInfo.toString());
            }
        } catch (JSONException e) {
            FlightLogUtil.logException(getClass().getName(), e);
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
    }

    /**
     * The leave trace is written for every trigger, but only "next" stores a snapshot and runs the
     * comparison.
     */
    public void logLeaveTrigger(String trigger) {
        if (!isXProductEnabled() || orderCacheBean == null || orderCacheBean.flightIntlH5XProductModel == null) {
            return;
        }

        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("packageList", orderCacheBean.flightIntlH5XProductModel.getLogPackageList());
            logInfo.put("trigger", trigger);
            CtripActionLogUtil.logTrace("dev_xn_leave", logInfo.toString());

            if ("next".equals(trigger)) {
                submitLogs.put(LOG_TRIGGER_LEAVE, orderCacheBean.flightIntlH5XProductModel.getData4Log());
                logAsyncOrder();
            }
        } catch (JSONException e) {
            FlightLogUtil.logException(getClass().getName(), e);
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
    }

    /**
     * Example: begin equal to create gives SubmitToOrder "true"; if create differs from leave,
     * OrderToNext is "false" and TriggerNextData holds the leave data. A missing stage skips its
     * comparison, yet the map is still logged.
     */
    private void logAsyncOrder() {
        try {
            String begin = submitLogs.get(LOG_TRIGGER_BEGIN_SUBMIT);
            String create = submitLogs.get(LOG_TRIGGER_CREATE_ORDER);
            String leave = submitLogs.get(LOG_TRIGGER_LEAVE);

            HashMap<String, String> logInfo = new HashMap<>();
            if (!StringUtil.emptyOrNull(begin) && !StringUtil.emptyOrNull(create)) {
                boolean ifBeginEqualCreate = begin.equals(create);
                logInfo.put("SubmitToOrder", String.valueOf(ifBeginEqualCreate));

                if (!ifBeginEqualCreate) {//仅在不一致时记录数据
                    logInfo.put("TriggerSubmitData", begin);
                }
            }

            if (!StringUtil.emptyOrNull(create) && !StringUtil.emptyOrNull(leave)) {
                boolean ifCreateEqualLeave = create.equals(leave);
                logInfo.put("OrderToNext", String.valueOf(ifCreateEqualLeave));
                if (!ifCreateEqualLeave) {
                    logInfo.put("TriggerNextData", leave);
                }
            }

            CtripActionLogUtil.logTrace("dev_xn_order_async", logInfo);
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
    }

    /**
     * The trigger tells whether init data had gone out, and otherwise whether a plugin existed at
     * the time of the change.
     */
    public void logPassengerChange(JSONObject data) {
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("tagname", "passenger_change");
            logInfo.put("param", data);
            if (initDataSent) {
                logInfo.put("trigger", "afterInitData");
            } else {
                if (flightPlugin != null) {
                    logInfo.put("trigger", "beforeInitData");
                } else {
                    logInfo.put("trigger", "noPlugin");
                }
            }
            //添加毫秒级结构
            Calendar calendar = DateUtil.getCurrentCalendar();
            String timeValue = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
            timeValue += ".";
            timeValue += calendar.get(Calendar.MILLISECOND);
            logInfo.put("time", timeValue);

            CtripActionLogUtil.logTrace("dev_xn_passenger_change", logInfo.toString());
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
    }

    /**
     * Logs the H5 model's package list with a millisecond timestamp; does nothing without the H5
     * model.
     */
    public void logSelectProductChange() {
        if (orderCacheBean == null || orderCacheBean.flightIntlH5XProductModel == null) {
            return;
        }
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("tagname", "select_product_change");
            logInfo.put("packageList", orderCacheBean.flightIntlH5XProductModel.getLogPackageList());
            //添加毫秒级结构
            Calendar calendar = DateUtil.getCurrentCalendar();
            String timeValue = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
            timeValue += ".";
            timeValue += calendar.get(Calendar.MILLISECOND);
            logInfo.put("time", timeValue);

            CtripActionLogUtil.logTrace("dev_xn_select_product_change", logInfo.toString());
        } catch (JSONException e) {
            FlightLogUtil.logException(getClass().getName(), e);
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
    }
    //endregion
}
