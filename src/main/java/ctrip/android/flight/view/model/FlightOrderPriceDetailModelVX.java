/*
 * Row of a price breakdown tree: title, note, numeric value and count each paired with display
 * text, flags for lines and folding, and child rows. Each setter returns this so calls can be
 * chained.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.enumclass.XproductOrderPriceDetailTypeEnum;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderPriceDetailModelVX extends ViewModel {
    protected String groupingTitle; //分组标题
    protected String supplementaryInfo; //补充信息
    protected long value; //数值
    protected String valueStr; //数值字符串
    protected int count; //数量
    protected String countStr; //数量字符串
    protected boolean hasChildren; //是否有子项
    protected boolean showDotLine; //是否显示虚线 跟showSplitLine不能都TRUE【2者都是虚线】
    protected boolean showSplitLine; //是否显示分组之间的分割线 跟showDotLine不能都TRUE【2者都是虚线】
    protected boolean foldable; // 此项目是否可以折叠
    /**
     * Public, and written only through setXproductOrderPriceDetailTypeEnum among the shown
     * members.
     */
    public XproductOrderPriceDetailTypeEnum typeEnum;

    /**
     * Starts empty so callers can add through getChildrenList at once. setChildrenList can replace
     * it with null, which the append methods handle.
     */
    protected List<FlightOrderPriceDetailModelVX> childrenList = new ArrayList<>();

    /**
     * Returns the live list, so adding to it changes this row.
     */
    public List<FlightOrderPriceDetailModelVX> getChildrenList() {
        return childrenList;
    }

    public String getGroupingTitle() {
        return groupingTitle;
    }

    public FlightOrderPriceDetailModelVX setGroupingTitle(String groupingTitle) {
        this.groupingTitle = groupingTitle;
        return this;
    }

    public String getSupplementaryInfo() {
        return supplementaryInfo;
    }

    public FlightOrderPriceDetailModelVX setSupplementaryInfo(String supplementaryInfo) {
        this.supplementaryInfo = supplementaryInfo;
        return this;
    }

    public long getValue() {
        return value;
    }

    public FlightOrderPriceDetailModelVX setValue(long value) {
        this.value = value;
        return this;
    }

    public String getValueStr() {
        return valueStr;
    }

    public FlightOrderPriceDetailModelVX setValueStr(String valueStr) {
        this.valueStr = valueStr;
        return this;
    }

    public int getCount() {
        return count;
    }

    public FlightOrderPriceDetailModelVX setCount(int count) {
        this.count = count;
        return this;
    }

    public String getCountStr() {
        return countStr;
    }

    public FlightOrderPriceDetailModelVX setCountStr(String countStr) {
        this.countStr = countStr;
        return this;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public FlightOrderPriceDetailModelVX setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
        return this;
    }

    public boolean isShowDotLine() {
        return showDotLine;
    }

    public FlightOrderPriceDetailModelVX setShowDotLine(boolean showDotLine) {
        this.showDotLine = showDotLine;
        return this;
    }

    public boolean isShowSplitLine() {
        return showSplitLine;
    }

    public FlightOrderPriceDetailModelVX setShowSplitLine(boolean showSplitLine) {
        this.showSplitLine = showSplitLine;
        return this;
    }

    public boolean isFoldable() {
        return foldable;
    }

    public FlightOrderPriceDetailModelVX setIsFoldable(boolean foldable) {
        this.foldable = foldable;
        return this;
    }

    public FlightOrderPriceDetailModelVX setXproductOrderPriceDetailTypeEnum(XproductOrderPriceDetailTypeEnum type){
        this.typeEnum = type;
        return this;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public FlightOrderPriceDetailModelVX setChildrenList(List<FlightOrderPriceDetailModelVX> childrenList) {
        this.childrenList = childrenList;
        return this;
    }

    /**
     * Recreates the list first if setChildrenList had made it null.
     */
    public FlightOrderPriceDetailModelVX appendChild(FlightOrderPriceDetailModelVX child) {
        if (childrenList != null) {
            childrenList.add(child);
        } else {
            childrenList = new ArrayList<>();
            childrenList.add(child);
        }

        return this;
    }

    /**
     * A null argument leaves an empty list when the list was null. If a list already exists,
     * addAll(null) throws NullPointerException.
     */
    public FlightOrderPriceDetailModelVX appendChildrenList(List<FlightOrderPriceDetailModelVX> children) {
        if (childrenList != null) {
            childrenList.addAll(children);
        } else {
            childrenList = new ArrayList<>();
            if (children != null) {
                childrenList.addAll(children);
            }
        }

        return this;
    }



}
