/*
 * Carries a delivery address setting (a site ID, a sale site ID, a mail-method string and the
 * address) as protobuf fields on a CtripBusinessBean with a fixed service code. clone copies them
 * and returns null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandDeliverySettingModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDeliveryAddressSettingModel extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String siteID = ""; // // 城市
    
    /**
     * An int, while siteID above is a String, so the two cannot be compared without converting one
     * of them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int saleSiteID = 0;
    
    /**
     * A String here, unlike the long flag fields in other models of this package.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String flag = ""; // // 邮寄方式
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String address = ""; // // 配送地址
    
    public FlightInlandDeliveryAddressSettingModel() {
        super.realServiceCode = "10401002";
    }
    
    @Override
    public FlightInlandDeliveryAddressSettingModel clone() {
        FlightInlandDeliveryAddressSettingModel cloneObject = null;
        try {
            cloneObject = (FlightInlandDeliveryAddressSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
