/*
 * Static helpers for the flight screens. They turn class-grade codes, certificate and gender
 * numbers and payment error codes into labels, enum values and follow-up operations; format minute
 * counts and date strings; join lists of description models into multi-line text; and check
 * package codes and car-dispatch settings. A reflection-based JSON layer works in two directions:
 * parseObject fills each public field through setField, which goes to parseArray or
 * parseCollection (both back into parseObject) or to getSingleValueFromJSON with getFromJSON as
 * fallback, and jsonifyServiceModel walks annotated declared fields recursively. Only
 * getAirlinePassengerList reads outside state, from FlightDBUtils and the FlightPassengerSession
 * singleton.
 */
package ctrip.android.flight.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.intFlight.model.FlightIntlDetailStringModel;
import ctrip.android.flight.business.global.model.FlightStringModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingItemModel;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingModel;
import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.IEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：机票公共方法 ,纯逻辑方法
 */
public class FlightCommUtil {

    /**
     * Holds no state; every other member is static, so instances are never needed.
     */
    public FlightCommUtil() {

    }

    /**
     * @param oldClassGrade flightClass
     * @return 获取舱等
     */
    public static String getClassGradeFromFlightClass(String oldClassGrade) {

        // Only the four exact codes Y, C, F and S are mapped to a Chinese label; any other input,
        // including null or lower-case codes, is returned unchanged.
        String classGrade = oldClassGrade;
        if ("Y".equals(oldClassGrade)) {
            classGrade = "经济舱";
        } else if ("C".equals(oldClassGrade)) {
            classGrade = "公务舱";
        } else if ("F".equals(oldClassGrade)) {
            classGrade = "头等舱";
        } else if ("S".equals(oldClassGrade)) {
            classGrade = "超级经济舱";
        }
        return classGrade;
    }

    /**
     * 获取map
     *
     * @param map
     * @param key 获取{"一", "First"} key= "一", get "First"
     * @return
     */
    public static String getObjectForKeyFromMap(HashMap<String, String> map, String key) {

        String value = null;
        // A null map, an empty or null key, a missing key and a key mapped to null all end up as
        // the empty string, so callers never receive null.
        if (map != null && !StringUtil.emptyOrNull(key)) {
            value = map.get(key);
        }
        return value == null ? "" : value;
    }

    /**
     * 计算时长
     *
     * @param fromDate
     * @param toDate
     * @return 分钟数
     */
    public static int getBetweenDateTime(String fromDate, String toDate) {

        // The comparison result is negated and divided by 60,000, so it is handled as a
        // millisecond difference; the long division truncates toward zero before the value is
        // narrowed to int.
        long flightTimes = -DateUtil.compareDateStringByLevel(fromDate, toDate,
                4);
        flightTimes = flightTimes / (60 * 1000);
        return (int) flightTimes;
    }

    /**
     * 计算飞行时间，XXX天XXX小时XXX分
     *
     * @param flightTimes
     * @return 飞行时间实在string
     */
    public static String convertMinutesToTimeStr(int flightTimes) {

        String timeStr = "";
        // Zero or negative input gives "". For 1565 minutes: days = 1565 / 1440 = 1, hours = (1565
        // % 1440) / 60 = 125 / 60 = 2, minutes = 1565 % 60 = 5, giving "1天2时5分"; a part equal to
        // zero is left out, so 1440 gives only "1天".
        if (flightTimes > 0) {
            int minutes = flightTimes % 60;
            int hours = (flightTimes % 1440) / 60;
            int days = flightTimes / 1440;

            if (days > 0)
                timeStr = days + "天";
            if (hours > 0)
                timeStr += hours + "时";
            if (minutes > 0)
                timeStr += minutes + "分";
        }

        return timeStr;
    }

    /**
     * 计算飞行时间，XXX时XXX分
     *
     * @param flightTimes
     * @return 飞行时间实在string
     */
    public static String convertMinutesToTimeStr2(int flightTimes) {

        String timeStr = "";
        // Unlike convertMinutesToTimeStr, hours are not capped at a day: 125 gives "2h5m", 1500
        // gives "25h", and 60 gives "1h" because zero minutes are left out.
        if (flightTimes > 0) {
            int minutes = flightTimes % 60;
            int hours = flightTimes / 60;

            if (hours > 0)
                timeStr += hours + "h";
            if (minutes > 0)
                timeStr += minutes + "m";
        }
        return timeStr;
    }

    /**
     * 获取dateString的MM-DD格式
     *
     * @param dateString YYYYMMDD
     * @return MM-DD
     */
    public static String getMMDDFromDateString(String dateString) {

        String date = "";
        // Takes characters 4–5 as month and 6–7 as day of an eight-digit string; anything shorter
        // than eight characters, empty or null returns "".
        if (!StringUtil.emptyOrNull(dateString) && dateString.length() >= 8)
            date = dateString.substring(4, 6) + '-'
                    + dateString.substring(6, 8);
        return date;
    }

    /**
     * 获取dateString的MM月DD日格式
     *
     * @param dateString YYYY-MM-DD
     * @return MM月DD日
     */
    public static String getMMMonthDDDayFromDateString(String dateString) {

        Calendar calendar = DateUtil.getCalendarByDateStr(dateString);
        // Calendar.MONTH counts from zero, hence the +1; month 3 and day 5 become "03月05日" because
        // values below ten get a leading zero.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DATE);
        StringBuilder sb = new StringBuilder();
        sb.append(m < 10 ? "0" + m : m).append("月")
                .append(d < 10 ? "0" + d : d).append("日");
        return sb.toString();
    }

