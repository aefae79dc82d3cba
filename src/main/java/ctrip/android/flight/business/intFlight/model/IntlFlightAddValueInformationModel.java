/*
 * Describes one baggage add-on offer: a numeric type, a name and an icon, general notes, and
 * per-segment entries. clone builds the copy through super.clone and then assigns
 * BusinessListUtil.cloneList results to both noteList and segmentList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.IntlFlightAddValueSegmentInformationModel;

import ctrip.android.flight.business.global.model.IntlFlightAddValueNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 行李增值服务
 */
public class IntlFlightAddValueInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 行李增值服务
     */
    public IntlFlightAddValueInformationModel() {
        super.realServiceCode = "11001501";
    }

    @SerializeField(index = 0, format = "1=行李额购买", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int addValueType = 0;

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String name = "";

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String icon = "";

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "IntlFlightAddValueNoteInformation", type = SerializeType.List)
    public ArrayList<IntlFlightAddValueNoteInformationModel> noteList = new ArrayList<>();

    /**
     * The format maps segment numbers as follows: 0 means not split by leg, and 1, 2 and 3 mean
     * the first, second and third leg.
     */
    @SerializeField(index = 4, length = 0, require = false, serverType = "IntlFlightAddValueSegmentInformation", format = "0=不分航程;1=第一程（单程、或往返的去程、或多程的第一程）;2=第二程（往返的返程、或多程的第二程）;3=多程的第三程", type = SerializeType.List)
    public ArrayList<IntlFlightAddValueSegmentInformationModel> segmentList = new ArrayList<>();


    @Override
    public IntlFlightAddValueInformationModel clone() {
        IntlFlightAddValueInformationModel cloneObj = null;
        try {
            cloneObj = (IntlFlightAddValueInformationModel) super.clone();
            cloneObj.noteList = BusinessListUtil.cloneList(noteList);
            cloneObj.segmentList = BusinessListUtil.cloneList(segmentList);
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
