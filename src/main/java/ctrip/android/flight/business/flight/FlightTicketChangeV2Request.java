/*
 * Builds the rebooking submission, sent with service code 10400802, which
 * FlightTicketChangeResponse also sets for its reply. It carries the order id, a list of
 * per-ticket change details, the contact, delivery and invoice models, how the change proceeds
 * (submitType, rebookMode), check and record numbers, and PNR data. clone copies the change list
 * and each of the three nested models on their own, so the copy can be edited without touching the
 * original.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightTicketDeliveryInformationModel;
import ctrip.android.flight.business.flight.model.FlightTicketInvoiceInformationV2Model;
import ctrip.android.flight.business.flight.model.TicketChangeInfoV2Model;
import ctrip.android.flight.business.flight.model.TicketContactInfoV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketChangeV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format, 0 is self-service rebooking and 1 is cabin-change rebooking.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "0 = 自主改签;1 = 舱变改签 ", require = true)
    public int submitType = 0;
	
	/**
	 * Per the format, both 0 and 1 mean domestic, with 0 kept for older clients, and 2 means
	 * international.
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, format = "0=国内（兼容6.5之前）;1=国内;2=国际", require = true)
	public int flightType = 0;

	@SerializeField(index = 2, type = SerializeType.Int20, require = true)
	public long longOrderId = 0;

	@SerializeField(index = 3, type = SerializeType.List, serverType = "TicketChangeInfoV2", require = true)
	public ArrayList<TicketChangeInfoV2Model> flightTicketChangeInfoList = new ArrayList<TicketChangeInfoV2Model>();

	/**
	 * Per the format, 1 is an itinerary receipt, 2 an invoice and 3 no voucher needed.
	 */
	@SerializeField(index = 4, type = SerializeType.Int4, format = "1=行程单;2=发票;3=无需凭证")
	public int reimbursementType = 0;

	/**
	 * Per the format, 1 sends the change through payment and 2 submits it directly without
	 * payment; the default 0 matches neither.
	 */
	@SerializeField(index = 5, type = SerializeType.Int4, format = "1=改签支付;2=直接提交改签（不走支付）", require = true)
	public int rebookMode = 0;

	@SerializeField(index = 6, type = SerializeType.NullableClass, serverType = "TicketContactInfoV2", require = true)
	public TicketContactInfoV2Model ticketContactInfoModel = new TicketContactInfoV2Model();

	@SerializeField(index = 7, type = SerializeType.NullableClass, serverType = "FlightTicketDeliveryInformation")
	public FlightTicketDeliveryInformationModel deliveryInfoModel = new FlightTicketDeliveryInformationModel();

	@SerializeField(index = 8, type = SerializeType.NullableClass, serverType = "FlightTicketInvoiceInformationV2")
	public FlightTicketInvoiceInformationV2Model invoiceInfoModel = new FlightTicketInvoiceInformationV2Model();

	/**
	 * Per the format, 1 means the PATA check has been completed.
	 */
	@SerializeField(index = 9, type = SerializeType.Int10, format = "1=完成PATA检查（改签二期）")
	public int flag = 0;

	/**
	 * This field and the next two are marked in their format as dropped in favor of the amounts in
	 * the change segment data, yet they are still flagged require.
	 */
	@SerializeField(index = 10, type = SerializeType.Price, format = "6.4开始弃用，用ChangeSegment中的", require = true)
	public PriceType price = new PriceType();
	
	@SerializeField(index = 11, type = SerializeType.Price, format = "6.4开始弃用，用ChangeSegment中的", require = true)
	public PriceType priceDifferential = new PriceType();
	
	@SerializeField(index = 12, type = SerializeType.Price, format = "6.4开始弃用，用ChangeSegment中的", require = true)
	public PriceType serviceFee = new PriceType();

	/**
	 * Indexes go from 12 straight to 14 here; index 13 has no field in this class.
	 */
	@SerializeField(index = 14, type = SerializeType.Dynamic, require = true)
	public String checkNo = "";

	@SerializeField(index = 15, type = SerializeType.Dynamic, require = true)
	public String oldRecordNo = "";
	
	@SerializeField(index = 16, type = SerializeType.Dynamic)
	public String pNR = "";
	
	@SerializeField(index = 17, type = SerializeType.DateTime)
	public String theNewPnrTime = "";
	
	@SerializeField(index = 18, type = SerializeType.Dynamic)
	public String configID = "";
	
	@SerializeField(index = 19, type = SerializeType.Dynamic)
	public String officeNo = "";

	@SerializeField(index = 20, type = SerializeType.Dynamic)
	public String extension = "";

	public FlightTicketChangeV2Request() {
		this.realServiceCode = "10400802";
	}

	@Override
	public FlightTicketChangeV2Request clone() {
		FlightTicketChangeV2Request varCopy = null;
		try {
			varCopy = (FlightTicketChangeV2Request) super.clone();

			// Replaces the shared list reference with cloneList's result before the nested models
			// are copied.
			varCopy.flightTicketChangeInfoList = BusinessListUtil
					.cloneList(this.flightTicketChangeInfoList);
			// Each nested model is cloned only when present; a null stays null in the copy.
			if (this.ticketContactInfoModel != null) {
				varCopy.ticketContactInfoModel = this.ticketContactInfoModel
						.clone();
			}
			if (this.deliveryInfoModel != null) {
				varCopy.deliveryInfoModel = this.deliveryInfoModel.clone();
			}
			if (this.invoiceInfoModel != null) {
				varCopy.invoiceInfoModel = this.invoiceInfoModel.clone();
			}
		} catch (Exception ex) {
			// Failures are only logged, so the caller may get null or a copy whose later nested
			// models are still shared with this object.
			BusinessLogUtil.d("Exception", ex);
		}
		return varCopy;
	}
}
