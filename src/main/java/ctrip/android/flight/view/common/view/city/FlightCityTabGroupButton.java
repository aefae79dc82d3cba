/*
 * Tab bar that extends CtripTabGroupButton with setters to restyle the inherited radio group, its
 * two radio buttons and its two animation views. Each setter only changes appearance and acts on
 * both tabs at once.
 */
package ctrip.android.flight.view.common.view.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ctrip.base.ui.tab.CtripTabGroupButton;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 实现RadioGroup中的两个RadioButton的按钮切换效果
 */
public class FlightCityTabGroupButton  extends CtripTabGroupButton{
    /**
     * Kept so that setRadioButtonTextStyle can pass a Context to setTextAppearance.
     */
    private Context context;
    public FlightCityTabGroupButton(Context context) {
        this(context, null);
        this.context=context;
    }

    public FlightCityTabGroupButton(Context context, AttributeSet attrs) {
    	super(context,attrs);
    	this.context=context;
    }
    
	public void setRadioGroupBackground(int id){
		mRadioGroup.setBackgroundResource(id);
		// The new params replace any the group had: full width, and a height of 46dp converted to
		// pixels for the device.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DeviceInfoUtil.getPixelFromDip(46.0F));
		mRadioGroup.setLayoutParams(params);
	}
	
	public void setRadioButtonTextStyle(int style){
		mRadioButton0.setTextAppearance(context,style);
		mRadioButton1.setTextAppearance(context,style);
	}
	
	public void setAnimViewColor(int color){
		mAnimView0.setBackgroundColor(color);
		mAnimView1.setBackgroundColor(color);
	}
}
