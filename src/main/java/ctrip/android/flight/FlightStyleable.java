package ctrip.android.flight;

/**
 * Styleables of the module's custom views, as the generated R declares them.
 */
public final class FlightStyleable {

    /** 0 label text, 1 label style, 2 value text, 3 value style, 4 hint text, 5 hint style, 6 has icon,
     *  7 label drawable, 8 icon padding, 9 icon width, 10 icon height, 11 disable text. */
    public static final int[] CtripFlightPackageSwitcher = R.styleable.CtripFlightPackageSwitcher;
}
