/*
 * Renders one flight segment of an itinerary as a card: the constructor inflates the card layout
 * into this LinearLayout and keeps references to its child views, and renderViewBySegmentModel
 * fills them from a segment view model with times, airports, a day offset, craft or comfort text,
 * stop info and airline or shared-flight branding. updateStyle, updateStopCity,
 * showDayplusDuringStop, changeTimeLine and updatePunctualityRateView then adjust the same views
 * for the segment's place in a multi-segment trip. Every click is passed to the one
 * ShowPlaneTypeListener, which is read when the click happens, so it may be set before or after
 * rendering. stopCityCode is state shared between updateStopCity, which writes it, and
 * showTransferNotice, which shows the notice only if it is already non-empty, so updateStopCity
 * has to run before updateStyle(0, false). updatePunctualityRateView should run after
 * renderViewBySegmentModel, because a later setOnClickListener makes the craft text clickable
 * again.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class FlightItinerarySingleSegmentCard extends LinearLayout {
    private TextView airlineName;
    private ImageView airlineLogo;
    private TextView arrivalAirport;
    private TextView arrivalTime;
    private ImageView carrierLogo;
    private TextView craftText;
    private TextView dayPlus;
    private TextView dayPlusStop;
    private TextView departAirport;
    private TextView departTime;
    private TextView flightNoText;
    private TextView shareText;
    /**
     * One listener serves all card clicks; it may be null, and each click handler checks for that
     * before calling it.
     */
    private ShowPlaneTypeListener listener;
    private Context mContext;
    private View sharedLayout;
    private TextView stopCityLabel;
    /**
     * Starts empty, so the transfer notice stays hidden until updateStopCity stores a non-empty
     * code.
     */
    private String stopCityCode = "";
    private TextView stopCityName;
    private LinearLayout stopLayout;
    private TextView stopLabel;
    private TextView stopInfo;
    private TextView stopInfoExtra;
    private TextView punctualityRate;
    private ImageView timeLine;
    private TextView timeLabel;
    private TextView transferNotice;

    public void setOnShowPlaneTypeListener(ShowPlaneTypeListener listener) {
        this.listener = listener;
    }

    public FlightItinerarySingleSegmentCard(Context context) {
        this(context, (AttributeSet) null);
    }

    public FlightItinerarySingleSegmentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true the inflater returns this card itself, so each findViewById below
        // searches the inflated children.
        View view = ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.multi_trip_itinerary_single_segment_card, this, true);
        this.craftText = (TextView) view.findViewById(R.id.flight_tv_craft_text);
        this.carrierLogo = (ImageView) view.findViewById(R.id.flight_iv_carrier_logo);
        this.airlineName = (TextView) view.findViewById(R.id.flight_tv_airline_name);
        this.departAirport = (TextView) view.findViewById(R.id.flight_tv_depart_airport);
        this.arrivalAirport = (TextView) view.findViewById(R.id.flight_tv_arrival_airport);
        this.departTime = (TextView) view.findViewById(R.id.flight_tv_depart_time);
        this.arrivalTime = (TextView) view.findViewById(R.id.flight_tv_arrival_time);
        this.dayPlusStop = (TextView) view.findViewById(R.id.flight_tv_dayplus_stop);
        this.dayPlus = (TextView) view.findViewById(R.id.flight_tv_dayplus);
        this.stopLabel = (TextView) view.findViewById(R.id.flight_tv_stop_label);
        this.stopInfo = (TextView) view.findViewById(R.id.flight_tv_stop_info);
        this.stopInfoExtra = (TextView) view.findViewById(R.id.tv_stop_info_extra);
        this.timeLine = (ImageView) view.findViewById(R.id.flight_iv_timeline);
        this.timeLabel = (TextView) view.findViewById(R.id.flight_tv_time_hint);
        this.punctualityRate = (TextView) view.findViewById(R.id.flight_order_segment_punctuality_rate);
        this.sharedLayout = view.findViewById(R.id.flight_layout_shared);
        this.airlineLogo = (ImageView) view.findViewById(R.id.flight_iv_airline);
        this.flightNoText = (TextView) view.findViewById(R.id.flight_tv_flight_no);
        this.shareText = (TextView) view.findViewById(R.id.flight_tv_share);
        this.stopLayout = (LinearLayout) view.findViewById(R.id.ll_stop_city);
        this.stopCityLabel = (TextView) view.findViewById(R.id.flight_tv_city_label);
        this.stopCityName = (TextView) view.findViewById(R.id.flight_tv_city_name);
        this.transferNotice = (TextView) view.findViewById(R.id.flight_tv_transfer_notice);
    }

    /**
     * A null model returns at once and leaves the previous contents in place. clickable turns
     * on the comfort and share clicks and picks the comfort text style. showComfort lets comfort
     * text replace the craft text.
     */
    public void renderViewBySegmentModel(final FlightSegmentBaseViewModel segmentModel, int paramInt, boolean clickable, boolean showComfort) {
        if (segmentModel == null) {
            return;
        }
        // The terminal text is appended straight after the airport name, and the combined string
        // is wrapped as one piece.
        this.departAirport.setText(StringUtil.autoLineFeed(segmentModel.departureAirport4Display + segmentModel.departureTerminal4Display, 6));
        this.arrivalAirport.setText(StringUtil.autoLineFeed(segmentModel.arrivalAirport4Display + segmentModel.arrivalTerminal4Display, 6));
        this.departTime.setText(segmentModel.departureTime4Display);
        this.arrivalTime.setText(segmentModel.arrivalTime4Display);
        // Only the first 8 characters of each date-time go to calcTwoDate. If either value is
        // missing or shorter than 8, dayPlus keeps the visibility it had from an earlier render.
        if (!StringUtil.emptyOrNull(segmentModel.departDateTime) && !StringUtil.emptyOrNull(segmentModel.arriveDateTime)
                && segmentModel.departDateTime.length() >= 8 && segmentModel.arriveDateTime.length() >= 8) {
            int daysDifference = DateUtil.calcTwoDate(segmentModel.departDateTime.substring(0, 8), segmentModel.arriveDateTime.substring(0, 8));
            // A positive difference such as 1 shows "+1天". Zero or a negative value hides the
            // view.
            if (daysDifference > 0) {
                this.dayPlus.setVisibility(View.VISIBLE);
                this.dayPlus.setText("+" + daysDifference + "天");
            } else {
                this.dayPlus.setVisibility(View.GONE);
            }
        }
        // Becomes true only when comfort text has been put into craftText. While false, the craft
        // text below is used instead.
        boolean isListEmpty = false;
        if (showComfort && segmentModel.comfortInfoList != null && segmentModel.comfortInfoList.size() > 0) {
            SpannableStringBuilder comfortText = new SpannableStringBuilder();
            String comfortContent = "";
            // the first comfort entry of type 1 carries the comfort level
            Iterator<FlightComfortInfoViewModel> comfortInfoViewModel = segmentModel.comfortInfoList.iterator();
            // Only the first type-1 entry counts. If there is none, comfortContent stays "" and
            // isComfortLevel decides with that.
            while (true) {
                if (comfortInfoViewModel.hasNext()) {
                    FlightComfortInfoViewModel comfortInfo = comfortInfoViewModel.next();
                    if (1 == comfortInfo.comfortType) {
                        comfortContent = comfortInfo.comfortContent;
                        break;
                    }
                } else {
                    break;
                }
            }
            String comfordStr = comfortContent;
            // If isComfortLevel rejects the content, including the "" left when no type-1 entry
            // exists, nothing is written here and the craft fallback runs.
            if (FlightUtil.isComfortLevel(comfordStr)) {
                // comfordStr is reused as the label, so the first span covers the label and the
                // second covers the appended content. Both spans pick the same style from
                // clickable.
                comfordStr = "舒适度";
                comfortText.append(comfordStr).append(comfortContent);
                comfortText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), clickable ? 2131428126 : 2131428164), 0, comfordStr.length(), 33);
                comfortText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), clickable ? 2131428126 : 2131428164), comfordStr.length(), comfortText.length(), 33);
                this.craftText.setText(comfortText);
                if (clickable) {
                    this.craftText.setEnabled(true);
                    this.craftText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FlightItinerarySingleSegmentCard.this.listener != null) {
                                CtripActionLogUtil.logCode("c_comfort");
                                FlightItinerarySingleSegmentCard.this.listener.onComfortClick(segmentModel.comfortInfoList);
                            }
                        }
                    });
                } else {
                    this.craftText.setEnabled(false);
                }
                // Skips the craft fallback, so the comfort text stays in craftText.
                isListEmpty = true;
            }
        }
        if (!isListEmpty) {
            // Shows the craft kind followed directly by the craft type code. The click listener
            // below is set whatever clickable is.
            this.craftText.setText(segmentModel.flightCraftInfoModel.craftKind4Display + segmentModel.flightCraftInfoModel.craftTypeCode);
            this.craftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FlightItinerarySingleSegmentCard.this.listener != null) {
                        FlightItinerarySingleSegmentCard.this.listener.onPlaneTypeClick(v);
                    }
                }
            });
        }
        // With stop info, the label is shown with empty text and the info is wrapped at 5. Without
        // it, all three stop views are hidden.
        if (!StringUtil.emptyOrNull(segmentModel.stopInfo4Display)) {
            this.stopLabel.setVisibility(View.VISIBLE);
            this.stopLabel.setText("");
            this.stopInfo.setVisibility(View.VISIBLE);
            this.stopInfo.setText(StringUtil.autoLineFeed(segmentModel.stopInfo4Display, 5));
            this.stopInfoExtra.setVisibility(View.VISIBLE);
        } else {
            this.stopLabel.setVisibility(View.GONE);
            this.stopInfo.setVisibility(View.GONE);
            this.stopInfoExtra.setVisibility(View.GONE);
        }
        // Non-shared flights show the segment's own airline name and flight number with its logo,
        // then return early so the shared views stay hidden.
        if (!segmentModel.isShared) {
            this.sharedLayout.setVisibility(View.GONE);
            this.airlineName.setText(segmentModel.airlineName4Display + segmentModel.flightNo);
            if (!StringUtil.emptyOrNull(segmentModel.airlineLogoUrl)) {
                this.carrierLogo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(segmentModel.airlineLogoUrl, this.carrierLogo);
                return;
            }
            this.carrierLogo.setVisibility(View.GONE);
            return;
        }
        // Shared flights show the segment flight number and airlineLogoUrl in the shared block,
        // while airlineName and carrierLogo switch to the carrier fields.
        this.sharedLayout.setVisibility(View.VISIBLE);
        this.flightNoText.setText(segmentModel.flightNo);
        if (clickable) {
            this.shareText.setEnabled(true);
            this.shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FlightItinerarySingleSegmentCard.this.listener != null) {
                        CtripActionLogUtil.logCode("c_share_flight");
                        FlightItinerarySingleSegmentCard.this.listener.onShareClick(segmentModel);
                    }
                }
            });
        } else {
            this.shareText.setEnabled(false);
        }
        if (!StringUtil.emptyOrNull(segmentModel.airlineLogoUrl)) {
            this.airlineLogo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(segmentModel.airlineLogoUrl, this.airlineLogo);
        } else {
            this.airlineLogo.setVisibility(View.GONE);
        }
        this.airlineName.setText(segmentModel.carrierAirlineShortName + segmentModel.carrierFlightNo);
        if (!StringUtil.emptyOrNull(segmentModel.carrierAirlineLogoUrl)) {
            this.carrierLogo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(segmentModel.carrierAirlineLogoUrl, this.carrierLogo);
        } else {
            this.carrierLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stop city views and, only when stopCityCode is set at this moment, the transfer
     * notice and its click handler.
     */
    private void showTransferNotice() {
        this.stopCityLabel.setVisibility(View.VISIBLE);
        this.stopLayout.setVisibility(View.VISIBLE);
        this.stopCityName.setVisibility(View.VISIBLE);
        if (!StringUtil.emptyOrNull(this.stopCityCode)) {
            this.transferNotice.setVisibility(View.VISIBLE);
            this.transferNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_transfer_notice");
                    if (FlightItinerarySingleSegmentCard.this.listener != null) {
                        // The code is read when the click happens, and the title comes from a
                        // string resource.
                        FlightItinerarySingleSegmentCard.this.listener.onTransferNoticeClick(FlightItinerarySingleSegmentCard.this.stopCityCode, FlightItinerarySingleSegmentCard.this.getResources().getString(R.string.key_flight_realtime_airportname));
                    }
                }
            });
        }
    }

    /**
     * Does nothing when isSingleSegment is true. segmentIndex 0 bolds the arrival side and shows the stop
     * and transfer views. Any other value bolds the departure side.
     */
    public void updateStyle(int segmentIndex, boolean isSingleSegment) {
        if (!isSingleSegment) {
            if (segmentIndex == 0) {
                showTransferNotice();
                // Applies the bold styles through setTextAppearance with the context saved at
                // construction.
                this.arrivalTime.setTextAppearance(this.mContext, R.style.FlightTextAppearance_Size17_333333_DinAlternate_Bold_95_Height22);
                this.arrivalAirport.setTextAppearance(this.mContext, R.style.FlightTextAppearance_333333_Size15_DinAlternate_0_Height18_Bold);
                return;
            }
            this.departTime.setTextAppearance(this.mContext, R.style.FlightTextAppearance_Size17_333333_DinAlternate_Bold_95_Height22);
            this.departAirport.setTextAppearance(this.mContext, R.style.FlightTextAppearance_333333_Size15_DinAlternate_0_Height18_Bold);
        }
    }

    /**
     * cityName must be non-null. A name longer than 6 characters is cut to 5 plus "...", so a
     * 7-character name shows as 5 characters and "...".
     */
    public void updateStopCity(String cityName, String stopTimeText, String xifterStopCityCode) {
        // The stop time text follows the "停" prefix with nothing between them.
        this.stopCityLabel.setText("停" + stopTimeText);
        if (cityName.length() > 6) {
            cityName = StringUtil.cutStringByNum(cityName, 5, "...");
        }
        this.stopCityName.setText(cityName);
        // Read later by showTransferNotice and by the transfer notice click handler.
        this.stopCityCode = xifterStopCityCode;
    }

    public void showDayplusDuringStop(int dayDifference) {
        // Nothing in this class hides dayPlusStop again. For example, 2 shows "+2天".
        this.dayPlusStop.setVisibility(View.VISIBLE);
        this.dayPlusStop.setText("+" + dayDifference + "天");
    }

    /**
     * The fully dashed line wins when isSingleSegment is true. Otherwise the first segment (segmentIndex
     * 0) gets the top-dashed line and the others get the dotted one.
     */
    public void changeTimeLine(int segmentIndex, boolean isSingleSegment) {
        if (this.timeLine != null) {
            if (isSingleSegment) {
                this.timeLine.setBackgroundResource(R.drawable.flight_itinerary_timeline_dashed);
            } else if (segmentIndex == 0) {
                this.timeLine.setBackgroundResource(R.drawable.flight_itinerary_timeline_top_dashed);
            } else {
                this.timeLine.setBackgroundResource(R.drawable.flight_itinerary_timeline_top_bg_dotted);
            }
        }
    }

    /**
     * segmentModel is dereferenced and must be non-null. An empty rate, whether from a missing
     * entry or empty content, hides the badge.
     */
    public void updatePunctualityRateView(final FlightSegmentBaseViewModel segmentModel, int detainedTime) {
        String punctualityRate = findPunctualityRate(segmentModel.comfortInfoList);
        if (!StringUtil.isEmpty(punctualityRate)) {
            this.punctualityRate.setVisibility(View.VISIBLE);
            this.punctualityRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FlightItinerarySingleSegmentCard.this.listener != null) {
                        FlightItinerarySingleSegmentCard.this.listener.onPunctualityClick(segmentModel);
                    }
                }
            });
            int color;
            // The same color is used for the text and for the dashed stroke below, orange when the
            // rate counts as good and grey otherwise.
            if (isPunctualityGood(punctualityRate, detainedTime, segmentModel.flightIndex)) {
                color = Color.parseColor("#F6AF39");
            } else {
                color = Color.parseColor("#999999");
            }
            this.punctualityRate.setTextColor(color);
            this.punctualityRate.setText("准点率" + punctualityRate);
            LayerDrawable background = (LayerDrawable) this.punctualityRate.getBackground();
            if (background != null) {
                // Expects the badge background to be a LayerDrawable whose first layer is a
                // GradientDrawable. Its stroke is 1dp wide, dashed 2dp on and 2dp off, converted
                // to pixels.
                GradientDrawable gradientDrawable = (GradientDrawable) background.getDrawable(0);
                gradientDrawable.setStroke(DeviceInfoUtil.getPixelFromDip(1.0f), color, DeviceInfoUtil.getPixelFromDip(2.0f), DeviceInfoUtil.getPixelFromDip(2.0f));
            }
            // While a badge is shown, the craft text turns grey and stops taking clicks.
            this.craftText.setTextColor(Color.parseColor("#999999"));
            this.craftText.setClickable(false);
            return;
        }
        this.punctualityRate.setVisibility(View.GONE);
    }

    // the comfort entry of type 12 carries the punctuality rate
    private String findPunctualityRate(List<FlightComfortInfoViewModel> comfortInfoList) {
        // Returns the content of the first type-12 entry and skips null entries. A null or empty
        // list, or one with no such entry, gives "".
        if (comfortInfoList == null || comfortInfoList.size() < 1) {
            return "";
        }
        Iterator<FlightComfortInfoViewModel> iterator = comfortInfoList.iterator();
        while (iterator.hasNext()) {
            FlightComfortInfoViewModel comfortInfo = iterator.next();
            if (comfortInfo != null && comfortInfo.comfortType == 12) {
                return comfortInfo.comfortContent;
            }
        }
        return "";
    }

    /**
     * The rate must look like digits, an optional dot, optional digits, then "%". "8.5%" parses to
     * 8.5 and counts as good, "12%" does not, and ".5%" never matches. A negative detainedTime always
     * gives false. For flightIndex 0, detainedTime must also be below 240.
     */
    private boolean isPunctualityGood(String rate, int detainedTime, int flightIndex) {
        if (!StringUtil.isEmpty(rate) && Pattern.matches("[0-9]+\\.?[0-9]*%", rate) && detainedTime >= 0) {
            float floatValue = Float.parseFloat(rate.replace("%", ""));
            // For example, "8.5%" with detainedTime 300 gives false when flightIndex is 0 but true
            // for any other index.
            if (flightIndex == 0) {
                if (floatValue < 10.0f && detainedTime < 240) {
                    return true;
                }
            } else if (floatValue < 10.0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * onComfortClick and onShareClick fire only from handlers installed when clickable was true.
     * onPlaneTypeClick gets the clicked craft text view.
     */
    public interface ShowPlaneTypeListener {
        void onComfortClick(ArrayList<FlightComfortInfoViewModel> arrayList);

        void onPlaneTypeClick(View view);

        void onPunctualityClick(FlightSegmentBaseViewModel flightSegmentBaseViewModel);

        void onShareClick(FlightSegmentBaseViewModel flightSegmentBaseViewModel);

        void onTransferNoticeClick(String stopCityCode, String noticeTitle);
    }
}
