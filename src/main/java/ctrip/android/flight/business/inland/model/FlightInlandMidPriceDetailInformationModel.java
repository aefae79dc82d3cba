/*
 * Carries the fare breakdown for one passenger type. It holds child-price and baby-price
 * applicability flags, a standard price and the actual price, a discount, a fuel charge, a tax, a
 * service charge and a long flag. The discount is declared Decimal on the server side but is held
 * and sent over protobuf as a String, so any arithmetic on it needs parsing first. clone() is only
 * super.clone(), so all five PriceType fields are shared by reference between an original and its
 * copy. Any change made through one of those objects on the copy is visible from the original.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * passengerType uses 0 unknown, 1 adult, 2 child, 3 baby, 4 senior. Flag value 1 marks an adult
 * fare from another cabin that a child may book. For example, the Y fare is 1500 and the chosen
 * 1000 fare lets children book adult fares, but another cabin's adult fare of 700 also allows it.
 * The fill-in page then shows Y50 (750) and tells the user that 700 is available.
 */
public class FlightInlandMidPriceDetailInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidPriceDetailInformationModel() {
        super();
		// This is assigned after super(), so it replaces any realServiceCode value the superclass
		// constructor set.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidPriceDetailInformationModel clone() {
		FlightInlandMidPriceDetailInformationModel baseInfo = null;
        try {
        		// The shallow copy is the whole clone. The PriceType objects are not duplicated,
        		// unlike the lists that the package models rebuild.
        		baseInfo = (FlightInlandMidPriceDetailInformationModel) super.clone();
        } catch(Exception ex) {
            // The exception is printed and swallowed, so a failed super.clone() gives the caller
            // null.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    //乘客类型
    @SerializeField(index = 0, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerType = 0;

    //是否适用儿童价
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isApplyChild = false;

    //是否适用婴儿价
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isApplyBaby = false;

    //标准价格
    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType standPrice = new PriceType();

    //价格
    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    //折扣
    @SerializeField(index = 5, format = "", length = 0, require = false, type = SerializeType.Decimal1, serverType = "Decimal")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discount = "";

    //燃油
    @SerializeField(index = 6, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType fuelCharge = new PriceType();

    //税费
    @SerializeField(index = 7, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType tax = new PriceType();

    //标记
    @SerializeField(index = 8, format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）", length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 9, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;

    //手续费
    @SerializeField(index = 9, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 10, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType serviceCharge = new PriceType();
}
