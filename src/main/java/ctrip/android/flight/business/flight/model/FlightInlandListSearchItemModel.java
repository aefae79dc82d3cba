/*
 * Carries the query for a domestic flight list: departure and arrival city three-letter codes, a
 * departure date-time, a query flag and an extension string. The first three fields are marked
 * required. The date is held as a String, and its annotation gives yyyyMMddHHmmss as the layout.
 * flag takes one of the listed values 1 to 5 rather than combined bits. clone() needs nothing
 * beyond super.clone() because every field is an int or an immutable String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Description: 国内机票列表查询基本信息
 * @extends CtripBusinessBean
 */
public class FlightInlandListSearchItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 出发城市三字码
	 */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departCityCode="";
    
	/**
	 * 到达城市三字码
	 */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String arriveCityCode="";
    
	/**
	 * 起飞时间
	 */
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String departDate="";
    
	/**
	 * 查询标识
	 */
    @SerializeField(format = "1=出发地临近;2=到达地临近;3=指定航班查询舱位列表（2.6.0H5使用）;4=单程推往返扩展参数;5=自动定位城市航线参数（客户端判断当定位城市和查询的出发城市不同时上传定位城市Code和目的地城市Code）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flag=0;
	
	/**
	 * 扩展字段，当定位城市和查询的出发城市不同时，上传定位城市Code和目的地城市Code
	 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendInfo="";
	
	public FlightInlandListSearchItemModel(){
		super();
		super.realServiceCode = "10400102";
	}
	
	@Override
	public FlightInlandListSearchItemModel clone() {
		FlightInlandListSearchItemModel model = null;
		try {
			model = (FlightInlandListSearchItemModel) super.clone();
		} catch (Exception e) {
			// If cloning fails, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
