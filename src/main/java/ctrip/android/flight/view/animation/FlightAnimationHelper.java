/*
 * Shared helper that builds and starts view animations: slides in or out by the view's measured
 * size, and fade-and-slide or plain translate moves by a given distance. Every public method
 * builds a TranslateAnimation through one of the two createSlideAnimation overloads, which map a
 * direction code of 1 to 4 to start and end offsets, then sets the duration and starts it on the
 * view. slideIn makes the view visible first, and slideOut hides it with GONE when the animation
 * ends; the fade and translate methods leave visibility alone and rely on fillAfter to hold the
 * end state.
 */
package ctrip.android.flight.view.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class FlightAnimationHelper {
	
	/**
	 * Created eagerly; the helper has no fields besides this one, so one instance serves all
	 * callers.
	 */
	private static FlightAnimationHelper instance = new FlightAnimationHelper();
	public static FlightAnimationHelper getInstance() {
        if(instance == null) {
            instance = new FlightAnimationHelper();
        }		
		return instance;
	}
	

    /**
     * Measures a view that has not been through layout so its measured height and width can serve
     * as slide distances.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is an UNSPECIFIED spec of size 0, so the width is exact only when the
        // layout params give a fixed pixel width; match or wrap widths are measured unbounded.
        int spec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int varH = layoutParams.height;
        // Same rule for height: a fixed height of, say, 200 gives EXACTLY 200, while wrap or match
        // lets the view report its own height.
        int newSpec = varH > 0 ? View.MeasureSpec.makeMeasureSpec(varH, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, newSpec);
    }

    public void slideIn(final View view, int slideDirection, int duration) {
        view.setVisibility(View.VISIBLE);
        // A view that was GONE has never been measured and reports height 0, which would make the
        // slide distance 0; measuring it first gives a real distance. A view with measured height
        // but zero width skips this.
        if (view.getMeasuredHeight() == 0) {
            measureView(view);
        }
        TranslateAnimation slideInAnimation = createSlideAnimation(view, slideDirection, true);
        slideInAnimation.setDuration(duration);
        view.startAnimation(slideInAnimation);
    }

    // slideDirection: 1 top, 2 bottom, 3 left, 4 right; any other value gives no movement
    private TranslateAnimation createSlideAnimation(View view, int slideDirection,
            boolean slideIn) {
        // Any direction outside 1 to 4 keeps this zero move, so the view just stays in place for
        // the duration.
        TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, 0);
        if (slideIn) {
            if (slideDirection == 1) {
                // Example: measured height 120 starts the view 120 px above its place and ends at
                // 0.
                slideAnimation = new TranslateAnimation(0, 0, -(view.getMeasuredHeight()), 0);
            } else if (slideDirection == 2) {
                slideAnimation = new TranslateAnimation(0, 0, view.getMeasuredHeight(), 0);
            } else if (slideDirection == 4) {
                slideAnimation = new TranslateAnimation(view.getMeasuredWidth(), 0, 0, 0);
            } else if (slideDirection == 3) {
                slideAnimation = new TranslateAnimation(-(view.getMeasuredWidth()), 0, 0, 0);
            }
        } else {
            if (slideDirection == 1) {
                // Slide-out offsets are mirrored: direction 1 ends height px below, 2 above, 4
                // width px to the left, 3 to the right.
                slideAnimation = new TranslateAnimation(0, 0, 0, view.getMeasuredHeight());
            } else if (slideDirection == 2) {
                slideAnimation = new TranslateAnimation(0, 0, 0, -(view.getMeasuredHeight()));
            } else if (slideDirection == 4) {
                slideAnimation = new TranslateAnimation(0, -(view.getMeasuredWidth()), 0, 0);
            } else if (slideDirection == 3) {
                slideAnimation = new TranslateAnimation(0, view.getMeasuredWidth(), 0, 0);
            }
        }
        DecelerateInterpolator dcInterpolator = new DecelerateInterpolator();
        slideAnimation.setInterpolator(dcInterpolator);
        return slideAnimation;

    }

    /**
     * Same mapping with a fixed distance; for directions 3 and 4 ySlideValue is used as the
     * horizontal distance. view is never read here, so a null view passes through.
     */
    private TranslateAnimation createSlideAnimation(View view, int slideDirection,
            boolean slideIn, float ySlideValue) {
        TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, 0);
        if (slideIn) {
            if (slideDirection == 1) {
                slideAnimation = new TranslateAnimation(0, 0, -ySlideValue, 0);
            } else if (slideDirection == 2) {
                slideAnimation = new TranslateAnimation(0, 0, ySlideValue, 0);
            } else if (slideDirection == 4) {
                slideAnimation = new TranslateAnimation(ySlideValue, 0, 0, 0);
            } else if (slideDirection == 3) {
                slideAnimation = new TranslateAnimation(-ySlideValue, 0, 0, 0);
            }
        } else {
            if (slideDirection == 1) {
                slideAnimation = new TranslateAnimation(0, 0, 0, ySlideValue);
            } else if (slideDirection == 2) {
                slideAnimation = new TranslateAnimation(0, 0, 0, -ySlideValue);
            } else if (slideDirection == 4) {
                slideAnimation = new TranslateAnimation(0, -ySlideValue, 0, 0);
            } else if (slideDirection == 3) {
                slideAnimation = new TranslateAnimation(0, ySlideValue, 0, 0);
            }
        }
        DecelerateInterpolator dcInterpolator = new DecelerateInterpolator();
        slideAnimation.setInterpolator(dcInterpolator);
        return slideAnimation;
    }


    public void slideIn(final View view, int slideDirection, int duration,
                        Animation.AnimationListener listener) {
        view.setVisibility(View.VISIBLE);
        if (view.getMeasuredHeight() == 0) {
            measureView(view);
        }
        TranslateAnimation slideInAnimation = createSlideAnimation(view, slideDirection, true);
        slideInAnimation.setDuration(duration);
        slideInAnimation.setAnimationListener(listener);
        view.startAnimation(slideInAnimation);
    }

	/**
	 * The listener is called without a null check in every callback, so it must be non-null.
	 */
	public void slideOut(final View view, int slideDirection, int duration,
			final Animation.AnimationListener listener) {
		TranslateAnimation outAnimation = createSlideAnimation(view, slideDirection, false);
		outAnimation.setDuration(duration);
		outAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				listener.onAnimationStart(animation);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				listener.onAnimationRepeat(animation);
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding the view at the end keeps it from showing again at its start position,
				// since the translation is not kept after the animation ends.
				view.setVisibility(View.GONE);
				listener.onAnimationEnd(animation);
			}
		});
		view.startAnimation(outAnimation);
	}

	/**
	 * Same as the overload above with no caller listener; the view still ends GONE.
	 */
	public void slideOut(final View view, int slideDirection, int duration) {
		TranslateAnimation outAnimation = createSlideAnimation(view, slideDirection, false);
		outAnimation.setDuration(duration);
		outAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		view.startAnimation(outAnimation);
	}

	public void fadeOut(final View view, int slideDirection, int duration,
                        int ySlideValue, boolean fillAfter) {
        // Delegates with a null listener, which the six-argument fadeOut skips.
        fadeOut(view, slideDirection, duration, ySlideValue, fillAfter, null);

    }

    public void fadeOut(final View view, int slideDirection, int duration,
            int ySlideValue, boolean fillAfter, final Animation.AnimationListener listener) {
        TranslateAnimation outAnimation = createSlideAnimation(view, slideDirection, false,
                ySlideValue);
        outAnimation.setDuration(duration);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(duration);
        // shareInterpolator true makes each child use the set's interpolator, so the decelerate
        // curve set by createSlideAnimation does not apply and the set's own default curve is
        // used.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(outAnimation);
        // fillAfter keeps the view faded and offset after the end; without it the view snaps back
        // fully visible, since fadeOut never changes visibility.
        if (fillAfter) {
            animationSet.setFillAfter(true);
        }
        if (listener != null) {
            animationSet.setAnimationListener(listener);
        }
        // This check follows createSlideAnimation, which does not read view in this overload, so a
        // null view is ignored without error.
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    public void fadeIn(final View view, int slideDirection, int duration,
            int ySlideValue, boolean fillAfter) {
        fadeIn(view, slideDirection, duration, ySlideValue, fillAfter, null);
    }

    public void fadeIn(final View view, int slideDirection, int duration,
            int ySlideValue, boolean fillAfter, final Animation.AnimationListener listener) {
        // Mirrors fadeOut: alpha goes from 0 to 1 while the view moves from the offset back to its
        // place.
        TranslateAnimation inAnimation = createSlideAnimation(view, slideDirection, true,
                ySlideValue);
        inAnimation.setDuration(duration);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(duration);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(inAnimation);
        if (fillAfter) {
            animationSet.setFillAfter(true);
        }
        if (listener != null) {
            animationSet.setAnimationListener(listener);
        }
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    /**
     * Told when a delayed slide (startAnimation) really starts moving.
     */
    public interface OnAnimationStateButIsStartListener {
        void onAnimationStartButIsDelay();
    }

    /**
     * Slides the view out by ySlideValue in the given direction (1 down, 2 up, as slideOut);
     * fillAfter keeps it where it ends. A duration of 0 moves it at once.
     */
    public void translate(View view, int slideDirection, int duration, int ySlideValue, boolean fillAfter) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = createSlideAnimation(view, slideDirection, false, ySlideValue);
        animation.setDuration(duration);
        // setFillAfter holds the end offset but moves only the drawing, so the view is still laid
        // out and touched at its old bounds.
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    /**
     * Same as translate, and the listener is told when the animation starts.
     */
    public void startAnimation(View view, int slideDirection, int duration, int ySlideValue, boolean fillAfter,
                               final OnAnimationStateButIsStartListener listener) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = createSlideAnimation(view, slideDirection, false, ySlideValue);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        // Only onAnimationStart is forwarded; it fires when the animation begins running on a
        // frame after startAnimation, not during this call, and a null listener is skipped.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStartButIsDelay();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

}
