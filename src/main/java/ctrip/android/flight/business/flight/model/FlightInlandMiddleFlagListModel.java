/*
 * Wraps a single flag code as a serializable bean. The format string on the annotation maps codes
 * 1 to 9 to cases such as combined search, transfer search, return flight and a business or first
 * class cabin filter. Because the bean has one int field, clone() is a plain shallow copy, and it
 * returns null after logging any failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * ========================================================================
 * 功能描述：标识集合（标识是否为xxx）
 * =========================================================================
 */
public class FlightInlandMiddleFlagListModel extends CtripBusinessBean implements Cloneable {
    /** 是否为xx */
    @SerializeField(format = "1=组合查询;2=空铁特惠;3=中转查询;4=往返特惠（h5专用）;5=X航往返特惠;6=往返多返;7=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价）;8=返程航班;9=公务/头等舱筛选（客户端上传用户在列表页是否做过FC舱位筛选）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flagType = 0;

    public FlightInlandMiddleFlagListModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleFlagListModel clone() {
        FlightInlandMiddleFlagListModel newOne = null;
        try {
            newOne = (FlightInlandMiddleFlagListModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}
