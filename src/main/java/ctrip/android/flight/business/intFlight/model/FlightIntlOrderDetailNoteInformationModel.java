/*
 * Top level of a nested note tree for order details. Each instance holds a note type, a segment
 * number, a title and a list of FlightIntlOrderDetailStringModel entries, and those entries in
 * turn hold FlightIntlOrderNoteExtendInformationModel lists. clone reassigns noteList through
 * BusinessListUtil.cloneList after super.clone, so how deep the copy goes depends on that utility.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票 提示文案信息（多层级嵌套）
 */
public class FlightIntlOrderDetailNoteInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Code 1 is refund and change text, and 2 is purchase notes covering remarks, baggage and
     * transit visas. segmentNo below uses 1 for the outbound leg and 2 for the return leg, and
     * both default to an unset 0.
     */
    @SerializeField(format="1=退改签文案;2=购票须知（备注，行李额，过境签）", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int noteType = 0;
    /*
      程次 	
     */
    @SerializeField(format="1=第一程（去程）;2=第二程（返程）", index=1, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int segmentNo = 0;
    /*
      Title文案 	
     */
    @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String noteTitle = "";
    /**
     * Holds the second level of the tree. Each element can carry its own extra-info list.
     */
    @SerializeField(format="", index=3, length=0, require=false, serverType="FlightIntlOrderDetailString", type=SerializeType.List)
    public ArrayList<FlightIntlOrderDetailStringModel> noteList = new ArrayList<FlightIntlOrderDetailStringModel>();


    public FlightIntlOrderDetailNoteInformationModel()
    {
        this.realServiceCode = "11000701";
    }

    public FlightIntlOrderDetailNoteInformationModel clone()
    {
        FlightIntlOrderDetailNoteInformationModel object = null;
        try
        {
            object = (FlightIntlOrderDetailNoteInformationModel)super.clone();
            object.noteList = BusinessListUtil.cloneList(this.noteList);
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
