/*
 * Holds one delivery site of a flight order as a serializable bean. Each public field carries a
 * SerializeField annotation that fixes its index and SerializeType. Two nested nullable models
 * hold the send address and the extended site data. The constructor stamps the inherited service
 * code, and clone makes a copy whose nested models are cloned rather than shared.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliverySiteExtendModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 配送点实体
 *
 */
public class FlightDeliverySiteV2Model extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format note, this holds the airport three-letter code for airport self-pickup and
     * the main order number for merged mailing, and is otherwise unused. It defaults to an empty
     * string rather than null.
     */
    @SerializeField(format = "如果是机场自取，这里下发机场三字码;如果是合并邮寄，这里下发主订单号;其余情况暂不用", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String flag = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String estimateDeliveryDate = "";
    @SerializeField(format = "配送、快递、合并邮寄：下发预计配送时间文案，如：预计05月15日前送达", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Time)
    public String workStartTime = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Time)
    public String workEndTime = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String siteID = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String siteName = "";
    /**
     * Typed NullableClass, so it may arrive null, and clone checks for that. Its format note says
     * it is sent only for merged mailing.
     */
    @SerializeField(format = "合并邮寄时下发", index = 7, length = 0, require = false, serverType = "FlightSendAddress", type = SerializeType.NullableClass)
    public FlightSendAddressModel sendAddressModel = new FlightSendAddressModel();
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightDeliverySiteExtend", type = SerializeType.NullableClass)
    public FlightDeliverySiteExtendModel extendInfoModel = new FlightDeliverySiteExtendModel();

    public FlightDeliverySiteV2Model() {
        // Every instance gets the same fixed code in the inherited realServiceCode field.
        super.realServiceCode = "10200602";
    }

    /**
     * Returns a copy whose sendAddressModel and extendInfoModel are their own clones; the string
     * fields stay shared. A null nested model stays null through the shallow copy. Exceptions are
     * logged and swallowed. If super.clone fails, null is returned. If a nested clone fails
     * afterwards, the partly copied object comes back with that model still shared.
     */
    public FlightDeliverySiteV2Model clone() {
        FlightDeliverySiteV2Model result = null;
        try {
            result = (FlightDeliverySiteV2Model) super.clone();
            if (sendAddressModel != null) {
                result.sendAddressModel = this.sendAddressModel.clone();
            }
            if (extendInfoModel != null) {
                result.extendInfoModel = this.extendInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
