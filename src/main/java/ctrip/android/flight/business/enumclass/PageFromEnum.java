/*
 * Tags where a page was opened from, such as a list, a list with no data or anywhere else. Each
 * tag has a code, a label and an integer, and NULL is -1.
 */
package ctrip.android.flight.business.enumclass;

public enum PageFromEnum {
    /**
     * PageFrom
     */
    NULL("NULL","NULL",-1),
    /**
     * 从列表
     */
    PAGE_FROM_LIST("PAGE_FROM_LIST", "从列表", 1),

    /**
     * 列表无数据
     */
    PAGE_FROM_NODATA("PAGE_FROM_NODATA", "列表无数据", 2),

    /**
     * 从其他
     */
    PAGE_FROM_OTHER("PAGE_FROM_OTHER", "从其他", 3);

    private String code;
    private String label;
    /**
     * The integers 1 to 3 follow declaration order, but getValue returns this field, not
     * ordinal(); for example PAGE_FROM_LIST is 1 while its ordinal is 1 only because NULL comes
     * first.
     */
    private int value;


    PageFromEnum(String code, String label, int value) {
        this.code = code;
        this.label = label;
        this.value = value;
    }

    public String getName() {
        return code;
    }

    public void setName(String code) {
        this.code = code;
    }

    public String getDis() {
        return label;
    }

    public void setDis(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    /**
     * This setter mutates a shared constant, so a new value here is visible to every caller.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
