/*
 * Builds and sends the flight-status requests behind a flight detail screen, and writes each
 * response back into cache beans that the caller supplies. One lazily created instance offers a
 * send method per request. The three detail-search entry points (attention model, pre-flight item,
 * URL parameters) all feed one shared search method, while follow, unfollow, SMS subscription,
 * delay history and recommended-service requests each build their own request. A send method wraps
 * its request in a request entity, attaches a SenderCallBack and hands both to senderService. The
 * success callbacks change the cache beans, and the search, follow and unfollow callbacks also
 * read, insert or delete rows in the local attention database.
 */
package ctrip.android.flight.sender.board.sender;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoRequest;
import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoResponse;
import ctrip.android.flight.business.airportInfo.FlightVarSmsSubscribeRequest;
import ctrip.android.flight.business.airportInfo.FlightVarSmsSubscribeResponse;
import ctrip.android.flight.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.flight.FlightVarAttendRequest;
import ctrip.android.flight.business.flight.FlightVarAttendResponse;
import ctrip.android.flight.business.flight.VarDetailSearchRequest;
import ctrip.android.flight.business.flight.VarDetailSearchResponse;
import ctrip.android.flight.business.flight.model.FlightVarAttendItemModel;
import ctrip.android.flight.business.flight.model.FlightVarSearchItemModel;
import ctrip.android.flight.business.flight.model.FlightVarSmsSubscribeItemModel;
import ctrip.android.flight.business.common.FlightADInfoSearchRequest;
import ctrip.android.flight.business.common.FlightADInfoSearchResponse;
import ctrip.android.flight.business.common.model.FlightADContextsModel;
import ctrip.android.flight.business.common.model.FlightADInformationsModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicSMSCacheBean;
import ctrip.android.flight.sender.board.db.FlightDynamicAttentionDBManager;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.model.FlightDynamicDetailViewModel;
import ctrip.android.flight.util.FlightActivityUtil;
import ctrip.android.flight.util.FlightUIUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every send method gets its result model from the inherited checkValueAndGetSenderResul and
 * passes it, with a callback and a one-element entity array, to the inherited senderService.
 */
public class FlightDynamicDetailSender extends Sender {
    /**
     * Holds the single shared instance. It stays null until the first getInstance call.
     */
    private static FlightDynamicDetailSender instance;

    private FlightDynamicDetailSender() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FlightDynamicDetailSender getInstance() {
        if (instance == null) {
            instance = new FlightDynamicDetailSender();
        }
        return instance;
    }

