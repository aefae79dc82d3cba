/*
 * Holds one airport pickup or drop-off car offer as a data bean. It carries segment and
 * service-type codes, a sale price and distance-based pricing, vehicle details, a nested contact
 * card, and lists of coupons and extend entries. Each of the 21 public fields has a
 * ProtoBufferField tag and a SerializeField index, and the index is always the tag minus one, so
 * both wire layouts list the fields in the same order. Fields start as empty strings, zero ints or
 * new objects rather than null. clone() copies the bean and then reassigns the nested contact
 * model and both lists from their own copy calls.
 */
package ctrip.android.flight.business.inland.model;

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
 * Implements Cloneable so that the inherited clone call inside clone() is allowed for this type.
 */
public class FlightValetDriverInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Every new instance stores this fixed service code in the inherited realServiceCode field;
	 * InlandFlightCreatePriceDetailInformationModel sets the same code.
	 */
	public FlightValetDriverInformationModel(){
		super.realServiceCode = "10401002";
	}
	
	/**
	 * The covariant return type saves callers a cast. Only the three members that hold other model
	 * objects are reassigned here; the two PriceType fields and all strings stay as the inherited
	 * clone produced them.
	 */
	@Override
	public FlightValetDriverInformationModel clone(){
		// Starts as null, so a failure inside the inherited clone leaves null as the value
		// returned.
		FlightValetDriverInformationModel cloneModel = null;
		try{
			// The cast is needed because the inherited clone is declared to return a supertype;
			// everything after this line works on the copy, not on this.
			cloneModel = (FlightValetDriverInformationModel) super.clone();
			// The field is public and its serialize type is NullableClass, so it can be null here.
			// The check keeps clone from throwing, and a null contact model is left as the
			// inherited clone set it.
			if(null != carContactInfoModel){
				// The copy gets the result of the contact model's own clone() instead of keeping
				// the same reference as this instance.
				cloneModel.carContactInfoModel = carContactInfoModel.clone();
			}
			// Both lists are reassigned from BusinessListUtil.cloneList with no null check in this
			// method, so what a null list turns into is decided by that utility.
			cloneModel.carCouponInforList = BusinessListUtil.cloneList(carCouponInforList);
			cloneModel.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
		}catch(Exception ex){
			// Any exception is only printed. The method still returns cloneModel: null if the
			// inherited clone threw, or a copy whose later nested steps did not finish.
			ex.printStackTrace();
		}
		// Callers should be ready for a null result.
		return cloneModel;
	}
	
	/**1=第一程（去程） 2=第二程（返程）*/
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 0, format = "1=第一程（去程） 2=第二程（返程）", require = false, serverType = "Int32")
	public int segmentNo = 0;
	
	/**1=接机 2=送机*/
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 1, format = "1=接机 2=送机", require = false, serverType = "Int32")
	public int serviceType = 0;
	
	/**价格备注*/
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 2, format = "", require = false, serverType = "String")
	public String priceRemark = "";
	
	/**专车的售价*/
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 3, format = "", require = false, serverType = "")
	public PriceType salePrice = new PriceType();
	
	/**用车开始时间*/
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.DateTime,  length = 0, index = 4, format = "", require = false, serverType = "DateTime")
	public String startTime = "";
	
	/**地址*/
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 5, format = "", require = false, serverType = "String")
	public String address = "";
	
	/**预计时间的描述性文字*/
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 6, format = "", require = false, serverType = "String")
	public String estimateTimeRemark = "";
	
	/**车型Code*/
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 7, format = "", require = false, serverType = "String")
	public String vehicleNo = "";
	
	/**车辆描述*/
	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 8, format = "", require = false, serverType = "String")
	public String vehicleDesc = "";
	
	/**1=经济型 2=舒适型 3=豪华型 4=奢华型 5=商务型 6=Tesla 7=小巴 8=超级巴士（按人收费的）（7.02）*/
	@ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.INT32)
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 9, format = "1=经济型 2=舒适型 3=豪华型 4=奢华型 5=商务型 6=Tesla 7=小巴 8=超级巴士（按人收费的）（7.02）", require = false, serverType = "Int32")
	public int vehicleType = 0;
	
	/**座位数*/
	@ProtoBufferField(tag = 11, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 10, format = "", require = false, serverType = "String")
	public String seatCount = "";
	
	/**最大座位数*/
	@ProtoBufferField(tag = 12, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 11, format = "", require = false, serverType = "String")
	public String maxSeat = "";
	
	/**载客描述*/
	@ProtoBufferField(tag = 13, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 12, format = "", require = false, serverType = "String")
	public String carRiageDesc = "";
	
	/**售卖包含的公里数*/
	@ProtoBufferField(tag = 14, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Decimal2,  length = 0, index = 13, format = "", require = false, serverType = "Decimal")
	public String saleDistance = "";
	
	/**超出的公里数*/
	@ProtoBufferField(tag = 15, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Decimal2,  length = 0, index = 14, format = "", require = false, serverType = "Decimal")
	public String overDistance = "";
	
	/**超出公里数后，每公里的价格*/
	@ProtoBufferField(tag = 16, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 15, format = "", require = false, serverType = "")
	public PriceType overDistancePrice = new PriceType();
	
	/**本次用车的总距离*/
	@ProtoBufferField(tag = 17, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Decimal2,  length = 0, index = 16, format = "", require = false, serverType = "Decimal")
	public String totalDistance = "";
	
	/**记录后台所需的其他参数*/
	@ProtoBufferField(tag = 18, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 17, format = "", require = false, serverType = "String")
	public String paramJsonString = "";
	
	/**接/送机产品的联系人卡片*/
	@ProtoBufferField(tag = 19, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	@SerializeField(type = SerializeType.NullableClass,  length = 0, index = 18, format = "", require = false, serverType = "FlightCarContactInformation")
	public FlightCarContactInformationModel carContactInfoModel = new FlightCarContactInformationModel();
	
	/**接送机产品券信息*/
	@ProtoBufferField(tag = 20, label = Label.REPEATED, type = Datatype.MESSAGE)
	@SerializeField(type = SerializeType.List,  length = 0, index = 19, format = "", require = false, serverType = "FlightCarCouponInformation")
	public ArrayList<FlightCarCouponInformationModel> carCouponInforList = new ArrayList<FlightCarCouponInformationModel>();
	
	/**接机扩展信息*/
	@ProtoBufferField(tag = 21, label = Label.REPEATED, type = Datatype.MESSAGE)
	@SerializeField(type = SerializeType.List,  length = 0, index = 20, format = "", require = false, serverType = "FlightInlandVehicleExtendInformation")
	public ArrayList<FlightInlandVehicleExtendInformationModel> extendInfoList = new ArrayList<FlightInlandVehicleExtendInformationModel>();

}
