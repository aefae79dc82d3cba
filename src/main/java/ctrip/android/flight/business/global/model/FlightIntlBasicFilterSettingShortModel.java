/*
 * Carries one sort setting for a list result: an index, a result size, the chosen sort type, a
 * remembered sort type, a direction and a token. Each public field has a SerializeField entry
 * whose index runs from 0 to 5 and a ProtoBufferField tag that is always that index plus one, so
 * the two encodings keep the same field order. Fields start at 0, an empty string or the NULL enum
 * constant. Only meyordby uses SerializeType.Int10; the other int fields use Int4.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicDirectionTypeShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   返回-CT订制排序规则<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlBasicFilterSettingShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：idx <br/>
	 *  索引（0不会记忆，只支持价格排序，1支持多种排序法则）<br/>
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int idx = 0;

	/**  @field_title：size <br/>
	 *  结果集<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int size = 0;

	/**  @field_title：ordby <br/>
	 *  排序类型<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int ordby = 0;

	/**  @field_title：meyordby <br/>
	 *  用户记忆的排序类型<br/>
	 */
	@SerializeField(format="0=无需要记忆的排序 1=按税价排序过 2=按含税价排序 3=按不含税价排序", index=3, length=0, require=false, serverType="Int32", type=SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int meyordby = 0;

	/**  
	 * @field_title：dir <br/>
	 *  排序方向（1.倒序 2.正序）  1=DESC=降序 2=ASC=升序<br/>
	 */
	@SerializeField(format="1=DESC=降序 2=ASC=升序", index=4, length=0, require=false, serverType="BasicDirectionTypeShort", type=SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.ENUM)
	public BasicDirectionTypeShortEnum dir = BasicDirectionTypeShortEnum.NULL;

	/**  @field_title：token <br/>
	 *  标记查询记录类型<br/>
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String token = "";

	/**
	 *  构造函数
	*/
	public FlightIntlBasicFilterSettingShortModel() {
		super();
		// Each model class in this package sets this same service code string in its constructor.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlBasicFilterSettingShortModel clone() {
		// Starts as null so that, if super.clone() throws, the catch leaves it null and the method
		// returns null instead of throwing; callers must check for null.
		FlightIntlBasicFilterSettingShortModel copyModel = null;
		try {
			// The fields are ints, Strings and an enum, so nothing beyond super.clone() is copied
			// here.
			copyModel = (FlightIntlBasicFilterSettingShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
