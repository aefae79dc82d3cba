/*
 * Holds one note item of a flight package response. It has an integer type code plus a title and a
 * content string, and the format texts tie their meaning to that code; for example, code 3 puts a
 * refund-insurance payout ratio such as 0.8 in the content. Each field carries two parallel
 * annotations. SerializeField gives the index and wire type for the framework's own serializer,
 * and ProtoBufferField gives the protobuf tag, so indexes 0, 1 and 2 line up with tags 1, 2 and 3.
 * The constructor stamps a fixed service code on the base bean, and clone returns a field-by-field
 * copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * noteType, declared under its long format note, is an optional Int32 at index 0 and tag 1. Its
 * default of 0 is not among the codes listed in that format, so an unset type reads as 0 and
 * matches no listed meaning.
 */
public class FlightPackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     0	1=开关关闭推荐购买提示信息（例如：建议购买航意险） 2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护） 3=退票险的赔付比率（例如：0.8） 4=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9）  5=泊车时间范围（时间为起飞日+购买天数）（6.15） 6=交车时间设置参数（3|2|1|8|30）（6.11） 7=省（6.18） 8=挽留提示信息（用优惠券的和不用优惠券的情况都下发）（6.18） 9=已放弃优惠文案（6.18） 10=X产品抵用卷后的标签展示文案（6.18） 11=赠送X产品的标签（比如：长沙，深圳赠安检通道6.19） 12=增加MessageToke的下发，Hybrid客户端使用该字段值做埋点使用。 13=下发体验价文案 14=下发休息室，安检通道的营业时间（6.20）   15=下发机场代泊服务的服务特点描述（7.01） 16=下发机场自助泊车的服务特点描述（7.01） 17=特惠专区名称（7.01） 18=特惠专区描述文案（7.01） 19=全年航意险取消挽留提示文案（7.01）  20=保险填写页勾选的文案（7.04）           21=权益包权益类型说明（专享）（7.04） 22=权益包权益类型说明（共享）（7.04） 23=填写页会议权益包Logo地址（7.04） 24=用户订单中有未激活的权益包，重新再下新订单购买权益包时的提示文案（7.05） 25=本月已为购此险种的用户赚到70万（同类型X的提示可以使用） 26=X产品在填写页外漏的标签内容下发（例如：延误30分钟起赔） 27=下发“限量首发”（7.06） 28=下发“增值产品享8折/增值产品已享8折”（7.06） 29=下发权益包价值（7.06） 30=下发专享权益列表（7.06） 31=下发共享权益列表（7.06） 32=下发安检详情 的赠送说明，服务控制文案，前面标签客户端处理，当没有32时，标签也无需显示（7.06）
     NoteType=33，为“尊享全年”
     NoteType=34，为“机票增值产品专享价”
     NoteType=35，为立即加入下面的“年”
     noteType=36，下发填写页休息室左上角的“10安检券”标签
     noteType=37，下发休息室浮层页的“10安检券”标签
     noteType=38，下发休息室浮层页的券类使用说明   39=新版保险下发显示的文案（开关开的情况）（例如：组合险送接送机券） 40=新版保险下发显示的文案（开关关的情况）（例如：组合险送接送机券） 64=购买组合险比航延险或者航意险优惠的提示文案（7.6.3）
     */
    @SerializeField(format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险） 2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护） 3=退票险的赔付比率（例如：0.8） 4=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） "+
            " 5=泊车时间范围（时间为起飞日+购买天数）（6.15） 6=交车时间设置参数（3|2|1|8|30）（6.11） 7=省（6.18） 8=挽留提示信息（用优惠券的和不用优惠券的情况都下发）（6.18） 9=已放弃优惠文案（6.18） "+
            "10=X产品抵用卷后的标签展示文案（6.18） 11=赠送X产品的标签（比如：长沙，深圳赠安检通道6.19） 12=增加MessageToke的下发，Hybrid客户端使用该字段值做埋点使用。 13=下发体验价文案 14=下发休息室，安检通道的营业时间（6.20） "+
            "15=下发机场代泊服务的服务特点描述（7.01） 16=下发机场自助泊车的服务特点描述（7.01） 17=特惠专区名称（7.01） 18=特惠专区描述文案（7.01） 19=全年航意险取消挽留提示文案（7.01） 20=保险填写页勾选的文案（7.04） "+
            "21=权益包权益类型说明（专享）（7.04） 22=权益包权益类型说明（共享）（7.04） 23=填写页会议权益包Logo地址（7.04） 24=用户订单中有未激活的权益包，重新再下新订单购买权益包时的提示文案（7.05） "+
            "25=本月已为购此险种的用户赚到70万（同类型X的提示可以使用）（张三） 26=X产品在填写页外漏的标签内容下发（例如：延误30分钟起赔）（张三） 27=下发“限量首发”（7.06） 28=下发“增值产品享8折/增值产品已享8折”（7.06） 29=下发权益包价值（7.06） 30=下发专享权益列表（7.06） "+
            "31=下发共享权益列表（7.06） 32=下发安检详情 的赠送说明，服务控制文案，前面标签客户端处理，当没有32时，标签也无需显示（7.06李四） NoteType=33，为“尊享全年” NoteType=34，为“机票增值产品专享价” NoteType=35，为立即加入下面的“年” "+
            "noteType=36，下发填写页休息室左上角的“10安检券”标签 noteType=37，下发休息室浮层页的“10安检券” 标签 noteType=38，下发休息室浮层页的券类使用说明   39=新版保险下发显示的文案（开关开的情况）（例如：组合险送接送机券）(王五) 40=新版保险下发显示的文案（开关关的情况）（例如：组合险送接送机券）(王五) 64=购买组合险比航延险或者航意险优惠的提示文案（7.6.3）"
            , require = false,serverType = "Int32",index = 0, length = 0, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;
    /**
     * The title is optional and the format marks most codes as leaving it empty. Only some codes
     * use it: 8 carries an icon address, and 20, 21 and 22 carry short captions.
     */
    @SerializeField(format = "1=空 2=空 3=空 4=空 5=空 6=空 7=空 8=下发提示挽留的Icon地址 9=空 11=空 15=空 16=空 20=保险填写页勾选文案 21=10次免费快速安检通道（7.04） 22=机票附加产品享8折优惠购（7.04）", require = false,serverType = "String",index = 1, length = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String noteTitle = "";
    /**
     * The content templates in the format use bracketed xxx placeholders that the client fills in
     * and braces for text the client draws with a strike-through. Code 6 instead carries a
     * pipe-separated parameter list such as 3|2|1|8|30, and code 3 carries a bare ratio such as
     * 0.8.
     */
    @SerializeField(format = "1=开关关闭提示X产品提示信息 "+
            "停车场：{机场购买[xxx]/[xxx]天}，现在买仅需[xxx]/[xxx]天 "+
            "休息室：机场购买[xxx]/[xxx][xxx]，现在买仅需[xxx]/[xxx][xxx] "+
            "安检通道：机场购买[xxx]/[xxx][xxx]，现在买仅需[xxx]/[xxx][xxx] "+
            "接送机券：[xxx]抵[xxx]，[首都机场至天安门]低至[￥50] "+
            "如果对应的X产品使用对应的X产品优惠券在开关调整的情况展示的文案是否需要重新下发待产品确定，尽量保证新老版本提示文案一致，服务端配置一个就可以了。用{}扩起来的文案数据客户端增加删除线样式。 "+
            "2=开关打开X产品提示信息 "+
            "停车场：机场购买[xxx]/[xxx]天，现在买仅需[xxx]/[xxx]天 "+
            "休息室：机场购买[xxx]/[xxx][xxx]，现在买仅需[xxx]/[xxx][xxx] "+
            "安检通道：机场购买[xxx]/[xxx][xxx]，现在买仅需[xxx]/[xxx][xxx] "+
            "接送机券：[xxx]抵[xxx]，[首都机场至天安门]低至[￥50]"+
            " 3=退票险的赔付比率（例如：0.8） 下发：0.8"+
            " 4=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） "+
            "5=泊车时间范围（时间为起飞日+购买天数）（6.15） （2016-04-1至2016-04-04） "+
            "6=交车时间设置参数（3|2|1|8|30）（6.11） 7=省 "+
            "8时：下发提示挽留的提示语 休息室有优惠券时：[提醒]已放弃优惠,如想再次使用请在页面下方优惠券模块选择[xxx],[xxx]优惠券名称客户端拼接 休息室无优惠券时：最近北京雾大，飞机延误比例较高（这个提示信息怎么配置需要产品确认） 安检通道： 停车场： 接送机券：[提醒] 航班到达已经23点，没有地铁咯 "+
            "9=下发：已放弃优惠 "+
            "10=已用[xxx]券:xxx代表券的金额 "+
            "11=服务端判断好，下发“限时专享”内容，客户端直接优先显示。 "+
            "12=下发该服务返回的MessageToken的值 "+
            "15=司机帮你停车便捷省心（7.01） "+
            "16=不交钥匙旅途归来，接您取车（7.01） "+
            "20=限1人专享（7.04） "+
            "21=特定产品除外，限本账户预订可享（7.04） "+
            "23=https://pic.example/AssetCatalog/hybird/plus/icon-plus.png （7.04） "+
            "24=例如您已有未支付订单订单购买权益包（文案仅参考）（7.05）  "+
            "64=多加[xxx]，即可获得意外延误双保障（客户端比较算出优惠价格）（7.6.3）",require = false,serverType = "String",index = 2, length = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    public FlightPackageNoteItemInformationModel() {
        // Every instance gets the same service code here. A clone skips this constructor and takes
        // the code in the field copy made by super.clone.
        super.realServiceCode = "10400202";
    }

    public FlightPackageNoteItemInformationModel clone()
    {
        FlightPackageNoteItemInformationModel newentity = null;
        try
        {
            // A shallow copy is enough because the own fields are an int and two immutable
            // Strings, so nothing mutable ends up shared.
            newentity = (FlightPackageNoteItemInformationModel) super.clone();
        }
        catch (Exception ex)
        {
            // The exception is only printed and not rethrown, so the method then returns null and
            // callers must check the result.
            ex.printStackTrace();
        }
        return newentity;
    }
}
