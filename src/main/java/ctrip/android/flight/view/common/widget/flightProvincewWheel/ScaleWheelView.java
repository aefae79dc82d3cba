/*
 * A wheel picker variant that changes how the parent draws its overlays. It builds the top and
 * bottom gradient shadows lazily and sets a fixed background resource. It draws no center
 * rectangle, and it limits each shadow to 1.5 item heights at its edge.
 */
package ctrip.android.flight.view.common.widget.flightProvincewWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class ScaleWheelView extends WheelView{

	public ScaleWheelView(Context context) {
		super(context);
	}

	public ScaleWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleWheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initResourcesIfNecessary() {
		// Each drawable is created only while null, so repeated calls reuse the existing shadows.
		if (topShadow == null) {
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
		}
		if (bottomShadow == null) {
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
					shadowColors);
		}
		setBackgroundResource(2131558686);
	}
	
	/**
	 * Left empty so the parent's center highlight is not drawn.
	 */
	@Override
	protected void drawCenterRect(Canvas canvas) {
		
	}
	
	@Override
	protected void drawShadows(Canvas canvas) {
		// For example, an item height of 40 gives shadows 60 pixels tall at the top and at the
		// bottom; the int cast drops any fraction, so 33 gives 49.
		int height = (int) (1.5 * getItemHeight());
		topShadow.setBounds(0, 0, getWidth(), height);
		topShadow.draw(canvas);

		bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}
	
	/**
	 * Both gradients share these three colors, with their orientations reversed: the first color
	 * sits at each outer edge and the last toward the middle.
	 */
	private static final int[] shadowColors = new int[] { 0xdaFFFFFF, 0xaaFFFFFF,
		0x33FFFFFF };
	
}
