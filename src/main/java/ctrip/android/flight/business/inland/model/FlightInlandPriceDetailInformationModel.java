/*
 * Holds the price breakdown for one passenger type: a standard price and a price, a discount and a
 * discount amount, fuel and tax charges, separate fuel and tax amounts for child and infant cases,
 * a remark title, a flag word and a service charge. Each field maps to a serializer index and to a
 * protobuf tag one higher than that index. Nothing in the class computes one amount from another.
 * clone() returns a copy whose javadoc calls it shallow.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Every field starts at a non-null default: an empty PriceType, an empty string, false, 0 or
 * BasicPassengerTypeEnum.NULL. A freshly built instance can therefore be read without null checks.
 */
public class FlightInlandPriceDetailInformationModel extends CtripBusinessBean implements Cloneable{
    
    /**
     * 乘客基本类型
     */
    @SerializeField(format = "0=Unknow=\u672A\u77E5 1=Adult=\u6210\u4EBA 2=Child=\u513F\u7AE5 3=Baby=\u5A74\u513F 4=Old=\u8001\u4EBA", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    
    /**
     * isApplyChild and isApplyBaby are plain booleans. The applyChild and applyBaby fuel and tax
     * fields further down are separate PriceType values, and none of them is set from these flags
     * or from fuelCharge and tax here.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isApplyChild = false;
    
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isApplyBaby = false;
    
    /**
     * standPrice, price, discount and discountAmount are each set on their own. Changing one does
     * not update the others, so code that relies on them agreeing has to keep them in step itself.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType standPrice = new PriceType();
    
    /**
     * 价格
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    
    /**
     * The serializer type is a decimal, but protobuf carries the value as a string. The empty
     * default has to be handled before any numeric parse.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String discount = "";
    
    /**
     * 燃油费
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType fuelCharge = new PriceType();
    
    /**
     * 税费
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType tax = new PriceType();
    
    /**
     * 儿童定成人价格的燃油费
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType applyChildOilFee = new PriceType();
    
    /**
     * 儿童定成人价格的税费
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType applyChildTax = new PriceType();
    
    /**
     * 婴儿定成人价格的燃油费
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType applyBabyOilFee = new PriceType();
    
    /**
     * 婴儿定成人价格的税费
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType applyBabyTax = new PriceType();
    
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String refRemarkTitle = "";
    
    /**
     * 1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）
     */
    @SerializeField(format = "1=\u6807\u8BB0\u662F\u6362\u8231\u540E\u7684\u513F\u7AE5\u53EF\u5B9A\u7684\u6210\u4EBA\u4EF7\u683C\uFF08\u4F8B\u5982\uFF1AY\u6807\u4EF7\u662F1500\uFF0C\u9009\u62E9\u76841000\u653F\u7B56\u652F\u6301\u513F\u7AE5\u5B9A\u6210\u4EBA\uFF0C\u513F\u7AE5\u8BA2\u513F\u7AE5\uFF0C\u4F46\u662F\u53E6\u5916\u4E00\u4E2A\u8231\u4F4D\u7684\u6210\u4EBA\u4EF7\u683C\uFF08700\uFF09\u4E5F\u652F\u6301\u513F\u7AE5\u5B9A\u6210\u4EBA\uFF0C\u6BD4Y50\u4F4E\uFF0C\u8FD9\u6837\u7684\u4EF7\u683C\u9700\u8981\u6807\u8BC6\u51FA\u6765\uFF0C\u5728\u586B\u5199\u9875\u5C55\u793A\u65F6\u4F7F\u7528Y50\uFF08750\uFF09\u5C55\u793A\uFF0C\u4F46\u662F\u63D0\u793A\u7528\u6237\u53EF\u4EE5\u8D2D\u4E70\u66F4\u4F18\u60E0\u7684\u4EF7\u683C700\uFF09", index = 13, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;
    
    /**
     * Only bit 1 of the flag field just above is described. Test it with (flag & 1) != 0, which is
     * true for flag values such as 1 or 3.
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType discountAmount = new PriceType();
    
    /**
     * 服务费
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType serviceCharge = new PriceType();

	/**
	 * Sets the same fixed realServiceCode that the position and promotion date models use.
	 */
	public FlightInlandPriceDetailInformationModel() {
        super.realServiceCode = "10400202";
    }
	
	 /**
    *
    * 浅层copy
    *
    */
   @Override
   public FlightInlandPriceDetailInformationModel clone(){
	   // If super.clone() throws, null is returned after the stack trace is printed. The PriceType
	   // fields are not copied here, so unless the base clone copies them, the copy and the
	   // original share them.
	   FlightInlandPriceDetailInformationModel newModel = null;

       try{
           newModel = (FlightInlandPriceDetailInformationModel) super.clone();
           
       }catch (Exception ex){
           ex.printStackTrace();
       }

       return newModel;
   }

}
