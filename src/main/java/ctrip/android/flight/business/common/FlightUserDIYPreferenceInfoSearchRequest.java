/*
 * Request bean for service code 13011601 that asks for a user's saved preferences, identified by
 * sourceType and uID, with an optional paramString. Its three fields are an int and two Strings,
 * so Object's shallow copy in clone captures its whole state. It shares its service code with
 * FlightUserDIYPreferenceInfoSearchResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightUserDIYPreferenceInfoSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same codes as the save request, 1 to 4 for domestic or international App or H5. The
     * field is required, yet it defaults to 0, so callers must set it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1=国内App;2=国际App;3=国内H5;4=国际H5", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int sourceType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String uID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String paramString = "";

    public FlightUserDIYPreferenceInfoSearchRequest() {
        this.realServiceCode = "13011601";
    }

    @Override // java.lang.Object
    public FlightUserDIYPreferenceInfoSearchRequest clone() {
        // Null is returned only when super.clone throws, after its stack trace has been printed.
        FlightUserDIYPreferenceInfoSearchRequest flightUserDIYPreferenceInfoSearchRequest = null;
        try {
            flightUserDIYPreferenceInfoSearchRequest = (FlightUserDIYPreferenceInfoSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightUserDIYPreferenceInfoSearchRequest;
    }
}
