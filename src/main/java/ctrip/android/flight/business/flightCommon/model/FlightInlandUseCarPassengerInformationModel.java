/*
 * Pairs a passenger type enum with a head count for a domestic car-service request. Both fields
 * are optional here, so a count left at 0 can be serialized as is. clone is shallow: if
 * super.clone throws, it logs the exception and returns null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandUseCarPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    // 乘客类型
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType", index = 0, require = false)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    // 乘客总数量
    @SerializeField(type = SerializeType.Int4, index = 1, require = false)
    public int passengerCount = 0;
    
    /**
     * 初始化变量
     */
    public FlightInlandUseCarPassengerInformationModel() {
        // Uses 13006501 rather than the 13005601 set by the recommended theme beans, so this bean
        // carries a different service code.
        super.realServiceCode = "13006501";
    }

    @Override
    public FlightInlandUseCarPassengerInformationModel clone() {
    	FlightInlandUseCarPassengerInformationModel newObj = null;
        try {
            newObj = (FlightInlandUseCarPassengerInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
