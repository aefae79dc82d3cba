/*
 * Holds the server's reply to a ticket-change submission as a serializable bean. Each annotated
 * field's index and wire type tell the business serialization layer where that value sits in the
 * message. The constructor sets service code 10400802, the same code FlightTicketChangeV2Request
 * sets, so the two form the request and reply of one call. clone copies the feedback model and
 * both lists on their own, so edits to them in the copy do not reach the original.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FeedbackModel;
import ctrip.android.flight.business.flight.model.RelevanceOrderInformationModel;
import ctrip.android.flight.business.flightCommon.model.WorkflowInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketChangeResponse extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(index = 0, type = SerializeType.Boolean)
	public boolean result = false;

	@SerializeField(index = 1, type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(index = 2, type = SerializeType.Int20)
	public long applicationId = 0;

	@SerializeField(index = 3, type = SerializeType.Dynamic)
	public String externalNo = "";

	@SerializeField(index = 4, type = SerializeType.Dynamic)
	public String gUID = "";

	@SerializeField(index = 5, type = SerializeType.NullableClass, serverType = "Feedback")
	public FeedbackModel feedbackModel = new FeedbackModel();

	@SerializeField(index = 6, type = SerializeType.Int10)
	public int flag = 0;

	/**
	 * Per its format, 0 means the PATA check passed or had no result or change, 1 means the price
	 * changed (only rises are checked) and 2 means the price dropped.
	 */
	@SerializeField(index = 7, type = SerializeType.Int4, format = "0=通过 ;（PATA无结果&PATA无变化；;1=PATA价格变化;（PATA价格变化，只检查升高的变价）;2=PATA价格降低;")
	public int checkResult = 0;

	@SerializeField(index = 8, type = SerializeType.Price, require = true)
	public PriceType changedPrice = new PriceType();

	@SerializeField(index = 9, type = SerializeType.Int4)
	public int passengerCount = 0;

	@SerializeField(index = 10, type = SerializeType.Price, require = true)
	public PriceType changedTotalPrice = new PriceType();

	@SerializeField(index = 11, type = SerializeType.Int20)
	public long orderId = 0;

	/**
	 * Starts at the enum's NULL constant and keeps it until the reply supplies a passenger type.
	 */
	@SerializeField(index = 12, type = SerializeType.Enum, serverType = "BasicPassengerType", require = true, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

	@SerializeField(index = 13, type = SerializeType.List, serverType = "RelevanceOrderInformation")
	public ArrayList<RelevanceOrderInformationModel> relevanceOrderInfoList = new ArrayList<RelevanceOrderInformationModel>();

	/**
	 * The codes in the format are 1, 2, 4, 8 and 16, each a separate bit of this int; only 2, the
	 * credit card group, is listed without a caveat.
	 */
	@SerializeField(index = 14, type = SerializeType.Int10, format = "1=礼品卡（6.4开始暂不支持）;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列) （6.4开始暂不支持）;8=钱包支付(包含礼品卡和钱包余额)（6.4开始暂不支持）;16=现金支付（6.4开始暂不支持）")
	public int supportPayType = 0;

	/**
	 * Bit codes here run from 1 to 256 and name finer payment channels within the groups in
	 * supportPayType.
	 */
	@SerializeField(index = 15, type = SerializeType.Int10, format = "1=银联信用卡;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡  （6.4开始暂不支持）;32=任我行礼品卡  （6.4开始暂不支持）;64=钱包余额  （6.4开始暂不支持）;128=第三方支付宝支付 （6.4开始暂不支持）;256=第三方微信支付 （6.4开始暂不支持）")
	public int subSupportPayType = 0;

	@SerializeField(index = 16, type = SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(index = 17, type = SerializeType.List, serverType = "WorkflowInformation")
	public ArrayList<WorkflowInformationModel> workflowInfoList = new ArrayList<WorkflowInformationModel>();

	public FlightTicketChangeResponse() {
		this.realServiceCode = "10400802";
	}

	@Override
	public FlightTicketChangeResponse clone() {
		// Starts as null, so null is what the caller gets if super.clone throws.
		FlightTicketChangeResponse varCopy = null;
		try {
			// super.clone copies every field by reference; the nested objects below are then
			// replaced so the copy does not share them.
			varCopy = (FlightTicketChangeResponse) super.clone();
			// feedbackModel may be null, so it is cloned only when present; a null stays null in
			// the copy.
			if (this.feedbackModel != null) {
				varCopy.feedbackModel = this.feedbackModel.clone();
			}

			// Both lists take cloneList's result in place of the references super.clone left,
			// which point at this object's lists.
			varCopy.relevanceOrderInfoList = BusinessListUtil
					.cloneList(this.relevanceOrderInfoList);
			varCopy.workflowInfoList = BusinessListUtil
					.cloneList(this.workflowInfoList);

		} catch (Exception ex) {
			// Failures are only logged: the caller gets null, or a copy whose remaining fields
			// still share this object's instances.
			BusinessLogUtil.d("Exception", ex);
		}
		return varCopy;
	}
}
