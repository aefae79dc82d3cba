/*
 * Holds the reply to a note query, a list of note models filled from field index 0. The
 * constructor sets the same service code as FlightNoteSearchRequest. clone copies the bean and
 * then reassigns noteList, so the copy does not share the original list object.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.NoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * [获取备注响应] <br/>
 */
public class FlightNoteSearchResponse extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 备注列表
    @SerializeField(index = 0, length = 0, format = "", serverType = "NoteInformation", type = SerializeType.List, require = false)
    public ArrayList<NoteInformationModel> noteList = new ArrayList<>();

    public FlightNoteSearchResponse() {
        // Must stay equal to the realServiceCode of FlightNoteSearchRequest.
        super.realServiceCode = "13004001";
    }

    @Override
    public FlightNoteSearchResponse clone() {
        FlightNoteSearchResponse cloneObj = null;
        try {

            cloneObj = (FlightNoteSearchResponse) super.clone();

            // Without this step the copy and the original would share one noteList, because
            // super.clone copies only the reference.
            cloneObj.noteList = BusinessListUtil.cloneList(noteList);

        } catch (Exception e) {
            // On failure the method returns null, or the shallow copy if only cloneList threw.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
