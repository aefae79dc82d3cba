/*
 * A compound view that inflates one info-bar layout and fills its date, ticket-time, price,
 * child-price, baby-price, hotel-note and type labels from flight view models. Callers choose a
 * render path. renderView and renderIteneraryView show segment date, ticket time and hotel note;
 * renderViewForAirlineTrain shows a parsed date string and one of two price sources;
 * renderPriceView fills the adult, child and baby prices. All paths share the label fields set in
 * the constructor, so a label keeps its text and visibility from an earlier call until a later
 * path sets it again. Each price is formatted with StringUtil.toDecimalString, and a " + ￥"
 * package suffix is added only when the package total is above zero.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightPackageViewModelForRN;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class FlightSingleInfoBarV2 extends LinearLayout {

	/**
	 * Kept for the layout inflater and for building the TextAppearanceSpan styles in the price
	 * methods.
	 */
	private Context context;
	private TextView dateTextView;
	private TextView priceTextView;
	private TextView ticketTimeTextView;
	private TextView childPriceTextView;
	private TextView babyPriceTextView;
	private TextView hotelNoteTextView;
	private TextView typeTextView;

	public FlightSingleInfoBarV2(Context context) {
		this(context, null);
	}

	public FlightSingleInfoBarV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	/**
	 * Inflating with attachToRoot true makes the layout's views children of this LinearLayout.
	 * Every render method needs the label fields this sets, which is why the constructors call it
	 * before returning.
	 */
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.flight_inland_common_title_bar_cell, this, true);
		dateTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_date);
		priceTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_price);
		ticketTimeTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_ticket_time);
		childPriceTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_child_price);
		typeTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_type);
		babyPriceTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_baby_price);
		hotelNoteTextView = (TextView) rootView.findViewById(R.id.inland_common_cell_hotel_note);
	}

	/**
	 * Only the first segment supplies the date. With a null or empty list, the date label keeps
	 * its previous text. The type label is never set here.
	 */
	public void renderView(List<? extends FlightSegmentBaseViewModel> viewModels, FlightPolicyInfoViewModel policyViewModel) {
		if (viewModels != null && viewModels.size() > 0) {
			FlightSegmentBaseViewModel viewModel = viewModels.get(0);
			dateTextView.setText(viewModel.departureDate4Display + " " + viewModel.departureWeek4Display + " " + viewModel.departureTime4Display);
		}

		// The empty default lets a null policy fall through to the branch that hides the
		// ticket-time label.
		String ticketTimeRemark = "";
		if (policyViewModel != null) {
			ticketTimeRemark = policyViewModel.ticketTimeRemark;
		}
		// The rob-ticket display time takes precedence over the plain remark when both could
		// apply.
		if (policyViewModel != null && FlightUtil.isShowRobTicketDialog(policyViewModel)) {
			String ticketTimeStr = FlightUtil.getSelectRobTicketDisplayTime(policyViewModel);
			ticketTimeTextView.setVisibility(VISIBLE);
			ticketTimeTextView.setText(ticketTimeStr);
		} else if (!ticketTimeRemark.isEmpty()) {
			ticketTimeTextView.setVisibility(VISIBLE);
			ticketTimeTextView.setText(ticketTimeRemark);
		} else {
			ticketTimeTextView.setVisibility(GONE);
		}

		// The hotel note is shown only for a bind-hotel policy whose price-bar note content is
		// non-empty; otherwise it is hidden.
		if (FlightBindHotelUtil.isFlightBindHotelPolicy(policyViewModel)) {
			String content = FlightBindHotelUtil.getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_PRICE_INFO_BAR, policyViewModel);
			if (!StringUtil.isEmpty(content)) {
				hotelNoteTextView.setVisibility(VISIBLE);
				hotelNoteTextView.setText(content);
			} else {
				hotelNoteTextView.setVisibility(GONE);
			}
		} else {
			hotelNoteTextView.setVisibility(GONE);
		}
	}

	/**
	 * The date is rebuilt from one date-time string using two DateUtil formats plus a week name.
	 * isNeedChangePrice chooses between adding the train fare to the adult price and showing the
	 * RN-supplied display price. The ticket-time rule matches renderView, but the hotel-note label
	 * is left untouched.
	 */
	public void renderViewForAirlineTrain(long trainPriceCent, String dateTimeStr, FlightPolicyInfoViewModel policyViewModel, boolean isNeedChangePrice) {
		typeTextView.setText("空铁");
		String date = DateUtil.CalendarStrBySimpleDateFormat(dateTimeStr, 17);
		String week = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateTimeStr(dateTimeStr));
		String time = DateUtil.CalendarStrBySimpleDateFormat(dateTimeStr, 13);
		dateTextView.setText(date + " " + week + " " + time);
		if (isNeedChangePrice) {
			renderTrainPrice(trainPriceCent, policyViewModel);
		} else {
			renderRnPrice(policyViewModel);
		}
		String ticketTimeRemark = "";
		if (policyViewModel != null) {
			ticketTimeRemark = policyViewModel.ticketTimeRemark;
		}
		if (policyViewModel != null && FlightUtil.isShowRobTicketDialog(policyViewModel)) {
			String ticketTimeStr = FlightUtil.getSelectRobTicketDisplayTime(policyViewModel);
			ticketTimeTextView.setVisibility(VISIBLE);
			ticketTimeTextView.setText(ticketTimeStr);
		} else if (!ticketTimeRemark.isEmpty()) {
			ticketTimeTextView.setVisibility(VISIBLE);
			ticketTimeTextView.setText(ticketTimeRemark);
		} else {
			ticketTimeTextView.setVisibility(GONE);
		}
	}


	/**
	 * Sets the type label first, because renderView itself never writes it.
	 */
	public void renderIteneraryView(List<? extends FlightSegmentBaseViewModel> viewModels, FlightPolicyInfoViewModel policyViewModel) {
		typeTextView.setText("中转");
		renderView(viewModels, policyViewModel);
	}

	/**
	 * The ticket amount is the adult price plus the train fare. For example, 50000 plus 12000
	 * gives 62000, which is then passed to toDecimalString. The span starts at index 1, just after
	 * "￥", and covers only the ticket amount, so any package suffix stays unstyled. The child and
	 * baby labels are hidden on this path.
	 */
	private void renderTrainPrice(long trainPriceCent, FlightPolicyInfoViewModel policyViewModel) {
		long ticketPrice = getAdultTicketPrice(policyViewModel) + trainPriceCent;
		String ticketPriceStr = StringUtil.toDecimalString(ticketPrice);
		int packagePrice = FlightUtil.getSelectedPackageTotalPrice(policyViewModel);
		String priceText = "￥" + ticketPriceStr;
		if (packagePrice > 0) {
			priceText += " + ￥" + StringUtil.toDecimalString(packagePrice);
		}
		SpannableStringBuilder priceString = new SpannableStringBuilder(priceText);
		priceString.setSpan(new TextAppearanceSpan(this.context, R.style.ctrip_textStyle_RatingB1), 1, ticketPriceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceTextView.setText(priceString);
		childPriceTextView.setVisibility(GONE);
		babyPriceTextView.setVisibility(GONE);
	}

	private void renderRnPrice(FlightPolicyInfoViewModel policyViewModel) {
		// Both policyViewModel and its selectedPackageModelListForRN are dereferenced without null
		// checks, so this path needs both present.
		String rnPriceDisplay = policyViewModel.displayTicketPriceFromRN;
		String adultShowPrice = "￥" + rnPriceDisplay;
		int packagePrice = 0;
		for (FlightPackageViewModelForRN viewModel : policyViewModel.selectedPackageModelListForRN) {
			// Each displayed package price is parsed as an int and multiplied by 100 before
			// summing. For example, "30" and "20" give 5000, putting the total in the same unit
			// that toDecimalString receives elsewhere.
			packagePrice += StringUtil.toInt(viewModel.displayPackagePrice) * 100;
		}
		if (packagePrice > 0) {
			adultShowPrice += " + ￥" + StringUtil.toDecimalString(packagePrice);
		}
		SpannableStringBuilder priceString = new SpannableStringBuilder(adultShowPrice);
		priceString.setSpan(new TextAppearanceSpan(this.context, R.style.ctrip_textStyle_RatingB1), 1, rnPriceDisplay.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceTextView.setText(priceString);
	}

	/**
	 * Child and baby labels must be settled before the adult price, because the last step reads
	 * their visibility to choose the adult format.
	 */
	public void renderPriceView(FlightPolicyInfoViewModel viewModel, boolean isLocalOrInternationFlight, boolean isHappyPassFlight) {
		int packagePrice = FlightUtil.getSelectedPackageTotalPrice(viewModel);
		if (isChildTicketSupported(isLocalOrInternationFlight, viewModel)) {
			boolean isSupportChild = false;
			// Fallback chain: first the child price from FlightUtil; if that is 0, the child
			// change-class ticket price; if still 0, the adult price. Only a positive first source
			// marks the child as really supported.
			long childTicketPrice = getChildPrice(viewModel);
			if (childTicketPrice > 0) {
				isSupportChild = true;
			}
			if (childTicketPrice == 0) {
				childTicketPrice = getChildTicketPrice(viewModel);
			}
			if (childTicketPrice == 0) {
				childTicketPrice = getAdultTicketPrice(viewModel);
			}
			if (childTicketPrice > 0) {
				String childPriceText = "儿童价￥" + StringUtil.toDecimalString(childTicketPrice);
				int childPackagePrice;
				// A supported child gets its own package total from the (true, false) call. A
				// child priced by fallback reuses the adult package total.
				if (isSupportChild) {
					childPackagePrice = FlightUtil.getSelectedPackageTotalPrice(true, false, viewModel);
				} else {
					childPackagePrice = packagePrice;
				}
				if (childPackagePrice > 0) {
					childPriceText += " + ￥" + StringUtil.toDecimalString(childPackagePrice);
				}
				childPriceTextView.setVisibility(VISIBLE);
				childPriceTextView.setText(childPriceText);
			}
		} else {
			childPriceTextView.setVisibility(GONE);
		}

		// The baby price requires the happy-pass flag, support for ticket type 2, and a positive
		// price. Its package total comes from the same (true, false) call as the supported-child
		// case.
		if (isBabyTicketSupported(isHappyPassFlight, viewModel)) {
			long babyPrice = getBabyPrice(viewModel);
			if (babyPrice > 0) {
				String babyPriceText = "婴儿价￥" + StringUtil.toDecimalString(babyPrice);
				int babyPackagePrice = FlightUtil.getSelectedPackageTotalPrice(true, false, viewModel);
				if (babyPackagePrice > 0) {
					babyPriceText += " + ￥" + StringUtil.toDecimalString(babyPackagePrice);
				}
				babyPriceTextView.setVisibility(VISIBLE);
				babyPriceTextView.setText(babyPriceText);
			} else {
				babyPriceTextView.setVisibility(GONE);
			}
		} else {
			babyPriceTextView.setVisibility(GONE);
		}

		long adultPrice = getAdultTicketPrice(viewModel);
		// For a bind-hotel policy, the default hotel fee is folded into the adult amount before
		// formatting.
		if (FlightBindHotelUtil.isFlightBindHotelPolicy(viewModel)) {
			adultPrice += FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(viewModel);
		}
		String adultPriceStr = StringUtil.toDecimalString(adultPrice);
		String adultShowPrice = "￥" + adultPriceStr;
		if (packagePrice > 0) {
			adultShowPrice += " + ￥" + StringUtil.toDecimalString(packagePrice);
		}
		// With no child or baby line shown, the adult amount gets the styled span after "￥".
		// Otherwise it is plain text prefixed with the adult label so it can be told apart from
		// the other lines.
		if (childPriceTextView.getVisibility() == GONE && babyPriceTextView.getVisibility() == GONE) {
			SpannableStringBuilder priceString = new SpannableStringBuilder(adultShowPrice);
			priceString.setSpan(new TextAppearanceSpan(this.context, R.style.ctrip_textStyle_RatingB1), 1, adultPriceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceTextView.setText(priceString);
		} else {
			String adultPriceText = "成人价" + adultShowPrice;
			priceTextView.setText(adultPriceText);
		}
	}

	/**
	 * Returns 0 for a null model; for a non-null model, the nested price objects are read without
	 * null checks.
	 */
	private long getAdultTicketPrice(FlightPolicyInfoViewModel viewModel) {
		if (viewModel != null) {
			return viewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
		}
		return 0;
	}

	private long getChildTicketPrice(FlightPolicyInfoViewModel viewModel) {
		if (viewModel != null) {
			return viewModel.flightPolicyPriceModel.childChangeClassPriceModel.ticketPrice.priceValue;
		}
		return 0;
	}

	/**
	 * Passes the same type code 1 that isChildTicketSupported uses; getBabyPrice uses 2.
	 */
	private long getChildPrice(FlightPolicyInfoViewModel... viewModels) {
		return FlightUtil.getFlightChildBabyPrice(1, viewModels);
	}

	private long getBabyPrice(FlightPolicyInfoViewModel... viewModels) {
		return FlightUtil.getFlightChildBabyPrice(2, viewModels);
	}

	/**
	 * The caller's flag must be true before FlightUtil is consulted, so a false flag hides the
	 * child line whatever the policy supports.
	 */
	private boolean isChildTicketSupported(boolean isLocalOrInternationFlight, FlightPolicyInfoViewModel... viewModels) {
		return isLocalOrInternationFlight && FlightUtil.isSupportTicketType(1, viewModels);
	}

	private boolean isBabyTicketSupported(boolean isHappyPassFlight, FlightPolicyInfoViewModel... viewModels) {
		return isHappyPassFlight && FlightUtil.isSupportTicketType(2, viewModels);
	}
}
