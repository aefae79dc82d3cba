/*
 * Holds the reply to the lowest-price search, a list of price entries that the serializer fills
 * from field index 0. The constructor sets the same service code as the request class in this
 * package. clone makes a field-by-field copy and then reassigns priceList, so the copy does not
 * keep the original list reference.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchRequest;

import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *
 * [国内国际最低价查询返回] <br/>
 *
 */
public class FlightIntlAndInlandLowestPriceSearchResponse extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 最低价格列表
    @SerializeField(index = 0, length = 0, format = "", serverType = "FlightIntlAndInlandLowestPrice", type = SerializeType.List, require = false)
    public ArrayList<FlightIntlAndInlandLowestPriceModel> priceList = new ArrayList<>();

    public FlightIntlAndInlandLowestPriceSearchResponse() {
        // Uses the same realServiceCode as the lowest-price request, which links reply and request
        // to one service.
        super.realServiceCode = "13004201";
    }

    @Override
    public FlightIntlAndInlandLowestPriceSearchResponse clone() {
        FlightIntlAndInlandLowestPriceSearchResponse cloneObj = null;
        try {

            // This shallow copy still shares priceList with the original until the next line
            // reassigns it.
            cloneObj = (FlightIntlAndInlandLowestPriceSearchResponse) super.clone();

            cloneObj.priceList = BusinessListUtil.cloneList(priceList);

        } catch (Exception e) {
            // On any exception the result is null, or the shallow copy if only cloneList failed;
            // callers must allow for null.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
