/*
 * Holds one domestic car service offer for a flight segment as a protobuf bean with tags 1 to 21.
 * It combines scalar and string details, two PriceType amounts, one nested contact model and two
 * repeated lists, and every field starts non-null. clone copies the bean through the base clone,
 * clones the contact model when it is present, and gives the copy its own cloneList results for
 * the coupon and extension lists.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightCarContactInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 境内专车信息
 */
public class FlightValetDriverInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航段序号
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    /**
     * 服务类型
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceType = 0;
    /**
     * 价格备注信息
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceRemark = "";
    /**
     * 售价
     */
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();
    /**
     * 出发时间
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startTime = "";
    /**
     * 地址
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";
    /**
     * 预计时间描述
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String estimateTimeRemark = "";
    /**
     * 车辆编号
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vehicleNo = "";
    /**
     * 车型描述
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vehicleDesc = "";
    /**
     * 车型
     */
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int vehicleType = 0;
    /**
     * 座位数
     */
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String seatCount = "";
    /**
     * 最大座位数
     */
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String maxSeat = "";
    /**
     * 车厢描述
     */
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carRiageDesc = "";
    /**
     * 售卖里程
     */
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String saleDistance = "";
    /**
     * 超出里程数信息
     */
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String overDistance = "";
    /**
     * 超出里程金额
     */
    @ProtoBufferField(tag = 16, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType overDistancePrice = new PriceType();
    /**
     * 总里程
     */
    @ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
    public String totalDistance = "";
    /**
     * 参数JSON串
     */
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paramJsonString = "";
    /**
     * 车联系人信息
     */
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightCarContactInformationModel carContactInfoModel = new FlightCarContactInformationModel();
    /**
     * 优惠券信息类集合
     */
    @ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.REPEATED)
    //FlightCarCouponInformation
    public ArrayList<FlightCarCouponInformationModel> carCouponInforList = new ArrayList<>();
    /**
     * 扩展信息
     */
    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
    //FlightInlandVehicleExtendInformation
    public ArrayList<FlightInlandVehicleExtendInformationModel> extendInfoList = new ArrayList<>();

    public FlightValetDriverInformationModel() {
        // Stamps the fixed service code onto the inherited realServiceCode field.
        super.realServiceCode = "10401002";
    }

    /**
     * The copy keeps salePrice and overDistancePrice as the same PriceType objects as the source,
     * because only the contact model and the two lists are replaced. A change made through one
     * bean's PriceType therefore shows in the other.
     */
    @Override
    public FlightValetDriverInformationModel clone() {
        // Remains null when the base clone throws, so null is returned.
        FlightValetDriverInformationModel bean = null;
        try {
            bean = (FlightValetDriverInformationModel) super.clone();
            // The contact field is public and can be set to null after construction. In that case
            // the check skips cloning, and the copy keeps the null it got from the base clone.
            if (carContactInfoModel != null) {
                bean.carContactInfoModel = carContactInfoModel.clone();
            }
            // Lists are passed to cloneList without a null check. Whatever cloneList returns for
            // the current reference becomes the copy's list.
            bean.carCouponInforList = BusinessListUtil.cloneList(carCouponInforList);
            bean.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
        } catch (Exception e) {
            // Exceptions are printed and dropped. A failure part way leaves later fields shared
            // with the source, and a base-clone failure yields null.
            e.printStackTrace();
        }
        return bean;
    }
}
