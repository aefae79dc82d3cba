/*
 * Bean that the business framework reads and writes through its field annotations: two integer
 * codes, a name, a sale and an original PriceType, a text field, and two lists of nested promotion
 * and note beans. Every field is optional and starts from a non-null default (0, empty string, new
 * PriceType, empty list), so a field the server leaves out reads as empty rather than null. clone
 * starts from Object.clone and then replaces both list references with BusinessListUtil.cloneList
 * results.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightSimplePackageInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 46=飞行家权益（7.04）
     */
    @SerializeField(format = "46=示例飞行家权益（7.04）", index = 0, length = 0, type = SerializeType.Int4, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType = 0;
    /**
     * Across this class each ProtoBufferField tag is the SerializeField index plus one (index 1
     * pairs with tag 2). A new field must take the next pair in both numberings so the two wire
     * formats stay aligned.
     */
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageName = "";
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.Int4, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;
    @SerializeField(format = "", index = 3, length = 0, type = SerializeType.Price, require = false, serverType = "Price")
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();
    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.Price, require = false, serverType = "Price")
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();
    @SerializeField(format = "", index = 5, length = 0, type = SerializeType.Dynamic, require = false, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageString = "";
    /**
     * Repeated message field whose elements are serialized with
     * FlightSimplePackagePromotionInformationModel's own annotations.
     */
    @SerializeField(format = "", index = 6, length = 0, type = SerializeType.List, require = false, serverType = "FlightSimplePackagePromotionInformation")
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightSimplePackagePromotionInformationModel> promotionList = new ArrayList<FlightSimplePackagePromotionInformationModel>();
    @SerializeField(format = "", index = 7, length = 0, type = SerializeType.List, require = false, serverType = "FlightSimplePackageNoteInformation")
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightSimplePackageNoteInformationModel> packageNoteList = new ArrayList<FlightSimplePackageNoteInformationModel>();

    public FlightSimplePackageInformationModel() {
        // Sets the inherited realServiceCode to the same fixed value that the two nested bean
        // classes also set.
        super.realServiceCode = "10003201";

    }

    @Override
    public FlightSimplePackageInformationModel clone() {
        FlightSimplePackageInformationModel _FlightSimplePackageInformationModel = null;
        try {
            _FlightSimplePackageInformationModel = (FlightSimplePackageInformationModel) super.clone();
            // super.clone left both list fields pointing at this object's lists, so each one is
            // replaced by the cloneList result. salePrice and originalPrice are not replaced and
            // keep the PriceType references that super.clone copied.
            _FlightSimplePackageInformationModel.promotionList = BusinessListUtil
                    .<FlightSimplePackagePromotionInformationModel> cloneList(promotionList);
            _FlightSimplePackageInformationModel.packageNoteList = BusinessListUtil
                    .<FlightSimplePackageNoteInformationModel> cloneList(packageNoteList);
        } catch (Exception e) {
            // On an exception the trace is printed and the method still returns: null if
            // super.clone itself failed, otherwise the copy as far as it was built.
            e.printStackTrace();
        }
        return _FlightSimplePackageInformationModel;
    }
}
