/*
 * Describes one traveler eligibility option. It has a code where ALL means no restriction, NOR
 * ordinary and STU overseas student, a display name, and a flag whose documented value 1 marks the
 * option sold out. All three fields are marked require=true for SerializeField while their
 * protobuf labels stay OPTIONAL, and each protobuf tag is the index plus one. The constructor sets
 * the same service code as the segment model, and clone() is shallow.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 乘机人资质信息
 **/
public class FlightIntlTravelerEligibilityInformationModel extends CtripBusinessBean  implements Cloneable{

	// 乘机人资质类型
	@SerializeField(format="ALL=不限 NOR=普通资质 STU=留学生资质",serverType="String",type=SerializeType.Dynamic,index=0,length=0,require=true)
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String travelerCode = "";
	// 乘机人资质名称
	@SerializeField(format="",serverType="String",type=SerializeType.Dynamic,index=1,length=0,require=true)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String eligibilityName = "";
	// 标识位
	@SerializeField(format="1=售完",serverType="Int64",type=SerializeType.Int20,index=2,length=0,require=true)
	@ProtoBufferField(tag=3,type=Datatype.INT64,label=Label.OPTIONAL)
	public long flag = 0;

    public FlightIntlTravelerEligibilityInformationModel() {
		super.realServiceCode = "11000102";
	}

	@Override
	public FlightIntlTravelerEligibilityInformationModel clone() {
		FlightIntlTravelerEligibilityInformationModel o = null;
		try {
			o = (FlightIntlTravelerEligibilityInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
