/*
 * Holds one package's base description as a data bean: a type enum, a subtype int, and id, name,
 * remark and description-URL strings. All are optional SerializeField entries with no protobuf
 * tags, the constructor gives each a non-null default, and clone returns super.clone() cast to
 * this type or null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format text, 1 means insurance, 2 gift card and 3 delay insurance; the constructor
     * default is the enum's NULL constant.
     */
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险", index = 0, length = 0, require = false, serverType = "BasicPackageType", type = SerializeType.Enum)
    public BasicPackageTypeEnum packageType;
    /**
     * Per its format text, 0 is the default and 1 means bound, so the constructor's 0 reads as the
     * default subtype rather than as unset.
     */
    @SerializeField(format = "0=默认值;1=绑定", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int packageSubType;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageID;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageName;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageRemark;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageDescriptionURL;

    public FlightPackageBaseInformationModel() {
        super.realServiceCode = "10400202";
        this.packageType = BasicPackageTypeEnum.NULL;
        this.packageSubType = 0;
        this.packageID = "";
        this.packageName = "";
        this.packageRemark = "";
        this.packageDescriptionURL = "";
    }

    /**
     * The fields are only strings, an int and an enum constant, so no nested copying is done; on
     * any exception the trace is printed and null is returned.
     */
    @Override
    public FlightPackageBaseInformationModel clone() {
        try {
            return (FlightPackageBaseInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
