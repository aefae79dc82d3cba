/*
 * Holds invoice delivery details for display: address model, flag, estimated delivery date and
 * remark. It is filled by copying the fields of a FlightOrderDeliveryInformationModel.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.android.flight.business.flight.model.FlightSendAddressModel;
import ctrip.business.ViewModel;

/**
 * 
  * <p>Description: 发票投递信息</p>
 */
public class FlightModifyDispatchMergeViewModel extends ViewModel {
	
	public FlightSendAddressModel sendAddressModel = new FlightSendAddressModel();
	
	public String flag = "";
	
	public String estimateDeliveryDate = "";
	
	public String remark = "";
	
	
	/**
	 * deliveryModel must be non-null; sendAddressModel takes the same reference as the source, not
	 * a copy.
	 */
	public void transDeliveryInfoToMRGViewModel(FlightOrderDeliveryInformationModel deliveryModel){
		remark = deliveryModel.remark;
		estimateDeliveryDate = deliveryModel.estimateDeliveryDate;
		sendAddressModel = deliveryModel.sendAddressModel;
		flag =deliveryModel.flag;
	}
	
}
