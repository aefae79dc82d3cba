/*
 * Static helpers shared by the flight screens: date-string conversion, fragment dialogs, tag views
 * built from server style models, marker-based text styling, coupon deduction, city naming,
 * switches read from the static-data table, and the jump into the international detail flow. No
 * instance is ever created; the shared state is two public static flags and the shared-preference
 * keys "key_first_order" and "key_has_first_order". The key "key_first_order" holds
 * "encryptedUserId|state", where state is D (check pending), T or F. isSendFirstOrderCheck decides
 * whether sendFirstOrderCheck should run, and its callback writes T or F, which isShowFirstOrder
 * reads. The tag builders use a shared convention: colour strings of the form "fill;border", with
 * bit 0 of bold switching bold text on.
 */
package ctrip.android.flight.view.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.common.FlightFirstOrderCheckResponse;
import ctrip.android.flight.business.common.model.FlightCheckDeductionStrategyModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.FlightDetailSearchResponse;
import ctrip.android.flight.business.global.model.FlightActionButtonInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlActionButtonInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPopRemarkSettingInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPopRemarkSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagAreaDetailV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagStyleV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.business.inland.model.FlightTagDetailInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.common.model.FlightActionButtonInfoModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightPopRemarkSettingInfoModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.bean.TrafficType;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightDetailSearchSender;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeLevel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.widget.CtripTimeTicker;
import ctrip.android.flight.view.common.widget.FlightImageTextTagView;
import ctrip.android.flight.view.common.widget.FlightSpannableStringBuilderForSerializable;
import ctrip.android.flight.view.common.widget.FlightSplicesTagTextView;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.login.User;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Flight module common util function class
 *
 */
public class FlightCommonUtil {

    /**
     * Request codes for runtime permission prompts. They are distinct so that a permission-result
     * callback can tell which caller asked; 2 is not used here.
     */
    public static final int PERMISSION_REQUEST_LOCATION = 0;
    public static final int PERMISSION_REQUEST_READ_CONTACT = 1;
    public static final int PERMISSION_REQUEST_FROM_RN = 3;
    public static final int PERMISSION_REQUEST_FROM_H5 = 4;

