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
  private FlightListFragment listFragment;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    loadFragment();
  }

  private void loadFragment()
  {
    setContentView(R.layout.flight_list_layout);

    this.listFragment = new FlightListFragment();
    // The list type goes into the bundle that becomes the fragment's arguments on the next line.
    this.savedInstanceState.putSerializable("flight_list_type", FlightListFragment.FlightListType.ITINERARYFLIGHTLIST);
    this.listFragment.setArguments(this.savedInstanceState);
    if (getSupportFragmentManager() != null)
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), this.listFragment, FlightListFragment.getTagName(false));
  }

  @Override
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    if (paramIntent != null)
    {
      // An intent without this extra sets the refresh flag to false, clearing any earlier request.
      boolean needRefresh = paramIntent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
      boolean bool = paramIntent.getBooleanExtra("KEY_FILTER_REFRESH", false);
      Fragment localObject = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
      if ((localObject != null) && ((localObject instanceof FlightListFragment)))
      {
        ((FlightListFragment)localObject).setNeedRefreshFlag(needRefresh);
        ((FlightListFragment)localObject).setKeepPosition(false);
        // Filter refresh is only ever switched on here; a false or missing extra leaves the
        // previous value.
        if (bool)
          ((FlightListFragment)localObject).setFilterRefreshFlag(bool);
      }
    }
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // only successful results are handled
    if (paramInt2 == -1)
    {
      Fragment localObject;
      switch (paramInt1)
      {
      case 4097:
        if (getSupportFragmentManager() != null) {}
        break;
      case 4168:
        // This result carries no extras; the list is reloaded without keeping its scroll position.
        localObject = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
        if ((localObject != null) && ((localObject instanceof FlightListFragment)))
        {
          ((FlightListFragment)localObject).setNeedRefreshFlag(true);
          ((FlightListFragment)localObject).setKeepPosition(false);
        }
        break;
      case 12292:
        if (getSupportFragmentManager() != null)
        {
          localObject = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
          if ((localObject != null) && ((localObject instanceof FlightListFragment)))
          {
            Calendar calendar = (Calendar)paramIntent.getSerializableExtra("key_calendar_single_date");
            // A result without a date leaves the list unchanged.
            if (calendar != null)
              ((FlightListFragment)localObject).onCalendarSelect(calendar);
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
          localObject = getSupportFragmentManager().findFragmentByTag(tag);
          if ((localObject != null) && ((localObject instanceof FlightListFragment)))
          {
            // A missing extra passes null as the login tag.
            String loginTag = paramIntent.getStringExtra("login fragment tag");
            ((FlightListFragment)localObject).onLoginSuccess(loginTag);
          }
        }
        break;
      default:
        break;
      }
    }
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // back key closes a visible filter panel first
    if ((4 == paramInt) && (getSupportFragmentManager() != null))
    {
      Fragment localFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
      if ((localFragment != null) && ((localFragment instanceof FlightFilterFragment)) && (localFragment.isVisible()))
      {
        ((FlightFilterFragment)localFragment).exitFragment();
        return true;
      }
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
