/*
 * Builds a horizontal row of a label, a middle column and a trailing CtripFlightSwitcher. The
 * middle column takes the leftover width and stacks a value line over a hint line, and the hint is
 * hidden when it has no text. The constructor must create the child views before it reads the
 * styled attributes, because every setter those attributes feed writes into those children. The
 * checked-change listener, the disabled state and the disable text are all forwarded to the inner
 * switcher. The row itself is then made non-clickable and non-focusable.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import ctrip.android.flight.FlightStyleable;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.AutoLineTextView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class CtripFlightPackageSwitcher extends LinearLayout {
	private LinearLayout labelContainer;
	private CtripTextView labelText;
	private LinearLayout valueContainer;
	private CtripTextView valueText;
	private AutoLineTextView hintText;
	private CtripFlightSwitcher switcher;
	
	private int defaultLabelStyle = 2131165623;
	private int defaultValueStyle = 2131165699;
	private int defaultHintStyle = 2131165671;
	
	private CompoundButton.OnCheckedChangeListener checkedListener;
	
	private boolean hasIcon = true;
	private Drawable labelDrawable;
	private int iconPadding = 0;
	private int iconWidth = 0;
	private int iconHeight = 0;
	String disableStr;
	
	public CtripFlightPackageSwitcher(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}
	
	/**
	 * defStyle is not passed to super; it is used only as the default style when the custom
	 * attributes are read. initViews must run before applyAttributes, or the setters it calls
	 * would find no child views.
	 */
	public CtripFlightPackageSwitcher(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		initViews();
		applyAttributes(context, attrs, defStyle);	
		setClickable(false);
		setFocusable(false);
	}

	public CtripFlightPackageSwitcher(Context context) {
		this(context, null);
	}

	private void initViews() {
		setGravity(Gravity.CENTER_VERTICAL);
		
		labelContainer = new LinearLayout(getContext());
		LayoutParams labelContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		labelText = new CtripTextView(getContext());
		labelText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		labelContainer.addView(labelText, labelParams);
		addView(labelContainer,labelContainerParams);
		
		valueContainer = new LinearLayout(getContext());
		// Width 0 with weight 1 lets the value column fill whatever width the label and the switch
		// leave.
		LayoutParams center = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		valueContainer.setOrientation(LinearLayout.VERTICAL);
		valueContainer.setGravity(Gravity.CENTER_VERTICAL);
		// 10dp of left padding and 15dp of right padding keep the value and hint text away from
		// the label and the switch.
		int leftRightPadding = DeviceInfoUtil.getPixelFromDip(10.0F);
		int rightPadding = DeviceInfoUtil.getPixelFromDip(15.0F);
		valueContainer.setPadding(leftRightPadding, 0, rightPadding, 0);
		
		LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		valueText = new CtripTextView(getContext());
		valueText.setGravity(Gravity.CENTER_VERTICAL);
		valueContainer.addView(valueText, centerParams);
		hintText = new AutoLineTextView(getContext());
		hintText.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		valueContainer.addView(hintText, hintParams);
		addView(valueContainer, center);
		
		switcher = new CtripFlightSwitcher(getContext());
		switcher.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(switcher, rightParams);
			
	}
	
	/** 获取自定义属性 */
	private void applyAttributes(Context context, AttributeSet attrs, int defStyle){
		// Attributes are read by their index in the FlightStyleable array. Values come from the
		// XML first, then from defStyle, then from the fixed default style resource.
		TypedArray a = context.obtainStyledAttributes(attrs,
				FlightStyleable.CtripFlightPackageSwitcher, defStyle, 2131165212);
		
		if(a != null){
			// A missing label or value attribute yields null and clears that text, while a missing
			// hint hides the hint line.
			setLabelText(a.getString(0));
			setLabelStyle(a.getResourceId(1, defaultLabelStyle));
			
			setValueText(a.getString(2));
			setValueStyle(a.getResourceId(3, defaultValueStyle));
			
			setHintText(a.getString(4));
			setHintStyle(a.getResourceId(5, defaultHintStyle));
			
			// The disable text is kept in a field for the touch listener below and is also passed
			// to the switch.
			disableStr = a.getString(11);
			switcher.setDisableStr(disableStr);
			
			// The true field default is overwritten here with false when the attribute is absent,
			// so the icon is applied only when the XML asks for it. Missing sizes and padding fall
			// back to 0.
			hasIcon = a.getBoolean(6, false);
			if (hasIcon){
				labelDrawable = a.getDrawable(7);
				iconHeight = a.getDimensionPixelSize(10,0);
				iconWidth = a.getDimensionPixelSize(9,0);
				iconPadding = a.getDimensionPixelSize(8,0);
				setLabelIcon(labelDrawable, iconWidth,iconHeight,iconPadding);
			}
		
			a.recycle();
		}
	}
	
	public void setLabelText(String text) {
		if (labelText != null){
			labelText.setText(text);
		}
	}
	
	public void setLabelStyle(int style) {
		if (labelText != null){
			labelText.setTextAppearance(getContext(), style);
		}
	}

	public void setValueText(String text){
		if (valueText != null){
			valueText.setText(text);
		}
	}
	
	public void setValueText(CharSequence text){
		if (valueText != null){
			valueText.setText(text);
		}
	}
	
	public void setValueStyle(int style){
		if (valueText != null){
			valueText.setTextAppearance(getContext(), style);
		}
	}
	
	/**
	 * Null or empty text sets the hint to GONE, so the column shrinks to the value line alone. A
	 * hidden hint keeps its earlier text until non-empty text arrives.
	 */
	public void setHintText(String text){
		if (hintText != null){
			if (!StringUtil.emptyOrNull(text)){
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(text);
			}else{
				hintText.setVisibility(View.GONE);
			}
		}
	}
	
	public void setHintStyle(int style){
		if (hintText != null){
			// The style id is read as a typed array rather than as a text appearance. Index 0 is
			// the size in pixels, defaulting to 24, and index 1 is the colour, defaulting to light
			// grey. Applying the size with COMPLEX_UNIT_PX stops it from being scaled a second
			// time.
			TypedArray ta = getResources().obtainTypedArray(style);
			float textSize = ta.getDimensionPixelSize(0, 24);
			int textColor = ta.getColor(1, Color.LTGRAY);

			hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			hintText.setTextColor(textColor);
			ta.recycle();
		}
	}
	
	/**
	 * Unlike the text setters this has no null check. The drawable is sized explicitly with width
	 * and height, and position code 2 is passed to the label's setCompoundDrawable.
	 */
	public void setLabelIcon(Drawable drawable,int width,int height,int padding){
		labelText.setCompoundDrawablePadding(padding);
		labelText.setCompoundDrawable(drawable,2,width,height);
	}
	
	public void setSwitchOn(boolean open){
		switcher.setSwitchChecked(open);
	}
	
	/**
	 * Width is in pixels. Each of the three children gets fresh LayoutParams, so the value column
	 * switches to MATCH_PARENT height while keeping weight 1.
	 */
	public void setLabelWidth(int width){
		LayoutParams labelContainerParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		labelContainer.setLayoutParams(labelContainerParams);
		LayoutParams center = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		valueContainer.setLayoutParams(center);
		LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switcher.setLayoutParams(rightParams);
	}
	
	public void setSwitchEnable(boolean enbale){
	}
	
	/**
	 * A null listener is not forwarded, so a listener already set on the switch stays attached.
	 */
	public void setOnCheckedListener(CompoundButton.OnCheckedChangeListener listener){
		checkedListener = listener;
		if (checkedListener != null){
			switcher.setOnCheckdChangeListener(checkedListener);
		}
	}

	/**
	 * Only the label text view gets the click listener, not its container or the row.
	 */
	public void setOnTitleListener(OnClickListener titleListener){
		labelText.setOnClickListener(titleListener);
	}
	
	public void setDisable(boolean disable){
		switcher.setDisableStatus(disable);
	}
	
	/**
	 * Returns true to consume the touch unless disabled is set, in which case it shows disableStr
	 * as a toast and returns false.
	 */
	private OnTouchListener disabledTouchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean bFlag = true;
			if(disabled) {
				CommonUtil.showToast(disableStr);
				bFlag = false;
			}
			return bFlag;
		}
	};
	
	/**
	 * Read only by disabledTouchListener; it starts as false.
	 */
	boolean disabled = false;
}
