/*
 * Bundles two nested models, a coordinate and an alliance record, sent as protobuf messages with
 * tags 1 and 2. Both are created eagerly, so a new instance starts with non-null children. The
 * fields are public and marked NullableClass, though, so they can become null later, which is why
 * clone checks each one before copying it.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BIUserActionInformationModel extends CtripBusinessBean implements
		Cloneable {
	public BIUserActionInformationModel() {
		super.realServiceCode = "10401002";
	}

	@SerializeField(format="",type=SerializeType.NullableClass,require = true,index = 0,length = 0,serverType = "FlightCoordinate")
	@ProtoBufferField(
		tag = 1,
		type = Datatype.MESSAGE,
		label = Label.OPTIONAL
	)
	public FlightCoordinateModel positionInfoModel = new FlightCoordinateModel();
	@SerializeField(format="",type=SerializeType.NullableClass,require = false,index = 1,length = 0,serverType = "AllianceInformation")
	@ProtoBufferField(
		tag = 2,
		type = Datatype.MESSAGE,
		label = Label.OPTIONAL
	)
	public AllianceInformationModel allianceInfoModel = new AllianceInformationModel();

	@Override
	public BIUserActionInformationModel clone(){
		BIUserActionInformationModel cloneObj = null;
		try {
			cloneObj = (BIUserActionInformationModel) super.clone();
			// Without these checks, a null child would throw a NullPointerException that is caught
			// below, and the method would return a copy still sharing the other child.
			if(positionInfoModel != null){
				cloneObj.positionInfoModel = positionInfoModel.clone();
			}
			if(allianceInfoModel != null){
				cloneObj.allianceInfoModel = allianceInfoModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}
}
