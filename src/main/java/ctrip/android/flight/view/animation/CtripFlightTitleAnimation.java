/*
 * Slides a view sideways by a fixed distance by calling layout() on every frame, so its real
 * bounds move and not just its drawing. It listens to itself: the view is disabled while it runs
 * and re-enabled at the end, when the optional end listener is told.
 */
package ctrip.android.flight.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import ctrip.android.basebusiness.ui.anim.OnAnimationEndListener;

public class CtripFlightTitleAnimation extends Animation implements AnimationListener {

	private View view;
	private float startLeft, endRight;
	private float distance;
	private OnAnimationEndListener endListener; 

	public CtripFlightTitleAnimation(float distance, View tipLayout,View layout) {
		this.view = tipLayout;
		this.distance = distance;
		this.setInterpolator(new DecelerateInterpolator(1.5f));
		this.setAnimationListener(this);
		// Bounds are read once here, so the view must already be laid out when the animation is
		// built.
		startLeft = view.getLeft();
		endRight = view.getRight();
		
	}
	
	@Override
	public void initialize(int width, int height,
			int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Example: distance 100 at half the duration gives 1 - 0.5^3 = 0.875 from the decelerate
		// curve, so left and right both shift by 87 px and the width stays the same.
		view.layout((int)(startLeft + distance * interpolatedTime),
				view.getTop(), (int)(endRight + distance * interpolatedTime),
				view.getBottom());
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setEnabled(true);
		if(endListener != null)
			endListener.animationEnd();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
	    view.setEnabled(false);
		
	}

	public OnAnimationEndListener getEndListener() {
		return endListener;
	}

	public void setEndListener(OnAnimationEndListener endListener) {
		this.endListener = endListener;
	}

}
