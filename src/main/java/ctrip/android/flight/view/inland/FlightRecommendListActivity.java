/*
 * Shows a flight list by creating one list fragment at startup and forwarding later events to it.
 * Unlike the itinerary list, no list type is written into the fragment's arguments. A new intent
 * passes refresh and filter-refresh flags. Successful results pass a low-price follow flag, a
 * chosen date (for three request codes), or a login tag. On back, a visible filter panel closes
 * first, then an open list panel. Otherwise the fragment's follow flag is set as a RESULT_OK
 * result and the key continues to the base handler. Every path finds the fragment by tag and skips
 * its work if none is found.
 */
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
  /**
   * Set once in loadFragment; the handlers below look the fragment up by tag instead of reading
   * it.
   */
  private FlightListFragment listFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    loadFragment();
  }

  private void loadFragment()
  {
    setContentView(R.layout.flight_list_layout);
    this.listFragment = new FlightListFragment();
    // The activity's savedInstanceState bundle is passed on as the fragment's arguments.
    this.listFragment.setArguments(this.savedInstanceState);
    if (getSupportFragmentManager() != null)
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), this.listFragment, FlightListFragment.getTagName(false));
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    if (intent != null)
    {
      // Missing extras read as false; position keeping is always switched off, and the
      // filter-refresh flag is only set when its extra is true.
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
      switch (requestCode)
      {
      case 4097:
        if (getSupportFragmentManager() != null) {}
        break;
      // Unlike the other cases, this one calls getSupportFragmentManager without a null check.
      case 4178:
        fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
        if ((fragment != null) && ((fragment instanceof FlightListFragment)))
        {
          // A result without the follow-flag extra forwards false.
          boolean followFlag = data.getBooleanExtra("flight_update_follow_flag", false);
          ((FlightListFragment)fragment).onLowPriceAttention(followFlag);
        }
        break;
      case 8198:
      case 8228:
      // Three request codes share one path: each forwards the picked date, and a result without a
      // date is ignored.
      case 12292:
        if (getSupportFragmentManager() != null)
        {
          fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
          if ((fragment != null) && ((fragment instanceof FlightListFragment)))
          {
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
    // Always true; it is returned only on the two paths that consume the back key.
    boolean handled = true;
    // back key: close the filter panel, then an open list panel, else pass the follow flag back
    if ((4 == keyCode) && (getSupportFragmentManager() != null))
    {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
      if ((fragment != null) && ((fragment instanceof FlightFilterFragment)) && (fragment.isVisible()))
      {
        ((FlightFilterFragment)fragment).exitFragment();
        return handled;
      }
      // Reached only when no visible filter panel consumed the key.
      fragment = (FlightListFragment)getSupportFragmentManager().findFragmentByTag(FlightListFragment.getTagName(false));
      if ((fragment != null) && ((fragment instanceof FlightListFragment)) && (fragment.isVisible()))
      {
        // Hiding the panel consumes the key; the base handler does not run.
        if (((FlightListFragment)fragment).isPanelShowing())
        {
          ((FlightListFragment)fragment).hidePanel();
          return handled;
        }
        // The result intent carries the fragment's current follow flag under the same key this
        // activity reads for request 4178.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("flight_update_follow_flag", ((FlightListFragment)fragment).getFollowFlag());
        // Only the result is set here; the key still goes on to the base handler below.
        setResult(Activity.RESULT_OK, resultIntent);
      }
    }
    // Reached for any other key, and for back when no panel was closed.
    return super.onKeyDown(keyCode, event);
  }
}
