/*
 * Holds one add-on product's details for a flight segment, filled through the SerializeField and
 * ProtoBufferField annotations and copied with clone. segmentNo picks the leg (1 outbound, 2
 * return, 3 a further leg, per its format), xProductType picks the product kind (1 lounge, 6
 * Wifi), and xProductNoteList holds the ordered notes, each a
 * FlightXProductDetailNoteInformationModel. Index and tag numbers rise together, each tag being
 * the index plus one; for example, xProductNoteList is index 3 and tag 4.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Every field defaults to 0, "" or an empty list, so an unfilled instance reads as segment 0 with
 * no notes rather than holding null references.
 */
public class FlightXProductDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightXProductDetailInformationModel() {
        // Stamps the same service code that FlightXProductDetailNoteInformationModel sets for its
        // own instances.
        super.realServiceCode = "13008801";
    }

    /**
     * 第几程
     */
    @SerializeField(
            format = "1=第一程（去程）;2=第二程（返程）;3=第三程（多程）",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * 产品类型
     */
    @SerializeField(
            format = "1=休息室;6=Wifi",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int xProductType = 0;

    /**
     * 产品名称
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String xProductName = "";

    /**
     * 说明_集合
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "FlightXProductDetailNoteInformation",
            type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightXProductDetailNoteInformationModel> xProductNoteList = new ArrayList<>();

    @Override
    public FlightXProductDetailInformationModel clone() {
        FlightXProductDetailInformationModel model = null;
        try {
            model = (FlightXProductDetailInformationModel) super.clone();
            // The copy's list is replaced with whatever BusinessListUtil.cloneList returns, rather
            // than the list value super.clone() left in it; if this call throws, model is already
            // set and is returned still holding that earlier list.
            model.xProductNoteList = BusinessListUtil.cloneList(this.xProductNoteList);
        } catch (Exception e) {
            // The exception is only printed, not rethrown, so a failure in super.clone() makes
            // clone return null, and callers must check for it.
            e.printStackTrace();
        }
        return model;
    }
}
