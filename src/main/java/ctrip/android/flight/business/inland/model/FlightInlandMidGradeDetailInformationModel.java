/*
 * Holds one segment's cabin-grade entry for a domestic flight: segment order, flight number, grade
 * code, sub-class, sale and remark texts, a highlight flag, a grade description and a price. Each
 * field carries two annotations so that one object can be read or written both by the index-based
 * serializer and by the protobuf handler. In every field the protobuf tag is the serializer index
 * plus one, for example index 8 with tag 9 on gradePrice.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Fields are public and have no setters, and nothing in the class checks ranges, so a classGrade
 * such as 5, which is not among the listed codes, is kept as received.
 */
public class FlightInlandMidGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
	
	// 段顺序, 1:第一段, 2:第二段
	// CtripCodeIntName = 1=第一段 2=第二段
	@SerializeField(index = 0,type = SerializeType.Int4,serverType = "Int32",format = "1=第一段 2=第二段")
	@ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	public int sequenceNo = 0;

	// 航班号
	@SerializeField(index = 1,type = SerializeType.Code8,serverType = "String")
	@ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	public String flightNo = "";

	// 0=Y=经济舱 1=S=超级经济舱 2=C=公务舱 3=F=头等舱 9=CF=公务舱+头等舱
	// CtripCodeIntName = 0=Y=经济舱 1=S=超级经济舱 2=C=公务舱 3=F=头等舱 9=CF=公务舱+头等舱
	@SerializeField(index = 2,type = SerializeType.Int4,serverType = "Int32",format = "0=Y=经济舱 1=S=超级经济舱 2=C=公务舱 3=F=头等舱 9=CF=公务舱+头等舱")
	@ProtoBufferField(tag=3,type = Datatype.INT32, label = Label.OPTIONAL)
	public int classGrade = 0;

	// 子舱位
	@SerializeField(index = 3,type = SerializeType.Code2,serverType = "String")
	@ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	public String subClass = "";

	// 卖点类型
	// CtripCodeIntName-Dynamic
	@SerializeField(index = 4,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.OPTIONAL)
	public String saleType = "";

	// 备注信息
	// CtripCodeIntName-Dynamic
	@SerializeField(index = 5,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=6,type = Datatype.STRING, label = Label.OPTIONAL)
	public String remark = "";

	// 是否高亮
	// CtripCodeIntName = 0 - 非高亮  1 - 高亮展示
	@SerializeField(index = 6,type = SerializeType.Int10,serverType = "Int32",format = "0 - 非高亮  1 - 高亮展示")
	@ProtoBufferField(tag=7,type = Datatype.INT32, label = Label.OPTIONAL)
	public int isHighLight = 0;

	// 等级描述
	// CtripCodeIntName-Dynamic
	@SerializeField(index = 7,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=8,type = Datatype.STRING, label = Label.OPTIONAL)
	public String gradeDescription = "";

	// 同舱等级价格
	@SerializeField(index = 8,type = SerializeType.Price,serverType = "Price")
	@ProtoBufferField(tag=9,type = Datatype.Price, label = Label.OPTIONAL)
	public ctrip.business.handle.PriceType gradePrice = new ctrip.business.handle.PriceType();

	public FlightInlandMidGradeDetailInformationModel(){
		// Sets the inherited realServiceCode, and the sibling models in this package set the same
		// value.
		super.realServiceCode = "10003202";

	}
	
    /**
     * Returns the copy made by super.clone(). The int fields and immutable Strings need no further
     * work, and gradePrice is not reassigned, so the copy holds whatever reference super.clone()
     * put there.
     */
    @Override
    public FlightInlandMidGradeDetailInformationModel clone(){
        FlightInlandMidGradeDetailInformationModel cloneStart = null;
        try {
            cloneStart = (FlightInlandMidGradeDetailInformationModel)super.clone();
        } catch (Exception e) {
            // A failure is only printed and cloneStart stays null, so callers must handle a null
            // result.
            e.printStackTrace();
        }
        return cloneStart;
    }
}
