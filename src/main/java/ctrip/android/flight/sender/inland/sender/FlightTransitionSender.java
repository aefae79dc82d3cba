/*
 * Builds the inland flight middle-page requests and turns their responses into view models stored
 * on the caller's cache bean. Three public paths (a list item, the new round trip, URL parameters)
 * each assemble a FlightClassListSearchRequest, choose protobuf from its service code, and pass it
 * with a callback from createSearchCallBack to the inherited senderService. A fourth path builds a
 * FlightDetailSearchV2Request for React Native and hands the response back as a JSON map through
 * the RN callback. The search callback writes its results back into the cache bean it was created
 * with: tokens, segment and policy view models, notes and flags. The page must therefore read that
 * same bean object after success.
 */
package ctrip.android.flight.sender.inland.sender;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightClassListSearchRequest;
import ctrip.android.flight.business.inland.FlightClassListSearchResponse;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Request;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightMidTabAreaInformationViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInland3XSelectInfoStyleModel;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.EnumUtil;
import ctrip.crn.proxy.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 国内单程，去程，返程，中间页获取页面信息，以及处理 RN 相关请求
 */
public class FlightTransitionSender extends Sender {
    /**
     * Single eagerly created instance that every caller shares; the private constructor leaves
     * getInstance as the only way in. The class keeps no per-request fields, so all request state
     * lives in locals, in the cache bean and in the callback closures.
     */
    private static FlightTransitionSender sender = new FlightTransitionSender();

    public static FlightTransitionSender getInstance() {
        return sender;
    }

    private FlightTransitionSender() {
    }

