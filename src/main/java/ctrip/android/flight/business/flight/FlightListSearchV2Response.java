/*
 * Holds the flight list search response that pairs with FlightListSearchV2Request through the same
 * service code. It carries a result code and message, a flag, a transaction number, a flight
 * total, three lists (flights, combination entries and flight tags) and a message token. clone
 * copies the bean and then gives the copy its own versions of the three lists, while the String
 * and int fields stay as super.clone copied them.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagListInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Indices go 0, 1 and then 3 to 9, so no field here uses index 2. Only flightTotal is marked
 * require = true. Every other field is optional and keeps its default (0, an empty string or an
 * empty list) when it is not set.
 */
public class FlightListSearchV2Response extends CtripBusinessBean implements Cloneable {

    /*标记 1=开组合查询;2=是否关注该航线（对应老契约的IsFollowed）;4=X航往返特惠（返程往返特惠的标识）;8=FIO和预订业务冲突时优先显示预订业务提示信息（不与其他项求与）*/
    @SerializeField(index = 0, type = SerializeType.Int20, serverType = "", require = false, format = "1=\u5f00\u7ec4\u5408\u67e5\u8be2;2=\u662f\u5426\u5173\u6ce8\u8be5\u822a\u7ebf\uff08\u5bf9\u5e94\u8001\u5951\u7ea6\u7684IsFollowed\uff09;4=X\u822a\u5f80\u8fd4\u7279\u60e0\uff08\u8fd4\u7a0b\u5f80\u8fd4\u7279\u60e0\u7684\u6807\u8bc6\uff09;8=FIO\u548c\u9884\u8ba2\u4e1a\u52a1\u51b2\u7a81\u65f6\u4f18\u5148\u663e\u793a\u9884\u8ba2\u4e1a\u52a1\u63d0\u793a\u4fe1\u606f\uff08\u4e0d\u4e0e\u5176\u4ed6\u9879\u6c42\u4e0e\uff09", length = 0)
    public long flag = 0L;

    /*交易号*/
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", require = false, format = "", length = 0)
    public String transactionNo = "";

    /*搜索航班总数*/
    @SerializeField(index = 3, type = SerializeType.Int4, serverType = "", require = true, format = "", length = 0)
    public int flightTotal = 0;

    /*航班信息列表*/
    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightInlandListInformation", require = false, format = "", length = 0)
    public ArrayList<FlightInlandListInformationModel> flightList = new ArrayList<>();

    /*组合信息列表*/
    @SerializeField(index = 5, type = SerializeType.List, serverType = "CartridgeInformation", require = false, format = "", length = 0)
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();

    /*航班标签列表*/
    @SerializeField(index = 6, type = SerializeType.List, serverType = "FlightInlandListTagListInformation", require = false, format = "", length = 0)
    public ArrayList<FlightInlandListTagListInformationModel> flightTagList = new ArrayList<>();

    /*消息Token*/
    @SerializeField(index = 7, type = SerializeType.Dynamic, serverType = "", require = false, format = "", length = 0)
    public String messageToken = "";

    /*结果 0=成功;1=失败*/
    @SerializeField(index = 8, type = SerializeType.Int4, serverType = "", require = false, format = "0=\u6210\u529f;1=\u5931\u8d25", length = 0)
    public int result = 0;

    /*结果消息*/
    @SerializeField(index = 9, type = SerializeType.Dynamic, serverType = "", require = false, format = "", length = 0)
    public String resultMessage = "";

    /**
     * Uses the same realServiceCode value as FlightListSearchV2Request.
     */
    public FlightListSearchV2Response() {
        super.realServiceCode = "10400102";
    }

    /**
     * Returns a copy in which the three lists are replaced and transactionNo, messageToken and
     * resultMessage stay shared. Sharing those Strings is fine because Strings cannot be modified.
     */
    public FlightListSearchV2Response clone() {
        FlightListSearchV2Response obj = null;
        try {
            obj = (FlightListSearchV2Response) super.clone();
            // Each list is replaced in turn. Without these lines, the copy and the original would
            // share each ArrayList, and removing a flight from one would also remove it from the
            // other.
            obj.flightList = BusinessListUtil.cloneList(this.flightList);
            obj.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
            obj.flightTagList = BusinessListUtil.cloneList(this.flightTagList);
        } catch (Exception e) {
            // The exception is logged, and the method returns either null (if super.clone failed)
            // or the copy as far as it was built.
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
