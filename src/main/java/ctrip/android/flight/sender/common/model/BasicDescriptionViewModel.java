/*
 * Holds the text, segment number, note lists and content-kind flags for one description panel.
 * getDescriptionTitle derives a heading from segmentNo, and clone builds a copy that has its own
 * two note list objects.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;
import ctrip.android.flight.sender.inland.enumclass.FlightInlandSegmentType;
import ctrip.android.flight.sender.inland.model.FlightPolicyNoteSubViewModel;
import ctrip.business.ViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BasicDescriptionViewModel extends ViewModel {
    public String title = "";
    public String description = "";
    public int segmentNo = 0;
    public int noteType = 0;
    public ArrayList<FlightInlandDetailStringModel> noteList = new ArrayList();
    public boolean isFormat = false;
    public ArrayList<FlightPolicyNoteSubViewModel> transitionNoteList = new ArrayList();
    public boolean isRefund = false;
    public boolean isPackageInfo = false;
    public boolean isTrainRefund = false;
    public boolean isOrderTips = false;
    public boolean isGift = false;
    public boolean isFanXian = false;

    /**
     * Three constants carrying the integer codes 14, 18 and 19, which getValue returns.
     */
    public enum FlightInlandDescriptonType implements Serializable {
        REFUND_ADULT(14),
        REFUND_CHILD(18),
        REFUND_BABY(19);
        
        private int value;

        private FlightInlandDescriptonType(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }

        public void setValue(int i) {
            this.value = i;
        }
    }

    /**
     * Compares segmentNo with the values of FlightInlandSegmentType.SEGMENT_ONE and SEGMENT_TWO. A
     * match picks the first or second specific title, and any other number falls back to the
     * general title.
     */
    public String getDescriptionTitle() {
        String defaultTitle = "退改签说明";
        return segmentNo == FlightInlandSegmentType.SEGMENT_ONE.getValue() ? "去程退改签说明" : segmentNo == FlightInlandSegmentType.SEGMENT_TWO.getValue() ? "返程退改签说明" : defaultTitle;
    }

    /**
     * super.clone() already copies every field, so the reassignments matter only for the two
     * lists. Those are replaced by ArrayList.clone copies, so the copy can add or remove entries
     * without touching this object, but both share the entries themselves. If
     * CloneNotSupportedException is thrown, the trace is printed and null is returned.
     */
    @Override
    public BasicDescriptionViewModel clone() {
        BasicDescriptionViewModel basicDescriptionViewModel = null;
        try {
            basicDescriptionViewModel = (BasicDescriptionViewModel) super.clone();
            basicDescriptionViewModel.title = this.title;
            basicDescriptionViewModel.description = this.description;
            basicDescriptionViewModel.segmentNo = this.segmentNo;
            basicDescriptionViewModel.noteType = this.noteType;
            basicDescriptionViewModel.noteList = (ArrayList) this.noteList.clone();
            basicDescriptionViewModel.isFormat = this.isFormat;
            basicDescriptionViewModel.transitionNoteList = (ArrayList) this.transitionNoteList.clone();
            basicDescriptionViewModel.isRefund = this.isRefund;
            basicDescriptionViewModel.isPackageInfo = this.isPackageInfo;
            basicDescriptionViewModel.isTrainRefund = this.isTrainRefund;
            basicDescriptionViewModel.isOrderTips = this.isOrderTips;
            basicDescriptionViewModel.isGift = this.isGift;
            basicDescriptionViewModel.isFanXian = this.isFanXian;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return basicDescriptionViewModel;
    }
}
