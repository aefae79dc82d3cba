/*
 * Collapsed search-bar card that sums up the current flight search: depart city, arrive city, a
 * trip-type arrow and a date line. Construction inflates the layout and wires the close and
 * collapse buttons to an optional ActionListener. init then supplies the search-state bean and,
 * when the context is an Activity, attaches the card on top of that activity's content. Each
 * render call sets visibility and alpha and rereads the held bean into all four fields, so changes
 * made to the same bean object between calls show up on the next render.
 */
package ctrip.android.flight.view.inquire.widget;

import android.app.Activity;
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

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;

public class FlightInquireSecondScreenTopCardView extends FrameLayout {
    private Context context;

    private View contentView;
    private View statusBarPadView;
    private View collapseButton;
    private TextView departCityText;
    private TextView arriveCityText;
    private ImageView tripTypeIcon;
    private TextView dateText;
    private View closeButton;
    private ActionListener actionListener;

    /**
     * Default bean so the refresh methods have data to read before init; init keeps this default
     * when it is passed null.
     */
    private FlightInquireCacheBean cacheBean = new FlightInquireCacheBean();

    public FlightInquireSecondScreenTopCardView(@NonNull Context context) {
        this(context, null);
    }

    public FlightInquireSecondScreenTopCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightInquireSecondScreenTopCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so layout inflation and click wiring happen exactly
        // once per instance.
        initView(context);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void initView(Context context) {
        this.context = context;
        // With this view as root and attach enabled, inflate adds the layout as a child and
        // returns the root, so contentView is this FrameLayout itself.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_flight_main_search_bar_collapse_widget, this);
        statusBarPadView = contentView.findViewById(R.id.v_status_bar_place_collapse_widget);
        // With a transparent status bar, the placeholder gets top padding equal to the status bar
        // height so the card's content sits below it; otherwise no padding is added.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            statusBarPadView.setPadding(0, DeviceUtil.getStatusBarHeight(this.getContext()), 0, 0);
        }
        collapseButton = contentView.findViewById(R.id.iv_main_trip_arrow_light);

        departCityText = contentView.findViewById(R.id.textview_collapse_depart);
        arriveCityText = contentView.findViewById(R.id.textview_collapse_arrive);
        dateText = contentView.findViewById(R.id.textview_collapse_date);
        tripTypeIcon = contentView.findViewById(R.id.imageview_collapse_triptype);

        closeButton = contentView.findViewById(R.id.imageview_collapse_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setActionListener has been called.
                if (null != actionListener) {
                    actionListener.onCloseClicked();
                }
            }
        });

        collapseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, nothing is logged either, so the collapse event is recorded
                // only when someone handles it.
                if (null != actionListener) {
                    //点击收起
                    FlightActionLogUtil.logAction("c_inquire_collapse_up");
                    actionListener.onCollapseClicked();
                }
            }
        });
    }

    /**
     * Call at most once: addContentView gives this view a parent, and adding it again would attach
     * a view that already has one.
     */
    public void init(@Nullable FlightInquireCacheBean cacheBean) {
        if (null != cacheBean) {
            this.cacheBean = cacheBean;
        }
        if (context instanceof Activity) {
            ((Activity) context).addContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void render(boolean isVisible, float alpha) {
        // Logs only on the change from hidden to shown, so repeated renders while the card stays
        // visible log a single show event.
        if (isVisible && getVisibility() != VISIBLE) {
            //展示收起框
            FlightActionLogUtil.logAction("c_inquire_collapse_show");
        }
        // The fields are refreshed even when the card is hidden, so the text is already current
        // when it next appears.
        setVisibility(isVisible ? VISIBLE : GONE);
        setAlpha(alpha);
        refreshDepartCity();
        refreshArriveCity();
        refreshTripTypeIcon();
        refreshDateText();
    }

    public interface ActionListener {
        void onCloseClicked();

        void onCollapseClicked();
    }

    private void refreshDepartCity() {
        String cityName = "";
        // Multi-trip searches take the first segment's city; a null or empty segment list leaves
        // the name empty.
        if (cacheBean.tripType.equals(TripTypeEnum.MT)) {
            if (null != cacheBean.segmentList && cacheBean.segmentList.size() > 0) {
                cityName = cacheBean.segmentList.get(0).departCity.cityModel.cityName;
            }
        } else {
            cityName = cacheBean.departCity.cityModel.cityName;
        }
        setTextIfChanged(departCityText, cityName);
    }

    private void refreshArriveCity() {
        String cityName = "";
        if (cacheBean.tripType.equals(TripTypeEnum.MT)) {
            if (null != cacheBean.segmentList && cacheBean.segmentList.size() > 0) {
                cityName = cacheBean.segmentList.get(0).arriveCity.cityModel.cityName;
            }
        } else {
            // An active multi-city selection wins over a country or area search, which wins over
            // the plain city name.
            if ((cacheBean.isMultiCitySelMode) && (cacheBean.arriveMultiCities != null) && (cacheBean.arriveMultiCities.size() > 0)) {
                cityName = FlightCommonUtil.getMultiCityDisplayName(cacheBean.arriveMultiCities);
            } else if (cacheBean.arriveCity.cityModel.isCountryOrAreaSearch) {
                cityName = cacheBean.arriveCity.cityModel.countryNameOrAreaName;
            } else {
                cityName = cacheBean.arriveCity.cityModel.cityName;
            }
        }
        setTextIfChanged(arriveCityText, cityName);
    }

    private void refreshTripTypeIcon() {
        // Only round trips get the two-way arrow; one-way and multi-trip both show the one-way
        // arrow.
        if (cacheBean.tripType.equals(TripTypeEnum.RT)) {
            tripTypeIcon.setImageResource(R.drawable.icon_arrows_twoway);
        } else {
            tripTypeIcon.setImageResource(R.drawable.icon_arrows_oneway);
        }
    }

    private void refreshDateText() {
        StringBuilder date = new StringBuilder();
        // For example, a round trip yields "去: " plus the depart date, a space, "返: " plus the
        // return date. A multi-trip search with no segments, or any other trip type, leaves the
        // builder empty, and the field is cleared.
        if (cacheBean.tripType.equals(TripTypeEnum.OW)) {
            date.append(DateUtil.CalendarStrBySimpleDateFormat(cacheBean.departDate, 11));
            date.append("出发");
        } else if (cacheBean.tripType.equals(TripTypeEnum.RT)) {
            date.append("去: ");
            date.append(DateUtil.CalendarStrBySimpleDateFormat(cacheBean.departDate, 11));
            date.append(" ");
            date.append("返: ");
            date.append(DateUtil.CalendarStrBySimpleDateFormat(cacheBean.returnDate, 11));
        } else if (cacheBean.tripType.equals(TripTypeEnum.MT) && null != cacheBean.segmentList && cacheBean.segmentList.size() > 0) {
            date.append("第1程: ");
            date.append(DateUtil.CalendarStrBySimpleDateFormat(cacheBean.segmentList.get(0).departDate, 11));
            date.append("出发等");
        }
        setTextIfChanged(dateText, date.toString());
    }

    private void setTextIfChanged(TextView textView, String text) {
        // Skips setText when the text is unchanged, which avoids needless text updates on every
        // render; null text or a missing view is ignored.
        if (textView != null && text != null && !text.equals((String) textView.getText())) {
                textView.setText(text);
            }
    }
}
