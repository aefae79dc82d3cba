/*
 * Describes one port-to-port option as two port strings, a driving time, a work time and a default
 * marker, plus a nested list typed FlightIntlCarshipDepartInformationModel.
 * FlightIntlCarShipSalePolicyInformationModel holds these objects in its basicInfoList. clone
 * copies the bean and then replaces the nested list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlCarShipBasicInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Every field here has require set to false. The strings default to "" and the flag to false,
     * so an unset instance serializes empty values rather than nulls.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String depPort = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arrPort = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String drivingTime = "";

    /**
     * Marks this option as the default one. Nothing in this class checks that only one option in a
     * list has it set.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean isDefault = false;

    /**
     * A repeated message field whose SerializeField serverType names the element type,
     * FlightIntlCarshipDepartInformation. It starts as an empty list, not null.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightIntlCarshipDepartInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlCarshipDepartInformationModel> departInfoList = new ArrayList<FlightIntlCarshipDepartInformationModel>();

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String workTime = "";


    public FlightIntlCarShipBasicInformationModel() {
        // Shares the realServiceCode that the FlightIntlCarShip sibling models set.
        this.realServiceCode = "11001701";
    }

    public FlightIntlCarShipBasicInformationModel clone() {
        FlightIntlCarShipBasicInformationModel o = null;
        try {
            o = (FlightIntlCarShipBasicInformationModel) super.clone();
            // Replaces the list reference that super.clone() produced with the result of
            // BusinessListUtil.cloneList. If this call throws after super.clone() succeeded, the
            // non-null copy is still returned with its list field unreplaced.
            o.departInfoList = BusinessListUtil.cloneList(this.departInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
