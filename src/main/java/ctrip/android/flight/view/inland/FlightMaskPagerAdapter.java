/*
 * The PagerAdapter reads the group's pageViews list directly, with no copy, so the pager shows
 * whatever that list holds.
 */
package ctrip.android.flight.view.inland;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of a FlightMaskViewGroup: one page per view in the group's pageViews, in order.
 */
class FlightMaskPagerAdapter extends PagerAdapter
{
  final FlightMaskViewGroup group;

  FlightMaskPagerAdapter(FlightMaskViewGroup group)
  {
    this.group = group;
  }

  @Override
  public int getCount()
  {
    // The count is read live, so after pageViews changes the pager needs notifyDataSetChanged to
    // pick it up.
    return this.group.pageViews.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    // The same view instance is reused each time, so it must have no parent when the pager asks
    // for it again; destroyItem ensures that.
    View pageView = this.group.pageViews.get(position);
    container.addView(pageView);
    return pageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)object);
  }
}
