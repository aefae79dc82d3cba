/*
 * Base fragment for the inland flight middle page that subclasses extend. It plays an entry
 * animation from a snapshot held in FlightSession, animates the order panel in and out over the
 * policy list, and builds share content, notice banners, tag areas and package-confirm float
 * layers. Booking runs through login checks, a travel-member status request and optional hold-up
 * layers (a confirm dialog or an ad page), and ends in excuteBookingInstantlyV5. Hooks such as
 * getDetailModel, getDetailCacheBean, getOrderFragment and onClickOrderButton return null or do
 * nothing here, so subclasses must supply them. The booking steps share mShowSpaceList, the static
 * mSelectSpaceIndex, mClickSpaceIndex and mInCurrentMemberLogin.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;
import com.facebook.react.bridge.Callback;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.inland.model.FlightInlandActionButtonInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandActionSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.enumclass.FlightTransitionNewBookingModeE;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightXPackageConfirmContentViewModel;
import ctrip.android.flight.sender.inland.model.FlightXPackageConfirmViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.Interface.FlightPackageGroupInterface;
import ctrip.android.flight.view.Interface.PolicyInfoCallback;
import ctrip.android.flight.view.adapter.InlandPolicyBaseAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.fragment.FlightPackageConfirmFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightViewStyler;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.widget.FlightExpandableTextLayout;
import ctrip.android.flight.view.common.widget.FlightRoundCornerLinearLayout;
import ctrip.android.flight.view.common.widget.FlightSegmentCard;
import ctrip.android.flight.view.common.widget.FlightSpannableStringBuilderForSerializable;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.model.FlightMidTabAreaContentInformationViewModel;
import ctrip.android.flight.view.model.FlightMidTabAreaInformationViewModel;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightXPackageFloatViewModel;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.database.CTStorage;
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
import ctrip.foundation.util.DateUtil;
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
 * Implements ADMessageListener so that showXPackageADLayerV5 can hand this fragment to the ad
 * controller, which then reports the ad page's outcome through handleADMessage.
 */
