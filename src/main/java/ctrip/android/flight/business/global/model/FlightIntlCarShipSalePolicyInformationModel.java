/*
 * Describes one sale policy for a trip segment. It holds a segment code, a package type code and a
 * default flag, plus two child lists: basic information entries and notes. It sits inside
 * FlightIntlCarShipInformationModel.salePolicyInfoList. clone reproduces the two child lists
 * through BusinessListUtil.cloneList so that each level copies its own children.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlCarShipSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Spelled segmentNO here, unlike segmentNo in FlightIntlAddValueSegmentSettingModel. The
     * format table lists codes 1 and 2, and the default 0 is neither.
     */
    @SerializeField(format = "1=\u53bb\u7a0b\uff08\u5355\u7a0b\uff09;2=\u8fd4\u7a0b", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNO = 0;

    /**
     * The format table also lists codes 1 and 2. The value is stored here only and does not select
     * which lists are filled.
     */
    @SerializeField(format = "1=\u63a5\u9a73\u8f66\u7968;2=\u63a5\u9a73\u8239\u7968", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int packageType = 0;

    /**
     * Each element can carry its own isDefault flag and departInfoList. cloning this list
     * therefore cascades into FlightIntlCarShipBasicInformationModel.clone, depending on what
     * BusinessListUtil.cloneList invokes.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlCarShipBasicInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlCarShipBasicInformationModel> basicInfoList = new ArrayList<FlightIntlCarShipBasicInformationModel>();

    /**
     * The element type is FlightIntlCarShipNoteInformationModel, whose notes pair a title with
     * content.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlCarShipNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlCarShipNoteInformationModel> packageNoteList = new ArrayList<FlightIntlCarShipNoteInformationModel>();

    /**
     * A policy-level default marker, separate from the isDefault on each basic information entry.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isDefault = false;


    /**
     * Same realServiceCode as the other FlightIntlCarShip models.
     */
    public FlightIntlCarShipSalePolicyInformationModel() {
        this.realServiceCode = "11001701";
    }

    public FlightIntlCarShipSalePolicyInformationModel clone() {
        FlightIntlCarShipSalePolicyInformationModel o = null;
        try {
            o = (FlightIntlCarShipSalePolicyInformationModel) super.clone();
            // basicInfoList is replaced first and packageNoteList second. A throw in the first
            // call skips the second, but the non-null copy is still returned.
            o.basicInfoList = BusinessListUtil.cloneList(this.basicInfoList);
            o.packageNoteList = BusinessListUtil.cloneList(this.packageNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
