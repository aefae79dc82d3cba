/*
 * Response bean for the ticket privileges query, paired with the request through a shared service
 * code. Its four serialized fields sit at indexes 0 to 3: result (its format text gives 0 for
 * success and 1 for failure), an optional resultMessage, a required hasPriviledges flag, and an
 * optional list of PriviledgesInformationModel entries that clone() copies separately.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.PriviledgesInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 获取机票特权信息
 */
public class QueryFlightTicketPriviledgesResponse extends CtripBusinessBean implements Cloneable {

    public QueryFlightTicketPriviledgesResponse() {
        // This is the same value that QueryFlightTicketPriviledgesRequest sets.
        realServiceCode = "13004901";
    }

    /**
     * 0：成功;1：失败
     */
    @SerializeField(format = "0：成功;1：失败", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = true)
    public int result = 0;

    /**
     * 结果描述
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    public String resultMessage = "";

    /**
     * 是否有特权   true：有
     */
    @SerializeField(format = "", type = SerializeType.Boolean, length = 0, index = 2, serverType = "", require = true)
    public boolean hasPriviledges = false;

    /**
     * 特权信息列表
     */
    @SerializeField(format = "", type = SerializeType.List, length = 0, index = 3, serverType = "PriviledgesInformation", require = false)
    public ArrayList<PriviledgesInformationModel> priviledgesList = new ArrayList<>();

    public QueryFlightTicketPriviledgesResponse clone() {
        QueryFlightTicketPriviledgesResponse _entity = null;
        try {
            _entity = (QueryFlightTicketPriviledgesResponse) super.clone();
            // The list field is reassigned from BusinessListUtil.cloneList, so the copy does not
            // keep the list reference that super.clone() carried over. An exception in either step
            // is logged and null is returned.
            _entity.priviledgesList = BusinessListUtil.cloneList(priviledgesList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
