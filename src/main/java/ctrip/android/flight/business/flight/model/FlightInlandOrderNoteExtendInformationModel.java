/*
 * A single extension pair of title and content attached to an order-detail rule row;
 * FlightInlandOrderDetailStringModel keeps a list of these. Both fields default to empty strings,
 * and clone returns a shallow copy that needs no list handling.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内订单备注扩展信息
 */
public class FlightInlandOrderNoteExtendInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"extendTitle":"","extendContent":""}
    public FlightInlandOrderNoteExtendInformationModel() {
        // Shares its service code with the order-detail models that contain it.
        super.realServiceCode = "10200301";
    }

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 0)
    public String extendTitle = "";//扩展标题
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 1)
    public String extendContent = "";//扩展内容


    @Override
    public FlightInlandOrderNoteExtendInformationModel clone() {
        // Null is returned, with the exception only logged, if copying fails.
        FlightInlandOrderNoteExtendInformationModel result = null;
        try {
            result = (FlightInlandOrderNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
