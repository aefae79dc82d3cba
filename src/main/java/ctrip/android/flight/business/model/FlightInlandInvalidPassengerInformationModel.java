/*
 * Describes one passenger entry with a verification outcome: passenger id, card type and number,
 * gender, name, result and message strings, and two integer type codes. It is a flat
 * protobuf-annotated bean with only int, String and enum fields, so clone() has nothing nested to
 * copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandInvalidPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int passengerID = 0;
    /**
     * Enum fields default to the NULL constant rather than Java null, so an unset card or gender
     * type can be compared without a null check.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.ENUM)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String cardNumber = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.ENUM)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String validityName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String verifyResult = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String verifyMessage = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int cardNewType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
    public int verifyType = 0;

    public FlightInlandInvalidPassengerInformationModel() {
        // Shares this service code with FlightInlandInvoiceInformationModel.
        super.realServiceCode = "10401002";
    }

    /**
     * Returns null, after printing the stack trace, if super.clone() throws; callers that copy a
     * passenger must handle that null.
     */
    public FlightInlandInvalidPassengerInformationModel clone() {
        try {
            return (FlightInlandInvalidPassengerInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
