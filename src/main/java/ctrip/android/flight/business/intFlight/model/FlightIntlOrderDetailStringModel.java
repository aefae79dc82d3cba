/*
 * Second level of the order-detail note tree: a subtitle, a passenger flag, a subtitle type,
 * description text and a list of extra items. Instances sit inside
 * FlightIntlOrderDetailNoteInformationModel.noteList. clone reassigns the list of
 * FlightIntlOrderNoteExtendInformationModel entries through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票 退改签信息（多层级嵌套）
 */
public class FlightIntlOrderDetailStringModel extends CtripBusinessBean  implements Cloneable{
  
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String noteSecondTitle = "";
    /**
     * Codes are 1 for adult, 2 for child and 3 for infant. The default of 0 names no passenger
     * type.
     */
    @SerializeField(format="1=成人;2=儿童;3=婴儿", index=1, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int noteFlag = 0;
    /**
     * Codes are 1 for refund conditions, 2 for changes (rebooking) and 3 for endorsement
     * conditions.
     */
    @SerializeField(format="1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", index=2, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int secondTitleType = 0;
    @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String desc = "";
    /**
     * The leaf level of the tree, where each item is a title and content pair.
     */
    @SerializeField(format="", index=4, length=0, require=false, serverType="FlightIntlOrderNoteExtendInformation", type=SerializeType.List)
    public ArrayList<FlightIntlOrderNoteExtendInformationModel> extendInforList = new ArrayList<FlightIntlOrderNoteExtendInformationModel>();


    public FlightIntlOrderDetailStringModel()
    {
        this.realServiceCode = "11000701";
    }

    public FlightIntlOrderDetailStringModel clone()
    {
        FlightIntlOrderDetailStringModel object = null;
        try
        {
            object = (FlightIntlOrderDetailStringModel)super.clone();
            object.extendInforList = BusinessListUtil.cloneList(this.extendInforList);
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
