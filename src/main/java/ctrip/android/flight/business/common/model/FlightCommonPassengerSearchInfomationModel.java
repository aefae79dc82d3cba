/*
 * Carries one passenger's details, including their ID cards, FFP cards and history. It also
 * carries correction information (beforeCorrect, correctType) and a flag bitmap (flagMap). It uses
 * the same two-way scheme as the save model: positional output by SerializeField index, or
 * protobuf by ProtoBufferField tag, with each tag equal to its index plus one, from 0/1 up to
 * 29/30. Strings default to "" and lists to empty ArrayLists. The constructor sets its own
 * realServiceCode, and clone reassigns the three nested lists through BusinessListUtil.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The first eight fields match the save model index for index. pinYin and firstLetter are then
 * inserted at indexes 8 and 9, so every later shared field sits two positions further on here. For
 * example, birthday is index 8/tag 9 in the save model and index 10/tag 11 here, and gender moves
 * from 9 to 11. A field can't be copied between the two models without renumbering it.
 */
public class FlightCommonPassengerSearchInfomationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Required here, unlike the same index-0 field in the save model.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int infoId = 0;

    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerType = "";

    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String nameCN = "";

    @SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNFirstName = "";

    @SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNMiddleName = "";

    @SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNLastName = "";

    @SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String surName = "";

    @SerializeField(index = 7, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String givenName = "";

    /**
     * pinYin and firstLetter are both required and both default to "". They exist only in this
     * model and have no counterpart in the save model.
     */
    @SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pinYin = "";

    @SerializeField(index = 9, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String firstLetter = "";

    /**
     * Uses the same Date serialization with the pattern yyyyMMdd as the save model: eight digits,
     * with year, month and day in that order.
     */
    @SerializeField(index = 10, length = 0, type = SerializeType.Date, format = "yyyyMMdd", serverType = "", require = false)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthday = "";

    /**
     * The format string maps 0 to female, 1 to male and 2 to unknown. The default of 0 reads as
     * female until it is assigned.
     */
    @SerializeField(index = 11, length = 0, type = SerializeType.Int4, format = "0 = 女;1 = 男;2 = 未知", serverType = "", require = true)
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int gender = 0;

    @SerializeField(index = 12, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String nationality = "";

    @SerializeField(index = 13, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhone = "";

    @SerializeField(index = 14, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactTel = "";

    @SerializeField(index = 15, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactEmail = "";

    @SerializeField(index = 16, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneHK = "";

    @SerializeField(index = 17, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneForeign = "";

    @SerializeField(index = 18, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthPlace = "";

    @SerializeField(index = 19, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
    public String thirdPartyType = "";

    @SerializeField(index = 20, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bankName = "";

    @SerializeField(index = 21, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hasOrder = "";

    /**
     * Per its format string, this holds the content before correction for two kinds of correction.
     * The first is name content; the second is birthday, nationality and gender content. This
     * matches the categories carried by correctType.
     */
    @SerializeField(index = 22, length = 0, type = SerializeType.Dynamic, format = "1.姓名纠错内容;2.生日，国籍，性别纠错内容", serverType = "", require = false)
    @ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
    public String beforeCorrect = "";

    /**
     * The element type is the search-specific ID card model, not the save one. The FFP and history
     * lists use the same element types as the save model.
     */
    @SerializeField(index = 23, length = 0, type = SerializeType.List, format = "", serverType = "FlightMemberUserIDCardSearchInformation", require = true)
    @ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserIDCardSearchInformationModel> memberUserIDCardInfoGetList = new ArrayList<>();

    @SerializeField(index = 24, length = 0, type = SerializeType.List, format = "", serverType = "FlightMemberUserFFPInformation", require = false)
    @ProtoBufferField(tag = 25, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserFFPInformationModel> memberUserFFPInfoList = new ArrayList<>();

    @SerializeField(index = 25, length = 0, type = SerializeType.List, format = "", serverType = "FlightMemberUserHistoryInformation", require = false)
    @ProtoBufferField(tag = 26, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserHistoryInformationModel> memberUserHistoryInfoList = new ArrayList<>();

    /**
     * Per its format string, 1 means a name correction, whose message text has parameters the
     * client fills in. 2 means a gender or nationality correction, from which birthday was split
     * off, and its text has no dynamic parameters. 3 means a birthday correction prompt. The
     * default, 0, matches none of these.
     */
    @SerializeField(index = 26, length = 0, type = SerializeType.Int4, format = "1=姓名纠错（对应的文案是6，文案中的参数客户端替换）;2=生日（6.21单独拆出来3），性别或国籍纠错（对应的文案是8，无动态参数）;3=生日纠错提示（6.21）", serverType = "", require = false)
    @ProtoBufferField(tag = 27, type = Datatype.INT32, label = Label.OPTIONAL)
    public int correctType = 0;

    /**
     * A long written as Int20 and as protobuf INT64. Its format string defines only key 1, which
     * marks real-name authentication: 1 means the passenger is linked by real-name authentication,
     * 0 means not.
     */
    @SerializeField(index = 27, length = 0, type = SerializeType.Int20, format = "1=是否实名认证（1：表示是实名认证关联，0：表示未实名认证关联）", serverType = "", require = false)
    @ProtoBufferField(tag = 28, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0;

    @SerializeField(index = 28, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 29, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";

    /**
     * This is the last field, at index 29/tag 30. A new field would take index 30/tag 31.
     */
    @SerializeField(index = 29, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 30, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCodeForeign = "";

    public FlightCommonPassengerSearchInfomationModel() {
        super();
        // Assigned after super() so it replaces the base value. The code differs from the save
        // model's.
        this.realServiceCode = "13010901";
    }

    @Override
    public FlightCommonPassengerSearchInfomationModel clone() {
        // When super.clone throws, null is returned, because newObj starts null and the catch only
        // prints the trace. When a cloneList call throws, the lists that follow it keep what
        // super.clone left.
        FlightCommonPassengerSearchInfomationModel newObj = null;
        try {
            newObj = (FlightCommonPassengerSearchInfomationModel) super.clone();
            // These three lists are reassigned because they are the only mutable objects here.
            // Every other field is an immutable String or a primitive (int or long), so those can
            // be shared with the original without harm.
            newObj.memberUserIDCardInfoGetList = BusinessListUtil.cloneList(this.memberUserIDCardInfoGetList);
            newObj.memberUserFFPInfoList = BusinessListUtil.cloneList(this.memberUserFFPInfoList);
            newObj.memberUserHistoryInfoList = BusinessListUtil.cloneList(this.memberUserHistoryInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }
}
