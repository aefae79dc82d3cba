/*
 * Clips its children to a rounded rectangle. dispatchDraw paints a white rounded rectangle into an
 * offscreen layer, then draws the children in a second layer whose paint uses SRC_IN, so only the
 * child pixels over the rounded shape are kept. The radius is given in dp and scaled by screen
 * density, with 6dp as the default.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that clips its children to rounded corners.
 */
public class FlightRoundCornerLinearLayout extends LinearLayout {
	private final RectF rect;
	private float cornerRadius;
	private final Paint maskPaint;
	private final Paint backgroundPaint;
	
	public FlightRoundCornerLinearLayout(Context context) {
		super(context);
		rect = new RectF();
		// Holds dp until initPaints multiplies it by density; for example, density 3 turns 6 into
		// 18 pixels. initPaints must run only once per constructor, or the radius is scaled again.
		cornerRadius = 6;
		maskPaint = new Paint();
		backgroundPaint = new Paint();
		initPaints();
	}
	
	public FlightRoundCornerLinearLayout( Context context, AttributeSet attrs) {
		super(context, attrs);
				rect = new RectF();
				cornerRadius = 6;
				maskPaint = new Paint();
				backgroundPaint = new Paint();
				initPaints();
	}
	
	public FlightRoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rect = new RectF();
		cornerRadius = 6;
		maskPaint = new Paint();
		backgroundPaint = new Paint();
		initPaints();
	}

	private void initPaints() {
		  maskPaint.setAntiAlias(true);
		  maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		  backgroundPaint.setAntiAlias(true);
		  backgroundPaint.setColor(Color.WHITE);
		  cornerRadius = getResources().getDisplayMetrics().density * cornerRadius;
	}
	
	/**
	 * Takes the radius in dp, converts it to pixels the same way initPaints does, and invalidates
	 * so the next draw uses it.
	 */
	public void setRectAdius(float p){
		cornerRadius = getResources().getDisplayMetrics().density * p;
		invalidate();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = getWidth();
		int height = getHeight();
		rect.set(0, 0, width, height);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The bounds are set again before drawing so that both layers match the view's current
		// size.
		rect.set(0,0,width,height);
		canvas.saveLayer(rect, backgroundPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
		// children are drawn with SRC_IN so only the rounded area stays visible
		canvas.saveLayer(rect, maskPaint, Canvas.CLIP_SAVE_FLAG);
		super.dispatchDraw(canvas);
		canvas.restore();
	}
}
