/*
 * View model holding a title, description, segment number, note type and a list of pop-up detail
 * models; clone builds a new instance and copies each field across.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.flight.model.FlightInlandMiddlePopDetailInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightTransitionDescriptionViewModel extends ViewModel {
    public String title = "";
    public String description = "";
    public int segmentNo = 0;
    public int noteType = 0;
    public ArrayList<FlightInlandMiddlePopDetailInformationModel> noteList = new ArrayList<>();

    @Override
    public FlightTransitionDescriptionViewModel clone()
    {
        FlightTransitionDescriptionViewModel obj = new FlightTransitionDescriptionViewModel();
        obj.title = this.title;
        obj.description = this.description;
        obj.segmentNo = this.segmentNo;
        obj.noteType = this.noteType;
        // Only the reference is copied, so adding to or removing from noteList through the clone
        // also changes the original's list.
        obj.noteList = this.noteList;
        return obj;
    }
}
