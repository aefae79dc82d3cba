/*
 * Holds one typed note, made of an int kind code and a text content.
 * FlightIntlCarShipInformationModel keeps these in its noteList. clone needs only super.clone(),
 * because both fields are immutable values.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCarShipExtendNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format table lists codes 1 through 4. The default 0 is not among them.
     */
    @SerializeField(format = "1=\u6e29\u99a8\u63d0\u793a\u5361\u7247\uff08\u8239\u7968\u8f93\u51fa\u884c\u674e\u989d\u63d0\u9192\uff0c\u670d\u52a1\u7aef\u914d\u7f6e\uff09;2=\u8f66\u7684\u5730\u56fe\u56fe\u7247\uff087.03\uff09;3=\u8239\u7684\u5730\u56fe\u56fe\u7247\uff087.03\uff09;4=\u7ecf\u6e2f\u98de\u514d\u8d39\u533a\u57df\u4e2d\u514d\u8d39\u9886\u53d6\u6309\u94ae\u5185\u5bb9\uff087.03\uff09", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * Plain text, empty by default. Which noteType it goes with is decided outside this class.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String content = "";


    public FlightIntlCarShipExtendNoteInformationModel() {
        // Same realServiceCode as the other FlightIntlCarShip models.
        this.realServiceCode = "11001701";
    }

    /**
     * On failure the stack trace is printed and null is returned.
     */
    public FlightIntlCarShipExtendNoteInformationModel clone() {
        FlightIntlCarShipExtendNoteInformationModel o = null;
        try {
            o = (FlightIntlCarShipExtendNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
