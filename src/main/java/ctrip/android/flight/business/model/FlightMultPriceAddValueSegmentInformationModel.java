/*
 * Describes the value-added offer for one flight segment: its number, title, subtitle, notes,
 * concrete product resources, two free-allowance counts and a main-push flag. Fields carry
 * protobuf tags 1 to 8 only. clone copies the object and gives the copy separate note and product
 * lists; the note entries use the model type imported from the global package.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightMultPriceAddValueInformationModel;

import ctrip.android.flight.business.global.model.FlightAddValueSegmentNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMultPriceAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightMultPriceAddValueSegmentInformationModel() {
        // Same service code as FlightMultPriceAddValueInformationModel, whose segmentList holds
        // instances of this type.
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightMultPriceAddValueSegmentInformationModel clone() {
        // Null comes back only if super.clone() throws; otherwise the copy is returned even when a
        // list copy fails.
        FlightMultPriceAddValueSegmentInformationModel inforModel = null;
        try {
            inforModel = (FlightMultPriceAddValueSegmentInformationModel) super.clone();
            // Reassigns both lists from BusinessListUtil.cloneList, notes first and then products.
            inforModel.noteList = BusinessListUtil.cloneList(this.noteList);
            inforModel.productList = BusinessListUtil.cloneList(this.productList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inforModel;
    }

    /**
     * @ segmentNo (int) : 航段编号
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * @ title (string) : 航段名称
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    /**
     * @ subTitle (string) : 副标题
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle = "";

    /**
     * @ noteList(List)：针对该航段提醒消息
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightAddValueSegmentNoteInformationModel> noteList = new ArrayList<>();

    /**
     * @ productList（List)：该航段下的所有具体增值产品资源信息
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightAddValueProductInformationModel> productList = new ArrayList<>();

    /**
     * freeUnitValue and freePiecesCount have no Javadoc and default to 0, so an absent value and
     * an explicit 0 cannot be told apart.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int freeUnitValue = 0;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int freePiecesCount = 0;

    /**
     * @ isMainPush(bool)：标识是否主推
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isMainPush = false;
}
