// Stand-in for the host app's ctrip.business.carProduct.CarRecommandSearchResponse: answer of the car recommend
// search service [23002101] (whether cars are offered, texts to show).
package ctrip.business.carProduct;

import java.util.ArrayList;

import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CarRecommandSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isEnable = false;

    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "BasicString", type = SerializeType.List)
    public ArrayList<BasicStringModel> recommendTextList = new ArrayList<BasicStringModel>();

    public CarRecommandSearchResponse() {
        super.realServiceCode = "23002101";
    }

    @Override
    public CarRecommandSearchResponse clone() {
        try {
            return (CarRecommandSearchResponse) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
