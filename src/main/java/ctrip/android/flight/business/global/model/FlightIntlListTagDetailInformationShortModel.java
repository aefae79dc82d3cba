/*
 * Describes one tag style: subtype selects the kind of style, and two nested models carry the
 * image size and the displayed colors and text. Both nested fields are built eagerly, so a new
 * instance starts with both set. Per the format text, subtype runs from 1 to 5, so the default 0
 * is none of the listed styles.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   具体样式<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlListTagDetailInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：subtype <br/>
	 *  样式类型 1=Image（图片类型） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text 5=DIY(限时抢购)<br/>
	 */
	@SerializeField(format="1=Image（图片类型） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text 5=DIY(限时抢购)", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int subtype = 0;

	/**  
	 * @field_title：sizeModel <br/>
	 *  图片尺寸<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="FlightIntlListTagImageSizeInformationShort", type=SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
	public FlightIntlListTagImageSizeInformationShortModel sizeModel = new FlightIntlListTagImageSizeInformationShortModel();

	/**  
	 * @field_title：coninfoModel <br/>
	 *  样式显示内容<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="FlightIntlListTagContentInformationShort", type=SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public FlightIntlListTagContentInformationShortModel coninfoModel = new FlightIntlListTagContentInformationShortModel();

	/**
	 *  构造函数
	*/
	public FlightIntlListTagDetailInformationShortModel() {
		super();
		// Uses the same service code string as the nested size and content models.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlListTagDetailInformationShortModel clone() {
		FlightIntlListTagDetailInformationShortModel copyModel = null;
		try {
			// The next two lines replace the nested references with the results of their own
			// clone() calls. A null nested field is skipped and stays as super.clone() left it. A
			// nested clone that fails returns null, and that null is stored.
			copyModel = (FlightIntlListTagDetailInformationShortModel) super.clone();
			if(this.sizeModel!=null) { copyModel.sizeModel = this.sizeModel.clone(); }
			if(this.coninfoModel!=null) { copyModel.coninfoModel = this.coninfoModel.clone(); }
		} catch (Exception e) {
			// The nested clone() calls catch their own exceptions, so only a failing super.clone()
			// reaches here, and copyModel stays null as the return value.
			e.printStackTrace();
		}
		return copyModel;
	}

}
