/*
 * Describes one international flight passenger for serialization: an ID, native and English names,
 * a type, a birthday, an ID document type and number, a gender, a two-letter nationality code and
 * a list of frequent-flyer entries. The required fields are the ID, the name, the card type and
 * the card number. Because the card type defaults to NULL, callers must set a real document type
 * before the bean is sent. clone copies the scalar fields through super.clone and then replaces
 * the frequent-flyer list with a cloned one.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightIntlSubmitFFPInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlBasicPassengerModel extends CtripBusinessBean implements Cloneable {
    // 乘机人ID
    @SerializeField(type = SerializeType.Int10, index = 0, require = true)
    public int passengerID = 0;
    // 乘机人姓名
    @SerializeField(type = SerializeType.Dynamic, index = 1, require = true)
    public String passengerName = "";
    // 乘机人英文姓名
    @SerializeField(type = SerializeType.Dynamic, index = 2, require = false)
    public String passengerNameEN = "";
    // 乘机人类型
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType", index = 3, require = false)
    public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;
    // 乘机人生日
    @SerializeField(type = SerializeType.Date, index = 4, require = false)
    public String birthday = "";
    // 证件类型
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", type = SerializeType.Enum, serverType = "BasicCardType", index = 5, require = true)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    // 证件号码
    @SerializeField(type = SerializeType.Dynamic, index = 6, require = true)
    public String cardNumber = "";
    // 乘机人性别
    @SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", type = SerializeType.Enum, serverType = "BasicGenderType", index = 7, require = false)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;
    // 国籍
    @SerializeField(type = SerializeType.Code2, index = 8, require = false)
    public String nationality = "";
    // 乘机人频票号
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlSubmitFFPInformation", index = 9, require = false)
    public ArrayList<FlightIntlSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightIntlSubmitFFPInformationModel>();
    
    /**
     * 初始化变量
     */
    public FlightIntlBasicPassengerModel() {
        // Sets 13001601, the same service code used by the other international beans shown here.
        super.realServiceCode = "13001601";
    }

    @SuppressWarnings("unchecked")
	@Override
    public FlightIntlBasicPassengerModel clone() {
    	FlightIntlBasicPassengerModel newObj = null;
        try {
            newObj = (FlightIntlBasicPassengerModel) super.clone();
            // Without this step, the copy and the original would hold the same list reference.
            // Adding or removing frequent-flyer entries on one would then change the other.
            newObj.fFPNoInfoList = BusinessListUtil.cloneList(fFPNoInfoList);
        } catch (Exception e) {
            // If cloneList throws, newObj is already assigned, so a copy that still shares the
            // original list is returned. Only a failure inside super.clone produces null.
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
