/*
 * A ScrollView whose height can be capped: after the normal measure pass, if a positive maxHeight
 * is set and the measured height exceeds it, the measured height is replaced by maxHeight.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightSetAbleScrollView extends ScrollView{
	
	/**
	 * Zero or a negative value means no cap.
	 */
	private int maxHeight = 0;
	
	public MaxHeightSetAbleScrollView(Context context) {
		super(context);
	}

	public MaxHeightSetAbleScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightSetAbleScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public MaxHeightSetAbleScrollView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * The setter does not request a layout, so a new cap applies from the next measure pass.
	 */
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if (maxHeight > 0 && getMeasuredHeight() > maxHeight){
			setMeasuredDimension(widthMeasureSpec, maxHeight);
		}
	}

}
