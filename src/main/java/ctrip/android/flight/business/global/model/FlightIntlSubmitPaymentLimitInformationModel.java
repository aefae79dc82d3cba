/*
 * Carries the payment limit switches sent with an international order submission: an integer
 * option code and a text field whose layout is documented only in its annotation. clone() needs
 * nothing beyond super.clone(), since the fields are a primitive and a String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 支付下单各项开关
 */
public class FlightIntlSubmitPaymentLimitInformationModel extends CtripBusinessBean  implements Cloneable{

	/**
	 * Only value 1 is documented: a coupon limits the payment method, and the client judges the
	 * scenario and sends it up.
	 */
	@SerializeField(format="1=\u4f18\u60e0\u5238\u9650\u5236\u652f\u4ed8\u65b9\u5f0f\uff08\u5ba2\u6237\u7aef\u5224\u65ad\u573a\u666f\u4e0a\u4f20\uff09",serverType="Int32",type=SerializeType.Int4,index=0,length=0,require=false)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int optionType = 0;
	/**
	 * Stored as unparsed text. Its annotation describes pay type classes and subclasses as bit
	 * sets, semicolon-separated card type blacklists and pay way whitelists, comma-separated card
	 * number ranges, and a maximum use count where 0 means no limit.
	 */
	@SerializeField(format="{     “SupportPayType“: “支持的支付方式大类（位操作）“,     “SubSupportPayType“: “支持的支付方式小类（位操作）“,     “BlackCardTypes“: “ 银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）“,     “PayWayWhiteList“: “支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）“,     “CardNumSegmentList“: “卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）“,     “MaxUseCount“: “最大使用次数（0表示不限制）“,     }",serverType="String",type=SerializeType.Dynamic,index=1,length=0,require=false)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String paymentLimitInfo = "";

    public FlightIntlSubmitPaymentLimitInformationModel() {
		super.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlSubmitPaymentLimitInformationModel clone() {
		FlightIntlSubmitPaymentLimitInformationModel o = null;
		try {
			o = (FlightIntlSubmitPaymentLimitInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
