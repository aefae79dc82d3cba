/*
 * Carries one note for a package on the fill-in page: a numeric noteType that tells the client how
 * to read the item, plus title and content strings. The type values in noteType's format run from
 * 1 to 14. They mix switch prompts, icon addresses, price prefixes and product descriptions, so
 * the title and content mean different things for each type.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlFillinPagePackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;4=开关强制关闭提示语;5=开关开产品概要说明;6=套餐Icon地址（在NoteContent中下发）;7=Package价格前面的文案（例如：全程）（在NoteContent中下发）;8=开关关产品概要说明;9=婴儿购买保险提示说明文案;10=wifi租用说明;11=wifi产品说明;12=三选一产品购买提示，如：“选择越多价格越优惠”;13=三选一放弃附加优惠提示，如“放弃产品优惠，机票价回调至原价”;14=免费赠送休息室的“FREE”文案或者ICON地址（6.21）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;
    /**
     * Per the formats, for noteType 14 the title is sent empty and noteContent holds either the
     * FREE text or an icon address. Types 6 and 7 also put their payload, an icon address or a
     * price prefix, in the content.
     */
    @SerializeField(format = "14时：空", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteTitle = "";
    @SerializeField(format = "14时：下发文案或者ICON地址", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    public FlightIntlFillinPagePackageNoteItemInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillinPagePackageNoteItemInformationModel clone() {
        // Returns null if super.clone() fails. The three fields are an int and two immutable
        // Strings, so nothing else needs copying.
        try {
            return (FlightIntlFillinPagePackageNoteItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
