/*
 * Carries one piece of confirmation page text: an Int4 noteType code, whose format attribute lists
 * values 1 to 10 such as the important notice and payment time limit texts, plus a title and a
 * content string at indexes 1 and 2. The constructor sets the inherited realServiceCode. clone()
 * returns a super.clone() copy without replacing any field.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 确认页文案信息
 */
public class FlightVerifyPageNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**文案类型（1-确认页重要提示文案，2-X产品主标题描述文案，3-增加增值服务推荐语言（6.10），4-支付时限（默认30分钟）（6.10），5-支付时限说明文案（例如：请在30分钟内完成支付，超时订单将失效哦），6-接送机服务说明（6.10），7-接送机退改说明（6.10），8-当需要报销凭证且是机场自取的配送方式时下发的说明文案（6.10，例如：暂不支持机场自取，另行邮寄），9-当需要报销凭证且是快递时下发（6.10 例如：与机票报销凭证合并邮寄），10-接送机发票抬头说明（6.10））*/
    @SerializeField(format = "1=确认页重要提示文案;2=X产品主标题描述文案;3=增加增值服务推荐语言（6.10）;4=支付时限（默认30分钟）（6.10）;5=支付时限说明文案（例如：请在30分钟内完成支付，超时订单将失效哦）;6=接送机服务说明（6.10）;7=接送机退改说明（6.10）;8=当需要报销凭证且是机场自取的配送方式时下发的说明文案（6.10，例如：暂不支持机场自取，另行邮寄）;9=当需要报销凭证且是快递时下发（6.10 例如：与机票报销凭证合并邮寄）;10=接送机发票抬头说明（6.10）",index = 0,type = SerializeType.Int4)
    public int noteType = 0;
    /**文案标题*/
    @SerializeField(index = 1,type = SerializeType.Dynamic)
    public String noteTitle = "";
    /**文案详情*/
    @SerializeField(index = 2,type = SerializeType.Dynamic)
    public String noteContent = "";

    public FlightVerifyPageNoteInformationModel(){
        realServiceCode = "13006501";
    }

    public FlightVerifyPageNoteInformationModel clone(){
        FlightVerifyPageNoteInformationModel result = null;
        try {
            result = (FlightVerifyPageNoteInformationModel) super.clone();

        }catch (Exception e) {
            // Because the exception is only logged, a caller gets null back whenever super.clone()
            // throws and must be ready for it.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
