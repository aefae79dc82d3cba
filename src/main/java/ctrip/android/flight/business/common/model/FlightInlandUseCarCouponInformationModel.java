/*
 * Describes a car-use coupon. couponcodeType classifies the coupon, couponcode holds the code,
 * unitType gives the form of the benefit, and couponPolicyInfoList holds
 * FlightXProductCouponPolicyInformationModel entries. Its service code differs from the 13006501
 * used by several sibling models. clone() copies the bean and then installs a list produced by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandUseCarCouponInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandUseCarCouponInformationModel()
	{
		super.realServiceCode = "13006601";
		
	}
	
   @SerializeField(format="1=用车特权优惠券;2=即买即用接送机券的策略ID（6.21）;3=机票政策送接送机活动（7.03）",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
   @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int couponcodeType = 0;
   /**
    * Defaults to an empty string, not null.
    */
   @SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
   @ProtoBufferField(tag=2, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String couponcode = "";
   /**
    * Under this field's own format 0 is a listed value, so the default of 0 cannot be told apart
    * from a value the server sent as 0.
    */
   @SerializeField(format="0=默认值（用车特权券，即买即用的接送机券等）;1=赠送（政策中带入的活动券，目前确认页主要是接送机活动）;2=立减（政策中带入的活动券，目前确认页主要是接送机活动）;3=定额（政策中带入的活动券，目前确认页主要是接送机活动）",index=2,length=0,require=false,serverType="",type=SerializeType.Int4)
   @ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int unitType = 0;
   /**
    * Starts out as an empty list, never null, and is the fourth field in both schemes: index 3,
    * tag 4.
    */
   @SerializeField(format="",index=3,length=0,require=false,serverType="FlightXProductCouponPolicyInformation",type=SerializeType.List)
   @ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
     public ArrayList<FlightXProductCouponPolicyInformationModel> couponPolicyInfoList = new ArrayList<FlightXProductCouponPolicyInformationModel>();
     
     
	@Override
	public FlightInlandUseCarCouponInformationModel clone()
	{
		// Null is returned if super.clone() throws.
		FlightInlandUseCarCouponInformationModel retModel = null;
		try {
			retModel = (FlightInlandUseCarCouponInformationModel)super.clone();
			// If cloneList throws here, the already-created copy is returned still holding the
			// source's list reference.
			retModel.couponPolicyInfoList = (ArrayList<FlightXProductCouponPolicyInformationModel>) BusinessListUtil.cloneList(couponPolicyInfoList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
