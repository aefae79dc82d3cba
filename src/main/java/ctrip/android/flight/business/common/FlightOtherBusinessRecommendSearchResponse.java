/*
 * Response bean for other-business recommendations. It holds a result code, an error message and
 * two lists, and which list has data depends on the request's businessType. SerializeField indexes
 * 0 to 3 match protobuf tags 1 to 4. Both lists are optional in the annotations but start empty
 * here. clone copies each list separately.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCompletionPagePromotionInformationModel;
import ctrip.android.flight.business.common.model.FlightOtherBusinessInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ****************************
 * Class discription:优惠券返回
 * <p/>
 * ****************************
 */
public class FlightOtherBusinessRecommendSearchResponse extends CtripBusinessBean implements Cloneable {
    //搜索结果
    @SerializeField(format="0=成功;1=失败", index=0, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result;
    //错误描述
    @SerializeField(format="", index=1, length=0, require = false, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage;
    //当Request.BusinessType==0时有数据;（目前仅支持完成页推荐酒店优惠券）
    @SerializeField(format="当Request.BusinessType==0时有数据;（目前仅支持完成页推荐酒店优惠券）", index=2, length=0, require = false, serverType="FlightOtherBusinessInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightOtherBusinessInformationModel> businessList;
    //当Request中BusinessType==1;当response.Result=0时才有该列表
    @SerializeField(format="当Request中BusinessType==1;当response.Result=0时才有该列表", index=3, length=0, require = false, serverType="FlightCompletionPagePromotionInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCompletionPagePromotionInformationModel> promotionList;

    /**
     * Uses the same realServiceCode as the recommendation request. result starts at 0, the value
     * the format string marks as success.
     */
    public FlightOtherBusinessRecommendSearchResponse() {
        realServiceCode = "13013701";
        result = 0;
        resultMessage = "";
        // Both lists start empty rather than null, so a caller can read whichever one the business
        // type selects without a null check.
        businessList = new ArrayList<FlightOtherBusinessInformationModel>();
        promotionList = new ArrayList<FlightCompletionPagePromotionInformationModel>();

    }

    /**
     * Any exception is printed and null is returned. If the first cloneList call throws,
     * promotionList keeps the reference from the inherited clone.
     */
    @Override
    public FlightOtherBusinessRecommendSearchResponse clone() {
        FlightOtherBusinessRecommendSearchResponse flightOtherBusinessRecommendSearchResponse = null;
        try {
            flightOtherBusinessRecommendSearchResponse = (FlightOtherBusinessRecommendSearchResponse) super.clone();
            // businessList gets the list returned by BusinessListUtil.cloneList rather than the
            // reference carried over by the inherited clone.
            flightOtherBusinessRecommendSearchResponse.businessList = BusinessListUtil.cloneList(businessList);
            // promotionList is replaced the same way, after businessList.
            flightOtherBusinessRecommendSearchResponse.promotionList = BusinessListUtil.cloneList(promotionList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightOtherBusinessRecommendSearchResponse;
    }
}
