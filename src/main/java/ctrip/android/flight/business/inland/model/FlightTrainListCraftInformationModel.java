/*
 * Describes an aircraft: type code, display name and a kind description, all optional strings.
 * Each field has matching positional index and protobuf tag, the tag being the index plus one.
 * FlightTrainListMainInformationModel holds one as craftInfoModel.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTrainListCraftInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:机型 */
	@SerializeField(require = false, index = 0,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String craftType = "";

	/** 说明:机型名称，显示用 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String craftName = "";

	/** 说明:机型种类描述 */
	@SerializeField(require = false, index = 2,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 3, label = Label.OPTIONAL)
	public String craftKind = "";

	/**
	 *  构造函数
	 */
	public FlightTrainListCraftInformationModel(){
		// Shares the fixed realServiceCode value used by all FlightTrainList models.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListCraftInformationModel clone() {
		FlightTrainListCraftInformationModel o = null;
		try {
			// Only Strings here, so no nested copy follows the shallow super.clone().
			o = (FlightTrainListCraftInformationModel)super.clone();

		} catch (Exception e) {
			// A failed clone returns null, which the main model then stores as its craftInfoModel.
			e.printStackTrace();
		}
		return o;
	}
	
}
