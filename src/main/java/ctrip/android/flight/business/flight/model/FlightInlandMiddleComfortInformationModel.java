/*
 * Describes one comfort item as a type code, a weight, a title, content, a logo URL and a list of
 * second-level detail rows. The detail type comes in by a single-type import from the inland
 * package, and that import shadows the same-named class in this package, so comfortDetailList
 * holds the inland type. The constructor sets the shared realServiceCode, and clone copies the
 * bean and rebuilds the detail list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * comfortType picks what the item describes, from 1 for a comfort score up to 13 for the
 * boarding-bridge rate. weight is a plain integer that defaults to 0.
 */
public class FlightInlandMiddleComfortInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 舒适类型，1=舒适度评分;2=航司服务等级(5星级);3=餐食说明;4=座位间距（80cm）;5=座位宽度（80cm）;6=娱乐设备;7=机型说明;8=机龄（年）;9=WIFI说明;10=电源说明;11=机场服务说明;12=历史准点率;13=登机廊桥率
	*/
	@SerializeField(format = "1=舒适度评分;2=航司服务等级(5星级);3=餐食说明;4=座位间距（80cm）;5=座位宽度（80cm）;6=娱乐设备;7=机型说明;8=机龄（年）;9=WIFI说明;10=电源说明;11=机场服务说明;12=历史准点率;13=登机廊桥率;", index = 0, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int comfortType = 0;

	/** 
	* 权重
	*/
	@SerializeField(format = "", index = 1, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int weight = 0;

	/** 
	* 标题
	*/
	@SerializeField(format = "", index = 2, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String comfortTitle = "";

	/** 
	* 内容
	*/
	@SerializeField(format = "", index = 3, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String comfortContent = "";

	/** 
	* 图片路径
	*/
	@SerializeField(format = "", index = 4, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String logoURL = "";

	/** 
	* 二级标题
	*/
	@SerializeField(format = "", index = 5, length =0, require = false, serverType = "FlightInlandMiddleComfortDetailInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleComfortDetailInformationModel> comfortDetailList = new ArrayList<FlightInlandMiddleComfortDetailInformationModel>();

	public FlightInlandMiddleComfortInformationModel() {
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleComfortInformationModel clone() {
		FlightInlandMiddleComfortInformationModel _FlightInlandMiddleComfortInformationModel = null;
		try {
			_FlightInlandMiddleComfortInformationModel = (FlightInlandMiddleComfortInformationModel)super.clone();
			// The detail list is reassigned from BusinessListUtil.cloneList. If that call throws,
			// the log call runs and the copy made by super.clone is returned, but a super.clone
			// failure returns null.
			_FlightInlandMiddleComfortInformationModel.comfortDetailList = BusinessListUtil.cloneList(this.comfortDetailList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleComfortInformationModel;
	}
}
