/*
 * Builds a bottom-aligned panel that reports a repeated order. renderView picks the message
 * background and text style from whether the order is paid and whether earlier orders are listed.
 * It shows the action button and back link only when their texts are present, and adds one row per
 * earlier order. All clicks go to the OrderRepeatListener passed to renderView. A tap on the
 * panel, and on the buttons depending on duplicateType, calls modify, continue or back-to-modify.
 * A tap on a row with a nonzero order id opens that order. Each renderView call replaces the
 * stored listener, and earlier handlers read the field, so they use the newest one.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightOrderRepeatInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightOrderRepeatLayout extends LinearLayout {

	private TextView messageText;
	private TextView contentButtonText;
	private TextView subContentText;
	private LinearLayout orderListContainer;
	private LinearLayout actionButtonContainer;
	private TextView backToModifyText;
	private OrderRepeatListener listener;

	public FlightOrderRepeatLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public FlightOrderRepeatLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlightOrderRepeatLayout(Context context) {
		this(context, null);
	}

	protected void initView() {
		// Fully transparent, so only the inflated content is drawn. Together with bottom gravity,
		// that content sits at the bottom of the area.
		setBackgroundColor(Color.parseColor("#00000000"));
		setGravity(Gravity.BOTTOM);
		setOrientation(LinearLayout.VERTICAL);

		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Inflated without a parent and then added with match-parent width and wrap-content
		// height.
		View contentView = View.inflate(getContext(),
				R.layout.common_order_repeat_layout, null);
		messageText = (TextView) contentView.findViewById(R.id.message_text);
		contentButtonText = (TextView) contentView
				.findViewById(R.id.content_text);
		subContentText = (TextView) contentView
				.findViewById(R.id.sub_content_text);
		orderListContainer = (LinearLayout) contentView
				.findViewById(R.id.order_list_container);
		actionButtonContainer = (LinearLayout) contentView
				.findViewById(R.id.action_button_container);
		backToModifyText = (TextView) 
				contentView.findViewById(R.id.back_to_modify);
		addView(contentView, params);
		// Any tap on this layout that no child handles is treated as a request to modify.
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onModifyClicked();
				}
			}
		});
	}

	/**
	 * model.infoViewModels must be non-null; an empty list counts as having no earlier orders.
	 */
	public void renderView(final FlightRepeatOrderViewModel model, OrderRepeatListener listener) {
		this.listener = listener;
		boolean hasOrders = model.infoViewModels.size() > 0;
		boolean hasPayed = model.hasPayed;
		// check the msg layout back ground
		int bg = 0;
		int been = 0;
		if (hasPayed) {
			if (hasOrders) {
				bg = R.drawable.v71_verify_loginerror_background_payorder;
			} else {
				bg = R.drawable.v71_verify_loginerror_background_payagain;
			}
			been = R.style.flight_tip_69909e;
		} else {
			if (hasOrders) {
				bg = R.drawable.v71_verify_loginerror_background_unpayorder;
			} else {
				bg = 1510081024;
			}
			been = R.style.flight_product_name;
		}
		this.messageText.setBackgroundResource(bg);
		this.messageText.setTextAppearance(getContext(), been);
		this.messageText.setText(model.repeatMsg);


		// An empty button text hides the whole button container, and an empty sub text hides only
		// the second line.
		if (StringUtil.emptyOrNull(model.btnContent)) {
			actionButtonContainer.setVisibility(View.GONE);
		} else {
			if (StringUtil.emptyOrNull(model.btnSubContent)) {
				subContentText.setVisibility(View.GONE);
			} else {
				subContentText.setVisibility(View.VISIBLE);
				subContentText.setText(model.btnSubContent);
			}
			contentButtonText.setText(model.btnContent);
			actionButtonContainer.setVisibility(View.VISIBLE);
			// duplicateType 4 or 6 continues booking, and 5 returns to modify. Any other type
			// ignores the tap.
			actionButtonContainer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (FlightOrderRepeatLayout.this.listener != null){
						if (model.duplicateType == 4 || model.duplicateType == 6){
							FlightOrderRepeatLayout.this.listener.onContinueClicked();
						} else if (model.duplicateType == 5){
							FlightOrderRepeatLayout.this.listener.onModifyClicked();
						}
					}
				}
			});
		}
		
		if (StringUtil.emptyOrNull(model.btnBackToModify)){
			backToModifyText.setVisibility(View.GONE);
		} else {
			backToModifyText.setVisibility(View.VISIBLE);
			backToModifyText.setText(model.btnBackToModify);
			// On this link, duplicateType 4 calls modify and 6 calls back-to-modify with the
			// model's rtFlag. Other types do nothing.
			backToModifyText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (FlightOrderRepeatLayout.this.listener != null){
						if (model.duplicateType == 4){
							FlightOrderRepeatLayout.this.listener.onModifyClicked();
						} else if (model.duplicateType == 6){
							FlightOrderRepeatLayout.this.listener.onBackToModifyClicked(model.rtFlag);
						}
					}
				}
			});
		}
		

		renderOrderItem(model);
	}

	/**
	 * Clearing first keeps a repeated renderView call from stacking old rows under the new ones.
	 */
	protected void renderOrderItem(final FlightRepeatOrderViewModel model) {
		this.orderListContainer.removeAllViews();

		for (int i = 0; i < model.infoViewModels.size(); i++) {
			final FlightOrderRepeatInfoViewModel infoModel = model.infoViewModels
					.get(i);
			View orderView = View.inflate(getContext(),
					R.layout.common_order_repeat_item_layout, null);
			TextView departCityText = (TextView) orderView
					.findViewById(R.id.depart_city_text);
			TextView arriveCityText = (TextView) orderView
					.findViewById(R.id.arrive_city_text);
			TextView departTimeText = (TextView) orderView
					.findViewById(R.id.depart_time_text);
			TextView arriveDateGapText = (TextView) orderView
					.findViewById(R.id.arrive_add_date_gap);
			TextView flightNumberText = (TextView) orderView
					.findViewById(R.id.flight_id_text);
			ImageView goOrCome = (ImageView) orderView
					.findViewById(R.id.arrow_pint);
			TextView priceText = (TextView) orderView
					.findViewById(R.id.price_text);
			TextView priceTagText = (TextView) orderView
					.findViewById(R.id.price_tag_text);
			View topGapView = orderView.findViewById(R.id.top_gap);
			View contentLayout = orderView.findViewById(R.id.content_layout);	

			// Paid orders get the complete style for the top gap and the arrow, and other orders
			// get the org style.
			topGapView
					.setBackgroundResource(infoModel.hasPayed ? R.drawable.v71_verify_loginerror_background_withpayorder_complete
							: R.drawable.v71_verify_loginerror_background_withpayorder_org);

			// Rows with order id 0 get no click handler. Their content is made INVISIBLE rather
			// than GONE, so the row keeps its height.
			if (infoModel.orderId != 0){
				orderView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (listener != null && infoModel.orderId != 0){
							listener.onOrderItemClicked(infoModel.orderId);
						}
					}
				});
				contentLayout.setVisibility(VISIBLE);
			} else {
				contentLayout.setVisibility(INVISIBLE);
			}
			departCityText.setText(infoModel.departCityName);
			arriveCityText.setText(infoModel.arriveCityName);
			departTimeText.setText(infoModel.dateTimeInfo);
			// Shown only for a positive day gap, for example "+1天". Each row is freshly inflated,
			// so no earlier text remains.
			if (infoModel.additionalDate > 0) {
				arriveDateGapText.setText("+"
						+ infoModel.additionalDate + "天");
			}
			flightNumberText.setText(infoModel.flightNo);
			goOrCome.setBackgroundResource(infoModel.hasPayed ? R.drawable.v71_verify_loginerror_background_arrow_paycomplete
					: R.drawable.v71_verify_loginerror_background_arrow_payorg);
			// A zero price hides both the price and its tag but keeps their space.
			if (infoModel.orderAmount.priceValue != 0) {
				priceText.setText(infoModel.orderAmount
						.getPriceValueForDisplay());
			} else {
				priceTagText.setVisibility(INVISIBLE);
				priceText.setVisibility(INVISIBLE);
			}
			this.orderListContainer.addView(orderView);
			// add gap between order
			if (model.infoViewModels.size() > 1) {
				// With more than one order, a divider 1 pixel high with 17 dp side margins follows
				// every row, including the last. Three orders give three rows and three dividers,
				// and one order gives none.
				View gapLine = new View(getContext());
				gapLine.setBackgroundResource(R.drawable.v71_verify_loginerror_background_gap);
				LayoutParams gapParams = new LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 1);
				gapParams.leftMargin = DeviceInfoUtil.getPixelFromDip(17);
				gapParams.rightMargin = DeviceInfoUtil.getPixelFromDip(17);
				this.orderListContainer.addView(gapLine, gapParams);
			}
		}
	}

	public interface OrderRepeatListener {

		/**
		 * repeat source view clicked
		 */
		public void onModifyClicked();

		/**
		 * continue to booking
		 */
		public void onContinueClicked();

		/**
		 * to the repeat order detail
		 */
		public void onOrderItemClicked(long orderId);
		
		/**
		 * back to modify
		 */
		public void onBackToModifyClicked(int rtFlag);
	}
}
