/*
 * Holds one typed note sent with a flight package: an integer type code plus a title and a content
 * string, each with paired custom-serializer and protocol buffer annotations. noteType decides how
 * noteTitle and noteContent are read; per the format text the same content field may hold plain
 * text, an icon address, a price prefix or a developer-defined JSON string. The constructor stamps
 * a fixed service code onto the inherited realServiceCode field. clone returns a copy made by the
 * superclass, or null if that copy fails.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 产品提示类型信息
 *
 */
public class FlightPackageNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The format text keeps two separate code tables, one for international and one for domestic.
	 * The same number can mean different things in each: 3 is a forced-on prompt in the first
	 * table and a refund-insurance payout ratio in the second. Index 0 here pairs with protobuf
	 * tag 1, and the tag is always the index plus one for all three fields.
	 */
	@SerializeField(format = "国际： "
			+ "1=开关关闭推荐购买提示信息（例如：建议购买航意险） "
			+ "2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护） "
			+ "3=开关强制打开提示语 "
			+ "4=开关强制关闭提示语 "
			+ "5=开关开产品概要说明 "
			+ "6=套餐Icon地址（在NoteContent中下发） "
			+ "7=Package价格前面的文案（例如：全程）（在NoteContent中下发） "
			+ "8=开关关产品概要说明 "
			+ "9=婴儿购买保险提示说明文案 "
			+ "10=wifi租用说明 "
			+ "11=wifi产品说明 "
			+ "12=三选一产品购买提示，如：“选择越多价格越优惠” "
			+ "13=三选一放弃附加优惠提示，如“放弃产品优惠，机票价回调至原价” "
			+ "14=免费赠送休息室的“FREE”文案或者ICON地址（6.21） "
			+ "15=X产品前置时挽留的文案（例如国际旅行险前置默认勾选，当用户取消时的挽留文案）（7.02） "
			+ "16=推荐的X产品默认勾选，当用户取消时的挽留提示文案 "
			+ "17=旅行险90岁以上不可购买，机票价格将恢复原价（7.02）。 "
			+ "18=Package的ShortName下发（7.02，目前仅国际旅行险有，使用在填写页的价格明细中） "
			+ "19=下发值机服务单人对应的选座偏好选项（7.04） "
			+ "20=下发值机服务多人对应的选座偏好选项（7.04） "
			+ "21=付费值机年龄不符提示语（7.04） "
			+ "22=中转点售卖休息室默认勾选休息室回填到填写页的文案模板（7.05） "
			+ "23=中转点售卖休息室用户自己选择了休息室回填到填写的文案模板（7.05） "
			+ "24=中转点售卖休息室未默认勾选的提示文案（7.05） "
			+ "  25=802服务下发的PackageRemark "
			+ "26=802服务下方的PackageDescriptionURL （802服务下发的PackageRemark，PackageDescriptionURL都可以通过Notelist下发） "
			+ " 27=802下发的LimitList数据，服务端包装为一个json串给客户端，客户端解析该串中的条件使用（由开发定义该JSON串） "
			+ "28=保险赠送购物券的标题文案，如：[限时]最高保额¥300万，购买即纽约优惠券大礼包 "
			+ "   "
			+ "国内： "
			+ "1=开关关闭推荐购买提示信息（例如：建议购买航意险） "
			+ "2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护） "
			+ "3=退票险的赔付比率（例如：0.8） "
			+ "4=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） "
			+ " 5=泊车时间范围（时间为起飞日+购买天数）（6.15） "
			+ "6=交车时间设置参数（3|2|1|8|30）（6.11） "
			+ "7=省（6.18） "
			+ "8=挽留提示信息（用优惠券的和不用优惠券的情况都下发）（6.18） "
			+ "9=已放弃优惠文案（6.18） "
			+ "10=X产品抵用卷后的标签展示文案（6.18） "
			+ "11=赠送X产品的标签（比如：长沙，深圳赠安检通道6.19） "
			+ "12=增加MessageToke的下发，Hybrid客户端使用该字段值做埋点使用。 "
			+ "13=下发体验价文案 "
			+ "14=下发休息室，安检通道的营业时间（6.20） "
			+ "15=下发机场代泊服务的服务特点描述（7.01） "
			+ "16=下发机场自助泊车的服务特点描述（7.01） "
			+ "17=特惠专区名称（7.01） "
			+ "18=特惠专区描述文案（7.01） "
			+ "19=全年航意险取消挽留提示文案（7.01） "
			+ "20=保险填写页勾选的文案（7.04） "
			+ "21=权益包权益类型说明（专享）（7.04） "
			+ "22=权益包权益类型说明（共享）（7.04） "
			+ "23=填写页会议权益包Logo地址（7.04） "
			+ "24=用户订单中有未激活的权益包，重新再下新订单购买权益包时的提示文案（7.05） "
			+ "25=本月已为购此险种的用户赚到70万（同类型X的提示可以使用）（张伟） "
			+ "26=X产品在填写页外漏的标签内容下发（例如：延误30分钟起赔）（张伟） "
			+ "27=下发“限量首发”（7.06） "
			+ "28=下发“增值产品享8折/增值产品已享8折”（7.06） "
			+ "29=下发权益包价值（7.06） "
			+ "30=下发专享权益列表（7.06） "
			+ "31=下发共享权益列表（7.06） "
			+ "32=下发安检详情 的赠送说明，服务控制文案，前面标签客户端处理，当没有32时，标签也无需显示（7.06李明） "
			+ " "
			+ "国内原来的PackageRecommendRemark，PackageBigIconUrl，PackageSmallIconUrl PackageFeatureList等文案都可以抽象到NoteList中下发", serverType = "Int32", require =
			false, index = 0, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;// 提示语类型

	/**
	 * The format text leaves this empty, so its meaning comes only from noteType. The field starts
	 * as an empty string, not null.
	 */
	@SerializeField(format = "", serverType = "String", require = false,index=1,type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteTitle = "";

	/**
	 * Index 2 pairs with tag 3. The format text has content codes, for example 6, 7 and 27 in the
	 * international table, that put an icon address, a price label or a JSON string here, so
	 * noteType must be checked before this value is parsed.
	 */
	@SerializeField(format = "", serverType = "String", require = false,index=2,type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";

    public FlightPackageNoteInformationModel() {
		super();
		// All three note models here set the same fixed code through this inherited field.
		realServiceCode = "11001701";
	}

    @Override
    public FlightPackageNoteInformationModel clone() {
        FlightPackageNoteInformationModel o = null;
        try {
            o = (FlightPackageNoteInformationModel) super.clone();
        } catch (Exception e) {
            // Any exception is printed and then swallowed, so the method returns null instead of
            // throwing, and callers must check for null.
            e.printStackTrace();
        }
        return o;
    }
}
