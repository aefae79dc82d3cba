/*
 * Holds four optional text fields (policy name, airline logo, title and subtitle), each starting
 * as an empty string rather than null. IntlBookingWaitPageInforSearchResponse nests it as its
 * basicInfoModel. Each field is mapped twice, once to a positional serializer index and once to a
 * protobuf tag, and clone returns a field-for-field copy.
 */
package ctrip.android.flight.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BasicInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * The SerializeField index counts from zero and the protobuf tag counts from one, so index 0
     * pairs with tag 1 and index 3 with tag 4. A new field takes the next value of both.
     */
    @SerializeField(index = 0 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String policyName = "";

    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String airlineLogo = "";

    @SerializeField(index = 2 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    @SerializeField(index = 3 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 4,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle = "";

    /**
     * Uses the same realServiceCode as the wait-page request and response that this model travels
     * in.
     */
    public BasicInformationModel() {
        super();
        this.realServiceCode = "13024501";
    }

    /**
     * A shallow super.clone is enough because all four fields are immutable Strings. If cloning
     * throws, the stack trace is printed and null is returned, so callers must handle a null copy.
     */
    @Override
    public BasicInformationModel clone() {
        BasicInformationModel copy = null;
        try {
            copy = (BasicInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
