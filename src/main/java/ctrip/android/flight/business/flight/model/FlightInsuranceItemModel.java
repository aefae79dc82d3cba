/*
 * Carries one insurance offer: type, scheme id, product id, minimum purchase count, unit price,
 * delivery options, remark, sale terms, payout amount and an extension string. They are serialized
 * in SerializeField index order 0 to 9. Int fields are Int32 with declared lengths, strings are
 * Dynamic, and price is a Decimal of length 8. clone returns a field-by-field copy with no nested
 * cloning.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInsuranceItemModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 险种
	 */
	@SerializeField(format="",index=0,serverType="Int32",length = 4,require=false, type=SerializeType.Default)
	public int insuranceType = 0;
	
	/**
	 * 方案CodeID
	 */
	@SerializeField(index=1,length=0,require=false,type=SerializeType.Dynamic)
	public String typeId = "";
	
	/**
	 *	保险产品ID
	 */	
	@SerializeField(index=2,length=0,require=false,type=SerializeType.Dynamic)
	public String productId = "";
	
	/**
	 * 最少购买数量
	 */
	@SerializeField(format="",index=3,serverType="Int32",length = 4,require=false, type=SerializeType.Default)
	public int minNumber = 0;
	
	/**
	 * 每份价格
	 */
	@SerializeField(index=4,length = 8,require=false, serverType = "Decimal", type=SerializeType.Default)
	public PriceType price = new PriceType();
	
	
	/**
	 * 支持的配送方式
	 */
	@SerializeField(index=5,length=0,require=false,type=SerializeType.Dynamic)
	public String supportedSendSites = "";
	

	/**
	 * 备注信息
	 */
	@SerializeField(index=6,length=0,require=false,type=SerializeType.Dynamic)
	public String remark = "";
	

	
	/**
	 * 保险销售条款
	 */
	@SerializeField(index=7,length=0,require=false,type=SerializeType.Dynamic)
	public String saleRemark = "";
	
	/**
	 *保险赔付金额
	 */
	@SerializeField(format="",index=8,serverType = "Int32",length = 10,require=false, type=SerializeType.Default)
	public int insuredAmount = 0;
	
	/**
	* 扩展属性
	*/
	@SerializeField(index=9,length=0,require=false,type=SerializeType.Dynamic)
	public String extention = "";
	
	public FlightInsuranceItemModel()
	{
		realServiceCode = "10400201";
	}
	
	public FlightInsuranceItemModel clone(){
		FlightInsuranceItemModel cloneModel = null;
		try {
			// This is a shallow copy. The strings are immutable, but price is a PriceType object,
			// so the copy and the source refer to the same PriceType instance.
			cloneModel = (FlightInsuranceItemModel)super.clone();
		} catch (Exception e) {
			// If cloning throws, the error is logged and null is returned, so callers must check
			// the result before use.
			cloneModel = null;
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
