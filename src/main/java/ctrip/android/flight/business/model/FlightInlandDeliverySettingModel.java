/*
 * Gathers an order's delivery settings: the delivery type, a merge order ID, a price-typed fee,
 * and three nested models for extended info, courier address and pickup address. It also holds the
 * pickup date, delivery time, a pickup code string, a flag set and an invoice email. Each nested
 * model is a protobuf MESSAGE field that is created with the bean, so a fresh bean never holds
 * them as null. clone copies the bean and then swaps each non-null nested model for that model's
 * own clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandDeliveryAddressSettingModel;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDeliverySettingModel extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL; // // 配送类型
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long mergeDeliveryOrderID = 0; // // 联合出票订单ID
    
    /**
     * The Price datatype pairs with PriceType, and the field starts as a new PriceType instance
     * rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType sendFee = new PriceType(); // // 配送费用
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();
    
    /**
     * This type is the one imported from the inland.model package; the single-type import takes
     * precedence over the same-named class in this package.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandDeliveryAddressSettingModel deliveryAddressModel = new FlightInlandDeliveryAddressSettingModel();
    // // 快递
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightBookingSendAddressModel sendAddressModel = new FlightBookingSendAddressModel(); // // 上门取票
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String sendDate = ""; // // 上门取票日期
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String expressTime = ""; // // 送票时间
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String encryptionStr = ""; // // 上门取票密码
    
    /**
     * A 64-bit value held as a long; this class reads none of its bits.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0; // // 标识集
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String invoiceEmail = ""; // // 发票邮箱
    
    public FlightInlandDeliverySettingModel() {
        super.realServiceCode = "10401002";
    }
    
    @Override
    public FlightInlandDeliverySettingModel clone() {
        FlightInlandDeliverySettingModel cloneObject = null;
        try {
            cloneObject = (FlightInlandDeliverySettingModel) super.clone();
            
            // Each nested clone is guarded because these public fields can be set to null after
            // construction; in that case the copy keeps what super.clone gave it.
            if (extendInfoModel != null) {
                // If any nested clone throws, the catch runs with cloneObject already assigned, so
                // the caller gets a partly replaced copy. For example, a failure here leaves both
                // address models as super.clone set them.
                cloneObject.extendInfoModel = extendInfoModel.clone();
            }
            
            if (deliveryAddressModel != null) {
                cloneObject.deliveryAddressModel = deliveryAddressModel.clone();
            }
            
            if (sendAddressModel != null) {
                cloneObject.sendAddressModel = sendAddressModel.clone();
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so the result is null only when super.clone
            // itself failed.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
