/*
 * Response bean for the route price search. It returns a result code, a message, the echoed city
 * pair, a reference price and a list of discount rate items. SerializeField indexes 0 to 5 match
 * protobuf tags 1 to 6. The price is sent as SerializeType.Price for SerializeField and as the
 * Price datatype for protobuf. clone separately copies only the discount list.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightDiscoundRateItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ****************************
 * Class discription:获取喜欢最近最低价的返回
 * <p/>
 * ****************************
 */
public class FlightStandPriceSearchResponse extends CtripBusinessBean implements Cloneable {
    //结果可能为
    @SerializeField(format="0=成功;1=失败", index=0, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result;
    //详细信息
    @SerializeField(format="", index=1, length=0, require = false, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message;
    //出发城市
    @SerializeField(format="", index=2, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departCityCode;
    //到达城市
    @SerializeField(format="", index=3, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveCityCode;
    //历史参考价格
    @SerializeField(format="", index=4, length=0, require = true, serverType="",type=SerializeType.Price)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType standPrice;
    //折扣
    @SerializeField(format="", index=5, length=0, require = true, serverType="FlightDiscoundRateItemInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightDiscoundRateItemInformationModel> discoundRateList;

    /**
     * Uses the same realServiceCode as the stand-price request. Strings start empty and result
     * starts at 0, the value the format string marks as success.
     */
    public FlightStandPriceSearchResponse() {
        realServiceCode = "13018101";
        result = 0;
        message = "";
        departCityCode = "";
        arriveCityCode = "";
        // The price starts as a new PriceType object rather than null, so it can be read before a
        // response is filled.
        standPrice = new PriceType();
        // The discount list starts empty rather than null.
        discoundRateList = new ArrayList<FlightDiscoundRateItemInformationModel>();

    }

    /**
     * Any exception is printed and null is returned.
     */
    @Override
    public FlightStandPriceSearchResponse clone() {
        FlightStandPriceSearchResponse flightStandPriceSearchResponse = null;
        try {
            // The only field given extra handling here is discoundRateList. standPrice is left as
            // the inherited clone sets it.
            flightStandPriceSearchResponse = (FlightStandPriceSearchResponse) super.clone();
            // Assigns the list returned by BusinessListUtil.cloneList in place of the reference
            // carried over by the inherited clone.
            flightStandPriceSearchResponse.discoundRateList = BusinessListUtil.cloneList(discoundRateList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightStandPriceSearchResponse;
    }
}
