/*
 * Holds one filter group for an international flight list: an integer filter type (1 airline, 2
 * airport, 3 transfer city, 4 passenger qualification, per the format string) and the options
 * under it. clone() copies the bean and then replaces its options list.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlFilterAirLineInformationModel extends CtripBusinessBean implements Cloneable {
	//筛选项类型
	@SerializeField(index = 0,format = "1=航司筛选项;2=机场筛选项;3=中转城市筛选项;4=乘客资质筛选项",require = false,type = SerializeType.Int4)
	public int filterType = 0;
	//筛选项列表
	@SerializeField(index = 1,serverType = "FlightFilterOptionsItemInformation",require = false,type = SerializeType.List)
	public ArrayList<FlightFilterOptionsItemInformationModel> filterOptionsList = new ArrayList<FlightFilterOptionsItemInformationModel>();
	public FlightIntlFilterAirLineInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlFilterAirLineInformationModel clone() {
		FlightIntlFilterAirLineInformationModel ret = null;
		try {
			ret = (FlightIntlFilterAirLineInformationModel)super.clone();
			// super.clone() copied only the list reference, so this swaps in what
			// BusinessListUtil.cloneList returns for the original list.
			ret.filterOptionsList = BusinessListUtil.cloneList(filterOptionsList);
		}catch(Exception exc) {
			// On an exception the error is only logged: ret is null if super.clone() failed, or a
			// partly copied object if cloneList failed.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
