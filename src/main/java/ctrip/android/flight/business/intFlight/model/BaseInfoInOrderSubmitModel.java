/*
 * Carries the base part of an order-submit request: user ID, shopping and policy indexes, product
 * and policy IDs, trip type, a product number string and a QTE flag. Each field's SerializeField
 * annotation sets its index (0 to 7), length and type. Every field except qTESNNo is marked
 * required. Nothing here checks the documented rule that shoppingIndex and policyIndex must not
 * both be 0, or that tripType is one of the values in its format string. Those rules are left to
 * the code that fills the bean.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单提交 - 接口 BaseInfo Model
 */

public class BaseInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    /**
     * Sets the inherited realServiceCode to the value also used by ContactInfoInOrderSubmitModel
     * and DeliverInfoInOrderSubmitModel.
     */
    public BaseInfoInOrderSubmitModel() {
        super.realServiceCode = "11000501";
    }

    /**
     * 用户ID
     * 登录用户必填（会员ID或Uid，传入的值跟传进来的参数的乘机人一致可提交成功）
     * 非会员（游客、保险那边不用登录账号，传UID）
     */
    @SerializeField(require = true, length = 20, index = 0, type = SerializeType.Default, serverType = "String")
    public String userID = "";

    /**
     * 国际航班-机票列表接口返回的购物车索引
     * 预订的舱位所处的位置，shoppingIndex与policyIndex至少有一个不能为0
     */
    @SerializeField(format = "", require = true, length = 4, index = 1, type = SerializeType.Default, serverType = "Int32")
    public int shoppingIndex = 0;

    /**
     * 国际航班-获取机票价格政策索引
     * 预订的政策所处的位置，shoppingIndex与policyIndex至少有一个不能为0
     */
    @SerializeField(format = "", require = true, length = 4, index = 2, type = SerializeType.Default, serverType = "Int32")
    public int policyIndex = 0;

    /**
     * 国际航班-机票列表接口返回的产品ID（分隔符“/”，一般为2个）
     */
    @SerializeField(require = true, length = 0, index = 3, type = SerializeType.Dynamic)
    public String productID = "";

    /**
     * 国际航班-获取机票价格政策接口返回的政策ID（分隔符“/”，一般为2个）
     */
    @SerializeField(require = true, length = 0, index = 4, type = SerializeType.Dynamic)
    public String policyID = "";

    /**
     * 接口中TripType = 1(单程) or 4 (多程)时， QtProductID 和 QtQuoteID 可以不传；TripType = 2(往返)时必须要传QtProductID和QtQuoteID
     * 航程类型；1:单程；2:往返；4:多程 暂不支持航程类型为2:往返
     */
    @SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程" , require = true, length = 1, index = 5, type = SerializeType.Default, serverType = "Int32")
    public int tripType = 0;

    /**
     * 国际机票 航线产品ID 国际通用必传，被调方需要验证（如果有在传）
     */
    @SerializeField(require = false, length = 0, index = 6, type = SerializeType.Dynamic)
    public String qTESNNo = "";

    /**
     * 国际机票 是否为QTE接口调用的创建订单请求 true:为QTE接口调用的创建订单请求 false:不是QTE接口调用的创建订单请求
     */
    @SerializeField(require = true, length = 0, index = 7, type = SerializeType.Boolean)
    public boolean isQTE = false;


    /**
     * All fields are Strings, ints or a boolean, so the super.clone() copy needs no further
     * copying. Strings are immutable, so sharing them cannot change the original. On any exception
     * the method logs and returns null.
     */
    @Override
    public BaseInfoInOrderSubmitModel clone() {
        BaseInfoInOrderSubmitModel result = null;
        try {
            result = (BaseInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            // The exception is logged, not rethrown, so a failed clone shows up to callers only as
            // a null result.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
