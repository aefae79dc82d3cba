/*
 * Pairs an extension type code with a parameter string for an order-creation request, mapped to
 * protobuf tags 1 and 2 on a CtripBusinessBean with a fixed service code. clone returns a field
 * copy, or null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandCreatOrderExtendInformationModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * This class neither checks nor interprets the code or the parameter string; 0 and the empty
     * string are the unset defaults.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int extendType = 0; // // 扩展类型
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String extendParams = ""; // // 扩展参数
    
    public FlightInlandCreatOrderExtendInformationModel() {
        super.realServiceCode = "10401002";
    }
    
    @Override
    public FlightInlandCreatOrderExtendInformationModel clone() {
        FlightInlandCreatOrderExtendInformationModel cloneObject = null;
        try {
            cloneObject = (FlightInlandCreatOrderExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
