/*
 * Serializable bean for one passenger entry in a domestic order's rebook-after-refund information.
 * It holds name, flight number, departure and arrival dates and stop city. SerializeField
 * annotations give each field's index and wire type for the business serializer. The constructor
 * tags the bean with a fixed service code.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内订单退票重订人信息
 */
public class FlightInlandDetailRebookInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Indexes run 0 through 4 in declaration order; a new field needs the next free index.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = ""; //乘机人姓名
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = ""; //航班号
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = ""; //出发日期
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = ""; //到达日期

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stopCityName = ""; //经停城市名称
	
	public FlightInlandDetailRebookInformationModel(){
		super();
		super.realServiceCode = "10200301";
	}

	@Override
	public FlightInlandDetailRebookInformationModel clone() {
		FlightInlandDetailRebookInformationModel dTO = null;
		try {
			// Shallow copy; the fields declared here are all strings, so nothing mutable of this
			// class is shared. On failure the exception is logged and null is returned.
			dTO = (FlightInlandDetailRebookInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return dTO;
	}
}
