/*
 * Horizontal stepper made of a minus image, a centred quantity text fixed at 63dp wide, and a plus
 * image. It keeps no count of its own: the caller attaches click listeners, writes the quantity
 * text and enables or disables each button, for example disabling minus at the lower bound.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class FlightAddMinusView extends LinearLayout{
	private ImageView minusBtn;
	private ImageView addBtn;
	private TextView quantityText;
	/**
	 * Stored before initViews runs, because initViews builds every child from it.
	 */
	private Context context;
	
	public FlightAddMinusView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public FlightAddMinusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		minusBtn = new ImageView(context);
		// The selector background lets setEnabled change how each button looks.
		minusBtn.setBackgroundResource(R.drawable.flight_minus_quantity_selector);
		addView(minusBtn,new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		quantityText = new TextView(context);
		quantityText.setGravity(Gravity.CENTER);
		quantityText.setTextAppearance(context, 2131166234);
		// The fixed 63dp width keeps the buttons from shifting as the digit count changes.
		addView(quantityText,new LayoutParams(DeviceInfoUtil.getPixelFromDip(63.0F),LayoutParams.WRAP_CONTENT));
		addBtn = new ImageView(context);
		addBtn.setBackgroundResource(R.drawable.flight_add_quantity_selector);
		addView(addBtn,new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void setAddQuantityListener(View.OnClickListener addQuantity){
		addBtn.setOnClickListener(addQuantity);
	}
	
	public void setMinusQuantityListener(View.OnClickListener minusQuantity){
		minusBtn.setOnClickListener(minusQuantity);
	}
	
	public void setQuantityTv(String quantity){
		quantityText.setText(quantity);
	}
	
	/**
	 * Disabling a button blocks its click listener and switches its selector to the disabled look.
	 */
	public void setAddBtnEnable(boolean enable){
		addBtn.setEnabled(enable);
	}
	
	public void setMinusBtnEnable(boolean enable){
		minusBtn.setEnabled(enable);
	}
}
