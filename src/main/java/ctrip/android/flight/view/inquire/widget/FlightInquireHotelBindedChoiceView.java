/*
 * A checkbox-style row that offers adding a hotel to the flight search. setArgument supplies the
 * inquire fragment and the cache bean, and reads the title and discount text from static data.
 * render decides visibility from a static-data switch and the region flags, and records the result
 * in shown. A tap on the row toggles selected. isWork combines shown and selected;
 * jumpToTargetPage turns the cache bean's trip into JSON and opens the combined booking page with
 * it; addActionTraceModelV2 writes the same state into a trace model.
 */
package ctrip.android.flight.view.inquire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.trace.FlightTraceHome;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightInquireHotelBindedChoiceView extends FrameLayout {

    /**
     * Kept for openHotelPage, which skips opening the page when it is null.
     */
    private Context context;

    /** 整体布局View*/
    private View rootView;

    /** 勾选框View*/
    private ImageView selectIcon;

    /** 主打标题View*/
    private TextView titleText;

    /** 优惠信息View*/
    private TextView discountText;

    /**
     * Used only to clear the bottom guide status for the flight-plus-hotel type when the row is
     * tapped.
     */
    private FlightInquireFragmentV2 inquireFragment;

    /**
     * Read only by buildParamsJson; while it is null, the page is opened with "{}" as its info.
     */
    private FlightInquireCacheBean cacheBean;

    /** 勾选框是否勾选，默认未勾选*/
    private boolean selected = false;

    /** 控件是否展示，默认false*/
    private boolean shown = false;

    /** 是否需要展示弹窗，默认false*/
    private boolean needShowDialog = false;

    /**主打文字：机票+酒店*/
    private String titleString = "机票+酒店";

    /** 优惠文字：更优惠*/
    private String discountString = "更优惠";

    public FlightInquireHotelBindedChoiceView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FlightInquireHotelBindedChoiceView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlightInquireHotelBindedChoiceView(@NonNull Context context,
            @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflating with this view as the parent attaches the layout to it, so rootView is this
        // view and the click listener covers the whole row.
        rootView = LayoutInflater.from(context).inflate(1510146126, this);
        selectIcon = rootView.findViewById(R.id.flight_forecast_choice_select_icon);
        titleText = rootView.findViewById(R.id.tv_inquire_flight_hotel_add_flight_title);
        discountText = rootView.findViewById(R.id.tv_inquire_flight_hotel_add_flight_discount);
        // 默认机酒组合都没有被选中
        selectIcon.setImageResource(1510080647);
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prediction code logged depends on the state after the toggle: choose when it
                // is now selected, cancel when it is now cleared.
                selected = !selected;
                selectIcon.setSelected(selected);
                FlightActionLogUtil.logCodeForPrediction(selected ? FlightActionCodeConstant.c_choose_hotel
                        : FlightActionCodeConstant.c_cancel_hotel);
                 if (inquireFragment != null) {
                     inquireFragment.clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.FLIGHT_HOTEL);
                 }
            }
        });
    }

    /**
     * 传递必要数据
     * */
    public void setArgument(FlightInquireFragmentV2 fragment, FlightInquireCacheBean cacheBean) {
        this.inquireFragment = fragment;
        this.cacheBean = cacheBean;
        // The config format is "title|discount", and the pipe is escaped because split takes a
        // regex. "A|B" sets both fields, "A" changes only the title, and an empty part keeps the
        // current value. The strings reach the screen only in render, so this must run before
        // render.
        String defaultValue = "机票+酒店|更优惠";
        String stringData = IncrementDBUtil.getTableFlightStaticDataByKey("InquirePageFlightHotelSetting");
        if (StringUtil.emptyOrNull(stringData)) {
            stringData = defaultValue;
        }
        String[] array = stringData.split("\\|");
        if (array != null && array.length > 0 && StringUtil.isNotEmpty(array[0])) {
            this.titleString = array[0];
        }
        if (array != null && array.length > 1 && StringUtil.isNotEmpty(array[1])) {
            this.discountString = array[1];
        }
    }

    /**
     * 判断条件：控件的展示状态（已展示） && 勾选框状态（被勾选）
     * */
    public boolean isWork() {
        return shown && selected;
    }

    /**
     * 始终返回false
     * */
    public boolean isNeedShowDialog(boolean isIntlCheckMode) {
        // Stores the result so the trace in addActionTraceModelV2 reports the same value.
        boolean condition = false;
        needShowDialog = condition;
        return condition;
    }

    /***
     * 设置当前勾选状态
     * */
    public void setHotelBindedViewSelected(boolean selected) {
        // Unlike a tap, this sets the state without logging anything or clearing the fragment's
        // guide status.
        this.selected = selected;
        selectIcon.setSelected(this.selected);
    }

    /**
     * 跳转到机票+酒店预订页
     * */
    public void jumpToTargetPage(boolean isIntl) {
        openHotelPage(isIntl);
    }

    /**打开机票+酒店的CRN页面*/
    private void openHotelPage(boolean isIntl) {
        StringBuilder builder = new StringBuilder();
        String paramsJson = buildParamsJson(isIntl);
        // The trip JSON travels URL-encoded in the info parameter.
        builder.append("/rn_diytour_s/_crn_config?CRNModuleName=rn_diytour_s&CRNType=1&initialPage=confirm");
        builder.append("&sourcefrom=flightindex");
        builder.append("&info=" + FlightUrls.getURLEncode(paramsJson));
        // The trace below is logged even when the page is not opened.
        if (context != null) {
            CtripH5Manager.openUrl(context, builder.toString(), "");
        }
        FlightActionLogUtil.logDevTrace("dev_inquire_flight_hotel_url_params", paramsJson);
    }

    private String buildParamsJson(boolean isIntl) {
        JSONObject params = new JSONObject();
        if (cacheBean != null) {
            // OW maps to 1, RT to 2 and MT to 3; any other trip type keeps the default of 1.
            int type = 1;
            switch (cacheBean.tripType) {
                case OW:
                    type = 1;
                    break;
                case RT:
                    type = 2;
                    break;
                case MT:
                    type = 3;
                    break;
            }
            JSONArray segmentArray = new JSONArray();
            if (cacheBean.tripType.equals(TripTypeEnum.OW)) {
                JSONObject singleSegmentParam = new JSONObject();
                // When a city or its model is missing, segments stays empty, but type, passengers
                // and cabins are still written.
                if (cacheBean.arriveCity != null && cacheBean.arriveCity.cityModel != null && cacheBean.departCity != null
                    && cacheBean.departCity.cityModel != null) {
                    FlightJsonParser.putToJSON(singleSegmentParam, "acid", cacheBean.arriveCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(singleSegmentParam, "acod", cacheBean.arriveCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(singleSegmentParam, "acnm", cacheBean.arriveCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(singleSegmentParam, "dpcid", cacheBean.departCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(singleSegmentParam, "dpcod", cacheBean.departCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(singleSegmentParam, "dpcnm", cacheBean.departCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(singleSegmentParam, "date", cacheBean.departDate);
                    FlightJsonParser.putToJArray(segmentArray,0, singleSegmentParam);
                }
            } else if (cacheBean.tripType.equals(TripTypeEnum.RT)) {
                JSONObject backSegmentParam = new JSONObject();
                JSONObject rtSegmentParam = new JSONObject();
                if (cacheBean.arriveCity != null && cacheBean.arriveCity.cityModel != null && cacheBean.departCity != null
                        && cacheBean.departCity.cityModel != null) {
                    FlightJsonParser.putToJSON(rtSegmentParam, "acid", cacheBean.arriveCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(rtSegmentParam, "acod", cacheBean.arriveCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(rtSegmentParam, "acnm", cacheBean.arriveCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(rtSegmentParam, "dpcid", cacheBean.departCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(rtSegmentParam, "dpcod", cacheBean.departCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(rtSegmentParam, "dpcnm", cacheBean.departCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(rtSegmentParam, "date", cacheBean.departDate);
                    // The return segment swaps the cities of the outbound one and takes returnDate
                    // as its date.
                    FlightJsonParser.putToJSON(backSegmentParam, "acid", cacheBean.departCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(backSegmentParam, "acod", cacheBean.departCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(backSegmentParam, "acnm", cacheBean.departCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(backSegmentParam, "dpcid", cacheBean.arriveCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(backSegmentParam, "dpcod", cacheBean.arriveCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(backSegmentParam, "dpcnm", cacheBean.arriveCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(backSegmentParam, "date", cacheBean.returnDate);
                    FlightJsonParser.putToJArray(segmentArray,0, rtSegmentParam);
                    FlightJsonParser.putToJArray(segmentArray,1, backSegmentParam);
                }
            } else if (cacheBean.tripType.equals(TripTypeEnum.MT) && cacheBean.segmentList != null) {
                // The loop index i is passed as the position, not a running count of written
                // segments, so a skipped segment does not shift the later ones.
                for (int i = 0; i < cacheBean.segmentList.size(); i++) {
                    MulityFlightSegmentViewModel mulityFlightSegmentViewModel = cacheBean.segmentList.get(i);
                    if (mulityFlightSegmentViewModel == null) {
                        continue;
                    }

                    JSONObject singleMTSegment = new JSONObject();
                    // A segment is left out when either city has ID 0 and an empty name.
                    if ((mulityFlightSegmentViewModel.arriveCity.cityModel.cityID == 0
                            && StringUtil.isEmpty(mulityFlightSegmentViewModel.arriveCity.cityModel.cityName))
                            || (mulityFlightSegmentViewModel.departCity.cityModel.cityID == 0
                            && StringUtil.isEmpty(mulityFlightSegmentViewModel.departCity.cityModel.cityName))) {
                        continue;
                    }
                    FlightJsonParser.putToJSON(singleMTSegment , "acid", mulityFlightSegmentViewModel.arriveCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(singleMTSegment , "acod", mulityFlightSegmentViewModel.arriveCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(singleMTSegment , "acnm", mulityFlightSegmentViewModel.arriveCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(singleMTSegment , "dpcid", mulityFlightSegmentViewModel.departCity.cityModel.cityID);
                    FlightJsonParser.putToJSON(singleMTSegment , "dpcod", mulityFlightSegmentViewModel.departCity.cityModel.cityCode);
                    FlightJsonParser.putToJSON(singleMTSegment , "dpcnm", mulityFlightSegmentViewModel.departCity.cityModel.cityName);
                    FlightJsonParser.putToJSON(singleMTSegment , "date", mulityFlightSegmentViewModel.departDate);
                    FlightJsonParser.putToJArray(segmentArray,i, singleMTSegment);
                }
            }
            // Passenger counts come from the same helper the home page trace uses, keyed by the
            // isIntl flag.
            JSONObject passengerObj = FlightTraceLogHelper.getHomePagePassengers(isIntl, cacheBean);
            JSONArray cabinArray = new JSONArray();
            int intCabin;
            // A null class model counts as 0, which maps to cabin list [1] below.
            if (isIntl) {
                intCabin = cacheBean.filterClassSimpleModel == null ? 0 : StringUtil.toInt(cacheBean.filterClassSimpleModel.dataID);
            } else {
                intCabin = cacheBean.intFilterClassSimpleModel == null ? 0 : StringUtil.toInt(cacheBean.intFilterClassSimpleModel.dataID);
            }
            // 舱等编号转换为目标页所需的舱等列表
            switch (intCabin) {
                // Maps 0 to [1], 1 to [2], 2 to [3], 3 to [4], 4 to [1, 2] and 9 to [3, 4]; any
                // other value leaves cabins as an empty array.
                case 0:
                    cabinArray.put(1);
                    break;
                case 1:
                    cabinArray.put(2);
                    break;
                case 2:
                    cabinArray.put(3);
                    break;
                case 3:
                    cabinArray.put(4);
                    break;
                case 4:
                    cabinArray.put(1);
                    cabinArray.put(2);
                    break;
                case 9:
                    cabinArray.put(3);
                    cabinArray.put(4);
                    break;
            }
            FlightJsonParser.putToJSON(params, "type", type);
            FlightJsonParser.putToJSON(params, "segments", segmentArray);
            FlightJsonParser.putToJSON(params, "passengers", passengerObj);
            FlightJsonParser.putToJSON(params, "cabins", cabinArray);
        }
        return params.toString();
    }

    /**
     * 根据开关和展示条件决定是否展示，展示与否和 shown 一致
     * */
    public void render(boolean isIntlCheckMode, boolean isIntraregionalCheckMode, boolean isAreaCityCheckMode) {
        // Title and discount text are refreshed only when the row becomes visible; a hidden row
        // keeps its old text.
        boolean needShow = isHotelSwitchOn() && checkDisplayConditions(isIntlCheckMode, isIntraregionalCheckMode, isAreaCityCheckMode);
        if (needShow) {
            this.setVisibility(View.VISIBLE);
            this.shown = true;
            titleText.setText(titleString);
            discountText.setText(discountString);
        } else {
            this.setVisibility(View.GONE);
            this.shown = false;
        }
    }

    /**
     * 机票+酒店开关是否打开，默认打开
     * */
    private boolean isHotelSwitchOn() {
        // A missing key counts as "1" before the switch check, which keeps the row enabled by
        // default.
        return IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil
                .getTableFlightStaticDataByKey("InquirePageFlightHotelSwitch", "1"));
    }

    /**
     * 根据地区，城市校验展示条件
     * */
    private boolean checkDisplayConditions(boolean isIntlCheckMode, boolean isIntraregionalCheckMode, boolean isAreaCityCheckMode) {
        boolean intlCondition = true;
        boolean areaCityCondition = true;
        // In intl mode both conditions hold. Otherwise the row needs both intraregional and
        // area-city modes off; for example, intl false with intraregional true gives false.
        intlCondition = isIntlCheckMode ? true : !isIntraregionalCheckMode;
        areaCityCondition = isIntlCheckMode ? true : !isAreaCityCheckMode;
        return intlCondition && areaCityCondition;
    }

    /**
     HomeIsFlyHotel:
     赋值为2：组件已展示并勾选机票+酒店；
     赋值为4：组件已展示但未勾选，且需要展示弹窗；
     赋值为0：组件已展示但未勾选；
     赋值为空：组件未展示
     */
    public FlightTraceHome addActionTraceModelV2(FlightTraceHome model){
        try {
            String value = "";
            // Selected and shown gives "2"; shown but not selected gives "4" or "0" depending on
            // needShowDialog; a hidden row gives an empty string whatever the selection.
            if (shown) {
                if (selected) {
                    value = "2";
                } else {
                    value = needShowDialog ? "4" : "0";
                }
            } else {
                value = "";
            }
            // A null model is replaced with a new one, and that new model is returned. If an
            // exception is thrown, the model is returned as it was when the exception happened.
            if (model == null) {
                model = new FlightTraceHome();
            }
            model.HomeIsFlyHotel = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
