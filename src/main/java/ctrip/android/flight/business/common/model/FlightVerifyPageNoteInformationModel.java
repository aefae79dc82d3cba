/*
 * Carries one note shown on a confirmation page. noteType selects which message it is, and
 * noteTitle and noteContent hold text whose meaning depends on that type. The model only holds
 * data: the constructor sets its service code, and clone returns a copy made by super.clone alone,
 * or null if that fails.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightVerifyPageNoteInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * The format attribute lists more than twenty noteType codes, covering items such as important
     * notices, payment time limits and their explanations, airport transfer texts and privilege
     * icons. Code 0 is the unset default and is not among them, and unlike the other files,
     * serverType here is filled in as Int32.
     */
    @SerializeField(format = "1=确认页重要提示文案 2=X产品主标题描述文案 3=接送机推荐文案下发（例如：选择携程专车接送机，旅程更轻松！）（6.10） 4=支付时限（默认30分钟）（6.10） 5=支付时限说明文案（例如：请在30分钟内完成支付，超时订单将失效哦）(70.2之前使用) 6=接送机服务说明（6.10）（6.10到6.19版本使用） 7=接送机退改说明（6.10）（6.10到6.19版本使用） 8=当需要报销凭证且是机场自取的配送方式时下发的说明文案（6.10，例如：暂不支持机场自取，另行邮寄） 9=当需要报销凭证且是快递时下发（6.10 例如：与机票报销凭证合并邮寄） 10=接送机发票抬头说明（6.10） 11=提示：您的机票报销凭证是机场自取，将不能提供接送机报销凭证（6.12直连接送机） 12=提示：您的机票不需要要报销凭证，将不提供接送机报销凭证（6.12直连接送机） 13=停车场产品推荐文案下发（例如：选择停车服务，自驾乘车，时间自由掌控！） 14=特权图片IconURL（6.17接送机特权） 15=特权文案（6.17机送机特权）（6.20增加优化） 16=特权价名称 17=特权券文案 18=接送机填写之前退改文案（6.18） 19=X产品报销凭证说明文案（前提是填写页报销凭证不需要发票抬头）（6.19） 20=X产品关于报销凭证是开普通发票还是定额发票的X项计算设置（多个用英文分号分隔，该值服务端做到配置系统中，可以后期随时调整）（6.19） 21=接送机使用说明引导文案（6.20使用说明文案从获取价格查询接口获得，当没有查询价格时查看说明文案时的展示内容，服务端做配置） 22=特惠页接送机立减的优惠文案（6.20）（包含接送机送安检，服务端PK优先级） 23=特权优惠和立减优惠提示文案前面的Icon地址（客户端根据是否有优惠文案展示判断是否要展示该Icon）（6.20）（包含接送机送安检，服务端PK优先级） 24=支付时限说明文案（例如：请在[30]分钟内完成支付，超时订单将失效哦）(7.02及之后版本使用)  25==特惠页按照BI推荐场景文案下发（7.8）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * For codes 14, 15, 16 and 18 the title is documented as empty, so code reading those notes
     * should look only at noteContent.
     */
    @SerializeField(format = "14=空 15=空 16=空 18=空 25=下发BI场景推荐的提示的标题（例如：航班深夜抵达）(708)", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    /**
     * For code 14 the content is an icon URL, and for code 19 it carries bracketed placeholders
     * that the format says the client must replace. For code 20 several values come separated by
     * English semicolons, so readers must split the string themselves.
     */
    @SerializeField(format = "14=IconURL 15=您有1次机票特权优惠机会，可享【xxx】程特权价,【xxx】服务端下发（6.20修改提示，增加多个特权提示） 16=特权价 19=[XXX]产品提供定额发票，预计于[XX月XX日]与机票报销凭证一同送达”(中括号中的值需要客户端替换)（6.19） 20,服务端下发PackagetypeID对应的值，多个使用英文分号分隔。 25=下发BI场景推荐的提示的标题（例如：航班深夜抵达）(708)", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";

    public FlightVerifyPageNoteInformationModel() {
        super.realServiceCode = "13006501";
    }

    @Override
    public FlightVerifyPageNoteInformationModel clone() {
        FlightVerifyPageNoteInformationModel model = null;
        try {
            model = (FlightVerifyPageNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
