/*
 * Describes one passenger on an order at the completion page: a name, a numeric info ID, an
 * identity document type and that document's number. None of the four fields is required, so
 * missing values keep their defaults of empty strings and zero. clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCompletionPageOrderPassengerInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String passengerName = "";

    /**
     * Stored in a long, declared as SerializeType.Int20 for ordered serialization and INT64 for
     * protobuf.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long infoID = 0;

    /**
     * Document type codes from the format, for example 1 ID card, 2 passport, 8 Taiwan compatriot
     * permit, 99 other. Codes 5, 9, 12 to 19 and 28 to 98 are not listed, and the default 0 is
     * listed as date of birth.
     */
    @SerializeField(format = "0 出生日期;1  身份证;2  护照;3 学生证;4  军人证;6  驾驶证;7  回乡证;8 台胞证;10 港澳通行证;11  国际海员证;20  外国人永久居留证;21 旅行证;22 台湾通行证;23  士兵证;24  临时身份证 ;25 户口簿;26 警官证;27 出生证明;99 其他", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cardType = 0;

    /**
     * The number for the document type in cardType; the two are serialized as separate fields with
     * nothing tying them together.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String cardNo = "";

    public FlightCompletionPageOrderPassengerInformationModel() {
        super.realServiceCode = "13015701";
    }

    @Override
    public FlightCompletionPageOrderPassengerInformationModel clone() {
        FlightCompletionPageOrderPassengerInformationModel copy = null;
        try {
            // Every field is a String or a primitive, so the field-by-field copy from
            // super.clone() leaves no mutable state shared.
            copy = (FlightCompletionPageOrderPassengerInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
