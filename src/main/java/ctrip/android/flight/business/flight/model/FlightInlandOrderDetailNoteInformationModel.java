/*
 * Holds the refund and change rules for one flight segment: a type code, the segment number, a
 * title and a list of FlightInlandOrderDetailStringModel detail rows. clone copies the fields,
 * then swaps in the list returned by BusinessListUtil.cloneList, so the two objects do not hold
 * the same ArrayList reference. Each row in turn carries its own extension list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *退改签信息
 */
public class FlightInlandOrderDetailNoteInformationModel extends
        CtripBusinessBean implements Cloneable {

    public FlightInlandOrderDetailNoteInformationModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * The format string defines only code 1, the refund and change text; 0 is the unset default.
     */
    @SerializeField(format = "1=退改签文案", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int noteType = 0;

    /**
     * Marked required. 1 is the first (outbound) segment and 2 is the second (return).
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", serverType = "", require = true, length = 0, type = SerializeType.Int4, index = 1)
    public int segmentNo = 0;

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 2)
    public String noteTitle = "";//退改签说明文案

    /**
     * Each row is one titled rule, possibly for one passenger type, as described by
     * FlightInlandOrderDetailStringModel.
     */
    @SerializeField(format = "", serverType = "FlightInlandOrderDetailString", require = false, length = 0, type = SerializeType.List, index = 3)
    public ArrayList<FlightInlandOrderDetailStringModel> noteList = new ArrayList<>();

    @Override
    public FlightInlandOrderDetailNoteInformationModel clone() {
        // A null return means super.clone() failed.
        FlightInlandOrderDetailNoteInformationModel result = null;
        try {
            result = (FlightInlandOrderDetailNoteInformationModel) super.clone();
            // If this throws, the shallow copy is still returned, and its noteList is the
            // original's.
            result.noteList = BusinessListUtil.cloneList(noteList);

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
