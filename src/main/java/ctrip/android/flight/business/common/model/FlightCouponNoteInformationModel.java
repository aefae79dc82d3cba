/*
 * Holds one coupon note as a type code and its text for display. The constructor sets the
 * inherited realServiceCode. clone is a plain field copy, enough because both fields are an int
 * and an immutable String.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Per the format, 1 to 3 pick where the note belongs: under the coupon name, under the amount,
	 * or as the entry-price hint. 0 means unset.
	 */
	@SerializeField(format= "1=新版优惠券名称下方的概要描述（例如：限622开头的浦发银行信用卡支付）;2=新版金额下面的描述（例如：浦发银行）;3=选择使用的优惠券回显到填写页入口价格的提示文案，不同的优惠券提示可能不同，不下发则不展示（如果多券叠加使用，产品定义一下前端的展示样式）",index = 0,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
	public int noteType = 0;
	
	/**
	 * Stays an empty string, not null, when no note is sent.
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
	public String noteContent = "";
	
	public FlightCouponNoteInformationModel() {
		super();
		realServiceCode = "13002401";
	}
	
	@Override
	public FlightCouponNoteInformationModel clone() {
		FlightCouponNoteInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCouponNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null if cloning threw; the error is only printed.
		return cloneModel;
	}

}
