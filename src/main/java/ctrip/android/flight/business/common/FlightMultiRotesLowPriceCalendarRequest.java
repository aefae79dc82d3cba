/*
 * Request for the multi-trip low-price calendar service, code 13029801. It carries start and end
 * dates as strings, a trip type, depart and arrive city codes, a round-trip price mode and a
 * channel, under protobuf tags 1 to 7. No date or code format is checked here, and the fields stay
 * empty or zero until set.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

 /**机票多程低价日历*/
 
public class FlightMultiRotesLowPriceCalendarRequest extends CtripBusinessBean implements Cloneable  {

	/**起始日期 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startDate = "";

	/**结束日期 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endDate = "";

	/**行程类型 */
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tripType = 0;

	/**出发城市三字码 */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departCode = "";

	/**到达城市三字码 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arriveCode = "";

	/**往返价格选择模式 */
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roundTripMode = 0;

	/**渠道标识 */
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int channel = 0;


    public FlightMultiRotesLowPriceCalendarRequest() {
        super.realServiceCode = "13029801";
    }

    /**
     * Every field is an int or a String, so the shallow copy from super.clone is already
     * independent.
     */
    @Override
    public FlightMultiRotesLowPriceCalendarRequest clone() {
        FlightMultiRotesLowPriceCalendarRequest cloneObject = null;
        try {
            cloneObject = (FlightMultiRotesLowPriceCalendarRequest) super.clone();

        } catch (Exception e) {
            // Any exception prints the trace and leaves null as the result.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
