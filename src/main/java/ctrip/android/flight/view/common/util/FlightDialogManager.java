/*
 * Shows dialogs through CtripDialogManager by building a CtripDialogExchangeModel for the dialog
 * type and a CtripDialogCallBackContainer holding the callbacks or custom view. The
 * support-library methods resolve the host the same way. They stop when fragment and activity are
 * both null, prefer an attached fragment's activity and fragment manager, and otherwise use the
 * activity's support fragment manager. showErrorInfo and showSingle build SINGLE dialogs,
 * showExcute an EXCUTE dialog with two buttons, and both showCustomViewDialog overloads a CUSTOMER
 * dialog, the second for an androidx activity.
 */
package ctrip.android.flight.view.common.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.foundation.util.StringUtil;

/**
 * 航班自用 dialog 显示类，使用统一规范的弹窗
 * 弹窗类型如下：
 *      1. 一句文案，一个按钮，引导型弹窗（标题可选）
 *      2. 两句文案，两个按钮，选择型弹窗
 *      3. 自定义View弹窗
 */

public class FlightDialogManager {
    /**
     * 用于显示一个按钮的通用弹窗,该弹窗有有title,一段content,一个Button，用于做引导型弹窗
     * @param fragment          从fragment发出的调用
     * @param activity          从activity发出的调用
     * @param title             标题内容
     * @param contentMsg        提示文案
     * @param onlyBtnDes        按钮文案
     * @param spaceable         点击分割线之外的区域，是否可消失
     * @param backable          点击返回键，是否可消失
     * @param tag               标记，用于识别该弹窗是谁弹出的
     * @param singleCallBack    按钮点击时的回调
     */
    public static void showErrorInfo(Fragment fragment, FragmentActivity activity, String title,
                             String contentMsg, String onlyBtnDes,
                             boolean spaceable, boolean backable, String tag,
                             CtripSingleDialogFragmentCallBack singleCallBack) {
        // With no host at all, nothing is shown.
        if (fragment == null && activity == null) {
            return;
        }
        FragmentManager fragmentManager = null;
        // An attached fragment wins over the passed activity; a fragment with no activity falls
        // through to the passed activity, yet is still handed on to showDialogFragment.
        if (fragment != null && fragment.getActivity() != null) {
            activity = fragment.getActivity();
            fragmentManager = fragment.getFragmentManager();
        }
        // If a detached fragment comes with a null activity, neither branch sets the manager, and
        // it reaches showDialogFragment as null.
        if (activity != null && fragmentManager == null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
                .setDialogTitle(title)
                .setDialogContext(contentMsg)
                .setSpaceable(spaceable)
                .setBackable(backable);
        // Empty or null button text leaves the builder's own default button text.
        if (!StringUtil.emptyOrNull(onlyBtnDes)) {
            builder = builder.setSingleText(onlyBtnDes);
        }
        CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
        if (singleCallBack != null) {
            // Goes into containerSingleCallBack, the slot for CtripSingleDialogFragmentCallBack;
            // showSingle instead fills singleClickCallBack with a CtripDialogHandleEvent.
            callBackContainer.containerSingleCallBack = singleCallBack;
        }
        // Any FragmentActivity host is accepted, as in the other methods.
        CtripDialogManager.showDialogFragment(fragmentManager,
                builder.creat(), callBackContainer, fragment, activity);
    }



    /**
     * 用于显示一个按钮的通用弹窗,该弹窗有title,一段content,一个Button，用于做引导型弹窗
     * @param fragment          从fragment发出的调用
     * @param activity          从activity发出的调用
     * @param title             标题内容
     * @param contentMsg              提示文案
     * @param onlyBtnDes        按钮文案
     * @param spaceable         点击分割线之外的区域，是否可消失
     * @param backable          点击返回键，是否可消失
     * @param tag               标记，用于识别该弹窗是谁弹出的
     * @param singleCallBack    单按钮，点击时的回调
     */
    public static void showSingle(Fragment fragment, FragmentActivity activity, String title,
                                  String contentMsg, String onlyBtnDes,
                                  boolean spaceable, boolean backable,
                                  String tag, CtripDialogHandleEvent singleCallBack){
        // Same host resolution and SINGLE model as showErrorInfo; only the callback type and its
        // slot differ.
        if (fragment == null && activity == null) {
            return;
        }
        FragmentManager fragmentManager = null;
        if (fragment != null && fragment.getActivity() != null) {
            activity = fragment.getActivity();
            fragmentManager = fragment.getFragmentManager();
        }
        if (activity != null && fragmentManager == null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
                .setDialogTitle(title)
                .setDialogContext(contentMsg)
                .setSpaceable(spaceable)
                .setBackable(backable);
        if (!StringUtil.emptyOrNull(onlyBtnDes)) {
            builder = builder.setSingleText(onlyBtnDes);
        }
        CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
        if (singleCallBack != null) {
            callBackContainer.singleClickCallBack = singleCallBack;
        }
        CtripDialogManager.showDialogFragment(fragmentManager, builder.creat(),
                callBackContainer, fragment, activity);
    }

    /**
     * 两个按钮的弹窗，Excute型，有title和提示文字，适用于验证规则，确认信息
     * @param fragment              fragment发出的调用
     * @param activity              activity发出的调用
     * @param title                 标题内容
     * @param contentMsg                  要显示的文本内容
     * @param postiveText           肯定按钮显示的文本
     * @param nagetiveText          否定按钮显示的文本
     * @param spaceable             点击分割线之外的区域，是否可消失
     * @param backable              点击返回键，是否可消失
     * @param tag                   标记，用于识别该弹窗是谁弹出的
     * @param callBacks             两个按钮点击时的回调
     */
    public static void showExcute(Fragment fragment, FragmentActivity activity,
                                  CharSequence title, CharSequence contentMsg,
                                  CharSequence postiveText, CharSequence nagetiveText,
                                  boolean spaceable, boolean backable,
                                  String tag, CtripDialogHandleEvent[] callBacks) {
        if (fragment == null && activity == null) {
            return;
        }
        // A null tag becomes "" here, while the SINGLE methods pass a null tag on as given.
        if (tag == null) {
            tag = "";
        }
        FragmentManager fragmentManager = null;
        if (fragment != null && fragment.getActivity() != null) {
            activity = fragment.getActivity();
            fragmentManager = fragment.getFragmentManager();
        }
        if (activity != null && fragmentManager == null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        builder.setDialogContext(contentMsg);
        builder.setTag(tag);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setPostiveText(postiveText);
        builder.setNegativeText(nagetiveText);
        builder.setSpaceable(spaceable);
        // The title area is enabled regardless of the title passed.
        builder.setHasTitle(true);
        CtripDialogExchangeModel ctripDialogExchangeModel = builder.creat();
        CtripDialogCallBackContainer CallBackContainer = new CtripDialogCallBackContainer();
        // Callbacks are attached only for an array of exactly two: index 0 goes to the positive
        // button and index 1 to the negative; any other length leaves both buttons without
        // callbacks.
        if (callBacks != null && callBacks.length == 2) {
            CallBackContainer.positiveClickCallBack = callBacks[0];
            CallBackContainer.negativeClickCallBack = callBacks[1];
        }
        CtripDialogManager.showDialogFragment(fragmentManager, ctripDialogExchangeModel,
                CallBackContainer, fragment, activity);
    }

    /**
     * 完全自定义样式弹窗
     * @param fragment              fragment发出的调用
     * @param activity              activity发出的调用
     * @param customView            要显示的内容，不能为null
     * @param spaceable             点击分割线之外的区域，是否可消失
     * @param backable              点击返回键，是否可消失
     * @param tag                   标记，用于识别该弹窗是谁弹出的
     * @return  该方法支持传null作为activity，fragment，view，但是这时return的值是null
     */
    public static CtripBaseDialogFragmentV2 showCustomViewDialog
            (Fragment fragment, FragmentActivity activity, @NonNull View customView,
             boolean spaceable, boolean backable, String tag) {
        if (fragment == null && activity == null) {
            return null;
        }
        if (tag == null) {
            tag = "";
        }
        FragmentManager fragmentManager = null;
        if (fragment != null && fragment.getActivity() != null) {
            activity = fragment.getActivity();
            fragmentManager = fragment.getFragmentManager();
        }
        if (activity != null && fragmentManager == null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setSpaceable(spaceable).setBackable(backable);
        CtripDialogExchangeModel ctripDialogExchangeModel = builder.creat();
        CtripDialogCallBackContainer CallBackContainer = new CtripDialogCallBackContainer();
        CtripBaseDialogFragmentV2 dialogFragment = null;
        // A null customView shows nothing and returns null, despite the @NonNull marker; otherwise
        // the return is whatever showDialogFragment gives back.
        if (customView != null) {
            CallBackContainer.customView = customView;
            dialogFragment = CtripDialogManager.showDialogFragment(fragmentManager, ctripDialogExchangeModel,
                CallBackContainer, fragment, activity);
        }
        return dialogFragment;
    }

    /**
     * 自定义样式弹窗，由 androidx 的 activity（首页 plant home）发出的调用
     */
    public static CtripBaseDialogFragmentV2 showCustomViewDialog(androidx.fragment.app.FragmentActivity activity,
            @NonNull View customView, boolean spaceable, boolean backable, String tag) {
        // Takes the androidx activity's support fragment manager directly and passes null for both
        // fragment and activity; customView is stored without a null check.
        if (activity == null) {
            return null;
        }
        // A null tag becomes "", as in the other overload.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag == null ? "" : tag);
        builder.setSpaceable(spaceable).setBackable(backable);
        CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
        callBackContainer.customView = customView;
        return CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.creat(),
            callBackContainer, null, null);
    }
}
