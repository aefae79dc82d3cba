/*
 * Drives the flight order result screen: it inflates the layout, passes the cached result bean to
 * a child content fragment, and when the completion view's own animation ends it chains a header
 * slide-in, a bottom slide-in, pulse animations, ad and recommendation loads and an automatic
 * pull-up. Once the pulse animation first repeats, touches forwarded by the root view drive a
 * vertical drag between offset 0 and minus half the root height, moving and fading the completion
 * view, header, title and scroll view together. On release the drag snaps to one end. In hybrid
 * mode an H5 fragment takes the place of the native ad flow. resultCache is read throughout, and
 * the drag fields are shared by onTouchEvent, snapDragOffset and the snap animator.
 */
package ctrip.android.flight.view.inland.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightADInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.common.sender.FlightAdSender;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightOrderResultCacheBean;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.advertisement.FlightADFlowFragment;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.advertisement.FlightAdUtil;
import ctrip.android.flight.view.common.advertisement.BreadthSearchListener;
import ctrip.android.flight.view.common.fragment.FlightCompletionPackagePromotionFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestPageContainer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.view.FlightOrderResultCompleteView;
import ctrip.android.flight.view.common.view.FlightOrderResultRootView;
import ctrip.android.flight.view.common.view.FlightRecommendOtherBusinessGroup;
import ctrip.android.flight.view.common.view.FlightScrollViewObserveBottom;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethod;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the root view's TouchEventListener so that touches the root view intercepts reach
 * onTouchEvent and drive the pull-up drag.
 */
public class FlightOrderResultFragmentV2 extends FlightADFragment implements View.OnClickListener, FlightOrderResultRootView.TouchEventListener {


    /**
     * Attaches the bundle as the fragment's arguments before the fragment is ever added.
     */
    public static FlightOrderResultFragmentV2 newInstance(Bundle bundle) {
        FlightOrderResultFragmentV2 fragment = new FlightOrderResultFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed starts as true and is set to true again on each resume. isOnResume reports this
        // flag.
        resumed = true;
        // Clears the passenger session's list and page-index caches and all A/B test containers
        // each time this screen resumes.
        FlightPassengerSession.getInstance().clearPassengerListCache();
        FlightPassengerSession.getInstance().clearPassengerPageIndexCache();
        FlightABTestPageContainer.getInstance().clearAllContainer();
    }

    public boolean isOnResume() {
        return resumed;
    }

    @Override
    public void onClick(View v) {
    }

    private FlightOrderResultRootView rootView;
    private CtripTitleView titleView;
    private FlightOrderResultCompleteView completeView;
    private FlightScrollViewObserveBottom scrollView;
    private View headerView;
    private TextView statusText;
    private FrameLayout bottomContainer;
    private FlightRecommendOtherBusinessGroup recommendGroup;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private View pulseViewOne;
    private View pulseViewTwo;
    private View pulseViewThree;
    private View pulseViewFour;
    /**
     * Gates dragging: onTouchEvent ignores every touch until the pulse animation's first repeat
     * sets this flag.
     */
    private boolean animationRepeated = false;
    private boolean resumed = true;

