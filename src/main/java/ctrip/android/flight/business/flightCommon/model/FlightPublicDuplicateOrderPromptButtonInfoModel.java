/*
 * Describes one button of a duplicate-order prompt: a numeric buttonType that selects the action,
 * and the text shown on the button.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * buttonType starts at 0, which is neither of the codes 1 and 2 listed in its format, so it has to
 * be set before the button means anything. buttonText is a Dynamic string holding the label.
 */
public class FlightPublicDuplicateOrderPromptButtonInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 按钮类型(1=查看订单（点击跳转到订单详情页）;2=继续预订，并取消重复订单)
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int4,
            format = "1=查看订单（点击跳转到订单详情页）;2=继续预订，并取消重复订单"
    )
    public int buttonType = 0;

    /**
     * 按钮文案
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Dynamic
    )
    public String buttonText = "";


    public FlightPublicDuplicateOrderPromptButtonInfoModel() {
        super();

        super.realServiceCode = "13001201";

    }

    /**
     * The two fields are a primitive and an immutable String, so neither is cloned separately. A
     * failure is logged and yields null.
     */
    @Override
    public FlightPublicDuplicateOrderPromptButtonInfoModel clone() {
        FlightPublicDuplicateOrderPromptButtonInfoModel newModel = null;
        try {
            newModel = (FlightPublicDuplicateOrderPromptButtonInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
