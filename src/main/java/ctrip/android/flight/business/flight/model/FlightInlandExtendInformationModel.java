/*
 * Carries one typed extension value: an int extendType with its payload as a string. clone is a
 * plain super.clone() because both fields are a primitive and an immutable String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandExtendInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The default 0 matches none of the listed types 1 to 6.
     */
    @SerializeField(format = "1=联付（支持H5，APP暂未接入）;2=往返特惠金额（支持H52.5.9，APP暂未接入）;3=用户中间页选择Packege行为;4=用户中间页选择的价格（6.6）;5=H5防爬虫加密字符串;6=中间页AB版区分（6.12客户端上传A版B版）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int extendType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendParams = "";

    public FlightInlandExtendInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandExtendInformationModel clone() {
        FlightInlandExtendInformationModel bean = null;

        try {
            bean = (FlightInlandExtendInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is only logged and null is returned, so callers must be
            // ready for a null result.
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