    /**
     * 抓取固定国内手机号正则表达式
     */
    public static final String INLAND_MOBLIE_PATTERN = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}";

    /**
     * Currency sign that callers put in front of amounts when they display them.
     */
    public static final String RMB = "¥";
    /**
     * 当天没有点击 取消掉机票、机票+延误险筛选条件
     */
    public static boolean isUserCloseAirportQuickFilter = false;
    /**
     * 当天没有点击 取消掉直飞筛选条件
     */
    public static boolean isUserCloseDirectQuickFilter = false;

    /**
     * Inserts dashes into a compact yyyyMMdd string, so "yyyyMMdd" becomes "yyyy-MM-dd". Only the
     * first eight characters are used and any extra text is dropped. Input that is null, empty or
     * shorter than eight characters gives null, not an empty string.
     */
    public static String getDateYYYY_MM_DD(String date) {
        if (!TextUtils.isEmpty(date) && date.length() >= 8) {
            return new StringBuffer().append(date.substring(0, 4)).append("-")
                    .append(date.substring(4, 6)).append("-")
                    .append(date.substring(6, 8)).toString();
        }

        return null;
    }

    /**
     * Strips the Chinese year, month and day characters, so a formatted date such as "2xxx年05月20日"
     * becomes the compact digits. Separators are removed only; no padding is added, so
     * single-digit months stay one digit. Null or empty input gives null.
     */
    public static String getDateYYYYMMDD(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        return date.replace("年", "").replace("月", "").replace("日", "");
    }

    /**
     * Whole days from startDate to endDate, both yyyyMMdd. The millisecond difference is divided
     * by 86,400,000 and truncated toward zero, so consecutive days give 1 and reversed order gives
     * a negative count. -99 is the sentinel for null or unparsable input, because the parse
     * exception is caught and only printed.
     */
    public static int getDateSpan(String startDate, String endDate) {
        int dateSpan = -99;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date beginDate = sdf.parse(startDate);
            Date endDate2 = sdf.parse(endDate);
            dateSpan = (int) ((endDate2.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateSpan;
    }

    /**
     * @param needFirst 是否需要最早，如果不是则是最晚
     */
    public static Date getFirstOrLastDay(String dateStr, boolean needFirst) {
        // An empty string falls back to the current moment, not to a month boundary. Otherwise the
        // parsed calendar keeps its time of day and only the day-of-month changes: to 1, or to
        // getActualMaximum, which gives 28 or 29 for February and 30 or 31 for other months.
        if (StringUtil.isEmpty(dateStr)) {
            return new Date();
        } else {
            Calendar date = DateUtil.getCalendarByDateStr(dateStr);
            date.set(Calendar.DATE, needFirst ? 1 : date.getActualMaximum(Calendar.DAY_OF_MONTH));
            return date.getTime();
        }
    }

    /**
     * 获取当前日期开始到月初或月末的的日期list
     * @param dateStr yyyyMMdd
     * @param needFirst true：需要第一天（有的月份日历有前几个月的日期）
     *                  false：需要最后一天 （不包括最后一天）
     */
    public static List<Date> getPassedOrRemainDay(String dateStr, boolean needFirst){
        // An empty dateStr gives an empty list. The needFirst branch reads the end before moving
        // the calendar to day 1. The other branch reads the start first and then moves to the
        // month's last day. That order matters because both branches mutate the same Calendar.
        if (StringUtil.isEmpty(dateStr)) {
            return new ArrayList<>();
        } else {
            Calendar date = DateUtil.getCalendarByDateStr(dateStr);
            long start, end;
            if(needFirst) {
                end = date.getTimeInMillis();
                date.set(Calendar.DATE, 1);
                start = date.getTimeInMillis();
            } else {
                start = date.getTimeInMillis();
                date.set(Calendar.DATE, date.getActualMaximum(Calendar.DAY_OF_MONTH));
                end = date.getTimeInMillis();
            }
            // The list holds the days after start, up to and including end, each keeping start's
            // time of day. Example with needFirst on day 5: diffDay = 4, giving days 2 to 5.
            // Example with needFirst false on day 28 of a 30-day month: diffDay = 2, giving days
            // 29 and 30. When the date is already the boundary day the list is empty.
            if(end >= start) {
                List<Date> result = new ArrayList<Date>();
                long diffDay = (end - start)/ 86400000;
                for(int i=0;i<diffDay;i++) {
                    Date date1 = new Date();
                    date1.setTime(start +(i+1)* 86400000L);
                    result.add(date1);
                }
                return result;
            }else {
                return new ArrayList<Date>();
            }
        }
    }
    /**
     * 显示基于Fragment的对话框
     *
     * @param content
     * @param isCancel
     * @param tag
     */
    public static void showExcute(Fragment fragment, String title, CharSequence content,
                                  String postiveText, String negativeText, boolean isCancel, boolean closeOnBackPress, String tag) {
        // A fragment that is not attached has no FragmentManager, so nothing is shown and no
        // callback will ever fire.
        if (fragment.getFragmentManager() == null) {
            return;
        }
        // Null tag and content are replaced by empty strings. This way the builder and the title
        // concatenation below never get null or the word "null".
        tag = tag == null ? "" : tag;
        content = content == null ? "" : content;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        // There is no separate title field here. A non-empty title is put on the first line of the
        // body text, followed by a newline and the content.
        if (!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + content);
        } else {
            builder.setDialogContext(content.toString());
        }
        builder.setTag(tag);
        builder.setBackable(closeOnBackPress);
        builder.setPostiveText(postiveText);
        builder.setNegativeText(negativeText);
        // isCancel goes to setSpaceable, which lets a touch outside the dialog cancel it.
        // closeOnBackPress controls the back key on its own.
        builder.setSpaceable(isCancel);
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), dialogExchangeModel, fragment, null);
    }

    /**
     * 显示基于Fragment的错误对话框
     */
    public static void showErrorInfo(Fragment fragment, String title, String content,
                                     String singleText, boolean cancelingOnTouchOutside, boolean closeOnBackPress, String tag) {
        // A single-button error dialog. It returns early on a detached fragment, like showExcute.
        if (fragment.getFragmentManager() == null) {
            return;
        }
        // An empty or null tag falls back to DEFAULT_ERROR_TAG. All such untagged errors then
        // share one tag, which the fragment's dialog callbacks can recognise.
        tag = StringUtil.emptyOrNull(tag) ? FlightCommonUtil.DEFAULT_ERROR_TAG : tag;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(closeOnBackPress);
        builder.setDialogTitle(title);
        builder.setSingleText(singleText);
        builder.setSpaceable(cancelingOnTouchOutside);
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), dialogExchangeModel, fragment, null);
    }

    /**
     * Shared fallback tag for error dialogs that are shown without a tag of their own.
     */
    public static final String DEFAULT_ERROR_TAG = "DEFAULT_ERROR_TAG";

    /**
     * 发送首次下单优惠Check接口
     */
    public static void sendFirstOrderCheck() {
        // The encrypted user id is captured before the request goes out. The callback then stores
        // the result against the user who was current when the check was sent, even if the login
        // changes in between.
        final String userId = getEncryptUserId();
        FlightCommonSender.getIns().sendFirstOrderCheck(ClientID
                .getClientID(), new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask sotpTask, int senderId) {
                // The response is found in the task's response array at senderId. A result of 0 is
                // stored as T, meaning the first-order mark should show; any other value is stored
                // as F. Both are saved as "userId|T" or "userId|F".
                FlightFirstOrderCheckResponse flightFirstOrderCheckResponse = (FlightFirstOrderCheckResponse)
                        sotpTask.getResponseEntityArr()[senderId].getResponseBean();
                FlightShareprefUtil.getIns().put(
                        "key_first_order", new StringBuilder().append(userId).
                                append("|").append(flightFirstOrderCheckResponse.result == 0 ? "T" : "F").toString(),
                        String.class);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask sotpTask, int senderId) {
                // On failure nothing is written, so the stored state stays D and the next
                // isSendFirstOrderCheck asks for another send.
                return false;
            }
        });
    }

    /**
     * 判断当前用户是否应该发送首次下单优惠Check
     */
    public static boolean isSendFirstOrderCheck() {
        // Returns true only when the switch is on and the stored state needs a check. A missing or
        // malformed entry counts as needing one: splitting "" gives a single empty element, so
        // length is 1, not 2.
        boolean shouldSend = false;
        if (checkFirstOrderSwitch()) {
            String content = FlightShareprefUtil.getIns().getPrefs().getString("key_first_order", "");
            String[] contents = content.split("\\|");
            String currentUserId = getEncryptUserId();
            if (contents == null || contents.length != 2) {
                shouldSend = true;
                // When there is no valid record, a new "userId|D" entry is written and the
                // has-ordered flag is cleared, so the switch stays open until an order succeeds.
                FlightShareprefUtil.getIns().put("key_first_order", new StringBuilder().append(currentUserId).append("|D").toString(), String.class);
                FlightShareprefUtil.getIns().put("key_has_first_order", false, Boolean.class);
            } else {
                // D means a check was requested but no answer was stored yet, so it is sent again.
                // T or F for the same user means the answer is known. T or F for a different user
                // resets the entry to D for the new user.
                if ("D".equals(contents[1])) {
                    shouldSend = true;
                } else {
                    if ("T".equals(contents[1]) || "F".equals(contents[1])) {
                        if (currentUserId.equals(contents[0])) {
                            shouldSend = false;
                        } else {
                            shouldSend = true;
                            FlightShareprefUtil.getIns().put("key_first_order", new StringBuilder().append(currentUserId).append("|D").toString(), String.class);
                        }
                    } else {
                        shouldSend = true;
                    }
                }
            }
        }
        return shouldSend;
    }

    /**
     * 是否显示首次下单标识
     */
    public static boolean isShowFirstOrder() {
        // True only when the switch is on and the stored state is T. The stored user id is not
        // compared here, because isSendFirstOrderCheck already resets the entry to D when the user
        // changes.
        boolean isShow = false;
        if (checkFirstOrderSwitch()) {
            String content = FlightShareprefUtil.getIns().getPrefs().getString("key_first_order", "");
            String[] contents = content.split("\\|");
            if (contents != null && contents.length == 2 && "T".equals(contents[1])) {
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * 首次下单成功后更新首次下单状态
     */
    public static void updateFirstOrderState() {
        // Once set, checkFirstOrderSwitch returns false, so no first-order check is sent or shown
        // until isSendFirstOrderCheck finds an invalid record and clears the flag.
        FlightShareprefUtil.getIns().put("key_has_first_order", true, Boolean.class);
    }

    /**
     * 切换账号重置首次下单状态
     */
    public static void resetFirstOrderState() {
        // Marks the current user as pending with D, so the next isSendFirstOrderCheck sends a
        // fresh check.
        FlightShareprefUtil.getIns().put("key_first_order", getEncryptUserId() + "|D", String.class);
    }

    /**
     * Both conditions must hold: the static-data key FirstOrderReduceSwitch equals "T", and the
     * user has not yet placed a first order. The has-ordered preference defaults to false when
     * absent.
     */
    private static boolean checkFirstOrderSwitch() {
        return "T".equals(IncrementDBUtil.getTableFlightStaticDataByKey("FirstOrderReduceSwitch"))
                && !FlightShareprefUtil.getIns().getPrefs().getBoolean("key_has_first_order", false);
    }

    /**
     * 获得用户ID
     */
    private static String getEncryptUserId() {
        // A logged-out or empty user id is stored as "-1" before encryption, so all anonymous
        // sessions share one record.
        String currentId = User.getUserID();
        if (StringUtil.emptyOrNull(currentId)) {
            currentId = "-1";
        }
        // If encryption throws, the plain id is returned. Records written that way will not match
        // later encrypted ids and so trigger a resend.
        try {
            currentId = EncryptUtil.encrypt(currentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentId;
    }


    /**
     * 匹配应付款推荐时间<br>
     */
    public static String suggestLastPayTime(Calendar leaveTime, int surplusHourForTicked) {
        // Adds surplusHourForTicked to leaveTime as minutes, because the field used is
        // Calendar.MINUTE, then formats the result with DateUtil's format code 13. A null
        // leaveTime gives an empty string.
        return leaveTime == null ? "" : DateUtil.getCalendarStrBySimpleDateFormat(DateUtil
                .calculateCalendar(leaveTime, Calendar.MINUTE, surplusHourForTicked), 13);
    }

    /**
     * Convenience overload that keeps the view visible when there is no URL.
     */
    public static void processImageLoad(String iconValue, ImageView view, String iconUrl) {
        processImageLoad(iconValue, view, iconUrl, true);
    }

    /**
     * Only iconUrl decides the result. A non-empty URL makes the view visible and loads it
     * asynchronously. An empty URL either leaves an empty visible view or, when ifVisible is
     * false, removes the view from layout with GONE.
     */
    public static void processImageLoad(String iconValue, ImageView view, String iconUrl, boolean ifVisible) {
        if (!StringUtil.emptyOrNull(iconUrl)) {
            view.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(iconUrl, view);
        } else {
            view.setVisibility(ifVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * index is 1-based into areaList. Any missing entry, null list or empty tagList is swallowed,
     * which leaves switchValue at 1 (off) and hides the image.
     */
    public static void processImageTag(int index, List<FlightInlandListTagListInformationModel> areaList, ImageView iconImage, String iconUrl) {
        int switchValue = 1;
        FlightTagDetailInformationModel tagDetialModel = null;
        try {
            switchValue = areaList.get(index - 1).tagSwitch;
            tagDetialModel = areaList.get(index - 1).tagList.get(0);
        } catch (Exception e) {
        }
        // The URL is the first tag's content, used only when the area switch is 0 and the sub-tag
        // type is 1 (image). A null content model gives "", which also hides the image. The values
        // are passed swapped, so the computed iconValue becomes processImageLoad's URL argument.
        String iconValue = switchValue == 0 && tagDetialModel != null && tagDetialModel.subTagType == 1 ? (tagDetialModel.contentInforModel != null ? tagDetialModel.contentInforModel.content : "") : null;
        processImageLoad(iconUrl, iconImage, iconValue, false);
    }

    /**
     * area不同值设置不同颜色
     */
    public static void processTextTag(int index, List<FlightInlandListTagListInformationModel> areaList, FlightTagTextView textView, int size, String text) {
        // index is 1-based, as in processImageTag. Failures leave the switch at 1, so the method
        // returns without touching the view.
        int switchValue = 1;
        FlightTagDetailInformationModel tagDetialModel = null;
        try {
            switchValue = areaList.get(index - 1).tagSwitch;
            tagDetialModel = areaList.get(index - 1).tagList.get(0);
        } catch (Exception e) {
        }
        // A switch value of 0 means the tag is enabled. Sub-tag type 2 is coloured text only.
        // Types 3 and 4 also draw a background.
        if (switchValue == 0 && tagDetialModel != null) {
            if (tagDetialModel.subTagType == 2) {
                if (tagDetialModel.contentInforModel != null) {
                    // The server content is used as a prefix before the caller's text. An invalid
                    // textColor throws inside the try; the exception is printed and the view stays
                    // in whatever state the setters before it reached.
                    String str = tagDetialModel.contentInforModel.content + text;
                    if (tagDetialModel.contentInforModel.textColor != null && !StringUtil.emptyOrNull(str)) {
                        try {
                            textView.setVisibility(View.VISIBLE);
                            textView.setCustomDraw(true);
                            textView.setTextStr(str);
                            textView.setTextSize(size);
                            textView.setTextColor(Color.parseColor(tagDetialModel.contentInforModel.textColor));
                            textView.setText(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
            } else if (tagDetialModel.subTagType == 3 || tagDetialModel.subTagType == 4) {
                if (tagDetialModel.contentInforModel != null) {
                    String str = tagDetialModel.contentInforModel.content + text;
                    if (tagDetialModel.contentInforModel.backgroundColor != null && !StringUtil.emptyOrNull(str)) {
                        try {
                            // backgroundColor has the form "fill" or "fill;border". A border
                            // colour is applied only when exactly two parts are present. Example:
                            // "#FFEEEE;#FF0000" fills with the first colour and outlines with the
                            // second.
                            String[] colorArr = tagDetialModel.contentInforModel.backgroundColor.split(";");
                            textView.setVisibility(View.VISIBLE);
                            textView.setCustomDraw(true);
                            textView.setBgColor(Color.parseColor(colorArr[0]));
                            textView.setTextStr(str);
                            textView.setTextSize(size);
                            textView.setTextColor(Color.parseColor(tagDetialModel.contentInforModel.textColor));
                            if (colorArr.length == 2) {
                                textView.setBorderColor(Color.parseColor(colorArr[1]));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // setText runs outside the try, so the text is still shown even when
                        // colour parsing failed part way.
                        textView.setText(str);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 详情页面文字样式处理
     */
    public static void processDetailTextTag(FlightInlandMiddleTagStyleInformationModel tagModel, FlightSplicesTagTextView tagTextView, float size, String iconValue, boolean isStr) {
        // Style model for detail pages. tagType 2 colours the text. Types 3 and 4 add a fill and
        // an optional border from "fill;border". Bit 0 of bold turns bold on, so bold values 1 and
        // 3 are bold and 2 is not. An empty iconValue hides the view. A null colour model leaves
        // the view untouched.
        if (tagModel.tagType == 2) {
            if (tagModel.colorInforModel != null) {
                if (tagModel.colorInforModel.textColor != null && !StringUtil.emptyOrNull(iconValue)) {
                    try {
                        tagTextView.setVisibility(View.VISIBLE);
                        tagTextView.setTextStr(iconValue);
                        tagTextView.setTextSize(size);
                        tagTextView.setBold((tagModel.colorInforModel.bold & 0x00000001) == 1);
                        tagTextView.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                        // refreshView comes after every setter, so the custom view redraws once
                        // with the final style.
                        tagTextView.refreshView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tagTextView.setVisibility(View.GONE);
                }
            }
        } else if (tagModel.tagType == 3 || tagModel.tagType == 4) {
            if (tagModel.colorInforModel != null) {
                if (tagModel.colorInforModel.backgroundColor != null && !StringUtil.emptyOrNull(iconValue)) {
                    try {
                        String[] colorArr = tagModel.colorInforModel.backgroundColor.split(";");
                        tagTextView.setVisibility(View.VISIBLE);
                        tagTextView.setBgColor(Color.parseColor(colorArr[0]));
                        tagTextView.setTextStr(iconValue);
                        tagTextView.setTextSize(size);
                        tagTextView.setBold((tagModel.colorInforModel.bold & 0x00000001) == 1);
                        tagTextView.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                        if (colorArr.length == 2) {
                            tagTextView.setBorderColor(Color.parseColor(colorArr[1]));
                        }
                        tagTextView.refreshView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tagTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 详情页面计时器样式处理
     */
    public static void processTimerTag(FlightInlandMiddleTagStyleInformationModel tagModel, CtripTimeTicker tagTimerTicker) {
        // Only tagType 5 (timer) with a colour model is styled. The timer takes the raw colour
        // strings and parses them itself; any exception it throws is printed and ignored.
        if (tagModel.colorInforModel != null) {
            if (tagModel.tagType == 5) {
                try {
                    tagTimerTicker.setTimerBackground(tagModel.colorInforModel.backgroundColor);
                    tagTimerTicker.setTimerTextColor(tagModel.colorInforModel.textColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 详情页中添加图片tag
     */
    public static ViewScaler createTagViewMidPage(FlightInlandMiddleTagAreaDetailInformationModel subTagModel, List<FlightInlandMiddleTagStyleInformationModel> tagStyleModels, String imgUrl, float sizeDp) {
        // The first style whose tagIndex matches subTagModel.tagIndex decides the view. Its
        // tagType selects image (1), timer (5), spliced segments (6), image-with-text (7) or, for
        // anything else, a plain text tag. Returns null when no style matches, or when every
        // matching type-7 style is skipped.
        ViewScaler targetView = new ViewScaler();
        for (FlightInlandMiddleTagStyleInformationModel tagModel : tagStyleModels) {
            if (tagModel.tagIndex == subTagModel.tagIndex) {
                CtripBaseApplication app = CtripBaseApplication.getInstance();
                // A positive fontSize overrides sizeDp: it is halved and scaled by 1.125, so 20
                // gives 11.25.
                if (tagModel.fontSize > 0) {
                    sizeDp = (float) (tagModel.fontSize / 2 * 1.125);
                }
                if (tagModel.tagType == 1) {
                    ImageView imgTag = new ImageView(app);
                    FlightCommonUtil.processImageLoad(imgUrl, imgTag, subTagModel.tagContent, false);
                    targetView.view = imgTag;
                    // The ratio is stored as width over height, so layout code can scale the image
                    // to a target height. Example: width 60 and height 30 give a ratio of 2.
                    targetView.denominator = tagModel.sizeInforModel.height;
                    targetView.numerator = tagModel.sizeInforModel.width;
                    return targetView;
                } else if (tagModel.tagType == 5) {
                    CtripTimeTicker timerTag = new CtripTimeTicker(app);
                    FlightCommonUtil.processTimerTag(tagModel, timerTag);
                    targetView.view = timerTag;
                    return targetView;
                } else if (tagModel.tagType == 6) {
                    targetView.view = FlightCommonUtil.createSplicesTagLayout(app, subTagModel.tagContent, tagModel.colorInforModel.textColor, tagModel.colorInforModel.backgroundColor, ((tagModel.colorInforModel.bold & 0x00000001) == 1), 2, sizeDp);
                    return targetView;
                } else if (tagModel.tagType == 7) {
                    // A type-7 tag needs a colour model, a text colour and content. Otherwise the
                    // loop continues and a later style with the same tagIndex may still produce a
                    // view.
                    if (tagModel.colorInforModel != null && tagModel.colorInforModel.textColor != null && !StringUtil.emptyOrNull(subTagModel.tagContent)) {
                        FlightImageTextTagView imgTextTag = new FlightImageTextTagView(app);
                        try {
                            // tagContent has the form "imageUrl|text" and backgroundColor has the
                            // form "fill;border". Missing parts are skipped. A colour that fails
                            // to parse moves the loop to the next style instead of returning a
                            // half-built view.
                            String[] picUrlAndString = subTagModel.tagContent.split("\\|");
                            String[] colorArr = tagModel.colorInforModel.backgroundColor.split(";");
                            imgTextTag.setImgDpHeight(45);
                            if (picUrlAndString.length >= 1) {
                                imgTextTag.setImgUrl(picUrlAndString[0]);
                            }
                            if (picUrlAndString.length >= 2) {
                                imgTextTag.setTextStr(picUrlAndString[1]);
                            }
                            if (colorArr.length >= 1) {
                                imgTextTag.setBgColor(Color.parseColor(colorArr[0]));
                            }
                            if (colorArr.length >= 2) {
                                imgTextTag.setBorderColor(Color.parseColor(colorArr[1]));
                            }
                            imgTextTag.setTextSize(9);
                            imgTextTag.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                            imgTextTag.setBold(((tagModel.colorInforModel.bold & 0x00000001) == 1));
                            imgTextTag.refreshView();
                            targetView.view = imgTextTag;
                            return targetView;
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    FlightSplicesTagTextView textTag = new FlightSplicesTagTextView(app);
                    textTag.setGravity(Gravity.BOTTOM);
                    FlightCommonUtil.processDetailTextTag(tagModel, textTag, sizeDp, subTagModel.tagContent, true);
                    targetView.view = textTag;
                    return targetView;
                }
            }
        }
        return null;
    }

    /**
     * 国际：创建tagView
     */
    public static ViewScaler createIntlTagView(int index, List<FlightIntlDetailTagListInformationModel> tagList, String placeHolderResource, boolean isStr, String text) {
        // Builds a view only from the first entry whose tagIndex equals index. That entry's first
        // sub-tag picks an image or a text view. Returns null when no index matches. The text path
        // may leave view null when the tag's switch is off.
        boolean hasView = false;
        ViewScaler targetView = new ViewScaler();
        for (FlightIntlDetailTagListInformationModel tagModel : tagList) {
            if (tagModel.tagIndex == index) {
                hasView = true;
                CtripBaseApplication app = CtripBaseApplication.getInstance();
                // An empty tagList throws here; this method does not catch it, unlike the style
                // helpers.
                if (tagModel.tagList.get(0).subTagType == 1) {
                    ImageView imgTag = new ImageView(app);
                    FlightCommonUtil.processDetailImageTag(tagModel, imgTag, placeHolderResource);
                    imgTag.setScaleType(ImageView.ScaleType.FIT_XY);
                    targetView.view = imgTag;
                    // The image uses FIT_XY together with this width-over-height ratio, so the
                    // scaler can size it exactly.
                    targetView.denominator = tagModel.tagList.get(0).sizeInfoModel.height;
                    targetView.numerator = tagModel.tagList.get(0).sizeInfoModel.width;
                } else {
                    FlightCommonUtil.processDetailTextTag(tagModel, targetView, 11, isStr, text);
                }
                break;
            }
        }
        if (hasView) {
            return targetView;
        } else {
            return null;
        }
    }

    /**
     * 国内：创建 AreaTag View
     */
    public static ViewScaler createInlandListTagView(FlightInlandListTagAreaDetailV3InformationModel subTagModel, List<FlightInlandListTagStyleV3InformationModel> tagStyleModels) {
        // Null or empty inputs give null. The first style with the same tagIndex decides the view,
        // and every supported type uses text size 10. Type 7 is the only one that can fall through
        // to later styles, which happens when its content or colours are missing or invalid.
        // Unknown types produce no view.
        if (subTagModel != null && tagStyleModels != null && tagStyleModels.size() > 0) {
            ViewScaler targetView = new ViewScaler();
            CtripBaseApplication app = CtripBaseApplication.getInstance();
            for (FlightInlandListTagStyleV3InformationModel tagModel : tagStyleModels) {
                if (tagModel.tagIndex == subTagModel.tagIndex) {
                    if (tagModel.tagType == 1) {
                        ImageView imgIcon = new ImageView(app);
                        FlightCommonUtil.processImageLoad("loadTag", imgIcon, subTagModel.tagContent, false);
                        targetView.view = imgIcon;
                        targetView.numerator = tagModel.sizeInforModel.width;
                        targetView.denominator = tagModel.sizeInforModel.height;
                        return targetView;
                    } else if (tagModel.tagType == 2) {
                        FlightTagTextView textTag = new FlightTagTextView(app);
                        textTag.setGravity(Gravity.BOTTOM);
                        // With no colour model the text view is returned unstyled and visible.
                        // With a colour model but no text colour or content it is returned as
                        // GONE.
                        if (tagModel.colorInforModel != null) {
                            if (tagModel.colorInforModel.textColor != null && !StringUtil.emptyOrNull(subTagModel.tagContent)) {
                                try {
                                    textTag.setVisibility(View.VISIBLE);
                                    textTag.setCustomDraw(true);
                                    textTag.setTextStr(subTagModel.tagContent);
                                    textTag.setTextSize(10);
                                    textTag.setBold((tagModel.colorInforModel.bold & 0x00000001) == 1);
                                    textTag.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                                    textTag.setText(subTagModel.tagContent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                textTag.setVisibility(View.GONE);
                            }
                        }
                        targetView.view = textTag;
                        return targetView;
                    } else if (tagModel.tagType == 3) {
                        FlightTagTextView textTag = new FlightTagTextView(app);
                        textTag.setGravity(Gravity.BOTTOM);
                        if (tagModel.colorInforModel != null) {
                            // Types 3 and 4 are styled the same way: the fill and an optional
                            // border come from "fill;border". The text is set after the try, so a
                            // parse failure still leaves the content visible.
                            if (tagModel.colorInforModel.backgroundColor != null && !StringUtil.emptyOrNull(subTagModel.tagContent)) {
                                try {
                                    String[] colorArr = tagModel.colorInforModel.backgroundColor.split(";");
                                    textTag.setVisibility(View.VISIBLE);
                                    textTag.setCustomDraw(true);
                                    textTag.setBgColor(Color.parseColor(colorArr[0]));
                                    textTag.setTextStr(subTagModel.tagContent);
                                    textTag.setTextSize(10);
                                    textTag.setBold((tagModel.colorInforModel.bold & 0x00000001) == 1);
                                    textTag.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                                    if (colorArr.length == 2) {
                                        textTag.setBorderColor(Color.parseColor(colorArr[1]));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                textTag.setText(subTagModel.tagContent);
                            } else {
                                textTag.setVisibility(View.GONE);
                            }
                        }
                        targetView.view = textTag;
                        return targetView;
                    } else if (tagModel.tagType == 4) {
                        FlightTagTextView textTag = new FlightTagTextView(app);
                        textTag.setGravity(Gravity.BOTTOM);
                        if (tagModel.colorInforModel != null) {
                            if (tagModel.colorInforModel.backgroundColor != null && !StringUtil.emptyOrNull(subTagModel.tagContent)) {
                                try {
                                    String[] colorArr = tagModel.colorInforModel.backgroundColor.split(";");
                                    textTag.setVisibility(View.VISIBLE);
                                    textTag.setCustomDraw(true);
                                    textTag.setBgColor(Color.parseColor(colorArr[0]));
                                    textTag.setTextStr(subTagModel.tagContent);
                                    textTag.setTextSize(10);
                                    textTag.setBold((tagModel.colorInforModel.bold & 0x00000001) == 1);
                                    textTag.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                                    if (colorArr.length == 2) {
                                        textTag.setBorderColor(Color.parseColor(colorArr[1]));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                textTag.setText(subTagModel.tagContent);
                            } else {
                                textTag.setVisibility(View.GONE);
                            }
                        }
                        targetView.view = textTag;
                        return targetView;
                    } else if (tagModel.tagType == 5) {
                        CtripTimeTicker timerTag = new CtripTimeTicker(app);
                        if (tagModel.colorInforModel != null) {
                            timerTag.setTimerBackground(tagModel.colorInforModel.backgroundColor);
                            timerTag.setTimerTextColor(tagModel.colorInforModel.textColor);
                        }
                        targetView.view = timerTag;
                        return targetView;
                    } else if (tagModel.tagType == 6) {
                        // Spliced segments are drawn with a border width of 2 and text size 10.
                        // colorInforModel is not null-checked on this branch.
                        targetView.view = FlightCommonUtil.createSplicesTagLayout(app, subTagModel.tagContent, tagModel.colorInforModel.textColor, tagModel.colorInforModel.backgroundColor, ((tagModel.colorInforModel.bold & 0x00000001) == 1), 2, 10);
                        return targetView;
                    } else if (tagModel.tagType == 7) {
                        if (tagModel.colorInforModel != null && tagModel.colorInforModel.textColor != null && !StringUtil.emptyOrNull(subTagModel.tagContent)) {
                            FlightImageTextTagView imgTextTag = new FlightImageTextTagView(app);
                            try {
                                // Same "imageUrl|text" and "fill;border" parsing as the
                                // detail-page type 7. A parse failure drops through to the next
                                // matching style.
                                String[] picUrlAndString = subTagModel.tagContent.split("\\|");
                                String[] colorArr = tagModel.colorInforModel.backgroundColor.split(";");
                                if (picUrlAndString.length >= 1) {
                                    imgTextTag.setImgUrl(picUrlAndString[0]);
                                }
                                if (picUrlAndString.length >= 2) {
                                    imgTextTag.setTextStr(picUrlAndString[1]);
                                }
                                if (colorArr.length >= 1) {
                                    imgTextTag.setBgColor(Color.parseColor(colorArr[0]));
                                }
                                if (colorArr.length >= 2) {
                                    imgTextTag.setBorderColor(Color.parseColor(colorArr[1]));
                                }
                                imgTextTag.setTextColor(Color.parseColor(tagModel.colorInforModel.textColor));
                                imgTextTag.setBold((tagModel.colorInforModel.bold & 0x00000001) == 1);
                                imgTextTag.setTextSize(10);
                                imgTextTag.refreshView();
                                targetView.view = imgTextTag;
                                return targetView;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * area不同值设置不同颜色
     */
    public static void processDetailTextTag(FlightInlandListTagListInformationModel tagListModel, FlightTagTextView textView, int size, String text) {
        // Takes the tag model directly instead of an index. tagType 12 shows the caller's text
        // unchanged. tagType 14 treats the server content as a template and puts the text into
        // "{0}". Other types put the content in front of the text. Example for type 14: content
        // "减{0}元" with text "30" gives "减30元".
        int switchValue = 1;
        FlightTagDetailInformationModel tagDetialModel = null;
        try {
            switchValue = tagListModel.tagSwitch;
            tagDetialModel = tagListModel.tagList.get(0);
        } catch (Exception e) {
        }
        // A switch value of 0 enables the tag. A null tagList or an empty one leaves the defaults,
        // and the method does nothing.
        if (switchValue == 0 && tagDetialModel != null) {
            if (tagDetialModel.subTagType == 2) {
                if (tagDetialModel.contentInforModel != null) {
                    if (tagListModel.tagType != 12) {
                        if (tagListModel.tagType == 14) {
                            text = tagDetialModel.contentInforModel.content.replace("{0}", text);
                        } else {
                            text = tagDetialModel.contentInforModel.content + text;
                        }
                    }
                    if (tagDetialModel.contentInforModel.textColor != null && !StringUtil.emptyOrNull(text)) {
                        try {
                            textView.setVisibility(View.VISIBLE);
                            textView.setCustomDraw(true);
                            textView.setTextStr(text);
                            textView.setTextSize(size);
                            textView.setTextColor(Color.parseColor(tagDetialModel.contentInforModel.textColor));
                            textView.setText(text);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
            } else if (tagDetialModel.subTagType == 3 || tagDetialModel.subTagType == 4) {
                if (tagDetialModel.contentInforModel != null) {
                    if (tagListModel.tagType != 12) {
                        if (tagListModel.tagType == 14) {
                            text = tagDetialModel.contentInforModel.content.replace("{0}", text);
                        } else {
                            text = tagDetialModel.contentInforModel.content + text;
                        }
                    }
                    if (tagDetialModel.contentInforModel.backgroundColor != null && !StringUtil.emptyOrNull(text)) {
                        try {
                            String[] colorArr = tagDetialModel.contentInforModel.backgroundColor.split(";");
                            textView.setVisibility(View.VISIBLE);
                            textView.setCustomDraw(true);
                            textView.setBgColor(Color.parseColor(colorArr[0]));
                            textView.setTextStr(text);
                            textView.setTextSize(size);
                            textView.setTextColor(Color.parseColor(tagDetialModel.contentInforModel.textColor));
                            if (colorArr.length == 2) {
                                textView.setBorderColor(Color.parseColor(colorArr[1]));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        textView.setText(text);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 国际：图片样式处理
     */
    public static void processDetailImageTag(FlightIntlDetailTagListInformationModel tagListModel, ImageView iconImage, String iconUrl) {
        // International counterpart of processImageTag. The first sub-tag's content becomes the
        // image URL only when the switch is 0 and subTagType is 1; otherwise the image is hidden.
        // iconUrl is passed in the unused first position.
        int switchValue = 1;
        FlightIntlTagDetailInformationModel tagDetialModel = null;
        try {
            switchValue = tagListModel.tagSwitch;
            tagDetialModel = tagListModel.tagList.get(0);
        } catch (Exception e) {
        }
        String iconValue = switchValue == 0 && tagDetialModel != null && tagDetialModel.subTagType == 1 ? (tagDetialModel.contentInforModel != null ? tagDetialModel.contentInforModel.content : "") : null;
        processImageLoad(iconUrl, iconImage, iconValue, false);
    }

    /**
     * 国际：文字样式处理
     */
    public static void processDetailTextTag(FlightIntlDetailTagListInformationModel tagListModel, ViewScaler view, int size, boolean needContent, String text) {
        // Writes the created view into the ViewScaler instead of returning it. subTagType 2 is
        // coloured text, 3 and 4 add a fill and border, and 6 builds spliced segments. needContent
        // puts the server content in front of the text. A missing application, a disabled switch
        // or another type leaves view.view unchanged.
        int switchValue = 1;
        FlightIntlTagDetailInformationModel tagDetialModel = null;
        try {
            switchValue = tagListModel.tagSwitch;
            tagDetialModel = tagListModel.tagList.get(0);
        } catch (Exception e) {
        }
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        if (app != null && switchValue == 0 && tagDetialModel != null) {
            if (tagDetialModel.subTagType == 2) {
                FlightSplicesTagTextView textView = new FlightSplicesTagTextView(app);
                textView.setGravity(Gravity.BOTTOM);
                if (tagDetialModel.contentInforModel != null) {
                    if (needContent) {
                        text = tagDetialModel.contentInforModel.content + text;
                    }
                    if (tagDetialModel.contentInforModel.textColor != null && !StringUtil.emptyOrNull(text)) {
                        try {
                            textView.setVisibility(View.VISIBLE);
                            textView.setTextStr(text);
                            textView.setTextSize(size);
                            textView.setBorderWidth(1);
                            textView.setTextColor(Color.parseColor(tagDetialModel.contentInforModel.textColor));
                            textView.refreshView();
                            // The padding of 3dp horizontal and 1dp vertical is set after
                            // refreshView and is converted to pixels for the current screen
                            // density.
                            textView.setPadding(DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(1), DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                view.view = textView;
            } else if (tagDetialModel.subTagType == 3 || tagDetialModel.subTagType == 4) {
                FlightSplicesTagTextView textView = new FlightSplicesTagTextView(app);
                textView.setGravity(Gravity.BOTTOM);
                if (tagDetialModel.contentInforModel != null) {
                    if (needContent) {
                        text = tagDetialModel.contentInforModel.content + text;
                    }
                    if (tagDetialModel.contentInforModel.backgroundColor != null && !StringUtil.emptyOrNull(text)) {
                        try {
                            String[] colorArr = tagDetialModel.contentInforModel.backgroundColor.split(";");
                            textView.setVisibility(View.VISIBLE);
                            textView.setBgColor(Color.parseColor(colorArr[0]));
                            textView.setTextStr(text);
                            textView.setTextSize(size);
                            textView.setTextColor(Color.parseColor(tagDetialModel.contentInforModel.textColor));
                            textView.setBorderWidth(1);
                            if (colorArr.length == 2) {
                                textView.setBorderColor(Color.parseColor(colorArr[1]));
                            }
                            textView.refreshView();
                            textView.setPadding(DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(1), DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                view.view = textView;
            } else if (tagDetialModel.subTagType == 6) {
                String spString = "";
                if (tagDetialModel.contentInforModel != null) {
                    if (needContent) {
                        spString = tagDetialModel.contentInforModel.content + text;
                    } else {
                        spString = text;
                    }
                }
                // The spliced branch reads contentInforModel without checking it for null, unlike
                // the text branches. The segments get a border of 0.5 and are never bold.
                String textColor = tagDetialModel.contentInforModel.textColor, bgColor = tagDetialModel.contentInforModel.backgroundColor;
                view.view = createSplicesTagLayout(app, spString, textColor, bgColor, false, 0.5f, size);
            }
        }
    }

    /**
     * Builds a horizontal row of adjacent pill segments. text, textColor and bgColor are parallel
     * "|"-separated lists, and each bgColor item may be "fill;border". An empty input hides the
     * row. Segments are created only when all three inputs contain "|" and have the same count;
     * otherwise the visible row has no children.
     */
    public static LinearLayout createSplicesTagLayout(Context context, String text, String textColor, String bgColor, boolean isBold, float borderRadius, float textSize) {
        LinearLayout bgContainer = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        bgContainer.setLayoutParams(params);
        bgContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (StringUtil.emptyOrNull(text) || StringUtil.emptyOrNull(textColor) || StringUtil.emptyOrNull(bgColor)) {
            bgContainer.setVisibility(View.GONE);
        } else {
            String texts[] = null, bgColors[] = null, textColors[] = null;
            if (text.contains("|")) {
                texts = StringUtil.getStringArray(text, "\\|");
            }
            if (bgColor.contains("|")) {
                bgColors = StringUtil.getStringArray(bgColor, "\\|");
            }
            if (textColor.contains("|")) {
                textColors = StringUtil.getStringArray(textColor, "\\|");
            }
            // Example: text "A|B", bgColor "#FFF;#F00|#EEE" and textColor "#111|#222" give two
            // segments. The first has fill #FFF, border #F00 and text #111. The second has fill
            // #EEE and text #222.
            if (texts != null && bgColors != null && textColors != null && texts.length == bgColors.length && texts.length == textColors.length) {
                for (int i = 0; i < texts.length; i++) {
                    String _text = texts[i];
                    // Empty segments are skipped, but index i still advances, so colours stay
                    // paired with their own text position.
                    if (!StringUtil.emptyOrNull(_text)) {
                        FlightSplicesTagTextView content = new FlightSplicesTagTextView(context);
                        content.setTextStr(_text);

                        String bgColor_s[] = bgColors[i].split(";");
                        if (bgColor_s != null && bgColor_s.length > 0) {
                            content.setBgColor(Color.parseColor(bgColor_s[0]));
                            if (bgColor_s.length == 2) {
                                content.setBorderColor(Color.parseColor(bgColor_s[1]));
                            }
                        }
                        content.setTextColor(Color.parseColor(textColors[i]));
                        content.setBold(isBold);
                        content.setBorderWidth(borderRadius);
                        // With more than one segment, the first is rounded only on the left and
                        // has no right border, so it does not double the border it shares with its
                        // neighbour. The last is rounded only on the right. A single segment keeps
                        // all corners round.
                        if (texts.length > 1 && i == 0) {
                            content.setIsOnlyLeftRound(true);
                            content.setBorderRightWidth(0);
                        }
                        if (texts.length > 1 && i == texts.length - 1) {
                            content.setIsOnlyRightRound(true);
                        }
                        content.setTextSize(textSize);
                        content.refreshView();

                        bgContainer.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    }
                }
            }
        }
        return bgContainer;
    }

    /**
     * 拷贝JSONObject全部内容
     */
    public static void jsonCopy(JSONObject from, JSONObject to) {
        // Shallow copy: values are shared, not cloned, and keys already in "to" are overwritten.
        // Keys in "to" that "from" lacks are kept. A null on either side does nothing.
        if (from != null && to != null) {
            try {
                for (String key : from.keySet()) {
                    to.put(key, from.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取视图在fragment中的位置
     */
    public static int[] getLocationInFragment(Activity activity, Fragment fragment, View child) {
        // The status-bar height is taken as the screen height minus the fragment view's measured
        // height. Subtracting it turns window coordinates into fragment coordinates. A null
        // activity gives {0, 0}. The fragment must already have a measured view.
        int[] location;
        if (activity == null) {
            location = new int[]{0, 0};
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int statusBarHeight = outMetrics.heightPixels - fragment.getView().getMeasuredHeight();
            location = new int[2];
            child.getLocationInWindow(location);
            location[1] -= statusBarHeight;
        }
        return location;
    }

    /**
     * 测量view的实际宽度（只针对横向布局）
     */
    public static int getLayoutAreaWidth(View view) {
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold. AT_MOST with that size lets
        // the view report its natural width without being limited by its parent. Both dimensions
        // use the same spec, so only the width is meaningful for horizontal layouts.
        view.requestLayout();
        int size = (1 << 30) - 1;
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }

    /**
     * Joins each area's content with " | " separators. A content is coloured only when a style
     * with the same tagIndex has tagType 2. The span covers just the text appended last, so
     * earlier spans are not touched.
     */
    public static SpannableStringBuilder getSpannableStringFromAreaSetting(ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> subTags, List<FlightInlandMiddleTagStyleInformationModel> tagStyles) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        for (FlightInlandMiddleTagAreaDetailInformationModel areaDetail : subTags) {
            if (sp.length() > 0) {
                sp.append(" | ");
            }
            sp.append(areaDetail.tagContent);
            for (FlightInlandMiddleTagStyleInformationModel tagStyle : tagStyles) {
                if (tagStyle.tagIndex == areaDetail.tagIndex && tagStyle.tagType == 2) {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor(tagStyle.colorInforModel.textColor)),
                            sp.length() - areaDetail.tagContent.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return sp;
    }

    /**
     * 根据 乘机人信息 和 起飞时间 计算实际月龄
     *
     * @param personModel
     * @param fromDate    必传，格式yyyyMMdd
     * @return 以月计的年龄，生日为空时返回-1
     */
    public static int getAgeForMonth(CtripPassengerModel personModel, String fromDate) {
        // Returns the age in whole months on fromDate (yyyyMMdd; longer strings are cut to eight
        // characters). Returns -1 when the birthday check reports empty and 0 when parsing throws.
        // Example: birth month 5, day 20, and a flight two years later on month 7, day 10. MMdd
        // 710 is at least 520, so year = 2. Month 7 > 5 gives 2, and day 10 < 20 reduces it to 1,
        // so the result is 25.
        String birthday = getPersonBirthDay(personModel);
        if (fromDate != null && fromDate.length() > 8) {
            fromDate = fromDate.substring(0, 8);
        }
        if (PersonUtil.isBirthdayOrDateEmpty(birthday) != 0) {
            try {
                birthday = birthday.substring(0, 8);
                int year1 = StringUtil.toInt(birthday.substring(0, 4));
                int date1 = StringUtil.toInt(birthday.substring(4));
                int month1 = StringUtil.toInt(birthday.substring(4, 6));
                int day1 = StringUtil.toInt(birthday.substring(6));
                int year2 = StringUtil.toInt(fromDate.substring(0, 4));
                int date2 = StringUtil.toInt(fromDate.substring(4));
                int month2 = StringUtil.toInt(fromDate.substring(4, 6));
                int day2 = StringUtil.toInt(fromDate.substring(6));
                int year = 0;
                int month = 0;
                // date1 and date2 are MMdd read as integers, for example 520 for month 5 day 20.
                // Comparing them tells whether the birthday has come yet in the flight year.
                if (date2 >= date1) {    // 求绝对年份：乘机日期 >= 2004-2-3
                    year = year2 - year1;
                } else {                 // 求绝对年份：乘机日期 < 2004-2-3
                    year = year2 - year1 - 1;
                }
                if (month2 > month1) {
                    month = month2 - month1;    // 求绝对月份：乘机月份 > 2004-2-3
                } else if (month2 < month1) {
                    month = (12 - month1) + month2;  // 求绝对月份：乘机月份 < 2004-2-3
                } else {
                    // In the same month, a day before the birthday counts a full 12 months. The
                    // decrement below brings that to 11, which matches the year that was already
                    // reduced by one.
                    if (day2 >= day1 || year < 0) {
                        month = 0;  // 求绝对月份：乘机月份 = 2004-2-3 乘机日期 >= 3
                    } else {
                        month = 12; // 求绝对月份：乘机月份 = 2004-2-3 乘机日期 < 3
                    }
                }
                if (month > 0 && day2 < day1) {
                    month--; // 若乘机当月日期不足出生日, 则绝对月份向前一个月
                }
                return year * 12 + month;
            } catch (Exception ex) {
                LogUtil.e("getAge ---personModel.getBirthday()  不合法");
                return 0;
            }
        }
        return -1;
    }

    /**
     * 获取乘机人生日
     */
    public static String getPersonBirthDay(CtripPassengerModel personModel) {
        // The birthday comes from the ID number when the card type must use the Chinese ID format,
        // or from the card number for the FPC card type. Otherwise the passenger's own birthday
        // field is used. A null passenger gives "".
        String birthday = "";
        if (personModel != null) {
            IDCardChildModel idCardModel = personModel.idCardChildModel;
            // 非国际的从身份证中获取生日
            if (idCardModel != null && FlightPersonUtil.isForceUseChineseIDCard(idCardModel.iDCardType)) {
                birthday = PersonUtil.getBirthdayFromIDCard(idCardModel.iDCardNo);
            } else if (idCardModel != null && FlightPersonUtil.isUseFPCCard(idCardModel.iDCardType)) {
                birthday = FlightPersonUtil.getBirthdayFromFPCCardNo(idCardModel.iDCardNo);
            } else {
                birthday = personModel.birthday;
            }
        }
        return birthday;
    }

    /**
     * 是否开放乘机人报错注释弹窗，true：开放；false：关闭
     */
    public static boolean checkPassengerErrorDialogSwitch() {
        // The popup is enabled only when FlightPassengerNoteSwitch is exactly "0". A missing key
        // disables it.
        return "0".equals(IncrementDBUtil.getTableFlightStaticDataByKey("FlightPassengerNoteSwitch"));
    }

    /**
     * 国内拓展公告转换后的通用公告创建
     *
     * @param domesticModels
     */
    public static ArrayList<FlightEmergencyNoticeModel> createEmergencyNoticeModelList(ArrayList<FlightEmergencyNotificationInfoModel>
                                                                                               domesticModels) {
        // Converts each domestic notice into the shared notice model. Levels 0 to 3 map to AD,
        // STRICT, IMPORTANT and NORMAL, and types 0 to 3 map to DEFAULT, TEXT, FLOAT and ALERT.
        // Unknown codes fall back to AD and DEFAULT.
        ArrayList<FlightEmergencyNoticeModel> result = new ArrayList<>();
        for (FlightEmergencyNotificationInfoModel info : domesticModels) {
            FlightEmergencyNoticeModel model = new FlightEmergencyNoticeModel();
            model.pageId = info.pageId;
            switch (info.notificationLevel) {
                case 0:
                    model.level = FlightEmergencyNoticeLevel.AD;
                    break;
                case 1:
                    model.level = FlightEmergencyNoticeLevel.STRICT;
                    break;
                case 2:
                    model.level = FlightEmergencyNoticeLevel.IMPORTANT;
                    break;
                case 3:
                    model.level = FlightEmergencyNoticeLevel.NORMAL;
                    break;
                default:
                    model.level = FlightEmergencyNoticeLevel.AD;
                    break;
            }
            switch (info.notificationType) {
                case 0:
                    model.style = FlightEmergencyNoticeStyle.DEFAULT;
                    break;
                case 1:
                    model.style = FlightEmergencyNoticeStyle.TEXT;
                    break;
                case 2:
                    model.style = FlightEmergencyNoticeStyle.FLOAT;
                    break;
                case 3:
                    model.style = FlightEmergencyNoticeStyle.ALERT;
                    break;
                default:
                    model.style = FlightEmergencyNoticeStyle.DEFAULT;
                    break;
            }
            model.flag = info.flag;
            model.notificationId = info.notificationId;
            model.iconUrl = info.iconUrl;
            model.title = info.title;
            model.content = info.content;
            model.buttonText = info.buttonText;
            // An empty button text is replaced with the default acknowledgement label "我知道了", so
            // every notice has a dismiss button.
            if (model.buttonText.isEmpty()) {
                model.buttonText = "我知道了";
            }
            result.add(model);
        }
        return result;
    }

    /**
     * Accepts either the domestic detail response or the international policy detail. Both lists
     * are copied field by field into the shared setting model, including their button lists. Any
     * other bean, or null, gives an empty list.
     */
    public static ArrayList<FlightPopRemarkSettingInfoModel> createActionSettingModelList(CtripBusinessBean dto) {
        ArrayList<FlightPopRemarkSettingInfoModel> result = new ArrayList<FlightPopRemarkSettingInfoModel>();
        if (dto != null) {
            if (dto instanceof FlightDetailSearchResponse) {
                FlightDetailSearchResponse detailDto = (FlightDetailSearchResponse) dto;
                for (FlightPopRemarkSettingInformationModel tempModel : detailDto.actionSettingList) {
                    FlightPopRemarkSettingInfoModel model = new FlightPopRemarkSettingInfoModel();
                    model.triggerPointType = tempModel.triggerPointType;
                    model.actionType = tempModel.actionType;
                    model.actionMessage = tempModel.actionMessage;
                    for (FlightActionButtonInformationModel buttonInfoModel : tempModel.buttonInfoList) {
                        FlightActionButtonInfoModel buttonModel = new FlightActionButtonInfoModel();
                        buttonModel.buttonName = buttonInfoModel.buttonName;
                        buttonModel.buttonDirect = buttonInfoModel.buttonDirect;
                        model.buttonInfoList.add(buttonModel);
                    }
                    result.add(model);
                }
            } else if (dto instanceof FlightIntlPolicyMainDetailInformationModel) {
                FlightIntlPolicyMainDetailInformationModel detailDto = (FlightIntlPolicyMainDetailInformationModel) dto;
                for (FlightIntlPopRemarkSettingInformationModel tempModel : detailDto.actionSettingList) {
                    FlightPopRemarkSettingInfoModel model = new FlightPopRemarkSettingInfoModel();
                    model.triggerPointType = tempModel.triggerPointType;
                    model.actionType = tempModel.actionType;
                    model.actionMessage = tempModel.actionMessage;
                    for (FlightIntlActionButtonInformationModel buttonInfoModel : tempModel.buttonInfoList) {
                        FlightActionButtonInfoModel buttonModel = new FlightActionButtonInfoModel();
                        buttonModel.buttonName = buttonInfoModel.buttonName;
                        buttonModel.buttonDirect = buttonInfoModel.buttonDirect;
                        model.buttonInfoList.add(buttonModel);
                    }
                    result.add(model);
                }
            }
        }
        return result;
    }
    /**
     * 两个乘机人id集合相加去重
     * @param selectModels
     * @param otherEntypassengerids
     */
    public static String addConfirmNamePassengers(ArrayList<CtripPassengerModel> selectModels, String otherEntypassengerids){
        // Merges the comma-separated id string with the selected passengers' inforID values and
        // removes duplicates through a HashSet. Example: "3,5" with passengers 5 and 7 gives the
        // ids 3, 5 and 7, joined with commas. The order follows the set, not the input. Any
        // exception returns whatever was built so far.
        StringBuilder confirmNamePassengersArrayBuilder = new StringBuilder();
        try {
            Set<Integer> result = new HashSet<>();
            String[] otherInforids = StringUtil.getStringArray(otherEntypassengerids, ",");
            if(otherInforids != null && otherInforids.length > 0){
                for(String entypassengeridStr:otherInforids){
                    result.add(StringUtil.toInt(entypassengeridStr));
                }
            }
            if(selectModels != null){
                for(CtripPassengerModel model:selectModels){
                    result.add(model.inforID);
                }
            }
            for(int entypassengerid:result){
                if(confirmNamePassengersArrayBuilder.length() > 0){
                    confirmNamePassengersArrayBuilder.append(",");
                }
                confirmNamePassengersArrayBuilder.append(entypassengerid + "");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return confirmNamePassengersArrayBuilder.toString();
    }

    /**
     * 设置指定ListModel中所有满足条件
     * 的优惠额
     * @param couponModel
     * @param orderAmount
     */
    public static void setSatisfyAmount(@NonNull FlightAdditionalCouponViewModel couponModel,
                                  long orderAmount){
        // Picks the strategy with the largest deduction among those whose startAmount is at most
        // orderAmount. Amounts are strings in yuan, multiplied by 100 to compare with orderAmount.
        // Ties keep the earlier strategy because the comparison is strict. An empty strategy list
        // leaves the coupon unchanged.
        if(couponModel == null){
            return;
        }
        if(couponModel.deductionStrategyList != null && !couponModel.deductionStrategyList.isEmpty()){
            int size = couponModel.deductionStrategyList.size();
            FlightCheckDeductionStrategyModel model;
            long temp, maxAmount = Long.MIN_VALUE;
            int largeIndex = -1;
            for(int i = 0; i < size; i++){
                model = couponModel.deductionStrategyList.get(i);

                // An empty startAmount means the strategy is never met.
                if(!StringUtil.emptyOrNull(model.startAmount)){//下限为空判定为不满足条件

                    temp = new PriceType((int)(new BigDecimal(model.startAmount)
                            .floatValue() * 100)).priceValue;
                    // Example: with an orderAmount of 30000, the strategies "200"/"20", "300"/"50"
                    // and "500"/"80" scale to limits 20000, 30000 and 50000. The first two are
                    // met, and the second wins with 5000.
                    if(orderAmount >= temp){//需要在满足下限条件的基础上，判断具体的金额
                        temp = new PriceType((int)(new BigDecimal(model.deductionAmount)
                                .floatValue() * 100)).priceValue;
                        if(temp > maxAmount){
                            maxAmount = temp;
                            largeIndex = i;
                        }
                    }
                }
            }

            if(largeIndex != -1){
                couponModel.isSatisfy = true;
                couponModel.strategyModel = couponModel.deductionStrategyList.get(largeIndex);
                couponModel.priceTypeAmount.priceValue = maxAmount;
            }else{
                couponModel.isSatisfy = false;
                couponModel.strategyModel = couponModel.deductionStrategyList.get(0);
                couponModel.priceTypeAmount.priceValue = 0L;
            }
        }
    }

    /**
     * 计算已选优惠券的满减金额，并移除不满足条件的优惠券
     * @param msvm
     * @param ticketAmount 总票价
     */
    public static void calcCouponAmount(@NonNull FlightOrderCouponInfoModel msvm,
                                            long ticketAmount) {
            // Only strategy types 2 and 3 are recalculated against ticketAmount. Any coupon whose
            // isSatisfy is false afterwards is removed through the iterator, including other types
            // that were already false. Removing through the iterator avoids a
            // ConcurrentModificationException.
            if(msvm.selectedCouponList!= null && msvm.selectedCouponList.size()>0){
                Iterator<FlightAdditionalCouponViewModel> iterator = msvm.selectedCouponList.iterator();
                FlightAdditionalCouponViewModel couponModel=null;
                while(iterator.hasNext()) {
                    couponModel=iterator.next();
                    if(couponModel.deductionStrategyType == 2 ||
                            couponModel .deductionStrategyType == 3){
                        setSatisfyAmount(couponModel, ticketAmount);
                    }
                    if(!couponModel.isSatisfy){
                        iterator.remove();
                    }
                }
            }
        }
    /**
     * 获取城市或机场名称用于展示
     * @param model
     * @return 城市或机场名称
     */
    public static String getCityNameForDisplay(FlightCityModel model) {
            // Delegates with airport replacement requested.
            return getCityNameForDisplay(model, true);
    }

    /**
     * 获取城市或机场名称用于展示
     * @param needReplaAirport 是否需要替换机场
     * @param model
     * @return 城市或机场名称
     */
    public static String getCityNameForDisplay(FlightCityModel model, boolean needReplaAirport) {
        // A non-empty displayNameForFlight always wins; otherwise cityName is used, and a null
        // model gives "". The flag has no effect here.
        if (model != null) {
            if (StringUtil.isNotEmpty(model.displayNameForFlight)) {
                return model.displayNameForFlight;
            }else{
                return model.cityName;
            }
        } else {
            return "";
        }
    }

    /**
     * 修正城市displayName用于特殊显示<br>
     * 在FlightCityModel的displayNameForFlight变量不为空时，【请勿】进行其他名称处理，只需要判断其不为空，进行单纯显示就行了
     * @param model
     * @return 修改displayName后FlightCityModel的实例，displayName可以用于选择后进行相关展示
     */
    public static FlightCityModel correctCityDisplayNameForCity(FlightCityModel model) {
        // Works on a clone, so the caller's model is not changed. A null model gives a fresh empty
        // model. Without an airport name the clone's display name stays as it was.
        FlightCityModel cityModel = null;
        if(model == null){
            cityModel = new FlightCityModel();
        }else{
            cityModel = model.clone();
            String name = cityModel.airportName;
            String cityName = cityModel.cityName;
            if (StringUtil.isNotEmpty(name)) {
                //由于境外部分城市对应多个机场时返回的数据并未用城市做前缀，此处作特殊判断
                if(StringUtil.isNotEmpty(cityName) && !name.contains(cityName)){
                    name = cityName + name;
                }
                name = correctCityDisplayName("TPE".equals(model.airportCode),name);
                cityModel.displayNameForFlight = name;
            }
        }
        return cityModel;
    }

    /**
     *
     * 修正城市displayName用于特殊显示
     * @param bTaipeiAirport true：台北机场，false：非台北机场
     * @param name
     */
    public static String correctCityDisplayName(boolean bTaipeiAirport, String name) {
        // Removes every occurrence of the words for airport and international. For the TPE airport
        // code it also removes "中正". Empty or null input gives "".
        if(StringUtil.isEmpty(name)){
            return "";
        }
        name = name.replace("机场", "");
        name = name.replace("国际", "");
        if(bTaipeiAirport){
            name = name.replace("中正", "");
        }
        return name;
    }

    /**
     * 通过City Code，从给定城市列表中筛选该城市所属的机场列表
     * @param cityCode
     */
    public static ArrayList<CityModelForFlightCityList> getMultipleAirportByCityCode(String cityCode, ArrayList<CityModelForFlightCityList> worldCityList) {
        // Case-insensitive match on the city code, keeping only entries that have an airport code,
        // so city-level rows are excluded. Never returns null. Invalid input gives an empty list.
        ArrayList<CityModelForFlightCityList> list = null;
        if(!StringUtil.isEmpty(cityCode) && worldCityList != null && !worldCityList.isEmpty()){
            list = new ArrayList<>();
            for(CityModelForFlightCityList model:worldCityList){
                // An entry whose cityModel has a null cityCode throws here. Entries whose
                // cityModel is null are skipped.
                if(model.cityModel != null && model.cityModel.cityCode.equalsIgnoreCase(cityCode) && StringUtil.isNotEmpty(model.cityModel.airportCode)){
                    list.add(model);
                }
            }
        }else{
            list = new ArrayList<>();
        }
        return list;
    }
    /**
     * 模糊匹配根据key查询城市
     * @param key
     * @param isInlandQuery
     * @param cityTypes 可以同时查询多个cityType，查询到有结果就会立即返回第一条查询结果
     */
    public static FlightCityModel fuzzyLocalQueryCityByKey(String key, boolean isInlandQuery, int... cityTypes) {
        // Tries each city type in order and returns the first non-null result. With no types
        // given, type 3 is queried. An empty key returns null without querying.
        FlightCityModel model = null;

        if(StringUtil.isEmpty(key)){
            return model;
        }

        // The null check comes at the top of each pass, so a match on the last type is returned by
        // the final return statement, not inside the loop.
        if(cityTypes.length != 0){
            for(int type : cityTypes){
                if(model != null){
                    return model;
                }
                // When isInlandQuery is true the world lookup is used, and when it is false the
                // plain lookup is used.
                if(isInlandQuery){
                    model = FlightDBUtils.getWorldFlightCityModelByStr(type, key);
                }else{
                    model = FlightDBUtils.getFlightCityModelByStr(type, key);
                }
            }
        }else{
            if(isInlandQuery){
                model = FlightDBUtils.getWorldFlightCityModelByStr(3, key);
            }else{
                model = FlightDBUtils.getFlightCityModelByStr(3, key);
            }
        }
        return model;
    }

    /**
     * 根据时间，返回抵达时间展示信息
     * @param arriveTime
     * @return 抵达时间展示信息
     */
    public static String getExpressTimeShowInfo(String arriveTime) {
        // Formats the arrival time with DateUtil's format code 15 and wraps it as "预计…寄出". An
        // empty input or an empty formatted string gives "".
        if (StringUtil.isEmpty(arriveTime)) {
            return "";
        }

        String result = "";

        // 格式化
        Calendar calendar = DateUtil.getCalendarByDateStr(arriveTime);
        String formatString = DateUtil.getCalendarStrBySimpleDateFormat(calendar,
                15);

        if (!StringUtil.emptyOrNull(formatString)) {
            result = "预计" + formatString + "寄出";
        }

        return result;
    }
    /**
     * setText is skipped when the text is unchanged, so watchers are not fired again and the view
     * is not refreshed for nothing.
     */
    public static void updateTextView(@NonNull TextView textView, String str) {
        if (!textView.getText().toString().equals(str)) {
            textView.setText(str);
        }
    }

    /**
     * Skipping identical text keeps the EditText's cursor position and avoids firing its
     * TextWatchers, because setText resets the selection.
     */
    public static void updateEditText(@NonNull EditText editText, String str) {
        if (!editText.getText().toString().equals(str)) {
            editText.setText(str);
        }
    }

    /**
     * 拆分文本：首项为方括号外的普通文本（去掉末尾换行），其后依次为各方括号内的文本
     */
    public static List<String> convertToStrList(String text) {
        // Element 0 is all text outside brackets, with trailing newlines removed, followed by each
        // bracket's inner text in order. Example: "Hi [a] there [b]\n" gives ["Hi  there ", "a",
        // "b"]. Nested or unmatched brackets are not treated as groups. Text without both brackets
        // gives a one-element list. A null text throws.
        List<String> result = new ArrayList<>();
        if (text.contains("[") && text.contains("]")) {
            // The pattern matches "[" then any characters except brackets, then "]", so each match
            // is an innermost bracket group.
            Matcher matcher = Pattern.compile("\\[[^\\[\\]]*\\]").matcher(text);
            int length = text.length();
            StringBuilder plainBuilder = new StringBuilder();
            int lastEnd = 0;
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start == lastEnd) {
                    result.add(text.substring(start + 1, end - 1));
                } else {
                    plainBuilder.append(text.substring(lastEnd, start));
                    result.add(text.substring(start + 1, end - 1));
                }
                lastEnd = end;
            }
            if (lastEnd < length) {
                plainBuilder.append(text.substring(lastEnd, length));
            }
            String plainText = plainBuilder.toString();
            while (plainText.endsWith("\n")) {
                plainText = plainText.substring(0, plainText.length() - 1);
            }
            result.add(0, plainText);
        } else {
            result.add(text);
        }
        return result;
    }

    /**
     * 方括号内文本使用bracketStyle，其余文本使用normalStyle，并去掉方括号
     */
    public static SpannableStringBuilder convertToDoubleStyle(Context context, String text, int normalStyle, int bracketStyle) {
        // Spans are set on the original indices first. Brackets are then deleted from the end
        // toward the start, so indices not yet visited stay valid, and SpannableStringBuilder
        // shifts the spans as characters are removed. Every "[" or "]" is removed, matched or not.
        int lastEnd = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (text.contains("[") && text.contains("]")) {
            Matcher matcher = Pattern.compile("\\[[^\\[\\]]*\\]").matcher(text);
            int length = text.length();
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start == lastEnd) {
                    ssb.setSpan(new TextAppearanceSpan(context, bracketStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(new TextAppearanceSpan(context, normalStyle), lastEnd, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new TextAppearanceSpan(context, bracketStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                lastEnd = end;
            }
            if (lastEnd < length) {
                ssb.setSpan(new TextAppearanceSpan(context, normalStyle), lastEnd, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (int i = length - 1; i >= 0; i--) {
                if (ssb.charAt(i) == '[' || ssb.charAt(i) == ']') {
                    ssb.delete(i, i + 1);
                }
            }
        } else {
            ssb.setSpan(new TextAppearanceSpan(context, normalStyle), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 是否为正则表达式中需要转义的字符
     */
    public static boolean isNeedTrans(char c) {
        // True for the fourteen characters that have special meaning in a Java regex and must be
        // escaped with a backslash to match literally.
        boolean needTrans = false;
        char[] specialChars = {'$', '(', ')', '*', '+', '.', '[', ']', '?', '\\', '^', '{', '}', '|'};
        for (int i = 0; i < specialChars.length; i++) {
            if (c == specialChars[i]) {
                needTrans = true;
                break;
            }
        }
        return needTrans;
    }

    /**
     * 为startChar与endChar之间的文本设置样式，并去掉这两个标记字符
     */
    public static FlightSpannableStringBuilderForSerializable formatStringStyle(Context context, CharSequence text,
                                                                                char startChar, char endChar, int style) {
        // Applies the style to each startChar…endChar run and then removes every marker character.
        // Example with '{' and '}': both are escaped, so the pattern is "\{[^\{\}]*\}" and "a{b}c"
        // becomes "abc" with "b" styled. A style of 0 or less only strips the markers.
        String startStr = String.valueOf(startChar);
        String endStr = String.valueOf(endChar);
        FlightSpannableStringBuilderForSerializable ssb = new FlightSpannableStringBuilderForSerializable(text);
        if (text.toString().contains(startStr) && text.toString().contains(endStr)) {
            if (style > 0) {
                if (isNeedTrans(startChar)) {
                    startStr = String.valueOf('\\') + startStr;
                }
                if (isNeedTrans(endChar)) {
                    endStr = String.valueOf('\\') + endStr;
                }
                Matcher matcher = Pattern.compile(startStr + "[^" + startStr + endStr + "]*" + endStr).matcher(text);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ssb.setSpan(new TextAppearanceSpan(context, style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Deleting from the end toward the start keeps the lower indices valid. Spans set
            // above move with the text.
            for (int i = text.length() - 1; i >= 0; i--) {
                if (ssb.charAt(i) == startChar || ssb.charAt(i) == endChar) {
                    ssb.delete(i, i + 1);
                }
            }
        }
        return ssb;
    }

    /**
     * startChar与endChar之间的文本可点击并设置颜色，标记字符不显示
     */
    public static void setFormatedTextViewWidthMovenmentMethod(TextView textView, String text, char startChar, char endChar, String color,
                                                              final View.OnClickListener listener) {
        // Walks the text one character at a time. The marker characters switch the inside state
        // and are never shown. Each visible character inside gets its own click span, which
        // ignores fast double clicks, and its own colour span. A null view or an empty text does
        // nothing. An invalid colour throws.
        if (textView != null && !StringUtil.isEmpty(text)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            boolean isInside = false;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == startChar) {
                    isInside = true;
                } else if (text.charAt(i) == endChar) {
                    isInside = false;
                } else {
                    ssb.append(text.charAt(i));
                    if (isInside && listener != null) {
                        ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint paint) {
                                super.updateDrawState(paint);
                                // The underline that ClickableSpan draws by default is removed, so
                                // only the colour marks the link.
                                paint.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if (!CheckDoubleClick.isFastDoubleClick() && listener != null) {
                                    listener.onClick(widget);
                                }
                            }
                        }, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (isInside && !StringUtil.isEmpty(color)) {
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), ssb.length() - 1,
                                ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // LinkMovementMethod is what sends touches to ClickableSpan; without it the spans
            // never receive clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ssb);
        }
    }

    /**
     * 去程或返程航段多于一段时为中转
     */
    public static boolean isTransition(List<? extends FlightSegmentBaseViewModel>... segmentLists) {
        // Only the first two lists, outbound and return, are checked. Any list with more than one
        // segment means a transfer. Null lists or no arguments give false.
        if (segmentLists != null && segmentLists.length > 0) {
            List<? extends FlightSegmentBaseViewModel> firstSegments = segmentLists[0];
            if (firstSegments != null && firstSegments.size() > 1) {
                return true;
            }
            if (segmentLists.length > 1) {
                List<? extends FlightSegmentBaseViewModel> secondSegments = segmentLists[1];
                if (secondSegments != null && secondSegments.size() > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断航线所属区域
     * @return -1：国内；1：涉及港澳；2：涉及台湾；0：其他
     */
    public static int checkRegion(FlightCityModel departCity, FlightCityModel arriveCity) {
        // Returns -1 for domestic to domestic and 1 for domestic to or from the HKG or MFM codes.
        // Returns 2 when the special-region side is in the Taiwan list. Between two special
        // regions it returns 1 unless either side is in the Taiwan list. Null cities and all other
        // pairs give 0.
        if (departCity == null || arriveCity == null) {
            return 0;
        }
        if (departCity.countryEnum == FlightCityModel.CountryEnum.Domestic) {
            if (arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic) {
                return -1;
            }
            if (arriveCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion) {
                if (arriveCity.cityCode.equals("HKG") || arriveCity.cityCode.equals("MFM")) {
                    return 1;
                }
                if (isTaiWanCity(arriveCity)) {
                    return 2;
                }
            }
        } else if (departCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion) {
            if (arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic) {
                if (departCity.cityCode.equals("HKG") || departCity.cityCode.equals("MFM")) {
                    return 1;
                }
                if (isTaiWanCity(departCity)) {
                    return 2;
                }
            } else if (arriveCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion) {
                return !isTaiWanCity(arriveCity) && !isTaiWanCity(departCity) ? 1 : 0;
            }
        }
        return 0;
    }

    /**
     * 是否为台湾城市
     */
    public static boolean isTaiWanCity(FlightCityModel model) {
        // Linear search of a fixed list of twenty city IDs against model.cityID. A null model
        // throws.
        boolean isTaiWan = false;
        int[] cityIds = {617, 720, 3849, 7524, 6954, 5589, 5152, 3847, 7570, 7614, 3848, 7810, 3845, 7662, 3844, 7203, 7809,
                7805, 7811, 5383};
        for (int i = 0; i < cityIds.length; i++) {
            if (cityIds[i] == model.cityID) {
                isTaiWan = true;
                break;
            }
        }
        return isTaiWan;
    }

    /**
     * Loads the image at full ARGB_8888 quality with memory and disk caching. An empty URL leaves
     * the view unchanged.
     */
    public static void loadPromise(ImageView imageView, String url) {
        if (!StringUtil.emptyOrNull(url)) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisc(true);
            FlightUtil.loadUrlImage(imageView, url, builder.build(), true);
        }
    }

    /**
     * Shows the popup unless FlightFillPagePopSwitch is exactly "0", so a missing key means it is
     * shown.
     */
    public static boolean isShowPopupForAddChildOrBaby(){
        return !("0".equals(IncrementDBUtil.getTableFlightStaticDataByKey("FlightFillPagePopSwitch")));
    }


    /**
     * Returns the stored value, or defaultValue when the key is missing or empty.
     */
    public static String getStaticDataByKey(String key, String defaultValue){
        String data = ModuleUtil.getTableFlightStaticDataByKey(key);
        if(!TextUtils.isEmpty(data)){
            defaultValue = data;
        }
        return defaultValue;
    }

    /**
     * 用"+"连接字符串
     */
    public static String getStringWithPlus(ArrayList<String> strList) {
        // Joins items with "+" and no spaces, for example ["a","b"] gives "a+b". An empty list
        // gives "". Null items appear as "null".
        StringBuilder builder = new StringBuilder();
        for (String str : strList) {
            if (builder.length() > 0) {
                builder.append("+");
            }
            builder.append(str);
        }
        return builder.toString();
    }

    /**
     * The configured caption is used when present, otherwise the default "下一步".
     */
    public static String getSubmitStringOfToNext() {
        String title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightSubmitButtonToNextPageTitle");
        return StringUtil.emptyOrNull(title) ? "下一步" : title;
    }

    /**
     * The configured caption is used when present, otherwise the default "去支付".
     */
    public static String getSubmitStringOfToPay() {
        String title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightSubmitButtonToPayTitle");
        return StringUtil.emptyOrNull(title) ? "去支付" : title;
    }

    /**
     * 是否开放往返直飞和返程直飞日历<br>
     * 通过关键字控制<br>
     */
    public static boolean isOpenDirectRouteCalendar() {
        // Open when the value parses to 0. A missing or unparsable key defaults to 0, so the
        // calendar is open by default.
        int switchValue = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightDirectRouteCalendarSwitch706"), 0);
        return switchValue == 0;
    }
    public static boolean isPassengerFPCCardSwitchOpen(){
        // The default here is 1, so the FPC card type stays off unless the key is explicitly "0".
        return StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("IDCardTypeFPCSwitch"),1) == 0;
    }

    public static String getPassengerCardLabelForGATXZOrTWTXZ(boolean isIntl){
        // Reads the international or domestic remark key, and falls back to the matching constant
        // in PassengerParam when it is empty.
        String content = isIntl ? IncrementDBUtil.getTableFlightStaticDataByKey("IntlGATXZorTWTXZTakedIDCardRmk") : IncrementDBUtil.getTableFlightStaticDataByKey("InlandGATXZorTWTXZTakedIDCardRmk");
        return StringUtil.isEmpty(content) ? (isIntl ? PassengerParam.intlPassengerCardLabelForGATXZOrTWTXZ : PassengerParam.inlandPassengerCardLabelForGATXZOrTWTXZ ) : content;
    }

    /**
     * 返回静态资源关键字名称
     */
    public static String getListPagePopBtnCancelName() {
        // Configured cancel caption, defaulting to "取消" when the key is absent.
        return IncrementDBUtil.getTableFlightStaticDataByKey("ListPagePopButtonCancelName","取消");
    }

    /**
     * 返回静态资源关键字名称
     */
    public static String getListPagePopBtnGoOnName() {
        // Configured continue caption, defaulting to "同意并预订".
        return IncrementDBUtil.getTableFlightStaticDataByKey("ListPagePopButtonGoOnName","同意并预订");
    }

    /**
     * 返回静态资源关键字名称
     */
    public static String getPopBtnIKnowName() {
        // Configured acknowledgement caption, defaulting to "我知道了".
        return IncrementDBUtil.getTableFlightStaticDataByKey("PopButtonIKnowName","我知道了");
    }

    /**
     * 返回静态资源配置的按钮动作类型
     */
    public static FlightButtonViewModel.BtnActionType getPopBtnCancelActionFlag() {
        FlightButtonViewModel.BtnActionType type;
        // 2 means stay and refresh and 3 means go home. 1, a missing key or any other value means
        // stay.
        int actionType = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("PopButtonCancelActionFlag"),1);
        switch (actionType) {
            case 2:
                type = FlightButtonViewModel.BtnActionType.TYPE_STAY_AND_REFRESH;
                break;
            case 3:
                type = FlightButtonViewModel.BtnActionType.TYPE_GO_HOME;
                break;
            case 1:
            default:
                type = FlightButtonViewModel.BtnActionType.TYPE_STAY;
                break;
        }
        return type;
    }

    /**
     * 返回静态资源配置的按钮动作类型
     */
    public static FlightButtonViewModel.BtnActionType getListPagePopBtnGoOnActionFlag() {
        FlightButtonViewModel.BtnActionType type;
        // 2 means stay. Every other value, including a missing key, means go to the next step.
        int actionType = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("ListPagePopButtonGoOnActionFlag"),1);
        switch (actionType) {
            case 1:
                type = FlightButtonViewModel.BtnActionType.TYPE_NEXT;
                break;
            case 2:
                type = FlightButtonViewModel.BtnActionType.TYPE_STAY;
                break;
            default:
                type = FlightButtonViewModel.BtnActionType.TYPE_NEXT;
                break;
        }
        return type;
    }

    /**
     * 返回静态资源配置的按钮动作类型
     */
    public static FlightButtonViewModel.BtnActionType getListPagePopBtnIknowActionFlag() {
        FlightButtonViewModel.BtnActionType type;
        // Same mapping as the continue button: 2 stays, anything else goes next.
        int actionType = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("ListPagePopButtonIknowActionFlag"),1);
        switch (actionType) {
            case 1:
                type = FlightButtonViewModel.BtnActionType.TYPE_NEXT;
                break;
            case 2:
                type = FlightButtonViewModel.BtnActionType.TYPE_STAY;
                break;
            default:
                type = FlightButtonViewModel.BtnActionType.TYPE_NEXT;
                break;
        }
        return type;
    }

    /**
     * 正则表达式验证入口
     */
    public static boolean isPatternMatch(String patternStr, String inputStr) {
        // matches() requires the whole input to match, not just a part of it. The pattern is
        // compiled on every call, and an invalid pattern throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(patternStr);
        java.util.regex.Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * Scroll to the targeted child view of the ScrollView
     */
    public static void scrollToView(ScrollView scroll, View targetView, int offset) {
        // The child's offset is summed up to the ScrollView, and the caller's offset is added to
        // the scroll position. targetView must be a descendant of scroll.
        Point childOffset = new Point();
        getDeepChildOffset(scroll, targetView.getParent(), targetView, childOffset);
        scroll.smoothScrollTo(0, childOffset.y + offset);
    }

    /**
     * Used to get deep child offset.
     * <p/>
     * <p/>
     * 1. We need to scroll to child in scrollview, but the child may not the direct child to scrollview.
     * <p/>
     * 2. So to get correct child position to scroll, we need to iterate through all of its parent views till the main parent.
     */

    private static void getDeepChildOffset(ViewGroup mainParent, ViewParent parent, View child, Point accumulatedOffset) {

        // Each level adds the child's left and top within its parent, then moves up a level until
        // the parent is mainParent. This gives the position in the ScrollView's content, whatever
        // the nesting depth.
        ViewGroup parentGroup = (ViewGroup) parent;

        accumulatedOffset.x += child.getLeft();

        accumulatedOffset.y += child.getTop();

        if (!parentGroup.equals(mainParent)) {

            getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);

        }

    }

    /**
     * 国内 依据style为TextView设置文本格式
     * @param text
     * @param style
     */
    public static SpannableStringBuilder genFormateCharSequenceByStyle(String text ,int style){
        // Applies one text appearance to the whole string using the application context. Empty
        // input gives an empty builder.
        if(StringUtil.isEmpty(text)){
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance().getApplicationContext(), style), 0,
                (text == null ? "" : text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Intl跳至MiddlePage
     * @param context
     * @param trafficType
     * @param jsonObject
     */
    public static void goIntlMiddlePage(Context context, final TrafficType trafficType, org.json.JSONObject jsonObject) {
        // 受检的 JSONException 原样向上抛出
        try {
            // Reads ids, trip type and extra info from the JSON into a cache bean, then sends the
            // detail search. The response opens the transition activity. Trip types 1, 2 and 4 map
            // to OW, RT and MT, and any other value maps to NULL. Any Throwable, including
            // JSONException, is rethrown unchanged through sneakyThrow.
            if (jsonObject == null) {
                return;
            }
            final String productId = jsonObject.optString("ProductID");
            final String policyId = jsonObject.optString("PolicyID");
            final IntlFlightDetailSearchCacheBean cacheBean = new IntlFlightDetailSearchCacheBean();
            cacheBean.trafficType = trafficType;

            int tripType = jsonObject.optInt("TripType");
            switch (tripType) {
                case 1:
                    cacheBean.tripType = TripTypeEnum.OW;
                    break;
                case 2:
                    cacheBean.tripType = TripTypeEnum.RT;
                    break;
                case 4:
                    cacheBean.tripType = TripTypeEnum.MT;
                    break;
                default:
                    cacheBean.tripType = TripTypeEnum.NULL;
                    break;
            }

            cacheBean.actionTraceModel.actionTraceLegacy.put("Msgtoken", jsonObject.optString("MessageToken"));

            // Keys 0, 1 and 4 are read but ignored. Key 3 sets whether tax is included, key 5 the
            // passenger type and key 6 the raw list filter string.
            JSONArray extendInfoArray = jsonObject.optJSONArray("ExtendInfor");
            for (int i = 0; extendInfoArray != null && i < extendInfoArray.length(); i++) {
                org.json.JSONObject jsonObject1 = extendInfoArray.getJSONObject(i);
                switch (jsonObject1.optInt("ExtendKey")) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        // ExtendKey 2 holds "adults|children|babies". Example: "2|1|0" sets the
                        // counts 2, 1 and 0, and the ticket type becomes ADULT_AND_CHILD. Values
                        // that do not have exactly three parts are ignored.
                        String valueStr = jsonObject1.optString("ExtendValue");
                        String[] stringArray = valueStr.split("\\|");
                        if (stringArray.length == 3) {
                            cacheBean.listSelectFlightModel.adultTicketCount = cacheBean.adultTicketsCount = StringUtil.toInt(stringArray[0]);
                            cacheBean.listSelectFlightModel.childTicketCount = cacheBean.childTicketsCount = StringUtil.toInt(stringArray[1]);
                            cacheBean.listSelectFlightModel.babyTicketCount = cacheBean.babyTicketsCount = StringUtil.toInt(stringArray[2]);
                            FlightIntlTicketType intlTicketType = getTicketByCount(cacheBean.adultTicketsCount, cacheBean.childTicketsCount, cacheBean.babyTicketsCount);
                            if (intlTicketType != null) {
                                cacheBean.intlTicketType = intlTicketType;
                                cacheBean.listSelectFlightModel.intlTicketType = intlTicketType;
                            }
                        }
                        break;
                    case 3:
                        cacheBean.listSelectFlightModel.isIncludeTax = jsonObject1.optBoolean("ExtendValue");
                        break;
                    case 4:
                        break;
                    case 5:
                        cacheBean.mPassengerType = StringUtil.toInt(jsonObject1.optString("ExtendValue"));
                        break;
                    case 6:
                        cacheBean.listFlightIntlFilterCondition = jsonObject1.optString("ExtendValue");
                        break;
                }
            }

            cacheBean.listSelectFlightModel.policyID = policyId;
            cacheBean.listSelectFlightModel.productID = productId;

            SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntFlightDetail(cacheBean, policyId, productId);
            // The sender token is stored on the bean before it is handed on, so the next page can
            // find the result of this request.
            cacheBean.senderResultToken = senderResultModel.getToken();

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false).setJumpClass(GlobalFlightTransitionActivity.class).setViewData(cacheBean).setbGoBack(true);

            CtripBussinessExchangeModel bussinessExchangeModel = builder.create();
            // The request runs only with a context, which must be a CtripBaseActivity because of
            // the cast.
            if (context != null) CtripServerManager.getTargetNow(bussinessExchangeModel, null, (CtripBaseActivity) context);
        } catch (Throwable e) {
            throw FlightCommonUtil.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * 根据具体人数判断该传的票种
     * @param adultCount
     * @param childCount
     * @param babyCount
     */
    public static FlightIntlTicketType getTicketByCount(int adultCount, int childCount, int babyCount) {
        // Each present passenger kind sets a bit: adult 1, child 2 and baby 4. Example: adults 1,
        // children 0 and babies 2 give 1 + 4 = 5, which is ADULT_AND_BABY. A sum of 0 (nobody) or
        // 6 (children and babies without adults) returns null.
        FlightIntlTicketType result = null;
        int adultDigit = adultCount <= 0 ? 0 : 1;
        int childDigit = childCount <= 0 ? 0 : 2;
        int babyDigit = babyCount <= 0 ? 0 : 4;
        switch (adultDigit + childDigit + babyDigit) {
            case 1:
                result = FlightIntlTicketType.ADULT;
                break;
            case 2:
                result = FlightIntlTicketType.CHILD;
                break;
            case 3:
                result = FlightIntlTicketType.ADULT_AND_CHILD;
                break;
            case 4:
                result = FlightIntlTicketType.BABY;
                break;
            case 5:
                result = FlightIntlTicketType.ADULT_AND_BABY;
                break;
            case 7:
                result = FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
                break;
        }
        return result;
    }

    /**
     * 是否有增值服务
     *
     * @param response
     */
    public static boolean isSelService(IntlFlightPolicyInfoViewModel response) {
        // True when any area setting has areaType 15. A null list throws.
        boolean isSelService = false;
        for(FlightIntlTagAreasetInformationModel model : response.areaSettingList) {
            if (model.areaType == 15) {
                isSelService = true;
            }
        }
        return isSelService;
    }

    /**
     * 解决历史国际数据不兼容
     */
    public static FlightCityModel.CountryEnum getHistoryDataCountryEmun(HashMap<String, String> data) {
        // Maps the stored "countryEnum" name back to the enum. A missing or unknown name defaults
        // to Global.
        String area = data.get("countryEnum");

        FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Global;

        if(StringUtil.equals(FlightCityModel.CountryEnum.Domestic.name(), area)){
            countryEnum = FlightCityModel.CountryEnum.Domestic;
        }else if(StringUtil.equals(FlightCityModel.CountryEnum.Global.name(), area)){
            countryEnum = FlightCityModel.CountryEnum.Global;
        }else if(StringUtil.equals(FlightCityModel.CountryEnum.SpecialRegion.name(), area)){
            countryEnum = FlightCityModel.CountryEnum.SpecialRegion;
        }
        return countryEnum;
    }

    /**
     * An empty string gives a transparent colour, and an unparsable one gives black. Unlike
     * Color.parseColor, it never throws.
     */
    public static int parseColor(String color){
        if(StringUtil.isEmpty(color)){
            return Color.TRANSPARENT;
        }
        int colorInt = Color.BLACK;
        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return colorInt;
    }

    /**加深颜色*/
    public static int getDarkerColor(int color){
        // Raises saturation and lowers value by 0.2 in HSV. HSVToColor(float[]) returns a fully
        // opaque colour, so the input's alpha is lost.
        float[] hsvColor = new float[3];
        Color.colorToHSV(color, hsvColor);
        hsvColor[1]+=0.2f;
        hsvColor[2]-=0.2f;
        return Color.HSVToColor(hsvColor);
    }
    /**减淡颜色*/
    public static int getBrighterColor(int color){
        // The opposite adjustment, with the same loss of alpha.
        float[] hsvColor = new float[3];
        Color.colorToHSV(color, hsvColor);
        hsvColor[1]-=0.2f;
        hsvColor[2]+=0.2f;
        return Color.HSVToColor(hsvColor);
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is erased at runtime, and T is
     * inferred as RuntimeException at the call site. The RuntimeException return type lets callers
     * write "throw sneakyThrow(e)" so the compiler sees that the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
