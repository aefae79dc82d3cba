/*
 * Enumerates dispatch activity kinds, each holding a name, a display description and an int code
 * returned by getValue for IEnum; codes run 0 to 5 in declaration order, with NULL at -1.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.business.enumclass.IEnum;

public enum EFlightDispatchActivityType implements IEnum {
    NULL("NULL", "NULL", -1),
    NONE_ACTIVITY("NONE_ACTIVITY", "无活动", 0),
    GRADE_ACTIVITY("GRADE_ACTIVITY", "积分抵扣", 1),
    GIFTCARD_ACTIVITY("GIFTCARD_ACTIVITY", "礼品卡", 2),
    DIAMOND_ACTIVITY("DIAMOND_ACTIVITY", "钻石贵宾专享", 3),
    BOSS_ACTIVITY("BOSS_ACTIVITY", "VIP会员专享", 4),
    FREE_ACTIVITY("FREE_ACTIVITY", "免费", 5);

    private String name;
    private String dis;
    private int value;

    EFlightDispatchActivityType(String n, String d, int v) {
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
     * Like the other setters, this rewrites the single shared constant, so any later getValue call
     * anywhere returns the new code.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Yields value_name_dis; for example, GRADE_ACTIVITY becomes "1_GRADE_ACTIVITY_" plus its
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
