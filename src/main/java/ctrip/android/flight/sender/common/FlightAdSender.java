/*
 * Sends two service requests through the inherited Sender machinery: an ad search for a flight
 * page and a marketing popup lookup for the inquire page. Each public method fills a request bean,
 * wraps it in a BusinessRequestEntity and passes it to senderService along with a callback. On
 * success, the callback writes the response into the view model or info object the caller
 * supplied, so results reach the caller through that object rather than through the returned
 * SenderResultModel. The popup flow keeps the last posterId in shared preferences: it reads the
 * value when sending and overwrites it on each successful response.
 */
package ctrip.android.flight.sender.common;

import android.util.DisplayMetrics;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightADInfoSearchRequest;
import ctrip.android.flight.business.common.FlightADInfoSearchResponse;
import ctrip.android.flight.business.common.PopupActivityRequest;
import ctrip.android.flight.business.common.PopupActivityResponse;
import ctrip.android.flight.business.common.model.ADDateInformationModel;
import ctrip.android.flight.business.common.model.FlightADContextsModel;
import ctrip.android.flight.business.common.model.FlightADInformationsModel;
import ctrip.android.flight.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.android.flight.business.enumclass.FlightAdType;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.common.FlightADInfoViewModel;
import ctrip.android.flight.model.common.FlightADItemViewModel;
import ctrip.android.flight.model.common.FlightADPageTypeEnum;
import ctrip.android.flight.model.common.FlightAdContextViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * Flight广告Sender
 *
 */
public class FlightAdSender extends Sender {

    /**
     * Created eagerly once and shared by every caller of getInstance.
     */
    private static FlightAdSender instance = new FlightAdSender();

    public static FlightAdSender getInstance() {
        return instance;
    }

    /**
     * 获取广告信息
     *
     * @param viewModel 机票首页广告Model
     * @param pageType  广告页面类型
     * @param metrics   屏幕尺寸
     * @param visitInfo 保存跳转信息
     * @param fioData   机票指纹
     * @param isInland  是否是国内
     */
    public SenderResultModel sendFlightADInfoSearch(
            final FlightADInfoViewModel viewModel, FlightADPageTypeEnum pageType,
            final DisplayMetrics metrics, String visitInfo, String fioData, boolean isInland) {
        // The token name ends with the page type's value, so searches for different page types get
        // distinct names; for example, a value of 2 gives "sendFlightADInfoSearch2".
        SenderResultModel resultModel = createSenderResult("sendFlightADInfoSearch"
                + pageType.getValue());
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        // The start time is captured before the request is built and handed to the callback, which
        // logs the elapsed milliseconds on both success and failure.
        long startTime = System.currentTimeMillis();
        FlightADInfoSearchRequest request = new FlightADInfoSearchRequest();
        request.serviceVersion = 0;
        request.uID = CtripLoginManager.getUserModel().userID;
        request.pageType = pageType.getValue();
        // Sends 1 for an inland search and 0 otherwise.
        request.flag = isInland ? 1 : 0;
        request.fioData = fioData;
        request.positionInfoModel.coordinateEType = FIOCoordinateTypeEnum.GD;
        // Latitude and longitude come from the cached location and are sent as strings, tagged
        // with the GD coordinate type.
        request.positionInfoModel.latitude = String.valueOf(CTLocationUtil.getCachedLatitude());
        request.positionInfoModel.longitude = String.valueOf(CTLocationUtil.getCachedLongitude());
        int[] iScreenSize = DeviceInfoUtil.getScreenSize(metrics);
        // Width and height are set only when getScreenSize yields exactly two values; otherwise
        // styleModel keeps whatever it was constructed with.
        if (iScreenSize != null && iScreenSize.length == 2) {
            request.styleModel.width = String.valueOf(iScreenSize[0]);
            request.styleModel.height = String.valueOf(iScreenSize[1]);
        }
        // A null or empty visitInfo leaves the request's own default in place.
        if (!StringUtil.emptyOrNull(visitInfo)) {
            request.visitInfo = visitInfo;
        }
        requestEntity.setRequestBean(request);
        // The callback is built with flag false, which becomes the first argument of both trace
        // log calls.
        senderService(resultModel,
                createSearchCallBack(viewModel, metrics, false, startTime),
                new BusinessRequestEntity[]{requestEntity});
        return resultModel;
    }

