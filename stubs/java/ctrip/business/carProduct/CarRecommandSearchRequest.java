// Stand-in for the host app's ctrip.business.carProduct.CarRecommandSearchRequest: request of the car recommend
// search service [23002101] (business type, city names, order, condition).
package ctrip.business.carProduct;

import java.util.ArrayList;

import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CarRecommandSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Enum)
    public BusinessDetailTypeEnum businessDetailType = BusinessDetailTypeEnum.NULL;

    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "BasicString", type = SerializeType.List)
    public ArrayList<BasicStringModel> cityNamesList = new ArrayList<BasicStringModel>();

    @SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int recommendCondition = 0;

    @SerializeField(index = 3, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;

    public CarRecommandSearchRequest() {
        super.realServiceCode = "23002101";
    }

    @Override
    public CarRecommandSearchRequest clone() {
        try {
            return (CarRecommandSearchRequest) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
