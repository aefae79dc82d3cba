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

  FlightMaskPagerAdapter(FlightMaskViewGroup paramFlightMaskViewGroup)
  {
    this.group = paramFlightMaskViewGroup;
  }

  @Override
  public int getCount()
  {
    return this.group.pageViews.size();
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }

  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    View localView = this.group.pageViews.get(paramInt);
    paramViewGroup.addView(localView);
    return localView;
  }

  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    paramViewGroup.removeView((View)paramObject);
  }
}
