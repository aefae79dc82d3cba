/*
 * Holds the reply of the delivery search service: delivery options, payment details, promotions,
 * invoice types and notes, plus a coupon flag, a remark and a transaction number. Each public
 * field carries two annotations, so either encoding can fill the same object. One is a positional
 * SerializeField index and the other a ProtoBufferField tag, and in every field the tag is the
 * index plus one. Fields start as empty strings, empty lists or a fresh model, so an unset field
 * reads as empty rather than null. clone() takes a shallow copy and then swaps in separate copies
 * of the lists and the nested payment model.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPromotionDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDeliveryInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDeliveryNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailInvoiceInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNewInvoiceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightDeliverySearchV2Response extends CtripBusinessBean implements Cloneable{
	public IntlFlightDeliverySearchV2Response(){
		// Sets the inherited realServiceCode on every construction, so each instance of this class
		// carries the same fixed code.
		this.realServiceCode="11000302";
	}

	/**
	 * The default 0 stays when the server omits this optional tag; only value 1 is defined by the
	 * format text.
	 */
	@SerializeField(format = "1=支持优惠券（6.7版本后国际首单立减功能已经去除，首单立减功能使用的是优惠券做抵扣，当有优惠券时，填写页的优惠券入口不能外露，目前该功能去除后，服务端该字段是写死的，后期服务升级可以去除该逻辑）",type = SerializeType.Int4,length = 0,index = 0, require = false, serverType = "Int32")
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public
	int flag=0;

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 1, require = true, serverType = "FlightIntlDeliveryInformation")
	@ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlDeliveryInformationModel> deliveryList = new ArrayList<>();

	/**
	 * Declared NullableClass, and clone() guards it with a null check, so code reading it should
	 * not assume the initial empty model is still present after decoding.
	 */
	@SerializeField(format = "",type = SerializeType.NullableClass,length = 0,index = 2, require = true, serverType = "FlightIntlPaymentInformation")
	@ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public
	FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 3, require = false, serverType = "FlightIntlPromotionDetailInformation")
	@ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlPromotionDetailInformationModel> promotionList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 4, require = false, serverType = "FlightIntlDetailInvoiceInformation")
	@ProtoBufferField(tag=5,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlDetailInvoiceInformationModel> invoiceTypeInfoList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 5, require = false, serverType = "String")
	@ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String remark = "";

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 6, require = false, serverType = "String")
	@ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String transactionNo = "";

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 7, require = false, serverType = "FlightIntlNewInvoiceInformation")
	@ProtoBufferField(tag=8,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlNewInvoiceInformationModel> flightInvoiceInfoList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 8, require = false, serverType = "FlightIntlDeliveryNoteInformation")
	@ProtoBufferField(tag=9,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlDeliveryNoteInformationModel> noteList = new ArrayList<>();

	/**
	 * Object.clone copies field by field and shares every reference. Each list is then replaced
	 * with what BusinessListUtil.cloneList returns for it, and the payment model with its own
	 * clone(). The int and the two strings need no extra step because strings are immutable. The
	 * list casts are unchecked, so a result that is not an ArrayList fails here and lands in the
	 * catch.
	 */
	@Override
	public IntlFlightDeliverySearchV2Response clone() {
		IntlFlightDeliverySearchV2Response cloneObj = null;
		try {
			cloneObj =(IntlFlightDeliverySearchV2Response) super.clone();
			cloneObj.deliveryList=(ArrayList<FlightIntlDeliveryInformationModel>) BusinessListUtil.cloneList(deliveryList);
			// Skipped when null, so the copy keeps the shared null instead of throwing a
			// NullPointerException.
			if (paymentInfoModel!=null)
				cloneObj.paymentInfoModel= paymentInfoModel.clone();
			cloneObj.promotionList=(ArrayList<FlightIntlPromotionDetailInformationModel>) BusinessListUtil.cloneList(promotionList);
			cloneObj.invoiceTypeInfoList=(ArrayList<FlightIntlDetailInvoiceInformationModel>) BusinessListUtil.cloneList(invoiceTypeInfoList);
			cloneObj.flightInvoiceInfoList=(ArrayList<FlightIntlNewInvoiceInformationModel>) BusinessListUtil.cloneList(flightInvoiceInfoList);
			cloneObj.noteList=(ArrayList<FlightIntlDeliveryNoteInformationModel>) BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Any exception is only printed, never rethrown. The method returns null if
			// super.clone() failed, or a partly rebuilt copy if a later step failed, which may
			// still share lists with the original.
			e.printStackTrace();
		}
		return cloneObj;
	}
}
