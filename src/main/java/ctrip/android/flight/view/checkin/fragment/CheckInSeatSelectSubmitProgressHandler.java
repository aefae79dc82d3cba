/*
 * Handles progress messages for seat submission on the handler's thread. Codes 1 to 3 replace the
 * loading text with the message's String payload. Code 4 cancels the sendCheckInSubmit session
 * using the payload, hides the loading layout and restores the seat views. Any other code is
 * ignored.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CheckInSeatSelectSubmitProgressHandler extends Handler
{
  final CheckInSeatSelectFragment outerFragment;

  CheckInSeatSelectSubmitProgressHandler(CheckInSeatSelectFragment outerFragment)
  {
    this.outerFragment = outerFragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    int what = message.what;
    if ((1 == what) || (2 == what) || (3 == what))
    {
      // obj must be a String, or this cast throws ClassCastException.
      this.outerFragment.loadingText.setText((String)message.obj);
    }
    else if (4 == what)
    {
      this.outerFragment.cancelOtherSession("sendCheckInSubmit", (String)message.obj);
      this.outerFragment.loadingLayout.setVisibility(View.GONE);
      this.outerFragment.restoreSeatViews();
    }
  }
}
