/*
 * Holds one note entry for a domestic flight class. It has an integer type code plus a title and a
 * content string, and the code decides what the two strings mean. The annotations give each field
 * an index for serialization and a tag for protobuf. All three are optional, so a field that is
 * absent keeps its default of 0 or an empty string. The constructor sets the inherited service
 * code, and clone copies the entry through the superclass.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Data travels only through the public fields, so any code holding an instance can read or change
 * noteType, noteTitle and noteContent directly.
 */
public class FlightClassInlandNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Each new instance, whether built by hand or by a deserializer that calls the no-arg
     * constructor, gets the same service code on the inherited bean.
     */
    public FlightClassInlandNoteInformationModel() {
        // The value is a fixed literal, so every copy made by clone carries the same code as the
        // entry it came from.
        super.realServiceCode = "10400202";
    }

    /**
     * The return type is narrowed to this class, so callers get a typed copy without casting.
     */
    @Override
    public FlightClassInlandNoteInformationModel clone() {
        // Starting at null means that if super.clone() fails, the method returns null instead of
        // throwing, so callers must check for null.
        FlightClassInlandNoteInformationModel clone = null;
        try {
            // The result of the superclass clone is cast back to this type, and the cast is the
            // only step that could fail here besides the clone itself.
            clone = (FlightClassInlandNoteInformationModel) super.clone();
        } catch (Exception e) {
            // Any Exception is caught, checked or unchecked, and is only printed; control then
            // falls through to the return with clone still null.
            e.printStackTrace();
        }
        // Returns either the full copy or null, and never throws from the catch block.
        return clone;
    }

    /**
     * 备注类型，各取值的含义见 format
     */
    @SerializeField(index = 0, type = SerializeType.Int4, length = 0, require = false, serverType = "Int32", format = "1=附加产品的条款文案（6.5）" + " 2=FilterString（仅针对东航直减和机加卷业务下发6.6，客户端在进入填写页时上传）" + " 3=单程推往返SOA接口需要参数（6.7）" + " 4=惠选机票名称（6.10）" + " 6=当川航直销立减活动时，下发（当前预订人数未达到立减最低人数，不享受立减优惠）" + " 7=当川航直销立减活动时，下发（当前预订人数超过立减人数上限，不享受立减优惠）" + " 8=当川航直销立减活动时，下发（当前预订总金额未超过满减的总金额）" + " 9=停车场产品排序设置(6.12.2的小版本仅支持停车场支持置顶或者置尾)" + " 10=[xxx]岁老人乘客健康证明提示信息（6.15）" + " 11=儿童仅可订成人票，不支持购买儿童票（6.18）" + " 12=不支持儿童预订（6.18）" + " 13=不支持婴儿预订（6.18）" + " 14=订成人票更便宜，但[退改费同成人](6.18)(7.01之后是否去掉)" + " 15=休息室，安检，停车产，接送机券购买不支持机场配送的提示文案（6.19）" + " 16=大于12岁未满18周岁的乘客不允许携带12岁以下乘客乘机的限制性提示信息（6.19）" + " 17=可预订优惠价[ChildBookAdultPrice][退改政策有变动]（7.01）" + " 18=已预订优惠价[ChildBookAdultPrice][退改政策有变动]（7.01）" + " 19=已恢复原价[ChildPrice](7.01)" + " 20=优惠价 （7.01）" + " 21=当前仅支持为[ChildCanBookAdultCount]名儿童预订[ChildBookAdultPrice]优惠票，剩余[ChildCanntBookAdultCount]名儿童将恢复原价[ChildPrice]（7.01）" + " 22=您预订的价格仅剩余[ChildCanBookAdultCount]张票，请重新选择其他价格，或者继续预订[ChildCanBookAdultCount]张票（7.01）" + " 23=仅剩[ChildCanBookAdultCount]张票供儿童预订，请重新选择其他价格，或者继续预订（7.01）" + " 24=仅剩[ChildCanBookAdultCount]张票供儿童预订，请重新选择(7.01)" + " 25=儿童仅可预订[ChildBookAdultPrice]的机票[查看退改政策]（7.01）" + " 26=空铁行程可分开预订，若火车票预订失败，你是否接受单订机票？（7.02）" + " 27=空铁行程分开预订的备注：若火车票出票失败，您可以自行前往铁路局官网或其他渠道预订（7.02）" + " 28=您预订的价格规定不能多于b人，更多乘机人请分开预订（限乘机人上限的提示）（7.02）" + " 29=购买成人票数不满a人，请继续选择登登机人或重新选择其它价格（限成家人下限的提示）（7.02）" + " 30=对不起，因票数有限，最多只能添加c名登机人（票量不足）（7.02）" + " 31=填写页明细中提示用户享受优惠的文案（例如：出行后携程账户将自动收到\u00a550×[xxx]现金红包）(7.02)" + " 32=升舱服务暂不支持多乘客预订（7.03）" + " 33=费用明细中升舱费的名称：下发升舱费（7.03）  40=定向投放政策和乘机人关联的提示文案（场景一：乘机人符合可定条件的提示）" +
            " （例如：个人商旅产品满足的条件的乘客提示：空）" + " （例如：川航尊享行产品满足的条件的乘客提示（展示有参数的需要客户端做）：{yyyy-mm-dd}前还可享受{n}次优惠价格）" + " （例如：普通定向产品满足条件的乘客提示：空）"
            + " 41=定向投放政策和乘机人关联的提示文案（场景三：乘机人不符合条件，无指定证件的提示文案）" + " （例如：个人商旅满足的条件的乘客提示：信息不全，点击补充）"
            + " 42=定向投放政策和乘机人关联的提示文案（场景四：乘机人不符合条件，有证件但不可定提示文案）" + " （例如：个人商旅满足的条件的乘客提示：已是川航飞返会员，不可再享首单立减产品）" + " （例如：川航尊享行产品满足的条件的乘客提示（展示有参数的需要客户端做）：再预订{n}次川航公务/头等舱即可享受此价格）"
            + " （例如：普通定向产品满足条件的乘客提示：不能享受此特价）" + " 43=针对定向投放不符合政策的乘客当用户点击时，弹框提示文案（场景五：不符合条件的乘机人点击弹框提示文案）"
            + " （例如：个人商旅不满足的条件的乘客点击弹框提示：该乘机人不在受邀范围内，请选择其他价格预订）" + " （例如：川航尊享行产品不满足的条件的乘客点击弹框提示：该乘机人不在受邀范围内，请选择其他价格预订）"
            + " （例如：普通定向产品不满足条件的乘客点击弹框提示：仅有过去一年在携程购票乘坐飞机4次或以上的东航新客户可享受此特价）" + " 44=乘机人和政策不匹配时的乘机列表展示文案（政策有定向字符串，乘机人没有）"
            + " 45=乘机人和政策不匹配时的乘机列表点击弹框的展示文案（政策有定向字符串，乘机人没有）  46=国航金银卡挑战的舱位折扣（0～1）（7.06）" + " 47=国航金银卡挑战活动需判断5折以上的子舱列表（7.06）（W,V1,V,Q1,Q,H1,H,U1,U,M1,M,B,G,E,Y,J,C,D,Z,R,P,F,A）" + "（服务端做好配置，客户端同SubClass来匹配，匹配上后在判断折扣）"
            + " 48=填写页甄选服务的说明文案（7.08）")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * 备注标题
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false, serverType = "String", format = "当1时：空 当2时：空 当3时：空 当4时：下发惠选机票名称（例如：惠选套餐）" +
            " 当9时：空 当10时：空 当16时：空")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    /**
     * 备注内容
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, serverType = "String", format = "当1时：下发 当2时：下发 当3时：下发（查询推荐日历数据需要的参数串，服务端拼接下发） 当4时：下发空" +
            " 当9时:下发1表示置顶,下发0表示置尾(6.12.2小版本简单方案实现)" +
            " 当10时：下发[xxx]岁以上老人乘机，建议按航司规定提供医院开具的健康证明，以免影响登机 当11时：儿童仅可订成人票，不支持购买儿童票（6.18） " +
            "当12时：不支持儿童预订（6.18） 当13时：不支持婴儿预订（6.18）" +
            " 当14时：订成人票更便宜，但[退改费同成人](6.18)[]内需要做样式处理 " +
            "当15时：例如：[xxx]发票不支持机场自取，需要您重新选择配送方式，继续购买？（6.19） " +
            "当16时：儿童乘机需有年满18周岁成人陪伴（6.19） " +
            "当34时：再预订{n}次川航公务/头等舱即可享受此价格（7.04） " +
            "当35时：{yyyy-mm-dd}前还可享受{n}次优惠价格")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";
}
