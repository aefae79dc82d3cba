/*
 * Carries one add-on product attached to an order. It holds the product's type ID, name, icon and
 * description key, three repeated lists (per-segment details, notes and invoice entries), and a
 * packageString. Fields are mapped by SerializeField indices 0 to 7 and protobuf tags 1 to 8, each
 * tag one above its index. clone() copies the bean, then hands each of the three lists to
 * BusinessListUtil.cloneList; the int and the Strings come across in the super.clone copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 添加X产品的订单（只支持国内同一票订单）
 */
public class FlightAddValueInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * A new instance starts with every list as an empty ArrayList and every String as "", so
     * readers can iterate without null checks unless a field is later set to null.
     */
    public FlightAddValueInformationModel() {
        super();
        // Sets the inherited service code. FlightActionButtonInformationModel and
        // FlightAddValueSegmentInformationModel use the same value.
        super.realServiceCode = "11001701";
    }

    /**
     * X-Product Id
     */
    @SerializeField(format = "999=行李额购买", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int xProductTypeID = 0;

    /**
     * 产品名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * icon
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String icon = "";

    /**
     * 对应服务端FlightAddValueSegmentInformation
     */
    @SerializeField(format = "0=不分航程;1=第一程（单程、或往返的去程、或多程的第一程）;2=第二程（往返的返程、或多程的第二程）;3=多程的第三程", index = 3, length = 0, require = false, serverType = "FlightAddValueSegmentInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightAddValueSegmentInformationModel> segmentList = new ArrayList<ctrip.android.flight.business.model.FlightAddValueSegmentInformationModel>();

    /**
     * 对应服务端FlightAddValueNoteInformation
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightAddValueNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightAddValueNoteInformationModel> noteList = new ArrayList<ctrip.android.flight.business.model.FlightAddValueNoteInformationModel>();

    /**
     * 对应服务端FlightXProductInvoiceInformation
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightXProductInvoiceInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXProductInvoiceInformationModel> xProductInvoiceInfoList = new ArrayList<ctrip.android.flight.business.model.FlightXProductInvoiceInformationModel>();

    /**
     * 描述id
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String descKey = "";

    /**
     * 例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。
     */
    @SerializeField(format = "例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String packageString = "";

    @Override
    public FlightAddValueInformationModel clone() {
        FlightAddValueInformationModel cloneModel = null;
        try {
            // If this cast and copy throws, cloneModel stays null, no list is touched, and null is
            // returned after the stack trace.
            cloneModel = (FlightAddValueInformationModel) super.clone();
            // The three lists are replaced one after another. A throw while handling one leaves
            // that list and every later one as super.clone left them, and the partly updated copy
            // is still returned.
            cloneModel.segmentList = BusinessListUtil
                    .cloneList(this.segmentList);
            cloneModel.noteList = BusinessListUtil
                    .cloneList(this.noteList);
            // xProductInvoiceInfoList is the sixth field in both mappings, at index 5 and tag 6,
            // and holds FlightXProductInvoiceInformationModel entries.
            cloneModel.xProductInvoiceInfoList = BusinessListUtil
                    .cloneList(this.xProductInvoiceInfoList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
