/*
 * Describes how an order's reimbursement documents and delivery may be changed. It holds an
 * operation bit field, a merged-invoice default and lists of eligible invoice passengers, invoice
 * amounts, delivery options, submitted invoices and delivery notes. It also holds the current
 * delivery method, address, packaging text and contact. Each field maps to a serial index and a
 * protobuf tag one higher. clone shallow-copies the scalars and strings, then replaces each of the
 * five lists with its own copy.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * reimbursementOpType combines its values by OR, as its format text shows with 1|2: a value of 49
 * is 1 | 16 | 32, a change to mailing the itinerary that also allows editing delivery and the
 * invoice title. The text also says 1 takes precedence over 2 and that 4 never appears with 1 or
 * 2; nothing in this class checks either rule. The first five fields are annotated require = true
 * and the rest are not.
 */
public class FlightOrderDeliveryInfoResponse extends CtripBusinessBean implements Cloneable{
/**1=原无需凭证，改邮寄行程单;2=原无需凭证，改邮寄发票;4=原机场自取，改邮寄行程单;8=原无需凭证，改邮寄行程单+差额发票;16=可以修改配送方式;32=可以修改发票抬头;1优先于2;4和1|2不可能同时出现;  **/
@SerializeField(format = "1=原无需凭证，改邮寄行程单;2=原无需凭证，改邮寄发票;4=原机场自取，改邮寄行程单;8=原无需凭证，改邮寄行程单+差额发票;16=可以修改配送方式;32=可以修改发票抬头;1优先于2;4和1|2不可能同时出现;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
public int reimbursementOpType = 0;
/**是否默认差额发票  **/
@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.BOOL)
public boolean isDefaultMergeInvoice = false;
/** 开票人信息数组  **/
@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "AvaliableInvoicePassengerInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel> avaliableInvoicePassengerList = new ArrayList<ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel>();
/** 发票金额信息数组  **/
@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "AvaliableInvoiceInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel> avaliableInvoiceList = new ArrayList<ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel>();
/** 配送信息数组  **/
@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightOrderDeliveryInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.flight.model.FlightOrderDeliveryInformationModel> deliveryList = new ArrayList<ctrip.android.flight.business.flight.model.FlightOrderDeliveryInformationModel>();
/** 已提交申请的发票信息  **/
@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInvoiceInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel> orderInvoiceInfoList = new ArrayList<ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel>();
/**配送方式  **/
@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
public String delivery = "";
/**配送方式代表的类型  **/
@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code3)
@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
public String deliveryType = "";
/**配送地址  **/
@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
public String deliveryAddress = "";
/**包装方式的说明文字  **/
@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
public String packageInfo = "";
/**联系人  **/
@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
public String contact = "";
/**联系人电话  **/
@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
public String contactMobile = "";
/**预计配送的时间文字描述  **/
@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
public String estimateDeliveryDesc = "";
/** 配送说明信息  **/
@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightDeliveryNoteInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.common.model.FlightDeliveryNoteInformationModel> noteList = new ArrayList<ctrip.android.flight.business.common.model.FlightDeliveryNoteInformationModel>();


	/**
	 * Uses the same service code as FlightOrderDeliveryInfoRequest, pairing the two classes.
	 */
	public FlightOrderDeliveryInfoResponse() {
		realServiceCode = "13008001";
	}

	@Override
	public FlightOrderDeliveryInfoResponse clone() {
		FlightOrderDeliveryInfoResponse response = null;
		try {
			// super.clone copies the int, the boolean and the seven String fields by value, while
			// the five list fields still point at the original's lists until they are reassigned
			// below.
			response = (FlightOrderDeliveryInfoResponse)super.clone();
			// The lists are replaced in declaration order; if one cloneList call throws, every
			// list after it keeps sharing the original's object and the partly copied response is
			// still returned, not null.
			response.avaliableInvoicePassengerList = BusinessListUtil.cloneList(avaliableInvoicePassengerList);
			response.avaliableInvoiceList = BusinessListUtil.cloneList(avaliableInvoiceList);
			response.deliveryList = BusinessListUtil.cloneList(deliveryList);
			response.orderInvoiceInfoList = BusinessListUtil.cloneList(orderInvoiceInfoList);
			// Any list field added to this class needs its own line here, as noteList has, or the
			// copy will share that list with the original.
			response.noteList = BusinessListUtil.cloneList(noteList);
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Null only when super.clone itself failed.
		return response;
	}
}
