/*
 * Names the hybrid resource package and the folders and files read from it; HyResFileUtil joins
 * these into paths on disk.
 */
package ctrip.android.flight.data.hyres;

public class HyResConstant {

    public static final String HY_FLIGHT_RES = "hy_flight_res";

    public static final String PREDICTION_FOLDER = "prediction";

    public static final String DATA_FOLDER = "data";

    public static final String PREDICTION_CONFIG_FILE = "config.json";

    public static final String DATA_CITYPAIR = "CityPair.csv";

}
