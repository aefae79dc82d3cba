/*
 * Describes one aircraft type for filtering: a code and a Chinese name, a width level, a size kind
 * and an integer min and max. The level and kind fields are enums whose format text maps 0 to
 * unknown, and both start at their enum's NULL constant. SerializeField indexes 0 to 5 line up
 * with protobuf tags 1 to 6, in the same order for both encodings. min and max both start at 0,
 * and the class itself does not relate the two.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeShortEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   高级筛选机型列表<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlCraftTypeInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：craft <br/>
	 *  机型编码<br/>
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String craft = "";

	/**  @field_title：cname <br/>
	 *  机型中文名称<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String cname = "";

	/**  
	 * @field_title：level <br/>
	 *  宽窄标识 0=Unknow=未知 1=N=窄 2=W=宽<br/>
	 */
	@SerializeField(format="0=Unknow=未知 1=N=窄 2=W=宽", index=2, length=0, require=false, serverType="FlightCraftWidthLevelTypeShort", type=SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.ENUM)
	public FlightCraftWidthLevelTypeShortEnum level = FlightCraftWidthLevelTypeShortEnum.NULL;

	/**  
	 * @field_title：kind <br/>
	 *  大小型机 0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机<br/>
	 */
	@SerializeField(format="0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机", index=3, length=0, require=false, serverType="FlightCraftKindTypeShort", type=SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.ENUM)
	public FlightCraftKindTypeShortEnum kind = FlightCraftKindTypeShortEnum.NULL;

	/**  @field_title：min <br/>
	 *  最小值<br/>
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int min = 0;

	/**  @field_title：max <br/>
	 *  最大值<br/>
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int max = 0;

	/**
	 *  构造函数
	*/
	public FlightIntlCraftTypeInformationShortModel() {
		super();
		// Sets the service code string that each model in this package assigns the same way.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlCraftTypeInformationShortModel clone() {
		// If super.clone() throws, the catch prints the trace and this null is returned. No field
		// is copied again after super.clone(); the fields are Strings, enums and ints, and none
		// holds a nested model.
		FlightIntlCraftTypeInformationShortModel copyModel = null;
		try {
			copyModel = (FlightIntlCraftTypeInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
