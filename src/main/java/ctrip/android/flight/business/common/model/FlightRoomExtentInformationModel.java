/*
 * Holds one typed text entry for a domestic hotel room type, where extendType selects the meaning
 * of extendContent. Both fields are optional and default to 0 and an empty string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: FlightRoomExtentInformationModel
 * @Description: 国内酒店房型扩展信息
 */
public class FlightRoomExtentInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightRoomExtentInformationModel(){
		super.realServiceCode = "13011301";
	}

	/**
	 * Returns null if super.clone() throws.
	 */
	@Override
	public FlightRoomExtentInformationModel clone(){
		FlightRoomExtentInformationModel model = null;
		try {
			model = (FlightRoomExtentInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	/**
	 * Listed types are 1 recommendation reason, 2 refund or change tag such as a time-limited
	 * cancellation, 3 refund or change explanation and 4 cancellation label.
	 */
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Int10, length =  0, require = false, format = "1= 国内推荐理由(7.13) 2= 国内酒店退改签tag(如：限时取消)(7.13) 3= 国内酒店退改签说明(7.13) 4=取消标签------------2018/10/29添加", serverType = "Int32")
	public int extendType = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String extendContent = "";

}
