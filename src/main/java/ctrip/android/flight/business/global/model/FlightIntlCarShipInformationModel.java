/*
 * Top of the nested package description. It holds display strings, a switch code, a type ID and a
 * free-form packageString, plus two repeated children: sale policies, each of which nests basic
 * information and notes, and extended notes. Data flows down the tree: this object owns
 * salePolicyInfoList, each FlightIntlCarShipSalePolicyInformationModel owns basicInfoList and
 * packageNoteList, and each basic entry owns departInfoList. clone mirrors that ownership by
 * passing each child list through BusinessListUtil.cloneList, so every level's clone handles its
 * own lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlCarShipInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The three descriptive strings are optional and default to "", never null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String packageName = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String packageIcon = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String packageDescKey = "";

    /**
     * The format table lists only 0 and 1. Since the field starts at 0, an unset instance reads as
     * code 0, not as an absent value.
     */
    @SerializeField(format = "0=\u5f00\uff08\u7528\u6237\u53ef\u4ee5\u5173\u95ed\uff09;1=\u5173\uff08\u7528\u6237\u53ef\u4ee5\u6253\u5f00\uff09", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int packageSwitch = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String packageRemark = "";

    /**
     * A repeated message field. The SerializeField serverType,
     * FlightIntlCarShipSalePolicyInformation, names the element type that the annotation layer
     * maps to FlightIntlCarShipSalePolicyInformationModel.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCarShipSalePolicyInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlCarShipSalePolicyInformationModel> salePolicyInfoList = new ArrayList<FlightIntlCarShipSalePolicyInformationModel>();

    /**
     * The format table lists only code 997. The default is 0, so a value read from an unset
     * instance will not match it.
     */
    @SerializeField(format = "997=\u8f66\u8239\u7c7b\u578b\uff08\u540e\u671f\u5bf9\u6bcf\u4e00\u4e2aX\u4ea7\u54c1\u5b9a\u4e49\u4e00\u4e2a\u552f\u4e00\u7f16\u53f7\uff0c\u76f8\u5f53\u4e8e\u4e00\u4e2a\u7d22\u5f15\uff0c\u8f66\u8239\u5b9a\u4e49\u4e3a997\uff09", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int packageTypeID = 0;

    /**
     * The element type is FlightIntlCarShipExtendNoteInformationModel, which carries a noteType
     * and content, not the title and content of FlightIntlCarShipNoteInformationModel.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightIntlCarShipExtendNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlCarShipExtendNoteInformationModel> noteList = new ArrayList<FlightIntlCarShipExtendNoteInformationModel>();

    /**
     * An opaque string carried as is. Nothing in this class parses or builds it.
     */
    @SerializeField(format = "\u4f8b\u5982\uff1a\u586b\u5199\u9875\u9009\u62e9\u7684\u4e09\u9009X\u4ea7\u54c1\uff0c\u5230\u521b\u5efa\u8ba2\u5355\u65f6\u9700\u8981\u4f20\u7ed9\u670d\u52a1\u7aef\uff0c\u670d\u52a1\u7aef\u597d\u628a\u8fd9\u4e2a\u7528\u6237\u884c\u4e3a\u4f20\u7ed9BI\uff08\u670d\u52a1\u7aef\u7edf\u4e00\u5728\u586b\u5199\u9875\u4e0b\u4e00\u6b65\u65f6\u8c03\u7528BI\u7528\u6237\u884c\u4e3a\u91c7\u96c6\u63a5\u53e3\u4e0a\u4f20X\u4ea7\u54c1\u7684\u8d2d\u4e70\u884c\u4e3a\uff09\u3002", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String packageString = "";


    public FlightIntlCarShipInformationModel() {
        // Same realServiceCode as the other FlightIntlCarShip models.
        this.realServiceCode = "11001701";
    }

    public FlightIntlCarShipInformationModel clone() {
        FlightIntlCarShipInformationModel o = null;
        try {
            o = (FlightIntlCarShipInformationModel) super.clone();
            // Both child lists go through BusinessListUtil.cloneList in this order. If the first
            // call throws, the second is skipped, and the returned copy keeps whatever list
            // references super.clone() left in both fields.
            o.salePolicyInfoList = BusinessListUtil.cloneList(this.salePolicyInfoList);
            o.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // Catches anything thrown above. o is null only when super.clone() itself failed;
            // otherwise a partly prepared copy is returned.
            e.printStackTrace();
        }
        return o;
    }
}
