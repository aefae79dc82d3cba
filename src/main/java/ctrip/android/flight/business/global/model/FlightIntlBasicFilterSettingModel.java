/*
 * Holds paging, sort and token settings for a query as a bean with six fields. memoryOrderBy is
 * the only field marked optional; the rest are required for serialization. Every field is an int,
 * a string or an enum constant, so clone relies on super.clone alone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The memoryOrderBy format lists 0 as no sort to remember, 1 as sorted by tax, 2 as sorted by
 * price with tax and 3 as sorted by price without tax. The direction format uses 1 for descending
 * and 2 for ascending. direction starts at the NULL constant even though it is marked required,
 * and orderBy declares no code list at all.
 */
public class FlightIntlBasicFilterSettingModel extends CtripBusinessBean implements Cloneable {
	// 页码
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int pageIndex = 0;

	/**
	 * 页面大小
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int pageSize = 0;

	/**
	 * 排序方式
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int orderBy = 0;

	/**
	 * 上一次的排序
	 */
	@SerializeField(format = "0=无需要记忆的排序 1=按税价排序过 2=按含税价排序 3=按不含税价排序", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int memoryOrderBy = 0;

	/**
	 * 排序类型
	 */
	@SerializeField(format = "1=DESC=降序;2=ASC=升序", index = 4, length = 0, require = true, serverType = "BasicDirectionType", type = SerializeType.Enum)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.ENUM)
	public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;

	/**
	 * token标识
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String tokenNumber = "";

	public FlightIntlBasicFilterSettingModel() {
		// Sets the same service code value as FlightIntlAirLineCodeInformationModel; paging fields
		// stay at 0 and tokenNumber stays empty.
		this.realServiceCode = "11000102";
	}

	@Override
	public FlightIntlBasicFilterSettingModel clone() {
		// Stays null if super.clone throws, and the caller then receives null.
		FlightIntlBasicFilterSettingModel newModel = null;
		try {
			newModel = (FlightIntlBasicFilterSettingModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newModel;
	}

}
