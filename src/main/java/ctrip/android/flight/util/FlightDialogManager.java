/*
 * Static helpers that show dialogs for a fragment or activity. Every method except the short
 * custom-view overload first works out a host activity and FragmentManager. A fragment attached to
 * an activity supplies both; otherwise the passed activity is used, and its support manager fills
 * in when no manager came from the fragment. Most methods then build a CtripDialogExchangeModel,
 * pair it with a CtripDialogCallBackContainer holding callbacks or a view, and hand both to
 * CtripDialogManager.showDialogFragment. The last method adds an already built dialog fragment
 * through its own transaction. No state is kept between calls.
 */
package ctrip.android.flight.util;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.foundation.util.StringUtil;

/**
 * 通用
 */
public class FlightDialogManager {

    /**
     * 显示单选对话框
     *
     * @param fragment                     fragment 和activity 至少一个不为空 建议保存fragment为空的时候才传入activity
     * @param activity
     * @param dialogTitle                  标题
     * @param dialogContext                内容
     * @param singleText                   按钮文字
     * @param isSpaceable                  点击对话框空白区域是否可以消失
     * @param isBackable                   点击后退按钮是否消失
     * @param tag                          对话框分配的tag 必传
     * @param containerSingleCallBack      按钮回调
     */
    public static void showErrorInfo(Fragment fragment, FragmentActivity activity,
                                     String dialogTitle, String dialogContext, String singleText, boolean isSpaceable,
                                     boolean isBackable, String tag,
                                     CtripSingleDialogFragmentCallBack containerSingleCallBack) {
        // Nothing happens when both hosts are null; either one alone is enough, and an attached
        // fragment's activity takes precedence over the passed activity.
        if (fragment != null || activity != null) {
            /**初始化fragmentActivity FragmentManager**/
            FragmentActivity glovalFragmentActivity = null;
            FragmentManager fragmentManager = null;
            // A fragment that is not attached (getActivity is null) is ignored as a source, so the
            // passed activity is used instead; if that is also null, both the activity and the
            // manager stay null and are handed on as null.
            if (fragment != null && fragment.getActivity() != null) {
                glovalFragmentActivity = fragment.getActivity();
                fragmentManager = fragment.getFragmentManager();
            } else {
                glovalFragmentActivity = activity;
            }
            // This covers a fragment whose getFragmentManager returned null as well as the
            // activity-only path, so both end up using the activity's support manager.
            if (glovalFragmentActivity != null && fragmentManager == null) {
                fragmentManager = glovalFragmentActivity.getSupportFragmentManager();
            }
            /****fragmentManager 和fragmentActivity 都会可能为空的****/
                /**和ctrip的dialogmanager 进行交互获取到一个dialogfragment**/
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new
                    CtripDialogExchangeModel
                    .CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
            // The tag goes only into the builder constructor here; a null tag is passed through
            // unchanged, unlike showExcute and showCustomViewDialog, which replace it with an
            // empty string.
            ctripDialogExchangeModelBuilder.setDialogTitle(dialogTitle)
                    .setDialogContext(dialogContext).setSpaceable(isSpaceable).setBackable(isBackable);
            // The transparent status bar flag is only ever switched on; when support is missing,
            // the builder keeps whatever value it holds by default.
            if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                ctripDialogExchangeModelBuilder.setStatusBarTransparent(true);
            }

            // A null or empty button text is skipped, so the builder keeps its own button text
            // rather than receiving an empty one.
            if (!StringUtil.emptyOrNull(singleText)) {
                ctripDialogExchangeModelBuilder.setSingleText(singleText);
            }
            CtripDialogExchangeModel ctripDialogExchangeModel = ctripDialogExchangeModelBuilder.creat();
            // A container is always created, even with no callback, so the manager never gets a
            // null container; the callback goes into the containerSingleCallBack slot, not the
            // singleClickCallBack slot used by showSingle.
            CtripDialogCallBackContainer containerSingle = new CtripDialogCallBackContainer();
            if (containerSingleCallBack != null) {
                containerSingle.containerSingleCallBack = containerSingleCallBack;
            }
            // The activity is passed on as a FragmentActivity, as in the sibling methods.
            CtripDialogManager.showDialogFragment(fragmentManager, ctripDialogExchangeModel, containerSingle,
                    fragment,
                    glovalFragmentActivity);
        }
    }

    /**
     * 显示单个按钮对话框
     *
     * @param fragment
     * @param activity
     * @param dialogTitle
     * @param dialogContext
     * @param singleText
     * @param isSpaceable
     * @param isBackable
     * @param tag
     * @param singleClickCallBack
     */
    public static void showSingle(Fragment fragment, FragmentActivity activity, String dialogTitle,
                                  String dialogContext, String singleText, boolean isSpaceable, boolean isBackable,
                                  String tag, CtripDialogHandleEvent singleClickCallBack) {
        // Same host resolution and model as showErrorInfo; the only difference is which container
        // slot receives the button callback.
        if (fragment != null || activity != null) {
            /**初始化fragmentActivity FragmentManager**/
            FragmentActivity glovalFragmentActivity = null;
            FragmentManager fragmentManager = null;
            if (fragment != null && fragment.getActivity() != null) {
                glovalFragmentActivity = fragment.getActivity();
                fragmentManager = fragment.getFragmentManager();
            } else {
                glovalFragmentActivity = activity;
            }
            if (glovalFragmentActivity != null && fragmentManager == null) {
                fragmentManager = glovalFragmentActivity.getSupportFragmentManager();
            }
            /****fragmentManager 和fragmentActivity 都会可能为空的****/
                /**和ctrip的dialogmanager 进行交互获取到一个dialogfragment**/
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new
                    CtripDialogExchangeModel
                    .CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
            ctripDialogExchangeModelBuilder.setDialogTitle(dialogTitle).setDialogContext(dialogContext)
                    .setSpaceable(isSpaceable).setBackable(isBackable);
            if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                ctripDialogExchangeModelBuilder.setStatusBarTransparent(true);
            }

            if (!StringUtil.emptyOrNull(singleText)) {
                ctripDialogExchangeModelBuilder.setSingleText(singleText);
            }
            CtripDialogExchangeModel ctripDialogExchangeModel = ctripDialogExchangeModelBuilder.creat();
            CtripDialogCallBackContainer containerSingle = new CtripDialogCallBackContainer();
            // A CtripDialogHandleEvent here fills singleClickCallBack; a null callback leaves that
            // slot at its default and the dialog still shows.
            if (singleClickCallBack != null) {
                containerSingle.singleClickCallBack = singleClickCallBack;
            }
            CtripDialogManager.showDialogFragment(fragmentManager, ctripDialogExchangeModel, containerSingle,
                    fragment,
                    glovalFragmentActivity);
        }
    }

    /**
     * 显示确定 取消 对话框
     *
     * @param fragment
     * @param activity
     * @param tag                         请保证该tag对应的对话框不存在
     * @param postiveClickNegativeHandle  确定和取消按钮的回调，长度为2时生效
     */
    public static void showExcute(Fragment fragment, FragmentActivity activity, CharSequence title, CharSequence
            content, CharSequence positiveText, CharSequence negativeText, boolean spaceable, boolean backable,
                                  String tag, CtripDialogHandleEvent[] postiveClickNegativeHandle) {
        if (fragment != null || activity != null) {
            // A null tag becomes an empty string before it reaches the builder, so the constructor
            // and setTag below both receive a non-null value.
            if (tag == null) {
                tag = "";
            }
            /**初始化fragmentActivity FragmentManager**/
            FragmentActivity glovalFragmentActivity = null;
            FragmentManager fragmentManager = null;
            if (fragment != null && fragment.getActivity() != null) {
                glovalFragmentActivity = fragment.getActivity();
                fragmentManager = fragment.getFragmentManager();
            } else {
                glovalFragmentActivity = activity;
            }
            if (glovalFragmentActivity != null && fragmentManager == null) {
                fragmentManager = glovalFragmentActivity.getSupportFragmentManager();
            }
            /****fragmentManager 和fragmentActivity 都会可能为空的****/
                /**和ctrip的dialogmanager 进行交互获取到一个dialogfragment**/
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
            // The tag is set both in the constructor and through setTag, and setHasTitle(true) is
            // applied even when title is null.
            ctripDialogExchangeModelBuilder.setDialogContext(content).setTag(tag)
                    .setBackable(backable).setDialogTitle(title).setPostiveText(positiveText).setNegativeText(negativeText)
                    .setSpaceable(spaceable).setHasTitle(true);
            // As in the other methods, transparency is requested only when the status bar utility
            // reports support.
            if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                ctripDialogExchangeModelBuilder.setStatusBarTransparent(true);
            }
            CtripDialogExchangeModel ctripDialogExchangeModel = ctripDialogExchangeModelBuilder.creat();
            CtripDialogCallBackContainer containerSingle = new CtripDialogCallBackContainer();
            // Callbacks are attached only for an array of exactly two entries, index 0 for the
            // positive button and index 1 for the negative. For example, a one-element or
            // three-element array leaves both buttons without callbacks; null entries inside a
            // two-element array are copied as they are.
            if (postiveClickNegativeHandle != null && postiveClickNegativeHandle.length == 2) {
                containerSingle.positiveClickCallBack = postiveClickNegativeHandle[0];
                containerSingle.negativeClickCallBack = postiveClickNegativeHandle[1];
            }
            CtripDialogManager.showDialogFragment(fragmentManager, ctripDialogExchangeModel, containerSingle,
                    fragment,
                    glovalFragmentActivity);
        }
    }


    /**
     * 显示无按钮的对话框
     *
     * @param fragment
     * @param activity
     * @param customView
     * @param spaceable
     * @param backable
     * @param tag
     */
    public static CtripBaseDialogFragmentV2 showCustomViewDialog(Fragment fragment, FragmentActivity activity, @NonNull View customView, boolean spaceable, boolean backable, String tag) {
        // This overload fixes gravity to Gravity.CENTER and passes no dismiss callback, then
        // returns whatever the full overload returns.
        int gravity = Gravity.CENTER;
        return showCustomViewDialog(fragment, activity, customView, gravity, spaceable, backable, null, tag);
    }

    /**
     * 显示无按钮的对话框 可设置dismisscallback
     *
     * @param fragment
     * @param fragmentActivity
     * @param customView
     * @param gravity
     * @param spaceable
     * @param backable
     * @param dismissCallBack
     * @param tag
     */
    public static CtripBaseDialogFragmentV2 showCustomViewDialog(Fragment fragment, FragmentActivity fragmentActivity, @NonNull View customView, int gravity, boolean spaceable, boolean backable, CtripDialogHandleEvent dismissCallBack,
                                                                 String tag) {
        // Returns the dialog fragment from CtripDialogManager, or null when both hosts are null or
        // when customView is null despite its @NonNull annotation.
        if (fragment != null || fragmentActivity != null) {
            if (tag == null) {
                tag = "";
            }
            /**初始化fragmentActivity FragmentManager**/
            FragmentActivity glovalFragmentActivity = null;
            FragmentManager fragmentManager = null;
            if (fragment != null && fragment.getActivity() != null) {
                glovalFragmentActivity = fragment.getActivity();
                fragmentManager = fragment.getFragmentManager();
            } else {
                glovalFragmentActivity = fragmentActivity;
            }
            if (glovalFragmentActivity != null && fragmentManager == null) {
                fragmentManager = glovalFragmentActivity.getSupportFragmentManager();
            }
            /****fragmentManager 和fragmentActivity 都会可能为空的****/
                /**和ctrip的dialogmanager 进行交互获取到一个dialogfragment**/
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new
                    CtripDialogExchangeModel
                    .CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
            // Gravity is set on the model for every call, so the 4-argument overload always gets a
            // centred dialog.
            ctripDialogExchangeModelBuilder.setSpaceable(spaceable).setBackable(backable).setGravity(gravity);
            if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                ctripDialogExchangeModelBuilder.setStatusBarTransparent(true);
            }
            CtripDialogExchangeModel ctripDialogExchangeModel = ctripDialogExchangeModelBuilder.creat();

            CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
            // The model is built before this check, but without a custom view nothing is shown and
            // the method falls through to return null; the dismiss callback is stored only
            // alongside a view.
            if (customView != null) {
                callBackContainer.customView = customView;
                callBackContainer.dismissCallBack = dismissCallBack;

                return CtripDialogManager.showDialogFragment(fragmentManager, ctripDialogExchangeModel,
                        callBackContainer, fragment,
                        glovalFragmentActivity);
            }

        }
        return null;
    }

    /**
     * @param fragment
     * @param fragmentActivity
     * @param spaceable
     * @param backable
     * @param content
     * @param tag
     */
    public static CtripBaseDialogFragmentV2 showProcessDialog(Fragment fragment, FragmentActivity fragmentActivity, boolean spaceable, boolean backable, String content, String tag) {
        // This method needs fragment, fragmentActivity and tag all non-null; if any one is null,
        // nothing is shown and null is returned.
        if (fragment != null && fragmentActivity != null && tag != null) {
            /**初始化fragmentActivity FragmentManager**/
            FragmentActivity fragmentActivity1 = null;
            FragmentManager fragmentManager = null;
            // The fragment is already known to be non-null here, so the passed activity is used
            // only when the fragment is detached.
            if (fragment != null && fragment.getActivity() != null) {
                fragmentActivity1 = fragment.getActivity();
                fragmentManager = fragment.getFragmentManager();
            } else {
                fragmentActivity1 = fragmentActivity;
            }
            if (fragmentActivity1 != null && fragmentManager == null && fragmentManager == null) {
                fragmentManager = fragmentActivity1.getSupportFragmentManager();
            }
            // Unlike the first four methods, nothing is passed to CtripDialogManager when no
            // manager could be resolved; the method returns null instead.
            if (fragmentManager != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new
                        CtripDialogExchangeModel
                        .CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, tag);
                // The business-cancelable flag is always set to true, independent of the spaceable
                // and backable arguments.
                ctripDialogExchangeModelBuilder.setSpaceable(spaceable).setBackable(backable).setBussinessCancleable
                        (true);
                if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                    ctripDialogExchangeModelBuilder.setStatusBarTransparent(true);
                }
                // Content is applied only when it is non-empty, so a null or empty string leaves
                // the builder's own content in place.
                if (StringUtil.isNotEmpty(content)) {
                    ctripDialogExchangeModelBuilder.setDialogContext(content);
                }
                // This showDialogFragment overload takes no callback container, so a progress
                // dialog carries no callbacks from this method.
                CtripBaseDialogFragmentV2 dialogFragment = CtripDialogManager.showDialogFragment(fragmentManager,
                        ctripDialogExchangeModelBuilder.creat(), fragment, fragmentActivity1);
                return dialogFragment;
            }
        }
        return null;
    }

    /**
     * @param fragment
     * @param fragmentActivity
     * @param dialogFragment
     * @param tag
     */
    public static void showCustomFragmentDialog(Fragment fragment, FragmentActivity fragmentActivity, CtripBaseDialogFragmentV2 dialogFragment, String tag) {
        // Same guard as showProcessDialog: fragment, fragmentActivity and tag must all be
        // non-null, and dialogFragment must be non-null too, since it is dereferenced below
        // without a check.
        if (fragment != null && fragmentActivity != null && tag != null) {
            /**初始化fragmentActivity FragmentManager**/
            FragmentActivity glovalFragmentActivity = null;
            FragmentManager fragmentManager = null;
            if (fragment != null && fragment.getActivity() != null) {
                glovalFragmentActivity = fragment.getActivity();
                fragmentManager = fragment.getFragmentManager();
            } else {
                glovalFragmentActivity = fragmentActivity;
            }
            // The repeated null test on fragmentManager does not change the result; the activity's
            // support manager is used whenever the fragment supplied none.
            if (glovalFragmentActivity != null && fragmentManager == null && fragmentManager == null) {
                fragmentManager = glovalFragmentActivity.getSupportFragmentManager();
            }
            if (fragmentManager != null) {
                // The given fragment becomes the dialog's target fragment before the dialog is
                // added, which links the dialog to it.
                dialogFragment.setTargetFragment(fragment, 8193);
                // The tag is recorded in the activity's list of dialog fragment tags only when the
                // host is a CtripBaseActivity; for other activities it is not recorded anywhere.
                if (glovalFragmentActivity instanceof CtripBaseActivity) {
                    ((CtripBaseActivity) glovalFragmentActivity).getDialogFragmentTags().add(tag);
                }
                // The dialog is added under the tag in a new transaction rather than through
                // CtripDialogManager, so no exchange model or callback container is involved.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(dialogFragment, tag);
                // commitAllowingStateLoss lets the add go through even after the host's state has
                // been saved, at the cost that the add may be lost if that saved state is
                // restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

}
