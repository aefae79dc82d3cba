/*
 * Holds one detail entry of a flight recommendation: an integer detailType, two strings contentA
 * and contentB, and a 64-bit flag. Each field has a default, so an absent optional field reads as
 * 0 or an empty string. The meaning of every field depends on the recommendType of the item that
 * lists this entry, so an entry cannot be read on its own. Each field carries both a
 * SerializeField index and a ProtoBufferField tag, and the tag is always one more than the index,
 * so the object can be encoded either way. For recommendType 5 the documented flag values 1, 2, 4
 * and 16 are separate bits, so a flag of 6 (2|4) means both the outbound and the return leg have a
 * direct flight.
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
 *机票推荐方案明细信息
 */
public class FlightRecommendPlanDetailInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 *整形
	 *当RecommendType==1时：
1=出发到达城市对（ContentA下发出发城市名称，ContentB下发到的城市名称）
2=出发到达城市对（ContentA下发出发城市三字码，ContentB下发到的城市三字码）
3=下发该航线的价格
4=下发该航线的时长
5=下发推荐方案到查询目的地的距离和换乘工具说明（例如：大阪距东京289KM，乘坐新干线直达）
6=临近航线Logo地址
7=ParamJsonStr(客户端在请求时需要传入)
【当RecommendType==2时：
1=经港飞ICON地址（6.21）
2=经港飞航段信息（有多条）（例如：深圳-香港，香港-法兰克福）
3=经港飞的入口价格
4=城市三字码
5=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21）
】
【当RecommendType==3时：
1=空铁Logo下发
2=航段信息（有多条）（例如：法国-巴黎（机）；巴黎-法兰克福（铁）；法兰克福-挪威（铁））
3=机铁价格（入口的机铁服务端通过SOA接口下发，取价格最低的展示）
4=火车图标Logo地址
5=飞机图标Logo地址
6=空铁对应的ProductID
】
【当RecommendType==5时：
1=标识日期组合（单程时，ContentA下发日期，如果是往返则ContentA下发去程日期，ContentB下发返程日期）
2=支付推荐的文案（ContentA下发，例如：推荐）
3=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.05）
4=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.05）
5=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.05）
6=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.05）
7=临近日期直飞数据展示“直飞”字样的文案下发（7.05）
	 */
    @SerializeField(format = "当RecommendType==1时：" + 
            " 1=出发到达城市对（ContentA下发出发城市名称，ContentB下发到的城市名称）" + 
            " 2=出发到达城市对（ContentA下发出发城市三字码，ContentB下发到的城市三字码）" + 
            " 3=下发该航线的价格" + 
            " 4=下发该航线的时长" + 
            " 5=下发推荐方案到查询目的地的距离和换乘工具说明（例如：大阪距东京289KM，乘坐新干线直达）" + 
            " 6=临近航线Logo地址" + 
            " 7=ParamJsonStr(客户端在请求时需要传入)" + 
            " " + 
            " 当RecommendType==2时：" + 
            " 1=经港飞ICON地址（6.21）" + 
            " 2=经港飞航段信息（有多条）（例如：深圳-香港，香港-法兰克福）" + 
            " 3=经港飞的入口价格" + 
            " 4=城市三字码" + 
            " 5=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21）" + 
            "  " + 
            " 当RecommendType==3时：" + 
            " 1=空铁Logo下发" + 
            " 2=航段信息（有多条）（例如：法国-巴黎（机）；巴黎-法兰克福（铁）；法兰克福-挪威（铁））" + 
            " 3=机铁价格（入口的机铁服务端通过SOA接口下发，取价格最低的展示）" + 
            " 4=火车图标Logo地址" + 
            " 5=飞机图标Logo地址" + 
            " 6=空铁对应的ProductID" + 
            " " + 
            " 当RecommendType==5时：" + 
            " 1=标识日期组合（单程时，ContentA下发日期，如果是往返则ContentA下发去程日期，ContentB下发返程日期）" + 
            " 2=支付推荐的文案（ContentA下发，例如：推荐）" + 
            " 3=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.05）" + 
            " 4=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.05）" + 
            " 5=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.05）" + 
            " 6=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.05）" + 
            " 7=临近日期直飞数据展示“直飞”字样的文案下发（7.05）", index = 0, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int detailType = 0;

	/**
	 *ContentA
	 *看上面
	 */
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contentA = "";

	/**
	 *ContentB
	 *看上面
	 */
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String contentB = "";

	/**
	 *Flag
	 *当RecommendType==5时：
1=多条直飞临近日期推荐的锚点标记（1：是锚点，0：不是锚点）
2=去程直飞标记（1：标识有直飞，0：标识无直飞）
4=返程直飞标记（1：标识有直飞，0：标识无直飞）
16=表示当前的直飞推荐数据是在列表直飞推荐里面不展示，在直飞日历里面展示(7.06)

【当RecommendType==2时：
1=车或船
2=飞机

【当RecommendType==3时：
1=飞机段
2=火车段
	 */
    @SerializeField(format = "当RecommendType==5时：" + 
            " 1=多条直飞临近日期推荐的锚点标记（1：是锚点，0：不是锚点）" + 
            " 2=去程直飞标记（1：标识有直飞，0：标识无直飞）" + 
            " 4=返程直飞标记（1：标识有直飞，0：标识无直飞）" + 
            " 16=表示当前的直飞推荐数据是在列表直飞推荐里面不展示，在直飞日历里面展示(7.06 周立新)" + 
            " " + 
            " 当RecommendType==2时：" + 
            " 1=车或船" + 
            " 2=飞机" + 
            " " + 
            " 当RecommendType==3时：" + 
            " 1=飞机段" + 
            " 2=火车段", index = 3, length = 0, type = SerializeType.Int20, serverType = "Int64", require = false)
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;
	
    /**
     * Every instance gets the same service code as the recommend plan item model that lists these
     * entries.
     */
    public FlightRecommendPlanDetailInformationModel() {
        // The base constructor runs before this assignment, so any code it sets for
        // realServiceCode is replaced here.
        super.realServiceCode = "11000102";
    }

    /**
     * The covariant return type lets callers use the copy without casting it.
     */
    @Override
    public FlightRecommendPlanDetailInformationModel clone() {
        FlightRecommendPlanDetailInformationModel result = null;
        try {
            // A shallow copy is enough here, because detailType and flag are primitives and
            // contentA and contentB are immutable Strings, so the copy and the original share
            // nothing that can change.
            result = (FlightRecommendPlanDetailInformationModel)super.clone();
        }
        catch (Exception ex) {
            // A failed clone is only printed and never rethrown, so the caller gets no exception.
            ex.printStackTrace();
        }
        // This is null when super.clone threw, so callers must check the result before using it.
        return result;
    }
}
