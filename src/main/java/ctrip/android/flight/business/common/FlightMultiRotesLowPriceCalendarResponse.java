/*
 * Response for service 13029801 holding the calendar as a list of CalendarGridModel entries under
 * repeated protobuf tag 1, empty by default.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.CalendarGridModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**机票多程低价日历*/
 
public class FlightMultiRotesLowPriceCalendarResponse extends CtripBusinessBean implements Cloneable  {

	/**日历列表 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<CalendarGridModel> calendarList = new ArrayList<CalendarGridModel>();


    public FlightMultiRotesLowPriceCalendarResponse() {
        super.realServiceCode = "13029801";
    }

    /**
     * The clone reassigns calendarList from BusinessListUtil.cloneList, so it does not keep the
     * list reference that super.clone copied.
     */
    @Override
    public FlightMultiRotesLowPriceCalendarResponse clone() {
        FlightMultiRotesLowPriceCalendarResponse cloneObject = null;
        try {
            cloneObject = (FlightMultiRotesLowPriceCalendarResponse) super.clone();
                        cloneObject.calendarList = BusinessListUtil.cloneList(calendarList);

        } catch (Exception e) {
            // On exception the trace prints and the result is null, or the copy still sharing the
            // list.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
