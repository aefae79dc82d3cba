/*
 * Reply bean for the lowest-price search, sharing realServiceCode with
 * FlightIntlAndInlandLowestPriceSearchRequest. It returns a passenger-count string, a list of
 * price entries and a calendar toast text, each with a protobuf tag one above its SerializeField
 * index. clone copies the bean and assigns it a price list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlAndInlandLowestPriceSearchResponse extends CtripBusinessBean implements Cloneable {

    
    /**
     * Format text: the server sends adult, child and infant counts joined by '|'. So "1|2|0" is
     * one adult, two children and no infants, and "1|0|1" is one adult, no children and one
     * infant. Required, and starts empty.
     */
    @SerializeField(format = "服务端下发：成人数量|儿童数量|婴儿数量;如：1|2|0 表示1成人2儿童0婴儿;1|0|1 表示1成人0儿童1婴儿;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String passengerType = "";

    
    /**
     * Optional; starts as an empty ArrayList, not null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlAndInlandLowestPrice", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlAndInlandLowestPriceModel> priceList = new ArrayList<FlightIntlAndInlandLowestPriceModel>();

    
    /**
     * 日历提示（询价页日历toast）
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String toast = "";

    public FlightIntlAndInlandLowestPriceSearchResponse() {
        realServiceCode = "13004201";
    }
    /**
     * The price list is replaced by BusinessListUtil.cloneList of the original. On an exception
     * the trace is printed, and either null or a copy still holding the list super.clone() set is
     * returned.
     */
    @Override
    public FlightIntlAndInlandLowestPriceSearchResponse clone() {
        FlightIntlAndInlandLowestPriceSearchResponse cloneObject = null;
        try{
            cloneObject = (FlightIntlAndInlandLowestPriceSearchResponse)super.clone();
            cloneObject.priceList =
                        (ArrayList<FlightIntlAndInlandLowestPriceModel>) BusinessListUtil.cloneList(priceList);
        }catch(Exception e){
            e.printStackTrace();;
        }
        return cloneObject;
    }

}
