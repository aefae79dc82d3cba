/*
 * Holds the base description of an add-on product sold with an international flight. It records
 * the package type (insurance, gift card, travel coupon, accident insurance or Wifi rental, per
 * the annotation), a subtype, a product ID, extra parameters, a name, a remark, a detail page
 * address, a nullable switch-settings object and a list of note items. Every field is optional.
 * clone first copies the flat fields, then replaces the switch object with its own clone when it
 * is non-null. It then replaces the note list with a cloneList result, so the copy no longer holds
 * the original's references to either.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPackageNoteItemInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageSwitchInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * According to the annotation, extendParams carries a value for package type 5 (Wifi rental),
 * where it holds the interface's PickupAddrID field value.
 */
public class FlightIntlPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {
    // 类型
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=Wifi租用（6.7新增）", type = SerializeType.Enum, serverType = "FlightIntlPackageType", index = 0, require = false)
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;
    // 子类型
    @SerializeField(type = SerializeType.Int4, index = 1, require = false)
    public int packageSubType = 0;
    // 产品代号
    @SerializeField(type = SerializeType.Dynamic, index = 2, require = false)
    public String packageID = "";
    // 扩展参数
    @SerializeField(format = "当5时：下发接口PickupAddrID字段值", type = SerializeType.Dynamic, index = 3, require = false)
    public String extendParams = "";
    // 产品名称
    @SerializeField(type = SerializeType.Dynamic, index = 4, require = false)
    public String packageName = "";
    // 产品简介
    @SerializeField(type = SerializeType.Dynamic, index = 5, require = false)
    public String packageRemark = "";
    // 产品详情页地址
    @SerializeField(type = SerializeType.Dynamic, index = 6, require = false)
    public String packageDescriptionURL = "";
    // 打包组件局部开关设置
    @SerializeField(type = SerializeType.NullableClass, serverType = "FlightIntlPackageSwitchInformation", index = 7, require = false)
    public FlightIntlPackageSwitchInformationModel packageSwitchInforModel = new FlightIntlPackageSwitchInformationModel();
    // 附加信息说明
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlPackageNoteItemInformation", index = 8, require = false)
    public ArrayList<FlightIntlPackageNoteItemInformationModel> noteList = new ArrayList<FlightIntlPackageNoteItemInformationModel>();
    
    /**
     * 初始化变量
     */
    public FlightIntlPackageBaseInformationModel() {
        // Uses the same international service code as the passenger, delivery and payment beans.
        super.realServiceCode = "13001601";
    }

    @SuppressWarnings("unchecked")
	@Override
    public FlightIntlPackageBaseInformationModel clone() {
    	FlightIntlPackageBaseInformationModel newObj = null;
        try {
            newObj = (FlightIntlPackageBaseInformationModel) super.clone();
            // The field is public and may hold null. Without this check, calling clone on it would
            // throw, and the error would be logged with the note list left shared.
            if(packageSwitchInforModel!=null){
            	newObj.packageSwitchInforModel = packageSwitchInforModel.clone();
            }
            // This runs after the switch clone. If either step throws, the catch logs the
            // exception and returns newObj with whatever had been copied up to that point.
            newObj.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
