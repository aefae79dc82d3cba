/*
 * Groups a list of note items under an integer category, as a bean bound to protobuf tags 1 and 2
 * and SerializeField indexes 0 and 1. The constructor sets the same service code as the policy
 * item models. clone() reassigns noteDetailList after the inherited copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.android.flight.business.model.FlightNoteExtendItemInformationModel;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyNoteExtendCategoryInformationModel extends
	    CtripBusinessBean implements Cloneable


{


	    
	    /**
	     * Unlike the other Int4 fields, serverType is empty here. The category defaults to 0.
	     */
	    @ProtoBufferField(tag = 1,
	                    type = Datatype.INT32,
	                    label = Label.OPTIONAL)
	    @SerializeField(type = SerializeType.Int4,
	                    index = 0,
	                    length = 0,
	                    require = false,
	                    serverType = "",
	                    format = "")
	    public int noteCategory = 0;
	    
	    /**
	     * The element type is imported from ctrip.android.flight.business.model, outside this
	     * package.
	     */
	    @ProtoBufferField(tag = 2,
	                    type = Datatype.MESSAGE,
	                    label = Label.REPEATED)
	    @SerializeField(type = SerializeType.List,
	                    index = 1,
	                    length = 0,
	                    require = false,
	                    serverType = "FlightNoteExtendItemInformation",
	                    format = "")
	    public ArrayList<FlightNoteExtendItemInformationModel> noteDetailList = new ArrayList<FlightNoteExtendItemInformationModel>();
	
	
	    
	    
	public FlightPolicyNoteExtendCategoryInformationModel() {
	    super.realServiceCode = "11001701";
	}
	    
	@Override
	public FlightPolicyNoteExtendCategoryInformationModel clone() {
	    FlightPolicyNoteExtendCategoryInformationModel model = null;
	    try
	        {
	            // noteCategory is a primitive, so the inherited copy is enough for it. Only the
	            // list needs cloneList, and a failure leaves model null or partly copied.
	            model = (FlightPolicyNoteExtendCategoryInformationModel) super.clone();
	            model.noteDetailList = BusinessListUtil.<FlightNoteExtendItemInformationModel>cloneList(this.noteDetailList);
	            
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	        }
	        return model;
	    }
}
