/*
 * Carries one typed piece of extra data for the X product, where extendType says how to read
 * extendContent. With type 1, the only documented one, extendContent is the parameter string for
 * entering the flight list, which the server sends with the home page service. clone returns a
 * copy, or null if super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品扩展类
 */

public class FlightXProductExtentInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "1=X产品进入航班列表的参数串（服务端在首页服务下发）", serverType = "")
    public int extendType = 0;

    /**
     * Free text whose meaning depends on extendType; with the default 0 no documented meaning
     * applies.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String extendContent = "";

    public FlightXProductExtentInformationModel() {
        realServiceCode = "13015401";
    }

    @Override
    public FlightXProductExtentInformationModel clone() {
        FlightXProductExtentInformationModel result = null;
        try {
            result = (FlightXProductExtentInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
