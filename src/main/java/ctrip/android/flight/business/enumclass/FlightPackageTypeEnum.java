/*
 * Package kinds, each with an int code, a code name and a Chinese label; getValue serves IEnum
 * callers and toString joins all three.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightPackageTypeEnum implements IEnum {
    /**
     * The empty kind is 0, not -1, and its name and dis are both "NULL", which differs from the
     * identifier that name() returns.
     */
    FLIGHT_PACKAGE_NONE("NULL", "NULL", 0),
    FLIGHT_PACKAGE_INSURANCE("FLIGHT_PACKAGE_INSURANCE", "航空意外险", 1),
    FLIGHT_PACKAGE_GIFTCARD("FLIGHT_PACKAGE_GIFTCARD", "礼品卡", 2),
    FLIGHT_PACKAGE_DELAYINSURANCE("FLIGHT_PACKAGE_DELAYINSURANCE", "延误险", 3),
    FLIGHT_PACKAGE_TICKET("FLIGHT_PACKAGE_TICKET", "门票", 4),
    FLIGHT_PACKAGE_TRAVELCOUPON("FLIGHT_PACKAGE_TRAVELCOUPON", "旅游优惠券", 5),
    /**
     * INSURANCE, INSURANCE30 and INSURANCE40 share the same dis text, so only the value or the
     * name tells them apart.
     */
    FLIGHT_PACKAGE_INSURANCE30("FLIGHT_PACKAGE_INSURANCE30", "航空意外险", 6),
    FLIGHT_PACKAGE_FASTPASS("FLIGHT_PACKAGE_FASTPASS", "快速安检通道", 9),
    FLIGHT_PACKAGE_VIPLOUNGE("FLIGHT_PACKAGE_VIPLOUNGE", "贵宾休息室", 10),
    FLIGHT_PACKAGE_FASTPASSANDVIPLOUNGE("FLIGHT_PACKAGE_FASTPASSANDVIPLOUNGE","安检通道加休息室", 11),
    
    FLIGHT_PACKAGE_INSURANCE40("FLIGHT_PACKAGE_INSURANCE40", "航空意外险", 12),
    /**
     * Codes skip 7, 8 and 13 to 22, and this one is 23.
     */
    FLIGHT_PACKAGE_INLANDUSECARCOUPON("FLIGHT_PACKAGE_INLANDUSECARCOUPON","国内接送机优惠卷", 23);

    private String name;
    private String dis;
    private int value;


    private FlightPackageTypeEnum(String name, String dis, int value) {
        this.name = name;
        this.dis = dis;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Joins value, the name field and dis with underscores, so FLIGHT_PACKAGE_FASTPASS gives
        // "9_FLIGHT_PACKAGE_FASTPASS_快速安检通道"; it reads the fields, so setName or setDis changes
        // the result.
        return value + "_" + name + "_" + dis;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
