/*
 * Title bar callbacks for the passenger list. Both switches on sortKey have only a default branch,
 * so a logo click does nothing for any key and a title click is ignored. A button click that is
 * not a fast double click always submits the selection.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;

class FlightPersonListTitleClickListener implements CtripTitleView.OnTitleClickListener
{


    FlightPersonListTitleClickListener(FlightPersonListBaseFragment fragment)
    {
      super();
      this.fragment = fragment;
    }

    final FlightPersonListBaseFragment fragment;


    public void onLogoClick(View v)
    {
        switch(fragment.sortKey)
        {
        default:
            return;
        }
    }

    public void onTitleClick(View v)
    {
    }

    public void onButtonClick(View v)
    {
        if(!CheckDoubleClick.isFastDoubleClick())
            switch(fragment.sortKey)
            {
            default:
                fragment.submitSelection();
                break;
            }
    }
}
