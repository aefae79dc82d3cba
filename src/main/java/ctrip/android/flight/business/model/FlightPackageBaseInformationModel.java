/*
 * Describes a base package with type, subtype, ID, name, remark and description URL. It uses only
 * SerializeField annotations, so unlike the protobuf-tagged package model beside it, these fields
 * are placed by index 0 to 5 in the field-ordered format. clone() copies through super.clone()
 * alone, which suffices since every field is an enum constant, an int or an immutable String.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Enum field whose listed server values are 1 to 3. The default is the NULL constant, so an
     * unset type can be detected without a Java null.
     */
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险", serverType = "BasicPackageType", type = SerializeType.Enum, index = 0, length = 0, require = false)
    public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;

    /**
     * 0 is both the Java default and the listed default code, and 1 is the only other listed
     * value.
     */
    @SerializeField(format = "0=默认值;1=绑定", serverType = "", type = SerializeType.Int4, index = 1, length = 0, require = false)
    public int packageSubType = 0;

    @SerializeField(format = "", serverType = "", type = SerializeType.Dynamic, index = 2, length = 0, require = false)
    public String packageID = "";

    @SerializeField(format = "", serverType = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false)
    public String packageName = "";

    @SerializeField(format = "", serverType = "", type = SerializeType.Dynamic, index = 4, length = 0, require = false)
    public String packageRemark = "";

    @SerializeField(format = "", serverType = "", type = SerializeType.Dynamic, index = 5, length = 0, require = false)
    public String packageDescriptionURL = "";

    /**
     * Sets the inherited realServiceCode to the same value that the price and note-extend models
     * use.
     */
    public FlightPackageBaseInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightPackageBaseInformationModel clone() {
        FlightPackageBaseInformationModel cloneobj = null;
        try {
            cloneobj = (FlightPackageBaseInformationModel) super.clone();
        } catch (Exception e) {
            // Exceptions are printed and swallowed, leaving null as the return value.
            e.printStackTrace();
        }
        return cloneobj;

    }
}
