/*
 * Bundles two nested objects for user-action data. A position held in a FlightIntlCoordinateModel
 * is marked required, and alliance information held in an AllianceInformationModel is optional.
 * Both are serialized as NullableClass entries. clone copies each nested object that is non-null,
 * so the copy and the original do not share those instances.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlCoordinateModel;

import ctrip.android.flight.business.inland.model.AllianceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * BI用户行为信息类
 */
public class FlightIntlBIUserActionInformationModel extends CtripBusinessBean implements Cloneable{
	/**用户行为中地区的位置信息*/
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightIntlCoordinate", type = SerializeType.NullableClass)
	public FlightIntlCoordinateModel positionInfoModel = new FlightIntlCoordinateModel();
	/**同盟信息对象*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "AllianceInformation", type = SerializeType.NullableClass)
	public AllianceInformationModel allianceInfoModel = new AllianceInformationModel();
	
	/**
	 * Both nested objects start non-null from their initializers.
	 */
	public FlightIntlBIUserActionInformationModel() {
		super.realServiceCode = "11000502";
	}
	
	@Override
	public FlightIntlBIUserActionInformationModel clone() {
		FlightIntlBIUserActionInformationModel target = null;
		try {
			target = (FlightIntlBIUserActionInformationModel)super.clone();
			// A null position is left as the superclass clone gave it, since calling clone on null
			// would throw.
			if (positionInfoModel != null) {
				target.positionInfoModel = positionInfoModel.clone();
			}
			// The same null guard applies to the alliance object, which is copied independently of
			// the position.
			if (allianceInfoModel != null) {
				target.allianceInfoModel = allianceInfoModel.clone();
			}
		} catch (Exception e) {
			// The copy made before the failure is returned with any nested object not yet replaced
			// still shared. Null is returned only if the superclass clone failed.
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
