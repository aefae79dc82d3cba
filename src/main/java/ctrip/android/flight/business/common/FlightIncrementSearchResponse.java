/*
 * Reply bean for the increment search, sharing realServiceCode with FlightIncrementSearchRequest.
 * It carries a result code, a message, an update time and a list of increment items. Every field
 * is optional by its SerializeField annotation, and each protobuf tag is its index plus one. clone
 * copies the bean and gives it a list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightIncrementBusinessInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIncrementSearchResponse extends CtripBusinessBean implements Cloneable {

    
    /**
     * Format text: 0 = success with data, 1 = failure, 2 = success without data. So success is 0
     * or 2, and only 0 promises entries in flightIncrementBusinessSearchList. The initial 0 is the
     * "with data" code.
     */
    @SerializeField(format = "0=服务成功有数据;1=失败;2=服务成功无数据", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    
    /**
     * Declared SerializeType.Int10 for one format and INT32 for protobuf, and held in a Java int.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int updateTime = 0;

    
    /**
     * Starts as an empty ArrayList rather than null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIncrementBusinessInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIncrementBusinessInformationModel> flightIncrementBusinessSearchList = new ArrayList<FlightIncrementBusinessInformationModel>();

    public FlightIncrementSearchResponse() {
        realServiceCode = "13007401";
    }
    /**
     * If cloneList throws after super.clone() succeeds, the copy is returned with the list field
     * as super.clone() left it. The trace is printed either way, and null is returned only when
     * super.clone() fails.
     */
    @Override
    public FlightIncrementSearchResponse clone() {
        FlightIncrementSearchResponse cloneObject = null;
        try{
            cloneObject = (FlightIncrementSearchResponse)super.clone();
            cloneObject.flightIncrementBusinessSearchList =
                        (ArrayList<FlightIncrementBusinessInformationModel>) BusinessListUtil.cloneList(flightIncrementBusinessSearchList);
        }catch(Exception e){
            e.printStackTrace();;
        }
        return cloneObject;
    }

}
