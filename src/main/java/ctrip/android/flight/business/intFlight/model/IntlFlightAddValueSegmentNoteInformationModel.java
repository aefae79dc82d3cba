/*
 * Holds one note for a single leg's add-on: a noteType code and its text content. The constructor
 * sets the shared add-on service code, and clone returns a copy, or null if super.clone throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明
 */
public class IntlFlightAddValueSegmentNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 说明
     */
    public IntlFlightAddValueSegmentNoteInformationModel() {
        super.realServiceCode = "11001501";
    }

    /**
     * The format lists codes 1 to 5. They cover leg and price notes, a purchased summary, and
     * adult and child free baggage allowance. The content for code 3 is a template with
     * placeholders such as {PassengerName}, {UnitValue} and {Price}.
     */
    @SerializeField(index = 0, format = "1=航程说明（如：去、返、1、2、3等）;2=价格说明（如：“此价格为2段航班总价”）;3=已购汇总文案（如：已购：|{PassengerName} {UnitValue}KG ￥{Price}）;4=成人免费行李额度;5=儿童免费行李额度", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType = 0;

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String content = "";


    @Override
    public IntlFlightAddValueSegmentNoteInformationModel clone() {
        IntlFlightAddValueSegmentNoteInformationModel cloneObj = null;
        try {
            cloneObj = (IntlFlightAddValueSegmentNoteInformationModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }

}
