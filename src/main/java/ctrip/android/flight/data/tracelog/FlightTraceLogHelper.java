/*
 * Builds trace-log payloads for flight pages from booking models. getListProductTags turns a
 * policy's semicolon-separated index numbers into the tag texts of matching tag areas,
 * getMultiPricePackageTrace reduces the first multi-price package to one product entry, and
 * getHomePagePassengers copies the passenger counts from the inquire cache. The methods are
 * static, share no state, and each builds a fresh JSON object or array per call.
 */
package ctrip.android.flight.data.tracelog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageSubPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.business.handle.PriceType;

import ctrip.android.flight.business.inland.model.FlightInlandListTagAreaDetailV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListTagAreasetV3InformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class FlightTraceLogHelper {

    /**
     * Tags come out in the order of the index numbers, then of the matching areas; a repeated
     * index, or several areas with the same indexNo, repeats their tags. Example: indexNoString
     * "2;x;5" yields every tagContent of the areas numbered 2, then those numbered 5.
     * indexNoString must not be null, since split is called on it directly.
     */
    public static JSONArray getListProductTags(List<FlightListTagAreasetV3InformationModel> tagAreasetV3InformationModels, FlightInlandPolicyMutilsectionV3InformationModel mutilsectionV3InformationModel) {
        JSONArray productTags = new JSONArray();
        String[] text = mutilsectionV3InformationModel.indexNoString.split(";");
        if (null != text && 0 < text.length) {
            for (int i = 0; i < text.length; i++) {
                // An unparsable piece becomes -1 and, like any negative value, is skipped by the
                // next check.
                int index = StringUtil.toInt(text[i], -1);
                if (0 <= index) {
                    for (FlightListTagAreasetV3InformationModel informationModel : tagAreasetV3InformationModels) {
                        if (informationModel.indexNo == index) {
                            for (FlightInlandListTagAreaDetailV3InformationModel tagInfo : informationModel.tagAreaDetailInforList) {
                                productTags.add(tagInfo.tagContent);
                            }
                        }
                    }
                }
            }
        }
        return productTags;
    }

    /**
     * The confirm page's trace entry for the first multi-price (parking) package, in the form of its
     * X-product entries: ID, Title, lowest valid Price, Default "1" when an item is selected; null
     * without a package.
     */
    public static JSONObject getMultiPricePackageTrace(List<FlightMultiPricePackageViewModel> packages) {
        if (packages == null || packages.isEmpty()) {
            return null;
        }
        FlightMultiPricePackageViewModel packageModel = packages.get(0);
        // -1 marks that no valid price has been seen yet, so the first valid item always sets it.
        long lowest = -1;
        boolean chosen = false;
        for (FlightMultiPricePackageSubPackageViewModel subPackage : packageModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel item : subPackage.priceList) {
                // Selection is collected over every item, valid or not.
                chosen |= item.isSelected;
                // Example: valid prices 300 and 250 with an invalid 100 leave lowest at 250.
                if (item.isItemValid && (lowest < 0 || item.price.priceValue < lowest)) {
                    lowest = item.price.priceValue;
                }
            }
        }
        JSONObject product = new JSONObject();
        product.put("ID", String.valueOf(packageModel.packageType));
        product.put("Title", packageModel.packageName);
        // With no valid item, lowest stays -1 and is clamped to 0 before formatting.
        product.put("Price", new PriceType(Math.max(lowest, 0)).getPriceValueForDisplay());
        product.put("Default", chosen ? "1" : "0");
        product.put("Detail", new JSONObject());
        return product;
    }

    /**
     * The passengers picked on the home page as the trace and the pages it opens take them:
     * {"adult": n, "child": n, "infant": n}. The counts are one set for inland and international
     * searches, so the flag does not change them.
     */
    public static org.json.JSONObject getHomePagePassengers(boolean isInland, FlightInquireCacheBean cacheBean) {
        org.json.JSONObject passengers = new org.json.JSONObject();
        // A null cache yields an empty object rather than null.
        if (cacheBean == null) {
            return passengers;
        }
        try {
            passengers.put("adult", cacheBean.adultTicketsCount);
            passengers.put("child", cacheBean.childTicketsCount);
            passengers.put("infant", cacheBean.babyTicketsCount);
        } catch (org.json.JSONException ignored) {
        }
        return passengers;
    }
}
