/*
 * Checks a passenger for international flight booking and reports the first problem found as a
 * DataVeryResult. The checks run as one if-else chain: name, then ID type and number, nationality,
 * gender, birthday, and finally the ID's byte length, its characters and the age against the
 * departure date. A failure sets an error string resource and clears both the pass flag and the
 * execute flag. If nothing fails, the result is returned as newly constructed.
 */
package ctrip.android.flight.view.global.util;

import ctrip.android.flight.R;

import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * 校验机票与全球用户信息的工具类
 */

public class GlobalCheckValue {

    /**
     * The name checked is nameEN, or nameCN when nameEN is empty and PersonUtil.isFirstChCnStr
     * returns 0 for it.
     */
    public static DataVeryResult isFlightPassengerDataValid(CtripPassengerModel passengerModel, int flightType, String departDate) {
        DataVeryResult dataVeryResult = new DataVeryResult();
        String name = passengerModel.nameEN;
        IDCardChildModel idCardModel = passengerModel.idCardChildModel;
        if (StringUtil.emptyOrNull(passengerModel.nameEN) && (PersonUtil.isFirstChCnStr(passengerModel.nameCN) == 0)) {
            name = passengerModel.nameCN;
        }
        if (StringUtil.emptyOrNull(name)) {
            dataVeryResult.setErrorInfo(R.string.flight_inputAwayNameTip1);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (PersonUtil.isValidCN(name) == 1) {
            dataVeryResult.setErrorInfo(R.string.flight_inputAwayNameTip2);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (name.length() > 40) {
            dataVeryResult.setErrorInfo(R.string.hotel_validate_enname);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (PersonUtil.isValidGlobalENType(name)==0) {
            dataVeryResult.setErrorInfo(R.string.passport_enname_error);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (PersonUtil.isValidGlobalEnForPassenger(name)==0){
            dataVeryResult.setErrorInfo(R.string.passport_enname_passenger_error);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (idCardModel.iDCardType ==0) {
            dataVeryResult.setErrorInfo(R.string.ctrip_validate_iDCardTypeHint);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if((idCardModel.iDCardType ==2)&&(idCardModel.iDCardNo.length() < 5 || idCardModel.iDCardNo.length() > 15)){
                dataVeryResult.setErrorInfo(R.string.base_global_passport_error);
                dataVeryResult.setVarifyPass(false);
                dataVeryResult.setShouldExcute(false);
            } else if (StringUtil.emptyOrNull(idCardModel.iDCardNo)) {
            dataVeryResult.setErrorInfo(R.string.flight_inputIDCardNumberTip);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (StringUtil.emptyOrNull(passengerModel.nationality)) {
            dataVeryResult.setErrorInfo(R.string.flight_inputNationality);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (passengerModel.gender ==2) {
            dataVeryResult.setErrorInfo(R.string.ctrip_hotel_validate_gender);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (PersonUtil.isBirthdayOrDateEmpty(passengerModel.birthday)==0) {
            // Without an application instance the error text is left unset, but the result still
            // fails.
            if (CtripBaseApplication.getInstance() != null) {
                dataVeryResult.setErrorInfo(R.string.flight_validate_inputBirthday);
            }
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        } else if (DateUtil.compareDateStringByLevel(passengerModel.birthday, DateUtil.getCurrentDate(), 2) > 0) {
            dataVeryResult.setErrorInfo(R.string.ctrip_validate_birthfuture);
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
        }
        else {
            try {
                // GBK length counts bytes, not characters: ASCII takes one byte and Chinese
                // characters take two, so 21 ASCII characters or 11 Chinese characters exceed the
                // 20-byte limit.
                byte[] idNumbyes = idCardModel.iDCardNo.getBytes("GBK");
                if(idNumbyes.length > 20)
                {
                    dataVeryResult.setErrorInfo(R.string.flight_passport_num_error);
                    dataVeryResult.setVarifyPass(false);
                    dataVeryResult.setShouldExcute(false);
                    // Returns early because the checks below sit in the same branch and would
                    // otherwise run after this error.
                    return dataVeryResult;
                }
            } catch (UnsupportedEncodingException e) {
                // If GBK is unsupported, the byte check is skipped and validation goes on.
                e.printStackTrace();
            }
            if (PersonUtil.isEnAndNum(idCardModel.iDCardNo)==0) {
                dataVeryResult.setErrorInfo(R.string.flight_passport_error);
                dataVeryResult.setVarifyPass(false);
                dataVeryResult.setShouldExcute(false);
            }else if(FlightPersonUtil.getAgeForDay(passengerModel,departDate)<14)
            {
                dataVeryResult.setErrorInfo(R.string.ctrip_validate_under_14day);
                dataVeryResult.setVarifyPass(false);
                dataVeryResult.setShouldExcute(false);
            }
        }
        return dataVeryResult;
    }
}
