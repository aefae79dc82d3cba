/*
 * Switches the seat map between upper and lower berth when a layer tab is clicked. The clicked
 * view's id goes to the fragment's layer group, which then reports the selected id. Each of the
 * four selected or unselected ids decides which seat view is visible and which action code is
 * logged.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.flight.R;
import ctrip.base.logical.util.CtripActionLogUtil;

class CheckInSeatSelectLayerClickListener
  implements View.OnClickListener
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectLayerClickListener(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onClick(View view)
  {
    // Without a layer group, the click is ignored.
    if (this.outerFragment.layerGroup != null)
    {
      int viewId = view.getId();
      this.outerFragment.layerGroup.selectLayer(viewId);
      // The selected id is read back from the group rather than taken from the clicked view, so
      // the group decides what the click selected.
      int selectedId = this.outerFragment.layerGroup.getSelectedId();
      // Either top id shows the upper seat view and either bottom id shows the lower one. Any
      // other id changes nothing and logs nothing.
      if ((selectedId != R.id.top_layer_selected) && (selectedId != R.id.top_layer_unselected))
      {
        if ((selectedId == R.id.bottom_layer_selected) || (selectedId == R.id.bottom_layer_unselected))
        {
          CtripActionLogUtil.logCode("c_lower_berth");
          this.outerFragment.topSeatView.setVisibility(View.GONE);
          this.outerFragment.bottomSeatView.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        CtripActionLogUtil.logCode("c_upper_berth");
        this.outerFragment.topSeatView.setVisibility(View.VISIBLE);
        this.outerFragment.bottomSeatView.setVisibility(View.GONE);
      }
    }
  }
}
