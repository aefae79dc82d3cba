/*
 * Holds the reply to the 10001402 check-in submit: a result code, a message, a title, an attention
 * text, per-passenger results and recommendations, numbered 0 to 5 by their SerializeField
 * annotations, all optional. The constructor starts each field at 0, an empty string or an empty
 * list. clone makes a shallow copy and then gives both lists their own copies, the String and int
 * fields needing no further copying.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCheckInResultInformationsModel;
import ctrip.android.flight.business.flight.model.FlightCheckRecommendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInSubmitV2Response extends CtripBusinessBean implements Cloneable {

    /** 0 = 成功;;1 = 失败（不能重试）;;2 = 失败（可以重试）;3 = 失败（超出非携程订单多人同时值机人数限制）         aTag=,        */
    @SerializeField(format = "0 = 成功;;1 = 失败（不能重试）;;2 = 失败（可以重试）;3 = 失败（超出非携程订单多人同时值机人数限制）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result;
    /** 多人值机时默认返回第一个人的结果         aTag=,        */
    @SerializeField(format = "多人值机时默认返回第一个人的结果", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage;
    /**  值机成功：title为值机成功;值机失败：title为值机失败;部分成功：title为值机结果         aTag=,        */
    @SerializeField(format = "值机成功：title为值机成功;值机失败：title为值机失败;部分成功：title为值机结果", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title;
    /**
     * Optional Dynamic string; empty until the reply supplies it.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ctripAttention;
    /**
     * Optional list of per-passenger results; starts empty rather than null.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightCheckInResultInformations", type = SerializeType.List)
    public ArrayList<FlightCheckInResultInformationsModel> checkInfosList;
    /**
     * Optional list of recommendations; starts empty rather than null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightCheckRecommendInformation", type = SerializeType.List)
    public ArrayList<FlightCheckRecommendInformationModel> recommendInforList;

    public FlightCheckInSubmitV2Response() {
        super();
        // The default 0 equals the success code in the format text, so an instance whose result
        // the reply never set reads as success.
        result = 0;
        resultMessage = "";
        title = "";
        ctripAttention = "";
        checkInfosList = new ArrayList<FlightCheckInResultInformationsModel>();
        recommendInforList = new ArrayList<FlightCheckRecommendInformationModel>();

        // Same code as FlightCheckInSubmitV2Request, pairing the two beans.
        super.realServiceCode = "10001402";
    }

    @Override
    public FlightCheckInSubmitV2Response clone() {
        FlightCheckInSubmitV2Response thisClone = null;
        try {
            thisClone = (FlightCheckInSubmitV2Response) super.clone();

            // Both lists are reassigned from BusinessListUtil.cloneList instead of keeping the
            // references super.clone copied.
            thisClone.checkInfosList	= BusinessListUtil.cloneList(checkInfosList);
            thisClone.recommendInforList	= BusinessListUtil.cloneList(recommendInforList);
        } catch (Exception e) {
            // Returns null if super.clone fails, or the partly copied object if a list copy fails.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
