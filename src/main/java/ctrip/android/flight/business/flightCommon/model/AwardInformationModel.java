/*
 * Model for an award a user has earned by sharing. It is identified by a required awardId string
 * and a required awardType, whose format text defines only 1, an instant-discount privilege.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/*
用户已分享的奖励
 * */
public class AwardInformationModel extends CtripBusinessBean implements Cloneable {

    public AwardInformationModel() {
        realServiceCode = "13004801";
    }

    /**
     * 奖励ID
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 0, serverType = "", require = true)
    public String awardId = "";

    /**
     * 1：立减特权
     */
    @SerializeField(format = "1：立减特权", type = SerializeType.Int4, length = 0, index = 1, serverType = "", require = true)
    public int awardType = 0;

    public AwardInformationModel clone() {
        AwardInformationModel _entity = null;
        try {
            // Both fields are a String or an int, so super.clone() alone copies them; on failure
            // the exception is logged and null is returned.
            _entity = (AwardInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
