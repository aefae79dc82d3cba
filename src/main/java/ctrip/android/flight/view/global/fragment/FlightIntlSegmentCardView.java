/*
 * Builds a white vertical card that lists flight itineraries. For each trip in a list of segment
 * lists, it adds a header with a trip marker, the cities and the total duration. Then it adds one
 * row per flight segment, with connection notes after connecting segments and a divider between
 * trips. Reminder, student-price and e-document info bars follow, then a price block on the order
 * page. setViewData copies everything from a Bundle into fields and then calls creatView, whose
 * builders read those fields. Rows are only ever appended, never cleared, so each creatView call
 * adds another full set. Taps on segment rows go to SegmentCardClickListener, and taps on transfer
 * prompts go to RemindInfoClickListener.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlGradeDetailInformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.view.FlightUnderLine2TextView;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Vertical card whose child views are appended in order by creatView and its helpers. The fields
 * below hold the data those helpers read.
 */
public class FlightIntlSegmentCardView extends LinearLayout {

    /**
     * Each entry is one trip (one header) holding its flight segments in travel order. The list
     * must be present, because creatView iterates it directly.
     */
    public static final String KEY_SEGMENTLIST = "KEY_SEGMENTLIST";

    /**
     * Holds one total-duration string per trip, read by trip position in addSegmentHeader. When it
     * is non-empty it needs at least as many entries as there are trips, or get(position) throws.
     */
    public static final String KEY_DURATIONLIST = "KEY_DURATIONLIST";

    /**
     * Chooses the header marker text: hidden for OW, 去/返 for RT, and a 1-based number for MT.
     */
    public static final String KEY_TRIPTYPE = "KEY_TRIPTYPE";

    /**
     * Read only for the second trip of an OW itinerary, where it switches the marker to the 赠
     * style.
     */
    public static final String KEY_HASGIVESEGMENT = "KEY_HASGIVESEGMENT";

    // 是否弹出舱位具体信息的对话框
    public static final String KEY_SHOWDIALOG = "KEY_SHOWDIALOG";

    // 滚动条区域提示信息
    public static final String KEY_REMINDINFO = "KEY_REMINDINFO";

    // 学生价提示信息
    public static final String KEY_STUINFO = "KEY_STUINFO";

    // 电子单位提示信息
    public static final String KEY_PUINFO = "KEY_PUINFO";

    // 订单详情页面标记
    public static final String KEY_IS_FROM_ORDER_PAGE = "KEY_IS_FROM_ORDER_PAGE";


    /**
     * The row click handlers call this without a null check, so it must be set before a row can be
     * tapped whenever showDialog is true.
     */
    private SegmentCardClickListener segmentCardClickListener;

    /**
     * Invoked from the clickable transfer-prompt span; that span checks it for null first.
     */
    private  RemindInfoClickListener remindInfoClickListener;

    /**
     * 航段数据
     */
    public ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList = new ArrayList<>();

