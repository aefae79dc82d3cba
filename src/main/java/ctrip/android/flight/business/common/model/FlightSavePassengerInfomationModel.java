package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/*

*   API 保存乘机人接口
*/

@SuppressWarnings("serial")
public class FlightSavePassengerInfomationModel extends CtripBusinessBean implements Cloneable
{
    /** 
    * 返回给搜索接口  如果为0 不传
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, require = true, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int infoId = 0;

    /** 
    * 加密UID
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = true, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String uID = "";

    /** 
    * A:机票公安数据；B:机票历史订单；C:机票投诉数据；D:其他BU公安数据；0:未成功验证（接口新增的数据都会给该验证结果）；T:英文名格式不正确；U:英文名姓名颠倒；V:姓氏校验失败；W:名字不符合拼音规则；X:公安验证未通过；Y:投诉验证未通过；Z:历史订单验证未通过
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "A:机票公安数据；;B:机票历史订单；;C:机票投诉数据；;D:其他BU公安数据；;0:未成功验证（接口新增的数据都会给该验证结果）;T:英文名格式不正确;U:英文名姓名颠倒;V:姓氏校验失败;W:名字不符合拼音规则;X:公安验证未通过;Y:投诉验证未通过;Z:历史订单验证未通过")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultType = "";

    /** 
    * 流水号，无需传递
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 3, length = 0, type = SerializeType.Int4, require = true, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int saveID = 0;

    /** 
    * 加密ID
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = true, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iD = "";

    /** 
    * 乘机人类型
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerType = "";

    /** 
    * 中文名
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String nameCN = "";

    /** 
    * 英文名
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 7, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNFirstName = "";

    /** 
    * 英文名中间名
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNMiddleName = "";

    /** 
    * 英文姓
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 9, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNLastName = "";

    /** 
    * 拼音姓
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 10, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String surName = "";

    /** 
    * 拼音名
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 11, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String givenName = "";

    /** 
    * 生日;Date:yyyyMMdd;
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 12, length = 0, type = SerializeType.Date, require = false, serverType = "", format = "yyyyMMdd")
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthday = "";

    /** 
    * 性别;0 = 女;1 = 男;2 = 未知
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 13, length = 0, type = SerializeType.Int4, require = false, serverType = "", format = "0 = 女;1 = 男;2 = 未知")
    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int gender = 0;

    /** 
    * 国籍
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 14, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String nationality = "";

    /** 
    * 国内手机号
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 15, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhone = "";

    /** 
    * 固定电话，（港澳台成人单独使用）
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 16, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactTel = "";

    /** 
    * 邮箱
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 17, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactEmail = "";

    /** 
    * 香港（中国区号+手机号）
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 18, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneHK = "";

    /** 
    * 国外手机号（港澳台成人单独使用）
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 19, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneForeign = "";

    /** 
    * 出生地
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 20, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthPlace = "";

    /** 
    * 若为三方账号，传三方类型，苹果为apple
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 21, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String thirdPartyType = "";

    /** 
    * 银行名称
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 22, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bankName = "";

    /** 
    * 判断是否有历史order
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 23, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 24, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hasOrder = "";

    /** 
    * 用户证件信息数据
    * <p>Required: false</p>
    * <p>Server Type: FlightMemberUserIDCardSaveInformation</p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 24, length = 0, type = SerializeType.List, require = false, serverType = "FlightMemberUserIDCardSaveInformation")
    @ProtoBufferField(tag = 25, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserIDCardSaveInformationModel> memberUserIDCardInfoSaveList = new ArrayList<FlightMemberUserIDCardSaveInformationModel>();

    /** 
    * 用户付费会员附加信息
    * <p>Required: false</p>
    * <p>Server Type: FlightMemberUserFFPInformation</p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 25, length = 0, type = SerializeType.List, require = false, serverType = "FlightMemberUserFFPInformation")
    @ProtoBufferField(tag = 26, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserFFPInformationModel> memberUserFFPInfoList = new ArrayList<FlightMemberUserFFPInformationModel>();

    /** 
    * 会员历史信息
    * <p>Required: false</p>
    * <p>Server Type: FlightMemberUserHistoryInformation</p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 26, length = 0, type = SerializeType.List, require = false, serverType = "FlightMemberUserHistoryInformation")
    @ProtoBufferField(tag = 27, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserHistoryInformationModel> memberUserHistoryInfoList = new ArrayList<FlightMemberUserHistoryInformationModel>();

    /** 
    * 其他字段
    * <p>Required: false</p>
    * <p>Server Type: FlightCommonPassengerVerifyInformation</p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 27, length = 0, type = SerializeType.List, require = false, serverType = "FlightCommonPassengerVerifyInformation")
    @ProtoBufferField(tag = 28, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCommonPassengerVerifyInformationModel> verifyInforList = new ArrayList<FlightCommonPassengerVerifyInformationModel>();

    /** 
    * 拼音（全）
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 28, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 29, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pinYin = "";

    /** 
    * 拼音（首字母）
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 29, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 30, type = Datatype.STRING, label = Label.OPTIONAL)
    public String firstLetter = "";

    /** 
    * 国籍code;为null则不传
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 30, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 31, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";

    /** 
    * 国外手机国际区号;为null则不传
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 31, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 32, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCodeForeign = "";

    /**
     * clone FlightSavePassengerInfomationModel
     * @return rtnModel
     */
    @Override
    public FlightSavePassengerInfomationModel clone(){
        // Null here only when super.clone() itself fails; once that call succeeds the method
        // returns a non-null object even if a later step throws.
        FlightSavePassengerInfomationModel rtnModel = null;
        try{
            // super.clone() supplies the copy's field values, including the references held in the
            // four ArrayList fields. The String and int fields need no further step, since Strings
            // are immutable and ints are plain values.
            rtnModel = (FlightSavePassengerInfomationModel)super.clone();
            // Each list field is reassigned from cloneList of the original's list, overwriting the
            // reference super.clone() left in the copy. These lines must follow super.clone(),
            // because rtnModel is null before it. The lists start as empty ArrayLists, but the
            // fields are public, so a caller may have set one to null before cloning; cloneList
            // then receives null.
            rtnModel.memberUserIDCardInfoSaveList = ctrip.business.util.BusinessListUtil.<FlightMemberUserIDCardSaveInformationModel>cloneList(this.memberUserIDCardInfoSaveList);
            rtnModel.memberUserFFPInfoList = ctrip.business.util.BusinessListUtil.<FlightMemberUserFFPInformationModel>cloneList(this.memberUserFFPInfoList);
            rtnModel.memberUserHistoryInfoList = ctrip.business.util.BusinessListUtil.<FlightMemberUserHistoryInformationModel>cloneList(this.memberUserHistoryInfoList);
            // verifyInforList is the last list handled. A list field added to this class needs its
            // own reassignment here, or the copy keeps whatever reference super.clone() gave it.
            rtnModel.verifyInforList = ctrip.business.util.BusinessListUtil.<FlightCommonPassengerVerifyInformationModel>cloneList(this.verifyInforList);
        }catch(Exception ex){
            // If one of the cloneList calls throws, the exception is only printed and the partly
            // built copy is still returned: lists reassigned before the failure hold the cloneList
            // results, the rest keep the references from super.clone().
            ex.printStackTrace();
        }
        // A null result means super.clone() failed; a non-null result does not tell the caller
        // whether all four lists were reassigned.
        return rtnModel;
    }


    /** 初始化，设置服务端业务号 */
    public FlightSavePassengerInfomationModel()
   { 
         // Every instance carries this service code from construction; it differs from the
         // "13001201" set by the two repeat-check models.
         super.realServiceCode = "13011001";
}
}
