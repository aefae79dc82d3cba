/*
 * Holds one server-pushed notice for badge and pop-up hints. It is made of a numeric message kind,
 * a numeric display style and three text fields, is bound to service code 13008701, and offers a
 * typed clone. messageType decides which text fields carry content, as set out in the per-type
 * notes on messageTitle, messageContent and messageUrl.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/********
 * 服务端透传红点提示以及弹窗提示
 */
public class FlightMessageInfromationModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *1=公共消息头（例如：欢迎回来，[xxx]）\n       2=用户特权信息 \n       3=公告信息 \n       4=订单已提交待支付提示信息 \n       5=订单有航变提示信息
     */
    @SerializeField(format = "1=公共消息头（例如：欢迎回来，[xxx]）;2=用户特权信息;3=公告信息;4=订单已提交待支付提示信息;5=订单有航变提示信息", index = 0, require = false,length = 0, serverType = "", type = SerializeType.Int4)
    public int messageType = 0;

    /**
     *1=Alert提示（紧急消息） \n2=浮层文字显示（重要消息） \n3=页面内文字显示（普通消息）
     */
    @SerializeField(format = "1=Alert提示（紧急消息）;2=浮层文字显示（重要消息）;3=页面内文字显示（普通消息）", index = 1, require = false,length = 0, serverType = "", type = SerializeType.Int4)
    public int messageShowType = 0;

    /**
     *1时：无；2时：无；3时：公告标题（例如：重要提示）；4时：无；5时：无
     */
    @SerializeField(format = "1时：无;2时：无;3时：公告标题（例如：重要提示）;4时：无;5时：无", index = 2, require = false,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String messageTitle = "";

    /**
     *1时：欢迎回来，小白;2时：你有一个免费休息室特权;3时：机场因为天气关闭等等;4时：您有一个订单待支付（下发订单号）;5时：你有一个航班发生变动（下发订单号）
     */
    @SerializeField(format = "1时：欢迎回来，小白;2时：你有一个免费休息室特权;3时：机场因为天气关闭等等;4时：您有一个订单待支付（下发订单号）;5时：你有一个航班发生变动（下发订单号）", index = 3, require = false,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String messageContent = "";

    /**
     *1=无;2=无;3=（单个订单国内：ctrip://wireless/flight_inland_orderdetail?orderId=123;单个订单国际：ctrip://wireless/flight_int_orderdetail?orderId=123;多个订单：;跳转到订单列表（客户端提供URL）;）;
     */
    @SerializeField(format = "1=无;2=无;3=（单个订单国内：ctrip://wireless/flight_inland_orderdetail?orderId=123;单个订单国际：ctrip://wireless/flight_int_orderdetail?orderId=123;多个订单：;跳转到订单列表（客户端提供URL）;）;", index = 4, require = false,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String messageUrl = "";

    /**
     * Every field keeps its initializer until deserialization fills it. The two ints stay at 0,
     * which none of their listed codes use, and the three texts stay empty strings.
     */
    public FlightMessageInfromationModel ()
    {
        super.realServiceCode = "13008701";
    }

    @Override
    public FlightMessageInfromationModel clone()
    {
        FlightMessageInfromationModel cloneModel = null;
        try
        {
            // All five fields are ints or immutable Strings, so the field-by-field copy from
            // super.clone() leaves nothing shared that could change. Null comes back only if that
            // call throws.
            cloneModel = (FlightMessageInfromationModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
