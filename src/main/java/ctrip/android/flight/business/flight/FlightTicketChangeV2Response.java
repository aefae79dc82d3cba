/*
 * Carries the reply to a ticket-change submission as a serializable bean. Each public field has a
 * SerializeField annotation giving an index from 0 to 17, a wire type and, for coded values, a
 * format text that lists the allowed codes. The constructor gives every field a non-null starting
 * value. clone replaces the nested feedback model and the two model lists with fresh copies;
 * scalars, strings and both price objects come straight from super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FeedbackModel;
import ctrip.android.flight.business.flight.model.RelevanceOrderInformationModel;
import ctrip.android.flight.business.flightCommon.model.WorkflowInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketChangeV2Response extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, serverType = "", type = SerializeType.Boolean, require = false, length = 0, format = "")
    public boolean result;
    @SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String resultMessage;
    @SerializeField(index = 2, serverType = "", type = SerializeType.Int20, require = false, length = 0, format = "")
    public long applicationId;
    @SerializeField(index = 3, serverType = "", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String externalNo;
    @SerializeField(index = 4, serverType = "", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String gUID;
    @SerializeField(index = 5, serverType = "Feedback", type = SerializeType.NullableClass, require = false, length = 0, format = "")
    public FeedbackModel feedbackModel;
    @SerializeField(index = 6, serverType = "", type = SerializeType.Int10, require = false, length = 0, format = "")
    public int flag;
    @SerializeField(index = 7, serverType = "", type = SerializeType.Int4, require = false, length = 0, format = "0=通过 ;（PATA无结果&PATA无变化；;1=PATA价格变化;（PATA价格变化，只检查升高的变价）;2=PATA价格降低;")
    public int checkResult;
    @SerializeField(index = 8, serverType = "", type = SerializeType.Price, require = true, length = 0, format = "")
    public PriceType changedPrice;
    @SerializeField(index = 9, serverType = "", type = SerializeType.Int4, require = false, length = 0, format = "")
    public int passengerCount;
    @SerializeField(index = 10, serverType = "", type = SerializeType.Price, require = true, length = 0, format = "")
    public PriceType changedTotalPrice;
    @SerializeField(index = 11, serverType = "", type = SerializeType.Int20, require = false, length = 0, format = "")
    public long orderId;
    @SerializeField(index = 12, serverType = "BasicPassengerType", require = true, length = 0,
            type = SerializeType.Enum, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
    public BasicPassengerTypeEnum orderType;
    @SerializeField(index = 13, serverType = "RelevanceOrderInformation", type = SerializeType.List, require = false, length = 0, format = "")
    public ArrayList<RelevanceOrderInformationModel> relevanceOrderInfoList;
    /**
     * The listed codes are the powers of two 1, 2, 4, 8 and 16, so they can be combined. For
     * example, 6 carries 2 (the broad card category) and 4 (third-party payment).
     */
    @SerializeField(index = 14, serverType = "", type = SerializeType.Int10, require = false, length = 0, format = "1=礼品卡（6.4开始暂不支持）;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列) （6.4开始暂不支持）;8=钱包支付(包含礼品卡和钱包余额)（6.4开始暂不支持）;16=现金支付（6.4开始暂不支持）")
    public int supportPayType;
    /**
     * Finer payment kinds as bits from 1 to 256. A value of 5 sets bits 1 and 4, two of the card
     * kinds that code 2 of supportPayType groups together.
     */
    @SerializeField(index = 15, serverType = "", type = SerializeType.Int10, require = false, length = 0, format = "1=银联信用卡;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡  （6.4开始暂不支持）;32=任我行礼品卡  （6.4开始暂不支持）;64=钱包余额  （6.4开始暂不支持）;128=第三方支付宝支付 （6.4开始暂不支持）;256=第三方微信支付 （6.4开始暂不支持）")
    public int subSupportPayType;
    @SerializeField(index = 16, serverType = "", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String extension;
    @SerializeField(index = 17, serverType = "WorkflowInformation", type = SerializeType.List, require = false, length = 0, format = "")
    public ArrayList<WorkflowInformationModel> workflowInfoList;

    public FlightTicketChangeV2Response() {
        realServiceCode = "10400802";
        result = false;
        resultMessage = "";
        applicationId = 0;
        externalNo = "";
        gUID = "";
        feedbackModel = new FeedbackModel();
        flag = 0;
        checkResult = 0;
        changedPrice = new PriceType();
        passengerCount = 0;
        changedTotalPrice = new PriceType();
        orderId = 0;
        orderType = BasicPassengerTypeEnum.NULL;
        relevanceOrderInfoList = new ArrayList<>();
        supportPayType = 0;
        subSupportPayType = 0;
        extension = "";
        workflowInfoList = new ArrayList<>();

    }

    @Override
    public FlightTicketChangeV2Response clone() {
        // If super.clone throws, this stays null. The exception goes to BusinessLogUtil.d and the
        // caller receives null.
        FlightTicketChangeV2Response cloneObject = null;
        try {
            cloneObject = (FlightTicketChangeV2Response) super.clone();
            // A null feedback model is skipped, so the copy keeps the null from super.clone.
            if (this.feedbackModel != null) {
                cloneObject.feedbackModel = this.feedbackModel.clone();
            }
            // The lists become whatever BusinessListUtil.cloneList returns. changedPrice and
            // changedTotalPrice get no such step, so the copy keeps the PriceType references that
            // super.clone gave it.
            cloneObject.relevanceOrderInfoList = BusinessListUtil.cloneList(relevanceOrderInfoList);
            cloneObject.workflowInfoList = BusinessListUtil.cloneList(workflowInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // If a nested clone throws after super.clone succeeded, the result is non-null but holds
        // only the nested copies made before the failure.
        return cloneObject;
    }
}
