/*
 * Records one order as it comes back after being placed, under service 10401002. It holds a 64-bit
 * order ID, the segment number, the passenger-type enum, the currency and a PriceType price, a
 * master-segment flag, the departure date as text and a 64-bit marketing flag value. Numbers start
 * at 0, strings empty, the enum at NULL and the price at a new PriceType, so a fresh instance has
 * no null fields.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 零售订单服务 下单后的订单信息
 */

public class FlightCreateOrderInformationModel extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightCreateOrderInformationModel clone() {
        FlightCreateOrderInformationModel cloneModel = null;
        try {
            // Nothing is done after super.clone(); if it throws, the trace is printed and null is
            // returned.
            cloneModel = (FlightCreateOrderInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 订单号
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0;

    /**
     * 机票商品编号
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    
    /**
     * 订单乘客类型
     */
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

    /**
     * 币种
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    /**
     * 机票价格信息
     */
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
     * 标记是否为主航段
     */
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isMaster = false;
    
    /**
     * 出发日期
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";
    
    /**
     * 营销方案Flag
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0;

    /**
     * 构造方法初始化服务号
     */
    public FlightCreateOrderInformationModel() {
        // The order ID is declared INT64 to match its long field, so IDs beyond the int range keep
        // their value.
        super.realServiceCode = "10401002";
    }
}
