/*
 * Seat-check result for one flight segment: segment number, seat count, message and a long flag.
 * Each field carries both a protobuf tag and a SerializeField index from 0 to 3. segmentNo and
 * seatCount are the only fields marked require = true, while message and flag are not. flag is
 * int64 on the protobuf side and SerializeType.Int20 for the annotation serializer. Its meaning
 * follows the codes listed in its format string.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票查询验舱结果信息
 *
 */

public class FlightClassResultlistInforModel extends CtripBusinessBean implements Cloneable {

	//0=未知（单程）1=第一程（去程）2=第二程（返程）
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(require = true, length = 0, index = 0, format = "0=未知（单程）;1=第一程（去程）;2=第二程（返程）",type = SerializeType.Int4, serverType = "")
	public int segmentNo = 0;
	
	
	//座位数
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(require = true, length = 0, index = 1, format = "",type = SerializeType.Int4, serverType = "")
	public int seatCount = 0;

	//提示信息
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 2, format = "",type = SerializeType.Dynamic, serverType = "")
	public String message = "";
	
	
	//0=原舱位的验舱结果（7.01）1=换舱舱位的验舱结果（7.01）2=酒店满房（1：表示酒店满房，未满房）（7.03）
	@ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 3, format = "0=原舱位的验舱结果（7.01）;1=换舱舱位的验舱结果（7.01）;2=酒店满房（1：表示酒店满房，未满房）（7.03）",type = SerializeType.Int20, serverType = "")
	public long flag = 0;
	
	

	  public FlightClassResultlistInforModel(){
	        super.realServiceCode="10002102";
	    }

	@Override
	public FlightClassResultlistInforModel clone() {
		// Any exception from super.clone() is caught and printed, so a failed clone reaches the
		// caller as null.
		FlightClassResultlistInforModel cloneObject = null;
		try {
			cloneObject = (FlightClassResultlistInforModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
