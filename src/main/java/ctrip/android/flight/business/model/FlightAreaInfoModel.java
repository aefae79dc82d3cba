/*
 * Describes a geographic area by code, type, name, image URL, note and feature label. The six
 * fields map to protobuf tags 1 to 6, and the type field is the only one carried as an enum.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.AreaTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * areaType defaults to AreaTypeEnum.NULL rather than Java null, so an unfilled model still yields
 * a non-null enum value.
 */
@SuppressWarnings("serial")
public class FlightAreaInfoModel extends CtripBusinessBean implements Cloneable {
	//地区编码
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String areaCode = "";
	//地区类型
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.ENUM)
	public AreaTypeEnum areaType = AreaTypeEnum.NULL;
	//地区名称
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String areaName = "";
	//图片地址
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String imagUrl = "";
	//说明
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String note = "";
	//特色标签
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String label = "";

	public FlightAreaInfoModel() {
		// Uses the same realServiceCode string as FlightAirportInfoModel.
		super.realServiceCode = "13031201";

	}

	/**
	 * 克隆
	 */
	public FlightAreaInfoModel clone() {
		FlightAreaInfoModel model = null;
		try {
			// Shallow-copies through super.clone(); the enum and strings can be shared safely
			// because neither can be modified. The result is null only if cloning throws.
			model = (FlightAreaInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
