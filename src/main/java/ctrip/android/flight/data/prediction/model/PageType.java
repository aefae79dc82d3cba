package ctrip.android.flight.data.prediction.model;

/**
 * 预测模型 - 页面类型
 * -1: 默认值
 * 0: 查询页
 * 1: 列表页
 * 2: 中转页、抵达页
 * 3: 填写页
 * 4: 确认页
 * 5: 完成页
 */
public enum PageType {

    // -1: 默认值
    Null(-1, ""),

    // 0: 查询页
    Inquire(0, "Inquire"),

    // 1: 列表页
    List(1, "InlandList"),

    // 2: 中转页、抵达页
    Middle(2, "InlandMiddle"),

    // 3: 填写页
    Order(3, "InlandOrder"),

    // 4: 确认页
    Confirm(4, "InlandConfirm"),

    // 5:完成页
    Complete(5, "InlandComplete"),

    // 1:intl 列表页
    IntlList(1, "IntlList"),

    // 2:intl 中转页、抵达页
    IntlMiddle(2, "IntlMiddle"),

    // 3:intl 填写页
    IntlOrder(3, "IntlOrder"),

    // 4:intl 确认页
    IntlConfirm(4, "IntlConfirm"),

    // 5:intl 完成页
    IntlComplete(5, "IntlComplete");


    /**
     * value repeats across inland and intl pages (List and IntlList are both 1), so only name
     * tells them apart. Null has value -1.
     */
    private int value;
    private String name;

    PageType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
