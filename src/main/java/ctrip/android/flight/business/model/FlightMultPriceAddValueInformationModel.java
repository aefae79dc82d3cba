/*
 * Holds one value-added product offered alongside a fare: its type id, name, icon, per-segment
 * details, notes, invoice info, a description key, a package string and a 64-bit flag field. Only
 * protobuf tags are declared, numbered 1 to 9. clone copies the object and then gives the copy
 * separate segment, note and invoice lists.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMultPriceAddValueInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightMultPriceAddValueInformationModel() {
        // Shares this service code with FlightMultPriceAddValueSegmentInformationModel, the type
        // held in segmentList.
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightMultPriceAddValueInformationModel clone() {
        // Null is returned only when super.clone() throws; if a later cloneList call fails, the
        // copy comes back with the lists not yet reassigned left as super.clone() set them.
        FlightMultPriceAddValueInformationModel inforModel = null;
        try {
            inforModel = (FlightMultPriceAddValueInformationModel) super.clone();
            // Each of the three lists is reassigned from BusinessListUtil.cloneList, segments
            // first, then notes, then invoice info.
            inforModel.segmentList = BusinessListUtil.cloneList(this.segmentList);
            inforModel.noteList = BusinessListUtil.cloneList(this.noteList);
            inforModel.xProductInvoiceInfoList = BusinessListUtil.cloneList(this.xProductInvoiceInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inforModel;
    }

    /**
     * @ xProductTypeID(int): 增值商品类型
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int xProductTypeID = 0;

    /**
     * @ name （string）： 增值名称
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";

    /**
     * @ icon (string): 增值icon地址
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String icon = "";

    /**
     * @ segmentList (List): 订购的增值项目各航段详细信息
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightMultPriceAddValueSegmentInformationModel> segmentList = new ArrayList<>();

    /**
     * @ noteList (List): 针对该增值产品的提醒消息
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightAddValueNoteInformationModel> noteList = new ArrayList<>();

    /**
     * @ xProductInvoiceInfoList(List)：增值产品发票信息
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightXProductInvoiceInformationModel> xProductInvoiceInfoList = new ArrayList<>();


    /**
     * descKey and packageString need no separate copy in clone because String is immutable.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String descKey = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageString = "";

    /**
     * Declared INT64 on the wire, so the Java type must stay long; an int field would not hold
     * values beyond 32 bits.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flagMap = 0;
}