    /**
     * Turns the search response into FlightADItemViewModel entries on the caller's viewModel. Both
     * outcomes return false.
     */
    private SenderCallBack createSearchCallBack(final FlightADInfoViewModel viewModel,
            final DisplayMetrics metrics, final boolean flag, final long startTime) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                FlightActionLogUtil.logTraceForModelToJson(flag, true,
                        System.currentTimeMillis() - startTime, "13003001");
                // taskIndex selects this request's response. A null entity skips every model
                // update, but the success trace is still logged.
                BusinessResponseEntity entity = task.getResponseEntityArr()[taskIndex];
                if (entity != null) {
                    FlightADInfoSearchResponse response =
                            (FlightADInfoSearchResponse) entity.getResponseBean();
                    // Items are appended to viewModel.adList and never cleared here, so two
                    // searches on the same viewModel accumulate entries.
                    viewModel.updateTimeInterval = response.updateTime;
                    for (FlightADInformationsModel informationsModel : response.aDInformationList) {
                        //保存广告图的种类和frequency属性
                        //保存ADContextsViewModel的所有信息
                        FlightADItemViewModel flightADItemViewModel = new FlightADItemViewModel();
                        // Only aDType values 1, 3 and 9 are mapped; any other value leaves the
                        // item's type at its default.
                        switch (informationsModel.aDType) {
                            case 1:
                                flightADItemViewModel.type = FlightAdType.FLIGHTAD_IMAGE;
                                break;
                            case 3:
                                flightADItemViewModel.type = FlightAdType.FLIGHTAD_TEXT;
                                break;
                            case 9:
                                flightADItemViewModel.type = FlightAdType.FLIGHT_TIPS;
                                break;
                        }
                        // Only an isShow of exactly 1 marks the ad as displayed.
                        if (informationsModel.isShow == 1) {
                            flightADItemViewModel.isDisplayAd = true;
                        } else {
                            flightADItemViewModel.isDisplayAd = false;
                        }
                        flightADItemViewModel.frequency = informationsModel.frequency;

                        for (FlightADContextsModel contextsModel : informationsModel.aDContextsList) {
                            FlightAdContextViewModel contextViewModel =
                                    new FlightAdContextViewModel();
                            contextViewModel.aDtitle = contextsModel.title;
                            contextViewModel.titleContentList = contextsModel.titleContentList;
                            contextViewModel.descriptionContentList =
                                    contextsModel.descriptionContentList;
                            contextViewModel.buttonText = contextsModel.buttonText;
                            contextViewModel.aDImgUrl = contextsModel.imageUrl;
                            contextViewModel.linkedUrl = contextsModel.linkedUrl;
                            // 判断在ADDateInformation下的数据是否在当前的时间内，如果有合法数据则显示
                            for (ADDateInformationModel dateInformationsModel : contextsModel.aDDateInfoList) {
                                // A context counts as current when now is strictly after startTime
                                // and strictly before endTime. If several ranges match, the last
                                // match's times are kept. If none match, isDisplay keeps its
                                // constructed value until the flag check below.
                                Calendar sCalendar = DateUtil
                                        .getCalendarByDateTimeStr(dateInformationsModel.startTime
                                                + "");
                                Calendar eCalendar =
                                        DateUtil.getCalendarByDateTimeStr(dateInformationsModel.endTime
                                                + "");
                                Calendar nCalendar = DateUtil.getCurrentCalendar();
                                if (nCalendar.after(sCalendar)
                                        && nCalendar.before(eCalendar)) {
                                    contextViewModel.aDStartTime =
                                            dateInformationsModel.startTime + "";
                                    contextViewModel.aDEndTime = dateInformationsModel.endTime + "";
                                    contextViewModel.isDisplay = true;
                                }
                            }

                            contextViewModel.urlType = contextsModel.urlType;
                            // The net effect is that isDisplay stays true only when flag is 1 and
                            // a date range matched; any other flag forces it to false.
                            if (contextsModel.flag == 1) {
                                if (contextViewModel.isDisplay) {
                                    contextViewModel.isDisplay = true;
                                } else {
                                    contextViewModel.isDisplay = false;
                                }
                            } else {
                                contextViewModel.isDisplay = false;
                            }
                            // One displayable context is enough to set isDisplaySubImage, and
                            // nothing here resets it to false.
                            if (contextViewModel.isDisplay) {
                                flightADItemViewModel.isDisplaySubImage = true;
                            }
                            contextViewModel.isRounded = false;

                            // The context is added before sizing, so it stays in the list even if
                            // the size parsing below throws.
                            flightADItemViewModel.contents.add(contextViewModel);
                            // Sizing runs for each context, so the item ends with the last
                            // context's dimensions. Height is scaled to the screen width while
                            // keeping the ad's aspect ratio, and width keeps the ad's own value.
                            // For example, a 750x300 style on a 1080-wide screen gives a
                            // proportion of 0.4 and a height of 432.
                            try {
                                int[] iScreenSize = DeviceInfoUtil.getScreenSize(metrics);
                                if (iScreenSize != null && iScreenSize.length == 2) {
                                    flightADItemViewModel.width =
                                            Double.valueOf(contextsModel.styleModel.width);
                                    flightADItemViewModel.height =
                                            Double.valueOf(contextsModel.styleModel.height);
                                    double proportion =
                                            flightADItemViewModel.height
                                                    / flightADItemViewModel.width;
                                    flightADItemViewModel.height = iScreenSize[0] * proportion;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The item is added whether or not any of its contexts is displayable.
                        viewModel.adList.add(flightADItemViewModel);
                    }
                }
                return false;
            }

            @Override
            public boolean senderFail(SenderTask task, int taskIndex) {
                // Failure logs the same trace code with a false success flag and leaves viewModel
                // untouched.
                FlightActionLogUtil.logTraceForModelToJson(flag, false,
                        System.currentTimeMillis() - startTime, "13003001");
                return false;
            }
        };
    }

