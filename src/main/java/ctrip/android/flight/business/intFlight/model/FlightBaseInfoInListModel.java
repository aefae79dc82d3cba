/*
 * Holds one list entry's cabin data: a class grade (Int32), a two-character subClass String and a
 * quantity (Int32). All are optional and start at 0 or empty. The constructor sets the service
 * code, and clone copies the bean.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * <p>TCD（接口唯一标示）：11000101</p>
 * <p>接口中文名：国际显示机票产品接口</p>
 */
public class FlightBaseInfoInListModel extends CtripBusinessBean implements Cloneable {
    /**
     * Assigns the code from the class Javadoc to the inherited realServiceCode.
     */
    public FlightBaseInfoInListModel() {
        super.realServiceCode = "11000101";
    }

    /**
     * 舱位级别
     */
    @SerializeField(format = "", require = false, length = 4, index = 0, type = SerializeType.Default, serverType = "Int32")
    public int classGrade = 0;

    /**
     * 航空公司对应的子舱位
     */
    @SerializeField(format = "", require = false, length = 2, index = 1, type = SerializeType.Default, serverType = "String")
    public String subClass = "";

    /**
     * 数量
     */
    @SerializeField(format = "", require = false, length = 4, index = 2, type = SerializeType.Default, serverType = "Int32")
    public int quantity = 0;


    /**
     * With only ints and a String, the super.clone() copy shares nothing with the original that
     * could later change. On an exception it logs and returns null.
     */
    @Override
    public FlightBaseInfoInListModel clone() {
        FlightBaseInfoInListModel result = null;
        try {
            result = (FlightBaseInfoInListModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
