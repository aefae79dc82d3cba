/*
 * Request bean for a hotel search, paired with FlightHotelSearchResponse through an identical
 * realServiceCode. Each field carries two serialization mappings: a SerializeField index and a
 * ProtoBufferField tag. In every field the tag is the index plus one, so index 3 maps to tag 4.
 * Callers fill the source type, a list of hotel request items and optional check-in and check-out
 * times. clone then assigns the copy a list produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightHotelRequestInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelSearchRequest extends CtripBusinessBean implements Cloneable {

    
    /**
     * Format text: 1 = domestic, 2 = international. The initial 0 is neither code, so the field
     * needs setting before the bean is meaningful.
     */
    @SerializeField(format = "1=国内 2=国际", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType = 0;

    
    /**
     * Required list, declared REPEATED for protobuf. It starts as an empty ArrayList rather than
     * null, so callers can add items directly.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightHotelRequestInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelRequestInformationModel> hotelInfoList = new ArrayList<FlightHotelRequestInformationModel>();

    
    /**
     * Typed DateTime for serialization but held as a String. This field and checkoutTime are both
     * optional and start empty.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkinTime = "";

    
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkoutTime = "";

    public FlightHotelSearchRequest() {
        realServiceCode = "13016201";
    }
    /**
     * After super.clone(), hotelInfoList on the copy is replaced with BusinessListUtil.cloneList
     * of the original list. If super.clone() throws, null is returned. If only the list step
     * throws, the copy comes back with hotelInfoList as super.clone() left it. The trace is
     * printed in both cases.
     */
    @Override
    public FlightHotelSearchRequest clone() {
        FlightHotelSearchRequest cloneObject = null;
        try{
            cloneObject = (FlightHotelSearchRequest)super.clone();
            cloneObject.hotelInfoList =
                        (ArrayList<FlightHotelRequestInformationModel>) BusinessListUtil.cloneList(hotelInfoList);
        }catch(Exception e){
            e.printStackTrace();
        }
        return cloneObject;
    }

}
