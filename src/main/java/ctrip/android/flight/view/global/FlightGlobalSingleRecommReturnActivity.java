/*
 * Hosts FlightGlobalSingleRecommReturnFragment as the page's root fragment and routes hardware
 * back presses and activity results to whichever overlay fragment is showing. Back presses peel
 * layers in a fixed order: the image list, then the calendar, then the order fragment (its price
 * detail first, then its own key handling, then a leave confirmation). Only when none of these is
 * visible does the activity set RESULT_OK and let the base class handle back. The leave
 * confirmation is a dialog whose positive button comes back through onPositiveBtnClick under the
 * same tag, which dismisses the order fragment.
 */
package ctrip.android.flight.view.global;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForGlobal;
import ctrip.android.flight.view.global.fragment.FlightGlobalSingleRecommReturnFragment;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;

public class FlightGlobalSingleRecommReturnActivity extends CtripBaseActivityV2 implements CtripHandleDialogFragmentEvent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlightGlobalSingleRecommReturnFragment fragment = new FlightGlobalSingleRecommReturnFragment();
        // The fragment's arguments are the page's bundle (the base class's savedInstanceState, the
        // intent extras on a first launch).
        fragment.setArguments(this.savedInstanceState);

        // The root fragment is installed only when a fragment manager is available; without one
        // the page has no content fragment.
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment,
                    fragment.getTagName());
        }
    }

    /**
     * result stays true for every back press that an overlay consumes, so the base class never
     * also acts on it. Only non-back keys and the final fallthrough defer to super. If the
     * fragment manager is null, back is consumed and nothing happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                // 图片上拉列表
                FlightImageViewListFragment imageViewListFragment = (FlightImageViewListFragment)
                        fragmentManager.findFragmentByTag(FlightImageViewListFragment.class.getName());
                // A fragment that is still in the manager but not visible does not intercept back,
                // so the check moves on to the next layer.
                if (imageViewListFragment != null && imageViewListFragment.isVisible()) {
                    imageViewListFragment.dismissSelf();
                } else {
                    // 日历
                    FlightCrossCalendarForGlobal flightCrossCalendar =
                            (FlightCrossCalendarForGlobal) fragmentManager.findFragmentByTag(FlightCrossCalendarForGlobal.class.getName());
                    if (flightCrossCalendar != null && flightCrossCalendar.isVisible()) {
                        flightCrossCalendar.dismissSelf();
                    } else {
                        // 下单Fragment
                        FlightIntlOrderFragment orderFragment = (FlightIntlOrderFragment)
                                fragmentManager.findFragmentByTag(FlightIntlOrderFragment.class.getName());
                        if (orderFragment != null && orderFragment.isVisible()) {
                            // An open price detail panel closes first, so the order fragment's own
                            // key handling only runs on a later press.
                            if (orderFragment.isShowPriceDetail()) {
                                orderFragment.closePriceDetail();
                            } else if (!orderFragment.onDispatchFragmentKeyDown()) {
                                // 拦截事件是否处理
                                if (orderFragment.isOrderOperate()) {
                                    // The tag passed here must match the one checked in
                                    // onPositiveBtnClick, or confirming the dialog does nothing.
                                    // The two trailing flags become the dialog's spaceable and
                                    // backable settings.
                                    showOrderBackDialog("",
                                            "\u60a8\u7684\u8ba2\u5355\u5c1a\u672a\u586b\u5199\u5b8c\u6210\uff0c\u662f\u5426\u786e\u5b9a\u8981\u79bb\u5f00\u5f53\u524d\u9875\u9762\uff1f",
                                            "\u79bb\u5f00", "\u53d6\u6d88", "DIALOG_TAG_ORDER_BACK2", true, true);
                                } else {
                                    // With no order operation in progress, the order fragment is
                                    // dismissed without asking.
                                    orderFragment.dismissSelf();
                                }
                            }
                        } else {
                            // The result is set before super handles back, so if that press ends
                            // the activity the caller receives RESULT_OK.
                            setResult(RESULT_OK);
                            result = super.onKeyDown(keyCode, event);
                        }
                    }
                }
            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the leave confirmation tag acts here; every other tag delivered to this activity is
        // ignored.
        if (!StringUtil.emptyOrNull(tag) && "DIALOG_TAG_ORDER_BACK2".equals(tag)) {
            // 退出下单
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                FlightIntlOrderFragment orderFragment = (FlightIntlOrderFragment)
                        fragmentManager.findFragmentByTag(FlightIntlOrderFragment.class.getName());
                if (orderFragment != null) {
                    orderFragment.dismissSelf();
                }
            }
        }

    }

    /**
     * Cancelling the leave confirmation does nothing, so the order page stays open.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * Builds an EXCUTE-type dialog from the given texts and tag, and passes this activity as the
     * handler so button clicks come back to onPositiveBtnClick or onNegtiveBtnClick. Nothing is
     * shown once the activity is finishing.
     */
    private void showOrderBackDialog(String title, String content, String tryAgainText, String cancelText, String tag,
                                     boolean isSpaceable, boolean isBackable) {
        if (this != null && !isFinishing()) {
            if (this instanceof CtripBaseActivityV2) {
                CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, tag).setDialogTitle(title).setDialogContext(content)
                        .setPostiveText(tryAgainText).setNegativeText(cancelText).setSpaceable(isSpaceable)
                        .setBackable(isBackable).creat();
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), exchangeModel, null, this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 登录
                case 16385:
                    if (getSupportFragmentManager() != null) {
                        Fragment fragment =
                                getSupportFragmentManager().findFragmentByTag(FlightGlobalSingleRecommReturnFragment.class.getName());
                        // The login result is forwarded to the root fragment, looked up by its
                        // class name tag.
                        if (fragment != null && fragment instanceof FlightGlobalSingleRecommReturnFragment) {
                            ((FlightGlobalSingleRecommReturnFragment) fragment).onLoginSuccess();
                        }
                    }
                    break;
                // The whole result for this request code is handed to the order fragment
                // unchanged, if one is attached.
                case 17:
                    FlightIntlOrderFragment orderFragment = (FlightIntlOrderFragment)
                            getSupportFragmentManager().findFragmentByTag(FlightIntlOrderFragment.class.getName());
                    if (orderFragment != null) {
                        orderFragment.receiveActivityResult(requestCode, resultCode, data);
                    }
                    break;

            }
        }
    }
}
