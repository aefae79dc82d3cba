/*
 * Holds one product entry for a flight home page as a serializable bean. It carries a numeric
 * product type and flag, title, remark, icon URL and URL-scheme strings, and two lists of nested
 * extent and extend models. Each field has two encodings side by side, a SerializeField index and
 * a ProtoBufferField tag, and the tag is always one more than the index (index 0 is tag 1, up to
 * index 7 as tag 8). A field added later should keep both numbering schemes in step. Every field
 * starts non-null (0, "" or an empty list), so a reader sees those defaults when nothing is set.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ProductInformation
 *
 */
public class FlightHomePageXProductInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * The no-argument constructor is the only one declared, so every instance built through it
     * carries the service code set below.
     */
    public FlightHomePageXProductInformationModel() {
        // Writes to the field inherited from CtripBusinessBean. The value differs from the one the
        // hotel models in this package share.
        super.realServiceCode = "13013501";
    }

    /**
     * ProductType
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4,
            format = "1=接送机;2=休息室;3=安检通道;4=租车;5=停车场")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int xProductType = 0;

    /**
     * Title
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic,
            format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * Remark
     */
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic,
            format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    /**
     * IconURL
     */
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic,
            format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconURL = "";

    /**
     * Flag
     */
    @SerializeField(
            index = 4,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4,
            format = "0=直接进X产品详情页（单订单时）;1=进航班选择页（多个未出行订单）")

    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;

    /**
     * URLScheme
     */
    @SerializeField(
            index = 5,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic,
            format = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String uRLScheme = "";

    /**
     * ExtentInfo
     */
    @SerializeField(
            index = 6,
            length = 0,
            require = false,
            serverType = "FlightHomePageXProductExtentInformation",
            type = SerializeType.List,
            format = "接送机（一期跳转的用车）;休息室（）;安检通道（）;租车;停车场")

    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHomePageXProductExtentInformationModel> flightExtentInfoList = new ArrayList<FlightHomePageXProductExtentInformationModel>();

    /**
     * ExtendInfo
     */
    @SerializeField(
            index = 7,
            length = 0,
            require = false,
            serverType = "FlightHomePageXProductExtendInformation",
            type = SerializeType.List,
            format = "")

    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHomePageXProductExtendInformationModel> xProductExtendList = new ArrayList<FlightHomePageXProductExtendInformationModel>();

    /**
     * Produces a copy and then reassigns both list fields. The copy's lists therefore come from
     * BusinessListUtil.cloneList rather than from whatever super.clone() put there.
     */
    @Override
    public FlightHomePageXProductInformationModel clone() {
        // Starts as null and stays null if super.clone() throws, and that null is what the caller
        // receives.
        FlightHomePageXProductInformationModel cloneModel = null;
        try {
            // The inherited clone supplies the int and String fields. Sharing the Strings between
            // copy and original is harmless because Java strings are immutable.
            cloneModel = (FlightHomePageXProductInformationModel) super.clone();
            // If cloneList throws here, the catch below runs. The half-built copy is then returned
            // with both list fields still as super.clone() left them.
            cloneModel.flightExtentInfoList = BusinessListUtil
                    .cloneList(this.flightExtentInfoList);
            // The extend list gets the same treatment. An exception here leaves
            // flightExtentInfoList already replaced but xProductExtendList not.
            cloneModel.xProductExtendList = BusinessListUtil.cloneList(this.xProductExtendList);
        } catch (Exception e) {
            // Any Exception is only printed, never rethrown, so clone() itself does not throw.
            // Callers that need a copy have to check for null.
            e.printStackTrace();
        }
        return cloneModel;
    }
}
