/*
 * Holds one experiment control record (a business type, an experiment number, a version and extra
 * info) as protobuf-mapped fields on a CtripBusinessBean built with a fixed service code. clone
 * copies these fields and yields null if the copy throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandControlABTInformationModel extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int businessType = 0; // // 业务类型
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String experimentNo = ""; // // 实验号
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String version = ""; // // 实验版本号
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String extentInfo = ""; // // 扩展信息
    
    public FlightInlandControlABTInformationModel() {
        super.realServiceCode = "10401002";
    }
    
    /**
     * The fields declared here are one int and three Strings, and Strings are immutable, so no
     * nested copying follows super.clone.
     */
    @Override
    public FlightInlandControlABTInformationModel clone() {
        FlightInlandControlABTInformationModel cloneObject = null;
        try {
            cloneObject = (FlightInlandControlABTInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