    /**
     * Starts as an empty bean so that fields can be read before onCreateView. onCreateView
     * replaces it with mViewData when that is present.
     */
    private FlightOrderResultCacheBean resultCache = new FlightOrderResultCacheBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that the trace code is in place before onCreateView calls logActionTrace.
        actionTraceCode = "O_FLT_OrderResult_Basic";
    }

    /**
     * Exposes one native method to the H5 page under the "h5_FlightOrderResultBusiness" group. It
     * answers with the package promotion's question parameter and echoes its own tag name, and it
     * always reports success.
     */
    private void registerH5Bridge() {
        Map<String, H5FlightNativeMethod> methods = new HashMap<>();
        methods.put("request_question_param", new H5FlightNativeMethod() {
            @Override
            public void execute(JSONObject jsonObject, H5BusinessJob.BusinessResultListener listener) {
                JSONObject returnObject = new JSONObject();
                FlightCommUtil.putToJSON(returnObject, "paramString", resultCache.packagePromotionViewModel.getGoQuestionParam());
                FlightCommUtil.putToJSON(returnObject, "tagname", "request_question_param");
                listener.businessResult(H5BusinessJob.eBusinessResultCode.BusinessResultCode_Sucess, returnObject, null);
            }
        });
        registerNativeMethod4H5("h5_FlightOrderResultBusiness", methods);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PageCode is set first because logOrder and logPage, called later in this method, both
        // take it.
        PageCode = "flight_inland_orderresult";
        if (mViewData != null) {
            // mViewData must be a FlightOrderResultCacheBean. Otherwise this cast throws.
            resultCache = (FlightOrderResultCacheBean) mViewData;
        }

        PageDescription = FlightJsonLogUtil.getPageDescription(resultCache.tripType);
        // Exceptions thrown while building or sending the order log are swallowed, so a logging
        // failure does not stop view creation.
        try {
            Map map = new HashMap();
            CtripActionLogUtil.logOrder(String.valueOf(resultCache.flightOrderResultInfoModel.mainOrderID), PageCode, map);
        } catch (Exception e) {
        }
        // Switch index 4 of the result info selects hybrid mode. This choice decides between the
        // H5 fragment and the native ad flow, whether the banner ad shows, and how the scroll view
        // treats the flow area.
        hybridMode = resultCache.flightOrderResultInfoModel.getCartridgeSwitch(4);
        // Registered during view creation, before loadAdsTask can create the H5 fragment that
        // calls into it.
        registerH5Bridge();
        View view = inflater.inflate(R.layout.fragment_order_result_v2, null);
        rootView = (FlightOrderResultRootView) view.findViewById(R.id.root_view);
        // The root view starts out intercepting touches so that drags reach onTouchEvent.
        // updateInterceptState turns this off at the fully pulled-up offset and back on at offset
        // 0.
        rootView.setInterceptTouchEvent(true);
        rootView.setTouchEventListener(this);
        scrollView = (FlightScrollViewObserveBottom) rootView.findViewById(R.id.scroll_view);
        scrollView.setFlowHybrid(hybridMode);
        titleView = (CtripTitleView) rootView.findViewById(R.id.title_view);
        titleView.setLeftButtonVisible(View.INVISIBLE);
        titleView.setOnTitleClickListener(titleClickListener);
        headerView = rootView.findViewById(R.id.header_view);
        statusText = (TextView) rootView.findViewById(R.id.text_status);
        // The notice row stays hidden unless latestTicketNote has text. Calling isEmpty also
        // requires that the note is not null.
        if (!resultCache.flightOrderResultInfoModel.latestTicketNote.isEmpty()) {
            TextView noticeText = (TextView) rootView.findViewById(R.id.text_notice);
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(resultCache.flightOrderResultInfoModel.latestTicketNote);
        }
        bottomContainer = (FrameLayout) rootView.findViewById(R.id.container_bottom);
        recommendGroup = (FlightRecommendOtherBusinessGroup) rootView.findViewById(R.id.flight_recommend_group);
        recommendGroup.setGroupType(0);
        // noticeContainer is the host that doFloatBarAdSuccessAction later adds the float bar ad
        // into.
        noticeContainer = (FrameLayout) view.findViewById(R.id.view_container);
        pulseViewOne = rootView.findViewById(R.id.view_pulse_1);
        pulseViewTwo = rootView.findViewById(R.id.view_pulse_2);
        pulseViewThree = rootView.findViewById(R.id.view_pulse_3);
        pulseViewFour = rootView.findViewById(R.id.view_pulse_4);
        loadingImage = (ImageView) rootView.findViewById(R.id.image_loading);
        // The frame animation is set as the background and then read back as an AnimationDrawable.
        // Its start is delayed by 1000 ms and guarded by a null check, because onDestroy may
        // already have stopped it and cleared the field.
        loadingImage.setBackgroundResource(R.anim.flight_anim_drawable_loading_v2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }, 1000);
        completeView = (FlightOrderResultCompleteView) rootView.findViewById(R.id.complete_view);
        // Everything that follows on this screen hangs off this callback: the entrance animation,
        // the pulses, the ads and the automatic pull-up.
        completeView.setAnimationListener(new FlightOrderResultCompleteView.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                playEntranceAnimation();
            }
        });
        initContentFragment();
        CtripActionLogUtil.logPage(PageCode);
        logActionTrace();
        return view;
    }

    /**
     * The content fragment receives the same resultCache instance and the root view, and is placed
     * into container_bottom through the child fragment manager.
     */
    private void initContentFragment() {
        FlightOrderResultContentFragment contentFragment = new FlightOrderResultContentFragment();
        contentFragment.setResultCacheBean(resultCache);
        contentFragment.setRootView(rootView);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), contentFragment, FlightOrderResultContentFragment.class.getName(), R.id.container_bottom);
    }

    /**
     * Requests the floating car ad. If building the extra parameter fails, it falls back to an
     * empty string and the request still goes out.
     */
    private void loadFloatAd() {
        String extraParam = "";
        try {
            extraParam = BreadthSearchListener.getInstance().getExtraParam(resultCache);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The sender fills this view model from the response. It is final so that the success
        // callback can hand it to doFloatBarAdSuccessAction.
        final FlightADInfoViewModel adInfo = new FlightADInfoViewModel();
        SenderResultModel resultModel = FlightAdSender.getInstance().sendFlightADInfoSearch(adInfo, FlightADPageTypeEnum.FLIGHT_ORDER_RESULT_CAR, getResources().getDisplayMetrics(), extraParam, resultCache.flightOrderResultInfoModel.fioData, true);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        bussinessSendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
            public void bussinessSuccess(String clsName, ResponseModel responseModel, boolean isDB) {
                doFloatBarAdSuccessAction(adInfo);
            }

            public void bussinessFail(String clsName, ResponseModel responseModel, boolean isDB) {
                LogUtil.v("mFloatADServerCallback ", "bussinessFail");
            }
        });
        // Binds the request to this fragment and its host. The cast requires the host activity to
        // be a CtripBaseActivity.
        CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * On success, shows whatever list resultCache.recommendOtherViewModels holds at that moment. A
     * failure is only logged, and the group is left as it was.
     */
    private void loadRecommendOtherBusiness() {
        SenderResultModel resultModel = FlightAdSender.getInstance().sendFlightRecommendOtherBusinessSearch(resultCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            public void bussinessSuccess(String clsName, ResponseModel responseModel, boolean isDB) {
                if (resultCache != null) {
                    showRecommendGroup(resultCache.recommendOtherViewModels);
                }
            }

            public void bussinessFail(String clsName, ResponseModel responseModel, boolean isDB) {
                LogUtil.v("loadRecommendOtherBusinessGroup ", "bussinessFail");
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * Adds the promotion fragment over the whole activity content area with a back-stack entry, so
     * Back removes it. commitAllowingStateLoss lets this run from a delayed task even after the
     * activity state has been saved, without throwing.
     */
    private void showPackagePromotion() {
        FlightCompletionPackagePromotionFragment fragment = FlightCompletionPackagePromotionFragment.newInstance(resultCache.packagePromotionViewModel);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(android.R.id.content, fragment, "FlightCompletionPackagePromotionFragment");
        fragmentTransaction.addToBackStack("FlightCompletionPackagePromotionFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 列表为空时隐藏group
     */
    private void showRecommendGroup(ArrayList<FlightRecommendOtherBusinessViewModel> recommendOtherViewModels) {
        // A null list or a missing group returns without touching visibility. Only an empty list
        // hides the group.
        if (recommendOtherViewModels == null) {
            return;
        }

        if (recommendGroup == null) {
            return;
        }

        if (recommendOtherViewModels.size() == 0) {
            recommendGroup.setVisibility(View.GONE);
        } else {
            recommendGroup.setVisibility(View.VISIBLE);
            recommendGroup.setArguments(recommendOtherViewModels);
        }
    }

    /**
     * Runs from an animation callback and needs getView() to be non-null. The banner area is shown
     * and loaded only in native mode and is hidden in hybrid mode.
     */
    private void loadBannerAd() {
        View adView = getView().findViewById(R.id.view_ad);
        if (!hybridMode) {
            adView.setVisibility(View.VISIBLE);
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_ORDER_RESULT_BANNER, R.id.view_ad, resultCache, false);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Native mode only. The flow fragment fills view_flow, the same container the H5 fragment
     * would use in hybrid mode.
     */
    private void showAdFlowFragment() {
        if (!hybridMode) {
            flowFragment = new FlightADFlowFragment();
            CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flowFragment, flowFragment.getTagName(), R.id.view_flow);
        }
    }

    /**
     * Posted 1000 ms after the bottom entrance animation ends. It does nothing if the fragment has
     * lost its activity. The float ad is skipped when a car product was already bought, and the
     * recommendation and promotion steps each run only when their flags are set.
     */
    private Runnable loadAdsTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                if (hybridMode) {
                    showH5Fragment();
                } else {
                    showAdFlowFragment();
                }
                if (!resultCache.hasBuyUseCarProduct) {
                    loadFloatAd();
                }
                if (resultCache.isShowRecommendOtherBusiness) {
                    loadRecommendOtherBusiness();
                }
                if (resultCache.packagePromotionViewModel.isShow()) {
                    showPackagePromotion();
                }
            }
        }
    };

    /**
     * The logo returns to the flight home page. The title button goes home through goHome(0) and
     * logs the "c_back_home" click.
     */
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onLogoClick(View logoView) {
            super.onLogoClick(logoView);
            FlightSenderUtil.goFlightHome(getActivity());
        }

        @Override
        public void onButtonClick(View titleView) {
            super.onButtonClick(titleView);
            goHome(0);
            CtripActionLogUtil.logCode("c_back_home");
        }
    };

    /**
     * A global layout listener keeps the H5 container exactly as tall as the scroll view on every
     * layout pass. The inequality check keeps requestLayout from being called again once the
     * heights match.
     */
    private void showH5Fragment() {
        if (!hybridMode) {
            return;
        }

        h5Container = (ViewGroup) rootView.findViewById(R.id.view_flow);
        h5Container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        h5Container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (h5Container.getHeight() != scrollView.getHeight()) {
                    h5Container.getLayoutParams().height = scrollView.getHeight();
                    h5Container.requestLayout();
                }
            }
        });


        // Sets the height right away as well, so the first layout uses the scroll view's height
        // before the listener has run.
        h5Container.getLayoutParams().height = scrollView.getHeight();

        Bundle bundle = new Bundle();
        bundle.putString("load url", FlightUrls.getOrderResultHybridUrl());
        bundle.putBoolean("hide nav bar flag", true);
        FlightH5Fragment h5Fragment = new FlightH5Fragment();
        h5Fragment.setArguments(bundle);
        h5Fragment.setVisitInfo(buildVisitInfo());
        h5Fragment.setScrollChangedListener(webScrollListener);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), h5Fragment, h5Fragment.getTagName(), R.id.view_flow);
        // Gives the scroll view the container's top position after the H5 fragment is added.
        updateWebViewPosition();
    }

    /**
     * Passes the H5 container's top to the scroll view. In native mode it does nothing, because
     * h5Container is never assigned then.
     */
    private void updateWebViewPosition() {
        if (hybridMode) {
            scrollView.setWebViewPositionY(h5Container.getTop());
        }
    }

    private FlightADFlowFragment flowFragment;
    private FrameLayout noticeContainer;
    private boolean hybridMode = false;
    private ViewGroup h5Container;
    /**
     * When the web content is scrolled to its top, the scroll view is told the web view is
     * unscrolled. Otherwise it is told it is scrolled, and parents are asked not to intercept, so
     * the gesture stays with the web content.
     */
    private H5WebView.H5WebViewScrollListener webScrollListener = new H5WebView.H5WebViewScrollListener() {
        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY == 0) {
                scrollView.setIsWebViewScrolled(false);
            } else {
                scrollView.setIsWebViewScrolled(true);
                h5Container.requestDisallowInterceptTouchEvent(true);
            }
        }
    };

    /**
     * Only the first ad item is used. Each of its contents overwrites the same title, body and
     * button, so with two contents the second one is what shows. The bar is added only when that
     * item has at least one content.
     */
    protected void doFloatBarAdSuccessAction(final FlightADInfoViewModel adInfo) {
        if (getActivity() != null) {
            floatBarView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ad_float, null);
            TextView titleNameTextView = (TextView) floatBarView.findViewById(R.id.view_ad_float_title);
            TextView contentTextView = (TextView) floatBarView.findViewById(R.id.view_ad_float_content);
            floatBarView.findViewById(R.id.view_ad_float_close_btn).setOnClickListener(floatBarClickListener);
            Button button = (Button) floatBarView.findViewById(R.id.view_ad_float_booking);
            button.setOnClickListener(floatBarClickListener);

            if (adInfo.adList.size() > 0) {

                FlightADItemViewModel itemViewModel = adInfo.adList.get(0);

                for (FlightAdContextViewModel contextViewModel : itemViewModel.contents) {
                    SpannableStringBuilder titleSpannableStringBuilder = FlightAdUtil.buildSpannableText(contextViewModel.titleContentList);
                    SpannableStringBuilder contentSpannableStringBuilder = FlightAdUtil.buildSpannableText(contextViewModel.descriptionContentList);
                    titleNameTextView.setText(titleSpannableStringBuilder);
                    contentTextView.setText(contentSpannableStringBuilder);
                    button.setText(contextViewModel.buttonText);
                    // The button's tag carries the link that floatBarClickListener opens.
                    button.setTag(contextViewModel.linkedUrl);
                }
                if (itemViewModel.contents.size() > 0) {
                    noticeContainer.addView(floatBarView);
                    CtripActionLogUtil.logCode("c_notice_show");
                }
            }
        }
    }

    /**
     * Close removes every view from noticeContainer. Booking opens the URL stored in the button's
     * tag and does nothing when there is no tag.
     */
    private View.OnClickListener floatBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.view_ad_float_close_btn) {
                noticeContainer.removeAllViews();
            } else if (id == R.id.view_ad_float_booking) {
                if (v.getTag() != null) {
                    String linkedUrl = v.getTag().toString();
                    CtripActionLogUtil.logCode("c_notice_order");
                    FlightAdUtil.callTrafficH5(linkedUrl, "");
                }
            }
        }
    };

    private View floatBarView;

    /**
     * The header fades in while sliding up from one header height below over 300 ms. When it ends,
     * the bottom container does the same from its own height over 800 ms. setFillAfter keeps each
     * final state.
     */
    private void playEntranceAnimation() {
        AnimationSet completeShowAnimation = new AnimationSet(true);
        AlphaAnimation completeAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation completeTranslateAnimation = new TranslateAnimation(0, 0, headerView.getHeight(), 0);
        completeShowAnimation.addAnimation(completeAlphaAnimation);
        completeShowAnimation.addAnimation(completeTranslateAnimation);
        completeShowAnimation.setFillAfter(true);
        completeShowAnimation.setDuration(300);

        final AnimationSet bottomShowAnimation = new AnimationSet(true);
        AlphaAnimation bottomAlphaAnimatin = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation bottomTranslateAnimation = new TranslateAnimation(0, 0, bottomContainer.getHeight(), 0);
        bottomShowAnimation.addAnimation(bottomAlphaAnimatin);
        bottomShowAnimation.addAnimation(bottomTranslateAnimation);
        bottomShowAnimation.setFillAfter(true);
        bottomShowAnimation.setDuration(800);

        completeShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomContainer.startAnimation(bottomShowAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        bottomShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the bottom container is in place, the pulses and the banner ad start at
                // once and the other ads follow 1000 ms later.
                startPulseAnimation();
                loadBannerAd();
                rootView.postDelayed(loadAdsTask, 1000);
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!dragStarted) {
                            // 500ms 内无拖动，自动滑动底部contentView
                            currentOffset = dragDeltaY = -1;
                            snapDragOffset();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        headerView.startAnimation(completeShowAnimation);
    }

    /**
     * pulseViewOne is only made visible here. animationTwo pulses pulseViewThree's alpha between 1
     * and 0.2 every 800 ms, reversing each time. Its first repeat starts animationOne on
     * pulseViewTwo, which staggers the two pulses, and sets animationRepeated, which unlocks
     * dragging.
     */
    private void startPulseAnimation() {
        pulseViewOne.setVisibility(View.VISIBLE);
        final AlphaAnimation animationOne = new AlphaAnimation(1, 0.2f);
        animationOne.setDuration(800);
        animationOne.setRepeatCount(Animation.INFINITE);
        animationOne.setRepeatMode(Animation.REVERSE);

        final AlphaAnimation animationTwo = new AlphaAnimation(1, 0.2f);
        animationTwo.setDuration(800);
        animationTwo.setRepeatCount(Animation.INFINITE);
        animationTwo.setRepeatMode(Animation.REVERSE);
        animationTwo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // hasStarted keeps later repeats from restarting animationOne.
                if (!animationOne.hasStarted()) {
                    pulseViewTwo.startAnimation(animationOne);
                }
                if (!animationRepeated) {
                    animationRepeated = true;
                }
            }
        });

        pulseViewThree.startAnimation(animationTwo);
    }

    /**
     * Set on the first touch after dragging unlocks. It stops the automatic pull-up from firing.
     */
    private boolean dragStarted = false; // 是否拖动过
    /**
     * Ensures "c_pushup" is logged only once.
     */
    private boolean pushUpLogged = false; // 是否上拉过
    private float touchDownY = 0;
    private float touchY = 0;
    private float dragDeltaY = 0;
    /**
     * The offset at rest before the current drag, which snapping sets to either 0 or -maxOffset.
     */
    private float offsetBeforeDrag = 0;
    /**
     * Drag offset, clamped to the range from -maxOffset to 0. Negative values mean the content is
     * pulled up.
     */
    private float currentOffset = 0;
    private boolean layoutMeasured = false;
    private float maxOffset = 0;
    private float dragProgress = 0;
    private float completeViewTravel = 0;
    private float headerTravel = 0;
    private float scrollTravel = 0;
    /**
     * Non-null only while a snap is animating. onTouchEvent ignores touches during that time.
     */
    private ValueAnimator dragAnimator;

    /**
     * The order of checks matters. Any touch after the unlock marks the screen as dragged, touches
     * before the unlock or during a snap are dropped, and the metrics are measured again on each
     * event because the layout sizes may change.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        if (animationRepeated && !dragStarted) {
            dragStarted = true;
        }

        if (!animationRepeated) {
            return;
        }

        if (dragAnimator != null && dragAnimator.isRunning()) {
            return;
        }

        updateDragMetrics();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                dragDeltaY = touchY - touchDownY;
                // Offset is the rest offset plus the finger delta, clamped. Example with maxOffset
                // 600: starting from 0, moving the finger up 250 gives -250, while moving it down
                // 100 gives +100, which is clamped to 0.
                currentOffset = offsetBeforeDrag + dragDeltaY;
                currentOffset = Math.min(0, currentOffset);
                currentOffset = Math.max(-maxOffset, currentOffset);
                updateDragProgress(currentOffset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapDragOffset();
        }
    }

    /**
     * 根据偏移量更新各视图的位移和透明度
     */
    private void updateDragProgress(float curOffet) {

        dragProgress = Math.abs(curOffet / maxOffset);

        int direction = curOffet > 0 ? 1 : -1;

        ViewHelper.setTranslationY(completeView, direction * this.dragProgress * completeViewTravel);

        ViewHelper.setAlpha(completeView, 1 - dragProgress);
        titleView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(titleView, dragProgress * 0.8f);
        pulseViewFour.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(pulseViewFour, dragProgress);
        ViewHelper.setAlpha(pulseViewOne, 1 - dragProgress);

        ViewHelper.setTranslationY(headerView, direction * this.dragProgress * headerTravel);

        if (dragProgress >= 1) {
            statusText.setText(R.string.key_flight_waiting_youxiao_time);
        }

        // The first time the view is fully pulled up, it logs once and detaches the touch
        // listener, so later touches no longer reach onTouchEvent.
        if (!pushUpLogged && dragProgress >= 1) {
            CtripActionLogUtil.logCode("c_pushup");
            pushUpLogged = true;
            rootView.setTouchEventListener(null);
        }

        ViewHelper.setTranslationY(scrollView, direction * this.dragProgress * scrollTravel);
        rootView.notifyTransition(dragProgress);
    }

    /**
     * Between the two ends, it animates to 0 when the last delta was downward and to -maxOffset
     * otherwise. Even a small downward move snaps fully down. Example: rest -600, delta +50,
     * offset -550, so it animates to 0. At an end, that offset simply becomes the new rest offset.
     */
    private void snapDragOffset() {
        updateDragMetrics();

        if (currentOffset != 0 && currentOffset != -maxOffset) {

            // Avoids starting a second snap animator while one is still running.
            if (dragAnimator != null && dragAnimator.isRunning()) {
                return;
            }

            dragAnimator = ValueAnimator.ofFloat(currentOffset, (dragDeltaY > 0 ? 0 : -maxOffset));
            dragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (float) animation.getAnimatedValue();
                    updateDragProgress(offset);
                }
            });
            dragAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clears the listeners and the field so that onTouchEvent and later snaps see
                    // the animator as idle, then records the reached end as the new rest offset.
                    dragAnimator.removeAllUpdateListeners();
                    dragAnimator.removeAllListeners();
                    dragAnimator = null;
                    currentOffset = offsetBeforeDrag = (dragDeltaY > 0 ? 0 : -maxOffset);
                    updateInterceptState();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            dragAnimator.setDuration(500);
            dragAnimator.start();
        } else {
            offsetBeforeDrag = currentOffset;
            updateInterceptState();
        }
    }

    /**
     * maxOffset is half the root height, and the completion view travels the full root height.
     * Header travel moves the header's centre to half the title height. Example: header top 200,
     * height 300 and title height 100 give a travel of 300, so the new top is -100 and the centre
     * is at 50. Scroll travel brings the scroll view's top up to the title's height.
     */
    private void updateDragMetrics() {
        maxOffset = rootView.getHeight() / 2.0f;
        completeViewTravel = 2 * maxOffset;
        headerTravel = headerView.getTop() + (headerView.getHeight() - titleView.getHeight()) / 2.0f;
        scrollTravel = scrollView.getTop() - titleView.getHeight();
        layoutMeasured = true;
    }

    /**
     * When fully pulled up, the root view stops intercepting so its children receive touches. At
     * offset 0 it intercepts again. In-between offsets leave the state unchanged.
     */
    private void updateInterceptState() {
        if (offsetBeforeDrag == -maxOffset) {
            rootView.setInterceptTouchEvent(false);
        }
        if (offsetBeforeDrag == 0) {
            rootView.setInterceptTouchEvent(true);
        }
    }

    /**
     * Removes the pending ad task, then stops and clears the loading animation so its delayed
     * start finds null and does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadAdsTask != null) {
            rootView.removeCallbacks(loadAdsTask);
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
    }

    /**
     * Builds the same extra parameter as the float ad request. It returns an empty string when
     * building it throws.
     */
    private String buildVisitInfo() {
        String extraParam = "";
        try {
            extraParam = BreadthSearchListener.getInstance().getExtraParam(resultCache);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return extraParam;
    }

    /**
     * Reports the recommendation group's collected log entries every time the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        logRecommendTrace();
    }

    /**
     * UBT RecomendTrace 埋点
     */
    void logRecommendTrace() {
        try {
            JSONArray groupLogArray = new JSONArray();
            if (recommendGroup != null) {
                groupLogArray = recommendGroup.getGroupLogInfo();
                Map map = new HashMap();
                map.put("xmoreproduct", groupLogArray.toString());
                CtripActionLogUtil.logTrace("O_FLT_Carsever_Basic", map);
                recommendGroup.clearGroupLogInfo();
            }
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        FlightCommonUtil.jsonCopy(resultCache.actionTraceModel.actionTraceLegacy, jsonObject);
        try {
            jsonObject.remove("Sequence");
            jsonObject.remove("XMoreProduct");
            jsonObject.put("Msgtoken", resultCache.actionTraceModel.messageToken);
            com.alibaba.fastjson.JSONArray orderIDArray = new com.alibaba.fastjson.JSONArray();
            for (OrderInfoViewModel orderInfo : resultCache.flightOrderResultInfoModel.orderInfoViewModelList) {
                orderIDArray.add(orderInfo.orderID);
            }
            jsonObject.put("OrderID", orderIDArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Returns false when no fragment manager is attached, as well as when any back-stack entry
     * exists, such as the package promotion fragment.
     */
    private boolean isBackStackEmpty() {
        FragmentManager fragmentManager = getFragmentManager();
        return fragmentManager != null && fragmentManager.getBackStackEntryCount() == 0;
    }

    /**
     * Consumes Back only when the back stack is empty and the host is a CtripBaseActivity, in
     * which case it goes home. Otherwise it returns false, so the key is not consumed here and a
     * stacked fragment can still be popped.
     */
    public boolean onKeyBack() {
        if (isBackStackEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof CtripBaseActivity) {
                ((CtripBaseActivity) activity).goHome(0);
                return true;
            }
        }
        return false;
    }
}
