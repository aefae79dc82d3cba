/*
 * Holds the add-value offers for one flight segment: a segmentNo, a title and subtitle, a list of
 * segment notes and a list of products, all optional. clone copies the bean with super.clone and
 * then assigns both lists from BusinessListUtil.cloneList of the source's lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightAddValueProductInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * productList's element type comes from the single-type import of
 * ctrip.android.flight.business.model.FlightAddValueProductInformationModel, which shadows the
 * same-named class in this package. noteList has no import, so it uses
 * FlightAddValueSegmentNoteInformationModel from this package.
 */
public class FlightAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String title = "";

    @SerializeField(format = "暂时不用", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String subTitle = "";

    /**
     * The notes and products are separate lists with no index linking them, and both start empty
     * rather than null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAddValueSegmentNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FlightAddValueSegmentNoteInformationModel> noteList = new ArrayList<FlightAddValueSegmentNoteInformationModel>();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightAddValueProductInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<FlightAddValueProductInformationModel> productList = new ArrayList<FlightAddValueProductInformationModel>();


    public FlightAddValueSegmentInformationModel(){
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightAddValueSegmentInformationModel clone() {
        FlightAddValueSegmentInformationModel clone = null;
        try {
            clone = (FlightAddValueSegmentInformationModel)super.clone();
            // If either cloneList call throws, the object from super.clone is still returned, with
            // any list not yet reassigned left as super.clone set it. Null is returned only when
            // super.clone itself fails.
            clone.noteList = BusinessListUtil.cloneList(noteList);
            clone.productList = BusinessListUtil.cloneList(productList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}