public class FlightTransitionBaseFragment extends FlightADFragment implements FlightBookingProcessADController.ADMessageListener {
    /**
     * Adapter for the policy (cabin) list. It may be null. setUpListTitleView and
     * setSelectItemClick both check it before use.
     */
    protected InlandPolicyBaseAdapter mListAdapter;
    protected int tempGaoFanHeight = 0;
    protected View rootView;
    protected CtripLoadingLayout mLoaddingLayout;
    protected View listTitleViewV2;
    protected static final String TAG_PACKAGE_CONFIRM_DIALOG = "TAG_PACKAGE_CONFIRM_DIALOG";
    protected FlightExpandableTextLayout middleTips;
    protected RelativeLayout mSpaceListViewContainer;
    /**
     * Index into mShowSpaceList of the policy chosen for booking, where -1 means none. Because the
     * field is static, every instance of this class in the process shares it.
     * getSelectedPolicyViewModel bounds-checks it before reading.
     */
    protected static int mSelectSpaceIndex = -1;
    /**
     * Index of the policy whose refund-info page was opened last. startRefundBooking copies it
     * into mSelectSpaceIndex when the page asks to book.
     */
    protected int mClickSpaceIndex = -1;
    protected static final String TAG_COMFORT_INFO = "tag_comfort_info";
    /**
     * Copy of mClickSpaceIndex taken in startRefundBooking before the ticket-type check reads the
     * policy at that index.
     */
    protected int tempSelectSpaceIndex = -1;
    private View transitionOverlayView;
    private FrameLayout contentContainer;
    private View orderContentView;
    private FlightSegmentCard segmentCard;
    /**
     * Position of the selected policy in the full list. saveTraceLogForBooking writes it 1-based
     * as PriceSort.
     */
    protected int selectPosition = 0;// 选中舱位在全部列表中的位置
    /**
     * Policies currently shown in the list. setUpListTitleView replaces it with the default, total
     * or government list from the detail model. Both index fields refer to positions in this list.
     */
    protected List<FlightPolicyInfoViewModel> mShowSpaceList = new ArrayList<>();
    protected View mShareBtn;
    protected RelativeLayout mMoreSpaceBtn;
    protected LinearLayout governmentTicketsView;
    protected TextView governmentTitleTv;
    protected LinearLayout normalTicketsView;
    protected View gaoFanDepartment;
    protected static final String TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG = "tag_flight_emergency_notice_dialog";
    protected View mEmergencyNoticeDialogView;
    protected View transitionFragmentInitTouchIntercepter;
    /**
     * Set to true just before goLogin is called from excuteBookingV5. The later booking steps
     * combine it with the current member-login state to tell whether a member login happened
     * during this booking flow.
     */
    protected boolean mInCurrentMemberLogin = false;
    protected FlightRoundCornerLinearLayout mMiddleCouponPackageContainer;
    /**
     * Package-group callback remembered by the adapter's showPolicyDialog. The buttons of the
     * package confirm dialog report the user's choice through it.
     */
    protected FlightPackageGroupInterface mflightMidPackageGroupInterface;
    /**
     * Order button handed over by the adapter's showPolicyButton. goOrderPageMethod clicks it when
     * the React Native coupon cell asks to go to the order page.
     */
    private Button orderButton;
    /**
     * transitionStarted and transitionFinished drive isTransitionAnimationEnded. They are set only
     * by playEntryTransition and its end callback.
     */
    private boolean transitionStarted = false;
    private boolean transitionFinished = false;
    public static final String FLIGHT_CANCEL_COMFORT_SESSION = "FLIGHT_CANCEL_COMFORT_SESSION";
    /**
     * Passed into showComfortFloatInfo by the three-argument overload. On success of a service
     * whose code contains the comfort-info name, it calls the one-argument showComfortFloatInfo
     * hook, which does nothing here.
     */
    private CtripServerInterfaceNormal comfortInfoCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean pushtype) {
            if (serviceCode.contains("sendFlightGetComfortInfo")) {
                showComfortFloatInfo(true);
            }
        }

        @Override
        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean pushtype) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The entry transition starts here. It plays only if initTransitionViews has already found
        // the overlay view and FlightSession holds a memory model.
        playEntryTransition();
    }


    /**
     * Stores contentView for getFragmentDrawingCache and turns its drawing cache on. The layout
     * must contain middle_coupon_package_container as a FlightRoundCornerLinearLayout.
     * initMiddleCouponPackageArea and setMiddleCouponHeight later use that container.
     */
    protected void initView(View contentView) {
        if (contentView != null) {
            contentView.setDrawingCacheEnabled(true);
            fragmentView = contentView;
            mMiddleCouponPackageContainer = (FlightRoundCornerLinearLayout) (contentView.findViewById(R.id.middle_coupon_package_container));
            mMiddleCouponPackageContainer.setRectAdius(4);
        }
    }


    /**
     * Root content view set by initView. It stays null until initView is called with a non-null
     * view.
     */
    private View fragmentView = null;

    /**
     * Rebuilds and returns the drawing cache of the view passed to initView, or null if none was
     * set. The cache exists only because initView enabled it.
     */
    protected Bitmap getFragmentDrawingCache() {
        if (fragmentView == null) return null;
        fragmentView.buildDrawingCache();
        return fragmentView.getDrawingCache();
    }

    /**
     * 初始分享按钮及事件
     *
     * @param rdContainer
     */
    protected void initShareBtn(View rdContainer) {

        final View shareBtn = rdContainer.findViewById(R.id.list_title_share_btn);
        if (shareBtn != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shareBtn.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DeviceInfoUtil.getPixelFromDip(25);
                layoutParams.height = DeviceInfoUtil.getPixelFromDip(23);
                layoutParams.setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(17), 0);
                shareBtn.setLayoutParams(layoutParams);
            }
            shareBtn.setVisibility(View.VISIBLE);
            shareBtn.setBackgroundResource(R.drawable.common_share_selector);
            shareBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Double-click guard, so a fast second tap does not open a second share sheet.
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        CtripActionLogUtil.logCode("c_share");
                        if (getContext() == null) {
                            return;
                        }
                        CTShare.CTShareDataSourceListener dataSource = new CTShare.CTShareDataSourceListener() {
                            public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                                // Returns no model for the system "more" share type. All other
                                // channels get the model built by the one-argument getShareModel.
                                if (shareType == CTShare.CTShareType.CTShareTypeOSMore) {
                                    return null;
                                }

                                // Delegates to the overridable one-argument getShareModel, which
                                // here returns an empty model. A subclass can override it, for
                                // example to call the seven-argument overload with its own detail
                                // data.
                                return FlightTransitionBaseFragment.this.getShareModel(shareType);
                            }
                        };
                        CTShare.CTShareResultListener listener = new CTShare.CTShareResultListener() {
                            public void onShareResultBlock(CTShare.CTShareResult shareResult, CTShare.CTShareType shareType, String errorMessage) {

                            }
                        };
                        CTShare share = new CTShare(getContext(), "");
                        share.doCustomShare(dataSource, listener, 73);
                    }
                }
            });
        }
        mShareBtn = shareBtn;
    }

    /**
     * Default share content with all four strings empty. Subclasses override it.
     */
    protected CTShareModel getShareModel(CTShare.CTShareType shareType) {
        return new CTShareModel("", "", "", "");
    }

    /**
     * 分享模块
     *
     * @param shareType
     * @return
     */
    protected CTShareModel getShareModel(CTShare.CTShareType shareType, FlightTransitionViewModel detailModel, FlightCityModel mDepartCityModel, FlightCityModel mArriveCityModel, String mDepartCity4Display, String mArriveCity4Display, String mGoDate) {
        CTShareModel shareModel = new CTShareModel("", "", "", "");
        FlightPolicyInfoViewModel tempShowSpaceItemModel = null;
        // Starting value only. The first item in the loop overwrites it before any comparison is
        // made.
        long lowestPrice = Integer.MAX_VALUE;
        for (FlightPolicyInfoViewModel item : detailModel.totalPolicyInfoList) {
            if (tempShowSpaceItemModel != null) {
                if (item.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue < lowestPrice) {
                    tempShowSpaceItemModel = item;
                    lowestPrice = item.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
                }
            } else {
                tempShowSpaceItemModel = item;
                lowestPrice = item.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
            }
        }
        // Both the cheapest policy and an attached activity are needed, because the bitmap below
        // is decoded from this fragment's resources.
        if (tempShowSpaceItemModel != null && getActivity() != null) {
            String fromCityName = mDepartCityModel.cityName;
            String toCityName = mArriveCityModel.cityName;
            String ticketPriceStr = "¥" + tempShowSpaceItemModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
            String urlStr;
            String title;
            if (shareType == CTShare.CTShareType.CTShareTypeEmail) {
                title = String.format("%1$s->%2$s的航班(最低%3$s起)", fromCityName, toCityName, ticketPriceStr);
            } else {
                title = String.format("我正在预订%1$s->%2$s的航班", FlightUtil.parseTextLength(fromCityName, 4), FlightUtil.parseTextLength(toCityName, 4));
            }
            String content;
            String fromAirPortName = "";
            String toAirPortName = "";
            String flightNo = "";
            // Departure airport and flight number come from the first segment, and the arrival
            // airport from the last segment. For a two-segment trip, the result reads as the first
            // origin to the final destination. With no segments, all three stay empty strings.
            if (detailModel.flightSegmentList.size() > 0) {
                fromAirPortName = detailModel.flightSegmentList.get(0).departureAirport4Display;
                toAirPortName = detailModel.flightSegmentList.get(detailModel.flightSegmentList.size() - 1).arrivalAirport4Display;
                flightNo = detailModel.flightSegmentList.get(0).flightNo;
            }
            if (shareType == CTShare.CTShareType.CTShareTypeEmail) {
                content = String.format("我正在远航网预订%1$s-->%2$s，%3$s->%4$s的航班，最低只要%5$s起，赶快来瞧瞧吧！",
                        mDepartCity4Display, mArriveCity4Display, fromAirPortName,
                        toAirPortName, ticketPriceStr);
            } else {
                content = String.format("%1$s-->%2$s，%3$s-->%4$s，航班最低只要%5$s起，赶快来瞧瞧吧！", mDepartCity4Display,
                        mArriveCity4Display, FlightUtil.parseTextLength(fromAirPortName, 4),
                        FlightUtil.parseTextLength(toAirPortName, 4), ticketPriceStr);
            }
            Bitmap bitmap = FlightUtil.parseBitmapBkg(BitmapFactory.decodeResource(getResources(), R.drawable.common_share_image));
            String dep = mDepartCityModel.cityCode;
            String dst = mArriveCityModel.cityCode;
            String depDate = mGoDate;
            // Link to the single-trip inland list for the same city codes, departure date and
            // first flight number.
            urlStr = FlightUrls.getFlightSingleInlandListUrl(dep, dst, DateUtil.getCalendarByDateStr(depDate), flightNo);
            shareModel = new CTShareModel(title, content, urlStr, bitmap);
        }
        return shareModel;
    }

    /**
     * 初始化转场动画相关视图
     */
    public void initTransitionViews() {
        try {
            transitionOverlayView = rootView.findViewById(R.id.layout_transition);

            contentContainer = (FrameLayout) rootView.findViewById(R.id.container_fragment_content);
            orderContentView = rootView.findViewById(R.id.layout_order_content);
            segmentCard = (FlightSegmentCard) rootView.findViewById(R.id.segment_card);
        } catch (Exception e) {

        }
    }

    /**
     * Draws the flight segments on the transition card. It needs the card and both detail hooks to
     * be non-null, and passes isComfortAtTransition through to the card.
     */
    protected void renderSegmentCard() {
        if (segmentCard != null && getDetailModel() != null && getDetailCacheBean() != null) {
            segmentCard.renderView(getDetailModel().flightSegmentList, 0, true, isComfortAtTransition());

        }
    }

    /**
     * getDetailModel and getDetailCacheBean are hooks that return null here. Every method below
     * that reads the detail data depends on a subclass overriding them.
     */
    protected FlightTransitionViewModel getDetailModel() {
        return null;
    }

    protected FlightDetailBaseCacheBean getDetailCacheBean() {
        return null;
    }

    protected boolean isComfortAtTransition() {
        return false;
    }

    /**
     * Runs only when the previous page left a memory model in FlightSession. The overlay shows
     * that page's snapshot. Over 600ms, the content container slides from (tap y − 50dp) to 0. The
     * first half fades the snapshot out and the second half fades the order content in. For
     * example, with y = 400px and 50dp = 150px, offsetY is 250. At scale 0.5, the translation is
     * 125px and both alphas are 0. At 0.75, the translation is 62.5px and the order alpha is 0.5.
     */
    private void playEntryTransition() {
        final FlightSession session = FlightSession.getInstance();
        if (session.hasMemoryModel() && transitionOverlayView != null) {
            transitionStarted = true;
            onTransitionBegin();
            transitionOverlayView.setVisibility(View.VISIBLE);
            // Resets any horizontal offset on the container, so only the vertical translation
            // below moves it.
            contentContainer.setX(0);
            final ImageView overlayImage = (ImageView) transitionOverlayView.findViewById(R.id.image_transition_overlay);
            overlayImage.setImageBitmap(session.memoryModel.getSessionBitmap());

            renderSegmentCard();

            // 动画从点击的位置滑动到初始位置
            final int offsetY = (int) (session.memoryModel.y - DeviceInfoUtil.getPixelFromDip(50));

            ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
            anim.setDuration(600);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Alpha is set to 0 before the view is made visible, so the order content does
                    // not flash at full opacity on the first frame.
                    orderContentView.setAlpha(0);
                    orderContentView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onTransitionEnd();
                    transitionOverlayView.setVisibility(View.GONE);
                    transitionFinished = true;
                    // Clears the session snapshot once the animation is done, so a later fragment
                    // does not replay the same transition.
                    session.clearMemoryModel();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scale = (float) animation.getAnimatedValue();
                    float y = offsetY * (1 - scale);
                    contentContainer.setTranslationY(y);
                    // Splits the animation at its midpoint. The overlay goes from alpha 1 to 0 by
                    // scale 0.5, then the order content goes from alpha 0 to 1 by scale 1.
                    if (scale <= 0.5) {
                        overlayImage.setAlpha(1 - scale * 2);
                    } else {
                        orderContentView.setAlpha((scale - 0.5f) * 2);
                    }
                    // Per-frame hook that passes the 0..1 progress to subclasses.
                    // onTransitionBegin and onTransitionEnd mark the two ends.
                    onTransition(scale);
                }
            });
            anim.start();
        }
    }

    protected void onTransitionBegin() {
    }

    protected void onTransition(float scale) {

    }

    protected void onTransitionEnd() {
    }

    /**
     * True when no entry transition was started. Otherwise it stays false until the animation's
     * end callback sets transitionFinished.
     */
    public boolean isTransitionAnimationEnded() {
        return transitionStarted ? transitionFinished : true;
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面pause时取消弹窗
        FlightPackageConfirmFragment fragment = (FlightPackageConfirmFragment) getFragmentManager().findFragmentByTag(TAG_PACKAGE_CONFIRM_DIALOG);
        if (fragment != null) {
            fragment.dismissSelf();
        }
    }

    /**
     * 开始订单显示动画
     *
     * @param duration   动画时长
     * @param listView   机票列表
     * @param clickIndex 选择一项
     */
    protected void startShowOrderTransition(final boolean isShow, final AdapterView<?> listView, final int clickIndex, final int duration) {
        FlightOrderFragment f = getOrderFragment();
        if (f == null) return;
        final View titleRelativeLayout = rootView.findViewById(R.id.flight_transitio_title_bar);
        final View detailLayout = rootView.findViewById(R.id.middle_comm_include);
        final View logoLayout = rootView.findViewById(R.id.common_title_logo_layout);
        final View backToolBar = rootView.findViewById(R.id.transition_back_toolbar_layout_include);
        final View flightListLayout = rootView.findViewById(R.id.middle_group_flight_list);

        final View clickLayout = rootView.findViewById(R.id.flight_item_content);
        final View orderUpContent = rootView.findViewById(R.id.order_up_content);

        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            // Turns an adapter position into a child index. With first = 10 and i = 12, the row is
            // child 2.
            View child = listView.getChildAt(i - first);
            if (i < clickIndex) {
                FlightAnimationHelper.getInstance().fadeOut(child, 2, duration, 200, true);
            } else if (i > clickIndex) {
                FlightAnimationHelper.getInstance().fadeOut(child, 1, duration, 200, true);
            } else {
                ShadowView view = (ShadowView) rootView.findViewById(R.id.shadowView);
                view.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                lp.width = child.getMeasuredWidth();
                lp.height = child.getMeasuredHeight();
                // The shadow's margins are the row's offset inside this fragment, so it lands
                // exactly over the row it stands in for.
                int[] arr = FlightCommonUtil.getLocationInFragment(getActivity(), this, child);
                lp.leftMargin = arr[0];
                lp.topMargin = arr[1];

                view.setAttachedView(child);
                view.requestLayout();

                View titleBar = rootView.findViewById(2131624157);
                FlightAnimationHelper.getInstance().fadeOut(view, 2, duration, arr[1] - titleBar.getMeasuredHeight(), true);
                FlightAnimationHelper.getInstance().fadeOut(child, 2, 0, 0, true);
            }
        }
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        // fillAfter keeps the title bar invisible after the fade, because the order panel replaces
        // it for the rest of the transition.
        aa.setFillAfter(true);
        aa.setDuration(duration);
        titleRelativeLayout.startAnimation(aa);
        if (logoLayout != null && logoLayout.getVisibility() == View.VISIBLE) {
            logoLayout.startAnimation(aa);
        }
        if (backToolBar != null) {
            backToolBar.startAnimation(aa);
        }
        AlphaAnimation aa2 = new AlphaAnimation(0.0f, 1.0f);
        aa2.setDuration(duration);
        detailLayout.startAnimation(aa2);

        if (mShareBtn != null) {
            mShareBtn.setVisibility(View.GONE);
        }
        // Delayed by the same duration as the fades above, so the list is hidden and the order
        // panel starts to appear only after the rows have faded out.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                flightListLayout.setVisibility(View.GONE);
                clickLayout.setVisibility(View.VISIBLE);

                View orderParent = rootView.findViewById(R.id.order_parent);

                FlightAnimationHelper.getInstance().fadeIn(orderParent, 2, duration, 0, false);
                FlightAnimationHelper.getInstance().fadeIn(orderUpContent, 2, duration, 200, false, new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onShowOrderTransitionEnd(isShow);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, duration);
    }

    /**
     * Reverse of startShowOrderTransition. duration is the wait for the order panel to fade out,
     * and animationDuration times the restoration of the list. After that wait, the list comes
     * back, the clicked content is hidden, and the order fragment is dismissed. Rows fade back in
     * with the modes swapped (1 above, 2 below), and the shadow animates back over the clicked
     * row. When the shadow finishes, the real row is shown and onHideOrderTransitionEnd runs.
     */
    protected void startHideOrderTransition(final AdapterView<?> listView, final int clickIndex, int duration, final int animationDuration) {

        FlightOrderFragment f = getOrderFragment();
        if (f == null) return;
        final View titleRelativeLayout = rootView.findViewById(R.id.flight_transitio_title_bar);
        final View detailLayout = rootView.findViewById(R.id.middle_comm_include);
        final View logoLayout = rootView.findViewById(R.id.common_title_logo_layout);
        final View backToolBar = rootView.findViewById(R.id.transition_back_toolbar_layout_include);
        final View flightListLayout = rootView.findViewById(R.id.middle_group_flight_list);

        final View descContain = rootView.findViewById(R.id.flight_item_content);
        final View orderUpContent = rootView.findViewById(R.id.order_up_content);
        final View orderParent = rootView.findViewById(R.id.order_parent);

        FlightAnimationHelper.getInstance().fadeOut(orderParent, 1, duration, 0, true);
        FlightAnimationHelper.getInstance().fadeOut(orderUpContent, 1, duration, 200, true);
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                flightListLayout.setVisibility(View.VISIBLE);
                descContain.setVisibility(View.GONE);

                // The order fragment is fetched again inside the delayed task, because the one
                // checked at entry may no longer be current when the task runs.
                FlightOrderFragment f = getOrderFragment();
                if (f != null) {
                    f.dismissSelf();
                }
                int first = listView.getFirstVisiblePosition();
                int last = listView.getLastVisiblePosition();
                for (int i = first; i <= last; i++) {
                    // Final, because the shadow's end listener below must restore this particular
                    // row.
                    final View child = listView.getChildAt(i - first);
                    if (i < clickIndex) {
                        FlightAnimationHelper.getInstance().fadeIn(child, 1, animationDuration, 200, false);
                    } else if (i > clickIndex) {
                        FlightAnimationHelper.getInstance().fadeIn(child, 2, animationDuration, 200, false);
                    } else {
                        ShadowView view = (ShadowView) rootView.findViewById(R.id.shadowView);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                        lp.width = child.getMeasuredWidth();
                        lp.height = child.getMeasuredHeight();
                        int[] arr = FlightCommonUtil.getLocationInFragment(getActivity(), FlightTransitionBaseFragment.this, child);
                        lp.leftMargin = arr[0];
                        lp.topMargin = arr[1];

                        view.setAttachedView(child);
                        view.requestLayout();

                        View titleBar = rootView.findViewById(2131624157);
                        FlightAnimationHelper.getInstance().fadeIn(view, 1, animationDuration,
                                arr[1] - titleBar.getMeasuredHeight(), false, new AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Clears any animation still attached to the row from the
                                        // show transition before making it visible, so the
                                        // restored row is drawn in its normal state.
                                        child.clearAnimation();
                                        child.setVisibility(View.VISIBLE);
                                        onHideOrderTransitionEnd();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                    }
                }

                AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
                aa.setDuration(animationDuration);
                titleRelativeLayout.startAnimation(aa);
                if (logoLayout != null && logoLayout.getVisibility() == View.VISIBLE) {
                    logoLayout.startAnimation(aa);
                }
                if (backToolBar != null) {
                    backToolBar.startAnimation(aa);
                }

                // The detail layout fades out. Its end listener then removes both the shadow and
                // the detail layout, which leaves only the restored list.
                AlphaAnimation aa2 = new AlphaAnimation(1.0f, 0.0f);
                aa2.setDuration(animationDuration);
                detailLayout.startAnimation(aa2);

                if (mShareBtn != null) {
                    mShareBtn.setVisibility(View.VISIBLE);
                }

                // The listener is attached right after startAnimation. This still works because
                // the animation runs on later frames, so its end callback has not fired yet.
                aa2.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ShadowView view = (ShadowView) rootView.findViewById(R.id.shadowView);
                        view.setVisibility(View.GONE);

                        detailLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        }, duration);


    }

    /**
     * Hook that returns null here. Both order transitions, isOrderFragmentExiting and
     * getBackStayTip return early when it is null.
     */
    protected FlightOrderFragment getOrderFragment() {
        return null;
    }

    protected void onShowOrderTransitionEnd(boolean isShow) {

    }

    protected void onHideOrderTransitionEnd() {

    }

    @Override
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel model) {
        super.showEmergencyNoticeStrict(model);
        mEmergencyNoticeDialogView = View.inflate(getActivity(), R.layout.dialog_flight_emergency_notice, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        mEmergencyNoticeDialogView.setLayoutParams(lp);
        TextView titleView = (TextView) mEmergencyNoticeDialogView.findViewById(R.id.tv_emergency_title);
        TextView contentTextView = (TextView) mEmergencyNoticeDialogView.findViewById(R.id.tv_emergency_content);
        TextView knownTextView = (TextView) mEmergencyNoticeDialogView.findViewById(R.id.tv_emergency_known);

        titleView.setText(model.title);
        contentTextView.setText(model.content);
        knownTextView.setText(model.buttonText);
        knownTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEmergencyNotice();
            }
        });

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG);
        builder.setHasTitle(false).setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel ctripDialogExchangeModel = builder.creat();
        // The dialog is skipped when the fragment has no fragment manager, for example when it is
        // already detached.
        if (getFragmentManager() != null)
            CtripDialogManager.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivity) getActivity());
    }

    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel model) {
        super.showEmergencyNoticeImportance(model);
        final View emergencyNoticeLayout = rootView.findViewById(R.id.operation_flight_layout);
        TextView operationFlightText = (TextView) rootView.findViewById(R.id.operation_flight_text);
        emergencyNoticeLayout.setVisibility(View.VISIBLE);
        operationFlightText.setText(model.title + model.content);
        if (model.flag == 1) {
            final ImageView flightCloseIcon = (ImageView) rootView.findViewById(R.id.flight_close_icon);
            flightCloseIcon.setVisibility(View.VISIBLE);
            flightCloseIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    emergencyNoticeLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Removes the strict notice dialog by its tag. It is used by the notice button and by
     * onDestroy. The stored view is cleared only when a fragment manager is available.
     */
    private void dismissEmergencyNotice() {
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), TAG_FLIGHT_EMERGENCY_NOTICE_DIALOG);
            mEmergencyNoticeDialogView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissEmergencyNotice();
    }

    /**
     * 舒适度浮层
     */
    protected void showComfortFloatInfo(boolean finishAfterClose) {

    }

    protected void showComfortFloatInfo(boolean finishAfterClose, String requestString, FlightComfortInfoViewModel comfortViewModel) {
        showComfortFloatInfo(comfortInfoCallback, finishAfterClose, requestString, comfortViewModel);
    }

    /**
     * Packs the request string, the inland flag and the page code into JSON, turns it into a React
     * Native float-layer URL and opens FlightRNFloatLayerActivity with that URL. getActivity()
     * must be non-null. A JSON error is only printed.
     */
    protected void showComfortFloatInfo(CtripServerInterfaceNormal callback, boolean finishAfterClose, String requestString, FlightComfortInfoViewModel comfortViewModel) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("request_string", requestString);
            jsonObject.put("isInland", true);
            jsonObject.put("pageCode", "flight_layer_inland_comfort_rn");
            String url = FlightUrls.getComfortFloatLayerRNUrl(jsonObject);
            Intent intent = new Intent(getActivity(), FlightRNFloatLayerActivity.class);
            intent.putExtra("CRN_URL", url);
            getActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新设置“更多机票”按钮显示效果
     *
     * @param detailModel
     */
    protected void setUpMoreBtnVisible(FlightTransitionViewModel detailModel) {

        if (detailModel.isShowListTitleSelector && governmentTicketsView.isSelected()) {
            mMoreSpaceBtn.setVisibility(View.GONE);//更多机票为隐藏
        } else {
            if (detailModel.defaultPolicyInfoList.size() == detailModel.totalPolicyInfoList.size()) {
                mMoreSpaceBtn.setVisibility(View.GONE);
            } else {
                mMoreSpaceBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    protected void setUpListTitleView(boolean isShowStyleChanged, FlightTransitionViewModel detailModel) {
        setUpListTitleView(false, isShowStyleChanged, detailModel);
    }

    /**
     * 切换【普通机票】和【公务员机票】
     *
     * @param isShowStyleChanged 是否切换到普通机票
     */
    @SuppressWarnings("unchecked")
    protected void setUpListTitleView(boolean isSelectCelue, boolean isShowStyleChanged, FlightTransitionViewModel detailModel) {
        if ((isShowStyleChanged && normalTicketsView.isSelected()) || (!isShowStyleChanged && governmentTicketsView.isSelected())) {
            return;
        }
        if (isShowStyleChanged) {
            CtripActionLogUtil.logCode("c_general_ticket");
        } else {
            CtripActionLogUtil.logCode("c_servant_ticket");
        }
        governmentTicketsView.setSelected(!isShowStyleChanged);
        normalTicketsView.setSelected(isShowStyleChanged);
        if (!isSelectCelue) {
            if (mListAdapter != null)
                mListAdapter.stopAnimating();
        }
        setUpMoreBtnVisible(detailModel);

        // The selection is reset to none before the list changes, so the old index cannot point at
        // an unrelated policy in the new list.
        mSelectSpaceIndex = -1;
        if (isShowStyleChanged) {
            // On the normal tab, the full list is shown only when the "more" button is hidden
            // while the full list and the default list differ. Otherwise the default list is
            // shown.
            if (mMoreSpaceBtn.getVisibility() == View.GONE && detailModel.totalPolicyInfoList.size() != detailModel.defaultPolicyInfoList.size()) {
                mShowSpaceList = detailModel.totalPolicyInfoList;
            } else {
                mShowSpaceList = detailModel.defaultPolicyInfoList;
            }
        } else {

            mShowSpaceList = detailModel.governmentPolicyInfoList;
        }
        if (mListAdapter != null) {
            mListAdapter.setSelectedPosition(mSelectSpaceIndex);
            // The unchecked cast assumes the detail model's lists are ArrayLists. setPolicyList
            // accepts only that type.
            mListAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) mShowSpaceList);
        }
    }

    /**
     * 初始化中间页口子展示区域
     *
     * @param rdContainer
     */
    protected void initMidTabArea(View rdContainer) {
        if (rdContainer != null) {
            View tagView = rdContainer.findViewById(R.id.include_tag_old);
            View tabAreaView = rdContainer.findViewById(R.id.include_tag_new);
            if (getDetailCacheBean() != null && getDetailCacheBean().getTabAreaInfo() != null) {
                FlightMidTabAreaInformationViewModel tabAreaModel = getDetailCacheBean().getTabAreaInfo();
                if (tabAreaModel.isLayoutNewStyle()) {
                    tagView.setVisibility(View.GONE);
                    tabAreaView.setVisibility(View.VISIBLE);
                    ImageView bgView = (ImageView) tabAreaView.findViewById(R.id.include_tab_area_bg);
                    TextView contentTv = (TextView) tabAreaView.findViewById(R.id.include_tab_area_content_tv);
                    ImageView iconImg = (ImageView) tabAreaView.findViewById(R.id.include_tab_area_icon);
                    FlightMidTabAreaContentInformationViewModel contentInfoModel = tabAreaModel.getMidTabAreaContentInfo();
                    if (contentInfoModel != null) {
                        // For display styles other than 1, the title value is loaded as the
                        // background image and the logo URL as the icon.
                        if (tabAreaModel.getDisplayStyleType() != 1) {
                            //设置标签图片
                            FlightCommonUtil.processImageLoad(getTagName(), bgView, contentInfoModel.getTitle(), false);
                            //设置标识
                            FlightCommonUtil.processImageLoad(getTagName(), iconImg, contentInfoModel.getLogoURL(), false);
                        } else {
                            //隐藏标签图片
                            bgView.setVisibility(View.GONE);

                            //隐藏标识
                            iconImg.setVisibility(View.GONE);
                        }
                        //设置标签文本描述
                        contentTv.setText(contentInfoModel.getContent());

                        // A non-empty background colour replaces the new-style area's background
                        // with a rounded 4dp drawable in that colour, used for both fill and
                        // border.
                        if (!StringUtil.emptyOrNull(contentInfoModel.getBackgroundColor())) {
                            int color = FlightCommonUtil.parseColor(contentInfoModel.getBackgroundColor());

                            int cornerSize = DeviceInfoUtil.getPixelFromDip(4);
                            Drawable drawable = FlightViewStyler.createRoundedDrawable(color, color, cornerSize);
                            tabAreaView.setBackground(drawable);
                        }
                    }
                } else {
                    tabAreaView.setVisibility(View.GONE);
                    tagView.setVisibility(View.VISIBLE);
                    LinearLayout tagLayout = (LinearLayout) tagView
                            .findViewById(R.id.include_tag);
                    TextView contenttv = (TextView) tagView
                            .findViewById(R.id.include_tv_tag_content);
                    ImageView logoImg = (ImageView) tagView
                            .findViewById(R.id.include_img_tag_logo);
                    FlightMidTabAreaContentInformationViewModel contentInfoModel = tabAreaModel.getMidTabAreaContentInfo();
                    if (contentInfoModel != null) {
                        // The old style hides its inner tag strip and shows only the content text
                        // and the optional logo.
                        tagLayout.setVisibility(View.GONE);
                        contenttv.setText(contentInfoModel.getContent());
                        if (tabAreaModel.getDisplayStyleType() != 1) {
                            FlightCommonUtil.processImageLoad(getTagName(), logoImg, contentInfoModel.getLogoURL(), false);
                        } else {
                            logoImg.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                rdContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始 "高反提示"
     *
     * @param rdContainer
     */
    protected void initGaoFanDepartment(View rdContainer) {
        if (rdContainer != null) {
            View tagView = rdContainer.findViewById(R.id.include_tag_old);
            View tabAreaView = rdContainer.findViewById(R.id.include_tag_new);
            tagView.setVisibility(View.VISIBLE);
            tabAreaView.setVisibility(View.GONE);
            LinearLayout tagLayout = (LinearLayout) tagView
                    .findViewById(R.id.include_tag);
            TextView contenttv = (TextView) tagView
                    .findViewById(R.id.include_tv_tag_content);
            ImageView logoImg = (ImageView) tagView
                    .findViewById(R.id.include_img_tag_logo);
            if (getDetailCacheBean() != null && getDetailCacheBean().gaoFanModel != null) {

                if (getDetailCacheBean().gaoFanModel.tagDesc.contains("|")) {
                    String[] strs = StringUtil.getStringArray(getDetailCacheBean().gaoFanModel.tagDesc, "\\|");
                    // A description such as "text|" splits into fewer than two parts, so the label
                    // is not set on this path. The logo and shake steps below still run.
                    if (strs != null && strs.length > 1) {
                        contenttv.setText(formatBracketStyle(strs[0]));
                        if (getActivity() == null)
                            return;
                        final ImageView imageView = new ImageView(getActivity());
                        // The strip is emptied first, so a repeated call does not stack extra
                        // images.
                        tagLayout.removeAllViewsInLayout();

                        tagLayout.addView(imageView);
                        tagLayout.setVisibility(View.VISIBLE);
                        // 加载标签图片
                        if (!StringUtil.emptyOrNull(strs[1])) {
                            imageView.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(strs[1], imageView, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap picBitmap) {

                                    if (picBitmap != null && view != null) {
                                        int imgWidth = picBitmap.getWidth();
                                        int imgHeight = picBitmap.getHeight();
                                        // Scales the loaded image to a 15dp height and keeps its
                                        // aspect ratio. A 60×20px image at 15dp = 45px becomes
                                        // 135px wide. Zero-sized bitmaps are ignored, which avoids
                                        // dividing by zero.
                                        if (imgHeight > 0 && imgWidth > 0) {
                                            if (getActivity() != null) {
                                                int viewHeightPX = DeviceInfoUtil.getPixelFromDip(getActivity().getResources().getDisplayMetrics(), 15);
                                                int widePx = (int) (((float) imgWidth / imgHeight) * viewHeightPX);
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widePx, viewHeightPX);
                                                view.setLayoutParams(params);
                                            }
                                        }

                                    }

                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                            });
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    addTagView(tagLayout, getDetailCacheBean().gaoFanModel, getDetailCacheBean().flightTagList, 11);
                    contenttv.setText(formatBracketStyle(getDetailCacheBean().gaoFanModel.tagDesc));
                }

                // 设置标签图标
                FlightCommonUtil.processImageLoad(getTagName(), logoImg,
                        getDetailCacheBean().gaoFanModel.tagLogoUrl, false);
            }
            if (!isShowGaoFanSpecialAnimation()) {
                Animation shakeAnimation = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.animation_shake);
                shakeAnimation.setDuration(500);
                rdContainer.startAnimation(shakeAnimation);
            }
        }
    }

    /**
     * 将方括号中的文字加粗，并去掉方括号
     */
    private CharSequence formatBracketStyle(String styleText) {
        if (styleText == null) styleText = "";
        if (styleText.contains("[")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            boolean needBold = false;
            for (int i = 0; i < styleText.length(); i++) {
                if (styleText.charAt(i) == '[') {
                    needBold = true;
                } else if (styleText.charAt(i) == ']') {
                    needBold = false;
                } else {
                    ssb.append(styleText.charAt(i));
                    if (needBold) {
                        // Each kept character gets its own bold span, covering only that
                        // character.
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - 1, ssb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return ssb;
        } else {
            return styleText;
        }
    }

    /**
     * Appends one tag view built from the tag model and style list. Key 13 uses the ss grey text
     * style and any other key uses the s style. Height is 20dp when the scaler can work out a
     * width, and 15dp with wrap-content width and 2dp side padding when it cannot. Every tag after
     * the first in the strip gets a 6dp left margin.
     */
    private void addTagView(final LinearLayout tagLayout, final FlightInlandMiddleTagAreaDetailInformationModel tagModel,
                            final List<FlightInlandMiddleTagStyleInformationModel> styleModelList, final int key) {
        Context context = getActivity();
        ViewScaler scaler = FlightCommonUtil.createTagViewMidPage(tagModel, styleModelList, "loadTag", key);
        if (scaler != null && scaler.view != null) {
            if (scaler.view instanceof FlightTagTextView) {
                if (key == 13) {
                    ((FlightTagTextView) scaler.view).setTextAppearance(context, R.style.txt_picture_tag_grey_ss);
                } else {
                    ((FlightTagTextView) scaler.view).setTextAppearance(context, R.style.txt_picture_tag_grey_s);
                }
            }
            int textTagHeight = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 15);
            int defaultHeight = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 20);
            int width = -1;
            // A zero denominator would break the scaling, so width stays -1 and the wrap-content
            // branch is used.
            if (scaler.denominator != 0) {
                width = scaler.scale(defaultHeight); //fix divided by zero
            }
            if (width != -1) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, defaultHeight);
                int margin = tagLayout.getChildCount() == 0 ? 0 : 6;
                linearParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), margin), 0, 0, 0);
                tagLayout.addView(scaler.view, linearParams);
            } else {

                scaler.view.setPadding(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2),
                        0,
                        DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2),
                        0);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, textTagHeight);
                int margin = tagLayout.getChildCount() == 0 ? 0 : 6;
                linearParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), margin), 0, 0, 0);
                tagLayout.addView(scaler.view, linearParams);

            }
            tagLayout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Adds booking details to the cache bean's trace object and sends it as o_click_book. For a
     * return-trip bean with at least two sequence entries, entry 0 is used if isNewRoundTrip is
     * set and entry 1 otherwise. Any other bean uses entry 0, and a new entry is appended when the
     * sequence is empty. Any exception, such as a missing selected policy, is caught and nothing
     * is logged.
     */
    protected void saveTraceLogForBooking() {
        try {
            if(getDetailCacheBean() != null) {
                com.alibaba.fastjson.JSONObject rootJsonObject = getDetailCacheBean().tempTraceForBooking;
                if (rootJsonObject == null) {
                    rootJsonObject = new com.alibaba.fastjson.JSONObject();
                }
                rootJsonObject.put("TriggerType", "Action");
                rootJsonObject.put("FlightWay",FlightJsonLogUtil.getFlightWay(getDetailCacheBean().tripType));
                com.alibaba.fastjson.JSONArray sequenceArr = rootJsonObject.getJSONArray("Sequence");
                if (sequenceArr == null) {
                    sequenceArr = new com.alibaba.fastjson.JSONArray();
                    rootJsonObject.put("Sequence", sequenceArr);
                }
                com.alibaba.fastjson.JSONObject tempJsonObject = null;
                if (sequenceArr.size() > 1 && getDetailCacheBean() instanceof FlightDetailReturnCacheBean && getDetailCacheBean().isNewRoundTrip) {
                    tempJsonObject = sequenceArr.getJSONObject(0);
                } else if (sequenceArr.size() > 1 && getDetailCacheBean() instanceof FlightDetailReturnCacheBean) {
                    tempJsonObject = sequenceArr.getJSONObject(1);
                } else if (sequenceArr.size() > 0) {
                    tempJsonObject = sequenceArr.getJSONObject(0);
                }
                if (tempJsonObject == null) {
                    tempJsonObject = new com.alibaba.fastjson.JSONObject();
                    sequenceArr.add(tempJsonObject);
                }

                FlightPolicyInfoViewModel vm = getDetailModel().selectedPolicyModel;
                tempJsonObject.put("AggCode", vm.moreWeight);
                // Stored 1-based, so selectPosition 0 is logged as 1.
                tempJsonObject.put("PriceSort", (this.selectPosition + 1));

                //机票类型
                tempJsonObject.put("ProductType", vm.isItinerary ? vm.combineGradeDisplayName : FlightUtil.getSpaceInfo4MidDisplay(vm));
                tempJsonObject.put("ProductPrice", vm.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
                // flag and hasSelected describe the first package marked isSelectBuy. If none is
                // selected, the "unbound" label is written. Otherwise the label depends on whether
                // that package is a three-choose-one package. chosetype is written only when the
                // policy has binding packages.
                boolean flag = true;
                boolean hasSelected = false;
                com.alibaba.fastjson.JSONArray aProductArr = new com.alibaba.fastjson.JSONArray();
                for (FlightPackageViewModel tempPackageModel : vm.bindingPackageModelList) {
                    com.alibaba.fastjson.JSONObject productJsonObject = new com.alibaba.fastjson.JSONObject();
                    productJsonObject.put("ID", tempPackageModel.packageID);
                    productJsonObject.put("Title", tempPackageModel.packageName);
                    productJsonObject.put("Price", FlightUtil.getPackagePrice(tempPackageModel));
                    productJsonObject.put("Default", tempPackageModel.isDefaultBuy ? "1" : "0");
                    productJsonObject.put("IsCheck", tempPackageModel.isSelectBuy ? "1" : "0");
                    aProductArr.add(productJsonObject);
                }
                tempJsonObject.put("Xproduct", aProductArr);
                if (null != vm.bindingPackageModelList && vm.bindingPackageModelList.size() > 0) {
                    for (FlightPackageViewModel tempPackageModel : vm.bindingPackageModelList) {
                        if (null != tempPackageModel && tempPackageModel.isSelectBuy) {
                            hasSelected = true;
                            if (tempPackageModel.isThreeSelectOnePackage) {
                                flag = true;
                            } else {
                                flag = false;
                            }
                            break;
                        }
                    }
                    if (!hasSelected) {
                        tempJsonObject.put("chosetype", "未绑定");
                    } else if (flag) {
                        tempJsonObject.put("chosetype", "三选单");
                    } else {
                        tempJsonObject.put("chosetype", "三选X");
                    }
                }
                CtripActionLogUtil.logTrace("o_click_book", rootJsonObject);
                LogUtil.d("trace__" + rootJsonObject.toString());
            }
        }catch (Exception e) {}
    }

    /**
     * False when there is no order fragment. Otherwise it reports whether that fragment is
     * currently exiting.
     */
    public boolean isOrderFragmentExiting(){
        if(getOrderFragment() != null) {
            return getOrderFragment().isExiting();
        }
        return false;
    }

    /**
     * 回调
     */
    public interface DialogResultCallback {
        void onResult(boolean success);
    }

    /**
     * Shows the intercepting view with a touch listener that consumes every event, which blocks
     * touches to the views beneath it.
     */
    protected void enableTouchIntercepterView() {
        if (transitionFragmentInitTouchIntercepter != null) {
            transitionFragmentInitTouchIntercepter.setVisibility(View.VISIBLE);
            transitionFragmentInitTouchIntercepter.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * 高反动画
     *
     * @return
     */
    protected boolean isShowGaoFanAnimation() {
        return !FlightShareprefUtil.getIns().getPrefs().getBoolean(FlightShareprefUtil.KEY_SHOW_GAOFAN_ANIMATION, false);
    }

    /**
     * 是否展示中间页口子UI组件
     *
     * @return
     */
    protected boolean isShowMidTabArea() {
        // False when there is no cache bean or tab info. Otherwise the tab info decides.
        return getDetailCacheBean() != null && getDetailCacheBean().getTabAreaInfo() != null ? getDetailCacheBean().getTabAreaInfo().isShowTabArea() : false;
    }

    protected boolean isShowGaoFanSpecialAnimation() {
        // Same null rule as isShowMidTabArea. initGaoFanDepartment skips its shake animation when
        // this returns true.
        return getDetailCacheBean() != null && getDetailCacheBean().getTabAreaInfo() != null ? getDetailCacheBean().getTabAreaInfo().isShowAnimation() : false;
    }

    /**
     * 标记高反animation已经展示
     */
    protected void setGaofanAnimationShown() {
        // Persists the flag that makes isShowGaoFanAnimation return false from now on.
        FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_SHOW_GAOFAN_ANIMATION, true);
    }

    protected void loadPackageConfirmDialogContent(final FlightXPackageFloatViewModel floatViewModel) {
        if (floatViewModel != null && getActivity() != null) {
            if (floatViewModel.getSourcePathType() == FlightDynamicFloatUtil.SourcePathType.WEB_URL) {
                showPackageConfirmDialog(floatViewModel);
            } else if (floatViewModel.getSourcePathType() == FlightDynamicFloatUtil.SourcePathType.WEB_SCRIPT) {
                final FlightDynamicFloatModel scriptModel = new FlightDynamicFloatModel.Builder()
                        .setScriptKey(floatViewModel.getPath())
                        .setSourceType(1).build();
                FlightDynamicFloatUtil.getInstance()
                        .startScriptLoading(getActivity(), new FlightDynamicFloatUtil.ScriptLoadCallBack() {
                            @Override
                            public void onScriptLoaded(ArrayList<String> filePaths) {
                                File file = FlightDynamicFloatUtil.getInstance().getLocalScriptByModel(scriptModel);
                                if (file.exists()) {
                                    String filePath = "file://" + file.getAbsolutePath();
                                    floatViewModel.builder.setPath(filePath);
                                    showPackageConfirmDialog(floatViewModel);
                                }
                            }

                            @Override
                            public void onScriptLoadFail(ArrayList<String> failPathList) {
                            }
                        }, scriptModel, true);
            }
        }
    }

    /**
     * Inflates the package confirm layer and hides its buttons when showBtn is false. A tap on the
     * backdrop counts as confirm(true). "Need" confirms true. "No need" toggles the package
     * through processPackageClick and then confirms false. Each choice removes the layer by
     * TAG_PACKAGE_CONFIRM_DIALOG. The tag area appears when there is a tag model or a title, and
     * shows only the first tag detail.
     */
    protected void showPackageConfirmDialog(final FlightXPackageFloatViewModel floatModel) {
        if (floatModel == null || getActivity() == null) {
            return;
        }

        final View dialogView = View.inflate(getActivity(),
                R.layout.flight_inland_bind_package_confirm_dialog, null);

        if (!floatModel.isShowBtn()) { // 不该展示按钮
            dialogView.findViewById(R.id.middle_coupon_package_float_layer_btns).setVisibility(View.GONE); //隐藏按钮
        }
        OnClickListener confrimListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backdrop tap logs under package type 10 only when buttons are shown. "need"
                // and "no need" log for type 10 regardless.
                if (floatModel.getPackageType() == 10 && floatModel.isShowBtn()) {
                    CtripActionLogUtil.logCode("c_middle_xxsfloat_else");
                }
                if (mflightMidPackageGroupInterface != null) {
                    mflightMidPackageGroupInterface.processConfirmDialogBtnClick(true);
                }
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), TAG_PACKAGE_CONFIRM_DIALOG);
            }
        };
        OnClickListener needBtnListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatModel.getPackageType() == 10) {
                    CtripActionLogUtil.logCode("c_middle_xxsfloat_need");
                }
                if (mflightMidPackageGroupInterface != null) {
                    mflightMidPackageGroupInterface.processConfirmDialogBtnClick(true);
                }
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), TAG_PACKAGE_CONFIRM_DIALOG);
            }
        };
        OnClickListener noNeedBtnListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatModel.getPackageType() == 10) {
                    CtripActionLogUtil.logCode("c_middle_xxsfloat_noneed");
                }
                if (mflightMidPackageGroupInterface != null) {
                    mflightMidPackageGroupInterface.processPackageClick();
                    mflightMidPackageGroupInterface.processConfirmDialogBtnClick(false);
                }
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), TAG_PACKAGE_CONFIRM_DIALOG);
            }
        };

        dialogView.setOnClickListener(confrimListener);
        dialogView.findViewById(R.id.middle_coupon_float_layer_btn_need).setOnClickListener(needBtnListener);
        dialogView.findViewById(R.id.middle_coupon_float_layer_btn_no_need).setOnClickListener(noNeedBtnListener);
        dialogView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // 设置标签区域
        View tagAreaViewLayer = dialogView.findViewById(R.id.middle_coupon_package_tag_area);
        FlightInlandMiddleTagAreasetInformationModel tagModel = floatModel.getTagModel();
        String title = floatModel.getTitle();
        if (tagModel != null || StringUtil.isNotEmpty(title)) {
            tagAreaViewLayer.setVisibility(View.VISIBLE);
            LinearLayout tagViewContainer = (LinearLayout) tagAreaViewLayer.findViewById(R.id.tag_container_layout);
            FlightInlandMiddleTagAreaDetailInformationModel tagDetailModel;
            if (tagModel != null && tagModel.tagAreaDetailInforList != null && !tagModel.tagAreaDetailInforList.isEmpty()) { // 有标签
                tagViewContainer.setVisibility(View.VISIBLE);
                tagDetailModel = tagModel.tagAreaDetailInforList.get(0);
                // getDetailCacheBean() must be non-null here to supply the tag style list.
                addTagView(tagViewContainer, tagDetailModel, getDetailCacheBean().flightTagList, 11);
            } else {
                tagViewContainer.setVisibility(View.GONE);
            }

            //设置标题
            TextView titleText = (TextView) tagAreaViewLayer.findViewById(R.id.middle_coupon_package_title);
            if (StringUtil.isNotEmpty(title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            } else {
                titleText.setVisibility(View.GONE);
            }
        } else {
            tagAreaViewLayer.setVisibility(View.GONE);
        }

        // 显示浮层
        showPackageConfirmFloatLayer(dialogView, floatModel.getPath(), TAG_PACKAGE_CONFIRM_DIALOG);
    }

    /**
     * Adds the float fragment over the activity's content root under the given tag and puts it on
     * the back stack, so Back removes it. commitAllowingStateLoss avoids an exception when the
     * state is already saved.
     */
    protected final void showPackageConfirmFloatLayer(View contentView, String jsonPath, String tag) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FlightPackageConfirmFragment fragment = FlightPackageConfirmFragment.newInstance(contentView, jsonPath);
            FragmentTransaction transaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(android.R.id.content, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * A null or empty action list reports success at once. Otherwise the dialogs run in order from
     * index 0.
     */
    public void showDialogBeforeBook(List<FlightInlandActionSettingInformationModel> actionList, final FlightTransitionBaseFragment.DialogResultCallback callback) {

        if (actionList != null && actionList.size() > 0) {
            showActionDialogFrom(0, actionList, callback);
        } else {
            if (callback != null)
                callback.onResult(true);
        }

    }

    /**
     * Shows the action at index. On success it moves on to index + 1, and the caller's callback
     * gets the result after the last dialog or the first failure. With three actions where the
     * second fails, the third is never shown and the result is false.
     */
    private void showActionDialogFrom(final int index, final List<FlightInlandActionSettingInformationModel> list, final FlightTransitionBaseFragment.DialogResultCallback callback) {
        showActionDialog(list.get(index), new FlightTransitionBaseFragment.DialogResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success && index + 1 < list.size()) {
                    showActionDialogFrom(index + 1, list, callback);
                } else {
                    if (callback != null)
                        callback.onResult(success);
                }
            }
        });
    }

    private void showActionDialog(final FlightInlandActionSettingInformationModel model, final FlightTransitionBaseFragment.DialogResultCallback callback) {

        // Type 1 is a two-button dialog. The second button is passed as the positive one and its
        // event comes first in the array. Type 2 is a one-button dialog. Type 3 and unknown types
        // report success without showing anything.
        switch (model.actionType) {
            case 1:

                if (model.buttonInfoList != null && model.buttonInfoList.size() >= 2) {
                    FlightInlandActionButtonInformationModel leftButton = model.buttonInfoList.get(0);
                    FlightInlandActionButtonInformationModel rightButton = model.buttonInfoList.get(1);
                    CtripDialogHandleEvent leftEvent = createDialogEvent(callback, leftButton);
                    CtripDialogHandleEvent rightEvent = createDialogEvent(callback, rightButton);
                    CtripDialogHandleEvent[] events = {rightEvent, leftEvent};
                    FlightDialogManager.showExcute(this, getActivity(), null, model.actionMessage, rightButton.buttonName
                            , leftButton.buttonName, false, true, "DIALOG_BEFORE_BOOK_TAG"
                            , events);
                }
                break;
            case 2:
                FlightInlandActionButtonInformationModel singleButton = model.buttonInfoList.get(0);
                FlightDialogManager.showSingle(this, getActivity(), null, model.actionMessage,
                        singleButton.buttonName, false, true,
                        "DIALOG_BEFORE_BOOK_TAG", createDialogEvent(callback, singleButton));
                break;
            case 3:

            default:
                callback.onResult(true);
                break;
        }
    }

    /**
     * buttonDirect 1 returns to the outbound flight list and 2 to the return list. Both, and 3,
     * report false and stop the dialog chain. Any other value reports true and lets booking
     * continue.
     */
    private CtripDialogHandleEvent createDialogEvent(final FlightTransitionBaseFragment.DialogResultCallback callback, final FlightInlandActionButtonInformationModel buttonInfo) {
        return new CtripDialogHandleEvent() {
            @Override
            public void callBack() {

                boolean success = false;
                switch (buttonInfo.buttonDirect) {
                    case 1:
                        FlightUtil.returnGoFlightList(getActivity(), true, false);
                        break;
                    case 2:
                        FlightUtil.returnReturnFlightList(getActivity(), false, false);
                        break;
                    case 3:
                        break;
                    default:
                        success = true;
                        break;
                }

                if (callback != null) {
                    callback.onResult(success);
                }
            }
        };
    }

    /**
     * Uses awakeTip after the order page's stay timeout and backStayDialogTip before it. Text in
     * round brackets and in square brackets gets two different styles. Without an order fragment
     * or its view model, the result is an empty string.
     */
    public CharSequence getBackStayTip() {
        CharSequence backStayTip = "";
        if (getOrderFragment() != null && getOrderFragment().orderViewModel != null) {
            String originStr = "";
            if (getOrderFragment().isStayOutTime()) {
                originStr = getOrderFragment().orderViewModel.awakeTip;
            } else {
                originStr = getOrderFragment().orderViewModel.backStayDialogTip;
            }

            FlightSpannableStringBuilderForSerializable resultStr = new FlightSpannableStringBuilderForSerializable(originStr);
            resultStr = FlightCommonUtil.formatStringStyle(getActivity(), resultStr, '(', ')', R.style.txt_flight_suit_info_empty);
            resultStr = FlightCommonUtil.formatStringStyle(getActivity(), resultStr, '[', ']', R.style.txt_flight_common_color);
            backStayTip = resultStr;
        }
        return backStayTip;
    }

    /**
     * 获取层别名
     */
    protected String getSegmentName(boolean isNotDomesticAirlineAlliance, FlightPolicyInfoViewModel... arr) {
        String segmentName = "";
        ArrayList<String> list = new ArrayList<String>();
        if (arr != null && arr.length > 0) {
            for (FlightPolicyInfoViewModel t : arr) {
                if(t == null) continue;
                if (t.isItinerary) {
                    list.add(t.combineGradeDisplayName);
                } else {
                    if(isNotDomesticAirlineAlliance){
                        list.add(t.combineGradeDisplayName);
                        break;
                    }
                    if (t.tagInfoModel != null && t.tagInfoModel.isXFltPromo) {
                        list.add(t.flightGradeModel.displayClass4Display + t.flightGradeModel.classGradeForDisplay);
                        break;
                    } else {
                        list.add(t.flightGradeModel.displayClass4Display + t.flightGradeModel.classGradeForDisplay);
                    }
                }
            }
        }

        List<String> uniqueList = new ArrayList<String>();
        for (String t : list) {
            if (!uniqueList.contains(t))
                uniqueList.add(t);
        }
        for (String t : uniqueList) {
            if (!t.isEmpty()) {
                segmentName = segmentName.isEmpty() ? segmentName + t : segmentName + " ＋ " + t;
            }
        }
        return segmentName;
    }

    protected InlandPolicyBaseAdapter getSpaceListAdapter() {
        return null;
    }

    /**
     * Connects the adapter's callbacks to this fragment. Changing the policy index opens the
     * refund-info page. Policy dialogs go through loadPackageConfirmDialogContent. A policy click
     * runs onPreClickOrderButtonV5. The package button opens a React Native detail layer and is
     * remembered for goOrderPageMethod. Nothing is installed while mListAdapter is null.
     */
    protected void setSelectItemClick(final FlightDetailBaseCacheBean tempDetailCacheBean) {

        if (mListAdapter != null) {

            mListAdapter.setItemCallback(new PolicyInfoCallback() {
                @Override
                public void showPolicyInfo(FlightPolicyInfoViewModel policyInfoModel) {
                    if (tempDetailCacheBean != null) {
                        tempDetailCacheBean.saveLastSelectedPkg(policyInfoModel);
                    }
                }

                @Override
                public void onPolicyIndexChanged(int policyIndex) {
                    if(mShowSpaceList != null && !mShowSpaceList.isEmpty()){
                        FlightActionLogUtil.logCodeForRefundInMiddleSpace(mShowSpaceList.get(policyIndex));
                    }
                    // Recorded before the refund page opens, because startRefundBooking later
                    // reads this index when the page asks to book.
                    mClickSpaceIndex = policyIndex;
                    showRefundInfoPage(tempDetailCacheBean, mShowSpaceList.get(policyIndex));
                }

                @Override
                public void showPolicyDialog(FlightPackageGroupInterface packageGroupInterface, String path, FlightDynamicFloatUtil.SourcePathType sourcePathType, boolean showBtn, int packageType) {
                    // Only this dialog path updates the package-group callback.
                    // showInlandPolicyDialog leaves the earlier one in place.
                    mflightMidPackageGroupInterface = packageGroupInterface;
                    FlightXPackageFloatViewModel.FlightXPackageFloatViewModelBuilder floatModelBuilder = new FlightXPackageFloatViewModel.FlightXPackageFloatViewModelBuilder();
                    floatModelBuilder.setSourcePathType(sourcePathType).setPath(path).setShowBtn(showBtn).setPackageType(packageType);
                    FlightXPackageFloatViewModel floatModel = floatModelBuilder.create();
                    loadPackageConfirmDialogContent(floatModel);
                }

                @Override
                public void showInlandPolicyDialog(String path, FlightDynamicFloatUtil.SourcePathType sourcePathType,
                                                   boolean showBtn, int packageType, FlightInlandMiddleTagAreasetInformationModel tagModel, String title) {
                    FlightXPackageFloatViewModel.FlightXPackageFloatViewModelBuilder floatModelBuilder = new FlightXPackageFloatViewModel.FlightXPackageFloatViewModelBuilder();
                    floatModelBuilder.setSourcePathType(sourcePathType).setPath(path).setShowBtn(showBtn).setPackageType(packageType).setTagModel(tagModel).setTitle(title);
                    FlightXPackageFloatViewModel floatModel = floatModelBuilder.create();
                    loadPackageConfirmDialogContent(floatModel);
                }

                @Override
                public void onPolicyViewClick(View policyView) {
                    onPreClickOrderButtonV5(policyView);
                }

                @Override
                public void showPolicyButton(FlightPolicyInfoViewModel model, Button downlineButton) {
                    orderButton=downlineButton;
                    CtripActionLogUtil.logCode("c_ middle_travelpackage_sale");
                    try {
                        ArrayList<String> packageStringList = FlightUtil.getMiddleCouponPakcageStringList(model);
                        FlightPackageViewModel packageModel = null;

                        // A package price is sent only when the policy's tag marks a package as
                        // selected.
                        if(model.tagInfoModel.isSelectPackage()){
                            packageModel = FlightUtil.getFirstBindingPackageViewModel(model);
                        }

                        JSONObject packageInformation = new JSONObject();
                        JSONArray packageStringArray = new JSONArray();
                        for (String s : packageStringList) {
                            packageStringArray.put(s);
                        }

                        JSONObject flightInfo = new JSONObject();
                        JSONObject secondPriceValue = new JSONObject();
                        secondPriceValue.put("priceValue",model.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue);
                        flightInfo.put("price",secondPriceValue);
                        flightInfo.put("flightClass",model.flightGradeModel.gradeDescription);
                        flightInfo.put("tipChildrenBabyContent",model.inlandTicketTypeInfo);
                        JSONObject flightInfoPackageInfo = new JSONObject();
                        flightInfo.put("packageInfo",flightInfoPackageInfo);
                        if(packageModel != null){
                            JSONObject packagePrice = new JSONObject();
                            // Package price is the adult unit price times the minimum count, so 30
                            // × 2 gives 60.
                            packagePrice.put("priceValue",packageModel.adultPrice.price.priceValue*packageModel.adultPrice.minCount);
                            flightInfoPackageInfo.put("packagePrice",packagePrice);
                        }

                        packageInformation.put("packageStringList", packageStringArray);
                        packageInformation.put("flightInfo", flightInfo);
                        String url = FlightUrls.getMiddleCouponPackageDetailRNUrl(packageInformation);
                        Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
                        intent.putExtra("CRN_URL", url);
                        getContext().startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            });
        }

    }

    /**
     * Writes the policy's React Native text to storage for the refund layer. It then registers
     * inlandGoOrderPageFromRefund so the layer can start booking through startRefundBooking, and
     * opens the layer. Selected package types are joined with commas and the trailing comma is
     * removed, so types 1 and 3 become "1,3". Nothing happens for a null item.
     */
    private void showRefundInfoPage(final FlightDetailBaseCacheBean tempDetailCacheBean, FlightPolicyInfoViewModel item) {
        if(item == null) return;

        CTStorage.getInstance().set("domain_rn_flight_layer_storage", "key_rn_flight_layer_inland_policy_info",
                item.policyInfoForRN, -1);
        registerNativeMethod4RN("inlandGoOrderPageFromRefund", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject jsonObject, Callback callback) {
                startRefundBooking(tempDetailCacheBean);
            }
        });

        StringBuffer selectPackage = new StringBuffer();
        if (item.bindingPackageModelList != null && item.bindingPackageModelList.size() > 0) {
            for (FlightPackageViewModel m : item.bindingPackageModelList) {
                if (m != null && m.isSelectBuy) {
                    selectPackage.append(m.packageType).append(",");
                }
            }
            if (selectPackage.length() > 0) {
                selectPackage.deleteCharAt(selectPackage.length() - 1);
            }
        }
        try {
            JSONObject body = new JSONObject();
            body.put("useForOrderPage", false);
            body.put("isItinerary", item.isItinerary);
            body.put("selectPackageTypeStr", selectPackage.toString());
            // The layer is told to hide its booking bar (1) under the new middle-space UI test
            // branch, and to keep it (0) otherwise.
            body.put("hideBookBar", FlightABTestUtilLocal.isMiddleSpaceUINewStyle()?1:0);
            String url = FlightUrls.getInlandRefundInfoRNUrl(body);
            Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
            intent.putExtra("CRN_URL", url);
            getContext().startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes the policy clicked last the selected one. A multi-package policy that requires at
     * least one package but has none selected gets an error dialog, and booking stops. A policy
     * whose ticket type does not match the bean's child or baby support gets a warning dialog
     * built from the returned string resource, and booking also stops. Otherwise the trace is
     * logged and onClickOrderButton runs.
     */
    private void startRefundBooking(FlightDetailBaseCacheBean mDetailCacheBean) {
        CtripActionLogUtil.logCode("c_book_refund");
        mSelectSpaceIndex = mClickSpaceIndex;
        FlightPolicyInfoViewModel item = mShowSpaceList.get(mSelectSpaceIndex);
        if (item.tagInfoModel.isMultiplePackage) {
            boolean hasSelect = false;
            for (FlightPackageViewModel temp : item.bindingPackageModelList) {
                if (temp.isSelectBuy) {
                    hasSelect = true;
                    break;
                }
            }
            if (!hasSelect && item.isDIYPackageLimitPurchase()) {
                showErrorInfo("", "至少选择一项", "知道了", false, false, "click_tag_multiple_error");
                return;
            }
        }
        tempSelectSpaceIndex = mClickSpaceIndex;
        FlightPolicyInfoViewModel tempPolicyModel = mShowSpaceList.get(tempSelectSpaceIndex);
        if (tempPolicyModel != null && mDetailCacheBean != null) {
            int checkResult = FlightUtil.checkInlandSupportTicketType(tempPolicyModel.tagInfoModel, mDetailCacheBean.supportInlandChildTicketType, mDetailCacheBean.supportInlandBabyTicketType);
            if (checkResult != -1) {
                showExcute("", getActivity().getString(checkResult), "取消", "继续", false, false, "FLIGHT_INLAND_TICKET_TYPE_WARNING");
                return;
            }
        }
        CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_FILLIN_KEY.getKey(), FlightLogTraceUtil.getCurrentTime());
        onClickOrderButton();
    }

    protected void onPreClickOrderButtonV5(View orderButton) {

    }

    protected void onClickOrderButton() {

    }

    /**
     * One-button dialog whose callbacks come back to this fragment. A null tag becomes an empty
     * string.
     */
    protected void showErrorInfo(String title, String content, String text, boolean spaceable, boolean backable, String tag) {

        CtripDialogType type = CtripDialogType.SINGLE;
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setSingleText(text);
        builder.setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
    }

    /**
     * Two-button dialog. A non-empty title is placed on its own line above the content, since the
     * dialog gets a single text.
     */
    protected void showExcute(String title, CharSequence content, String posText, String negatText, boolean spaceable, boolean backable, String tag) {

        CtripDialogType type = CtripDialogType.EXCUTE;
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        if(!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + content);
        } else {
            builder.setDialogContext(content.toString());
        }
        builder.setTag(tag);
        builder.setBackable(backable);
        builder.setPostiveText(posText);
        builder.setNegativeText(negatText);
        builder.setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();

        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
    }

    /**
     * Returns null when nothing is selected (-1), when the list is empty, or when the index is
     * past the end. Example: with 4 shown policies, index 4 gives null.
     */
    public FlightPolicyInfoViewModel getSelectedPolicyViewModel() {
        if (mShowSpaceList != null && !mShowSpaceList.isEmpty() && mSelectSpaceIndex >= 0 && mSelectSpaceIndex <= mShowSpaceList.size()-1) {
            return mShowSpaceList.get(mSelectSpaceIndex);
        }
        return null;
    }

    /**
     * 预订入口方法
     */
    protected void excuteBookingV5(FlightPolicyInfoViewModel policyModel) {
        if(policyModel == null) return;
        if(policyModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_Confirm)
                || policyModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_AD)){
            if(policyModel.memberBookModeForLogin){
                if(CtripLoginManager.isMemberLogin()){
                    handleBookingAfterLoginV5();
                } else {
                    FlightActionLogUtil.logCodeForCommonAction("c_flight_needmemmberlogin");
                    mInCurrentMemberLogin = true;
                    goLogin(1);
                }
            } else {
                if(CtripLoginManager.isNonMemberLogin()||CtripLoginManager.isMemberLogin()){
                    handleBookingAfterLoginV5();
                } else {
                    mInCurrentMemberLogin = true;
                    goLogin(2);
                }
            }
        } else {
            if(CtripLoginManager.isNonMemberLogin()||CtripLoginManager.isMemberLogin()){
                handleBookingAfterLoginV5();
            } else {
                mInCurrentMemberLogin = true;
                goLogin(2);
            }
        }
    }

    /**
     * Works on the currently selected policy. Non-layer modes book at once. In the layer modes, a
     * travel-member-feature policy skips the layer. A member who just logged in during this flow,
     * with no successful member-status response yet, triggers the status request. Every other case
     * goes to handleBookingAfterTravelMemberStatusV5.
     */
    public void handleBookingAfterLoginV5() {
        FlightPolicyInfoViewModel policyModel = getSelectedPolicyViewModel();
        if(policyModel != null) {
            if(policyModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_Confirm)
                    || policyModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_AD)){
                if(policyModel.travelMemberFeature){
                    FlightActionLogUtil.logTraceForCommonAction("o_travel_feature");
                    handleBookingErrorCaseV5(policyModel);
                } else {
                    boolean needSendService = mInCurrentMemberLogin && FlightUtil.isMemberLogin() && !getDetailCacheBean().travelMemberModel.travelMemberServiceSuccess;
                    if(needSendService) {
                        FlightActionLogUtil.logTraceForCommonAction("o_travel_service");
                        sendTravelMemberStatusService(getLoadingLayout());
                    } else {
                        handleBookingAfterTravelMemberStatusV5(policyModel);
                    }
                }
            } else {
                excuteBookingInstantlyV5(policyModel);
            }
        }
    }
    protected void handleBookingAfterTravelMemberStatusV5(final FlightPolicyInfoViewModel policyModel){
        // The member-status result is used only after a member login in this flow. The layer is
        // shown when the service succeeded and reported an unavailable status. If the service
        // failed or the status is available, booking goes on without the layer. Outside that login
        // case, the layer is always shown.
        boolean needShowLayer = mInCurrentMemberLogin && FlightUtil.isMemberLogin();
        if(needShowLayer){
            boolean unAvailable = getDetailCacheBean().travelMemberModel.travelMemberServiceSuccess && !getDetailCacheBean().travelMemberModel.travelMemberStatus;
            FlightActionLogUtil.logTraceForCommonAction("o_travel_service_status",unAvailable?"false":"true");
            if(unAvailable){
                showHoldUpLayerV5(policyModel);
            } else {
                handleBookingErrorCaseV5(policyModel);
            }
        } else {
            showHoldUpLayerV5(policyModel);
        }
    }

    /**
     * Confirm mode shows the confirm layer. Ad mode shows the ad page only to a logged-in member
     * and books directly otherwise. Any other mode does nothing.
     */
    protected void showHoldUpLayerV5(FlightPolicyInfoViewModel policyModel) {
        if(policyModel == null) return;

        if(policyModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_Confirm)){
            showXPackageConfirmLayerV5(policyModel);
        } else if(policyModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_AD)){
            if(FlightUtil.isMemberLogin()){
                showXPackageADLayerV5(policyModel);
            } else {
                handleBookingErrorCaseV5(policyModel);
            }
        }
    }
    /**
     * 此方法用于处理各种异常情况：不再展示拦截浮层，直接预订
     * @param policyModel 订单填写model
     */
    protected void handleBookingErrorCaseV5(FlightPolicyInfoViewModel policyModel) {
        if(policyModel == null) return;
        switch(policyModel.bookingNewModeE) {
            case Booking_Mode_Layer_Confirm:
                policyModel.acceptXPackageToDetail = false;
                break;
            case Booking_Mode_Layer_AD:
                policyModel.adPageXPackageExtendInfoStrFromRN = "";
                break;
            default:break;
        }
        FlightUtil.setFirstBindingPackageViewModelSelectBuy(policyModel,false);
        excuteBookingInstantlyV5(policyModel);
    }

    /**
     * Hook that performs the real booking. Every booking path in this class ends here.
     */
    protected void excuteBookingInstantlyV5(FlightPolicyInfoViewModel policyModel) {
        //继承类实现
    }

    /**
     * Without confirm data, booking goes straight through handleBookingErrorCaseV5. Otherwise a
     * dialog lists each content row as tag, description and price. "Abandon" books without the
     * first package and "accept" books with it selected. Both buttons act on the currently
     * selected policy rather than the argument.
     */
    protected void showXPackageConfirmLayerV5(final FlightPolicyInfoViewModel policyInfoModel) {
        if(policyInfoModel == null) return;
        if(policyInfoModel.flightXPackageConfirmViewModel == null) {//"数据异常"
            handleBookingErrorCaseV5(policyInfoModel);
        } else {
            if(getActivity() != null) {
                FlightActionLogUtil.logCodeForCommonAction("c_show_stayalert");
                final FlightXPackageConfirmViewModel viewModel = policyInfoModel.flightXPackageConfirmViewModel;

                FrameLayout frameLayout = new FrameLayout(getActivity());
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated against a throwaway FrameLayout without attaching, so the root's layout
                // parameters are resolved.
                View container = inflater.inflate(R.layout.flight_booking_xpackage_confirm_viewmodel, frameLayout, false);
                TextView titleTv = (TextView) container.findViewById(R.id.xproduct_confirm_title);
                LinearLayout listContainer = (LinearLayout) container.findViewById(R.id.middle_xpackage_product_list);
                TextView leftButton = (TextView) container.findViewById(R.id.confirm_button);
                TextView rightButton = (TextView) container.findViewById(R.id.cancel_button);


                if(StringUtil.emptyOrNull(viewModel.title)) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(viewModel.title);
                }
                leftButton.setText(viewModel.leftBtn);
                rightButton.setText(viewModel.rightBtn);

                if(viewModel.contentlist != null && !viewModel.contentlist.isEmpty()) {

                    listContainer.removeAllViews();
                    for (FlightXPackageConfirmContentViewModel ctxtViewModel : viewModel.contentlist) {

                        View childContainer = inflater.inflate(R.layout.flight_booking_xpackage_confirm_content_viewmodel, null);
                        TextView ctxtLeftTagTv = (TextView) childContainer.findViewById(R.id.left_tag_text);
                        TextView ctxtText = (TextView) childContainer.findViewById(R.id.content_text);
                        ctxtLeftTagTv.setText(ctxtViewModel.tag);
                        ctxtText.append(ctxtViewModel.desc);
                        CharSequence priceSeq = FlightCommonUtil.genFormateCharSequenceByStyle(ctxtViewModel.price, R.style.txt_flight_price_color);
                        ctxtText.append(priceSeq);

                        listContainer.addView(childContainer);
                    }
                }

                final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, getActivity(), container, false, false,
                        "");

                leftButton.setOnClickListener(new OnClickListener() {//"弃用"
                    @Override
                    public void onClick(View v) {
                        FlightActionLogUtil.logCodeForCommonAction("c_stayalert_abandon");
                        if(dialog != null) {
                            dialog.dismissSelf();
                        }
                        FlightPolicyInfoViewModel selectedO = getSelectedPolicyViewModel();
                        if(selectedO != null) {
                            selectedO.acceptXPackageToDetail = false;
                            FlightUtil.setFirstBindingPackageViewModelSelectBuy(selectedO,false);
                            excuteBookingInstantlyV5(selectedO);
                        }
                    }
                });

                rightButton.setOnClickListener(new OnClickListener() {//"接受"
                    @Override
                    public void onClick(View v) {
                        FlightActionLogUtil.logCodeForCommonAction("c_stayalert_receive");
                        if(dialog != null) {
                            dialog.dismissSelf();
                        }
                        FlightPolicyInfoViewModel selectedO = getSelectedPolicyViewModel();
                        if(selectedO != null) {
                            selectedO.acceptXPackageToDetail = true;
                            FlightUtil.setFirstBindingPackageViewModelSelectBuy(selectedO, true);
                            excuteBookingInstantlyV5(selectedO);

                        }
                    }
                });

            }
        }
    }

    /**
     * memberStatus is true only when the user logged in as a member in this flow and the status
     * service both succeeded and reported active. If the ad controller declines to show its page,
     * booking goes ahead directly. Otherwise the result arrives later in handleADMessage. A policy
     * must be selected, because its ad parameters are read here.
     */
    protected void showXPackageADLayerV5(final FlightPolicyInfoViewModel policyInfoModel) {
        if(policyInfoModel == null) return;

        boolean memberStatus = mInCurrentMemberLogin && FlightUtil.isMemberLogin() && getDetailCacheBean().travelMemberModel.travelMemberServiceSuccess && getDetailCacheBean().travelMemberModel.travelMemberStatus;
        logMiddleAdPageShow(memberStatus,getSelectedPolicyViewModel().adPageParamStrFromMiddle);
        //旅行商品包广告页交互
        if(!FlightBookingProcessADController.getInstance().showADPageIfNeed(this,this,getSelectedPolicyViewModel(),memberStatus,getDetailCacheBean())){
            handleBookingErrorCaseV5(getSelectedPolicyViewModel());
        }
    }

    /**
     * 发服务
     * @param loadingLayout layout
     */
    protected void sendTravelMemberStatusService(BaseServerInterface loadingLayout) {
        if(getDetailCacheBean() != null) {
            SenderResultModel resultModel = FlightCommonSender.getIns().sendTravelMemberStatusService(getDetailCacheBean().travelMemberModel);
            CtripBussinessExchangeModel excuteModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).
                    setJumpFirst(false).
                    setbIsShowErrorInfo(false).
                    setbShowCover(false).
                    setbGoBack(false).
                    setbIsCancleable(false).
                    setbShowProcess(true).
                    addServerInterface(loadingLayout).
                    create();
            CtripServerManager.getTargetNow(excuteModel, this, getActivity());
        }
    }

    protected CtripLoadingLayout getLoadingLayout() {
        return mLoaddingLayout;
    }
    /**
     * 跳转登录
     * @param type
     */
    private void goLogin(int type) {
        CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(type).creat();
        CtripLoginManager.goLogin(model, (CtripBaseActivity) getActivity());
    }

    /**
     * Logs the booking-click code for the policy's mode. The bind variants depend on whether a
     * package is selected and the policy has binding packages. Modes outside these four log
     * nothing.
     */
    protected void logCodeForBookingClick(FlightPolicyInfoViewModel loadingLayout){
        if(loadingLayout != null && loadingLayout.bookingNewModeE != null) {
            String logCode = "";
            boolean bindPackage = loadingLayout.tagInfoModel.isSelectPackage()&&loadingLayout.bindingPackageModelList!=null&&!loadingLayout.bindingPackageModelList.isEmpty();
            switch (loadingLayout.bookingNewModeE) {
                case Booking_Mode_Common:
                    logCode = "c_book";
                    break;
                case Booking_Mode_XPackage:
                    logCode = bindPackage ? "c_book_bind" : "c_book_bind_nonesale";
                    break;
                case Booking_Mode_Layer_Confirm:
                case Booking_Mode_Layer_AD:
                    logCode = bindPackage ? "c_book_unbind" : "c_book_unbind_nonesale";
                    break;
            }
            if (!logCode.isEmpty()) {
                CtripActionLogUtil.logCode(logCode);
            }
        }
    }

    @Override
    public void handleADMessage(String code, Object... params) {
        if(TextUtils.isEmpty(code)){
            return;
        }
        if("rn_load_fail".equals(code)) {
            FlightActionLogUtil.logTraceForCommonAction("o_mid_handle_admsg","rn_load_fail");
            handleBookingErrorCaseV5(getSelectedPolicyViewModel());
        } else if("close_ad_page".equals(code)) {
            if(params == null || params.length <= 1) {
                FlightActionLogUtil.logTraceForCommonAction("o_mid_handle_admsg","close_ad_page");
                handleBookingErrorCaseV5(getSelectedPolicyViewModel());
            } else {
                boolean hasFinished = (boolean)params[0];
                String getedProductString = (String)params[1];
                String messageToken = params.length > 2 ? (String)params[2] : null;
                if(messageToken != null){
                    getDetailCacheBean().adPageMessageToken = messageToken;
                }
                logAdMessageHandled(hasFinished,getedProductString,messageToken);
                if(hasFinished || StringUtil.isNotEmpty(getedProductString)) {
                    FlightPolicyInfoViewModel selectedO = getSelectedPolicyViewModel();
                    if(selectedO != null) {
                        selectedO.adPageXPackageExtendInfoStrFromRN = getedProductString;
                        FlightUtil.setFirstBindingPackageViewModelSelectBuy(selectedO,false);
                        excuteBookingInstantlyV5(selectedO);
                    }
                }
            }
        }
    }
    private void logMiddleAdPageShow(boolean memberStatus, String adPageParamStrFromMiddle) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("travelMemberStatus",memberStatus);
        map.put("adPageParamStr",adPageParamStrFromMiddle);
        FlightActionLogUtil.logTraceForCommonAction("c_middle_show_adpage",map);
    }

    private void logAdMessageHandled(boolean hasFinished, String getedProductString, String messageToken) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("isAdFinished",hasFinished);
        map.put("buyXProductInfo",getedProductString);
        map.put("messageToken",messageToken);
        FlightActionLogUtil.logTraceForCommonAction("o_mid_handle_admsg",map);
    }

    /**
     * Non-empty coupon-package JSON is embedded as a React Native fragment in the coupon
     * container. This fragment then registers the height, detail and order-page methods that the
     * React Native page calls. A parse error or any other exception is logged and the container is
     * hidden. initView must have set the container first.
     */
    protected void initMiddleCouponPackageArea(){
        if(!StringUtil.isEmpty(getDetailCacheBean().flightInlandMiddleCouponPackageString)) {
            try {
                JSONObject packageString = new JSONObject(getDetailCacheBean().flightInlandMiddleCouponPackageString);
                String url = FlightUrls.getMiddleCouponPackageCellRNUrl(packageString);
                CRNBaseFragment crnBaseFragment = new CRNBaseFragment();
                Bundle bundle = new Bundle();
                bundle.putString("CRNURLKey", url);
                crnBaseFragment.setArguments(bundle);

                CtripFragmentExchangeController.initFragment(getFragmentManager(), crnBaseFragment, "middle_coupon_package", R.id.middle_coupon_package_container);
                mMiddleCouponPackageContainer.setVisibility(View.VISIBLE);

                registerNativeMethod4RN("flight_rn_middle_coupon_package", createRNMethodMap());
            } catch (Exception e) {
                FlightLogUtil.logException("initMiddleCouponPackageArea", e);
                mMiddleCouponPackageContainer.setVisibility(View.GONE);
            }

        }
    }

    private Map<String, RNFlightNativeMethod> createRNMethodMap() {
            Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
            methodMap.put("setHeight", setHeightMethod);
            methodMap.put("goCouponPackageDetail", goCouponDetailMethod);
            methodMap.put("goOrderPage",goOrderPageMethod);
            return methodMap;
        }
    private RNFlightNativeMethod setHeightMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jsonObject, final Callback callback) {
            // A missing or unreadable height is ignored, leaving the container as it was.
            Float height= FlightCommUtil.getFromJSON(jsonObject,"height",Float.class);
            if(height!=null) {
                setMiddleCouponHeight(height);
            }
        }
    };
    /**
     * Opens the package detail layer for the single package string sent by the React Native cell.
     */
    private RNFlightNativeMethod goCouponDetailMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jsonObject, Callback callback) {
            try {

                String packageString= FlightCommUtil.getFromJSON(jsonObject,"packageString",String.class);
                JSONObject packageInformation = new JSONObject();
                JSONArray packageStringArray = new JSONArray();
                packageStringArray.put(packageString);
                packageInformation.put("packageStringList", packageStringArray);
                String url = FlightUrls.getMiddleCouponPackageDetailRNUrl(packageInformation);
                Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
                intent.putExtra("CRN_URL", url);
                getContext().startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Does nothing until showPolicyButton has stored an order button.
     */
    private RNFlightNativeMethod goOrderPageMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jsonObject, Callback callback) {
            if(orderButton!=null){
                orderButton.performClick();
            }
        }
    };
    /**
     * The layout change is posted to the container, so it runs on the UI thread. A height of 0
     * gives no top margin, and any other height gives a 6dp margin. The height is converted from
     * dp, so 80 becomes 240px at 3× density.
     */
    private void setMiddleCouponHeight(final Float height) {
        if(mMiddleCouponPackageContainer!=null) {
            mMiddleCouponPackageContainer.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    if (height == 0) {
                        linearParams.topMargin = DeviceInfoUtil.getPixelFromDip(0);
                    } else {
                        linearParams.topMargin = DeviceInfoUtil.getPixelFromDip(6);
                    }
                    mMiddleCouponPackageContainer.setLayoutParams(linearParams);
                    // The height is set on the same params after the first assignment, and the
                    // params are applied again, so the final layout uses both the margin and the
                    // height.
                    linearParams.height = DeviceInfoUtil.getPixelFromDip(height);
                    mMiddleCouponPackageContainer.setLayoutParams(linearParams);
                }
            });
            try {
                CtripActionLogUtil.logTrace("dev_middle_coupon_package_height", height.toString());
            }catch (Exception e){
                FlightLogUtil.logException(FlightTransitionBaseFragment.class.getName(),e);
            }
        }
    }
}
