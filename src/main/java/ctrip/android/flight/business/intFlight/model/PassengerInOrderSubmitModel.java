/*
 * Holds one passenger's data for order submission: identity and document fields, addresses, and
 * the insurance selection. That selection is given by type, count, product code, type ID, company
 * ID and a Dynamic insurance ID. Indexes run from 0 to 16. Fixed lengths such as 24 for the
 * document number and 20 for the product, type and company codes sit beside Dynamic fields for the
 * name, addresses and insurance ID. Several annotations leave out format or serverType. Every
 * field is an int or a String, so clone() needs only the shallow copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 乘机人信息
 */
public class PassengerInOrderSubmitModel extends CtripBusinessBean implements Cloneable {

    /**
     * 姓名
     */
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 出生日期
     */
    @SerializeField(index = 1, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String birthDay = "";

    /**
     * 证件号码
     */
    @SerializeField(index = 2, length = 24, require = false, serverType = "String", type = SerializeType.Default)
    public String passportNo = "";

    /**
     * 用户证件存储的ID，前台提交订单时必须传该证件ID
     */
    @SerializeField(format = "", index = 3, length = 16, require = false, serverType = "Int32", type = SerializeType.Default)
    public int passportID = 0;

    /**
     * 证件类型(0-身份证;1-护照;2-回乡证)
     */
    @SerializeField(index = 4, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String passportType = "";

    /**
     * 证件有效期
     */
    @SerializeField(index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String passportLimit = "";

    /**
     * 性别：M男F女
     */
    @SerializeField(index = 6, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String gender = "";

    /**
     * 旅客国籍码
     */
    @SerializeField(index = 7, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String nationalityCode = "";

    /**
     * 到达地址
     */
    @SerializeField(index = 8, length = 0, require = false, type = SerializeType.Dynamic)
    public String arrivalAddress = "";

    /**
     * 邮编
     */
    @SerializeField(index = 9, length = 10, require = false, serverType = "String", type = SerializeType.Default)
    public String arrivalPostCode = "";

    /**
     * 当地地址
     */
    @SerializeField(index = 10, length = 0, require = false, type = SerializeType.Dynamic)
    public String localAddress = "";

    /**
     * 保险产品类型；
     * 免费保险的ID从1开始；付费保险ID从1000开始。
     * 读取保险信息中的ID
     */
    @SerializeField(index = 11, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String insuranceType = "";

    /**
     * 数量(投保时生效)
     */
    @SerializeField(format = "", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int insuranceNum = 0;

    /**
     * 保险产品产品码  【ProductCode】
     * 同上一接口中保险信息的ProductCode
     */
    @SerializeField(index = 13, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String productCode = "";

    /**
     * 保险类型【TypeID】|购买方式 对应第三方保险公司的产品类型TypeID，及是否是送保
     */
    @SerializeField(index = 14, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String typeID = "";

    /**
     * 保险公司ID 【CompanyID】
     */
    @SerializeField(index = 15, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String companyID = "";

    /**
     * 自费保险可详细到具体的保险产品，即依据ProductID、CompanyID，共同决定购买的产品
     */
    @SerializeField(index = 16, length = 0, require = false, type = SerializeType.Dynamic)
    public String insuranceID = "";

    /**
     * Stamps the inherited service code. PackageAmountInformationModel and
     * PayInfoInOrderSubmitModel share this value.
     */
    public PassengerInOrderSubmitModel() {

        super.realServiceCode = "11000501";
    }

    /**
     * super.clone() copies all 17 fields directly. That is enough because ints are values and
     * Strings are immutable.
     */
    @Override
    public PassengerInOrderSubmitModel clone() {
        try {
            return (PassengerInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            // An exception is logged rather than thrown.
            BusinessLogUtil.d("Exception", e);
        }
        // Reached only after a failure, so callers must handle null.
        return null;
    }
}
