/*
 * Saves the last chosen delivery type and express activity type for a user id through
 * FlightSaveRecordUtil, storing each enum's integer value as a string. getLastDispatchModel reads
 * those records back into this instance and returns it for chaining. The address field is neither
 * saved nor restored here.
 */
package ctrip.android.flight.viewmodel.dispatch;

import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.business.ViewModel;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * 保存配送信息到本地
 */
public class LastDispatchModel extends ViewModel implements Cloneable {

    /**
     * Record key for the delivery type; the activity type uses the literal key "activityType". The
     * field is not final, so reassigning it changes the key used by both saving and reading.
     */
    public static String LAST_FLIGHT_DISPATCH_TYPE = "last_flight_dispatch_type";
    public EFlightDeliveryType dispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
    public CustomerAddressItemModel address = new CustomerAddressItemModel();
    public EFlightDispatchActivityType activityType = EFlightDispatchActivityType.NONE_ACTIVITY;

    public void saveLastDispatchModel(String uid) {
        // Anonymous HashMap subclass filled in its initializer. Iteration order does not matter
        // because each entry becomes its own independent record.
        HashMap<String, Object> saveRecord = new HashMap<String, Object>() {{
            put(LAST_FLIGHT_DISPATCH_TYPE, dispatchType.getValue());
            put("activityType", activityType.getValue());
        }};
        for (String recordKey : saveRecord.keySet()) {
            // String concatenation turns the stored int into text, so a value of 3 is saved as
            // "3".
            FlightSaveRecordUtil.saveRecordDefaultUid(uid, recordKey, "" + saveRecord.get(recordKey));
        }
    }

    public LastDispatchModel getLastDispatchModel(String uid) {
        UserSelectRecord record;
        String lastDispatchType;
        //配送方式
        record = FlightSaveRecordUtil.getRecordByKey(uid, LAST_FLIGHT_DISPATCH_TYPE);
        lastDispatchType = "";
        if (record != null) {
            lastDispatchType = record.getItem_value();
        }
        // A missing or empty record resets the delivery type to eNotNeedExpenseAccount. A number
        // matching no enum value leaves the current dispatchType as it is.
        if (!StringUtil.emptyOrNull(lastDispatchType)) {
            EFlightDeliveryType type = (EFlightDeliveryType) EnumUtil.getEnumByValue(StringUtil.toInt(lastDispatchType), EFlightDeliveryType.class);
            if (type != null) {
                dispatchType = type;
            }
        } else {
            dispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
        }
        //快递活动
        record = FlightSaveRecordUtil.getRecordByKey(uid, "activityType");
        lastDispatchType = "";
        if (record != null) {
            lastDispatchType = record.getItem_value();
        }
        if (!StringUtil.emptyOrNull(lastDispatchType)) {
            // Unlike the delivery type, a missing activity record or an unmatched number leaves
            // activityType unchanged; unparseable text converts to 0 before the enum lookup.
            EFlightDispatchActivityType amountType = (EFlightDispatchActivityType) EnumUtil.getEnumByValue(StringUtil.toInt(lastDispatchType, 0), EFlightDispatchActivityType.class);
            if (amountType != null) {
                activityType = amountType;
            }
        }
        // Returns this same instance, now updated, rather than a new model.
        return this;
    }
}
