package ctrip.android.flight;

/**
 * Attributes of the module's flow layout, as the generated R declares them.
 */
public final class FlightAttrs {

    public static final class Styleable {
        /** 0 gravity, 1 line spacing. */
        public static final int[] FlowLayout = R.styleable.FlightAttrsFlowLayout;
        /** 0 gravity of one child. */
        public static final int[] FlowLayout_Layout = R.styleable.FlightAttrsFlowLayout_Layout;
    }
}
