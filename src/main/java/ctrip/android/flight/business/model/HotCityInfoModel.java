/*
 * Wraps one repeated string field, a list of city codes, for protobuf-style encoding, plus a fixed
 * service code and a copy method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotCityInfoModel extends CtripBusinessBean implements Cloneable {

    public HotCityInfoModel() {
        super();
        // Shares its service code with HotAreaInfoModel.
        this.realServiceCode = "13031201";
    }

    /**
     * Empty by default; each element under repeated tag 1 is one city code.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> cityCodeList = new ArrayList<>();

    public HotCityInfoModel clone() {
        HotCityInfoModel cloneObj = null;
        try {
            // An exception here prints its trace and returns null.
            cloneObj = (HotCityInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
