/*
 * Holds text and switches for domestic booking screens: wait tips, insurance and package texts
 * with their defaults, the price-compare switch and text, youth age limit and message,
 * comfort-service switch and message, hazardous item name and page address, and
 * accompanying-person age control.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightInlandCartridViewModel extends ViewModel {

    public String midSpaceInfo; //中间文本
    public String spaceInfo; //晚到提示

    public String delayInsuranceInfo; //延误险
    public String travelPackageInfo;//旅行无忧
    public String diyPackageInfo; //DIY
    public String diyPackageDefault;   //DIY默认
    public String bindOnePackageInfo;   //套餐
    public String bindOnePackageDefault;   //套餐默认

    public boolean comparePriceSwitch;  //比价开关
    public String comparePriceInfo;     //比价默认

    public String youthAgeLimit;       //青年年龄限制
    public String youthMsg;       //青年服务提示文案

    public boolean isComfort;     // 是否开启优享服务
    public String xFltPromoMsg;      // 优享服务文案

    public String hazardousSubstanceName; // 高危物品名称
    public String hazardousSubstanceUrl;  // 高危物品申请网页地址

    public String accoumpanyAgeControl ;  // 陪同人年龄控制
    /**
     * Every string starts empty and both switches start off, so unset values show as blank text
     * rather than null.
     */
    public FlightInlandCartridViewModel(){
        midSpaceInfo = "";
        spaceInfo = "";

        delayInsuranceInfo = "";
        travelPackageInfo = "";
        diyPackageInfo = "";
        diyPackageDefault = "";
        bindOnePackageInfo = "";
        bindOnePackageDefault = "";

        comparePriceSwitch = false;
        comparePriceInfo = "";

        youthAgeLimit = "";
        youthMsg = "";

        isComfort = false;
        xFltPromoMsg = "";

        hazardousSubstanceName = "";
        hazardousSubstanceUrl = "";

        accoumpanyAgeControl = "";
    }
}
