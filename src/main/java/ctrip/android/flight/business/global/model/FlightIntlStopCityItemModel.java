/*
 * Carries one stop city of a segment: its name, plus arrival and departure times kept as 14-digit
 * strings in yyyyMMddHHmmss order (year, month, day, hour, minute, second).
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlStopCityItemModel extends CtripBusinessBean  implements Cloneable{

	// 城市名称
	@SerializeField(format="",serverType="String",type=SerializeType.Dynamic,index=0,length=0,require=false)
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String cityName = "";
	// 到达时间
	@SerializeField(format="yyyyMMddHHmmss",serverType="DateTime",type=SerializeType.DateTime,index=1,length=0,require=false)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String arriveTime = "";
	// 起飞时间
	@SerializeField(format="yyyyMMddHHmmss",serverType="DateTime",type=SerializeType.DateTime,index=2,length=0,require=false)
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String departTime = "";

    public FlightIntlStopCityItemModel() {
		// Uses the same fixed service code as the segment model, whose stop city list holds these
		// items.
		super.realServiceCode = "11000102";
	}
	
	@Override
	public FlightIntlStopCityItemModel clone() {
		FlightIntlStopCityItemModel o = null;
		try {
			// A shallow copy is enough because the only fields are Strings; on failure the error
			// is printed and null is returned.
			o = (FlightIntlStopCityItemModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
