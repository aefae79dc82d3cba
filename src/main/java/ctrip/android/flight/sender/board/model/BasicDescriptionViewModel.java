/*
 * Holds one titled block of text with a segment number, a note type and a list of notes, and can
 * copy itself into a new object that shares its note list.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class BasicDescriptionViewModel extends ViewModel {
    /**
     * 这块信息的标题
     */
    public String title = "";
    /**
     * 这块信息的内容
     */
    public String description = "";
    public int segmentNo = 0;
    /**
     * 备注信息的标记值
     */
    public int noteType = 0;
    /**
     * 备注信息
     */
    public ArrayList<FlightInlandDetailStringModel> noteList = new ArrayList<>();

    @Override
    public BasicDescriptionViewModel clone() {
        BasicDescriptionViewModel result = new BasicDescriptionViewModel();
        result.title = this.title;
        result.description = this.description;
        result.segmentNo = this.segmentNo;
        result.noteType = this.noteType;
        // Only the list reference is copied, so the clone and the original hold the same list
        // object: adding or removing notes through either shows in both.
        result.noteList = this.noteList;
        return result;
    }
}
