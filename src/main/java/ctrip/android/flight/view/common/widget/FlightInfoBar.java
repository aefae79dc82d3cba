/*
 * Replaces the arrow handling of the inherited CtripInfoBar. It picks one of three arrow drawables
 * from the parent's nArrowDirection and places it on the parent's value text view, or clears all
 * compound drawables when no arrow is wanted.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ctrip.android.basebusiness.ui.CtripInfoBar;
import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class FlightInfoBar extends CtripInfoBar{
	
	public FlightInfoBar(Context context) {
		super(context);
	}

	public FlightInfoBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlightInfoBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setHasArrow(boolean hasArrow){
		Drawable d = null;
		// Nothing is changed when the parent's value text view is absent or the view is drawn in
		// the layout editor.
		if(mValueText == null || isInEditMode()) return;
		if(hasArrow){
			// Directions 0, 1 and 2 pick the right, top and bottom arrows. Any other value leaves
			// d null, and null is still passed on below.
			switch (nArrowDirection) {
			case 0:
				d = getResources().getDrawable(R.drawable.infobar_right_arrow);
				break;
			case 1:
				d = getResources().getDrawable(R.drawable.infobar_top_arrow);
				break;
			case 2:
				d = getResources().getDrawable(R.drawable.infobar_bottom_arrow);
				break;
			}
			mValueText.setCompoundDrawable(d, 2, 0, 0);
			// A 2 dp gap, converted to pixels for the current screen.
			mValueText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(),2.0f));
		}else{
			mValueText.setCompoundDrawables(null, null, null, null);
		}

	}

}
