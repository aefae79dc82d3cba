// Stand-in for the host app's ctrip.business.search.CtripSearchIntentionManager: the app-wide list of what the user
// searched last (per business unit and channel), which business units write and read to prefill their search.
package ctrip.business.search;

import java.util.ArrayList;

public class CtripSearchIntentionManager {

    public enum CTBusinessTypeEnum {
        CTBusinessTypeEnum_FLIGHT("FLIGHT");

        private final String bu;

        CTBusinessTypeEnum(String bu) {
            this.bu = bu;
        }
    }

    public enum CTChannelEnum {
        CTChannelEnum_ALL
    }

    /** One search: business unit, channel (DOM / INT), cities, start time, when it was made, who wrote it. */
    public static class CtripSearchIntentionItemModel {
        public String bu = "";
        public String channel = "";
        public String fromCity = "";
        public String fromCityName = "";
        public String toCity = "";
        public String toCityName = "";
        public String startTime = "";
        public String updateTime = "";
        public String source = "";
    }

    private static final ArrayList<CtripSearchIntentionItemModel> items = new ArrayList<CtripSearchIntentionItemModel>();

    /** Records a search; an earlier one of the same unit, channel and route is replaced. */
    public static void UpdateSearchIntentionDatasWithModel(CtripSearchIntentionItemModel model) {
        if (model == null) {
            return;
        }
        synchronized (items) {
            for (int i = items.size() - 1; i >= 0; i--) {
                CtripSearchIntentionItemModel item = items.get(i);
                if (eq(item.bu, model.bu) && eq(item.channel, model.channel) && eq(item.fromCity, model.fromCity)
                        && eq(item.toCity, model.toCity)) {
                    items.remove(i);
                }
            }
            items.add(model);
        }
    }

    /** The searches recorded for a business unit (all channels for CTChannelEnum_ALL), oldest first. */
    public static ArrayList<CtripSearchIntentionItemModel> getSearchIntentionDatasWithBizType(CTBusinessTypeEnum bizType, CTChannelEnum channel) {
        ArrayList<CtripSearchIntentionItemModel> list = new ArrayList<CtripSearchIntentionItemModel>();
        synchronized (items) {
            for (CtripSearchIntentionItemModel item : items) {
                if (bizType != null && eq(item.bu, bizType.bu)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
