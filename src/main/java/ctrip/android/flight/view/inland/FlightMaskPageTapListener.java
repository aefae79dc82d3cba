/*
 * Turns a touch on a scrolling mask page into a click on the owning group when the finger lifts
 * close to where it went down.
 */
package ctrip.android.flight.view.inland;

import android.view.MotionEvent;
import android.view.View;

import ctrip.business.util.DeviceInfoUtil;

class FlightMaskPageTapListener
  implements View.OnTouchListener
{
  final FlightMaskViewGroup group;
  /**
   * Y of the last ACTION_DOWN (action 0), compared against the Y of ACTION_UP (action 1).
   */
  float downY = 0.0F;

  FlightMaskPageTapListener(FlightMaskViewGroup group)
  {
    this.group = group;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      this.downY = event.getY();
      break;
    case 1:
      // treat a release close to the press point as a click
      float touchSlop = DeviceInfoUtil.getPixelFromDip(10.0F);
      // Only vertical movement counts: where 10 dp is 30 px, pressing at y=100 and lifting at
      // y=125 clicks, lifting at y=135 does not.
      if (Math.abs(event.getY() - this.downY) < touchSlop)
        this.group.performClick();
      break;
    default:
      break;
    }
    // Returning false leaves the event to the scroll view, so scrolling still works.
    return false;
  }
}
