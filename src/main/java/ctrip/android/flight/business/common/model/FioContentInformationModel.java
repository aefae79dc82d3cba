/*
 * Describes one styled text run made of the text, a color string, a bold flag and a size code.
 * FlightADContextsModel keeps two lists of these runs, and the client renders them in sequence. An
 * empty color and size 0 both leave the choice to the client's defaults. Serialized indexes 0 to 3
 * match protobuf tags 1 to 4.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 文案信息
 */
public class FioContentInformationModel extends CtripBusinessBean implements Cloneable{
	/**换行符：\n */
	@SerializeField(format = "换行符：\n",type = SerializeType.Dynamic,index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String content = "";

	/**传空为默认色（黑色，具体由客户端控制默认色）；其他如蓝色：00FF00；红色：FF0000 */
	@SerializeField(format = "传空为默认色（黑色，具体由客户端控制默认色）;其他如蓝色：00FF00;红色：FF0000",type = SerializeType.Dynamic,index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String color = "";

	/**默认False，不加粗 */
	@SerializeField(format = "默认False，不加粗",type = SerializeType.Boolean,index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.BOOL)
	public boolean bold = false;

	/**0=默认大小（中等）;1=小;2=中（默认）;3=大 */
	@SerializeField(format = "0=默认大小（中等）;1=小;2=中（默认）;3=大",type = SerializeType.Int4,index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32)
	public int size = 0;

	/**
	 * The service code string is shared with FLightADSearchExtensionModel and
	 * FlightADContextsModel.
	 */
	public FioContentInformationModel(){
		super.realServiceCode = "13003001";
	}


	@Override  
	public FioContentInformationModel clone() {
		// Stays null only when super.clone() throws.
		FioContentInformationModel newClass = null;
		try {
			// Strings, a boolean and an int are all immutable or primitive, so the shallow copy
			// stands alone.
			newClass = (FioContentInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is swallowed after printing, and the caller sees null.
			e.printStackTrace();
		}
		return newClass;
	}

}