    /**
     * Only the orientation and the card background are set here; content is added later by
     * setViewData.
     */
    public FlightIntlSegmentCardView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.card_view_bg_white);
    }

    /**
     * 客舱等级数据
     */
    public ArrayList<FlightIntlGradeDetailInformationModel> gradesList =
            new ArrayList<FlightIntlGradeDetailInformationModel>();

    /**
     * 总时长
     */
    public ArrayList<String> durationList = new ArrayList<String>();

    /**
     * 政策信息model
     */
    private IntlFlightPolicyInfoViewModel policyInfoModel = new IntlFlightPolicyInfoViewModel();

    /**
     * 行程类型
     */
    private TripTypeEnum tripType = TripTypeEnum.OW;

    /**
     * 是否有赠送航段
     */
    private boolean hasGiveSegment = false;

    /**
     * 是否弹出舱位具体信息的对话框
     */
    private boolean showDialog = false;

    /**
     * 滚动条区域提示信息
     */
    private String remindInfo = "";

    /**
     * 学生价提示信息
     */
    private String stuInfo = "";

    /**
     * 电子单位提示信息
     */
    private String puInfo = "";

    /**
     * 是否是订单详情页面
     */
    private boolean isFromOrderPage = false;

    /**
     * Bundle.getSerializable returns null for an absent key, so the caller must supply the segment
     * and duration lists; the policy model is needed only when KEY_IS_FROM_ORDER_PAGE is true.
     */
    public void setViewData(Bundle bundle) {
        this.segmentList = (ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>>) bundle.getSerializable(KEY_SEGMENTLIST);
        this.durationList = (ArrayList<String>) bundle.getSerializable(KEY_DURATIONLIST);
        this.tripType = (TripTypeEnum) bundle.getSerializable(KEY_TRIPTYPE);
        this.hasGiveSegment = bundle.getBoolean(KEY_HASGIVESEGMENT);
        this.showDialog = bundle.getBoolean(KEY_SHOWDIALOG);
        this.remindInfo = bundle.getString(KEY_REMINDINFO);
        this.stuInfo = bundle.getString(KEY_STUINFO);
        this.puInfo = bundle.getString(KEY_PUINFO);
        this.isFromOrderPage = bundle.getBoolean(KEY_IS_FROM_ORDER_PAGE);
        // These two keys are read as literal strings rather than through the constants above, so
        // senders must use exactly these names.
        this.gradesList = (ArrayList<FlightIntlGradeDetailInformationModel>) bundle.getSerializable("gradesList");
        this.policyInfoModel = (IntlFlightPolicyInfoViewModel) bundle.getSerializable("KEY_POLICY_MODEL");
        // Building runs last because every add* helper reads the fields assigned above.
        creatView();
    }

    /**
     * 创建整个卡片view
     */
    public void creatView() {
        // The trip position comes from indexOf, which matches by equals, so two equal trip lists
        // both get the position of the first one.
        for (ArrayList<IntlFlightSegmentDetailViewModel> segmentInfo : segmentList) {
            addSegmentHeader(segmentInfo, segmentList.indexOf(segmentInfo));
            addSegmentDetails(segmentInfo);
            // Dividers go only between trips. For three trips, one follows trip 0 and one follows
            // trip 1, and none follows trip 2.
            if (segmentList.indexOf(segmentInfo) < (segmentList.size() - 1)) addDivider();
        }
        // Info bars come after every trip. The order-page price block, which starts with its own
        // divider, is always the last child.
        addRemindAndPuInfo();

        if (isFromOrderPage)
            addPriceInfo();
    }

    /**
     * 根据屏幕宽度调整出发、到达城市文本的宽度
     * @param flagView 行程类型标记
     * @param departCityView 出发城市
     * @param arriveCityView 到达城市
     * @param durationView 总时长
     * @return 是否调整了宽度
     */
    private boolean adjustTextWidths(TextView flagView, TextView departCityView, TextView arriveCityView, TextView durationView) {
        boolean isChange = false;
        int flagWidth = 0;//第一个textview的宽度
        // The marker's 26dp counts whenever it is VISIBLE or INVISIBLE, because INVISIBLE still
        // takes space; only GONE frees it.
        if (flagView.getVisibility() != View.GONE) {
            flagWidth = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 26);
        }

        Paint departPaint = departCityView.getPaint();
        Paint arrivePaint = arriveCityView.getPaint();
        Paint durationPaint = durationView.getPaint();
        if (departPaint == null || arrivePaint == null || durationPaint == null) {
            return isChange;
        }

        // The budget is screen width minus the marker, 60dp and 24dp. On a 1080px screen at
        // density 3 that is 1080 − 78 − 180 − 72 = 750px, and 690px on the order page after the
        // extra 20dp.
        int cityWidthBudget = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[0] - flagWidth - DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 60) - DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 24);
        if (isFromOrderPage) {
            cityWidthBudget = cityWidthBudget - DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 20);
        }
        // Widths are measured with each view's own paint, so they reflect the text size from the
        // inflated layout.
        float departWidth = departPaint.measureText(departCityView.getText().toString());
        float arriveWidth = arrivePaint.measureText(arriveCityView.getText().toString());
        float durationWidth = durationPaint.measureText(durationView.getText().toString());
        // Space left for both city names after the duration text. With cityWidthBudget = 250 and a 90px
        // duration, availableWidth = 160.
        float availableWidth = cityWidthBudget - durationWidth;

        // When the two names fit, the layout widths are left as inflated and false is returned.
        if (departWidth + arriveWidth > availableWidth) {
            isChange = true;
            // Only the longer name is shrunk, and only when the other name is shorter than 6
            // characters. For example, with departWidth = 140, arriveWidth = 40, availableWidth = 160 and a
            // 3-character arrival name, the departure width becomes 160 - 40 = 120.
            if (departWidth > arriveWidth && arriveCityView.getText().length() < 6) {
                //如果departCityView的文字字数较多
                departCityView.getLayoutParams().width = (int) (availableWidth - arriveWidth);
            } else if (arriveWidth > departWidth && departCityView.getText().length() < 6) {
                //如果arriveCityView的文字字数较多
                arriveCityView.getLayoutParams().width = (int) (availableWidth - departWidth);
            } else {
                // Otherwise both names shrink in proportion to their measured widths. With
                // availableWidth = 160, departWidth = 120 and arriveWidth = 80, the widths become 96 and 64.
                departCityView.getLayoutParams().width = (int) ((availableWidth * departWidth) / (departWidth + arriveWidth));
                arriveCityView.getLayoutParams().width = (int) ((availableWidth * arriveWidth) / (departWidth + arriveWidth));
            }
        }
        return isChange;
    }

    /**
     * 航段头部
     */
    private void addSegmentHeader(ArrayList<IntlFlightSegmentDetailViewModel> segmentInfo, int position) {
        // Inflated without a parent; the layout params are supplied when it is added at the end.
        View headerView = inflate(getContext(), R.layout.app_flight_intl_segment_card_header,null);
        TextView tripTypeView = (TextView) headerView.findViewById(R.id.segment_trip_type);//去、回、赠、2、3
        // The marker starts visible, and only the OW first trip hides it, with INVISIBLE, so its
        // space is kept.
        tripTypeView.setVisibility(View.VISIBLE);
        TextView durationView = (TextView) headerView.findViewById(R.id.segment_total_duration);
        TextView departCityView = (TextView) headerView.findViewById(R.id.segment_header_Airport_departure);
        TextView arriveCityView = (TextView) headerView.findViewById(R.id.segment_header_Airport_arrival);
        // With an empty duration list, both the marker and the duration keep their layout
        // defaults.
        if (durationList.size() > 0) {
            if (tripType != TripTypeEnum.MT) {//不是多程
                // Only positions 0 and 1 get a marker text in this branch; later positions keep
                // the layout's default text.
                switch (position) {
                    case 0:
                        durationView.setText("总时长:" + durationList.get(0));
                        if (tripType == TripTypeEnum.OW) {//OW单程
                            tripTypeView.setVisibility(View.INVISIBLE);
                        } else if (tripType == TripTypeEnum.RT) {//RT往返
                            tripTypeView.setText("去");
                        }
                        break;
                    case 1:
                        if (tripType == TripTypeEnum.OW) {//OW单程（赠送航段）
                            if (hasGiveSegment) {
                                tripTypeView.setBackgroundResource(R.drawable.uk_bg_segment_card_give_segment);
                                tripTypeView.setTextColor(Color.parseColor("#ff9a14"));
                                tripTypeView.setText("赠");
                            }
                        } else if (tripType == TripTypeEnum.RT) { //RT往返
                            tripTypeView.setText("返");
                        } else if (tripType == TripTypeEnum.MT) {//MT多程
                            tripTypeView.setText("2");
                        }
                        break;
                    default:
                        break;
                }
                // The duration always comes from the entry matching the trip position, including
                // position 0, which was already given the same text above.
                durationView.setText("总时长:" + durationList.get(position));
            } else {
                //多程
                tripTypeView.setText((position + 1) + "");
                durationView.setText("总时长:" + durationList.get(position));
            }
        }

        // The header spans the whole trip, from the first segment's departure city to the last
        // segment's arrival city, so each trip must hold at least one segment.
        String departCityName = segmentInfo.get(0).departCityName;
        String arriveCityName = segmentInfo.get(segmentInfo.size() - 1).arriveCityName;
        departCityView.setText(departCityName);
        arriveCityView.setText(arriveCityName);

        adjustTextWidths(tripTypeView, departCityView, arriveCityView, durationView);
        final LayoutParams lp = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The 15dp top margin separates the header from the previous trip's divider or from the
        // card edge.
        lp.setMargins(0, DeviceInfoUtil.getPixelFromDip(15), 0, 0);
        addView(headerView, lp);
    }

    /**
     * @param tv       需要展示的view
     * @param airport  机场字符串
     * @param terminal 航站楼字符串
     */
    private void setJoinedText(TextView tv, String airport, String terminal) {
        String result = airport + terminal;
        tv.setText(result);
    }

    /**
     * 为航段行程的出发到达时间，机场填充数据、控制航班线条样式、经停信息展示与隐藏
     *
     * @param row     航段行程的view
     * @param segment 航段信息
     * @param index   该航段行程的index
     * @param size    该航段行程次数
     */
    private void fillSegmentTimeAndAirport(View row, final IntlFlightSegmentDetailViewModel segment, final int index, int size) {
        ImageView flightEccnetTimeAndAirport = (ImageView) row.findViewById(R.id.flight_eccnet_time_and_airport);
        LinearLayout flightStopOver = (LinearLayout) row.findViewById(R.id.flight_stop_over);
        TextView tvDepartureTime = (TextView) row.findViewById(R.id.has_stop_over_departure_time);
        TextView tvArrivalTime = (TextView) row.findViewById(R.id.has_stop_over_arrival_time);
        TextView tvDepartureAirport = (TextView) row.findViewById(R.id.has_stop_over_departure_Airport);
        TextView tvArrivalAirport = (TextView) row.findViewById(R.id.has_stop_over_arrival_Airport);
        LinearLayout no_stop_over_flight_duration = (LinearLayout) row.findViewById(R.id.no_stop_over_flight_duration);
        TextView tvFlightDuration = (TextView) row.findViewById(R.id.segment_card_content_flight_duration);
        LinearLayout lay_stopoverinfomation = (LinearLayout) row.findViewById(R.id.lay_stopoverinfomation);
        // The stop-over area never gets its own click handler here.
        lay_stopoverinfomation.setOnClickListener(null);
        TextView tvStopOverType = (TextView) row.findViewById(R.id.stop_over_type);
        TextView tvStopOverDestination = (TextView) row.findViewById(R.id.stop_over_destination);
        TextView tvDepartureDate = (TextView) row.findViewById(R.id.has_stop_over_departure_date);
        TextView tvArrivalDate = (TextView) row.findViewById(R.id.has_stop_over_arrival_date);
        //填充数据
        tvDepartureTime.setText(segment.departureTime4Display);
        tvArrivalTime.setText(segment.arrivalTime4Display);
        // Both dates use the same DateUtil pattern, and the day-of-week text is appended after a
        // space.
        String dateStr = DateUtil.CalendarStrBySimpleDateFormat(segment.departDateTime, 17);
        String dateStrNext = DateUtil.CalendarStrBySimpleDateFormat(segment.arriveDateTime, 17);
        tvDepartureDate.setText(dateStr + ' ' + segment.departWeek4Display);
        tvArrivalDate.setText(dateStrNext + ' ' + segment.arriveWeek4Display);
        //机场
        setJoinedText(tvDepartureAirport, segment.departureAirport4Display, segment.departureTerminal4Display);
        setJoinedText(tvArrivalAirport, segment.arrivalAirport4Display, segment.arrivalTerminal4Display);
        //航班线条
        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) flightEccnetTimeAndAirport.getLayoutParams();
        int spaceheight_4 = DeviceInfoUtil.getPixelFromDip(4), spaceheight_11 = DeviceInfoUtil.getPixelFromDip(11), spaceheight_8 = DeviceInfoUtil.getPixelFromDip(8);

        // Index 0 is tested first, so a one-segment trip never reaches the arrival branch even
        // though 0 == size − 1.
        if (index == 0) {
            if (size == 1) {
                flightEccnetTimeAndAirport.setImageResource(R.drawable.uk_flight_intl_segment_card_route_single);
                linearLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.has_stop_over_departure_Airport);
                linearLayoutParams.setMargins(spaceheight_11, spaceheight_4, spaceheight_11, spaceheight_4);
            } else {
                flightEccnetTimeAndAirport.setImageResource(R.drawable.uk_flight_intl_segment_card_route_depart);
                linearLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.has_stop_over_departure_Airport);
                linearLayoutParams.setMargins(spaceheight_8, spaceheight_4, 0, 0);
            }
        } else if (index == size - 1) {
            flightEccnetTimeAndAirport.setImageResource(R.drawable.uk_flight_intl_segment_card_route_arrival);
            linearLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.has_stop_over_departure_date);
            linearLayoutParams.setMargins(spaceheight_8, 0, 0, spaceheight_4);
        } else {
            flightEccnetTimeAndAirport.setImageResource(R.drawable.uk_flight_intl_segment_card_route_transit);
            linearLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.has_stop_over_departure_date);
            linearLayoutParams.setMargins(spaceheight_8, 0, 0, 0);
        }

        // A stop is shown only when isStop is set and the stop text is non-empty; otherwise the
        // no-stop branch runs, even for a stop.
        if (segment.isStop && !StringUtil.emptyOrNull(segment.stopInfo4Display)) {
            //显现经停信息
            no_stop_over_flight_duration.setVisibility(View.GONE);
            flightStopOver.setVisibility(View.VISIBLE);
            lay_stopoverinfomation.setVisibility(View.VISIBLE);

            final String mjudjumCity = segment.stopInfo4Display;
            String stopOverDest = mjudjumCity;
            tvStopOverDestination.setText(stopOverDest);
            final String mStopOverDescription = segment.stopInfoTime;
            tvStopOverType.setText(mStopOverDescription);
        } else {
            //显现无经停信息
            if (size == 1) {
                no_stop_over_flight_duration.setVisibility(View.GONE);
            } else {
                no_stop_over_flight_duration.setVisibility(View.VISIBLE);
            }
            // With no flight time text, the duration view keeps whatever text the layout gives it.
            if (!StringUtil.emptyOrNull(segment.flightTime4Display)) {
                tvFlightDuration.setText("飞行" + segment.flightTime4Display);
            }
            flightStopOver.setVisibility(View.GONE);
            lay_stopoverinfomation.setVisibility(View.GONE);
        }
    }

    /**
     * 航段详情内容
     *
     * @param segmentInfo 同一行程下的航段列表
     */
    private void addSegmentDetails(ArrayList<IntlFlightSegmentDetailViewModel> segmentInfo) {
        for (final IntlFlightSegmentDetailViewModel segment : segmentInfo) {
            // The position is found by indexOf with equals semantics; it drives both the route
            // image and the margins.
            final int index = segmentInfo.indexOf(segment);
            int count = segmentInfo.size();
            final View row = inflate(getContext(), R.layout.app_flight_intl_segment_card_row,null);
            LinearLayout cardRowBody = (LinearLayout) row.findViewById(R.id.card_row_body);

            fillSegmentTimeAndAirport(row, segment, index, count);
            // When divide is true the craft area is hidden, so no click handler is attached to
            // that row.
            boolean divide = bindCraftInfo(segment, row);

            // The presence of craft images decides whether the callback asks for the image or the
            // text dialog. Either way, a handler is attached only when showDialog is true.
            if (segment.flightCraftImageList != null && !segment.flightCraftImageList.isEmpty()) {// 有舱位图片
                if (showDialog && !divide) {
                    cardRowBody.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The action code is logged before the callback runs.
                            CtripActionLogUtil.logCode("c_plane_type");
                            segmentCardClickListener.onSegmentClick(
                                    ClickType.SHOWIMAGE, segment);
                        }
                    });
                }

            } else {
                if (showDialog && !divide) {
                    cardRowBody.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View Only) {
                            // Only the text variant ignores fast repeated taps; the image variant
                            // above has no such check.
                            if (CheckDoubleClick.isFastDoubleClick()) {
                                return;
                            }
                            CtripActionLogUtil.logCode("c_plane_type");
                            segmentCardClickListener.onSegmentClick(
                                    ClickType.SHOWTEXT, segment);
                        }
                    });
                }
            }
            final LayoutParams lp = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            int p15 = DeviceInfoUtil.getPixelFromDip(15);
            //设置跟隐藏行程线相关的航段卡片的margin
            if (index==0) {
                if (count == 1) {
                    lp.setMargins(0, p15, 0, p15);
                } else {
                    lp.setMargins(0, p15, 0, 0);
                }
            } else {
                if (index==(count-1)) {
                    lp.setMargins(0, 0, 0, p15);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
            }
            //添加具体航段内容
            addView(row, lp);
            // The connection note is added right after the row it follows, before the next
            // segment's row.
            if (segment.isConnectingFlight) {
                addConnectingInfo(segment);
            }
        }
    }

    /**
     * @param segment 航段数据
     * @param row     需填充的数据view
     * @return 机型、准点率与延误信息均不展示时为true
     */
    private boolean bindCraftInfo(IntlFlightSegmentDetailViewModel segment, View row) {
        // divide becomes true only when the craft name is missing and neither a positive rate nor
        // a delay time exists.
        boolean divide = false;
        String gradeStr = segment.classGradeHighlightStr;//客舱等级
        FlightCraftViewModel data = segment.flightCraftInfoModel;
        // flightCraftInfoModel is dereferenced directly, so every segment needs one.
        String craftInfo = data.CraftDisplayName;
        String rate = data.PunctualityRate;
        String time = data.PunctualityTime;
        String craftDisplayInfo ;
        //第一个参数：是否不展示机型
        boolean condition1 = StringUtil.emptyOrNull(craftInfo) || craftInfo.equals("未知");
        //第二个参数：是否展示正点率或延误
        boolean condition2 = isValidRate(rate) || !StringUtil.isEmpty(time);
        // Examples: craft A330 with rate 85 gives "A330 | "; A330 with no rate or time gives
        // "A330"; no craft but delay time 20 gives "" with divide false.
        if (condition1) {
            craftDisplayInfo = "";
            divide = !condition2;
        } else if (!condition2) {//只有机型，不加分隔符
            craftDisplayInfo = craftInfo;
        } else {
            //机型后还有准点或延误信息，加分隔符
            craftDisplayInfo = craftInfo + " | ";
        }
        SpannableStringBuilder priceViewText = null;
        if (!StringUtil.emptyOrNull(gradeStr)) {
            // The whole cabin-grade string is colored. It stays null when the grade is empty, and
            // bindAirlineInfo then hides the grade view.
            priceViewText = new SpannableStringBuilder(gradeStr);
            priceViewText.setSpan(new ForegroundColorSpan(Color.parseColor("#F6AF39")), 0, priceViewText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The airline line is the display name and the flight number joined by one space.
        bindAirlineInfo(row, segment.airlineName4Display + " " + segment.flightNo, segment, priceViewText, craftDisplayInfo, data, divide);
        return divide;
    }

    /**
     *
     * @param row                   需填充的数据view
     * @param flightAndCompanyInfo  航空公司信息
     * @param segment   航段详情数据
     * @param gradeStr  客舱等级
     * @param craft     机型信息，可能带"|"
     * @param craftdata 机型相关详细信息（准点或延误）
     * @param dividing  是否隐藏机型及准点信息
     */
    private void bindAirlineInfo(View row, String flightAndCompanyInfo, IntlFlightSegmentDetailViewModel segment, SpannableStringBuilder gradeStr, String craft, FlightCraftViewModel craftdata, boolean dividing) {
        ImageView ivMarketingLogo = (ImageView) row.findViewById(R.id.jijian_flight_airline);
        TextView tvAirlineFlightNumber = (TextView) row.findViewById(R.id.jijian_flight_airline_number);
        LinearLayout jijianFlightCraftType = (LinearLayout) row.findViewById(R.id.jijian_flight_craft_type);
        ImageView ivFlightCraftshowIcon = (ImageView) row.findViewById(R.id.jijian_flight_craft_showicon);
        FlightUnderLine2TextView tvFlightCraftDeatil = (FlightUnderLine2TextView) row
                .findViewById(R.id.jijian_flight_craft_type_deatil);
        tvAirlineFlightNumber.setText(flightAndCompanyInfo);
        //实际承运信息
        LinearLayout llActualAirLine = (LinearLayout) row.findViewById(R.id.jijian_flight_other_airline);
        TextView tvMarketingFlightDesc = (TextView) row.findViewById(R.id.jijian_flight_other_airline_numer_text);
        ImageView ivMarketingFlightLogo = (ImageView) row.findViewById(R.id.jijian_flight_other_airline_logo);
        // The carrier info decides where the cabin grade goes. With carrier info, it goes to the
        // craft-grade view and the other-airline view is hidden; without it, it goes to the
        // other-airline view and the craft-grade view is hidden.
        if (!StringUtil.emptyOrNull(segment.carrierInfo)) {
            llActualAirLine.setVisibility(View.VISIBLE);
            tvMarketingFlightDesc.setText(segment.carrierInfo);
            ImageLoader imageLoader = ImageLoader.getInstance();
            // 防止ImageLoader还没有加载就调用了
            if (imageLoader.isInited()) {
                imageLoader.displayImage(segment.carrierAirlineLogoUrl, ivMarketingFlightLogo);
            }
            TextView mOtherAirline = (TextView) row.findViewById(R.id.jijian_flight_airline_other);
            mOtherAirline.setVisibility(View.GONE);
            TextView tvCardRowPriceInfo = (TextView) row.findViewById(R.id.jijian_flight_craft_grade);
            if (gradeStr != null && !StringUtil.emptyOrNull(gradeStr.toString())) {
                tvCardRowPriceInfo.setText(gradeStr);
            } else {
                tvCardRowPriceInfo.setVisibility(View.GONE);
            }
        } else {
            llActualAirLine.setVisibility(View.GONE);
            TextView tvCardRowPriceInfo = (TextView) row.findViewById(R.id.jijian_flight_craft_grade);
            tvCardRowPriceInfo.setVisibility(View.GONE);
            TextView tvOtherFlight = (TextView) row.findViewById(R.id.jijian_flight_airline_other);
            if (gradeStr != null && !StringUtil.emptyOrNull(gradeStr.toString())) {
                tvOtherFlight.setText(gradeStr);
            } else {
                tvOtherFlight.setVisibility(View.GONE);
            }
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (imageLoader.isInited()) {
            imageLoader.displayImage(segment.airlineLogoUrl, ivMarketingLogo);
        }
        //机型
        FlightUnderLine2TextView tvGradeInfo = (FlightUnderLine2TextView) row.findViewById(R.id.jijian_flight_craft_grade_info);
        // The craft text may already end with the " | " separator added in bindCraftInfo.
        if (!StringUtil.emptyOrNull(craft)) {
            tvGradeInfo.setText(craft);
            setUnderLineVisible(tvGradeInfo, true);
        } else {
            tvGradeInfo.setVisibility(View.GONE);
        }
        //准点、延误
        LinearLayout llMoreInfo = (LinearLayout) row.findViewById(R.id.jijian_flight_craft_type_info);
        //准点信息
        if (isValidRate(craftdata.PunctualityRate)) {
            tvFlightCraftDeatil.setText("历史准点率" + craftdata.PunctualityRate + "%");
            setUnderLineVisible(tvFlightCraftDeatil, true);
            //有平均延误信息
            if (!StringUtil.isEmpty(craftdata.PunctualityTime)) {
                llMoreInfo.setVisibility(View.VISIBLE);
                FlightUnderLine2TextView tvFlightCraftType = (FlightUnderLine2TextView) row.findViewById(R.id.jijian_flight_craft_type_delay_type);
                tvFlightCraftType.setText("平均延误" + craftdata.PunctualityTime + "分钟");
                setUnderLineVisible(tvFlightCraftType, true);
                ivFlightCraftshowIcon.setVisibility(View.GONE);
            } else {
                llMoreInfo.setVisibility(View.GONE);
            }
        } else {
            llMoreInfo.setVisibility(View.GONE);
            //没有准点率时只展示平均延误
            if (!StringUtil.isEmpty(craftdata.PunctualityTime)) {
                tvFlightCraftDeatil.setText("平均延误" + craftdata.PunctualityTime + "分钟");
                setUnderLineVisible(tvFlightCraftDeatil, true);
            } else {
                tvFlightCraftDeatil.setVisibility(View.GONE);
            }
        }
        // Runs after the visibility choices above and overrides them, hiding the whole craft
        // block.
        if (dividing) {
            jijianFlightCraftType.setVisibility(View.GONE);
            llMoreInfo.setVisibility(View.GONE);
        }
        // The order page removes the show icon and the underline from the craft and detail views;
        // these are applied last so they win.
        if (isFromOrderPage) {
            ivFlightCraftshowIcon.setVisibility(View.GONE);
            //不要下划线
            setUnderLineVisible(tvGradeInfo, false);
            setUnderLineVisible(tvFlightCraftDeatil, false);
        }
    }

    private void setUnderLineVisible(FlightUnderLine2TextView tv,boolean isVisible){
        // Turning the underline on also sets the pattern drawable and a zero top space; turning it
        // off only clears the flag.
        if (isVisible) {
            tv.setLineDrawable(getContext().getResources().getDrawable(R.drawable.uk_pattern_line));
            tv.setIsDrawUnderLine(true);
            tv.setLineTopSpace(0);
        }else {
            tv.setIsDrawUnderLine(false);
        }
    }

    private boolean isValidRate(String rate) {
        // A rate counts only when it is non-empty and parses above zero, so "0" is treated as no
        // rate.
        return !StringUtil.emptyOrNull(rate) && StringUtil.toFloat(rate) > 0;
    }

    /**
     * 转机信息
     *
     * @param segment 航段数据
     */
    private void addConnectingInfo(IntlFlightSegmentDetailViewModel segment) {
        final View connectBody = inflate(getContext(), R.layout.app_flight_intl_segment_card_connect_body,null);

        TextView connection = (TextView) connectBody.findViewById(R.id.flight_transit_info);
        // The text is built with line breaks chosen against the measured screen width.
        String connectingFlightInfo = buildConnectingText(connection, segment);

        SpannableStringBuilder sp = new SpannableStringBuilder(connectingFlightInfo);
        // In every branch of buildConnectingText the different-airport note is the tail of the
        // text. That lets this split gray and highlight by length: with 30 characters of text and
        // a 6-character note, 0–24 are gray and 24–30 are highlighted.
        if (!StringUtil.emptyOrNull(segment.connectingDiffAirport)){
            sp.setSpan(new ForegroundColorSpan(0xff999999), 0, connectingFlightInfo.length() - segment.connectingDiffAirport.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(0xfff6af39), connectingFlightInfo.length() - segment.connectingDiffAirport.length(), connectingFlightInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String remind = segment.transferPrompt;
        if (!TextUtils.isEmpty(remind)) {
            // The clickable span starts at the end of the built text, so it covers the two spaces
            // and the prompt.
            sp.append("  ");
            sp.append(remind);
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (remindInfoClickListener != null){
                        remindInfoClickListener.onRemindInfoClick(view);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                  ds.setColor(Color.parseColor("#FFFF2F2F"));
                    ds.setUnderlineText(false);
                }
            },connectingFlightInfo.length(),sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // ClickableSpan gets taps only when the TextView uses a link movement method.
                    connection.setMovementMethod(LinkMovementMethod.getInstance());
        }
        connection.setText(sp);

        addView(connectBody);
    }

    public View getRemindInfoView() {
        // Returns null when remindInfo was empty, because the reminder layout is then never built.
        return findViewById(R.id.flight_info_remind_layout);
    }

    /**
     * 根据拆行规则生成转机文本
     *
     * @param view    显示文本view(需要调用此函数前设置好提示文本文字大小），用于获取文本宽度
     * @param segment 航段数据
     * @return String
     */
    private String buildConnectingText(TextView view, IntlFlightSegmentDetailViewModel segment) {
        String connectingDiffAirport = segment.connectingDiffAirport;
        // The available width is screen width minus 135dp, measured with the view's paint.
        int vW = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[0] - DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 135);
        Paint paint = view.getPaint();
        float lenWithout = paint.measureText(segment.connectingFlightInfo);
        float lenAppend = paint.measureText("  " + segment.standingTime4Display);

        //拼接后的文本宽度大于view
        if (lenWithout > vW) {
            if (!StringUtil.emptyOrNull(connectingDiffAirport)) {
                return segment.connectingFlightInfo + "  " + segment.standingTime4Display + "  " + segment.connectingDiffAirport;
            } else {
                return segment.connectingFlightInfo + "  " + segment.standingTime4Display;
            }
        }

        // When the standing time would push the line over the limit, it starts a new line; the
        // airport note follows it on that line.
        if (lenWithout + lenAppend > vW) {
            if (!StringUtil.emptyOrNull(connectingDiffAirport)) {
                return segment.connectingFlightInfo + "\n" + segment.standingTime4Display + "  " + segment.connectingDiffAirport;
            } else {
                return segment.connectingFlightInfo + "\n" + segment.standingTime4Display;
            }
        }

        if (!StringUtil.emptyOrNull(connectingDiffAirport)) {
            float lenDiffAirport = paint.measureText("  " + connectingDiffAirport);
            // Example: vW 675, info 400, standing 200 and airport 100 gives 700 > 675, so only the
            // airport note moves to the next line.
            if (lenWithout + lenAppend + lenDiffAirport > vW) {
                return segment.connectingFlightInfo + "  " + segment.standingTime4Display + "\n" + segment.connectingDiffAirport;
            } else {
                return segment.connectingFlightInfo + "  " + segment.standingTime4Display + "  " + segment.connectingDiffAirport;
            }
        } else {
            return segment.connectingFlightInfo + "  " + segment.standingTime4Display;
        }
    }

    /**
     * 航段卡片底部增加提示信息
     */
    private void addRemindAndPuInfo() {
        // Nothing is added when all three texts are empty.
        if (StringUtil.emptyOrNull(remindInfo) && StringUtil.emptyOrNull(stuInfo) && StringUtil.emptyOrNull(puInfo)) {
            return;
        }

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);

        // 添加滚动条info
        if (!StringUtil.emptyOrNull(remindInfo)) {
            View remindInfoLayout = buildRemindInfoLayout();
            // buildRemindInfoLayout may return null, in which case addNewInfoView hides the body
            // area.
            addNewInfoView(container, true, false, null, remindInfoLayout);
        }

        // 学生价提示信息
        if (!StringUtil.emptyOrNull(stuInfo)) {
            SpannableStringBuilder sp = new SpannableStringBuilder(stuInfo);
            // The reminder and student bars get only a top divider; the e-document bar gets both,
            // so it closes the section.
            addNewInfoView(container, true, false, sp, null);

        }

        // 电子单据提示信息
        if (!StringUtil.emptyOrNull(puInfo)) {
            SpannableStringBuilder sp = new SpannableStringBuilder(puInfo);
            addNewInfoView(container, true, true, sp, null);

        }

        // All bars share one vertical container, which is added as a single child.
        this.addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 整体舱位信息区域 为订单详情页添加
     */
    private void addPriceInfo() {

        // The divider separates the price block from the last trip or the info bars.
        this.addDivider();

        final View priceViewBody = inflate(getContext(), R.layout.app_flight_intl_segment_card_price_body,null);

        TextView tvPriceKey = (TextView) priceViewBody.findViewById(R.id.tv_price_key);
        TextView tvPriceValue = (TextView) priceViewBody.findViewById(R.id.tv_price_value);
        TextView tvPriceTips = (TextView) priceViewBody.findViewById(R.id.tv_price_tips);

        // 添加舱位信息
        String priceKey = policyInfoModel.getSegmentCardViewPriceTitle();
        String priceValue = policyInfoModel.getSegmentCardViewPriceDetail();
        String priceTips = policyInfoModel.getSegmentCardViewPriceTips();

        tvPriceKey.setText(priceKey);
        tvPriceValue.setText(priceValue);
        // The tips line is shown only when non-empty, so no empty gap is left.
        if (!StringUtil.emptyOrNull(priceTips)) {
            tvPriceTips.setVisibility(View.VISIBLE);
            tvPriceTips.setText(priceTips);
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }

        //添加舱位信息部分
        final LayoutParams lp = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,DeviceInfoUtil.getPixelFromDip(15),0,DeviceInfoUtil.getPixelFromDip(15));
        addView(priceViewBody, lp);
    }

    /**
     * 增加分隔线
     */
    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.drawable.uk_pattern_line);
        // A 1dp full-width line drawn with the same pattern drawable used for underlines.
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceInfoUtil.getPixelFromDip(1));
        addView(divider, vlp);
    }

    /**
     * 按行构造滚动条提示信息
     *
     * @return 提示信息view，context为空时返回null
     */
    private View buildRemindInfoLayout() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        int rowTopMargin = DeviceInfoUtil.getPixelFromDip(6);
        LinearLayout rl = new LinearLayout(context);
        rl.setId(R.id.flight_info_remind_layout);
        rl.setOrientation(LinearLayout.VERTICAL);
        // Splitting on one or more newlines collapses blank lines. A leading newline still yields
        // an empty first row, while trailing ones are dropped by String.split.
        String[] remindSplitArray = remindInfo.split("\\n+");
        for (String remind : remindSplitArray) {
            TextView textView = new TextView(context);
            // 增加滚动条item配置
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // A row containing both [R] and [/R] is rendered with tag R and a different highlight
            // color; any other row uses tag B.
            if (remind.contains("[R]") && remind.contains("[/R]")) {
                textView.setText(FlightIntlUtil.renderRemindInfo(remind, "R", 0xff333333, 0xffff0e0e));
            } else {
                textView.setText(FlightIntlUtil.renderRemindInfo(remind, "B", 0xff333333, 0xfff5a623));
            }

            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row except the first gets a 6dp top margin.
            if (rl.getChildCount() != 0) {
                llp.topMargin = rowTopMargin;
            }
            rl.addView(textView, llp);
        }

        return rl;
    }

    /**
     * 添加文本View,同时可选显示分隔项
     *
     * @param layout       布局view
     * @param isShowTop    是否显示顶部分隔
     * @param isShowBottom 是否显示底部分隔
     * @param content      文本内容
     * @param bodyView     添加显示的bodyview
     */
    public void addNewInfoView(LinearLayout layout, boolean isShowTop, boolean isShowBottom, SpannableStringBuilder content, View bodyView) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_flight_intl_segment_card_info_bar, null);
        View topDivider = view.findViewById(R.id.flight_info_top_divider);
        View bottomDivider = view.findViewById(R.id.flight_info_bottom_divider);

        LinearLayout bodyInfo = (LinearLayout) view.findViewById(R.id.flight_info_body);
        // The body and the text line are each shown only when supplied, so a bar can hold either
        // one or both.
        if (bodyView != null) {
            bodyInfo.setVisibility(View.VISIBLE);
            bodyInfo.addView(bodyView, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            bodyInfo.setVisibility(View.GONE);
        }

        TextView textView = (TextView) view.findViewById(R.id.flight_info_text_bar);
        if (isShowTop) {
            topDivider.setVisibility(View.VISIBLE);
        } else {
            topDivider.setVisibility(View.GONE);
        }

        if (isShowBottom) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }

        if (content != null) {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        layout.addView(view);
    }

    public void setSegmentCardClickListener(SegmentCardClickListener listener) {
        this.segmentCardClickListener = listener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface RemindInfoClickListener {
        void  onRemindInfoClick(View view);
    }

    public RemindInfoClickListener getRemindInfoClickListener() {
        return remindInfoClickListener;
    }

    public void setRemindInfoClickListener(RemindInfoClickListener remindInfoClickListener) {
        this.remindInfoClickListener = remindInfoClickListener;
    }

    /**
     * 航段卡片点击回调
     */
    public interface SegmentCardClickListener {
        /**
         * clickType tells the receiver whether the row has craft images (SHOWIMAGE) or only text
         * (SHOWTEXT).
         */
        void onSegmentClick(ClickType clickType, IntlFlightSegmentDetailViewModel segment);
    }

    public enum ClickType {
        /**
         * 显示图片
         */
        SHOWIMAGE,
        /**
         * 显示文本
         */
        SHOWTEXT;
    }
}
