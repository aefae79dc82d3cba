/*
 * Holds payment display data: a payment type name, an amount, whether extra information is needed,
 * and a SupplymentModel with that information. Only the SerializeField format is mapped, using
 * indices 0, 1, 3 and 4.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.flight.model.SupplymentModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 支付信息
 */
public class PayInfoEntityModel extends CtripBusinessBean implements Cloneable{

	// 支付类型显示
	@SerializeField(format = "", index = 0, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String payTypeName = "";

	// 支付金额显示
	@SerializeField(format = "", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String payAmount = "";

	// 是否需要补充
	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean needSupply = false;

	// 补充信息
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Supplyment", type = SerializeType.NullableClass)
    public SupplymentModel supplymentModel = new SupplymentModel();

	public PayInfoEntityModel() {
		// Sets the service code on every new instance.
		this.realServiceCode = "10200301";
	}

	@Override  
	 public PayInfoEntityModel clone() {  
		// Null fallback when super.clone or the nested clone throws.
		PayInfoEntityModel object = null;  
		try {  
			object = (PayInfoEntityModel) super.clone();
			// The guard is needed because supplymentModel is a NullableClass field and may be
			// null. In that case no nested clone is attempted, and the copy's field stays as
			// super.clone set it.
			if (null != supplymentModel) {
				object.supplymentModel = supplymentModel.clone();
			}
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return object;
	 }
}
