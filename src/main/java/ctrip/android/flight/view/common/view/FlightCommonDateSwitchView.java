/*
 * A date bar that shows the current day between the previous and next day, each with an optional
 * lowest price. It lets the user step one day at a time or open a range calendar. initData or
 * onCurrentCalendarChanged must set the current, minimum and maximum calendars; they are turned
 * into day indexes that decide whether each arrow is active. A previous or next click plays an 800
 * ms slide, then moves currentCalendar by one day, redraws labels and prices, and reports the new
 * date. Prices come from setLowestPriceList, indexed by days from today. Both listeners are called
 * without null checks, so they must be set before clicks arrive.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.common.model.FlightLowestPriceModel;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 日期左右切换控件
 */
public class FlightCommonDateSwitchView extends FrameLayout implements View.OnClickListener{
	/**
	 * Rebuilt by setLowestPriceList. setTextPrice reads entry i as the day i days after today, so
	 * entry 0 is today.
	 */
	private ArrayList<FlightLowestPriceModel> lowestPriceList = new ArrayList<FlightLowestPriceModel>();

	/**
	 * 初始化控件
	 */
	private RelativeLayout prevButtonLayout;
	private RelativeLayout nextButtonLayout;
	private RelativeLayout popUpLayout;

	private View dateContainer;

	private TextView currentDateText;
	private TextView prevDateText;
	private TextView nextDateText;
	private TextView prevDayPriceLow, prevDayPrice, currentPrice,
			nextDayPriceLow, nextDayPrice;

	private Calendar currentCalendar; // 当前日历

	private OnDateClickListener dateClickListener; // 日历切换事件
	private OnPopUpDateClickListener popUpDateClickListener; // 日历双向选择事件

	private Calendar minCalendar; // 日历最小限制
	private Calendar maxCalendar; // 日历最大限制
	private int monthCount; // 可选月份数

	/**
	 * Only set here, so the previous arrow is active whenever currentIndex is above 0, that is,
	 * whenever the current day is after the minimum day.
	 */
	private int minIndex = 0; // 最小限制Index
	/**
	 * Day count from minCalendar to maxCalendar; when currentIndex equals it, next no longer moves
	 * the date.
	 */
	private int maxIndex = 0; // 最大限制Index
	/**
	 * Day count from minCalendar to currentCalendar; showPrevious and showNext change it together
	 * with the calendar so the two stay in step.
	 */
	private int currentIndex = 0; // 当前Index
	private final int maxMonthOffset = 12; // 最大限制偏移量
	/**
	 * Cleared while a slide runs so onClick ignores taps until the slide ends and the date has
	 * moved.
	 */
	private boolean animationEnabled = true;
	private boolean priceEnabled = true; // 是否显示价格

	public FlightCommonDateSwitchView(Context context) {
		this(context, null);
	}

