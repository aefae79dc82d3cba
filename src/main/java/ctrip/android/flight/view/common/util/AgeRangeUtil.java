/*
 * Static helpers for flight pages: ageRangeCheckNeeded and isInAgeRange gate passenger ages
 * against a price's allowed ranges. The other methods are independent tools: a clock-time string,
 * image loading, a one-button dialog, a view's position in a fragment, a shared promotion payment
 * result and a fastjson merge. Both public static fields are mutable with no synchronization.
 */
package ctrip.android.flight.view.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import java.util.Calendar;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 年龄段校验，以及几个页面共用的小工具（提示框、加载图片、时间、视图位置）
 */
public class AgeRangeUtil {

    /**
     * 选乘客后是否要先做价格的年龄段校验（由价格带年龄限制的页面打开）
     */
    public static boolean ageRangeCheckNeeded = false;

    public static boolean isAgeRangeCheckNeeded() {
        return ageRangeCheckNeeded;
    }

    /**
     * ageAllowed 形如 "18-60|65-80"，value 落在任一段内（含两端）即为 true；写不全或写错的段不算
     */
    public static boolean isInAgeRange(int value, String ageAllowed) {
        // No ranges given means no restriction, so every age passes.
        if (StringUtil.emptyOrNull(ageAllowed)) {
            return true;
        }
        for (String range : ageAllowed.split("\\|")) {
            // A range needs exactly one dash, so "18-60-70" or a negative bound such as "-5-10"
            // (three parts) is skipped.
            String[] bounds = range.split("-");
            if (bounds.length != 2) {
                continue;
            }
            int min = StringUtil.toInt(bounds[0].trim());
            int max = StringUtil.toInt(bounds[1].trim());
            // Both bounds are inclusive: with "18-60|65-80", 60 and 65 pass, while 62 fails both
            // ranges and the method returns false.
            if (value >= min && value <= max) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从 calendar 起 minutes 分钟后的时刻，"MM月dd日 HH:mm"
     */
    public static String formatTimeAfterMinutes(Calendar calendar, int minutes) {
        // Work on a clone so the caller's calendar is not moved.
        Calendar target = (Calendar) calendar.clone();
        // add rolls the other fields over, so 23:50 plus 20 minutes gives 00:10 on the next day.
        target.add(Calendar.MINUTE, minutes);
        return DateUtil.getCalendarStrBySimpleDateFormat(target, 12);
    }

    /**
     * 加载网络图片，空地址不加载；tag 是调用页面的名字
     */
    public static void loadImage(String tag, ImageView imageView, String url) {
        if (imageView == null || StringUtil.emptyOrNull(url)) {
            return;
        }
        imageView.setTag(tag);
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 在 fragment 上弹只有一个按钮的提示框
     */
    public static void showSingleDialog(Fragment fragment, String title, String content, String singleText, boolean spaceable, boolean backable, String tag) {
        // Without a fragment manager the dialog cannot be shown, so the call does nothing.
        if (fragment == null || fragment.getFragmentManager() == null) {
            return;
        }
        // A null tag becomes an empty string, which is passed both to the builder constructor and
        // to setTag.
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setSingleText(singleText);
        builder.setSpaceable(spaceable);
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), builder.creat(), fragment, null);
    }

    public static void showDialog(Fragment fragment, String title, String content, String singleText, boolean spaceable, boolean backable, String tag) {
        showSingleDialog(fragment, title, content, singleText, spaceable, backable, tag);
    }

    /**
     * view 在 fragment 根视图中的位置 {left, top}
     */
    public static int[] getViewLocation(FragmentActivity activity, Fragment fragment, View view) {
        int[] result = new int[2];
        // Missing input yields {0, 0}, which looks the same as a view at the root's top-left
        // corner.
        if (activity == null || fragment == null || fragment.getView() == null || view == null) {
            return result;
        }
        int[] viewLocation = new int[2];
        int[] rootLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        fragment.getView().getLocationInWindow(rootLocation);
        // Both positions are window coordinates, so their difference is relative to the root: a
        // view at (100, 300) with the root at (0, 200) gives (100, 100).
        result[0] = viewLocation[0] - rootLocation[0];
        result[1] = viewLocation[1] - rootLocation[1];
        return result;
    }

    /**
     * 带促销的订单上次支付的结果：1 成功，-1 失败，0 还没有
     */
    public static int promotionPayResult = 0;

    public static void onPaySuccess() {
        promotionPayResult = 1;
    }

    public static void onPayFailure() {
        promotionPayResult = -1;
    }

    /**
     * 把 from 的各项抄进 to（同名的覆盖）；from 为空时不动
     */
    public static void copyTo(com.alibaba.fastjson.JSONObject from, com.alibaba.fastjson.JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        // putAll copies entries shallowly, so nested objects are shared by both; keys found only
        // in to stay.
        to.putAll(from);
    }
}
