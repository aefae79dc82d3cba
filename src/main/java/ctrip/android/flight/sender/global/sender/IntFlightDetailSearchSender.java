/*
 * Builds and sends two service requests for an international flight's detail page and turns their
 * responses into view models. sendFlightDetailSearchFromUrl copies passenger counts, the tax
 * choice and request data from a URL parameter map into the cache bean. It then calls
 * sendIntFlightDetail, which packs the bean into a detail-search request made of keyed extend
 * entries and dispatches it through the inherited senderService. The callback from
 * buildSenderCallBack writes the response back into that same bean: policies, segments with
 * connection and stop-time data, notes and flags. sendIntlRefundInfoSearch separately requests
 * ticket remarks for one policy and fills that policy model, including the retry token and gap
 * time when the service asks for a retry.
 */
package ctrip.android.flight.sender.global.sender;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Request;
import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightTicketRemarksRequest;
import ctrip.android.flight.business.global.IntlFlightTicketRemarksResponse;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailCartridgeContentInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlProductAttributeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlRequestTicketRemarksExtendInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.global.model.FlightIntlTicketRemarksExtendInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksSegmentSettingModel;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.FlightIntlNoteInfoModel;
import ctrip.android.flight.sender.global.model.FlightIntlProductViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.global.FlightIntlMultiLoungeItemViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared sender: callers reach it through getInstance, and every request built here goes out
 * through the inherited createSenderResult and senderService pair.
 */
public class IntFlightDetailSearchSender extends Sender {

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static IntFlightDetailSearchSender instance;

    /**
     * Protected rather than private, so subclasses can still construct it while other callers use
     * getInstance.
     */
    protected IntFlightDetailSearchSender() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IntFlightDetailSearchSender getInstance() {
        if (instance == null) {
            instance = new IntFlightDetailSearchSender();
        }
        return instance;
    }

    /**
     * Sends a detail search only when FlightUrlSchemaCheckUtil accepts the params for the
     * order-fill-in schema. Otherwise nothing is sent, the bean is left untouched and null is
     * returned. On success it marks the bean as coming from a scheme, fills its counts, tax flag
     * and transaction number, and delegates to sendIntFlightDetail with empty policy and product
     * IDs.
     */
    public SenderResultModel sendFlightDetailSearchFromUrl(IntlFlightDetailSearchCacheBean bean, HashMap<String, String> params) {
        SenderResultModel resultModel = null;
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_int_orderfillin", params)) {
            bean.isFromScheme = true;

            // Counts arrive as strings in the map and are converted with StringUtil.toInt. The
            // ticket type below is derived from these three values.
            bean.adultTicketsCount = StringUtil.toInt(
                    FlightCommUtil.getObjectForKeyFromMap(params, "adultsCount"));
            bean.childTicketsCount = StringUtil.toInt(
                    FlightCommUtil.getObjectForKeyFromMap(params, "childrenCount"));
            bean.babyTicketsCount = StringUtil.toInt(
                    FlightCommUtil.getObjectForKeyFromMap(params, "babyCount"));
            // Tax is included only when the isContainTax parameter converts to exactly 1; any
            // other value, including a missing one, means tax is excluded.
            bean.listSelectFlightModel.isIncludeTax = StringUtil.toInt(
                    FlightCommUtil.getObjectForKeyFromMap(params, "isContainTax")) == 1;

            bean.transactionNo = FlightCommUtil.getObjectForKeyFromMap(params, "sourceInfo");

            FlightRequestIntlExtendInformationModel extentModel = new FlightRequestIntlExtendInformationModel();
            // Each passenger kind that has a positive count sets its own bit: adult 1, child 2,
            // baby 4. The sum identifies the combination. For example, 2 adults, 0 children and 1
            // baby give 1 + 0 + 4 = 5, which selects ADULT_AND_BABY.
            int adultflag = bean.adultTicketsCount > 0 ? 1 : 0;
            int childFlag = bean.childTicketsCount > 0 ? 1 << 1 : 0;
            int babyflag = bean.babyTicketsCount > 0 ? 1 << 2 : 0;
            switch (adultflag + childFlag + babyflag) {
                case 1:
                    bean.intlTicketType = FlightIntlTicketType.ADULT;
                    break;
                case 2:
                    bean.intlTicketType = FlightIntlTicketType.CHILD;
                    break;
                case 3:
                    bean.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD;
                    break;
                case 4:
                    bean.intlTicketType = FlightIntlTicketType.BABY;
                    break;
                case 5:
                    bean.intlTicketType = FlightIntlTicketType.ADULT_AND_BABY;
                    break;
                case 7:
                    bean.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
                    break;
                // Sums with no case fall through here and leave bean.intlTicketType as it was: 0
                // (no passengers) and 6 (child and baby without an adult).
                default:

                    break;
            }
            // Mirrors the type and counts into listSelectFlightModel, because the success callback
            // reads them from there when it fills each policy view model.
            bean.listSelectFlightModel.intlTicketType = bean.intlTicketType;
            bean.listSelectFlightModel.adultTicketCount = bean.adultTicketsCount;
            bean.listSelectFlightModel.babyTicketCount = bean.babyTicketsCount;
            bean.listSelectFlightModel.childTicketCount = bean.childTicketsCount;

            // This entry's value comes from the URL's requestData parameter. It is appended to
            // listSeatgradeInfoList, and sendIntFlightDetail copies that whole list into the
            // request ahead of its own entries.
            extentModel.extendKey = 10;
            extentModel.extendValue = FlightCommUtil.getObjectForKeyFromMap(params,
                    "requestData");
            // The value is URL-decoded only when it contains a percent sign. If decoding throws,
            // the assignment never happens, so the raw string is kept and the exception is only
            // printed.
            if (!TextUtils.isEmpty(extentModel.extendValue) && extentModel.extendValue.contains("%"))
                try {
                    extentModel.extendValue = URLDecoder.decode(extentModel.extendValue, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }

            bean.listSeatgradeInfoList.add(extentModel);
            resultModel = sendIntFlightDetail(bean, "", "");
        }
        return resultModel;
    }

