/*
 * A lighter cabin grade record than the grade detail model, holding only the flight number, class
 * grade and display class. Its fields map in order to serialize indexes 0 to 2 and protobuf tags 1
 * to 3. The constructor sets its own service code, and clone gives a copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightGradeListInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", type = SerializeType.Code8,length=0,serverType="String",require=false,index=0)
	@ProtoBufferField(tag = 1, type = Datatype.STRING,label=Label.OPTIONAL)
	public String flightNo="";
	/**
	 * Marked required for the service serializer but optional in protobuf, whereas the detail
	 * model leaves it optional in both; the default is still NULL.
	 */
	@SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用） "
			+ "2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） 4=YS=经济和超级经济舱（7.0增加） "
			+ "9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）",
			type = SerializeType.Enum,length=0,serverType="FlightClassGrade",require=true,index=1)
	@ProtoBufferField(tag = 2, type = Datatype.ENUM,label=Label.OPTIONAL)
	public FlightClassGradeEnum classGrade=FlightClassGradeEnum.NULL;
	@SerializeField(format = "", type = SerializeType.Dynamic,length=0,serverType="String",require=false,index=2)
	@ProtoBufferField(tag = 3, type = Datatype.STRING,label=Label.OPTIONAL)
	public String displayClass="";

	public FlightGradeListInformationModel(){
		// Uses a different service code from the grade detail model, even though their fields
		// overlap.
		super.realServiceCode="11000102";
	}

	/**
	 * On any exception from the inherited clone, the method prints it and returns null.
	 */
	public FlightGradeListInformationModel clone(){
        FlightGradeListInformationModel temp=null;
        try{
            temp=(FlightGradeListInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
