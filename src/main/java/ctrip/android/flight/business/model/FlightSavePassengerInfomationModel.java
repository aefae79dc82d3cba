/*
 * Describes one saved passenger record. It holds identifiers, a verification result code, Chinese
 * and English name parts, birthday, gender, nationality, contact details, four nested lists of
 * ID-card, FFP, history and verification records, pinyin forms and country data. Each field
 * carries two annotations: a SerializeField giving its position and required flag for the
 * index-ordered serializer, and a ProtoBufferField giving its protobuf tag. The two numberings
 * stay in step. The constructor stamps a service code, and clone copies the four lists separately
 * so the copy's lists can be edited without touching the original's.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightMemberUserIDCardSaveInformationModel;

import ctrip.android.flight.business.common.model.FlightMemberUserHistoryInformationModel;

import ctrip.android.flight.business.common.model.FlightMemberUserFFPInformationModel;

import ctrip.android.flight.business.common.model.FlightCommonPassengerVerifyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * SavePassengerInfomation 实体类
 *
 */

public class FlightSavePassengerInfomationModel extends CtripBusinessBean implements Cloneable {

    /**
     * In every field of this class the protobuf tag is the SerializeField index plus one, so index
     * 0 is tag 1 and index 33 is tag 34. A new field should take the next pair; renumbering an
     * existing pair stops both encodings from matching data already written.
     */
    @SerializeField(
        format = "",
        index = 0,
        length = 0,
        require = true,
        serverType = "Int32",
        type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type=Datatype.INT32, label = Label.OPTIONAL)
    public int infoId = 0;
    /**
     * require = true marks uID, like the other identity and name strings, as mandatory in the
     * index serializer's metadata, while the protobuf label stays OPTIONAL; the value defaults to
     * an empty string.
     */
    @SerializeField(
        format = "",
        index = 1,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type=Datatype.STRING, label = Label.OPTIONAL)
    public String uID = "";
    /**
     * Holds one code from the format text. A to D name the data source that verified the
     * passenger, and 0 means not verified, which every record added through the interface gets. T
     * to Z name why a check failed; for example, U means the English given and family names are
     * reversed.
     */
    @SerializeField(
        format = "A:机票公安数据； B:机票历史订单； C:机票投诉数据； D:其他BU公安数据； 0:未成功验证（接口新增的数据都会给该验证结果） T:英文名格式不正确 U:英文名姓名颠倒 V:姓氏校验失败 W:名字不符合拼音规则 X:公安验证未通过 Y:投诉验证未通过 Z:历史订单验证未通过",
        index = 2,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type=Datatype.STRING, label = Label.OPTIONAL)
    public String resultType = "";
    /**
     * Serialized as Int4, while infoId above uses Int10, although both are Int32 on the server and
     * INT32 in protobuf.
     */
    @SerializeField(
        format = "",
        index = 3,
        length = 0,
        require = true,
        serverType = "Int32",
        type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type=Datatype.INT32, label = Label.OPTIONAL)
    public int saveID = 0;
    @SerializeField(
        format = "",
        index = 4,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type=Datatype.STRING, label = Label.OPTIONAL)
    public String iD = "";
    @SerializeField(
        format = "",
        index = 5,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type=Datatype.STRING, label = Label.OPTIONAL)
    public String passengerType = "";
    @SerializeField(
        format = "",
        index = 6,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type=Datatype.STRING, label = Label.OPTIONAL)
    public String nameCN = "";
    /**
     * The English name is split into first, middle and last parts, each required and empty by
     * default. A passenger with no middle name keeps eNMiddleName as an empty string rather than
     * omitting it.
     */
    @SerializeField(
        format = "",
        index = 7,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type=Datatype.STRING, label = Label.OPTIONAL)
    public String eNFirstName = "";
    @SerializeField(
        format = "",
        index = 8,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type=Datatype.STRING, label = Label.OPTIONAL)
    public String eNMiddleName = "";
    @SerializeField(
        format = "",
        index = 9,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type=Datatype.STRING, label = Label.OPTIONAL)
    public String eNLastName = "";
    @SerializeField(
        format = "",
        index = 10,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type=Datatype.STRING, label = Label.OPTIONAL)
    public String surName = "";
    @SerializeField(
        format = "",
        index = 11,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 12, type=Datatype.STRING, label = Label.OPTIONAL)
    public String givenName = "";
    /**
     * Kept as a String although the server type is DateTime. The format text gives yyyyMMdd, so a
     * value is eight digits: four for the year, then two for the month and two for the day. In
     * protobuf it travels as a plain string.
     */
    @SerializeField(
        format = "yyyyMMdd",
        index = 12,
        length = 0,
        require = false,
        serverType = "DateTime",
        type = SerializeType.DateTime)
    @ProtoBufferField(tag = 13, type=Datatype.STRING, label = Label.OPTIONAL)
    public String birthday = "";
    /**
     * Codes per the format text are 0 female, 1 male and 2 unknown. The default 0 equals the first
     * code, so an instance never assigned a gender encodes the same as one set to 0.
     */
    @SerializeField(
        format = "0 = 女 1 = 男 2 = 未知",
        index = 13,
        length = 0,
        require = false,
        serverType = "Int32",
        type = SerializeType.Int4)
    @ProtoBufferField(tag = 14, type=Datatype.INT32, label = Label.OPTIONAL)
    public int gender = 0;
    @SerializeField(
        format = "",
        index = 14,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 15, type=Datatype.STRING, label = Label.OPTIONAL)
    public String nationality = "";
    /**
     * mobilePhone, contactTel, contactEmail, mobilePhoneHK and mobilePhoneForeign are all optional
     * strings that start empty rather than null.
     */
    @SerializeField(
        format = "",
        index = 15,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 16, type=Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhone = "";
    @SerializeField(
        format = "",
        index = 16,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 17, type=Datatype.STRING, label = Label.OPTIONAL)
    public String contactTel = "";
    @SerializeField(
        format = "",
        index = 17,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 18, type=Datatype.STRING, label = Label.OPTIONAL)
    public String contactEmail = "";
    @SerializeField(
        format = "",
        index = 18,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 19, type=Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneHK = "";
    @SerializeField(
        format = "",
        index = 19,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 20, type=Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneForeign = "";
    @SerializeField(
        format = "",
        index = 20,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 21, type=Datatype.STRING, label = Label.OPTIONAL)
    public String birthPlace = "";
    @SerializeField(
        format = "",
        index = 21,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 22, type=Datatype.STRING, label = Label.OPTIONAL)
    public String thirdPartyType = "";
    @SerializeField(
        format = "",
        index = 22,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 23, type=Datatype.STRING, label = Label.OPTIONAL)
    public String bankName = "";
    /**
     * hasOrder is carried as a String in both encodings, not a boolean, so any check on it must
     * compare text.
     */
    @SerializeField(
        format = "",
        index = 23,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 24, type=Datatype.STRING, label = Label.OPTIONAL)
    public String hasOrder = "";
    /**
     * Each nested list is REPEATED MESSAGE in protobuf and List in the index serializer, whose
     * serverType names the element record type. The list starts empty, never null, so callers can
     * add to it directly.
     */
    @SerializeField(
        format = "",
        index = 24,
        length = 0,
        require = false,
        serverType = "FlightMemberUserIDCardSaveInformation",
        type = SerializeType.List)
    @ProtoBufferField(tag = 25, type=Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserIDCardSaveInformationModel> memberUserIDCardInfoSaveList = new ArrayList<>();
    @SerializeField(
        format = "",
        index = 25,
        length = 0,
        require = false,
        serverType = "FlightMemberUserFFPInformation",
        type = SerializeType.List)
    @ProtoBufferField(tag = 26, type=Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserFFPInformationModel> memberUserFFPInfoList = new ArrayList<>();
    @SerializeField(
        format = "",
        index = 26,
        length = 0,
        require = false,
        serverType = "FlightMemberUserHistoryInformation",
        type = SerializeType.List)
    @ProtoBufferField(tag = 27, type=Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserHistoryInformationModel> memberUserHistoryInfoList = new ArrayList<>();
    /**
     * The last of the four lists that clone replaces separately.
     */
    @SerializeField(
        format = "",
        index = 27,
        length = 0,
        require = false,
        serverType = "FlightCommonPassengerVerifyInformation",
        type = SerializeType.List)
    @ProtoBufferField(tag = 28, type=Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCommonPassengerVerifyInformationModel> verifyInforList = new ArrayList<>();
    /**
     * pinYin and firstLetter are required strings, unlike the optional contact and country fields
     * around them.
     */
    @SerializeField(
        format = "",
        index = 28,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 29, type=Datatype.STRING, label = Label.OPTIONAL)
    public String pinYin = "";
    @SerializeField(
        format = "",
        index = 29,
        length = 0,
        require = true,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 30, type=Datatype.STRING, label = Label.OPTIONAL)
    public String firstLetter = "";
    /**
     * The four country fields are optional and empty by default; countryCode and
     * countryCodeForeign are separate strings with no link enforced between them.
     */
    @SerializeField(
        format = "",
        index = 30,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 31, type=Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";
    @SerializeField(
        format = "",
        index = 31,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 32, type=Datatype.STRING, label = Label.OPTIONAL)
    public String countryCodeForeign = "";
    @SerializeField(
        format = "",
        index = 32,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 33, type=Datatype.STRING, label = Label.OPTIONAL)
    public String countryName = "";
    @SerializeField(
        format = "",
        index = 33,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 34, type=Datatype.STRING, label = Label.OPTIONAL)
    public String countryEName = "";

    /**
     * 构造函数-初始化
     */
    public FlightSavePassengerInfomationModel() {
        // Every instance gets this service code in the inherited field without the caller setting
        // it.
        super.realServiceCode = "13011001";
    }

    @Override
    public FlightSavePassengerInfomationModel clone() {
        FlightSavePassengerInfomationModel mFlightSavePassengerInfomationModel = null;
        try {
            // super.clone() copies field values only. Without the next four lines, the copy and
            // the original would hold the same ArrayList objects, and adding to a list in one
            // would show in the other.
            mFlightSavePassengerInfomationModel = (FlightSavePassengerInfomationModel) super.clone();
            // Each list field is reassigned from BusinessListUtil.cloneList of the original's
            // list. The four calls touch separate fields, so their order does not matter.
            mFlightSavePassengerInfomationModel.memberUserIDCardInfoSaveList = BusinessListUtil.cloneList(this.memberUserIDCardInfoSaveList);
            mFlightSavePassengerInfomationModel.memberUserFFPInfoList = BusinessListUtil.cloneList(this.memberUserFFPInfoList);
            mFlightSavePassengerInfomationModel.memberUserHistoryInfoList = BusinessListUtil.cloneList(this.memberUserHistoryInfoList);
            mFlightSavePassengerInfomationModel.verifyInforList = BusinessListUtil.cloneList(this.verifyInforList);
        } catch (Exception e) {
            // If a cloneList call throws, the trace is printed and the object from super.clone()
            // is still returned, with any list not yet replaced still shared with the original. If
            // super.clone() itself throws, null is returned.
            e.printStackTrace();
        }
        return mFlightSavePassengerInfomationModel;
    }
}