    /**
     * 获取舱等
     *
     * @param classGrade
     * @return
     */
    public static String getClassGradeFromFlightGradeEnum(FlightClassGradeEnum classGrade) {

        String classGradeStr = "";

        // Labels exist for the six grades Y, S, C, F, YS and CF; any other constant falls back to
        // the same label as Y.
        switch (classGrade) {
            case Y:
                classGradeStr = "经济舱";
                break;
            case S:
                classGradeStr = "超级经济舱";
                break;
            case C:
                classGradeStr = "公务舱";
                break;
            case F:
                classGradeStr = "头等舱";
                break;
            case YS:
                classGradeStr = "经济/超级经济舱";
                break;
            case CF:
                classGradeStr = "公务/头等舱";
                break;
            default:
                classGradeStr = "经济舱";
                break;
        }
        return classGradeStr;
    }

    /**
     * 国际的订单详情需要和国内一样显示一条条多行文本内容
     *
     * @param models
     * @return
     */
    public static String getDescStringWithList3(ArrayList<FlightIntlDetailStringModel> models) {

        String descStr = "";
        // Entries are joined with "\n" and no trailing newline; an empty list gives "", and a
        // single entry gives its desc as is.
        for (FlightIntlDetailStringModel sModel : models) {
            descStr = descStr.length() > 0 ? descStr + "\n" + sModel.desc : sModel.desc;
        }
        return descStr;
    }

    /**
     * 将desc按行拼接
     *
     * @param models
     * @return
     */
    public static String getDescStringWithList(ArrayList<FlightStringModel> models) {

        String desc = "";
        // Same joining rule as getDescStringWithList3, for FlightStringModel entries.
        for (FlightStringModel sModel : models) {
            desc = desc.length() > 0 ? desc + "\n" + sModel.desc : sModel.desc;
        }
        return desc;
    }

    /**
     * 获取desc列表
     *
     * @param models
     * @return
     */
    public static ArrayList<String> getPkgTypeIDList(ArrayList<FlightStringModel> models) {

        ArrayList<String> typeArr = new ArrayList<>();
        // Collects each desc in list order, keeping duplicates and empty values.
        for (FlightStringModel sModel : models) {
            typeArr.add(sModel.desc);
        }
        return typeArr;
    }

    /**
     * 获取数组中第1个元素
     *
     * @param models
     * @return
     */
    @NonNull
    public static String getFirstElementInStringModelList(ArrayList<FlightStringModel> models) {

        // An empty list gives "" instead of throwing, which keeps the @NonNull contract.
        return models.size() > 0 ? models.get(0).desc : "";
    }

    /**
     * 按分号拆分packTypes
     *
     * @param packTypes
     * @return
     */
    public static ArrayList<String> getPkgTypeIDList(String packTypes) {

        ArrayList<String> typeArr = new ArrayList<>();
        // String.split drops trailing empty pieces, so "1;2;;" gives ["1", "2"], while "1;;2"
        // keeps the empty middle piece and "" gives a list holding one empty string.
        String[] resultTypeList = packTypes.split(";");
        if (resultTypeList != null && resultTypeList.length > 0) {
            for (int i = 0; i < resultTypeList.length; i++) {
                typeArr.add(resultTypeList[i]);
            }
        }
        return typeArr;
    }

    /**
     * 是否需要收取国际行李额
     *
     * @param packTypes
     * @return
     */
    public static boolean isIntlBaggageNeedInvoice(ArrayList<String> packTypes) {

        // Delegates with the fixed code 999, so the answer is true only when some entry in
        // packTypes converts to 999.
        return ispackageTypeNeedInvoice(999, packTypes);
    }

    /**
     * 判断packTypes中是否包含packageType
     *
     * @param packageType
     * @param packTypes
     * @return
     */
    public static boolean ispackageTypeNeedInvoice(int packageType, ArrayList<String> packTypes) {

        // A packageType of zero or below, a null list or an empty list all give false; otherwise
        // each code is converted with StringUtil.toInt and the first equal value returns true.
        if (packageType > 0 && packTypes != null && packTypes.size() > 0) {
            for (Iterator<String> iterator = packTypes.iterator(); iterator.hasNext(); ) {
                String code = iterator.next();
                if (packageType == StringUtil.toInt(code))
                    return true;
            }
        }
        return false;
    }

