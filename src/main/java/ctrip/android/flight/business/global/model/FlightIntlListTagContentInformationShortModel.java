/*
 * Carries the visible content of one tag style: a background color, a text color and the text
 * itself, all as strings that start empty. The detail style model in this package nests one of
 * these in its coninfoModel field. Protobuf tags 1 to 3 follow SerializeField indexes 0 to 2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   样式显示内容<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlListTagContentInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：bcolor <br/>
	 *  背景色<br/>
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String bcolor = "";

	/**  @field_title：tcolor <br/>
	 *  文字颜色<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String tcolor = "";

	/**  @field_title：content <br/>
	 *  显示内容<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String content = "";

	/**
	 *  构造函数
	*/
	public FlightIntlListTagContentInformationShortModel() {
		super();
		// Sets the service code string common to all models in this package.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlListTagContentInformationShortModel clone() {
		// Left null when super.clone() throws, which makes null the result; with only String
		// fields, nothing more is copied.
		FlightIntlListTagContentInformationShortModel copyModel = null;
		try {
			copyModel = (FlightIntlListTagContentInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
