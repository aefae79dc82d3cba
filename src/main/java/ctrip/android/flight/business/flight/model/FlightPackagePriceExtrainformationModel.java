/*
 * Holds a package's quantity and a list of FlightPackagePriceNoteInformationModel price notes.
 * clone() copies the bean and then assigns the copy the result of BusinessListUtil.cloneList for
 * the notes, instead of the list field as super.clone() left it.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

//机票套餐额外信息
public class FlightPackagePriceExtrainformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPackagePriceExtrainformationModel() {
        super.realServiceCode = "10400202";
    }

    @SerializeField(index = 0, format = "", serverType = "", type = SerializeType.Int4, length = 0, require = false)
    public int quantity = 0;
    @SerializeField(index = 1, format = "", serverType = "FlightPackagePriceNoteInformation", type = SerializeType.List, length = 0, require = false)
    public ArrayList<FlightPackagePriceNoteInformationModel> packagePriceNoteList = new ArrayList<>();//帮助信息列表

    @Override
    public FlightPackagePriceExtrainformationModel clone() {
        FlightPackagePriceExtrainformationModel ret = null;
        try {
            ret = (FlightPackagePriceExtrainformationModel) super.clone();
            // This runs only if super.clone() succeeded; if either call throws, the exception is
            // logged and null is returned.
            ret.packagePriceNoteList = BusinessListUtil.cloneList(this.packagePriceNoteList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
