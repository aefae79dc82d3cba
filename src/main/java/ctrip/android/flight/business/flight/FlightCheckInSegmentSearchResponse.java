/*
 * Holds the reply to the 10001601 check-in segment search: an optional DETR model, a list of notes
 * and a list of flight segments, numbered 0 to 2 by their SerializeField annotations. The
 * constructor starts the model as a new instance and both lists empty, so none is null before
 * parsing. clone makes a shallow copy, then gives the model and both lists their own copies.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CheckInNoteInformationModel;
import ctrip.android.flight.business.flight.model.FlightDetrInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInSegmentSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Every field here is optional in its annotation, yet each still gets a non-null start below.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightDetrInformation", type = SerializeType.NullableClass)
    public FlightDetrInformationModel detrInforModel;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CheckInNoteInformation", type = SerializeType.List)
    public ArrayList<CheckInNoteInformationModel> noteList;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightSegmentInformation", type = SerializeType.List)
    public ArrayList<FlightSegmentInformationModel> flightSegmentList;

    public FlightCheckInSegmentSearchResponse() {
        super();
        detrInforModel = new FlightDetrInformationModel();
        noteList = new ArrayList<CheckInNoteInformationModel>();
        flightSegmentList = new ArrayList<FlightSegmentInformationModel>();

        // Same code as FlightCheckInSegmentSearchRequest, pairing the two beans.
        super.realServiceCode = "10001601";
    }

    @Override
    public FlightCheckInSegmentSearchResponse clone() {
        FlightCheckInSegmentSearchResponse thisClone = null;
        try {
            thisClone = (FlightCheckInSegmentSearchResponse) super.clone();

            // A null DETR model stays null in the clone, so the list copies below still run.
            if (detrInforModel != null) {
                thisClone.detrInforModel = detrInforModel.clone();
            }
            // Both lists are reassigned from BusinessListUtil.cloneList instead of keeping the
            // references super.clone copied.
            thisClone.noteList	= BusinessListUtil.cloneList(noteList);
            thisClone.flightSegmentList	= BusinessListUtil.cloneList(flightSegmentList);
        } catch (Exception e) {
            // Returns null if super.clone fails, or the partly copied object if a later step
            // fails.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
