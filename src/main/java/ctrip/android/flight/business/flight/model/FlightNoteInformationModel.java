/*
 * Carries one notification as a numeric type code plus a content string, both annotated for
 * serialization. clone copies through super.clone alone and yields null, after logging, if that
 * throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 通知中心 实体
 */
public class FlightNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * noteType codes per the format: 1 civil-servant user, 2 frequent flyer, 3 both, 4 not a civil
     * servant, 5 not frequent, 6 verification error, and 7 the reference count for frequent
     * status.
     */
    @SerializeField(format = "1=是公务员用户;2=是高频用户（服务端判断是航司高频还是携程高频）;3=是公务员用户也是高频用户;4=不是公务员用户;5=不是高频用户;6=验证异常（网站异常，无结果等）;7=高频的标准参考次数（例如：5）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType=0;
    /**
     * content depends on noteType. It is empty for 1 and 3, holds message text for 2, 4, 5 and 6,
     * and for 7 holds the count itself, such as 5.
     */
    @SerializeField(format = "当1时：空;当2时：下发“高频”字样;当3时：空;当4时：下发“公务员验证不成功”字样;当5时：下发“本次不符合高频专享价预订条件，还需【X】次”字样;当6时：下发“验证失败，请选择其他机票产品”（针对高频和公务员政策通用）;当7时：5", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String content = "";

    public FlightNoteInformationModel() {
        super.realServiceCode = "10002901";
    }

    @Override
    public FlightNoteInformationModel clone() {

        FlightNoteInformationModel newModel = null;
        try {
            newModel = (FlightNoteInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