    /**
     * Shared detail search that the other search entry points delegate to. It sends one search
     * item and returns the result model at once. The response is applied to cacheBean later, in
     * senderSuccess, so callers must read cacheBean only after the callback has run.
     */
    public SenderResultModel sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(
                                final FlightDynamicDetailCacheBean cacheBean,
                                int subBusinessType,
                                String searchDate,
                                String flightNo,
                                String departAirportCode,
                                String arriveAirportCode,
                                String statusRemark) {
        // The check callback returns true for every key, so no argument of this method is
        // validated before the request is built.
        SenderResultModel sender = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder sb) {

                return true;
            }
        }, "sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean");

        BusinessRequestEntity busiEntity = BusinessRequestEntity.getInstance();
        VarDetailSearchRequest request = new VarDetailSearchRequest();
        request.subBusinessType = subBusinessType;
        // The device token is taken as is, so it can be null here. sendFlightHistoryDelayInfo
        // replaces a null token with an empty string.
        request.deviceToken = BusinessController
                    .getAttribute(CacheKeyEnum.client_id);

        // The request takes a list, but this method always sends exactly one item, built from the
        // arguments below.
        ArrayList<FlightVarSearchItemModel> list = new ArrayList<FlightVarSearchItemModel>();
        FlightVarSearchItemModel searchItemModel = new FlightVarSearchItemModel();
        searchItemModel.searchDate = searchDate;
        searchItemModel.flightNo = flightNo;
        searchItemModel.departAirportCode = departAirportCode;
        searchItemModel.arriveAirportCode = arriveAirportCode;
        searchItemModel.statusRemark = statusRemark;
        list.add(searchItemModel);
        request.flightVarSearchItemList = list;

        busiEntity.setRequestBean(request);
        SenderCallBack call = new SenderCallBack() {

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The response is cast to the search response type. The cast holds only because
                // the single entity in the array carries a VarDetailSearchRequest.
                VarDetailSearchResponse response = (VarDetailSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // Marks the screen as fresh and stores the paging token, so that a later page
                // request continues from this response.
                cacheBean.dirtyScreen = false;

                cacheBean.nextPageToken = response.nextPageToken;

                // The same response is written into both detail view models. The sync call below
                // reads attentionDetailViewModel, so that model must be updated first, or the
                // attention model would be synced from stale data.
                FlightDynamicDetailViewModel.updateViewModelWithResponse(
                        cacheBean.attentionDetailViewModel, response);
                FlightDynamicDetailViewModel.updateViewModelWithResponse(
                        cacheBean.detailViewModel, response);
                FlightUIUtil.syncFlightDynamicAttentionViewModelWithFlightDynamicDetail(
                        cacheBean.attentionFlightViewModel,
                        cacheBean.attentionDetailViewModel);
                // All three flags are reset before the database lookup, so state from an earlier
                // search cannot persist. They are set again only if a stored attention record is
                // found. A URL search also loses its isFromUrl flag here once it succeeds.
                cacheBean.attentionFlightViewModel.isAdded = false;
                cacheBean.isFromUrl = false;
                cacheBean.isFromAttention = false;
                // Looks up the local attention record that matches the freshly synced
                // attentionFlightViewModel. The result data is cast to a search item model.
                SenderResultModel senderResult = FlightDynamicAttentionDBManager
                        .getInstance().searchFlightAttentionWithFlightDynamicAttentionViewModel(cacheBean.attentionFlightViewModel);
                if (senderResult.isSuccess()) {
                    FlightVarSearchItemModel searchItemModel = (FlightVarSearchItemModel) senderResult
                            .getData();
                    // A null item means the flight is not stored locally, so isFromAttention stays
                    // false and the cache keeps its server-only values.
                    if (searchItemModel != null) {
                        cacheBean.isFromAttention = true;
                        updateFlightDynamicCacheBeanWithFlightVarSearchItemModel(
                                cacheBean, searchItemModel);
                    }
                }

                // Returns true after every successful response, whether or not a local record was
                // found.
                return true;
            }
        };

        senderService(sender, call, new BusinessRequestEntity[]{busiEntity});
        return sender;
    }

    /**
     * Searches for a flight described by an attention model. A null model still sends a request,
     * with every search field empty.
     */
    public SenderResultModel sendFlightDynamicDetailSearchAgainWithFlightDynamicDetailCacheBean(
                                                                                                FlightDynamicDetailCacheBean cacheBean,
                                                                                                AttentionFlightViewModel flightDynamicAttentionViewModel,
                                                                                                boolean isFocus) {
        // isFocus picks the sub-business type: true sends 1 and false sends 2.
        int subBusinessType = isFocus ? 1 : 2;
        String searchDate = "";
        String flightNo = "";
        String departAirportCode = "";
        String arriveAirportCode = "";
        // The empty defaults remain when the model is null, so the request is never built from
        // null fields taken from a missing model.
        String statusRemark = "";

        if(flightDynamicAttentionViewModel != null) {
            searchDate = flightDynamicAttentionViewModel.attentionDate;
            flightNo = flightDynamicAttentionViewModel.flightNo;
            departAirportCode = flightDynamicAttentionViewModel.departureAirportCode;
            arriveAirportCode = flightDynamicAttentionViewModel.arrivalAirportCode;
            // The status remark comes from the display text of the flight's main state.
            statusRemark = flightDynamicAttentionViewModel.flightMainState4Display;
        }
        // getInstance() returns this same object, so this call is equivalent to calling the shared
        // search method directly.
        return getInstance().
                sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(
                        cacheBean,
                        subBusinessType,
                        searchDate,
                        flightNo,
                        departAirportCode,
                        arriveAirportCode,
                        statusRemark);
    }

    /**
     * Same mapping as the attention-model variant, but the fields come from a pre-flight item.
     * With a null item, every field is empty.
     */
    public SenderResultModel sendFlightDynamicDetailSearchForPreFlight(
                                                                        FlightDynamicDetailCacheBean cacheBean,
                                                                        CustomerPreFlightItemModel itemModel,
                                                                        boolean isFocus) {
        int subBusinessType = isFocus ? 1 : 2;
        String searchDate = "";
        String flightNo = "";
        String departAirportCode = "";
        String arriveAirportCode = "";
        String statusRemark = "";

        if(itemModel != null) {
            searchDate = itemModel.searchDate;
            flightNo = itemModel.flightNo;
            departAirportCode = itemModel.departAirportCode;
            arriveAirportCode = itemModel.arriveAirportCode;
            // The pre-flight item already carries a status remark, so it is passed through
            // unchanged.
            statusRemark = itemModel.statusRemark;
        }
        return getInstance().
                sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(
                        cacheBean,
                        subBusinessType,
                        searchDate,
                        flightNo,
                        departAirportCode,
                        arriveAirportCode,
                        statusRemark);
    }

    /**
     * Asks the server to follow a flight. On success it records the subscription in cacheBean and
     * inserts the attention model into the local database.
     */
    public SenderResultModel sendFlightDynamicAttentionAddWithFlightDynamicDetailCacheBean(
                                                                                            final FlightDynamicDetailCacheBean cacheBean,
                                                                                            AttentionFlightViewModel attentionModel) {
        SenderResultModel sender = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder sb) {

                return true;
            }
        }, "sendFlightDynamicAttentionAddWithFlightDynamicDetailCacheBean");

        BusinessRequestEntity busiEntity = BusinessRequestEntity.getInstance();
        FlightVarAttendRequest request = new FlightVarAttendRequest();
        ArrayList<FlightVarAttendItemModel> list = new ArrayList<FlightVarAttendItemModel>();
        FlightVarAttendItemModel attendItemModel = new FlightVarAttendItemModel();
        // With a null attentionModel, the item carries only the Add operation and no flight
        // fields.
        attendItemModel.operateType = OperateTypeEnum.Add;
        if(attentionModel != null) {
            attendItemModel.flightNo = attentionModel.flightNo;
            attendItemModel.departDate = attentionModel.attentionDate;
            attendItemModel.departAirportCode = attentionModel.departureAirportCode;
            attendItemModel.arriveAirportCode = attentionModel.arrivalAirportCode;
            attendItemModel.takeOffTime = attentionModel.planDepartDateTime;
            attendItemModel.arrivePlanTime = attentionModel.planArriveDateTime;
        }
        list.add(attendItemModel);
        request.flightVarAttendItemList = list;
        request.deviceToken = BusinessController
                .getAttribute(CacheKeyEnum.client_id);
        busiEntity.setRequestBean(request);

        SenderCallBack call = new SenderCallBack() {

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightVarAttendResponse response = (FlightVarAttendResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // Only a true result changes state. A false result shows the server message, falling
                // back to the default text when that message is empty.
                if (response.result) {
                    // An empty subscribeId in the response keeps the cached one rather than
                    // overwriting it.
                    if (!TextUtils.isEmpty(response.subscribeId)) {
                        cacheBean.subscribeId = response.subscribeId;
                    }

                    if(cacheBean.attentionFlightViewModel != null) {
                        // isAdded is set before the insert, so the stored row carries the followed
                        // state.
                        cacheBean.attentionFlightViewModel.isAdded = true;
                        FlightDynamicAttentionDBManager
                                .getInstance()
                                .insertFlightDynamicAttention(
                                        cacheBean.attentionFlightViewModel);

                    }
                    cacheBean.isFromUrl = false;
                    // isFromAttention is true only when an attention model existed to insert,
                    // which keeps it consistent with what the database holds.
                    cacheBean.isFromAttention = cacheBean.attentionFlightViewModel != null;
                    // After a successful follow, the SMS subscribe option is always offered.
                    cacheBean.isNeedShowSMSSubscribe = true;

                } else {
                    // The toast needs the current activity from FlightActivityUtil.
                    Toast.makeText(FlightActivityUtil.getActivity(), StringUtil.emptyOrDefault(response.resultMessage, "添加动态提醒失败！"), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        };

        senderService(sender, call, new BusinessRequestEntity[]{busiEntity});
        return sender;
    }

    /**
     * Asks the server to unfollow a flight. Once any response arrives, it clears the cached
     * subscription and removes the local row.
     */
    public SenderResultModel sendFlightDynamicAttentionDeleteWithFlightDynamicDetailCacheBean(
                                                                                            final FlightDynamicDetailCacheBean cacheBean,
                                                                                            final AttentionFlightViewModel attentionFlightModel) {
        SenderResultModel sender = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder sb) {

                return true;
            }
        }, "sendFlightDynamicAttentionDeleteWithFlightDynamicDetailCacheBean");

        BusinessRequestEntity busiEntity = BusinessRequestEntity.getInstance();
        FlightVarAttendRequest request = new FlightVarAttendRequest();
        ArrayList<FlightVarAttendItemModel> list = new ArrayList<FlightVarAttendItemModel>();
        FlightVarAttendItemModel attendItemModel = new FlightVarAttendItemModel();
        // Builds the same item as the add request, but with the Delete operation.
        attendItemModel.operateType = OperateTypeEnum.Delete;
        if(attentionFlightModel != null) {
            attendItemModel.flightNo = attentionFlightModel.flightNo;
            attendItemModel.departDate = attentionFlightModel.attentionDate;
            attendItemModel.departAirportCode = attentionFlightModel.departureAirportCode;
            attendItemModel.arriveAirportCode = attentionFlightModel.arrivalAirportCode;
            attendItemModel.takeOffTime = attentionFlightModel.planDepartDateTime;
            attendItemModel.arrivePlanTime = attentionFlightModel.planArriveDateTime;
        }
        list.add(attendItemModel);
        request.flightVarAttendItemList = list;
        request.deviceToken = BusinessController
                .getAttribute(CacheKeyEnum.client_id);
        busiEntity.setRequestBean(request);

        SenderCallBack call = new SenderCallBack() {

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightVarAttendResponse response = (FlightVarAttendResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // A true and a false result are both treated as a completed cancel. The local
                // subscription state is cleared and the server message is shown, or the default
                // text when that message is empty.
                if (response != null) {
                    Toast.makeText(FlightActivityUtil.getActivity(), StringUtil.emptyOrDefault(response.resultMessage, "取消成功"), Toast.LENGTH_SHORT).show();
                    // The subscription id is reset to an empty string, the push task key to 0 and
                    // the SMS item list is cleared. smsSubscribeItemModel must therefore be
                    // non-null when this callback runs.
                    cacheBean.subscribeId = "";
                    cacheBean.flightVarPushTaskKey = 0;
                    cacheBean.smsSubscribeItemModel.clear();

                    // The local record is removed only when the flight has a stored attention
                    // record. Otherwise there is no row to delete.
                    if(cacheBean.isFromAttention) {
                        // Deletes using the attentionFlightModel argument, not
                        // cacheBean.attentionFlightViewModel, so the caller must pass the model
                        // that matches the stored row.
                        FlightDynamicAttentionDBManager.getInstance().deleteFlightDynamicAttentionWithFlightDynamicAttentionViewModel(attentionFlightModel);
                    }

                } else {
                    // Reached only when the response bean is null. The cached subscription state
                    // is then left as it was.
                    Toast.makeText(FlightActivityUtil.getActivity(), "取消动态提醒失败！", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        };

        senderService(sender, call, new BusinessRequestEntity[]{busiEntity});
        return sender;
    }

    /**
     * Starts a detail search from deep-link parameters. It returns null instead of a result model
     * when the parameters fail the schema check, so callers must handle null.
     */
    public SenderResultModel sendFlightDynamicDetailSearchFromURLWithFlightDynamicDetailCacheBean(
                                                                FlightDynamicDetailCacheBean cacheBean,
                                                                HashMap<String, String> dic) {
        // Validation is done against the flight_board_detail schema before any parameter is read.
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_board_detail", dic)) {
            return null;
        }
        // Reads the parameters by key; the search date comes from the attentionDate key.
        String flightNo = FlightCommUtil.getObjectForKeyFromMap(dic,"flightNo");
        String searchDate = FlightCommUtil.getObjectForKeyFromMap(dic,"attentionDate");
        String departAirportCode = FlightCommUtil.getObjectForKeyFromMap(dic,"departAirportCode");
        String arriveAirportCode = FlightCommUtil.getObjectForKeyFromMap(dic,"arriveAirportCode");

        // Copies the parameters into the attention model, so cacheBean.attentionFlightViewModel
        // must be non-null before this call.
        cacheBean.attentionFlightViewModel.flightNo = flightNo;
        cacheBean.attentionFlightViewModel.attentionDate = searchDate;
        cacheBean.attentionFlightViewModel.departureAirportCode =  departAirportCode;
        cacheBean.attentionFlightViewModel.arrivalAirportCode = arriveAirportCode;
        // Marks the screen as opened from a URL. A successful search clears this flag again.
        cacheBean.isFromUrl = true;

        // URL searches always use sub-business type 2 and an empty status remark.
        return sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(
                cacheBean,
                2,
                searchDate,
                flightNo,
                departAirportCode,
                arriveAirportCode,
                "");
    }

    /**
     * Sends an SMS subscription change for one push task. The caller supplies the operation type
     * and the list of subscribe items.
     */
    public SenderResultModel sendFlightDynamicSmsSubscribe(
                                        final FlightDynamicSMSCacheBean smsCacheBean,
                                        long flightVarPushTaskKey,
                                        int operateType,
                                        ArrayList<FlightVarSmsSubscribeItemModel> smsSubscribeItemList) {
        SenderResultModel sender = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder sb) {

                return true;
            }
        }, "sendFlightDynamicSmsSubscribe");

        BusinessRequestEntity busiEntity = BusinessRequestEntity.getInstance();
        FlightVarSmsSubscribeRequest smsRequest = new FlightVarSmsSubscribeRequest();
        // The task key, operation type and item list are passed to the request exactly as
        // received, with no checks.
        smsRequest.flightVarPushTaskKey = flightVarPushTaskKey;
        smsRequest.operateType = operateType;
        smsRequest.flightVarSmsSubscribeItemList = smsSubscribeItemList;
        busiEntity.setRequestBean(smsRequest);

        SenderCallBack call = new SenderCallBack() {

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightVarSmsSubscribeResponse response = (FlightVarSmsSubscribeResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // Copies every response field into smsCacheBean, including result and
                // resultMessage. The callback returns true even when result is false, so callers
                // must read smsCacheBean.result to learn the outcome.
                smsCacheBean.result = response.result;
                smsCacheBean.resultMessage = response.resultMessage;
                smsCacheBean.isReachMaxCount = response.isReachMaxCount;
                smsCacheBean.maxCount = response.maxCount;
                smsCacheBean.flightVarPushTaskKey = response.flightVarPushTaskKey;
                // The cached list is replaced by the response list object itself, not merged with
                // the old list.
                smsCacheBean.smsSubscribeItemList = response.smsSubscribeItemList;
                return true;
            }
        };

        senderService(sender, call, new BusinessRequestEntity[]{busiEntity});
        return sender;
    }

    /**
     * Requests the delay history of the flight held in cacheBean.attentionFlightViewModel and
     * fills cacheBean.historyDelayViewModel from the reply.
     */
    public SenderResultModel sendFlightHistoryDelayInfo(final FlightDynamicDetailCacheBean cacheBean) {
        SenderResultModel sender = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder sb) {

                return true;
            }
        }, "sendFlightHistoryDelayInfo");

        BusinessRequestEntity busiEntity = BusinessRequestEntity.getInstance();
        FlightHistoryDelayInfoRequest request = new FlightHistoryDelayInfoRequest();
        request.serviceVersion = 1;
        // A null client id becomes an empty string, so the request never carries a null token.
        request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id) == null ? "" : BusinessController.getAttribute(CacheKeyEnum.client_id);

        // Without a cache bean or attention model, the search model keeps its defaults and
        // historyDays is not set to 7. The success callback still dereferences cacheBean.
        if(cacheBean != null && cacheBean.attentionFlightViewModel != null) {
            request.flightDelayInfoSearchModel.arriveAirportCode = cacheBean.attentionFlightViewModel.arrivalAirportCode;
            request.flightDelayInfoSearchModel.flightNo = cacheBean.attentionFlightViewModel.flightNo;
            request.flightDelayInfoSearchModel.departAirportCode = cacheBean.attentionFlightViewModel.departureAirportCode;
            request.flightDelayInfoSearchModel.searchDate = cacheBean.attentionFlightViewModel.attentionDate;
            // Asks for the last 7 days of history.
            request.flightDelayInfoSearchModel.historyDays = 7;
        }

        busiEntity.setRequestBean(request);

        SenderCallBack call = new SenderCallBack() {

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightHistoryDelayInfoResponse response = (FlightHistoryDelayInfoResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // Copies the response field by field into the existing view model instead of
                // replacing the model.
                cacheBean.historyDelayViewModel.airline = response.airline;
                cacheBean.historyDelayViewModel.airlineName = response.airlineName;
                cacheBean.historyDelayViewModel.arriveAirportCode = response.arriveAirportCode;
                cacheBean.historyDelayViewModel.departAirportCode = response.departAirportCode;
                cacheBean.historyDelayViewModel.flightNo = response.flightNo;
                cacheBean.historyDelayViewModel.result = response.result;
                cacheBean.historyDelayViewModel.resultMessage = response.resultMessage;
                cacheBean.historyDelayViewModel.validDays = response.validDays;
                // The list is cleared and refilled in place, so any holder of that list instance
                // sees the new items instead of items from an earlier response.
                cacheBean.historyDelayViewModel.flightDelayInfoItemList.clear();
                cacheBean.historyDelayViewModel.flightDelayInfoItemList.addAll(response.flightDelayInfoItemList);
                return true;
            }
        };

        senderService(sender, call, new BusinessRequestEntity[]{busiEntity});
        return sender;
    }

    /**
     * Fetches a recommended-service entry for the detail page and stores its link, icon and title
     * in cacheBean. displayMetrics supplies the screen size for the request.
     */
    public SenderResultModel sendRecommendService(final FlightDynamicDetailCacheBean cacheBean, final DisplayMetrics displayMetrics) {
        SenderResultModel sender = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder sb) {

                return true;
            }
        }, "sendRecommendService");
        // This is the only send method that checks isCanSender; when it is false, no request is
        // built or sent.
        if (!sender.isCanSender()) {
            return sender;
        }
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightADInfoSearchRequest adRequest = new FlightADInfoSearchRequest();
        adRequest.serviceVersion = 0;
        // The user id comes from the session cache's user info view model.
        adRequest.uID = SessionCache.getInstance().getUserInfoViewModel().userID;
        // Page type 30 is requested here, and the callback accepts an entry only when it reports
        // the same page type.
        adRequest.pageType = 30;
        adRequest.flag = 0;

        // The cached latitude and longitude are sent as strings, tagged with the GD coordinate
        // type.
        adRequest.positionInfoModel.coordinateEType = FIOCoordinateTypeEnum.GD;
        adRequest.positionInfoModel.latitude = String.valueOf(CTLocationUtil.getCachedLatitude());
        adRequest.positionInfoModel.longitude = String.valueOf(CTLocationUtil.getCachedLongitude());

        // The size is used only when exactly two values come back: index 0 is the width and index
        // 1 is the height. For example, {1080, 1920} sends width "1080" and height "1920". Any
        // other shape leaves the style model unchanged.
        int[] screenSize = DeviceInfoUtil.getScreenSize(displayMetrics);
        if (screenSize != null && screenSize.length == 2) {
            adRequest.styleModel.width = String.valueOf(screenSize[0]);
            adRequest.styleModel.height = String.valueOf(screenSize[1]);
        }

        // fioData is passed through from cacheBean, so cacheBean must be non-null.
        adRequest.fioData = cacheBean.fioData;
        requestEntity.setRequestBean(adRequest);

        SenderCallBack call = new SenderCallBack() {

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightADInfoSearchResponse adInfoResponse = (FlightADInfoSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // The service fields are cleared first, so a response without a matching entry
                // hides any recommendation shown earlier.
                cacheBean.isShowService = false;
                cacheBean.recommendServiceIcon = null;
                cacheBean.recommendServiceText = null;
                cacheBean.recommendServiceUrl = null;
                // Only the first ad-information entry is examined; any later entries are ignored.
                if (adInfoResponse.aDInformationList != null && adInfoResponse.aDInformationList.size() > 0) {
                    FlightADInformationsModel aDInformationsModel = adInfoResponse.aDInformationList.get(0);
                    // The entry is used only if its page type is 30 and it has at least one
                    // context. Only the first context supplies the link, image and title.
                    if (aDInformationsModel.pageType == 30 && aDInformationsModel.aDContextsList != null && aDInformationsModel.aDContextsList.size() > 0) {
                        FlightADContextsModel aDContextsModel = aDInformationsModel.aDContextsList.get(0);
                        cacheBean.isShowService = true;
                        cacheBean.recommendServiceUrl = aDContextsModel.linkedUrl;
                        cacheBean.recommendServiceIcon = aDContextsModel.imageUrl;
                        cacheBean.recommendServiceText = aDContextsModel.titleContentList;
                    }

                }
                return true;
            }
        };

        senderService(sender, call, new BusinessRequestEntity[]{requestEntity});
        return sender;
    }

    /**
     * Copies a stored attention record into the cache bean and marks the flight as followed. It
     * then derives canAdd and isNeedShowSMSSubscribe from the copied subscription data.
     */
    private void updateFlightDynamicCacheBeanWithFlightVarSearchItemModel(FlightDynamicDetailCacheBean cacheBean, FlightVarSearchItemModel searchItemModel) {
        cacheBean.subscribeId = searchItemModel.subscribeId;
        cacheBean.departDate = searchItemModel.departDate;
        cacheBean.arriveAirportCode = searchItemModel.arriveAirportCode;
        cacheBean.departAirportCode = searchItemModel.departAirportCode;

        cacheBean.newsLinkedUrl = searchItemModel.newsLinkedUrl;

        // The attention model is rebuilt from the stored record, so the stored search date, flight
        // number and airports replace the values from the search arguments.
        cacheBean.attentionFlightViewModel.attentionDate = searchItemModel.searchDate;
        cacheBean.attentionFlightViewModel.flightNo = searchItemModel.flightNo;
        cacheBean.attentionFlightViewModel.departureAirportCode = searchItemModel.departAirportCode;
        cacheBean.attentionFlightViewModel.arrivalAirportCode = searchItemModel.arriveAirportCode;
        cacheBean.attentionFlightViewModel.isAdded = true;

        cacheBean.agrType = searchItemModel.agrType;
        cacheBean.agrName = searchItemModel.agrName;
        cacheBean.isShared = searchItemModel.isShared;
        cacheBean.marketAirline = searchItemModel.marketAirline;
        // The push task key and SMS item list come from the stored record, and the SMS and delete
        // requests use them later.
        cacheBean.flightVarPushTaskKey = searchItemModel.flightVarPushTaskKey;
        cacheBean.smsSubscribeItemList = searchItemModel.smsSubscribeItemList;
        cacheBean.isReachMaxCount = searchItemModel.isReachMaxCount;

        // A non-empty subscribeId means the flight is already subscribed, so it cannot be added
        // again. For example, "abc" gives canAdd false, while null or "" gives true.
        if(cacheBean.subscribeId != null && cacheBean.subscribeId.length() > 0) {
            cacheBean.canAdd = false;
        } else {
            cacheBean.canAdd = true;
        }

        // The SMS subscribe option is shown only when the stored record has at least one SMS item.
        // A null or empty list hides it.
        if(cacheBean.smsSubscribeItemList == null || cacheBean.smsSubscribeItemList.size() == 0) {
            cacheBean.isNeedShowSMSSubscribe = false;
        } else {
            cacheBean.isNeedShowSMSSubscribe = true;
        }

    }
}
