/*
 * Wraps two nested objects for serialization: a coordinate model, which is marked as required, and
 * an alliance model, which is not. Both field types resolve through the imports to the inland
 * model package. So allianceInfoModel is the inland AllianceInformationModel, not the class of the
 * same name in this package. clone copies each nested object separately.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightCoordinateModel;

import ctrip.android.flight.business.inland.model.AllianceInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明：用户行为及唯一码等信息 目前只有联盟相关信息
 * 
 *
 */
public class BIUserActionInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Shares its realServiceCode with the two Alliance models of this package.
	 */
	public BIUserActionInformationModel(){
		super.realServiceCode = "10401002";
	}
	
	/**
	 * 经纬度等信息
	 */
	@SerializeField(index = 0, serverType = "FlightCoordinate", length = 0, type = SerializeType.NullableClass, require = true)
	public FlightCoordinateModel positionInfoModel = new FlightCoordinateModel();
	
	/**
	 * 联盟产生的唯一码
	 */
	@SerializeField(index = 1, serverType = "AllianceInformation", length = 0, type = SerializeType.NullableClass, require = false)
	public AllianceInformationModel allianceInfoModel = new AllianceInformationModel();

	
	@Override
	public BIUserActionInformationModel clone() {
		BIUserActionInformationModel model = null;
		try {
			model = (BIUserActionInformationModel) super.clone();
			// Each nested object is cloned only when it is non-null, because both are
			// NullableClass fields. A null field stays as the superclass copy left it.
			if(this.positionInfoModel != null){
				model.positionInfoModel = this.positionInfoModel.clone();
			}
			if(this.allianceInfoModel != null){
				model.allianceInfoModel = this.allianceInfoModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
