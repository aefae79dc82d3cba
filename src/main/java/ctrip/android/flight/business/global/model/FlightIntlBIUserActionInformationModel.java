/*
 * Carries a coordinate model and an alliance model for a user-action record, and both are created
 * when the bean is created. The coordinate is marked required for serialization and the alliance
 * is optional, at tags 1 and 2. clone copies the bean and then copies each nested model through
 * that model's own clone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.inland.model.AllianceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlBIUserActionInformationModel extends CtripBusinessBean implements Cloneable {

	/** 坐标 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightIntlCoordinate", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
	public FlightIntlCoordinateModel positionInfoModel = new FlightIntlCoordinateModel();

	/** 联盟信息 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "AllianceInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
	public AllianceInformationModel allianceInfoModel = new AllianceInformationModel();

	public FlightIntlBIUserActionInformationModel() {
		this.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlBIUserActionInformationModel clone() {
		FlightIntlBIUserActionInformationModel newModel = null;
		try {
			newModel = (FlightIntlBIUserActionInformationModel) super.clone();
			// Each nested model is cloned only when present. A field set to null stays null in the
			// copy, and an exception here still returns the copy with the references it already
			// got.
			if (positionInfoModel != null)
				newModel.positionInfoModel = positionInfoModel.clone();
			if (allianceInfoModel != null)
				newModel.allianceInfoModel = allianceInfoModel.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newModel;
	}

}
