package ctrip.android.flight;

/**
 * Resource tables of the module that its custom views read under this name; they are the generated R's.
 */
public final class FlightResources {

    public static final class styleable {
        /** 0 checked background, 1 title text appearance, 2 icon background, 3 show icon. */
        public static final int[] FlightDispatchCheckLayout = R.styleable.FlightDispatchCheckLayout;
    }
}