	public FlightCommonDateSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		registListener();
	}

	protected void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.flight_common_date_switch_view, this);
		prevButtonLayout = (RelativeLayout) view.findViewById(R.id.flight_search_switch_btn_previous);
		nextButtonLayout = (RelativeLayout) view.findViewById(R.id.flight_search_swich_btn_next);
		popUpLayout = (RelativeLayout) view.findViewById(R.id.flight_pop_date_select_layout);

		dateContainer = view.findViewById(R.id.flight_search_swich_date_container);
		currentDateText = (TextView) findViewById(R.id.flight_search_switch_date_selected);
		prevDateText = (TextView) findViewById(R.id.flight_search_switch_date_previous);
		nextDateText = (TextView) findViewById(R.id.flight_search_switch_date_next);
		prevDayPriceLow = (TextView) findViewById(R.id.flight_dialog_prev_date_price_small);
		prevDayPrice = (TextView) findViewById(R.id.flight_dialog_prev_date_price);
		currentPrice = (TextView) findViewById(R.id.flight_dialog_selected_date_price);
		nextDayPriceLow = (TextView) findViewById(R.id.flight_dialog_next_date_price_small);
		nextDayPrice = (TextView) findViewById(R.id.flight_dialog_next_date_price);
	}

	protected void registListener() {
		prevButtonLayout.setOnClickListener(this);
		nextButtonLayout.setOnClickListener(this);
		popUpLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing until a current calendar has been set and while a slide is running.
		if (animationEnabled && currentCalendar != null) {
			switch (v.getId()) {
			// No index check here: at the minimum, resetPreAndNextBtn has disabled this layout,
			// and a disabled view does not deliver clicks.
			case R.id.flight_search_switch_btn_previous:
				doPreAnimation();
				break;
			case R.id.flight_search_swich_btn_next:
				// At the maximum the next layout stays enabled. Instead of moving, it reports the
				// current date with the flag true, and the date is left unchanged.
				if (currentIndex == maxIndex) {
					dateClickListener.onDateSelected(DateUtil
							.getCalendarStrBySimpleDateFormat(currentCalendar,
									6), true);
					break;
				} else {
					doNextAnimation();
				}
				break;
			case R.id.flight_pop_date_select_layout:
				CtripActionLogUtil.logCode("c_date");
				// Hands over the stored range, the month count and the current day, with the title
				// text.
				popUpDateClickListener.onPopUpDateSelected(minCalendar,
						maxCalendar, monthCount, currentCalendar, "出发");
				break;
			}
		}
	}

	protected void doPreAnimation() {
		// Slides the date container 125dp right; the date itself only changes in onAnimationEnd.
		TranslateAnimation animation = new TranslateAnimation(0.0f,
				DeviceInfoUtil.getPixelFromDip(125), 0.0f, 0.0f);
		animation.setDuration(800);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				animationEnabled = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The animation has no fill-after, so clearing it snaps the container back before
				// the new labels are drawn. animationEnabled is reset before showPrevious so the
				// next tap is accepted.
				dateContainer.clearAnimation();
				animationEnabled = true;
				showPrevious();
			}
		});
		dateContainer.startAnimation(animation);
	}

	protected void doNextAnimation() {
		// Same as doPreAnimation but slides 125dp left and ends in showNext.
		TranslateAnimation animation = new TranslateAnimation(0.0f,
				-DeviceInfoUtil.getPixelFromDip(125), 0.0f, 0.0f);
		animation.setDuration(800);

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				animationEnabled = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				dateContainer.clearAnimation();
				animationEnabled = true;
				showNext();
			}
		});
		dateContainer.startAnimation(animation);
	}

	/**
	 * Empty min and max strings select the defaults in the four-argument form.
	 */
	public void initData(String currentDateStr) {
		initData(currentDateStr, "", "");
	}

	public void initData(String currentDateStr, String minDateStr,
			String maxDateStr) {
		initData(currentDateStr, minDateStr, maxDateStr, true);
	}

	public void initData(String currentDateStr, String minDateStr,
			String maxDateStr, boolean priceEnabled) {
		// A null or empty current date leaves all state untouched. Prices are not drawn here; they
		// appear on setLowestPriceList or the next date change.
		if (!StringUtil.emptyOrNull(currentDateStr)) {
			currentCalendar = DateUtil.getCalendarByDateTimeStr(currentDateStr);
			if (StringUtil.emptyOrNull(minDateStr)) {
				minCalendar = DateUtil.getCurrentCalendar();
			} else {
				minCalendar = DateUtil.getCalendarByDateTimeStr(minDateStr);
			}
			if (StringUtil.emptyOrNull(maxDateStr)) {
				// Example: if today is 10 March, the maximum becomes 9 March, then 9 March of the
				// next year.
				maxCalendar = DateUtil.getCurrentCalendar();
				// 默认最大日期：当前日期减一天后加最大月份偏移量
				maxCalendar.add(Calendar.DATE, -1);
				maxCalendar.add(Calendar.MONTH, maxMonthOffset);
			} else {
				maxCalendar = DateUtil.getCalendarByDateTimeStr(maxDateStr);
			}
			// The comparison result is divided by 86,400,000 (milliseconds per day) and truncated.
			// For example, 259,200,000 gives index 3.
			this.currentIndex = (int) (DateUtil.compareCalendarByLevel(
					currentCalendar, minCalendar, Calendar.MONTH) / (24 * 60 * 60 * 1000));
			this.maxIndex = (int) (DateUtil.compareCalendarByLevel(maxCalendar,
					minCalendar, Calendar.MONTH) / (24 * 60 * 60 * 1000));
			// One more than the month duration, so a range within a single month gives at least 1.
			this.monthCount = DateUtil.getCalenderMonthDuration(minCalendar,
					maxCalendar) + 1;
			this.priceEnabled = priceEnabled;
			setCurrentDate();
		}
	}

	/**
	 * Uses the stored minCalendar, so initData must have run first. The calendar object is kept,
	 * not copied here, and later steps call add on it, so the caller's object moves with the view.
	 */
	public void onCurrentCalendarChanged(Calendar calendar) {
		currentCalendar = calendar;
		currentIndex = (int) (DateUtil.compareCalendarByLevel(
				currentCalendar, minCalendar, Calendar.MONTH) / (24 * 60 * 60 * 1000));
		setCurrentDate();
		if (priceEnabled) {
			setTextPrice();
		}
	}

	/**
	 * Also replaces the maximum and recomputes maxIndex and monthCount from it, keeping the old
	 * minimum.
	 */
	public void onCurrentCalendarChanged(Calendar calendar, Calendar endCalendar) {
		currentCalendar = calendar;
		currentIndex = (int) (DateUtil.compareCalendarByLevel(
				currentCalendar, minCalendar, Calendar.MONTH) / (24 * 60 * 60 * 1000));
		maxCalendar = endCalendar;
		maxIndex = (int) (DateUtil.compareCalendarByLevel(maxCalendar,
				minCalendar, Calendar.MONTH) / (24 * 60 * 60 * 1000));
		monthCount = DateUtil.getCalenderMonthDuration(minCalendar, maxCalendar) + 1;
		setCurrentDate();
		if (priceEnabled) {
			setTextPrice();
		}
	}

	/**
	 * 设置左右切换事件
	 *
	 * @param dateClickListener
	 */
	public void setOnDateClickListener(OnDateClickListener dateClickListener) {
		this.dateClickListener = dateClickListener;
	}

	/**
	 * 设置双向弹层日历时间
	 *
	 * @param popUpDateClickListener
	 */
	public void setOnPopUpDateClickListener(
			OnPopUpDateClickListener popUpDateClickListener) {
		this.popUpDateClickListener = popUpDateClickListener;
	}

	/**
	 * Replaces the whole list and redraws prices even when priceEnabled is false. A null list
	 * throws at the loop.
	 */
	public void setLowestPriceList(
			ArrayList<FlightIntlAndInlandLowestPriceModel> list_) {
		lowestPriceList.clear();
		for (FlightIntlAndInlandLowestPriceModel item : list_) {
			FlightLowestPriceModel priceModel = new FlightLowestPriceModel();
			priceModel.saveViewModel(item);
			lowestPriceList.add(priceModel);
		}
		setTextPrice();
	}

	/**
	 * false greys both arrows and blocks the calendar tap; true re-evaluates the arrows against
	 * the indexes. Any later setCurrentDate re-enables the arrows.
	 */
	public void setSwitchViewEnabled(boolean enabled) {
		resetPreAndNextBtn(enabled);
		popUpLayout.setEnabled(enabled);
	}

	/**
	 * Returns the live maximum calendar, not a copy.
	 */
	public Calendar getEndDate() {
		return maxCalendar;
	}

	public interface OnDateClickListener {

		/**
		 * Called after a step back.
		 */
		void onDateSelected(String date);

		/**
		 * Called with false after a step forward, and with true when next is tapped at the
		 * maximum.
		 */
		void onDateSelected(String date, boolean allowChooseReturnDate);
	}

	public interface OnPopUpDateClickListener {
		void onPopUpDateSelected(Calendar minCalendar, Calendar maxCalendar,
				int monthCount, Calendar currentCalendar, String title);
	}

	/**
	 * Ends by calling resetPreAndNextBtn(true), so every date change re-enables the arrows
	 * according to the indexes.
	 */
	protected void setCurrentDate() {
		Calendar preCalendar = DateUtil.calculateCalendar(currentCalendar,
				Calendar.DAY_OF_MONTH, -1);
		Calendar nextCalendar = DateUtil.calculateCalendar(currentCalendar,
				Calendar.DAY_OF_MONTH, 1);
		currentDateText.setText(formatDateText(currentCalendar));
		prevDateText.setText(formatDateText(preCalendar));
		nextDateText.setText(formatDateText(nextCalendar));
		resetPreAndNextBtn(true);
	}

	protected void showPrevious() {
		// Index and calendar move together; reordering them against setCurrentDate would draw
		// arrows for the wrong day.
		currentIndex--;
		resetPreAndNextBtn(true);
		currentCalendar.add(Calendar.DAY_OF_MONTH, -1);
		setCurrentDate();
		if (priceEnabled) {
			setTextPrice();
		}
		String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(
				currentCalendar, 6);
		dateClickListener.onDateSelected(dateStr);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("date", dateStr);
		// Logs the new date under the previous-day code after the listener has been told.
		CtripActionLogUtil.logCode("c_previous_day", param);
	}

	protected void showNext() {
		currentIndex++;
		resetPreAndNextBtn(true);
		currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
		setCurrentDate();
		if (priceEnabled) {
			setTextPrice();
		}
		String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(
				currentCalendar, 6);
		// The false flag separates a real step forward from the tap at the maximum in onClick.
		dateClickListener.onDateSelected(dateStr, false);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("date", dateStr);
		CtripActionLogUtil.logCode("c_next_day", param);
	}

	protected void resetPreAndNextBtn(boolean enabled) {
		TextView previousBtn = (TextView) prevButtonLayout
				.findViewById(R.id.flight_search_switch_previous_btn);
		TextView nextBtn = (TextView) nextButtonLayout
				.findViewById(R.id.flight_search_switch_next_btn);
		ImageView nextArrow = (ImageView) nextButtonLayout
				.findViewById(R.id.flight_search_switch_next_arrow);
		// Previous is active only above minIndex and when enabled; otherwise its layout, children
		// and small price are disabled and greyed.
		if (currentIndex > minIndex && enabled) {
			previousBtn
					.setTextColor(getResources().getColor(R.color.text_blue));
			prevDayPriceLow.setTextColor(getResources().getColor(R.color.text_blue));
			setLayoutEnabled(prevButtonLayout, true);
		} else {
			setLayoutEnabled(prevButtonLayout, false);
			previousBtn
					.setTextColor(getResources().getColor(R.color.text_grey));
			prevDayPriceLow.setTextColor(getResources().getColor(R.color.text_grey));
		}
		if (!enabled) {
			setLayoutEnabled(nextButtonLayout, false);
			nextBtn.setTextColor(getResources().getColor(R.color.text_grey));
			nextDayPriceLow.setTextColor(getResources().getColor(R.color.text_grey));
		} else {
			setLayoutEnabled(nextButtonLayout, true);
			// At the maximum the layout stays enabled so onClick can still receive the tap. The
			// arrow is disabled after setLayoutEnabled, so the child loop does not overwrite it.
			if (currentIndex == maxIndex) {
				nextBtn.setTextColor(getResources().getColor(
						R.color.text_grey));
				nextDayPriceLow.setTextColor(getResources().getColor(R.color.text_grey));
				nextArrow.setEnabled(false);
			} else {
				nextBtn.setTextColor(getResources().getColor(
						R.color.text_blue));
				nextDayPriceLow.setTextColor(getResources().getColor(R.color.text_blue));
			}
		}
	}

	protected void setTextPrice() {
		// Days from today to the current day. Example: the current day is today plus 2, so
		// previous reads entry 1, current entry 2 and next entry 3. An offset outside the list
		// hides that price.
		int dayOffset = (int) (DateUtil.compareCalendarByLevel(
				currentCalendar, DateUtil.getCurrentCalendar(),
				Calendar.MONTH) / (24 * 60 * 60 * 1000));
		// Previous and next each get the same price twice, once in the small style and once in the
		// large style.
		setPriceText(prevDayPriceLow, getFormatPrice(dayOffset - 1), false);
		setPriceText(prevDayPrice, getFormatPrice(dayOffset - 1), true);
		setPriceText(currentPrice, getFormatPrice(dayOffset), true);
		setPriceText(nextDayPrice, getFormatPrice(dayOffset + 1), true);
		setPriceText(nextDayPriceLow, getFormatPrice(dayOffset + 1), false);
	}

	public String getFormatPrice(int i) {
		// Returns an empty string for an index out of range, a null entry or a price of 0 or
		// below, and setPriceText then hides the view.
		if (i >= 0 && i < lowestPriceList.size()) {
			if ((lowestPriceList.get(i) != null)
					&& lowestPriceList.get(i).price.priceValue > 0) {
				return "¥"
						+ lowestPriceList.get(i).price.getPriceValueForDisplay();
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Draws only the current price, even when priceEnabled is false. The value is not stored in
	 * the list, so the next setTextPrice replaces it.
	 */
	public void setCurrentPriceAlone(PriceType price) {
		if (currentPrice != null) {
			setPriceText(currentPrice,
					"¥" + price.getPriceValueForDisplay(),
					true);
		}
	}

	private void setPriceText(TextView priceTextView, String price,
			boolean isTooBig) {
		// A price without ¥ means "nothing to show", so the view is hidden.
		if (price.contains("¥")) {
			if (isTooBig) {
				// The first span covers everything up to and including ¥, and the rest gets the
				// second style. Example: for "¥560" the spans are [0,1) and [1,4).
				String temp = price.substring(0, price.indexOf("¥") + 1);
				SpannableStringBuilder builder = new SpannableStringBuilder(
						price);
				TextAppearanceSpan tas = new TextAppearanceSpan(getContext(),
						R.style.qunarFlightSearchSwitchPriceNum_arial);
				builder.setSpan(tas, 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				tas = new TextAppearanceSpan(getContext(),
						R.style.qunarFlightSearchSwitchPriceTitle_arial);
				builder.setSpan(tas, temp.length(), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				priceTextView.setText(builder);
			} else {
				String temp = price.substring(0, price.indexOf("¥") + 1);
				SpannableStringBuilder builder = new SpannableStringBuilder(
						price);
				TextAppearanceSpan tas = new TextAppearanceSpan(getContext(),
						R.style.qunarFlightSearchCommonSwichDatePriceNum);
				builder.setSpan(tas, 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				tas = new TextAppearanceSpan(getContext(),
						R.style.qunarFlightSearchCommonSwichPriceTitile);
				builder.setSpan(tas, temp.length(), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				priceTextView.setText(builder);
			}
			priceTextView.setVisibility(VISIBLE);
		} else {
			priceTextView.setVisibility(GONE);
		}
	}

	/**
	 * Only direct children are toggled, not deeper descendants.
	 */
	private void setLayoutEnabled(RelativeLayout layout, boolean b) {
		layout.setEnabled(b);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child != null) {
				child.setEnabled(b);
			}
		}
	}

	private String formatDateText(Calendar calendar) {
		// Format 17 of the date followed by a space and the weekday text.
		return DateUtil.getCalendarStrBySimpleDateFormat(calendar,
				17) + " " + DateUtil.getShowWeekByCalendar2(calendar);
	}
}
