/*
 * Holds one valet-driver service offer tied to a flight booking. It carries segment, service,
 * vehicle and order-type codes, a price, the estimated pickup time and place, vehicle details, the
 * driver contact, a list of service address and time entries, and a JSON string for order
 * submission. Each public field has a serializer index and a protobuf tag, and each tag is its
 * index plus one (index 0 is tag 1, index 16 is tag 17). Every field is optional in both
 * annotations. The constructor stamps a fixed code on the inherited bean, and clone gives the copy
 * its own contact model and coupon list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightIntlCarContactInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Fields default to 0, empty strings or new objects rather than null, so a fresh instance has no
 * null member until one is assigned. The int codes use 0 for unset, which lies outside the ranges
 * listed in their formats: segmentNo 1–2, serviceType 1–2, vehicleType 1–5 and extendType 1–2. A
 * caller reading any of these must treat 0 as "not provided".
 */
public class FlightIntlValetDriverInformationModel extends CtripBusinessBean implements Cloneable{

    /* 班次序号（1-第一程，2-第二程） */
    @SerializeField(index = 0,require = false, serverType = "Int32" ,type = SerializeType.Int4, format = "1=第一程（去程） 2=第二程（返程）")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int segmentNo = 0;

    /* 服务类型（1- 国内代驾 2- 国际代驾（海外代驾））*/
    @SerializeField(index = 1,require = false, serverType = "Int32" ,type = SerializeType.Int4, format = "1=国内代驾 2=国际代驾（海外代驾）")
    @ProtoBufferField(tag = 2,type = Datatype.INT32,label = Label.OPTIONAL)
    public int serviceType = 0;

    /* 代驾详细费用备注 */
    @SerializeField(index = 2,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
    public String priceRemark = "";

    /* 代驾费用（销售价格）*/
    @SerializeField(index = 3,require = false, serverType = "" ,type = SerializeType.Price, format = "")
    @ProtoBufferField(tag = 4,type = Datatype.Price,label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();

    /* 预估上门时间 */
    @SerializeField(index = 4,require = false, serverType = "DateTime" ,type = SerializeType.DateTime, format = "")
    @ProtoBufferField(tag = 5,type = Datatype.STRING,label = Label.OPTIONAL)
    public String startTime = "";

    /* 上门地点 */
    @SerializeField(index = 5,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 6,type = Datatype.STRING,label = Label.OPTIONAL)
    public String address = "";

    /* 预估上门时间备注 */
    @SerializeField(index = 6,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 7,type = Datatype.STRING,label = Label.OPTIONAL)
    public String estimateTimeRemark = "";

    /* 车牌信息 */
    @SerializeField(index = 7,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 8,type = Datatype.STRING,label = Label.OPTIONAL)
    public String vehicleNo = "";

    /* 车型 */
    @SerializeField(index = 8,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 9,type = Datatype.STRING,label = Label.OPTIONAL)
    public String vehicleDesc = "";

    /* 代驾车类型 */
    @SerializeField(index = 9,require = false, serverType = "Int32" ,type = SerializeType.Int4, format = "1=经济型 2=舒适型 3=豪华型 4=奢华型 5=商务型")
    @ProtoBufferField(tag = 10,type = Datatype.INT32,label = Label.OPTIONAL)
    public int vehicleType = 0;

    /* 可坐人数 */
    @SerializeField(index = 10,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 11,type = Datatype.STRING,label = Label.OPTIONAL)
    public String seatCount = "";

    /* 允许最大乘车人数描述 */
    @SerializeField(index = 11,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 12,type = Datatype.STRING,label = Label.OPTIONAL)
    public String maxSeat = "";

    /* 用车备注 */
    @SerializeField(index = 12,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 13,type = Datatype.STRING,label = Label.OPTIONAL)
    public String carRiageDesc = "";

    /* 联系司机的信息 */
    @SerializeField(index = 13,require = false, serverType = "FlightIntlCarContactInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 14,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightIntlCarContactInformationModel carContactInfoModel = new FlightIntlCarContactInformationModel();

    /* 司机服务地址和时间信息 */
    @SerializeField(index = 14,require = false, serverType = "FlightIntlCarCouponInformation" ,type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 15,type = Datatype.MESSAGE,label = Label.REPEATED)
    public ArrayList<FlightIntlCarCouponInformationModel> carCouponInforList = new ArrayList<FlightIntlCarCouponInformationModel>();

    /* 下单类型（1-接机 2-送机） */
    @SerializeField(index = 15,require = false, serverType = "Int32" ,type = SerializeType.Int4, format = "1=接机 2=送机")
    @ProtoBufferField(tag = 16,type = Datatype.INT32,label = Label.OPTIONAL)
    public int extendType = 0;

    /* 用于提交订单的扩展数据（JSON） */
    @SerializeField(index = 16,require = false, serverType = "String" ,type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 17,type = Datatype.STRING,label = Label.OPTIONAL)
    public String requestJsonString = "";
    
    public FlightIntlValetDriverInformationModel(){
        // realServiceCode is inherited and is not one of the serialized fields above. Every
        // instance built here gets the same fixed value, so changing it affects all instances of
        // this class.
        super.realServiceCode = "11000502";
    };

    /**
     * Returns null when super.clone throws, because the exception is only printed and the initial
     * null is never replaced; callers must handle a null result.
     */
    @Override
    public FlightIntlValetDriverInformationModel clone() {
        FlightIntlValetDriverInformationModel cloneFlightIntlValetDriverInformationModel = null;
        try {
            // super.clone yields an instance of the runtime class. The steps below then replace
            // the nested references it holds with fresh copies.
            cloneFlightIntlValetDriverInformationModel = (FlightIntlValetDriverInformationModel)super.clone();

            // A null contact model is left as super.clone produced it, which avoids calling clone
            // on null. A non-null one is replaced with its own clone, so the copy does not hold
            // the original's instance.
            if(carContactInfoModel != null) {
            	cloneFlightIntlValetDriverInformationModel.carContactInfoModel = carContactInfoModel.clone();
            }

            // The coupon list is replaced with the result of BusinessListUtil.cloneList, so the
            // copy does not keep the original ArrayList. salePrice and the string fields are not
            // touched here and stay as super.clone set them.
            cloneFlightIntlValetDriverInformationModel.carCouponInforList = BusinessListUtil.cloneList(carCouponInforList);
        }catch (Exception e) {
            // If the nested clone or cloneList throws after super.clone succeeded, the variable is
            // already assigned. The partly copied object is then returned, and its remaining
            // fields may still point at the original's objects.
            e.printStackTrace();
        }

        return cloneFlightIntlValetDriverInformationModel;
    }
}
