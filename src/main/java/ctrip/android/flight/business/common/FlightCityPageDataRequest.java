/*
 * Request for the city-page data service, code 13031201, with a data fetch type, a source page
 * number and a city code, protobuf tags 1 to 3. All three default to zero or empty.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

 /**机票城市页数据接口*/
 
public class FlightCityPageDataRequest extends CtripBusinessBean implements Cloneable  {

	/**数据拉取类型*/
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int dataSearchType = 0;

	/**请求来源页*/
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int requestSource = 0;

	/**请求城市代码*/
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityCode = "";


    public FlightCityPageDataRequest() {
        super.realServiceCode = "13031201";
    }

    /**
     * Every field is an int or an immutable String, so super.clone's field copy fully separates
     * the copy.
     */
    @Override
    public FlightCityPageDataRequest clone() {
        FlightCityPageDataRequest cloneObject = null;
        try {
            cloneObject = (FlightCityPageDataRequest) super.clone();

        } catch (Exception e) {
            // If cloning throws, the trace is printed and null is returned.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
