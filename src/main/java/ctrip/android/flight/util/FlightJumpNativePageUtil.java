/*
 * Starts flight Activities from native code: the inland and international order detail pages,
 * either with direct arguments or from a scheme parameter map, a coupon landing page, and the
 * inquire page. Each helper copies its inputs into Intent extras under the shared key constants
 * and calls startActivity. The inquire helpers read FlightABTestUtilLocal.isOpenPlantHomeEntrance
 * to choose between opening the plant-home container with a Bundle and starting
 * FlightInquireActivity directly. No state is kept between calls.
 */
package ctrip.android.flight.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import ctrip.android.flight.sender.common.bean.FlightCouponPromotionIdCacheBean;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.view.common.FlightCouponJumpPageActivtity;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.business.planthome.CtripPlantHomeManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightJumpNativePageUtil {

    /**
     * The extras keys are the same strings as the keys in the scheme parameter maps, so a map
     * value read under ORDER_DETAIL_PAGE_ORDER_ID is forwarded under the same name.
     */
    public static final String ORDER_DETAIL_PAGE_ORDER_ID = "orderId";
    public static final String ORDER_DETAIL_PAGE_OPERATE_TYPE = "operateType";
    public static final String ORDER_DETAIL_PAGE_IS_BACK_TO_INQUIRE = "isBackToInquire";

    public static final String COUPON_PROMOTION_ID_CACHE_BEAN = "promotionIdCacheBean";

    /**
     * A null context makes this a no-op; orderID goes into the extra as given.
     */
    public static void gotoInlandOrderDetailPage(Context context, Long orderID, boolean isBackToInquire) {
        if (context == null) return;
        Intent intent = new Intent(context, FlightOrderDetailActivity.class);
        intent.putExtra(ORDER_DETAIL_PAGE_ORDER_ID, orderID);
        intent.putExtra(ORDER_DETAIL_PAGE_IS_BACK_TO_INQUIRE, isBackToInquire);
        context.startActivity(intent);
    }

    /**
     * 通过schema参数，判断是否有效 & 通过类型合法性判断，满足后跳转到国内订单
     *
     * @param context
     * @param schemaData
     */
    public static void gotoInlandOrderDetailPageFromSchema(Context context, HashMap<String, String> schemaData) {
        // Nothing happens unless FlightUrlSchemaCheckUtil accepts the map for
        // "flight_inland_orderdetail".
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_orderdetail", schemaData)) {
            String orderId = null, operateType = null;
            if (schemaData != null) {
                orderId = schemaData.get(ORDER_DETAIL_PAGE_ORDER_ID);
                operateType = schemaData.get(ORDER_DETAIL_PAGE_OPERATE_TYPE);
            }
            long oid = 0;
            try {
                // A missing or empty orderId gives 0, and unparsable text also gives 0 through the
                // empty catch.
                oid = StringUtil.emptyOrNull(orderId) ? 0 : Long.parseLong(orderId);
            } catch (Exception e) {

            }

            String operator = "";
            if (!StringUtil.emptyOrNull(operateType)) {
                // Scheme code "1" maps to "refund" and "2" to "rebook"; any other or missing code
                // gives an empty operator.
                if ("1".equals(operateType)) {
                    operator = "refund";
                } else if ("2".equals(operateType)) {
                    operator = "rebook";
                }
            }
            // Checked only after parsing, so a null context still validates the map but launches
            // nothing.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, FlightOrderDetailActivity.class);
            intent.putExtra(ORDER_DETAIL_PAGE_ORDER_ID, oid);
            intent.putExtra(ORDER_DETAIL_PAGE_OPERATE_TYPE, operator);
            // Scheme launches always pass false for returning to the inquire page.
            intent.putExtra(ORDER_DETAIL_PAGE_IS_BACK_TO_INQUIRE, false);
            context.startActivity(intent);
        }
    }

    public static void gotoIntlOrderDetailPage(Context context, Long orderID, boolean isBackToInquire) {
        if (context == null) return;
        Intent intent = new Intent(context, MyGlobalOrderDetailActivity.class);
        intent.putExtra(ORDER_DETAIL_PAGE_ORDER_ID, orderID);
        intent.putExtra(ORDER_DETAIL_PAGE_IS_BACK_TO_INQUIRE, isBackToInquire);
        context.startActivity(intent);
    }

    /**
     * 通过schema参数，判断是否有效 & 通过类型合法性判断，满足后跳转到国际订单
     *
     * @param context
     * @param schemaData
     */
    public static void gotoIntlOrderDetailPageFromSchema(Context context, HashMap<String, String> schemaData) {
        // Validated against "flight_int_orderdetail" instead of the inland key.
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_int_orderdetail", schemaData)) {
            String orderId = null, operateType = "";
            if (schemaData != null) {
                orderId = schemaData.get(ORDER_DETAIL_PAGE_ORDER_ID);
                operateType = schemaData.get(ORDER_DETAIL_PAGE_OPERATE_TYPE);
            }
            long oid = 0;
            try {
                // There is no empty check here, but Long.parseLong throws NumberFormatException
                // for null or empty text, so a missing orderId also ends as 0.
                oid = Long.parseLong(orderId);
            } catch (Exception e) {

            }

            String operator = "";
            // The map may hold null for this key, overriding the "" initial value, and emptyOrNull
            // covers both cases.
            if (!StringUtil.emptyOrNull(operateType)) {
                if (operateType.equals("1")) {
                    operator = "refund";
                } else if (operateType.equals("2")) {
                    operator = "rebook";
                }
            }
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, MyGlobalOrderDetailActivity.class);
            intent.putExtra(ORDER_DETAIL_PAGE_ORDER_ID, oid);
            intent.putExtra(ORDER_DETAIL_PAGE_OPERATE_TYPE, operator);
            intent.putExtra(ORDER_DETAIL_PAGE_IS_BACK_TO_INQUIRE, false);
            context.startActivity(intent);
        }
    }


    public static void gotoFlightCouponJumpPage(Context context, HashMap<String, String> data) {
        FlightCouponPromotionIdCacheBean promotionIdCacheBean = null;
        if (data != null) {
            // Missing "promoid" or "from" keys become empty strings; a null map leaves the bean
            // null, and nothing is launched.
            String promoId = data.containsKey("promoid") ? data.get("promoid") : "";
            String fromOnePage = data.containsKey("from") ? data.get("from") : "";
            promotionIdCacheBean = new FlightCouponPromotionIdCacheBean();
            promotionIdCacheBean.promotionId = promoId;
            promotionIdCacheBean.fromOnePage = fromOnePage;
        }

        if (context == null || promotionIdCacheBean == null) return;
        Intent intent = new Intent(context, FlightCouponJumpPageActivtity.class);
        // The bean goes in as a Parcelable extra under COUPON_PROMOTION_ID_CACHE_BEAN.
        intent.putExtra(COUPON_PROMOTION_ID_CACHE_BEAN, (Parcelable) promotionIdCacheBean);
        context.startActivity(intent);
    }

    public static void jumpToInquirePage(Context context, HashMap<String, String> schemaData) {
        // In the plant-home branch context is not used; the Bundle carries the same flags as the
        // direct Intent, with isNewSchemeInquire false and sourceType 8.
        if (FlightABTestUtilLocal.isOpenPlantHomeEntrance()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("schemeJumpToInquire", true);
            bundle.putBoolean("isNewSchemeInquire", false);
            bundle.putSerializable("schemeJumpToInquireData", schemaData);
            bundle.putInt("sourceType", 8);

            CtripPlantHomeManager.getInstance().startPlantHomeActivity("flight/flightNewPlantHome", bundle);
        } else {
            Intent intent = new Intent(context, FlightInquireActivity.class);
            intent.putExtra("schemeJumpToInquire", true);
            intent.putExtra("isNewSchemeInquire", false);
            intent.putExtra("schemeJumpToInquireData", schemaData);
            intent.putExtra("sourceType", 8);
            context.startActivity(intent);
        }
    }

    public static void jumpToInquirePageNew(Context context, HashMap<String, String> schemaData) {
        // The new-scheme variant sets isNewSchemeInquire true. sourceType 3 is added only in the
        // direct Activity branch; the plant-home Bundle carries no sourceType.
        if (FlightABTestUtilLocal.isOpenPlantHomeEntrance()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("schemeJumpToInquire", true);
            bundle.putBoolean("isNewSchemeInquire", true);
            bundle.putSerializable("schemeJumpToInquireData", schemaData);
            CtripPlantHomeManager.getInstance().startPlantHomeActivity("flight/flightNewPlantHome", bundle);
        } else {
            Intent intent = new Intent(context, FlightInquireActivity.class);
            intent.putExtra("schemeJumpToInquire", true);
            intent.putExtra("isNewSchemeInquire", true);
            intent.putExtra("schemeJumpToInquireData", schemaData);
            intent.putExtra("sourceType", 3);
            context.startActivity(intent);
        }
    }
}
