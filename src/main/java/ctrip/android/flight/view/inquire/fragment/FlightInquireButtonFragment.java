/*
 * Builds the row of five entry buttons at the bottom of the flight inquiry page and sends taps on
 * them to their target pages. onCreateView finds each button's icon, lottie stub and title.
 * loadBottomButtonData then reads button settings from the local static-data table on a background
 * thread, renders them on the UI thread, and only after that requests the channel config. The
 * channel config's result in the shared cache bean can replace icons and titles and add bubbles.
 * Taps pass through handleButtonClick, which checks login for each button, opens a URL and removes
 * a visible bubble; theme changes are posted on the root view, or held until it exists.
 */
package ctrip.android.flight.view.inquire.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONArray;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.model.ChannelBubbleTypeModel;
import ctrip.android.flight.business.model.ChannelConfigTypeModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.boot.ThemeInfo;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.model.inquire.FlightInquireBottomBtnViewModel;
import ctrip.android.flight.sender.inland.FlightInquireSender;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCTStorageUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightThemeUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.inquire.widget.FlightInquireBottomPopView;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.comm.SOTPClient;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.orm.DbManage;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// flight home page bottom button group
public class FlightInquireButtonFragment extends CtripBaseFragment implements View.OnClickListener {

    /**
     * Root view returned by onCreateView, where bubbles are attached and theme styles applied; it
     * stays null until the view is created, which onThemeRefresh checks before posting.
     */
    private FrameLayout rootLayout;
    /**
     * The five button containers; each holds one icon, one lottie stub and one title found in
     * onCreateView, and all five share this fragment as their click listener.
     */
    public View flightDynamicButton;
    public View checkInOrRightsCenterButton;
    public View salePriceTicketButton;
    public View flightAssistantButton;
    public View flightOrderButton;

    /**
     * Static icons, replaced by URL images from static or service config; each is hidden once a
     * lottie animation for the same button is ready.
     */
    private ImageView flightDynamicIcon;
    private ImageView checkInOrRightsCenterIcon;
    private ImageView salePriceTicketIcon;
    private ImageView flightAssistantIcon;
    private ImageView flightOrderIcon;

    // lottie ViewStubs, inflated on demand
    private ViewStub flightDynamicLottieStub;// flightDynamicButton view stub
    private ViewStub checkInLottieStub;// checkInOrRightsCenterButton view stub
    private ViewStub salePriceLottieStub;// salePriceTicketButton view stub
    private ViewStub flightAssistantLottieStub;// flightAssistantButton view stub
    private ViewStub flightOrderLottieStub;// flightOrderButton view stub

    /**
     * Titles set first from the static config and then from the channel config name when that name
     * is not empty.
     */
    private TextView flightDynamicTitle;
    private TextView checkInOrRightsCenterTitle;
    private TextView salePriceTicketTitle;
    private TextView flightAssistantTitle;
    private TextView flightOrderTitle;

    // button data from static config, by button code
    private HashMap<String, FlightInquireBottomBtnViewModel> bottomBtnModels = new HashMap<>();

    private FlightInquireFragmentV2 parentFragment;
    /**
     * Shared cache bean set by setParentFragment; the channel config request uses it, and
     * applyChannelConfigs and the theme runnable read its channelConfigList, so it must be set
     * before either runs.
     */
    private FlightInquireCacheBean cacheBean;

    /**
     * Static, so the city tables are copied into storage once per process rather than once per
     * fragment; it becomes true only after both copies succeed.
     */
    private static boolean cityDataLoaded = false;

    // bubble views by button code
    private HashMap<String, FlightInquireBottomPopView> bottomPopViews = new HashMap<>();
    // whether the lottie ViewStub of a button code has been inflated
    private HashMap<String, Boolean> bubbleInflatedMap = new HashMap<>();

    // Performance monitoring
    public long onCreateViewDuration = 0;
    // theme refresh kept until the root view exists
    private Runnable pendingThemeRefresh = null;

    /**
     * Login actions handed to the login flow; onLoginSuccess maps each one back to the entry it
     * was started for.
     */
    public static final String FLIGHT_LOGIN_FOR_ASSIST = "FLIGHT_LOGIN_FOR_ASSIST";
    public static final String FLIGHT_LOGIN_FOR_RIGHTS_CENTER = "FLIGHT_LOGIN_FOR_RIGHTS_CENTER";
    public static final String FLIGHT_LOGIN_FOR_LOWPRICE = "FLIGHT_LOGIN_FOR_LOWPRICE";
    public static final String FLIGHT_LOGIN_FOR_DYNAMIC = "FLIGHT_LOGIN_FOR_DYNAMIC";
    public static final String FLIGHT_LOGIN_FOR_MYORDER = "FLIGHT_LOGIN_FOR_MYORDER";

