/*
 * View model for one passenger's ticket, filled from a PassengerTicketInfoModel response by
 * transResponseModelToViewModel. It decodes the response's uIFlag bit field into refund, change
 * and change-pay flags and copies the remaining fields. It takes a list from ListUtil.cloneList
 * for special services. clone makes a copy whose special-service list is also replaced by a
 * ListUtil.cloneList result.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.flight.model.CheckinInformationModel;
import ctrip.android.flight.business.flight.model.PassengerTicketInfoModel;
import ctrip.android.flight.business.flight.model.TicketPaymentModel;
import ctrip.android.flight.business.flight.model.TicketSpecialServiceModel;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class PassengerTicketInfoViewModel extends ViewModel implements Cloneable{
	private static final long serialVersionUID = -2155444601656482387L;
	public String passengerName = "";
	public String ticketStatus = "";
	public boolean canRefund = false;
	public boolean canChange = false;
	public TicketPaymentModel  paymentModel = new TicketPaymentModel();
	public ArrayList<TicketSpecialServiceModel> specialServiceList = new ArrayList<TicketSpecialServiceModel>();
	public boolean isSelected = false;
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.Unknow;
	public BasicCardTypeEnum credentialsType;
	public String credentialsNo;
	public String birthDay;
	public BasicGenderTypeEnum genderType;
	public String contactTelephone;
	public String pNR;
	public String ticketNo;
	public boolean canChangePay = false;
	public CheckinInformationModel checkinInfoModel;
	
	public PassengerTicketInfoViewModel(){
		super();
	}
	
	/**
	 * isSelected is not taken from the response and keeps its current value.
	 */
	public void transResponseModelToViewModel(PassengerTicketInfoModel response){
		this.passengerName = response.passengerName;
		this.ticketStatus = response.ticketStatus;
		// Bit 0x01 allows refund and bit 0x02 allows change; uIFlag 0x03 sets both, 0x02 sets only
		// canChange.
		canRefund = (response.uIFlag & 0x01) == 0x01;
		this.canChange = (response.uIFlag & 0x02) == 0x02;
		// This flag is inverted: it is true when bit 0x80 is clear, so uIFlag 0x81 gives canRefund
		// true but canChangePay false.
		this.canChangePay = (response.uIFlag & 0x80) != 0x80;
		this.passengerType = response.passengerType;
		this.credentialsType = response.credentialsType;
		this.credentialsNo = response.credentialsNo;
		this.birthDay = response.birthday;
		this.genderType = response.genderType;
		// paymentModel and checkinInfoModel are assigned by reference, so this view model and the
		// response share them, unlike specialServiceList.
		this.paymentModel = response.paymentModel;
		this.checkinInfoModel = response.checkinInfoModel;
		this.contactTelephone = response.contactTelephone;
		this.ticketNo = response.ticketNo;
		this.pNR = response.pNR;
		specialServiceList = ListUtil.cloneList(response.specialServiceList);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public PassengerTicketInfoViewModel clone() {
		PassengerTicketInfoViewModel dTO = null;
		try {
			// Object.clone copies every field by reference, so paymentModel and checkinInfoModel
			// stay shared with the source; only the list is replaced.
			dTO = (PassengerTicketInfoViewModel) super.clone();
			dTO.specialServiceList = ListUtil.cloneList(specialServiceList);
		} catch (Exception e) {
			// On failure the exception is logged and null is returned.
			LogUtil.d("Exception", e);
		}
		return dTO;
	}
}
