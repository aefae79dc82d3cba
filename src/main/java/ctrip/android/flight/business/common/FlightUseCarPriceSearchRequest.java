/*
 * Builds the request for a car service price search. It carries a required list of default search
 * items, a vehicle type code, one nullable user input model, passenger, coupon and extension
 * lists, a GUID, a JSON request string and a coupon number. The serializer maps SerializeField
 * indexes 0 to 8 onto protobuf tags 1 to 9. clone() copies the bean, rebuilds the four lists and
 * clones the nested model only when it is present.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.CarPriceDefaultSearchItemInformationModel;
import ctrip.android.flight.business.common.model.CarPriceUserInputSearchItemInformationModel;
import ctrip.android.flight.business.common.model.FlightInlandUseCarCouponInformationModel;
import ctrip.android.flight.business.common.model.FlightUseCarPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightVehicleExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * carUserInputSearchInfoModel is declared as SerializeType.NullableClass and starts as a new
 * instance, so it is non-null until some code sets it to null. The other non-list fields are an
 * int and Strings, which clone() leaves as super.clone() sets them.
 */
public class FlightUseCarPriceSearchRequest extends CtripBusinessBean implements Cloneable
{
	/** 
	 默认搜索信息列表

	 @"CarPriceDefaultSearchItemInformation" 
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "CarPriceDefaultSearchItemInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<CarPriceDefaultSearchItemInformationModel> carPriceDefaultSearchInfoList = new ArrayList<CarPriceDefaultSearchItemInformationModel>();
 
	/** 
	 车型

	 @"1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型;6=Tesla;7=小巴;8=超级巴士（按人收费的）（7.02）" 
	 */
	@SerializeField(format = "1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型;6=Tesla;7=小巴;8=超级巴士（按人收费的）（7.02）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int vehicleType = 0;
 
	/** 
	 用户输入搜索信息

	 @"CarPriceUserInputSearchItemInformation" 
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CarPriceUserInputSearchItemInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public CarPriceUserInputSearchItemInformationModel carUserInputSearchInfoModel = new CarPriceUserInputSearchItemInformationModel();
 
	/** 
	 乘客信息列表

	 @"FlightUseCarPassengerInformation" 
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightUseCarPassengerInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightUseCarPassengerInformationModel> passengerInfoList = new ArrayList<FlightUseCarPassengerInformationModel>();
 
	/** 
	 GUID
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String gUID = "";
 
	/** 
	 请求参数json串
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String requestJsonString = "";
 
	/** 
	 优惠券号
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String couponcode = "";
 
	/** 
	 优惠券信息列表

	 @"FlightInlandUseCarCouponInformation" 
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandUseCarCouponInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightInlandUseCarCouponInformationModel> couponInfoList = new ArrayList<FlightInlandUseCarCouponInformationModel>();
 
	/** 
	 扩展信息列表

	 @"FlightVehicleExtendInformation" 
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightVehicleExtendInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightVehicleExtendInformationModel> extendInfoList = new ArrayList<FlightVehicleExtendInformationModel>();
	
	public FlightUseCarPriceSearchRequest()
	{
		// FlightUseCarPriceSearchResponse sets this same code, so the request and its response
		// share it.
		super.realServiceCode="13006601";
	}

	/**
	 * Returns a copy of the request, or null when super.clone() throws. Exceptions are printed and
	 * never reach the caller.
	 */
	@Override
	public FlightUseCarPriceSearchRequest clone()
	{
		FlightUseCarPriceSearchRequest cloneModel = null;
		try{
		// After this line the copy has every field as super.clone() produced it. The lines below
		// then replace the list fields and the nested model in turn.
		cloneModel = (FlightUseCarPriceSearchRequest) super.clone();
        // carPriceDefaultSearchInfoList is replaced first. If a later step throws, this list will
        // already have been rebuilt, but the steps after the failing one will not have run.
        cloneModel.carPriceDefaultSearchInfoList = BusinessListUtil.cloneList(carPriceDefaultSearchInfoList); 
		// This check is needed because the model may be set to null; without it the clone() call
		// would throw a NullPointerException. That exception would be caught, leaving the
		// remaining three lists unreplaced.
		if (carUserInputSearchInfoModel != null) {
			// When the model is null, this line is skipped and the copy keeps whatever
			// super.clone() assigned to the field.
			cloneModel.carUserInputSearchInfoModel = carUserInputSearchInfoModel.clone();
		}
        // passengerInfoList, couponInfoList and extendInfoList are replaced in that order. For
        // example, a failure while cloning couponInfoList returns a copy whose passenger list is
        // already rebuilt but whose coupon and extension lists are still the ones super.clone()
        // left.
        cloneModel.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList); 
        cloneModel.couponInfoList = BusinessListUtil.cloneList(couponInfoList); 
        cloneModel.extendInfoList = BusinessListUtil.cloneList(extendInfoList); 
		}catch(Exception ex){
			// Any failure in the steps above lands here and is only printed. The method still
			// returns the object as it stood when the failure happened.
			ex.printStackTrace();
		}
		// This is null only when super.clone() itself failed; otherwise it is the copy, possibly
		// only partly rebuilt.
		return cloneModel;
	}

}
