/*
 * Describes a request for incremental data: dataType selects the category, using the codes listed
 * in its format string, and dataVersion gives the version number that goes with it. Each field
 * carries two serialization descriptions, a positional SerializeField index and a protobuf tag.
 * clone() returns a copy of the bean, or null if copying fails.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIncrementBusinessInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightIncrementBusinessInformationModel()
	{
		super.realServiceCode = "13007401";
		
	}
	
   /**
    * SerializeField indexes start at 0 and protobuf tags start at 1, so dataType is index 0 and
    * tag 1, and dataVersion is index 1 and tag 2. A new field must continue both sequences.
    */
   @SerializeField(format="1=航司Logo增量（KV）;2=公务员开户行增量（JSON结构不同）;3=国际预定规则（6.9）(KV);4=国内国际日历查询范围增量（6.9）（KV）;5=首单立减开关增量（6.9）（KV）;6=国内国际购买保险开关增量（6.9）（KV）;7=服务承诺图增量Android（6.9）（KV）;8=Hybrid地址增量（6.9）(JSON结构不同);9=服务承诺图增量IOS（6.9）（KV）;10=X产品客户端记忆清洗（6.11）;11=配置相关增量（开关类，配置类需要客户端打包时已经确定了Key的业务使用）（6.11）;;51=国内城市列表;52=国际城市列表;53=航司信息;54=机型信息",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
   @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int dataType = 0;
   /**
    * Declared as Int20 for the positional serializer but as a 64-bit protobuf integer, and held in
    * a Java long. It stays 0 until a caller sets it.
    */
   @SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Int20)
   @ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
     public long dataVersion = 0;
     
     
	@Override
	public FlightIncrementBusinessInformationModel clone()
	{
		// If super.clone() throws, the stack trace is printed and null is returned, so callers
		// must check the result before using it.
		FlightIncrementBusinessInformationModel retModel = null;
		try {
			retModel = (FlightIncrementBusinessInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
  
    

}
