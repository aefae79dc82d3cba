/*
 * Holds the payload of a flight order submission: version and extension values, order, insurance,
 * contact, delivery, credit card, third-party payment and invoice models, and lists of flights,
 * passengers and package products. Each field carries a SerializeField index, numbered 0 to 12 in
 * declaration order. The constructor stores a fixed code in the inherited realServiceCode field.
 * clone() starts from the copy made by super.clone(), then replaces each nested model and list
 * reference with a fresh copy.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.basicModel.BasicInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.ContactInfoModel;
import ctrip.android.flight.business.flight.model.CreditCardInfoModel;
import ctrip.android.flight.business.flight.model.DeliveryInfoModel;
import ctrip.android.flight.business.flight.model.FlightInfoModel;
import ctrip.android.flight.business.flight.model.FlightPackageSummaryModel;
import ctrip.android.flight.business.flight.model.InsuranceInfoModel;
import ctrip.android.flight.business.model.OrderInfoModel;
import ctrip.android.flight.business.flight.model.PassengerInfoModel;
import ctrip.android.flight.business.flight.model.ThirdPayInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightOrderSubmitRequest extends CtripBusinessBean implements
		Cloneable {

	/**
	 * serviceVersion and extension are the only fields marked require = true. Every model, list
	 * and flag after them is optional.
	 */
	@SerializeField(format = "", index = 0, length = 4, type = SerializeType.Default, serverType = "Int32", require = true)
	public int serviceVersion = 0;
	
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = true)
	public String extension = "";	

	/**
	 * The Class-typed fields all start non-null. thirdPayModel and invoiceInfoModel are declared
	 * NullableClass instead of Class.
	 */
	@SerializeField(index = 2, require = false, type = SerializeType.Class, serverType = "OrderInfo")
	public OrderInfoModel orderModel = new OrderInfoModel();
	
	@SerializeField(index = 3, require = false, type =  SerializeType.Class, serverType = "InsuranceInfo")
	public InsuranceInfoModel insuranceModel = new InsuranceInfoModel ();	//保险信息
	
	@SerializeField(index = 4, length = 0, type = SerializeType.List, require = false, serverType = "FlightInfo")
	public ArrayList<FlightInfoModel> flightList = new ArrayList<FlightInfoModel>();	//航班信息
	
	@SerializeField(index = 5, length = 0, type = SerializeType.List, require = false, serverType = "PassengerInfo")
	public ArrayList<PassengerInfoModel> passengerList = new ArrayList<PassengerInfoModel>();	//乘机人信息
	
	@SerializeField(index = 6, require = false, type =  SerializeType.Class, serverType = "ContactInfo")
	public ContactInfoModel contactModel = new ContactInfoModel();	//联系人信息
	
	@SerializeField(index = 7, require = false, type =  SerializeType.Class, serverType = "DeliveryInfo")
	public DeliveryInfoModel deliveryModel = new DeliveryInfoModel();	//配送信息
	
	@SerializeField(index = 8, require = false, type =  SerializeType.Class, serverType = "CreditCardInfo")
	public CreditCardInfoModel creditCardModel = new CreditCardInfoModel();	//信用卡信息

	@SerializeField(index = 9, length = 0, type =  SerializeType.NullableClass, require = false, serverType = "ThirdPayInfo")
	public ThirdPayInfoModel thirdPayModel = new ThirdPayInfoModel();	//第三方支付信息
	
	/**
	 * Package products are held in a list typed FlightPackageSummary. clone() copies it the same
	 * way as flightList and passengerList.
	 */
	@SerializeField(index = 10, length = 0, type = SerializeType.List, require = false, serverType = "FlightPackageSummary")
	public ArrayList<FlightPackageSummaryModel> flightPackageList = new ArrayList<FlightPackageSummaryModel>();	// 航班打包产品列表
	
	@SerializeField(index = 11, length = 0, type = SerializeType.Boolean, require = false)
	public boolean isAnonymous = false;	// 是否匿名提交
	
	@SerializeField(index = 12, length = 0, type = SerializeType.NullableClass, require = false, serverType = "BasicInvoiceInformation")
	public BasicInvoiceInformationModel invoiceInfoModel = new BasicInvoiceInformationModel();	// 发票信息

	/**
	 * FlightOrderSubmitResponse stores the same realServiceCode, so the request and response beans
	 * carry one shared code.
	 */
	public FlightOrderSubmitRequest() {
		realServiceCode = "10401001";
	}

	@Override
	public FlightOrderSubmitRequest clone() {
		// Stays null if super.clone() throws, so the caller gets null in that case.
		FlightOrderSubmitRequest request = null;
		try {
			request = (FlightOrderSubmitRequest) super.clone();
			// Each single model is copied only when non-null. A null model keeps whatever
			// super.clone() gave the copy.
			if(this.orderModel != null){
				request.orderModel = this.orderModel.clone();
			}
			if(this.insuranceModel != null){
				request.insuranceModel = this.insuranceModel.clone();
			}
			// Lists go to BusinessListUtil.cloneList with no null check, unlike the single models.
			// If the result is not an ArrayList, the cast throws ClassCastException, and the catch
			// below logs it.
			request.flightList = (ArrayList<FlightInfoModel>) BusinessListUtil.cloneList(flightList);
			request.passengerList = (ArrayList<PassengerInfoModel>)  BusinessListUtil.cloneList(passengerList);
			if(this.contactModel != null){
				request.contactModel = this.contactModel.clone();
			}
			if(this.deliveryModel != null){
				request.deliveryModel = this.deliveryModel.clone();
			}
			if(this.creditCardModel != null){
				request.creditCardModel = this.creditCardModel.clone();
			}
			if(this.thirdPayModel != null){
				request.thirdPayModel = this.thirdPayModel.clone();
			}
			request.flightPackageList = (ArrayList<FlightPackageSummaryModel>)  BusinessListUtil.cloneList(flightPackageList);
			if(this.invoiceInfoModel != null){
				request.invoiceInfoModel = this.invoiceInfoModel.clone();
			}
		} catch (Exception e) {
			// An exception after super.clone() leaves request partly copied. Fields already
			// replaced hold new objects, the rest still point at this object's instances, and that
			// partial copy is still returned after logging.
			BusinessLogUtil.d("Exception", e);
		}
		return request;
	}
}
