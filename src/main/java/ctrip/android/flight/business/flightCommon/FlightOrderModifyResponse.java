/*
 * Response bean for the 13001501 order modification, holding a result code and a message. clone is
 * a plain super.clone, since the fields are an int and an immutable String.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 返回参数：订单修改_应用支持订单修改_业务方法码 ：13001501
 */
public class FlightOrderModifyResponse extends CtripBusinessBean implements Cloneable {


    /**
     * Per the format text 1 means invoice saved, 2 means delivery saved and 4 means failure; 0 is
     * only the initial value.
     */
    @SerializeField(type = SerializeType.Int4, require = true, index = 0, format = "1：保存发票信息成功;2：保存配送方式信息成功;4：失败;")
    public int result = 0;

    @SerializeField(type = SerializeType.Dynamic, require = true, index = 1)
    public String resultMessage = "";


    public FlightOrderModifyResponse() {
        super.realServiceCode = "13001501";
    }

    @Override
    public FlightOrderModifyResponse clone() {
        FlightOrderModifyResponse done = null;
        try {
            done = (FlightOrderModifyResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return done;
    }
}
