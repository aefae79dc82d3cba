/*
 * Static helpers with no shared state for the dispatch screens. They map delivery types between
 * the local and protocol enums, derive fee, date and default activity from the imported dispatch
 * content, and validate the selection and invoice fields. A null argument produces a neutral
 * result (NULL, 0, false, "" or null) instead of an exception.
 */
package ctrip.android.flight.view.common.dispatch;

import java.util.Map;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightDispatchDeliverySiteViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.StringUtil;

/**
 * 配送方式的换算与校验。本地配送类型（EFlightDeliveryType）与协议配送类型（BasicDeliveryTypeEnum）取值一一对应。
 */
public class DispatchUtil {

    public static BasicDeliveryTypeEnum transBasicDeliveryTypeFromLocalDeliveryType(EFlightDeliveryType type) {
        if (type == null) {
            return BasicDeliveryTypeEnum.NULL;
        }
        // Constants are scanned in declaration order and the first with an equal getValue wins;
        // with no match the result is NULL.
        for (BasicDeliveryTypeEnum basic : BasicDeliveryTypeEnum.values()) {
            if (basic.getValue() == type.getValue()) {
                return basic;
            }
        }
        return BasicDeliveryTypeEnum.NULL;
    }

    public static EFlightDeliveryType transDispatchTypeEnumFromBasicDeliveryType(BasicDeliveryTypeEnum basic) {
        if (basic == null) {
            return EFlightDeliveryType.NULL;
        }
        for (EFlightDeliveryType type : EFlightDeliveryType.values()) {
            if (type.getValue() == basic.getValue()) {
                return type;
            }
        }
        return EFlightDeliveryType.NULL;
    }

    /**
     * 快递费（分），不支持快递时为 0
     */
    public static int calculateEmsFee(DispatchImportContentModel importContent) {
        // The fee is 0 when there is no content, EMS is unsupported, or no EMS fee is given.
        if (importContent == null || !importContent.isSupportedForEMS || importContent.sendFeeForEMS == null) {
            return 0;
        }
        return (int) importContent.sendFeeForEMS.priceValue;
    }

    /**
     * 配送方式选好了且需要地址的配送有可用地址（有收件人和地址）
     */
    public static boolean isDispatchModelValid(DispatchModel dispatchModel) {
        if (dispatchModel == null || dispatchModel.selectDispatchType == null || dispatchModel.selectDispatchType == EFlightDeliveryType.NULL) {
            return false;
        }
        // Only express and delivery need an address; any other chosen type counts as valid.
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            return isAddressValid(dispatchModel.selectEMSAddressModel);
        }
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
            return isAddressValid(dispatchModel.selectPostAddressModel);
        }
        return true;
    }

    private static boolean isAddressValid(CustomerAddressItemModel address) {
        // Only the recipient and address text are checked; the other address fields are ignored.
        return address != null && !StringUtil.emptyOrNull(address.recipient) && !StringUtil.emptyOrNull(address.address);
    }

    /**
     * 配送类型对应的配送日期：本次已为该类型选过的日期优先，否则取配送站点给的默认日期
     */
    public static String genDispatchDateByDeliveryType(DispatchImportContentModel importContent, DispatchModel dispatchModel) {
        if (dispatchModel == null) {
            return "";
        }
        EFlightDeliveryType type = dispatchModel.selectDispatchType;
        // A date already recorded for this type wins. For example, if eExpress has a recorded
        // date, that date is returned even when the site default differs. Otherwise the site's
        // default is used, then "".
        if (dispatchModel.selectedDispatchDateRecordMap != null) {
            String recorded = dispatchModel.selectedDispatchDateRecordMap.get(type);
            if (!StringUtil.emptyOrNull(recorded)) {
                return recorded;
            }
        }
        if (importContent != null && importContent.deliverySiteMap != null) {
            FlightDispatchDeliverySiteViewModel site = importContent.deliverySiteMap.get(type);
            if (site != null && !StringUtil.emptyOrNull(site.getDefaultExpressDate())) {
                return site.getDefaultExpressDate();
            }
        }
        return "";
    }

    /**
     * 服务端给的默认活动（defaultOption 是活动类型的值）；没有对应活动时取第一个
     */
    public static DispatchActivityModel getDefaultDispatchActivity(String defaultOption, Map<EFlightDispatchActivityType, DispatchActivityModel> activityMap) {
        if (activityMap == null || activityMap.isEmpty()) {
            return null;
        }
        // The option matches an entry either by numeric value or by name, compared trimmed and
        // case-insensitively.
        if (!StringUtil.emptyOrNull(defaultOption)) {
            int value = StringUtil.toInt(defaultOption.trim());
            for (Map.Entry<EFlightDispatchActivityType, DispatchActivityModel> entry : activityMap.entrySet()) {
                if (entry.getKey() != null && (entry.getKey().getValue() == value || entry.getKey().getName().equalsIgnoreCase(defaultOption.trim()))) {
                    return entry.getValue();
                }
            }
        }
        // The fallback is the first value in the map's iteration order, which depends on the Map
        // implementation passed in.
        return activityMap.values().iterator().next();
    }

    /**
     * 发票抬头：至少两个字，只能是汉字、字母、数字、括号和空格
     */
    public static boolean checkInvoiceTitleValidity(String title) {
        // The length is counted after trimming, so " A " fails while "ab" passes.
        if (StringUtil.emptyOrNull(title) || title.trim().length() < 2) {
            return false;
        }
        // Only CJK ideographs, ASCII letters, digits, ASCII or full-width parentheses and spaces
        // are allowed. For example, "ABC有限公司" passes and "A&B" fails.
        return title.trim().matches("[\\u4e00-\\u9fa5A-Za-z0-9()（） ]+");
    }

    /**
     * 抬头不合规时给出提示，合规为空串
     */
    public static String checkInvoiceTitleValid(String title) {
        if (StringUtil.emptyOrNull(title)) {
            return "请填写发票抬头";
        }
        // Empty input gets the fill-in prompt, an invalid title gets the correct-title prompt, and
        // a valid title gets "".
        return checkInvoiceTitleValidity(title) ? "" : "请填写正确的发票抬头";
    }

    /**
     * 纳税人识别号：15、17、18 或 20 位字母数字
     */
    public static boolean checkInvoiceTaxNumberValid(String taxNumber) {
        if (StringUtil.emptyOrNull(taxNumber)) {
            return false;
        }
        String value = taxNumber.trim();
        int length = value.length();
        // The input is trimmed first; inner spaces fail the pattern. For example,
        // "91310000MA1FL1234X" (18 characters) passes, while a 16-character value fails.
        return (length == 15 || length == 17 || length == 18 || length == 20) && value.matches("[A-Za-z0-9]+");
    }

    /**
     * 数组中是否有与 value 相同的串（如支持保险的站点号里是否有某站点）
     */
    public static boolean containsString(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            // The comparison is exact and case-sensitive; null items are skipped and a null value
            // never matches.
            if (item != null && item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
