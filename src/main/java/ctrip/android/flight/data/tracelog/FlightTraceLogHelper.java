package ctrip.android.flight.data.tracelog;

import com.alibaba.fastjson.JSONArray;

import ctrip.android.flight.business.inland.model.FlightInlandListTagAreaDetailV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListTagAreasetV3InformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class FlightTraceLogHelper {

    /**
     * Collects the tag texts of every areaset whose indexNo appears in the ';'-separated
     * indexNoString. For example, "2;5" gives the tags of index 2, then those of index 5. Entries
     * that parse below zero are skipped, with -1 as the fallback.
     */
    public static JSONArray getListProductTags(List<FlightListTagAreasetV3InformationModel> tagAreasetV3InformationModels, FlightInlandPolicyMutilsectionV3InformationModel mutilsectionV3InformationModel) {
        JSONArray productTags = new JSONArray();
        String[] text = mutilsectionV3InformationModel.indexNoString.split(";");
        if (null != text && 0 < text.length) {
            for (int i = 0; i < text.length; i++) {
                int index = StringUtil.toInt(text[i], -1);
                if (0 <= index) {
                    // Every areaset that matches contributes, so repeated index numbers add their
                    // tags again.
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
}
