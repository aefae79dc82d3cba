/*
 * Holds one note entry for a flight booking: a segment position (0 for no particular leg, 1 for
 * the first or outbound leg, 2 for the second or return leg), a numeric note type, and the note's
 * content and title. The type decides how the content is read: per the annotation formats, some
 * types carry message templates with [price] and [TotalPrice] placeholders and others carry a
 * number such as a duration in seconds, so noteType has to be checked before noteContent is
 * parsed. Fields follow the same index and tag-plus-one scheme as the other models here.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 贴纸详情
 */
public class FlightIntlCMNoteDetailInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 航段位置
	 */
	@SerializeField(format="0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1 ,type=Datatype.INT32 ,label = Label.OPTIONAL)
	public int segmentNO = 0;		 

	/**
	 * 贴纸类型
	 */
	@SerializeField(format="3=变价金额阀值设置（比如200）（6.22） 4=成人小于阀值涨价提示（6.22） 5=成人小于阀值降价提示（6.22） 6=成人儿童婴儿涨价小于阀值提示（6.22） 7=成人儿童婴儿降价小于阀值提示（6.22） 8=成人大于阀值涨价提示（6.22） 9=成人大于阀值降价提示（6.22） 10=成人儿童婴儿涨价大于阀值提示（6.22） 11=成人儿童婴儿降价大于阀值提示（6.22） 12=新版QTE弹框提示最下面的文案,服务端根据产品不同的场景提供文案配置（711） 13=订位等待总时长，NoteContent=时长，单位秒 14=订位时调用验舱验价接口的间隔，NoteContent=时长，单位秒（需要支持小数毫秒） 13：价格上涨的灰色提示小字 14：价格下降的灰色提示小字 15：价格上涨的提示主体信息 16：价格下降的提示主体信息 17：完成支付提醒文案", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2 ,type=Datatype.INT32 ,label = Label.OPTIONAL)
	public int noteType = 0;		 

	/**
	 * 贴纸内容
	 */
	@SerializeField(format="2=变价阀值200 4=真不巧，该舱位价格上调了[price]，总价需[TotalPrice] 5=好运来，该舱位刚刚降价[price]，总价只需[TotalPrice] 6=真不巧，该舱位人均价上调了约[price]，总价需[TotalPrice] 7=好运来，该舱位人均价刚刚降价约[price]，总价只需[TotalPrice] 8=该舱位价格上调了[price]，总价需[TotalPrice] 9=该舱位价格下调了[price]，总价需[TotalPrice] 10=该舱位人均价上调了约[price]，总价需[TotalPrice] 11=该舱位人均价刚刚降价约[price]，总价只需[TotalPrice]", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String noteContent = "";		 

	/**
	 * 贴纸提示主体
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4 ,type=Datatype.STRING ,label = Label.OPTIONAL)
	public String noteTitle = "";		 

	public FlightIntlCMNoteDetailInformationModel()
	{
		// Sets the inherited service code; the field defaults are already in place when this runs.
		super.realServiceCode = "11000502";
	}

	/**
	 * All four fields are an int or a String, so the shallow copy from super.clone is complete and
	 * the copy shares no mutable state with the original.
	 */
	@Override
	public FlightIntlCMNoteDetailInformationModel clone()
	{
		FlightIntlCMNoteDetailInformationModel varCopy = null;
		try
		{
			varCopy = (FlightIntlCMNoteDetailInformationModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Null only when super.clone threw, because the catch block above just prints the
		// exception.
		return varCopy;
	} 

}
