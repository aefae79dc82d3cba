/*
 * Carries one extension entry for the middle page as a serializable bean, made of an integer type
 * code and a free-text parameter string. The format string on extendType lists what each code from
 * 1 to 6 means. These include values passed from the list page and values passed on to the fill-in
 * page, and the meaning of the parameter string depends on the code. clone() returns a shallow
 * copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * ========================================================================
 * 功能描述：扩展信息（难以界定的字段）
 * =========================================================================
 */
public class FlightInlandMiddleExtendInformationModel extends CtripBusinessBean implements Cloneable {
    /** 扩展类型 */
    @SerializeField(format = "1=联付（支持H5，APP暂未接入）（从列表页到中间页需要）;2=往返特惠金额（支持H52.5.9，APP暂未接入）（从列表页到中间页需要）;3=用户中间页选择Packege行为（从中间页到填写页需要）;4=用户中间页选择的价格（6.6）（从中间页到填写页需要）;5=H5防爬虫加密字符串（从列表页到中间页需要）;6=中间页AB版区分（6.12客户端上传A版B版，6.14 新增中间页C版）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int extendType = 0;
    /** 参数 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendParams = "";

    public FlightInlandMiddleExtendInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleExtendInformationModel clone() {
        FlightInlandMiddleExtendInformationModel newOne = null;
        try {
            newOne = (FlightInlandMiddleExtendInformationModel) super.clone();
        } catch (Exception e) {
            // A failed clone is logged, and null comes back instead of a copy.
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}
