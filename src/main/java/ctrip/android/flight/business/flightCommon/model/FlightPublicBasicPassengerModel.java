/*
 * Carries one passenger's ID, Chinese and English names, passenger type, birthday, card type and
 * number, gender and nationality, plus a list of frequent-flyer numbers, at indexes 0 to 9.
 * passengerID, passengerName, cardEType and cardNumber are the required fields. clone() takes the
 * super.clone() copy and reassigns the frequent-flyer list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightIntlSubmitFFPInformationModel;

import ctrip.android.flight.business.common.model.FlightPassengerOperateInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPublicBasicPassengerModel extends CtripBusinessBean implements Cloneable {
    public FlightPublicBasicPassengerModel() {
        super.realServiceCode = "13001601";
    }

    @SerializeField(type = SerializeType.Int10, index = 0, require = true)
    public int passengerID = 0;  //	乘客ID

    @SerializeField(type = SerializeType.Dynamic, index = 1, require = true)
    public String passengerName = "";   //乘客中文名称

    @SerializeField(type = SerializeType.Dynamic, index = 2)
    public String passengerNameEN = "";    //	乘客英文名称

    /**
     * The NULL default is not one of the codes 0 to 4 in the format. cardEType and genderEType
     * below also start as their NULL constants.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType", index = 3)
    public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;    //	乘客枚举类型

    @SerializeField(type = SerializeType.Date, index = 4)
    public String birthday = "";    //	生日

    /**
     * cardEType is required but starts as NULL. It holds a real card type only once it is set to
     * one of the listed codes, for example 2 for a passport.
     */
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", type = SerializeType.Enum, serverType = "BasicCardType", index = 5, require = true)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;   //	证件类型

    @SerializeField(type = SerializeType.Dynamic, index = 6, require = true)
    public String cardNumber = "";    //卡号

    @SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", type = SerializeType.Enum, serverType = "BasicGenderType", index = 7)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL; //	性别枚举

    @SerializeField(type = SerializeType.Code2, index = 8)
    public String nationality = "";    //	国籍

    @SerializeField(serverType = "FlightIntlSubmitFFPInformation", type = SerializeType.List, index = 9)
    public ArrayList<FlightIntlSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<>();   //常旅客信息

    @Override
    public FlightPublicBasicPassengerModel clone() {
        FlightPublicBasicPassengerModel _tmp = null;
        try {
            _tmp = (FlightPublicBasicPassengerModel) super.clone();

            // Enum fields point to constants and Strings are immutable, so only the list is
            // reassigned. On an exception, the error is logged and the copy so far, or null, is
            // returned.
            _tmp.fFPNoInfoList = BusinessListUtil.cloneList(fFPNoInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return _tmp;
    }
}
