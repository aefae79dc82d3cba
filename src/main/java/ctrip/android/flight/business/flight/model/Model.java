/*
 * Holds one remark entry: an Int4 remarkType at index 0 and a Dynamic remarkContent at index 1,
 * with service code 10400902 set at construction. clone returns a superclass copy, or null after
 * logging if copying throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 10400902 订单备注信息
 *
 */
public class Model extends CtripBusinessBean implements Cloneable {
    /**
     * The format is empty, so no code list for remarkType is declared here. It starts at 0 until
     * set.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, require = false , format = "", serverType = "")
    public int remarkType = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false , format = "", serverType = "")
    public String remarkContent = "";


    public Model() {
        super.realServiceCode = "10400902";
    }

    public Model clone() {
        Model o = null;
        try {
            o = (Model) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
