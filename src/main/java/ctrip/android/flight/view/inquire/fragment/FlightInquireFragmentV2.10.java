package ctrip.android.flight.view.inquire.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightDialogManager;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Inquiry home fragment. The date, stay and notice methods dereference inquireCacheBean without a
 * null check, so they must only run after it is set.
 */
public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements
        View.OnClickListener,
        LoaderManager.LoaderCallbacks<Object>,
        FlightInquireCallback,
        CtripCustomerFragmentCallBack,
        CtripHandleDialogFragmentEvent {

    private LinearLayout bottomLayout;

    private FadingActionBar fadingActionBar;
    private CtripTextView departDateView;
    private CtripTextView returnDateView;

    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private FlightInquireButtonFragment buttonFragment;
    private FlightHomeBottomGuideView bottomGuideView;
    private View bottomDividerView;
    private int filterClassIndex = 0;
    private int dayOffset;
    private int buttonHeight;
    private FlightSmartTravelManager smartTravelManager;
    private int cityPageSelectIndex;
    private View contentView;
    private View rootView;
    private String cacheKey;
    private String cachedDate;
    protected FlightInquireCacheBean inquireCacheBean;
    public FlightInquireStayNoticeView stayNoticeView;
    private TextView babyLabelText;

    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
    private boolean hasDismissedTip = false;
    private int scrollStartY = 0;


    //=================存储用于搜索的变量================
    public static class FlightSearchParams {
        public String departCityCode = "";
        public String arriveCityCode = "";
        public String departDate = "";
        public String returnDate = "";
        public String departCityName = "";
        public String arriveCityName = "";
        public String flightNo = "";
        public String cabinClass = "";
        public int count = 0;
    }

    /**
     * 切换首页布局
     */
    private enum InquireLayoutType {
        SingleOrReturn,
        Multi
    }

    private void openMultiTripInfoLayer() {
        // Nothing is started while the fragment has no context.
        if (getContext() == null) {
            return;
        }
        String crnUrl = FlightUrls.getMultiTripInfoLayerUrl();
        Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
        intent.putExtra("CRN_URL", crnUrl);
        getContext().startActivity(intent);
    }

    /**
     * 登录成功后，通知按钮区域更新
     *
     * @param jsonStr
     */
    public void onLoginSuccess(String jsonStr) {
        // Ignored when the button fragment has not been created.
        if (buttonFragment != null) {
            buttonFragment.onLoginSuccess(jsonStr);
        }
    }


    /**
     * 检查用户选择的日期
     */
    private void checkAndAdjustDates() {
        // Only one of the two flags can become true: the multi-trip branch can set only the
        // segment flag, and the other branch only the departure flag.
        boolean adjustedDepartDate = false;
        boolean adjustedSegmentDate = false;
        String nowDate = DateUtil.getLastDate();
        if (inquireCacheBean.tripType == TripTypeEnum.MT) {
            // Only the first segment is checked. An empty list or a blank first date leaves
            // multi-trip dates untouched, and a non-blank one requires its departCity.cityModel to
            // be set.
            if (inquireCacheBean.segmentList.size() > 0 && !StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(0).departDate)) {
                MulityFlightSegmentViewModel segmentModel = inquireCacheBean.segmentList.get(0);
                adjustedSegmentDate = DateUtil.firstDateStrBeforeSecondDateStr(segmentModel.departDate, nowDate, 2)
                        || (DateUtil.firstDateStrEquleSecondDateStr(segmentModel.departDate, nowDate, 2)
                        && FlightCityModel.CountryEnum.Domestic.equals(segmentModel.departCity.cityModel.countryEnum));
            }
        } else {
            // A departure before nowDate is always moved. One equal to nowDate is moved only when
            // the departure city is domestic.
            if (DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.departDate, nowDate, 2)) {
                adjustedDepartDate = true;
            } else if (DateUtil.firstDateStrEquleSecondDateStr(inquireCacheBean.departDate, nowDate, 2)) {
                if (FlightCityModel.CountryEnum.Domestic.equals(inquireCacheBean.departCity.cityModel.countryEnum)
                ) {
                    adjustedDepartDate = true;
                }
            }
        }

        String newDate;
        if (adjustedDepartDate) {
            // The return date and both cached values are rebuilt from the new departure. For a new
            // departure D, the return date becomes D plus two steps, cacheKey also D plus two
            // steps, and cachedDate D plus three steps.
            newDate = DateUtil.getNextDate();
            inquireCacheBean.departDate = newDate;
            inquireCacheBean.returnDate = DateUtil.getDateByStep(newDate, 2);
            cacheKey = DateUtil.getDateByStep(newDate, 2);
            cachedDate = DateUtil.getDateByStep(newDate, 3);
            setDateText(departDateView, inquireCacheBean.departDate);
            setDateText(returnDateView, inquireCacheBean.returnDate);
            // The stay label is recomputed because the return date has just changed.
            updateStayDays(calcStayDays());
            inquireCacheBean.logTraceForTripInfo("o_checkDate");
        }
        if (adjustedSegmentDate) {
            // After the first segment moves, adjustSegmentDates handles the rest, and both the
            // list view and the adapter are refreshed.
            newDate = DateUtil.getNextDate();
            inquireCacheBean.segmentList.get(0).departDate = newDate;
            adjustSegmentDates(0);
            refreshMulityListView();
            segmentAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }

    @Override
    public void onDestroy() {
        // The shared toast and passenger count rule are cleared before the superclass tears down.
        FlightCommonUtil.clearSingleToast();
        FlightUtil.clearPsgCountRule();
        super.onDestroy();
    }


    /**
     * 简单版-显示用户选择带不带酒店弹窗
     */
    private void showSimpleHotelDialog(final boolean isInland) {
        showHotelChoiceDialog(isInland, 0, false, false);
    }


    private void showHotelChoiceDialog(final boolean isInlandEntrance, final int dualFlightGetVCodeType, final boolean needValidate, final boolean isButtonGet) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        FrameLayout frmLayout = new FrameLayout(getActivity());
        View hotelDialogView = inflater.inflate(R.layout.layout_flight_inquirer_hotel_guide_dialog, frmLayout, false);
        Button withoutHotelButton = (Button) hotelDialogView.findViewById(R.id.without_hotel_button);
        Button withHotelButton = (Button) hotelDialogView.findViewById(R.id.with_hotel_button);
        ImageView closeImage = (ImageView) hotelDialogView.findViewById(R.id.dialog_close);
        // dialog may be null, so every button handler guards its dismiss call.
        final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, getActivity(), hotelDialogView, false, false, "");
        // 记录日志
        FlightActionLogUtil.logAction("c_show_hotel_dialog");
        // The flag is stored as soon as the dialog is shown, whichever button the user then picks,
        // even if the dialog is closed.
        FlightShareprefUtil.getIns().putBoolean("key_flight_inquire_show_dialog_with_hotel", true);
        withoutHotelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The search that opened the dialog continues, either on the inland path or
                // through the general flow with the original arguments.
                FlightActionLogUtil.logAction("c_dialog_without_hotel");
                if (isInlandEntrance) {
                    doInlandSearch();
                } else {
                    startSearchFlow(dualFlightGetVCodeType, needValidate, isButtonGet);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        withHotelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FlightActionLogUtil.logAction("c_dialog_with_hotel");
                if (hotelBindedChoiceView != null) {
                    hotelBindedChoiceView.jumpToTargetPage(isInlandEntrance);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FlightActionLogUtil.logAction("c_close_hotel_dialog");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void smoothScrollBy(int distance) {
        if (fadingActionBar != null) {
            fadingActionBar.smoothScrollBy(distance);
        }
    }


    private void updateStayDays(int stayDays) {
        if (babyLabelText != null) {
            // A stay of one day or less, including the -1 from calcStayDays, hides the label.
            if (stayDays > 1) {
                babyLabelText.setVisibility(View.VISIBLE);
                babyLabelText.setText(stayDays + "天");
            } else {
                babyLabelText.setVisibility(View.GONE);
            }
        }
    }

    private int calcStayDays() {
        // -1 means there is no stay: the trip is not a round trip, or dateDif is zero or less. A
        // dateDif of 2 gives a stay of 3, shown as "3天".
        int stayDay = -1;
        if (inquireCacheBean.tripType == TripTypeEnum.RT) {
            int dateDif = DateUtil.calcTwoDate(inquireCacheBean.departDate, inquireCacheBean.returnDate);
            if (dateDif > 0) {
                stayDay = dateDif + 1;
            }
        }
        return stayDay;
    }


    public boolean showStayNoticeView() {
        boolean showSuccess = false;
        if (stayNoticeView != null && stayNoticeView.isHitCondition()) {
            // Multi-trip is passed to the notice view as one-way. The hit condition is checked
            // first, so the view is filled only when it is about to be shown.
            stayNoticeView.setTripType(inquireCacheBean.tripType == TripTypeEnum.MT ? TripTypeEnum.OW : inquireCacheBean.tripType)
                    .setDepartCity(inquireCacheBean.departCity.cityModel).setArriveCity(inquireCacheBean.arriveCity.cityModel).setDepartDate(inquireCacheBean.departDate)
                    .setReturnDate(inquireCacheBean.returnDate).setLastSearchHistoryList(inquireCacheBean.lastSearchHistoryList)
                    .setCouponInfo(inquireCacheBean.couponInfo);
            showSuccess = stayNoticeView.show();
        }
        return showSuccess;
    }

    public void closeStayNoticeView() {
        if (stayNoticeView != null) {
            stayNoticeView.close();
        }
    }

    public void clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType mainSearchType) {
        if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
            inquireCacheBean.btmGuideInfoModel.setClickMainView(true);
        }
        if (bottomGuideView != null) {
            bottomGuideView.clearStatus(mainSearchType);
        }
    }

    public void clearGuideViewAllCallbacks() {
        // Unlike clearGuideViewStatus, the bottom guide view is cleared here only when the guide
        // model exists.
        if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
            inquireCacheBean.btmGuideInfoModel.setClickMainView(true);
            inquireCacheBean.btmGuideInfoModel.removeCallbacksAndMessages();
            if (bottomGuideView != null) {
                bottomGuideView.clearStatus(FlightHomeBottomGuideView.MainSearchType.DESTROY_HOME);
            }
        }
    }

    /*
    加载多程城市配置信息
     */
    private void loadMaxCitySelNum() {
        String cityNumStr = IncrementDBUtil.getTableFlightStaticDataByKey("MultiPlaceCityNum");
        try {
            JSONObject cityNumJson = JSONObject.parseObject(cityNumStr);
            // A null parse result or a null bean leaves both limits unchanged. A parse error is
            // logged, not thrown.
            if (cityNumJson != null && inquireCacheBean != null) {
                inquireCacheBean.dCitySelNum = cityNumJson.getInteger("dCityNum");
                inquireCacheBean.aCitySelNum = cityNumJson.getInteger("aCityNum");
            }

        } catch (Exception e) {
            FlightExceptionLogUtil.logException("initCityPageMaxSelNum", e);
        }
    }


    private void initPsgReminderFlag() {
        // The flag is the inverse of whether the passenger count reminder should show.
        hasDismissedTip = !FlightUtil.getIfPsgCountReminderShow();
    }

    private void registerRnNativeMethods() {
        registerNativeMethod4RN("SET_CHEAPEST_COUPON_PRICE", new RNFlightNativeMethod() {

            @Override
            public void execute(org.json.JSONObject jsonObject, Callback callback) {
                String couponInfo = FlightJsonParser.getFromJSON(jsonObject, "title", String.class);
                // A missing title keeps the previous coupon text.
                if (inquireCacheBean != null && couponInfo != null) {
                    inquireCacheBean.couponInfo = couponInfo;
                }
            }
        });
        registerNativeMethod4RN("scrollHomePageByOffset", new RNFlightNativeMethod() {
            @Override
            public void execute(org.json.JSONObject params, Callback callback) {
                Integer offset = FlightJsonParser.getFromJSON(params, "offset", Integer.class);
                Integer duration = FlightJsonParser.getFromJSON(params, "duration", Integer.class);
                // A request without an offset is ignored. Without a duration, -1 is passed
                // instead.
                if (fadingActionBar != null && offset != null) {
                    if (duration == null) {
                        fadingActionBar.scrollByOffset(offset, -1);
                    } else {
                        fadingActionBar.scrollByOffset(offset, duration);
                    }
                }
            }
        });
    }

}
