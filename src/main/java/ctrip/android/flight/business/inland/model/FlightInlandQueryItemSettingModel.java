/*
 * Describes one filter item for a query. itemType picks what is filtered, actionType says whether
 * matching values are included or excluded, and itemValue carries the value as text. All three
 * fields go on the wire through both SerializeField indexes and ProtoBufferField tags.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandQueryItemSettingModel extends  CtripBusinessBean implements Cloneable  {

    @Override
    public FlightInlandQueryItemSettingModel clone() {
        // No field needs copying beyond super.clone(): two ints and an immutable String. If that
        // call throws, the exception is printed and null is returned.
        FlightInlandQueryItemSettingModel clone = null;
        try {
            clone = (FlightInlandQueryItemSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    public FlightInlandQueryItemSettingModel()
    {
        super.realServiceCode="10400102";
    }

    @SerializeField(format = "1=X航往返特惠筛选;2=PolicyId", type = SerializeType.Int4, serverType = "", index = 0, length = 0, require = false)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int itemType = 0;

    /**
     * Per its format, 1 keeps only matching items and 2 drops them. The default 0 is neither
     * listed value.
     */
    @SerializeField(format = "1=只包含(include);2=只排除(exclude)", type = SerializeType.Int4, serverType = "", index = 1, length = 0, require = false)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int actionType = 0;

    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 2, length = 0, require = false)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemValue = "";
}
