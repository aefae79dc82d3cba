/*
 * Builds a request to change an order's invoice or delivery details. It names the order, says
 * whether it is domestic or international, and gives the operation, the invoice kind, a list of
 * invoice entries and one delivery-information object. Fields map to serial indexes and protobuf
 * tags one higher. clone copies the scalars, gives the copy its own invoice list and, when one is
 * set, its own delivery object.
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
 * operateOption takes one value from 1 to 7 rather than OR-ed bits like
 * FlightOrderDeliveryInfoResponse.reimbursementOpType. For example, bit 4 there and option 7 here
 * have format texts describing the same airport-pickup-to-mailed-itinerary change, but no code in
 * these classes converts one into the other.
 */
public class FlightOrderModifyV2Request extends CtripBusinessBean implements Cloneable{
/**服务版本  **/
@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
public int serviceVersion = 0;
/**订单L ID  **/
@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT64)
public long orderID = 0;
/**1:国内机票;2：国际机票  **/
@SerializeField(format = "1:国内机票;2：国际机票", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
public int sourceType = 0;
/**1:修改发票信息;2：修改配送信息;3：修改发票及配送信息; 4：原无需凭证，改邮寄发票;5：补开行程单+差额发票;6：原无需凭证，改补寄行程单;7：原机场自取，改邮寄行程单  **/
@SerializeField(format = "1:修改发票信息;2：修改配送信息;3：修改发票及配送信息;4：原无需凭证，改邮寄发票;5：补开行程单+差额发票;6：原无需凭证，改补寄行程单;7：原机场自取，改邮寄行程单", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
public int operateOption = 0;
/**1=套餐发票;2=行程单+差额发票  **/
@SerializeField(format = "1=套餐发票;2=行程单+差额发票", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
public int invoiceType = 0;
/** 发票信息数组  **/
@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightModifyInvoiceInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.common.model.FlightModifyInvoiceInformationModel> invoiceList = new ArrayList<ctrip.android.flight.business.common.model.FlightModifyInvoiceInformationModel>();
/** 配送信息  **/
@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightModifyDeliveryInformation", type = SerializeType.NullableClass)
@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)
public ctrip.android.flight.business.common.model.FlightModifyDeliveryInformationModel deliveryInfoModel = new ctrip.android.flight.business.common.model.FlightModifyDeliveryInformationModel();


	/**
	 * Sets the inherited service code; no other class in this set uses this value.
	 */
	public FlightOrderModifyV2Request() {
		realServiceCode = "13001502";
	}

	@Override
	public FlightOrderModifyV2Request clone() {
		FlightOrderModifyV2Request request = null;
		try {
			request = (FlightOrderModifyV2Request)super.clone();
			request.invoiceList = BusinessListUtil.cloneList(invoiceList);
				// deliveryInfoModel is a NullableClass field that may hold null, so it is cloned
				// only when present; when it is null, the copy keeps the null that super.clone
				// copied.
				if(this.deliveryInfoModel != null)
					request.deliveryInfoModel = this.deliveryInfoModel.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return request;
	}
}
