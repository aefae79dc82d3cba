/*
 * Holds one add-on package from a simple package information reply: its kind, name, billing unit,
 * sale and original price, display text, and nested promotion and note lists. Each field carries
 * two annotations that map it for two serialization schemes. SerializeField index runs 0 to 7, and
 * ProtoBufferField tag is always the index plus one. clone() copies the bean and then replaces
 * both lists.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 简要信息接口返回实体
 *
 */
public class FlightSimplePackageInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Index and tag must stay in step across all fields. A new field here would take the next free
     * index, 8, and tag, 9. Reusing a number would clash with an existing field.
     */
    @SerializeField(format = "46=携程飞行家权益（7.04）", serverType = "Int32", index = 0, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int packageSubType = 0;

    @SerializeField(format = "1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道（针对安检通道） " +
            "6=贵宾休息室 7=8元接送机券 8=代客泊车（下发服务类型的名称） 9=自助泊车（下发服务类型的名称）（7.01增加）" +
            " 34=全年航空意外险（7.01） 46：携程飞行家权益（7.04）", serverType = "String", index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageName = "";

    /**
     * Per the format codes, the billing unit is 1 per flight segment, 2 per person, 3 per order or
     * 4 per day. The initial value 0 matches none of them.
     */
    @SerializeField(format = "1=按航段 2=按人 3=按订单 4=按天", serverType = "Int32", index = 2, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int unitType = 0;

    /**
     * Both prices start as fresh PriceType objects, so a new bean never holds null here. clone()
     * does not replace them, so they stay as super.clone() leaves them.
     */
    @SerializeField(format = "", serverType = "Price", index = 3, length = 0, require = false, type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType salePrice = new PriceType();

    @SerializeField(format = "", serverType = "Price", index = 4, length = 0, require = false, type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();

    @SerializeField(format = "", serverType = "String", index = 5, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String  packageString = "";

    /**
     * Repeated message field. The list starts empty rather than null, so code can iterate a new
     * bean's list without a null check.
     */
    @SerializeField(format = "", serverType = "FlightSimplePackagePromotionInformation", index = 6, length = 0, require = false, type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightSimplePackagePromotionInformationModel> promotionList = new ArrayList<>();


    @SerializeField(format = "", serverType = "FlightSimplePackageNoteInformation", index = 7, length = 0, require = false, type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightSimplePackageNoteInformationModel> packageNoteList = new ArrayList<>();
    public FlightSimplePackageInformationModel() {
        super();
        // realServiceCode is an inherited field set on every construction. The promotion and note
        // models set the same value.
        realServiceCode = "10003202";
    }

    public FlightSimplePackageInformationModel clone() {
        // If super.clone() throws, the catch prints the stack trace and the method returns null,
        // so callers must check for null.
        FlightSimplePackageInformationModel onj = null;
        try {
            onj = (FlightSimplePackageInformationModel) super.clone();
            // The lists are assigned after the bean copy, so the clone holds the lists built by
            // BusinessListUtil.cloneList instead of whatever references super.clone() copied.
            onj.promotionList = BusinessListUtil.cloneList(this.promotionList);
            onj.packageNoteList = BusinessListUtil.cloneList(this.packageNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
