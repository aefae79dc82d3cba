/*
 * Summarizes a package: its category enum, numeric id, name, price and how many customers it
 * covers. The constructor sets its own service code, and clone() copies the bean or returns null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPackageSummaryModel extends CtripBusinessBean implements Cloneable {
    public FlightPackageSummaryModel() {
        super.realServiceCode = "10401001";
    }

    /**
     * Unlike the other enum formats here, this one lists the name before the wire value: Insurance
     * is 1 and Coupon is 2.
     */
    @SerializeField(index = 0, serverType = "PackageType", type = SerializeType.Enum, length = 0, require = false, format = "Insurance=1=保险;Coupon=2=礼品卡")
    public PackageTypeEnum packageCategory = PackageTypeEnum.NULL;
    /**
     * packageID is an int here, while FlightPackageBaseInformationModel keeps its package id as a
     * String.
     */
    @SerializeField(index = 1, format = "", type = SerializeType.Int10, length = 0, require = true)
    public int packageID = 0;
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = true)
    public String packageName = "";
    @SerializeField(index = 3, type = SerializeType.Price, length = 0, require = true)
    public PriceType packagePrice = new PriceType();
    @SerializeField(index = 4, format = "", type = SerializeType.Int4, length = 0, require = true)
    public int customerCount = 0;

    @Override
    public FlightPackageSummaryModel clone() {
        FlightPackageSummaryModel ret = null;
        try {
            // packagePrice is not copied by this method; failures are logged and yield null.
            ret = (FlightPackageSummaryModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
