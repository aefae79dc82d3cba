/*
 * Holds the detail text of one gift insurance entry as a single String. Its field carries a
 * SerializeField mapping at index 0 but no ProtoBufferField tag. clone is a plain superclass copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 赠险详情数据模型
 */
public class GiftInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 赠险详情内容
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String detail;

    public GiftInformationModel() {
        super();
        super.realServiceCode = "13003901";

        // Starts empty rather than null, so the text can be read without a null check.
        detail = "";
    }

    @Override
    public GiftInformationModel clone()
    {
        // Returned as null if the superclass copy throws, since the exception is only printed.
        GiftInformationModel cloneObj = null;
        try {
            cloneObj = (GiftInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