    /**
     * 中间页信息请求，包括单程，去程，返程
     */
    public SenderResultModel sendGetTransitionInfo(FlightDetailBaseCacheBean cacheBean, TripTypeEnum tripTypeEnum,
            FlightInlandItemInformationModel flightSearchListItem, boolean isReturnFromNewReturnList) {
        // The label given here is also used by sendGetTransitionInfoForNewRoundTrip, so the two
        // calls share one result label.
        SenderResultModel senderResultModel = createSenderResult("sendGetTransitionInfo");
        // Timestamps bracket request building under the list-to-middle trace key: a start stamp
        // here and a build-finish stamp once the callback exists. The callback adds success or
        // failure stamps later under the same key.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                FlightLogTraceUtil.getSendRequestStartTime("10003201"));
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        // The request carries tripTypeEnum as given, but the callback below is created with
        // isNewRoundTripResponse false, so even a round-trip response lands in one combined view
        // model.
        FlightClassListSearchRequest request = buildClassListSearchRequest(cacheBean, tripTypeEnum, flightSearchListItem, isReturnFromNewReturnList);
        requestEntity.setRequestBean(request);
        SenderCallBack callBack = createSearchCallBack(cacheBean, false); //真正的往返请求在sendGetTransitionInfoForNewRoundTrip
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("10003201"));
        // Protocol buffer use is chosen from the built request's real service code, so it has to
        // be set after the request bean is created.
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        // Hands the entity and callback to the inherited senderService; the parsed data is written
        // to cacheBean by senderSuccess, not returned in the result model.
        senderService(senderResultModel, callBack, requestEntity);
        return senderResultModel;
    }


    /**
     * RN 使用的政策详情请求，结果通过 callback 回传
     */
    public SenderResultModel sendGetTransitionInfoForRN(String productId, String transactionNo, FlightDetailBaseCacheBean cacheBean,
            Callback callback) {
        SenderResultModel senderResultModel = createSenderResult("sendGetTransitionInfoForRN");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        // Passing false leaves out the extra flagType bit that buildDetailSearchV2Request adds for
        // isUseItNo; only productId and transactionNo shape this request.
        FlightDetailSearchV2Request request = buildDetailSearchV2Request(productId, transactionNo, false);
        requestEntity.setRequestBean(request);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        // The response is not stored on any bean; the RN callback converts it to a map and passes
        // it to callback.
        SenderCallBack callBack = createRnCallBack(callback);
        senderService(senderResultModel, callBack, requestEntity);
        return senderResultModel;
    }


    /**
     * 中间页信息往返使用请求（新往返）
     */
    public SenderResultModel sendGetTransitionInfoForNewRoundTrip(FlightDetailBaseCacheBean cacheBean,
            FlightListReturnCacheBeanV2 flightListReturnCacheBean) {
        // Same flow as sendGetTransitionInfo, but the request is built from the return-list
        // selections and the callback runs in split mode, copying policies into separate go and
        // return view models.
        SenderResultModel senderResultModel = createSenderResult("sendGetTransitionInfo");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                FlightLogTraceUtil.getSendRequestStartTime("10003201"));
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightClassListSearchRequest request = buildNewRoundTripSearchRequest(cacheBean, flightListReturnCacheBean);
        requestEntity.setRequestBean(request);
        SenderCallBack callBack = createSearchCallBack(cacheBean, true);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("10003201"));
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel, callBack, requestEntity);
        return senderResultModel;
    }


    /**
     * 单程从URL获取页面信息请求
     */
    public SenderResultModel sendGetSingleTransitionInfoFromUrl(FlightDetailBaseCacheBean cacheBean, HashMap<String, String> map) {
        // The trip type must be set before building, because buildTransitionInfoFromUrl reads
        // cacheBean.tripType to choose the round-trip flag, the request trip type and the callback
        // mode.
        cacheBean.tripType = TripTypeEnum.OW;
        return buildTransitionInfoFromUrl(cacheBean, map);
    }


    /**
     * 往返从URL获取页面信息请求
     */
    public SenderResultModel sendGetRoundTransitionInfoFromUrl(FlightDetailBaseCacheBean cacheBean, HashMap<String, String> map) {
        // Marking the bean round trip makes buildTransitionInfoFromUrl add flag bit 2048 and
        // create the callback in split go/return mode.
        cacheBean.tripType = TripTypeEnum.RT;
        cacheBean.isNewRoundTrip = true;
        return buildTransitionInfoFromUrl(cacheBean, map);
    }

    /**
     * 从URL获取页面信息请求的组装
     */
    private SenderResultModel buildTransitionInfoFromUrl(FlightDetailBaseCacheBean cacheBean, HashMap<String, String> map) {
        // URL parameters are copied onto cacheBean first and the request is built from the bean
        // afterwards; the serial-number ID below reads cacheBean.transactionNo, so the sourceInfo
        // assignment has to come first.
        SenderResultModel senderResultModel = createSenderResult("sendGetTransitionInfoFromUrl");
        String productID = FlightCommUtil.getObjectForKeyFromMap(map, "productID");
        String filterCode = FlightCommUtil.getObjectForKeyFromMap(map, "filterCode");
        // City codes are upper-cased before the local fuzzy lookup, and the lookup results replace
        // the bean's depart and arrive cities.
        String departCode = FlightCommUtil.getObjectForKeyFromMap(map, "departCity").toUpperCase();
        String arriveCode = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCity").toUpperCase();
        String dDate = FlightCommUtil.getObjectForKeyFromMap(map, "departDate");
        String rDate = FlightCommUtil.getObjectForKeyFromMap(map, "returnDate");
        String packageName = FlightCommUtil.getObjectForKeyFromMap(map, "packagename");
        String activityname = FlightCommUtil.getObjectForKeyFromMap(map, "activityname");
        String jsonInfo = FlightCommUtil.getObjectForKeyFromMap(map, "jsonInfo");
        String qunarBusType = FlightCommUtil.getObjectForKeyFromMap(map, "qunarBusType");
        String qunarStageCount = FlightCommUtil.getObjectForKeyFromMap(map, "qunarStageCount");
        String transNo = FlightCommUtil.getObjectForKeyFromMap(map, "sourceInfo");
        // When jsonInfo is present it takes the place of the product ID: the request then carries
        // jsonInfo as an extend entry plus a flag bit instead of an iDType 1 entry.
        boolean isJsonInfoNotNull = !StringUtil.emptyOrNull(jsonInfo);
        FlightCityModel depCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(departCode, false, 3);
        FlightCityModel arrCity = FlightCommonUtil.fuzzyLocalQueryCityByKey(arriveCode, false, 3);
        cacheBean.departCity = depCity;
        cacheBean.arriveCity = arrCity;
        cacheBean.departDate = dDate;
        cacheBean.returnDate = rDate;
        cacheBean.packagename = packageName;
        cacheBean.activityname = activityname;
        cacheBean.qunarBusType = qunarBusType;
        cacheBean.qunarStageCount = StringUtil.toInt(qunarStageCount);
        cacheBean.transactionNo = transNo;
        //判断是否来自H5
        if (StringUtil.emptyOrNull(packageName) && StringUtil.emptyOrNull(activityname)) {
            cacheBean.isFromH5 = true;
        }
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightClassListSearchRequest request = new FlightClassListSearchRequest();
        FlightUtil.setPositionInfo(request.positionInfoModel);
        if (!isJsonInfoNotNull) {
            FlightInlandMiddleIDlistModel idListModel = new FlightInlandMiddleIDlistModel();
            idListModel.iD = productID;
            // iDType 1 carries the product ID, the same as in the list-item and new round-trip
            // builders.
            idListModel.iDType = 1;
            request.iDList.add(idListModel);
        } else {
            // 128 << 6 is 8192; this bit is set only in this branch, together with the jsonInfo
            // extend entry.
            request.flag |= 128 << 6;
            FlightInlandMiddleExtendInformationModel extendInformationModel = new FlightInlandMiddleExtendInformationModel();
            // Extend type 8 carries the raw jsonInfo string unchanged.
            extendInformationModel.extendType = 8;
            extendInformationModel.extendParams = jsonInfo;
            request.extendInfoList.add(extendInformationModel);
        }
        if (cacheBean.tripType == TripTypeEnum.RT) {
            // 256 << 3 is 2048, the same bit buildNewRoundTripSearchRequest sets with 128 << 4, so
            // URL round trips and list round trips send the same bit.
            request.flag |= 256 << 3;
        }

        //tripType
        FlightTripTypeEnum tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cacheBean.tripType.getValue(), FlightTripTypeEnum.class);
        // The bean's trip type is mapped to FlightTripTypeEnum by numeric value, and a missing or
        // NULL match falls back to OW, so the request never goes out with NULL here.
        request.tripType = tripType != null && !tripType.equals(FlightTripTypeEnum.NULL) ? tripType : FlightTripTypeEnum.OW;
        //serialNumber
        FlightInlandMiddleIDlistModel serialIDListModel = new FlightInlandMiddleIDlistModel();
        // The type 2 entry is added even when transactionNo is null or empty, so the list holds it
        // in every case.
        serialIDListModel.iD = cacheBean.transactionNo;
        //类型2是SerialNumber
        serialIDListModel.iDType = 2;
        request.iDList.add(serialIDListModel);
        //交易号类型
        FlightInlandMiddleIDlistModel actionIDListModel = new FlightInlandMiddleIDlistModel();
        // A trace model without a token gets a new GUID stored on it, so later requests and the
        // log reuse the same token. Without a trace model the type 3 entry is still added, but
        // with no ID.
        if (cacheBean.actionTraceModel != null) {
            if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
                cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            //交易号
            actionIDListModel.iD = cacheBean.actionTraceModel.messageToken;
        }
        //交易号类型(3为交易号)
        actionIDListModel.iDType = 3;
        request.iDList.add(actionIDListModel);

        ArrayList<FlightFilterSimpleDataModel> flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        // Business class is preselected only when the widget's class list has exactly two entries
        // and filterCode is "9". The second entry becomes the bean's selected class, and flag bit
        // 256 is set, the same bit the list builder sets for a business-class filter. This
        // selection also feeds isChooseCF in the callback.
        if (flightClassList != null && flightClassList.size() == 2 && "9".equals(filterCode)) {
            cacheBean.flightFilterModel.selectFlightClass = flightClassList.get(1);
            request.flag |= 256;
        }


        // Every class-list request built in this file ends with this same extend entry, type 6
        // with value "E".
        FlightInlandMiddleExtendInformationModel lxExt = new FlightInlandMiddleExtendInformationModel();
        lxExt.extendType = 6;
        lxExt.extendParams = "E";
        request.extendInfoList.add(lxExt);

        requestEntity.setRequestBean(request);
        // A URL round trip is treated as a new round-trip response, so the callback splits
        // policies into go and return models; one-way uses the combined model.
        SenderCallBack callBack = createSearchCallBack(cacheBean, (cacheBean.tripType == TripTypeEnum.RT));
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel, callBack, requestEntity);
        return senderResultModel;
    }

    /**
     * Returns the item's first sub-class entry, or a new empty model when the item is null or its
     * list is null or empty, so callers never receive null.
     */
    private FlightInlandPolicyMutilsectionV3InformationModel getFirstSubClassItem(FlightInlandItemInformationModel item) {
        FlightInlandPolicyMutilsectionV3InformationModel result = new FlightInlandPolicyMutilsectionV3InformationModel();
        if (item != null) {
            ArrayList<FlightInlandPolicyMutilsectionV3InformationModel> sublist = item.flightSubClassItemList;
            if (sublist != null && sublist.size() > 0) {
                result = sublist.get(0);
            }
        }
        return result;
    }


    /**
     * Builds the React Native policy-detail request. It is always one-way with operate source 2,
     * and login status is 1 for a logged-in member and 0 otherwise. It sets flag bit 8 and
     * flagType bit 8 (1L << 3), plus flagType bit 65536 (1L << 16) when isUseItNo is true.
     * productId fills both productID and policyID.
     */
    private FlightDetailSearchV2Request buildDetailSearchV2Request(String productId, String transactionNo, boolean isUseItNo) {
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.OW;
        request.operateSource = 2;
        request.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;
        request.flag |= 8;
        request.flagType |= 1L << 3;
        if (isUseItNo) {
            request.flagType |= 1L << 16;
        }
        request.productID = productId;
        request.policyID = productId;
        request.transactionNo = transactionNo;
        FlightUtil.setPositionInfo(request.positionInfoModel);
        return request;
    }

    /**
     * 组装中间页政策信息请求
     */
    private FlightClassListSearchRequest buildClassListSearchRequest(FlightDetailBaseCacheBean cacheBean, TripTypeEnum tripTypeEnum,
            FlightInlandItemInformationModel flightSearchListItem, boolean isReturnFromNewReturnList) {

        FlightClassListSearchRequest request = new FlightClassListSearchRequest();
        // The trip type is mapped by value with no OW fallback, unlike the URL builder.
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(), FlightTripTypeEnum.class);
        // The product ID is sent only when the item has at least one sub-class entry; otherwise
        // the request carries just the serial number and the token.
        if (flightSearchListItem != null && flightSearchListItem.flightSubClassItemList != null && flightSearchListItem.flightSubClassItemList.size() > 0) {
            FlightInlandMiddleIDlistModel idListModel = new FlightInlandMiddleIDlistModel();
            idListModel.iD = flightSearchListItem.productId;
            idListModel.iDType = 1;
            request.iDList.add(idListModel);
        }

        //serialNumber
        FlightInlandMiddleIDlistModel serialIDListModel = new FlightInlandMiddleIDlistModel();
        serialIDListModel.iD = cacheBean.transactionNo;
        //类型2是SerialNumber
        serialIDListModel.iDType = 2;
        request.iDList.add(serialIDListModel);
        //交易号类型
        FlightInlandMiddleIDlistModel actionIDListModel = new FlightInlandMiddleIDlistModel();
        // Same token rule as the URL builder: generate and store a GUID when the trace model has
        // none, so the bean and the request agree.
        if (cacheBean.actionTraceModel != null) {
            if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
                cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            //交易号
            actionIDListModel.iD = cacheBean.actionTraceModel.messageToken;
        }
        actionIDListModel.iDType = 3;
        request.iDList.add(actionIDListModel);

        // Flag 4 is set for a non-direct item.
        if (flightSearchListItem != null && !flightSearchListItem.isDirectFlight) {
            request.flag |= 4;
        }
        // Flag 32 mirrors bit 1024 (1L << 10) of the item's own flag. Example: item.flag 1025 has
        // bit 1024 set, so 32 is added; item.flag 1023 does not.
        if (flightSearchListItem != null && (flightSearchListItem.flag & (1L << 10)) == (1L << 10)) {
            request.flag |= 32;
        }
        // 16384 is added only in hotel-bound mode for one-way.
        if (cacheBean.isFlightBindHotelMode && tripTypeEnum == TripTypeEnum.OW) {
            request.flag |= 16384;
        }

        FlightUtil.setPositionInfo(request.positionInfoModel);
        // For round trips the bean's subclass decides. A go bean adds 16 when the first sub-class
        // item has bit 1 in flagMap. A return bean always adds 128, and adds 16 as well when it
        // comes from the new return list. Other bean types add neither.
        if (tripTypeEnum == TripTypeEnum.RT) {
            if (cacheBean instanceof FlightDetailGoCacheBean) {
                FlightInlandPolicyMutilsectionV3InformationModel firstSubClassItem = getFirstSubClassItem(flightSearchListItem);
                if (firstSubClassItem != null && (firstSubClassItem.flagMap & 1L) == 1L) {
                    request.flag |= 16;
                }
            }else if (cacheBean instanceof FlightDetailReturnCacheBean) {
                request.flag |= 128;
                if (isReturnFromNewReturnList) {
                    request.flag |= 16;
                }
            }
        }

        // Bits 256, 512 and 1024 follow the business-class filter and child and baby ticket
        // support independently. For example, all three true adds 1792.
        if (cacheBean.isFlightListFilterBusinessClass) {
            request.flag |= 256;
        }
        if (cacheBean.supportInlandChildTicketType) {
            request.flag |= 512;
        }
        if (cacheBean.supportInlandBabyTicketType) {
            request.flag |= 1024;
        }

        FlightInlandMiddleExtendInformationModel lxExt = new FlightInlandMiddleExtendInformationModel();
        lxExt.extendType = 6;
        lxExt.extendParams = "E";
        request.extendInfoList.add(lxExt);
        return request;
    }


    /**
     * 组装中间页政策信息请求（新往返）
     */
    private FlightClassListSearchRequest buildNewRoundTripSearchRequest(FlightDetailBaseCacheBean cacheBean,
            FlightListReturnCacheBeanV2 flightListReturnCacheBean) {
        // Builds the new round-trip request from the return-list bean. The product comes from the
        // selected item, and the go and return business-class filters use separate bits (256 and
        // 4096). Trip type RT and bit 2048 are always set.
        FlightClassListSearchRequest request = new FlightClassListSearchRequest();
        request.tripType = FlightTripTypeEnum.RT;
        // With no selected item no product ID is sent, only the serial number and the token.
        if (flightListReturnCacheBean.selectedInforItemModel != null) {
            FlightInlandMiddleIDlistModel idListModel = new FlightInlandMiddleIDlistModel();
            idListModel.iD = flightListReturnCacheBean.selectedInforItemModel.productId;
            idListModel.iDType = 1;
            request.iDList.add(idListModel);
        }
        FlightUtil.setPositionInfo(request.positionInfoModel);

        //serialNumber
        FlightInlandMiddleIDlistModel serialIDListModel = new FlightInlandMiddleIDlistModel();
        serialIDListModel.iD = cacheBean.transactionNo;
        //类型2是SerialNumber
        serialIDListModel.iDType = 2;
        request.iDList.add(serialIDListModel);
        //交易号类型
        FlightInlandMiddleIDlistModel actionIDListModel = new FlightInlandMiddleIDlistModel();
        if (cacheBean.actionTraceModel != null) {
            if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
                cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            //交易号
            actionIDListModel.iD = cacheBean.actionTraceModel.messageToken;
        }
        //交易号类型(3为交易号)
        actionIDListModel.iDType = 3;
        request.iDList.add(actionIDListModel);

        // goFilterModel and flightFilterModel are dereferenced directly, so both must be non-null.
        // Their business-class checks set bits 256 and 256 << 4 = 4096.
        if (flightListReturnCacheBean.goFilterModel.isBusinessClass4Inland()) {
            request.flag |= 256;
        }
        if (flightListReturnCacheBean.flightFilterModel.isBusinessClass4Inland()) {
            request.flag |= (256 << 4);
        }
        if (cacheBean.supportInlandChildTicketType) {
            request.flag |= 512;
        }
        if (cacheBean.supportInlandBabyTicketType) {
            request.flag |= 1024;
        }
        // 128 << 4 is 2048, set on every new round-trip request.
        request.flag |= 128 << 4;
        // && binds tighter than ||, so this reads as (selected item present and go item not
        // direct) or (selected item present and selected item not direct). Flag 4 is therefore set
        // when either leg is not direct, and selectGoListItem is read whenever a selected item
        // exists.
        if (flightListReturnCacheBean.selectedInforItemModel != null
                && !flightListReturnCacheBean.selectGoListItem.isDirectFlight || flightListReturnCacheBean.selectedInforItemModel != null
                && !flightListReturnCacheBean.selectedInforItemModel.isDirectFlight) {
            request.flag |= 4;
        }

        FlightInlandMiddleExtendInformationModel lxExt = new FlightInlandMiddleExtendInformationModel();
        lxExt.extendType = 6;
        lxExt.extendParams = "E";
        request.extendInfoList.add(lxExt);
        return request;
    }

    /**
     * Wraps the React Native callback. Both outcomes serialize with fastjson, reparse the text
     * into org.json and convert it to a map for cb, with a success or failed status map. Both
     * paths return false.
     */
    private SenderCallBack createRnCallBack(final Callback cb) {
        return new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                // Success reads response entity 0 whatever index is passed.
                FlightDetailSearchV2Response response = (FlightDetailSearchV2Response) senderTask.getResponseEntityArr()[0].getResponseBean();
                JSONObject jsonObject = new JSONObject();
                try {
                    // If parsing fails, the empty JSONObject created above is sent, so cb is still
                    // invoked exactly once.
                    jsonObject = new JSONObject(JSON.toJSONString(response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cb.invoke(CRNPluginManager.buildSuccessMap(""), ReactNativeJson.convertJsonToMap(jsonObject));
                // AB test info is recorded only on success, after cb has been invoked.
                FlightABTestUtilServer.getInstance().recordABTest(response.aBTInfoList);
                return false;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                // Failure serializes the whole response entity at index, not only its response
                // bean.
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(JSON.toJSONString(responseEntity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cb.invoke(CRNPluginManager.buildFailedMap("", "error"), ReactNativeJson.convertJsonToMap(jsonObject));
                return false;
            }
        };
    }

    /**
     * Creates the callback that turns a FlightClassListSearchResponse into view models on
     * cacheBean. In split mode (true), separate go and return models receive the same policy
     * objects. In combined mode (false), one model holds the segments of both legs and all
     * policies.
     */
    private SenderCallBack createSearchCallBack(final FlightDetailBaseCacheBean cacheBean, final boolean isNewRoundTripResponse) {
        return new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10003201"));
                // The response bean is read at the callback's index.
                FlightClassListSearchResponse response = (FlightClassListSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                // 记录AB CODE
                FlightABTestUtilServer.getInstance().recordABTest(response.aBTInfoList);

                // All three models are always built; the bean type and the mode decide near the
                // end which of them reach the bean.
                FlightTransitionViewModel alltransitionViewModel = new FlightTransitionViewModel();
                FlightTransitionViewModel transitionGoViewModel = new FlightTransitionViewModel();
                FlightTransitionViewModel transitionReturnViewModel = new FlightTransitionViewModel();
                // Bit 4096 (0x1000) of response.flagType sets the passenger session's new-version
                // flag; a clear bit sets it false.
                FlightPassengerSession.getInstance().setIsNewVersionPassenger((response.flagType & 0x1000) == 4096);

                cacheBean.emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(response.notificationList);
                if (cacheBean.actionTraceModel != null) {
                    // The token and transaction number from the server replace the bean's own, so
                    // the next request built from this bean sends the server's values.
                    cacheBean.actionTraceModel.messageToken = response.messageToken;
                }
                cacheBean.transactionNo = response.transactionNo;
                // Itinerary mode comes from flagType bit 2 and is later copied into every policy
                // view model.
                cacheBean.isItineraryMode = (response.flagType & 0x2) == 2;

                // The compare-price and comfort switches are read from FlightUtil for each
                // response; comfort is set on all three models.
                cacheBean.cartridViewModel.comparePriceSwitch = FlightUtil.isTransitionComparePrice();
                alltransitionViewModel.isComfort = FlightUtil.isTransitionComfort();
                transitionGoViewModel.isComfort = FlightUtil.isTransitionComfort();
                transitionReturnViewModel.isComfort = FlightUtil.isTransitionComfort();

                // buttonMap maps each policy's buttonRemarkIndex to the first note text of the
                // note whose noteType equals it. It is keyed by the index value, so policies
                // sharing an index share one text, and a later matching note overwrites an earlier
                // one.
                HashMap<Object, String> buttonMap = new HashMap<>();
                for (FlightInlandMiddlePolicyDetailInformationModel policy : response.policyList) {
                    for (FlightInlandMiddleBasicNoteInformationModel noteInformationModel : response.flightNoteList) {
                        if (noteInformationModel.noteType == policy.basicPolicyInfoModel.buttonRemarkIndex && noteInformationModel.noteList.size() > 0) {
                            buttonMap.put(policy.basicPolicyInfoModel.buttonRemarkIndex, noteInformationModel.noteList.get(0).content);
                        }
                    }
                }
                // Segments are split by segmentNo: 1 is the go leg and 2 the return leg; other
                // numbers are ignored. Each flight becomes its own segment view model, added to
                // the combined model and to its leg's model.
                if (response.segmentList != null && response.segmentList.size() > 0) {
                    for (FlightInlandMiddleSegmentInforModel segmentInforModel : response.segmentList) {
                        if (segmentInforModel.segmentNo == 1) {
                            FlightSegmentTransitionViewModel flightSegmentGoViewModel;
                            for (FlightInlandMiddleDetailInformationModel serviceModel : segmentInforModel.flightList) {
                                flightSegmentGoViewModel = new FlightSegmentTransitionViewModel();
                                flightSegmentGoViewModel.setViewModelFromServiceModel(serviceModel, segmentInforModel.segmentNo);
                                flightSegmentGoViewModel.isTibetFlight = flightSegmentGoViewModel.isFlightStepInTibetTransition(segmentInforModel.flightList);

                                // Meal text comes only from the first policy. The scan stops at
                                // its first type 4 promotion, which gives the meal label when its
                                // segmentNo is 1 or 0. If no such promotion exists, or it names
                                // another segment, the no-meal label is used. With no policies,
                                // dining4Display is left as setViewModelFromServiceModel set it.
                                if (response.policyList != null && response.policyList.size() > 0) {
                                    FlightInlandMiddlePolicyDetailInformationModel policy = response.policyList.get(0);
                                    for (FlightInlandMiddlePromotionDetailInformationModel model : policy.promotionList) {
                                        if (model.promotionType == 4) {
                                            if (model.segmentNo == 1) {
                                                flightSegmentGoViewModel.dining4Display = "有餐饮";
                                            } else if (model.segmentNo == 0) {
                                                flightSegmentGoViewModel.dining4Display = "有餐饮";
                                            }
                                            break;
                                        }
                                    }
                                    if (StringUtil.emptyOrNull(flightSegmentGoViewModel.dining4Display)) {
                                        flightSegmentGoViewModel.dining4Display = "无餐饮";
                                    }
                                }
                                alltransitionViewModel.flightSegmentList.add(flightSegmentGoViewModel);
                                transitionGoViewModel.flightSegmentList.add(flightSegmentGoViewModel);
                                // The bean's isTibetFlight is only ever turned on here, never
                                // reset, and only from go-leg segments.
                                if (flightSegmentGoViewModel.isTibetFlight) {
                                    cacheBean.isTibetFlight = flightSegmentGoViewModel.isTibetFlight;
                                }
                            }
                            // The first flight's comfort request string is kept: on the plain
                            // field for one-way and on the go field otherwise.
                            if (!segmentInforModel.flightList.isEmpty()) {
                                if (cacheBean.tripType == TripTypeEnum.OW) {
                                    cacheBean.comfortRequestString = segmentInforModel.flightList.get(0).comfortRequestString;
                                } else {
                                    cacheBean.comfortRequestStringForGo = segmentInforModel.flightList.get(0).comfortRequestString;
                                }
                            }
                        } else if (segmentInforModel.segmentNo == 2) {
                            FlightSegmentTransitionViewModel flightSegmentReturnViewModel;
                            for (FlightInlandMiddleDetailInformationModel serviceModel : segmentInforModel.flightList) {
                                flightSegmentReturnViewModel = new FlightSegmentTransitionViewModel();
                                flightSegmentReturnViewModel.setViewModelFromServiceModel(serviceModel, segmentInforModel.segmentNo);
                                flightSegmentReturnViewModel.isTibetFlight = flightSegmentReturnViewModel.isFlightStepInTibetTransition(segmentInforModel.flightList);

                                // Same meal rule as the go leg, with segmentNo 2 or 0 accepted.
                                if (response.policyList != null && response.policyList.size() > 0) {
                                    FlightInlandMiddlePolicyDetailInformationModel policy = response.policyList.get(0);
                                    for (FlightInlandMiddlePromotionDetailInformationModel model : policy.promotionList) {
                                        if (model.promotionType == 4) {
                                            if (model.segmentNo == 2) {
                                                flightSegmentReturnViewModel.dining4Display = "有餐饮";
                                            } else if (model.segmentNo == 0) {
                                                flightSegmentReturnViewModel.dining4Display = "有餐饮";
                                            }
                                            break;
                                        }
                                    }
                                    if (StringUtil.emptyOrNull(flightSegmentReturnViewModel.dining4Display)) {
                                        flightSegmentReturnViewModel.dining4Display = "无餐饮";
                                    }
                                }
                                alltransitionViewModel.flightSegmentList.add(flightSegmentReturnViewModel);
                                transitionReturnViewModel.flightSegmentList.add(flightSegmentReturnViewModel);
                            }
                            if (!segmentInforModel.flightList.isEmpty()) {
                                // The return leg's first flight supplies the return comfort
                                // request string.
                                cacheBean.comfortRequestStringForReturn = segmentInforModel.flightList.get(0).comfortRequestString;
                            }
                        }
                    }
                }

                // hasGov is true when flagType bit 2048 (1L << 11) is clear. Only then are
                // government policies split into their own list; otherwise every policy goes into
                // the total list.
                boolean hasGov = (response.flagType & (1L << 11)) != (1L << 11);
                // The bean's saved records are read once and passed to each policy so it can
                // restore the last chosen package.
                HashMap<String, Object> historyRecord = cacheBean.getAllRecordData();
                for (FlightInlandMiddlePolicyDetailInformationModel policy : response.policyList) {
                    FlightPolicyInfoViewModel flightPolicyInfoViewModel = new FlightPolicyInfoViewModel();
                    // Every policy view model holds a reference to the bean's single
                    // cartridViewModel object.
                    flightPolicyInfoViewModel.cartridViewModel = cacheBean.cartridViewModel;
                    flightPolicyInfoViewModel.isItinerary = cacheBean.isItineraryMode;
                    flightPolicyInfoViewModel.setViewModelFromServiceModel(policy, cacheBean);
                    if (buttonMap.containsKey(policy.basicPolicyInfoModel.buttonRemarkIndex)) {
                        flightPolicyInfoViewModel.buttonContent = buttonMap.get(policy.basicPolicyInfoModel.buttonRemarkIndex);
                    }
                    // The raw service policy is also kept as JSON text for React Native pages.
                    flightPolicyInfoViewModel.policyInfoForRN = JSON.toJSONString(policy);
                    flightPolicyInfoViewModel.initLastSelectPackageFromRecord(historyRecord, true);
                    if (hasGov && flightPolicyInfoViewModel.isGovernmentPolicy) {
                        if (isNewRoundTripResponse) {
                            // In split mode the same view model object goes into both the go and
                            // return lists, so a change made through one list shows in the other.
                            transitionGoViewModel.governmentPolicyInfoList.add(flightPolicyInfoViewModel);
                            transitionReturnViewModel.governmentPolicyInfoList.add(flightPolicyInfoViewModel);
                        } else {
                            alltransitionViewModel.governmentPolicyInfoList.add(flightPolicyInfoViewModel);
                        }
                    } else {
                        if (isNewRoundTripResponse) {
                            transitionGoViewModel.totalPolicyInfoList.add(flightPolicyInfoViewModel);
                            transitionReturnViewModel.totalPolicyInfoList.add(flightPolicyInfoViewModel);
                        } else {
                            alltransitionViewModel.totalPolicyInfoList.add(flightPolicyInfoViewModel);
                        }
                    }
                }
                if (isNewRoundTripResponse) {
                    // The title selector is shown only when government policies are split out and
                    // at least one exists.
                    transitionGoViewModel.isShowListTitleSelector = hasGov && transitionGoViewModel.governmentPolicyInfoList.size() > 0;
                    transitionReturnViewModel.isShowListTitleSelector = hasGov && transitionReturnViewModel.governmentPolicyInfoList.size() > 0;
                } else {
                    alltransitionViewModel.isShowListTitleSelector = hasGov && alltransitionViewModel.governmentPolicyInfoList.size() > 0;
                }
                boolean isChooseCF = false;
                // isChooseCF is true only when the selected class has a non-empty dataID other
                // than "0" that equals the CF grade's value as text. It narrows default policies
                // to C and F grades, in combined mode only.
                if (cacheBean.flightFilterModel != null && cacheBean.flightFilterModel.selectFlightClass != null
                        && !StringUtil.emptyOrNull(cacheBean.flightFilterModel.selectFlightClass.dataID) && !"0".equals(cacheBean.flightFilterModel.selectFlightClass.dataID)) {
                    FlightClassGradeEnum enum_CF = FlightClassGradeEnum.CF;
                    isChooseCF = (enum_CF.getValue() + "").equals(cacheBean.flightFilterModel.selectFlightClass.dataID);
                }
                if (isNewRoundTripResponse) {
                    fillDefaultPolicyList(transitionGoViewModel, false); // 往返不需要判断舱位
                    fillDefaultPolicyList(transitionReturnViewModel, false);// 往返不需要判断舱位
                } else {
                    fillDefaultPolicyList(alltransitionViewModel, isChooseCF);
                }
                // Sorting runs after fillDefaultPolicyList, so the default list keeps server order
                // while the total and government lists end up in descending moreWeight order.
                PolicyMoreWeightComparator weightComparator = new PolicyMoreWeightComparator();
                if (isNewRoundTripResponse) {
                    Collections.sort(transitionGoViewModel.totalPolicyInfoList, weightComparator);
                    Collections.sort(transitionReturnViewModel.totalPolicyInfoList, weightComparator);
                } else {
                    Collections.sort(alltransitionViewModel.totalPolicyInfoList, weightComparator);
                }

                // Government lists are sorted only when hasGov allowed them to be filled.
                if (hasGov) {
                    if (isNewRoundTripResponse) {
                        Collections.sort(transitionGoViewModel.governmentPolicyInfoList, weightComparator);
                        Collections.sort(transitionReturnViewModel.governmentPolicyInfoList, weightComparator);
                    } else {
                        Collections.sort(alltransitionViewModel.governmentPolicyInfoList, weightComparator);
                    }
                }
                // A go bean receives the go model of a new round-trip response (the URL's go page:
                // its classes are only there) and the combined model otherwise. A return bean
                // receives the split go and return models only for new round-trip responses, and
                // the combined model otherwise.
                if (cacheBean instanceof FlightDetailGoCacheBean) {
                    ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel = isNewRoundTripResponse ? transitionGoViewModel : alltransitionViewModel;
                } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
                    if (isNewRoundTripResponse) {
                        ((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel = transitionGoViewModel;
                        ((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel = transitionReturnViewModel;
                    } else {
                        ((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel = alltransitionViewModel;
                    }
                }
                cacheBean.flightTagList = response.tagStyleList;
                // Only the first tab area is used. When its content flag has bit 1 set, its detail
                // info becomes gaoFanModel; otherwise gaoFanModel keeps its earlier value.
                List<FlightMidTabAreaInformationViewModel> tabAreaInfoList = FlightMidTabAreaInformationViewModel.getMidTabAreaInfoList(response);
                if (tabAreaInfoList != null && tabAreaInfoList.size() > 0 && tabAreaInfoList.get(0) != null) {
                    cacheBean.setTabAreaInfo(tabAreaInfoList.get(0));
                    if (tabAreaInfoList.get(0).getMidTabAreaContentInfo() != null
                            && (tabAreaInfoList.get(0).getMidTabAreaContentInfo().getFlag() & 0x00001L) == 0x00001L) {
                        cacheBean.gaoFanModel = tabAreaInfoList.get(0).getMidTabAreaContentInfo().getMidTagAreaDetailInfo();
                    }
                }
                // Notes are matched by type: 1 sets the page notice, and 6 sets the government
                // title on both split models or on the combined one. Type 8 builds the 3X select
                // style from the content, and 10 stores the coupon package text. Each uses only
                // the first entry and skips empty note lists.
                for (FlightInlandMiddleBasicNoteInformationModel noteInformationModel : response.flightNoteList) {
                    if (noteInformationModel.noteType == 1) {
                        if (noteInformationModel.noteList.size() > 0) {
                            cacheBean.midPageNoticeDisc = noteInformationModel.noteList.get(0).content;
                        }
                    } else if (noteInformationModel.noteType == 6) {
                        if (noteInformationModel.noteList.size() > 0) {
                            String govTitle = noteInformationModel.noteList.get(0).content;
                            if (isNewRoundTripResponse) {
                                transitionGoViewModel.governmentTitle = govTitle;
                                transitionReturnViewModel.governmentTitle = govTitle;
                            } else {
                                alltransitionViewModel.governmentTitle = govTitle;
                            }
                        }
                    } else if (noteInformationModel.noteType == 8) {
                        if (noteInformationModel.noteList.size() > 0) {
                            cacheBean.flightInland3XSelectInfoStyleModel = new FlightInland3XSelectInfoStyleModel(noteInformationModel.noteList.get(0).content);
                        }
                    } else if (noteInformationModel.noteType == 10) {
                        if (noteInformationModel.noteList.size() > 0) {
                            cacheBean.flightInlandMiddleCouponPackageString = noteInformationModel.noteList.get(0).content;
                        }
                    }
                }

                // User-spirit matching runs only for one-way. The middle hit is looked up between
                // recording the list item and recording this page's segments and policies.
                if (cacheBean.tripType == TripTypeEnum.OW) {
                    // 与中间页列表项的结果进行比较，匹配UserSpirit
                    FlightUserSpiritUtil.getInstance().recordListItem(cacheBean.tripType, cacheBean.selectedInforItemModel);
                    cacheBean.hitUserSpiritItem = FlightUserSpiritUtil.getInstance().findMiddleHit(cacheBean);
                    FlightUserSpiritUtil.getInstance().recordMiddleFlight(response.segmentList, response.policyList, cacheBean.selectedInforItemModel);
                }

                // flagType bits 8192 (1 << 13) and 16384 (1 << 14) set two booking display flags,
                // overwritten on every success.
                cacheBean.isXPackageBookAt2 = (response.flagType & (0x01L << 13)) == (0x01L << 13);//度假打包预订提到第二页
                cacheBean.isNormalBookBtnYellow = (response.flagType & (0x01L << 14)) == (0x01L << 14);

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "messageToken", response.messageToken);
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                        FlightLogTraceUtil.getFillViewmodelFinishStartTime("10003201"));
                // Success returns true; the failure path and the RN callback return false.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("10003201"));
                // The server error code and the exception error code are logged only when a
                // response entity exists; the trace is then sent on every failure.
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
                if (responseEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                            FlightLogTraceUtil.getErrorCodeFromServer("10003201"), responseEntity.errorCodeFromServer.getValue() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY,
                            FlightLogTraceUtil.getErrorCodeByException("10003201"), responseEntity.getErrorCode() + "");
                }
                FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY);
                // A sold-out server error sets the order view model to return to the first trip
                // and refresh. Any other failure, or a missing entity, sets noOperation.
                if (responseEntity != null && responseEntity.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                    cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                } else {
                    cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.noOperation;
                }
                return false;
            }
        };
    }

    /**
     * Builds defaultPolicyInfoList from policies flagged isDefaultShow, keeping only C or F grades
     * when isChooseCF is set. The result is a new list, so later sorting of totalPolicyInfoList
     * leaves its order alone.
     */
    private void fillDefaultPolicyList(FlightTransitionViewModel transitionViewModel, boolean isChooseCF) {
        ArrayList<FlightPolicyInfoViewModel> defaultViewModelList = new ArrayList<>();
        int totalCount = transitionViewModel.totalPolicyInfoList.size();
        for (int i = 0; i < totalCount; i++) {
            FlightPolicyInfoViewModel viewModel = transitionViewModel.totalPolicyInfoList.get(i);
            if (viewModel.isDefaultShow) {
                if (isChooseCF) { // CF舱位商务版政策
                    if (viewModel.flightGradeModel.classGrade.equals(FlightClassGradeEnum.C) || viewModel.flightGradeModel.classGrade.equals(FlightClassGradeEnum.F)) {
                        defaultViewModelList.add(viewModel);
                    }
                } else {
                    defaultViewModelList.add(viewModel);
                }
            }
        }
        //若没有默认展示的政策,则用非默认政策填充默认展示列表,最多5条
        if (defaultViewModelList.size() == 0) {
            // The fallback ignores isChooseCF. Example: 8 policies with none default yields the
            // first 5. If isChooseCF is set and every default policy is economy, the list is empty
            // and up to 5 non-default policies of any grade fill it.
            addFallbackPolicies(defaultViewModelList, transitionViewModel.totalPolicyInfoList);
        }
        transitionViewModel.defaultPolicyInfoList = defaultViewModelList;
    }

    /**
     * Appends policies whose isDefaultShow is false, in list order, until the target holds five or
     * the source ends. The lists are raw types, so each element is cast.
     */
    private void addFallbackPolicies(java.util.ArrayList defaultViewModelList, java.util.List totalPolicyInfoList) {
        for (int i = 0; i < totalPolicyInfoList.size() && defaultViewModelList.size() < 5; i++) {
            FlightPolicyInfoViewModel viewModel = (FlightPolicyInfoViewModel) totalPolicyInfoList.get(i);
            if (!viewModel.isDefaultShow) {
                defaultViewModelList.add(defaultViewModelList.size(), viewModel);
            }
        }
    }



    /**
     * Orders policies by moreWeight, highest first: (5, 3) gives -1, (3, 5) gives 1, and equal
     * weights give 0. Collections.sort is stable, so equal weights keep their server order.
     */
    private class PolicyMoreWeightComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareMoreWeight((FlightPolicyInfoViewModel) o1, (FlightPolicyInfoViewModel) o2);
        }

        public int compareMoreWeight(FlightPolicyInfoViewModel flightInfo1, FlightPolicyInfoViewModel flightInfo2) {
            int moreWeight1 = flightInfo1.moreWeight;
            int moreWeight2 = flightInfo2.moreWeight;

            return moreWeight1 > moreWeight2 ? -1 : (moreWeight1 == moreWeight2 ? 0 : 1);
        }
    }
}