    /**
     * Maps the tapped view id to a button code; the ids are the five containers looked up in
     * onCreateView, and each known button logs a prediction code before dispatch.
     */
    @Override
    public void onClick(View v) {
        // A tap too close to the previous one is dropped entirely, so a double tap cannot open a
        // page twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Stays empty for an unknown id, which handleButtonClick then ignores.
        String tagCode = "";
        int id = v.getId();
        if (id == 1510670626) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_dynamic);
            tagCode = "FlightStatus";
        } else if (id == 1510670631) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_traveler);
            tagCode = "FlightTravelerProduct";
        } else if (id == 1510670636) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_find_lowprice);
            tagCode = "FlightLowPrice";
        } else if (id == 1510670641) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_assist_rn);
            tagCode = "FlightHelper";
        } else if (id == 1510670646) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_my_order);
            tagCode = "FlightMyOrder";
        }
        handleButtonClick(tagCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Times the synchronous view setup so onCreateViewDuration can be read for performance
        // monitoring.
        long startTime = System.currentTimeMillis();

        // Inflated with a null parent, so no container's layout params are applied at inflation
        // time.
        View content = inflater.inflate(1510146122, null);
        rootLayout = content.findViewById(1510670624);

        flightDynamicButton = rootLayout.findViewById(1510670626);
        checkInOrRightsCenterButton = rootLayout.findViewById(1510670631);
        salePriceTicketButton = rootLayout.findViewById(1510670636);
        flightAssistantButton = rootLayout.findViewById(1510670641);
        flightOrderButton = rootLayout.findViewById(1510670646);

        // Each button's icon, lottie ViewStub and title; the stubs stay uninflated until a lottie
        // icon config arrives for that button.
        flightDynamicIcon = flightDynamicButton.findViewById(1510670628);
        flightDynamicLottieStub = flightDynamicButton.findViewById(1510670629);
        flightDynamicTitle = flightDynamicButton.findViewById(1510670630);

        checkInOrRightsCenterIcon = checkInOrRightsCenterButton.findViewById(1510670633);
        checkInLottieStub = checkInOrRightsCenterButton.findViewById(1510670634);
        checkInOrRightsCenterTitle = checkInOrRightsCenterButton.findViewById(1510670635);

        salePriceTicketIcon = salePriceTicketButton.findViewById(1510670638);
        salePriceLottieStub = salePriceTicketButton.findViewById(1510670639);
        salePriceTicketTitle = salePriceTicketButton.findViewById(1510670640);

        flightAssistantIcon = flightAssistantButton.findViewById(1510670643);
        flightAssistantLottieStub = flightAssistantButton.findViewById(1510670644);
        flightAssistantTitle = flightAssistantButton.findViewById(1510670645);

        flightOrderIcon = flightOrderButton.findViewById(1510670648);
        flightOrderLottieStub = flightOrderButton.findViewById(1510670649);
        flightOrderTitle = flightOrderButton.findViewById(1510670650);

        // All five share onClick, which tells them apart by view id.
        flightDynamicButton.setOnClickListener(this);
        checkInOrRightsCenterButton.setOnClickListener(this);
        salePriceTicketButton.setOnClickListener(this);
        flightAssistantButton.setOnClickListener(this);
        flightOrderButton.setOnClickListener(this);

        // load button data from static config, then from service
        loadBottomButtonData();
        // Apply theme for rootLayout if it was updated before view creation
        postPendingThemeRefresh();

        // Covers only the synchronous work; the static load and the channel request started above
        // finish later on other threads.
        onCreateViewDuration = System.currentTimeMillis() - startTime;

        // Returns rootLayout, the view found by id, rather than the inflated content view.
        return rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * loads the static button data in the background, renders it, then requests the channel config
     */
    private void loadBottomButtonData() {
        // The static data is read off the UI thread because it queries the local database;
        // bottomBtnModels is filled there and is read only after the hop back to the UI thread.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                //static data from DB first
                boolean isLoadSuccess = loadStaticButtonData("FlightHomePageBottomEntrance");
                // The new key is tried first, and the old key is read only when the new one is
                // missing or fails to parse; a failed parse has already cleared the map before the
                // old key is tried.
                if (!isLoadSuccess) {// old version data key
                    loadStaticButtonData("FlightNewHomePageButtonSetting");
                }

                // Rendering waits for the static data, and requestChannelConfig runs after it so
                // that service values are applied on top of the static ones rather than being
                // overwritten by them.
                FlightThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //StaticData -> render Button layout
                        renderBottomButtons();
                        //call getHomePageChannelConfigRequest
                        // 先加载静态数据，再请求动态数据
                        requestChannelConfig();
                    }
                });
            }
        });
    }

    /**
     * getHomePageChannelConfig
     */
    private void requestChannelConfig() {
        // Asks for config on all five button codes in one request; onUISuccess ignores bean and
        // reads the result through cacheBean.channelConfigList in applyChannelConfigs.
        List<String> channelCodeList = new ArrayList<>();
        channelCodeList.add("FlightStatus");
        channelCodeList.add("FlightTravelerProduct");
        channelCodeList.add("FlightLowPrice");
        channelCodeList.add("FlightHelper");
        channelCodeList.add("FlightMyOrder");

        FlightInquireSender.sendGetHomePageChannelConfigRequest(cacheBean, channelCodeList, new FlightSOTPViewCallBack() {
            @Override
            public void onUISuccess(String key, Object bean) {
                applyChannelConfigs();
            }

            // On failure nothing changes, so the buttons keep the look from the static config.
            @Override
            public void onUIFailed(String key, SOTPClient.SOTPError error) {

            }
        });
    }

    /**
     * service data -> render UI
     */
    private void applyChannelConfigs() {
        // A null or empty list leaves the static rendering as it is.
        if (null != cacheBean.channelConfigList && !cacheBean.channelConfigList.isEmpty()) {
            for (ChannelConfigTypeModel configTypeModel : cacheBean.channelConfigList) {
                applyChannelConfig(configTypeModel);
            }
        }
    }

    /**
     * Applies one service entry to the button whose code matches, ignoring case. It first shows a
     * bubble if shouldShowBubble allows, then sets the icon: type 1 loads a static image sized
     * 40dp for imageType 2 and 28dp otherwise, type 2 loads a lottie animation, and any other type
     * keeps the current icon. The title comes last, and an unknown code changes only the
     * activity-code step.
     */
    private void applyChannelConfig(ChannelConfigTypeModel configTypeModel) {
        // Never reassigned, so every bubble is bound with visible true.
        boolean showPopView = true;
        // Copies the bubble's activity code onto the static model of the same code; this map
        // lookup is case-sensitive while the branches below ignore case.
        if (bottomBtnModels.containsKey(configTypeModel.code)) {
            FlightInquireBottomBtnViewModel bottomBtnViewModel = bottomBtnModels.get(configTypeModel.code);
            bottomBtnViewModel.activityCode = configTypeModel.bubbleModel.activityCode;
        }
        if ("FlightStatus".equalsIgnoreCase(configTypeModel.code)) {// 航班动态
            showBubble("FlightStatus", flightDynamicButton, showPopView, configTypeModel.bubbleModel);
            if (configTypeModel.iconModel.type == 1) {// 静态图
                if (configTypeModel.iconModel.imageType == 2) {
                    setLargeIconLayout(flightDynamicIcon);
                } else {
                    setSmallIconLayout(flightDynamicIcon);
                }
                // Loads the URL image with the same default icon resource that renderBottomButtons
                // uses for this button.
                FlightUtil.loadUrlImageFillSrc(flightDynamicIcon, configTypeModel.iconModel.resUrl, 1510080712);
            } else if (configTypeModel.iconModel.type == 2) {// lottie
                String resUrl = configTypeModel.iconModel.resUrl;
                String code = "FlightStatus";
                // The static icon stays until the json is downloaded, because loadLottieAnimation
                // hides it only at that point.
                loadLottieAnimation(code, flightDynamicButton, flightDynamicLottieStub, resUrl, flightDynamicIcon);
            }

            setButtonTitle(flightDynamicTitle, configTypeModel, "FlightStatus");
        } else if ("FlightTravelerProduct".equalsIgnoreCase(configTypeModel.code)) {//会员权益
            // Mirrors the FlightStatus branch with this button's own views, stub and default icon.
            showBubble("FlightTravelerProduct", checkInOrRightsCenterButton, showPopView, configTypeModel.bubbleModel);
            if (configTypeModel.iconModel.type == 1) {// 静态图
                if (configTypeModel.iconModel.imageType == 2) {
                    setLargeIconLayout(checkInOrRightsCenterIcon);
                } else {
                    setSmallIconLayout(checkInOrRightsCenterIcon);
                }
                FlightUtil.loadUrlImageFillSrc(checkInOrRightsCenterIcon, configTypeModel.iconModel.resUrl, 1510080715);
            } else if (configTypeModel.iconModel.type == 2) {// lottie
                String resUrl = configTypeModel.iconModel.resUrl;
                String code = "FlightTravelerProduct";
                loadLottieAnimation(code, checkInOrRightsCenterButton, checkInLottieStub, resUrl, checkInOrRightsCenterIcon);
            }

            //权益中心、值机中心
            setButtonTitle(checkInOrRightsCenterTitle, configTypeModel, "FlightTravelerProduct");
        } else if ("FlightLowPrice".equalsIgnoreCase(configTypeModel.code)) {// 抢购
            showBubble("FlightLowPrice", salePriceTicketButton, showPopView, configTypeModel.bubbleModel);
            if (configTypeModel.iconModel.type == 1) {// 静态图
                if (configTypeModel.iconModel.imageType == 2) {
                    setLargeIconLayout(salePriceTicketIcon);
                } else {
                    setSmallIconLayout(salePriceTicketIcon);
                }
                FlightUtil.loadUrlImageFillSrc(salePriceTicketIcon, configTypeModel.iconModel.resUrl, 1510080713);
            } else if (configTypeModel.iconModel.type == 2) {// lottie
                String resUrl = configTypeModel.iconModel.resUrl;
                String code = "FlightLowPrice";
                loadLottieAnimation(code, salePriceTicketButton, salePriceLottieStub, resUrl, salePriceTicketIcon);
            }

            setButtonTitle(salePriceTicketTitle, configTypeModel, "FlightLowPrice");
        } else if ("FlightHelper".equalsIgnoreCase(configTypeModel.code)) {// 航旅助手
            showBubble("FlightHelper", flightAssistantButton, showPopView, configTypeModel.bubbleModel);
            if (configTypeModel.iconModel.type == 1) {// 静态图
                if (configTypeModel.iconModel.imageType == 2) {
                    setLargeIconLayout(flightAssistantIcon);
                } else {
                    setSmallIconLayout(flightAssistantIcon);
                }
                FlightUtil.loadUrlImageFillSrc(flightAssistantIcon, configTypeModel.iconModel.resUrl, 1510080711);
            } else if (configTypeModel.iconModel.type == 2) {// lottie
                String resUrl = configTypeModel.iconModel.resUrl;
                String code = "FlightHelper";
                loadLottieAnimation(code, flightAssistantButton, flightAssistantLottieStub, resUrl, flightAssistantIcon);
            }

            setButtonTitle(flightAssistantTitle, configTypeModel, "FlightHelper");
        } else if ("FlightMyOrder".equalsIgnoreCase(configTypeModel.code)) {// 我的订单
            showBubble("FlightMyOrder", flightOrderButton, showPopView, configTypeModel.bubbleModel);
            if (configTypeModel.iconModel.type == 1) {// 静态图
                if (configTypeModel.iconModel.imageType == 2) {
                    setLargeIconLayout(flightOrderIcon);
                } else {
                    setSmallIconLayout(flightOrderIcon);
                }
                FlightUtil.loadUrlImageFillSrc(flightOrderIcon, configTypeModel.iconModel.resUrl, 1510080714);
            } else if (configTypeModel.iconModel.type == 2) {// lottie
                String resUrl = configTypeModel.iconModel.resUrl;
                String code = "FlightMyOrder";
                loadLottieAnimation(code, flightOrderButton, flightOrderLottieStub, resUrl, flightOrderIcon);
            }

            setButtonTitle(flightOrderTitle, configTypeModel, "FlightMyOrder");
        }
    }

    /**
     * The service name wins when it is not empty; otherwise the static title is reapplied, and
     * with neither the current text stays. Example: name "" with static btnTitle set gives the
     * static title, while a non-empty name is used whatever the static title is.
     */
    private void setButtonTitle(TextView title, ChannelConfigTypeModel configTypeModel, String btnCode) {
        if (StringUtil.emptyOrNull(configTypeModel.name)) {
            if (bottomBtnModels == null || !bottomBtnModels.containsKey(btnCode)) {
                return;
            }
            FlightInquireBottomBtnViewModel bottomBtnModel = bottomBtnModels.get(btnCode);
            if (!StringUtil.emptyOrNull(bottomBtnModel.btnTitle)) {
                title.setText(bottomBtnModel.btnTitle);
            }
        } else {
            title.setText(configTypeModel.name);
        }
    }

    /**
     * A 28dp square centered by FrameLayout.LayoutParams, used when imageType is not 2; the
     * gravity takes effect only because the icon's parent is a FrameLayout.
     */
    private void setSmallIconLayout(ImageView iconView) {
        int wh = DeviceInfoUtil.getPixelFromDip(28f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wh, wh);
        lp.gravity = Gravity.CENTER;
        iconView.setLayoutParams(lp);
    }

    /**
     * A 40dp square variant of the same layout, used for imageType 2.
     */
    private void setLargeIconLayout(ImageView iconView) {
        int wh = DeviceInfoUtil.getPixelFromDip(40f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wh, wh);
        lp.gravity = Gravity.CENTER;
        iconView.setLayoutParams(lp);
    }

    /**
     * load lottie via URL
     *
     * @param code          business code
     * @param buttonView    bottom button whole view object
     * @param lottieView    lottie ViewStub
     * @param lottieJsonUrl url of the lottie json data
     * @param iconView      static icon, hidden while the lottie is shown
     */
    private void loadLottieAnimation(String code, View buttonView, ViewStub lottieView, String lottieJsonUrl, View iconView) {
        // fetch the lottie json off the main thread
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() blocks until the response arrives, which is why this runs on a
                    // background thread; any network failure or bad json is caught and printed,
                    // and the static icon stays visible.
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(lottieJsonUrl)
                            .build();
                    Response response = client.newCall(request).execute();
                    // A response that is not successful does nothing, so the static icon stays.
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        // An empty or missing body gives a string that JSONObject rejects, so
                        // control lands in the catch and the icon is left unchanged.
                        String jsonData = responseBody != null ? responseBody.string() : "";
                        // Parsing here rejects invalid json before any view is touched; its string
                        // form is what the lottie view receives.
                        JSONObject json = new JSONObject(jsonData);

                        // Switch to main thread for UI operations
                        FlightThreadUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                // A ViewStub can be inflated only once, because it leaves the
                                // hierarchy afterwards, so this per-code flag keeps a second
                                // lottie config for the same button from inflating again and lets
                                // it reuse the inflated view.
                                Boolean animExist = bubbleInflatedMap.get(code);
                                // The icon is hidden before the lookup and shown again below if no
                                // lottie view is found, so the button never ends up empty.
                                iconView.setVisibility(View.GONE);
                                if (animExist == null || !animExist) {// lottieView.inflate() only once
                                    lottieView.inflate();
                                    bubbleInflatedMap.put(code, true);
                                }
                                // The same id is searched for every button, so the search is
                                // scoped to buttonView to find this button's animation rather than
                                // another's.
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) buttonView.findViewById(1510670614);
                                if (lottieAnimationView != null) {
                                    lottieAnimationView.setAnimationFromJson(json.toString(), "");
                                } else {
                                    iconView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * shows the bubble of a bottom button
     *
     * @param code        button code
     * @param btn         button the bubble is bound to
     * @param visible     passed on to bindParentView
     * @param bubbleModel bubble data
     */
    private void showBubble(String code, View btn, boolean visible, ChannelBubbleTypeModel bubbleModel) {
        // Returns early when the bubble data fails shouldShowBubble, so no view is created and no
        // show is logged or recorded.
        if (!shouldShowBubble(bubbleModel)) {
            return;
        }
        FlightInquireBottomPopView bottomPopView;
        // One bubble view per code is reused across configs; a new one is created only when none
        // exists and a context is available, since a detached fragment has none.
        if (bottomPopViews.containsKey(code)) {
            bottomPopView = bottomPopViews.get(code);
        } else {
            if (getContext() == null) {
                return;
            }
            bottomPopView = new FlightInquireBottomPopView(getContext());
            bottomPopViews.put(code, bottomPopView);
        }
        // Rebinding on every call places the bubble over btn inside rootLayout before the newest
        // data is rendered into it.
        bottomPopView.bindParentView(rootLayout, btn, visible);
        bottomPopView.renderUI(bubbleModel);
        // The same extendInfo object backs both the show log and the later click log, so both
        // carry this config's code and activity code.
        com.alibaba.fastjson.JSONObject extendInfo = new com.alibaba.fastjson.JSONObject();
        extendInfo.put("code", code);
        extendInfo.put("activityCode", bubbleModel.activityCode);
        FlightActionLogUtil.logAction("c_btnpop_show_" + code, extendInfo);
        // Tagged with its model so handleButtonClick can record the close with this bubble's
        // activity code and hide time.
        bottomPopView.setTag(bubbleModel);
        bottomPopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the bubble acts like a tap on its button, including removal of the
                // bubble itself.
                handleButtonClick(code);
                FlightActionLogUtil.logAction("c_btnpop_click_" + code, extendInfo);
            }
        });

        // bubble record show activity info
        FlightInquireCacheBean.saveActivityInfoForShow(bubbleModel.activityCode, "inquire_bar_pop");
    }

    /**
     * Requires a non-blank activity code, content that fits the type, and a pass from the cache
     * bean's isShowActivity check for this activity in the inquire_bar_pop slot. Types 1 and 2
     * need resUrl and types 3 and 4 need content; any other type never shows. Example: type 3 with
     * content "x" and a blank resUrl passes the content check.
     */
    private boolean shouldShowBubble(ChannelBubbleTypeModel bubbleModel) {
        return !StringUtil.isBlank(bubbleModel.activityCode)
                && (((bubbleModel.type == 1 || bubbleModel.type == 2) && StringUtil.isNotBlank(bubbleModel.resUrl))
                || ((bubbleModel.type == 3 || bubbleModel.type == 4) && StringUtil.isNotBlank(bubbleModel.content)))
                && FlightInquireCacheBean.isShowActivity(bubbleModel.activityCode, "inquire_bar_pop", bubbleModel);
    }

    /**
     * 从静态数据读取底部按钮配置（标题、图标、跳转链接）
     */
    private boolean loadStaticButtonData(String key) {
        //get static data from db
        String btnSetting = IncrementDBUtil.getTableFlightStaticDataByKey(key);
        // error receives the exception message on a parse failure, or "null" when the key has no
        // data; it is logged with the key in every case below.
        String error = "";
        boolean success = false;
        // The new key stores a top-level array, while the old key stores an object whose "B" field
        // holds the array; the flag is also passed to each model so it reads the matching field
        // layout.
        boolean isNewVersionButton = "FlightHomePageBottomEntrance".equals(key);

        if (StringUtil.isNotEmpty(btnSetting)) {
            try {
                // Cleared before parsing, so models from an earlier load are never mixed with this
                // one.
                bottomBtnModels.clear();
                JSONArray arr = null;
                if (isNewVersionButton) {
                    arr = com.alibaba.fastjson.JSONObject.parseArray(btnSetting);
                } else {//compatible with old version
                    com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSONObject.parseObject(btnSetting);
                    if (null != jsonObj) {
                        arr = jsonObj.getJSONArray("B");
                    }
                }
                // A null array, such as an old-format object without "B", still counts as success
                // and leaves the map empty.
                if (null != arr) {
                    for (int i = 0; i < arr.size(); i++) {
                        com.alibaba.fastjson.JSONObject item = arr.getJSONObject(i);
                        if (null != item) {
                            String btnCode = item.getString("Code");
                            // Items without a Code are skipped, and a repeated Code replaces the
                            // earlier item in the map.
                            if (!StringUtil.emptyOrNull(btnCode)) {
                                FlightInquireBottomBtnViewModel bottomBtnModel = new FlightInquireBottomBtnViewModel();
                                bottomBtnModel.createBtnViewModel(item, isNewVersionButton);
                                bottomBtnModels.put(btnCode, bottomBtnModel);
                            }
                        }
                    }
                }
                success = true;
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                error = e.getMessage();
            }
        } else {
            error = "null";
        }
        // StaticData for dev monitor
        Map<String, Object> map = new HashMap<>();
        map.put("error", error);
        map.put("key", key);
        FlightActionLogUtil.logDevTrace("o_fdev_inquire_button", map);
        return success;
    }

    /**
     * StaticData -> button icons and titles
     */
    private void renderBottomButtons() {
        // Runs only with models loaded and the view created; each button present in the map gets
        // its URL icon and title, while absent codes keep the layout defaults.
        if (null != bottomBtnModels && bottomBtnModels.size() > 0 && rootLayout != null) {
            //航班动态
            if (bottomBtnModels.containsKey("FlightStatus")) {
                applyButtonModel(bottomBtnModels.get("FlightStatus"), flightDynamicIcon, flightDynamicTitle, 1510080712);
            }
            //值机中心、权益中心
            if (bottomBtnModels.containsKey("FlightTravelerProduct")) {
                applyButtonModel(bottomBtnModels.get("FlightTravelerProduct"), checkInOrRightsCenterIcon, checkInOrRightsCenterTitle, 1510080715);
            }

            //抢购
            if (bottomBtnModels.containsKey("FlightLowPrice")) {
                applyButtonModel(bottomBtnModels.get("FlightLowPrice"), salePriceTicketIcon, salePriceTicketTitle, 1510080713);
            }

            //航旅助手
            if (bottomBtnModels.containsKey("FlightHelper")) {
                applyButtonModel(bottomBtnModels.get("FlightHelper"), flightAssistantIcon, flightAssistantTitle, 1510080711);
            }

            //我的订单
            if (bottomBtnModels.containsKey("FlightMyOrder")) {
                applyButtonModel(bottomBtnModels.get("FlightMyOrder"), flightOrderIcon, flightOrderTitle, 1510080714);
            }
        }
    }

    /**
     * Only non-empty values are applied, so an empty icon URL or title keeps what the view already
     * shows; defaultIcon is passed to the image load together with the URL.
     */
    private void applyButtonModel(FlightInquireBottomBtnViewModel model, ImageView iconView, TextView titleView, int defaultIcon) {
        if (null == model) {
            return;
        }
        if (!StringUtil.emptyOrNull(model.btnIconUrl) && null != iconView) {
            FlightUtil.loadUrlImageFillSrc(iconView, model.btnIconUrl, defaultIcon);
        }
        if (!StringUtil.emptyOrNull(model.btnTitle) && null != titleView) {
            titleView.setText(model.btnTitle);
        }
    }

    /**
     * Must be called before the channel request in onCreateView completes and before a theme
     * runnable runs, because both read cacheBean.
     */
    public void setParentFragment(FlightInquireFragmentV2 fragmentV2, FlightInquireCacheBean bean) {
        this.parentFragment = fragmentV2;
        this.cacheBean = bean;
    }

    /**
     * check login
     *
     * @param intentAction flight action
     * @return true if the user is logged in; otherwise starts the login and returns false
     */
    private boolean ensureLogin(String intentAction) {
        // When the member is not logged in, this starts the login flow with intentAction and
        // returns false; onLoginSuccess later receives that action to resume the entry. The host
        // activity must be of the base activity type the cast expects.
        if (CtripLoginManager.isMemberLogin()) {
            return true;
        } else {
            CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(2, intentAction).creat();
            CtripLoginManager.goLogin(model, (CtripBaseActivity) getActivity());
            return false;
        }
    }

    /**
     * 登录成功回调，继续打开对应入口
     * @param loginAction
     */
    public void onLoginSuccess(String loginAction) {
        // Resumes the entry that matches the action the login was started with; an empty or
        // unknown action does nothing, and each target runs its own login check again before
        // opening.
        if (StringUtil.isEmpty(loginAction)) {
            return;
        }

        switch (loginAction) {
            case FLIGHT_LOGIN_FOR_RIGHTS_CENTER:// go2CheckInOrRightsCenter
                go2CheckInOrRightsCenter();
                break;
            case FLIGHT_LOGIN_FOR_MYORDER:// 我的订单
                openMyOrder();
                break;
            case FLIGHT_LOGIN_FOR_LOWPRICE:
                go2LowPrice();
                break;
            case FLIGHT_LOGIN_FOR_DYNAMIC:
                openFlightDynamic();
                break;
            case FLIGHT_LOGIN_FOR_ASSIST:// 航旅助手
                go2FlightServices_RN_Entry();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the page for the code first and then, if that code's bubble is visible, removes it and
     * records the close. An empty code does nothing, and the bubble is removed even when the
     * target returned early for login.
     */
    private void handleButtonClick(String tagCode) {
        if (!StringUtil.emptyOrNull(tagCode)) {
            switch (tagCode) {
                case "FlightStatus":// 航班动态
                    openFlightDynamic();
                    break;
                case "FlightTravelerProduct":
                    go2CheckInOrRightsCenter();
                    break;
                case "FlightLowPrice":
                    go2LowPrice();
                    break;
                case "FlightHelper":
                    go2FlightServices_RN_Entry();
                    break;
                case "FlightMyOrder"://我的订单
                    openMyOrder();
                    break;
                default:
                    break;
            }
            if (bottomPopViews != null && bottomPopViews.containsKey(tagCode)) {
                FlightInquireBottomPopView bottomPopView = bottomPopViews.get(tagCode);
                if (null != bottomPopView && bottomPopView.getVisibility() == View.VISIBLE) {
                    Object tag = bottomPopView.getTag();
                    bottomPopView.setVisibility(View.GONE);
                    // Also removed from the map, so a later config creates a fresh bubble view for
                    // this code.
                    bottomPopViews.remove(tagCode);
                    rootLayout.removeView(bottomPopView);

                    // remove record info on bubble
                    if (tag instanceof ChannelBubbleTypeModel) {
                        ChannelBubbleTypeModel bubbleModel = (ChannelBubbleTypeModel) tag;
                        // Records the close for this activity code together with the bubble's
                        // hideEffectTime.
                        FlightInquireCacheBean.saveActivityInfoForClose(bubbleModel.activityCode, "inquire_bar_pop", bubbleModel.hideEffectTime);
                    }
                }
            }
        }
    }// handleButtonClick

    /**
     * Returns null when the static data has no entry for the code; callers then fall back to
     * default links.
     */
    private FlightInquireBottomBtnViewModel getButtonModel(String code) {
        if (this.bottomBtnModels != null && this.bottomBtnModels.containsKey(code)) {
            return this.bottomBtnModels.get(code);
        }
        return null;
    }

    /**
     * Decides whether an entry may open now. If the static config has a model for the code, its
     * isNeedLogin flag decides; otherwise only my-order and rights-center require login. Example:
     * FlightLowPrice with no model gives an empty action that matches no case, so the result is
     * true, and FlightMyOrder with isNeedLogin false gives true without login.
     */
    private boolean canProceedWithLogin(String tagCode) {
        boolean canGo = true;

        String intentAction = loginActionFor(tagCode);
        FlightInquireBottomBtnViewModel buttonModel;
        boolean canAutoLogin = false;

        if (this.bottomBtnModels != null && !this.bottomBtnModels.isEmpty() && this.bottomBtnModels.containsKey(tagCode)) {
            buttonModel = this.bottomBtnModels.get(tagCode);
            canAutoLogin = true;
        } else {
            buttonModel = null;
        }
        if (canAutoLogin && null != buttonModel) {//get login info from static config if exists
            // ensureLogin runs only when login is needed; a false result means the login page has
            // been started.
            canGo = !buttonModel.isNeedLogin || (buttonModel.isNeedLogin && ensureLogin(intentAction));
        } else {//need login
            switch (intentAction) {
                case FLIGHT_LOGIN_FOR_MYORDER:
                case FLIGHT_LOGIN_FOR_RIGHTS_CENTER:
                    canGo = ensureLogin(intentAction);
                    break;
            }
        }
        return canGo;
    }

    /**
     * login action of a button code, empty if none
     */
    private String loginActionFor(String tagCode) {
        // Only two codes map to a login action; every other code, including an empty one, gives an
        // empty string.
        String action = "";
        if (StringUtil.isNotEmpty(tagCode)) {
            switch (tagCode) {
                case "FlightTravelerProduct":
                    action = FlightInquireButtonFragment.FLIGHT_LOGIN_FOR_RIGHTS_CENTER;
                    break;
                case "FlightMyOrder":
                    action = FlightInquireButtonFragment.FLIGHT_LOGIN_FOR_MYORDER;
                    break;
            }
        }
        return action;
    }

    /**
     * Uses the weak-network link when one is configured and the network is off, unknown, none or
     * 2G; otherwise it uses the static model's link, then the default main URL. Example: a weak
     * link is set and the network is 4G, so the model link or the default is opened.
     */
    private void openFlightDynamic() {
        if (!canProceedWithLogin("FlightStatus")) {
            return;
        }
        FlightInquireBottomBtnViewModel model = getButtonModel("FlightStatus");
        String targetURL = "";
        String networkState = NetworkStateUtil.getNetworkTypeInfo();
        String weakUrl = IncrementDBUtil.getTableFlightStaticDataByKey("FlightStatusWeakLinkUrl");
        if (StringUtil.isNotEmpty(weakUrl)) {
            if (!NetworkStateUtil.checkNetworkState() || "Unknown".equalsIgnoreCase(networkState) || "None".equalsIgnoreCase(networkState)
            || "2G".equalsIgnoreCase(networkState)) {
                // no or weak network: use the weak network link
                FlightActionLogUtil.logDevTrace("c_flight_mixofflinepackage");
                targetURL = weakUrl;
            }
        }
        if (StringUtil.emptyOrNull(targetURL)) {
            String link = model != null ? model.btnLinkUrl : "";
            targetURL = StringUtil.emptyOrNull(link) ? FlightUrls.getFlightDynamicMainUrl() : link;
        }

        CtripH5Manager.openUrl(getActivity(), targetURL, null);
    }

    /**
     * Opens the static link for this code or, when that link is empty, a fixed default route.
     */
    public void go2CheckInOrRightsCenter() {
        if (!canProceedWithLogin("FlightTravelerProduct")) {
            return;
        }
        FlightInquireBottomBtnViewModel model = getButtonModel("FlightTravelerProduct");
        String linkUrl = "";
        if (model != null) {
            linkUrl = model.btnLinkUrl;
        }
        if (StringUtil.emptyOrNull(linkUrl)) {//设置默认跳转
            linkUrl = "/rn_flight_member_area/_crn_config?CRNModuleName=flight_memberarea&CRNType=1";
        }
        CtripH5Manager.openUrl(getActivity(), linkUrl, null);
    }

    /**
     * Builds the link, then appends an encoded extra with a fixed Channel and, when the AB test
     * says so, a tab parameter. Both are appended with "&", so the base link must already carry a
     * query, as the default does.
     */
    public void go2LowPrice() {
        if (!canProceedWithLogin("FlightLowPrice")) {
            return;
        }
        FlightInquireBottomBtnViewModel model = getButtonModel("FlightLowPrice");
        String linkUrl = "";
        if (model != null) {
            linkUrl = model.btnLinkUrl;
        }
        if (StringUtil.emptyOrNull(linkUrl)) {//设置默认跳转
            linkUrl = "ctrip://wireless/flight_h5_rn_handle?pagetype=muse&initialPage=indexV3";
        }
        JSONObject extra = new JSONObject();
        FlightJsonParser.putToJSON(extra, "Channel", "lowpricehomepagebottom");
        // Example: extra {"Channel":"lowpricehomepagebottom"} is URL-encoded by getURLEncode and
        // added as &extra=… to the link.
        linkUrl += "&extra=" + FlightUrls.getURLEncode(extra.toString());
        String actionCode = "o_flight_searchF_fare_click";
        // The AB branch changes both the tab that opens and the trace code logged with the final
        // link.
        if (FlightABTestUtilLocal.isFourthTabMutilSmart()) {
            linkUrl += "&initTabType=smartTravel";
            actionCode = "o_flight_searchF_djtbj_click";
        }
        FlightActionLogUtil.logTrace(actionCode, linkUrl);
        CtripH5Manager.openUrl(getActivity(), linkUrl, "");
    }

    /**
     * Before opening, copies all domestic and international cities from the flight database into
     * storage under the assistant's domain, once per process. A failure leaves the flag false so
     * the next tap retries. The target falls back to the dynamic main URL when the static link is
     * empty.
     */
    public void go2FlightServices_RN_Entry() {
        if (!canProceedWithLogin("FlightHelper")) {
            return;
        }
        if (!cityDataLoaded) {
            try {
                ArrayList cities = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCitiesAll", HashMap.class, null);
                CTStorage.getInstance().set("domain_rn_flight_assistant", "key_rn_flight_assistant_city_info", FlightCTStorageUtil.convertCityDBMapToString(cities), -1L);
                ArrayList intlCities = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIntlCitiesAll", HashMap.class, null);
                CTStorage.getInstance().set("domain_rn_flight_assistant", "key_rn_flight_assistant_intl_city_info", FlightCTStorageUtil.convertIntlCityDBMapToString(intlCities), -1L);
                cityDataLoaded = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        FlightInquireBottomBtnViewModel model = getButtonModel("FlightHelper");
        String targetURL = "";
        if (model != null) {
            targetURL = model.btnLinkUrl;
        }
        if (StringUtil.emptyOrNull(targetURL)) {//设置默认跳转
            targetURL = FlightUrls.getFlightDynamicMainUrl();
        }
        CtripH5Manager.openUrl(getActivity(), targetURL, null);
    }

    /**
     * 打开我的订单页面
     */
    private void openMyOrder() {
        // getMyOrderUrl receives the static link or an empty string and returns the URL to open;
        // the open result and URL are logged, and an exception while opening is printed and not
        // rethrown.
        if (!canProceedWithLogin("FlightMyOrder")) {
            return;
        }
        FlightInquireBottomBtnViewModel model = getButtonModel("FlightMyOrder");
        Boolean result = false;
        String targetURL = FlightUrls.getMyOrderUrl(model != null ? model.btnLinkUrl : "");
        try {
            result = CtripH5Manager.openUrl(getActivity(), targetURL, "");
            Map<String, Object> map = new HashMap<>();
            map.put("result", result);
            map.put("url", targetURL);
            FlightActionLogUtil.logDevTrace("c_flight_ToCheck4OpenUrl", map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called at the end of onCreateView to apply a theme refresh that arrived before rootLayout
     * existed; post moves the styling onto the view's message queue.
     */
    private void postPendingThemeRefresh() {
        if (rootLayout != null && pendingThemeRefresh != null) {
            rootLayout.post(pendingThemeRefresh);
        }
    }

    /**
     * Only a theme in current use is applied. The runnable styles each button's icon, title and
     * container with busBtnBottom1 to 5, skipping any button whose channel config has an icon
     * resUrl so that service icons are not overwritten. It then styles the bar and sizes its
     * height. It is posted on rootLayout, or kept as pendingThemeRefresh when the view does not
     * exist yet.
     */
    public void onThemeRefresh(final ThemeInfo themeInfo) {
        if (themeInfo.isUsingNow()) {// 当前动态主题已被使用
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //  service data -> resUrl 有值则不应用该主题样式
                    Set<String> configIconType = new HashSet<>();
                    // Collects the codes that have a service icon URL first; those buttons keep
                    // the service look.
                    if (null != cacheBean.channelConfigList && !cacheBean.channelConfigList.isEmpty()) {
                        for (ChannelConfigTypeModel configTypeModel : cacheBean.channelConfigList) {
                            if (null != configTypeModel.iconModel && StringUtil.isNotBlank(configTypeModel.iconModel.resUrl)) {
                                configIconType.add(configTypeModel.code);
                            }
                        }
                    }
                    // One try covers all five buttons, so an exception on one skips the buttons
                    // after it but not the bar styling below.
                    try {
                        //航班动态-主题渲染
                        if (!configIconType.contains("FlightStatus")) {
                            ThemeInfo.ViewStyle viewStyle = themeInfo.getViewStyleById("busBtnBottom1");
                            FlightThemeUtil.renderViewStyle(viewStyle, themeInfo, (ImageView) rootLayout.findViewById(1510670628), (TextView) rootLayout.findViewById(1510670630), rootLayout.findViewById(1510670626));
                        }

                        //权益中心-主题渲染
                        if (!configIconType.contains("FlightTravelerProduct")) {
                            ThemeInfo.ViewStyle viewStyle = themeInfo.getViewStyleById("busBtnBottom2");
                            FlightThemeUtil.renderViewStyle(viewStyle, themeInfo, (ImageView) rootLayout.findViewById(1510670633), (TextView) rootLayout.findViewById(1510670635), rootLayout.findViewById(1510670631));
                        }

                        //抢购-主题渲染
                        if (!configIconType.contains("FlightLowPrice")) {
                            ThemeInfo.ViewStyle viewStyle = themeInfo.getViewStyleById("busBtnBottom3");
                            FlightThemeUtil.renderViewStyle(viewStyle, themeInfo, (ImageView) rootLayout.findViewById(1510670638), (TextView) rootLayout.findViewById(1510670640), rootLayout.findViewById(1510670636));
                        }

                        //航旅助手-主题渲染
                        if (!configIconType.contains("FlightHelper")) {
                            ThemeInfo.ViewStyle viewStyle = themeInfo.getViewStyleById("busBtnBottom4");
                            FlightThemeUtil.renderViewStyle(viewStyle, themeInfo, (ImageView) rootLayout.findViewById(1510670643), (TextView) rootLayout.findViewById(1510670645), rootLayout.findViewById(1510670641));
                        }

                        //我的订单-主题渲染
                        if (!configIconType.contains("FlightMyOrder")) {
                            ThemeInfo.ViewStyle viewStyle = themeInfo.getViewStyleById("busBtnBottom5");
                            FlightThemeUtil.renderViewStyle(viewStyle, themeInfo, (ImageView) rootLayout.findViewById(1510670648), (TextView) rootLayout.findViewById(1510670650), rootLayout.findViewById(1510670646));
                        }
                    } catch (Exception ex) {
                        LogUtil.e(ex.getMessage());
                    }

                    //底部tab主题渲染
                    try {
                        // The bar height is computed in a post on barView, when its measured width
                        // is known.
                        final View barView = rootLayout.findViewById(1510670625);
                        final ThemeInfo.ViewStyle viewStyle = themeInfo.getViewStyleById("busBarBottom");
                        FlightThemeUtil.renderViewStyle(viewStyle, themeInfo, null, null, barView);
                        barView.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = 0;
                                try {
                                    // The height follows the theme background's width-to-height
                                    // ratio. Example: measured width 1080 and ratio 5.4 give
                                    // height 200. If the ratio lookup throws, the style's height
                                    // converted to pixels is used, and a height of 0 leaves the
                                    // bar unchanged.
                                    double ratio = FlightThemeUtil.getW2HRatio(viewStyle.imgBackgroundNormalName, themeInfo);
                                    height = (int) (barView.getMeasuredWidth() / ratio);
                                } catch (Exception e) {
                                    LogUtil.e(e.getMessage());
                                    try {
                                        height = FlightThemeUtil.getPixelFromTheme(viewStyle.height);
                                    } catch (Exception ex) {
                                        LogUtil.e(ex.getMessage());
                                    }
                                }
                                if (height > 0) {
                                    setViewHeight(barView, height);
                                }
                            }
                        });
                    } catch (Exception ex) {
                        LogUtil.e(ex.getMessage());
                    }
                }
            }; // runnable
            if (rootLayout != null) {
                rootLayout.post(runnable);
            } else {
                pendingThemeRefresh = runnable;
            }
        }
    }

    /**
     * Changes only the height of the existing layout params; a view without params is left alone.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

}
