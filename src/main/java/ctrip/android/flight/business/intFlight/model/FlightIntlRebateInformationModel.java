/*
 * Records whether an order's rebate has been taken and, as a nullable nested class, the rebate's
 * detail model. clone copies the flag and gives the copy its own clone of the detail model.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 返现信息
 */
public class FlightIntlRebateInformationModel extends CtripBusinessBean implements Cloneable{
	/**是否已进行该单返现*/
	@SerializeField(index = 0, require = true, type = SerializeType.Boolean)
	public boolean isRebated;
	/**返现详情*/
	@SerializeField(index = 1, require = false, type = SerializeType.NullableClass,serverType = "FlightIntlRebateDetailInformation")
	public FlightIntlRebateDetailInformationModel rebateInfoModel;
	

	public FlightIntlRebateInformationModel() {
		super();
		isRebated=false;
		// The detail model is created eagerly even though the field is serialized as
		// NullableClass, so code reading a default instance gets an empty detail rather than null.
		rebateInfoModel=new FlightIntlRebateDetailInformationModel();
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightIntlRebateInformationModel clone() {
		FlightIntlRebateInformationModel model = null;
		
		try {
			model = (FlightIntlRebateInformationModel)super.clone();
			
			// The field is public and typed NullableClass, so it can be null. A null detail is
			// left as copied instead of calling clone on it.
			if(rebateInfoModel!=null)
			{
				model.rebateInfoModel = rebateInfoModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
