/*
 * Reply bean for the hotel search, sharing realServiceCode with FlightHotelSearchRequest. It
 * reports a result code and a message plus two lists, hotel details and hotel notes. Each field is
 * mapped by a SerializeField index and by a ProtoBufferField tag, with tag = index + 1 (index 3 →
 * tag 4). clone assigns the copy lists produced by BusinessListUtil.cloneList for both.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightHotelDetailInformationModel;
import ctrip.android.flight.business.common.model.FlightHotelDetailNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelSearchResponse extends CtripBusinessBean implements Cloneable {

    
    /**
     * Format text: 0 = success, 1 = failure. The initial 0 is the success code.
     */
    @SerializeField(format = "0=成功 1=失败", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    
    /**
     * Optional text accompanying result; it starts empty.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMsg = "";

    
    /**
     * This list and hotelNoteInfosList are optional, so either may stay empty. Both start as empty
     * ArrayLists rather than null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightHotelDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelDetailInformationModel> hotelInfoList = new ArrayList<FlightHotelDetailInformationModel>();

    
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightHotelDetailNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelDetailNoteInformationModel> hotelNoteInfosList = new ArrayList<FlightHotelDetailNoteInformationModel>();

    public FlightHotelSearchResponse() {
        realServiceCode = "13016201";
    }
    /**
     * After super.clone(), each list is swapped for BusinessListUtil.cloneList of the original,
     * the detail list first. If the first cloneList throws, both list fields remain as
     * super.clone() set them. If only the second throws, just hotelNoteInfosList does. Exceptions
     * are printed, not rethrown, and null comes back only when super.clone() itself fails.
     */
    @Override
    public FlightHotelSearchResponse clone() {
        FlightHotelSearchResponse cloneObject = null;
        try{
            cloneObject = (FlightHotelSearchResponse)super.clone();
            cloneObject.hotelInfoList =
                        (ArrayList<FlightHotelDetailInformationModel>) BusinessListUtil.cloneList(hotelInfoList);
            cloneObject.hotelNoteInfosList =
                        (ArrayList<FlightHotelDetailNoteInformationModel>) BusinessListUtil.cloneList(hotelNoteInfosList);
        }catch(Exception e){
            e.printStackTrace();;
        }
        return cloneObject;
    }

}
