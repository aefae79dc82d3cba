/*
 * Represents one flight product on the domestic list for one leg of a trip. It holds the leg
 * number, a weight, whether the leg is direct or a transfer, the product ID and four lists: flight
 * sections, class or policy entries, tag area settings and notes. The constructor creates all four
 * lists as empty, so a new model never has a null list. Clone copies the scalar fields through the
 * inherited clone, then replaces each list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandListV3InformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Marked require=true, but it defaults to 0, which is neither 1 (outbound) nor 2 (return). A
     * value that was never set therefore matches no leg.
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo = 0;
    @SerializeField(index = 1, length = 0, format = "", serverType = "", require = false, type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int weight = 0;
    /**
     * Like segmentNo, this is required but defaults to 0 rather than 1 (direct) or 2 (transfer).
     * The transfer value also covers air-rail links that the airline provides.
     */
    @SerializeField(format = "1=直飞;2=中转（支持航司提供的空铁）", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int segmentType = 0;
    /**
     * The serverType of each list field names the server-side element type that the matching Model
     * class is read from. Protobuf tags 4 and 6 to 8 are REPEATED MESSAGE fields.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandListMutilSectionV3Information", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandListMutilSectionV3InformationModel> flightMutilSectionList;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String productID = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandPolicyMutilsectionV3Information", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandPolicyMutilsectionV3InformationModel> flightSubClassInforList;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightListTagAreasetV3Information", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<FlightListTagAreasetV3InformationModel> areaSettingList;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightListInlandNoteItemInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<FlightListInlandNoteItemInformationModel> noteList;

    /**
     * Builds the four lists here rather than at their declarations; the no-argument super
     * constructor still runs implicitly first. The service code matches the V3 tag models.
     */
    public FlightInlandListV3InformationModel() {
        this.flightMutilSectionList = new ArrayList<>();
        this.flightSubClassInforList = new ArrayList<>();
        this.areaSettingList = new ArrayList<>();
        this.noteList = new ArrayList<>();
        this.realServiceCode = "10400103";
    }

    /**
     * The four lists are replaced in the order they are declared. If one cloneList call throws,
     * the lists before it are already replaced and the ones after it keep what the inherited clone
     * gave. Both branches return ret, so a failure in the inherited clone gives null, while a
     * failure in a later step gives a partly copied object.
     */
    @Override
    public FlightInlandListV3InformationModel clone() {
        FlightInlandListV3InformationModel ret = null;
        try {
            ret = (FlightInlandListV3InformationModel) super.clone();
            ret.flightMutilSectionList = BusinessListUtil.cloneList(this.flightMutilSectionList);
            ret.flightSubClassInforList = BusinessListUtil.cloneList(this.flightSubClassInforList);
            ret.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);
            ret.noteList = BusinessListUtil.cloneList(this.noteList);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        }
    }
}
