/*
 * Holds one passenger's details for saving, as a bean that the CtripBusinessBean layer can write
 * in two ways: positionally, ordered by each field's SerializeField index, or as protobuf, keyed
 * by each ProtoBufferField tag. Every tag is its index plus one, from index 0/tag 1 on infoId to
 * index 26/tag 27 on countryCodeForeign, so a new field takes the next free pair of both and
 * existing pairs can't be moved without changing the wire layout. Strings start as "" and lists as
 * empty ArrayLists, so no field starts out null. The constructor fixes realServiceCode, and clone
 * reassigns the three nested lists through BusinessListUtil.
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
 * 保存乘机人-用
 */
public class FlightCommonPassengerSaveInfomationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Optional here and serialized as Int10, while saveID uses Int4; both map to protobuf INT32.
     * The search model marks the same index-0 field as required.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int infoId = 0;

    /**
     * This field and the six name fields after it are marked require = true. Because each defaults
     * to "", one that is never set still goes out as an empty string rather than null.
     */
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
     * Held as a String but serialized with SerializeType.Date and the pattern yyyyMMdd. The value
     * is eight digits: a four-digit year, then a two-digit month, then a two-digit day. In
     * protobuf it travels as a plain STRING.
     */
    @SerializeField(index = 8, length = 0, type = SerializeType.Date, format = "yyyyMMdd", serverType = "", require = false)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthday = "";

    /**
     * The format string maps 0 to female, 1 to male and 2 to unknown. The default is 0, so a model
     * whose gender is never assigned reads as female.
     */
    @SerializeField(index = 9, length = 0, type = SerializeType.Int4, format = "0 = 女;1 = 男;2 = 未知", serverType = "", require = true)
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int gender = 0;

    @SerializeField(index = 10, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String nationality = "";

    @SerializeField(index = 11, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhone = "";

    @SerializeField(index = 12, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactTel = "";

    @SerializeField(index = 13, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contactEmail = "";

    @SerializeField(index = 14, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneHK = "";

    @SerializeField(index = 15, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhoneForeign = "";

    @SerializeField(index = 16, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthPlace = "";

    @SerializeField(index = 17, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String thirdPartyType = "";

    @SerializeField(index = 18, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bankName = "";

    @SerializeField(index = 19, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hasOrder = "";

    /**
     * This is the only required list. Its elements use the save-specific ID card model, whereas
     * the search model lists a search-specific type. serverType names the element type used on the
     * server side. The REPEATED label makes each element a nested MESSAGE.
     */
    @SerializeField(index = 20, length = 0, type = SerializeType.List, format = "", serverType = "FlightMemberUserIDCardSaveRequestInformation", require = true)
    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserIDCardSaveRequestInformationModel> memberUserIDCardInfoSaveList = new ArrayList<>();
    //FFP卡号组合类
    @SerializeField(index = 21, length = 0, type = SerializeType.List, format = "", serverType = "FlightMemberUserFFPInformation", require = false)
    @ProtoBufferField(tag = 22, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserFFPInformationModel> memberUserFFPInfoList = new ArrayList<>();

    @SerializeField(index = 22, length = 0, type = SerializeType.List, format = "", serverType = "FlightMemberUserHistoryInformation", require = false)
    @ProtoBufferField(tag = 23, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMemberUserHistoryInformationModel> memberUserHistoryInfoList = new ArrayList<>();

    /**
     * Comes after the three lists, at index 23/tag 24. Scalars and lists therefore interleave, and
     * the order can't be regrouped by kind without renumbering every later field.
     */
    @SerializeField(index = 23, length = 0, type = SerializeType.Int4, format = "", serverType = "", require = true)
    @ProtoBufferField(tag = 24, type = Datatype.INT32, label = Label.OPTIONAL)
    public int saveID = 0;

    @SerializeField(index = 24, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 25, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paramString = "";

    @SerializeField(index = 25, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 26, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";

    @SerializeField(index = 26, length = 0, type = SerializeType.Dynamic, format = "", serverType = "", require = false)
    @ProtoBufferField(tag = 27, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCodeForeign = "";

    /**
     * realServiceCode is assigned after super() so it replaces whatever the base constructor set.
     * The search model assigns a different code, so each model carries its own.
     */
    public FlightCommonPassengerSaveInfomationModel() {
        super();
        this.realServiceCode = "13011001";
    }

    @Override
    public FlightCommonPassengerSaveInfomationModel clone() {
        // newObj starts null, so if super.clone throws, the catch only prints the trace and null
        // is returned. If a later cloneList call throws, the lists not yet reassigned stay as
        // super.clone left them.
        FlightCommonPassengerSaveInfomationModel newObj = null;
        try {
            newObj = (FlightCommonPassengerSaveInfomationModel) super.clone();
            // Every other field is either an immutable String or a primitive. That makes these
            // three lists the only mutable objects the copy could share with the original, which
            // is why only they are reassigned.
            newObj.memberUserIDCardInfoSaveList = BusinessListUtil.cloneList(this.memberUserIDCardInfoSaveList);
            newObj.memberUserFFPInfoList = BusinessListUtil.cloneList(this.memberUserFFPInfoList);
            newObj.memberUserHistoryInfoList = BusinessListUtil.cloneList(this.memberUserHistoryInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
