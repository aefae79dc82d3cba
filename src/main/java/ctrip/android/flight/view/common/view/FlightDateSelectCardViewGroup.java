/*
 * A grid of date cards, each showing a departure date, weekday and price from a
 * FlightRecommendReturnSinglePriceModel. The card whose departDate equals selectedDate is
 * highlighted. setDateList stores the list, sets the column count to the list size capped at
 * MAX_COLUMN, and installs a new adapter over that same list. The click handler reads the group's
 * list by position and forwards entries with a non-empty departDate to OnDateSelectListener. The
 * week-line and selected-date setters only show on the next bind, so they belong before
 * setDateList.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightRecommendReturnSinglePriceModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择日期卡片式控件
 */

public class FlightDateSelectCardViewGroup extends LinearLayout{
    private Context context;

    private GridView gridView;

    /**
     * Static and mutable, so a change affects every instance the next time setDateList runs.
     */
    public static  int MAX_COLUMN = 4;

    //日期数据
    private List<FlightRecommendReturnSinglePriceModel> dateList  = new ArrayList<>();
    // 星期是否显示在第一行
    private boolean weekInFirstLine = false;
    //已选择出发日期
    private String selectedDate = "";

    private OnDateSelectListener dateSelectListener;

    public FlightDateSelectCardViewGroup(Context context) {
        this(context, null);
    }

    public FlightDateSelectCardViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.flight_view_date_select_card_layout, this);
        gridView = (GridView) view.findViewById(R.id.date_select_grid_view);
        // Clicks are ignored when no listener is set or when the entry's departDate is null or
        // empty. Position indexes dateList, the same list the adapter holds.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dateSelectListener != null) {
                    FlightRecommendReturnSinglePriceModel returnSinglePriceModel = dateList.get(position);
                    if (!StringUtil.emptyOrNull(returnSinglePriceModel.departDate)) {
                        dateSelectListener.onDateSelected(returnSinglePriceModel);
                    }
                }
            }
        });
    }

    public void setDateList(List<FlightRecommendReturnSinglePriceModel> dateList) {
        this.dateList = dateList;

        // Example: 6 entries give 4 columns laid out as 4 + 2, and 3 entries give 3 columns. A
        // null list throws here.
        gridView.setNumColumns(Math.min(dateList.size(), MAX_COLUMN));

        // A fresh adapter each call; it stays empty until setDateList2 hands it the list and
        // notifies the grid.
        DateAdapter adapter = new DateAdapter();
        gridView.setAdapter(adapter);
        adapter.setDateList2(this.dateList);
    }

    /**
     * Read in bindData, so it only affects cards bound after this call.
     */
    public void setmWeekInFirstLine(boolean isWeek){
        weekInFirstLine = isWeek;
    }

    /**
     * Compared with each departDate in getView, so it only affects cards drawn after this call.
     */
    public void setmSelectDate(String selectDate){
        selectedDate = selectDate;
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    class DateAdapter extends BaseAdapter {
        /**
         * After setDateList2 this is the group's own list, shared rather than copied.
         */
        private List<FlightRecommendReturnSinglePriceModel> models = new ArrayList<>();

        public void setDateList2(List<FlightRecommendReturnSinglePriceModel> models) {
            this.models = models;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so the id passed to click handlers is always 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // 如果view不存在，新建view布局
                convertView = LayoutInflater.from(context).inflate(R.layout.common_destination_city_item, null);
                holder = new ViewHolder();
                bindViews(holder, convertView);
                convertView.setTag(holder);
            } else {
                // 如果view存在，则从tag中取出viewHolder
                holder = (ViewHolder) convertView.getTag();
            }

            FlightRecommendReturnSinglePriceModel returnSinglePriceModel = models.get(position);
            bindData(holder, returnSinglePriceModel);

            // A null departDate is never highlighted. With the default selectedDate of "", an entry with an
            // empty departDate also gets the highlight.
            if(returnSinglePriceModel.departDate != null && returnSinglePriceModel.departDate.equals(selectedDate)){
                // The selected card gets the highlight colour and every other card gets the main
                // background.
                convertView.setBackgroundColor(getResources().getColor(R.color.flight_D4F4FF));
            }else{
                convertView.setBackgroundColor(getResources().getColor(R.color.main_bg));
            }

            // Cards with no departure date are disabled, matching the click handler that skips
            // them.
            if (StringUtil.emptyOrNull(returnSinglePriceModel.departDate)) {
                convertView.setEnabled(false);
            }
            return convertView;
        }

        class ViewHolder {
            TextView dateText;  //日期
            TextView weekText,weekTextAlt;  //星期
            TextView priceText;  //日期对应的价格
        }

        private void bindViews(ViewHolder holder, View view) {
            holder.dateText = (TextView) view.findViewById(R.id.date_text);
            holder.weekText = (TextView) view.findViewById(R.id.week_text);
            holder.weekTextAlt = (TextView) view.findViewById(R.id.week_text_alt);
            holder.priceText = (TextView) view.findViewById(R.id.price_text);
        }

        private void bindData(ViewHolder holder, FlightRecommendReturnSinglePriceModel returnModel) {
            // Text and price are only written when departDate is present.
            if (!StringUtil.emptyOrNull(returnModel.departDate)) {
                Calendar calendar = DateUtil.getCalendarByDateStr(returnModel.departDate);
                holder.dateText.setText(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 17));
                holder.weekText.setText(DateUtil.getShowWeekByCalendar2(calendar));
                holder.weekTextAlt.setText(DateUtil.getShowWeekByCalendar2(calendar));

                //Spannable
                String price = "¥" + returnModel.salePrice.getPriceValueForDisplay();
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new AbsoluteSizeSpan(10, true),0,1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(spannableString);
            }

            // 星期显示在第一行或另一行
            if (weekInFirstLine) {
                // Both week views carry the same text; only one is shown, chosen by
                // weekInFirstLine.
                holder.weekText.setVisibility(View.VISIBLE);
                holder.weekTextAlt.setVisibility(View.GONE);
            } else {
                holder.weekText.setVisibility(View.GONE);
                holder.weekTextAlt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the tapped entry only when its departDate is non-empty.
     */
    public interface OnDateSelectListener{
        void onDateSelected(FlightRecommendReturnSinglePriceModel dateModel);
    }
}
