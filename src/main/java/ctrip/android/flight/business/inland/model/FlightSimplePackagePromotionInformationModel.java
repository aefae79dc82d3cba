/*
 * Bean describing one promotion entry: a type code, a unit code (both documented below) and a
 * PriceType amount. Both serialized forms are annotated, with each tag equal to its index plus
 * one. The package bean holds a list of these and clones that list through BusinessListUtil.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightSimplePackagePromotionInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 1=赠送 2=立减 3=定额
     */
    @SerializeField(format = "1=赠送 2=立减 3=定额", index = 0, length = 0, type = SerializeType.Int4, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    /**
     * 1=按人 2=按订单 3=按人程
     */
    @SerializeField(format = "1=按人 2=按订单 3=按人程", index = 1, length = 0, type = SerializeType.Int4, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.Price, require = false, serverType = "Price")
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    public FlightSimplePackagePromotionInformationModel() {
        // Same fixed realServiceCode as the other package beans.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightSimplePackagePromotionInformationModel clone() {
        FlightSimplePackagePromotionInformationModel _FlightSimplePackagePromotionInformationModel = null;
        try {
            // This is a field-by-field copy only, so the clone's price refers to the same
            // PriceType object as this one. If cloning throws, the trace is printed and null is
            // returned.
            _FlightSimplePackagePromotionInformationModel = (FlightSimplePackagePromotionInformationModel) super
                    .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _FlightSimplePackagePromotionInformationModel;
    }
}
