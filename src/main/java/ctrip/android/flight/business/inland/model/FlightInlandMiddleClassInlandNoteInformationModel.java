/*
 * Describes one note attached to a middle-page result: noteType picks the kind of note, and the
 * format annotations list, type by type, which of noteTitle and noteContent carry text. Each field
 * is mapped twice, by serializer index and by protobuf tag, and the tag is always one above the
 * index. clone() makes a shallow copy, which covers every field because they are an int and
 * Strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleClassInlandNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 0 is the unset default and matches no listed type; the listed codes run up to 35 but skip 4,
     * 5 and 11.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32",
            format = "1=附加产品的条款文案（6.5）（中间页需要需要） 2=FilterString（仅针对东航直减和机加券业务下发6.6，客户端在进入填写页时上传）（中间页需要需要） 3=单程推往返SOA接口需要参数（6.7）（中间页需要需要） 6=学生特惠年龄区间设置（18;24）（配置类）（中间页有） 7=往返特惠（H5专用）配置（7|8）（配置类）（H5用的去掉） 8=X航往返特惠（中间页有） 9=往返多返标签文案(固定文案类)（中间页有） 10=多选一政策（东航直减，机+券）（配置类）（中间页有） 12=高频政策高频频次设置（6.8增加）（配置类）（中间页有） 13=微信首单国内立减金额配置（H5专用）（配置类）（H5用的给预留） 14=往返特惠金额设置（35）（H5专用）（配置类）（H5用的给预留） 15=舱位价格售卖提示（高频政策提示，公务员政策提示，川航直减活动条件提示，同一个舱位多个提示时，按照需求用竖线分割下发） 16=退改签标题 17=返现获得的说明文案（从原来的PromotionDateList.Remark移过来的） 18=中间页展示发票（如果有则下发） 19=比价文案 20=去程C版中间页退改签说明和限制说明（6.18增加组合价时，下发返程的舱位退改签标题内容） 21=C版中间页应急文案 22=携带儿童婴儿的价格展示文案(6.15)（6.18如果是携带儿童和婴儿则下发儿童和婴儿的价格文案） 23=返程退改签标题（6.18增加组合价时，下发去程的舱位退改签标题内容，单程或者单+单预订时不下发） 24=云抢票文案（6.19） 25=请选择抢票时间（6.19） 26=候补的抢票提示文案（6.19） 27=Y+政策的抢票提示文案（6.19） 28=默认最低的抢票成功率提示文案（6.19） 29=政策限制人数的提示文案下发（7.02） 30=中间页机+酒政策的附加名称：机票+1晚酒店（中间页的舱位列表中显示）（7.03） 31=中间页机+酒政策的附加名称：机票+1晚酒店（中间页浮层中价格下方显示）（7.03） 32=政策中挽留提示用户购买X后，被用户拒绝后，进入填写页需要客户端带入的参数串，该串服务端下发，客户端通过10400202服务的请求ExtendInfo节点的ExtendType==8上传（7.06.3） 33= 纯机票预订按钮前的提示文案（服务端跟进政策判断，例如航司直销和非航司直销的产品做区别）（7.06.3） 34=绑定X产品的按钮前提示文案（服务端通过绑定的X产品，计算好给到客户端展示）（7.06.3）（例如：享受抵扣￥120车酒优惠券） 35=进入X产品中间页的参数串（也就是要用看广告的页面）（如果在广告页需要展示绑定的更多X产品，需要服务端把政策中下发的更多X产品信息整理成一个Json串放入该串中，客户端进入广告页时，需要通过该字符串请求13022001服务）（7.06.3）",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * Empty for most types per the format note; for type 24 it carries the short title of the
     * ticket-grabbing note.
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String",
            format = "当1时：空 当2时：空 当3时：空 当22时：空 当24时：下发“云抢票” 当25时：空 当26时：空 当27时：空 当27时：空",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteTitle = "";

    /**
     * Holds the note body; for type 22 it lists passenger-type prices with each label and amount
     * split by a vertical bar (a child entry, then an infant entry), and for type 29 it states how
     * many passengers may book together.
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String",
            format = "当1时：下发 当2时：下发 当3时：下发（查询推荐日历数据需要的参数串，服务端拼接下发） 当14时，下发高频政策频次，例如5. 当15时，下发首单立减的金额，例如50 当22时：下发（儿童|￥800，婴儿|￥500，儿童不可定|；用竖线分割） 当24时：下发“白金/钻石会员专享服务” 当25时：下发“请选择抢票时间” 当26时：下发“截至抢票时间抢票失败，自动取消订单并全额退款” 当27时：下发“截止时间内抢票失败，自动取消订单，票价(不含税)退一赔一” 当28时：下发“抢票成功率低” 当29时：下发 仅支持2名乘客预订/仅支持2-4名乘客预订/仅支持至少2名乘客一起预订",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";


    public FlightInlandMiddleClassInlandNoteInformationModel()
    {
        super.realServiceCode="10003201";
    }

    @Override
    public FlightInlandMiddleClassInlandNoteInformationModel clone() {
        FlightInlandMiddleClassInlandNoteInformationModel cloneData = null;
        // If super.clone() throws, the stack trace is printed and null is returned, so callers get
        // null rather than an exception.
        try {
            cloneData = (FlightInlandMiddleClassInlandNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneData;
    }
}
