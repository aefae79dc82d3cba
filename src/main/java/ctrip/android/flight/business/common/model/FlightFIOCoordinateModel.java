/*
 * A map coordinate: which coordinate system it uses, plus latitude and longitude. The two numbers
 * are kept as strings yet serialized as Decimal6 on the legacy path and as protobuf strings. Each
 * protobuf tag is one above the field's index.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The coordinate type defaults to FIOCoordinateTypeEnum.NULL, and the format lists codes 1 to 3
 * for three map providers. A reader must interpret latitude and longitude in the system that type
 * names.
 */
public class FlightFIOCoordinateModel extends CtripBusinessBean implements
		Cloneable {

	/** 1=MP=Mapbar;2=GG=Google;3=GD=高德 */
	@SerializeField(format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", length = 0, require = false, serverType = "FIOCoordinateType", index = 0, type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
	public FIOCoordinateTypeEnum coordinateEType = FIOCoordinateTypeEnum.NULL;

	/** 纬度 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Decimal6)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String latitude = "";

	/** 经度 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 2, type = SerializeType.Decimal6)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String longitude = "";

	public FlightFIOCoordinateModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * Null comes back, after the stack trace is printed, if super.clone() throws.
	 */
	@Override
	public FlightFIOCoordinateModel clone() {
		FlightFIOCoordinateModel model = null;
		try {
			model = (FlightFIOCoordinateModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
