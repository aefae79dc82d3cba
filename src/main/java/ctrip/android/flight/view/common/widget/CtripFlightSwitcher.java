/*
 * Info bar whose row holds a bold label that takes the spare width, followed by a
 * CtripFlightSimpleSwitch at the end. Checked state, enabled state, disabled state and disable
 * text are each forwarded to that inner switch.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Switch控件，基于CtripInfoBar
 *
 */
public class CtripFlightSwitcher extends CtripInfoBar {
	/**
	 * Created in createChildViews. The checked, enabled and isSwitchOn calls guard against null,
	 * but the listener and disable setters do not.
	 */
	private CtripFlightSimpleSwitch simpleSwitch;
	
	/**
	 * 构造方法
	 * @param context
	 */
	public CtripFlightSwitcher(Context context) {
		this(context, null);
	}
	
	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 */
	public CtripFlightSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The drawable padding is converted from 10dp to pixels using the display metrics. A label
	 * with width 0 and weight 1 pushes the switch to the right edge.
	 */
	public void createChildViews(){
		nDrawablePadding = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 10.0F);
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		mLabelText = new CtripTextView(getContext());
		mLabelText.setTypeface(Typeface.DEFAULT_BOLD);
		
		addView(mLabelText, labelParams);
		mValueText = new CtripTextView(getContext());
		mValueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mValueText.setLineSpacing(3.4f, 1);
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		simpleSwitch = new CtripFlightSimpleSwitch(getContext());
		addView(simpleSwitch, rightParams);
		
		// The bar itself takes no clicks or focus, so touches reach the inner switch.
		setClickable(false);
		setFocusable(false);
	}
	
	public void setOnCheckdChangeListener(CompoundButton.OnCheckedChangeListener listener){
			simpleSwitch.setOnCheckedChangeListener(listener);
	}
	
	public void setSwitchChecked(boolean checked){
		if (simpleSwitch != null){
			simpleSwitch.setChecked(checked);
		}
	}
	
	/**
	 * Reports false when the inner switch has not been created.
	 */
	public boolean isSwitchOn(){
		if (simpleSwitch != null){
			return simpleSwitch.isChecked();
		}else{
			return false;
		}
	}
	
	public void setSwitchBarEnable(boolean enable){
		if (simpleSwitch != null){
			simpleSwitch.setEnabled(enable);		
		}
	}
	
	@Deprecated
	public void setSwitchTextOn(CharSequence text){
		if (simpleSwitch != null){
		}
	}
	
	@Deprecated
	public void setSwitchTextOff(CharSequence text){
		if (simpleSwitch != null){
		}
	}
	
	/**
	 * Both disable calls go straight to the inner switch without a null check, so they need
	 * createChildViews to have run first.
	 */
	public void setDisableStatus(boolean disable){
		simpleSwitch.setDisable(disable);
	}
	
	public void setDisableStr(String str){
		simpleSwitch.setDisableText(str);
	}
}
