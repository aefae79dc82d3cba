package ctrip.android.flight.view.inland;

import android.app.Activity;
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
 * Hosts one FlightListFragment under FlightListFragment.getTagName(false); no list type is put
 * into its arguments here.
 */
public class FlightRecommendListActivity extends CtripServerActivity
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
      // A missing extra sets the refresh flag to false.
      boolean needRefresh = paramIntent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
      boolean bool = paramIntent.getBooleanExtra("KEY_FILTER_REFRESH", false);
      Fragment localObject = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
      if ((localObject != null) && ((localObject instanceof FlightListFragment)))
      {
        ((FlightListFragment)localObject).setNeedRefreshFlag(needRefresh);
        ((FlightListFragment)localObject).setKeepPosition(false);
        // Filter refresh is only switched on here, never cleared.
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
      case 4178:
        localObject = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
        if ((localObject != null) && ((localObject instanceof FlightListFragment)))
        {
          // Defaults to false when the result lacks the flag.
          boolean bool = paramIntent.getBooleanExtra("flight_update_follow_flag", false);
          ((FlightListFragment)localObject).onLowPriceAttention(bool);
        }
        break;
      // All three request codes deliver a date the same way.
      case 8198:
      case 8228:
      case 12292:
        if (getSupportFragmentManager() != null)
        {
          localObject = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
          if ((localObject != null) && ((localObject instanceof FlightListFragment)))
          {
            Calendar calendar = (Calendar)paramIntent.getSerializableExtra("key_calendar_single_date");
            // No date in the result means no change.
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
    // Never changes, so the filter branch always reports the key as handled.
    boolean bool = true;
    // back key: close the filter panel, then an open list panel, else pass the follow flag back
    if ((4 == paramInt) && (getSupportFragmentManager() != null))
    {
      Fragment localFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
      if ((localFragment != null) && ((localFragment instanceof FlightFilterFragment)) && (localFragment.isVisible()))
      {
        ((FlightFilterFragment)localFragment).exitFragment();
        return bool;
      }
      localFragment = (FlightListFragment)getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
      if ((localFragment != null) && ((localFragment instanceof FlightListFragment)) && (localFragment.isVisible()))
      {
        // Hiding the panel consumes the key; the base handler does not run.
        if (((FlightListFragment)localFragment).isPanelShowing())
        {
          ((FlightListFragment)localFragment).hidePanel();
          return bool;
        }
        // Set before the base handler runs, so the caller gets the current follow flag if back
        // closes this screen.
        Intent localIntent = new Intent();
        localIntent.putExtra("flight_update_follow_flag", ((FlightListFragment)localFragment).getFollowFlag());
        setResult(Activity.RESULT_OK, localIntent);
      }
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
