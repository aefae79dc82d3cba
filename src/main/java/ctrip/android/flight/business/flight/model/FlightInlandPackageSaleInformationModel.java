/*
 * Describes the sale conditions of a bundled product: whether an invoice is available and a list
 * of per-passenger sale policies. clone copies the bean and gives the copy the list built by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandPassengerSaleInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国内打包产品产品售卖条件
 */
public class FlightInlandPackageSaleInformationModel extends
		CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isHaveInvoice = false;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandPassengerSaleInformation", type = SerializeType.List)
	public ArrayList<FlightInlandPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightInlandPassengerSaleInformationModel>();

	public FlightInlandPackageSaleInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandPackageSaleInformationModel clone() {
		FlightInlandPackageSaleInformationModel model = null;
		try {
			model = (FlightInlandPackageSaleInformationModel) super.clone();
			// Reassigned so the copy's list is the one cloneList returns, not the reference
			// carried over by the parent clone.
			model.passengerPolicyList = BusinessListUtil
					.cloneList(passengerPolicyList);
		} catch (Exception e) {
			// Failures only write a log entry, and callers receive null if the parent clone threw.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
