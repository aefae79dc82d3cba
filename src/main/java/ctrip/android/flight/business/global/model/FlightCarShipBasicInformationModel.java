/*
 * Describes one car or ship transfer option: departure and arrival ports, driving time, working
 * hours, whether it is selected by default, and a list of departure entries. The list is a
 * repeated protobuf message and a SerializeType.List field. It starts as an empty ArrayList rather
 * than null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipBasicInformationModel extends CtripBusinessBean implements Cloneable{
    /**出发港*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String depPort = "";
    /**到达港*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 1, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arrPort = "";
    /**行车时间*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 2, require = false, serverType = "String")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String drivingTime = "";
    /**是否是默认选中*/
    @SerializeField(format = "", type = SerializeType.Boolean, index = 3, require = false, serverType = "Boolean")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isDefault = false;
    /**出发信息列表*/
    @SerializeField(format = "", type = SerializeType.List, index = 4, require = false, serverType = "FlightCarshipDepartInformation")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCarshipDepartInformationModel> departInfoList = new ArrayList<>();
    /**工作时间*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 5, require = false, serverType = "String")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String workTime = "";

    public FlightCarShipBasicInformationModel() {
        super.realServiceCode = "11001701";
    }
    @Override
    public FlightCarShipBasicInformationModel clone() {
        // model starts as null, so a failure inside super.clone() or the cast leaves it null for
        // the return below.
        FlightCarShipBasicInformationModel model = null;
        try {
            model = (FlightCarShipBasicInformationModel) super.clone();
            // The list is rebuilt through BusinessListUtil.cloneList instead of being left as the
            // reference from super.clone(). If this step throws, the catch still returns the
            // already-cast copy with its list as super.clone() left it, unlike the other models
            // here, which return null.
            model.departInfoList = BusinessListUtil.cloneList(departInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null only when super.clone() or the cast fails.
        return model;
    }
}
