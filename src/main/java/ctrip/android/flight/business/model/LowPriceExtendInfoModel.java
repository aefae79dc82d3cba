/*
 * Holds one extension entry as an integer type and a string content under tags 1 and 2, plus a
 * fixed service code and a copy method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     扩展信息

*/
public class LowPriceExtendInfoModel extends CtripBusinessBean implements Cloneable {

    public LowPriceExtendInfoModel() {
        super();
        this.realServiceCode = "13004201";
    }

    /**
     * Integer type that defaults to 0.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendType = 0;

    /**
     * Declared as one optional STRING, not a repeated field, so it holds a single value.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendContentList = "";

    public LowPriceExtendInfoModel clone() {
        LowPriceExtendInfoModel cloneObj = null;
        try {
            // An exception prints its trace and makes the method return null.
            cloneObj = (LowPriceExtendInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
