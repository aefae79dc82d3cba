/*
 * Request for service 13002305 asking for the lowest price. It carries a query type, lists of
 * depart and arrive city codes as repeated string fields, depart and return dates as strings, and
 * a trip type. Both city lists start empty and may hold several codes each.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

 /**获取机票时间线最低价*/
 
public class GetFlightLowPriceRequest extends CtripBusinessBean implements Cloneable  {

	/**查询类型 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int queryType = 0;

	/**出发城市三字码 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> departCityCodeList = new ArrayList<String>();

	/**到达城市三字码 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> arriveCityCodeList = new ArrayList<String>();

	/**往程日期 */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departDate = "";

	/**返程日期 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String returnDate = "";

	/**行程类型 */
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tripType = 0;


    public GetFlightLowPriceRequest() {
        super.realServiceCode = "13002305";
    }

    /**
     * super.clone copies the list references and no reassignment follows, so the copy and the
     * original share both city code lists. A code added to one list is seen through the other
     * bean.
     */
    @Override
    public GetFlightLowPriceRequest clone() {
        GetFlightLowPriceRequest cloneObject = null;
        try {
            cloneObject = (GetFlightLowPriceRequest) super.clone();

        } catch (Exception e) {
            // If cloning throws, the trace is printed and null is returned.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
