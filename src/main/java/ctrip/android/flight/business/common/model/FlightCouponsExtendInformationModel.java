/*
 * Marks a coupon with a flag, a segment number and a pickup-or-drop-off kind, each an optional
 * Int32 that defaults to 0. The annotation lists the flag values as single bits: 1 is a car
 * privilege coupon, 2 is the strategy id of an instant airport-transfer coupon, 4 is a
 * ticket-policy transfer promotion, 8 is the coupon-to-promotion default mark, and 16 is the
 * coupon-to-promotion recommended mark.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: FlightCouponsExtendInformationModel
 * @Description: 扩展标记
 */
public class FlightCouponsExtendInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightCouponsExtendInformationModel(){
		super.realServiceCode = "13002401";
	}

	/**
	 * Returns null instead of throwing when super.clone() fails.
	 */
	@Override
	public FlightCouponsExtendInformationModel clone(){
		FlightCouponsExtendInformationModel model = null;
		try {
			model = (FlightCouponsExtendInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}

	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Int10, length =  0, require = false, format = "1=用车特权优惠券 2=即买即用接送机券的策略ID（6.21） 4=机票政策送接送机活动（7.03） 8=优惠券转活动默认标记（7.13） 16=优惠券转活动推荐标记（产品给出仅银行类优惠券才设置该标记，在后台优惠券配置是需要做好管理）（7.13）", serverType = "Int32")
	public int flag = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Int4, length =  0, require = false, format = "", serverType = "Int32")
	public int segmentNo = 0;
	/**
	 * 1 means airport pickup and 2 means drop-off; the default 0 matches neither listed value.
	 */
	@ProtoBufferField (tag = 3,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 2, type = SerializeType.Int10, length =  0, require = false, format = "1=接机 2=送机", serverType = "Int32")
	public int xproductItemType = 0;

}
