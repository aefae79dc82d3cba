/*
 * Lists the legs of a multi-segment trip, each row showing its number, its depart and arrive
 * cities and its depart date. Clicks on a city or the date are forwarded to the
 * FlightInquireFragmentV2 after selectedPosition and departSelected are recorded, so the fragment
 * can read back through the getters which field to update. The swap animation exchanges the cities
 * in the model when it starts and redraws when it ends, and deleting a leg first copies its depart
 * city forward on a continuous route. bindSegments must run before the list is shown, since
 * context and fragment stay null until then.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.widget.FlightCityChangeView;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Used for multi-segment flight views
 */

public class SegmentAdapter extends BaseAdapter {

    /**
     * Called only when the first leg's swap animation starts, so setCallback must be done before
     * then or that swap throws NullPointerException.
     */
    public SegmentListener callback;
    private ArrayList<MulityFlightSegmentViewModel> segments = new ArrayList<>();
    /**
     * Shared holder field reassigned for each row in getView; bindClickListeners reads it, so it
     * must be set before that call.
     */
    private SegmentViewHolder holder;
    private Context context;
    private FlightInquireFragmentV2 fragment;
    private int selectedPosition = 0;
    private boolean departSelected = true;
    private Drawable insideBackground = null;
    private Drawable circleBackground = null;

    public void setInsideBackground(Drawable background) {
        this.insideBackground = background;
    }

    public void setCircleBackground(Drawable background) {
        this.circleBackground = background;
    }

