/*
 * A plain View that draws another view's content onto its own canvas in onDraw, so it mirrors
 * whatever attachedView draws. With no attached view, only its own background appears.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {

	private View attachedView;

	public ShadowView(Context context) {
		super(context);
	}

	public ShadowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShadowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public View getAttachedView() {
		return attachedView;
	}

	public void setAttachedView(View attachedView) {
		this.attachedView = attachedView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(attachedView != null) {
			// The attached view draws at its own size and state into this view's canvas.
			attachedView.draw(canvas);
		}
	}
}
