/*
 * Carries one optional integer, the product subtype, under tag 1. It also sets a fixed service
 * code on creation and has a copy method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     产品展示信息

*/
public class FlightXPromotionContentInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightXPromotionContentInformationModel() {
        super();
        // Sets the fixed service code on the inherited field at construction.
        this.realServiceCode = "13011301";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType = 0;//产品子类别

    public FlightXPromotionContentInformationModel clone() {
        FlightXPromotionContentInformationModel cloneObj = null;
        try {
            // A failure here is printed and gives a null copy instead of an exception.
            cloneObj = (FlightXPromotionContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
