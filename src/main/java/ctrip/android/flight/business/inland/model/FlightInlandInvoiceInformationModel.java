/*
 * Carries one invoice request: its kind, title, body, tax number, title type, invoice id and
 * category. The fields map to SerializeField indexes 0 to 6 and ProtoBufferField tags 1 to 7. Only
 * invoiceType and title are marked required. The constructor sets realServiceCode, and clone
 * returns a super.clone copy or null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandInvoiceInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Per the format, 1 is a package invoice, 2 an itinerary plus balance invoice, and 3 an
     * X-product invoice. The initial value is the enum's NULL entry.
     */
    @SerializeField(
            format = "1=Package=套餐发票 2=Balance=行程单+差额发票 3=Xproduct=X产品发票（6.6）",
            index = 0,
            length = 0,
            require = true,
            serverType = "FlightCreatOrderInvoiceType",
            type = SerializeType.Enum
    )
    @ProtoBufferField(
            tag = 1,
            type = Datatype.ENUM,
            label = Label.OPTIONAL)
    public FlightCreatOrderInvoiceTypeEnum invoiceType = FlightCreatOrderInvoiceTypeEnum.NULL;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String title = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String body = "";

    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String taxNo = "";

    /**
     * The format lists 1 personal, 2 company and 3 government unit. The initial 0 matches none of
     * them.
     */
    @SerializeField(
            format = "1=个人 2=公司 3=政府机关行政单位（7.05）",
            index = 4,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 5,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int invoiceTitleType = 0;

    /**
     * Uses the Int64 server type and SerializeType.Int20, like the long ids in the hotel model.
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = false,
            serverType = "Int64",
            type = SerializeType.Int20
    )
    @ProtoBufferField(
            tag = 6,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long invoiceId = 0;

    /**
     * The format lists 1 electronic and 2 paper. The initial 0 is neither.
     */
    @SerializeField(
            format = "1=电子类 2=纸质类",
            index = 6,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 7,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int categoryType = 0;

    /**
     * Uses the same service code as the invalid-passenger model.
     */
    public FlightInlandInvoiceInformationModel(){
        super.realServiceCode = "10401002";
    }
    /**
     * Exceptions are printed, and the method returns null if super.clone throws.
     */
    public FlightInlandInvoiceInformationModel clone(){
        FlightInlandInvoiceInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
