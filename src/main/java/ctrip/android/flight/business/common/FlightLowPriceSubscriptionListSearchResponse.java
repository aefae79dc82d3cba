/*
 * Reply bean for the low-price subscription list, sharing realServiceCode with
 * FlightLowPriceSubscriptionListSearchRequest. It holds a result code, a message, the required
 * list of subscription result items and an optional list of notes. Each protobuf tag is one above
 * its SerializeField index (index 2 → tag 3). clone assigns the copy a results list and a note
 * list produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.common.model.FlightSubscriptionNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightLowPriceSubscriptionListSearchResponse extends CtripBusinessBean implements Cloneable {

    
    /**
     * Format text: 0 = success, 1 = failure. The initial 0 is the success code.
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message = "";

    
    /**
     * Required by its annotation, yet starts as an empty ArrayList, not null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightLowPriceSubscriptionResultItemInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> flightLowPriceSubscriptionResultList = new ArrayList<FlightLowPriceSubscriptionResultItemInformationModel>();

    
    /**
     * Optional notes list, also an empty ArrayList by default.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightSubscriptionNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightSubscriptionNoteInformationModel> noteList = new ArrayList<FlightSubscriptionNoteInformationModel>();

    public FlightLowPriceSubscriptionListSearchResponse() {
        realServiceCode = "13017801";
    }
    /**
     * Lists are copied in field order, results then notes. If a cloneList call throws, the trace
     * is printed and the copy is returned with the remaining list fields as super.clone() set
     * them. Null is returned only when super.clone() fails.
     */
    @Override
    public FlightLowPriceSubscriptionListSearchResponse clone() {
        FlightLowPriceSubscriptionListSearchResponse cloneObject = null;
        try{
            cloneObject = (FlightLowPriceSubscriptionListSearchResponse)super.clone();
            cloneObject.flightLowPriceSubscriptionResultList =
                        (ArrayList<FlightLowPriceSubscriptionResultItemInformationModel>) BusinessListUtil.cloneList(flightLowPriceSubscriptionResultList);
            cloneObject.noteList =
                        (ArrayList<FlightSubscriptionNoteInformationModel>) BusinessListUtil.cloneList(noteList);
        }catch(Exception e){
            e.printStackTrace();;
        }
        return cloneObject;
    }

}
