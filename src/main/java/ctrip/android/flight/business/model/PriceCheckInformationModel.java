/*
 * Describes one price change for a trip segment and passenger type: the segment number, the
 * passenger type enum, the kind of price that changed, and the new amount as a PriceType. The four
 * fields carry SerializeField indexes 0 to 3 and protobuf tags 1 to 4 in declaration order, so
 * reordering or renumbering them changes both encodings. clone returns a typed copy, or null when
 * copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PriceCheckInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * *      行程段号
     * *
     * *      0=不分航程
     * *
     * *      1=第一程（去程）
     * *
     * *      2=第二程（返程）
     */
    @SerializeField(serverType = "Int32", require = true, index = 0, type = SerializeType.Int4, format = "0=不分航程 1=第一程（去程） 2=第二程（返程）")
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int segmentNO = 0;

    /**
     * *      乘客类型
     * *
     * *      0=Unknow=未知
     * *
     * *      1=Adult=成人
     * *
     * *      2=Child=儿童
     * *
     * *      3=Baby=婴儿
     * *
     * *      4=Old=老人
     */
    @SerializeField(serverType = "BasicPassengerType", require = false, index = 1, type = SerializeType.Enum, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人")
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * *      变价类型
     * *
     * *      1 = 税价格；国际改签-变价后的税价格
     * *
     * *      2 = 携程价格；国际改签-变价后的携程价格
     * *
     * *      3 = 燃油费；国际改签-变价后的燃油费
     */
    @SerializeField(serverType = "Int32", require = true, index = 2, type = SerializeType.Int4, format = "1 = 税价格；国际改签-变价后的税价格 2 = 携程价格；国际改签-变价后的携程价格 3 = 燃油费；国际改签-变价后的燃油费")
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 3 ,type = ProtoBufferField.Datatype.INT32)
    public int changeType = 0;

    /**
     * Unlike the other fields, this one has no serverType string. The PriceType is created
     * eagerly, so changedPrice is non-null on a fresh instance, just as passengerType starts at
     * the enum's NULL constant rather than at Java null. changeType starts at 0, which is not
     * among its listed values 1 to 3, so it carries no change kind until set.
     */
    @SerializeField(serverType = "", require = true, index = 3, type = SerializeType.Price)
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 4 ,type = ProtoBufferField.Datatype.Price)
    public PriceType changedPrice = new PriceType();

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public PriceCheckInformationModel() {
        super();
        // The only model in this package using this service code.
        this.realServiceCode = "11000902";
    }

    @Override
    public PriceCheckInformationModel clone() {
        // Returned as null if super.clone() throws. The failure is only printed, so a null result
        // is the caller's only signal.
        PriceCheckInformationModel tmp = null;
        try {
            tmp = (PriceCheckInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
