/*
 * Holds an image's height and width as ints that both start at 0. The detail style model keeps one
 * in its sizeModel field and clones it when it is cloned itself. Protobuf tags 1 and 2 follow
 * SerializeField indexes 0 and 1.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   图片尺寸<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlListTagImageSizeInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：height <br/>
	 *  图片高度<br/>
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int height = 0;

	/**  @field_title：width <br/>
	 *  图片宽度<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int width = 0;

	/**
	 *  构造函数
	*/
	public FlightIntlListTagImageSizeInformationShortModel() {
		super();
		// Sets the service code string shared by every model here.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlListTagImageSizeInformationShortModel clone() {
		// If super.clone() throws, this stays null and is returned; both fields are ints, so
		// nothing else needs copying.
		FlightIntlListTagImageSizeInformationShortModel copyModel = null;
		try {
			copyModel = (FlightIntlListTagImageSizeInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
