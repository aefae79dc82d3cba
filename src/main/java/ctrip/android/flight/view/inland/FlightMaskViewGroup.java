/*
 * Builds an overlay of swipeable pages by inflating its layout into itself, wiring a ViewPager to
 * an adapter built on this group, and keeping a page indicator's count and current page in step.
 * Pages are appended through addPage, either as they are or wrapped in a ScrollView with side
 * margins. A tap on any page becomes performClick on this group, so one click listener on the
 * group handles every page. Swiping, through onPageSelected, and setCurrentPageIndex both move the
 * indicator.
 */
package ctrip.android.flight.view.inland;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import ctrip.android.flight.R;
import ctrip.base.logical.component.widget.CtripPageIndicator;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightMaskViewGroup extends FrameLayout
  implements ViewPager.OnPageChangeListener
{
  private View maskView;
  /**
   * Created by the field initializer, so it exists before the constructors call initViews and hand
   * it to the pager.
   */
  private PagerAdapter pagerAdapter = new FlightMaskPagerAdapter(this);
  /**
   * Only appended to; its size sets the indicator's page count.
   */
  List<View> pageViews = new ArrayList<>();
  private CtripPageIndicator pageIndicator;
  private ViewPager viewPager;

  public FlightMaskViewGroup(Context context)
  {
    super(context);
    initViews();
  }

  public FlightMaskViewGroup(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews()
  {
    // With attachToRoot true, inflate returns this group itself, so maskView is this view and the
    // lookups below search the inflated children.
    this.maskView = ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.flight_mask_view_group_layout, this, true);
    this.viewPager = ((ViewPager)this.maskView.findViewById(R.id.mask_view_group_pager));
    this.viewPager.setAdapter(this.pagerAdapter);
    // Keeps up to three pages on each side of the current one alive instead of recreating them
    // while swiping.
    this.viewPager.setOffscreenPageLimit(3);
    this.viewPager.setOnPageChangeListener(this);
    this.pageIndicator = ((CtripPageIndicator)this.maskView.findViewById(R.id.mask_view_group_pager_indicator));
    // The list is still empty here, so the indicator starts with zero pages.
    this.pageIndicator.setPageCount(this.pageViews.size());
  }

  public void addPage(View view)
  {
    addPage(view, false);
  }

  /**
   * Same as addPage(view): the content is added without a scroll wrapper.
   */
  public void addContentPage(View view)
  {
    addPage(view, false);
  }

  public void addPage(View view, boolean wrapInScrollView)
  {
    if (!wrapInScrollView)
    {
      this.pageViews.add(view);
      view.setOnClickListener(new FlightMaskPageClickListener(this));
    }
    else
    {
      // wrap the page in a scroll view; a tap without scrolling still counts as a click
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // The wrapped view fills the width less 17 dp on each side and takes its own height inside
      // the scroll view.
      int margin = DeviceInfoUtil.getPixelFromDip(17.0F);
      layoutParams.setMargins(margin, 0, margin, 0);
      ScrollView scrollView = new ScrollView(getContext());
      scrollView.addView(view, layoutParams);
      scrollView.setOnTouchListener(new FlightMaskPageTapListener(this));
      // The scroll view, not the passed view, becomes the page, and taps are detected by the touch
      // listener because a click listener would compete with scrolling.
      this.pageViews.add(scrollView);
    }
    // Both the indicator count and the adapter are refreshed on every add, so pages added after
    // the group is shown appear without further calls.
    this.pageIndicator.setPageCount(this.pageViews.size());
    this.pagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    this.pageIndicator.setCurrentPage(position);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  /**
   * The indicator is set directly as well as through onPageSelected, keeping both in step for the
   * same index.
   */
  public void setCurrentPageIndex(int index)
  {
    this.viewPager.setCurrentItem(index);
    this.pageIndicator.setCurrentPage(index);
  }
}
