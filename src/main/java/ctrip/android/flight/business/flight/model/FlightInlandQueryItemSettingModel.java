/*
 * Describes one filter node for a domestic flight search: itemType picks what is filtered (1 for
 * the X-airline round-trip deal, 2 for policy id), actionType chooses between keeping only matches
 * (1) and excluding them (2), and itemValue holds the values, for example "1234,5678" for two
 * policy ids. The defaults of 0 match neither listed type nor action, so both must be set for a
 * usable node.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内航班搜索过滤节点设置
 *
 */
public class FlightInlandQueryItemSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * 类型: 1=X航往返特惠筛选;2=PolicyId
     */
    @SerializeField(format = "1=X航往返特惠筛选;2=PolicyId", index = 0, type = SerializeType.Int4, length = 0, require = false, serverType = "")
    public int itemType = 0;

    /**
     * 操作类型: 1=只包含(include);2=只排除(exclude)
     */
    @SerializeField(format = "1=只包含(include);2=只排除(exclude)", index = 1, type = SerializeType.Int4, length = 0, require = false, serverType = "")
    public int actionType = 0;

    /**
     * 类型值 例如 PolicyId 则包括具体值例如 1234,5678
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String itemValue = "";

    /**
     * Its service code string is different from the promotion and order models' codes.
     */
    public FlightInlandQueryItemSettingModel(){
        realServiceCode = "10400102";
    }

    @Override
    public FlightInlandQueryItemSettingModel clone() {
        FlightInlandQueryItemSettingModel model = null;
        try {
            // All three fields are plain values or strings, so super.clone alone gives the copy.
            model = (FlightInlandQueryItemSettingModel) super.clone();
        } catch (Exception e) {
            // A failure is logged and leaves null as the returned value.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
