package ctrip.android.flight.view.global;

/**
 * 乘客票种类型
 */
public enum FlightIntlTicketType {
    ADULT,//成人
    CHILD,//儿童
    BABY,//婴儿
    /**
     * Mixed values always include an adult. There is no value for a child with a baby alone.
     */
    ADULT_AND_CHILD,//成人 儿童
    ADULT_AND_BABY,//成人 婴儿
    ADULT_AND_CHILD_AND_BABY,//成人 儿童 婴儿
}
