/*
 * Holds the basic display data of an X product: a name, a second name, a price remark and two logo
 * URLs, all strings. Each field declares serverType String and type Dynamic, with index 0 to 4
 * mapping to tags 1 to 5. The constructor sets a different realServiceCode from the X description
 * models, and clone needs only the base clone since no field is a list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 航旅X产品基础信息
 */
public class FlightXProductBasicInfomationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String secondName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String priceRemark = "";

    /**
     * logoURL and logoImgURL are separate fields at tags 4 and 5; both default to an empty string,
     * so an unset logo reads as empty rather than null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String logoURL = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String logoImgURL = "";


    public FlightXProductBasicInfomationModel() {
        super.realServiceCode = "13006501";
    }

    /**
     * Returns null, after printing the exception, if the base clone throws.
     */
    @Override
    public FlightXProductBasicInfomationModel clone() {
        FlightXProductBasicInfomationModel theResult = null;
        try {
            theResult = (FlightXProductBasicInfomationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }
}
