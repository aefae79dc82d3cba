/*
 * Response bean for the 13001502 order modification, with the same result code and message fields
 * as the 13001501 response; only the service code set in the constructor differs.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 返回参数：订单修改_应用支持订单修改_业务方法码 ：13001502
 */
public class FlightOrderModifyV2Response extends CtripBusinessBean implements Cloneable {


    /**
     * Codes per the format text: 1 means invoice saved, 2 means delivery saved and 4 means
     * failure.
     */
    @SerializeField(type = SerializeType.Int4, require = true, index = 0, format = "1：保存发票信息成功;2：保存配送方式信息成功;4：失败;")
    public int result = 0;

    @SerializeField(type = SerializeType.Dynamic, require = true, index = 1)
    public String resultMessage = "";


    public FlightOrderModifyV2Response() {
        super.realServiceCode = "13001502";
    }

    @Override
    public FlightOrderModifyV2Response clone() {
        FlightOrderModifyV2Response done = null;
        try {
            done = (FlightOrderModifyV2Response) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        // Null here means super.clone threw and the exception was only logged.
        return done;
    }
}