    @Override
    public int getCount() {
        return segments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the segment model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Segment view will change city, select date, and other operations
     *
     * @param context
     * @param items
     * @param fragment
     */
    public void bindSegments(Context context, ArrayList<MulityFlightSegmentViewModel> items,
                             FlightInquireFragmentV2 fragment) {
        this.context = context;
        // The caller's list is kept by reference, so a delete removes the leg from it too.
        segments = items;
        this.fragment = fragment;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new SegmentViewHolder();
            convertView = View.inflate(context, 1510146157, null);

            holder.indexText = (TextView) convertView.findViewById(R.id.flt_segment_index);
            holder.cityChangeView = (FlightCityChangeView) convertView.findViewById(R.id.flt_segment_city_change);
            holder.dateText = (CtripTextView) convertView.findViewById(R.id.flt_segment_date);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.flt_segment_delete_btn);
            convertView.setTag(holder);
        } else {
            holder = (SegmentViewHolder) convertView.getTag();
        }
        // Listeners are rebound on every bind so that recycled views capture the current position.
        bindClickListeners(position);
        // The delete icon shows only when there are three or more legs, so deleting can never
        // leave fewer than two.
        if (getCount() > 2) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        // The index is shown 1-based: position 0 displays 1.
        holder.indexText.setText(position + 1 + "");
        holder.cityChangeView.refreshAnimView();
        holder.cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(segments.get(position).departCity.cityModel));
        holder.cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(segments.get(position).arriveCity.cityModel));

        holder.dateText.setText(formatDateText(segments.get(position).departDate));

        if (position == 0) {
            convertView.setBackgroundResource(1510080972);
        } else {
            convertView.setBackgroundResource(1510080960);
        }
        if (insideBackground != null) {
            holder.cityChangeView.setButtonInsideBackground(insideBackground);
        }
        if (null != circleBackground) {
            holder.cityChangeView.setButtonCircleBackground(circleBackground);
        }
        return convertView;
    }

    /**
     * bing view item event listener, when the item clicked, then call back other module to handle roughly event
     *
     * @param position
     */
    protected void bindClickListeners(final int position) {
        holder.cityChangeView.setDepartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index;

                // Log codes passed with the position are 0 for the depart city, 1 for the arrive
                // city, 2 for the date and 3 for delete.
                fragment.saveGlobalMultiLogCode(position, 0); // start city
                // click

                selectedPosition = position;
                departSelected = true;
                // The depart picker gets index 0 for the first leg and 1 for any later leg; the
                // arrive picker below always gets 1.
                if (0 == position) {
                    index = 0;
                } else {
                    index = 1;
                }
                fragment.goCityList(true, segments.get(position).departCity, index);
            }
        });

        holder.cityChangeView.setArriverListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.saveGlobalMultiLogCode(position, 1); // destination- city
                // click

                selectedPosition = position;
                departSelected = false;
                fragment.goCityList(false, segments.get(position).arriveCity, 1);
            }
        });
        holder.cityChangeView.setAnimationEndListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Clicks are blocked while the swap runs and re-enabled at the end. The model's
                // cities are exchanged at the start, and the redraw at the end shows the new
                // order.
                holder.cityChangeView.setCLickSwitch(false);
                segments.get(position).exchangeCity();
                if (position == 0) {
                    callback.onSwapAnimationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                holder.cityChangeView.setCLickSwitch(true);
                notifyDataSetChanged();
            }
        });
        holder.cityChangeView.buildListener();

        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.saveGlobalMultiLogCode(position, 2); // date click

                selectedPosition = position;
                fragment.goCommonCalendar(false, true);
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.saveGlobalMultiLogCode(position, 3); // delete button
                // click

                // hand the depart city of the removed segment to the next one
                copyDepartCityForward(position);
                // Removal comes after copyDepartCityForward, because that step reads the removed
                // leg and the one after it by index, and those indexes shift once the leg is gone.
                segments.remove(segments.get(position));
                fragment.refreshMulityListView();
                notifyDataSetChanged();
                // The fragment's mBtnJourneyPlus is made visible again after every delete.
                fragment.mBtnJourneyPlus.setVisibility(View.VISIBLE);
            }
        });
    }

    class SegmentViewHolder {
        TextView indexText;
        FlightCityChangeView cityChangeView;
        CtripTextView dateText;
        ImageView deleteIcon;
    }

    /**
     * call back action for adapter views
     */
    public interface SegmentListener {
        /**
         * on swap animation called
         */
        void onSwapAnimationStart();
    }

    /**
     * a simple mode to format date string
     *
     * @param dateText
     * @return
     */
    protected SpannableStringBuilder formatDateText(String dateText) {
        Calendar today = DateUtil.getCalendarByDateTimeStr(dateText);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // An unparseable date yields an empty builder. Otherwise the formatted date is followed by
        // the holiday name if DateUtil has one, else the weekday, and only that trailing part gets
        // the extra text style. For example, a 5-character date plus a 2-character weekday styles
        // characters 5 to 7.
        if (null != today) {
            String dateStr = "";
            dateStr = DateUtil.getCalendarStrBySimpleDateFormat(today,
                    11);
            ssb.append(dateStr);

            String dateDetail = "";
            String holidayDate = DateUtil.getHolidayString(dateText);
            if (!TextUtils.isEmpty(holidayDate)) {
                dateDetail = holidayDate;
            } else {
                dateDetail = DateUtil.getShowWeekByCalendar2(today);
            }

            ssb.append(dateDetail);
            ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                            2131427896),
                    ssb.length() - dateDetail.length(), ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return ssb;
    }

    /**
     * return the item view position
     *
     * @return
     */
    public int getSelectedPosition() {
        // Defaults to 0 until a city or date click records a row.
        return selectedPosition;
    }

    /**
     * true for depart city, else arrive one
     *
     * @return
     */
    public boolean isDepartSelected() {
        return departSelected;
    }

    /**
     * Set callback for adtapter
     *
     * @param callback
     */
    public void setCallback(SegmentListener callback) {
        this.callback = callback;
    }

    /**
     * test if the item route is continuous
     *
     * @return boolean
     */
    private boolean isRouteContinuous() {
        // True only with three or more legs where each leg departs from the city code the previous
        // leg arrives at. For example, A→B, B→C, C→D is continuous, while A→B, C→D, D→E is not.
        // Two or fewer legs always count as not continuous.
        boolean isCon = true;
        if (getCount() > 2) {
            for (int i = 1; i < segments.size(); i++) { // get continuous or not
                if (segments.get(i).departCity.cityModel.cityCode
                        .equals(segments.get(i - 1).arriveCity.cityModel.cityCode)) {

                } else {
                    isCon = false;
                    break;
                }
            }
        } else {
            isCon = false;
        }
        return isCon;
    }

    /**
     * copy the depart forward when delete
     *
     * @param pos
     */
    private void copyDepartCityForward(int pos) {
        if (isRouteContinuous()) {
            // Only a middle leg of a continuous route passes its depart city, cloned, to the next
            // leg. For example, deleting B→C from A→B, B→C, C→D turns the last leg into B→D,
            // keeping the route joined. Deleting the first or last leg changes nothing.
            if (pos > 0 && pos < getCount() - 1) {
                segments.get(pos + 1).departCity =
                        segments.get(pos).departCity.clone();
            }
        }
    }
}
