/*
 * Describes which payment methods an international order may use. Two bit-mask fields select
 * method groups and sub-methods, three strings hold card data, and a count caps use. Every field
 * carries both SerializeField and protobuf annotations, and clone returns a copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreateOrderPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Bit mask per its format: 1 gift card, 2 the credit card group, 4 third party, 8 wallet, 16
	 * cash. For example, 6 = 2|4 allows credit cards plus third-party payment.
	 */
	@SerializeField(format = "1=礼品卡  2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡)  4=第三方(包含支付宝储蓄卡外列) 8=钱包支付(包含礼品卡和钱包余额) 16=现金支付",index = 0,length = 0,require = false,serverType = "Int32",type = SerializeType.Int10)
	@ProtoBufferField(tag = 1,type = Datatype.INT32, label = Label.OPTIONAL)
	public int supportPayType =0;

	/**
	 * Finer mask inside those groups; for example, 384 = 128|256 allows third-party Alipay and
	 * WeChat payment only.
	 */
	@SerializeField(format = "1=银联信用卡  2=直连信用卡  4=银联储蓄卡 8=支付宝储蓄卡外列  16=任我游礼品卡  32=任我行礼品卡  64=钱包余额  128=第三方支付宝支付  256=第三方微信支付",index = 1,length = 0,require = false,serverType = "Int32",type = SerializeType.Int10)
	@ProtoBufferField(tag = 2,type = Datatype.INT32, label = Label.OPTIONAL)
	public int subSupportPayType =0;

	/**
	 * Starts as an empty string, not null, like the other two card fields.
	 */
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3,type = Datatype.STRING, label = Label.OPTIONAL)
	public String blackCardTypes ="";

	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4,type = Datatype.STRING, label = Label.OPTIONAL)
	public String whiteCardTypes ="";

	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5,type = Datatype.STRING, label = Label.OPTIONAL)
	public String cardNumSegmentList ="";

	/**
	 * Defaults to 0. Its index 5 and tag 6 keep the one-apart pattern that every field here
	 * follows.
	 */
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 6,type = Datatype.INT32, label = Label.OPTIONAL)
	public int maxUseCount =0;

	public FlightIntlCreateOrderPaymentLimitInformationModel(){
		this.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlCreateOrderPaymentLimitInformationModel clone() {
		FlightIntlCreateOrderPaymentLimitInformationModel model = null;
		try{
			model = (FlightIntlCreateOrderPaymentLimitInformationModel) super.clone();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return model;
	}
}
