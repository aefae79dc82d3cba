/*
 * Describes a combined-transport offer: product id, discount rate, total price, remaining stock,
 * cabin class, rebate amount and a numeric type code. Price fields use the Price type in both
 * mappings. The discount rate is a Decimal1 value for the positional serializer but travels as a
 * protobuf STRING and is held as a Java String. Stock and type are ints defaulting to 0. clone()
 * deep-copies only the nested cabin-class model.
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
 * Held by FlightTrainListCombineInformationModel as combinePolicyModel, which clones it in its own
 * clone().
 */
public class FlightTrainListCombinePolicyModel extends CtripBusinessBean implements Cloneable {

	/** 说明:联运产品ID */
	@SerializeField(require = false, index = 0,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String productId = "";

	/** 说明:折扣率 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Decimal1,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String discoundRate = "";

	/** 说明:产品总价 */
	@SerializeField(require = false, index = 2,  type = SerializeType.Price,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.Price, tag = 3, label = Label.OPTIONAL)
	public PriceType totalPrice = new PriceType();

	/** 说明:剩余库存数量 */
	@SerializeField(require = false, index = 3,  type = SerializeType.Int4,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.INT32, tag = 4, label = Label.OPTIONAL)
	public int quantity = 0;

	/** 说明:联运舱位信息 */
	@SerializeField(require = false, index = 4,  type = SerializeType.NullableClass,serverType = "FlightTrainListClassInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 5, label = Label.OPTIONAL)
	public FlightTrainListClassInformationModel classInforModel = new FlightTrainListClassInformationModel();

	/** 说明:立减金额 */
	@SerializeField(require = false, index = 5,  type = SerializeType.Price,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.Price, tag = 6, label = Label.OPTIONAL)
	public PriceType rebateAmount = new PriceType();

	/** 说明:联运类型 */
	@SerializeField(require = false, index = 6,  type = SerializeType.Int4,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.INT32, tag = 7, label = Label.OPTIONAL)
	public int flightTrainCombineType = 0;

	/**
	 *  构造函数
	 */
	public FlightTrainListCombinePolicyModel(){
		// Same realServiceCode as the other FlightTrainList models.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListCombinePolicyModel clone() {
		FlightTrainListCombinePolicyModel o = null;
		try {
			// After this shallow copy only classInforModel is replaced. totalPrice and
			// rebateAmount are PriceType objects that are not cloned here, so a maintainer adding
			// mutable fields must add matching copy steps.
			o = (FlightTrainListCombinePolicyModel)super.clone();
			// Skipping a null classInforModel keeps clone() from throwing. If the nested clone
			// itself fails, it returns null and that null lands in the copy.
			if(this.classInforModel != null)
			{
				o.classInforModel = this.classInforModel.clone();	
			}

		} catch (Exception e) {
			// The catch wraps every step, so a failure after super.clone() still returns o with
			// whatever was copied so far.
			e.printStackTrace();
		}
		return o;
	}
	
}
