/*
 * Lists single passenger types and the adult-with-child, adult-with-baby and all-three
 * combinations.
 */
package ctrip.android.flight.model.intl;

/**
 * 乘机人类型集合
 */

public enum FlightIntlTicketType {
    ADULT,
    CHILD,
    BABY,
    ADULT_AND_CHILD,
    ADULT_AND_BABY,
    ADULT_AND_CHILD_AND_BABY
}