    /**
     * Builds the detail-search request from the bean and hands it to senderService, then returns
     * the result model created for this call. The response is applied to the same bean by the
     * callback from buildSenderCallBack, so the bean must stay the one the caller later reads.
     * Timestamps go to the list-to-mid trace key before the build, after the build and at service
     * start.
     */
    public SenderResultModel sendIntFlightDetail(IntlFlightDetailSearchCacheBean bean, String policyID, String productID) {
        SenderResultModel senderResultModel = createSenderResult("sendIntFlightDetail");

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                FlightLogTraceUtil.getSendRequestStartTime("11000802"));

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        IntlFlightDetailSearchV2Request request = new IntlFlightDetailSearchV2Request();

        request.transactionNo = bean.transactionNo;
        request.gUID = bean.gUID;
        request.paramJsonStr = bean.paramJsonString;

        // Copies every experiment key and version from the A/B test container into aBTInfoList.
        // Nothing is added when the container is null or empty.
        Map<String, String> container = FlightABTestUtilServer.getInstance().getAbContainer();
        if (container != null && container.size() > 0) {
            for (String key : container.keySet()) {
                FlightIntlABTInformationModel abtInfo = new FlightIntlABTInformationModel();
                abtInfo.experimentNo = key;
                abtInfo.version = container.get(key);
                request.aBTInfoList.add(abtInfo);
            }
        }

        // Converts between two enum types by their numeric value. bean.tripType must be non-null
        // here.
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(bean.tripType.getValue(), FlightTripTypeEnum.class);
        request.productID = productID;
        request.policyID = policyID;
        // Extend entries follow a fixed order: everything already in the bean's list first, then
        // keys 2, 3 and 5, which are always added, then 6 and 7, which are added only when their
        // bean strings are non-empty.
        request.extendInforList.addAll(bean.listSeatgradeInfoList);

        // passenger counts: adult|child|baby
        FlightRequestIntlExtendInformationModel countExtentInfo = new FlightRequestIntlExtendInformationModel();
        countExtentInfo.extendKey = 2;
        // Joins the three counts with '|' in the order adult, child, baby. For example, 2 adults,
        // 1 child and 0 babies give "2|1|0".
        countExtentInfo.extendValue = "" + bean.adultTicketsCount;
        countExtentInfo.extendValue += "|" + bean.childTicketsCount;
        countExtentInfo.extendValue += "|" + bean.babyTicketsCount;
        request.extendInforList.add(countExtentInfo);

