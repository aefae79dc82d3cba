/*
 * Holds the cashback code and its validity text from order service 10401002, both kept as strings
 * that default to empty. The validity is not parsed here, so it stays in whatever form the service
 * sends.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 零售订单服务
 * <p>
* 机票返现接口中关于码的相关信息
 */

public class FlightCreateRebateInformationModel extends CtripBusinessBean implements
        Cloneable {
    @Override
    public FlightCreateRebateInformationModel clone() {
        FlightCreateRebateInformationModel cloneModel = null;
        try {
            // Two immutable strings need no deeper copy; a failure is printed and yields null.
            cloneModel = (FlightCreateRebateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 返现码
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String rebateCode = "";

    /**
     * 返现码有效期
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String rebateLimitDay = "";

    public FlightCreateRebateInformationModel() {
        super.realServiceCode = "10401002";
    }
}
