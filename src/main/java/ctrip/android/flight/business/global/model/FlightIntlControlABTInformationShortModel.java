/*
 * Describes one experiment entry with a verification type in btype and three strings: an
 * experiment number, a branch in ver and free-form text in extinfo. The field comment lists btype
 * 1 as AB and 2 as ABT, so the default 0 matches neither. SerializeField indexes 0 to 3 pair with
 * protobuf tags 1 to 4.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   国际测试列表<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlControlABTInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：btype <br/>
	 *  验证方式 1=AB 2=ABT<br/>
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int btype = 0;

	/**  @field_title：expno <br/>
	 *  实验编号<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String expno = "";

	/**  @field_title：ver <br/>
	 *  分支号<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String ver = "";

	/**  @field_title：extinfo <br/>
	 *  自定义信息<br/>
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String extinfo = "";

	/**
	 *  构造函数
	*/
	public FlightIntlControlABTInformationShortModel() {
		super();
		// Assigns the service code string shared by all model classes in this package.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlControlABTInformationShortModel clone() {
		// A failure inside super.clone() is caught and printed, leaving this null as the return
		// value; all fields are ints or Strings, so no deeper copying follows.
		FlightIntlControlABTInformationShortModel copyModel = null;
		try {
			copyModel = (FlightIntlControlABTInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
