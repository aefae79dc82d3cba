/*
 * Shows one passenger row: it inflates its layout, looks up the child views once, then lets
 * callers fill in the name, badge, sub-info, expiry date, airline card, self tag and arrow. A
 * name-correction tip and a forced-phone notice share the row, and the notice appears only while
 * the tip is hidden. So renderCorrectNameContainer and setForcePassengerPhoneText each depend on
 * the other's state, and closing the tip re-runs the phone notice with the flags stored from its
 * last call. Dismissed tips are remembered per passenger ID in the order cache, so later renders
 * skip them.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.ui.text.EllipsizingTextView;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.util.SelfPassengerHelper;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightPassengerItemView extends LinearLayout {
	protected static final int ARROW_DIRECTION_RIGHT = 0;
	protected static final int ARROW_DIRECTION_BOTTOM = 1;
	protected static final int ARROW_DIRECTION_UP = 2;
	protected CtripTextView mInfoText;
	/**
	 * Starts at -1, which matches none of the three direction constants, so the first setArrowType
	 * call with any of them counts as a change.
	 */
	protected int nArrowDirection = -1;
	protected int nNameDefaultStyle = 2131428373;
	protected int nInfoDefaultStyle = 2131428201;

	private RelativeLayout passengerLayout;
	private View delBtn;
	private TextView nameText;
	private TextView badgeText;
	private TextView subInfoText;
	private EllipsizingTextView ellipsizeInfoText;
	private TextView extraInfoText;
	private ImageView editIcon;
	private TextView expireDateText;
	View correctNameContainer;
	View correctNameCloseView;
	TextView correctNameTipText;
	TextView selfTagText;
	TextView forcePhoneText;
	/**
	 * Both flags keep the last arguments of setForcePassengerPhoneText, so the tip's close handler
	 * can re-apply the notice the same way.
	 */
	private boolean forcePhoneEnabled = false;
	private boolean forcePhoneStyle = false;

	public FlightPassengerItemView(Context context) {
		this(context, null);
	}

	public FlightPassengerItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		// Inflation attaches the layout to this view, so the lookups in createChildViews find its
		// children; they must run after this line.
		LayoutInflater.from(context).inflate(1510146138, this, true);
		createChildViews();
		setEnabled(true);
		setClickable(true);
		setFocusable(true);
	}

	public FlightPassengerItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	protected void createChildViews() {
		passengerLayout = (RelativeLayout) findViewById(R.id.passenger_layout);
		delBtn = findViewById(R.id.passenger_del_btn);
		nameText = (TextView) findViewById(R.id.passenger_name);
		badgeText = (TextView) findViewById(R.id.passenger_badge);
		subInfoText = (TextView) findViewById(R.id.passenger_subinfo);
		ellipsizeInfoText = (EllipsizingTextView) findViewById(R.id.passenger_ellipsize_info);
		extraInfoText = (TextView) findViewById(R.id.passenger_extra_info);
		editIcon = (ImageView) findViewById(R.id.passenger_edit_icon);
		// Edit icon visibility is decided once, when the view is built, from
		// FlightUtil.canEditPassengerIntl().
		editIcon.setVisibility(FlightUtil.canEditPassengerIntl() ? View.VISIBLE : View.GONE);
		expireDateText = (TextView) findViewById(R.id.txt_expire_date);

		correctNameContainer = findViewById(R.id.flight_correct_name_container);
		correctNameCloseView = findViewById(R.id.flight_correct_name_close);
		correctNameTipText = (TextView) findViewById(R.id.flight_correct_name_tip_view);
		selfTagText = (TextView) findViewById(R.id.passenger_selfTag);
		forcePhoneText = (TextView) findViewById(R.id.passenger_force_phone);
	}

	/**
	 * Sets every text field on each call. A null or empty badge hides the badge; otherwise the
	 * badge gets its background, its text style and 2dp padding on all sides.
	 */
	public void setInfoContent(String name, String badge, String subinfo, String ellipsizeInfo, String extraInfo) {
		nameText.setText(name);
		if (!StringUtil.emptyOrNull(badge)) {
			final int padding = DeviceInfoUtil.getPixelFromDip(2);
			badgeText.setVisibility(View.VISIBLE);
			badgeText.setBackgroundResource(1510080932);
			badgeText.setTextAppearance(CtripBaseApplication.getInstance(), 2131428041);
			badgeText.setPadding(padding, padding, padding, padding);
			badgeText.setText(badge);
		} else
			badgeText.setVisibility(View.GONE);

		subInfoText.setText(subinfo);
		ellipsizeInfoText.setText(ellipsizeInfo);
		extraInfoText.setText(extraInfo);
	}

	/**
	 * Fills the main fields through setInfoContent, then shows the expiry date only when it is
	 * non-empty, hiding it otherwise so an earlier date does not stay visible.
	 */
	public void setInfoContentWithExpireDate(String name, String badge, String subinfo, String ellipsizeInfo,
			String extraInfo, String expireDate) {
		setInfoContent(name, badge, subinfo, ellipsizeInfo, extraInfo);
		if (!StringUtil.emptyOrNull(expireDate)) {
			expireDateText.setText(expireDate);
			expireDateText.setVisibility(View.VISIBLE);
		} else {
			expireDateText.setVisibility(View.GONE);
		}
	}
	
	public void setForcePassengerPhoneText(boolean isForced, boolean fromSubmit) {
		// Hidden first, so a call with isForced false, or a call made while the correction tip is
		// visible, leaves the notice hidden.
		forcePhoneText.setVisibility(View.GONE);
		forcePhoneEnabled = isForced;
		forcePhoneStyle = fromSubmit;
		// only shown while the name-correction tip is hidden
		if (isForced && correctNameContainer.getVisibility() != View.VISIBLE) {
			forcePhoneText.setVisibility(View.VISIBLE);
			// fromSubmit picks between the two PassengerParam texts, each with its own background,
			// text style and left drawable; in this branch, resource 0 clears the background.
			if (fromSubmit) {
				forcePhoneText.setText(PassengerParam.forcePhoneInOrderPage);
				forcePhoneText.setBackgroundResource(0);
				forcePhoneText.setTextAppearance(CtripBaseApplication.getInstance(), 1510604837);
				forcePhoneText.setCompoundDrawablesWithIntrinsicBounds(1510080885, 0, 0, 0);
			} else {
				forcePhoneText.setText(PassengerParam.nonForcePhoneInOrderPage);
				forcePhoneText.setBackgroundResource(1510081101);
				forcePhoneText.setTextAppearance(CtripBaseApplication.getInstance(), 1510604984);
				forcePhoneText.setCompoundDrawablesWithIntrinsicBounds(1510080890, 0, 0, 0);
			}
		}
	}

	public void renderCorrectNameContainer(final IntFlightOrderCacheBean orderCache, final CtripPassengerModel passenger) {
		// Hidden first so each render starts clean. It becomes visible only when the session uses
		// flight passengers, an order cache exists and the passenger's inforID is not yet in
		// alreadyCheckCorrectNamePassengers.
		correctNameContainer.setVisibility(View.GONE);
		if (FlightPassengerSession.getInstance().isUseFlightPassenger()
				&& orderCache != null
				&& !orderCache.alreadyCheckCorrectNamePassengers.contains(passenger.inforID)) {
			// The name-correction tip wins when both nameBeforeCorrect and correctNameTipString
			// are set. Its [before] and [after] placeholders take the old name and nameEN; for
			// example, "Changed [before] to [after]" with "A/B" and "A/C" gives "Changed A/B to
			// A/C".
			if (!StringUtil.emptyOrNull(passenger.passengerExtendModel.nameBeforeCorrect)
					&& !StringUtil.emptyOrNull(passenger.passengerExtendModel.correctNameTipString)) {
				correctNameContainer.setVisibility(View.VISIBLE);

				correctNameTipText.setText(passenger.passengerExtendModel.correctNameTipString.replace("[before]", passenger.passengerExtendModel.nameBeforeCorrect).replace("[after]", passenger.nameEN));

				correctNameCloseView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Closing records the passenger's inforID so later renders for this order
						// skip the tip. It then hides the tip and re-runs
						// setForcePassengerPhoneText, which could not show the phone notice while
						// the tip was visible.
						CtripActionLogUtil.logCode("c_close_correct");
						if (orderCache != null) {
							orderCache.alreadyCheckCorrectNamePassengers.add(passenger.inforID);
						}
						correctNameContainer.setVisibility(View.GONE);
						setForcePassengerPhoneText(forcePhoneEnabled, forcePhoneStyle);
					}
				});
			} else if (!StringUtil.emptyOrNull(passenger.passengerExtendModel.correctOtherInfoTipString)
					&& !StringUtil.emptyOrNull(passenger.passengerExtendModel.nameBeforeCorrect)) {
				// Fallback tip for other corrected info. Only its [beforecorrect] placeholder is
				// replaced, using nameBeforeCorrect, and its close handler behaves like the one
				// above.
				correctNameContainer.setVisibility(View.VISIBLE);

				correctNameTipText.setText(passenger.passengerExtendModel.correctOtherInfoTipString
						.replace("[beforecorrect]", passenger.passengerExtendModel.nameBeforeCorrect));

				correctNameCloseView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						CtripActionLogUtil.logCode("c_close_correct");
						if (orderCache != null) {
							orderCache.alreadyCheckCorrectNamePassengers.add(passenger.inforID);
						}
						correctNameContainer.setVisibility(View.GONE);
						setForcePassengerPhoneText(forcePhoneEnabled, forcePhoneStyle);
					}
				});

			}
		}
	}

	/**
	 * Shows only the first card of the list, and only when that card is non-null with a non-empty
	 * cardNumber. An empty list makes get(0) throw IndexOutOfBoundsException. The card views are
	 * looked up on each call rather than kept in fields.
	 */
	public void setAirlineCardContent(ArrayList<CtripFFPModel> passengerAirlineCards) {
		TextView cardNameText = (TextView) findViewById(R.id.passenger_card_name);
		EllipsizingTextView cardNumText = (EllipsizingTextView) findViewById(R.id.passenger_card_num);
		if (passengerAirlineCards.get(0) != null && !StringUtil.emptyOrNull(passengerAirlineCards.get(0).cardNumber)) {
			cardNameText.setVisibility(View.VISIBLE);
			cardNumText.setVisibility(View.VISIBLE);
			cardNameText.setText(passengerAirlineCards.get(0).cardName);
			cardNumText.setText(passengerAirlineCards.get(0).cardNumber);
		} else {
			cardNameText.setVisibility(View.GONE);
			cardNumText.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置是否自己的标识
	 * 
	 * @param passenger
	 */
	public void setSelfTag(CtripPassengerModel passenger) {
		// findViewById returns null when the inflated layout has no such view, and in that case
		// the self tag is skipped.
		if (selfTagText != null) {
			if (SelfPassengerHelper.isSelfPassenger(passenger)) {
				// Uses the same background, padding and text style as the badge in setInfoContent.
				int padding = DeviceInfoUtil.getPixelFromDip(2);
				selfTagText.setVisibility(View.VISIBLE);
				selfTagText.setBackgroundResource(1510080932);
				selfTagText.setPadding(padding, padding, padding, padding);
				selfTagText.setTextAppearance(CtripBaseApplication.getInstance(), 2131428041);
				selfTagText.setText(SelfPassengerHelper.getSelfDisplayText(1));
			} else {
				selfTagText.setVisibility(View.GONE);
			}
		}
	}

	public View getDelBtnView() {

		return delBtn;
	}

	public void setHasArrow(boolean hasArrow) {
		// Does nothing while mInfoText is null. With hasArrow true, the drawable follows
		// nArrowDirection: bottom and right load an arrow image, while up or any other value
		// passes a null drawable, still with 2dp padding.
		if (mInfoText != null) {
			if (hasArrow) {
				Drawable drawable = null;
				switch (nArrowDirection) {
				case ARROW_DIRECTION_UP:
					break;
				case ARROW_DIRECTION_BOTTOM:
					drawable = getResources().getDrawable(2130838332);
					break;
				case ARROW_DIRECTION_RIGHT:
					drawable = getResources().getDrawable(2130838316);
					break;
				}
				mInfoText.setCompoundDrawable(drawable, 2, 0, 0);
				mInfoText.setCompoundDrawablePadding(
						DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 2));
			} else {
				mInfoText.setCompoundDrawables(null, null, null, null);
			}
		}
	}

	public void setArrowType(int arrowType) {
		// Only a change of direction redraws, and it always turns the arrow on. For example, from
		// the initial -1, setArrowType(ARROW_DIRECTION_RIGHT) shows the right arrow, and a second
		// identical call does nothing.
		if (nArrowDirection != arrowType) {
			nArrowDirection = arrowType;
			setHasArrow(true);
		}
	}

	public void setTransparentBg() {
		// Skipped when the layout has no passenger_layout view.
		if (passengerLayout != null) {
			passengerLayout.setBackgroundResource(2130838755);
		}
	}

	public void setNameSingleLine() {
		// Long names are cut to one line that ends in an ellipsis.
		if (nameText != null) {
			nameText.setSingleLine(true);
			nameText.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	public RelativeLayout getPassengerLayout() {

		return passengerLayout;
	}
}
