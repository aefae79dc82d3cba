/*
 * Builds a coupon view model from either of two server beans, then feeds it to the UI and back out
 * as JSON. getNewInstance copies the common fields and takes deductionType and an amount in
 * hundredths from the first deduction strategy. It also precomputes the disable-date Calendar and
 * a start-to-end date string. getCouponDisplayName combines the coupon name with passenger names
 * under a 15-character budget, using getDisplayStrByLength to cut the name.
 * isUsableExclusiveCoupon matches passengers by ID card. createRNJSON writes the fields as an
 * org.json object, and getLimitInfo picks out one note's text.
 */
package ctrip.android.flight.sender.common.model;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.common.model.FlightCheckDeductionStrategyModel;
import ctrip.android.flight.business.common.model.FlightCouponNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightCouponPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightUserCouponInformationModel;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightAdditionalCouponViewModel extends ViewModel {
    /**
     * Filled from the source bean's promotionNewID in getNewInstance.
     */
    public long promotionID = 0;
    public String couponCode = "";
    public int couponTypeID = 1;
    public int deductionStrategyType = 0;
    /** 抵扣方式 0=按订单;1=按人, from the strategy the amount is taken from */
    public int deductionType = 0;
    public boolean isSatisfy = true;
    public FlightCheckDeductionStrategyModel strategyModel = new FlightCheckDeductionStrategyModel();
    public int flag = 0;
    public String displayName = "";
    /**
     * Holds hundredths of the first strategy's deductionAmount: "12.5" becomes 1250. It stays 0
     * when there is no strategy or the amount is empty.
     */
    public PriceType priceTypeAmount = new PriceType(0L);
    public String extension = "";
    public boolean isUse = false;
    public boolean isValid = false;
    public boolean isNew = false;
    public String couponTime4Display = "";
    public String startDate = "";
    public String disableDate = "";
    public int unitType = 0;
    /**
     * Set by getNewInstance from disableDate; it stays null on instances built any other way.
     */
    public Calendar disableDateCalendar = null;
    /**
     * Unlike the other lists, this starts null. createRNJSON writes a null list as an empty array.
     */
    public ArrayList<FlightCheckDeductionStrategyModel> deductionStrategyList = null;
    public int couponSubType = 0;
    public ArrayList<FlightCouponNoteInformationModel> noteList = new ArrayList<>();
    public ArrayList<FlightCouponPassengerInformationModel> passengerList = new ArrayList<>();
    public int couponUseType = 0;
    public String remark = "";
    public String paymentLimitInfo = "";
    public int couponType = 0;
    /**
     * Starts null, unlike the other strings, and nothing in this class assigns it.
     */
    public String errorMessage = null;

    /**
     * True for every couponType except 1, including the default 0, so an instance never filled
     * from a bean returns true.
     */
    public boolean isXProductCoupon() {
        return this.couponType != 1;
    }

    /**
     * If the bean is neither supported type, the instance comes back with all defaults. The lists
     * are assigned by reference, so the view model and the bean share the same
     * deductionStrategyList, noteList and passengerList objects.
     */
    public static FlightAdditionalCouponViewModel getNewInstance(@NonNull CtripBusinessBean ctripBusinessBean) {
        FlightAdditionalCouponViewModel flightAdditionalCouponViewModel = new FlightAdditionalCouponViewModel();
        if (ctripBusinessBean instanceof FlightUserCouponInformationModel) {
            FlightUserCouponInformationModel flightUserCouponInformationModel = (FlightUserCouponInformationModel) ctripBusinessBean;
            flightAdditionalCouponViewModel.promotionID = flightUserCouponInformationModel.promotionNewID;
            flightAdditionalCouponViewModel.couponCode = flightUserCouponInformationModel.couponCode;
            flightAdditionalCouponViewModel.couponTypeID = flightUserCouponInformationModel.couponTypeID;
            flightAdditionalCouponViewModel.displayName = flightUserCouponInformationModel.displayName;
            flightAdditionalCouponViewModel.startDate = flightUserCouponInformationModel.startDate;
            flightAdditionalCouponViewModel.disableDate = flightUserCouponInformationModel.disableDate;
            flightAdditionalCouponViewModel.flag = flightUserCouponInformationModel.flag;
            flightAdditionalCouponViewModel.unitType = flightUserCouponInformationModel.unitType;
            flightAdditionalCouponViewModel.deductionStrategyType = flightUserCouponInformationModel.deductionStrategyType;
            flightAdditionalCouponViewModel.deductionStrategyList = flightUserCouponInformationModel.deductionStrategyList;
            flightAdditionalCouponViewModel.extension = flightUserCouponInformationModel.extension;
            flightAdditionalCouponViewModel.remark = flightUserCouponInformationModel.remark;
            flightAdditionalCouponViewModel.couponType = flightUserCouponInformationModel.couponType;
            flightAdditionalCouponViewModel.couponSubType = flightUserCouponInformationModel.couponSubType;
            flightAdditionalCouponViewModel.noteList = flightUserCouponInformationModel.noteList;
            flightAdditionalCouponViewModel.passengerList = flightUserCouponInformationModel.passengerList;
            flightAdditionalCouponViewModel.couponUseType = flightUserCouponInformationModel.couponUseType;
            // Only the first strategy is read; later ones have no effect here. A non-numeric
            // deductionAmount makes the BigDecimal constructor throw NumberFormatException out of
            // this method.
            if (flightUserCouponInformationModel.deductionStrategyList != null) {
                Iterator<FlightCheckDeductionStrategyModel> it = flightUserCouponInformationModel.deductionStrategyList.iterator();
                if (it.hasNext()) {
                    FlightCheckDeductionStrategyModel next = it.next();
                    flightAdditionalCouponViewModel.deductionType = next.deductionType;
                    if (StringUtil.emptyOrNull(next.deductionAmount)) {
                        flightAdditionalCouponViewModel.priceTypeAmount = new PriceType(0L);
                    } else {
                        // The parsed value passes through float before it is scaled by 100 and
                        // truncated to int: "12.5" gives 12.5 * 100 = 1250.
                        flightAdditionalCouponViewModel.priceTypeAmount = new PriceType((int) (new BigDecimal(next.deductionAmount).floatValue() * 100.0f));
                    }
                }
            }
            // The disable Calendar is kept on the model. Both Calendars are formatted with the
            // same DateUtil style code and joined around " 至 ".
            Calendar startCalendar = DateUtil.getCalendarByDateStr(flightUserCouponInformationModel.startDate);
            Calendar disableCalendar = DateUtil.getCalendarByDateStr(flightUserCouponInformationModel.disableDate);
            flightAdditionalCouponViewModel.disableDateCalendar = disableCalendar;
            flightAdditionalCouponViewModel.couponTime4Display = DateUtil.getCalendarStrBySimpleDateFormat(startCalendar, 7) + " 至 " + DateUtil.getCalendarStrBySimpleDateFormat(disableCalendar, 7);
        } else if (ctripBusinessBean instanceof FlightUserCouponCheckInformationModel) {
            FlightUserCouponCheckInformationModel flightUserCouponCheckInformationModel = (FlightUserCouponCheckInformationModel) ctripBusinessBean;
            flightAdditionalCouponViewModel.promotionID = flightUserCouponCheckInformationModel.promotionNewID;
            flightAdditionalCouponViewModel.couponCode = flightUserCouponCheckInformationModel.couponCode;
            flightAdditionalCouponViewModel.couponTypeID = flightUserCouponCheckInformationModel.couponTypeID;
            flightAdditionalCouponViewModel.displayName = flightUserCouponCheckInformationModel.displayName;
            flightAdditionalCouponViewModel.startDate = flightUserCouponCheckInformationModel.startDate;
            flightAdditionalCouponViewModel.disableDate = flightUserCouponCheckInformationModel.disableDate;
            flightAdditionalCouponViewModel.flag = flightUserCouponCheckInformationModel.flag;
            flightAdditionalCouponViewModel.unitType = flightUserCouponCheckInformationModel.unitType;
            flightAdditionalCouponViewModel.deductionStrategyType = flightUserCouponCheckInformationModel.deductionStrategyType;
            flightAdditionalCouponViewModel.deductionStrategyList = flightUserCouponCheckInformationModel.deductionStrategyList;
            flightAdditionalCouponViewModel.extension = flightUserCouponCheckInformationModel.extension;
            flightAdditionalCouponViewModel.remark = flightUserCouponCheckInformationModel.remark;
            flightAdditionalCouponViewModel.couponType = flightUserCouponCheckInformationModel.couponType;
            flightAdditionalCouponViewModel.couponSubType = flightUserCouponCheckInformationModel.couponSubType;
            flightAdditionalCouponViewModel.noteList = flightUserCouponCheckInformationModel.noteList;
            flightAdditionalCouponViewModel.paymentLimitInfo = flightUserCouponCheckInformationModel.paymentLimitInfo;
            flightAdditionalCouponViewModel.passengerList = flightUserCouponCheckInformationModel.passengerList;
            flightAdditionalCouponViewModel.couponUseType = flightUserCouponCheckInformationModel.couponUseType;
            if (flightUserCouponCheckInformationModel.deductionStrategyList != null) {
                Iterator<FlightCheckDeductionStrategyModel> strategyIterator = flightUserCouponCheckInformationModel.deductionStrategyList.iterator();
                if (strategyIterator.hasNext()) {
                    FlightCheckDeductionStrategyModel firstStrategy = strategyIterator.next();
                    flightAdditionalCouponViewModel.deductionType = firstStrategy.deductionType;
                    if (StringUtil.emptyOrNull(firstStrategy.deductionAmount)) {
                        flightAdditionalCouponViewModel.priceTypeAmount = new PriceType(0L);
                    } else {
                        flightAdditionalCouponViewModel.priceTypeAmount = new PriceType((int) (new BigDecimal(firstStrategy.deductionAmount).floatValue() * 100.0f));
                    }
                }
            }
            Calendar startCalendar = DateUtil.getCalendarByDateStr(flightUserCouponCheckInformationModel.startDate);
            Calendar disableCalendar = DateUtil.getCalendarByDateStr(flightUserCouponCheckInformationModel.disableDate);
            flightAdditionalCouponViewModel.disableDateCalendar = disableCalendar;
            flightAdditionalCouponViewModel.couponTime4Display = DateUtil.getCalendarStrBySimpleDateFormat(startCalendar, 7) + " 至 " + DateUtil.getCalendarStrBySimpleDateFormat(disableCalendar, 7);
        }
        return flightAdditionalCouponViewModel;
    }

    /**
     * Returns false at once when either list is empty. Otherwise each given passenger is compared
     * against every entry, and the method returns true on the first match of both card type and
     * card number.
     */
    public boolean isUsableExclusiveCoupon(@NonNull ArrayList<CtripPassengerModel> passengers) {
        if (this.passengerList.size() <= 0 || passengers.size() <= 0) {
            return false;
        }
        for (CtripPassengerModel ctripPassengerModel : passengers) {
            Iterator<FlightCouponPassengerInformationModel> it = this.passengerList.iterator();
            while (it.hasNext()) {
                FlightCouponPassengerInformationModel next = it.next();
                // The card type is compared with the entry's cardEType value. equals is called on
                // the passenger's number, so a null cardNumber on the entry simply fails to match.
                if (ctripPassengerModel.idCardChildModel.iDCardType == next.cardEType.getValue() && ctripPassengerModel.idCardChildModel.iDCardNo.equals(next.cardNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a label from the coupon name, shortened as needed, followed by bracketed passenger
     * names when the coupon is bound to passengers.
     */
    public String getCouponDisplayName() {
        StringBuilder sb = new StringBuilder();
        // Coupons whose couponType is 1 fall back to a fixed label when displayName is empty.
        // Every other type builds its name through FlightCouponUtil.
        String couponName = isXProductCoupon() ? FlightCouponUtil.getCouponName(this) + "立减" : StringUtil.isEmpty(this.displayName) ? "优惠券立减" : this.displayName;
        StringBuilder passengerNames = null;
        // Passenger names are collected only for couponUseType 1, and null entries are skipped.
        if (this.couponUseType == 1 && this.passengerList != null && !this.passengerList.isEmpty()) {
            passengerNames = new StringBuilder();
            Iterator<FlightCouponPassengerInformationModel> it = this.passengerList.iterator();
            while (it.hasNext()) {
                FlightCouponPassengerInformationModel next = it.next();
                if (next != null) {
                    // The separator goes in only between an existing name and a non-empty next
                    // name. Entries "AB", "" and "CD" give "AB、CD".
                    if (passengerNames.length() != 0 && StringUtil.isNotEmpty(next.passengerName)) {
                        passengerNames.append("、");
                    }
                    passengerNames.append(next.passengerName);
                }
            }
        }
        // The coupon name and the passenger names share a 15-character budget, which does not
        // count the "..." suffix or the brackets. Without names, the name alone is cut to 15
        // characters.
        if (passengerNames == null || passengerNames.length() == 0) {
            couponName = getDisplayStrByLength(15, couponName, "...");
        } else {
            // Characters left for the name: names "AB、CD" take 5, so a 12-character name is cut to
            // 10 characters plus "...". Names of 15 or more characters reduce the name to just
            // "...".
            int length = 15 - passengerNames.length();
            couponName = length <= 0 ? "..." : getDisplayStrByLength(length, couponName, "...");
        }
        sb.append(couponName);
        // Names follow the coupon name inside full-width brackets, for example "Name...（AB、CD）".
        if (passengerNames != null && passengerNames.length() != 0) {
            passengerNames.insert(0, "（");
            sb.append(passengerNames.append("）"));
        }
        return sb.toString();
    }

    /**
     * If text is longer than maxLength characters, it returns the first maxLength characters
     * followed by suffix; a null suffix counts as "". Otherwise text is returned unchanged. An
     * empty text or a maxLength of 0 or less returns "". Example: (3, "ABCDE", "...") gives
     * "ABC...".
     */
    public String getDisplayStrByLength(int maxLength, String text, String suffix) {
        String truncated;
        if (StringUtil.isEmpty(text) || maxLength <= 0) {
            return "";
        }
        String textCopy = new String(text);
        // Length counts UTF-16 chars, so each Chinese character counts as one.
        if (textCopy.length() > maxLength) {
            StringBuilder sb = new StringBuilder();
            sb.append(textCopy.substring(0, maxLength));
            if (suffix == null) {
                suffix = "";
            }
            sb.append(suffix);
            truncated = sb.toString();
        } else {
            truncated = "";
        }
        // truncated is empty only when the text fits, so in that case this returns the unchanged
        // copy.
        return !StringUtil.emptyOrNull(truncated) ? truncated : textCopy;
    }

    /**
     * promotionID is written under both "promotionID" and "promotionNewID". Any exception is
     * printed, and the object is returned holding only the keys
     * put before the failure.
     */
    public JSONObject createRNJSON() {
        JSONObject couponJson = new JSONObject();
        try {
            couponJson.put("promotionID", this.promotionID);
            couponJson.put("couponCode", this.couponCode);
            couponJson.put("couponTypeID", this.couponTypeID);
            couponJson.put("displayName", this.displayName);
            couponJson.put("startDate", this.startDate);
            couponJson.put("disableDate", this.disableDate);
            couponJson.put("flag", this.flag);
            couponJson.put("unitType", this.unitType);
            couponJson.put("deductionStrategyType", this.deductionStrategyType);
            // The array is put into couponJson before it is filled. org.json keeps the array
            // object itself, so entries added afterward still appear in the result.
            JSONArray strategyArray = new JSONArray();
            couponJson.put("deductionStrategyList", strategyArray);
            Iterator<FlightCheckDeductionStrategyModel> it = (this.deductionStrategyList != null ? this.deductionStrategyList : new ArrayList<FlightCheckDeductionStrategyModel>()).iterator();
            while (it.hasNext()) {
                FlightCheckDeductionStrategyModel next = it.next();
                JSONObject strategyJson = new JSONObject();
                strategyJson.put("startAmount", next.startAmount);
                strategyJson.put("deductionType", next.deductionType);
                strategyJson.put("deductionNewType", next.deductionNewType);
                strategyJson.put("deductionAmount", next.deductionAmount);
                strategyArray.put(strategyJson);
            }
            couponJson.put("extension", this.extension);
            couponJson.put("remark", this.remark);
            couponJson.put("couponType", this.couponType);
            couponJson.put("promotionNewID", this.promotionID);
            couponJson.put("couponSubType", this.couponSubType);
            JSONArray noteArray = new JSONArray();
            couponJson.put("noteList", noteArray);
            // noteList and passengerList are iterated without a null check. If either is null, the
            // exception is caught below, and every key from that point on is missing.
            Iterator<FlightCouponNoteInformationModel> noteIterator = this.noteList.iterator();
            while (noteIterator.hasNext()) {
                FlightCouponNoteInformationModel note = noteIterator.next();
                JSONObject noteJson = new JSONObject();
                noteJson.put("noteType", note.noteType);
                noteJson.put("noteContent", note.noteContent);
                noteArray.put(noteJson);
            }
            couponJson.put("paymentLimitInfo", this.paymentLimitInfo);
            JSONArray passengerArray = new JSONArray();
            couponJson.put("passengerList", passengerArray);
            Iterator<FlightCouponPassengerInformationModel> passengerIterator = this.passengerList.iterator();
            while (passengerIterator.hasNext()) {
                FlightCouponPassengerInformationModel passenger = passengerIterator.next();
                JSONObject passengerJson = new JSONObject();
                passengerJson.put("passengerName", passenger.passengerName);
                // cardEType is stored as the object itself, not as its getValue() number.
                passengerJson.put("cardEType", passenger.cardEType);
                passengerJson.put("cardNumber", passenger.cardNumber);
                passengerArray.put(passengerJson);
            }
            couponJson.put("couponUseType", this.couponUseType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponJson;
    }

    public String getLimitInfo() {
        // Returns the text of the first non-null note whose noteType is 3. It returns "" when no
        // note matches or when the list is null or empty.
        if (this.noteList != null && this.noteList.size() > 0) {
            Iterator<FlightCouponNoteInformationModel> it = this.noteList.iterator();
            while (it.hasNext()) {
                FlightCouponNoteInformationModel next = it.next();
                if (next != null && next.noteType == 3) {
                    return next.noteContent;
                }
            }
        }
        return "";
    }
}
