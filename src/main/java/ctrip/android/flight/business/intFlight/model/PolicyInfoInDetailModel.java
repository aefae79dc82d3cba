/*
 * Carries policy terms for an order detail: ticketing days and lead time before departure, flags
 * such as sDSS, isSpecial and isIssueNeeded, deadlines held in zWCP and fDZWCP, must-read text, a
 * child minimum price, validity start and end dates, no-sale dates, a two-letter owning airline
 * code and a nested price model. The deadlines use 14-character values, and the validity dates use
 * 8-character YYYYMMDD values. The ints default to 0, the booleans to false and the Strings to
 * empty. Only priceInfoModel is an object, and clone() copies it separately.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 政策其它信息
 */
public class PolicyInfoInDetailModel extends CtripBusinessBean implements Cloneable {

    /**
     * 出票天数（适用于旧流程+ 静默订单）
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int printTicketDay = 0;

    /**
     * 起飞前时间
     */
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int beforeFlyDate = 0;

    /**
     * 是否支持直供
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean sDSS = false;

    /**
     * 出票截至时间
     */
    @SerializeField(format = "", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String zWCP = "";

    /**
     * 是否特殊工单
     */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSpecial = false;

    /**
     * 政策必读内容
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketRemark = "";

    /**
     * 儿童最低预定价
     */
    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int recommend = 0;

    /**
     * 政策有效期（开始）：YYYYMMDD
     */
    @SerializeField(format = "", index = 7, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String startDate = "";

    /**
     * 政策有效期（结束）：YYYYMMDD
     */
    @SerializeField(format = "", index = 8, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String expiryDate = "";

    /**
     * 退票截至时间（yyyyMMddHHmmss）
     */
    @SerializeField(format = "", index = 9, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String fDZWCP = "";

    /**
     * 无票日期（例如：20100416,20100417,20100411）
     * 【航空公司的海外航班，无机票日期在这里，政策上是看不到的】
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String noSalesStr = "";

    /**
     * 是否允许出票
     */
    @SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isIssueNeeded = false;

    /**
     * 政策航空公司二字码
     * 【升舱/换班/航空公司承包/三字码航空公司】 政策中的，正常情况为订票的航空公司二字码(作为特殊情况处理）
     */
    @SerializeField(format = "", index = 12, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String ownerAirline = "";

    /**
     * 价格信息
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "PriceInfoInDetail", type = SerializeType.Class)
    public PriceInfoInDetailModel priceInfoModel = new PriceInfoInDetailModel();

    /**
     * Stamps the inherited service code for this model.
     */
    public PolicyInfoInDetailModel() {

        super.realServiceCode = "11000801";
    }

    /**
     * super.clone() copies every field, leaving priceInfoModel shared. It is then replaced with
     * its own clone() result.
     */
    @Override
    public PolicyInfoInDetailModel clone() {
        // Declared before the try so a partly built copy can still be returned after an exception.
        PolicyInfoInDetailModel item = null;
        try {
            item = (PolicyInfoInDetailModel) super.clone();
            if (item != null) {
                // Skipped when the public field was set to null, since the copy already holds null
                // then.
                if (this.priceInfoModel != null)
                    item.priceInfoModel = this.priceInfoModel.clone();
            }
        } catch (Exception e) {
            // Logged, not rethrown. If priceInfoModel.clone() throws, the returned copy still
            // shares the original price model.
            BusinessLogUtil.d("Exception", e);
        }
        // Returns null only when super.clone() failed.
        return item;
    }
}
