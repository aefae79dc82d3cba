/*
 * Carries one labelled text snippet. noteType picks which display slot the note fills, and
 * noteTitle and noteContent hold the text shown there. Both text fields start empty, so an
 * unfilled note renders nothing rather than failing on null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightClassIntlNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The default 0 is not among the documented types 1 to 12, so an unset note matches none of
     * the listed slots.
     */
    @SerializeField(format = "1=每个舱位的文案配置区域（6.5）;" +
            "2=套餐展示前缀（套餐包含：机票）（6.5）;" +
            "3=含税价名称（6.5 例如：人均含税价）;" +
            "4=税费名称（6.5 例如：税费）;" +
            "5=舱位子名称（如：商务优选 经济舱）中的“经济舱”（6.5）;" +
            "6=税费未知名称（6.5 例如：税费未知）;" +
            "7=含税总价名称（6.5 例如：含税总价）;" +
            "8=留学生行李额说明（6.6 例如：留学生乘客3件，每件23kg）;" +
            "9=留学生身份验证说明（6.6）;" +
            "10=限定人数特殊产品，人数不符提示（6.9）;" +
            "11=限定人数特殊产品备注提示（6.9）;" +
            "12=三选一展示前缀（产品包含：机票）（6.9）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteTitle = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteContent = "";


    /**
     * Uses the same service code as the basic, sale-policy and grade models.
     */
    public FlightClassIntlNoteInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Hands back the superclass copy, or null once the failure is logged; callers must check the
     * result.
     */
    @Override
    public FlightClassIntlNoteInformationModel clone() {
        FlightClassIntlNoteInformationModel result = null;
        try {
            result = (FlightClassIntlNoteInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
