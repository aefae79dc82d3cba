/*
 * Describes one flight's cabin grade for the fill-in page: flight number, grade enum, grade index,
 * display text and remark. Fields map to the custom serializer with indexes 0 to 4 and to protobuf
 * with tags 1 to 5. A shallow clone is enough, because every field is a string, an int or an enum
 * constant.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 类 名 称： FlightIntlFillinPageGradeDetailInformationModel</br>
 * 类 描 述： 填写页舱等详细信息</br>
 */
public class FlightIntlFillinPageGradeDetailInformationModel
        extends CtripBusinessBean implements Cloneable {

    public FlightIntlFillinPageGradeDetailInformationModel() {
        super();
        super.realServiceCode = "11001701";
    }

    @SerializeField(format = "", type = SerializeType.Code8, length = 0, index = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String flightNo = "";
    /**
     * Starts at FlightClassGradeEnum.NULL rather than a real grade. Per the format note, the wire
     * values are 0 for Y economy, 1 for S premium economy, 2 for C business, 3 for F first and 9
     * for CF business plus first.
     */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 ", type = SerializeType.Enum, length = 0, index = 1, require = false, serverType = "FlightClassGrade")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
    /**
     * The only field in these models marked require = true for the custom serializer, while its
     * protobuf label stays OPTIONAL.
     */
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, index = 2, require = true, serverType = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int classGradeIndex = 0;
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 3, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayClass = "";
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 4, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remark = "";
    /**
     * Returns null, after printing the stack trace, if super.clone throws.
     */
    @Override
    public FlightIntlFillinPageGradeDetailInformationModel clone() {
        FlightIntlFillinPageGradeDetailInformationModel clone = null;
        try {
            clone = (FlightIntlFillinPageGradeDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clone;
    }

}
