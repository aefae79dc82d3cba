/*
 * Holds a rebate entry made of a code and a limit-day value, both kept as strings that default to
 * empty so neither is null before data arrives. Each field has a SerializeField index and a
 * ProtoBufferField tag one higher than that index. The constructor sets the inherited
 * realServiceCode.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  新增 返现信息 对象
 */
public class FlightCreateRebateInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String rebateCode = "";

    @SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String rebateLimitDay = "";

    public FlightCreateRebateInformationModel(){
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightCreateRebateInformationModel clone() {
        FlightCreateRebateInformationModel model = null;
        try {
            model = (FlightCreateRebateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.clone copies the two string fields. If it throws, the stack trace is printed and
        // null is returned, so a caller can receive null here.
        return model;
    }
}
