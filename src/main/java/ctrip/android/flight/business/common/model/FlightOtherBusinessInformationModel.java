/*
 * Holds one extra-business entry shown alongside a flight, such as a hotel coupon offer or a car
 * rental recommendation, and businessType decides how the other fields are read. Each public field
 * has two annotations. ProtoBufferField gives its protobuf tag and wire type, and SerializeField
 * gives its position and type in the second serialization scheme; in every field the tag equals
 * the index plus one. In the car-rental case the display details arrive as note entries in
 * noteList, while price and extend stay empty. clone copies the object through super.clone and
 * then replaces the list reference.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票其他业务信息（酒店优惠券、租车推荐等）
 */

public class FlightOtherBusinessInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format metadata, 1 means a hotel new-customer coupon and 2 means a car rental
     * recommendation; the default 0 matches neither.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "1=酒店推新客（酒店优惠券）（6.22）;2=租车推荐（7.02）", serverType = "")
    public int businessType = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "当1时：下发酒店优惠券;（服务端配置）;当2时：下发携程租车（可配置）", serverType = "")
    public String title = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, format = "当2时：空", serverType = "")
    public String descKey = "";

    /**
     * With businessType 1 this holds the service's APPTransUrl value; with 2 it is the address to
     * jump to.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic, format = "当1时：SOA接口对应的APPTransUrl字段值;当2时：下发跳转的地址（7.02）", serverType = "")
    public String url = "";

    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Price, format = "当2时：空", serverType = "")
    public PriceType price = new PriceType();

    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic, format = "当2时：空", serverType = "")
    public String extend = "";

    /**
     * Filled only for businessType 2. Because it is repeated under tag 7, each note arrives as its
     * own embedded message.
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.List, format = "当2时：下发", serverType = "FlightOtherBusinessNoteInformation")
    public ArrayList<FlightOtherBusinessNoteInformationModel> noteList = new ArrayList<>();

    public FlightOtherBusinessInformationModel() {
        // realServiceCode is inherited from CtripBusinessBean, and the note model sets the same
        // value.
        realServiceCode = "13013701";
    }

    @Override
    public FlightOtherBusinessInformationModel clone() {
        FlightOtherBusinessInformationModel result = null;
        try {
            result = (FlightOtherBusinessInformationModel) super.clone();
            // Reassigned after super.clone so the copy holds the list returned by cloneList rather
            // than the original's reference. If super.clone throws, this line is skipped and null
            // is returned.
            result.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
