/*
 * Hosts a FlightDispatchInfoEditFragment, tells it whether the screen was opened with the
 * FromNative extra, and serves as the callback for its single-button dialogs. Any button other
 * than the stay button leaves the screen. When opened natively, leaving returns to an order detail
 * screen with a refresh flag; otherwise it broadcasts an update for the web view and finishes. The
 * back key first closes a visible dispatch type selector.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.flight.R;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.view.inland.fragment.FlightDispatchInfoEditFragment;
import ctrip.android.flight.view.inland.fragment.FlightDispatchTypeFragment;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class FlightDispatchInfoEditActivity extends CtripServerActivity implements CtripSingleDialogFragmentCallBack {

  private FlightDispatchInfoEditFragment editFragment;
  private boolean fromNative;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag is read before initContent so the fragment gets isFromOrderDetailPage before it is
    // registered.
    fromNative = getIntent().getBooleanExtra("FromNative", false);
    initContent();
  }

  private void initContent() {
    setContentView(R.layout.flight_list_layout);
    editFragment = new FlightDispatchInfoEditFragment();
    editFragment.setArguments(savedInstanceState);

    editFragment.isFromOrderDetailPage = fromNative;
    if (getSupportFragmentManager() != null) {
      CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), editFragment, editFragment.getTagName());
    }
  }

  @Override
  public void onSingleBtnClick(String btnStr) {
    if (!btnStr.equalsIgnoreCase(DispatchEditDialogButtons.STAY_BUTTON_TAG)) {
      navigateBack(true);
    }
  }

  private void navigateBack(boolean isNeedRefresh) {
    if (fromNative) {
      Intent intent = new Intent(this, FlightOrderDetailActivity.class);
      // isCacheSourceType picks the target: false sends the user to MyGlobalOrderDetailActivity,
      // while true or a null fragment keeps FlightOrderDetailActivity.
      if (editFragment != null && editFragment.isCacheSourceType == false) {
        intent = new Intent(this, MyGlobalOrderDetailActivity.class);
      }
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // This is the KEY_ISNEED_REFRESH key that FlightAirlineTrainListActivity also reads in its
      // onNewIntent.
      intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
      startActivity(intent);
    } else {
      sendUpdateBroadcast();
      finish();
    }
  }

  private void sendUpdateBroadcast() {
    Intent intent = new Intent();
    // The receivers are matched only by this action string, so changing it stops them from getting
    // the update.
    intent.setAction("update web view");
    sendBroadcast(intent);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    if (KeyEvent.KEYCODE_BACK == keyCode && getSupportFragmentManager() != null) {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightDispatchTypeFragment.class.getName());
      if (fragment != null && fragment instanceof FlightDispatchTypeFragment && fragment.isVisible()) {
        ((FlightDispatchTypeFragment) fragment).closeTypeSelector();
        result = true;
      }
    }
    if (result == false)
      result = super.onKeyDown(keyCode, event);
    return result;
  }
}
