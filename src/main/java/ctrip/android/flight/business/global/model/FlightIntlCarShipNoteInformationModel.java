/*
 * Holds one note, a title paired with a content string, tagged with an int type code.
 * FlightIntlCarShipSalePolicyInformationModel keeps these in packageNoteList. clone relies on
 * super.clone() alone, because every field is a primitive or a String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCarShipNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format table lists codes 1 and 2. The default 0 is neither, so an unset note carries a
     * code outside the table.
     */
    @SerializeField(format = "1=\u8f66\u7968\u5356\u70b9;2=\u8239\u7968\u5356\u70b9", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * title and content are independent strings, and this class does not check that they pair up.
     * Both default to "".
     */
    @SerializeField(format = "\u5f531\u65f6\uff1a\u5165\u5883\u514d\u4e0b\u8f66\uff0c\u8f7b\u677e\u7acb\u51fa\u53d1\uff0c\u5546\u52a1\u4e03\u4eba\u8f66;\u5f532\u65f6\uff1a\u884c\u674e\u76f4\u6302\uff0c\u9000\u79bb\u5883\u7a0e\uff0c\u65e0\u7f1d\u63a5\u9a73", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    @SerializeField(format = "\u5f531\u65f6\uff1a\u5bf9\u5e94\u6bcf\u4e00\u9879\u7684\u89e3\u91ca\u6587\u6848;\u5f532\u65f6\uff1a\u5bf9\u5e94\u6bcf\u4e00\u9879\u7684\u89e3\u91ca\u6587\u6848", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String content = "";


    public FlightIntlCarShipNoteInformationModel() {
        // Same realServiceCode as the other FlightIntlCarShip models.
        this.realServiceCode = "11001701";
    }

    /**
     * Returns null, after printing the stack trace, if super.clone() throws.
     */
    public FlightIntlCarShipNoteInformationModel clone() {
        FlightIntlCarShipNoteInformationModel o = null;
        try {
            o = (FlightIntlCarShipNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
