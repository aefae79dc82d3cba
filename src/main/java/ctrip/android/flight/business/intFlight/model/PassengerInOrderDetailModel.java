/*
 * Describes one passenger in an order's details: name, birth date, document number, stored
 * document ID, document type and expiry, gender, nationality code, addresses, insurance choice
 * with count and unit price, and a list of ticket records. Fields take indexes 0 to 14. Each has
 * either a fixed length, for example 8 for dates, 24 for the document number and 2 for the
 * nationality code, or Dynamic length. Unlike PassengerInOrderSubmitModel it has insurancePrice
 * and the ticket list, and it lacks the product, type, company and insurance IDs. The ticket list
 * is the only mutable member, so clone() treats it apart from the plain copied fields.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.flight.model.FlightTicketInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 乘机人信息
 */
public class PassengerInOrderDetailModel extends CtripBusinessBean implements Cloneable {

    /**
     * 姓名
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 出生日期
     */
    @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String birthDay = "";

    /**
     * 证件号码
     */
    @SerializeField(format = "", index = 2, length = 24, require = false, serverType = "String", type = SerializeType.Default)
    public String passportNo = "";

    /**
     * 用户证件存储的ID，前台提交订单时必须传该证件ID
     */
    @SerializeField(format = "", index = 3, length = 16, require = false, serverType = "Int32", type = SerializeType.Default)
    public int passportID = 0;

    /**
     * 证件类型(0-身份证;1-护照;2-回乡证)
     */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String passportType = "";

    /**
     * 证件有效期
     */
    @SerializeField(format = "", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String passportLimit = "";

    /**
     * 性别：M男F女
     */
    @SerializeField(format = "", index = 6, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String gender = "";

    /**
     * 旅客国籍码
     */
    @SerializeField(format = "", index = 7, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String nationalityCode = "";

    /**
     * 到达地址
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String arrivalAddress = "";

    /**
     * 邮编
     */
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "String", type = SerializeType.Default)
    public String arrivalPostCode = "";

    /**
     * 当地地址
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String localAddress = "";

    /**
     * 保险产品类型；
     * 免费保险的ID从1开始；付费保险ID从1000开始。
     * 读取保险信息中的ID
     */
    @SerializeField(format = "", index = 11, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String insuranceType = "";

    /**
     * 数量(投保时生效)
     */
    @SerializeField(format = "", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int insuranceNum = 0;

    /**
     * 该险种单价
     */
    @SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int insurancePrice = 0;

    /**
     * 行程单
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightTicketInformation", type = SerializeType.List)
    public ArrayList<FlightTicketInformationModel> ticketNumberInfoList = new ArrayList<FlightTicketInformationModel>();

    /**
     * Stamps the inherited service code. PayInfoInOrderDetailModel uses the same value.
     */
    public PassengerInOrderDetailModel() {

        super.realServiceCode = "11000701";
    }

    /**
     * super.clone() copies every field but leaves the copy pointing at this object's
     * ticketNumberInfoList. The list field is therefore reassigned from
     * BusinessListUtil.cloneList, so the clone does not keep this object's list reference.
     */
    @Override
    public PassengerInOrderDetailModel clone() {
        // Declared outside the try so that whatever was built before an exception can still be
        // returned.
        PassengerInOrderDetailModel item = null;
        try {
            // If this step throws, item stays null and the method returns null.
            item = (PassengerInOrderDetailModel) super.clone();
            if (item != null) {
                // If cloneList throws at this point, item is already set, so the returned copy
                // still refers to the original list.
                item.ticketNumberInfoList = BusinessListUtil.cloneList(this.ticketNumberInfoList);
            }
        } catch (Exception e) {
            // Errors are logged, not rethrown, so callers see either null or a copy.
            BusinessLogUtil.d("Exception", e);
        }
        // null only when super.clone() itself failed.
        return item;
    }
}