        FlightRequestIntlExtendInformationModel taxInfo = new FlightRequestIntlExtendInformationModel();
        // Tax is sent as the single letter T or F, taken from the same isIncludeTax flag the URL
        // path sets.
        taxInfo.extendKey = 3;
        if (bean.listSelectFlightModel.isIncludeTax) {
            taxInfo.extendValue = "T";
        } else {
            taxInfo.extendValue = "F";
        }
        request.extendInforList.add(taxInfo);

        FlightRequestIntlExtendInformationModel passengerType = new FlightRequestIntlExtendInformationModel();
        passengerType.extendKey = 5;
        passengerType.extendValue = "" + bean.mPassengerType;
        request.extendInforList.add(passengerType);

        if (!StringUtil.emptyOrNull(bean.listFlightIntlFilterCondition)) {
            FlightRequestIntlExtendInformationModel filterInfo = new FlightRequestIntlExtendInformationModel();
            filterInfo.extendKey = 6;
            filterInfo.extendValue = bean.listFlightIntlFilterCondition;
            request.extendInforList.add(filterInfo);
        }

        if (!StringUtil.emptyOrNull(bean.moreSpaceExtendValue)) {
            FlightRequestIntlExtendInformationModel intlExtendModel = new FlightRequestIntlExtendInformationModel();
            intlExtendModel.extendKey = 7;
            intlExtendModel.extendValue = bean.moreSpaceExtendValue;
            request.extendInforList.add(intlExtendModel);
        }


        // The message token is copied only when both the trace model and its legacy object exist;
        // otherwise request.messageToken keeps its default.
        if (bean.actionTraceModel != null && bean.actionTraceModel.actionTraceLegacy != null)
            request.messageToken = bean.actionTraceModel.actionTraceLegacy.getString("Msgtoken");

        requestEntity.setRequestBean(request);

        SenderCallBack senderCallBack = buildSenderCallBack(bean);

