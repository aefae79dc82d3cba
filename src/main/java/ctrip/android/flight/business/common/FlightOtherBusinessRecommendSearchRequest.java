/*
 * Request bean for other-business recommendations on the completion page. It carries a source
 * type, a parameter string, a business type and a phone number, with SerializeField indexes 0 to 3
 * matching protobuf tags 1 to 4. businessType decides which list the matching response fills. The
 * constructor sets defaults, and clone returns a copy or null.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ****************************
 * Class discription:优惠券请求
 * <p/>
 * ****************************
 */
public class FlightOtherBusinessRecommendSearchRequest extends CtripBusinessBean implements Cloneable {
    //来源类型
    @SerializeField(format="1=国内App;2=国际App", index=0, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType;
    //搜索参数列表
    @SerializeField(format="包括（城市ID，入住日期）", index=1, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String paramString;
    //完成页业务类型
    @SerializeField(format="0=默认推荐（包括：酒店优惠券交叉推荐，租车推荐）;1=机场送X（PVG答题送安检）", index=2, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int businessType;
    //用户手机号
    @SerializeField(format="", index=3, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String phoneNo;

    /**
     * Uses the same realServiceCode as the recommendation response. The strings start empty rather
     * than null.
     */
    public FlightOtherBusinessRecommendSearchRequest() {
        realServiceCode = "13013701";
        // The format string lists only 1 and 2, so the default 0 has to be replaced before
        // sending.
        sourceType = 0;
        paramString = "";
        // 0 is the default recommendation type. Left unchanged, it is the case in which the
        // response's businessList is the one with data.
        businessType = 0;
        phoneNo = "";
    }

    /**
     * Every field is an int or a String, so the inherited clone is enough. Any exception is
     * printed and null is returned.
     */
    @Override
    public FlightOtherBusinessRecommendSearchRequest clone() {
        FlightOtherBusinessRecommendSearchRequest flightOtherBusinessRecommendSearchRequest = null;
        try {
            flightOtherBusinessRecommendSearchRequest = (FlightOtherBusinessRecommendSearchRequest) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightOtherBusinessRecommendSearchRequest;
    }
}
