package ctrip.android.flight.sender.common.sender;

import android.util.DisplayMetrics;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightADInfoSearchRequest;
import ctrip.android.flight.business.common.FlightADInfoSearchResponse;
import ctrip.android.flight.business.common.FlightOtherBusinessRecommendSearchRequest;
import ctrip.android.flight.business.common.FlightOtherBusinessRecommendSearchResponse;
import ctrip.android.flight.business.common.model.ADDateInformationModel;
import ctrip.android.flight.business.common.model.FlightADContextsModel;
import ctrip.android.flight.business.common.model.FlightADInformationsModel;
import ctrip.android.flight.business.common.model.FlightOtherBusinessInformationModel;
import ctrip.android.flight.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.android.flight.business.enumclass.FlightAdType;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightADInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderResultCacheBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class FlightAdSender extends Sender {

    /**
     * Created eagerly and shared by every caller of getInstance().
     */
    private static FlightAdSender instance = new FlightAdSender();


    public static FlightAdSender getInstance() {
        return instance;
    }


    public SenderResultModel sendFlightADInfoSearch(final FlightADInfoViewModel perADParam, FlightADPageTypeEnum pageType, DisplayMetrics metrics, String visitInfo, String fioData, boolean isBanner) {
        // The page type value is appended to the result name, so each page type gets its own
        // result name.
        SenderResultModel returnModel = createSenderResult("sendFlightADInfoSearch" + pageType.getValue());
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        long start = System.currentTimeMillis();
        FlightADInfoSearchRequest requestModel = new FlightADInfoSearchRequest();
        requestModel.serviceVersion = 0;
        requestModel.uID = CtripLoginManager.getUserModel().userID;
        requestModel.pageType = pageType.getValue();
        // The request flag is 1 for a banner and 0 otherwise.
        requestModel.flag = isBanner ? 1 : 0;
        requestModel.fioData = fioData;
        requestModel.positionInfoModel.coordinateEType = FIOCoordinateTypeEnum.GD;
        requestModel.positionInfoModel.latitude = String.valueOf(CTLocationUtil.getCachedLatitude());
        requestModel.positionInfoModel.longitude = String.valueOf(CTLocationUtil.getCachedLongitude());
        // The screen size is sent only when exactly two dimensions come back; otherwise the style
        // width and height keep their request defaults.
        int[] screenSize = DeviceInfoUtil.getScreenSize(metrics);
        if (screenSize != null && screenSize.length == 2) {
            requestModel.styleModel.width = String.valueOf(screenSize[0]);
            requestModel.styleModel.height = String.valueOf(screenSize[1]);
        }
        // Set only when non-empty, so an empty or null visitInfo leaves the request default in
        // place.
        if (!StringUtil.emptyOrNull(visitInfo)) {
            requestModel.visitInfo = visitInfo;
        }
        entity.setRequestBean(requestModel);
        // Contents get rounded corners only on the FLIGHT_ORDER_RESULT_BANNER page.
        SenderCallBack senderCallBack = createFlightADInfoCallBack(perADParam, metrics, pageType == FlightADPageTypeEnum.FLIGHT_ORDER_RESULT_BANNER, false,start);
        // The same service code is used by the trace logs in the callbacks, so change them
        // together.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("13003001"));
        senderService(returnModel, senderCallBack, entity);
        return returnModel;
    }


    /**
     * Appends one item per ad entry to perADParam.adList without clearing what is already there.
     * Both callbacks return false.
     */
    private SenderCallBack createFlightADInfoCallBack(final FlightADInfoViewModel perADParam, final DisplayMetrics metrics, final boolean isRounded, final boolean isBanner, final long startTime) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask sender, int seq) {
                FlightActionLogUtil.logTraceForModelToJson(isBanner,true,System.currentTimeMillis()-startTime,"13003001");
                BusinessResponseEntity responseEntity = sender.getResponseEntityArr()[seq];
                if (responseEntity != null) {
                    FlightADInfoSearchResponse responseModel = (FlightADInfoSearchResponse) responseEntity.getResponseBean();
                    perADParam.updateTimeInterval = responseModel.updateTime;
                    List<FlightADInformationsModel> list = responseModel.aDInformationList;
                    for (FlightADInformationsModel infoModel : list) {

                        FlightADItemViewModel adItemVM = new FlightADItemViewModel();
                        List<ADDateInformationModel> tmpADDateList;
                        Calendar currentCalendar;
                        Calendar startCalendar;
                        Calendar endCalendar;

                        // aDType values other than 1, 3 and 9 leave adItemVM.type at its default.
                        switch (infoModel.aDType) {
                            case 1:
                                adItemVM.type = FlightAdType.FLIGHTAD_IMAGE;
                                break;
                            case 3:
                                adItemVM.type = FlightAdType.FLIGHTAD_TEXT;
                                break;
                            case 9:
                                adItemVM.type = FlightAdType.FLIGHT_TIPS;
                                break;
                        }

                        // Only isShow == 1 displays the ad. Any other value hides it.
                        if (infoModel.isShow == 1) {
                            adItemVM.isDisplayAd = true;
                        }else {
                            adItemVM.isDisplayAd = false;
                        }
                        adItemVM.frequency = infoModel.frequency;
                        for (FlightADContextsModel contentModel : infoModel.aDContextsList) {
                            FlightAdContextViewModel contenVM = new FlightAdContextViewModel();
                            contenVM.aDtitle = contentModel.title;
                            contenVM.titleContentList = contentModel.titleContentList;
                            contenVM.descriptionContentList = contentModel.descriptionContentList;
                            contenVM.buttonText = contentModel.buttonText;
                            contenVM.aDImgUrl = contentModel.imageUrl;
                            contenVM.linkedUrl = contentModel.linkedUrl;
                            tmpADDateList = contentModel.aDDateInfoList;
                            // A content becomes displayable when the current time falls strictly
                            // inside any date window, with both ends excluded. When several
                            // windows match, the last matching window's times are kept.
                            for (ADDateInformationModel aDDateModel : tmpADDateList) {
                                startCalendar =  DateUtil.getCalendarByDateTimeStr(aDDateModel.startTime + "");
                                endCalendar = DateUtil.getCalendarByDateTimeStr(aDDateModel.endTime + "");
                                currentCalendar = DateUtil.getCurrentCalendar();
                                if (currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)) {
                                    contenVM.aDStartTime = aDDateModel.startTime + "";
                                    contenVM.aDEndTime = aDDateModel.endTime + "";
                                    contenVM.isDisplay = true;
                                }
                            }

                            contenVM.urlType = contentModel.urlType;

                            // A content also needs flag == 1, so one with another flag stays
                            // hidden even inside its date window.
                            if (contentModel.flag == 1 && contenVM.isDisplay) {
                                contenVM.isDisplay = true;

                            }else {
                                contenVM.isDisplay = false;
                            }

                            // Set once any content is displayable and never reset to false here.
                            if (contenVM.isDisplay) {
                                adItemVM.isDisplaySubImage = true;
                            }
                            contenVM.isRounded = isRounded;
                            adItemVM.contents.add(contenVM);

                            // Width and height are overwritten for each content, so the last
                            // content wins. Height is scaled to the screen width while width keeps
                            // its source value. For example, a 750x300 style on a 1080-pixel-wide
                            // screen gives a height of 300 / 750 * 1080 = 432. If the height fails
                            // to parse, the new width is kept along with the older height. A width
                            // of 0 yields Infinity or NaN rather than an exception.
                            try {
                                int[] screenSize = DeviceInfoUtil.getScreenSize(metrics);
                                if (screenSize != null && screenSize.length == 2) {
                                    adItemVM.width = Double.valueOf(contentModel.styleModel.width);
                                    adItemVM.height = Double.valueOf(contentModel.styleModel.height);
                                    adItemVM.height = adItemVM.height / adItemVM.width * (double) screenSize[0];
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        perADParam.adList.add(adItemVM);
                    }
                }
                return false;
            }

            @Override
            public boolean senderFail(SenderTask sender, int seq) {
                FlightActionLogUtil.logTraceForModelToJson(isBanner,false,System.currentTimeMillis()-startTime,"13003001");
                return false;
            }
        };
    }


    /**
     * Requests the home gift page ad. Unlike the generic search, it also sends the device token
     * and does not set serviceVersion or flag.
     */
    public SenderResultModel sendFlightGetInquireTopADInfo(final FlightInquireFragmentV2.TopAdInfo topAdInfo, DisplayMetrics metrics) {
        SenderResultModel returnModel = createSenderResult("sendFlightGetInquireTopADInfo");
        long start =  System.currentTimeMillis();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        FlightADInfoSearchRequest requestModel = new FlightADInfoSearchRequest();
        requestModel.uID = CtripLoginManager.getUserModel().userID;
        requestModel.deviceToken = ClientID.getClientID();
        requestModel.pageType = FlightADPageTypeEnum.FLIGHT_HOME_GIFT.getValue();
        requestModel.positionInfoModel.coordinateEType = FIOCoordinateTypeEnum.GD;
        requestModel.positionInfoModel.latitude = String.valueOf(CTLocationUtil.getCachedLatitude());
        requestModel.positionInfoModel.longitude = String.valueOf(CTLocationUtil.getCachedLongitude());
        int[] screenSize = DeviceInfoUtil.getScreenSize(metrics);
        if (screenSize != null && screenSize.length == 2) {
            requestModel.styleModel.width = String.valueOf(screenSize[0]);
            requestModel.styleModel.height = String.valueOf(screenSize[1]);
        }
        entity.setRequestBean(requestModel);
        SenderCallBack senderCallBack = createTopADInfoCallBack(topAdInfo,false,start);
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("13003001"));
        senderService(returnModel, senderCallBack, entity);
        return returnModel;
    }


    private SenderCallBack createTopADInfoCallBack(final FlightInquireFragmentV2.TopAdInfo topAdInfo,final boolean isBanner,final long startTime) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask sender, int seq) {
                FlightActionLogUtil.logTraceForModelToJson(isBanner,true,System.currentTimeMillis()-startTime,"13003001");
                BusinessResponseEntity responseEntity = sender.getResponseEntityArr()[seq];
                if (responseEntity != null) {
                    FlightADInfoSearchResponse responseModel = (FlightADInfoSearchResponse) responseEntity.getResponseBean();
                    // A null list leaves topAdInfo unchanged. An entry with no contents changes
                    // nothing.
                    if (responseModel.aDInformationList!=null) {
                        List<FlightADInformationsModel> list = responseModel.aDInformationList;
                        // takes the first content of every ad entry, later entries overwrite earlier ones
                        for (FlightADInformationsModel infoModel : list) {
                            for (FlightADContextsModel contentModel : infoModel.aDContextsList) {
                                topAdInfo.imageUrl = contentModel.imageUrl;
                                topAdInfo.url = contentModel.linkedUrl;
                                topAdInfo.adCode = contentModel.title;
                                topAdInfo.jumpType = contentModel.urlType;
                                break;
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean senderFail(SenderTask sender, int seq) {
                FlightActionLogUtil.logTraceForModelToJson(isBanner,false,System.currentTimeMillis()-startTime,"13003001");
                return false;
            }
        };
    }

    /**
     * 国际完成页的交叉推荐（酒店优惠券、租车）：以订单的参数串查询默认推荐，结果放入 cacheBean 的推荐列表，
     * 有推荐时 isShowRecommendOtherBusiness 为 true
     */
    public SenderResultModel sendFlightRecommendOtherBusinessSearch(final IntFlightOrderResultCacheBean cacheBean) {
        SenderResultModel returnModel = createSenderResult("sendFlightRecommendOtherBusinessSearch");
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        FlightOtherBusinessRecommendSearchRequest requestModel = new FlightOtherBusinessRecommendSearchRequest();
        requestModel.sourceType = 2;
        requestModel.paramString = cacheBean.paramString;
        requestModel.businessType = 0;
        entity.setRequestBean(requestModel);
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("13013701"));
        senderService(returnModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask sender, int seq) {
                BusinessResponseEntity responseEntity = sender.getResponseEntityArr()[seq];
                if (responseEntity != null) {
                    FlightOtherBusinessRecommendSearchResponse responseModel = (FlightOtherBusinessRecommendSearchResponse) responseEntity.getResponseBean();
                    cacheBean.recommendOtherViewModels.clear();
                    for (FlightOtherBusinessInformationModel infoModel : responseModel.businessList) {
                        FlightRecommendOtherBusinessViewModel viewModel = new FlightRecommendOtherBusinessViewModel();
                        viewModel.setViewModelFromServiceModel(infoModel);
                        cacheBean.recommendOtherViewModels.add(viewModel);
                    }
                    cacheBean.isShowRecommendOtherBusiness = !cacheBean.recommendOtherViewModels.isEmpty();
                }
                return false;
            }

            @Override
            public boolean senderFail(SenderTask sender, int seq) {
                return false;
            }
        }, entity);
        return returnModel;
    }
}
