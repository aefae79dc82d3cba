/*
 * Holds fixed string keys and static helpers for flight ticket delivery (dispatch) choices. The
 * helpers read the support flags in a DispatchImportContentModel to pick a default delivery type,
 * to test a single type or activity, and to check whether any delivery is offered at all. Other
 * helpers check a DispatchModel's earlier choices (type, address, activity) against the current
 * offer and the user's saved address list from CtripAddressManager. Some of these fix the model in
 * place: a matched address is replaced by a clone of the saved one, and an activity that is no
 * longer valid is reset. Addresses are matched by inforID in one helper and by a composite content
 * key in another.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.personinfo.address.CtripAddressManager;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class DispatchTypeUtil {
    /**
     * Each key's value equals its constant's name, except AUTO_POPUP_DISPATCH_TYPE,
     * KEY_OF_SHOW_TYPE and KEY_OF_TITLE_DATA, whose strings differ.
     */
    @Deprecated
    public static final String INSRUANCE_SITE_LIST = "INSRUANCE_SITE_LIST";     // 机票保险站点信息
    public static final String INSRUANCE_SITE_ID = "INSRUANCE_SITE_ID";
    public static final String HAS_BOUGHT_INSURANCE = "HAS_BOUGHT_INSURANCE";
    public static final String DEPART_DATE_TIME = "DEPART_DATE_TIME";
    public static final String DEPART_CITY_NAME = "DEPART_CITY_NAME";
    public static final String ARRIVE_DATE_TIME = "ARRIVE_DATE_TIME";
    public static final String RETURN_ARRIVE_DATE_TIME = "RETURN_ARRIVE_DATE_TIME";
    public static final String DISPATCH_MODEL = "DISPATCH_MODEL";
    public static final String DISPATCH_PHONENUM = "DISPATCH_PHONENUM";
    public static final String DISPATCH_IMPORT_CONTENT_MODEL = "DISPATCH_IMPORT_CONTENT_MODEL";
    public static final String DISPATCH_MERGE_MODELS = "DISPATCH_MERGE_MODELS";
    public static final String DISPATCH_MERGE_TITLE = "DISPATCH_MERGE_TITLE";
    public static final String SELECT_MODEL = "SELECT_MODEL";
    public static final String AUTO_POPUP_DISPATCH_TYPE = "AUTO_POPUP_DISPATCHTYPE";
    public static final String SELECTE_ACTIVITY = "SELECTE_ACTIVITY";
    public static final String IS_ORDER_INCLUDE_INSURANCE = "IS_ORDER_INCLUDE_INSURANCE";
    public static final String DISPATCH_PACKAGE_SETTING_MODEL = "DISPATCH_PACKAGE_SETTING_MODEL";
    public static final String DISPATCH_IS_VIPLOUNGE_SELECT = "DISPATCH_IS_VIPLOUNGE_SELECT";
    // 发票
    public static final String DISPATCH_HAVE_INVOICE_TITLE = "DISPATCH_HAVE_INVOICE_TITLE";
    public static final String DISPATCH_INVOICE_EMAIL = "DISPATCH_INVOICE_EMAIL";
    public static final String DISPATCH_INVOICE_IMAGE_URL = "DISPATCH_INVOICE_IMAGE_URL";

    public static final String DISPATCH_HAVE_ADDITIONAL_PRODUCTS = "DISPATCH_HAVE_ADDITIONAL_PRODUCTS";
    public static final String DISPATCH_IS_NEED_DISABLE_AIR_GET = "DISPATCH_IS_NEED_DISABLE_AIR_GET";

    public static final String LIST_DATA = "LIST_DATA";
    public static final String LIST_DATA_FOR_ARRIVE_AIRGET = "LIST_DATA_FOR_ARRIVE_AIRGET";
    public static final String LIST_DATA_FOR_DEPART_AIRGET = "LIST_DATA_FOR_DEPART_AIRGET";

    public static final String SELECTED_DISPATCH_TYPE_MODEL = "SELECTED_DISPATCH_TYPE_MODEL";

    public static final String DISPATCH_REMARK_MSG = "DISPATCH_REMARK_MSG";
    public static final String SELECT_DISPATCH_TYPE = "SELECT_DISPATCH_TYPE";
    public static final String SUPPORT_INVOICE = "SUPPORT_INVOICE";
    public static final String DISPATCH_TYPE_DATA = "DISPATCH_TYPE_DATA";
    public static final String KEY_OF_SHOW_TYPE = "key_of_show_type";
    public static final String KEY_OF_TITLE_DATA = "key_of_title_data";

    public static final String DISPATCH_FRAGMENT = "DISPATCH_FRAGMENT";

    public static final String LAST_SEGMENT_DEPART_DATE_TIME = "LAST_SEGMENT_DEPART_DATE_TIME";

    public enum ShowType {
        SELECT,
        EDIT,
        LOOK;

        /**
         * Maps an ordinal back to a constant: 0 gives SELECT, 1 gives EDIT and 2 gives LOOK. Any
         * other value throws IndexOutOfBoundsException. This overloads the enum's built-in
         * valueOf(String) and does not replace it.
         */
        public static ShowType valueOf(int value) {
            if (value < 0 || value >= ShowType.values().length) {
                throw new IndexOutOfBoundsException("Invalid ordinal");
            }
            return ShowType.values()[value];
        }
    }

    /**
     * 设置默认Dispatch方式
     */
    public static void setDefaultDispatchType(DispatchModel dispatchModel,
                                              DispatchImportContentModel importContentModel) {
        // Picks the first supported type in a fixed priority: merge, express, delivery, airport
        // pickup, then SF express. typeValid stops later checks once a type is chosen. Example:
        // with EMS and AIR both supported, the result is eExpress. If no type is supported, or
        // either argument is null, selectDispatchType keeps its old value.
        if (dispatchModel != null && importContentModel != null) {
            boolean typeValid = false;
            if (importContentModel != null) {
                if (importContentModel.isSupportedForMRG) {
                    typeValid = true;

                    dispatchModel.selectDispatchType = EFlightDeliveryType.eMerge;
                }

                if (!typeValid && importContentModel.isSupportedForEMS) {
                    typeValid = true;

                    dispatchModel.selectDispatchType = EFlightDeliveryType.eExpress;
                }

                if (!typeValid && importContentModel.isSupportedForPJS) {
                    typeValid = true;

                    dispatchModel.selectDispatchType = EFlightDeliveryType.eDelivery;
                }
                if (!typeValid && importContentModel.isSupportedForAIR) {
                    typeValid = true;

                    dispatchModel.selectDispatchType = EFlightDeliveryType.eAirportGet;
                }
                if (!typeValid && importContentModel.isSupportedForSF) {
                    typeValid = true;

                    dispatchModel.selectDispatchType = EFlightDeliveryType.eSFExpress;
                }
            }
        }
    }

    /**
     * 是否支持上次的选择地址 支持返回true
     */
    public static boolean isSupportLastAddress(DispatchModel dispatchModel) {
        // Starts as true, so a selection that needs no saved address passes the check.
        boolean valid = true;

        // do-while(false) serves as a block that break can leave early; the loop body runs only
        // once.
        do {
            if (dispatchModel == null || dispatchModel.selectDispatchType == null) {
                valid = false;
                break;
            }

            // Only express, delivery and SF express with a non-zero address id go on to the
            // saved-list check. Any other type, or an id of 0, leaves valid true. Express and SF
            // express both keep their address in selectEMSAddressModel.
            if (!(
                    (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && dispatchModel.selectEMSAddressModel.inforID != 0)
                            || (dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery && dispatchModel.selectPostAddressModel.inforID != 0)
                            || (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress && dispatchModel.selectEMSAddressModel.inforID != 0)
            )) {
                // 不是快递 or 送票，或未选择地址
                break;
            }

            ArrayList<CustomerAddressItemModel> lst = CtripAddressManager.getInstance().getAddressList();
            if (lst == null || lst.isEmpty()) {
                valid = false;
                break;
            }

            // From here on, the result is true only if some saved address has the chosen inforID.
            valid = false;

            // The loop does not stop at a match. If several saved entries share the id, the clone
            // of the last one stays selected. Swapping in a clone brings the selection's fields in
            // line with the saved list without sharing the list's object.
            for (CustomerAddressItemModel addressItem : lst) {
                boolean matchedAddress = false;

                if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && dispatchModel.selectEMSAddressModel != null && dispatchModel.selectEMSAddressModel.inforID == addressItem.inforID) {
                    matchedAddress = true;

                    dispatchModel.selectEMSAddressModel = addressItem.clone();
                }

                if (dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery && dispatchModel.selectPostAddressModel != null && dispatchModel.selectPostAddressModel.inforID == addressItem.inforID) {
                    matchedAddress = true;

                    dispatchModel.selectPostAddressModel = addressItem.clone();
                }

                if (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress && dispatchModel.selectEMSAddressModel != null && dispatchModel.selectEMSAddressModel.inforID == addressItem.inforID) {
                    matchedAddress = true;

                    dispatchModel.selectEMSAddressModel = addressItem.clone();
                }

                if (matchedAddress) {
                    valid = true;
                }
            }
        } while (false);

        return valid;
    }

    /**
     * Plain concatenation of the six fields with no separator; a null field shows up as the text
     * "null".
     */
    private static String buildAddressKey(CustomerAddressItemModel addressItem) {
        // recipient + mobilephone +　省　市　区 + address
        return addressItem.recipient + addressItem.mobilephone + addressItem.provinceName + addressItem.cityName + addressItem.cantonName + addressItem.address;
    }

    /**
     * true 表示有效
     */
    public static boolean isSupportLastDispatchActivity(DispatchModel dispatchModel,
                                                        DispatchImportContentModel dispatchImportContentModel) {
        // Null arguments give false. When no activity was chosen before, the result stays true.
        boolean valid = true;

        do {
            if (dispatchModel == null || dispatchImportContentModel == null) {
                valid = false;
                break;
            }

            // A grade activity stays valid only if the current content offers it. A diamond
            // activity stays valid only for a diamond member. Any other activity type stays valid.
            if (dispatchModel.selectDispatchActivity != null) {
                if (dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    valid = dispatchImportContentModel.dispatchActivityModelMap.containsKey(EFlightDispatchActivityType.GRADE_ACTIVITY);
                } else if (dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
                    if (!FlightUtil.isDiamondMember()) {
                        valid = false;
                    }
                }

                // An invalid choice is cleared in place with a blank DispatchActivityModel, so the
                // caller sees the reset on the model it passed in.
                if (!valid) {
                    dispatchModel.selectDispatchActivity = new DispatchActivityModel();
                }
            }
        } while (false);

        return valid;
    }

    /**
     * true 表示有效 false表示无效
     */
    public static boolean isSupportLastDispatchType(DispatchModel dispatchModel,
                                                    DispatchImportContentModel dispatchImportContentModel) {
        // Starts as false, so a null model or type, and any type with no case below (such as
        // eCitySend or eCityGet), reports unsupported.
        boolean valid = false;

        do {
            if (dispatchModel == null || dispatchModel.selectDispatchType == null) {
                break;
            }

            EFlightDeliveryType selectedDispatchType = dispatchModel.selectDispatchType;

            // Each type is judged by its own support flag in the import content. Example: a
            // previous eMerge choice is valid only while isSupportedForMRG is true.
            switch (selectedDispatchType) {
                case eNotNeedExpenseAccount: {
                    valid = dispatchImportContentModel.isSupportedForPJN;
                }
                break;
                case eDelivery: {
                    valid = dispatchImportContentModel.isSupportedForPJS;
                }
                break;
                case eAirportGet: {
                    valid = dispatchImportContentModel.isSupportedForAIR;
                }
                break;
                case eExpress: {
                    valid = dispatchImportContentModel.isSupportedForEMS;
                }
                break;
                case eMerge: {
                    valid = dispatchImportContentModel.isSupportedForMRG;
                }
                break;
                case eSFExpress: {
                    valid = dispatchImportContentModel.isSupportedForSF;
                }
                break;
                default:
                    break;
            }
        } while (false);

        return valid;
    }

    /**
     * Uses the same type-to-flag mapping as isSupportLastDispatchType, but takes the type directly
     * and returns false when either argument is null.
     */
    public static boolean isSupportDispatchType(EFlightDeliveryType dispatchType, DispatchImportContentModel dispatchImportContentModel) {
        boolean ret = false;

        if (dispatchType != null && dispatchImportContentModel != null) {
            switch (dispatchType) {
                case eNotNeedExpenseAccount: {
                    ret = dispatchImportContentModel.isSupportedForPJN;
                }
                break;
                case eDelivery: {
                    ret = dispatchImportContentModel.isSupportedForPJS;
                }
                break;
                case eAirportGet: {
                    ret = dispatchImportContentModel.isSupportedForAIR;
                }
                break;
                case eExpress: {
                    ret = dispatchImportContentModel.isSupportedForEMS;
                }
                break;
                case eMerge: {
                    ret = dispatchImportContentModel.isSupportedForMRG;
                }
                break;
                case eSFExpress: {
                    ret = dispatchImportContentModel.isSupportedForSF;
                }
                break;
                default:
                    break;
            }
        }

        return ret;
    }

    @Deprecated
    public static boolean doISupportInsurance(String[] insuranceList, String insuranceSite) {
        // Case-insensitive membership test; a null or empty list gives false. Example: list
        // {"A","b"} with site "B" gives true.
        if (insuranceList != null && insuranceList.length > 0) {
            for (int i = 0; i < insuranceList.length; i++) {
                if (insuranceList[i].equalsIgnoreCase(insuranceSite)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * An activity counts only if the content's map has it as a key. A diamond activity also needs
     * the user to be a diamond member, so an offered diamond activity gives false for a
     * non-member.
     */
    public static boolean isSupportDispatchActivity(EFlightDispatchActivityType type, DispatchImportContentModel dispatchImportContentModel) {
        boolean ret = false;

        if (type != null && dispatchImportContentModel != null) {
            ret = dispatchImportContentModel.dispatchActivityModelMap.containsKey(type);

            switch (type) {
                case DIAMOND_ACTIVITY: {
                    ret = FlightUtil.isDiamondMember() && ret;
                }
                break;
                default:
                    break;
            }
        }

        return ret;
    }


    /**
     * Finds the address by content rather than by inforID. The first saved address whose composite
     * key matches case-insensitively is returned as a clone. It returns null for a null input, an
     * empty or missing saved list, or no match; null entries in the list are skipped.
     */
    public static CustomerAddressItemModel verifySupportAddress(CustomerAddressItemModel addressItem) {
        CustomerAddressItemModel verifiedAddress = null;

        if (addressItem != null) {
            String curAddressKey = buildAddressKey(addressItem);
            if (!StringUtil.emptyOrNull(curAddressKey)) {
                ArrayList<CustomerAddressItemModel> lst = CtripAddressManager.getInstance().getAddressList();
                if (lst != null && !lst.isEmpty()) {
                    for (CustomerAddressItemModel itemModel : lst) {
                        if (itemModel != null) {
                            String addressKey = buildAddressKey(itemModel);

                            if (curAddressKey.equalsIgnoreCase(addressKey)) {
                                verifiedAddress = itemModel.clone();

                                break;
                            }
                        }
                    }
                }
            }
        }

        return verifiedAddress;
    }


    /**
     * True when at least one of the airport, express, delivery, merge or SF flags is set; the PJN
     * flag is not counted here.
     */
    public static boolean isSupportDispatch(DispatchImportContentModel addItemModel) {
        boolean isSupportDispatch = false;

        do {
            if (addItemModel == null) {
                break;
            }

            if (addItemModel.isSupportedForAIR || addItemModel.isSupportedForEMS || addItemModel.isSupportedForPJS || addItemModel.isSupportedForMRG || addItemModel.isSupportedForSF) {
                isSupportDispatch = true;
            }
        } while (false);

        return isSupportDispatch;
    }

    /**
     * Maps each type to a fixed integer code, for example eAirportGet to 5 and eMerge to 8. A type
     * with no case gives 0. The argument must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public static int convertDispatchType2Int(EFlightDeliveryType deliveryType) {
        int deliveryTypeInt = 0;

        switch (deliveryType) {
            case eNotNeedExpenseAccount: {
                deliveryTypeInt = 1;
            }
            break;
            case eDelivery: {
                deliveryTypeInt = 2;
            }
            break;
            case eAirportGet: {
                deliveryTypeInt = 5;
            }
            break;
            case eExpress: {
                deliveryTypeInt = 6;
            }
            break;
            case eMerge: {
                deliveryTypeInt = 8;
            }
            break;
            case eSFExpress: {
                deliveryTypeInt = 9;
            }
            break;
            case eCitySend: {
                deliveryTypeInt = 3;
            }
            break;
            case eCityGet: {
                deliveryTypeInt = 4;
            }
            break;
            default:
                break;
        }

        return deliveryTypeInt;
    }

}
