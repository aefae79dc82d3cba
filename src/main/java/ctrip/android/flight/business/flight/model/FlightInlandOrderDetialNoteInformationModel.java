/*
 * Holds the refund and change note for a single segment of an order: a type code, the segment
 * number, title text and a list of FlightInlandOrderDetailStringModel rows, matching the sample
 * JSON above the constructor. Its field indexes and types line up with
 * FlightInlandOrderDetailNoteInformationModel. clone follows the same two steps: a shallow
 * super.clone(), then a replacement of noteList so the copy has its own list reference.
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
public class FlightInlandOrderDetialNoteInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"noteType":0,"segmentNo":0,"noteTitle":"","noteList":[{"noteSecondTitle":"","noteFlag":0,"secondTitleType":0,"desc":"","extendInforList":[]}]}
    public FlightInlandOrderDetialNoteInformationModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * The format string defines only code 1, the refund and change text.
     */
    @SerializeField(format = "1=退改签文案", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int noteType = 0;

    /**
     * Required by its annotation; 1 is outbound, 2 is return.
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", serverType = "", require = true, length = 0, type = SerializeType.Int4, index = 1)
    public int segmentNo = 0;

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 2)
    public String noteTitle = "";//退改签说明文案

    /**
     * serverType names the row type for the serializer metadata; the list starts empty.
     */
    @SerializeField(format = "", serverType = "FlightInlandOrderDetailString", require = false, length = 0, type = SerializeType.List, index = 3)
    public ArrayList<FlightInlandOrderDetailStringModel> noteList = new ArrayList<>();

    @Override
    public FlightInlandOrderDetialNoteInformationModel clone() {
        FlightInlandOrderDetialNoteInformationModel result = null;
        try {
            // Copies noteType, segmentNo and the noteTitle reference directly.
            result = (FlightInlandOrderDetialNoteInformationModel) super.clone();
            // Must follow the shallow copy. If it throws, the returned copy keeps the original
            // noteList.
            result.noteList = BusinessListUtil.cloneList(noteList);

        } catch (Exception e) {
            // Only logged; the result may be null or half-copied as described above.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
