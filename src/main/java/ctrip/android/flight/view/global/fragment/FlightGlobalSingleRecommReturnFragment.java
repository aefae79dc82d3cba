/*
 * Builds a middle booking page on top of FlightIntlMiddleFragment, changing its title and action
 * label, and sending the user straight to the order page as the next step. When low-price date
 * pairs are cached, loadMoreDate appends a sentinel entry to the shared mDetailCache.lowPriceList,
 * slides moreDateLayout into view and binds a grid whose last cell opens a cross calendar. Both a
 * tapped date pair and a calendar confirmation end in goListWithDates, which passes the dates to
 * the list page through FlightIntlUtil.goListAndRefresh. Dialog callbacks either refresh that list
 * or finish the host activity with RESULT_OK.
 */
package ctrip.android.flight.view.global.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.global.model.FlightIntlLowPriceInformationModel;
import ctrip.android.flight.view.common.view.FlightGridView;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForGlobal;
import ctrip.android.flight.view.global.FlightGlobalSingleRecommReturnActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightGlobalSingleRecommReturnFragment extends FlightIntlMiddleFragment {
    /**
     * Reassigned each time initMoreDateInfo runs.
     */
    private FlightGridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base layout must contain R.id.title_text, or the lookup below returns null and
        // setText throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 内容titile
        TextView tvContentTitle = (TextView) view.findViewById(R.id.title_text);
        tvContentTitle.setText(
                "\u786e\u8ba4\u60a8\u7684\u822a\u73ed");
        return view;
    }

    @Override
    public void showNextPage() {
        // The next step skips any intermediate page and opens the order page with the cached
        // detail.
        showOrderPageNew(mDetailCache, true);
    }

    @Override
    public void loadSpaceView() {
        super.loadSpaceView();
        // This runs after the base call, so this label replaces whatever the base set on
        // mListAdapter.
        mListAdapter.setActionText("\u9884\u8ba2");
    }

    @Override
    public void loadMoreDate() {
        // With a null or empty list, nothing is appended and the more-dates panel is left
        // unchanged.
        if (mDetailCache.lowPriceList != null && mDetailCache.lowPriceList.size() > 0) {
            // The sentinel's price of -100 is not above zero, so getView would take its fallback
            // label branch. The last-cell branch hides the price anyway.
            FlightIntlLowPriceInformationModel moreModel = new FlightIntlLowPriceInformationModel();
            moreModel.departDate = "\u66f4\u591a";
            moreModel.returnDate = "\u66f4\u591a";
            moreModel.price = new PriceType(-100L);
            // This changes the shared cached list itself, and each call appends another sentinel.
            // The grid therefore always shows the sentinel as its final cell.
            mDetailCache.lowPriceList.add(moreModel);

            moreDateLayout.setVisibility(View.VISIBLE);
            // Any running animation is cleared first, so the slide-in starts from its beginning
            // after a 100 ms offset.
            moreDateLayout.clearAnimation();

            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_list_anim_push_up_in);
            animation.setStartOffset(100);
            moreDateLayout.startAnimation(animation);

            // The grid is bound after the append, so the adapter sees the sentinel.
            initMoreDateInfo();
        }
    }

    public void initMoreDateInfo() {
        gridView = (FlightGridView) moreDateLayout.findViewById(R.id.grid_view);
        // The adapter keeps a reference to the same list object, not a copy.
        MoreDateAdapter adapter = new MoreDateAdapter(mDetailCache.lowPriceList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDetailCache.lowPriceList.size() > 0) {
                    // the last item opens the calendar for more dates
                    if (position > 0 && position == mDetailCache.lowPriceList.size() - 1) {
                        // The calendar's earliest selectable depart and return dates are the
                        // current date.
                        showCalendarPicker(DateUtil.getCurrentCalendar());
                    } else {
                        FlightIntlLowPriceInformationModel model = mDetailCache.lowPriceList.get(position);
                        if (model != null) {
                            // The stored date strings are parsed back into Calendars for the list
                            // page.
                            goListWithDates(DateUtil.getCalendarByDateStr(model.departDate), DateUtil.getCalendarByDateStr(model.returnDate));
                        }
                    }
                }
            }
        });
    }

    /**
     * Produces one grid cell per list entry, including the sentinel, which is drawn as a 'more'
     * tile instead of a date pair.
     */
    private class MoreDateAdapter extends BaseAdapter {
        public ArrayList<FlightIntlLowPriceInformationModel> models;
        private MoreDateViewHolder holder;

        public MoreDateAdapter(ArrayList<FlightIntlLowPriceInformationModel> models) {
            this.models = models;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FlightIntlLowPriceInformationModel model = null;
            // A position beyond the list leaves model null, so the view is returned without
            // filling it.
            if (position < models.size()) {
                model = models.get(position);
            }
            // This is a view-holder pattern: child views are looked up once on inflation and kept
            // in the view's tag for reuse when the cell is recycled.
            if (convertView == null) {
                holder = new MoreDateViewHolder();

                convertView = View.inflate(getActivity(), R.layout.flight_global_more_date_item, null);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
                holder.departDateView = (TextView) convertView.findViewById(R.id.depart_date);
                holder.returnDateView = (TextView) convertView.findViewById(R.id.return_date);
                holder.priceView = (TextView) convertView.findViewById(R.id.price);
                holder.moreDateView = (TextView) convertView.findViewById(R.id.more_date);
                holder.lineView = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (MoreDateViewHolder) convertView.getTag();
            }

            if (model != null) {
                // Only the first cell gets a fixed prefix before each date; the others show just
                // the formatted dates.
                if (position == 0) {
                    holder.departDateView.setText("\u53bb" + DateUtil.CalendarStrBySimpleDateFormat(model.departDate,
                            17));
                    holder.returnDateView.setText("\u8fd4" + DateUtil.CalendarStrBySimpleDateFormat(model.returnDate,
                            17));
                } else {
                    holder.departDateView.setText(DateUtil.CalendarStrBySimpleDateFormat(model.departDate,
                            17));
                    holder.returnDateView.setText(DateUtil.CalendarStrBySimpleDateFormat(model.returnDate,
                            17));
                }

                if (model.price.priceValue <= 0) {
                    holder.priceView.setText("\u67e5\u770b");
                    holder.priceView.setTextAppearance(getActivity(), R.style.flight_text_14_ff8332);
                } else {
                    // The displayed text is the prefix character followed by the price digits.
                    SpannableStringBuilder priceSpannableText = new SpannableStringBuilder("\uffe5" + model.price.getPriceValueForDisplay());
                    // endIndex counts the one-character prefix. For example, a display value
                    // "1234" gives a 5-character text: span 0 to 1 styles the prefix and span 1 to
                    // 5 styles the digits.
                    int endIndex = model.price.getPriceValueForDisplay().length() + 1;
                    priceSpannableText.setSpan(new TextAppearanceSpan(
                                    getActivity(), R.style.flight_text_12_ff8332), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpannableText.setSpan(new TextAppearanceSpan(
                            getActivity(), R.style.flight_text_14_ff8332), 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.priceView.setText(priceSpannableText);
                }

                // The last cell becomes the 'more' tile: the divider, dates and price are hidden
                // and the more label is shown. The else branch restores visibility, because a
                // recycled view may come from that tile.
                if (position == models.size() - 1) {
                    holder.lineView.setVisibility(View.GONE);
                    holder.moreDateView.setVisibility(View.VISIBLE);
                    holder.moreDateView.setText("\u66f4\u591a\n" +
                            "\u5f80\u8fd4");
                    holder.departDateView.setVisibility(View.INVISIBLE);
                    holder.returnDateView.setVisibility(View.INVISIBLE);
                    holder.priceView.setVisibility(View.INVISIBLE);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                    holder.moreDateView.setVisibility(View.GONE);
                    holder.departDateView.setVisibility(View.VISIBLE);
                    holder.returnDateView.setVisibility(View.VISIBLE);
                    holder.priceView.setVisibility(View.VISIBLE);
                }

                // The content is measured with no size limits, and the divider's height is set to
                // match. The divider's layout params must be RelativeLayout params, or the cast
                // throws.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.contentLayout.measure(widthMeasureSpec, heightMeasureSpec);
                int selectFlightHeight = holder.contentLayout.getMeasuredHeight();
                RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) holder.lineView.getLayoutParams();
                logoParams.height = selectFlightHeight;
                holder.lineView.setLayoutParams(logoParams);
            }
            return convertView;
        }

        class MoreDateViewHolder {
            LinearLayout contentLayout;
            TextView departDateView;
            TextView returnDateView;
            TextView priceView;
            TextView moreDateView;
            View lineView;
        }
    }


    /**
     * The calendar opens only when the cached detail has at least two segments; otherwise tapping
     * the 'more' tile does nothing. The model carries passenger counts, the tax flag, minimum
     * dates, the currently selected dates and both city codes, and is serialised under
     * key_CtripCalendarModel.
     */
    private void showCalendarPicker(Calendar formCalendar) {
        if (mDetailCache.segmentList.size() >= 2) {
            FlightCalendarSelectExchangeModelBuilder exChangeModel = new FlightCalendarSelectExchangeModelBuilder();
            // This is declared final so the confirm listener can dismiss the same instance.
            final FlightCrossCalendarForGlobal calendarForGlobal;

            exChangeModel.
                    setAdultCount(mDetailCache.adultTicketsCount).
                    setChildCount(mDetailCache.childTicketsCount).
                    setBabyCount(mDetailCache.babyTicketsCount).
                    setIncludeTax(mDetailCache.listSelectFlightModel.isIncludeTax).

                    setDepartMinDate(formCalendar).
                    setReturnMinDate(formCalendar).

                    setmDepartSelectedDate(DateUtil.getCalendarByDateStr(mDetailCache.departDate)).
                    setmReturnSelectedDate(DateUtil.getCalendarByDateStr(mDetailCache.returnDate));
            exChangeModel.setDepartCityCode(mDetailCache.departCity.cityCode);
            exChangeModel.setArriveCityCode(mDetailCache.arriveCity.cityCode);

            Bundle globalCalendarBunlde = new Bundle();
            globalCalendarBunlde.putSerializable("key_CtripCalendarModel", exChangeModel.creat());
            calendarForGlobal = new FlightCrossCalendarForGlobal();
            calendarForGlobal.setArguments(globalCalendarBunlde);
            calendarForGlobal.setFlightCrossCalendarListener(new FlightCrossCalendarForGlobal.FlightCrossCalendarListener() {
                @Override
                public void onConfirm(Calendar dateTime, Calendar toDateTime) {
                    // Navigation happens first, and the calendar is dismissed afterwards.
                    goListWithDates(dateTime, toDateTime);
                    calendarForGlobal.dismissSelf();
                }
            });

            // The calendar is placed over the whole activity content under the tag
            // "tagFlightCrossCalendarForGlobal", using the hold animation in two of its animation
            // slots.
            CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                    calendarForGlobal, android.R.id.content, "tagFlightCrossCalendarForGlobal",
                    0, R.anim.flight_calendar_hold, R.anim.flight_calendar_hold, 0);
        }
    }

    private void goListWithDates(Calendar dateTime, Calendar toDateTime) {
        Bundle returnDataBundle = new Bundle();
        // These flags mark the request as coming from this page and not from the order page. The
        // chosen dates go under GO_CALENDAR and RETURN_CALENDAR.
        returnDataBundle.putBoolean("FROM_ORDER_KEY", false);
        returnDataBundle.putBoolean("FROM_SINGLE_RECOMM_RETURN_KEY", true);
        returnDataBundle.putSerializable("GO_CALENDAR", dateTime);
        returnDataBundle.putSerializable("RETURN_CALENDAR", toDateTime);

        FlightIntlUtil.goListAndRefresh(getActivity(), returnDataBundle);
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // A session dialog sends the user back to the list for a refresh without dates, while the
        // error dialog closes the page.
        if ("tag_flight_session".equals(tag)) {
            Bundle returnDataBundle = new Bundle();
            returnDataBundle.putBoolean("FROM_ORDER_KEY", false);
            FlightIntlUtil.goListAndRefresh(getActivity(), returnDataBundle);
        } else if ("error dialog".equals(tag)) {
            if (getActivity() != null) {
                finishWithResult();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // The no-network dialog closes the page from either button, so the user cannot stay on
        // this page after it.
        if ("error dialog no network".equals(tag)) {
            finishWithResult();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if ("error dialog no network".equals(tag)) finishWithResult();
    }

    /**
     * This assumes the host is FlightGlobalSingleRecommReturnActivity; any other host would make
     * the cast throw. RESULT_OK is set before the activity finishes, so the caller receives it.
     */
    private void finishWithResult() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            ((FlightGlobalSingleRecommReturnActivity) getActivity()).finishCurrentActivity();
        }
    }
}
