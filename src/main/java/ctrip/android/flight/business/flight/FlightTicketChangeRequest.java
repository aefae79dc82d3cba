/*
 * Request to submit a ticket change for an order. It carries the change kind and flight type, a
 * long order id, a required list of change details, and reimbursement and rebooking modes. It also
 * holds nested contact, delivery and invoice models, three price fields, and several check,
 * record, PNR and extension strings. Unlike the other beans here, most fields leave serverType
 * empty and set their wire form only through the SerializeType, such as Int4, Int10, Int20, Price,
 * DateTime or Dynamic. clone replaces the change list and each non-null nested model with copies.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightTicketDeliveryInformationModel;
import ctrip.android.flight.business.flight.model.FlightTicketInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.TicketChangeInfoV2Model;
import ctrip.android.flight.business.flight.model.TicketContactInfoV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketChangeRequest extends CtripBusinessBean implements Cloneable{

	/**0 = 自主改签;1 = 航变改签 */
	@SerializeField(format = "0 = 自主改签;1 = 航变改签 ",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int submitType = 0;

	/**0=国内（兼容6.5之前）;1=国内;2=国际*/
	@SerializeField(format = "0=国内（兼容6.5之前）;1=国内;2=国际",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int flightType = 0;

	/**
	 * A long of type Int20, unlike the int Int32 order ids in the speedy and straight replies. An
	 * id such as 3000000000 is larger than int's 2147483647 but fits here.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long longOrderId = 0L;

	/**改签信息*/
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "TicketChangeInfoV2", type = SerializeType.List)
	public ArrayList<TicketChangeInfoV2Model> flightTicketChangeInfoList = new ArrayList<TicketChangeInfoV2Model>();

	/**1=行程单;2=发票;3=无需凭证*/
	@SerializeField(format = "1=行程单;2=发票;3=无需凭证",index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int reimbursementType = 0;

	/**1=改签支付;2=直接提交改签（不走支付）*/
	@SerializeField(format = "1=改签支付;2=直接提交改签（不走支付）",index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int rebookMode = 0;

	/**订票人信息*/
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "TicketContactInfoV2", type = SerializeType.NullableClass)
	public TicketContactInfoV2Model ticketContactInfoModel = new TicketContactInfoV2Model();

	/**送票人信息*/
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightTicketDeliveryInformation", type = SerializeType.NullableClass)
	public FlightTicketDeliveryInformationModel deliveryInfoModel = new FlightTicketDeliveryInformationModel();

	/**发票信息*/
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightTicketInvoiceInformation", type = SerializeType.NullableClass)
	public FlightTicketInvoiceInformationModel invoiceInfoModel = new FlightTicketInvoiceInformationModel();

	/**1=完成PATA检查（改签二期）*/
	@SerializeField(format = "1=完成PATA检查（改签二期）",index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int flag = 0;

	/**6.4开始弃用，用ChangeSegment中的*/
	@SerializeField(format = "6.4开始弃用，用ChangeSegment中的",index = 10, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/**6.4开始弃用，用ChangeSegment中的*/
	@SerializeField(format = "6.4开始弃用，用ChangeSegment中的",index = 11, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType priceDifferential = new PriceType();

	/**6.4开始弃用，用ChangeSegment中的*/
	@SerializeField(format = "6.4开始弃用，用ChangeSegment中的",index = 12, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType serviceFee = new PriceType();

	/**
	 * checkNo and oldRecordNo are marked require = true but start as "", so an instance where they
	 * were never set still holds a non-null empty string.
	 */
	@SerializeField(format = "", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String checkNo = "";

	@SerializeField(format = "", index = 15, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String oldRecordNo = "";

	/**PNR*/
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String pNR = "";

	/**
	 * Typed DateTime with an empty format string, whereas FlightThirdPayUpdateRequest spells out
	 * yyyyMMddHHmmss for its callback time.
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String theNewPnrTime = "";

	/**二期航司控价编号*/
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String configID = "";

	/**二期下单前三字码*/
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String officeNo = "";

	/**其他扩展参数*/
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * The constructor sets only the service code, so the int code fields stay 0. For submitType
	 * and flightType, 0 is a listed code. For reimbursementType (1 to 3) and the required
	 * rebookMode (1 or 2), it is not one of the listed codes.
	 */
	public FlightTicketChangeRequest() {
		super();
		realServiceCode = "10400802";
	}

	@Override
	public FlightTicketChangeRequest clone() {
		FlightTicketChangeRequest ret = null;
		try
		{
			ret = (FlightTicketChangeRequest) super.clone();
			
		        // The list is copied first. If this call throws, none of the three models below
		        // are cloned, and the partly built copy is returned after logging.
		        ret.flightTicketChangeInfoList = BusinessListUtil.cloneList(flightTicketChangeInfoList);

			// All three models are NullableClass, so each has its own null check. A null model is
			// not cloned, and a non-null one is replaced by its clone.
			if (ticketContactInfoModel != null)
			{
				ret.ticketContactInfoModel = ticketContactInfoModel.clone();
			}
			if (deliveryInfoModel != null)
			{
				ret.deliveryInfoModel = deliveryInfoModel.clone();
			}
			if (invoiceInfoModel != null)
			{
				ret.invoiceInfoModel = invoiceInfoModel.clone();
			}

		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
