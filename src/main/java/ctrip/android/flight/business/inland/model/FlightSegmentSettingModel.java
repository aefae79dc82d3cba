/*
 * Carries settings for one trip segment: which leg they apply to, plus a product and a policy
 * identifier string. Each field has a ProtoBufferField tag (1 to 3) and a SerializeField index (0
 * to 2), the two numberings offset by one. clone() returns a copy, or null if copying fails.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSegmentSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * 0=不分航程 1=第一程（去程） 2=第二程（返程）
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 0)
    public int segmentNo = 0;

    /**
     * Marked require = true in SerializeField but OPTIONAL in the protobuf mapping. It defaults to
     * an empty string, so an unset value cannot be told apart from an empty one.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", index = 1)
    public String productID = "";

    /**
     * Same dual mapping as productID, one position further along in both numberings.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", index = 2)
    public String policyID = "";

    /**
     * A new instance starts with segmentNo 0, the code for a setting not split by leg, and empty
     * identifiers.
     */
    public FlightSegmentSettingModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Plain copy through super.clone(); any exception is printed and null returned.
     */
    public FlightSegmentSettingModel clone() {
        FlightSegmentSettingModel bean = null;
        try {
            bean = (FlightSegmentSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
