/*
 * Hosts the flight services-entry fragment and routes activity events to it. On creation it
 * installs a new fragment. An OK result for request code 16385 makes that fragment reload its
 * data. Being re-launched with the "enter_inquire" action closes the activity.
 */
package ctrip.android.flight.view.servicesentry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightServicesEntryActivity extends CtripServerActivity
{
  private boolean isEnterInquire(Intent intent)
  {
    // A null intent or any other action counts as not entering the inquiry.
    return (intent != null) && ("enter_inquire".equals(intent.getAction()));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK)
      switch (requestCode)
      {
      default:
        break;
      // Only this request code, and only with RESULT_OK, triggers a reload; all other results are
      // ignored.
      case 16385:
        if (getSupportFragmentManager() != null)
        {
          // The fragment is looked up by its class name as tag; the instanceof check skips
          // anything else stored under that tag.
          Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightServicesEntryFragment.class.getName());
          if ((fragment != null) && ((fragment instanceof FlightServicesEntryFragment)))
            ((FlightServicesEntryFragment)fragment).reload();
        }
        break;
      }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FlightServicesEntryFragment fragment = new FlightServicesEntryFragment();
    // The saved-state bundle becomes the fragment's arguments, so on a first launch the arguments
    // are null.
    fragment.setArguments(savedInstanceState);
    if (getSupportFragmentManager() != null)
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
  }

  protected void onNewIntent(Intent intent)
  {
    // finish is requested before the default onNewIntent handling runs.
    if (isEnterInquire(intent))
      finish();
    super.onNewIntent(intent);
  }
}
