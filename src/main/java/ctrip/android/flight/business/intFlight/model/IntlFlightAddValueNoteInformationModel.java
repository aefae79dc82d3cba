/*
 * Holds one note for a baggage add-on: an integer noteType taken from the codes in its format, and
 * the text content. The constructor sets the same service code as the other add-on models in this
 * package, and clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明
 */
public class IntlFlightAddValueNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 说明
     */
    public IntlFlightAddValueNoteInformationModel() {
        super.realServiceCode = "11001501";
    }

    /**
     * The format lists codes 1 to 3, and 0 stays as the default when none is set. The content for
     * code 3 is a summary template whose example holds placeholders such as {SUM(UnitValue)} and
     * {SUM(Price)}.
     */
    @SerializeField(index = 0, format = "1=关闭状态说明文案;2=打开状态说明文案;3=已购汇总文案（如：共{SUM(UnitValue)}KG，￥{SUM(Price)}）", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType = 0;

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String content = "";


    @Override
    public IntlFlightAddValueNoteInformationModel clone() {
        IntlFlightAddValueNoteInformationModel cloneObj = null;
        try {
            cloneObj = (IntlFlightAddValueNoteInformationModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }

}
