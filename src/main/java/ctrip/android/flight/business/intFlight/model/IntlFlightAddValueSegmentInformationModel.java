/*
 * Groups baggage add-on data for one leg: segmentNo and a title, the notes for that leg, and the
 * products offered on it. clone copies through super.clone and then assigns
 * BusinessListUtil.cloneList results to noteList and productList. All other fields come from
 * super.clone alone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.IntlFlightAddValueSegmentNoteInformationModel;

import ctrip.android.flight.business.global.model.IntlFlightAddValueProductInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航程分类
 */
public class IntlFlightAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航程分类
     */
    public IntlFlightAddValueSegmentInformationModel() {
        super.realServiceCode = "11001501";
    }

    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * The format marks subTitle as not in use for now (暂时不用).
     */
    @SerializeField(index = 2, format = "暂时不用", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subTitle = "";

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "IntlFlightAddValueSegmentNoteInformation", type = SerializeType.List)
    public ArrayList<IntlFlightAddValueSegmentNoteInformationModel> noteList = new ArrayList<>();

    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "IntlFlightAddValueProductInformation", type = SerializeType.List)
    public ArrayList<IntlFlightAddValueProductInformationModel> productList = new ArrayList<>();

    @Override
    public IntlFlightAddValueSegmentInformationModel clone() {
        IntlFlightAddValueSegmentInformationModel cloneObj = null;
        try {
            cloneObj = (IntlFlightAddValueSegmentInformationModel) super.clone();
            cloneObj.noteList = BusinessListUtil.cloneList(noteList);
            cloneObj.productList = BusinessListUtil.cloneList(productList);
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }

}
