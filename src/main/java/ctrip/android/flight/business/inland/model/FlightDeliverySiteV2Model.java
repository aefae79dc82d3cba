/*
 * Holds one delivery option for a flight booking: a flag whose meaning depends on the delivery
 * mode, delivery and working-hour times, site ID and name, remark text, and two nested models for
 * a send address and extra site data. Every field has two annotations, one for the index-ordered
 * serializer and one for protobuf. In all eleven fields the protobuf tag is the serializer index
 * plus one, so a new field must extend both sequences in step. Strings start as empty text and
 * both nested models start as new instances, so an unfilled bean has no null fields. clone()
 * copies the bean and then replaces each nested model with its own clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.model.FlightBookingSendAddressModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDeliverySiteV2Model extends CtripBusinessBean implements Cloneable  {

    //下发实体类用buffer

    @SerializeField(index = 0, format = "如果是机场自取，这里下发城市三字码 如果是合并邮寄，这里下发主订单号 其余情况暂不用", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING,label = Label.OPTIONAL)
    public String flag = "";

    /**
     * The annotations here are in the opposite order to the other fields, which does not matter.
     * This field and workStartTime, workEndTime and endExpressTime are Java Strings even though
     * the server type is DateTime, so callers receive text, not date objects.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.DateTime, serverType = "DateTime")
    public String estimateDeliveryDate = "";

    @SerializeField(index = 2, format = "配送、快递、合并邮寄：下发预计配送时间文案，如：预计05月15日前送达", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label = Label.OPTIONAL)
    public String remark = "";

    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Time, serverType = "DateTime")
    @ProtoBufferField(tag = 4, type = Datatype.STRING,label = Label.OPTIONAL)
    public String workStartTime = "";

    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Time, serverType = "DateTime")
    @ProtoBufferField(tag = 5, type = Datatype.STRING,label = Label.OPTIONAL)
    public String workEndTime = "";

    @SerializeField(index = 5, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING,label = Label.OPTIONAL)
    public String siteID = "";

    @SerializeField(index = 6, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 7, type = Datatype.STRING,label = Label.OPTIONAL)
    public String siteName = "";

    /**
     * Per its format text, this is only sent for combined mailing. clone() checks it for null
     * before copying, so a bean where it was set to null still clones.
     */
    @SerializeField(index = 7, format = "合并邮寄时下发", length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightBookingSendAddress")
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightBookingSendAddressModel sendAddressModel = new FlightBookingSendAddressModel();

    @SerializeField(index = 8, format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightDeliverySiteExtend")
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightDeliverySiteExtendModel extendInfoModel = new FlightDeliverySiteExtendModel();

    @SerializeField(index = 9, format = "", length = 0, require = false, type = SerializeType.DateTime, serverType = "DateTime")
    @ProtoBufferField(tag = 10, type = Datatype.STRING,label = Label.OPTIONAL)
    public String endExpressTime = "";

    //默认配送日期
    @SerializeField(index = 10, format = "", length = 0, require = false, type = SerializeType.DateTime, serverType = "DateTime")
    @ProtoBufferField(tag = 11, type = Datatype.STRING,label = Label.OPTIONAL)
    public String defaultDeliveryDate = "";

    public FlightDeliverySiteV2Model(){
        // Each new instance sets the inherited realServiceCode to this fixed code before any field
        // is filled.
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliverySiteV2Model clone() {
        FlightDeliverySiteV2Model o = null;
        try {
            // Strings can stay shared with the copy because they are immutable. The two nested
            // models are mutable, so they are replaced below.
            o = (FlightDeliverySiteV2Model) super.clone();
            // The null check lets clone() succeed when a nested model is absent. In that case the
            // copy keeps whatever super.clone() left in the field.
            if (sendAddressModel != null){
                o.sendAddressModel = sendAddressModel.clone();
            }
            if (extendInfoModel != null){
                o.extendInfoModel = extendInfoModel.clone();
            }
        } catch (Exception e) {
            // The exception is printed and swallowed. If super.clone() threw, o is still null and
            // the caller gets null. If a nested clone threw, the caller gets a partly copied
            // object.
            e.printStackTrace();
        }
        return o;
    }
}
