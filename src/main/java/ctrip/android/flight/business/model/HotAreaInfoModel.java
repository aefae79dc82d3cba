/*
 * Wraps one repeated string field, a list of area codes, for protobuf-style encoding, plus a fixed
 * service code and a copy method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotAreaInfoModel extends CtripBusinessBean implements Cloneable {

    public HotAreaInfoModel() {
        super();
        this.realServiceCode = "13031201";
    }

    /**
     * Starts as an empty list rather than null. Under repeated tag 1, each element is one area
     * code.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> areaCodeList = new ArrayList<>();

    public HotAreaInfoModel clone() {
        HotAreaInfoModel cloneObj = null;
        try {
            // Null is returned if the inherited clone throws.
            cloneObj = (HotAreaInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
