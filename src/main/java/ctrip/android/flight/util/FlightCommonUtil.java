/*
 * Static helpers for the flight screens: date-range and pay-time calculations, one- and two-button
 * dialogs, toasts and a fading popup toast, city and airport display names, marker-based text
 * styling with SpannableStringBuilder, HSV color tweaks, and ARCore availability polling. Many
 * switches and labels come from the static config table through IncrementDBUtil. They are read as
 * plain strings or JSON, with a hard-coded fallback when the entry is empty. Filter-class choices
 * are written through FlightUserRecordDbManager and read back through FlightDBUtils under the same
 * record keys. Mutable shared state is limited to three static fields: the reused toast, a cached
 * FPC switch value and the AR retry counter.
 */
package ctrip.android.flight.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.ar.core.ArCoreApk;

import ctrip.android.flight.R;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeLevel;
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.view.common.widget.FlightSpannableStringBuilderForSerializable;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 机票的一些公用函数都放到这里
 *
 */
public class FlightCommonUtil {
    /**
     * Shared by both showSingleToast overloads so repeated calls retarget one Toast instead of
     * stacking new ones; clearSingleToast drops it so the next call builds a fresh one.
     */
    public static Toast mSingleToast = null;

    //这个是通用的字符串
    public static final String RMB = "¥";
    /**
     * Permission request codes; each of the four has a distinct value, so a permission result can
     * be told apart by its code.
     */
    public static final int PERMISSION_REQUEST_LOCATION = 0;
    public static final int PERMISSION_REQUEST_READ_CONTACT = 1;
    public static final int PERMISSION_REQUEST_FROM_RN = 3;
    public static final int PERMISSION_REQUEST_FROM_H5 = 4;

    /**
     * Empty input returns the current moment unchanged. Otherwise the string is parsed and only
     * the day-of-month moves, to 1 or to the month's real last day (getActualMaximum covers 28 to
     * 31 days and leap years), so the parsed time of day is kept.
     */
    public static Date getFirstOrLastDay(String nowDayStr, boolean isFirstDay) {
        Date day = null;
        if (StringUtil.isEmpty(nowDayStr)) {
            day = new Date();
        } else {
            Calendar cal = DateUtil.getCalendarByDateStr(nowDayStr);
            cal.set(Calendar.DAY_OF_MONTH, isFirstDay ? 1 : cal.getActualMaximum(Calendar.DATE));
            day = cal.getTime();
        }
        return day;
    }

    /**
     * Lists whole days of the parsed date's month between that date and one month edge. Passed
     * mode runs from the first of the month (exclusive) to the parsed day (inclusive); day 5 gives
     * 4 entries, days 2 to 5. Remain mode runs from the parsed day (exclusive) to month end
     * (inclusive); day 28 of a 30-day month gives days 29 and 30. Each entry keeps the parsed time
     * of day, and empty input yields an empty list, never null.
     */
    public static List<Date> getPassedOrRemainDay(String str, boolean isReturnPassed) {
        List<Date> result = null;
        if (StringUtil.isEmpty(str)) {
            result = new ArrayList<>();
        } else {
            Calendar nowCal = DateUtil.getCalendarByDateStr(str);
            long nowTime = nowCal.getTimeInMillis();
            long nowFirstDayTime = 0, nowLastDayTime = 0;
            // In both branches nowFirstDayTime ends up as the later instant and nowLastDayTime as
            // the earlier one, so the shared loop below always counts forward from the earlier
            // edge.
            if (isReturnPassed) {
                nowFirstDayTime = nowTime;
                nowCal.set(Calendar.DAY_OF_MONTH, 1);
                nowLastDayTime = nowCal.getTimeInMillis();
            } else {
                nowLastDayTime = nowTime;
                nowCal.set(Calendar.DAY_OF_MONTH, nowCal.getActualMaximum(Calendar.DATE));
                nowFirstDayTime = nowCal.getTimeInMillis();
            }
            if (nowFirstDayTime < nowLastDayTime) {
                result = new ArrayList<>();
            } else {
                result = new ArrayList<>();
                // Integer division truncates any partial day, so the count is the number of full
                // 24-hour steps between the two instants.
                long addDays = (nowFirstDayTime - nowLastDayTime) / (1000L * 60 * 60 * 24);
                for (int i = 0; i < addDays; i++) {
                    Date d = new Date();
                    d.setTime(nowLastDayTime + (1000L * 60 * 60 * 24 * (i + 1)));
                    result.add(d);
                }
            }
        }
        return result;
    }

