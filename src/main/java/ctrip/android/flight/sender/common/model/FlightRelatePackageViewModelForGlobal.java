package ctrip.android.flight.sender.common.model;

/**
 *  国际机票套餐model
 *
 */
public class FlightRelatePackageViewModelForGlobal extends FlightRelatePackageViewModel {

    /**
     * 是否选中套餐
     */
    public boolean isSelectPackage ;

    /**
     * 套餐子类型
     */
    public int packageSubType;
}
