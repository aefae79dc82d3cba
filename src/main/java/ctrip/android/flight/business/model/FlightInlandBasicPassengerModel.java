/*
 * Holds one passenger's booking data (identity, document, gender, nationality, bank, budget unit,
 * contact details and a list of frequent-flyer entries) as a CtripBusinessBean whose public fields
 * are mapped to protobuf tags 1 to 21 by ProtoBufferField annotations. Each field starts out
 * non-null, at an empty string, zero, false or its enum's NULL constant. The constructor tags the
 * bean with a service code. clone makes a copy and then rebuilds the frequent-flyer list through
 * BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandBasicPassengerModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * Tag numbers here and below are the protobuf wire identifiers for each field, so renumbering
     * or reusing one changes how already-encoded messages are read.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int passengerID = 0;// // 乘客Id
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String passengerName = "";// // 乘客中文名
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String passengerNameEN = "";// // 乘客英文名
    
    /**
     * Enum fields start at the NULL constant of their enum rather than Java null, so code reading
     * a fresh bean can compare against NULL without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;// // 乘客类型
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String birthday = "";// // 乘客生日
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.ENUM)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;// // 证件类型
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String cardNumber = "";// // 证件号码
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.ENUM)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;// // 乘客性别
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String nationality = "";// // 国籍
    
    /**
     * REPEATED MESSAGE: each element is encoded as a nested message under tag 10. The list starts
     * empty rather than null, and clone gives the copy its own value from
     * BusinessListUtil.cloneList.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightSubmitFFPInformationModel>();// //
    // 乘客FFP号码列表
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String bankCode = "";// // 银行卡号
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String bankName = "";// // 银行卡名字
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String budgetUnit = "";// // 乘客核算单元
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int promptNum = 0;// // 乘客险购买倍数
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String verifyResult = "";// // 证件验真结果
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.BOOL)
    public boolean isRegister = false;// // 是否已注册
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String contactPhone = "";// // 联系人电话
    
    /**
     * INT64 fields are held as Java long so the full 64-bit range fits, while INT32 fields such as
     * passengerID and promptNum use int.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT64)
    public long infoId = 0;// // 证件ID
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";// // 国际区号
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;// // 标识集合
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.INT32)
    public int cardNewType = 0;// // 证件子类型
    
    public FlightInlandBasicPassengerModel() {
        // Stores a fixed service code string in the inherited realServiceCode on every
        // construction; several other models here carry the same string, but changing it here
        // affects only this class.
        super.realServiceCode = "10401002";
    }
    
    @Override
    public FlightInlandBasicPassengerModel clone() {
        // Starts as null so that, if super.clone throws, nothing else assigns it and the method
        // returns null instead of a copy.
        FlightInlandBasicPassengerModel cloneObject = null;
        try {
            cloneObject = (FlightInlandBasicPassengerModel) super.clone();
            // Runs only after super.clone succeeds. If cloneList throws, cloneObject is already
            // set, so the caller still gets the copy with this list field as super.clone left it.
            cloneObject.fFPNoInfoList = BusinessListUtil.cloneList(fFPNoInfoList);
        } catch (Exception e) {
            // The exception is printed and swallowed, so callers must test the result for null
            // rather than catch anything.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
