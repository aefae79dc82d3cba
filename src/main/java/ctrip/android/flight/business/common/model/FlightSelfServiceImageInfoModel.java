/*
 * Holds a single image address for a self-service entry. Unlike most sibling models it has only
 * SerializeField metadata and no protobuf tag, and clone returns a copy or null if super.clone
 * throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 自助服务图片信息
 */

public class FlightSelfServiceImageInfoModel extends CtripBusinessBean implements Cloneable{

    /**
     * The class's only field, and SerializeField marks it required.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    public String imageUrl = "";

    public FlightSelfServiceImageInfoModel() {
        realServiceCode = "13005701";
    }


    @Override
    public FlightSelfServiceImageInfoModel clone() {
        FlightSelfServiceImageInfoModel result = null;
        try {
            result = (FlightSelfServiceImageInfoModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
