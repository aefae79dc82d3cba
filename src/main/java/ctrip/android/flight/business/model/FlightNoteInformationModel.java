/*
 * Holds one note as a type code plus text, mapped for both the field-ordered format by indexes 0
 * and 1 and protobuf by tags 1 and 2. The format attributes describe, value by value, which text
 * is sent in content for each noteType, so the two fields are read as a pair.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The default 0 matches none of the listed codes 1 to 8, so a fresh instance carries no known
     * note type.
     */
    @SerializeField(format = "1=是公务员用户 2=是高频用户（服务端判断是航司高频还是携程高频） 3=是公务员用户（包含集团用户）也是高频用户 "
            + "4=不是公务员用户（仅是公务员卡的验证） 5=不是高频用户 6=验证异常（网站异常，无结果等） "
            + "7=高频的标准参考次数（例如：5） 8=公务员中集团用户验证不成功的提示", type = SerializeType.Int4, index = 0, length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * SerializeType.Dynamic marks a variable-length string. For some noteType codes the listed
     * content is empty, so an empty string is a valid value and not only the default.
     */
    @SerializeField(format = "当1时：空 当2时：下发“高频”字样 当3时：空 当4时：下发“公务员验证不成功”字样 "
            + "当5时：下发“本次不符合高频专享价预订条件，还需【X】次”字样 当6时：下发“验证失败，请选择其他机票产品”（针对高频和公务员政策通用） "
            + "当7时：5 当8时：下发“集团客户身份验证不成功”（客户端区分公务员卡还是集团用户，取不同的文案）",
            type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    public FlightNoteInformationModel() {
        realServiceCode = "10002901";
    }

    @Override
    public FlightNoteInformationModel clone() {
        FlightNoteInformationModel cloneobj = null;
        try {
            // Both fields are an int and an immutable String, so the copy from super.clone() needs
            // no further work; null is returned if it throws.
            cloneobj = (FlightNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneobj;

    }
}
