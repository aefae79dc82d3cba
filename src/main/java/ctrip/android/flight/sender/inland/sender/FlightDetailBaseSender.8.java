package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckRequest;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatOrderExtendInformationModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightStopCityItemV3Model;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sender for the inland order flow. It holds static helpers that turn the chosen flights and
 * passengers into counts, labels and segment view models, plus the repeat-order check request.
 */
public class FlightDetailBaseSender extends Sender {
    /**
     * 获取乘机人数
     */
    public static int getPassengerCount(ArrayList<CtripPassengerModel> ctripPassengerModels, OrderInfoViewModel orderInfoViewModel, boolean isUseNewTicketType) {
        // Slots hold the counts for ticket types 0, 1, 2 and 4, in that order, so type 4 lands in
        // slot 3. Any other type, including 3, is counted nowhere. The passenger list, the order
        // model and each passenger's passengerExtendModel must be non-null.
        int[] ticketTypes = new int[]{0, 0, 0, 0};
        for (CtripPassengerModel ctripPassengerModel : ctripPassengerModels) {
            switch (ctripPassengerModel.passengerExtendModel.flightTicketType) {
                case 0:
                    ticketTypes[0] += 1;
                    break;
                case 1:
                    ticketTypes[1] += 1;
                    break;
                case 2:
                    ticketTypes[2] += 1;
                    break;
                case 4:
                    ticketTypes[3] += 1;
                    break;
                default:
                    break;
            }
        }
        int returnCount;
        // Adult orders count type 4 when isUseNewTicketType is set and type 0 otherwise. Child and
        // Baby count types 1 and 2. Any other order type falls back to type 0. Example: ticket
        // types 0, 0, 4, 1 give 2 for Adult under the old scheme, 1 under the new one, and 1 for
        // Child.
        switch (orderInfoViewModel.orderType) {
            case Adult:
                if (isUseNewTicketType) {
                    returnCount = ticketTypes[3];
                } else {
                    returnCount = ticketTypes[0];
                }
                break;
            case Child:
                returnCount = ticketTypes[1];
                break;
            case Baby:
                returnCount = ticketTypes[2];
                break;
            default:
                returnCount = ticketTypes[0];
                break;
        }
        return returnCount;
    }

    /**
     * 获取乘客类型描述
     */
    public static String getPersonTicketTypeDesc(BasicPassengerTypeEnum passengerTypeEnum, int tripIndex, TripTypeEnum tripType, boolean isUseTrip, boolean isUseChild) {
        String returnValue;
        // Only one-way trips with isUseTrip set show a trip label, and only for tripIndex 1 or 2.
        // Any other index keeps the passenger type name. Other trip types ignore both isUseTrip
        // and tripIndex.
        if (tripType == TripTypeEnum.OW) {
            returnValue = getOrderTypeName(passengerTypeEnum, isUseChild);
            if (isUseTrip) {
                if (tripIndex == 1) {
                    returnValue = "第1程";
                } else if (tripIndex == 2) {
                    returnValue = "第2程";
                }
            }
        } else {
            returnValue = getOrderTypeName(passengerTypeEnum, isUseChild);
        }

        return returnValue;
    }

    public static String getOrderTypeName(BasicPassengerTypeEnum passengerTypeEnum, boolean isUseChild) {
        String returnValue;
        // isUseChild turns only the Adult label into the child label. Child and Baby labels never
        // change, and any other value gets the order label.
        switch (passengerTypeEnum) {
            case Adult:
                returnValue = isUseChild ? "儿童" : "成人";
                break;
            case Child:
                returnValue = "儿童";
                break;
            case Baby:
                returnValue = "婴儿";
                break;
            default:
                returnValue = "订单";
                break;
        }
        return returnValue;
    }

