/*
 * Holds one visit record: an order product type, departure and arrival city codes, and departure
 * and arrival times. Each field carries a SerializeField index and wire type, and the format
 * string on the product type lists codes 1 and 2. The constructor fixes the service code, and
 * clone gives callers a copy they can edit without touching the source.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 访问基础信息实体
 */
public class VisitBasicInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 订单产品类型
	 */
	@SerializeField(format = "1=机票;2=酒店",  index = 0,   require = true, type = SerializeType.Int4)
	public int tripType = 0;

	/**
	 * 出发城市三字码
	 */
	@SerializeField(index = 1, type = SerializeType.Code3)
	public String dCityCode = "";

	/**
	 * 到达城市三字码
	 */
	@SerializeField(index = 2, type = SerializeType.Code3)
	public String aCityCode = "";

	/**
	 * 出发时间
	 */
	@SerializeField(index = 3, type = SerializeType.DateTime)
	public String departTime = "";

	/**
	 * 到达时间
	 */
	@SerializeField(index = 4, type = SerializeType.DateTime)
	public String arriveTime = "";

	public VisitBasicInformationModel() {
		// Every instance gets service code 13006001 when it is built, and a clone inherits it
		// through the field-by-field copy that super.clone makes.
		realServiceCode = "13006001";
	}
	
	/**
	 * Object.clone's field-by-field copy is enough here, because the fields are an int and
	 * immutable Strings, so the copy shares no mutable state with its source.
	 */
	@Override
    public VisitBasicInformationModel clone() {
        VisitBasicInformationModel bean = null;
        try {
            bean = (VisitBasicInformationModel) super.clone();
        } catch (Exception e) {
            // If cloning fails, the exception is only logged and the method returns null, so
            // callers must check the result before using it.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
