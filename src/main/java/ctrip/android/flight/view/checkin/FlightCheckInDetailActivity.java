/*
 * Hosts the check-in confirmation fragment and decides what the back key does, using a back option
 * read from the launch extras. On back, a direct call with a null event and no open dropdown on
 * the fragment acts on that option. Every other back press on the visible fragment shows a leave
 * dialog tagged "click_tag_leave_order", and its positive button finishes the page. Results from
 * other pages are passed on: request 26505 closes this page with RESULT_OK, and 4097 hands the
 * chosen city to the fragment's updateAirport.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInConfirmFragment;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * @title FlightCheckInDetailActivity.java
 * @description 值机确认页activity
 */
public class FlightCheckInDetailActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    // 返回按钮点击时的行为
    public static int backOptsDefault = 1;
    /**
     * The options are compared with == against backOptsType, so each value is one option on its
     * own and is never combined with another.
     */
    public static int backOptsReturnList = 2; // 返回值机列表
    public static int backOptsSetResult = 4; // 设置RESULT_OK后返回

    /**
     * -1 means no option was passed. With -1 the null-event back path matches no branch and shows
     * the leave dialog, and the dialog's positive button just finishes the page.
     */
    private int backOptsType = -1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mExtraData != null) {
            // If the key is missing, the type stays -1 even when extras exist.
            backOptsType = mExtraData.getInt("key_back_opts_type", -1);
        }
        FlightCheckInConfirmFragment fragment = new FlightCheckInConfirmFragment();
        // The fragment's arguments come from savedInstanceState, not from the bundle parameter of
        // onCreate.
        fragment.setArguments(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            // onActivityResult and onKeyDown later look this fragment up by
            // FlightCheckInConfirmFragment's class name.
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A successful 26505 result also closes this page and reports RESULT_OK to its own
            // caller.
            if (requestCode == 26505) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 4097) {
                // This reads the picked city from the result data and only forwards it if the
                // confirmation fragment is still attached.
                CityModelForCityList mCityModel = (CityModelForCityList) data.getSerializableExtra("key_city_data");
                FlightCheckInConfirmFragment fragment = (FlightCheckInConfirmFragment) getSupportFragmentManager().findFragmentByTag(FlightCheckInConfirmFragment.class.getName());
                if (fragment != null) {
                    fragment.updateAirport(mCityModel);
                }
            }
        }
        // super runs after the local handling, so base-class result processing still takes place
        // for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FlightCheckInConfirmFragment fragment = (FlightCheckInConfirmFragment) getSupportFragmentManager().findFragmentByTag(FlightCheckInConfirmFragment.class.getName());
            if (fragment != null && fragment.isVisible()) {
                // Only a null event with no dropdown clicked reaches the option shortcuts. A real
                // key event, or an open dropdown, always falls through to the leave dialog.
                if (event == null && !fragment.dropdownClicked) {
                    if (backOptsType == backOptsDefault) {
                        return super.onKeyDown(keyCode, event);
                    } else if (backOptsType == backOptsReturnList) { // 返回值机列表
                        Intent intent = new Intent(FlightCheckInDetailActivity.this, FlightCheckinMainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings an existing FlightCheckinMainActivity
                        // forward and clears the activities above it. The intent is then delivered
                        // to its onNewIntent, where the action "enter_checkinlist" is treated as a
                        // check-in list intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setAction("enter_checkinlist");
                        this.startActivity(intent);
                        return true;
                    } else if (backOptsType == backOptsSetResult) {
                        // RESULT_OK is set before the default back handling finishes the page, so
                        // the caller sees success.
                        setResult(RESULT_OK);
                        return super.onKeyDown(keyCode, event);
                    }
                }
                // left=true is passed to setSpaceable and right=true to setBackable. The empty
                // title and button texts go to the builder as they are.
                showLeaveDialog("", DispatchEditDialogButtons.getText(R.string.flight_checkin_tip_leave_page),
                        "", "", true, true, "click_tag_leave_order");
                return true;
            }
        }
        // Keys other than back, or back when the confirmation fragment is missing or hidden, get
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPositiveBtnClick(String flightTag) {
        // Only the leave dialog's tag is handled, compared without regard to case. Options 2 and 4
        // set RESULT_OK before finishing, while option 1 and any other value only finish.
        if ("click_tag_leave_order".equalsIgnoreCase(flightTag)) {
            if (backOptsType == backOptsDefault) {
                finishCurrentActivity();
            } else if (backOptsType == backOptsReturnList) {
                setResult(RESULT_OK);
                finishCurrentActivity();
            } else if (backOptsType == backOptsSetResult) {
                setResult(RESULT_OK);
                finishCurrentActivity();
            } else {
                finishCurrentActivity();
            }
        }
    }

    /**
     * The negative button does nothing, so the user stays on the page.
     */
    @Override
    public void onNegtiveBtnClick(String flightTag) {

    }

    /**
     * 显示对话框
     *
     * @param title       标题
     * @param message     内容
     * @param leftButton  确定按钮文字
     * @param rightButton 取消按钮文字
     * @param left        传给setSpaceable
     * @param right       传给setBackable
     * @param tag         对话框标记
     */
    private void showLeaveDialog(String title, String message, final String leftButton,
                                 final String rightButton, boolean left, boolean right, final String tag) {
        // The tag goes both into the builder constructor and into setTag. It comes back in
        // onPositiveBtnClick, which matches it there.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        builder.setTag(tag);
        builder.setDialogContext(message);
        builder.setBackable(right);
        builder.setDialogTitle(title);
        builder.setPostiveText(leftButton);
        builder.setNegativeText(rightButton);
        builder.setSpaceable(left);
        CtripDialogExchangeModel creat = builder.creat();
        // This activity is passed as the callback, which routes button clicks to
        // onPositiveBtnClick and onNegtiveBtnClick.
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), creat, null, this);
    }
}