    /**
     * 国内下单页航班段列表 实体转换
     *
     * @param detailInformationModel 单程航班实体
     */
    public static ArrayList<FlightSegmentTransitionViewModel> getFlightSegmentListWithSelectFlight(FlightInlandItemInformationModel detailInformationModel) {
        ArrayList<FlightSegmentTransitionViewModel> returnVaule;
        // Null input gives an empty list, never null.
        if (detailInformationModel == null) {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
        } else {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
            FlightSegmentTransitionViewModel firstTransitionViewModel = new FlightSegmentTransitionViewModel();
            firstTransitionViewModel.flightNo = detailInformationModel.flightNo;
            // This variant shows airlineName; the go variant shows airlineShortName.
            firstTransitionViewModel.airlineName4Display = detailInformationModel.airlineName;
            // departCityModel and arriveCityModel are read without checks, so both must be set
            // whenever the model itself is not null.
            firstTransitionViewModel.departureAirport4Display = detailInformationModel.departCityModel.airportShortName;
            firstTransitionViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModel.airportShortName;
            firstTransitionViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCode;
            firstTransitionViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCode;
            firstTransitionViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTime));
            firstTransitionViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTime));

            returnVaule.add(firstTransitionViewModel);


            // A connecting flight gets a second entry built from the Second fields; a direct
            // flight gets exactly one entry.
            if (!detailInformationModel.isDirectFlight) {
                FlightSegmentTransitionViewModel secondViewModel = new FlightSegmentTransitionViewModel();

                secondViewModel.flightNo = detailInformationModel.flightNoSecond;
                secondViewModel.airlineName4Display = detailInformationModel.airlineNameSecond;

                // Second-leg airport names are copied only when the city model exists and the name
                // is non-empty. Otherwise these fields keep the new view model's starting values.
                if (detailInformationModel.departCityModelSecond != null
                        && !StringUtil.emptyOrNull(detailInformationModel.departCityModelSecond.airportShortName)) {
                    secondViewModel.departureAirport4Display = detailInformationModel.departCityModelSecond.airportShortName;
                }
                if (detailInformationModel.arriveCityModelSecond != null
                        && !StringUtil.emptyOrNull(detailInformationModel.arriveCityModelSecond.airportShortName)) {
                    secondViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModelSecond.airportShortName;
                }

                secondViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCodeSecond;
                secondViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCodeSecond;

                secondViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTimeSecond));
                secondViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTimeSecond));
                returnVaule.add(secondViewModel);
            }


        }

        return returnVaule;
    }

    /**
     * 国内下单页航班段列表 实体转换
     *
     * @param detailInformationModel 去程航班实体
     */
    public static ArrayList<FlightSegmentTransitionViewModel> getFlightSegmentListWithSelectFlightForGo(FlightInlandItemInformationModel detailInformationModel) {
        ArrayList<FlightSegmentTransitionViewModel> returnVaule;
        // Null input gives an empty list, never null.
        if (detailInformationModel == null) {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
        } else {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
            FlightSegmentTransitionViewModel firstTransitionViewModel = new FlightSegmentTransitionViewModel();
            firstTransitionViewModel.departCityCode = detailInformationModel.departCityModel.cityCode;
            firstTransitionViewModel.departCityName = detailInformationModel.departCityModel.cityName;
            firstTransitionViewModel.arriveCityCode = detailInformationModel.arriveCityModel.cityCode;
            firstTransitionViewModel.arriveCityName = detailInformationModel.arriveCityModel.cityName;
            firstTransitionViewModel.departureAirport4Display = detailInformationModel.departCityModel.airportShortName;
            firstTransitionViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModel.airportShortName;
            firstTransitionViewModel.departureAirportCode = detailInformationModel.departAirportCode;
            firstTransitionViewModel.arrivalAirportCode = detailInformationModel.arriveAirportCode;
            firstTransitionViewModel.departDateTime = detailInformationModel.departTime;
            firstTransitionViewModel.arriveDateTime = detailInformationModel.arriveTime;
            firstTransitionViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCode;
            firstTransitionViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCode;
            firstTransitionViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTime));
            firstTransitionViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTime));

            firstTransitionViewModel.hxDepartTimeRange = detailInformationModel.hxDepartTimeRange;
            firstTransitionViewModel.hxArriveTimeRange = detailInformationModel.hxArriveTimeRange;

            firstTransitionViewModel.flightNo = detailInformationModel.flightNo;
            firstTransitionViewModel.airlineName4Display = detailInformationModel.airlineShortName;

            // A leg counts as delayed only when flightStatus is exactly 1.
            firstTransitionViewModel.isDelayStatus = detailInformationModel.flightStatus == 1;
            // flightStopCityItemList must be non-null. Any stop sets isStop, but only the first
            // stop city is shown; the loop stops after one item.
            firstTransitionViewModel.isStop = detailInformationModel.flightStopCityItemList.size() > 0;
            for (FlightStopCityItemV3Model flightStopCityItemModel : detailInformationModel.flightStopCityItemList) {
                firstTransitionViewModel.stopInfo4Display = flightStopCityItemModel.cityName;
                break;
            }

            firstTransitionViewModel.airlineCode = detailInformationModel.airlineCode;
            firstTransitionViewModel.airlineLogoUrl = detailInformationModel.airlineLogoUrl;
            firstTransitionViewModel.isShared = detailInformationModel.isShared;
            firstTransitionViewModel.carrierFlightNo = detailInformationModel.carrierFlightNo;
            firstTransitionViewModel.carrierAirlineShortName = detailInformationModel.carrierAirlineShortName;
            firstTransitionViewModel.carrierAirlineLogoUrl = detailInformationModel.carrierAirlineLogoUrl;

            returnVaule.add(firstTransitionViewModel);


            if (!detailInformationModel.isDirectFlight) {
                FlightSegmentTransitionViewModel secondViewModel = new FlightSegmentTransitionViewModel();
                // For a connecting flight, departCityModelSecond and arriveCityModelSecond are
                // read without checks. flightStopCityItemListSecond is also read without a check,
                // so all three must be non-null.
                secondViewModel.departCityCode = detailInformationModel.departCityModelSecond.cityCode;
                secondViewModel.arriveCityCode = detailInformationModel.arriveCityModelSecond.cityCode;
                secondViewModel.departureAirport4Display = detailInformationModel.departCityModelSecond.airportShortName;
                secondViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModelSecond.airportShortName;
                secondViewModel.departureAirportCode = detailInformationModel.departAirportCodeSecond;
                secondViewModel.arrivalAirportCode = detailInformationModel.arriveAirportCodeSecond;
                secondViewModel.departDateTime = detailInformationModel.departTimeSecond;
                secondViewModel.arriveDateTime = detailInformationModel.arriveTimeSecond;
                secondViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCodeSecond;
                secondViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCodeSecond;
                secondViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTimeSecond));
                secondViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTimeSecond));

                secondViewModel.hxDepartTimeRange = detailInformationModel.hxDepartTimeRangeSecond;
                secondViewModel.hxArriveTimeRange = detailInformationModel.hxArriveTimeRangeSecond;

                secondViewModel.flightNo = detailInformationModel.flightNoSecond;
                secondViewModel.airlineName4Display = detailInformationModel.airlineShortNameSecond;
                secondViewModel.isDelayStatus = detailInformationModel.flightStatusSecond == 1;

                // Same stop rule as the first leg: any stop sets isStop, and only the first stop
                // city is shown.
                secondViewModel.isStop = detailInformationModel.flightStopCityItemListSecond.size() > 0;
                for (FlightStopCityItemV3Model flightStopCityItemModel : detailInformationModel.flightStopCityItemListSecond) {
                    secondViewModel.stopInfo4Display = flightStopCityItemModel.cityName;
                    break;
                }

                secondViewModel.airlineCode = detailInformationModel.airlineCodeSecond;
                secondViewModel.airlineLogoUrl = detailInformationModel.airlineLogoUrlSecond;
                secondViewModel.isShared = detailInformationModel.isSecondShared;
                secondViewModel.carrierFlightNo = detailInformationModel.carrierFlightNoSecond;
                secondViewModel.carrierAirlineShortName = detailInformationModel.carrierAirlineShortNameSecond;
                secondViewModel.carrierAirlineLogoUrl = detailInformationModel.carrierAirlineLogoUrlSecond;
                returnVaule.add(secondViewModel);
            }


        }

        return returnVaule;
    }

    /**
     * 国内下单页航班段列表 实体转换
     *
     * @param detailInformationModels 去程联程航班实体组
     */
    public static ArrayList<FlightSegmentTransitionViewModel> getFlightSegmentListWithSelectFlightForGo(List<FlightInlandItemInformationModel> detailInformationModels) {
        ArrayList<FlightSegmentTransitionViewModel> returnVaule;
        if (detailInformationModels == null || detailInformationModels.isEmpty()) {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
        } else {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
            for (FlightInlandItemInformationModel detailModel : detailInformationModels) {
            }

        }

        return returnVaule;
    }

    /**
     * 获取是否是重复订单
     *
     * @param cacheBean
     */
    public SenderResultModel sendCheckRepeatOrder(final FlightDetailBaseCacheBean cacheBean) {
        // Builds the repeat-order check from the chosen segments, the passengers and the previous
        // check result, then sends it. The returned model is the one passed to senderService.
        // flightDetailViewModel4Order, flightOrderViewModel and repeatInfoModel must all be
        // non-null.
        SenderResultModel t = createSenderResult("sendCheckRepeatOrder");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("13001201"));
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        // startTime is taken before the request is built, so the durations logged in both
        // callbacks include build time as well as the call itself.
        final long startTime = System.currentTimeMillis();
        FlightRepeatOrderCheckRequest requestBean = new FlightRepeatOrderCheckRequest();

        // Segments are added in list order, go segments before return segments.
        if (cacheBean.flightDetailViewModel4Order.flightSegmentListForGo != null && !cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.isEmpty()) {
            for (int i = 0; i < cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size(); i++) {
                FlightSegmentBaseViewModel flightSegmentBaseViewModel = cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(i);
                FlightPublicRepeatCheckInformationModel flightPublicRepeatCheckInformationModel = new FlightPublicRepeatCheckInformationModel();
                flightPublicRepeatCheckInformationModel.segmentNo = flightSegmentBaseViewModel.segmentNo;
                flightPublicRepeatCheckInformationModel.flightNo = flightSegmentBaseViewModel.flightNo;
                flightPublicRepeatCheckInformationModel.flightIndex = flightSegmentBaseViewModel.flightIndex;
                flightPublicRepeatCheckInformationModel.departCityCode = flightSegmentBaseViewModel.departCityCode;
                flightPublicRepeatCheckInformationModel.departCityID = flightSegmentBaseViewModel.departCityId;
                flightPublicRepeatCheckInformationModel.departDate = flightSegmentBaseViewModel.departDateTime;
                flightPublicRepeatCheckInformationModel.arriveDate = flightSegmentBaseViewModel.arriveDateTime;
                // 这里的默认价格，传去程使用的政策的成人票的价格就好，
                flightPublicRepeatCheckInformationModel.price = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;

                // Grade details are looked up by the same index as the segment, so the policy's
                // grade list must follow the go segment order. When no grade exists for an index,
                // classGrade and subClass stay unset for that segment.
                FlightInlandGradeDetailInformationModel flightInlandGradeDetailInformationModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.getInlandGradeDetailInformationModel(i);

                if (flightInlandGradeDetailInformationModel != null) {
                    flightPublicRepeatCheckInformationModel.classGrade = flightInlandGradeDetailInformationModel.classGrade;
                    flightPublicRepeatCheckInformationModel.subClass = flightInlandGradeDetailInformationModel.subClass;
                }
                requestBean.flightInfoList.add(flightPublicRepeatCheckInformationModel);
            }
        }
        // Return segments are sent only for round trips; a return list on any other trip type is
        // ignored.
        if (cacheBean.tripType == TripTypeEnum.RT && cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn != null && !cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn.isEmpty()) {
            for (int i = 0; i < cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn.size(); i++) {
                FlightSegmentBaseViewModel flightSegmentBaseViewModel = cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn.get(i);
                FlightPublicRepeatCheckInformationModel flightPublicRepeatCheckInformationModel = new FlightPublicRepeatCheckInformationModel();
                flightPublicRepeatCheckInformationModel.segmentNo = flightSegmentBaseViewModel.segmentNo;
                flightPublicRepeatCheckInformationModel.flightNo = flightSegmentBaseViewModel.flightNo;
                flightPublicRepeatCheckInformationModel.flightIndex = flightSegmentBaseViewModel.flightIndex;
                flightPublicRepeatCheckInformationModel.departCityCode = flightSegmentBaseViewModel.departCityCode;
                flightPublicRepeatCheckInformationModel.departCityID = flightSegmentBaseViewModel.departCityId;
                flightPublicRepeatCheckInformationModel.departDate = flightSegmentBaseViewModel.departDateTime;
                flightPublicRepeatCheckInformationModel.arriveDate = flightSegmentBaseViewModel.arriveDateTime;
                // 这里的默认价格，传返程使用的政策的成人票的价格
                flightPublicRepeatCheckInformationModel.price = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;

                FlightInlandGradeDetailInformationModel flightInlandGradeDetailInformationModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.getInlandGradeDetailInformationModel(i);

                if (flightInlandGradeDetailInformationModel != null) {
                    flightPublicRepeatCheckInformationModel.classGrade = flightInlandGradeDetailInformationModel.classGrade;
                    flightPublicRepeatCheckInformationModel.subClass = flightInlandGradeDetailInformationModel.subClass;
                }
                requestBean.flightInfoList.add(flightPublicRepeatCheckInformationModel);
            }
        }

        // Every passenger in passengerListV2 is sent. Each passenger's idCardChildModel must be
        // non-null. The integer card type is converted before sending.
        for (CtripPassengerModel ctripPassengerModel : cacheBean.flightOrderViewModel.passengerListV2) {
            FlightRepeatCheckPassengerInformationModel flightRepeatCheckPassengerInformationModel = new FlightRepeatCheckPassengerInformationModel();
            flightRepeatCheckPassengerInformationModel.passengerID = ctripPassengerModel.inforID;
            flightRepeatCheckPassengerInformationModel.passengerName = FlightUtil.getInlandDispalyName(ctripPassengerModel);
            flightRepeatCheckPassengerInformationModel.cardEType = getCardTypeEnumWithInteger(ctripPassengerModel.idCardChildModel.iDCardType);
            flightRepeatCheckPassengerInformationModel.cardNumber = ctripPassengerModel.idCardChildModel.iDCardNo;
            requestBean.passengerInfoList.add(flightRepeatCheckPassengerInformationModel);
        }

        // Both totals come from the repeatInfoModel left by the previous check and are read before
        // the token is cleared. repeatInfoModel must not be null here.
        requestBean.totalTicketPrice.priceValue = cacheBean.repeatInfoModel.totalTicketAmount;
        requestBean.totalPrice.priceValue = cacheBean.repeatInfoModel.orderAmount;
        requestBean.flightType = 1;


        // The token from the last check is sent and then cleared at once, before the request goes
        // out. Only a successful reply puts a token back, by replacing repeatInfoModel. After a
        // failure the token stays empty, so the next check is sent with an empty token.
        requestBean.hashToken = cacheBean.repeatInfoModel.hashToken;
        // 先带上上一次的hashToken，再清空
        cacheBean.repeatInfoModel.hashToken = "";

        // 需要传入产品号
        FlightRepeatOrderExtendInformationModel productIDExtendInformationModel = new FlightRepeatOrderExtendInformationModel();
        productIDExtendInformationModel.extendType = 1;
        productIDExtendInformationModel.content = cacheBean.flightOrderViewModel.productID;
        requestBean.extendList.add(productIDExtendInformationModel);

        // 需要传入去程政策
        FlightPolicyInfoViewModel flightPolicyInfoViewModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        if (flightPolicyInfoViewModel != null && !StringUtil.emptyOrNull(flightPolicyInfoViewModel.policyId)) {
            FlightRepeatOrderExtendInformationModel policyExtendInformationModel = new FlightRepeatOrderExtendInformationModel();
            policyExtendInformationModel.extendType = 2;
            policyExtendInformationModel.content = flightPolicyInfoViewModel.policyId;
            requestBean.extendList.add(policyExtendInformationModel);
        }

        // 需要传入返程政策
        flightPolicyInfoViewModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
        // The return policy is added whenever it has a non-empty id, whatever the tripType. Both
        // policies share extendType 2, so the list order is product, then go policy, then return
        // policy.
        if (flightPolicyInfoViewModel != null && !StringUtil.emptyOrNull(flightPolicyInfoViewModel.policyId)) {
            FlightRepeatOrderExtendInformationModel policyExtendInformationModel = new FlightRepeatOrderExtendInformationModel();
            policyExtendInformationModel.extendType = 2;
            policyExtendInformationModel.content = flightPolicyInfoViewModel.policyId;
            requestBean.extendList.add(policyExtendInformationModel);
        }


        entity.setRequestBean(requestBean);
        SenderCallBack callBack = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask senderTask, int hostindex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("13001201"));
                FlightActionLogUtil.logTraceForModelToJson(false, true, System.currentTimeMillis() - startTime, "13001201");
                FlightRepeatOrderCheckResponse repeatOrderCheckResponse = (FlightRepeatOrderCheckResponse) senderTask.getResponseEntityArr()[hostindex].getResponseBean();
                // A fresh view model replaces the old one rather than updating it. Any field the
                // response does not set starts over from the new model's defaults, including the
                // token cleared above.
                cacheBean.repeatInfoModel = new FlightRepeatOrderViewModel();
                cacheBean.repeatInfoModel.setViewModelFromService(repeatOrderCheckResponse);
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("13001201"));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int hostindex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("13001201"));
                FlightActionLogUtil.logTraceForModelToJson(false, false, System.currentTimeMillis() - startTime, "13001201");
                // The response entity for hostindex may be null on failure. When present, both the
                // server error code and the exception error code are recorded, each as a string.
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[hostindex];
                if (businessResponseEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                            FlightLogTraceUtil.getErrorCodeFromServer("13001201"), businessResponseEntity.errorCodeFromServer.getValue() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                            FlightLogTraceUtil.getErrorCodeByException("13001201"), businessResponseEntity.getErrorCode() + "");
                }
                return false;
            }
        };
        // Marks the end of request building in the trace. It must stay before senderService so the
        // recorded timestamps fall in order.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("13001201"));
        // The same service code string appears in every trace record and in this protobuf switch;
        // change them all together.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("13001201"));
        senderService(t, callBack, new BusinessRequestEntity[]{entity});
        return t;
    }
}
