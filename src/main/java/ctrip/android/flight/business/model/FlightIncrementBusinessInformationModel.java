/*
 * Describes one incremental data item by kind and version, with each field annotated twice: by tag
 * number for protobuf and by index for the field-ordered serializer, under service code 13007401.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIncrementBusinessInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Per the format text, codes 1 to 11 cover client increments such as airline logos, booking
	 * rules, calendar ranges and switches, and 51 to 54 cover domestic cities, international
	 * cities, airlines and aircraft types.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	@SerializeField(format = "1=航司Logo增量（KV） 2=公务员开户行增量（JSON结构不同） 3=国际预定规则（6.9）(KV) 4=国内国际日历查询范围增量（6.9）（KV） 5=首单立减开关增量（6.9）（KV） 6=国内国际购买保险开关增量（6.9）（KV） 7=服务承诺图增量Android（6.9）（KV） 8=Hybrid地址增量（6.9）(JSON结构不同) 9=服务承诺图增量IOS（6.9）（KV） 10=X产品客户端记忆清洗（6.11） 11=配置相关增量（开关类，配置类需要客户端打包时已经确定了Key的业务使用）（6.11）  51=国内城市列表 52=国际城市列表 53=航司信息 54=机型信息", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    public int dataType = 0;
	
	/**
	 * Sent as INT64 on protobuf tag 2 and at serializer index 1, after dataType at index 0.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT64)
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    public long dataVersion = 0;
	
    public FlightIncrementBusinessInformationModel() {
        super();
        super.realServiceCode = "13007401";
    }

    public FlightIncrementBusinessInformationModel clone()
    {
    	FlightIncrementBusinessInformationModel o = null;
        try {
            // Both fields are primitives, so the copy shares nothing with the original; null is
            // returned if cloning throws.
            o = (FlightIncrementBusinessInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }


}
