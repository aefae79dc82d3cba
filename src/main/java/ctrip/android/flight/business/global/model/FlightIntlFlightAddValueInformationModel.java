/*
 * Describes one value-added product sold with an international flight: its type id, name and icon,
 * then per-segment entries, notes and invoice options as three repeated messages, plus a
 * description key and a package string. The serializer fills the fields by indexes 0 to 7, which
 * map to protobuf tags 1 to 8. clone() copies the object and then swaps each of the three lists
 * for BusinessListUtil.cloneList's result. Scalar and String fields come straight from
 * super.clone(), while the lists go through the list helper.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlFlightAddValueInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format, 999 marks a baggage-allowance purchase. No other value is documented here,
     * and 0 is the unset default.
     */
    @SerializeField(format = "999=行李额购买", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int xProductTypeID = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String name = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String icon = "";
    /**
     * Per its format, segments are numbered 0 when not split by leg, 1 for the first leg (a
     * one-way trip, the outbound leg, or the first leg of a multi-city trip), 2 for the second leg
     * and 3 for the third leg of a multi-city trip.
     */
    @SerializeField(format = "0=不分航程;1=第一程（单程、或往返的去程、或多程的第一程）;2=第二程（往返的返程、或多程的第二程）;3=多程的第三程", index = 3, length = 0, require = false, serverType = "IntlFlightAddValueSegmentInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<IntlFlightAddValueSegmentInformationModel> segmentList = new ArrayList<>();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "IntlFlightAddValueNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<IntlFlightAddValueNoteInformationModel> noteList = new ArrayList<>();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlXProductInvoiceInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlXProductInvoiceInformationModel> xProductInvoiceInfoList = new ArrayList<>();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String descKey = "";
    /**
     * Per its format, this string is sent back to the server when the order is created, so the
     * server can report which X products the user picked on the fill-in page.
     */
    @SerializeField(format = "例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String packageString = "";

    public FlightIntlFlightAddValueInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFlightAddValueInformationModel clone() {
        // Stays null, and is returned as null, when super.clone() throws, because the catch only
        // logs.
        FlightIntlFlightAddValueInformationModel flightIntlFlightAddValueInformationModel = null;
        try {
            flightIntlFlightAddValueInformationModel = (FlightIntlFlightAddValueInformationModel) super.clone();
            // The three lists are replaced one after another from this object's lists. If a later
            // cloneList throws, the earlier replacements have already been made on the returned
            // copy.
            ArrayList<IntlFlightAddValueSegmentInformationModel> segments = this.segmentList;
            flightIntlFlightAddValueInformationModel.segmentList = BusinessListUtil.cloneList(segments);
            ArrayList<IntlFlightAddValueNoteInformationModel> notes = this.noteList;
            flightIntlFlightAddValueInformationModel.noteList = BusinessListUtil.cloneList(notes);
            ArrayList<FlightIntlXProductInvoiceInformationModel> xProductInvoiceInfos = this.xProductInvoiceInfoList;
            flightIntlFlightAddValueInformationModel.xProductInvoiceInfoList = BusinessListUtil.cloneList(xProductInvoiceInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightIntlFlightAddValueInformationModel;
    }
}
