/*
 * Holds one detail entry of a flight recommendation: a numeric detail type, two text slots and a
 * bit-flag value. Each field is annotated for both the field-indexed serializer and protobuf. The
 * format texts say how to read the text slots: it depends on the detail type, which in turn
 * depends on the recommend type of the item whose list holds this entry. The constructor sets the
 * service code, and clone returns a copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 * 推荐方案详情信息
 */
public class FlightRecommendPlanDetailInformationShortModel extends CtripBusinessBean implements Cloneable{			
 	/**
 	 * The format text keys dtype by RecommendType. For example, with RecommendType 1, dtype 1
 	 * means cnta and cntb hold departure and arrival city names, while dtype 2 means they hold
 	 * three-letter city codes.
 	 */
 	@SerializeField(format="当RecommendType==1时： 1=出发到达城市对（ContentA下发出发城市名称，ContentB下发到的城市名称） 2=出发到达城市对（ContentA下发出发城市三字码，ContentB下发到的城市三字码） 3=下发该航线的价格 4=下发该航线的时长 5=下发推荐方案到查询目的地的距离和换乘工具说明（例如：大阪距东京289KM，乘坐新干线直达） 6=临近航线Logo地址 7=ParamJsonStr(客户端在请求时需要传入)  当RecommendType==2时： 1=经港飞ICON地址（6.21） 2=经港飞航段信息（有多条）（例如：深圳-香港，香港-法兰克福） 3=经港飞的入口价格 4=城市三字码 5=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21）   当RecommendType==3时： 1=空铁Logo下发 2=航段信息（有多条）（例如：法国-巴黎（机）；巴黎-法兰克福（铁）；法兰克福-挪威（铁）） 3=机铁价格（入口的机铁服务端通过SOA接口下发，取价格最低的展示） 4=火车图标Logo地址 5=飞机图标Logo地址 6=空铁对应的ProductID  当RecommendType==5时： 1=标识日期组合（单程时，ContentA下发日期，如果是往返则ContentA下发去程日期，ContentB下发返程日期） 2=支付推荐的文案（ContentA下发，例如：推荐） 3=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.05） 4=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.05） 5=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.05） 6=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.05） 7=临近日期直飞数据展示“直飞”字样的文案下发（7.05）  当RecommendType==6时： 1=往返程缺口程去程的城市名称（ContentA下发去程出发城市名称，ContentB去程到达城市名称） 2=往返程缺口程返程的城市名称（ContentA下发返程出发城市名称，ContentB返程到达城市名称） 3=往返程缺口程去程的城市三字码（ContentA下发去程出发城市三字码，ContentB去程到达城市三字码） 4=往返程缺口程返程的城市三字码（ContentA下发返程出发城市三字码，ContentB返程到达城市三字码） 5=往返程缺口程的总价（含税或者不含税由服务端判断下发）（ContentA下发价格） 6=往返程缺口程的换乘说明（ContentA下发：换乘方便，ContentB下发：具体的换乘方式信息） 7=往返程缺口程的特点文案（ContentA：多玩一城，ContentB：具体说明文案） 8=往返程缺口程的图标地址（ContentA下发） 9=往返程缺口程地面交通说明（ContentA下发，以Json格式下发）"					
 			,index=0
 			,length=0
 			,require=false
 			,serverType="Int32"
 			,type=SerializeType.Int4
	)					
	@ProtoBufferField(tag=1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int	dtype	=	0;							
 	/**
 	 * First text slot, whose content is chosen by dtype, such as a city name, a price or an icon
 	 * address.
 	 */
 	@SerializeField(index=1
 			,length=0
 			,require=false
 			,serverType="String"
 			,format=""
 			,type=SerializeType.Dynamic
	)					
	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	cnta	=	"";							
 	@SerializeField(index=2
 			,length=0
 			,require=false
 			,serverType="String"
 			,format=""
 			,type=SerializeType.Dynamic
	)					
	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	cntb	=	"";							
 	/**
 	 * Read as bits when RecommendType is 5. For example, flag 6 is 2|4, which marks both the
 	 * outbound and the return leg as having a direct flight. Bit 16 keeps the entry out of the
 	 * list view and shows it only in the direct-flight calendar.
 	 */
 	@SerializeField(index=3
 			,length=0
 			,require=false
 			,serverType="Int64"
 			,format="当RecommendType==5时： 1=多条直飞临近日期推荐的锚点标记（1：是锚点，0：不是锚点） 2=去程直飞标记（1：标识有直飞，0：标识无直飞） 4=返程直飞标记（1：标识有直飞，0：标识无直飞） 16=表示当前的直飞推荐数据是在列表直飞推荐里面不展示，在直飞日历里面展示(7.06 王磊)  当RecommendType==2时： 1=车或船 2=飞机  当RecommendType==3时： 1=飞机段 2=火车段  当RecommendType==6时： 1=如果有多个缺口城市时（1：对应的城市是默认在缺口卡片中展示的数据，0：不是）"
 			,type=SerializeType.Int20
	)					
	@ProtoBufferField(tag=4, type = Datatype.INT64, label = Label.OPTIONAL)
	public long	flag	=	0;	
	
	public FlightRecommendPlanDetailInformationShortModel(){
		// Every model in this document sets this same service code in its constructor.
		super.realServiceCode = "11000104";
	}

	@Override
	public FlightRecommendPlanDetailInformationShortModel clone() {
		FlightRecommendPlanDetailInformationShortModel _clone = null;
		try{
			// If the copy throws, the exception is printed and null is returned, so callers must
			// handle a null clone.
			_clone = (FlightRecommendPlanDetailInformationShortModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return _clone;
	}	
}
