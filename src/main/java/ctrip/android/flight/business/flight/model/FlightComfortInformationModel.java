/*
 * Describes one comfort item of a flight: a type code from 1 to 13 in its format string, a weight,
 * a title, content, an icon URL and a list of detail entries. The list element type is the
 * FlightComfortDetailInformationModel imported from the inland package, which takes precedence
 * over the same-named class in this package. Among these models, only this clone replaces a field
 * after super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightComfortDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 舒适度
 */
public class FlightComfortInformationModel extends CtripBusinessBean implements
		Cloneable {

	/** 舒适度类型 */
	@SerializeField(format = "1=舒适度评分;2=航司服务等级(5星级);3=餐食说明;4=座位间距（80cm）;5=座位宽度（80cm）;6=娱乐设备;7=机型说明;8=机龄（年）;9=WIFI说明;10=电源说明;11=机场服务说明;12=历史准点率;13=登机廊桥率;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int comfortType = 0;

	/** 权重 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int weight = 0;

	/** 舒适度标题 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String comfortTitle = "";

	/** 舒适度内容 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String comfortContent = "";

	/** 图标URL */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String logoURL = "";

	/** 舒适度明细列表 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightComfortDetailInformation", type = SerializeType.List)
	public ArrayList<FlightComfortDetailInformationModel> comfortDetailList = new ArrayList<FlightComfortDetailInformationModel>();

	public FlightComfortInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightComfortInformationModel clone() {
		FlightComfortInformationModel model = null;
		try {
			model = (FlightComfortInformationModel) super.clone();
			// Runs after super.clone, so the copy holds the list that cloneList returns. If
			// cloneList throws, model is already set and the copy comes back with the list
			// super.clone gave it, not null.
			model.comfortDetailList = BusinessListUtil
					.cloneList(comfortDetailList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
