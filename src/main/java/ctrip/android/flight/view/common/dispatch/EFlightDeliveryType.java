/*
 * Enumerates flight delivery methods, each holding a name, a display description and an int code
 * that getValue exposes through IEnum, with NULL carrying -1.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.business.enumclass.IEnum;

public enum EFlightDeliveryType implements IEnum {
    NULL("NULL", "NULL", -1),
    /**
     * Apart from NULL, each code is a distinct power of two and 64 is skipped, so any set of these
     * codes could be packed into one int without overlap.
     */
    eNotNeedExpenseAccount(
            "eNotNeedExpenseAccount", "不需要行程单的配送方式", 1),
    eDelivery(
            "eDelivery", "邮寄行程单", 2),
    eCitySend("eCitySend", "市内配送", 4),
    eCityGet("eCityGet", "市内自取", 8),
    eAirportGet("eAirportGet", "机场自取", 16),
    eExpress("eExpress", "快递", 32),
    eMerge("eMerge", "快递", 128),
    eSFExpress("eSFExpress", "顺丰快递", 256);

    private String name;
    private String dis;
    private int value;

    EFlightDeliveryType(String n, String d, int v) {
        this.name = n;
        this.dis = d;
        this.value = v;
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

    /**
     * Setters change the one shared enum constant, so the new value is seen by every user of that
     * constant in the process.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds value_name_dis; for example, eCitySend gives "4_eCitySend_" followed by its
        // description.
        sb.append(value).append("_")
                .append(name).append("_")
                .append(dis);
        return sb.toString();
    }

    @Override
    public int getValue() {
        return this.value;
    }

}
