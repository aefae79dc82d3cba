package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightPassengerOperateRequest;
import ctrip.android.flight.business.common.FlightVerityNumberSearchRequest;
import ctrip.android.flight.business.common.FlightVerityNumberSearchResponse;
import ctrip.android.flight.business.common.model.FlightCustomerIDCardOperateItemModel;
import ctrip.android.flight.business.common.model.FlightFFPSearchInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerOperateInformationModel;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.FlightUserCheckRequest;
import ctrip.android.flight.business.inland.FlightUserCheckResponse;
import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightPassengerGovernmentCheckInformationModel;
import ctrip.android.flight.business.inland.model.UserGovernmentCheckInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightDetailBaseSender extends Sender {

    private static FlightDetailBaseSender instance;

    /**
     * 描述:根据乘机人性别类型Integer获取枚举类型
     */
    public BasicGenderTypeEnum getGenderTypeEnum(int genderType) {

        // This is a linear scan over every enum constant. A value that matches none returns
        // UnKnown, never null.
        BasicGenderTypeEnum[] basicGenderTypeEnumArr = BasicGenderTypeEnum
                .values();
        int length = basicGenderTypeEnumArr.length;

        for (int i = 0; i < length; i++) {
            BasicGenderTypeEnum basicGenderTypeEnum = basicGenderTypeEnumArr[i];
            if (basicGenderTypeEnum.getValue() == genderType) {
                return basicGenderTypeEnum;
            }
        }

        return BasicGenderTypeEnum.UnKnown;
    }

    /**
     * 描述:新增乘客
     */
    public SenderResultModel sendAddPersonList(
            final ArrayList<CtripPassengerModel> addPersonList) {

        // 1.创建SenderResult
        final SenderResultModel senderResult = this
                .createSenderResult("sendAddPersonList");

        // All trace records for this call use the service code 13001401. This lets the send,
        // build, callback and fill timestamps be matched up under one key.
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getSendRequestStartTime("13001401"));

        // 2.创建Request

        FlightPassengerOperateRequest request = new FlightPassengerOperateRequest();
        request.operateType = 1;
        request.flag = 0;

        for (CtripPassengerModel ctripPassengerModel : addPersonList) {
            FlightPassengerOperateInformationModel passengerModel = new FlightPassengerOperateInformationModel();
            passengerModel.nameCN = ctripPassengerModel.nameCN;
            passengerModel.firstName = ctripPassengerModel.firstName;
            passengerModel.lastName = ctripPassengerModel.lastName;
            passengerModel.nameEN = ctripPassengerModel.nameEN;
            passengerModel.gender = ctripPassengerModel.gender;
            passengerModel.birthday = ctripPassengerModel.birthday;
            passengerModel.nationality = ctripPassengerModel.nationality;
            passengerModel.mobilephone = ctripPassengerModel.mobilephone;
            passengerModel.mobilephoneFG = ctripPassengerModel.passengerExtendModel.mobilephoneFG;
            passengerModel.email = ctripPassengerModel.passengerExtendModel.email;
            passengerModel.bankName = ctripPassengerModel.passengerExtendModel.governmentBankName;
            // The raw cast assumes every element is an IDCardChildModel. Any other element type
            // fails with a ClassCastException as the loop reads it.
            for (IDCardChildModel data : (ArrayList<IDCardChildModel>) (ArrayList) ctripPassengerModel.iDCardOperateItemList) {
                FlightCustomerIDCardOperateItemModel flightCustomerIDCardOperateItemModel = new FlightCustomerIDCardOperateItemModel();
                flightCustomerIDCardOperateItemModel.iDCardType = this
                        .getCardTypeEnumWithInteger(data.iDCardType);
                flightCustomerIDCardOperateItemModel.iDCardNo = data.iDCardNo;
                flightCustomerIDCardOperateItemModel.iDCardTimelimit = data.iDCardTimelimit;
                flightCustomerIDCardOperateItemModel.flag = data.flag;
                // Each ID card item carries the same operateType 1 as the request.
                flightCustomerIDCardOperateItemModel.operateType = 1;
                passengerModel.iDCardItemList
                        .add(flightCustomerIDCardOperateItemModel);
            }
            // Frequent-flyer cards with an empty type or number are left out of the request
            // instead of being sent blank.
            for (CtripFFPModel ffPModel : (ArrayList<CtripFFPModel>) (ArrayList) ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList) {
                if ( ffPModel.cardType==null || ffPModel.cardType.length() <= 0) {
                    continue;
                }
                if ( ffPModel.cardNumber==null || ffPModel.cardNumber.length() <= 0) {
                    continue;
                }
                FlightFFPSearchInformationModel flightPassengerFFPInfoModel = new FlightFFPSearchInformationModel();

                flightPassengerFFPInfoModel.fFPType = ffPModel.cardType;
                flightPassengerFFPInfoModel.fFPNo = ffPModel.cardNumber;
                passengerModel.fFPInfoList.add(flightPassengerFFPInfoModel);
            }
            request.passengerInfoList.add(passengerModel);
        }

        // 3.处理Request
        BusinessRequestEntity requestEntity = BusinessRequestEntity
                .getInstance();
        requestEntity.setRequestBean(request);

        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getBuildRequestFinishTime("13001401"));

        // 4.收集senderService
        this.senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceSuccessCallBackStartTime("13001401"));
                // 2.获取Response
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];

                // After a successful add, the passenger list is refetched from whichever manager
                // the session is currently using, so local lists pick up the new entries.
                if (FlightPassengerSession.getInstance()
                        .isUseFlightPassenger()) {
                    FlightPassengerManager.getInstance().sendGetPassengerList(1, 1);
                } else {
                    CtripPassengerManager.getInstance().sendGetPassengerList(1);
                }

                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getFillViewmodelFinishStartTime("13001401"));

                // Returning true reports success to the sender framework once the refetch has been
                // started.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceFailedCallBackStartTime("13001401"));
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];
                // The failure callback may get no response entity, so error codes are logged only
                // when one exists.
                if (response != null) {
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeFromServer("13001401"),
                                    "" + response.errorCodeFromServer.getValue());
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeByException("13001401"),
                                    "" + response.getErrorCode());
                }
                // Returning false reports the failure back to the sender framework.
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResult;
    }

    /**
     * 描述:根据政府乘机人信息找到CtripPersonModel
     */
    private CtripPassengerModel findPassengerByGovernmentCheck(
			UserGovernmentCheckInformationModel flightPassengerGovernmentCheckInformationModel,
            ArrayList<CtripPassengerModel> addPersonList) {

        for (CtripPassengerModel ctripPassengerModel : addPersonList) {

            // A match needs both the card type value and the card number, with the number compared
            // ignoring case. The first matching passenger wins, so a duplicate card in the list
            // never receives a result. Returns null when nothing matches.
            if (flightPassengerGovernmentCheckInformationModel.cardEType.getValue() == ctripPassengerModel.idCardChildModel.iDCardType
                    && flightPassengerGovernmentCheckInformationModel.cardNumber
                    .equalsIgnoreCase(ctripPassengerModel.idCardChildModel.iDCardNo)) {
                return ctripPassengerModel;
            }
        }
        return null;
    }


    /**
     * 描述:政企乘机人验证
     */
    public SenderResultModel sendPassengerQualificationCheck(int operateType,CtripPassengerModel addPersonModel,FlightPassengerQualificationCheckModel checkModel) {
        // This wraps the one passenger in a list so both overloads share the same request and
        // result handling.
        ArrayList<CtripPassengerModel> addPersonList = new ArrayList<>();

        addPersonList.add(addPersonModel);

        return sendPassengerQualificationCheck(operateType,addPersonList, checkModel,null);
    }

    /**
     * 描述:政企乘机人验证
     */
    public SenderResultModel sendPassengerQualificationCheck(final int operateType,final ArrayList<CtripPassengerModel> addPersonList, final FlightPassengerQualificationCheckModel checkModel, final FlightDetailBaseCacheBean flightDetailBaseCacheBean) {

        // 1.创建SenderResult
        final SenderResultModel senderResult = this
                .createSenderResult("sendPassengerQualificationCheck");

        // The trace records for this call use the service code 10002901 at every stage, as in
        // sendAddPersonList.
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getSendRequestStartTime("10002901"));

        // 2.创建Request
        FlightUserCheckRequest request = new FlightUserCheckRequest();
        // The single-passenger overload passes a null cache bean, so in that case the request goes
        // out without a gUID.
        if(flightDetailBaseCacheBean!=null){
            request.gUID = flightDetailBaseCacheBean.gUID;
        }

        request.productID = checkModel.policyID;
        request.operateType = operateType;

        for (CtripPassengerModel ctripPerson : addPersonList) {
            FlightPassengerGovernmentCheckInformationModel flightPassengerGovernmentCheckInformationModel = new FlightPassengerGovernmentCheckInformationModel();
            flightPassengerGovernmentCheckInformationModel.passengerName = FlightPersonUtil.getPassengerUseNameForInland(ctripPerson);
            flightPassengerGovernmentCheckInformationModel.cardEType = this
                    .getCardTypeEnumWithInteger(ctripPerson.idCardChildModel.iDCardType);
            flightPassengerGovernmentCheckInformationModel.cardNumber = ctripPerson.idCardChildModel.iDCardNo;
            flightPassengerGovernmentCheckInformationModel.bankCardCode = ctripPerson.passengerExtendModel.governmentBankCode;
            flightPassengerGovernmentCheckInformationModel.airlineCode = checkModel.frequencyAirlines;
            // A selectGovernmentType of 2 adds businessType 1 and the conglomerate name as the
            // budget unit. Any other value leaves both fields at their defaults.
            if(2 == ctripPerson.passengerExtendModel.selectGovernmentType){
                flightPassengerGovernmentCheckInformationModel.businessType = 1;
                flightPassengerGovernmentCheckInformationModel.budgetUnit =ctripPerson.passengerExtendModel.conglomerateName;
            }
            request.passengerList
                    .add(flightPassengerGovernmentCheckInformationModel);
        }

        // 3.处理Request
        BusinessRequestEntity requestEntity = BusinessRequestEntity
                .getInstance();
        requestEntity.setRequestBean(request);

        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getBuildRequestFinishTime("10002901"));

        // Every message, the policy count and both maps are reset before the request goes out.
        // Without this, values from an earlier check would still show if the new response omits a
        // note type or a passenger.
        checkModel.governmentTagMsg = "";
        checkModel.frequencyTagMsg = "";
        checkModel.governmentErrorMsg = "";
        checkModel.frequencyErrorMsg = "";
        checkModel.conglomerateErrorMsg = "";

        checkModel.frequencyPolicyCount = 0;
        checkModel.passengerFrequencyCountMap.clear();
        checkModel.passengerGovernmentResultMap.clear();

        // 4.收集senderService
        this.senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceSuccessCallBackStartTime("10002901"));
                // 2.获取Response
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];
                FlightUserCheckResponse flightUserCheckResponse = (FlightUserCheckResponse) response
                        .getResponseBean();

                // A result of 0 reads notes and per-passenger results. Results 1 and 2 are treated
                // as a rejection of every passenger for the requested checks. Any other value
                // leaves the passenger flags unchanged, apart from hasCheckFrequency below.
                switch (flightUserCheckResponse.result){
                    case 0:
                        // Within one response, a later note of the same type overwrites an earlier
                        // one. Note types not listed here are ignored.
                        for (FlightNoteInformationModel flightNoteInformationModel:flightUserCheckResponse.flightNoteList) {
                            switch (flightNoteInformationModel.noteType){
                                case 1:
                                    checkModel.governmentTagMsg = flightNoteInformationModel.content;
                                    break;
                                case 2:
                                    checkModel.frequencyTagMsg = flightNoteInformationModel.content;
                                    break;
                                case 4:
                                    checkModel.governmentErrorMsg = flightNoteInformationModel.content;
                                    break;
                                case 5:
                                    checkModel.frequencyErrorMsg = flightNoteInformationModel.content;
                                    break;
                                case 7:
                                    checkModel.frequencyPolicyCount = StringUtil
                                            .toInt(flightNoteInformationModel.content);
                                    // A negative count from the note content is clamped to 0, so
                                    // frequencyPolicyCount is never below 0 after a type 7 note.
                                    if (checkModel.frequencyPolicyCount < 0) {
                                        checkModel.frequencyPolicyCount = 0;
                                    }
                                    break;
                                case 8:
                                    checkModel.conglomerateErrorMsg = flightNoteInformationModel.content;
                                    break;
                                default:
                                    break;
                            }

                        }

                        for (UserGovernmentCheckInformationModel flightPassengerGovernmentCheckInformationModel:flightUserCheckResponse.flightGovernmentCheckList){

                            // A response entry that matches no passenger in addPersonList is
                            // skipped, so it adds nothing to either map.
                            CtripPassengerModel person = FlightDetailBaseSender.this
                                    .findPassengerByGovernmentCheck(flightPassengerGovernmentCheckInformationModel, addPersonList);
                            if(person != null){
                                boolean resultFlag = true;
                                // Results 1 and 3 set flags to true, and results 4 and 5 set them
                                // to false. Any other value keeps the current flags, but it still
                                // records the entry's count with a true result flag.
                                switch (flightPassengerGovernmentCheckInformationModel.result){
                                    case 1:
                                        person.passengerExtendModel.isGovernmentPassenger = true;
                                        person.passengerExtendModel.isConglomerate = true;
                                        break;
                                    case 2:
                                        person.passengerExtendModel.isFrequencyPassenger = true;

                                        break;
                                    case 3:
                                        person.passengerExtendModel.isGovernmentPassenger = true;
                                        person.passengerExtendModel.isFrequencyPassenger = true;
                                        person.passengerExtendModel.isConglomerate = true;

                                        break;
                                    case 4:
                                        person.passengerExtendModel.isGovernmentPassenger = false;
                                        person.passengerExtendModel.isConglomerate = false;
                                        break;
                                    case 5:
                                        person.passengerExtendModel.isFrequencyPassenger = false;
                                        break;
                                    case 6:
                                        // operateType is a bit mask. Bit value 1 covers the
                                        // frequent-flyer check and bit value 2 covers the
                                        // government and conglomerate check. A result of 6 clears
                                        // only the flags for the checks that were requested. For
                                        // example, operateType 3 clears all three flags, while
                                        // operateType 2 leaves isFrequencyPassenger as it was.
                                        if((operateType&1) == 1) {
                                            person.passengerExtendModel.isFrequencyPassenger = false;
                                        }
                                        if((operateType&2) == 2) {
                                            person.passengerExtendModel.isConglomerate = false;
                                            person.passengerExtendModel.isGovernmentPassenger = false;
                                        }

                                        // The count of -100 is stored in
                                        // passengerFrequencyCountMap below together with a false
                                        // result flag. This marks the passenger as having failed
                                        // the check, as opposed to having a real count.
                                        flightPassengerGovernmentCheckInformationModel.count = -100;
                                        resultFlag = false;

                                        break;
                                    default:
                                        break;
                                }

                                // Both maps are keyed by inforID. If two response entries resolve
                                // to the same passenger, the later one overwrites the earlier one.
                                checkModel.passengerFrequencyCountMap.put(person.inforID,flightPassengerGovernmentCheckInformationModel.count);
                                checkModel.passengerGovernmentResultMap.put(person.inforID,resultFlag);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        for (CtripPassengerModel person : addPersonList) {
                            if((operateType&1) == 1) {
                                person.passengerExtendModel.isFrequencyPassenger = false;
                            }
                            if((operateType&2) == 2) {
                                person.passengerExtendModel.isConglomerate = false;
                                person.passengerExtendModel.isGovernmentPassenger = false;
                            }
                        }

                        break;
                    default:
                        break;
                }

                // This is set for every passenger on any successful response, whatever the result
                // code was. The failure path never sets it.
                for(CtripPassengerModel person : addPersonList){
                    person.passengerExtendModel.hasCheckFrequency = true;
                }

                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getFillViewmodelFinishStartTime("10002901"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceFailedCallBackStartTime("10002901"));
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];
                if (response != null) {
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeFromServer("10002901"),
                                    "" + response.errorCodeFromServer.getValue());
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeByException("10002901"),
                                    "" + response.getErrorCode());
                    // The server result code is logged only when a response bean came back, since
                    // the cast needs one.
                    if (response.getResponseBean() != null) {
                        FlightUserCheckResponse flightUserCheckResponse = (FlightUserCheckResponse) response
                                .getResponseBean();
                        FlightLogTracker
                                .getInstance()
                                .addRecord(
                                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                        FlightLogTraceUtil
                                                .getResultCodeFromServer("10002901"),
                                        ""
                                                + flightUserCheckResponse.result);
                    }
                }

                // On a failed call, the flags for the requested checks are cleared, using the same
                // bit mask as result 6. This keeps a passenger from staying marked as qualified
                // after an unanswered check.
                for (CtripPassengerModel person : addPersonList) {
                    if((operateType&1) == 1) {
                        person.passengerExtendModel.isFrequencyPassenger = false;
                    }
                    if((operateType&2) == 2) {
                        person.passengerExtendModel.isConglomerate = false;
                        person.passengerExtendModel.isGovernmentPassenger = false;
                    }
                }
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResult;
    }

    /**
     * 国内添加乘机人(本地操作)
     */
    public void operateLocalAddOnePersonModel(CtripPassengerModel model) {

        //操作常用商旅卡。
        saveSelectedAirlineCards(model);


        // 操作passenger本地。
        ArrayList<CtripPassengerModel> passengerList = FlightPassengerSession.getInstance().getPassengerList();
        boolean hasPerson = false;
        // The loop does not stop at the first hit, so every entry with the same inforID is
        // replaced in place. The model is appended only when no entry matched.
        for (int i = 0; i < passengerList.size(); i++) {
            if (passengerList.get(i).inforID == model.inforID) {
                passengerList.remove(i);
                passengerList.add(i, model);
                hasPerson = true;
            }
        }
        if (!hasPerson) {
            passengerList.add(model);
        }
        // The updated list is written back to the session so the change is kept.
        FlightPassengerSession.getInstance().putPassengerList(passengerList);

    }


    /**
     * 描述:选中后的商旅卡操作(存储)
     */
    private void saveSelectedAirlineCards(CtripPassengerModel passengerModel) {

        // Only the first two selected cards are considered. Each one replaces a stored card with
        // the same cardType at its position, or is appended when that type is not yet stored.
        if(passengerModel.passengerExtendModel.didSelectedAirlineCardList != null && passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
            CtripFFPModel card0 = (CtripFFPModel) passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
            if(card0.cardNumber.length() > 0) {
                boolean isSet = true;
                // The loop keeps scanning after a replacement, so every stored card of the same
                // type becomes card0.
                for (int i = 0; i < passengerModel.airlinePassengerCardList.size(); i++) {
                    CtripFFPModel card = (CtripFFPModel) passengerModel.airlinePassengerCardList.get(i);
                    if (card.cardType.equals(card0.cardType)){
                        passengerModel.airlinePassengerCardList.remove(i);
                        passengerModel.airlinePassengerCardList.add(i,card0);
                        isSet = false;
                    }
                }
                if(isSet){
                    passengerModel.airlinePassengerCardList.add(card0);
                }
                // The first selected card is also written through FlightDBUtils, keyed by the
                // passenger's inforID and the card type.
                FlightDBUtils.savePassengerAirlineCard(passengerModel.inforID, card0.cardType, card0.cardName, card0.cardNumber);
            }

            if(passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
                CtripFFPModel card1 = (CtripFFPModel) passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);
                if(card1.cardNumber.length() > 0) {
                    boolean isSet = true;
                    for (int i = 0; i < passengerModel.airlinePassengerCardList.size(); i++) {
                        CtripFFPModel card = (CtripFFPModel) passengerModel.airlinePassengerCardList.get(i);
                        if (card.cardType.equals(card1.cardType)){
                            passengerModel.airlinePassengerCardList.remove(i);
                            passengerModel.airlinePassengerCardList.add(i,card1);
                            isSet = false;
                        }
                    }
                    if(isSet){
                        passengerModel.airlinePassengerCardList.add(card1);
                    }
                }
            }
        }

    }


    /**
     * 描述:设置发票描述信息
     */
    public void setUpInvoiceDesc(
        FlightDetailBaseCacheBean flightBookingBaseCacheBean,
        FlightDetailSearchV2Response flightSearchResponse) {

        // Old invoice descriptions are cleared first so they do not pile up across searches. Notes
        // of type 10 from every policy are then appended in order.
        if (flightBookingBaseCacheBean.invoiceDescList != null
                && flightBookingBaseCacheBean.invoiceDescList.size() > 0) {
            flightBookingBaseCacheBean.invoiceDescList.clear();
        }
        for (FlightInlandPolicyDetailInformationModel policyDetail : flightSearchResponse.policyList) {

            for (FlightInlandNoteInformationModel note : policyDetail.noteList) {

                if (note.noteType == 10) {
                    BasicDescriptionViewModel invoiceDescModel = new BasicDescriptionViewModel();
                    invoiceDescModel.title = note.noteTitle;
                    invoiceDescModel.description = FlightCommUtil
                            .getInlandDescStringWithList2(note.noteList);

                    flightBookingBaseCacheBean.invoiceDescList.add(invoiceDescModel);

                } else if (note.noteType == 11) {
                    flightBookingBaseCacheBean.inWaitingDesc.title = note.noteTitle;
                    flightBookingBaseCacheBean.inWaitingDesc.description = FlightCommUtil
                            .getInlandDescStringWithList2(note.noteList);
                }
            }
        }
    }

    /**
     * 描述:获取手机验证码
     */
    public SenderResultModel sendFlightGetVerifyCode(final FlightOrderVerifyCacheBean verifyCacheBean, String phoneNumber) {

        // 1.创建SenderResult
        final SenderResultModel senderResult = this
                .createSenderResult("sendFlightGetVerifyCode");

        // 2.创建Request
        FlightVerityNumberSearchRequest request = new FlightVerityNumberSearchRequest();
        request.phoneNumber = phoneNumber;

        // 3.处理Request
        BusinessRequestEntity requestEntity = BusinessRequestEntity
                .getInstance();
        requestEntity.setRequestBean(request);

        // 4.收集senderService
        this.senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightVerityNumberSearchResponse verifyResponse = (FlightVerityNumberSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                verifyCacheBean.verifyMsg = verifyResponse.resultMessage;
                // bGetVerifyCode is true only when the server result is 0. The message is copied
                // whatever the result.
                verifyCacheBean.bGetVerifyCode = verifyResponse.result == 0;
                return true;
            }

            // A failed call leaves verifyCacheBean untouched, so its earlier verifyMsg and
            // bGetVerifyCode remain.
            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResult;
    }
}
