// Stand-in for the host app's ctrip.business.carProduct.CarProductRecommendResponse: answer of the car product
// recommend service [23000906] (the recommended product's link and texts).
package ctrip.business.carProduct;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CarProductRecommendResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String result = "";

    public CarProductRecommendResponse() {
        super.realServiceCode = "23000906";
    }

    @Override
    public CarProductRecommendResponse clone() {
        try {
            return (CarProductRecommendResponse) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
