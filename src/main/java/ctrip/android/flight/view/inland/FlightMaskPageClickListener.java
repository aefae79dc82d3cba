/*
 * Forwards a click on a mask page to the owning FlightMaskViewGroup, so a page click acts as a
 * click on the whole group.
 */
package ctrip.android.flight.view.inland;

import android.view.View;

class FlightMaskPageClickListener
  implements View.OnClickListener
{
  final FlightMaskViewGroup group;

  FlightMaskPageClickListener(FlightMaskViewGroup group)
  {
    this.group = group;
  }

  @Override
  public void onClick(View v)
  {
    this.group.performClick();
  }
}
