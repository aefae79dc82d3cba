/*
 * One identity document a user saves: an integer type, its number, an expiry, a passport type and
 * a policy string. Type and number are the only fields marked required for the positional
 * serializer. The type's format lists the accepted codes with gaps (5, 9 and 12 to 19 are absent)
 * and 99 for other. The default 0 is itself a listed code, so an untouched object does not look
 * unset. The expiry is text in yyyyMMdd form, eight digits: year, month, day. The policy string
 * joins several flags with English commas.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 用户证件信息
 */

public class FlightMemberUserIDCardSaveInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMemberUserIDCardSaveInformationModel(

    ) {
        // Shares the fixed service code of the other user-record classes here.
        super.realServiceCode = "13011001";
    }

    /**
     * 证件类型 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 11=国际海员证 20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 27=出生证明 99=其它", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int iDCardType = 0;

    /**
     * 证件号码   	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String iDCardNo = "";


    /**
     * 有效期   	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    public String iDCardTimelimit = "";


    /**
     * 护照类型	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String passportType = "";


    /**
     * 限制类的政策标识串 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21） 川航尊享行定向产品（7.04）", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String policySupportString = "";


    @Override
    public FlightMemberUserIDCardSaveInformationModel clone() {

        FlightMemberUserIDCardSaveInformationModel cloneObj = null;

        try {
            // The fields are an int and strings, so nothing is reassigned after the base copy.
            cloneObj = (FlightMemberUserIDCardSaveInformationModel) super.clone();
        } catch (Exception e) {
            // If the base copy throws, the trace is printed and null is returned.
            e.printStackTrace();
        }

        return cloneObj;
    }


}
