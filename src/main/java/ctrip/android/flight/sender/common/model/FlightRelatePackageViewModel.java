package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * 套餐实体基类
 *
 *
 */
public class FlightRelatePackageViewModel extends ViewModel {

    /**
     * 关联类型
     */
    public int relatedType = 0;
    /**
     * 关联文案描述
     */
    public String relatedRemark = "";
    /**
     * 套餐开关
     */
    public int packageSwitch ;
    /**
     * 套餐类型
     */
    public int packageType ;

}
