/*
 * Holds one typed text entry attached to a domestic hotel, where extendType picks what
 * extendContent means. Both fields default to 0 and an empty string. The class shares its service
 * code with the room, add-on product and multi-segment models here.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: FlightHotelExtentInformationModel
 * @Description: 国内酒店扩展信息
 */
public class FlightHotelExtentInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightHotelExtentInformationModel(){
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightHotelExtentInformationModel clone(){
		FlightHotelExtentInformationModel model = null;
		try {
			model = (FlightHotelExtentInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	/**
	 * Listed types are 1 rating description, 2 transport information, 3 parameter string for a
	 * hotel detail request, 4 free transfer label text, 5 free transfer explanation and 6 hotel
	 * user-generated text. The default 0 is none of these.
	 */
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Int10, length =  0, require = false, format = "ExtendType=1 国内酒店评分描述信息(7.13) ExtendType=2 交通信息(7.13) ExtendType=3 国内酒店详情请求的参数串(7.15) ExtendType=4 免费接(送)机标签文案(国内7.15.2) ExtendType=5 免费接(送)机说明文案(国内7.15.2) ExtendType=6 酒店UGC文案---------------2018/10/29", serverType = "Int32")
	public int extendType = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String extendContent = "";

}
