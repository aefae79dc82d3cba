/*
 * Carries one note for the flight list: an integer type and a string body, where the type decides
 * what the body means, going by the format text of the two fields. Cloning is a plain field copy,
 * since an int and a String hold no state that the copy and the source could change under each
 * other.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandListNoteItemV3InformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandListNoteItemV3InformationModel() {
        super.realServiceCode = "10400103";
    }

    /**
     * noteType picks which of the listed cases noteContent belongs to. The codes run from 1 to 21,
     * and the default, 0, is none of them. Depending on the type, the body may hold a number as
     * text, as the examples for 14 and 15 show.
     */
    @SerializeField(format = "1=往返总价;" +
            "2=X航特惠返程列表页顶部文案;" +
            "3=儿童婴儿可定提示文案（按照请求的儿童婴儿选项来区分下发内容）（6.19）;" +
            "4=空铁Hybrid地址（6.19）;" +
            "5=增加空铁，空巴的更多出行方案文案下发（6.20）;" +
            "6=空巴Hybrid地址下发（6.20）;" +
            "7=国内筛选项外露时，无结果的提示文案（6.20）不做;" +
            "8=国内筛选项外露时，有结果时的提示文案（6.20）不做;" +
            "9=列表展示营销相关的提示文案（用户机票优惠券提示等）（6.20）;" +
            "10=跳转到火车票列表的链接（7.01）;" +
            "11=根据BI接口获得的高频航班号的提示文案（7.01）;" +
            "12=距离较短，推荐乘坐火车（7.01）;" +
            "13=低价订阅无数据时的Pop提示文案下发（7.03）;" +
            "14=一键低价订阅折扣参数控制（7.03）（例如：6）;" +
            "15=一键低价订阅开始日期是用户的第一程查询日期到结束日期的间隔天数设置（7.03）（例如：7）;" +
            "16=无低价数据时的低价订阅入口名称（7.03）（例如：低价订阅）;" +
            "17=有低价订阅数据时，低价订阅的入口名称（7.03）（例如：我的低价）;" +
            "18=一键保存低价成功的Pop提示文案下发（7.03）（例如：订阅成功！发现低价后，立即发消息通知你）;" +
            "19=列表页弹框提示标题文案下发（比如：超飞政策下发的弹框提示标题文案）（7.05）;" +
            "20=列表页弹框提示文案下发（比如：超飞政策下发的弹框提示文案）（7.05）;" +
            "21=列表页弹框按钮个数控制（按钮的名称和行为通过增量控制）", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * Serialized as Dynamic and sent as a protobuf STRING with tag 2. It defaults to an empty
     * string rather than null.
     */
    @SerializeField(format = "1=往返总价;" +
            "3=下发儿童/婴儿不可订等文案;" +
            "4=地址URL;" +
            "5=下发“更多出行方案”（6.20客户端根据是否有多个空铁和空巴数据展示分组的标题）;" +
            "6=下发空巴的列表页地址（6.20可配置）;" +
            "9=[立减]您有一张机票优惠券，立减100元;" +
            "10=链接地址;" +
            "11=猜你喜欢;" +
            ";" +
            "19：临近起飞提醒;" +
            "20：1.航班即将起飞，请考虑值机，托运，安检及登机等时间因素，个人原因造成的延误概不赔偿，谨慎选择航班。\n" +
            "2.等等产品提供的文案。;" +
            "21=弹框的展示按钮个数（1：两个按钮（取消/同意并预订），0：一个按钮（我知道了））（按钮内容增量下发，按钮的跳转通过增量控制）", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    @Override
    public FlightInlandListNoteItemV3InformationModel clone() {
        // Returned as null if super.clone throws; the exception is only printed.
        FlightInlandListNoteItemV3InformationModel cloneMode = null;
        try {
            // There are no nested objects to copy, so the shallow copy is complete.
            cloneMode = (FlightInlandListNoteItemV3InformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneMode;
    }
}
