/*
 * Builds the lower part of the flight inquiry page: a promise banner, an optional hotel promise
 * card, a member welcome and level row, medal and corner icons, a low-price subscription strip,
 * and popup tips laid over the whole activity. The parent fragment hands in the shared cache bean
 * through setParentFrgmt. renderUserLevelView then fills the member row from a message model, and
 * showFirstTips picks at most one popup, recording per user ID in shared preferences so that each
 * tip type auto-shows only while its flag is unset. onResume sends the low-price subscription
 * request, and its success callback rebuilds the strip from the cache bean. Every click goes
 * through one onClick that branches on view ID, while an entry manager is shown into a child
 * container and logs traces on search and on destroy.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.model.inland.InquirePageMessageModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.view.common.inquirex.FlightInquireXEntryManager;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.view.FlightInquireLowpriceLayoutItem;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Implements the customer dialog callback so that the dialog manager can fetch, through
 * getCustomerView, the view that showCustomerDialog stored before opening the dialog.
 */
public class FlightInquireBtmFrgmt extends FlightBaseServiceFragment implements
        View.OnClickListener, CtripCustomerFragmentCallBack {
    /**
     * Tip type codes that showTip and markTipShown branch on. The code is also stored as the tip
     * content view's tag so the close listener can single out the user-level tip; currentTipType
     * starts at 0, which matches none of them.
     */
    private static final int TIP_TYPE_USER_LEVEL = 1;
    private static final int TIP_TYPE_BIRTH_GIFT = 2;
    private static final int TIP_TYPE_MEDAL = 3;
    //popup
    private View           customerView;

    //ui
    private View           promiseLayout;
    /**紧急通知**/
    private TextView emergencyNoticeText;
    private TextView welcomeText;
    private View lowPriceLayout;
    private LinearLayout multiLowPriceContainer;
    private LinearLayout           singleLowPriceContainer;
    private View lowPriceMoreView;
    private TextView payOrderText;
    private TextView changeTripText;
    private ImageView userLevelIcon;
    private TextView userLevelTitleText;
    /**
     * Shown only when the message model carries userLevelContent; its child userLevelEntry is what
     * opens the user-level tip on click.
     */
    private LinearLayout userLevelLayout;
    private TextView userLevelEntry;
    private TextView userLevelContentText;
    private ImageView rightIconView;
    private ImageView medalIcon;

    /**
     * Set just before each LogTrace call and passed straight into it, so the values always match
     * the trace being written.
     */
    private String traceCode;
    private String tracePageName;

    private ImageLoader imageLoader;

    /**
     * Starts as a private empty bean so calls made before setParentFrgmt have an object to read.
     * Once the parent calls setParentFrgmt, this field holds the parent's bean, and both fragments
     * read and write the same inquiry data, including the low-price results refreshed here.
     */
    private FlightInquireCacheBean cacheBean = new FlightInquireCacheBean();

    /**
     * Read by addActionTrace, which reports this count under the "Plus" key.
     */
    public int getUserRightIconClickCount() {
        return userRightIconClickCount;
    }

    /**
     * Read by addActionTrace, which reports this count under the "toSeePlus" key.
     */
    public int getUserRightIconToSeeCount() {
        return userRightIconToSeeCount;
    }

    /**
     * Owns the entry fragment placed in the xEntrance container. onCreateView shows it, the RN
     * height method resizes it, resetXEntryFragment refreshes its visibility, and the search and
     * destroy hooks log its traces.
     */
    private FlightInquireXEntryManager xEntryManager = new FlightInquireXEntryManager(1510671082);

    /**
     * Incremented on every tap of the corner icon, even when the icon is hidden or has no jump
     * URL; it is not reset anywhere in this class.
     */
    private int userRightIconClickCount = 0;
    /**
     * Incremented each time renderUserLevelView receives a non-empty corner icon URL, so repeated
     * renders of the same message count again.
     */
    private int userRightIconToSeeCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        // actionTraceCode belongs to the base fragment and is set here, before the view exists, to
        // the home page code.
        actionTraceCode = "O_FLT_HomePage_Basic";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container; the fragment system attaches the returned view itself.
        View inquiryBottomLayout = inflater
                .inflate(R.layout.frgmt_flight_inquire_layout_v3, null);

        promiseLayout = inquiryBottomLayout.findViewById(R.id.inquire_promise);
        View xEntrance = inquiryBottomLayout.findViewById(R.id.inquire_xproduct_frgmt);
        emergencyNoticeText = inquiryBottomLayout.findViewById(R.id.fl_flight_emergency_notice_text);

        lowPriceLayout = inquiryBottomLayout.findViewById(R.id.divide_lowprice_layout);
        singleLowPriceContainer = inquiryBottomLayout.findViewById(R.id.single_lowprice_container);
        multiLowPriceContainer = inquiryBottomLayout.findViewById(R.id.multi_lowprice_container);
        lowPriceMoreView = inquiryBottomLayout.findViewById(R.id.lowprice_more_layout);
        userLevelIcon =  inquiryBottomLayout.findViewById(R.id.user_level_icon);
        welcomeText =  inquiryBottomLayout.findViewById(R.id.welcome_text);
        userLevelTitleText =  inquiryBottomLayout.findViewById(R.id.user_level_title_text);
        userLevelLayout =  inquiryBottomLayout.findViewById(R.id.user_level_layout);
        // Looked up inside userLevelLayout rather than the whole root, so the entry must be a
        // descendant of that layout.
        userLevelEntry =  userLevelLayout.findViewById(R.id.user_level_entry);
        userLevelContentText =  inquiryBottomLayout.findViewById(R.id.user_level_content_text);
        medalIcon =  inquiryBottomLayout.findViewById(R.id.medal_icon);
        payOrderText = inquiryBottomLayout.findViewById(R.id.pay_order_text);
        changeTripText = inquiryBottomLayout.findViewById(R.id.change_trip_text);
        rightIconView =  inquiryBottomLayout.findViewById(R.id.user_right_icon_view);
        View inquiryHotelPromise = inquiryBottomLayout.findViewById(R.id.fl_inquiry_page_hotel_promise);

        // The pay and change-trip texts are not wired here; renderUserLevelView attaches this
        // listener to them only when they have content.
        promiseLayout.setOnClickListener(this);
        userLevelEntry.setOnClickListener(this);
        medalIcon.setOnClickListener(this);
        welcomeText.setOnClickListener(this);
        rightIconView.setOnClickListener(this);
        lowPriceMoreView.setOnClickListener(this);

        // The hotel card visibility depends on an AB test, while the promise banner depends on
        // whether a promise image URL exists.
        setupHotelPromise(inquiryHotelPromise);
        loadPromiseImage();

        // Registers the RN method that the entry content uses to report its height, then shows the
        // entry through the child fragment manager so it follows this fragment's lifecycle.
        registerRnMethods();
        xEntryManager.show(getChildFragmentManager(), xEntrance);
        return inquiryBottomLayout;
    }

    /**
     * Null-guarded because the layout may lack the hotel promise container. The card is bound only
     * when the AB switch turns it on; otherwise it is set GONE and no static data is read.
     */
    private void setupHotelPromise(View hotelPromiseRoot) {
        if (hotelPromiseRoot == null) {
            return;
        }
        boolean shouldShowHotelPromise = FlightABTestUtilLocal.isInquireShowHotelPromise();
        if (shouldShowHotelPromise) {
            hotelPromiseRoot.setVisibility(View.VISIBLE);
            bindHotelPromise(hotelPromiseRoot);
        } else {
            hotelPromiseRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the card JSON from the static data table under "FlightHotelPromiseRmk", falling back
     * to the built-in constant when that entry is empty. It then binds the logo, Title and Desc
     * fields, each only when present, so a missing field leaves that view's layout default in
     * place.
     */
    private void bindHotelPromise(View hotelPromiseRoot) {
        if (hotelPromiseRoot == null) {
            return;
        }

        ImageView icon = hotelPromiseRoot.findViewById(R.id.inquiry_page_hotel_promise_icon);
        TextView title = hotelPromiseRoot.findViewById(R.id.inquiry_page_hotel_promise_title);
        TextView desc = hotelPromiseRoot.findViewById(R.id.inquiry_page_hotel_promise_desc);

        // real data
        String hotelPromiseJsonStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightHotelPromiseRmk");
        // hardcode
        final boolean hardCode = StringUtil.emptyOrNull(hotelPromiseJsonStr);
        final String fallbackHbPromise = HARDCODE_FOR_HOTEL_PROMISE;
        if (hardCode) {
            hotelPromiseJsonStr = fallbackHbPromise;
        }
        // to bean
        try {
            // A malformed string throws here, and the catch below logs it before anything is
            // bound, so the card keeps its layout defaults.
            JSONObject jsonObject = JSONObject.parseObject(hotelPromiseJsonStr);
            if (jsonObject != null) {
                String logo = jsonObject.getString("logo");
                String titleText = jsonObject.getString("Title");
                String descText = jsonObject.getString("Desc");
                // bind
                if (!StringUtil.emptyOrNull(logo)) {
                    FlightCommonUtil.processImageLoad("FlightInquireBtmFrgmt", icon, logo, false);
                }
                if (!StringUtil.emptyOrNull(titleText)) {
                    // Every "|" becomes a line break, so a title "A|B" renders as "A" over "B";
                    // the fallback JSON relies on this to split its title into two lines.
                    if (titleText.contains("|")) {
                        titleText = titleText.replace("|", "\n");
                    }
                    title.setText(titleText);
                }
                if (!StringUtil.emptyOrNull(descText)) {
                    desc.setText(descText);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Picks at most one popup, in priority order: user level, then birthday gift, then medal.
     * Nothing shows while any emergency notice has ALERT style. The gift and medal tips need
     * userLevelContent to be empty, and each tip needs its per-user "shown" preference unset, its
     * first-open flag set, and its URLs present.
     */
    public void showFirstTips() {
        String userID = User.getUserID();
        // When userLevelContent is empty this is forced to true, so the user-level tip cannot
        // auto-show and the gift and medal branches become reachable instead.
        boolean isTipShownNetLevel = !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userLevelContent) ? FlightShareprefUtil.getIns().getPrefs().getBoolean(FlightShareprefUtil.KEY_FLIGHT_MEMBER_TIP + userID, false) : true;
        boolean isTipShownBirthGift = FlightShareprefUtil.getIns().getPrefs().getBoolean(FlightShareprefUtil.KEY_FLIGHT_BIRTH_TIP + userID, false);
        boolean isTipShownMedal = FlightShareprefUtil.getIns().getPrefs().getBoolean(FlightShareprefUtil.KEY_FLIGHT_MEDAL_TIP + userID, false);
        //如果有紧急通知，不弹气泡框
        if(!hasAlertNotice()) {
            if (!isTipShownNetLevel && cacheBean.inquirePageMessageModel.isUserLevelFirstOpen && hasUserLevelUrl()) {
                traceCode = "c_coupon_bomb";
                tracePageName = "flight_int_inquire";
                // Writes a LOAD trace before showing the tip, while the explicit tap path in
                // onClick writes an ACTION trace with a different code.
                LogTrace(traceCode, tracePageName, TraceLogTriggerType.LOAD);
                showTip(userLevelEntry, TIP_TYPE_USER_LEVEL);
                CtripActionLogUtil.logCode("c_sleepy_autoshow");
            } else if (StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userLevelContent) && !isTipShownBirthGift && cacheBean.inquirePageMessageModel.isBirthGiftFirstOpen && hasBirthGift()) {
                // A null anchor makes showTip scale the popup from the window centre.
                showTip(null, TIP_TYPE_BIRTH_GIFT);
                CtripActionLogUtil.logCode("c_birthday_autoshow");
            } else if (StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userLevelContent) && !isTipShownMedal && cacheBean.inquirePageMessageModel.isUserMedalFirstOpen && hasUserMedal()) {
                // Anchors on the medal icon unless it is GONE; a GONE icon has no useful position,
                // so null is passed and the popup grows from the window centre.
                showTip(medalIcon.getVisibility() == View.GONE ? null : medalIcon, TIP_TYPE_MEDAL);
                CtripActionLogUtil.logCode("c_medal_autoshow");
            }
        }
    }

    /**
     * The user-level tip image comes from this URL, so createUserLevelTip refuses to build without
     * it.
     */
    private boolean hasUserLevelUrl() {
        return !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userLevelUrl);
    }

    /**
     * All three gift URLs are required: the top image, the button image and the jump target used
     * by the button.
     */
    private boolean hasBirthGift() {
        return !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.birthGiftImageTopUrl) &&
                !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.birthGiftImageBtnUrl) &&
                !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.birthGiftImageJumpUrl);
    }

    /**
     * The medal tip needs both images plus the share JSON that the medal button uses to build a
     * share model.
     */
    private boolean hasUserMedal() {
        return !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userMedalImageTopUrl) &&
                !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userMedalImageBtnUrl) &&
                !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userMedalShareJson);
    }

    /**
     * Scans the notice list from the cache bean's message model and returns at the first ALERT
     * notice; an empty list yields false. The list is iterated directly, so it must not be null.
     */
    private boolean hasAlertNotice() {
        for (FlightEmergencyNoticeModel flightEmergencyNoticeModel : cacheBean.inquirePageMessageModel.flightEmergencyNoticeModelList) {
            if (flightEmergencyNoticeModel.style == FlightEmergencyNoticeStyle.ALERT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the trace payload from the page name, the trigger type's value and the user-level
     * category, then sends it to the action log. In a test environment the payload is also written
     * to the debug log under "trace_debug".
     */
    public void LogTrace(String traceCode, String tracePageName, TraceLogTriggerType triggerType) {
        JSONObject logTraceMap = new JSONObject();
        logTraceMap.put("Pagename", tracePageName);
        logTraceMap.put("TriggerType", triggerType.getValue());
        logTraceMap.put("campaignCategory", cacheBean.inquirePageMessageModel.userLevelCategory);
        CtripActionLogUtil.logTrace(traceCode, logTraceMap);
        if (Env.isTestEnv()) {
            LogUtil.d("trace_debug", logTraceMap.toString());
        }
    }

    /**
     * Pivot point shared by showTip and hideTipView, so the collapse animation shrinks toward the
     * same point the popup grew from.
     */
    int tipAnchorX = 0;
    int tipAnchorY = 0;
    View tipContentView = null;
    /**
     * The full-screen overlay added to the activity. It is kept after hiding and reused when the
     * next showTip asks for the same tip type.
     */
    public View mTipLayout = null;

    /**
     * Tapping the tip content area closes the popup. Only a tag equal to TIP_TYPE_USER_LEVEL adds
     * the coupon-close trace, and the generic layer-close code is logged for every type.
     */
    private View.OnClickListener tipCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_layer_close");
            if (null != v.getTag() && v.getTag() instanceof Integer && (Integer) v.getTag() == TIP_TYPE_USER_LEVEL) {
                traceCode = "c_coupon_close";
                tracePageName = "flight_int_inquire";
                LogTrace(traceCode, tracePageName, TraceLogTriggerType.ACTION);
            }
            hideTipView();
        }
    };

    /**
     * Type of the layout currently held in mTipLayout; showTip compares it to decide between
     * reusing and rebuilding the overlay.
     */
    private int currentTipType = 0;

    /**
     * With no overlay yet, it builds one for the type and adds it full-screen over the activity
     * content. With an overlay of another type, it detaches the old one and builds a new one. With
     * the same type, it reuses the existing overlay. It then sets the close listener, plays the
     * fade and the anchor-centred scale, and records the tip as shown.
     */
    private void showTip(View anchorView, int tipType) {
        if (mTipLayout == null) {
            switch (tipType) {
                case TIP_TYPE_USER_LEVEL:
                    mTipLayout = createUserLevelTip();
                    break;
                case TIP_TYPE_BIRTH_GIFT:
                    mTipLayout = createBirthTip();
                    break;
                case TIP_TYPE_MEDAL:
                    mTipLayout = createMedalTip();
                    break;
                default:
                    break;
            }
            // A creator returns null when its data is incomplete; returning here skips
            // markTipShown, so the tip stays eligible for a later showFirstTips.
            if (mTipLayout == null) {
                return;
            }
            getActivity().addContentView(mTipLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (currentTipType != tipType) {
            // Detaches the old overlay before building a replacement, so the two never stack in
            // the activity; if the new creator returns null, no overlay is left attached.
            if (mTipLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTipLayout.getParent()).removeView(mTipLayout);
            }
            switch (tipType) {
                case TIP_TYPE_USER_LEVEL:
                    mTipLayout = createUserLevelTip();
                    break;
                case TIP_TYPE_BIRTH_GIFT:
                    mTipLayout = createBirthTip();
                    break;
                case TIP_TYPE_MEDAL:
                    mTipLayout = createMedalTip();
                    break;
                default:
                    break;
            }
            if (mTipLayout == null) {
                return;
            }
            getActivity().addContentView(mTipLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTipType = tipType;
        // The inner content view carries the tap-to-close handler and the scale animation, while
        // mTipLayout only fades.
        tipContentView = mTipLayout.findViewById(R.id.fl_flight_inquire_tip_layout);
        tipContentView.setTag(tipType);
        tipContentView.setOnClickListener(tipCloseListener);

        mTipLayout.setVisibility(View.VISIBLE);
        AlphaAnimation tipLayoutAniAlphra = new AlphaAnimation(0.2f, 1f);
        tipLayoutAniAlphra.setDuration(500);
        mTipLayout.startAnimation(tipLayoutAniAlphra);

        // Window coordinates of the anchor's top-left corner; the null-anchor case sets them to
        // zero so the next check can treat them as unknown.
        if (null != anchorView) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            tipAnchorX = location[0];
            tipAnchorY = location[1];
        } else {
            tipAnchorX = 0;
            tipAnchorY = 0;
        }
        // Zero on both axes falls back to the window centre; for example, a 1080x1920 window gives
        // a pivot of (540, 960).
        if (tipAnchorX == 0 && tipAnchorY == 0) {
            tipAnchorX = (int) (DeviceUtil.getWindowWidth() / 2.0);
            tipAnchorY = (int) (DeviceUtil.getWindowHeight() / 2.0);
        }

        AnimationSet tipAniset = new AnimationSet(true);
        // Scales from nothing to full size about the anchor point, in pixels, while the paired
        // alpha fades in from 0.2 over the same 500 ms; the set shares one interpolator.
        ScaleAnimation tipAniScale = new ScaleAnimation(0, 1, 0, 1, tipAnchorX, tipAnchorY);
        tipAniScale.setDuration(500);
        AlphaAnimation tipAniAlphra = new AlphaAnimation(0.2f, 1f);
        tipAniAlphra.setDuration(500);
        tipAniset.addAnimation(tipAniScale);
        tipAniset.addAnimation(tipAniAlphra);
        tipContentView.startAnimation(tipAniset);
        tipContentView.setVisibility(View.VISIBLE);

        // Called only after the overlay is actually shown, so a failed creation leaves the
        // preference untouched.
        markTipShown(tipType);
    }

    /**
     * Sets the per-user preference for the shown type and also marks lower-priority tips that were
     * pending as shown. For example, showing the user-level tip while a gift is pending sets both
     * the member and birth flags, so the gift does not pop on the next visit; a medal tip marks
     * only itself.
     */
    private void markTipShown(int tipType) {
        String userID = User.getUserID();
        // Both flags are read before any write in the switch, so the pending checks see the state
        // from before this tip.
        boolean isTipShownBirthGift = FlightShareprefUtil.getIns().getPrefs().getBoolean(FlightShareprefUtil.KEY_FLIGHT_BIRTH_TIP + userID, false);
        boolean isTipShownMedal = FlightShareprefUtil.getIns().getPrefs().getBoolean(FlightShareprefUtil.KEY_FLIGHT_MEDAL_TIP + userID, false);
        switch (tipType) {
            case TIP_TYPE_USER_LEVEL:
                FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_MEMBER_TIP + userID, true, Boolean.class);
                //如果主页没弹礼物，并且有礼物推送
                if (!isTipShownBirthGift && cacheBean.inquirePageMessageModel.isBirthGiftFirstOpen && hasBirthGift()) {
                    FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_BIRTH_TIP + userID, true, Boolean.class);
                }
                //如果主页没弹勋章，并且有勋章推送
                if (!isTipShownMedal && cacheBean.inquirePageMessageModel.isUserMedalFirstOpen && hasUserMedal()) {
                    FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_MEDAL_TIP + userID, true, Boolean.class);
                }
                break;
            case TIP_TYPE_BIRTH_GIFT:
                FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_BIRTH_TIP + userID, true, Boolean.class);
                //如果有勋章推送
                if (!isTipShownMedal && cacheBean.inquirePageMessageModel.isUserMedalFirstOpen && hasUserMedal()) {
                    FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_MEDAL_TIP + userID, true, Boolean.class);
                }
                break;
            case TIP_TYPE_MEDAL:
                FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_MEDAL_TIP + userID, true, Boolean.class);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the low-price strip from the cache bean's result list. One item becomes a single
     * full-width card, several items become fixed-width cards in the multi container, and an empty
     * list hides the whole section. The list must be non-null, since size() is called on it
     * directly.
     */
    private void refreshLowPriceList() {
        if (lowPriceLayout == null || singleLowPriceContainer == null || multiLowPriceContainer == null) {
            return;
        }
        // Clears both containers first because onResume triggers a refresh on each return to the
        // page, and old cards would otherwise pile up.
        singleLowPriceContainer.removeAllViewsInLayout();
        multiLowPriceContainer.removeAllViewsInLayout();

        ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> datas = cacheBean.flightInquireBtmViewModel.getResultList();
        if (datas.size() == 1) {
            multiLowPriceContainer.setVisibility(View.GONE);
            lowPriceLayout.setVisibility(View.VISIBLE);
            singleLowPriceContainer.setVisibility(View.VISIBLE);
            if (null != getContext()) {
                FlightInquireLowpriceLayoutItem inquireLowpriceSubView = new FlightInquireLowpriceLayoutItem(getContext());
                inquireLowpriceSubView.setFlightInquireBtmViewModel(datas.get(0), true);
                inquireLowpriceSubView.setLpSubOnClickListener(new FlightInquireLowpriceLayoutItem.LpSubClickListener() {
                    @Override
                    public void onSubClick() {
                        // Tapping a card asks the parent to reset its scroll position when the
                        // page comes back.
                        if (parentFragment != null) {
                            parentFragment.needResetScrollPostion = true;
                        }
                    }
                });
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                singleLowPriceContainer.addView(inquireLowpriceSubView, llp);
            }
        } else if (datas.size() > 1) {
            multiLowPriceContainer.setVisibility(View.VISIBLE);
            lowPriceLayout.setVisibility(View.VISIBLE);
            singleLowPriceContainer.setVisibility(View.GONE);
            if (null != getContext()) {
                for (int i = 0; i < datas.size(); i++) {
                    FlightLowPriceSubscriptionResultItemInformationModel itemInformation = datas.get(i);
                    // Null entries are skipped in the multi-card path, though the index still
                    // counts them for the first and last margin checks.
                    if (itemInformation == null) {
                        continue;
                    }
                    FlightInquireLowpriceLayoutItem inquireLowpriceSubView = new FlightInquireLowpriceLayoutItem(getContext());
                    inquireLowpriceSubView.setFlightInquireBtmViewModel(itemInformation, false);
                    inquireLowpriceSubView.setLpSubOnClickListener(new FlightInquireLowpriceLayoutItem.LpSubClickListener() {
                        @Override
                        public void onSubClick() {
                            if (parentFragment != null) {
                                parentFragment.needResetScrollPostion = true;
                            }
                        }
                    });

                    // Cards are 175dp wide with a 10dp left gap. The first card gets 16dp on the
                    // left and the last gets 16dp on the right, so with three items the margins
                    // are (16,0), (10,0) and (10,16) dp.
                    int marginLeft = DeviceInfoUtil.getPixelFromDip(10);
                    if (i == 0) {
                        marginLeft = DeviceInfoUtil.getPixelFromDip(16);
                    }

                    int marginRight = 0;
                    if (i == datas.size() - 1) {
                        marginRight = DeviceInfoUtil.getPixelFromDip(16);
                    }
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                            DeviceInfoUtil.getPixelFromDip(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                    llp.setMargins(marginLeft, 0, marginRight, 0);
                    multiLowPriceContainer.addView(inquireLowpriceSubView, llp);
                }
            }
        } else {
            multiLowPriceContainer.setVisibility(View.GONE);
            lowPriceLayout.setVisibility(View.GONE);
            singleLowPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏提示层
     */
    public void hideTipView() {
        // Does nothing if no tip has been built. Otherwise it runs the reverse scale and fade
        // toward the stored anchor and sets both views GONE at once, so the overlay stops taking
        // touches as soon as the animation starts.
        if (null == mTipLayout || null == tipContentView) {
            return;
        }
        AnimationSet tipAniset = new AnimationSet(true);
        ScaleAnimation tipAniScale = new ScaleAnimation(1, 0, 1, 0, tipAnchorX, tipAnchorY);
        tipAniScale.setDuration(500);
        AlphaAnimation tipAniAlphra = new AlphaAnimation(1f, .0f);
        tipAniAlphra.setDuration(500);
        tipAniset.addAnimation(tipAniScale);
        tipAniset.addAnimation(tipAniAlphra);
        tipContentView.startAnimation(tipAniset);
        tipContentView.setVisibility(View.GONE);

        AlphaAnimation tipLayoutAniAlphra = new AlphaAnimation(1f, .0f);
        tipLayoutAniAlphra.setDuration(500);
        mTipLayout.startAnimation(tipLayoutAniAlphra);
        mTipLayout.setVisibility(View.GONE);

        // Drops the content's click handler while the collapse runs and restores tipCloseListener
        // at the end, so the same overlay can be closed again after a later showTip reuses it.
        tipAniset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tipContentView.setOnClickListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (tipCloseListener != null) {
                    tipContentView.setOnClickListener(tipCloseListener);
                }
            }
        });

    }


    /**
     * Returns null without an image URL. The action button appears only when colour, text and
     * redirect URL are all present; otherwise the tip is just the image and the tap-to-close area.
     */
    private View createUserLevelTip() {
        if (!hasUserLevelUrl()) {
            return null;
        }
        View mUserLevelTipLayout = View.inflate(getActivity(), R.layout.flight_inquiry_page_user_level_tip_layout, null);
        ImageView levelImage = mUserLevelTipLayout.findViewById(R.id.inquire_page_tip_content_image);
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_gray_background_548).showImageOnFail(R.drawable.ic_default_548).build();
        ImageLoader.getInstance().displayImage(cacheBean.inquirePageMessageModel.userLevelUrl, levelImage, options);

        Button levelButton = mUserLevelTipLayout.findViewById(R.id.inquire_page_tip_content_button);
        if (StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.buttonColor) || StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.buttonText) || StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.buttonRedirectURL)) {
            levelButton.setVisibility(View.GONE);
            return mUserLevelTipLayout;
        }
        levelButton.setVisibility(View.VISIBLE);
        levelButton.setText(cacheBean.inquirePageMessageModel.buttonText);
        // The colour arrives without a leading '#', so "FF6600" becomes "#FF6600". Any value
        // Color.parseColor rejects falls back to the fixed lilac colour instead of failing.
        String colorStr = "#" + cacheBean.inquirePageMessageModel.buttonColor.toString();
        int color;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception ex) {
            color = Color.parseColor("#9999ff");
        }
        // Recolours the layout's own background drawable in place, which requires the button's XML
        // background to be a GradientDrawable shape.
        Drawable drawable = levelButton.getBackground();
        ((GradientDrawable) drawable).setColor(color);
        levelButton.setBackground(drawable);
        levelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps and taps after the fragment has lost its context,
                // since openUrl needs one.
                if (CheckDoubleClick.isFastDoubleClick() || null == getContext()) {
                    return;
                }
                CtripH5Manager.openUrl(getContext(), cacheBean.inquirePageMessageModel.buttonRedirectURL, "");
                traceCode = "c_coupon_show";
                tracePageName = "flight_int_inquire";
                LogTrace(traceCode, tracePageName, TraceLogTriggerType.ACTION);
            }
        });

        return mUserLevelTipLayout;
    }

    /**
     * Reuses the birthday tip layout but sizes it for medal artwork. Width is window width * 540 /
     * 640 and heights keep the image ratios with integer division: a 1080 px window gives 911 px
     * width, a 926 px top image and a 207 px button.
     */
    private View createMedalTip() {
        if (!hasUserMedal()) {
            return null;
        }
        View mMedalTipLayout = View.inflate(getActivity(), R.layout.flight_inquiry_page_birth_tip_layout, null);
        ImageView medalImage = mMedalTipLayout.findViewById(R.id.inquire_page_tip_content_image);
        LinearLayout.LayoutParams mLp = (LinearLayout.LayoutParams) medalImage.getLayoutParams();
        mLp.width = DeviceUtil.getWindowWidth() * 540 / 640;
        mLp.height = mLp.width * 549 / 540;
        medalImage.setLayoutParams(mLp);
        medalImage.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_gray_background_548).showImageOnFail(R.drawable.ic_default_548).build();
        ImageLoader.getInstance().displayImage(cacheBean.inquirePageMessageModel.userMedalImageTopUrl, medalImage, options);

        ImageView medalButton = mMedalTipLayout.findViewById(R.id.inquire_page_tip_content_button);
        medalButton.setVisibility(View.VISIBLE);
        mLp = (LinearLayout.LayoutParams) medalButton.getLayoutParams();
        mLp.width = DeviceUtil.getWindowWidth() * 540 / 640;
        mLp.height = mLp.width * 123 / 540;
        medalButton.setLayoutParams(mLp);
        medalButton.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayImageOptions medalButtonOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_gray_background_548).showImageOnFail(R.drawable.ic_default_548).build();
        ImageLoader.getInstance().displayImage(cacheBean.inquirePageMessageModel.userMedalImageBtnUrl, medalButton, medalButtonOptions);
        // The share source builds a model from the medal share JSON keys Title, Content, LogoURL
        // and URL for every share type except the OS "more" type. It returns null when the JSON is
        // missing or malformed, and the result listener ignores the outcome.
        medalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick() || null == getContext()) {
                    return;
                }
                CTShare.CTShareDataSourceListener shareDataSource = new CTShare.CTShareDataSourceListener() {

                    @Override
                    public CTShareModel getShareModel(CTShare.CTShareType type) {
                        if (type != CTShare.CTShareType.CTShareTypeOSMore && !StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userMedalShareJson)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(cacheBean.inquirePageMessageModel.userMedalShareJson);
                                if (jsonObject != null) {
                                    String title = jsonObject.getString("Title");
                                    String content = jsonObject.getString("Content");
                                    String imageUrl = jsonObject.getString("LogoURL");
                                    String pageUrl = jsonObject.getString("URL");
                                    return new CTShareModel(title,content,pageUrl,imageUrl);
                                }
                            } catch (Exception e) {

                            }
                        }
                        return null;
                    }
                };

                CTShare.CTShareResultListener resultListener = new CTShare.CTShareResultListener() {
                    @Override
                    public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType type, String contentType) {
                    }
                };

                CTShare shareController = new CTShare(getContext(), "");
                shareController.doCustomShare(shareDataSource, resultListener, 3);

            }
        });

        return mMedalTipLayout;
    }

    /**
     * Returns null unless all three gift URLs exist. Width is window width * 780 / 960 and heights
     * follow 850/780 and 200/780, so a 1080 px window gives 877 px width, a 955 px top image and a
     * 224 px button.
     */
    private View createBirthTip() {
        if (!hasBirthGift()) {
            return null;
        }
        View mBirthTipLayout = View.inflate(getActivity(), R.layout.flight_inquiry_page_birth_tip_layout, null);
        ImageView birthImage = mBirthTipLayout.findViewById(R.id.inquire_page_tip_content_image);
        LinearLayout.LayoutParams mLp = (LinearLayout.LayoutParams) birthImage.getLayoutParams();
        mLp.width = DeviceUtil.getWindowWidth() * 780 / 960;
        mLp.height = mLp.width * 850 / 780;
        birthImage.setLayoutParams(mLp);
        birthImage.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_gray_background_548).showImageOnFail(R.drawable.ic_default_548).build();
        ImageLoader.getInstance().displayImage(cacheBean.inquirePageMessageModel.birthGiftImageTopUrl, birthImage, options);

        ImageView birthButton = mBirthTipLayout.findViewById(R.id.inquire_page_tip_content_button);
        birthButton.setVisibility(View.VISIBLE);
        mLp = (LinearLayout.LayoutParams) birthButton.getLayoutParams();
        mLp.width = DeviceUtil.getWindowWidth() * 780 / 960;
        mLp.height = mLp.width * 200 / 780;
        birthButton.setLayoutParams(mLp);
        birthButton.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayImageOptions buttonoptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_gray_background_548).showImageOnFail(R.drawable.ic_default_548).build();
        ImageLoader.getInstance().displayImage(cacheBean.inquirePageMessageModel.birthGiftImageBtnUrl, birthButton, buttonoptions);
        // Opens the gift jump URL; this button does not close the tip, so the overlay stays until
        // its content area is tapped.
        birthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick() || null == getContext()) {
                    return;
                }
                CtripH5Manager.openUrl(getContext(), cacheBean.inquirePageMessageModel.birthGiftImageJumpUrl, "");
            }
        });

        return mBirthTipLayout;
    }

    /**
     * Fallback card data used when the static table has no entry. It uses the same logo, Title and
     * Desc keys as the stored data, with "|" in Title marking the line break.
     */
    private static final String HARDCODE_FOR_HOTEL_PROMISE  = "{\n" +
            "  \"logo\":\"https://images.example/flight/app/icons/flight_icon_%20guaran_3x.png\",\n" +
            "  \"Title\":\"机酒保障|航变无忧\",\n" +
            "  \"Desc\":\"同一行程机票和酒店均在示例旅行预订，航班变动影响入住，可免费取消酒店。\"\n" +
            "}";


    /**
     * Shows the promise image in a centred customer dialog, but only when a service URL exists.
     * The width base is the shorter window side, so landscape matches portrait, and the dialog is
     * 640/720 of it: a 1080 px side gives 960 px.
     */
    public void showPromiseView() {
        final String serviceURL= FlightUrls.getInquirePromiseImgURL(true);
        final int windowWidth = DeviceUtil.getWindowWidth() > DeviceUtil.getWindowHeight() ?
                DeviceUtil.getWindowHeight() : DeviceUtil.getWindowWidth();

        if (!StringUtil.emptyOrNull(serviceURL)) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams((int) (640.0 * (windowWidth / 720.0)), FrameLayout.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.CENTER;

            // Inflated with the application context, since the view is handed to a dialog fragment
            // rather than attached to this fragment's hierarchy.
            LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View businessServiceView = inflater.inflate(R.layout.frgm_customer_flight_inquire_business_service, null);
            ImageView serviceImageView = (ImageView) businessServiceView.findViewById(R.id.iv_business_service);
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                    .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                    .showImageOnLoading(2130838648).showImageOnFail(2130838646)
                    .build();
            imageLoader.displayImage(serviceURL, serviceImageView, options);

            businessServiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the image removes the dialog fragment by the same
                    // "tag_customer_3" tag that showCustomerDialog registers it under.
                    CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), "tag_customer_3");
                }
            });

            showCustomerDialog(businessServiceView, "tag_customer_3", flp);
        }
    }

    /**
     * Must be called before renderUserLevelView, showFirstTips or the low-price refresh, so that
     * they read the parent's data instead of the placeholder bean.
     */
    public void setParentFrgmt(FlightInquireFragmentV2 frgmt, FlightInquireCacheBean bean) {
        parentFragment = frgmt;
        cacheBean = bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests on every resume, so the strip reflects subscriptions changed on pages opened
        // from here.
        requestLowPriceSubscription();
    }

    /**
     * Matches the response by a substring of the method name. Only a success refreshes the strip,
     * which reads the results the sender placed in the cache bean; a failure leaves the previous
     * cards on screen.
     */
    private CtripServerInterfaceNormal lowPriceSearchCallback = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String method, ResponseModel responseModel, boolean fromNet) {
            if (method.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                refreshLowPriceList();
            }
        }

        @Override
        public void bussinessFail(String method, ResponseModel responseModel, boolean fromNet) {
            if (method.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
            }
        }
    };
    private FlightInquireFragmentV2 parentFragment;

    /**
     * Single dispatcher for every clickable view, keyed on view ID. The pay and change-trip
     * entries read their URL from the view tag that renderUserLevelView set, so an untagged view
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.inquire_promise) {
            CtripActionLogUtil.logCode("c_promise");
            showPromiseView();
        } else if (id == R.id.pay_order_text) {
            CtripActionLogUtil.logCode("c_order_pay");
            if (v.getTag() != null) {
                String uri = v.getTag().toString();
                CtripH5Manager.openUrl(getActivity(), uri, null);
            }
        } else if (id == R.id.change_trip_text) {
            CtripActionLogUtil.logCode("c_order_change");
            if (v.getTag() != null) {
                String uri = v.getTag().toString();
                CtripH5Manager.openUrl(getActivity(), uri, null);
            }
        } else if (id == R.id.user_level_entry) {
            CtripActionLogUtil.logCode("c_sleepy");
            // A tap shows the user-level tip only when the model allows click-to-open; the action
            // log code is written either way.
            if (cacheBean.inquirePageMessageModel.isUserLevelClickOpen) {
                traceCode = "c_coupon_detail";
                tracePageName = "flight_int_inquire";
                LogTrace(traceCode, tracePageName, TraceLogTriggerType.ACTION);
                showTip(userLevelEntry, TIP_TYPE_USER_LEVEL);
            }
        } else if (id == R.id.medal_icon || id == R.id.welcome_text) {
            CtripActionLogUtil.logCode("c_medal");
            // The welcome text shares the medal action, but both act only while the medal icon is
            // visible and a jump URL exists.
            if (medalIcon != null && medalIcon.getVisibility() == View.VISIBLE) {
                if (!StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userMedalIconJumpUrl)) {
                    CtripH5Manager.openUrl(getActivity(), cacheBean.inquirePageMessageModel.userMedalIconJumpUrl, "");
                }
            }
        } else if (id == R.id.user_right_icon_view) {
            //右上角浮层
            userRightIconClickCount++;
            if (rightIconView != null && rightIconView.getVisibility() == View.VISIBLE) {
                if (!StringUtil.emptyOrNull(cacheBean.inquirePageMessageModel.userRightIconJumpUrl)) {
                    CtripH5Manager.openUrl(getActivity(), cacheBean.inquirePageMessageModel.userRightIconJumpUrl, "");
                }
            }
        } else if (id == R.id.lowprice_more_layout) {
            //打点
            CtripActionLogUtil.logCode("c_lp_more");

            String lowPriceUrl = FlightUrls.getFlightLowPriceSubscribeRNUrlForInquirePage();
            CtripH5Manager.openUrl(getActivity(), lowPriceUrl, "");
            // Flags the parent to reset its scroll position when the page comes back from the
            // low-price list.
            if (parentFragment != null) {
                parentFragment.needResetScrollPostion = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Logs the exit trace before super.onDestroy, while the entry manager's state is still
        // intact.
        xEntryManager.logInquireTrace("EXIT");
        super.onDestroy();
    }

    /**
     * Inland and global searches log the same "SEARCH" trace.
     */
    public void onSendInlandSearch() {
        xEntryManager.logInquireTrace("SEARCH");
    }

    public void onSendGlobalSearch() {
        xEntryManager.logInquireTrace("SEARCH");
    }

    /**
     * Adds fields to the caller's object and returns that same object. It puts a one-entry abvalue
     * array with the experiment name and the entry manager's version, plus the two corner icon
     * counters. If building the entry throws, the exception is logged and an empty array is still
     * put.
     */
    public JSONObject addActionTrace(JSONObject ubtParams) {
        JSONArray abVersionArray = new JSONArray();
        try {
            JSONObject abVersionJson = new JSONObject();
            abVersionJson.put("Experiment", "170314_fld_hxn");
            abVersionJson.put("abversion", xEntryManager.abTestVersion);
            abVersionArray.add(abVersionJson);
        } catch (Exception ex) {
            FlightLogUtil.logException("FlightInquireBtmFrgmt", ex);
        }
        ubtParams.put("abvalue", abVersionArray);
        ubtParams.put("Plus", getUserRightIconClickCount());
        ubtParams.put("toSeePlus", getUserRightIconToSeeCount());
        return ubtParams;
    }

    /**
     * The RN-facing name is kept exactly as spelled, since RN calls it by that string. A missing
     * or unreadable height is treated as 0.
     */
    private void registerRnMethods() {
        registerNativeMethod4RN("setEnteranceXproductHeight", new RNFlightNativeMethod() {
            @Override
            public void execute(org.json.JSONObject params, Callback callback) {
                Float height = FlightCommUtil.getFromJSON(params, "height", Float.class);
                if (height == null) {
                    height = Float.valueOf(0);
                }
                xEntryManager.updateHeight(height);
            }
        });
    }

    public void resetXEntryFragment() {
        // Re-evaluates the entry's visibility through the child fragment manager, so it is meant
        // to run while this fragment is attached.
        xEntryManager.updateEntryVisibility(getChildFragmentManager());
    }

    /**
     * Builds the request from the cache bean and sends it only when the sender reports no error.
     * Any earlier request under the same session key is cancelled first, so only the latest
     * response refreshes the strip. The builder sets the request to be cancellable, with no cover
     * and no error dialog.
     */
    private void requestLowPriceSubscription() {
        SenderResultModel senderResultModel = FlightCommonSender.getIns().sendFlightLowPriceSubscriptionListSearchRequest(cacheBean, 0);
        if (StringUtil.emptyOrNull(senderResultModel.getErrorInfo())) {
            cancelOtherSession("session_search_lowprice_sub", senderResultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builderV2 = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builderV2.setJumpFirst(false).setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false);
            builderV2.addServerInterface(lowPriceSearchCallback);
            CtripServerManager.getTargetNow(builderV2.create(), this, getActivity());
        }
    }

    /**
     * The banner is made visible only when a URL exists; otherwise it keeps whatever visibility
     * the layout gives it.
     */
    private void loadPromiseImage() {
        String imageUrl = FlightUrls.getInquirePromiseImgURL(false, true);

        if (!StringUtil.emptyOrNull(imageUrl)) {
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true).cacheOnDisc(true);
            promiseLayout.setVisibility(View.VISIBLE);
            ImageView ivPromise = (ImageView) promiseLayout.findViewById(R.id.iv_inquire_promise);
            FlightUtil.loadUrlImage(ivPromise, imageUrl, options.build(), true);
        }
    }

    /**
     * Replaces the "[xxx]" placeholder in the welcome text with the logged-in user's name, writing
     * the result back into the message model. It then hides the level row, pay entry and
     * change-trip entry and re-shows only those with content. The model's payForOrderInfo and
     * changeFlightTripInfo must be non-null.
     */
    public void renderUserLevelView(InquirePageMessageModel message) {
        if (!StringUtil.emptyOrNull(message.userWelcomeInfo)) {
            message.userWelcomeInfo = message.userWelcomeInfo.replace("[xxx]", CtripLoginManager.getUserModel().userName);
            welcomeText.setVisibility(View.VISIBLE);
            userLevelIcon.setVisibility(View.VISIBLE);
            welcomeText.setText(message.userWelcomeInfo);
            // The level index picks one of four VIP icons; anything outside 2 to 4 shows the first
            // icon.
            int level = getMemberLevelIndex();
            if (level == 2) {
                userLevelIcon.setBackgroundResource(R.drawable.flight_vip_lv2);
            } else if (level == 3) {
                userLevelIcon.setBackgroundResource(R.drawable.flight_vip_lv3);
            } else if (level == 4) {
                userLevelIcon.setBackgroundResource(R.drawable.flight_vip_lv4);
            } else {
                userLevelIcon.setBackgroundResource(R.drawable.flight_vip_lv1);
            }
        } else {
            welcomeText.setVisibility(View.GONE);
            userLevelIcon.setVisibility(View.GONE);
        }
        userLevelLayout.setVisibility(View.GONE);
        payOrderText.setVisibility(View.GONE);
        changeTripText.setVisibility(View.GONE);
        if (!StringUtil.emptyOrNull(message.userLevelContent)) {
            userLevelLayout.setVisibility(View.VISIBLE);
            userLevelContentText.setText(message.userLevelContent);
        }
        if (!StringUtil.emptyOrNull(message.payForOrderInfo.content)) {
            payOrderText.setVisibility(View.VISIBLE);
            payOrderText.setText(message.payForOrderInfo.content + " >");
            payOrderText.setTag(message.payForOrderInfo.url);
            payOrderText.setOnClickListener(this);
        }
        if (!StringUtil.emptyOrNull(message.changeFlightTripInfo.content)) {
            changeTripText.setVisibility(View.VISIBLE);
            changeTripText.setText(message.changeFlightTripInfo.content + " >");
            changeTripText.setTag(message.changeFlightTripInfo.url);
            changeTripText.setOnClickListener(this);
        }
        // The medal icon and the level icon are exclusive. The medal is loaded only when there is
        // no userLevelContent, and loading it hides the level icon; this method itself only sets
        // the medal GONE and hands the image load to processImageLoad.
        medalIcon.setVisibility(View.GONE);
        if (StringUtil.emptyOrNull(message.userLevelContent) && !StringUtil.emptyOrNull(message.userMedalIconUrl)) {
            FlightCommonUtil.processImageLoad("FlightInquireBtmFrgmt", medalIcon, message.userMedalIconUrl, false);
            userLevelIcon.setVisibility(View.GONE);
        }
        // Reset to GONE on each render, so a message without a corner icon URL clears one left
        // from an earlier render.
        rightIconView.setVisibility(View.GONE);
        if (!StringUtil.emptyOrNull(message.userRightIconUrl)) {
            FlightCommonUtil.processImageLoad("FlightInquireBtmFrgmt", rightIconView, message.userRightIconUrl, false);
            userRightIconToSeeCount++;
        }
    }

    /**
     * Returns 1 unless a member is logged in. A vipGrade of 10, 20 or 30 maps to 2, 3 or 4, and
     * any other grade stays at 1.
     */
    private int getMemberLevelIndex() {
        int ret = 1;
        if (CtripLoginManager.isMemberLogin()) {
            int memberLevel = CtripLoginManager.getUserModel().vipGrade;
            switch (memberLevel) {
                case 10:
                    ret = 2;
                    break;
                case 20:
                    ret = 3;
                    break;
                case 30:
                    ret = 4;
                    break;
                default:
            }
        }
        return ret;
    }

    /**
     * Shows the title and content joined without a separator, and only when the result is not
     * empty. It does not hide the view, so an earlier notice stays visible if a later one is
     * empty.
     */
    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel model) {
        String emergency = model.title + model.content;
        if (!emergency.isEmpty()) {
            emergencyNoticeText.setVisibility(View.VISIBLE);
            emergencyNoticeText.setText(emergency);
        }
    }


    /**
     * Ignores the tag and returns whichever view showCustomerDialog stored last.
     */
    public View getCustomerView(String tag) {
        return customerView;
    }

    /**
     * With null params, the view gets full width, wrapped height and is centred. The view is
     * stored for getCustomerView before the customer-type dialog is requested under the given tag,
     * with this fragment as the callback.
     */
    private void showCustomerDialog(View customerView, String tag, FrameLayout.LayoutParams contextParams) {
        if (contextParams == null) {
            contextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        this.customerView = customerView;
        if (this.customerView != null) {
            this.customerView.setLayoutParams(contextParams);
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
    }
}
