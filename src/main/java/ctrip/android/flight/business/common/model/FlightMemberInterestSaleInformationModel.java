/*
 * Carries the sale data for one value-added product tied to a traveler: segment, passenger type,
 * package code, three prices, a quantity, an item type and a free extension string. Every field
 * has both a SerializeField and a ProtoBufferField annotation, with the index one below the tag.
 * The package-detail model holds a list of these records. clone returns the superclass copy and
 * reassigns no field.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 增值产品售卖信息，关联出行人
 */
public class FlightMemberInterestSaleInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 0 means the record is not split by outbound or return, as for interest packages; 1 is the
     * first segment and 2 the second.
     */
    @SerializeField(format = "0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int segmentNo = 0;

    @SerializeField(format = "35：服务端自己定义一个", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageCode = "";

    /**
     * Defaults to BasicPassengerTypeEnum.NULL rather than null; the format maps 0 to unknown, 1 to
     * adult and so on up to 4 for elderly.
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 2, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(format = "35：权益包售价", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType salePrice = new PriceType();

    /**
     * The client computes savings from this field and salePrice as (original minus sale) times
     * passenger count; for example, an original of 100, a sale of 80 and two passengers give 40.
     */
    @SerializeField(format = "X产品节省费用客户端用（（原始价格-售卖价格）×人数）计算", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();

    /**
     * Price after the member discount, computed by the server; per the format, a lounge priced at
     * 100 with 20 percent off capped at 10 is sent as 90, and an item given outright is sent as 0.
     */
    @SerializeField(format = "PLUS会员优惠后的价格（服务端根据SOA接口给的规则计算，目前涉及共享的折扣和单品最高限额，专享权益的增，定，减） 例如： 专享权益时：送安检，则优惠后的价格是0，该字段下发0 共享权益时：休息室原价100元，8折，最高优惠10元，则优惠后的价格是90，该字段下发90", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType interestPlusPrice = new PriceType();

    /**
     * Per its format, quantity is used only by parking products, and packageItemType then picks
     * valet (0) or self-service (1).
     */
    @SerializeField(format = "目前仅针对停车场产品用", index = 6, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int quantity = 0;

    @SerializeField(format = "0=代泊 1=自助", index = 7, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int packageItemType = 0;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extendString = "";

    public FlightMemberInterestSaleInformationModel() {
        super.realServiceCode = "13016801";
    }

    @Override
    public FlightMemberInterestSaleInformationModel clone() {
        FlightMemberInterestSaleInformationModel result = null;
        try {
            // No field is reassigned afterwards, so the three PriceType fields and passengerType
            // in the copy are whatever super.clone() assigns; returns null if that call throws.
            result = (FlightMemberInterestSaleInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
