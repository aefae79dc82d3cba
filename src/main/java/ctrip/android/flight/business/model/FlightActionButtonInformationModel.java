/*
 * Describes a button shown on an action card: its label and an int destination code, mapped by
 * SerializeField indices 0 and 1 and by protobuf tags 1 and 2. buttonDirect starts at 0, which
 * lies outside the 1 to 5 codes in its format string, so a bean the server never filled carries no
 * listed destination. clone() returns the super.clone copy, or prints the exception and returns
 * null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 行动卡右侧或底部按钮
 */
public class FlightActionButtonInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightActionButtonInformationModel() {
        super();
        super.realServiceCode = "11001701";
    }
    /**
     * 按钮展示名称
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String buttonName = "";
    /**
     * 按钮指向
     */
    @SerializeField(format = "1=停留当前页面 2=跳转到乘机人选择页面 3=跳转到第一程列表查询页面 4=跳转到支付 5=跳转到中间页（7.07）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int buttonDirect = 0;

    @Override
    public FlightActionButtonInformationModel clone() {
        FlightActionButtonInformationModel cloneModel = null;
        try {
            cloneModel = (FlightActionButtonInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }
}
