/*
 * Holds one flight's cabin-class detail: the flight number, a FlightClassGradeEnum grade and
 * display strings. Each field is optional and mapped to both a SerializeField index and a protobuf
 * tag. classGrade starts at FlightClassGradeEnum.NULL and the strings start empty, so an unset
 * field is not null. clone copies the bean through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国内航班等级详细型
 */
@SuppressWarnings("serial")
public class FlightGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * flightNo uses the Code8 serialize type, while the remaining strings use Dynamic.
	 */
	@SerializeField(format="", index = 0, length=0, require=false, serverType="String", type=SerializeType.Code8)
	@ProtoBufferField(tag=1, type= Datatype.STRING, label = Label.OPTIONAL)
	public String flightNo= "";//航班号
	
	/**
	 * The format string maps wire values to grades; for example, 4 is YS (economy plus premium
	 * economy) and 9 is CF (business plus first). The protobuf side sends the grade as an ENUM.
	 */
	@SerializeField(index =1, length=0, require=false, serverType="FlightClassGrade", type = SerializeType.Enum,
			format="0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用） 2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） "
			+ "4=YS=经济和超级经济舱（7.0增加） 9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）")
	@ProtoBufferField(tag=2, type= Datatype.ENUM, label = Label.OPTIONAL)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;//舱位等级
	
	@SerializeField(format="", index =2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=3, type= Datatype.STRING, label = Label.OPTIONAL)
	public String displayClass = "";//舱位中文-机票列表底部浮层使用此字段
	
	@SerializeField(format="", index =3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=4, type= Datatype.STRING, label = Label.OPTIONAL)
	public String remark = "";//舱位备注
	
	@SerializeField(format="", index =4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=5, type= Datatype.STRING, label = Label.OPTIONAL)
	public String subClass = "";//互转子舱直接显示字段
	
	/**
	 * If super.clone throws, the trace is printed and null is returned.
	 */
	@Override
	public FlightGradeDetailInformationModel clone(){
		FlightGradeDetailInformationModel cloneModel = null;
		try{
			cloneModel=(FlightGradeDetailInformationModel) super.clone();//实现克隆
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cloneModel;
	}
	
	public FlightGradeDetailInformationModel() {
		super.realServiceCode = "11001701";
	}
}
