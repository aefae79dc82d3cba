/*
 * Describes one piece of note text for an interest package: an integer noteType selects the kind
 * of note, and the title and content strings carry its text, with the meaning of each type value
 * spelled out in the format attributes. The fields map to protobuf tags 1 to 3 and serializer
 * indexes 0 to 2, and clone makes a copy through super.clone() alone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.model.FlightInterestPackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * All three fields are a primitive or immutable Strings, so clone needs no per-field copying after
 * super.clone().
 */
public class FlightInterestPackageNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /*** 提示文案类型 */
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Int4, require = false, length = 0, format = "1=亲爱的[xxx] 2=权益包名称 3=权益包推荐理由 4=权益包说明 5=专享权益明细 6=共享权益说明 7=权益俱乐部名称 8=权益卡ID（7.06） 9=专属/优惠/便捷（7.06） 10=权益卡片图片URL（7.06） 11=下发是否能修改权益人 12=下发是否可以不指定手机号 13=下发填写页权益包文案增值产品享8折/增值产品已享8折 14=权益包ID 15=专享权益列表 16=共享权益列表", serverType = "Int32", index = 0)
    public int  noteType = 0;

    /*** 文案标题内容: 1=空
     * 2=空
     * ​3=空
     * ​4=空
     * ​5=10次免费快速安检通道（7.04）
     * ​6=机票附加产品享8折优惠购（7.04）
     * ​7=空
     * ​8=空
     * ​9=空
     * ​10=空*/
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "1=空 2=空 3=空 4=空 5=10次免费快速安检通道（7.04） 6=机票附加产品享8折优惠购（7.04） 7=空 8=空 9=空 10=空", serverType = "String", index = 1)
    public String  title = "";

    /*** 文案内容 */
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "1：亲爱的[xxx]（服务端下发） 2:携程飞行家权益（SOA下发） 3：诚邀您开启首批飞行家权益（服务端配置下发） 4:SOA接口PackageDescription+RefundRemarks字段的组合）（如果产品有特殊要求，服务端这边处理一下） 5=限1人专享（7.04） 6=特定产品除外，限本账户预订可享（7.04） 7=携程飞行家俱乐部（7.04） 8=例如：6888 8888 8888（7.06） 9=专属/优惠/便捷（7.06） 10=权益卡片图片URL（7.06）", serverType = "String", index = 2)
    public String  content = "";

    /**
     * Uses the same realServiceCode as FlightInterestPackageInformationModel.
     */
    public FlightInterestPackageNoteInformationModel()
    {
        super.realServiceCode = "13016801";
    }
    @Override
    public FlightInterestPackageNoteInformationModel clone(){
        FlightInterestPackageNoteInformationModel result = null;
        try {
            // A failure here is printed and swallowed, so the method returns null and callers must
            // check for it.
            result = (FlightInterestPackageNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
