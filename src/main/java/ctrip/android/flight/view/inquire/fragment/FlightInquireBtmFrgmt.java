/*
 * Lower part of the flight inquiry page that hosts React Native content. It shows emergency
 * notices, and it hosts an embedded React entry fragment through XEntryManager, forwarding page
 * actions to it. A parent callback, set through setParentFrgmt, receives scroll, city-refresh,
 * preload and guide-view requests. onCreateView inflates the layout and registers two native
 * methods that RN code can call. initXEntryManager must run after onCreateView, because it needs
 * the root view. Both the attach step and the delayed CRN preload are posted to the UI thread.
 */
package ctrip.android.flight.view.inquire.fragment;

import ctrip.android.flight.R;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.trace.FlightTraceHome;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.component.manager.XEntryManager;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

/**
 * 机票查询页-RN加载部分
 */
public class FlightInquireBtmFrgmt extends FlightBaseServiceFragment {
    private View rootView;
    private TextView noticeView;
    private View xEntryView;
    /**
     * Starts as an empty bean and is replaced by the parent's shared bean in setParentFrgmt.
     */
    private FlightInquireCacheBean cacheBean = new FlightInquireCacheBean();
    /**
     * Stays null until setParentFrgmt is called, which is why most uses check it first.
     */
    private FlightInquireCallback parentFragment;
    private XEntryManager xEntryManager = new XEntryManager(R.id.flt_inquire_cdrn_spring_enterance_card);

    /**
     * Counters copied into the trace model by addActionTraceModelV2.
     */
    private int userRightIconClickCount = 0;
    private int userRightIconToSeeCount = 0;
    /**
     * Milliseconds spent in onCreateView on inflating and registering native methods, kept public
     * so callers can read it.
     */
    public long onCreateViewDuration = 0;

    public int getUserRightIconClickCount() {
        return userRightIconClickCount;
    }

