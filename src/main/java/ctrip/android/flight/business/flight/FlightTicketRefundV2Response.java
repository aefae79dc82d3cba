/*
 * Holds the reply to a ticket refund request as a bean whose public fields carry @SerializeField
 * metadata (position 0 to 6, type, and whether required). Besides the result flag and message, it
 * carries a proof flag, three model lists (related orders, progress bar, change and refund
 * prompts) and an extension string. The constructor fixes the service code. clone makes a copy
 * whose three lists are reassigned through BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightChangeRefundPromptInformationModel;
import ctrip.android.flight.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.android.flight.business.flight.model.RelevanceOrderInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketRefundV2Response extends CtripBusinessBean implements Cloneable {
    ////////////////////////////////////////////Public Field////////////////////////////////////////////
    /**
     * 请求状态
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Boolean, format = "")
    public boolean result = false;

    /**
     * 请求结果信息
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = true, type = SerializeType.Dynamic, format = "")
    public String resultMessage = "";

    /**
     * 需要证明：0不需要，1需要
     */
    @SerializeField(index = 2, length = 0, serverType = "", require = true, type = SerializeType.Int10, format = "1=航变退票需要证明")
    public int flag = 0;

    /**
     * 关联订单信息
     */
    @SerializeField(index = 3, length = 0, serverType = "RelevanceOrderInformation", require = false, type = SerializeType.List, format = "")
    public ArrayList<RelevanceOrderInformationModel> relevanceOrderInfoList = new ArrayList<RelevanceOrderInformationModel>();

    /**
     * 进度条信息
     */
    @SerializeField(index = 4, length = 0, serverType = "FlightProgressBarInfromation", require = false, type = SerializeType.List, format = "")
    public ArrayList<FlightProgressBarInfromationModel> progressBarList = new ArrayList<FlightProgressBarInfromationModel>();

    /**
     * 改签/退票提示信息
     */
    @SerializeField(index = 5, length = 0, serverType = "FlightChangeRefundPromptInformation", require = false, type = SerializeType.List, format = "")
    public ArrayList<FlightChangeRefundPromptInformationModel> flightChangeRefundIPromptnfoList = new ArrayList<FlightChangeRefundPromptInformationModel>();

    /**
     * 扩展信息
     */
    @SerializeField(index = 6, length = 0, serverType = "", require = true, type = SerializeType.Dynamic, format = "")
    public String extension = "";

    /**
     * Writes the fixed service code into the inherited realServiceCode field. Every instance gets
     * the same code, and no other field is touched here.
     */
    public FlightTicketRefundV2Response() {
        super();
        super.realServiceCode = "10400702";
    }

    /**
     * Gives a copy whose list fields are set separately, because super.clone alone would leave the
     * copy's list fields pointing at this object's lists.
     */
    public FlightTicketRefundV2Response clone() {
        FlightTicketRefundV2Response cloneObj = null;
        try {
            cloneObj = (FlightTicketRefundV2Response) super.clone();
            // Each model list is reassigned from BusinessListUtil.cloneList of this object's list,
            // in declaration order. result, resultMessage, flag and extension keep the values
            // super.clone put there.
            cloneObj.relevanceOrderInfoList = BusinessListUtil.<RelevanceOrderInformationModel>cloneList(this.relevanceOrderInfoList);
            cloneObj.progressBarList = BusinessListUtil.<FlightProgressBarInfromationModel>cloneList(this.progressBarList);
            cloneObj.flightChangeRefundIPromptnfoList = BusinessListUtil.<FlightChangeRefundPromptInformationModel>cloneList(this.flightChangeRefundIPromptnfoList);
        } catch (Exception e) {
            // The exception is logged and not rethrown. If super.clone failed, the method returns
            // null. If a later cloneList call failed, it returns the copy with only the earlier
            // lists reassigned.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
