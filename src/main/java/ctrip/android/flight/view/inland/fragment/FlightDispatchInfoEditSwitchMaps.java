/*
 * Builds three lookup tables that turn enum constants into small case numbers, for
 * EFlightDispatchActivityType, EFlightDeliveryType and FlightInvoiceAndDispatchOptionEnum. Each
 * array is sized to its enum's value count and indexed by ordinal. Every constant not listed keeps
 * the default 0, which matches none of the numbered cases.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.model.FlightInvoiceAndDispatchOptionEnum;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;

class FlightDispatchInfoEditSwitchMaps {
    /**
     * Read by ordinal. For example, GRADE_ACTIVITY gives 1, BOSS_ACTIVITY gives 5, and any other
     * constant gives 0.
     */
    static final int[] FLIGHT_DISPATCH_ACTIVITY_TYPE_CASES = new int[EFlightDispatchActivityType.values().length];
    static final int[] FLIGHT_DELIVERY_TYPE_CASES;
    static final int[] FLIGHT_INVOICE_AND_DISPATCH_OPTION_CASES;

    static {
        // Each assignment has its own try block. A NoSuchFieldError for one constant therefore
        // skips only that entry, and the later entries are still filled.
        try {
            FLIGHT_DISPATCH_ACTIVITY_TYPE_CASES[EFlightDispatchActivityType.GRADE_ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_DISPATCH_ACTIVITY_TYPE_CASES[EFlightDispatchActivityType.NONE_ACTIVITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_DISPATCH_ACTIVITY_TYPE_CASES[EFlightDispatchActivityType.GIFTCARD_ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_DISPATCH_ACTIVITY_TYPE_CASES[EFlightDispatchActivityType.DIAMOND_ACTIVITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_DISPATCH_ACTIVITY_TYPE_CASES[EFlightDispatchActivityType.BOSS_ACTIVITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The delivery table maps eDelivery to 1, eExpress to 2 and eMerge to 3.
        FLIGHT_DELIVERY_TYPE_CASES = new int[EFlightDeliveryType.values().length];
        try {
            FLIGHT_DELIVERY_TYPE_CASES[EFlightDeliveryType.eDelivery.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_DELIVERY_TYPE_CASES[EFlightDeliveryType.eExpress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_DELIVERY_TYPE_CASES[EFlightDeliveryType.eMerge.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only four option constants are mapped here, to the numbers 1 to 4. Any other constant of
        // FlightInvoiceAndDispatchOptionEnum reads 0.
        FLIGHT_INVOICE_AND_DISPATCH_OPTION_CASES = new int[FlightInvoiceAndDispatchOptionEnum.values().length];
        try {
            FLIGHT_INVOICE_AND_DISPATCH_OPTION_CASES[FlightInvoiceAndDispatchOptionEnum.FLIGHT_DISPATCH_FROM_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_INVOICE_AND_DISPATCH_OPTION_CASES[FlightInvoiceAndDispatchOptionEnum.FLIGHT_DISPATCH_FROM_AIRGET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_INVOICE_AND_DISPATCH_OPTION_CASES[FlightInvoiceAndDispatchOptionEnum.FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FLIGHT_INVOICE_AND_DISPATCH_OPTION_CASES[FlightInvoiceAndDispatchOptionEnum.FLIGHT_INVOICE_FROM_NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
