/*
 * Groups one add-value product offer: a type code, name, icon, descKey and an opaque
 * packageString, plus three repeated message lists of per-segment offers, notes and invoice
 * entries. As in the other models, each protobuf tag is the SerializeField index plus one. clone
 * first copies the bean with super.clone and then assigns each list field from
 * BusinessListUtil.cloneList of the source's list, so the copy's list fields are the results of
 * those calls.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightXProductInvoiceInformationModel;

import ctrip.android.flight.business.model.FlightAddValueSegmentInformationModel;

import ctrip.android.flight.business.model.FlightAddValueNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The three list element types resolve through single-type imports from
 * ctrip.android.flight.business.model. By Java's scoping rules these imports shadow same-named
 * classes in this package, so segmentList and noteList do not hold the
 * FlightAddValueSegmentInformationModel or FlightAddValueNoteInformationModel declared alongside
 * this class.
 */
public class FlightAddValueInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * The format text names only code 999; 0 is the unset default.
     */
    @SerializeField(format = "999=行李额购买", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int xProductTypeID = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String name = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String icon = "";

    /**
     * The format text here describes segment numbering. 0 means not tied to a leg; 1 is the first
     * leg (one-way, outbound, or first of a multi-leg trip); 2 is the second leg; 3 is the third
     * leg of a multi-leg trip.
     */
    @SerializeField(format = "0=不分航程;1=第一程（单程、或往返的去程、或多程的第一程）;2=第二程（往返的返程、或多程的第二程）;3=多程的第三程", index = 3, length = 0, require = false, serverType = "FlightAddValueSegmentInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FlightAddValueSegmentInformationModel> segmentList = new ArrayList<FlightAddValueSegmentInformationModel>();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightAddValueNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<FlightAddValueNoteInformationModel> noteList = new ArrayList<FlightAddValueNoteInformationModel>();

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightXProductInvoiceInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductInvoiceInformationModel> xProductInvoiceInfoList = new ArrayList<FlightXProductInvoiceInformationModel>();

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String descKey = "";

    /**
     * According to the format text, this value is passed to the server when the order is created
     * so that the server can record the product purchase. Nothing in this class parses it.
     */
    @SerializeField(format = "例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String packageString = "";


    public FlightAddValueInformationModel(){
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightAddValueInformationModel clone() {
        FlightAddValueInformationModel clone = null;
        try {
            clone = (FlightAddValueInformationModel)super.clone();
            // super.clone has already assigned clone at this point. If one of these cloneList
            // calls throws, the catch still returns that object rather than null, with the later
            // lists left as super.clone set them.
            clone.segmentList = BusinessListUtil.cloneList(segmentList);
            clone.noteList = BusinessListUtil.cloneList(noteList);
            clone.xProductInvoiceInfoList = BusinessListUtil.cloneList(xProductInvoiceInfoList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}
