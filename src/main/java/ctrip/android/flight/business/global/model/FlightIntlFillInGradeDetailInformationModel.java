/*
 * Holds one cabin-grade entry for an international flight fill-in page. Its public fields map both
 * to a positional SerializeField layout (index 0 to 5) and to protobuf tags 1 to 6. Each field
 * starts as an empty string, zero or FlightClassGradeEnum.NULL, so unset values are not null. The
 * constructor sets the inherited realServiceCode, and clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlFillInGradeDetailInformationModel extends CtripBusinessBean
        implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightNo = "";

    /**
     * Grade code from the format list: 0=Y economy, 1=S premium economy, 2=C business, 3=F first,
     * 4=YS economy plus premium economy, 9=CF business plus first. NULL stays until a value is
     * deserialized.
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum, format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱）;1=S=超级经济舱（6.21.2后不用）（7.0启用）;2=C=公务舱（6.21.2后不用）（7.0启用）;3=F=头等舱（6.21.2后不用）（7.0启用）;4=YS=经济和超级经济舱（7.0增加）;9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）;")
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    /**
     * The only field in this model marked require = true in its SerializeField; every other field
     * is optional.
     */
    @SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int classGradeIndex = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String displayClass = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subClass = "";

    public FlightIntlFillInGradeDetailInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInGradeDetailInformationModel clone() {
        FlightIntlFillInGradeDetailInformationModel cloneObj = null;
        try {
            // Object.clone copies each field as it is, and the fields here are only Strings, an
            // enum and an int, so no list needs rebuilding as in the sale model. If cloning
            // throws, the stack trace is printed and null is returned.
            cloneObj = (FlightIntlFillInGradeDetailInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }

}
