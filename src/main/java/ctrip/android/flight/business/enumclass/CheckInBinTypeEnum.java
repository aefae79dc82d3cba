/*
 * Decides which check-in button, if any, is shown: none, check in, cancel check-in, or a done
 * label, with dis holding the Chinese text for each.
 */
package ctrip.android.flight.business.enumclass;

/**
 * 值机按钮展示类型
 */
public enum CheckInBinTypeEnum {

    NULL("NULL", "NULL", -1),

    /**
     * NONE (0) is a real choice to show nothing and is distinct from NULL (-1), which stands for
     * an unset or unknown type.
     */
    CHECKIN_BTN_NONE("CHECKIN_BTN_NONE", "不显示任何", 0),

    CHECKIN_BTN_CHECK("CHECKIN_BTN_CHECK", "显示值机", 1),

    CHECKIN_BTN_CANCEL("CHECKIN_BTN_CANCEL", "显示取消值机", 2),

    CHECKIN_BTN_DONE("CHECKIN_BTN_DONE", "显示值机成功(文字)", 3);

    private String name;
    private String dis;
    private int value;

    private CheckInBinTypeEnum(String name, String dis, int value) {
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
