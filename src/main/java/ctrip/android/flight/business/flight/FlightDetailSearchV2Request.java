/*
 * Builds the second flight detail search request: operate source, trip type, product and policy
 * IDs, two bit-flag fields, a transaction number, an extend-info list and a GUID. The required
 * fields sit at indexes 0 to 4 and the optional ones at 5 to 9. The constructor leaves nothing
 * null: numbers start at zero, strings empty and tripType at FlightTripTypeEnum.NULL. It also sets
 * a realServiceCode that differs from the first detail request. clone uses super.clone and then
 * replaces extendInfoList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDetailSearchV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * In the format, 1 is the intermediate page query and 2 the fill-in page query; the default 0
     * is neither.
     */
    @SerializeField(format = "1=中间页查询;2=填写页查询", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateSource;

    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 2, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType;

    /**
     * A bit set whose format gives each option as a power of two from 1 to 1024, so options
     * combine by OR; for example, a transfer query (16) on the return flight (512) gives 528.
     */
    @SerializeField(format = "1=去程选择航意险（优选套餐）;2=返程选择航意险（优选套餐）;4=组合查询;8=空铁特惠;16=中转查询;32=往返特惠（h5专用）;64=X航往返特惠;128=往返多返;256=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价）;512=返程航班;1024=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flag;

    /**
     * The same bits as flag plus 2048, 4096 and 8192, held as a long and sent as Int20 rather than
     * Int4; its format says 8192 needs no value from the client.
     */
    @SerializeField(format = "1=去程选择航意险（优选套餐）;2=返程选择航意险（优选套餐）;4=组合查询;8=空铁特惠;16=中转查询;32=往返特惠（h5专用）;64=X航往返特惠;128=往返多返;256=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价）;512=返程航班;1024=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）;2048=去程用户选择立减活动舱位（6.12川航直减活动）（服务端要去掉返程的立减活动）;4096=返程用户选择立减活动舱位（在查详情时也知道用户享受哪一程的活动规则）;8192=公务员专享政策（不需要客户端传值，服务端记录日志使用，张三使用）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flagType;

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productID;

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightInlandExtendInformation", type = SerializeType.List)
    public ArrayList<FlightInlandExtendInformationModel> extendInfoList;

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo;

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String policyID;

    public FlightDetailSearchV2Request() {
        this.extendInfoList = new ArrayList<>();
        this.serviceVersion = 0;
        this.operateSource = 0;
        this.tripType = FlightTripTypeEnum.NULL;
        this.productID = "";
        this.policyID = "";
        this.flag = 0;
        this.flagType = 0;
        this.transactionNo = "";
        this.gUID = "";
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightDetailSearchV2Request clone() {
        // Null until super.clone succeeds, so the outer catch returns null; if cloneList throws,
        // the clone is returned with extendInfoList as super.clone left it.
        FlightDetailSearchV2Request flightDetailSearchV2Request = null;
        try {
            FlightDetailSearchV2Request cloned = (FlightDetailSearchV2Request) super.clone();
            try {
                cloned.extendInfoList = BusinessListUtil.cloneList(this.extendInfoList);
                return cloned;
            } catch (Exception e) {
                flightDetailSearchV2Request = cloned;
                BusinessLogUtil.d("Exception", e);
                return flightDetailSearchV2Request;
            }
        } catch (Exception e2) {
            BusinessLogUtil.d("Exception", e2);
            return flightDetailSearchV2Request;
        }
    }
}
