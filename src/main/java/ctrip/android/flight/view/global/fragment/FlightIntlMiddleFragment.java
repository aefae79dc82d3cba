/*
 * Drives the cabin-selection step of an international flight booking, between the flight list and
 * the order page. onCreateView takes the search cache bean handed in as page data and builds the
 * views. When the loading layout reports success, onLoadData fills the segment card fragment,
 * notices, the header, the restored package switches, the policy adapter and the promo area. A
 * tapped policy goes through selectPolicyWithLog, selectPolicy, goNextPage (login or member check)
 * and showNextPage. It then reaches an ad layer or showOrderPageNew, which adds the order fragment
 * after a row transition. Side paths fetch more cabins under a timeout, poll refund rules, and
 * build share text and links; all of them read and update mDetailCache and selectedPolicyIndex.
 */
package ctrip.android.flight.view.global.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightIntlBookBtnJumpType;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlMidTabAreaContentInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlMidTabAreaInformationModel;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.bean.TrafficType;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightDetailSearchSender;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAnimationUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.Interface.IntlOrderCacheCallback;
import ctrip.android.flight.view.Interface.IntlPolicyInfoCallback;
import ctrip.android.flight.view.adapter.BaseIntlPolicyAdapter;
import ctrip.android.flight.view.adapter.IntlAdapterFactory;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.trace.IntlDetailTrace;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightSubClassParser;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.FlightSpanProtectedTextView;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.global.FlightMiddleShareModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.database.CTStorage;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the callback target for dialogs, the ad controller and custom dialog
 * views. Each dialog is told apart only by the string tag it was created with, so the tag
 * constants and literals below must stay in step with the handlers that compare them.
 */
