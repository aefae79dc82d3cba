/*
 * Keeps two values tied to partitioned search requests. The first is an Int4 timeline at index 0,
 * marked required. The second is an optional Dynamic token string at index 1. Both default to zero
 * or empty, and clone() copies them as they are.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 分段请求期间内用于提高查询效率的变量
 */
public class PartitionSearchRateInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 请求时刻
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int timeline = 0;

    /**
     * 查询令牌
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String tokenNumber = "";

    /**
     * Sets the inherited service code for this model.
     */
    public PartitionSearchRateInfoModel() {

        super.realServiceCode = "11001301";
    }

    /**
     * Both fields are copied by value through super.clone(). If that throws, the exception is
     * logged and null is returned.
     */
    @Override
    public PartitionSearchRateInfoModel clone() {
        try {
            return (PartitionSearchRateInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
