/*
 * Holds one selling-point entry of a sale policy: a kind, a title and its explanation text. Per
 * the format text, kind 1 is a car selling point and kind 2 a ship one, and the title and content
 * change meaning with that kind. Instances are held in
 * FlightCarShipSalePolicyInformationModel.packageNoteList. Fields start at 0 and empty strings.
 * Clone relies only on super.clone because the class has no lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCarShipPolicyNoteInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarShipPolicyNoteInformationModel() {
        super.realServiceCode = "11001701";
    }

    // 每一个独立区域分类
    @SerializeField(index = 0, serverType = "Int32", length = 0, format = "1=车票卖点 2=船票卖点", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public int noteType = 0;
    // 标题文案
    @SerializeField(index = 1, serverType = "String", length = 0, format = "当1时：入境免下车，轻松立出发，商务七人车 当2时：行李直挂，退离境税，无缝接驳", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public String title = "";
    // 对应卖点文案
    @SerializeField(index = 2, serverType = "String", length = 0, format = "当1时：对应每一项的解释文案 当2时：对应每一项的解释文案", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 3)
    public String content = "";

    @Override
    public FlightCarShipPolicyNoteInformationModel clone() {
        // Null is returned when super.clone throws. The exception is printed to the stack trace
        // and then swallowed.
        FlightCarShipPolicyNoteInformationModel result = null;
        try {
            result = (FlightCarShipPolicyNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
