/*
 * Holds the reply to a delivery search: delivery options, a remark, a transaction number, notes,
 * invoice entries, a payment model and promotions. Each field has a serial index and a protobuf
 * tag one above it. The constructor sets the same service code string as
 * FlightDeliverySearchRequest. clone makes a field-by-field copy, then replaces each of the four
 * lists with the result of BusinessListUtil.cloneList and replaces the payment model with its own
 * clone when it is not null.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPromotionDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNewInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightDeliverySearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * Required list that starts empty, so readers can iterate it before any reply fills it.
	 */
	@SerializeField(format="", index=0, length=0, require=true, serverType="FlightDeliveryInformationV2", type=SerializeType.List)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightDeliveryInformationV2Model> deliveryList=new ArrayList<FlightDeliveryInformationV2Model>();

	/**
	 * 备注
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String remark="";

	/**
	 * Optional string, with a field of the same name in FlightDeliverySearchRequest.
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String transactionNo="";

	/**
	 * Optional notes that start as an empty list.
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="FlightInlandDeliveryNoteInformation", type=SerializeType.List)
	@ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandDeliveryNoteInformationModel> noteList=new ArrayList<FlightInlandDeliveryNoteInformationModel>();

	/**
	 * Optional invoice entries that start as an empty list.
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="FlightIntlNewInvoiceInformation", type=SerializeType.List)
	@ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlNewInvoiceInformationModel> flightInvoiceInfoList=new ArrayList<FlightIntlNewInvoiceInformationModel>();

	/**
	 * Required, yet declared NullableClass; it starts as a fresh instance, and clone still checks
	 * it for null.
	 */
	@SerializeField(format="", index=5, length=0, require=true, serverType="FlightIntlPaymentInformation", type=SerializeType.NullableClass)
	@ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.OPTIONAL)
	public FlightIntlPaymentInformationModel paymentInfoModel=new FlightIntlPaymentInformationModel();

	/**
	 * Optional promotions that start as an empty list.
	 */
	@SerializeField(format="", index=6, length=0, require=false, serverType="FlightIntlPromotionDetailInformation", type=SerializeType.List)
	@ProtoBufferField(tag=7, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlPromotionDetailInformationModel> promotionList=new ArrayList<FlightIntlPromotionDetailInformationModel>();



	public FlightDeliverySearchResponse(){
		// Same code string as FlightDeliverySearchRequest.
		this.realServiceCode = "13015001";
	}

	@Override
	public FlightDeliverySearchResponse clone() {
		// Returned as null if super.clone throws.
		FlightDeliverySearchResponse clone = null;
		try {
			clone = (FlightDeliverySearchResponse) super.clone();
			// The fields are replaced one by one in declaration order, and the payment model is
			// handled between the invoice and promotion lists.
			clone.deliveryList=(ArrayList<FlightDeliveryInformationV2Model>) BusinessListUtil.cloneList(this.deliveryList);
			clone.noteList=(ArrayList<FlightInlandDeliveryNoteInformationModel>) BusinessListUtil.cloneList(this.noteList);
			clone.flightInvoiceInfoList=(ArrayList<FlightIntlNewInvoiceInformationModel>) BusinessListUtil.cloneList(this.flightInvoiceInfoList);
			// A null payment model stays null in the clone.
			if (this.paymentInfoModel != null ) {
				clone.paymentInfoModel = this.paymentInfoModel.clone();
			}
			clone.promotionList=(ArrayList<FlightIntlPromotionDetailInformationModel>) BusinessListUtil.cloneList(this.promotionList);
		} catch (Exception e) {
			// Only printed; if a step throws partway, fields replaced before it are copies and the
			// rest remain shared with this object.
			e.printStackTrace();
		}
		return clone;
	}



}
