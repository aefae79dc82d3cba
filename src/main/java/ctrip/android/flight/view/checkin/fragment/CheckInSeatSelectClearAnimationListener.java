/*
 * Clears the animation from a given TextView once that animation ends; the start and repeat
 * callbacks do nothing.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.animation.Animation;
import android.widget.TextView;

class CheckInSeatSelectClearAnimationListener
  implements Animation.AnimationListener
{
  final CheckInSeatSelectFragment outerFragment;
  final TextView textView;

  CheckInSeatSelectClearAnimationListener(CheckInSeatSelectFragment outerFragment, TextView textView)
  {
    this.outerFragment = outerFragment;
    this.textView = textView;
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // Detaches the finished animation from the view this listener was built with; the animation
    // argument itself is not used.
    this.textView.clearAnimation();
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public void onAnimationStart(Animation animation)
  {
  }
}
