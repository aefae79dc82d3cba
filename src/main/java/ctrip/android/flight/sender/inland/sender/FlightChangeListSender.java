/*
 * Builds and sends the server requests for changing a booked flight, and copies each successful
 * response into one shared FlightChangeListCacheBean that the caller passes in. The change search
 * fills the candidate flights, the filter lists and payExpireSeconds. The booking check writes
 * checkNo, the new PNR, its time and the payment deadline. The rebooking config call writes
 * validConfigId, reimbursementType and rebookMode, and the PATA call refreshes checkResult and the
 * changed prices. The change apply reads all of those fields back into its request, so it only
 * carries them once the other calls have stored them in the bean.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.FlightBookingCheckRequest;
import ctrip.android.flight.business.inland.FlightBookingCheckResponse;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.flight.FlightGetPATAResultRequest;
import ctrip.android.flight.business.flight.FlightGetPATAResultResponse;
import ctrip.android.flight.business.flight.FlightTicketChangeSearchRequest;
import ctrip.android.flight.business.flight.FlightTicketChangeSearchResponse;
import ctrip.android.flight.business.flight.FlightTicketChangeV2Request;
import ctrip.android.flight.business.flight.FlightTicketChangeV2Response;
import ctrip.android.flight.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.android.flight.business.flight.model.PassengerCheckInfoModel;
import ctrip.android.flight.business.flight.model.TicketChangeInfoV2Model;
import ctrip.android.flight.business.flightCommon.QueryFlightRebookingConfigRequest;
import ctrip.android.flight.business.flightCommon.QueryFlightRebookingConfigResponse;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.inland.bean.FlightChangeListCacheBean;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 机票改签api请求类
 */

public class FlightChangeListSender extends Sender {

    /**
     * Eagerly created single shared instance; every caller goes through getIns, so all requests
     * use this one sender.
     */
    private static FlightChangeListSender instance = new FlightChangeListSender();

    public static FlightChangeListSender getIns() {
        return instance;
    }

    /**
     * Rebuilds airportList in place for one city, so the caller's list object is kept but its old
     * entries are dropped first. When the database lookup returns null or an empty list, the list
     * is left empty, without even the "不限" entry. Otherwise the "不限" entry comes first with dataID
     * "-1" and an empty value, and each airport follows. An airport's dataID is its position in
     * the lookup result, so three airports get "-1", "0", "1", "2".
     */
    final void addAirPortList(ArrayList<FlightFilterSimpleDataModel> airportList, String cityCode) {
        airportList.clear();
        ArrayList<CityModel> allCityList = FlightDBUtils.getAirportListByCityCode(cityCode);
        if (allCityList != null && allCityList.size() > 0) {
            FlightFilterSimpleDataModel simpleModel = new FlightFilterSimpleDataModel();
            simpleModel.dataID = "-1";
            simpleModel.dataName = "不限";
            simpleModel.dataValue = "";
            airportList.add(simpleModel);
            for (CityModel cityModel : allCityList) {
                FlightFilterSimpleDataModel data = new FlightFilterSimpleDataModel();
                data.dataID = allCityList.indexOf(cityModel) + "";
                data.dataName = cityModel.airportName;
                data.dataValue = cityModel.airportCode;
                airportList.add(data);
            }

        }
    }

