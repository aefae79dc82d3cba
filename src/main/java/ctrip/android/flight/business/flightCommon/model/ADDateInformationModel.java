/*
 * Model for an optional time window whose startTime and endTime form the interval. Both are
 * optional DateTime fields, at indexes 0 and 1, with no format pattern given.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/*
时间段：
	时间段可选，start和end组成区间
 * */
public class ADDateInformationModel extends CtripBusinessBean implements Cloneable {

    public ADDateInformationModel() {
        realServiceCode = "13003001";
    }

    /**
     * 开始时间
     */
    @SerializeField(format = "", type = SerializeType.DateTime, length = 0, index = 0, serverType = "", require = false)
    public String startTime = "";

    /**
     * 结束时间
     */
    @SerializeField(format = "", type = SerializeType.DateTime, length = 0, index = 1, serverType = "", require = false)
    public String endTime = "";

    public ADDateInformationModel clone() {
        ADDateInformationModel _entity = null;
        try {
            // The model has two String fields only, so super.clone() is the full copy; failures
            // are logged and null is returned.
            _entity = (ADDateInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