public class FlightIntlMiddleFragment extends FlightBaseServiceFragment implements View.OnClickListener, FlightBookingProcessADController.ADMessageListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    /**
     * Tag under which getCustomerView returns refundView to the dialog manager.
     */
    public static final String REFUNDVIEW = "REFUNDVIEW";
    /**
     * Tag of the invoice image dialog; getCustomerView returns invoiceView for it, and tapping the
     * image removes the fragment registered under this tag.
     */
    public static final String INVOICE_DIALOG_TAG = "INVOICE_DIALOG_TAG";
    /**
     * Tag of the bottom emergency notice dialog; it is shown by showEmergencyNoticeStrict and
     * removed by removeEmergencyNoticeDialog and onDestroy.
     */
    protected static final String TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG = "tag_flight_emergency_notice_dialog";

    /**
     * Posts and cancels timeoutRunnable for the more-cabins request; every more-cabins callback
     * and onDestroy remove the pending runnable so it cannot fire after a reply.
     */
    private Handler uiHandler = new Handler();
    /**
     * Created lazily by postRunnableDelayed on the first refund retry, and reused afterwards.
     */
    private Handler messageHandler;
    /**
     * Set by onLoginSuccess so goNextPage no longer sends the user to login for the rest of this
     * fragment's life.
     */
    private boolean loginCompleted = false;
    /**
     * Raised by the loading callback on a successful first load and consumed once by the list's
     * global-layout listener, so the view-reload timing is sent a single time per load.
     */
    private boolean dataLoaded = false;
    public View contentView;
    protected View mEmergencyNoticeDialogView;
    private CtripLoadingLayout loadingLayout;
    private RelativeLayout moreSpaceLayout;
    private TextView moreSpaceTextView;
    private FrameLayout moreSpaceProgressView;
    private ScrollView scrollView;
    private ImageView invoiceView;
    private ImageView tabAreaLogoImage;
    private TextView tabAreaContentText;
    private ImageView tabAreaTitleImage;
    private AutoExpandListView policyListView;
    public BaseIntlPolicyAdapter mListAdapter;
    private TextView headerView;
    /**
     * Filled in onCreateView from the bus call; empty until then.
     */
    private String channelNumber = "";
    /**
     * One map instance is given both to the adapter as log parameters and to the action-trace
     * plugin, so tags the adapter writes show up in the page trace.
     */
    private HashMap<String, String> extraTagMap = new HashMap<>();
    /**
     * Adapter position of the last booked policy. Adding the list header count to it gives the
     * list row that the transitions to and from the order page animate, for example 2 + 1 header =
     * row 3.
     */
    private int selectedPolicyIndex = 0;

    private View shareView;
    private View tabAreaLayout;
    private View refundView = null;

    /**
     * Cast from the page data in onCreateView; reloadSpace swaps in a fresh bean, so other code
     * must not keep a reference to the old one.
     */
    public IntlFlightDetailSearchCacheBean mDetailCache;
    /**
     * Rebuilt on each more-cabins request; its policies and tags are appended to mDetailCache on
     * success.
     */
    public IntlFlightDetailSearchCacheBean moreSpaceCacheBean;
    //缓存查询套餐详情的实体bean
    public IntlFlightDetailSearchCacheBean singleRecommReturnCacheBean;
    /** The low-price date pairs under the cabins (the single-trip recommended-return page fills it). */
    protected View moreDateLayout;

    //订单页回调，使用备选套餐重新进入order页
    public IntlOrderCacheCallback flightIntlRecomBackupPolicyInterface = new IntlOrderCacheCallback() {
        // The order page calls this to restart with a backup policy it has already loaded.
        @Override
        public void onOrderCacheLoaded(FlightIntlOrderFragment orderFragment, IntFlightOrderCacheBean orderCacheBean) {
            //如果未选中过套餐，直接结束，不跳转到order页
            if (mDetailCache.flightPolicyInfoList == null || mDetailCache.flightPolicyInfoList.size() <= selectedPolicyIndex
                    || mDetailCache.flightPolicyInfoList.get(selectedPolicyIndex) == null) {
                // Stops unless selectedPolicyIndex points at a non-null entry; with three policies
                // an index of 3 fails the size check, and a null list also stops here.
                return;
            }
            // 如果已经选过某个套餐，直接去往orderFragment
            orderFragment.dismissSelfWithoutAnim();
            // The current order fragment is dropped without animation first, so the replacement
            // added by showOrderPagebyBackupPolicy (without transition) does not stack on top of
            // it.
            showOrderPagebyBackupPolicy(orderCacheBean);
        }
    };

    /**
     * 指定页面的加载框回调函数
     */
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        // Handles the first detail load driven by the loading layout; errorReturn picks the branch
        // and codes other than 0, 1 and 1001 leave the page as it is.
        @Override
        public void businessSuccess(String businessTag, ResponseModel responseModel, boolean isCache) {
            // Set before the error check, so the next layout pass logs the reload timing even when
            // an error dialog follows.
            dataLoaded = true;
            if (mDetailCache.errorReturn == 0) {
                onLoadData();
                // Only the first successful load writes the page action trace; reloadSpace goes
                // through detailServerListener, which does not.
                logActionTrace();
            } else if (mDetailCache.errorReturn == 1001) {
                // The session tag makes onSingleBtnClick either finish the activity or go back to
                // the list once the dialog is acknowledged.
                FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", mDetailCache.errorMsg, "知道了", false, false, "tag_flight_session");
            } else if (mDetailCache.errorReturn == 1) {
                // The plain error tag makes onSingleBtnClick finish the hosting activity.
                FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", mDetailCache.errorMsg, "知道了", false, false, "error dialog");
            }
        }

        @Override
        public void businessFail(String businessTag, ResponseModel responseModel, boolean isCache) {
            // Error code 90001 opens the no-network dialog, whose positive and negative buttons
            // both finish the activity; any other error shows a single-button dialog with the
            // server text; a null response shows nothing.
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                builder.setBackable(false).setSpaceable(false);
                CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightIntlMiddleFragment.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightIntlMiddleFragment.this, null);
            }
        }

        // A cancelled load leaves the page untouched.
        @Override
        public void businessCancel(String businessTag, ResponseModel responseModel) {
        }
    };

    //单程回程套餐信息接口回调
    private CtripServerInterfaceNormal recommServerListener = new CtripServerInterfaceNormal() {
        // Reply to sendSingleRecommRequest. The progress shown when the request was sent is
        // removed first, on every path.
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean bIsCache) {
            loadingLayout.removeProcess();
            if (singleRecommReturnCacheBean.errorReturn == 0) {
                //从返回信息里找出单程回程套餐
                if (singleRecommReturnCacheBean.flightPolicyInfoList != null && singleRecommReturnCacheBean.flightPolicyInfoList.size() > 0) {
                    // The first policy flagged as a single-trip recommended return becomes the
                    // selected one; later matches are ignored.
                    for (IntlFlightPolicyInfoViewModel policy : singleRecommReturnCacheBean.flightPolicyInfoList) {
                        if (policy.isSingleRecomReturnTrip) {
                            singleRecommReturnCacheBean.selectedPolicyInfoViewModel = policy;
                            break;
                        }
                    }
                }
                if (checkPackageSelection(singleRecommReturnCacheBean.selectedPolicyInfoViewModel)) {
                    applyPackageSelection(singleRecommReturnCacheBean.selectedPolicyInfoViewModel);
                    // No transition here because transitionToSingleRecommOrder already played it
                    // before the request was sent.
                    showOrderPageNew(singleRecommReturnCacheBean, false);
                }

            } else if (singleRecommReturnCacheBean.errorReturn == 1001) {
                FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", singleRecommReturnCacheBean.errorMsg, "知道了", false, false, "tag_flight_session");
            } else if (singleRecommReturnCacheBean.errorReturn == 1) {
                FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", singleRecommReturnCacheBean.errorMsg, "知道了", false, false, "error dialog");
            }
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
            loadingLayout.removeProcess();
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                builder.setBackable(false).setSpaceable(false);
                CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightIntlMiddleFragment.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightIntlMiddleFragment.this, null);
            }
        }

        @Override
        public void bussinessCancel(String tag, ResponseModel responseModel) {
            loadingLayout.removeProcess();
        }
    };

    /**
     * Fires when the more-cabins reply takes longer than the server-given interval. It cancels
     * that session by name and leaves the button in its disabled error state.
     */
    private Runnable timeoutRunnable = new Runnable() {
        public void run() {
            cancelOtherSession("intlFlightDetailForMoreSpace", "");
            updateMoreSpaceButton(true);
        }
    };

    //更多舱位列表回调
    private CtripServerInterfaceNormal moreSpaceServerListener = new CtripServerInterfaceNormal() {
        // Policies and tags from the extra response are appended to mDetailCache, the adapter is
        // told to redraw, and the button is hidden. An empty result shows the disabled error
        // button instead, as do failure and cancel.
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean bIsCache) {
            uiHandler.removeCallbacks(timeoutRunnable);
            if (moreSpaceCacheBean.flightPolicyInfoList.size() > 0) {
                mDetailCache.flightPolicyInfoList.addAll(moreSpaceCacheBean.flightPolicyInfoList);
                mDetailCache.flightTagList.addAll(moreSpaceCacheBean.flightTagList);
                mListAdapter.notifyDataSetChanged();
                moreSpaceLayout.setVisibility(View.GONE);
            } else {
                updateMoreSpaceButton(true);
            }
        }

        public void bussinessFail(String tag, ResponseModel responseModel, boolean bIsCache) {
            uiHandler.removeCallbacks(timeoutRunnable);
            updateMoreSpaceButton(true);
        }

        public void bussinessCancel(String tag, ResponseModel responseModel) {
            uiHandler.removeCallbacks(timeoutRunnable);
            updateMoreSpaceButton(true);
        }
    };

    /**
     * Reply to reloadSpace. It uses the same error branches as the loading callback, but it
     * removes the progress itself and writes no action trace.
     */
    private CtripServerInterfaceNormal detailServerListener = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean bIsCache) {
            if (mDetailCache.errorReturn == 0) {
                onLoadData();
            } else if (mDetailCache.errorReturn == 1001) {
                FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", mDetailCache.errorMsg, "知道了", false, false, "tag_flight_session");
            } else if (mDetailCache.errorReturn == 1) {
                FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", mDetailCache.errorMsg, "知道了", false, false, "error dialog");
            }
            loadingLayout.removeProcess();
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean bIsCache) {
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                builder.setBackable(false).setSpaceable(false);
                CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightIntlMiddleFragment.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightIntlMiddleFragment.this, null);
            }
            loadingLayout.removeProcess();
        }

        @Override
        public void bussinessCancel(String tag, ResponseModel responseModel) {
            loadingLayout.removeProcess();
        }
    };

    /**
     * The member-status reply is handled the same on success and on failure. An active member is
     * sent straight to the order page, skipping the ad layer, and then goNextPage runs; since
     * login has completed by then, that goes on to showNextPage.
     */
    private CtripServerInterfaceNormal memberStatusListener = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean bIsCache) {
            loadingLayout.removeProcess();
            if (mDetailCache.travelMemberModel.travelMemberStatus) {
                mDetailCache.selectedPolicyInfoViewModel.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_toOrderPage;
            }
            goNextPage();
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean bIsCache) {
            loadingLayout.removeProcess();
            if (mDetailCache.travelMemberModel.travelMemberStatus) {
                mDetailCache.selectedPolicyInfoViewModel.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_toOrderPage;
            }
            goNextPage();
        }

        // On cancel only the progress is removed and the user stays on this page.
        @Override
        public void bussinessCancel(String tag, ResponseModel responseModel) {
            loadingLayout.removeProcess();
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor, so all state comes
     * from page data set later.
     */
    public FlightIntlMiddleFragment() {
    }

    /**
     * gzip压缩
     */
    public static byte[] compress(String param, String enc) {
        // Null or empty input returns null rather than an empty gzip stream.
        if (param != null && param.length() != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            try {
                GZIPOutputStream gzipOut = new GZIPOutputStream(out);
                byte[] b = param.getBytes(enc);
                gzipOut.write(b);
                // Closing the gzip stream writes its trailer; reading the byte array before this
                // would yield an incomplete stream.
                gzipOut.close();
            } catch (IOException e) {

            }

            return out.toByteArray();
        } else {
            return null;
        }
    }

    public void onClick(View v) {
        // A fast second tap is dropped so the more-cabins request cannot be sent twice.
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.tb_back) {
            CtripActionLogUtil.logCode("c_back");
            // Back is routed through the activity's key handling, so the same back logic runs as
            // for the hardware key.
            if (getActivity() != null)
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else if (id == R.id.tv_has_more_space) {
            // The adapter's first-load state is cleared before fetching more rows.
            mListAdapter.clearFirstLoad();
            CtripActionLogUtil.logCode("c_more_space");
            requestMoreSpace();
        }
    }

    public void onSingleBtnClick(String tag) {
        if ("tag_flight_session".equals(tag)) {
            // Mode 2 of the date comparison decides whether the departure date lies before today.
            // For a page opened from a scheme link with such a date, the activity simply closes.
            if (mDetailCache.isFromScheme && DateUtil.firstDateStrBeforeSecondDateStr(mDetailCache.departDate, DateUtil.getCurrentDate(), 2)) {
                getActivity().finish();
            } else {
                // Nothing happens here when filterInvalidDate returns true; otherwise a
                // scheme-opened page closes and a normal one returns to a refreshed list.
                if (!FlightIntlUtil.filterInvalidDate(mDetailCache.departDate, getActivity())) {
                    if (mDetailCache.isFromScheme) {
                        getActivity().finish();
                    } else {
                        goBackToList();
                    }
                }
            }
        } else if ("error dialog".equals(tag)) {
            // A generic error closes the whole transition activity, not just this fragment.
            if (getActivity() != null)
                ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
        }
    }

    private void goBackToList() {
        // The list is told the return does not come from the order page.
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_ORDER_KEY", false);
        FlightIntlUtil.goListAndRefresh(getActivity(), bundle);
    }

    public void onPositiveBtnClick(String tag) {
        // Both buttons of the no-network dialog close the activity, so the user cannot stay on a
        // page without data.
        if ("error dialog no network".equals(tag)) {
            ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
        }
    }

    public void onNegtiveBtnClick(String tag) {
        if ("error dialog no network".equals(tag)) {
            ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
        }
    }

    public View getCustomerView(String tag) {
        // The dialog manager asks for the body of a custom dialog by tag. Unknown tags get null.
        // Only the first check is written to accept a null tag.
        if (REFUNDVIEW.equals(tag)) {
            return getRefundView();
        } else if (tag.equals(TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG)) {
            return mEmergencyNoticeDialogView;
        } else if (tag.equals(INVOICE_DIALOG_TAG)) {
            return invoiceView;
        }
        return null;
    }

    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        // Every request started from this fragment reports through the loading layout, whatever
        // the tag.
        ArrayList<BaseServerInterface> result = new ArrayList<BaseServerInterface>();
        result.add(loadingLayout);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the view exists so traces logged during setup carry this code.
        actionTraceCode = "O_FLT_Middle_Basic";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without page data no view is built and the fragment shows nothing.
        if (mViewData == null)
            return null;
        mDetailCache = (IntlFlightDetailSearchCacheBean) mViewData;
        // The train mix is checked first, so a flight-plus-train round trip still gets the train
        // page code; round trip and multi-city follow, and everything else is one-way.
        if (mDetailCache.trafficType == TrafficType.FLIGHT_TRAIN) {
            PageCode = "flight_intl_train_middle";
        } else if (mDetailCache.tripType == TripTypeEnum.RT) {
            PageCode = "flight_int_middleround";
        } else if (mDetailCache.tripType == TripTypeEnum.MT) {
            PageCode = "flight_int_middlemultiple";
        } else {
            PageCode = "flight_int_middle";
        }
        PageDescription = FlightJsonLogUtil.getPageDescription(mDetailCache.tripType);
        contentView = inflater.inflate(R.layout.intl_midfragment, null);
        loadingLayout = (CtripLoadingLayout) contentView.findViewById(R.id.intl_middle_loading_layout);
        // Routes the first load's result to loadingCallback.
        loadingLayout.setCallBackListener(loadingCallback);
        scrollView = (ScrollView) contentView.findViewById(R.id.flight_intl_middle_scrollview);
        moreDateLayout = contentView.findViewById(R.id.flight_intl_middle_more_date_layout);
        // Layout timings are recorded right after the view is built: jump end and page end get the
        // same moment.
        scrollView.setVerticalScrollBarEnabled(false);
        initTopBar();
        initListView();
        initTabAreaViews();
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "jumpFinishTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "pageEndTime");
        // Read through the bus with no arguments; the cast assumes the call returns a String.
        channelNumber = (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber", new Object[0]);
        return contentView;
    }

    private void initTabAreaViews() {
        tabAreaLayout = contentView.findViewById(R.id.lay_area_tips);
        tabAreaTitleImage = (ImageView) contentView.findViewById(R.id.iv_tide_development);
        tabAreaLogoImage = (ImageView) contentView.findViewById(R.id.ctrip_icon);
        tabAreaContentText = (TextView) contentView.findViewById(R.id.flt_fillin_insurance_develop_str);
    }

    private void refreshTabArea() {
        // Only the first area item and its first content entry are shown; a missing or empty list
        // at either level hides the area.
        if (mDetailCache.flightMidTabAreaInfoList == null || mDetailCache.flightMidTabAreaInfoList.size() <= 0) {
            tabAreaLayout.setVisibility(View.GONE);
            return;
        }
        final FlightIntlMidTabAreaInformationModel tabAreaItem = mDetailCache.flightMidTabAreaInfoList.get(0);
        if (tabAreaItem.contentInforList == null || tabAreaItem.contentInforList.size() <= 0) {
            tabAreaLayout.setVisibility(View.GONE);
            return;
        }
        tabAreaLayout.setVisibility(View.VISIBLE);
        tabAreaLayout.clearAnimation();
        // The area slides in with a 100 ms delay, the same animation the more-cabins button uses.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_button_container_animation);
        anim.setStartOffset(100);
        tabAreaLayout.startAnimation(anim);
        final FlightIntlMidTabAreaContentInformationModel contentItem = tabAreaItem.contentInforList.get(0);
        // On every layout pass, if the logo height differs from the area height, the logo is
        // resized to match and its image is loaded; once both heights agree the listener does
        // nothing.
        tabAreaLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tabAreaLogoImage.getMeasuredHeight() != tabAreaLayout.getMeasuredHeight()) {
                    tabAreaLogoImage.getLayoutParams().height = tabAreaLayout.getMeasuredHeight();
                    tabAreaLogoImage.setAdjustViewBounds(true);
                    ImageLoader.getInstance().displayImage(contentItem.logoURL, tabAreaLogoImage);
                }
            }
        });
        // The content's title field is used as an image address, not as text.
        ImageLoader.getInstance().displayImage(contentItem.title, tabAreaTitleImage);
        if (contentItem.content != null) {
            tabAreaContentText.setText(contentItem.content);
        }
        // Style 2 shows the title image only, style 3 shows title and logo, and any other style
        // hides both.
        tabAreaTitleImage.setVisibility(tabAreaItem.displayStyleType == 2 || tabAreaItem.displayStyleType == 3 ? View.VISIBLE : View.GONE);
        tabAreaLogoImage.setVisibility(tabAreaItem.displayStyleType == 3 ? View.VISIBLE : View.GONE);
    }

    private void initTopBar() {
        View topbar = contentView.findViewById(R.id.flight_intl_middle_topbar);
        topbar.setBackgroundResource(R.color.flight_ffffff);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tb_title);
        // The close view is the back button, handled by onClick.
        View tbClose = contentView.findViewById(R.id.tb_back);
        View leftView = contentView.findViewById(R.id.tb_left);
        if (leftView instanceof ImageView) {
            ((ImageView) leftView).setImageResource(R.drawable.flt_inl_topbar_back_icon);
        }
        tvTitle.setText("选择舱位");
        tbClose.setOnClickListener(this);
        View tbFilter = contentView.findViewById(R.id.tb_filter);
        tbFilter.setVisibility(View.GONE);
        View search = contentView.findViewById(R.id.tb_search);
        search.setVisibility(View.GONE);
        contentView.findViewById(R.id.tb_tself_layout).setVisibility(View.GONE);
        // The share button is set up here, before data arrives; onLoadData updates its
        // clickability later.
        setupShareButton(topbar);
    }

    private void setupShareButton(View actionCtrller) {
        // Does nothing before the content view exists.
        if (actionCtrller == null || contentView == null) {
            return;
        }
        View share = actionCtrller.findViewById(R.id.tb_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing context or a double tap is ignored, and with no network a failure
                // toast is shown and logged instead of opening the share panel.
                if (getContext() == null || CheckDoubleClick.isFastDoubleClick())
                    return;
                if (!NetworkStateUtil.checkNetworkState()) {
                    FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
                    CommonUtil.showToast("抱歉，分享未成功，\n请重新尝试一下");
                    return;
                }
                CtripActionLogUtil.logCode("c_share");
                // The share panel builds the model lazily for the channel picked; the system
                // "more" channel gets no model.
                CTShare.CTShareDataSourceListener dataSourceListener = new CTShare.CTShareDataSourceListener() {
                    @Override
                    public CTShareModel getShareModel(CTShare.CTShareType ctShareType) {
                        if (ctShareType == CTShare.CTShareType.CTShareTypeOSMore)
                            return null;
                        else
                            return buildShareModel(ctShareType);
                    }
                };
                CTShare.CTShareResultListener resultListener = new CTShare.CTShareResultListener() {
                    @Override
                    public void onShareResultBlock(CTShare.CTShareResult ctShareResult, CTShare.CTShareType ctShareType, String message) {

                    }
                };
                CTShare share = new CTShare(getContext(), "");
                // Starts the share panel with both listeners; the result listener ignores the
                // outcome.
                share.doCustomShare(dataSourceListener, resultListener, 73);
            }
        });
        shareView = share;
        if (shareView != null) {
            // Multi-city trips hide share, and share stays disabled while the policy list is
            // empty.
            shareView.setVisibility(mDetailCache.tripType == TripTypeEnum.MT ? View.GONE : View.VISIBLE);
            shareView.setClickable(mDetailCache.flightPolicyInfoList.size() > 0);
        }
    }

    private void initListView() {
        policyListView = (AutoExpandListView) contentView.findViewById(R.id.listview);
        // Fires on every list layout, but the dataLoaded flag limits timing logs to the first
        // layout after each successful load.
        policyListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dataLoaded) {
                    dataLoaded = false;
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "viewReloadFinishTime");
                    FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY);
                }
            }
        });
        // The button layout has the same id that onClick checks for the more-cabins action.
        moreSpaceLayout = (RelativeLayout) contentView.findViewById(R.id.tv_has_more_space);
        moreSpaceTextView = (TextView) moreSpaceLayout.findViewById(R.id.tv_has_more_space_content);
        moreSpaceProgressView = (FrameLayout) moreSpaceLayout.findViewById(R.id.tv_has_more_space_loading);
    }

    protected void onLoadData() {
        // Share becomes clickable only if the loaded list has policies.
        if (shareView != null)
            shareView.setClickable(mDetailCache.flightPolicyInfoList.size() > 0);
        showEmergencyNotice(mDetailCache.emergencyNoticeModelList);
        addSegmentFragment();
        showNearByHongKong();
        showHeaderText(mDetailCache.spaceListTip);
        // Switches must be restored before loadSpaceView hands the policies to a new adapter, so
        // the rows draw the user's earlier package choice.
        restorePackageSwitch();
        loadSpaceView();
        // A hook that draws nothing on this page; subclasses fill the area below the cabins.
        loadMoreDate();
        refreshTabArea();
    }

    /** Other dates to search under the cabins: this page shows none; the recommended-return page shows its low-price pairs. */
    public void loadMoreDate() {
    }

    private void showNearByHongKong() {
        View hongKongView = contentView.findViewById(R.id.flight_intl_nearby_hongkong_segment_view);
        if (hongKongView == null) {
            return;
        }
        // The row shows only when the model reports itself valid; otherwise it is hidden.
        if (mDetailCache.nearByHongKongModel.isValid()) {
            hongKongView.setVisibility(View.VISIBLE);
            hongKongView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    try {
                        // Any error while logging is caught so the tap still opens the layer; the
                        // category depends on whether the departure city is Hong Kong.
                        String categoryName = FlightIntlUtil.isCityHongKong(mDetailCache.inquireDepartCity.cityModel) ? "香港" : "临近推荐" ;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("content", categoryName);
                        CtripActionLogUtil.logCode("c_solgan_hk", map);
                    } catch (Exception e) {
                        FlightLogUtil.logException("FlightIntlListFragment",e);
                    }

                    FlightDynamicFloatModel.Builder actionBuilder = new FlightDynamicFloatModel.Builder();
                    // The layer is a dynamic floating page found by the script key from the model.
                    actionBuilder.setSourceType(2)
                            .setScriptKey(mDetailCache.nearByHongKongModel.nearByHongKongDescKey);
                    FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(activity, actionBuilder.build());
                }
            });
            ImageView imageView = (ImageView) hongKongView.findViewById(R.id.flight_intl_nearby_hongkong_imageview);
            FlightSpanProtectedTextView textView = (FlightSpanProtectedTextView) hongKongView.findViewById(R.id.flight_intl_nearby_hongkong_textview);
            String className = getClass().getName();
            FlightCommonUtil.processImageLoad(className, imageView, mDetailCache.nearByHongKongModel.nearByHongKongIcon);
            try {
                // Bold markup in the summary is rendered; if that throws, the raw summary is
                // shown.
                textView.setText(FlightIntlUtil.renderTextWithBold(mDetailCache.nearByHongKongModel.nearByHongKongSummary));
            } catch (Exception e) {
                FlightLogUtil.logException("FlightIntlMiddleFragment", e);
                textView.setText(mDetailCache.nearByHongKongModel.nearByHongKongSummary);
            }
        } else {
            hongKongView.setVisibility(View.GONE);
        }
    }

    private void addSegmentFragment() {
        // The segment card fragment receives segments, durations, trip type and the three reminder
        // texts through its arguments.
        Bundle args = new Bundle();
        args.putSerializable("KEY_SEGMENTLIST", mDetailCache.segmentList);
        args.putSerializable("KEY_DURATIONLIST", mDetailCache.durationList);
        args.putSerializable("KEY_TRIPTYPE", mDetailCache.tripType);
        args.putBoolean("KEY_SHOWDIALOG", true);
        args.putString("KEY_REMINDINFO", mDetailCache.reminderInfo);
        args.putString("KEY_STUINFO", mDetailCache.mStuInfo);
        args.putString("KEY_PUINFO", mDetailCache.mPUInfo);
        final FlightIntlMiddleSegFragment segFragment = new FlightIntlMiddleSegFragment();
        segFragment.setArguments(args);
        // Added without back stack, so back leaves the whole page rather than removing just the
        // card.
        CtripFragmentExchangeController.addFragmentWithOutBackStack(getFragmentManager(), segFragment, R.id.flight_intl_middle_seg_fragment, segFragment.getTagName());
        segFragment.setRemindInfoClickListener(new FlightIntlSegmentCardView.RemindInfoClickListener() {
            @Override
            public void onRemindInfoClick(View remindInfoView) {
                View view = segFragment.getRemindInfoView();
                // Tapping the reminder scrolls the page to the reminder view with a 12 dp offset
                // so it is not flush with the top.
                FlightCommonUtil.scrollToView(scrollView, view, -DeviceInfoUtil.getPixelFromDip(12));
            }
        });
    }

    /**
     * 设置listview的头部显示的文字
     */
    private void showHeaderText(String headerText) {
        // No header when the first policy includes tax, the child-and-baby AB version is on and
        // the ticket type covers more than one passenger kind.
        if (mDetailCache.flightPolicyInfoList != null && mDetailCache.flightPolicyInfoList.size() > 0 && mDetailCache.flightPolicyInfoList.get(0).isIncludeTax &&
                FlightABTestUtilLocal.isIntlListChildAndBabyTicketShowNewVersion() && FlightIntlUtil.isMultiPassengerTickType(mDetailCache.intlTicketType)) {
            return;
        }
        if (!TextUtils.isEmpty(headerText)) {
            // The header is created once and reused; later calls only change its text.
            if (headerView == null) {
                headerView = new TextView(getActivity());
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(34f));
                headerView.setLayoutParams(lp);
                headerView.setBackgroundResource(R.drawable.middle_page_price_area);
                headerView.setTextAppearance(getActivity(), R.style.txt_222222_15);
                headerView.setGravity(Gravity.CENTER);
                headerView.setText(headerText);
                // Added as non-selectable. Every index used with getChildAt, the transitions or
                // the countdown must add the header count.
                policyListView.addHeaderView(headerView, null, false);
            } else {
                headerView.setText(headerText);
            }
        } else {
            // An empty text removes an existing header and clears the field, so a later non-empty
            // text builds a new one.
            if (headerView != null) {
                policyListView.removeHeaderView(headerView);
                headerView = null;
            }
        }
    }

    /**
     * 改变加载更多舱位按钮的状态
     */
    private void updateMoreSpaceButton(boolean readyForMore) {
        // true means no more cabins can be loaded (empty reply, failure, timeout): the button is
        // disabled with the error text. false shows the enabled button with its arrow.
        if (readyForMore) {//没有更多舱位或请求失败时，显示不可点击的提示
            moreSpaceLayout.setVisibility(View.VISIBLE);
            moreSpaceLayout.setEnabled(false);
            moreSpaceLayout.setBackgroundResource(R.drawable.flt_mid_filter_common_bg_disabled);
            moreSpaceTextView.setVisibility(View.VISIBLE);
            moreSpaceTextView.setText(mDetailCache.hasMoreSpaceTextError);
            moreSpaceTextView.setTextAppearance(getActivity(), R.style.common_textview_222222_14);
            moreSpaceTextView.setCompoundDrawables(null, null, null, null);
            moreSpaceProgressView.setVisibility(View.GONE);
        } else {//显示可点击的更多舱位按钮
            moreSpaceLayout.setEnabled(true);
            moreSpaceLayout.setVisibility(View.VISIBLE);
            moreSpaceLayout.setBackgroundResource(R.drawable.change_select_listview_item_bg);
            moreSpaceTextView.setVisibility(View.VISIBLE);
            moreSpaceTextView.setText(mDetailCache.hasMoreSpaceText);
            moreSpaceTextView.setTextAppearance(getActivity(), R.style.common_textview_096fff_14);
            Drawable rightDrawable = getResources().getDrawable(R.drawable.right_arrow);
            if (rightDrawable != null) {
                // The arrow is 12 dp wide and 6 dp tall, moved down by 2 px; at density 2 the
                // bounds are (0, 2, 24, 14).
                rightDrawable.setBounds(0, 2, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(6) + 2);
                moreSpaceTextView.setCompoundDrawables(null, null, rightDrawable, null);
                moreSpaceTextView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5));
            }
            moreSpaceProgressView.setVisibility(View.GONE);
        }
    }

    //加载policy信息
    public void loadSpaceView() {
        // A new adapter is made on each load, so state kept in an earlier adapter is lost.
        mListAdapter = IntlAdapterFactory.createAdapter(getActivity());
        mListAdapter.setPolicyList(mDetailCache.flightPolicyInfoList);
        mListAdapter.setTagList(mDetailCache.flightTagList);
        mListAdapter.setProductModel(mDetailCache.mProductAttributeInfo);
        mListAdapter.setLogParams(extraTagMap);
        mListAdapter.setListener(new BaseIntlPolicyAdapter.ItemPositionListener() {
            @Override
            public void onPositionChanged(int position, long updateValue) {
                // The adapter position plus the header count gives the child row, for example
                // position 0 with one header is child 1; if that row has no view the countdown
                // update is dropped.
                View itemView = policyListView.getChildAt(policyListView.getHeaderViewsCount() + position);
                if (itemView == null) {
                    return;
                }
                TextView countdownTxtView = (TextView) itemView.findViewById(R.id.intl_middle_countdown_tx);
                if (countdownTxtView != null) {
                    countdownTxtView.setText(updateValue + "");
                }
            }
        });
        mListAdapter.setPolicyCallback(new IntlPolicyInfoCallback() {
            @Override
            public void showIntlPolicyInfoWithTitle(final IntlFlightPolicyInfoViewModel policy, final String title) {
                // Booking from a row goes through the service dialog check and logging in
                // selectPolicyWithLog.
                selectPolicyWithLog(policy, title);
            }

            @Override
            public void showIntlPolicyInfo(IntlFlightPolicyInfoViewModel policy) {
                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                // 本地退改签RN化
                if (policy.noteList != null && policy.noteList.size() > 0) {
                    handleRefundClick(policy);
                } else {
                    // Show服务端RN页面
                    requestRefundInfo(policy);
                }
            }

            @Override
            public void onIntlPolicyTagClick(String url) {
                if (getActivity() == null) {
                    return;
                }
                // The invoice image is shown in a fixed 327 by 514 dp frame, centred in a custom
                // dialog.
                int layoutWidth = DeviceInfoUtil.getPixelFromDip(327);
                int layoutHeight = DeviceInfoUtil.getPixelFromDip(514);

                FrameLayout.LayoutParams pamas = new FrameLayout.LayoutParams(layoutWidth, layoutHeight, Gravity.CENTER);
                // A new image view replaces the old one on each tap; getCustomerView hands this
                // view to the dialog.
                invoiceView = new ImageView(getActivity());
                invoiceView.setLayoutParams(pamas);
                ImageLoader.getInstance().displayImage(url, invoiceView);

                invoiceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null == getFragmentManager()) {
                            return;
                        }
                        CtripFragmentExchangeController.removeFragment(getFragmentManager(), INVOICE_DIALOG_TAG);
                    }
                });
                CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
                        INVOICE_DIALOG_TAG).creat();
                CtripDialogManager.showDialogFragment(getFragmentManager(), model, FlightIntlMiddleFragment.this, getActivity());
            }
        });
        // The adapter is set after all listeners, so rows never draw without their callbacks.
        policyListView.setAdapter(mListAdapter);

        // 加载更多舱位按钮
        moreSpaceLayout.setOnClickListener(this);
        // When more cabins exist the button slides in, 100 ms late, in its enabled state.
        if (mDetailCache.hasMoreSpace) {
            moreSpaceLayout.setVisibility(View.VISIBLE);
            moreSpaceLayout.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_button_container_animation);
            anim.setStartOffset(100);
            moreSpaceLayout.startAnimation(anim);
            updateMoreSpaceButton(false);
        } else {
            moreSpaceLayout.setVisibility(View.GONE);
        }
    }

    private void postRunnableDelayed(Runnable r, long delayMillis) {
        // The handler is created on first use on the calling thread and reused after that.
        if (messageHandler == null) {
            messageHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.obj instanceof Runnable) {
                        ((Runnable)msg.obj).run();
                    }
                }
            };
        }
        // Any message still waiting is removed before the new one is queued, so only the latest
        // retry runs; the message is taken from the pool first and is not queued yet, so the
        // removal does not drop it.
        Message msg = messageHandler.obtainMessage();
        msg.obj = r;
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Asks the server for a policy's refund rules. The success handler reads needRetry,
     * nextTryGapTime and refundResultMessage from the same policy object, so the reply is expected
     * to write them there.
     */
    private void requestRefundInfo(final IntlFlightPolicyInfoViewModel policy) {
        loadingLayout.showProcess();
        String policyID = policy.policyID;
        String productID = policy.productID;
        String refundRule = "";
        SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntlRefundInfoSearch(policy,
                mDetailCache.adultTicketsCount, mDetailCache.childTicketsCount, mDetailCache.babyTicketsCount, mDetailCache.segmentList.size(), productID, policyID, refundRule, mDetailCache.gUID, false);
        // Any earlier refund request still running is cancelled, keeping only this one's token.
        cancelOtherSession("sendIntlRefundInfoSearch", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpFirst(false).setbGoBack(true).setbShowProcess(true).addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                // While the server asks for a retry, the same request is sent again after
                // nextTryGapTime ms and the progress stays visible; each retry cancels the one
                // before it.
                if (policy.needRetry) {
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestRefundInfo(policy);
                        }
                    }, policy.nextTryGapTime);
                } else {
                    loadingLayout.removeProcess();
                    // A result message means the rules cannot be shown, so it is toasted;
                    // otherwise the refund page opens only if the fragment is still attached.
                    if (!StringUtil.emptyOrNull(policy.refundResultMessage)) {
                        Toast.makeText(getContext(), policy.refundResultMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        if (isAdded())
                            handleRefundClick(policy);
                    }

                }
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
                loadingLayout.removeProcess();
                // On failure the error text from the response is toasted.
                Toast.makeText(getContext(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    private JSONObject buildPriceJson(IntlFlightPolicyInfoViewModel policy) {
        // For example, a taxed policy with total 1500 and a chosen package discount of 100 gives a
        // ticket price of 1400; without tax the mid-page ticket price is used instead.
        long xproductPrice = 0L;
        long xproductDiscount = policy.hasSelectPackage ? policy.threeSelectOneDiscountPrice : 0L;
        long ticketPrice = policy.isIncludeTax ? policy.midPageTotalPrice.priceValue - xproductDiscount : policy.midPageTicketPrice.priceValue - xproductDiscount;

        ArrayList<FlightPackageViewModel> threeSelectOnePackageList = new ArrayList<>();
        for (FlightPackageViewModel packageItem : policy.midPageFlightPackageList) {
            if (packageItem.isThreeSelectOnePackage) {
                threeSelectOnePackageList.add(packageItem);
            }
        }
        // Only three-select-one packages with switch 0 or 2 count as chosen; two such packages at
        // 30 (switch 0) and 50 (switch 1) give a package price of 30.
        for (FlightPackageViewModel packageItem : threeSelectOnePackageList) {
            if (packageItem.isThreeSelectOnePackage &&
                    (packageItem.packageSwitch == 0 || packageItem.packageSwitch == 2)) {
                xproductPrice += packageItem.adultPrice.price.priceValue;
            }
        }
        JSONObject result = new JSONObject();
        try {
            result.put("ticketPrice", new PriceType(ticketPrice).getPriceValueForDisplay());
            result.put("packagePrice", new PriceType(xproductPrice).getPriceValueForDisplay());
            result.put("isIncludeTax", policy.isIncludeTax);
            result.put("taxPrice", new PriceType(policy.taxPrice.priceValue).getPriceValueForDisplay());
            result.put("taxDescription", policy.taxPrice4DetailDisplay);
            // The class text falls back to the order-page wording when the mid-page text is empty.
            result.put("flightClass", !StringUtil.isEmpty(policy.flightClass4MidDisplay) ?
                    policy.flightClass4MidDisplay : policy.flightClass4OrderDisplay);
            result.put("flightSubClass", policy.flightSubClassNote);
            result.put("isMiddleFree", FlightCommonUtil.isSelService(policy));
            // The book button shows unless the policy has both the package and the normal book
            // buttons.
            result.put("isShowBookBtn", !policy.hasXPackageBookBtn || !policy.hasNormalBookBtn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void handleRefundClick(IntlFlightPolicyInfoViewModel policy) {
        CtripActionLogUtil.logCode("c_refund");
        openRefundRn(policy);
    }

    /**
     * 点击预定，添加埋点
     */
    private void selectPolicyWithLog(final IntlFlightPolicyInfoViewModel policy, final String action) {
        // showServiceDialog returns whether it showed a dialog. If it did, action 3 goes back to
        // the list, action 4 books, and any other action does nothing.
        boolean triggered = policy.showServiceDialog(2, this, getActivity(), true, true,
                "", "c_dpzh_midl", new IntlFlightPolicyInfoViewModel.DialogActionListener() {
                    @Override
                    public void onAction(int actionType) {
                        switch (actionType) {
                            case 3:
                                goBackToList();
                                break;
                            case 4:
                                if (selectPolicy(policy)) {
                                    CtripActionLogUtil.logCode(action);
                                }
                                break;
                        }
                    }
                });
        // With no dialog the policy is booked at once; the action code is logged only when
        // selectPolicy succeeds.
        if (!triggered) {
            if (selectPolicy(policy)) {
                CtripActionLogUtil.logCode(action);
            }
        }
    }

    private void openRefundRn(final IntlFlightPolicyInfoViewModel policy) {
        // The refund page reads the server's refund response from shared storage, so it is written
        // before the page opens; -1 is passed as the storage lifetime.
        CTStorage.getInstance().set("domain_rn_flight_layer_storage", "key_rn_flight_layer_global_refund_response", policy.refundResponseForRN, -1L);
        // 注册指定接口方法
        registerNativeMethod4RN("intGoOrderPage", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject args, final com.facebook.react.bridge.Callback callback) {
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 切回主线程执行
                        selectPolicyWithLog(policy, "c_book_refund");
                    }
                });
            }
        });

        try {
            JSONObject params = new JSONObject();
            params.put("useForOrderPage", false);
            JSONObject extraInfo = buildPriceJson(policy);
            // Only a class note with markup (text between '>' and '</') is parsed; the second
            // value of each parsed pair is joined into the plain text the page shows.
            boolean hasTag = Pattern.compile(">([^</]+)</").matcher(extraInfo.optString("flightSubClass")).find();
            if (hasTag) {
                List<Pair<String, String>> parts = FlightSubClassParser.parseFlightSubClass(extraInfo.optString("flightSubClass"));
                StringBuilder sb = new StringBuilder();
                if (parts != null) {
                    for (Pair<String, String> part : parts) {
                        sb.append(part.second);
                    }
                    extraInfo.put("flightSubClass", sb.toString());
                }
            }
            params.put("extraInfo", extraInfo);
            // The page URL carries the parameters as JSON, with useForOrderPage set to false.
            String url = FlightUrls.getGlobalRefundInfoRNUrl(params);
            Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
            intent.putExtra("CRN_URL", url);
            getContext().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private View getRefundView() {
        return refundView;
    }

    /**
     * 向订单页传递选中的policy信息，并显示订单页。
     */
    private boolean selectPolicy(IntlFlightPolicyInfoViewModel policy) {
        // An expired session shows the session dialog, whose handler leaves the page, and the
        // booking stops.
        if (FlightSession.getInstance().isTimeOut()) {
            //提示会话超时
            String errorMessage = getResources().getString(R.string.flt_list_timeout);
            FlightCommonUtil.showErrorInfo(FlightIntlMiddleFragment.this, "", errorMessage, "确认", false, false, "tag_flight_session");
            return false;
        }
        // Under the old layout a required package must be chosen, or the booking stops with a
        // toast.
        if (!checkPackageSelection(policy)) {
            return false;
        }
        applyPackageSelection(policy);
        mDetailCache.selectedPolicyInfoViewModel = policy;
        // The row is found through the adapter so the index matches its order, including rows
        // added by more cabins.
        selectedPolicyIndex = mListAdapter.indexOfPolicy(policy);
        mListAdapter.setSelectedPosition(selectedPolicyIndex);
        // The booking trace reads the selected policy and index set just above, so it must come
        // after them.
        logBookingTrace();

        goNextPage();
        return true;
    }

    public void goNextPage() {
        // The adapter's first-load state is cleared before leaving the page.
        mListAdapter.clearFirstLoad();
        if (loginCompleted || CtripLoginManager.isMemberLogin()) {
            showNextPage();
        } else {
            // A guest is sent to login; onLoginSuccess sets loginCompleted and comes back through
            // here or through the member check.
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(2).creat(), getActivity());
        }
    }

    public void showNextPage() {
        // A single-trip recommended return needs a second detail request for its package data
        // before the order page can open.
        if (mDetailCache.selectedPolicyInfoViewModel.isSingleRecomReturnTrip) {
            //需要去调套餐信息接口
            transitionToSingleRecommOrder();
        } else {
            showNextPageForBooking();
        }
    }

    private void showNextPageForBooking() {
        // Only the ad-page jump type goes through the ad layer; the other types open the order
        // page with a transition.
        if (mDetailCache.selectedPolicyInfoViewModel.bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_Normal_toAdPage) {
            showXPackageADLayer(mDetailCache.selectedPolicyInfoViewModel);
        } else {
            //其他类型都是直接去order页
            showOrderPageNew(mDetailCache, true);
        }
    }

    protected void showXPackageADLayer(IntlFlightPolicyInfoViewModel policy) {
        if (policy == null)
            return;
        // Member level needs login, a successful member lookup and an active status all at once.
        boolean isMemberLevel = FlightUtil.isMemberLogin() && mDetailCache.travelMemberModel.travelMemberServiceSuccess && mDetailCache.travelMemberModel.travelMemberStatus;
        logAdPageShow(isMemberLevel, mDetailCache.selectedPolicyInfoViewModel.adPageParamStrFromMiddle);
        // When the ad controller shows no page, the order page opens directly.
        if (!FlightBookingProcessADController.getInstance().showADPageIfNeed(this, this, mDetailCache.selectedPolicyInfoViewModel, isMemberLevel, mDetailCache))
            showOrderPageWithoutAd(policy);
    }

    private void showOrderPageWithoutAd(IntlFlightPolicyInfoViewModel policy) {
        //清空广告页返回的附加信息
        policy.adPageXPackageExtendInfoStrFromRN = "";
        showOrderPageNew(mDetailCache, true);
    }

    private void logAdPageShow(boolean isMemberLevel, String adPageParamStr) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("travelMemberStatus", isMemberLevel);
        map.put("adPageParamStr", adPageParamStr);
        FlightActionLogUtil.logTraceForCommonAction("o_intl_middle_show_adpage", map);
    }

    private void logAdMessage(boolean isFinish, String extendInfo, String messageToken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isAdFinished", isFinish);
        map.put("buyXProductInfo", extendInfo);
        map.put("messageToken", messageToken);
        FlightActionLogUtil.logTraceForCommonAction("o_intl_mid_handle_admsg", map);
    }

    //点选套餐后，轉場動畫去order
    private void transitionToSingleRecommOrder() {
        // The row transition runs first and the request is sent only when the animation ends, so
        // the order page follows it.
        FlightAnimationUtil.globalTransition2Order(this, contentView, selectedPolicyIndex + policyListView.getHeaderViewsCount(), 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sendSingleRecommRequest();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void reloadSpace() {
        // A new bean keeps only the search identity (passengers, ticket type, transaction, guid,
        // params, trip type, list-selected IDs); all earlier results are dropped.
        IntlFlightDetailSearchCacheBean cacheBean = new IntlFlightDetailSearchCacheBean();
        cacheBean.mPassengerType = mDetailCache.mPassengerType;
        cacheBean.traceMapFromListCacheBean = mDetailCache.traceMapFromListCacheBean;
        cacheBean.intlTicketType = mDetailCache.intlTicketType;
        cacheBean.adultTicketsCount = mDetailCache.adultTicketsCount;
        cacheBean.childTicketsCount = mDetailCache.childTicketsCount;
        cacheBean.babyTicketsCount = mDetailCache.babyTicketsCount;
        cacheBean.transactionNo = mDetailCache.transactionNo;
        cacheBean.gUID = mDetailCache.gUID;
        cacheBean.paramJsonString = mDetailCache.paramJsonString;
        cacheBean.tripType = mDetailCache.tripType;
        cacheBean.listSelectFlightModel.policyID = mDetailCache.listSelectFlightModel.policyID;
        cacheBean.listSelectFlightModel.productID = mDetailCache.listSelectFlightModel.productID;
        mDetailCache.saveViewData(null, cacheBean);
        // From here on every method works on the fresh bean, which detailServerListener fills.
        mDetailCache = cacheBean;
        SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntFlightDetail(mDetailCache, mDetailCache.listSelectFlightModel.policyID, mDetailCache.listSelectFlightModel.productID);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request shows no cover; the loading layout's own progress is shown below.
        builder.setJumpFirst(false).setbShowCover(false).addServerInterface(detailServerListener);
        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

        loadingLayout.showProcess();
    }

    /**
     * 发送请求,获取单程回程套餐信息
     */
    private void sendSingleRecommRequest() {
        //仅仅填充新Cache里用得到的信息即可。
        singleRecommReturnCacheBean = new IntlFlightDetailSearchCacheBean();
        singleRecommReturnCacheBean.mPassengerType = mDetailCache.mPassengerType;
        singleRecommReturnCacheBean.traceMapFromListCacheBean = mDetailCache.traceMapFromListCacheBean;
        singleRecommReturnCacheBean.intlTicketType = mDetailCache.intlTicketType;
        singleRecommReturnCacheBean.adultTicketsCount = mDetailCache.adultTicketsCount;
        singleRecommReturnCacheBean.childTicketsCount = mDetailCache.childTicketsCount;
        singleRecommReturnCacheBean.babyTicketsCount = mDetailCache.babyTicketsCount;
        singleRecommReturnCacheBean.transactionNo = mDetailCache.transactionNo;
        singleRecommReturnCacheBean.gUID = mDetailCache.gUID;
        // 单程回程cache，强制为RT
        singleRecommReturnCacheBean.tripType = TripTypeEnum.RT;
        singleRecommReturnCacheBean.paramJsonString = mDetailCache.paramJsonString;
        mDetailCache.saveViewData(FlightPageTagConstant.intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail, singleRecommReturnCacheBean);

        // The request uses the selected policy's IDs, not the ones chosen on the list.
        SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntFlightDetail(singleRecommReturnCacheBean, mDetailCache.selectedPolicyInfoViewModel.policyID, mDetailCache.selectedPolicyInfoViewModel.productID);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(recommServerListener);
        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

        loadingLayout.showProcess();
    }

    /**
     * 发送请求,获取更多舱位信息
     */
    private void requestMoreSpace() {
        moreSpaceCacheBean = new IntlFlightDetailSearchCacheBean();
        moreSpaceCacheBean.mPassengerType = mDetailCache.mPassengerType;
        moreSpaceCacheBean.traceMapFromListCacheBean = mDetailCache.traceMapFromListCacheBean;
        moreSpaceCacheBean.intlTicketType = mDetailCache.intlTicketType;
        moreSpaceCacheBean.adultTicketsCount = mDetailCache.adultTicketsCount;
        moreSpaceCacheBean.childTicketsCount = mDetailCache.childTicketsCount;
        moreSpaceCacheBean.babyTicketsCount = mDetailCache.babyTicketsCount;
        moreSpaceCacheBean.transactionNo = mDetailCache.transactionNo;
        moreSpaceCacheBean.gUID = mDetailCache.gUID;
        moreSpaceCacheBean.tripType = mDetailCache.tripType;
        moreSpaceCacheBean.hasMoreSpace = mDetailCache.hasMoreSpace;
        moreSpaceCacheBean.paramJsonString = mDetailCache.paramJsonString;
        // The IDs already shown are joined with '|' so the server can leave them out; policies A,
        // B and C give "A|B|C".
        for (IntlFlightPolicyInfoViewModel policy : mDetailCache.flightPolicyInfoList) {
            if (StringUtil.emptyOrNull(moreSpaceCacheBean.moreSpaceExtendValue)) {
                moreSpaceCacheBean.moreSpaceExtendValue = policy.policyID;
            } else {
                moreSpaceCacheBean.moreSpaceExtendValue += "|" + policy.policyID;
            }

        }
        mDetailCache.saveViewData(FlightPageTagConstant.intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail, moreSpaceCacheBean);

        SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntFlightDetail(moreSpaceCacheBean, mDetailCache.listSelectFlightModel.policyID, mDetailCache.listSelectFlightModel.productID);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(moreSpaceServerListener);
        // Cancels an earlier more-cabins session by name, keeping this request's token.
        cancelOtherSession("intlFlightDetailForMoreSpace", senderResultModel.getToken());

        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

        uiHandler.removeCallbacks(timeoutRunnable);
        // The timeout is the server-given interval in seconds; a value of "5" fires
        // timeoutRunnable after 5000 ms unless a reply removes it first.
        uiHandler.postDelayed(timeoutRunnable, StringUtil.toLong(mDetailCache.hasMoreSpaceServiceIntervalTime) * 1000L);
        //发送请求的过程中moreSpaceLayout不可再次点击
        moreSpaceLayout.setVisibility(View.VISIBLE);
        // While waiting the button is disabled and shows a spinner, so a second tap cannot send
        // another request.
        moreSpaceLayout.setEnabled(false);
        moreSpaceLayout.setBackgroundResource(R.drawable.flt_mid_filter_common_bg_disabled);
        moreSpaceTextView.setVisibility(View.GONE);
        moreSpaceProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The exit trace is written each time the page pauses, not only when it is destroyed.
        logActionTraceOnExit();
    }

    private void logActionTraceOnExit() {
        logActionTrace(TraceLogTriggerType.EXIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout from touching views after the fragment is gone.
        uiHandler.removeCallbacks(timeoutRunnable);
        removeEmergencyNoticeDialog();
    }

    private void checkTravelMember() {
        SenderResultModel resultModel = FlightCommonSender.getIns().sendTravelMemberStatusService(mDetailCache.travelMemberModel);
        // The member lookup shows no error, no cover, cannot be cancelled and keeps the user on
        // the page; memberStatusListener decides what follows.
        CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).setJumpFirst(false).
                setbIsShowErrorInfo(false).setbShowCover(false).setbGoBack(false).setbIsCancleable(false).setbShowProcess(true).
                addServerInterface(memberStatusListener).create(), this, getActivity());
        loadingLayout.showProcess();
    }

    public void onLoginSuccess() {
        loginCompleted = true;
        // Under the new cabin-list version, a login with no successful member lookup and a normal
        // booking mode first checks member status; every other case continues at once.
        if (FlightABTestUtilLocal.isIntlMidPageSpaceListNewVersion()) {
            if (!mDetailCache.travelMemberModel.travelMemberServiceSuccess &&
                    (mDetailCache.selectedPolicyInfoViewModel.bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_Normal_Default ||
                            mDetailCache.selectedPolicyInfoViewModel.bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_Normal_toAdPage ||
                            mDetailCache.selectedPolicyInfoViewModel.bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_Normal_toOrderPage)) {
                checkTravelMember();
            } else {
                goNextPage();
            }
        } else {
            goNextPage();
        }
    }

    /**
     * 显示预订页
     */
    private void showOrderPage(Bundle args, final boolean needTransition) {
        FlightIntlOrderFragment fragment = new FlightIntlOrderFragment();
        fragment.setArguments(args);
        // The order page can call back with a backup policy through this interface.
        fragment.setRecommBackupPolicyInterface(flightIntlRecomBackupPolicyInterface);
        if (needTransition) {
            final FlightIntlOrderFragment finalFragment = fragment;
            // With a transition, the order fragment is added only after the 500 ms row animation
            // ends; it is placed over the whole activity content with no fragment animations.
            FlightAnimationUtil.globalTransition2Order(this, contentView, selectedPolicyIndex + policyListView.getHeaderViewsCount(), 500, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CtripFragmentExchangeController.addFragment(getFragmentManager(), finalFragment, android.R.id.content, finalFragment.getTagName(), 0, 0, 0, 0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, android.R.id.content, fragment.getTagName(), 0, 0, 0, 0);
        }
    }

    public void showOrderPageNew(IntlFlightDetailSearchCacheBean cacheData, boolean needTransition) {
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "serviceStartTime");
        // The request start time is stamped under the order detail service key.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogTraceUtil.getSendRequestStartTime("11001701"));

        // The current page trace travels with the order request.
        cacheData.actionTraceModel.actionTrace = getActionTrace();
        IntFlightOrderCacheBean orderCacheBean = new IntFlightOrderCacheBean();
        // saveViewData fills the new order bean from this search bean, so the request built next
        // reads the copied fields.
        cacheData.saveViewData(FlightPageTagConstant.intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder, orderCacheBean);
        SenderResultModel senderModel = IntFlightOrderSender.getInstance().sendIntlFlightFillInPageDetailSearch(orderCacheBean, cacheData.selectedPolicyInfoViewModel);
        CtripBussinessExchangeModel.BussinessSendModelBuilder mailBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        Bundle orderArgs = new Bundle();
        CtripPageExchangeModel orderPageData = new CtripPageExchangeModel();
        orderPageData.setViewData(orderCacheBean);
        orderArgs.putParcelable("CtripBaseExchangeModel", orderPageData);
        // The order fragment gets both its page data and the prepared request, which it sends
        // itself.
        orderArgs.putParcelable("CtripBussinessExchangeModel", mailBuilder);
        showOrderPage(orderArgs, needTransition);
    }

    public void showOrderPagebyBackupPolicy(IntFlightOrderCacheBean orderCacheBean) {
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "serviceStartTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogTraceUtil.getSendRequestStartTime("11001701"));

        // Only the page data is passed: the backup order bean is already loaded, so no request
        // goes with it.
        Bundle orderArgs = new Bundle();
        CtripPageExchangeModel orderPageData = new CtripPageExchangeModel();
        orderPageData.setViewData(orderCacheBean);
        orderArgs.putParcelable("CtripBaseExchangeModel", orderPageData);
        showOrderPage(orderArgs, false);
    }

    private boolean checkPackageSelection(IntlFlightPolicyInfoViewModel policy) {
        // Only the old layout enforces this check, and only for a policy that has packages to
        // choose and requires one.
        if (!FlightABTestUtilLocal.isIntlMidPageSpaceListNewVersion() && policy.hasSelectPackage && policy.mustSelectPackage) {
            int selectCount = 0;
            for (FlightPackageViewModel xPackage : policy.midPageFlightPackageList) {
                // The count becomes 1 once any chosen three-select-one package is seen and never
                // goes back; switches [1, 0, 1] pass, while [1, 1] give the toast.
                selectCount = (xPackage.isThreeSelectOnePackage && (xPackage.packageSwitch == 0
                        || xPackage.packageSwitch == 2)) ? 1 : selectCount;
            }
            if (selectCount == 0) {
                //未选择三选一套餐时提示
                CommonUtil.showToast(getResources().getString(R.string.flt_airport_3));
                return false;
            }
        }
        return true;
    }

    private void applyPackageSelection(IntlFlightPolicyInfoViewModel policy) {
        // The new layout resets the mid-page package choice and marks it selected as a whole.
        if (FlightABTestUtilLocal.isIntlMidPageSpaceListNewVersion()) {
            policy.resetMidPageXPackageSelect();
            policy.setMidPageXPackageSelected(true);
        } else if (policy.hasSelectPackage) {
            for (FlightPackageViewModel xPackage : policy.midPageFlightPackageList) {
                if (xPackage.isThreeSelectOnePackage) {
                    // Switch 0 or 2 counts as chosen; the choice per package type is saved so
                    // restorePackageSwitch can reapply it on a later load.
                    boolean isSelected = xPackage.packageSwitch == 0
                            || xPackage.packageSwitch == 2;
                    if (mDetailCache != null) {
                        mDetailCache.saveLastPackageSwitchToRecord(xPackage.packageType, isSelected);
                    }
                    if (isSelected) {
                        xPackage.isSelectBuy = true;
                    } else {
                        xPackage.isSelectBuy = false;
                    }
                }
            }
        }
    }

    private void restorePackageSwitch() {
        // Caches the saved choice per package type, so each type's record is read at most once
        // across all policies.
        HashMap<Integer, String> recordPackageMap = new HashMap<>();
        for (IntlFlightPolicyInfoViewModel policy : mDetailCache.flightPolicyInfoList) {
            ArrayList<FlightPackageViewModel> selectedPackageList = new ArrayList<>();
            for (FlightPackageViewModel xPackage : policy.midPageFlightPackageList) {
                if (xPackage.isThreeSelectOnePackage) {
                    String lastSelect = "";
                    if (recordPackageMap.containsKey(xPackage.packageType)) {
                        lastSelect = recordPackageMap.get(xPackage.packageType);
                    } else if (!xPackage.isUseDefaultSwitch) {
                        lastSelect = mDetailCache.getLastPackageSwitch(xPackage.packageType);
                        recordPackageMap.put(xPackage.packageType, lastSelect);
                    }
                    // Only a saved "true" marks a package as chosen; an empty or other value
                    // leaves it out.
                    if (!StringUtil.emptyOrNull(lastSelect) && Boolean.parseBoolean(lastSelect)) {
                        selectedPackageList.add(xPackage);
                    }
                }
            }
            // If a policy has a chosen package, all its three-select-one packages are turned off
            // (1) and only the chosen ones on (0). A saved "true" for type A, on a policy with
            // types A and B, sets A to 0 and B to 1.
            if (selectedPackageList.size() > 0) {
                //选中上次选的套餐，其他设为未选中
                for (FlightPackageViewModel xPackage : policy.midPageFlightPackageList) {
                    if (xPackage.isThreeSelectOnePackage) {
                        xPackage.packageSwitch = 1;
                        xPackage.packageOriginalSwitch = 1;
                    }
                }
                for (FlightPackageViewModel xPackage : selectedPackageList) {
                    xPackage.packageSwitch = 0;
                    xPackage.packageOriginalSwitch = 0;
                }
            }
        }
    }

    private CTShareModel buildShareModel(CTShare.CTShareType type) {
        int segCnt = mDetailCache.segmentList.size();
        // Sharing works for one or two segment groups whose first group is not empty; anything
        // else gets an empty model.
        if (segCnt > 0 && segCnt <= 2 && mDetailCache.segmentList.get(0).size() > 0) {
            ArrayList<IntlFlightSegmentDetailViewModel> fltSegment = mDetailCache.segmentList.get(0);
            String fDepartureTime = fltSegment.get(0).departureTime4Display;
            // Times come from the first group only: departure of its first flight, arrival of its
            // last.
            String fArrivalTime = fltSegment.get(fltSegment.size() - 1).arrivalTime4Display;

            IntlFlightSegmentDetailViewModel firstSegment = fltSegment.get(0);
            IntlFlightSegmentDetailViewModel lastSegment = fltSegment.get(fltSegment.size() - 1);

            // One group is treated as one-way with an empty return date; two pass the return date
            // and give the round-trip texts.
            if (segCnt == 1) {
                return getShareModel(type, mDetailCache, firstSegment, lastSegment, fDepartureTime, fArrivalTime, mDetailCache.departDate, "");
            } else {
                return getShareModel(type, mDetailCache, firstSegment, lastSegment, fDepartureTime, fArrivalTime, mDetailCache.departDate, mDetailCache.returnDate);
            }
        }else {
            return new CTShareModel("", "", "", "");
        }
    }

    /**
     * 得到分享所需要的分享标题,分享内容,图片,分享链接生成分享数据实体Model
     *
     * @return shareModel 分享所需要数据源
     */
    protected CTShareModel getShareModel(CTShare.CTShareType type, IntlFlightDetailSearchCacheBean searchCacheBean, IntlFlightSegmentDetailViewModel departureSegmentDetailVM,
                                         IntlFlightSegmentDetailViewModel arrivalSegmentDetailVM, String startDate, String arriveDate, String departDate, String returnDate) {
        // An empty return date marks a one-way share.
        boolean ow = StringUtil.emptyOrNull(returnDate);
        IntlFlightPolicyInfoViewModel cheapPolicyVM = null;
        PriceType tempPrice = new PriceType();
        for (IntlFlightPolicyInfoViewModel policyVM : searchCacheBean.flightPolicyInfoList) {
            if (cheapPolicyVM != null) {
                // The cheapest policy is picked by ticket plus tax; ties keep the earlier one.
                // Totals 1200, 1150 and 1150 pick the second.
                if (policyVM.midPageTicketPrice.priceValue + policyVM.taxPrice.priceValue < tempPrice.priceValue) {
                    tempPrice.priceValue = policyVM.midPageTicketPrice.priceValue + policyVM.taxPrice.priceValue;
                    cheapPolicyVM = policyVM;
                }
            } else {
                tempPrice.priceValue = policyVM.midPageTicketPrice.priceValue + policyVM.taxPrice.priceValue;
                cheapPolicyVM = policyVM;
            }
        }
        // With no policies, or once detached from the activity, an empty model is returned.
        if (cheapPolicyVM != null && getActivity() != null) {
            String strApproximate = "¥" + tempPrice.getPriceValueForDisplay();

            String fromCityName = departureSegmentDetailVM.departCityName;
            String toCityName = arrivalSegmentDetailVM.arriveCityName;

            String dsrc = "";
            String asrc = "";
            String flightNo = "";
            // Airports and the first flight number come from the first segment group.
            if (!searchCacheBean.segmentList.isEmpty() && !searchCacheBean.segmentList.get(0).isEmpty()) {
                ArrayList<IntlFlightSegmentDetailViewModel> fltSegment = searchCacheBean.segmentList.get(0);
                dsrc = fltSegment.get(0).departureAirport4Display;
                asrc = fltSegment.get(fltSegment.size() - 1).arrivalAirport4Display;
                flightNo = fltSegment.get(0).flightNo;
            }

            //分享的标题
            String shareTitle = "";
            // Email uses the longer texts with the price; other channels shorten each city to four
            // characters via parseTextLength.
            if (type == CTShare.CTShareType.CTShareTypeEmail) {
                shareTitle = String.format(ow ? "%1$s->%2$s\u7684\u822a\u73ed\uff08\u6700\u4f4e\u542b\u7a0e\u4ef7%3$s\u8d77\uff09"
                        : "%1$s->%2$s\u7684\u5f80\u8fd4\u822a\u73ed\uff08\u6700\u4f4e\u542b\u7a0e\u4ef7%3$s\u8d77\uff09", fromCityName, toCityName, strApproximate);
            } else {
                shareTitle = String.format(ow ? "\u6211\u6b63\u5728\u9884\u8ba2%1$s->%2$s\u7684\u822a\u73ed"
                                : "\u6211\u6b63\u5728\u9884\u8ba2%1$s->%2$s\u7684\u5f80\u8fd4\u822a\u73ed",
                        FlightUtil.parseTextLength(fromCityName, 4), FlightUtil.parseTextLength(toCityName, 4));
            }
            //分享的正文内容
            String shareText = "";
            if (type == CTShare.CTShareType.CTShareTypeEmail) {
                shareText = ow ? String.format("\u6211\u6b63\u5728\u793a\u4f8b\u5e73\u53f0\u9884\u8ba2%1$s-->%2$s\uff0c%3$s->%4$s\u7684\u822a\u73ed\uff0c\u6700\u4f4e\u542b\u7a0e\u4ef7\u53ea\u8981%5$s\u8d77\uff0c\u8d76\u5feb\u6765\u77a7\u77a7\u5427\uff01",
                        startDate, arriveDate, dsrc, asrc, strApproximate) :
                        String.format("\u6211\u6b63\u5728\u793a\u4f8b\u5e73\u53f0\u9884\u8ba2%1$s->%2$s\u7684\u5f80\u8fd4\u822a\u73ed\uff0c\u6700\u4f4e\u542b\u7a0e\u4ef7\u53ea\u8981%3$s\u8d77\uff0c\u8d76\u5feb\u6765\u77a7\u77a7\u5427\uff01",
                                dsrc, asrc, strApproximate);
            } else {
                // Non-email channels also shorten airport names to four characters before
                // formatting.
                dsrc = FlightUtil.parseTextLength(dsrc, 4);
                asrc = FlightUtil.parseTextLength(asrc, 4);
                shareText = ow ? String.format("%1$s-->%2$s\uff0c%3$s-->%4$s\uff0c\u822a\u73ed\u6700\u4f4e\u542b\u7a0e\u4ef7\u53ea\u8981%5$s\u8d77\uff0c\u8d76\u5feb\u6765\u77a7\u77a7\u5427\uff01",
                        startDate, arriveDate, dsrc, asrc, strApproximate) :
                        String.format("%1$s->%2$s\u5f80\u8fd4\uff0c\u822a\u73ed\u6700\u4f4e\u542b\u7a0e\u4ef7\u53ea\u8981%3$s\u8d77\uff0c\u8d76\u5feb\u6765\u77a7\u77a7\u5427\uff01",
                                dsrc, asrc, strApproximate);

            }

            // The two Weixin channels pass 5 as openapp, all others 3.
            int openapp = type == CTShare.CTShareType.CTShareTypeWeixinFriend || type == CTShare.CTShareType.CTShareTypeWeixinCircle ? 5 : 3;
            Bitmap shareBitmap;

            //分享的图片
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.intl_share_icon);
            shareBitmap = FlightUtil.parseBitmapBkg(shareBitmap);

            //分享的链接
            String shareLink = "";
            if (ow) {
                shareLink = FlightUrls.getFlightSingleIntlListUrlNew(departureSegmentDetailVM.departCityCode, arrivalSegmentDetailVM.arriveCityCode,
                        DateUtil.getCalendarByDateStr(departDate), flightNo);
            } else {
                shareLink = FlightUrls.getFlightRoundIntlListUrlNew(departureSegmentDetailVM.departCityCode, arrivalSegmentDetailVM.arriveCityCode,
                        DateUtil.getCalendarByDateStr(departDate), DateUtil.getCalendarByDateStr(returnDate), flightNo);
            }
            //设置下载地址
            String openAutoAwaken = IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlShareLinkedToAPPSwitch");
            // A missing, empty or "0" switch appends the full booking parameters from
            // buildShareUrl; any other value only turns off auto-awaken.
            if (openAutoAwaken == null || "0".equals(openAutoAwaken) || TextUtils.isEmpty(openAutoAwaken)) {
                shareLink += buildShareUrl(cheapPolicyVM, openapp);
            } else {
                shareLink += "&autoawaken=close";
            }
            String platform = "";
            // Channels other than the ones listed are logged with an empty platform.
            switch (type) {
                case CTShareTypeQQ:
                case CTShareTypeQQZone:
                    platform = "qq";
                    break;
                case CTShareTypeWeixinFriend:
                case CTShareTypeWeixinCircle:
                    platform = "weChat";
                    break;
                case CTShareTypeEmail:
                    platform = "email";
                    break;
            }
            HashMap map = new HashMap<>();
            map.put("shareWay", platform);
            CtripActionLogUtil.logTrace("c_share_way", map);
            return new CTShareModel(shareTitle, shareText, shareLink, shareBitmap);
        } else {
            return new CTShareModel("", "", "", "");
        }
    }

    /**
     * 构造分享链接
     */
    private String buildShareUrl(IntlFlightPolicyInfoViewModel cheapPolicy, int openapp) {
        FlightMiddleShareModel shareModel = new FlightMiddleShareModel();
        // The share payload gets the trip value, a fixed channel and, from the first policy, the
        // tax flag.
        shareModel.trip = mDetailCache.tripType.getValue();
        shareModel.channel = "middlepageshare";

        if (mDetailCache.flightPolicyInfoList != null && mDetailCache.flightPolicyInfoList.size() > 0) {
            shareModel.isContainTax = mDetailCache.flightPolicyInfoList.get(0).isIncludeTax;
        }

        //flights
        shareModel.flights = new ArrayList<>();
        if (mDetailCache.segmentList != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Flights from all segment groups go into one list; seq counts across groups from 1,
            // so two groups of two flights give seq 1 to 4.
            for (ArrayList<IntlFlightSegmentDetailViewModel> segment : mDetailCache.segmentList) {
                for (IntlFlightSegmentDetailViewModel detail : segment) {
                    FlightMiddleShareModel.FlightShareModelFlight flight = new FlightMiddleShareModel.FlightShareModelFlight();
                    flight.seg = detail.segmentNo;
                    try {
                        // The stored time pattern yyyyMMddHHmmss is rewritten as yyyy-MM-dd
                        // HH:mm:ss; if parsing fails the date stays unset and the flight is still
                        // added.
                        flight.departureDate = sdf.format(format.parse(detail.departDateTime));
                    } catch (ParseException e) {
                    }

                    flight.seq = shareModel.flights.size() + 1;
                    flight.flightNO = detail.flightNo;
                    flight.fromCityCode = detail.departCityCode;
                    flight.toCityCode = detail.arriveCityCode;
                    flight.fromAirportCode = detail.departureAirportCode;
                    flight.toAirportCode = detail.arrivalAirportCode;
                    flight.operatingCarrierNo = detail.carrierFlightNo;
                    // The grade of the selected policy that matches the flight number is used; if
                    // several match, the last one wins.
                    for (FlightGradeViewModel gradeVM : mDetailCache.selectedPolicyInfoViewModel.flightGradeList) {
                        if (gradeVM.flightNo.equals(detail.flightNo)) {
                            flight.seatgrade = gradeVM.classGrade.toString();
                            flight.subClass = gradeVM.subClass;
                        }
                    }
                    shareModel.flights.add(flight);
                }
            }
        }
        //traveler
        shareModel.traveler = new ArrayList<>();
        // Only passenger kinds with a positive count are listed.
        if (mDetailCache.adultTicketsCount > 0) {
            FlightMiddleShareModel.FlightShareModelTraveler traveler = new FlightMiddleShareModel.FlightShareModelTraveler();
            traveler.passengertype = "Adult";
            traveler.passengercount = mDetailCache.adultTicketsCount;
            shareModel.traveler.add(traveler);
        }

        if (mDetailCache.childTicketsCount > 0) {
            FlightMiddleShareModel.FlightShareModelTraveler traveler = new FlightMiddleShareModel.FlightShareModelTraveler();
            traveler.passengertype = "Child";
            traveler.passengercount = mDetailCache.childTicketsCount;
            shareModel.traveler.add(traveler);
        }

        if (mDetailCache.babyTicketsCount > 0) {
            FlightMiddleShareModel.FlightShareModelTraveler traveler = new FlightMiddleShareModel.FlightShareModelTraveler();
            traveler.passengertype = "Baby";
            traveler.passengercount = mDetailCache.babyTicketsCount;
            shareModel.traveler.add(traveler);
        }

        // The price is the cheapest total per person times all passengers; 1200 with two adults
        // and one child gives 3600 before formatting.
        shareModel.price = FlightIntlUtil.getPriceValue4Display(cheapPolicy.midPageTotalPrice.priceValue * (mDetailCache.adultTicketsCount + mDetailCache.childTicketsCount + mDetailCache.babyTicketsCount),
                1, 0);
        //logString
        shareModel.logString = cheapPolicy.logString;

        StringBuilder builder = new StringBuilder();
        builder.append("&openapp=").append(openapp);
        builder.append("&c1=").append(mDetailCache.adultTicketsCount);
        builder.append("&c2=").append(mDetailCache.childTicketsCount);
        builder.append("&c3=").append(mDetailCache.babyTicketsCount);

        try {
            String c4Value = JSON.toJSONString(shareModel);
            // The payload is JSON, gzip-compressed, Base64-encoded and then URL-encoded, which
            // makes it safe to put in the query string.
            String c4 = new String(Base64.encodeBase64(compress(c4Value, "utf-8")), "UTF-8");
            builder.append("&c4=").append(FlightUrls.getURLEncode(c4));
        } catch (UnsupportedEncodingException e) {
            //do nothing
        }

        // c5 carries the tax flag as 1 or 0.
        builder.append("&c5=").append(shareModel.isContainTax ? 1:0);
        builder.append("&ctm=fli_mpa_sbt_mph5_b");

        return builder.toString();
    }

    @Override
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel model) {
        super.showEmergencyNoticeStrict(model);
        // The dialog body is built here and given to the dialog manager through getCustomerView
        // under its tag.
        mEmergencyNoticeDialogView = View.inflate(getActivity(), R.layout.flt_area_emergency_notice_dialog, null);
        FrameLayout.LayoutParams emergencyDialogContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        emergencyDialogContainerParams.gravity = Gravity.BOTTOM;
        mEmergencyNoticeDialogView.setLayoutParams(emergencyDialogContainerParams);
        TextView titleTxt = (TextView) mEmergencyNoticeDialogView.findViewById(R.id.flight_emergency_notice_dialog_title);
        TextView contentTxt = (TextView) mEmergencyNoticeDialogView.findViewById(R.id.flight_emergency_notice_dialog_content);
        TextView knowTxt = (TextView) mEmergencyNoticeDialogView.findViewById(R.id.flight_emergency_notice_dialog_know);
        titleTxt.setText(model.title);
        contentTxt.setText(model.content);
        knowTxt.setText(model.buttonText);
        knowTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeEmergencyNoticeDialog();
            }
        });

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder emergencyDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG);
        // The notice has no title and cannot be closed with back or an outside tap; only its
        // button removes it.
        emergencyDialogBuilder.setHasTitle(false).setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel ctripDialogExchangeModel = emergencyDialogBuilder.creat();
        if (getFragmentManager() != null)
            CtripDialogManager.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivity) getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the page is shown again, the row transition back from the order page plays.
        if (!hidden) {
            globalTransitionFromOrder();
        }
    }

    public void globalTransitionFromOrder() {
        FlightAnimationUtil.globalTransitionFromOrder(this, contentView, selectedPolicyIndex + policyListView.getHeaderViewsCount(), 500);
    }

    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel model) {
        super.showEmergencyNoticeImportance(model);

        final View emergencyNoticeView = contentView.findViewById(R.id.flight_emergency_notice_layout);
        TextView emergencyNoticeTxt = (TextView) contentView.findViewById(R.id.flight_emergency_notice_middle_page_txt);
        emergencyNoticeView.setVisibility(View.VISIBLE);
        // Title and content are joined into one banner line.
        emergencyNoticeTxt.setText(model.title + model.content);
        // Only a flag of 1 shows a close button, which hides the banner for this page view.
        if (model.flag == 1L) {
            ImageView emergencyNoticeClose = (ImageView) contentView.findViewById(R.id.flight_emergency_notice_middle_page_close);
            emergencyNoticeClose.setVisibility(View.VISIBLE);
            emergencyNoticeClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emergencyNoticeView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void removeEmergencyNoticeDialog() {
        // The view is released only when a fragment manager can remove the dialog.
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG);
            mEmergencyNoticeDialogView = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int duration = 500;
        // The enter transition takes 500 ms, the same length as the order page transitions.
        startEnterTransition(duration);
    }

    protected void startEnterTransition(int duration) {
        final FlightSession session = FlightSession.getInstance();
        // Runs only when the previous page left a snapshot of the tapped row in the session.
        if (!session.hasMemoryModel()) {
            return;
        }
        final ShadowView shadowView = (ShadowView) contentView.findViewById(R.id.flt_intl_middle_shadow_view);
        shadowView.setVisibility(View.VISIBLE);
        Bitmap selectPolicyBitmap = session.memoryModel.getSessionBitmap();
        // The shadow copies the snapshot's size and screen position so it starts exactly over the
        // row that was tapped.
        FrameLayout.LayoutParams wlp = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
        wlp.width = selectPolicyBitmap.getWidth();
        wlp.height = selectPolicyBitmap.getHeight();
        wlp.leftMargin = session.memoryModel.x;
        wlp.topMargin = session.memoryModel.y;
        shadowView.setBackgroundDrawable(new BitmapDrawable(getResources(), selectPolicyBitmap));
        shadowView.requestLayout();
        // The snapshot fades while moving 50 dp up.
        int endY = session.memoryModel.y - DeviceInfoUtil.getPixelFromDip(50);
        FlightAnimationHelper.getInstance().fadeOut(shadowView, 2, duration, endY, true, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade ends the shadow is reset and hidden and the snapshot cleared, so
                // the transition does not replay.
                shadowView.setBackgroundResource(0);
                shadowView.setTranslationY(0f);
                shadowView.setAlpha(1f);
                shadowView.setVisibility(View.GONE);
                session.clearMemoryModel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 点击预定埋点
     */
    private void logBookingTrace() {
        try {
            // Extends the trace prepared for booking if one exists; otherwise a new one is built.
            com.alibaba.fastjson.JSONObject traceJson = mDetailCache.tempTraceForBooking;
            if (traceJson == null) {
                traceJson = new com.alibaba.fastjson.JSONObject();
            }
            traceJson.put("TriggerType", "Action");
            traceJson.put("FlightWay", FlightJsonLogUtil.getFlightWay(mDetailCache.tripType));
            JSONArray sequenceArray = traceJson.getJSONArray("Sequence");
            if (sequenceArray == null) {
                sequenceArray = new JSONArray();
                traceJson.put("Sequence", sequenceArray);
            }
            com.alibaba.fastjson.JSONObject productJson = null;
            // The product entry is the first item of Sequence and is created if missing.
            if (sequenceArray.size() > 0) {
                productJson = sequenceArray.getJSONObject(0);
            }
            if (productJson == null) {
                productJson = new com.alibaba.fastjson.JSONObject();
                sequenceArray.add(productJson);
            }
            productJson.put("AggCode", mDetailCache.selectedPolicyInfoViewModel.aggCode);
            IntlFlightPolicyInfoViewModel policy = mDetailCache.selectedPolicyInfoViewModel;
            // PriceSort is 1-based: the third row logs 3.
            productJson.put("PriceSort", selectedPolicyIndex + 1);
            productJson.put("ProductType", StringUtil.emptyOrNull(policy.flightClass4MidDisplay) ?
                    policy.flightClass4OrderDisplay : policy.flightClass4MidDisplay);
            PriceType price = new PriceType();
            // The logged price takes off the package discount; a taxed total of 1500 with a
            // discount of 100 logs 1400.
            if (policy.isIncludeTax) {
                price.priceValue = policy.midPageTotalPrice.priceValue - policy.threeSelectOneDiscountPrice;
            } else {
                price.priceValue = policy.midPageTicketPrice.priceValue - policy.threeSelectOneDiscountPrice;
            }
            productJson.put("ProductPrice", price.getPriceValueForDisplay());
            //Xproduct
            JSONArray xProductArray = new JSONArray();
            for (FlightPackageViewModel xPackage : policy.midPageFlightPackageList) {
                // Each three-select-one package is logged with its default and checked state as
                // "1" or "0".
                if (xPackage.isThreeSelectOnePackage) {
                    com.alibaba.fastjson.JSONObject xProductJson = new com.alibaba.fastjson.JSONObject();
                    xProductJson.put("ID", xPackage.packageID);
                    xProductJson.put("Title", xPackage.packageName);
                    xProductJson.put("Price", FlightUtil.getPackagePrice(xPackage));
                    xProductJson.put("Default", xPackage.isDefaultBuy ? "1" : "0");
                    xProductJson.put("IsCheck", xPackage.isSelectBuy ? "1" : "0");
                    xProductArray.add(xProductJson);
                }
            }
            productJson.put("Xproduct", xProductArray);
            CtripActionLogUtil.logTrace("o_click_book", traceJson);
            LogUtil.d("xyz__" + traceJson.toString());
        } catch (Exception e) {
        }
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        // The trace plugin is created once from the bean in mDetailCache at that moment and reused
        // after that.
        if (flightLogTracePlugin == null) {
            flightLogTracePlugin = new IntlDetailTrace(mDetailCache, extraTagMap);
        }
        return flightLogTracePlugin.toJson();
    }

    @Override
    public void handleADMessage(String name, Object... args) {
        if (!TextUtils.isEmpty(name)) {
            // If the ad page fails to load, the order page opens without ad info.
            if ("rn_load_fail".equals(name)) {
                FlightActionLogUtil.logTraceForCommonAction("o_intl_mid_handle_admsg", "rn_load_fail");
                showOrderPageWithoutAd(mDetailCache.selectedPolicyInfoViewModel);
            } else if ("close_ad_page".equals(name)) {
                // Closing with at least two arguments reads a finished flag, extra package info
                // and an optional message token; the order page opens only if the ad finished or
                // the info is not empty, otherwise the user stays here.
                if (null != args && args.length > 1) {
                    boolean isFinish = (Boolean) args[0];
                    String extendInfoStr = (String) args[1];
                    String messageToken = args.length > 2 ? (String) args[2] : null;
                    if (messageToken != null) {
                        mDetailCache.selectedPolicyInfoViewModel.adPageMessageToken = messageToken;
                    }
                    logAdMessage(isFinish, extendInfoStr, messageToken);
                    if (isFinish || StringUtil.isNotEmpty(extendInfoStr)) {
                        if (mDetailCache.selectedPolicyInfoViewModel != null) {
                            mDetailCache.selectedPolicyInfoViewModel.isAdFinished = isFinish;
                            mDetailCache.selectedPolicyInfoViewModel.adPageXPackageExtendInfoStrFromRN = extendInfoStr;
                            showOrderPageNew(mDetailCache, true);
                        }
                    }
                } else {
                    // Closing with no or too few arguments opens the order page without ad info.
                    FlightActionLogUtil.logTraceForCommonAction("o_intl_mid_handle_admsg", "close_ad_page");
                    showOrderPageWithoutAd(mDetailCache.selectedPolicyInfoViewModel);
                }
            }
        }
    }

}