    /**
     * 机票首页营销广告弹框
     */
    public SenderResultModel sendFlightInquireMarketingAD(final FlightInquireFragmentV2.MarketingADInfo info){
        SenderResultModel resultModel = createSenderResult("sendFlightInquireMarketingAD");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        PopupActivityRequest request = new PopupActivityRequest();
        // Sends the posterId saved by the last successful response, or an empty string if none has
        // been stored yet.
        request.posterId = FlightShareprefUtil.getIns().getPrefs().getString(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_LAST_POSTERID,"");
        requestEntity.setRequestBean(request);
        senderService(resultModel,createMarketingADCallBack(info),new BusinessRequestEntity[]{requestEntity});
        return resultModel;
    }

    /**
     * Copies the popup activity fields into the caller's MarketingADInfo.
     */
    private SenderCallBack createMarketingADCallBack(final FlightInquireFragmentV2.MarketingADInfo info){
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int serialId) {
                // A null entity leaves info unchanged, yet the method still returns true.
                BusinessResponseEntity entity = task.getResponseEntityArr()[serialId];
                if(entity != null){
                    PopupActivityResponse response = (PopupActivityResponse)entity.getResponseBean();
                    info.iconConfigJson = response.activityModel.iconConfigJson;
                    info.posterId = response.activityModel.posterId;
                    // The new posterId is persisted at once, so the next
                    // sendFlightInquireMarketingAD call sends it.
                    FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_LAST_POSTERID,
                            info.posterId, String.class);
                    info.posterFile = response.activityModel.posterFile;
                    info.buttonFile = response.activityModel.buttonFile;
                    info.buttonUrl = response.activityModel.buttonUrl;
                    info.notificationJson = response.activityModel.notificationJson;
                    info.jumpChannel = response.activityModel.jumpChannel;
                    info.jumpUrl = response.activityModel.jumpUrl;
                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int serialId) {
                // Failure changes neither info nor the stored posterId.
                return false;
            }
        };
    }
}
