/*
 * Holds one promotion note: a type code and a content string whose meaning depends on that code.
 * Both fields are optional. clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCompletionPagePromotionNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format: 1 and 2 are image URLs for a PVG gift, 3 the quiz address, 4 the quiz
     * parameter string, 5 the image for an existing benefit, 6 validity text, 7 location text, 8
     * the error image and 9 the error text. The default 0 matches none of them.
     */
    @SerializeField(format = "1=PVG具备资格PVG送安检的图片地址（转移到创建订单的CartridgeList 下发）;2=PVG具备资格免费领图片地址（转移到创建订单的CartridgeList 下发）;3=PVG具备资格去答题的地址;4=PVG具备资格去答题的参数串;5=PVG已有权益图片地址;6=PVG已有权限的凭证有效期文案（开始：EffectDate，结束：ExpiryDate）;7=PVG已有权限的地址文案（例如：仅限浦东机场T1\u00a0国内出发安检区 18号通道 ）（Area+Entryway）;8=异常情况的图片地址;9=异常情况的提示文案（例如：名额有限，已领完） ;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * Read according to noteType: a URL, a parameter string or display text.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    public FlightCompletionPagePromotionNoteInformationModel() {
        super.realServiceCode = "13013701";
    }

    @Override
    public FlightCompletionPagePromotionNoteInformationModel clone() {
        FlightCompletionPagePromotionNoteInformationModel copy = null;
        try {
            // Both fields are immutable or primitive, so the shallow copy is complete.
            copy = (FlightCompletionPagePromotionNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
