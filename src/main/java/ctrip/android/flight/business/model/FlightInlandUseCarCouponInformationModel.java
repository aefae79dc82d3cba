/*
 * Holds a coupon as an int code type, a code string, an int unit type and a list of policy models.
 * Each field has a SerializeField index, 0 to 3 in declaration order, and a protobuf tag, 1 to 4.
 * clone rebuilds the policy list through BusinessListUtil.cloneList after super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightXProductCouponPolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 返回报文中 用车优惠券信息
 */
public class FlightInlandUseCarCouponInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The format text lists codes 1 to 3, while the constructor default is 0, so a new instance
	 * carries a value that the format text does not list.
	 */
	@SerializeField(format = "1=用车特权优惠券;2=即买即用接送机券的策略ID（6.21）;3=机票政策送接送机活动（7.03）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField( tag = 1,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponcodeType;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField( tag = 2,  type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponcode ;

	/**
	 * 优惠券类型
	 * 0=默认值（用车特权券，即买即用的接送机券等）
	 * 1=赠送（政策中带入的活动券，目前确认页主要是接送机活动）
	 * 2=立减（政策中带入的活动券，目前确认页主要是接送机活动）
	 * 3=定额（政策中带入的活动券，目前确认页主要是接送机活动）
	 */
	@SerializeField(format = "0=默认值（用车特权券，即买即用的接送机券等）;1=赠送（政策中带入的活动券，目前确认页主要是接送机活动）;2=立减（政策中带入的活动券，目前确认页主要是接送机活动）;3=定额（政策中带入的活动券，目前确认页主要是接送机活动）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField( tag = 3,  type = Datatype.INT32, label = Label.OPTIONAL)
	public int unitType;

	/**
	 * Of the four fields, only this one is serialized as a List, with a serverType naming its
	 * element message, which matches the REPEATED MESSAGE protobuf label.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightXProductCouponPolicyInformation", type = SerializeType.List)
	@ProtoBufferField( tag = 4,  type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXProductCouponPolicyInformationModel> couponPolicyInfoList;

	public FlightInlandUseCarCouponInformationModel(){
		// This service code string appears in no other model in this document.
		super.realServiceCode = "13006601";
		couponcodeType = 0;
		couponcode = "";
		unitType = 0;
		couponPolicyInfoList = new ArrayList<>();
	}

	@Override
	public FlightInlandUseCarCouponInformationModel clone()
	{
		FlightInlandUseCarCouponInformationModel cloneObject = null;
		try
		{
			cloneObject = (FlightInlandUseCarCouponInformationModel)super.clone();
			cloneObject.couponPolicyInfoList = BusinessListUtil.cloneList(couponPolicyInfoList);

		}
		catch (Exception e)
		{
			// If cloneList throws, the copy from super.clone() is still returned rather than null.
			e.printStackTrace();
		}

		return cloneObject;
	}

}