    /**
     * 有执行和取消按钮的dialog
     */
    public static void showExcute(Fragment fragment, String title, CharSequence message, String postiveText, String negativeText, boolean Spaceable, boolean backable, String tag) {
        // Without a fragment manager the dialog cannot be attached, so the call is dropped
        // silently. A non-empty title is folded into the body text as its first line rather than
        // set as a dialog title; null tag and message become empty strings so the concatenation
        // and toString below cannot hit null.
        if (fragment.getFragmentManager() == null) {
            return;
        }
        tag = tag == null ? "" : tag;
        message = message == null ? "" : message;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE,
                tag);
        if (!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + message);
        } else {
            builder.setDialogContext(message.toString());
        }
        builder.setTag(tag);
        builder.setBackable(backable);
        builder.setPostiveText(postiveText);
        builder.setNegativeText(negativeText);
        builder.setSpaceable(Spaceable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), model, fragment, null);
    }

    /**
     * Tag given to error dialogs shown without one; see showErrorInfo.
     */
    public static final String DEFAULT_ERROR_TAG = "DEFAULT_ERROR_TAG";

    /**
     * 显示只有一个按钮的错误提示dialog
     */
    public static void showErrorInfo(Fragment fragment, String title, CharSequence message, String singleText, boolean Suspendable, boolean backable, String tag) {
        // Unlike showExcute, the title is set as a real dialog title and the message is passed
        // as-is. A missing tag falls back to DEFAULT_ERROR_TAG, so every untagged error dialog
        // carries that same tag.
        if (fragment.getFragmentManager() == null) {
            return;
        }
        if (StringUtil.emptyOrNull(tag)) {
            tag = DEFAULT_ERROR_TAG;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE,
                tag);
        builder.setTag(tag);
        builder.setDialogContext(message);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setSingleText(singleText);
        builder.setSpaceable(Suspendable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), model, fragment, null);
    }

    /**
     * Upper bound on ARCore availability polls in checkArAvailability; MIN_OPENGL_VERSION below is
     * compared with the device's reported OpenGL ES version in isArAvailable.
     */
    public final static int MAX_CHECK_AR_CORE_TIMES = 5; // ar最大查询次数
    public final static float MIN_OPENGL_VERSION = 3.0f;

    /**
     * Adds the given minutes to the current time in the device's default time zone and returns it
     * formatted as text through DateUtil.
     */
    public static String suggestLastPayTime(int minutes) {
        TimeZone zone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(zone);
        calendar = DateUtil.calculateCalendar(calendar, Calendar.MINUTE, minutes);
        return DateUtil.getCalendarStrBySimpleDateFormat(calendar, zone, Calendar.SECOND);
    }

    /**
     * 用传入的minutes得到新的时间并按format格式化，calendar为空时返回空字符串
     */
    public static String suggestLastPayTime(Calendar calendar, int minutes, int format) {
        // A null calendar short-circuits to an empty string; otherwise it is shifted by the given
        // minutes like the no-calendar overload, with the caller choosing the format code.
        if (calendar == null)
            return "";
        calendar = DateUtil.calculateCalendar(calendar, Calendar.MINUTE, minutes);
        return DateUtil.getCalendarStrBySimpleDateFormat(calendar, format);
    }

    /**
     * Defaults keepVisible to true, so an empty URL leaves the view visible with whatever it
     * already shows.
     */
    public static void processImageLoad(String tag, ImageView imageView, String iconUrl) {
        processImageLoad(tag, imageView, iconUrl, true);
    }

    /**
     * A non-empty URL always forces the view visible before loading; with an empty URL keepVisible
     * chooses between VISIBLE and GONE, and the view's current image is not cleared.
     */
    public static void processImageLoad(String tag, ImageView imageView, String iconUrl, boolean keepVisible) {
        if (imageView == null) {
            return;
        }
        if (!StringUtil.emptyOrNull(iconUrl)) {
            imageView.setVisibility(View.VISIBLE);
            CtripImageLoader.getInstance().displayImage(iconUrl, imageView);
        } else {
            imageView.setVisibility(keepVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * <p>
     * 复制json,第一个参数是源,第二个是目标
     *
     * @param from
     * @param to
     */
    public static void jsonCopy(JSONObject from, JSONObject to) {
        // Shallow merge: every key of from is put into to, overwriting any value already under
        // that key, while keys found only in to are left alone. Either argument null makes this a
        // no-op.
        if (from == null || to == null) {
            return;
        }
        try {
            Set<String> keys = from.keySet();
            for (String s : keys) {
                to.put(s, from.get(s));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 乘机人错误提示弹窗开关
     */
    public static boolean checkPassengerErrorDialogSwitch() {
        // Returns true only when the static config value is exactly "0"; a missing or any other
        // value returns false.
        return "0".equals(IncrementDBUtil.getTableFlightStaticDataByKey("FlightPassengerNoteSwitch"));
    }

    /**
     * 下列两个函数 负责把紧急通知数据转换为展示用的model
     */
    private static FlightEmergencyNoticeModel converToEmergencyNoticeModel(FlightEmergencyNotificationInfoModel e) {
        // Maps the numeric codes to display enums: notificationLevel 0 AD, 1 STRICT, 2 IMPORTANT,
        // 3 NORMAL; notificationType 0 DEFAULT, 1 TEXT, 2 FLOAT, 3 ALERT. Any other code falls
        // back to AD and DEFAULT instead of failing.
        FlightEmergencyNoticeModel result = new FlightEmergencyNoticeModel();
        result.pageId = e.pageId;
        switch (e.notificationLevel) {
            case 0:
                result.level = FlightEmergencyNoticeLevel.AD;
                break;
            case 2:
                result.level = FlightEmergencyNoticeLevel.IMPORTANT;
                break;
            case 1:
                result.level = FlightEmergencyNoticeLevel.STRICT;
                break;
            case 3:
                result.level = FlightEmergencyNoticeLevel.NORMAL;
                break;
            default:
                result.level = FlightEmergencyNoticeLevel.AD;
        }
        switch (e.notificationType) {
            case 3:
                result.style = FlightEmergencyNoticeStyle.ALERT;
                break;
            case 2:
                result.style = FlightEmergencyNoticeStyle.FLOAT;
                break;
            case 0:
                result.style = FlightEmergencyNoticeStyle.DEFAULT;
                break;
            case 1:
                result.style = FlightEmergencyNoticeStyle.TEXT;
                break;
            default:
                result.style = FlightEmergencyNoticeStyle.DEFAULT;
        }
        result.flag = e.flag;
        result.notificationId = e.notificationId;
        result.iconUrl = e.iconUrl;
        result.title = e.title;
        result.content = e.content;
        result.buttonText = e.buttonText;
        // buttonText must be non-null here because isEmpty is called on it; an empty label is
        // replaced by a default acknowledgement text.
        if (result.buttonText.isEmpty()) {
            result.buttonText = "我知道了";
        }
        return result;
    }

    /**
     * Converts each entry in order, so output index i matches input index i; entityList must be
     * non-null, and an empty list gives an empty result.
     */
    public static ArrayList<FlightEmergencyNoticeModel> createEmergencyNoticeModelList(ArrayList<FlightEmergencyNotificationInfoModel> entityList) {
        ArrayList<FlightEmergencyNoticeModel> result = new ArrayList<>();
        for (FlightEmergencyNotificationInfoModel e : entityList) {
            result.add(converToEmergencyNoticeModel(e));
        }
        return result;
    }

    /*
     * 获取城市数据model中用于展示的名称，优先使用displayNameForFlight，否则返回城市名称
     */
    public static String getCityNameForDisplay(FlightCityModel model) {
        return getCityNameForDisplay(model, true);
    }

    /*
     * 获取城市数据model中用于展示的名称，优先使用displayNameForFlight，否则返回城市名称
     */
    public static String getCityNameForDisplay(FlightCityModel model, boolean isAirport) {
        // A null model yields an empty string; displayNameForFlight wins when non-empty, otherwise
        // cityName is returned as stored, which may itself be null.
        String builder = "";
        if (model != null) {
            if (StringUtil.isNotEmpty(model.displayNameForFlight)) {
                builder = model.displayNameForFlight;
            } else {
                builder = model.cityName;
            }
        }
        return builder;
    }

    /*
     * 城市搜索展示，多个城市展示用"，"隔开
     */
    public static String getMultiCityDisplayName(ArrayList<FlightCityModel> arrayList) {
        // Joins names with a full-width comma and no trailing separator; each entry contributes
        // countryNameOrAreaName when flagged as a country or area search, else cityName. Cities A
        // and B give "A，B"; a null or empty list gives "".
        StringBuilder sbCity = new StringBuilder();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                FlightCityModel city = arrayList.get(i);
                if (i != arrayList.size() - 1) {
                    if (city.isCountryOrAreaSearch) {
                        sbCity.append(city.countryNameOrAreaName).append("，");
                    } else {
                        sbCity.append(city.cityName).append("，");
                    }
                } else {
                    if (city.isCountryOrAreaSearch) {
                        sbCity.append(city.countryNameOrAreaName);
                    } else {
                        sbCity.append(city.cityName);
                    }
                }
            }
        }
        return sbCity.toString();
    }

    /**
     * Builds a short airport label. If airportName starts with the city it is used alone, else the
     * city is prefixed; then generic words (airport, international, general, helicopter, military)
     * are stripped. City 上海 with 浦东国际机场 gives 上海浦东; with 上海机场 the stripping leaves 上海, which
     * equals the city, so 机场 is appended back. Empty city gives "", empty airport name returns the
     * city unchanged.
     */
    public static String correctCityDisplayName(String cityName, String airportName, String airportCode) {
        String correctCityName = cityName;
        if (StringUtil.isEmpty(cityName)) {
            correctCityName = "";
        } else {
            if (!StringUtil.isEmpty(airportName)) {
                correctCityName = airportName.startsWith(cityName) ? airportName : cityName + airportName;
                // replace removes every occurrence anywhere in the name, not only a trailing one.
                correctCityName = correctCityName.replace("机场", "");
                correctCityName = correctCityName.replace("国际", "");
                correctCityName = correctCityName.replace("通用", "");
                correctCityName = correctCityName.replace("直升机", "");
                correctCityName = correctCityName.replace("军用", "");
                // This extra removal applies only to airport code TPE; other codes keep that text.
                if (StringUtil.isNotEmpty(airportCode) && airportCode.equals("TPE")) {
                    correctCityName = correctCityName.replace("中正", "");
                }
                if (correctCityName.equals(cityName)) {
                    correctCityName += "机场";
                }
            }
        }
        return correctCityName;
    }

    //筛选同一个cityCode的机场
    public static ArrayList<CityModelForFlightCityList> getMultipleAirportByCityCode(String cityCode, ArrayList<CityModelForFlightCityList> airportModelList) {
        // Keeps entries whose city code matches ignoring case and that carry an airport code, so
        // rows without an airport code are dropped; entries with no cityModel are skipped. Matches
        // keep input order, and an empty list is returned when the code or input list is empty.
        ArrayList<CityModelForFlightCityList> models = null;
        if (!StringUtil.isEmpty(cityCode) && airportModelList != null && !airportModelList.isEmpty()) {
            models = new ArrayList<>();
            for (CityModelForFlightCityList citymode : airportModelList) {
                if (citymode.cityModel != null) {
                    if (citymode.cityModel.cityCode.equalsIgnoreCase(cityCode) && StringUtil.isNotEmpty(citymode.cityModel.airportCode)) {
                        models.add(citymode);
                    }
                }
            }

        } else {
            models = new ArrayList<>();
        }
        return models;
    }

    /*
     *模糊匹配
     *传单个类型或者类型数组，按顺序遍历类型，查到则返回；未传类型时按默认类型查询
     */
    public static FlightCityModel fuzzyLocalQueryCityByKey(String key, boolean isWorld, int... types) {
        // An empty key returns null without querying. With no types a single lookup with type 3 is
        // made; otherwise types are tried in the given order and the first non-null hit wins, so
        // later types are not queried. isWorld switches every lookup to
        // getWorldFlightCityModelByStr.
        FlightCityModel result = null;
        if (StringUtil.isEmpty(key)) {
            result = null;
        } else if (types.length == 0) {
            if (isWorld) {
                result = FlightDBUtils.getWorldFlightCityModelByStr(3, key);
            } else {
                result = FlightDBUtils.getFlightCityModelByStr(3, key);
            }
        } else {
            //遍历所有类型，直到找到返回
            for (int type : types) {
                if (result != null) {
                    break;
                }
                if (isWorld) {
                    result = FlightDBUtils.getWorldFlightCityModelByStr(type, key);
                } else {
                    result = FlightDBUtils.getFlightCityModelByStr(type, key);
                }
            }
        }
        return result;
    }

    /*
     *将时间转换为标准显示时间
     */
    public static String getExpressTimeShowInfo(String reuturnDate) {
        // Empty input returns ""; otherwise the parsed date is formatted with DateUtil format code
        // 15 and wrapped in a fixed prefix and suffix, and an empty formatted value leaves the
        // result as "".
        String result = "";
        if (StringUtil.isEmpty(reuturnDate)) {
            result = "";
        } else {
            Calendar timeCalendar = DateUtil.getCalendarByDateStr(reuturnDate);
            String backTime = DateUtil.getCalendarStrBySimpleDateFormat(timeCalendar, 15);
            if (!StringUtil.emptyOrNull(backTime)) {
                result = "预计" + backTime + "寄出";
            }
        }
        return result;
    }


    //阻止TextView重复setText 导致闪烁重绘
    public static void updateTextView(@NonNull TextView tv, String newText) {
        // Compares the displayed text as a plain string, so a styled CharSequence with the same
        // characters counts as equal and is not replaced. A null newText never equals and is
        // passed on to setText.
        if (!tv.getText().toString().equals(newText)) {
            tv.setText(newText);
        }
    }

    //阻止editText重复setText 导致闪烁重绘
    public static void updateEditText(@NonNull EditText editText, String newText) {
        // Skipping an unchanged setText also keeps the cursor position and fires no text watchers.
        if (!editText.getText().toString().equals(newText)) {
            editText.setText(newText);
        }
    }

    //转换为双文本样式[]中为强调文字，[]外为其他文字样式
    public static SpannableStringBuilder convertToDoubleStyle(Context context, String originText, int defaultStyle, int highLightStyle) {
        // Splits originText into default and highlighted runs: each [..] segment without nested
        // brackets gets highLightStyle, and the gaps before, between and after get defaultStyle.
        // For "ab[cd]e" the match is 2..6, so 0..2 is default, 2..6 highlighted and the tail 6..7
        // default; deleting the brackets then gives "abcde" with "cd" highlighted. Text lacking
        // either bracket gets defaultStyle throughout, and originText must be non-null.
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(originText);
        int startPoint = 0;
        int endPoint = 0;
        if (originText.contains("[") && originText.contains("]")) {
            String reg = "\\[[^\\[\\]]*\\]";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(originText);
            //如果字符串中包含[]标志，则认为含有标签需要替换
            int originLength = originText.length();
            while (m.find()) {
                startPoint = m.start();
                int matchEnd = m.end();
                // endPoint holds where the previous match ended (0 before the first), so equal
                // values mean the segment follows the last one directly or starts the text, and no
                // gap span is needed.
                if (startPoint == endPoint) {
                    spannableStr.setSpan(new TextAppearanceSpan(context, highLightStyle), startPoint, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStr.setSpan(new TextAppearanceSpan(context, defaultStyle), endPoint, startPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStr.setSpan(new TextAppearanceSpan(context, highLightStyle), startPoint, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                endPoint = matchEnd;
            }
            //设置最后没有被[]包裹的文字格式
            if (endPoint < originLength) {
                spannableStr.setSpan(new TextAppearanceSpan(context, defaultStyle), endPoint, originLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //将特殊标记删除，这步需要在上面的样式注入以后执行
            for (int i = originLength - 1; i >= 0; i--) {
                if (spannableStr.charAt(i) == '[' || spannableStr.charAt(i) == ']') {
                    spannableStr.delete(i, i + 1);
                }
            }
        } else {
            spannableStr.setSpan(new TextAppearanceSpan(context, defaultStyle), startPoint, originText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStr;
    }

    /**
     * 转换为多文本样式
     *
     * @param context    上下文
     * @param originText 原始文本
     * @param startChar  开始符号
     * @param endChar    终止符号
     * @param style      默认基础样式
     * @return 待渲染SpannableStringBuilder对象
     */
    public static SpannableStringBuilder convertToMultipleStyle(Context context, String originText, char startChar, char endChar, int style, int... argStyle) {
        // Works like convertToDoubleStyle but with a style per marked segment: the n-th segment
        // uses argStyle[n], and once argStyle runs out, and for all unmarked text, style is used.
        // For "<a>b<c>" with one argStyle S, "<a>" gets S, "b" and "<c>" get style, and stripping
        // the markers leaves "abc".
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(originText);
        int startPoint = 0;
        int endPoint = 0;
        if (originText.contains(startChar + "") && originText.contains(endChar + "")) {
            String regex = "<[^<>]*>";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(originText);
            //如果字符串中包含<>标志，则认为含有标签需要替换
            int originLength = originText.length();
            int index = 0;
            while (m.find()) {
                // The style is chosen by match order, not by content, so reordering segments in
                // the text changes which style each receives.
                int currentStyle = index < argStyle.length ? argStyle[index] : style;
                startPoint = m.start();
                int matchEnd = m.end();
                if (startPoint == endPoint) {
                    spannableStr.setSpan(new TextAppearanceSpan(context, currentStyle), startPoint, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStr.setSpan(new TextAppearanceSpan(context, style), endPoint, startPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStr.setSpan(new TextAppearanceSpan(context, currentStyle), startPoint, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                index++;
                endPoint = matchEnd;
            }
            //截取最后没有标签的文字格式
            if (endPoint < originLength) {
                spannableStr.setSpan(new TextAppearanceSpan(context, style), endPoint, originLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //将特殊标记删除，这步需要在上面的样式注入以后执行
            for (int i = originLength - 1; i >= 0; i--) {
                if (spannableStr.charAt(i) == startChar || spannableStr.charAt(i) == endChar) {
                    spannableStr.delete(i, i + 1);
                }
            }
        } else {
            spannableStr.setSpan(new TextAppearanceSpan(context, style), startPoint, originText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStr;
    }

    /**
     * True for the listed regex metacharacters, so formatStringStyle can prefix them with a
     * backslash before building its pattern.
     */
    public static boolean isNeedTrans(char ch) {
        boolean isNeed = false;
        //$ ( ) * + . [ ] ? \ ^ { } |
        char[] NeedRevertArray = {'$', '(', ')', '*', '+', '.', '[', ']', '?', '\\', '^', '{', '}', '|'};
        for (int i = 0; i < NeedRevertArray.length; i++) {
            if (ch == NeedRevertArray[i]) {
                isNeed = true;
                break;
            }
        }
        return isNeed;
    }

    /*
     * 按照指定样式格式化字符串
     * eg:输入“机票价格【RMB2200】乘机人【RMB2200】折扣价格”
     *输出:机票价格RMB2200乘机人RMB2200折扣价格
     * 【】之间的字符样式为输入的style样式
     */
    public static FlightSpannableStringBuilderForSerializable formatStringStyle(Context context, CharSequence source, char firstChar, char secondChar, int style) {
        // Styles each first..second segment, markers included, with style, then removes all marker
        // characters. Spans are added only when style is positive and context is non-null, but
        // markers are stripped whenever both characters appear, so the text is cleaned even
        // without styling. Source lacking either marker comes back unchanged in a new builder.
        String first_char = String.valueOf(firstChar);
        String second_char = String.valueOf(secondChar);
        FlightSpannableStringBuilderForSerializable spannerbPrice = new FlightSpannableStringBuilderForSerializable(source);
        if (source.toString().contains(first_char) && source.toString().contains(second_char)) {
            if (style > 0) {
                if (isNeedTrans(firstChar)) {
                    first_char = String.valueOf('\\') + first_char;
                }
                if (isNeedTrans(secondChar)) {
                    second_char = String.valueOf('\\') + second_char;
                }

                //匹配需要保留key的子字符串
                Pattern p = Pattern.compile(first_char + "[^" + first_char + second_char + "]*" + second_char);
                Matcher m = p.matcher(source);
                int start, end;
                while (m.find()) {
                    start = m.start();
                    end = m.end();
                    //设置子字符串内的style
                    if (context != null) {
                        spannerbPrice.setSpan(new TextAppearanceSpan(context, style), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            //去除标记字符
            for (int i = source.length() - 1; i >= 0; i--) {
                if (spannerbPrice.charAt(i) == firstChar || spannerbPrice.charAt(i) == secondChar) {
                    spannerbPrice.delete(i, i + 1);
                }
            }
        }
        return spannerbPrice;
    }

    /**
     * Returns true unless the config value is exactly "0", so a missing value also returns true.
     */
    public static boolean isShowPopupForAddChildOrBaby() {
        return !"0".equals(IncrementDBUtil.getTableFlightStaticDataByKey("FlightFillPagePopSwitch"));
    }

    /**
     * Reads through FlightModuleUtil and returns defaultValue when the stored value is null or
     * empty.
     */
    public static String getStaticDataByKey(String key, String defaultValue) {
        String result = defaultValue;
        String value = FlightModuleUtil.getTableFlightStaticDataByKey(key);
        if (!TextUtils.isEmpty(value)) {
            result = value;
        }
        return result;
    }

    /**
     * Config-driven button label with a built-in fallback when the entry is empty;
     * getSubmitStringOfToPay below follows the same pattern.
     */
    public static String getSubmitStringOfToNext() {
        String toNextStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightSubmitButtonToNextPageTitle");
        return StringUtil.emptyOrNull(toNextStr) ? "下一步" : toNextStr;
    }

    public static String getSubmitStringOfToPay() {
        String toPayStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightSubmitButtonToPayTitle");
        return StringUtil.emptyOrNull(toPayStr) ? "去支付" : toPayStr;
    }

    /**
     * Process-wide cache for the FPC switch: filled on first use and re-read only while it still
     * holds an empty string.
     */
    private static String fpcCardSwitchCache = "";

    /*
     *获取乘机人FPC证件类型开关
     */
    public static boolean isPassengerFPCCardSwitchOpen() {
        // The lookup is given "1" as its default, and the switch counts as open only when the
        // cached value parses to 0.
        if (StringUtil.emptyOrNull(fpcCardSwitchCache)) {
            fpcCardSwitchCache = IncrementDBUtil.getTableFlightStaticDataByKey("IDCardTypeFPCSwitch", "1");
        }
        return StringUtil.toInt(fpcCardSwitchCache) == 0;
    }


    /*
    *获取nativeCreateOrder开关Json数据
    * */
    private static org.json.JSONObject getNativeCreateOrderByRNDataJson() {
        // Parses the config entry as JSON and returns null when parsing throws JSONException.
        String data = IncrementDBUtil.getTableFlightStaticDataByKey("NativeCreateOrderByRNDataStatus");
        org.json.JSONObject rnDataJson = null;
        try {
            rnDataJson = new org.json.JSONObject(data);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return rnDataJson;
    }

    /*
    *获取BlockOrderByRNData开关
    * */
    public static boolean isBlockOrderByRNDataSwitchOn() {
        // A missing BlockSwitch is treated as "1" before checkIfIncrementValueSwitchOn decides; a
        // present value is passed as its decimal string.
        org.json.JSONObject RNDataJson = getNativeCreateOrderByRNDataJson();
        Integer blockSwitch = FlightJsonParser.getFromJSON(RNDataJson, "BlockSwitch", Integer.class);
        return IncrementDBUtil.checkIfIncrementValueSwitchOn(blockSwitch == null ? "1" : Integer.toString(blockSwitch));
    }

    /*
    *获取BlockCreateOrderRemark信息
    * */
    public static String getBlockOrderByRNDataRemark() {
        // Returns the configured remark, or a built-in retry message when it is missing or empty.
        org.json.JSONObject RNDataJson = getNativeCreateOrderByRNDataJson();
        String blockRemark = FlightJsonParser.getFromJSON(RNDataJson, "BlockCreateOrderRemark", String.class);
        return StringUtil.isEmpty(blockRemark) ? "信息提交中，请稍后重试。" : blockRemark;
    }

    /**
     * 正则判断
     *
     * @param pattern 正则表达式
     * @param matcher 需要验证的语句
     */
    public static boolean isPatternMatch(String pattern, String matcher) {
        // matches() requires the whole input to match, not a substring; the pattern is compiled on
        // each call, and an invalid pattern throws PatternSyntaxException.
        return Pattern.compile(pattern).matcher(matcher).matches();
    }


    /*
     *转换历史数据城市类型
     * */
    public static FlightCityModel.CountryEnum getHistoryDataCountryEmun(HashMap<String, String> map) {
        // Only the exact names Domestic, Global and SpecialRegion are recognized; anything else,
        // including a missing key, yields Global. map must be non-null.
        String key = map.get("countryEnum");
        FlightCityModel.CountryEnum defaultEnum = FlightCityModel.CountryEnum.Global;
        if (StringUtil.equals("Domestic", key)) {
            defaultEnum = FlightCityModel.CountryEnum.Domestic;
        } else if (StringUtil.equals("Global", key)) {
            defaultEnum = FlightCityModel.CountryEnum.Global;
        } else if (StringUtil.equals("SpecialRegion", key)) {
            defaultEnum = FlightCityModel.CountryEnum.SpecialRegion;
        }
        return defaultEnum;
    }

    //解析颜色
    public static int parseColor(String colorStr) {
        // Empty input returns 0, which is fully transparent; a string Color.parseColor rejects
        // leaves the initial opaque black. The parser accepts #RRGGBB and #AARRGGBB forms.
        int resultColor = 0xFF000000;
        if (StringUtil.isEmpty(colorStr)) {
            resultColor = 0;
        } else {
            try {
                resultColor = Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultColor;
    }

    //加深颜色
    public static int getDarkerColor(int colorInt) {
        // Converts to HSV, raises saturation and lowers value by 0.2 each, then converts back; a
        // color with saturation 0.5 and value 0.9 becomes 0.7 and 0.7. HSVToColor without an alpha
        // argument returns a fully opaque color, so any alpha in colorInt is dropped.
        int darkerColor = colorInt;
        float[] darkerHSV = new float[3];
        Color.colorToHSV(colorInt, darkerHSV);
        darkerHSV[1] = darkerHSV[1] + 0.2f;
        darkerHSV[2] = darkerHSV[2] - 0.2f;
        darkerColor = Color.HSVToColor(darkerHSV);
        return darkerColor;
    }

    //减淡颜色
    public static int getBrighterColor(int colorInt) {
        // Mirror of getDarkerColor: saturation down and value up by 0.2, also returning an opaque
        // color.
        float[] brighterHSV = new float[3];
        Color.colorToHSV(colorInt, brighterHSV);
        brighterHSV[1] = brighterHSV[1] - 0.2f;
        brighterHSV[2] = brighterHSV[2] + 0.2f;
        int brighterColor = Color.HSVToColor(brighterHSV);
        return brighterColor;
    }

    /**
     * colorInt is used as a color resource id resolved through the application resources; without
     * an application instance a fixed color is used instead. The gradient layer is drawn over the
     * solid layer, fading from fully transparent at the top to a light tone further down.
     */
    public static Drawable getGradientBG(int colorInt) {
        Context mContext = CtripBaseApplication.getInstance();
        Drawable[] layers = new Drawable[]{
                new ColorDrawable(mContext == null ? 0xFF08A8E4 : mContext.getResources().getColor(colorInt)),
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{0x00FFFFFF, 0xFFEEEEF3, 0xFFEEEEF3})  // Gradient
        };
        return new LayerDrawable(layers);
    }

    //字符串是否为数字
    public static boolean isStr2Num(String str) {
        // ASCII digits only; the * lets an empty string match, so "" returns true, while a null
        // str throws.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 全角→半角
     * @param input 全角字符串
     * @return 半角字符串
     */
    public static String ToDBC(String input) {
        // The full-width ideographic space U+3000 becomes an ASCII space, and full-width forms
        // U+FF01 to U+FF5E shift down by 0xFEE0 to ASCII 0x21 to 0x7E, so full-width A (U+FF21)
        // becomes A. Other characters are untouched, and input must be non-null.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
    /****
     * 全局toast
     */
    public static void showToast(String tip){
        // Does nothing without an application instance or with empty text; otherwise shows a new
        // centered toast for the long duration using the application context.
        if(CtripBaseApplication.getInstance()==null||StringUtil.emptyOrNull(tip)){
            return;
        }
        Toast toast = Toast.makeText(CtripBaseApplication.getInstance(), tip, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as showToast but with the short duration; each call creates a new Toast, unlike
     * showSingleToast.
     */
    public static void showToastShort(String tip){
        if(CtripBaseApplication.getInstance()==null||StringUtil.emptyOrNull(tip)){
            return;
        }
        Toast toast = Toast.makeText(CtripBaseApplication.getInstance(), tip, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Uses a 64 dp bottom offset, which only matters for gravity 0.
     */
    public static void showSingleToast(String tip, int gravity){
        showSingleToast(tip,gravity,DeviceUtil.getPixelFromDip(64));
    }

    /**
     * Reuses mSingleToast and replaces its text, so rapid calls update one toast instead of
     * queueing many. Gravity 0 is bottom with yOffset (a negative value means 64 dp), 1 is center,
     * 2 is top; any other value keeps whatever gravity the reused toast last had.
     */
    public static void showSingleToast(String tip, int gravity,int yOffset){
        if(CtripBaseApplication.getInstance()==null||StringUtil.emptyOrNull(tip)){
            return;
        }
        if (mSingleToast == null) {
            mSingleToast = Toast.makeText(CtripBaseApplication.getInstance(), tip, Toast.LENGTH_SHORT);
        } else {
            mSingleToast.setText(tip);
            mSingleToast.setDuration(Toast.LENGTH_SHORT);
        }
        if (mSingleToast == null) {
            return;
        }

        switch (gravity){
            case 0://底部
                int yoffset = yOffset < 0 ? DeviceUtil.getPixelFromDip(64) : yOffset;
                mSingleToast.setGravity(Gravity.BOTTOM, 0, yoffset);
                break;
            case 1://middle
                mSingleToast.setGravity(Gravity.CENTER, 0, 0);
                break;
            case 2://top
                mSingleToast.setGravity(Gravity.TOP, 0, 0);
                break;
            default:
                break;
        }
        mSingleToast.show();
    }

    /**
     * Only drops the reference; a toast already on screen is not cancelled and runs its course.
     */
    public static void clearSingleToast() {
        if (mSingleToast != null) {
            mSingleToast = null;
        }
    }

    /**
     * 自定义Toast弹窗
     * @param toastText toast文字内容
     */
    public static PopupWindow showCustomToast(String toastText) {
        // Shows the text in a PopupWindow centered on the current activity: it fades in over 500
        // ms while a 1500 ms timer runs, then fades out over 500 ms and dismisses, so it is gone
        // about 2 s after the call. Returns the window so a caller can dismiss it early, or null
        // when no activity is current. The application instance must be non-null, and since views
        // are created this belongs on the main thread.
        Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
        if(activity != null){
            PopupWindow popupWindow = new PopupWindow(activity);
            TextView mToast = new TextView(activity);
            mToast.setText(toastText);
            mToast.setTextSize(13);
            mToast.setTextColor(Color.parseColor("#ff000000"));
            mToast.setPadding(DeviceUtil.getPixelFromDip(20), DeviceUtil.getPixelFromDip(10), DeviceUtil.getPixelFromDip(20), DeviceUtil.getPixelFromDip(10));
            mToast.setBackgroundResource(R.drawable.bg_toast);
            mToast.setAlpha(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mToast, "alpha", 0.0f, 1.0f);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
            popupWindow.setContentView(mToast);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            animator.setDuration(500);//设置动画时间
            animator.start();//启动动画
            final PopupWindow finalWindow = popupWindow;
            // The interval equals the total, so onTick fires at most once and onFinish once after
            // 1500 ms; the ticks only log.
            new CountDownTimer(1500,1500){

                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("pop_toast","tick");
                }

                @Override
                public void onFinish() {
                    Log.d("pop_toast","finish");
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mToast, "alpha", 1.0f, 0.0f);
                    animator.addListener(new AnimatorListenerAdapter() {//添加监听器
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Log.d("pop_toast","ani_end");
                            super.onAnimationEnd(animation);
                            if (activity != null && !activity.isFinishing()) {
                                finalWindow.dismiss();
                            }
                        }
                    });
                    animator.setDuration(500);
                    animator.start();
                }
            }.start();

            return popupWindow;
        }

        return null;
    }

    /**
     * 获取md5
     * **/
    public static String getMD5(String val) {
        // Hex MD5 of val's bytes in the platform default charset; %032x pads with leading zeros,
        // so the result is always 32 lowercase hex digits even when the digest starts with a zero
        // byte. Any exception, including a null val, yields "".
        String mdString = "";
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest
                    .getInstance("MD5");
            md5.update(val.getBytes());
            BigInteger m = new BigInteger(1, md5.digest());
            mdString = String.format("%032x", m);// 16进制
        } catch (Exception e) {
        }
        return mdString;
    }

    /**
     * 判断距上次时间是否已超过配置的停留时长（分钟，默认30分钟）
     */
    public static boolean isStayOutTime(long oldTime) {
        // A negative configured value becomes 30 minutes. Returns true only for a positive oldTime
        // at least that many minutes in the past, where 30 minutes is 1,800,000 ms; oldTime must
        // be epoch milliseconds like System.currentTimeMillis.
        int stayTime = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("HomeHideTimeSetting"));
        if (stayTime < 0) {
            stayTime = 30;
        }
        long curTime = System.currentTimeMillis();
        return oldTime > 0 && (curTime - oldTime) >= stayTime * 60 * 1000;
    }

    /*
     * 从HashMap中获取key对应的值，取不到时返回空字符串
     */
    public static String getObjectForKeyFromMap(HashMap<String, String> aMap, String aString) {
        // Never returns null: a null map, empty key, missing key or null value all give "".
        String objReturn = null;
        if (aMap != null && !StringUtil.emptyOrNull(aString)) {
            objReturn = aMap.get(aString);
        }
        return objReturn == null ? "" : objReturn;
    }

    /****
     * 存最近一次选中的筛选仓位，国内国际分别保存
     */
    public static void saveLastFilterClassToRecord(String aString, FlightCityModel.CountryEnum countryEnum) {
        // Empty values are ignored. Domestic is stored under one record key and every other
        // country enum, null included, under the international key; getLastFilterClassFromRecord
        // reads these same two keys.
        if (StringUtil.isNotEmpty(aString)) {
            if (countryEnum == FlightCityModel.CountryEnum.Domestic) {
                FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastFilterClassSimpleIndex", aString);
            } else {
                FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastIntFilterClassSimpleIndex", aString);
            }
        }
    }

    /**
     * Domestic always gets "0" without a lookup. Others read the international success record and
     * default to "4" when none exists; that key differs from the ones saveLastFilterClassToRecord
     * writes.
     */
    public static String getLastSuccessFilterClassFromRecord(FlightCityModel.CountryEnum countryEnum) {
        String result;
        if (countryEnum == FlightCityModel.CountryEnum.Domestic) {
            result = String.valueOf(0);
        } else {
            UserSelectRecord userSelectRecord = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record"
                    , "FlightInquireCacheBean"
                    , "lastIntlSuccessClassSimpleIndex");
            if (userSelectRecord != null) {
                result = userSelectRecord.getItem_value();
            } else {
                //默认值
                result = String.valueOf(4);
            }
        }
        return result;
    }

    /**
     * Returns the position of the first item whose dataValue equals aValue, or 0 when the list is
     * null or nothing matches, so 0 also stands for not found. Each visited item needs a non-null
     * dataValue.
     */
    public static int getFlightClassIndex(String aValue, ArrayList<FlightFilterSimpleDataModel> aList) {
        int index = 0;
        if (aList != null) {
            index = 0;
            int i = 0;
            for (FlightFilterSimpleDataModel itemModel : aList) {
                if (itemModel.dataValue.equals(aValue)) {
                    index = i;
                    break;
                }
                i++;
            }
        }
        return index;
    }

    /**
     * 获取最近筛选仓位
     **/
    public static String getLastFilterClassFromRecord(FlightCityModel.CountryEnum countryEnum) {
        // Reads back what saveLastFilterClassToRecord stored: Domestic uses its own key with
        // default "0", every other country enum the international key with default "4".
        String result;
        if (countryEnum == FlightCityModel.CountryEnum.Domestic) {
            UserSelectRecord userSelectRecord = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record"
                    , "FlightInquireCacheBean"
                    , "lastFilterClassSimpleIndex");
            if (userSelectRecord != null) {
                result = userSelectRecord.getItem_value();
            } else {
                //默认值
                result = String.valueOf(0);
            }
        } else {
            UserSelectRecord userSelectRecord = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record"
                    , "FlightInquireCacheBean"
                    , "lastIntFilterClassSimpleIndex");
            if (userSelectRecord != null) {
                result = userSelectRecord.getItem_value();
            } else {
                //默认值
                result = String.valueOf(4);
            }
        }
        return result;
    }

    /**
     * 上次全球列表页使用显示票价方式
     **/
    public static boolean isLastGlobalListPriceIncludeTax() {
        // No record or an empty value counts as tax-included; otherwise only the value 1 does. A
        // non-numeric stored value throws NumberFormatException from Integer.valueOf.
        UserSelectRecord userSelectRecord = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record",
                "intlFlightListCacheBean", "lastIntlFlightListPriceDisplayType");
        if (userSelectRecord == null || StringUtil.emptyOrNull(userSelectRecord.getItem_value())) {
            return true;
        } else {
            return Integer.valueOf(userSelectRecord.getItem_value()) == 1;
        }
    }

    /**
     * True when value has at least times characters, so reaching the limit already counts: "abc"
     * with 3 is true. A negative times becomes 0, making any non-empty value true, and empty or
     * null is always false.
     */
    public static boolean isTextExceedLimit(String value, int times) {
        if (StringUtil.isNotEmpty(value)) {
            times = times <= 0 ? 0 : times;
            if (value.length() >= times) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取同行同步开关,默认自动同步成员;
     * 可配置国内订单结果页是否自动同步同行人
     */
    public static boolean getMemberOrderSyncSwitchOff() {
        // Returns true when the config entry is missing, malformed or lacks
        // inlandOrderMemberSyncClear; otherwise returns that boolean.
        boolean isSyncOff = true;
        String value = IncrementDBUtil.getTableFlightStaticDataByKey("XProductHistoryRecordClearSwitch");
        if (StringUtil.isNotEmpty(value)) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(value);
                isSyncOff = json.optBoolean("inlandOrderMemberSyncClear", true);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        return isSyncOff;
    }

    /**
     * Empty content becomes ""; otherwise each full-width yen sign in content is replaced by the
     * second argument when that is non-empty, and kept when it is empty.
     */
    public static String fixStringRMBSymbol(String content, String flight_ffffffff_font_color) {
        content = StringUtil.isEmpty(content) ? "" : StringUtil.isNotEmpty(flight_ffffffff_font_color) ? content.replace("￥", flight_ffffffff_font_color) : content;
        return content;
    }

    /**
     * Downloads the animation on a background thread, checks that the body parses as a JSON
     * object, then hands setAnimationFromJson to FlightThreadUtil.post so the view is not touched
     * from the worker. Unsuccessful responses do nothing, and network or JSON errors are only
     * printed.
     */
    public static void loadLottieAnim(final LottieAnimationView animView, final String url) {
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String anim = "";
                        ResponseBody body = response.body();
                        if (body != null) {
                            anim = body.string();
                        }
                        // A missing or empty body leaves "" here, which the JSONObject constructor
                        // rejects, so nothing is applied.
                        final org.json.JSONObject jsonObject = new org.json.JSONObject(anim);
                        FlightThreadUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                animView.setAnimationFromJson(jsonObject.toString(), "");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One counter shared by all AR checks: reset in isArAvailable and by each final result, and
     * raised by each retry.
     */
    private static int arCheckCount = 0;

    /**
     * ar 可用性检测
     * 要求手机gl版本在3.0或者以上
     * 且系统版本号在24或以上
     *
     * @param iArAvailableCallback callback
     */
    public static void isArAvailable(final Context context, IArAvailableCallback iArAvailableCallback) {
        // Order of checks: null callback returns, API level below 24 reports false, OpenGL ES
        // below 3.0 reports false, otherwise ARCore is polled. The callback may run during this
        // call or later from a posted retry. Any exception, such as an unparsable version string,
        // is logged and no callback is made.
        if (iArAvailableCallback == null) {
            return;
        }
        // 系统版本号首判
        if (Build.VERSION.SDK_INT < 24) {
            iArAvailableCallback.invokeCallback(false);
            return;
        }
        try {
            // Each new request restarts the retry budget.
            arCheckCount = 0;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String glESVersion = am.getDeviceConfigurationInfo().getGlEsVersion();
            // getGlEsVersion returns text such as "3.2", so parsing it as a double is enough for
            // the comparison with 3.0.
            if (Double.parseDouble(glESVersion) < MIN_OPENGL_VERSION) {
                iArAvailableCallback.invokeCallback(false);
                return;
            }
            checkArAvailability(context, iArAvailableCallback);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("isArAvailable", e);
        }
    }

    /**
     * 递归 避免ar检查中出现中间态
     *
     * @param context              上下文
     * @param iArAvailableCallback 回调
     */
    private static void checkArAvailability(final Context context, IArAvailableCallback iArAvailableCallback) {
        // checkAvailability can report a transient state while it is still querying; such states
        // are retried every 200 ms through a Handler bound to the calling thread's Looper, so the
        // check must start on a thread that has one. A supported or unsupported result resets the
        // counter and reports true or false, and reaching MAX_CHECK_AR_CORE_TIMES reports false.
        if (iArAvailableCallback == null) {
            return;
        }
        if (arCheckCount >= MAX_CHECK_AR_CORE_TIMES) {
            iArAvailableCallback.invokeCallback(false);
            return;
        }
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        if (availability.isTransient()) {
            // 稍后重试
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkArAvailability(context, iArAvailableCallback);
                    // The counter is raised after the nested check returns, so that check still
                    // sees the previous count.
                    arCheckCount++;
                }
            }, 200);
        } else if (availability.isSupported()) {
            arCheckCount = 0;
            iArAvailableCallback.invokeCallback(true);
        } else {
            // 设备不支持
            arCheckCount = 0;
            iArAvailableCallback.invokeCallback(false);
        }
    }

    /**
     * Receives the availability result; after transient states it arrives later on the original
     * thread rather than during the isArAvailable call.
     */
    public interface IArAvailableCallback {
        void invokeCallback(boolean isAvailable);
    }
}
