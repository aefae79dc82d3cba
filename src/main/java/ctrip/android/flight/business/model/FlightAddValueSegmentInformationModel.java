/*
 * Describes the add-on offer for one flight segment: the segmentNo it applies to, a title and
 * subtitle, a list of note beans, and a list of FlightAddValueProductInformationModel options.
 * Each field is mapped by SerializeField indices 0 to 4 and by protobuf tags 1 to 5.
 * FlightAddValueInformationModel holds these beans in its segmentList. clone() copies the bean,
 * then passes noteList and productList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightAddValueSegmentNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * A new instance defaults segmentNo to 0, so a segment the server never set reads as the "not
     * split by segment" case.
     */
    public FlightAddValueSegmentInformationModel() {
        super();
        // Shares its service code with FlightAddValueInformationModel.
        // FlightAddValueProductInformationModel, whose instances fill productList, uses another
        // value.
        super.realServiceCode = "11001701";
    }

    /**
     * 0 不分航程 1 第一程
     * <p>
     * 2 第二程 3 第三程
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * 主标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    /**
     * 主标题补充信息
     */
    @SerializeField(format = "暂时不用", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    /**
     * 提示信息列表
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAddValueSegmentNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightAddValueSegmentNoteInformationModel> noteList = new ArrayList<ctrip.android.flight.business.global.model.FlightAddValueSegmentNoteInformationModel>();

    /**
     * 产品列表
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightAddValueProductInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightAddValueProductInformationModel> productList = new ArrayList<ctrip.android.flight.business.model.FlightAddValueProductInformationModel>();

    @Override
    public FlightAddValueSegmentInformationModel clone() {
        FlightAddValueSegmentInformationModel cloneModel = null;
        try {
            // If super.clone throws, nothing is cloned and null is returned. If it succeeds but
            // cloning noteList throws, productList keeps what super.clone gave it and the partial
            // copy is returned.
            cloneModel = (FlightAddValueSegmentInformationModel) super.clone();
            cloneModel.noteList = BusinessListUtil
                    .cloneList(this.noteList);
            cloneModel.productList = BusinessListUtil
                    .cloneList(this.productList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