        FlightLogTracker.getInstance().
                addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                        FlightLogTraceUtil.getBuildRequestFinishTime("11000802"));

        FlightLogTracker.getInstance().
                addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "serviceStartTime");

        // Whether protocol buffers are used is decided per service code of this request, by
        // FlightUtil.
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));

        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * Builds the callback bound to one cache bean. Success copies the response into that bean and
     * returns true; failure logs the error codes, flushes the trace record and returns false,
     * leaving the bean as it was.
     */
    private SenderCallBack buildSenderCallBack(final IntlFlightDetailSearchCacheBean bean) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int requstNo) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "serviceEndTime");
                FlightLogTracker.getInstance().
                        addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                                FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11000802"));

                // The response for this request sits at index requstNo of the task's response
                // array and is cast to the detail-search response type.
                IntlFlightDetailSearchV2Response responseBean = (IntlFlightDetailSearchV2Response) senderTask.getResponseEntityArr()[requstNo].getResponseBean();

                // flagMap is a bit set. Bit 0x10 turns on the more-space data, and bit 0x20 below
                // turns on the grade highlighting that the segment loop later uses.
                bean.hasMoreSpace = (responseBean.flagMap & 0x10L) == 0x10L;
                bean.flightMidTabAreaInfoList = responseBean.flightMidTabAreaInfoList;
                // The bean's trip type is replaced only when the response carries one; it is
                // converted by numeric value into the bean's enum type.
                if (responseBean.tripType != null) {
                    bean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(responseBean.tripType.getValue(), TripTypeEnum.class);
                }

                // Notes 14, 15 and 16 are read only when the more-space bit is set. If several
                // notes share a type, the last one wins.
                if (bean.hasMoreSpace) {
                    for (FlightIntlNoteInformationModel note : responseBean.noteList) {
                        if (note.noteType == 14) {
                            bean.hasMoreSpaceText = FlightCommUtil.getDescStringWithList(note.noteList);
                        } else if (note.noteType == 15) {
                            bean.hasMoreSpaceTextError = FlightCommUtil.getDescStringWithList(note.noteList);
                        } else if (note.noteType == 16) {
                            bean.hasMoreSpaceServiceIntervalTime = FlightCommUtil.getDescStringWithList(note.noteList);
                        }
                    }
                }
                bean.ifShowGrades = (responseBean.flagMap & 0x20L) == 0x20L;
                bean.errorReturn = responseBean.errorReturn;
                bean.errorMsg = responseBean.errorMessage;
                bean.emergencyNoticeModelList = FlightCommonUtil.
                        createEmergencyNoticeModelList(responseBean.notificationList);
                // Overwrites the bean's message token and transaction number with the response
                // values, so a later request built from this bean carries them forward.
                bean.actionTraceModel.messageToken = responseBean.messageToken;
                bean.transactionNo = responseBean.transactionNo;

                // Segments are rebuilt from scratch on each response. Policies, by contrast, are
                // appended to bean.flightPolicyInfoList below.
                bean.segmentList.clear();

                IntlFlightPolicyInfoViewModel flightPolicyInfoViewModel;
                // Builds one policy view model per response policy. Each one copies the passenger
                // and tax selection from listSelectFlightModel, two button-style flag bits (0x8000
                // and 0x10000), and then resolves its display strings from the response's
                // cartridge list.
                for (FlightIntlPolicyMainDetailInformationModel policyModel : responseBean.policyList) {
                    flightPolicyInfoViewModel = new IntlFlightPolicyInfoViewModel();
                    flightPolicyInfoViewModel.productID = responseBean.productID;
                    //填充界面选择的人数和带票类型
                    flightPolicyInfoViewModel.isIncludeTax = bean.listSelectFlightModel.isIncludeTax;
                    flightPolicyInfoViewModel.intlTicketType = bean.listSelectFlightModel.intlTicketType;
                    flightPolicyInfoViewModel.adultTicketsCount = bean.listSelectFlightModel.adultTicketCount;
                    flightPolicyInfoViewModel.childTicketsCount = bean.listSelectFlightModel.childTicketCount;
                    flightPolicyInfoViewModel.babyTicketsCount = bean.listSelectFlightModel.babyTicketCount;

                    flightPolicyInfoViewModel.isXPackageBookBtnSecond =
                            (responseBean.flagMap & 0x8000L) == 0x8000L;
                    flightPolicyInfoViewModel.isNormalBookBtnSolid =
                            (responseBean.flagMap & 0x10000L) == 0x10000L;

                    flightPolicyInfoViewModel.setViewModelFromServiceModel(policyModel, responseBean);
                    // remarkTitle holds an index as text. The first cartridge of type 1 that is
                    // switched on (switch 0) and has content decides the title: the content item
                    // whose indexNo equals that index. The outer break stops after that cartridge
                    // even when no index matched.
                    int remarkTitleIndex = StringUtil.toInt(policyModel.remarkTitle);
                    for (FlightIntlDetailCartridgeInformationModel cartridgeModel : responseBean.cartridgeList) {
                        if (cartridgeModel.cartridgeType == 1
                                && cartridgeModel.cartridgeSwitch == 0 && cartridgeModel.contentlistList != null) {
                            for (FlightIntlDetailCartridgeContentInformationModel contentModel : cartridgeModel.contentlistList) {
                                if (remarkTitleIndex == contentModel.indexNo) {
                                    flightPolicyInfoViewModel.remarkTitle4OrderPageDisplay = contentModel.cartridgeContent;
                                    break;
                                }
                            }
                            break;
                        }
                    }

                    // -1 stands for a policy with no grades. In that case only a cartridge content
                    // item whose indexNo is also -1 would match below.
                    int classGardeIndex = -1;
                    if (policyModel.gradesList != null && policyModel.gradesList.size() > 0) {
                        classGardeIndex = policyModel.gradesList.get(0).classGradeIndex;
                    }

                    // Types 6 and 7 are matched against the first grade's class index, one for
                    // mid-page display and one for order-page display. Every switched-on cartridge
                    // of either type is scanned, so a later match overwrites an earlier one.
                    for (FlightIntlDetailCartridgeInformationModel cartridgeModel : responseBean.cartridgeList) {
                        if (cartridgeModel.cartridgeSwitch == 0 && cartridgeModel.contentlistList != null) {
                            if (cartridgeModel.cartridgeType == 6) {
                                for (FlightIntlDetailCartridgeContentInformationModel model : cartridgeModel.contentlistList) {
                                    if (classGardeIndex == model.indexNo) {
                                        flightPolicyInfoViewModel.flightClass4MidDisplay = model.cartridgeContent;
                                        break;
                                    }
                                }
                            }

                            if (cartridgeModel.cartridgeType == 7) {
                                for (FlightIntlDetailCartridgeContentInformationModel model : cartridgeModel.contentlistList) {
                                    if (classGardeIndex == model.indexNo) {
                                        flightPolicyInfoViewModel.flightClass4OrderDisplay = model.cartridgeContent;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // For travel packages, the wanted package type is the number in the first
                    // content item of the first switched-on type-3 cartridge that has content. The
                    // policy's first package whose type value equals it is then attached.
                    if (flightPolicyInfoViewModel.isTravelPackage) {
                        int packageType = 0;
                        boolean hasPackageType = false;
                        for (FlightIntlDetailCartridgeInformationModel cartridgeModel : responseBean.cartridgeList) {
                            if (cartridgeModel.cartridgeType == 3 &&
                                    cartridgeModel.cartridgeSwitch == 0 &&
                                    cartridgeModel.contentlistList != null &&
                                    cartridgeModel.contentlistList.size() > 0) {
                                packageType = StringUtil.toInt(cartridgeModel.contentlistList.get(0).cartridgeContent);
                                hasPackageType = true;
                                break;
                            }
                        }

                        if (hasPackageType) {
                            for (FlightIntlDetailPackageInformationModel packageDetail : policyModel.packageList) {
                                if (packageDetail != null
                                        && packageDetail.basicInfoModel != null
                                        && packageDetail.basicInfoModel.packageType.getValue() == packageType) {
                                    flightPolicyInfoViewModel.flightTravelPackageDetail = packageDetail.basicInfoModel;

                                    if (flightPolicyInfoViewModel.flightTravelPackageDetail != null) {
                                        // A Date query is appended only when both the description
                                        // URL and the end date are non-empty. For example, the URL
                                        // "u" with end date "d" becomes "u?Date=d".
                                        if (!StringUtil.emptyOrNull(flightPolicyInfoViewModel.
                                                flightTravelPackageDetail.packageDescriptionURL) && !StringUtil.emptyOrNull(flightPolicyInfoViewModel.travelPackageEndDate)) {
                                            flightPolicyInfoViewModel.flightTravelPackageDetail.packageDescriptionURL =
                                                    flightPolicyInfoViewModel.
                                                            flightTravelPackageDetail.packageDescriptionURL +
                                                            "?Date=" + flightPolicyInfoViewModel.travelPackageEndDate;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // For ticket types with more than one passenger kind, the first content of
                    // each switched-on type-4 cartridge is written to the bean-level
                    // ticketPriceTips. The last such cartridge wins, and the value is rewritten
                    // for every policy.
                    if (FlightIntlUtil.isMultiPassengerTickType(bean.intlTicketType)) {
                        FlightIntlDetailCartridgeContentInformationModel tipsModel;
                        for (FlightIntlDetailCartridgeInformationModel cartridgeModel : responseBean.cartridgeList) {
                            if (cartridgeModel.cartridgeType == 4 &&
                                    cartridgeModel.cartridgeSwitch == 0) {
                                tipsModel = cartridgeModel.contentlistList.get(0);
                                bean.ticketPriceTips = tipsModel.cartridgeContent;
                            }

                        }

                    }
                    bean.flightPolicyInfoList.add(flightPolicyInfoViewModel);
                }

                // Turns each response segment into a list of flight view models. That list is
                // added to bean.segmentList, and the segment's duration string is appended to
                // bean.durationList, both in segment order.
                for (FlightIntlSegmentInforModel segmentModel : responseBean.segmentList) {
                    ArrayList<IntlFlightSegmentDetailViewModel> segmentDetailViewModels = new ArrayList<>();

                    for (FlightIntlDetailInformationModel flightDetailInformationModel : segmentModel.flightList) {
                        IntlFlightSegmentDetailViewModel viewModel = new IntlFlightSegmentDetailViewModel();
                        viewModel.setViewModelFromServiceModel(flightDetailInformationModel);
                        // When the grade bit is set, the highlight comes from the grade entry with
                        // the same flight number in the first policy's grade list. At least one
                        // policy must then be in bean.flightPolicyInfoList.
                        if (bean.ifShowGrades) {
                            // 第一个明细处获取
                            for (FlightGradeViewModel gradeViewModel : bean.flightPolicyInfoList.get(0).flightGradeList) {
                                if (gradeViewModel.flightNo.equals(viewModel.flightNo)) {
                                    viewModel.classGradeHighlightStr = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeViewModel.classGrade);
                                    break;
                                }
                            }
                        }

                        // Every flight except the last in its segment is marked as connecting and
                        // takes its connection airport and city from the next flight's departure.
                        // For a segment of three flights, indexes 0 and 1 are connecting and index
                        // 2 is not.
                        int indexInSegment = segmentModel.flightList.indexOf(flightDetailInformationModel);
                        if (indexInSegment < segmentModel.flightList.size() - 1) {
                            viewModel.isConnectingFlight = true;
                            FlightIntlDetailInformationModel nextFlightDetail =
                                    segmentModel.flightList.get(indexInSegment + 1);

                            String savedCityName = nextFlightDetail.departAirportInfoModel.cityName;
                            viewModel.connectingFlightAirportCode = nextFlightDetail.departAirportInfoModel.airportCode;
                            viewModel.connectingFlightCityName = nextFlightDetail.departAirportInfoModel.cityName;
                            viewModel.connectingFlightCityCode = nextFlightDetail.departAirportInfoModel.cityCode;
                            viewModel.connectingFlightCityId = nextFlightDetail.departAirportInfoModel.cityID;
                            // 处理联程机场问题
                            if (savedCityName != null) {
                                // When the arrival airport code equals the next departure airport
                                // code, only the city name is shown. Otherwise
                                // connectingDiffAirport is also set, with its fixed marker text.
                                if (flightDetailInformationModel.arriveAirportInfoModel.airportCode.
                                        equals(nextFlightDetail.departAirportInfoModel.airportCode)) {
                                    viewModel.connectingFlightInfo = "" + savedCityName;
                                } else {
                                    viewModel.connectingFlightInfo = savedCityName;
                                    viewModel.connectingDiffAirport = "\u4e0d\u540c\u673a\u573a";
                                }
                            }

                            // The stopover is the time between this flight's arrival and the next
                            // flight's departure, formatted by convertMinutesToTimeStr2. The two
                            // stop-time fields are set only when the formatted text is non-empty.
                            String stopTime = FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(flightDetailInformationModel.dateInfoModel.arriveDate,
                                    nextFlightDetail.dateInfoModel.departDate));
                            if (!(stopTime == null || stopTime.length() <= 0)) {
                                viewModel.standingTime4Display = "\u505c\u7559" + stopTime;
                                viewModel.standingTime = stopTime;
                            }
                        }
                        viewModel.segmentNo = segmentModel.segmentNo;

                        segmentDetailViewModels.add(viewModel);
                    }
                    bean.segmentList.add(segmentDetailViewModels);
                    bean.durationList.add(FlightCommUtil.convertMinutesToTimeStr2(segmentModel.segmentInfoModel.duration));
                }
                // Runs after all segments are built, because it works on the finished segment list
                // together with the trip type.
                FlightIntlMultiLoungeItemViewModel.parseStandTimeInfo(bean.tripType, bean.segmentList);
                BasicDescriptionViewModel basicDescriptionViewModel;
                // Copies each known note type into its own bean field. For type 1, a colon is
                // appended to the title only when the title is non-empty. Types 20 to 23 keep only
                // the first string of their note list, and for a repeated type the last note wins.
                for (FlightIntlNoteInformationModel noteModel : responseBean.noteList) {

                    if (noteModel.noteType == 1) {
                        basicDescriptionViewModel = new BasicDescriptionViewModel();
                        if (noteModel.noteTitle != null && noteModel.noteTitle.length() > 0) {
                            basicDescriptionViewModel.title = noteModel.noteTitle + ":";
                        }
                        basicDescriptionViewModel.description = FlightCommUtil.getDescStringWithList(noteModel.noteList);
                        bean.noticeDescModel = basicDescriptionViewModel;
                    } else if (noteModel.noteType == 4) {
                        bean.tempOrderDesc = FlightCommUtil.getDescStringWithList(noteModel.noteList);
                    } else if (noteModel.noteType == 6) {
                        bean.reminderInfo = FlightCommUtil.getDescStringWithList(noteModel.noteList);
                    } else if (noteModel.noteType == 7) {
                        bean.mStuInfo = FlightCommUtil.getDescStringWithList(noteModel.noteList);
                    } else if (noteModel.noteType == 8) {
                        bean.mPUInfo = FlightCommUtil.getDescStringWithList(noteModel.noteList);
                    } else if (noteModel.noteType == 9) {
                        bean.pkgTypeIdNeedInvoiceTitleList = FlightCommUtil.getPkgTypeIDList(noteModel.noteList);
                    } else if (noteModel.noteType == 20) {
                        bean.nearByHongKongModel.nearByHongKongDiscountTitle = FlightCommUtil.getFirstElementInStringModelList(noteModel.noteList);
                    } else if (noteModel.noteType == 21) {
                        bean.nearByHongKongModel.nearByHongKongIcon = FlightCommUtil.getFirstElementInStringModelList(noteModel.noteList);
                    } else if (noteModel.noteType == 22) {
                        bean.nearByHongKongModel.nearByHongKongSummary = FlightCommUtil.getFirstElementInStringModelList(noteModel.noteList);
                    } else if (noteModel.noteType == 23) {
                        bean.nearByHongKongModel.nearByHongKongDescKey = FlightCommUtil.getFirstElementInStringModelList(noteModel.noteList);
                    } else if(noteModel.noteType == 35){
                        bean.spaceListTip = FlightCommUtil.getDescStringWithList(noteModel.noteList);
                    }
                }

                // The product attribute view model is replaced only when the response has
                // attribute info; otherwise the bean keeps its earlier value.
                if (responseBean.productAttributeInfoModel != null) {
                    FlightIntlProductAttributeInformationModel productAttributeInfoModel = responseBean.productAttributeInfoModel;
                    FlightIntlProductViewModel productViewModel = new FlightIntlProductViewModel();
                    productViewModel.attmap = productAttributeInfoModel.attributeBitMap;
                    productViewModel.spermk = productAttributeInfoModel.specialRemark;
                    bean.mProductAttributeInfo = productViewModel;
                }
                bean.flightTagList = responseBean.flightTagList;
                bean.lowPriceList = responseBean.lowPriceList;

                // Stores the response's experiment info, then logs the message token and a finish
                // timestamp under the same trace key used for the request.
                FlightABTestUtilServer.getInstance().
                        recordIntlABTest(responseBean.aBTInfoList);

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                        "messageToken", bean.actionTraceModel.messageToken);

                FlightLogTracker.getInstance().
                        addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                                FlightLogTraceUtil.getFillViewmodelFinishStartTime("11000802"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int requstNo) {
                // Reads this request's response entity to log both the client error code and the
                // server error code. sendRecord then flushes the trace key.
                BusinessResponseEntity response = senderTask.getResponseEntityArr()[requstNo];

                FlightLogTracker.getInstance().
                        addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                                FlightLogTraceUtil.getServiceFailedCallBackStartTime("11000802"));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeByException("11000802"), "" + response.getErrorCode());

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeFromServer("11000802"), "" + response.errorCodeFromServer.getValue());
                FlightLogTracker.getInstance().sendRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY);

                return false;
            }
        };
    }

    /**
     * 国际退改签说明
     */

    public SenderResultModel sendIntlRefundInfoSearch(final IntlFlightPolicyInfoViewModel policyInfoModel, int adultCount,
                                                      int childCount, int babyCount, int segCount,
                                                      String productId, String policyId, String checkNo, String gUID, boolean isRefundPage) {
        // Requests ticket remark notes for one policy and writes the result back into that policy
        // model when the callback runs. pageType is 2 for the refund page and 1 otherwise.
        // policyInfoModel must be non-null, because its retry fields are read before sending.
        SenderResultModel senderResultModel = createSenderResult("sendIntlRefundInfoSearch");
        IntlFlightTicketRemarksRequest request = new IntlFlightTicketRemarksRequest();
        request.pageType = isRefundPage ? 2 : 1;

        // Passenger entries are added only for positive counts, in the order adult, child, baby,
        // so a request for adults only holds a single entry.
        if (adultCount > 0) {
            FlightIntlPassengerInformationModel passengerInfoModel = new FlightIntlPassengerInformationModel();
            passengerInfoModel.passengerType = BasicPassengerTypeEnum.Adult;
            passengerInfoModel.passengerCount = adultCount;
            request.passengerList.add(passengerInfoModel);
        }

        if (childCount > 0) {
            FlightIntlPassengerInformationModel passengerInfoModel = new FlightIntlPassengerInformationModel();
            passengerInfoModel.passengerType = BasicPassengerTypeEnum.Child;
            passengerInfoModel.passengerCount = childCount;
            request.passengerList.add(passengerInfoModel);
        }

        if (babyCount > 0) {
            FlightIntlPassengerInformationModel passengerInfoModel = new FlightIntlPassengerInformationModel();
            passengerInfoModel.passengerType = BasicPassengerTypeEnum.Baby;
            passengerInfoModel.passengerCount = babyCount;
            request.passengerList.add(passengerInfoModel);
        }

        // A single segment is numbered 0, while several segments are numbered from 1. For example,
        // segCount 3 gives 1, 2 and 3, and segCount 1 gives 0. Every segment carries the same
        // product and policy IDs, and segCount 0 or less adds none.
        for (int i = 0; i < segCount; i++) {
            IntlFlightTicketRemarksSegmentSettingModel model = new IntlFlightTicketRemarksSegmentSettingModel();
            if (segCount == 1) {
                model.segmentNo = 0;
            } else {
                model.segmentNo = i + 1;
            }
            model.productId = productId;
            model.policyId = policyId;

            request.segmentList.add(model);
        }

        request.checkNo = checkNo;
        request.gUID = gUID;
        // A retry sends back the token saved from the previous response as extend type 1 of the
        // request model. In the response model, type 1 is the gap time and type 2 is the token.
        if (policyInfoModel.needRetry) {
            request.extendInfoList = new ArrayList<>();
            FlightIntlRequestTicketRemarksExtendInformationModel extendInformationModel = new FlightIntlRequestTicketRemarksExtendInformationModel();
            extendInformationModel.extentType = 1;
            extendInformationModel.extentContent = policyInfoModel.nextTryToken;
            request.extendInfoList.add(extendInformationModel);
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int requstNo) {
                // Success first clears the policy's notes and resets its result message and retry
                // fields. A response that is neither result 1 nor result 3 therefore leaves them
                // empty or false.
                IntlFlightTicketRemarksResponse response = (IntlFlightTicketRemarksResponse) senderTask.getResponseEntityArr()[requstNo].getResponseBean();
                policyInfoModel.useNewRefundView = (response.flag & 1L) == 1L;

                policyInfoModel.noteList.clear();
                // 置空数据
                policyInfoModel.refundResultMessage = "";
                policyInfoModel.needRetry = false;
                policyInfoModel.nextTryGapTime = 0L;
                policyInfoModel.nextTryToken = "";
                FlightIntlNoteInfoModel noteInfoModel;
                for (IntlFlightTicketRemarksNoteDetailInformationModel noteModel : response.noteList) {
                    noteInfoModel = new FlightIntlNoteInfoModel();
                    noteInfoModel.setViewModel(noteModel);
                    policyInfoModel.noteList.add(noteInfoModel);
                }

                // Result 1 carries a message to show. Result 3 asks for a retry: the gap time is
                // parsed as a long from extend type 1 and the token is read from type 2.
                if (response.result == 1) {
                    policyInfoModel.refundResultMessage = response.resultMessage;
                } else if (response.result == 3) {
                    policyInfoModel.needRetry = true;
                    for (FlightIntlTicketRemarksExtendInformationModel extendInformationModel : response.extendInfoList) {
                        if (extendInformationModel.extentType == 1) {
                            policyInfoModel.nextTryGapTime = Long.parseLong(extendInformationModel.extentContent);
                        } else if (extendInformationModel.extentType == 2) {
                            policyInfoModel.nextTryToken = extendInformationModel.extentContent;
                        }
                    }
                }

                // The whole response is also serialized with fastjson into refundResponseForRN,
                // and its experiment info is recorded.
                policyInfoModel.refundResponseForRN = JSON.toJSONString(response);
                FlightABTestUtilServer.getInstance().recordIntlABTest(response.aBTInfoList);

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int requstNo) {
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResultModel;
    }
}
