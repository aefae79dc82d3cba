/*
 * Holds one A/B-test record for an international flight request as a protobuf-mapped bean, with an
 * int business type and string experiment number, version and extra info under optional tags 1 to
 * 4. Every field starts at 0 or an empty string rather than null. The constructor sets the service
 * code, and clone returns a copy of the instance.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlControlABTInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 业务类型，1为搜索，2为预定，3为填写
     */
    @ProtoBufferField(tag = 1 , type = Datatype.INT32, label = Label.OPTIONAL)
    public int businessType = 0;
    /**
     * 实验号
     */
    @ProtoBufferField(tag = 2 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String experimentNo = "";
    /**
     * 实验版本号
     */
    @ProtoBufferField(tag = 3 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String version = "";
    /**
     * 补充信息，该字段为公共字段，如团队差旅标签标志为： 团队与中段；  个人与中段；总和为1，2，3，4，5   每个字段用 ;分开
     */
    @ProtoBufferField(tag = 4 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String extentInfo = "";



    /**
     * 构造函数
     */
    public FlightIntlControlABTInformationModel() {
        // Every instance gets this same fixed service code in the inherited field; each model in
        // this package does the same.
        super.realServiceCode = "11000502";

    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightIntlControlABTInformationModel clone() {
        FlightIntlControlABTInformationModel objectClone = null;
        // Starts as null so that a failed copy falls through to the return below.
        try {
            objectClone = (FlightIntlControlABTInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When super.clone throws, the stack trace is printed and null comes back instead of an
        // exception, so callers must check for null.
        return objectClone;
    }
}
