/*
 * Holds the expanded and collapsed list text, the shown count, the expanded state and the
 * positions used after expanding or collapsing, all zero, empty or false by default.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

/**
 * 起飞到达时间的展开/收起
 */
public class IntlFlightExpandDropListModel extends ViewModel {
    public String expandListStr;
    public String dropListStr;
    public int showCount;
    public boolean isExpand;
    public int expandPos; // 展开后的位置
    public int dropPos; // 收起后的位置

    public IntlFlightExpandDropListModel() {
        expandListStr = "";
        dropListStr = "";
        showCount = 0;
        isExpand = false;
        expandPos = 0;
        dropPos = 0;

    }

}
