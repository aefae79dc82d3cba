/*
 * Describes one package setting as a bean: an integer type id, an enum type, and a list of
 * PackageSettingInformationModel details. SerializeField marks all three as required, yet the
 * protobuf labels are OPTIONAL for the two scalars and REPEATED for the list. The id's format text
 * lists codes up to 21, while the enum's lists only 1 to 6, so the two fields are not read against
 * the same code table. clone() copies through super.clone() and then reassigns the list to
 * BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 套餐设置对象
 */
public class FlightPackageSettingModel extends CtripBusinessBean implements Cloneable {

    public FlightPackageSettingModel() {
        super();
        // Runs after super(), so this fixed code is the realServiceCode every new setting model
        // starts with.
        super.realServiceCode = "11000502";
    }

    /**
     * 快照套餐设置对象
     * <br>描述：快照套餐设置对象
     */
    public FlightPackageSettingModel clone() {
        // Stays null if super.clone() throws, so the method then returns null instead of
        // propagating the exception.
        FlightPackageSettingModel newPackageSettingModel = null;
        try {
            newPackageSettingModel = (FlightPackageSettingModel) super.clone();
            // Runs only after super.clone() has succeeded. If cloneList throws, the local variable
            // is already set, so the catch returns a copy whose settingDetailList is still the
            // reference super.clone() produced.
            newPackageSettingModel.settingDetailList = BusinessListUtil.cloneList(this.settingDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPackageSettingModel;
    }

    /** 1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 21=值机服务（7.04） */
    @SerializeField(format = "1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 21=值机服务（7.04）", index = 0, length = 0, require = true, serverType = "Int32",type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageTypeId = 0;

    /**1=Insurance=保险 2=Coupon=礼品卡 3=TravelCoupons=旅游优惠券 4=Insurance40=40航空意外险 5=Wifi=wifi租用（6.7） 6=IntlTravelInsurance=国际旅行险*/
    @SerializeField(format = "1=Insurance=保险 2=Coupon=礼品卡 3=TravelCoupons=旅游优惠券 4=Insurance40=40航空意外险 5=Wifi=wifi租用（6.7） 6=IntlTravelInsurance=国际旅行险", index = 1, length = 0, require = true, serverType = "FlightIntlPackageType",type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;

    /** 套餐设置对象列表详细信息 */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "PackageSettingInformation",type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PackageSettingInformationModel> settingDetailList = new ArrayList<PackageSettingInformationModel>();

}