    public SenderResultModel sendChangeListService(final FlightChangeListCacheBean cacheBean, String departDate) {

        // The result model is created before the request and is the same object that is handed to
        // senderService and returned to the caller.
        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendChangeListService");
        FlightTicketChangeSearchRequest request = new FlightTicketChangeSearchRequest();
        request.orderId = cacheBean.orderId;
        request.departCityCode = cacheBean.departCityCode;
        request.arriveCityCode = cacheBean.arriveCityCode;
        // The date comes from the argument, not from the cache bean, so the caller can search
        // another day for the same order and route.
        request.departDate = departDate;
        request.searchType = 1;
        request.airlineCode = cacheBean.airlineCode;


        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int businessType) {

                // There is only one request entity, so the response is read from the entity at
                // index businessType of the task's response array.
                FlightTicketChangeSearchResponse response =
                        (FlightTicketChangeSearchResponse) senderTask.getResponseEntityArr()[businessType].getResponseBean();
                if (response != null) {
                    cacheBean.limitTime = response.limitTime;
                    cacheBean.contactTime = response.contactTime;
                    cacheBean.promptText = response.promptText;
                    cacheBean.payExpireSeconds = response.payExpireSeconds;

                    // Each successful search replaces changeEntities with a new list, so earlier
                    // results are dropped rather than added to; each group model is turned into
                    // one view model.
                    cacheBean.changeEntities = new ArrayList<>();
                    for (FlightInlandChangeGroupInformationModel groupModel : response.flightChagneGroupList) {
                        FlightChangeViewModel changeViewModel = new FlightChangeViewModel();
                        changeViewModel.transfor(groupModel);
                        cacheBean.changeEntities.add(changeViewModel);

                    }

                }

                // Adds an airline to the filter only when no existing entry has a dataValue equal
                // to the flight's airlineCode. The airline list therefore only grows across
                // searches, and airlines shared by several flights appear once.
                for (FlightChangeViewModel changeModel : cacheBean.changeEntities) {

                    boolean isHas = false;
                    for (FlightFilterSimpleDataModel model : cacheBean.flightFilterWidgetDataModel.airlineList) {
                        if (changeModel.airlineCode.equals(model.dataValue)) {
                            isHas = true;
                            break;
                        }
                    }
                    if (!isHas) {
                        cacheBean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(changeModel.airlineSName, changeModel.airlineCode, changeModel.airlineLogoUrl);
                    }
                }

                // 舱位列表中没有 dataID 为 -1 的项时，在首位补一个空项
                boolean bUnlimited = false;
                for (FlightFilterSimpleDataModel changeModel : cacheBean.flightFilterWidgetDataModel.flightClassList) {
                    if (changeModel.dataID.equals("-1")) {
                        bUnlimited = true;
                        break;
                    }
                }
                if (!bUnlimited) {
                    FlightFilterSimpleDataModel lowModel = new FlightFilterSimpleDataModel();
                    // Inserting at index 0 keeps the added entry ahead of the real class entries
                    // in the filter list.
                    cacheBean.flightFilterWidgetDataModel.flightClassList.add(0, lowModel);
                }

                // Both airport filter lists are rebuilt from the local database on every
                // successful search, using the city codes stored in the bean, not those of the
                // returned flights.
                addAirPortList(cacheBean.flightFilterWidgetDataModel.departAirportList, cacheBean.departCityCode);
                addAirPortList(cacheBean.flightFilterWidgetDataModel.arriveAirportList, cacheBean.arriveCityCode);

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int businessType) {
                // On failure the bean is not touched, so it keeps whatever an earlier call left in
                // it.
                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});

        return resultModel;

    }

    /**
     * 预订校验
     */
    public SenderResultModel sendBookingCheckService(final FlightChangeListCacheBean bean, String productID, String policyID, final int operateType) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendBookingCheckService");
        FlightBookingCheckRequest request = new FlightBookingCheckRequest();
        request.operateType = operateType;
        request.orderID = bean.orderId;
        // The bean's trip type is turned into a FlightTripTypeEnum by its numeric value through
        // EnumUtil.
        request.tripType = EnumUtil.getEnumByValue(bean.tripType.getValue(), FlightTripTypeEnum.class);
        request.productID = productID;
        request.policyID = policyID;
        // A null passenger list sends the check with no passengers, and null entries inside the
        // list are skipped. Each passenger gets the bean's single ticketType, not a value of its
        // own.
        if (bean.passengers != null) {
            for (PassengerTicketInfoViewModel passengerTicketInfo : bean.passengers) {
                if (passengerTicketInfo == null) {
                    continue;
                }
                PassengerCheckInfoModel passengerInfoModel = new PassengerCheckInfoModel();

                passengerInfoModel.passengerName = passengerTicketInfo.passengerName;
                passengerInfoModel.ticketType = bean.ticketType;
                passengerInfoModel.genderType = passengerTicketInfo.genderType;
                passengerInfoModel.credentialsType = passengerTicketInfo.credentialsType;
                passengerInfoModel.credentialsNo = passengerTicketInfo.credentialsNo;
                passengerInfoModel.birthday = passengerTicketInfo.birthDay;

                request.passengerList.add(passengerInfoModel);
            }
        }

        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int businessType) {

                FlightBookingCheckResponse response = (FlightBookingCheckResponse) senderTask.getResponseEntityArr()[businessType].getResponseBean();
                if (response != null) {
                    bean.bookingCheckResult = response.result;
                    // A result of 2 clears isNeedChargeOverTime and 0 sets it. Any other result
                    // leaves the flag as an earlier call left it, while bookingCheckResult still
                    // takes the new value.
                    if (response.result == 2) {

                        bean.isNeedChargeOverTime = false;

                    } else if (response.result == 0) {

                        bean.isNeedChargeOverTime = true;

                    }

                    bean.checkNo = response.checkNo;
                    bean.checkResult = response.checkResult;
                    bean.newPNR = response.pNR;
                    // The PNR time, deadline and office number are only updated when a non-empty
                    // PNR came back; otherwise their previous values stay in the bean.
                    if (!StringUtil.emptyOrNull(bean.newPNR)) {
                        bean.pNRTime = response.pNRTime;
                        // The deadline in milliseconds is the PNR time parsed to a Calendar plus
                        // payExpireSeconds converted to milliseconds. For example, 1800 seconds
                        // adds 1,800,000 ms to the PNR time's epoch millis.
                        bean.payOverTime = bean.payExpireSeconds * 1000 + DateUtil.getCalendarByDateTimeStr(response.pNRTime).getTimeInMillis();
                        bean.officeNo = response.officeNo;
                    }

                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int businessType) {

                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});

        return resultModel;

    }

    /**
     * 发送改签申请
     */
    public SenderResultModel sendChangeApplyService(final FlightChangeListCacheBean cacheBean, FlightChangeViewModel currentChange,
                                                    Calendar contactStartTime, Calendar contactEndTime, boolean isSelfPay) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendChangeApplyService");
        FlightTicketChangeV2Request request = new FlightTicketChangeV2Request();
        request.longOrderId = cacheBean.orderId;
        request.flightType = 1;
        request.flightTicketChangeInfoList = new ArrayList<>();
        // One change entry is made per passenger. All of them carry the same flight data from
        // currentChange; only passengerName and ctripShareFee come from the passenger.
        for (PassengerTicketInfoViewModel passengerTicketInfo : cacheBean.passengers) {
            TicketChangeInfoV2Model ticketChangeInfoModel = new TicketChangeInfoV2Model();
            ticketChangeInfoModel.changeSegmentModel.rebookingFlightData = currentChange.rebookingFlightData;
            ticketChangeInfoModel.changeSegmentModel.segmentId = cacheBean.segmentId;
            ticketChangeInfoModel.changeSegmentModel.passengerName = passengerTicketInfo.passengerName;
            ticketChangeInfoModel.changeSegmentModel.takeoffDate = currentChange.departTime;
            ticketChangeInfoModel.changeSegmentModel.arriveTime = currentChange.arriveTime;
            ticketChangeInfoModel.changeSegmentModel.destinFlightNo = currentChange.flightNo;
            // With self-pay, each passenger's payAmount is copied from the bean's
            // changeTotalPrice, otherwise from the flight's perChangePrice. Either way a new
            // PriceType is made from the priceValue, not the same object.
            if (isSelfPay) {
                ticketChangeInfoModel.changeSegmentModel.payAmount = new PriceType(cacheBean.changeTotalPrice.priceValue);
            } else {
                ticketChangeInfoModel.changeSegmentModel.payAmount = new PriceType(currentChange.perChangePrice.priceValue);
            }

            ticketChangeInfoModel.changeSegmentModel.aPort = currentChange.arriveAirPortCode;
            ticketChangeInfoModel.changeSegmentModel.dPort = currentChange.departAirPortCode;
            ticketChangeInfoModel.changeSegmentModel.subClass = currentChange.subClass;
            // The new class is sent as the classGrade's numeric value written as a string.
            ticketChangeInfoModel.changeSegmentModel.theNewClass = currentChange.classGrade.getValue() + "";
            ticketChangeInfoModel.changeSegmentModel.aPortBuildingName = currentChange.arriveTerminalSName;
            ticketChangeInfoModel.changeSegmentModel.dPortBuildingName = currentChange.departTerminalSName;
            ticketChangeInfoModel.changeSegmentModel.refInfoModel = currentChange.refInfoModel;
            ticketChangeInfoModel.changeSegmentModel.passengerType = cacheBean.ticketType;
            ticketChangeInfoModel.changeSegmentModel.standPrice = currentChange.standPrice;
            ticketChangeInfoModel.changeSegmentModel.price = currentChange.salePrice;
            ticketChangeInfoModel.changeSegmentModel.rate = currentChange.rate;
            ticketChangeInfoModel.changeSegmentModel.priceDifferential = currentChange.diffPrice;
            ticketChangeInfoModel.changeSegmentModel.serviceFee = currentChange.servicePrice;
            ticketChangeInfoModel.changeSegmentModel.ctripShareFee = passengerTicketInfo.paymentModel.ctripShareFee;
            ticketChangeInfoModel.changeSegmentModel.oilFee = currentChange.oilFee;
            ticketChangeInfoModel.changeSegmentModel.tax = currentChange.tax;
            ticketChangeInfoModel.changeSegmentModel.dateChangeFee = currentChange.dateChangeFee;
            ticketChangeInfoModel.changeSegmentModel.upgradeFee = currentChange.upgradeFee;
            // Every passenger entry points at the same changeTotalPrice object from the bean.
            ticketChangeInfoModel.changeSegmentModel.changeTotalFee = cacheBean.changeTotalPrice;
            request.flightTicketChangeInfoList.add(ticketChangeInfoModel);
        }
        request.reimbursementType = cacheBean.reimbursementType;
        request.rebookMode = cacheBean.rebookMode;

        request.ticketContactInfoModel.contactName = cacheBean.contactName;
        request.ticketContactInfoModel.contactPhone = cacheBean.contactPhone;
        request.ticketContactInfoModel.confirmOption = 2;

        // The contact window is optional; a null start or end leaves that time unset in the
        // request.
        if (contactStartTime != null) {
            request.ticketContactInfoModel.dateInfoModel.startTime = DateUtil.getCalendarStrBySimpleDateFormat(contactStartTime, 1);
        }
        if (contactEndTime != null) {
            request.ticketContactInfoModel.dateInfoModel.endTime = DateUtil.getCalendarStrBySimpleDateFormat(contactEndTime, 1);

        }
        request.deliveryInfoModel.deliverType = cacheBean.deliveryFeeInfo.deliveryType;
        // The delivery address is the province, city, district and street joined with no
        // separator, so "P", "C", "D" and "St 1" become "PCDSt 1".
        request.deliveryInfoModel.deliverAddress = cacheBean.dispatchModel.selectEMSAddressModel.provinceName
                + cacheBean.dispatchModel.selectEMSAddressModel.cityName
                + cacheBean.dispatchModel.selectEMSAddressModel.cantonName
                + cacheBean.dispatchModel.selectEMSAddressModel.address;
        request.deliveryInfoModel.province = cacheBean.dispatchModel.selectEMSAddressModel.provinceName;
        request.deliveryInfoModel.city = cacheBean.dispatchModel.selectEMSAddressModel.cityName;
        request.deliveryInfoModel.distrinct = cacheBean.dispatchModel.selectEMSAddressModel.cantonName;
        request.deliveryInfoModel.postCode = cacheBean.dispatchModel.selectEMSAddressModel.postCode;
        request.deliveryInfoModel.receiver = cacheBean.dispatchModel.selectEMSAddressModel.recipient;
        request.invoiceInfoModel.invoiceTitle = cacheBean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle;
        // The invoice amount is (change total + feixiang price) × passengerCount. For example, 200
        // and 50 for 2 passengers give 500, which is written through getPriceValueForDisplay. When
        // either price is missing or the count is 0 or below, an empty string is sent instead.
        if (cacheBean.changeTotalPrice != null
                && cacheBean.feixiangPrice != null
                && cacheBean.passengerCount > 0) {

            PriceType rebookingChargeAndReturnCharge =
                    new PriceType((cacheBean.changeTotalPrice.priceValue + cacheBean.feixiangPrice.priceValue) * cacheBean.passengerCount);

            request.invoiceInfoModel.invoiceMoney = rebookingChargeAndReturnCharge.getPriceValueForDisplay();

        } else {
            request.invoiceInfoModel.invoiceMoney = "";
        }
        request.invoiceInfoModel.invoiceDeliveryType = 3;
        // The invoice address is built the same way as the delivery address, from the same
        // selected address model.
        request.invoiceInfoModel.invoiceAddress = cacheBean.dispatchModel.selectEMSAddressModel.provinceName
                + cacheBean.dispatchModel.selectEMSAddressModel.cityName
                + cacheBean.dispatchModel.selectEMSAddressModel.cantonName
                + cacheBean.dispatchModel.selectEMSAddressModel.address;
        request.invoiceInfoModel.province = cacheBean.dispatchModel.selectEMSAddressModel.provinceName;
        request.invoiceInfoModel.city = cacheBean.dispatchModel.selectEMSAddressModel.cityName;
        request.invoiceInfoModel.distrinct = cacheBean.dispatchModel.selectEMSAddressModel.cantonName;
        request.invoiceInfoModel.receiver = cacheBean.dispatchModel.selectEMSAddressModel.recipient;
        request.invoiceInfoModel.postCode = cacheBean.dispatchModel.selectEMSAddressModel.postCode;
        request.invoiceInfoModel.telephone = cacheBean.dispatchModel.selectEMSAddressModel.mobilephone;

        // checkNo and the new PNR come from the booking check; theNewPnrTime and officeNo are only
        // present if that check returned a PNR.
        request.checkNo = cacheBean.checkNo;
        request.pNR = cacheBean.newPNR;
        // flag is only set for self-pay; otherwise the request keeps its default value.
        if (isSelfPay) {
            request.flag = 1;
        }
        request.price = currentChange.salePrice;
        // With self-pay the diff price is the bean's changeDiffPrice, which getPATAResult or an
        // earlier apply may have updated. Otherwise it is the diff price of the chosen flight.
        request.priceDifferential = isSelfPay ? cacheBean.changeDiffPrice : currentChange.diffPrice;
        request.serviceFee = currentChange.servicePrice;
        request.theNewPnrTime = cacheBean.pNRTime;
        // configID comes from sendRebookingConfig, as do reimbursementType and rebookMode above.
        request.configID = cacheBean.validConfigId;
        request.officeNo = cacheBean.officeNo;
        // The old record number is read from the first passenger, so the passenger list must hold
        // at least one entry.
        request.oldRecordNo = cacheBean.passengers.get(0).pNR;

        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int businessType) {

                FlightTicketChangeV2Response response = (FlightTicketChangeV2Response) senderTask.getResponseEntityArr()[businessType].getResponseBean();
                if (response != null) {
                    cacheBean.checkResult = response.checkResult;
                    // A non-zero checkResult stores the changed diff and total prices, which a
                    // later self-pay apply sends again. Zero stores the related orders and the
                    // passenger count, which the invoice amount and the config fee use.
                    if (cacheBean.checkResult != 0) {
                        cacheBean.changeDiffPrice = response.changedPrice;
                        cacheBean.changeTotalPrice = response.changedTotalPrice;
                    } else {
                        cacheBean.relativeOrders = response.relevanceOrderInfoList;
                        cacheBean.passengerCount = response.passengerCount;
                    }
                    // Only bit 4 of the flag is tested. For example, 6 & 4 = 4 gives true, while 3
                    // & 4 = 0 gives false.
                    cacheBean.isRealTimePay = ((response.flag & 4) == 4);
                    cacheBean.resultMessage = response.resultMessage;
                    cacheBean.applicationId = response.applicationId;
                    cacheBean.externalNo = response.externalNo;
                    // The order type replaces ticketType, which later booking checks and applies
                    // send for every passenger.
                    cacheBean.ticketType = response.orderType;
                    cacheBean.workflowInfoList = response.workflowInfoList;
                    cacheBean.gUID = response.gUID;
                    cacheBean.supportPayType = response.supportPayType;
                    cacheBean.subSupportPayType = response.subSupportPayType;

                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int businessType) {
                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});

        return resultModel;

    }


    /**
     * 拿最新的结果
     */
    public SenderResultModel getPATAResult(final FlightChangeListCacheBean cacheBean, FlightChangeViewModel currentChange) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "getPATAResult");
        FlightGetPATAResultRequest request = new FlightGetPATAResultRequest();
        request.checkNo = cacheBean.checkNo;
        request.price = currentChange.salePrice;
        request.priceDifferential = currentChange.diffPrice;
        request.serviceFee = currentChange.servicePrice;

        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int businessType) {
                // 取得response信息
                FlightGetPATAResultResponse response =
                        (FlightGetPATAResultResponse) senderTask.getResponseEntityArr()[businessType].getResponseBean();
                // When the response is null the bean keeps its previous check result and prices.
                if (response != null) {
                    cacheBean.checkResult = response.checkResult;
                    cacheBean.changeDiffPrice = response.changedDiffPrice;
                    cacheBean.changeTotalPrice = response.changedTotalPrice;
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int businessType) {
                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});

        return resultModel;

    }

    /**
     * 获取改签的配置项
     */
    public SenderResultModel sendRebookingConfig(final FlightChangeListCacheBean bean, FlightChangeViewModel currentChange) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendRebookingConfig");
        QueryFlightRebookingConfigRequest request = new QueryFlightRebookingConfigRequest();
        request.orderId = bean.orderId;
        request.sequence = bean.segmentId;
        request.subClass = currentChange.subClass;
        // The query fee uses the same formula as the invoice amount, (change total + feixiang
        // price) × passengerCount, but with no check first. Both prices must already be set in the
        // bean; for example, 200 and 50 for 2 passengers give 500.
        request.rebookingQueryfee = new PriceType((bean.changeTotalPrice.priceValue + bean.feixiangPrice.priceValue) * bean.passengerCount);

        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int businessType) {

                // 取得response信息
                QueryFlightRebookingConfigResponse response =
                        (QueryFlightRebookingConfigResponse) senderTask.getResponseEntityArr()[businessType].getResponseBean();
                // A null response leaves the earlier config values in the bean, so the next apply
                // sends those.
                if (response != null) {
                    bean.validConfigId = response.validConfigId;
                    bean.reimbursementType = response.reimbursementType;
                    bean.rebookMode = response.rebookMode;
                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int businessType) {

                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});

        return resultModel;

    }

}
