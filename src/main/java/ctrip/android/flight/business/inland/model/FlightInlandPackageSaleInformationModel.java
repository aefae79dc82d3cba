/*
 * Holds sale information for a package: a flag for whether an invoice applies and a per-passenger
 * policy list. The serialization and protobuf annotations map both fields to the wire. The
 * constructor sets the service code, and clone copies the bean, then replaces the passenger list
 * with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageSaleInformationModel extends CtripBusinessBean implements Cloneable
{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
	public boolean isHaveInvoice = false;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandPassengerSaleInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightInlandPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightInlandPassengerSaleInformationModel>();


	public FlightInlandPackageSaleInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandPackageSaleInformationModel clone()
	{
		FlightInlandPackageSaleInformationModel cloneObj = null;
		// Exceptions are printed, not rethrown: a failure in super.clone returns null, so callers
		// should check the result before using it.
		try
		{
			cloneObj = (FlightInlandPackageSaleInformationModel) super.clone();
			cloneObj.passengerPolicyList = BusinessListUtil
					.cloneList(passengerPolicyList);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return cloneObj;
	}

}
