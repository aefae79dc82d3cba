/*
 * Receives the result of the first booking query: an integer result code whose format string lists
 * values 0 through 7, a price list, a policy check object and a note list, at SerializeField
 * indexes 0, 3, 4 and 6. It uses service code 11000902, the same as IntFlightBookingQueryRequest.
 * clone copies the object, then replaces both list references and the nested policy model with
 * copies from BusinessListUtil.cloneList and the model's own clone.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntFlightBookingQueryRequest;

import ctrip.android.flight.business.global.model.FlightIntlGetNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyCheckInformationModel;
import ctrip.android.flight.business.global.model.PriceCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 订票初次查询
 */
public class IntFlightBookingQueryResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 订票结果
	 */
	@SerializeField(format = "0 = 满舱（或者PNR无结果）和QTE均无结果;1 = 已满仓（或者PNR失效）和1过了支付时间;2 = 未满舱（或者PNR有效）QTE无结果和Submit不支持;3 = 满舱无结果（或者PNR无结果）QTE未变价;4 = 未满舱（或者PNR有效）QTE未变价;5 = 满舱无结果（或者PNR无结果）QTE已变价;6 = 未满舱（或者PNR有效）QTE已变价;7=客户端上传价格或折扣有误，拦截;", index = 0, require = true, type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 价格信息列表
	 */
	@SerializeField(format = "当Result是价格变化时表示变价后价格;当Result是满舱时表示推荐的新价格（仅H5）", index = 3, serverType = "PriceCheckInformation", type = SerializeType.List)
	public ArrayList<PriceCheckInformationModel> priceInfoList = new ArrayList<>();

	/**
	 * 差标检查信息
	 */
	@SerializeField(index = 4, require = true, serverType = "FlightPolicyCheckInformation", type = SerializeType.NullableClass)
	public FlightPolicyCheckInformationModel policyInfoModel = new FlightPolicyCheckInformationModel();

	/**
	 * 退改签信息
	 */
	@SerializeField(index = 6, require = true, serverType = "FlightIntlGetNoteDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlGetNoteDetailInformationModel> noteList = new ArrayList<>();

	public IntFlightBookingQueryResponse() {
		realServiceCode = "11000902";
	}

	/**
	 * Each reference-type field is reassigned in turn after the shallow copy, so none of the three
	 * mutable fields is left pointing at the source's object once the method succeeds.
	 */
	@Override
	public IntFlightBookingQueryResponse clone() {
		IntFlightBookingQueryResponse bean = null;
		try {
			bean = (IntFlightBookingQueryResponse) super.clone();
			bean.priceInfoList = BusinessListUtil.cloneList(priceInfoList);
			// The null check keeps a response whose policy model was set to null from throwing
			// here; the clone then keeps the null that super.clone copied.
			if (this.policyInfoModel != null) {
				bean.policyInfoModel = this.policyInfoModel.clone();
			}
			bean.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// A failure midway returns a partial copy: for example, if the policy model's clone
			// throws, priceInfoList has already been replaced but noteList is still shared with
			// the source.
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