    /**
     * 下单判斷運費險與下單時是否衝突
     *
     * @param packType        運費險類別
     * @param packageSetting  派車類別
     * @param useCarDispatchs 派車設定
     * @return
     */
    public static boolean isPackageDispatchCompatible(int packType, int packageSetting,
                                                      ArrayList<DispatchPackageSettingModel> useCarDispatchs) {

        // A null list counts as compatible. Every model whose packageType equals packType is
        // checked, not only the first, and any item with the same dispatchType and setting 1 makes
        // the result false.
        if (null != useCarDispatchs) {
            for (DispatchPackageSettingModel model : useCarDispatchs) {
                if (model.packageType == packType) {
                    for (DispatchPackageSettingItemModel item : model.dispatchPackageSettingItemList) {
                        if (item.dispatchType == packageSetting && item.setting == 1) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 下單判斷請求是否相容
     *
     * @param packageSetting
     * @param useCarDispatchs
     * @return
     */
    public static boolean isUseCarDispatchCompatible(int packageSetting,
                                                     ArrayList<DispatchPackageSettingModel> useCarDispatchs) {

        // Same check with packType fixed at 999, the same code isIntlBaggageNeedInvoice looks for.
        return isPackageDispatchCompatible(999, packageSetting, useCarDispatchs);
    }

    /**
     * 国内的订单详情显示一条条多行文本内容
     *
     * @param models
     * @return
     */
    public static String getInlandDescStringWithList2(ArrayList<FlightInlandDetailStringModel> models) {

        String descStr = "";
        // Same joining rule as getDescStringWithList3, for the inland detail model.
        for (FlightInlandDetailStringModel sModel : models) {
            descStr = descStr.length() > 0 ? descStr + "\n" + sModel.desc : sModel.desc;
        }
        return descStr;
    }

    /**
     * 国内的订单详情显示一条条多行文本内容
     * 多条时在每条前加标号
     *
     * @param models
     * @return
     */
    public static String getInlandDescStringWithList(ArrayList<FlightInlandDetailStringModel> models) {

        String descStr = "";
        int size = models.size();
        if (size > 0) {
            // With more than one entry, each line gets a "● " bullet and an optional "title:"
            // prefix and ends in "\n", and an extra "\n" between entries leaves a blank line; two
            // entries give "● a\n\n● b\n". A single entry gets no bullet and no trailing newline,
            // and an empty list gives "".
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    FlightInlandDetailStringModel model = models.get(i);
                    if (!StringUtil.emptyOrNull(model.noteSecondTitle)) {
                        descStr = descStr + "● " + model.noteSecondTitle + ":" + model.desc + "\n";
                    } else {
                        descStr = descStr + "● " + model.desc + "\n";
                    }
                    if (i < size - 1)
                        descStr = descStr + "\n";// 换行
                }
            } else {
                FlightInlandDetailStringModel sModel = models.get(0);
                if (!StringUtil.emptyOrNull(sModel.noteSecondTitle)) {
                    descStr = sModel.noteSecondTitle + ":" + sModel.desc;
                } else {
                    descStr = sModel.desc;
                }
            }
        }

        return descStr;
    }

    /**
     * 将content按行拼接
     *
     * @param models
     * @return
     */
    public static String getDescStringWithList2(ArrayList<BasicStringModel> models) {

        String desc = "";
        // Same joining rule as the other description helpers, but reads content instead of desc.
        for (BasicStringModel sModel : models) {
            desc = desc.length() > 0 ? desc + "\n" + sModel.content : sModel.content;
        }
        return desc;
    }

    /**
     * 根据Date 获取 星期
     *
     * @param fromDate
     * @return
     */
    public static String getWeekDayByDate(String fromDate) {

        // Parses the date string into a Calendar and lets DateUtil build the weekday text from it.
        Calendar calendar = DateUtil.getCalendarByDateStr(fromDate);
        return DateUtil.getShowWeekByCalendar2(calendar);
    }

    /**
     * 支付错误码之后操作
     *
     * @param errCode
     * @return
     */
    public static FlightOperationCodeEnum getFlightOperationCode4Payment(int errCode) {

        // Codes 4 and 104 go to order detail, 101 and 106 return to the first trip, and 102, 103,
        // 105 and 108 each have their own operation; every other code, including zero, stays
        // noOperation.
        FlightOperationCodeEnum code = FlightOperationCodeEnum.noOperation;

        switch (errCode) {
            case 4:
            case 104:
                code = FlightOperationCodeEnum.goOrderDetail;
                break;
            case 101:
            case 106:
                code = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                break;
            case 102:
                code = FlightOperationCodeEnum.returnOrderFillInAndRefresh;
                break;
            case 103:
                code = FlightOperationCodeEnum.popToastAndRetry;
                break;
            case 105:
                code = FlightOperationCodeEnum.returnPaymentPageAndRefresh;
                break;
            case 108:
                code = FlightOperationCodeEnum.returnOrderDetailAndRefresh;
                break;
        }
        return code;
    }

    /**
     * 国内支付错误码之后操作
     *
     * @param errCode
     * @return
     */
    public static FlightOperationCodeEnum getFlightOperationCode4InlandPayment(int errCode) {

        // Inland variant: it differs from getFlightOperationCode4Payment in that 106 goes to
        // order-detail refresh together with 108, and 109 returns to the first trip; unlisted
        // codes give noOperation.
        FlightOperationCodeEnum code = FlightOperationCodeEnum.noOperation;

        switch (errCode) {
            case 4:
            case 104:
                code = FlightOperationCodeEnum.goOrderDetail;
                break;
            case 101:
            case 109:
                code = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                break;
            case 102:
                code = FlightOperationCodeEnum.returnOrderFillInAndRefresh;
                break;
            case 103:
                code = FlightOperationCodeEnum.popToastAndRetry;
                break;
            case 105:
                code = FlightOperationCodeEnum.returnPaymentPageAndRefresh;
                break;
            case 106:
            case 108:
                code = FlightOperationCodeEnum.returnOrderDetailAndRefresh;
                break;
        }
        return code;
    }

    /**
     * 更新国际常旅信息
     *
     * @param intlAirlinePassengers
     * @param userId
     * @return
     */
    public static HashMap<String, ArrayList<CtripFFPModel>> getAirlinePassengerList(ArrayList<CtripFFPModel> intlAirlinePassengers, int userId) {

        // The result maps a key to a list of card copies: "历史" holds the last saved card, and the
        // other keys are the upper-cased first letter of cardNamePY, or "" when that is empty.
        HashMap<String, ArrayList<CtripFFPModel>> airlinePassengerList = new HashMap<String, ArrayList<CtripFFPModel>>();
        CtripPassengerModel passengerinfo = null;
        // 安全性判断
        if (userId != 0) {
            // 获取上一次输入的里程卡信息
            HashMap<String, Object> userAirlineCard = FlightDBUtils.getPassengerAirlineCard(userId);
            if (userAirlineCard != null) {
                CtripFFPModel recenntPassenger = new CtripFFPModel();
                recenntPassenger.cardType = (String) userAirlineCard
                        .get("cardType");
                recenntPassenger.cardName = (String) userAirlineCard
                        .get("cardName");
                recenntPassenger.cardNumber = (String) userAirlineCard
                        .get("cardNumber");
                // The saved card is offered only if its non-empty cardType matches one of the
                // incoming cards; the loop stops at the first match, so the entry holds at most
                // one card.
                if (recenntPassenger.cardType != null
                        && recenntPassenger.cardType.length() > 0) {
                    for (CtripFFPModel model : intlAirlinePassengers) {
                        if (recenntPassenger.cardType.equals(model.cardType)) {
                            ArrayList<CtripFFPModel> modelList = new ArrayList<CtripFFPModel>();
                            modelList.add(recenntPassenger);
                            airlinePassengerList.put("历史", modelList);
                            break;
                        }
                    }
                }
            }
        }

        // Finds the session passenger whose inforID equals userId; the first match wins, and with
        // none, card numbers come only from the input models.
        for (CtripPassengerModel tempPassenger : FlightPassengerSession
                .getInstance().getPassengerList()) {
            if (tempPassenger.inforID == userId) {
                passengerinfo = tempPassenger;
                break;
            }
        }
        for (CtripFFPModel model : intlAirlinePassengers) {
            // Each input card is copied so the incoming models are not changed when cardNumber is
            // replaced below.
            CtripFFPModel cFfpModel = new CtripFFPModel();
            cFfpModel.cardType = model.cardType;
            cFfpModel.cardNamePY = model.cardNamePY;
            cFfpModel.cardName = model.cardName;
            cFfpModel.ticketAirlineName = model.ticketAirlineName;
            cFfpModel.ticketAirlineCode = model.ticketAirlineCode;
            cFfpModel.cardNumber = model.cardNumber;
            String key = "";
            if (StringUtil.isNotEmpty(model.cardNamePY)) {// 当名字为空时，归类到空字符串。否则，进行截取并将截取的字符串大写
                // Only the first character is used, so "zhang" and "Zhao" both go under key "Z".
                key = model.cardNamePY.substring(0, 1).toUpperCase();
            } else {
                key = "";
            }

            if (passengerinfo != null) {// 判断数据是否存在，并对其进行修改
                ArrayList<CtripFFPModel> cardList = (ArrayList<CtripFFPModel>) (ArrayList) passengerinfo.airlinePassengerCardList;
                // Every matching card in the passenger's list is visited, so when several share
                // the cardType the last one's number is kept.
                for (CtripFFPModel card : cardList) {
                    if (model.cardType.equals(card.cardType)) {
                        cFfpModel.cardNumber = card.cardNumber;
                    }
                }
            }

            // Grouping keeps input order within each key; a new list is created on first sight of
            // a key.
            if (airlinePassengerList.get(key) != null) {
                airlinePassengerList.get(key).add(cFfpModel);
            } else {
                ArrayList<CtripFFPModel> airObjects = new ArrayList<CtripFFPModel>();
                airObjects.add(cFfpModel);
                airlinePassengerList.put(key, airObjects);
            }
        }
        return airlinePassengerList;
    }

    /**
     * 将返回的默认选择的里程卡进行删选去重
     *
     * @param intlFrequentFlyer
     * @param CtripFFPModels
     * @return
     */
    public static ArrayList<CtripFFPModel> getDefaultPassengerCard(ArrayList<CtripFFPModel> intlFrequentFlyer, ArrayList<CtripFFPModel> CtripFFPModels) {

        // The result holds at most one card from each source list, the first whose cardType equals
        // its ticketAirlineCode, in the order intlFrequentFlyer then CtripFFPModels. Copies carry
        // no cardNumber.
        ArrayList<CtripFFPModel> ctripFFPModels = new ArrayList<CtripFFPModel>();
        if (intlFrequentFlyer != null) {
            for (CtripFFPModel tempModel : intlFrequentFlyer) {
                if (tempModel.cardType.equals(tempModel.ticketAirlineCode)) {
                    CtripFFPModel model = new CtripFFPModel();
                    model.cardType = tempModel.cardType;
                    model.cardName = tempModel.cardName;
                    model.ticketAirlineCode = tempModel.ticketAirlineCode;
                    model.ticketAirlineName = tempModel.ticketAirlineName;
                    model.cardNamePY = tempModel.cardNamePY;
                    ctripFFPModels.add(model);
                    break;// 使用化默认里程卡不需要多张
                }
            }
        }

        if (CtripFFPModels != null) {
            for (CtripFFPModel tempCard : CtripFFPModels) {
                if (tempCard.cardType.equals(tempCard.ticketAirlineCode)) {
                    CtripFFPModel card = new CtripFFPModel();
                    // 仅拷贝以下属性
                    card.cardType = tempCard.cardType;
                    card.cardName = tempCard.cardName;
                    card.ticketAirlineCode = tempCard.ticketAirlineCode;
                    card.ticketAirlineName = tempCard.ticketAirlineName;
                    card.cardNamePY = tempCard.cardNamePY;
                    ctripFFPModels.add(card);
                    break;// 使用化默认里程卡不需要多张
                }
            }
        } else {
            // A null second list adds one empty model, so the result is never empty in that case,
            // while a null first list adds nothing.
            ctripFFPModels.add(new CtripFFPModel());
        }
        return ctripFFPModels;
    }

    /**
     * 将日期字符串转为月
     *
     * @param date
     * @return
     */
    public static String getMMFromDate(String date) {

        String month = "";
        // Returns the text before the first "-"; input with no hyphen is returned whole. For
        // "03-15" this is "03".
        String[] tempDateList = date.split("-");
        if (tempDateList.length > 0) {
            month = tempDateList[0];
        }
        return month;
    }

    /**
     * 将日期字符串转为日
     *
     * @param date
     * @return
     */
    public static String getDDFromDate(String date) {

        String day = "";
        // Returns the text between the first and second "-", or "" when there is no hyphen;
        // "03-15" gives "15".
        String[] tempDateList = date.split("-");
        if (tempDateList.length > 1) {
            day = tempDateList[1];
        }
        return day;
    }

    /**
     * 获取数据的公用方式
     *
     * @param cJson cJson != null
     * @param key   key in cJson
     * @param clazz clazz Integer Long Float Double Boolean String
     * @param <T>   return T
     * @return
     */
    public static <T> T getFromJSON(@Nullable JSONObject cJson, String key, Class<T> clazz) {

        Object object = null;
        // A null JSON object or class gives null. JSONObject.get throws for a missing key, and
        // that exception, like a failed parse, is swallowed below, so the caller just sees null.
        if (clazz != null && cJson != null) {
            try {
                Object jsonValue = cJson.get(key);
                if (jsonValue == null) {
                    return null;
                }
                // A value already of the wanted type, or of a subtype, is returned directly, so
                // asking for Number returns an Integer or Double as it is.
                if (clazz.isAssignableFrom(jsonValue.getClass())) {
                    return (T) jsonValue;
                }

                Object result = null;

                // Boxed numeric targets are converted through Number, which truncates fractions: a
                // JSON 3.7 asked for as Integer gives 3, and a large long asked for as Integer
                // keeps only its low 32 bits.
                if (jsonValue instanceof Number
                        && Number.class.isAssignableFrom(clazz)) {
                    // 尝试进行类型转换，如[Number > Integer]，[Integer > Number]
                    Number value = (Number) jsonValue;
                    if (Integer.class.isAssignableFrom(clazz)) {
                        result = value.intValue();
                    } else if (Long.class.isAssignableFrom(clazz)) {
                        result = value.longValue();
                    } else if (Float.class.isAssignableFrom(clazz)) {
                        result = value.floatValue();
                    } else if (Double.class.isAssignableFrom(clazz)) {
                        result = value.doubleValue();
                    }
                    if (result != null) {
                        return (T) result;
                    }
                }

                // Fallback parses the value's text, so the JSON string "12" asked for as Long
                // gives 12, and Boolean.parseBoolean gives true only for "true" in any case. A
                // String target keeps the text, and any other target gives null.
                String valueStr = jsonValue.toString();
                result = valueStr;
                if (Integer.class.isAssignableFrom(clazz)) {
                    result = Integer.parseInt(valueStr);
                } else if (Long.class.isAssignableFrom(clazz)) {
                    result = Long.parseLong(valueStr);
                } else if (Float.class.isAssignableFrom(clazz)) {
                    result = Float.parseFloat(valueStr);
                } else if (Double.class.isAssignableFrom(clazz)) {
                    result = Double.parseDouble(valueStr);
                } else if (Boolean.class.isAssignableFrom(clazz)) {
                    result = Boolean.parseBoolean(valueStr);
                } else if (String.class.isAssignableFrom(clazz)) {
                } else {
                    result = null;
                }
                return (T) result;
            } catch (Exception ignored) {
            }
        }
        return (T) object;
    }

    public static JSONObject getFromJArray(@Nullable JSONArray cJson, int key) {

        // Out-of-range indexes, a null array and elements that are not JSONObjects all give null,
        // because the failed get or cast is caught.
        JSONObject cReturn = null;
        try {
            cReturn = cJson != null ? (JSONObject) cJson.get(key) : null;
        } catch (Exception ignored) {

        }
        return cReturn;
    }

    public static int getJArrayLength(@Nullable JSONArray cJson) {

        // A null array counts as length zero so loops over it can run without a separate null
        // check.
        return cJson != null ? cJson.length() : 0;
    }

    public static void putToJSON(@Nullable JSONObject cJson, String string, Object value) {

        // A null target is ignored, and any exception from put is dropped, so the key is then
        // simply not written.
        if (cJson != null) {
            try {
                cJson.put(string, value);
            } catch (Exception ignored) {
            }
        }
    }

    public static void putToJArray(@Nullable JSONArray cJson, int index, Object value) {

        // Same quiet behaviour as putToJSON, for positional writes into a JSONArray.
        if (cJson != null) {
            try {
                cJson.put(index, value);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 由Model类 转化成 JSONOBJEct
     *
     * @param model
     * @return
     */
    @NonNull
    public static JSONObject jsonifyServiceModel(Object model) {
        // A null model gives an empty JSONObject. Only fields declared directly on the model's
        // class with @SerializeField are written; inherited fields are not looked at.
        JSONObject ret = new JSONObject();
        if (model != null) {
            Field[] fields = model.getClass().getDeclaredFields();
            for (Field field : fields) {
                SerializeField serializeField = field
                        .getAnnotation(SerializeField.class);
                if (serializeField != null) {// 若果该字段有标签
                    try {
                        SerializeType type = serializeField.type();
                        String name = field.getName();
                        field.setAccessible(true);
                        // Each list element is passed through jsonifyServiceModel recursively, so
                        // elements are written as objects; a null or non-Collection value still
                        // writes an empty array under the field name.
                        if (type == SerializeType.List) {
                            JSONArray array = new JSONArray();
                            Object listValue = field.get(model);
                            if (listValue != null
                                    && Collection.class
                                    .isAssignableFrom(listValue.getClass())) {
                                @SuppressWarnings({"rawtypes", "unchecked"})
                                int length = ((Collection) listValue).size();
                                Object[] values = ((Collection<?>) listValue)
                                        .toArray();
                                for (int i = 0; i < length; i++) {
                                    array.put(i,
                                            jsonifyServiceModel(values[i]));
                                }
                            }
                            ret.put(name, array);
                        } else if (type == SerializeType.Class
                                || type == SerializeType.NullableClass) {
                            Object value = field.get(model);
                            ret.put(name,
                                    jsonifyServiceModel(value));
                        } else if (type == SerializeType.Enum) {
                            // Enums are written as their IEnum value; a null or non-IEnum value
                            // leaves the key out entirely.
                            Object value = field.get(model);
                            if (value != null && value instanceof IEnum) {
                                ret.put(name, ((IEnum) value).getValue());
                            }
                        } else if (type == SerializeType.EnumB) {
                            // Array elements are written at their own index, and elements that are
                            // not IEnum are skipped; a null or non-array value gives an empty
                            // array.
                            JSONArray array = new JSONArray();
                            Object value = field.get(model);
                            if (value != null && value.getClass().isArray()) {
                                for (int i = 0, length = Array
                                        .getLength(value); i < length; ++i) {
                                    if (Array.get(value, i) instanceof IEnum) {
                                        array.put(i, ((IEnum) Array.get(value, i)).getValue());
                                    }
                                }
                            }
                            ret.put(name, array);
                        } else if (type == SerializeType.Price) {
                            // Only priceValue is carried over; a missing price still writes an
                            // empty object.
                            JSONObject o = new JSONObject();
                            Object value = field.get(model);
                            if (value != null && value instanceof PriceType) {
                                o.put("priceValue", ((PriceType) value).priceValue);
                            }
                            ret.put(name, o);
                        } else if (type == SerializeType.ByteArray) {
                        } else {
                            Object value = field.get(model);
                            ret.put(name, value);
                        }
                    } catch (Exception e) {
                        LogUtil.e("FlightCommUtil", "jsonifyServiceModel", e);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 将List<? extends CtripBusinessBean>转换为JSONArray
     *
     * @param models
     * @return
     */
    @NonNull
    public static JSONArray jsonifyServiceModelList(
            List<? extends CtripBusinessBean> models) {
        JSONArray jsonArray = new JSONArray();
        // Each model goes to the same index it had in the list, so the array keeps list order; a
        // put failure leaves that slot unwritten but later items still get their own index.
        if (models != null && models.size() != 0) {
            int i = 0;
            while (i < models.size()) {
                JSONObject jsonObject = jsonifyServiceModel(models.get(i));
                try {
                    jsonArray.put(i, jsonObject);
                } catch (JSONException e) {
                    LogUtil.e("FlightCommUtil", "jsonifyServiceModelList", e);
                }
                i++;
            }
        }
        return jsonArray;
    }

    /**
     * Needs a public no-argument constructor; any failure is printed and gives null, which callers
     * treat as "cannot build".
     */
    private static <T> T createInstance(Class<T> cls) {
        T modelObj = null;
        if (cls != null) {
            try {
                modelObj = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return modelObj;
    }

    public static boolean isArray(Class<?> cls) {
        // These type tests count primitives as well as boxed types: isBoolean, isNumber and
        // isString accept both forms, isNumber also accepts any Number subclass, and isString
        // accepts char and Character.
        return cls == null ? false : cls.isArray();
    }

    public static boolean isBoolean(Class<?> cls) {
        return cls == null ? false
                : (boolean.class.isAssignableFrom(cls) ? true : Boolean.class
                .isAssignableFrom(cls));
    }

    public static boolean isNumber(Class<?> cls) {
        return cls == null
                ? false
                : (byte.class.isAssignableFrom(cls)
                ? true
                : (short.class.isAssignableFrom(cls)
                ? true
                : (int.class.isAssignableFrom(cls)
                ? true
                : (long.class.isAssignableFrom(cls)
                ? true
                : (float.class.isAssignableFrom(cls)
                ? true
                : (double.class.isAssignableFrom(cls) ? true : Number.class
                .isAssignableFrom(cls)))))));
    }

    public static boolean isString(Class<?> cls) {
        return cls == null ? false : (String.class.isAssignableFrom(cls) ? true : (char.class
                .isAssignableFrom(cls) ? true : Character.class
                .isAssignableFrom(cls)));
    }

    public static boolean isEnum(Class<?> cls) {
        return cls != null && cls.isEnum();
    }

    private static boolean isSingle(Class<?> cls) {
        // Single covers the boolean, number and string-like types, which setField reads with
        // getSingleValueFromJSON.
        return isBoolean(cls) || isNumber(cls) || isString(cls);
    }

    private static boolean isObject(Class<?> cls) {
        // A class counts as an object type only if it is not single, not an array and not a
        // Collection; setField tests enums before reaching this.
        return cls == null ? false : (isSingle(cls) ? false
                : (isArray(cls) ? false : !isCollection(cls)));
    }

    public static boolean isCollection(Class<?> cls) {
        return cls == null ? false : Collection.class.isAssignableFrom(cls);
    }

    private static boolean isNull(Object object) {
        boolean isNull;
        // A JSONObject argument is compared with the JSONObject.NULL sentinel; every other value,
        // including a JSONArray, is checked against a Java null.
        if (object instanceof JSONObject) {
            isNull = JSONObject.NULL.equals(object);
        } else {
            isNull = (object == null);
        }
        return isNull;
    }

    public static <T> T getSingleValueFromJSON(@Nullable JSONObject cJson, String key, Class<T> clazz) {
        Object object = null;
        if (clazz != null && cJson != null) {
            try {
                // opt returns null for a missing key instead of throwing, and the NULL sentinel is
                // treated the same, so both give null.
                Object jsonValue = cJson.opt(key);
                if (jsonValue == null || JSONObject.NULL.equals(jsonValue)) {
                    return null;
                }
                Class<? extends Object> cls = jsonValue.getClass();
                if (clazz.isAssignableFrom(cls)) {
                    return (T) jsonValue;
                }

                Object result = null;

                // Unlike getFromJSON, this matches primitive targets such as int.class, so a boxed
                // Integer target with a Long value finds no branch here and gives null. setField
                // then retries with getFromJSON. For an enum target, a number is returned as an
                // Integer code.
                if (jsonValue instanceof Number) {
                    Number value = (Number) jsonValue;
                    if (int.class.isAssignableFrom(clazz)) {
                        result = value.intValue();
                    } else if (long.class.isAssignableFrom(clazz)) {
                        result = value.longValue();
                    } else if (float.class.isAssignableFrom(clazz)) {
                        result = value.floatValue();
                    } else if (double.class.isAssignableFrom(clazz)) {
                        result = value.doubleValue();
                    } else if (Enum.class.isAssignableFrom(clazz)) {
                        result = value.intValue();
                    }
                    if (result != null) {
                        return (T) result;
                    }
                }

                // Text fallback for primitive targets: "42" asked for as int gives 42. A parse
                // failure is caught and gives null, as does a target that is neither primitive nor
                // String.
                String valueStr = jsonValue.toString();
                result = valueStr;
                if (int.class.isAssignableFrom(clazz)) {
                    result = Integer.parseInt(valueStr);
                } else if (long.class.isAssignableFrom(clazz)) {
                    result = Long.parseLong(valueStr);
                } else if (float.class.isAssignableFrom(clazz)) {
                    result = Float.parseFloat(valueStr);
                } else if (double.class.isAssignableFrom(clazz)) {
                    result = Double.parseDouble(valueStr);
                } else if (boolean.class.isAssignableFrom(clazz)) {
                    result = Boolean.parseBoolean(valueStr);
                } else if (String.class.isAssignableFrom(clazz)) {
                } else {
                    result = null;
                }
                return (T) result;
            } catch (Exception ignored) {
            }
        }
        return (T) object;
    }


    /**
     * 用 cJson 数据 组装 cls 数据
     *
     * @param jsonObject
     * @param varClass
     * @param <T>
     * @return
     */
    public static <T> T parseObject(JSONObject jsonObject, Class<T> varClass) {
        // A null JSON object or class, or a class that createInstance cannot build, gives null.
        if (isNull(jsonObject) || varClass == null) {
            return null;
        }

        T result = createInstance(varClass);
        if (result == null) {
            return null;
        }

        // getFields returns public fields only, inherited ones included; each is filled on its
        // own, so a field that fails keeps its default and the object is still returned.
        Field[] fields = varClass.getFields();
        for (Field field : fields) {
            setField(result, field, jsonObject);
        }
        return result;
    }


    /**
     * 将JSONArray转化为数组
     *
     * @param jsonArray
     * @param clazz
     * @param <T>
     * @return
     */
    @SuppressWarnings({"unchecked"})
    public static <T> T[] parseArray(JSONArray jsonArray, Class<T> clazz) {
        if (clazz == null || isNull(jsonArray)) {
            return null;
        }
        int len = jsonArray.length();
        // The array is sized to the JSON array and typed by clazz; an element that is not a
        // JSONObject leaves its slot null.
        T[] result = (T[]) Array.newInstance(clazz, len);
        for (int i = 0; i < len; ++i) {
            try {
                result[i] = parseObject(jsonArray.getJSONObject(i), clazz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static <T> Collection<T> parseCollection(JSONArray jsonArray, Class<?> clazz, Class<T> elementClass) {
        if (clazz == null || elementClass == null || isNull(jsonArray)) {
            return null;
        }
        // The collection is created from clazz itself, so that class must have a public
        // no-argument constructor; elements that are not JSONObjects are skipped after printing
        // the error.
        Collection<T> result = (Collection<T>) createInstance(clazz);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                result.add(parseObject(jsonArray.getJSONObject(i), elementClass));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static void setField(Object model, Field field, JSONObject json) {
        String name = field.getName();
        Class<?> cls = field.getType();
        try {
            // Branches are tried in a fixed order: array, collection, single value, enum, then
            // nested object; a type that fits none throws, and the catch below only prints it, so
            // the field stays unset.
            if (isArray(cls)) {
                Class<?> compCls = cls.getComponentType();
                JSONArray jsonArray = json.optJSONArray(name);
                if (!isNull(jsonArray)) {
                    field.set(model, parseArray(jsonArray, compCls));
                }
            } else if (isCollection(cls)) {
                // The element class comes from the first generic argument, for example
                // CtripFFPModel for ArrayList<CtripFFPModel>; a raw collection type leaves it
                // null, and parseCollection then returns null.
                Type componentType = null;
                Type type = field.getGenericType();
                if (type instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                    if (types != null && types.length > 0) {
                        componentType = types[0];
                    }
                }
                JSONArray jsonArray = json.optJSONArray(name);
                if (isNull(jsonArray)) {
                    // If the full name has no array, the name minus its last four characters is
                    // tried, so a field "cardList" also reads key "card".
                    jsonArray = json.optJSONArray(name.substring(0, name.length() - 4));
                }
                if (!isNull(jsonArray)) {
                    field.set(model, parseCollection(jsonArray, cls, (Class<?>) componentType));
                }
            } else if (isSingle(cls)) {
                // getSingleValueFromJSON is tried first for its primitive handling, and
                // getFromJSON only when that gave null and the key holds a non-null value; a
                // missing or null key leaves the field at its default.
                Object value = getSingleValueFromJSON(json, name, cls);
                if (value == null && !json.isNull(name)) {
                    value = getFromJSON(json, name, cls);
                }
                if (value != null) {
                    field.set(model, value);
                }
            } else if (isEnum(cls)) {
                // The JSON value is read as an Integer code, and the first constant implementing
                // IEnum whose getValue text equals that code is assigned; a value that does not
                // come back as an Integer, or a code with no matching constant, leaves the field
                // unchanged.
                Object value = getSingleValueFromJSON(json, name, cls);
                if (value == null) {
                    value = getFromJSON(json, name, cls);
                }
                if (value != null) {
                    for (Object object : cls.getEnumConstants()) {
                        if (object instanceof IEnum && value instanceof Integer) {
                            int iValue = (Integer) value;
                            String enumValue = String.valueOf(((IEnum) object).getValue());
                            if (Integer.toString(iValue).equalsIgnoreCase(enumValue)) {
                                field.set(model, object);
                                break;
                            }
                        }
                    }
                }
            } else if (isObject(cls)) {
                JSONObject jsonObject = json.optJSONObject(name);
                if (isNull(jsonObject)) {
                    // If the full name has no object, the name minus its last five characters is
                    // tried, so "priceModel" also reads key "price".
                    jsonObject = json.optJSONObject(name.substring(0, name.length() - 5));
                }
                if (!isNull(jsonObject)) {
                    field.set(model, parseObject(jsonObject, cls));
                }
            } else {
                throw new Exception("unknow type for model!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据证件类型编号获取证件类型枚举
     *
     * @param cardType
     * @return
     */
    public static BasicCardTypeEnum getCardTypeEnumFromInt(int cardType) {

        // Only the listed codes are mapped; any other number gives BasicCardTypeEnum.NULL.
        BasicCardTypeEnum cardTypeEnum = BasicCardTypeEnum.NULL;

        switch (cardType) {
            case 1:
                cardTypeEnum = BasicCardTypeEnum.IDCard;
                break;
            case 2:
                cardTypeEnum = BasicCardTypeEnum.Passport;
                break;
            case 4:
                cardTypeEnum = BasicCardTypeEnum.JRZ;
                break;
            case 7:
                cardTypeEnum = BasicCardTypeEnum.HXZ;
                break;
            case 8:
                cardTypeEnum = BasicCardTypeEnum.TBZ;
                break;
            case 10:
                cardTypeEnum = BasicCardTypeEnum.GATXZ;
                break;
            case 11:
                cardTypeEnum = BasicCardTypeEnum.GJHYZ;
                break;
            case 20:
                cardTypeEnum = BasicCardTypeEnum.WGRYJJLZ;
                break;
            case 21:
                cardTypeEnum = BasicCardTypeEnum.LXZ;
                break;
            case 22:
                cardTypeEnum = BasicCardTypeEnum.TWTXZ;
                break;
            case 25:
                cardTypeEnum = BasicCardTypeEnum.HKB;
                break;
            case 27:
                cardTypeEnum = BasicCardTypeEnum.CSZM;
                break;
            case 28:
                cardTypeEnum = BasicCardTypeEnum.FPC;
                break;
            case 99:
                cardTypeEnum = BasicCardTypeEnum.Other;
                break;
        }
        return cardTypeEnum;
    }


    /**
     * 乘机人性别（int）对应的枚举；对不上的为 UnKnown
     */
    public static ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum getGenderTypeEnumFromInt(int gender) {
        // Looks through every constant in declaration order and returns the first whose getValue
        // equals the number; no match gives UnKnown.
        for (ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum genderType : ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum.values()) {
            if (genderType.getValue() == gender) {
                return genderType;
            }
        }
        return ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum.UnKnown;
    }
}
