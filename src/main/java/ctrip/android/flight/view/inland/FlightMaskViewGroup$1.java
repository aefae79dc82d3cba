package ctrip.android.flight.view.inland;

import android.view.View;

class FlightMaskViewGroup$1
  implements View.OnClickListener
{
  final FlightMaskViewGroup group;

  FlightMaskViewGroup$1(FlightMaskViewGroup paramFlightMaskViewGroup)
  {
    this.group = paramFlightMaskViewGroup;
  }

  @Override
  public void onClick(View paramView)
  {
    // Lets the group's own click listener handle taps on a plain page.
    this.group.performClick();
  }
}
