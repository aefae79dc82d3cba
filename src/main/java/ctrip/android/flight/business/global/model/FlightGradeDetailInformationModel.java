/*
 * Describes one cabin grade for a single flight: the flight number, a class grade enum, display
 * text, a remark and a sub-class string. Each field carries paired serialize and protobuf
 * annotations with indexes 0 to 4 and tags 1 to 5, so both encodings list the fields in the same
 * order. The constructor sets the inherited service code, and clone copies the bean or returns
 * null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*
舱位信息
 */
public class FlightGradeDetailInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The flight number uses the Code8 serialize type, unlike the Dynamic strings below it.
	 */
	@SerializeField(format = "", type = SerializeType.Code8,length=0,serverType="String",require=false,index=0)
	@ProtoBufferField(tag = 1, type = Datatype.STRING,label=Label.OPTIONAL)
	public String flightNo="";
	/**
	 * Starts as FlightClassGradeEnum.NULL, so an unset grade stays distinct from economy, which is
	 * code 0 in the format list; it is not required here.
	 */
	@SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用） "
			+ "2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） 4=YS=经济和超级经济舱（7.0增加） "
			+ "9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）",
			type = SerializeType.Enum,length=0,serverType="FlightClassGrade",require=false,index=1)
	@ProtoBufferField(tag = 2, type = Datatype.ENUM,label=Label.OPTIONAL)
	public FlightClassGradeEnum classGrade=FlightClassGradeEnum.NULL;
	@SerializeField(format = "", type = SerializeType.Dynamic,length=0,serverType="String",require=false,index=2)
	@ProtoBufferField(tag = 3, type = Datatype.STRING,label=Label.OPTIONAL)
	public String displayClass="";
	@SerializeField(format = "", type = SerializeType.Dynamic,length=0,serverType="String",require=false,index=3)
	@ProtoBufferField(tag = 4, type = Datatype.STRING,label=Label.OPTIONAL)
	public String remark="";
	/**
	 * This is the last field, at index 4 and tag 5, so the next free pair is index 5 and tag 6.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic,length=0,serverType="String",require=false,index=4)
	@ProtoBufferField(tag = 5, type = Datatype.STRING,label=Label.OPTIONAL)
	public String subClass="";

	public FlightGradeDetailInformationModel(){
		// Uses the same service code as the free-zone and hotel note models.
		super.realServiceCode="11001701";
	}

	/**
	 * If the inherited clone throws, the exception is only printed and the method returns null.
	 */
	public FlightGradeDetailInformationModel clone(){
        FlightGradeDetailInformationModel temp=null;
        try{
            temp=(FlightGradeDetailInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
