/*
 * Holds one note entry of a flight detail reply: a second-level title, an int flag, a title type
 * chosen from the values listed in each field's format attribute, a description and a list of
 * extend-information items. The annotated fields are numbered 0 to 4 by index and all are
 * optional. clone returns a copy whose extend list comes from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightNoteExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandDetailStringModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteSecondTitle = "";
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteFlag = 0;
    @SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int secondTitleType = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String desc = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightNoteExtendInformation", type = SerializeType.List)
    public ArrayList<FlightNoteExtendInformationModel> extendInforList = new ArrayList<>();

    /**
     * Sets realServiceCode to the same code used by the tag-list, extend, grade-detail and
     * invoice-type models beside it.
     */
    public FlightInlandDetailStringModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDetailStringModel clone() {
        FlightInlandDetailStringModel bean = null;

        try {
            bean = (FlightInlandDetailStringModel) super.clone();
            // Replaces the list reference that super.clone() carried over; without this line the
            // copy and the original would share one list object.
            bean.extendInforList = BusinessListUtil.cloneList(extendInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
