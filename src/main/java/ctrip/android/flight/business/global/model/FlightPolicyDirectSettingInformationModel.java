/*
 * Pairs an integer policy type with the text shown when that policy applies; the format text lists
 * only code 1. Both fields are optional, the type defaults to 0, and the text defaults to empty,
 * so an unset policyType falls outside the listed codes.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *  flight_intl_policy_direct_setting_information
 * <br>描述：政策支持套餐
 */
public class FlightPolicyDirectSettingInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyDirectSettingInformationModel() {
        super();
        // This is the same fixed code that the policy hotel models in this package use.
        super.realServiceCode = "11001701";
    }

    /**
     * 快照政策支持套餐
     * <br>描述：快照政策支持套餐
     */
    public FlightPolicyDirectSettingInformationModel clone() {
        // Null is returned when super.clone() throws, so callers must handle it.
        FlightPolicyDirectSettingInformationModel newPolicyDirectSettingInformationModel = null;
        try {
            // Both fields are an int and a String, so no reassignment follows.
            newPolicyDirectSettingInformationModel = (FlightPolicyDirectSettingInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPolicyDirectSettingInformationModel;
    }

    /** 国际： 1=东航定向投放注册会员*/
    @SerializeField(format = "国际： 1=东航定向投放注册会员", index = 0, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int policyType = 0;

    /** 符合政策文案 (格式举例:注册未登东航会员，赠送相应等级的高端酒店抵用券) */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String policySupportString = "";

}
