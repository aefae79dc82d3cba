/*
 * Names one incremental data set the client asks for by its data type, together with the data
 * version it already holds. Each field carries both a legacy SerializeField index and a protobuf
 * tag one above that index, so the two encodings list fields in the same order.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDataRequestInformationModel extends CtripBusinessBean
		implements Cloneable {

	/** 数据版本号 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", index = 0, type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int dataVersion = 0;

	/**
	 * This is a long so it fits the INT64 protobuf tag and the Int20 legacy type. The format lists
	 * eleven codes, such as 1 for airline logos.
	 */
	@SerializeField(format = "1=航司Logo增量;2=公务员开户行增量;3=国际预定规则（6.9）;4=国内国际日历查询范围增量（6.9）;5=首单立减开关增量（6.9）;6=国内国际购买保险开关增量（6.9）;7=服务承诺图增量Android（6.9）;8=Hybrid地址增量（6.9）;9=服务承诺图增量IOS（6.9）;10=X产品客户端记忆清洗（6.11）;11=配置相关增量（开关类，配置类需要客户端打包时已经确定了Key的业务使用）（6.11）", length = 0, require = true, serverType = "", index = 1, type = SerializeType.Int20)
	@ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
	public long dataType = 0L;

	public FlightDataRequestInformationModel() {
		super.realServiceCode = "13004402";
	}

	/**
	 * On any exception the stack trace is printed and null is returned, so callers must check the
	 * result.
	 */
	@Override
	public FlightDataRequestInformationModel clone() {
		FlightDataRequestInformationModel model = null;
		try {
			model = (FlightDataRequestInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
