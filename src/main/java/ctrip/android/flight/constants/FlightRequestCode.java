/*
 * Request codes are built as base plus offset. The domestic list uses 28672 + 1 = 28673, and the
 * international flow uses 28928 + 1, 2, 3 = 28929, 28930, 28931, which keeps the two groups apart.
 */
package ctrip.android.flight.constants;

public class FlightRequestCode {
    //国内机票列表页跳转requestCode
    public static final int FLIGHT_LIST_ACTIVITY_REQUEST_CODE = 28672+1;
    //国际机票跳转passengerNumberChooser
    public static final int FLIGHT_INTL_PASSENGER_NUMBER = 28928+1;
    //国际机票跳转mid页
    public static final int FLIGHT_INTL_JUMP_MID_PAGE = 28928+2;
    //mid流程跳转列表页跳转码
    public static final int FLIGHT_INTL_GOLIST_PAGE = 28928+3;


}
