/*
 * View model carrying one text field, the delivery status detail.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;

public class DeliveryStatusViewModel extends ViewModel{
	//配送状态详细信息
	public String statusDetail = "";
}