    public int getUserRightIconToSeeCount() {
        return userRightIconToSeeCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionTraceCode = "O_FLT_HomePage_Basic";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page resumes, the parent refreshes its city information.
        if (parentFragment != null) {
            parentFragment.updateCityInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long currentTime = System.currentTimeMillis();
        rootView = inflater.inflate(R.layout.flight_inquire_fragment_rnbtm_layout, null);
        noticeView = (TextView) rootView.findViewById(R.id.emergency_notice_view);
        // Registered during view creation, so the RN methods exist before any React content loads.
        registerNativeMethods();
        onCreateViewDuration = System.currentTimeMillis() - currentTime;
        return rootView;
    }

    public void initXEntryManager() {
        // Does nothing if onCreateView has not run yet, because rootView is still null.
        if (rootView != null) {
            xEntryView = rootView.findViewById(R.id.flt_ibu_inquire_cdrn_xproduct_container);
            xEntryManager.setOnReactViewDisplayListener(new CRNBaseFragment.OnReactViewDisplayListener() {
                @Override
                public void reactViewDisplayed() {
                    if (parentFragment != null) {
                        // The delay comes from static configuration, with "1000" as the default.
                        // For example, 1000 runs the CRN preload one second after the React view
                        // appears, while a negative value skips the preload.
                        long delayTime = StringUtil.toLong(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageRNPreLoadDelayTime", "1000"));
                        if (delayTime >= 0) {
                            FlightThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    parentFragment.preLoadCRN(FlightInquirePreloadCrnSource.BtmCRNLoadFinish);
                                }
                            }, delayTime);
                        }
                    }
                }
            });
            FlightThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The attach step is posted, so the fragment may have been detached by the
                    // time it runs. isAdded guards getChildFragmentManager.
                    if (isAdded()) {
                        xEntryManager.attachXEntryFragment(getChildFragmentManager(), xEntryView, parentFragment.getTripInfoJSONObjectForMulti("tag_init_XEntryManager"));
                    }
                }
            });
        }
    }

    public int getXEntryYInWindow() {
        // Returns 0 when xEntryView has not been found yet, because the array keeps its default
        // values.
        int[] loc = new int[2];
        if (xEntryView != null) {
            xEntryView.getLocationInWindow(loc);
        }
        return loc[1];
    }

    /**
     * 设置父container 和 缓存模型
     */
    public void setParentFrgmt(FlightInquireCallback realContainer, FlightInquireCacheBean cacheBean) {
        this.parentFragment = realContainer;
        this.cacheBean = cacheBean;
    }


    @Override
    public void showEmergencyNoticeImportance(@NonNull FlightEmergencyNoticeModel model) {
        // Returns without doing anything when the fragment is detached or the notice view does not
        // exist yet.
        if (getContext() == null || noticeView == null) return;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(model.title).append(model.content);
        // The notice is shown only if title and content together are not empty. Otherwise the view
        // keeps its previous visibility.
        if (builder.length() != 0) {
            switch (model.level) {
                // STRICT and IMPORTANT colour the whole text. NORMAL and AD instead apply a title
                // style to the range from 0 to the title length, so only the title is styled.
                case STRICT:
                    noticeView.setTextColor(Color.parseColor("#de5151"));
                    break;
                case IMPORTANT:
                    noticeView.setTextColor(Color.parseColor("#ff7528"));
                    break;
                case NORMAL:
                case AD:
                    TextAppearanceSpan span = new TextAppearanceSpan(getContext(), R.style.FlightTextView_EmergencyNoticeTitle);
                    builder.setSpan(span, 0, model.title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(builder);
        }
    }

    @Override
    public void onDestroy() {
        // EXIT is reported to the entry fragment before the base class destroys the fragment.
        xEntryManager.onPageAction("EXIT");
        super.onDestroy();
    }

    /**
     * Inland and global searches report the same SEARCH action.
     */
    public void onSendInlandSearch() {
        xEntryManager.onPageAction("SEARCH");
    }

    public void onSendGlobalSearch() {
        xEntryManager.onPageAction("SEARCH");
    }

    public FlightTraceHome addActionTraceModelV2(FlightTraceHome actionTraceModel) {
        // A null model is replaced with a new one, so the method always returns a non-null model
        // with the two counters filled in.
        if (actionTraceModel == null) {
            actionTraceModel = new FlightTraceHome();
        }
        actionTraceModel.Plus = getUserRightIconClickCount();
        actionTraceModel.toSeePlus = getUserRightIconToSeeCount();
        return actionTraceModel;
    }

    private void registerNativeMethods() {
        registerNativeMethod4RN("setEnteranceXproductHeight", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject argument, Callback callback) {
                // A height is forwarded only if it is present and positive.
                Float xProductHeight = FlightJsonParser.getFromJSON(argument, "height", Float.class);
                if (xProductHeight != null && xProductHeight > 0) {
                    xEntryManager.setXProductHeight(xProductHeight);
                }
                // scrollHeight is given in dp. For example, 20 is converted to pixels with
                // getPixelFromDip before the parent scrolls by it.
                Integer scrollHeight = FlightJsonParser.getFromJSON(argument, "scrollHeight", Integer.class);
                if (scrollHeight != null && scrollHeight > 0 && parentFragment != null) {
                    parentFragment.smoothScrollBy(DeviceUtil.getPixelFromDip(scrollHeight));
                }
                // The parent is told about container parameters even when neither height value was
                // applied.
                if (parentFragment != null) {
                    parentFragment.noticeRNXContainerParams();
                }
                FlightActionLogUtil.logDevTrace("o_flt_EnteranceXproductHeight", argument.toString());
                // On success the callback echoes the received argument as a string.
                if (callback != null && argument != null) {
                    callback.invoke(CRNPluginManager.buildSuccessMap(""), argument.toString());
                }
            }
        });
        registerNativeMethod4RN("notifyIfShowSecondScreenGuideView", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject argument, Callback callback) {
                // The guide model is initialised only once. Later calls are ignored when the model
                // is already initialised, the argument is null, or the bean or model is missing.
                if (argument != null && cacheBean != null && cacheBean.btmGuideInfoModel != null && !cacheBean.btmGuideInfoModel.isInit()) {
                    cacheBean.btmGuideInfoModel.init(argument);
                    if (parentFragment != null) {
                        // The parent gets the guide's handler, remaining time and display time to
                        // decide when to show the second-screen guide.
                        parentFragment.trigShowSecondScreenGuideView(cacheBean.btmGuideInfoModel.getHandler(), cacheBean.btmGuideInfoModel.getRemainTime(), cacheBean.btmGuideInfoModel.getDisplayTime());
                    }
                    FlightActionLogUtil.logDevTrace("o_flt_notifyIfShowGuideView", argument.toString());
                }
            }
        });
    }

    public void resetXEntryFragment() {
        // Resets the embedded entry fragment through this fragment's child fragment manager.
        xEntryManager.resetXEntryFragment(getChildFragmentManager());
    }
}
