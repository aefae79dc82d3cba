/*
 * Holds one recommendation tied to inland seat selection. recommendType marks its kind (1 check-in
 * passenger, 2 flight status, 3 airport transfer) and recommendContent carries its text. The
 * default type of 0 is not one of the listed values. clone() is a plain super.clone() with
 * failures logged.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandCheckSeatInformation业务对象
 */
public class FlightInlandCheckSeatInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandCheckSeatInformationModel() {
        // Shares service code "10001401" with the check-in passenger model.
        super.realServiceCode = "10001401";
    }

    /**
     * 选座机会类型: 1=推荐值机的乘客;2=推荐航班动态;3=推荐接送机
     */
    @SerializeField(format = "1=推荐值机的乘客;2=推荐航班动态;3=推荐接送机", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int recommendType = 0;

    /**
     * 内容
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String recommendContent = "";


    @Override
    public FlightInlandCheckSeatInformationModel clone() {
        // Null is returned if super.clone() throws; an int and a String need no deeper copy.
        FlightInlandCheckSeatInformationModel result = null;
        try {
            result = (FlightInlandCheckSeatInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
