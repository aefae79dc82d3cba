/*
 * Models one value-added product offered with an international flight, such as bought baggage
 * allowance according to the addValueType format. Scalar fields hold its type, name, icon, report
 * key and packageString. The format text says packageString is shared by every product under one X
 * product and is sent back when the order is created. Three lists hang off the bean: note texts,
 * segment entries that pick a trip leg (0 none, 1 first, 2 second, 3 third), and invoice options.
 * Clone replaces all three lists in the copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * <font color=#0077aa>国际机票增值产品信息</font><br>
 */
public class IntlFlightAddValueInformationModel extends CtripBusinessBean implements Cloneable {

    /* <font color=#0077aa>增值产品类型</font><br>
     * 1行李额
     */
    @SerializeField(format = "1=行李额购买(7.03版本改制修改成999作为X产品的一个关联)", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int addValueType = 0;
    /* <font color=#0077aa>增值产品类型名</font><br>
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";
    /* <font color=#0077aa>static 图标</font><br>
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String icon = "";
    /* <font color=#0077aa>增值产品说明</font> */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "IntlFlightAddValueNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<IntlFlightAddValueNoteInformationModel> noteList = new ArrayList<IntlFlightAddValueNoteInformationModel>();
    /* <font color=#0077aa>增值产品航段</font> */
    @SerializeField(format = "0=不分航程;"
            + "1=第一程（单程、或往返的去程、或多程的第一程）;"
            + "2=第二程（往返的返程、或多程的第二程）;"
            + "3=多程的第三程", index = 4, length = 0, require = false, serverType = "IntlFlightAddValueSegmentInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<IntlFlightAddValueSegmentInformationModel> segmentList = new ArrayList<IntlFlightAddValueSegmentInformationModel>();
    /* <font color=#0077aa>X产品发票信息列表</font><br>
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlXProductInvoiceInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlXProductInvoiceInformationModel> xProductInvoiceInfoList =
            new ArrayList<FlightIntlXProductInvoiceInformationModel>();
    /* <font color=#0077aa>关联X产品的报表key</font><br>
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String descKey = "";
    /* <font color=#0077aa>一个X产品下所有产品共用的packageString</font><br>
     */
    @SerializeField(format = "例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageString = "";

    /**
     * Sets realServiceCode to 11001501, not the 11001701 that the note, invoice and product models
     * set.
     */
    public IntlFlightAddValueInformationModel() {
        super.realServiceCode = "11001501";
    }

    @Override
    public IntlFlightAddValueInformationModel clone() {
        IntlFlightAddValueInformationModel varCopy = null;
        try {
            // The copy from super.clone starts with the source's list references. Each list is
            // therefore reassigned below, while the int and String fields need no such step.
            varCopy = (IntlFlightAddValueInformationModel) super.clone();
            // Notes, segments, then invoice options each go through BusinessListUtil.cloneList. A
            // list field added to this class needs the same kind of line here, or the copy will
            // keep the source's list.
            varCopy.noteList = BusinessListUtil.cloneList(this.noteList);
            varCopy.segmentList = BusinessListUtil.cloneList(this.segmentList);
            varCopy.xProductInvoiceInfoList = BusinessListUtil.cloneList(this.xProductInvoiceInfoList);
        } catch (Exception e) {
            // Exceptions are printed, not rethrown. If a cloneList call fails, the copy comes back
            // with some lists replaced and the rest still the source's. If super.clone fails, null
            // comes back.
            e.printStackTrace();
        }
        return varCopy;
    }

}
