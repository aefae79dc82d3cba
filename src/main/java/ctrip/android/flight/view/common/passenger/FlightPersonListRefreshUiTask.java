/*
 * Applies a finished refresh on the UI thread. The search bar is hidden below 20 passengers. A new
 * adapter is created and set, the split bar and empty layout follow the list sizes, and the list
 * scrolls back to scrollPosition.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

class FlightPersonListRefreshUiTask implements Runnable
{
  final FlightPersonListRefreshTask task;

  FlightPersonListRefreshUiTask(FlightPersonListRefreshTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    if (task.fragment.searchViewLayout != null)
    {
      if (task.fragment.allPassengers.size() < 20)
        task.fragment.searchViewLayout.setVisibility(View.GONE);
      else
        task.fragment.searchViewLayout.setVisibility(View.VISIBLE);
    }
    task.fragment.updateTitleText();
    task.fragment.adapter = task.fragment.createAdapter();
    FlightPersonListBaseFragment.updateEmptyHintOf(task.fragment);
    task.fragment.listView.setAdapter(task.fragment.adapter);
    task.fragment.listView.setSelection(task.fragment.scrollPosition);

    if (task.fragment.allPassengers.size() == 0)
    {
      task.fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      task.fragment.emptyLayout.setVisibility(View.GONE);
    }
  }
}
