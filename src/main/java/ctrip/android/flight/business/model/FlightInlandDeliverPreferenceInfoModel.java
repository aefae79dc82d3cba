/*
 * Holds a booking's delivery preference (contact and recipient phones, whether a receipt is
 * wanted, the recipient, a province/city/district address with a district ID, a country code and a
 * 64-bit flag set) as protobuf-mapped fields. The constructor assigns a service code. Every field
 * declared here is a String, boolean or long, so clone needs nothing beyond super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDeliverPreferenceInfoModel extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String contactMobile = ""; // // 联系人电话
    
    /**
     * A boolean with a false default, so a bean that was never given tag 2 reports that no receipt
     * is needed.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean isNeedReceipt = false; // // 是否需要行程单
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String recipient = ""; // // 收件人
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String recipientMobile = ""; // // 收件人电话
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String province = ""; // // 省份
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String city = ""; // // 城市
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String district = ""; // // 县
    
    /**
     * Kept as a String even though it is an ID, so leading zeros or non-numeric codes are
     * preserved unchanged.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String districtID = ""; // // 县ID
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String address = ""; // // 收件地址
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = ""; // // 国际区号
    
    /**
     * The flag set travels as a 64-bit INT64 held in a long; this class defines and reads no
     * individual bits.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0; // // 标识集合
    
    public FlightInlandDeliverPreferenceInfoModel() {
        super.realServiceCode = "10400202";
    }
    
    /**
     * Strings, booleans and longs cannot be shared mutably, so the copy from super.clone is
     * enough; a failure there returns null.
     */
    @Override
    public FlightInlandDeliverPreferenceInfoModel clone() {
        FlightInlandDeliverPreferenceInfoModel cloneObject = null;
        try {
            cloneObject = (FlightInlandDeliverPreferenceInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
