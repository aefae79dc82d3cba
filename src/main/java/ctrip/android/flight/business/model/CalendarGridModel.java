/*
 * One calendar cell: an int interval, a PriceType total, a repeated list of SegmentModel and an
 * int lowestFlag under tags 1 to 4; clone() replaces only the segment list with a cloned one.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CalendarGridModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 1)
    public int interval = 0;
    @ProtoBufferField(type = Datatype.Price, label = Label.OPTIONAL, tag = 2)
    public PriceType totalPrice = new PriceType();
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.REPEATED, tag = 3)
    public ArrayList<SegmentModel> segmentsList = new ArrayList();
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 4)
    public int lowestFlag = 0;

    public CalendarGridModel() {
        this.realServiceCode = "13029801";
    }

    public CalendarGridModel clone() {
        CalendarGridModel _clone = null;
        try {
            _clone = (CalendarGridModel) super.clone();
            _clone.segmentsList = (ArrayList) BusinessListUtil.cloneList(this.segmentsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when super.clone() fails, or the copy still holding the original segment
        // list if cloneList failed.
        return _clone;
    }
}
