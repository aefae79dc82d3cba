/*
 * Shows a flight list in itinerary mode by creating one list fragment at startup and then
 * forwarding later events to it. A new intent passes refresh and filter-refresh flags to the
 * fragment. Successful activity results pass a refresh request, a chosen calendar date or a login
 * tag. The back key closes a visible filter panel before the base handler runs. Each forwarding
 * path finds the fragment again by tag rather than through the stored field, and does nothing when
 * no list fragment is found under that tag.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.R;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

import java.util.Calendar;

/**
 * Hosts one FlightListFragment in itinerary mode. Every lookup below uses
 * FlightListFragment.getTagName(false), the same tag it is attached under.
 */
public class FlightItineraryListActivity extends CtripServerActivity
{
  /**
   * Set once in loadFragment; none of the handlers below read it, they look the fragment up by tag
   * instead.
   */
  private FlightListFragment listFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    loadFragment();
  }

  /**
   * Sets the layout first, then attaches the list fragment under the shared tag; attaching is
   * skipped when there is no fragment manager.
   */
  private void loadFragment()
  {
    setContentView(R.layout.flight_list_layout);

    this.listFragment = new FlightListFragment();
    // The list type is written into the activity's own savedInstanceState bundle, and that bundle
    // is then passed as the fragment's arguments, so any other entries already in it reach the
    // fragment too.
    this.savedInstanceState.putSerializable("flight_list_type", FlightListFragment.FlightListType.ITINERARYFLIGHTLIST);
    this.listFragment.setArguments(this.savedInstanceState);
    if (getSupportFragmentManager() != null)
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), this.listFragment, FlightListFragment.getTagName(false));
  }

  /**
   * A missing extra reads as false, so an intent without KEY_ISNEED_REFRESH passes false to
   * setNeedRefreshFlag. Position keeping is always switched off, while the filter-refresh flag is
   * only set when its extra is true and is otherwise left alone.
   */
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    if (intent != null)
    {
      boolean needRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
      boolean filterRefresh = intent.getBooleanExtra("KEY_FILTER_REFRESH", false);
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
      if ((fragment != null) && ((fragment instanceof FlightListFragment)))
      {
        ((FlightListFragment)fragment).setNeedRefreshFlag(needRefresh);
        ((FlightListFragment)fragment).setKeepPosition(false);
        if (filterRefresh)
          ((FlightListFragment)fragment).setFilterRefreshFlag(filterRefresh);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // only successful results are handled
    if (resultCode == -1)
    {
      Fragment fragment;
      // Cases 4168, 12292 and 16385 each find the list fragment by tag and act on it; 4168 sets
      // the refresh flag and drops the kept position.
      switch (requestCode)
      {
      case 4097:
        if (getSupportFragmentManager() != null) {}
        break;
      case 4168:
        fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
        if ((fragment != null) && ((fragment instanceof FlightListFragment)))
        {
          ((FlightListFragment)fragment).setNeedRefreshFlag(true);
          ((FlightListFragment)fragment).setKeepPosition(false);
        }
        break;
      case 12292:
        if (getSupportFragmentManager() != null)
        {
          fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
          if ((fragment != null) && ((fragment instanceof FlightListFragment)))
          {
            // The date extra is cast to Calendar; a result without it is ignored rather than
            // passed on.
            Calendar calendar = (Calendar)data.getSerializableExtra("key_calendar_single_date");
            if (calendar != null)
              ((FlightListFragment)fragment).onCalendarSelect(calendar);
          }
        }
        break;
      case 12293:
        if (getSupportFragmentManager() != null) {}
        break;
      case 16385:
        if (getSupportFragmentManager() != null)
        {
          String tag = FlightListFragment.getTagName(false);
          fragment = getSupportFragmentManager().findFragmentByTag(tag);
          if ((fragment != null) && ((fragment instanceof FlightListFragment)))
          {
            // If the extra is absent this is null, and it is passed to the fragment as it is.
            String loginTag = data.getStringExtra("login fragment tag");
            ((FlightListFragment)fragment).onLoginSuccess(loginTag);
          }
        }
        break;
      default:
        break;
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // back key closes a visible filter panel first
    if ((4 == keyCode) && (getSupportFragmentManager() != null))
    {
      // The filter panel is looked up with its class name as the tag, not the list tag; a filter
      // fragment that exists but is not visible does not consume the key.
      Fragment filterFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
      if ((filterFragment != null) && ((filterFragment instanceof FlightFilterFragment)) && (filterFragment.isVisible()))
      {
        ((FlightFilterFragment)filterFragment).exitFragment();
        return true;
      }
    }
    // Any other key, and back with no visible filter panel, goes to the base handler.
    return super.onKeyDown(keyCode, event);
  }
}
