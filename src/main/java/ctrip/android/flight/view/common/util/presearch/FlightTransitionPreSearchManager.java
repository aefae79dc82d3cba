/*
 * Caches prefetched middle-page service requests for inland flight list items, keyed by an MD5 of
 * each item's flight numbers and times for up to two segments. sendInlandMiddlePageService builds
 * a cache bean and sender result through FlightJumpPageUtil and stores them together in one result
 * model. Callers later pass the same item to isHitPreSearch or getPreSearchResultModel to reuse
 * that request. removeOverdueData drops entries older than expiredTime, which the constructor may
 * override from static config data. clearHitResult and clearAll discard entries explicitly.
 */
package ctrip.android.flight.view.common.util.presearch;

import android.support.annotation.NonNull;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.model.common.FlightTransitionPreSearchResultModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.subbundle.util.FlightJumpPageUtil;
import ctrip.android.flight.util.FlightCommonUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中转容联管理器
 */
public class FlightTransitionPreSearchManager {

    /**
     * Same values as the codes in FlightPreSearchUtil; this class does not read them itself.
     */
    public static final int PRESEARCH_TYPE_HIT = 1;

    public static final int PRESEARCH_TYPE_ONWAY = 2;

    public static final int PRESEARCH_TYPE_NOT_HIT = 0;

    //容联结果的过期时间(毫秒)
    private int expiredTime = 20000;

    //key为整个航班对象的md5，value为具体的容联跳转操作数据
    private Map<String, FlightTransitionPreSearchResultModel> resultMap = new HashMap<>();

    /**
     * Loading config here sets expiredTime before any entry can be aged by removeOverdueData.
     */
    public FlightTransitionPreSearchManager() {
        loadConfig();
    }

    private void loadConfig() {
        String key = "DomesticPresearchConfig";
        String chartValue = IncrementDBUtil.getTableFlightStaticDataByKey(key);
        // A malformed config value or a missing field throws JSONException, which is caught, so
        // the 20000 ms default stays.
        try {
            JSONObject jsonObject = new JSONObject(chartValue);
            int expireTime = jsonObject.getInt("DetailServiceExpiredTime");
            // Zero or negative values are ignored; for example, 0 keeps 20000.
            if (expireTime > 0) {
                expiredTime = expireTime;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * list must be non-null because its tripType is read. infoModel must be non-null whenever a
     * sender result comes back, because the key is built from its fields.
     */
    public void sendInlandMiddlePageService (FlightListBaseCacheBean list, FlightInlandItemInformationModel infoModel) {
        boolean isSingleRound = false;
        Object[] middlePageParams = new Object[]{list, infoModel, true};
        FlightCacheBean cacheBean;
        // Only a return-list cache bean carries isSingleRecommendRound; every other list type
        // keeps false.
        if (list instanceof FlightListReturnCacheBean) {
            isSingleRound = ((FlightListReturnCacheBean) list).isSingleRecommendRound;
        }
        FlightTransitionPreSearchResultModel resultModel = new FlightTransitionPreSearchResultModel();
        SenderResultModel senderResultModel;
        // Example: a round trip with isSingleRound false uses the round-trip middle page; a round
        // trip with isSingleRound true falls to the plain middle page.
        if (list.tripType == TripTypeEnum.RT && !isSingleRound) {
            ////预请求国内往返中页的service
            cacheBean = FlightJumpPageUtil.getPageCacheBean(FlightJumpPageUtil.CacheBeanType.InlandRoundTripMiddlePageCacheBean, middlePageParams);
            senderResultModel = FlightJumpPageUtil.getSenderResult(FlightJumpPageUtil.ServiceType.InlandRoundTripMiddlePageService, new Object[]{cacheBean, list, resultModel});
        } else {
            // The plain middle-page service gets true when either list.isReturnXHangTeHui or
            // isSingleRound is set.
            cacheBean = FlightJumpPageUtil.getPageCacheBean(FlightJumpPageUtil.CacheBeanType.InlandMiddlePageCacheBean, middlePageParams);
            ////预请求国内中页的service
            senderResultModel = FlightJumpPageUtil.getSenderResult(FlightJumpPageUtil.ServiceType.InlandMiddlePageService, new Object[]{cacheBean, (list.isReturnXHangTeHui || isSingleRound), resultModel});
        }
        // A null sender result stores nothing and leaves any earlier entry for the same key in
        // place. A non-null result replaces an entry with the same key.
        if (senderResultModel != null) {
            resultModel.setCacheBean(cacheBean);
            resultModel.setSenderResultModel(senderResultModel);
            resultMap.put(buildModelKey(infoModel), resultModel);
        }
    }

    /**
     * Expired entries still count as hits until removeOverdueData has run.
     */
    public boolean isHitPreSearch(@NonNull FlightInlandItemInformationModel informationModel) {
        return resultMap.containsKey(buildModelKey(informationModel));
    }

    public FlightTransitionPreSearchResultModel getPreSearchResultModel(@NonNull FlightInlandItemInformationModel informationModel) {
        return resultMap.get(buildModelKey(informationModel));
    }


    /**
     * Example: with expiredTime 20000, an entry generated at 1000 is removed once the current time
     * passes 21000. A generate time of 0 or less never expires here.
     */
    public void removeOverdueData() {
        if (resultMap.size() <= 0) {
            return;
        }
        Iterator<Map.Entry<String, FlightTransitionPreSearchResultModel>> iterator = resultMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FlightTransitionPreSearchResultModel> next = iterator.next();
            FlightTransitionPreSearchResultModel model = next.getValue();

            long time = model.getResultGenerateTime();
            if (time > 0 && System.currentTimeMillis() > time + expiredTime) {
                // Removing through the iterator keeps the ongoing entrySet iteration valid.
                iterator.remove();
            }
        }
    }

    public void clearAll() {
        resultMap.clear();
    }

    /**
     * Removes only the entry whose key matches this item; an absent key leaves the map unchanged.
     */
    public void clearHitResult(FlightInlandItemInformationModel model) {
        resultMap.remove(buildModelKey(model));
    }


    /**
     * The key depends only on these six fields, appended without separators. Two items that agree
     * on all six fields share one entry even if other fields differ.
     */
    private String buildModelKey(@NonNull FlightInlandItemInformationModel informationModel) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(informationModel.flightNo);
        stringBuffer.append(informationModel.departTime);
        stringBuffer.append(informationModel.arriveTime);
        stringBuffer.append(informationModel.flightNoSecond);
        stringBuffer.append(informationModel.departTimeSecond);
        stringBuffer.append(informationModel.arriveTimeSecond);

        return FlightCommonUtil.getMD5(stringBuffer.toString());
    }
}
