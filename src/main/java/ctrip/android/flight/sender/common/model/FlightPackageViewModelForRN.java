/*
 * Data carrier for one add-on package passed to React Native pages. It pairs the package type, ID,
 * per-unit display price and selection flag with the full package view model.
 */
package ctrip.android.flight.sender.common.model;

/**
 * 附加套餐共用数据结构；用于RN跳转
 */
public class FlightPackageViewModelForRN {
    /**
     * 套餐类型
     */
    public int packageType = -1;
    /**
     * 套餐id
     */
    public String packageID = "";
    /**
     * 展示在列表中的价格（一份的价格）
     */
    public String displayPackagePrice = "";
    public String packageString = "";
    /*
     是否已经选中此套餐
     */
    public boolean isSelected = false;
    /**
     * 套餐的model
     */
    public FlightPackageViewModel flightPackageViewModel = new FlightPackageViewModel();

}
