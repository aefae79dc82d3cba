/*
 * Shows the flight and price summary on the international flight order-filling page, as a fragment
 * built entirely from its arguments Bundle. onCreate copies the segment lists, durations, trip
 * type, gift-segment flag, policy model and tags into fields. onCreateView then uses an A/B test
 * to inflate either the new or the old layout and runs the matching segment binder and price
 * binder, both of which read those fields. Tapping the header opens a segment detail dialog whose
 * body getCustomerView builds, and tapping a note text logs that text and calls the registered
 * listener.
 */
package ctrip.android.flight.view.global.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtil;
import ctrip.android.flight.view.common.util.FlightTextFormatUtil;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国际机票填写页机票信息展示
 * 
 */
public class FlightIntlOrderInfoFragment extends FlightBaseServiceFragment
		implements View.OnClickListener, CtripCustomerFragmentCallBack,
		CtripSpaceAndCancelCallBack {
	/**
	 * Argument keys for the policy model and the tag list; onCreate reads both, so callers must
	 * put them in the arguments Bundle.
	 */
	public static final String KEY_POLICY_MODEL = "KEY_POLICY_MODEL";
	public static final String KEY_FLIGHT_TAGS = "KEY_FLIGHT_TAGS";
	private View rootView;
	/**
	 * Outer list holds one displayed row per leg and each inner list holds that leg's segments in
	 * order; the binders read the first entry for departure and the last for arrival, so every
	 * inner list must be non-empty.
	 */
	private ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList = new ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>>();
	/**
	 * Duration texts read only by the old layout: entries 0 and 1 for a one-way trip with a gift
	 * row or a round trip, and the row's own index for a multi-trip.
	 */
	private ArrayList<String> durationList = new ArrayList<String>();
	private TripTypeEnum tripType = TripTypeEnum.OW;
	/**
	 * For a one-way trip, marks that segmentList has a second row, which both binders tag as a
	 * gift ("赠").
	 */
	private boolean hasGiveSegment = false;
	private IntlFlightPolicyInfoViewModel policyModel = new IntlFlightPolicyInfoViewModel();
	private ArrayList<FlightIntlDetailTagListInformationModel> flightTags = new ArrayList<FlightIntlDetailTagListInformationModel>();
	private OrderInfoRefundListener refundListener;
	/**
	 * Filled from the "isShowNotes" argument; the new layout reveals its notes view only when this
	 * is true.
	 */
	public boolean isShowNotes = false;

	/**
	 * Callback for taps on the price note texts; set through setOrderInfoRefundClick and called
	 * after the tap has been logged.
	 */
	public interface OrderInfoRefundListener {
		void onInfoClicked();
	}

	@Override
	public void onClick(View v) {
		// Drops a tap that follows the previous one too quickly, so the dialog is not opened
		// twice.
		if (CheckDoubleClick.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		// Header view, made clickable by both fillSegments methods; it opens the segment detail as
		// a customer dialog tagged "TAG_SEGMENT_DETAIL", and getCustomerView supplies the dialog
		// body for that tag.
		case 1510671661:
			CtripActionLogUtil.logCode("c_detail_open");
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.CUSTOMER, "TAG_SEGMENT_DETAIL");
			builder.setHasTitle(false).setBackable(true).setSpaceable(true);
			// The dialog manager needs a CtripBaseActivity and a FragmentManager; without them the
			// tap is only logged.
			if (getActivity() != null
					&& getActivity() instanceof CtripBaseActivity
					&& getFragmentManager() != null) {
				CtripDialogManager.showDialogFragment(getFragmentManager(),
						builder.creat(), this,
						(CtripBaseActivity) getActivity());
			}
			break;
		// The note views wired up in bindNewPriceViews, one of which is also the remark view in
		// the old layout; all are TextViews, which logProductIntro relies on when it casts.
		case 1510671671:
		case 1510671675:
		case 1510671674:
			logProductIntro(v);
			if (refundListener != null) {
				refundListener.onInfoClicked();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the dialog body for the "TAG_SEGMENT_DETAIL" tag and null for any other tag.
	 */
	@Override
	public View getCustomerView(String tag) {

		if ("TAG_SEGMENT_DETAIL".equals(tag)) {
			FlightIntlSegmentCardView cardView = new FlightIntlSegmentCardView(
					getActivity());
			Bundle arguments = getArguments();
			// The fragment's own arguments are flagged as coming from the order page and passed to
			// the card, so the card sees the same segment data onCreate read; the flag also stays
			// in these arguments afterwards.
			arguments.putBoolean("KEY_IS_FROM_ORDER_PAGE", true);
			cardView.setViewData(arguments);
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			cardParams.setMargins(DeviceInfoUtil.getPixelFromDip(10), 0,
					DeviceInfoUtil.getPixelFromDip(10), 0);
			// A tap anywhere on the card logs the close and removes the dialog fragment by the
			// same tag it was shown with.
			cardView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CtripActionLogUtil.logCode("c_detail_close");
					CtripFragmentExchangeController.removeFragment(
							getFragmentManager(), "TAG_SEGMENT_DETAIL");

				}
			});
			cardView.setLayoutParams(cardParams);
			FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_VERTICAL);
			// The card is wrapped in a vertically centred ScrollView so that a card taller than
			// the screen can still scroll; it is built with the application context, not the
			// activity.
			ScrollView scrollView = new ScrollView(
					CtripBaseApplication.getInstance());
			scrollView.setLayoutParams(scrollParams);
			scrollView.addView(cardView);
			return scrollView;
		}

		return null;
	}

	/**
	 * Taps outside the dialog, enabled by setSpaceable(true), only log the close here, and only
	 * for the segment detail tag.
	 */
	@Override
	public void onSpaceClick(String tag) {
		if (!StringUtil.emptyOrNull(tag) && "TAG_SEGMENT_DETAIL".equals(tag)) {
			CtripActionLogUtil.logCode("c_detail_close");
		}
	}

	@Override
	public void onCanceled(String tag) {

	}

	/**
	 * Every read below needs getArguments() to be non-null with the keys filled, since the field
	 * defaults are overwritten with whatever the Bundle holds.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		segmentList = (ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>>) bundle
				.getSerializable("KEY_SEGMENTLIST");
		durationList = (ArrayList<String>) bundle
				.getSerializable("KEY_DURATIONLIST");
		tripType = (TripTypeEnum) bundle.getSerializable("KEY_TRIPTYPE");
		hasGiveSegment = bundle.getBoolean("KEY_HASGIVESEGMENT");
		policyModel =

		(IntlFlightPolicyInfoViewModel) bundle
				.getSerializable(FlightIntlOrderInfoFragment.KEY_POLICY_MODEL);
		flightTags = (ArrayList<FlightIntlDetailTagListInformationModel>) bundle
				.getSerializable(FlightIntlOrderInfoFragment.KEY_FLIGHT_TAGS);
		isShowNotes = bundle.getBoolean("isShowNotes");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The A/B test picks both the layout and its binders; refresh applies the same test later,
		// so it rebinds the layout inflated here as long as the test result stays the same.
		if (FlightABTestUtil.isIntlUseNewPriceDetail()) {
			rootView = inflater.inflate(1510146294, null);
			if(isShowNotes){
				rootView.findViewById(1510671664).setVisibility(View.VISIBLE);
			}
			fillSegmentsNew(inflater);
			bindNewPriceViews();
		} else {
			rootView = inflater.inflate(1510146293, null);
			fillSegmentsOld(inflater);
			bindOldPriceViews();
		}
		return rootView;
	}

	/**
	 * Inflates one row per segmentList entry into the segment container, each showing the first
	 * segment's date, weekday and time, the two city names and a tag chosen by trip type.
	 */
	private void fillSegmentsNew(LayoutInflater inflater) {
		View intlHeaderLayout = rootView
				.findViewById(1510671661);
		intlHeaderLayout.setOnClickListener(this);
		TextView title = (TextView) intlHeaderLayout
				.findViewById(1510670885);
		LinearLayout segmentLayout = (LinearLayout) rootView
				.findViewById(1510671663);
		// Clearing first keeps rows from doubling if this runs again on the same rootView.
		segmentLayout.removeAllViews();
		for (ArrayList<IntlFlightSegmentDetailViewModel> segmentDetailList : segmentList) {
			RelativeLayout segmentRow = (RelativeLayout) inflater.inflate(
					1510146296, null);
			TextView tagView = (TextView) segmentRow
					.findViewById(1510671679);
			TextView dateView = (TextView) segmentRow.findViewById(1510671680);
			TextView departTextView = (TextView) segmentRow
					.findViewById(1510671681);
			TextView arriveTextView = (TextView) segmentRow
					.findViewById(1510671682);
			IntlFlightSegmentDetailViewModel firstSegmentDetail = segmentDetailList
					.get(0);
			IntlFlightSegmentDetailViewModel lastSegmentDetail = segmentDetailList
					.get(segmentDetailList.size() - 1);
			String dateString = firstSegmentDetail.departureDate4Display + " "
					+ firstSegmentDetail.departWeek4Display
					+ firstSegmentDetail.departureTime4Display + "  ";
			String arriveCityName = lastSegmentDetail.arriveCityName;
			String departCityName = firstSegmentDetail.departCityName;
			int arriveCityNameLength = arriveCityName.length();
			int departCityNameLength = departCityName.length();
			// Names are shortened only when their combined length exceeds 10, and then each name
			// longer than 5 is cut to 5 characters plus "..."; lengths 4 and 8 sum to 12, so only
			// the 8-character arrival city is cut, while 5 and 5 sum to 10 and both stay whole.
			if ((arriveCityNameLength + departCityNameLength) > 10) {
				if (departCityNameLength > 5) {
					departCityName = departCityName.substring(0, 5) + "...";
				}
				if (arriveCityNameLength > 5) {
					arriveCityName = arriveCityName.substring(0, 5) + "...";
				}
			}
			departTextView.setText(departCityName);
			arriveTextView.setText(arriveCityName);

			dateView.setText(dateString);
			// Position of this leg in segmentList, with 0 for the first leg.
			int segmentIndex = segmentList.indexOf(segmentDetailList);
			switch (tripType) {
			// One-way: the first row is tagged "单程" (one-way) and the header title gets 10dp of
			// left padding; with a gift segment, the second row gets the gift background, orange
			// text and "赠".
			case OW:
				if (hasGiveSegment) {
					if (segmentIndex == 0) {
						tagView.setText("单程");
						title.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0,
								0, 0);
					} else if (segmentIndex == 1) {
						tagView.setBackgroundResource(2130837721);
						tagView.setTextColor(Color.rgb(0xff, 0x9a, 0x14));
						tagView.setText("赠");
					}
				} else {
					tagView.setText("单程");
					title.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, 0, 0);
				}
				break;
			// Round trip: row 0 is tagged "去" (outbound) and every later row "返" (return).
			case RT:
				if (segmentIndex == 0) {
					tagView.setText("去");
				} else {
					tagView.setText("返");
				}
				break;
			// Multi-trip rows are numbered from 1.
			case MT:
				tagView.setText("" + (segmentIndex + 1));
				break;
			}
			segmentLayout.addView(segmentRow);
		}
	}

	/**
	 * Draws the promotion tags, spreads the title note over up to three text views and then binds
	 * the total price into the header title.
	 */
	private void bindNewPriceViews() {
		LinearLayout tagContainer = (LinearLayout) rootView
				.findViewById(1510671673);
		tagContainer.removeAllViews();

		// Tags are drawn only when some promotion has the Promote type, and only from areas whose
		// areaType is 2, with each area's content split on "|".
		if (hasPromoteType()) {
			for (FlightIntlTagAreasetInformationModel area : policyModel.areaSettingList) {
				String[] tagStrArray = area.areaContent.split("\\|");
				if (area.areaType == 2) {
					FlightIntlUtil.fillTag(tagContainer, tagStrArray, flightTags,
							true, "", policyModel);
				}
			}
		}

		LinearLayout priceDetailLayout = (LinearLayout) rootView
		.findViewById(1510671665);
		// Square brackets are stripped before the empty check, so a note consisting only of "[]"
		// hides the price-detail block.
		String tmp = policyModel.flightIntTitleNote.replace("[", "").replace("]", "");
		if(StringUtil.emptyOrNull(tmp)){
			priceDetailLayout.setVisibility(View.GONE);
		}else{
			priceDetailLayout.setVisibility(View.VISIBLE);
			String str[] = null;
			// With no "|" the whole note goes to the first view; "A|B" fills the first two views
			// and "A|B|C" fills all three, while for other part counts the second and third views
			// keep their inflated text.
			if(tmp.contains("|")){
				str = tmp.split("\\|");
			}
			TextView tvInfo1 = (TextView) rootView.findViewById(1510671674);
			tvInfo1.setOnClickListener(this);
			TextView tvInfo2 = (TextView) rootView.findViewById(1510671675);
			tvInfo2.setOnClickListener(this);
			TextView ticketExplain = (TextView) rootView.findViewById(1510671671);
			ticketExplain.setOnClickListener(this);
			//第一行字段必需
			if(str == null || str.length == 0){
				tvInfo1.setText(tmp);
			}else{
				tvInfo1.setText(str[0]);
			}
			//第二行字段非必需
			if(str != null && str.length == 2){
				tvInfo2.setText(str[1]);
			}
			//第三行字段非必需
			if(str != null && str.length == 3){
				tvInfo2.setText(str[1]);
				ticketExplain.setText(str[2]);
			}
		}
		bindTotalPriceNew();
	}

	/**
	 * Builds the header price line and bolds its first amount; for example, tax included with
	 * total 5000, three-select-one discount 300, promote amount 100 and baggage package 200 gives
	 * 5000 - 300 + 100 + 200 = 5000, shown after "含税价￥".
	 */
	private void bindTotalPriceNew() {
		TextView titleView = (TextView) rootView.findViewById(1510670885);
		PriceType ticketPrice = new PriceType();
		String tmp = "";
		// Mixed-passenger ticket types are labelled "人均价" (per-person price); all others start
		// with an empty label.
		if (policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD
				|| policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_BABY
				|| policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
			tmp = "人均价";
		}

		// The tax-included form is used only when the flag is set and the tax is not negative;
		// otherwise the ticket price is followed by "+税费￥" and the tax amount.
		if (policyModel.isIncludeTax && policyModel.taxPrice.priceValue >= 0) {
			ticketPrice.priceValue = policyModel.orderPageTotalPrice.priceValue
					- policyModel.threeSelectOneDiscountPrice
					+ FlightIntlUtil.getPromoteAmount(policyModel);
			ticketPrice.priceValue += policyModel.getMidPageBaggagePackagePrice();
			// An empty label becomes "含税价" (price with tax), while a per-person label gets "(含税)"
			// appended instead.
			if("".equals(tmp)){
				tmp = "含税价" + tmp;
			}else{
				tmp += "(含税)";
			}
			tmp += "￥" + ticketPrice.getPriceValueForDisplay();
		} else {
			ticketPrice.priceValue = policyModel.orderPageTicketPrice.priceValue
					- policyModel.threeSelectOneDiscountPrice
					+ FlightIntlUtil.getPromoteAmount(policyModel);
			ticketPrice.priceValue += policyModel.getMidPageBaggagePackagePrice();
			tmp += "￥" + ticketPrice.getPriceValueForDisplay();
			tmp += "+税费￥" + policyModel.taxPrice.getPriceValueForDisplay();
		}
		// A positive three-select-one package price is appended as a separate "+￥" amount after
		// the main price.
		long threeSelectOnePackagePrice = policyModel.getThreeSelectOnePackagePrice();
		if(threeSelectOnePackagePrice > 0){
			tmp += "+" + "￥" + new PriceType(threeSelectOnePackagePrice).getPriceValueForDisplay();
		}
		// Bold runs from the first "￥" up to the first "+", or to the end of the text; for
		// "人均价￥1000+税费￥200" it spans from index 3 to the "+", so only "￥1000" is bold.
		int start = 0;
		if(tmp.contains("￥")){
			start = tmp.indexOf("￥");
		}
		int len = tmp.length();
		if(tmp.contains("+")){
			len = tmp.indexOf("+");
		}
		SpannableString priceString = new SpannableString(tmp);
		priceString.setSpan(new StyleSpan(Typeface.BOLD), start, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		titleView.setText(priceString);
	}

	/**
	 * Old-layout version of the segment rows: one text holds the date, weekday and the "depart -
	 * arrive" city pair, and a second shows a duration taken from durationList.
	 */
	private void fillSegmentsOld(LayoutInflater inflater) {
		View intlHeaderLayout = rootView
				.findViewById(1510671661);
		intlHeaderLayout.setOnClickListener(this);
		LinearLayout segmentLayout = (LinearLayout) rootView
				.findViewById(1510671663);
		segmentLayout.removeAllViews();
		for (ArrayList<IntlFlightSegmentDetailViewModel> segmentDetailList : segmentList) {
			RelativeLayout segmentRow = (RelativeLayout) inflater.inflate(
					1510146295, null);
			TextView tagView = (TextView) segmentRow
					.findViewById(1510671679);
			TextView dateView = (TextView) segmentRow.findViewById(1510671680);
			TextView durationView = (TextView) segmentRow.findViewById(1510671678);
			IntlFlightSegmentDetailViewModel firstSegmentDetail = segmentDetailList
					.get(0);
			IntlFlightSegmentDetailViewModel lastSegmentDetail = segmentDetailList
					.get(segmentDetailList.size() - 1);
			String dateString = firstSegmentDetail.departureDate4Display + " "
					+ firstSegmentDetail.departWeek4Display + "  "
					+ firstSegmentDetail.departCityName + " - "
					+ lastSegmentDetail.arriveCityName;
			dateView.setText(dateString);
			int segmentIndex = segmentList.indexOf(segmentDetailList);
			switch (tripType) {
			// One-way rows hide the tag: it is INVISIBLE, which keeps its space, on the first row
			// when a gift row follows, and GONE, which drops its space, otherwise.
			case OW:
				if (hasGiveSegment) {
					if (segmentIndex == 0) {
						tagView.setVisibility(View.INVISIBLE);
						durationView.setText(durationList.get(0));
					} else if (segmentIndex == 1) {
						tagView.setBackgroundResource(2130837721);
						tagView.setTextColor(Color.rgb(0xff, 0x9a, 0x14));
						tagView.setText("赠");
						durationView.setText(durationList.get(1));
					}
				} else {
					tagView.setVisibility(View.GONE);
					durationView.setText(durationList.get(0));
				}
				break;
			case RT:
				if (segmentIndex == 0) {
					tagView.setText("去");
					durationView.setText(durationList
							.get(0));
				} else {
					tagView.setText("返");
					durationView.setText(durationList
							.get(1));
				}
				break;
			// Multi-trip reads the duration at the row's own index, so durationList needs at least
			// as many entries as segmentList.
			case MT:
				durationView.setText(durationList
						.get(segmentIndex));
				tagView.setText("" + (segmentIndex + 1));
				break;
			}
			segmentLayout.addView(segmentRow);
		}
	}

	/**
	 * Binds the cabin subclass text, the price detail, the mixed-passenger marker, the remark link
	 * and the promotion tags for the old layout.
	 */
	private void bindOldPriceViews() {
		TextView classView = (TextView) rootView
				.findViewById(1510671670);
		classView.setText(policyModel.flightOrderSubClass);
		// The dark grey default is set first, so an empty or unparsable server colour keeps it;
		// Color.parseColor throws on a bad string, and that exception is caught and dropped.
		classView.setTextColor(Color.parseColor("#333333"));
		if(!StringUtil.emptyOrNull(policyModel.flightOrderSubClassColor)){
			try{
				classView.setTextColor(Color.parseColor(policyModel.flightOrderSubClassColor));
			}catch(Exception e){
			}
		}
		
		bindPriceDetail();
		TextView ticketTypeView = (TextView) rootView
				.findViewById(1510671667);
		// The ticket-type view is shown only for the three mixed-passenger ticket types.
		if (policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD
				|| policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_BABY
				|| policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
			ticketTypeView.setVisibility(View.VISIBLE);
		} else {
			ticketTypeView.setVisibility(View.GONE);
		}
		TextView remarkView = (TextView) rootView
				.findViewById(1510671671);
		remarkView.setText(policyModel.remarkTitle4OrderPageDisplay);
		remarkView.setOnClickListener(this);
		LinearLayout tagContainer = (LinearLayout) rootView
				.findViewById(1510671673);
		tagContainer.removeAllViews();

		if (hasPromoteType()) {
			for (FlightIntlTagAreasetInformationModel area : policyModel.areaSettingList) {
				String[] tagStrArray = area.areaContent.split("\\|");
				if (area.areaType == 2) {
					FlightIntlUtil.fillTag(tagContainer, tagStrArray, flightTags,
							true, "", policyModel);
				}
			}
		}
	}

	/**
	 * Returns true at the first promotion of type Promote and false for a list with none.
	 */
	private boolean hasPromoteType() {

		for (IntlFlightPromotionViewModel model : policyModel.flightPromotionList) {
			if (model.promotionType == FlightIntlPromotionDetailTypeEnum.Promote) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Composes the multi-line price text and the large total amount for the old layout; refresh
	 * reruns it there.
	 */
	private void bindPriceDetail() {
		TextView priceText = (TextView) rootView
				.findViewById(1510671672);
		TextView amountTextView = (TextView) rootView
				.findViewById(1510671668);
		String tmp = buildPriceDescription();

		// 打包产品价格
		String packagePriceDescription = "";
		long packagePrice = 0;
		// A package counts when it is a three-select-one package the user chose to buy, or a
		// mid-page baggage package of baggage type; the names of counted packages are joined by
		// two spaces and their adult prices summed.
		for (FlightPackageViewModel flightPackageViewModel : policyModel.midPageFlightPackageList) {
			if ((flightPackageViewModel.isThreeSelectOnePackage && flightPackageViewModel.isSelectBuy)
					|| (flightPackageViewModel.isMidPageBaggagePackage && flightPackageViewModel.isBaggagePackageType)) {
				if (!StringUtil.emptyOrNull(packagePriceDescription)) {
					packagePriceDescription += "  ";
				}
				packagePrice += flightPackageViewModel.adultPrice.price.priceValue;
				packagePriceDescription += flightPackageViewModel.packageName
						+ "￥"
						+ flightPackageViewModel.adultPrice.price
								.getPriceValueForDisplay();
			}
		}
		if (!StringUtil.emptyOrNull(packagePriceDescription)) {
			tmp += "\n" + packagePriceDescription;
		}

		// 返现显示
		String rebateStr = buildRebateText();
		// The rebate goes on the package line after two spaces, or on a new line of its own when
		// no package was counted.
		if (!StringUtil.emptyOrNull(rebateStr)) {
			if (!StringUtil.emptyOrNull(packagePriceDescription)) {
				tmp += "  " + rebateStr;

			} else {
				tmp += "\n" + rebateStr;
			}
		}

		TextView saveTextView = (TextView) rootView
				.findViewById(1510671669);
		// The saving text is shown only when the prepose package policy is enabled and its
		// discount price is in use.
		if (policyModel.packagePreposeModel.isPolicyEnable()
				&& policyModel.packagePreposeModel.isUsingDiscountPrice()) {
			saveTextView.setVisibility(View.VISIBLE);
			saveTextView.setText(policyModel.packagePreposeModel
					.getPromotionText());
		} else {
			saveTextView.setVisibility(View.GONE);
		}

		priceText.setText(tmp);
		PriceType amount = new PriceType();
		// Total 5000, packages 200, three-select-one discount 300 and promote amount 100 give 5000
		// + 200 - 300 + 100 = 5000; here the package sum comes from the loop above, not from the
		// model getters used by bindTotalPriceNew.
		amount.priceValue = policyModel.orderPageTotalPrice.priceValue
				+ packagePrice
				- policyModel.threeSelectOneDiscountPrice
				+ FlightIntlUtil.getPromoteAmount(policyModel);
		amountTextView.setText(FlightTextFormatUtil.buildPriceText("￥",
				amount.getPriceValueForDisplay(),
				1510604996,
				1510604997));
	}

	/**
	 * Adult-only or child-only tickets get a trip-labelled ticket price plus tax; mixed types list
	 * each passenger group's stand price plus tax plus fuel charge; any other type returns an
	 * empty string.
	 */
	private String buildPriceDescription() {
		String priceDescription = "";
		if (policyModel.intlTicketType == FlightIntlTicketType.ADULT
				|| policyModel.intlTicketType == FlightIntlTicketType.CHILD) {

			PriceType cost = new PriceType();
			cost.priceValue = policyModel.orderPageTicketPrice.priceValue
					- policyModel.threeSelectOneDiscountPrice
					+ FlightIntlUtil.getPromoteAmount(policyModel);
			// A negative tax value is shown as "税费未知" (tax unknown) instead of an amount.
			String taxString = (policyModel.taxPrice.priceValue < 0 ? "税费未知"
					: "税费￥" + policyModel.taxPrice.getPriceValueForDisplay());
			// The label is "往返票价" for a round trip, "多程票价" for a multi-trip and "机票价" for every
			// other trip type, one-way included.
			priceDescription = ((tripType == TripTypeEnum.RT ? "往返票价"
					: tripType == TripTypeEnum.MT ? "多程票价" : "机票价")
					+ "￥"
					+ cost.getPriceValueForDisplay() + "  " + taxString);
			return priceDescription;
		}

		if (policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD) {
			PriceType adultPrice = new PriceType();
			// For example, a stand price of 3000, tax of 500 and fuel charge of 200 give an adult
			// amount of 3700.
			adultPrice.priceValue = policyModel.adultPriceModel.standPrice.priceValue
					+ policyModel.adultPriceModel.taxPrice.priceValue
					+ policyModel.adultPriceModel.fuelChargePrice.priceValue;
			PriceType childPrice = new PriceType();
			childPrice.priceValue = policyModel.childPriceModel.standPrice.priceValue
					+ policyModel.childPriceModel.taxPrice.priceValue
					+ policyModel.childPriceModel.fuelChargePrice.priceValue;
			priceDescription = "￥" + adultPrice.getPriceValueForDisplay()
					+ "/成人" + "  " + "￥"
					+ childPrice.getPriceValueForDisplay() + "/儿童";
			return priceDescription;
		}

		if (policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_BABY) {
			PriceType adultPrice = new PriceType();
			adultPrice.priceValue = policyModel.adultPriceModel.standPrice.priceValue
					+ policyModel.adultPriceModel.taxPrice.priceValue
					+ policyModel.adultPriceModel.fuelChargePrice.priceValue;
			PriceType babyPrice = new PriceType();
			babyPrice.priceValue = policyModel.babyPriceModel.standPrice.priceValue
					+ policyModel.babyPriceModel.taxPrice.priceValue
					+ policyModel.babyPriceModel.fuelChargePrice.priceValue;
			priceDescription = "￥" + adultPrice.getPriceValueForDisplay()
					+ "/成人" + "  " + "￥"
					+ babyPrice.getPriceValueForDisplay() + "/婴儿";
			return priceDescription;
		}

		if (policyModel.intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
			PriceType adultPrice = new PriceType();
			adultPrice.priceValue = policyModel.adultPriceModel.standPrice.priceValue
					+ policyModel.adultPriceModel.taxPrice.priceValue
					+ policyModel.adultPriceModel.fuelChargePrice.priceValue;
			PriceType childPrice = new PriceType();
			childPrice.priceValue = policyModel.childPriceModel.standPrice.priceValue
					+ policyModel.childPriceModel.taxPrice.priceValue
					+ policyModel.childPriceModel.fuelChargePrice.priceValue;
			PriceType babyPrice = new PriceType();
			babyPrice.priceValue = policyModel.babyPriceModel.standPrice.priceValue
					+ policyModel.babyPriceModel.taxPrice.priceValue
					+ policyModel.babyPriceModel.fuelChargePrice.priceValue;
			priceDescription = "￥" + adultPrice.getPriceValueForDisplay()
					+ "/成人" + "  " + "￥"
					+ childPrice.getPriceValueForDisplay() + "/儿童" + "  "
					+ "￥" + babyPrice.getPriceValueForDisplay() + "/婴儿";
		}
		return priceDescription;
	}

	/**
	 * Only the first Rebate promotion is checked: it yields "返现￥" plus the rebate display value
	 * unless the user is logged in as a non-member, in which case the result is ""; a null or
	 * empty list also gives "".
	 */
	private String buildRebateText() {
		if (policyModel.flightPromotionList == null
				|| policyModel.flightPromotionList.isEmpty()) {
			return "";
		}
		for (int i = 0; i < policyModel.flightPromotionList.size(); i++) {
			if (policyModel.flightPromotionList.get(i).promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
				if (!CtripLoginManager.isNonMemberLogin()) {
					return "返现￥" + policyModel.rebatePrice4Display;
				}
				break;
			}
		}
		return "";
	}

	/**
	 * Rebinds only the price area, using the same A/B test as onCreateView; it reads rootView, so
	 * it must run after onCreateView.
	 */
	public void refresh() {
		if (FlightABTestUtil.isIntlUseNewPriceDetail()) {
			bindTotalPriceNew();
		} else {
			bindPriceDetail();
		}
	}

	/**
	 * Replaces any earlier listener; passing null turns the callback off, since onClick checks for
	 * null.
	 */
	public void setOrderInfoRefundClick(OrderInfoRefundListener listener) {
		this.refundListener = listener;
	}

	/**
	 * Logs the tapped note's current text under "content"; the view passed in must be a TextView.
	 */
	private void logProductIntro(View view) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String content = ((TextView) view).getText().toString();
		map.put("content", content);
		CtripActionLogUtil.logCode("c_prod_intro", map);
	}
}
