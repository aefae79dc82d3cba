/*
 * Holds the package switch state carried in a flight service response. packageSwitch takes one of
 * four codes (0 on but the user may turn it off, 1 off but the user may turn it on, 2 forced on, 3
 * forced off). isUseDefaultSwitch says whether the server value beats the client's remembered one,
 * and relatedList holds linked settings. The SerializeField annotations give each field's wire
 * index and type, and clone re-copies the list after the field-by-field copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandSwitchRelatedInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 套餐开关信息
 */
public class FlightInlandPackageSwitchInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Only tags each new instance with the inherited service code; every field already has its
     * initial value from its initializer.
     */
    public FlightInlandPackageSwitchInformationModel() {
        super.realServiceCode = "10400202";
    }

    //0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）
    @SerializeField(format = "0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）",
            index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int packageSwitch = 0;
    //0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）
    @SerializeField(format = "0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）",
            index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isUseDefaultSwitch = false;
    //关联配置信息
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandSwitchRelatedInformation", type = SerializeType.List)
    public ArrayList<FlightInlandSwitchRelatedInformationModel> relatedList = new ArrayList<>();/**FlightInlandSwitchRelatedInformation*/
    /**
     * Returns null only when super.clone throws. If cloneList throws, the copy is returned with
     * relatedList still pointing at the original's list. Exceptions are logged, never rethrown.
     */
    @Override
    public FlightInlandPackageSwitchInformationModel clone() {
        FlightInlandPackageSwitchInformationModel object = null;
        try {
            object = (FlightInlandPackageSwitchInformationModel) super.clone();
            // A field-by-field copy, as Object.clone makes, would leave both objects pointing at
            // one relatedList; this swaps in what BusinessListUtil.cloneList returns.
            object.relatedList = BusinessListUtil.cloneList(relatedList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return object;
    }
}
