/*
 * Describes the base data of a flight add-on package: its type enum, a bound or unbound subtype,
 * id, name, remark and a description URL, each with serialization metadata. Instances sit inside
 * FlightPackageInformationModel, whose clone() calls this clone() for its basicInfoModel.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//机票套餐基础信息
public class FlightPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPackageBaseInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Wire values 1, 2 and 3 map to insurance, gift card and delay insurance; until set, the field
     * holds the enum's NULL constant.
     */
    @SerializeField(index = 0, serverType = "BasicPackageType", type = SerializeType.Enum, length = 0, require = false, format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险")
    public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;//套餐类型
    /**
     * 0 is the default and 1 marks a bound package, so this int acts as a two-state marker.
     */
    @SerializeField(index = 1, serverType = "", type = SerializeType.Int4, length = 0, require = false, format = "0=默认值;1=绑定")
    public int packageSubType = 0;//标记是否为绑定套餐
    @SerializeField(index = 2, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String packageID = "";
    @SerializeField(index = 3, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String packageName = "";
    @SerializeField(index = 4, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String packageRemark = "";
    @SerializeField(index = 5, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String packageDescriptionURL = "";

    @Override
    public FlightPackageBaseInformationModel clone() {
        FlightPackageBaseInformationModel ret = null;
        try {
            // All fields are strings, an int or an enum constant, so the copy from super.clone()
            // needs nothing more; failures are logged and give null.
            ret = (FlightPackageBaseInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
