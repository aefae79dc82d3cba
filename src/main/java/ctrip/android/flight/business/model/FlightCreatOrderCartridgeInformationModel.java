/*
 * Carries one promotion choice a user can make when ordering from the cart, for service 10401002:
 * an on/off switch, a type and the content text. No values for the switch or the type are defined
 * here, and the fields default to 0 or an empty string.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 零售订单服务
 * <p>
* 购物车中下单时用户可以选择不同的推广信息
 */

public class FlightCreatOrderCartridgeInformationModel extends CtripBusinessBean implements
        Cloneable {
    @Override
    public FlightCreatOrderCartridgeInformationModel clone() {
        FlightCreatOrderCartridgeInformationModel cloneModel = null;
        try {
            // Only two ints and an immutable string are copied, so super.clone() alone makes the
            // copy; null is returned if it throws.
            cloneModel = (FlightCreatOrderCartridgeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 推广信息开关
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cartridgeSwitch = 0;

    /**
     * 推广信息类型
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cartridgeType = 0;

    /**
     * 推广信息内容
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cartridgeContent = "";

    public FlightCreatOrderCartridgeInformationModel() {
        super.realServiceCode = "10401002";
    }
}
