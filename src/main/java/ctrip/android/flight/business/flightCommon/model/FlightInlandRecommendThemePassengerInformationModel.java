/*
 * Describes one group of passengers for a recommended theme query: a passenger type enum and how
 * many travellers have that type. passengerCount is marked required and the type is optional. Both
 * keep their defaults, NULL and 0, until something assigns them. clone is a shallow field copy
 * that logs the exception and returns null if it fails.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandRecommendThemePassengerInformationModel extends CtripBusinessBean implements Cloneable {
    // 乘客类型
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType", index = 0, require = false)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    // 乘客总数量
    @SerializeField(type = SerializeType.Int4, index = 1, require = true)
    public int passengerCount = 0;
    
    /**
     * 初始化变量
     */
    public FlightInlandRecommendThemePassengerInformationModel() {
        // Uses the same service code as the other recommended theme beans.
        super.realServiceCode = "13005601";
    }

    @Override
    public FlightInlandRecommendThemePassengerInformationModel clone() {
        FlightInlandRecommendThemePassengerInformationModel newObj = null;
        try {
            // An enum and an int need no deep copy, so super.clone alone gives a full copy of this
            // bean.
            newObj = (FlightInlandRecommendThemePassengerInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
