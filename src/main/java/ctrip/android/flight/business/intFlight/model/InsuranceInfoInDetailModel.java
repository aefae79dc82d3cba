/*
 * Describes one insurance item through eight serialized fields, ordered by SerializeField index 0
 * to 7: type, quantity, price, product, type and company ids, a policy text and a bundling flag.
 * The constructor sets a fixed service code. clone copies through super.clone and returns null if
 * that throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class InsuranceInfoInDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * Indexes 0 and 6 are Dynamic strings with length 0, and indexes 3 to 5 are Default strings
     * declared with length 20. Every string starts as an empty string rather than null.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String type = "";
    @SerializeField(index = 1, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int quantity = 0;
    /**
     * The annotation gives serverType Int32 and length 4, the same as quantity, but the Java type
     * is PriceType. The field is created at construction, so it is non-null by default.
     */
    @SerializeField(index = 2, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public PriceType price = new PriceType();
    /**产品类型*/
    @SerializeField(index = 3, format = "", length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String productCode = "";
    /**险种id*/
    @SerializeField(index = 4, format = "", length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String typeId = "";
    /**公司id*/
    @SerializeField(index = 5, format = "", length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String companyId = "";
    /**保单描述*/
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String policyDescription = "";
    /**
     * 是否捆绑保险
     */
    @SerializeField(index = 7, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isBindInsurance = false;

    public InsuranceInfoInDetailModel() {
        super.realServiceCode = "11000801";
    }

    @Override
    public InsuranceInfoInDetailModel clone() {
        InsuranceInfoInDetailModel cloneObj = null;
        try {
            cloneObj = (InsuranceInfoInDetailModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }
}
