/*
 * Describes a car service booked with a flight leg: which leg, service type, price and time
 * estimates, vehicle details, distance limits and charges, a JSON parameter string for later
 * calls, and a nested contact bean. Its 19 fields map to SerializeField positions 0 to 18, with
 * money as PriceType, distances as Decimal2 strings and the contact as a NullableClass. The
 * constructor sets the service code and clone copies the bean along with its contact.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightCarContactInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @功能描述 国内代驾产品，机票帮帮(CorbaServiceCode:10401002)
 */
public class FlightValetDriverInformationModel extends CtripBusinessBean implements Cloneable{
	/** 1=第一程（去程）;2=第二程（返程） */
    @SerializeField(format="1=第一程（去程）;2=第二程（返程）",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int segmentNo = 0;    

	/** 预估服务类型 */
    @SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int serviceType = 0;    

	/** 预估费用说明 */
    @SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String priceRemark = "";    

	/** 销售价 */
    @SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Price)
    public PriceType salePrice = new PriceType();    

	/** 服务开始时间 */
    @SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.DateTime)
    public String startTime = "";    

	/** 服务地点 */
    @SerializeField(format="",index=5,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String address = "";    

	/** 预估时间说明 */
    @SerializeField(format="",index=6,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String estimateTimeRemark = "";    

	/** 车牌号 */
    @SerializeField(format="",index=7,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String vehicleNo = "";    

	/** 车型 */
    @SerializeField(format="",index=8,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String vehicleDesc = "";    

	/** 汽车类型 */
    @SerializeField(format="1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型",index=9,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int vehicleType = 0;    

	/** 座位数 */
    @SerializeField(format="",index=10,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String seatCount = "";    

	/** 最大载重量 */
    @SerializeField(format="",index=11,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String maxSeat = "";    

	/** 后备箱描述 */
    @SerializeField(format="",index=12,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String carRiageDesc = "";    

	/** 包送最大距离 */
    @SerializeField(format="",index=13,length=0,require=false,serverType="",type=SerializeType.Decimal2)
    public String saleDistance = "";    

	/** 超出的距离 */
    @SerializeField(format="",index=14,length=0,require=false,serverType="",type=SerializeType.Decimal2)
    public String overDistance = "";    

	/** 超出公里的价格 */
    @SerializeField(format="",index=15,length=0,require=false,serverType="",type=SerializeType.Price)
    public PriceType overDistancePrice = new PriceType();    

	/** 总距离 */
    @SerializeField(format="",index=16,length=0,require=false,serverType="",type=SerializeType.Decimal2)
    public String totalDistance = "";    

	/** 接口需要的参数对象  后续请求需要传入的api使用 */
    @SerializeField(format="",index=17,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String paramJsonString = "";    

	/** 车辆联系人信息 */
    @SerializeField(format="",index=18,length=0,require=false,serverType="FlightCarContactInformation",type=SerializeType.NullableClass)
    public FlightCarContactInformationModel carContactInfoModel = new FlightCarContactInformationModel();    

	/**
	 * Sets the inherited realServiceCode to a fixed code, the same value
	 * InlandFlightCreatePriceDetailInformationModel sets in its constructor.
	 */
	public FlightValetDriverInformationModel() {
		super.realServiceCode = "10401002";
	}

	/**
	 * Starts from super.clone() and then gives the copy the object returned by the contact's own
	 * clone instead of the original contact reference; salePrice and overDistancePrice are not
	 * reassigned here and remain as super.clone() left them.
	 */
	@Override
	public FlightValetDriverInformationModel clone(){
		FlightValetDriverInformationModel myClone = null;
		try {
			myClone = (FlightValetDriverInformationModel)super.clone();
			// The null check is needed because carContactInfoModel is public and typed as a
			// NullableClass, so it can hold null; with a null contact the copy keeps the value
			// from super.clone() and no exception is raised here. If the contact's clone throws,
			// the exception is logged and the partly built copy is still returned.
			if(carContactInfoModel != null) myClone.carContactInfoModel = carContactInfoModel.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}
