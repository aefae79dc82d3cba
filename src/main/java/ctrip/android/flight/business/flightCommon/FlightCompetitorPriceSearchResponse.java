/*
 * Carries the competitor price search reply: a result code, an optional message, an integer
 * frequency and a list of CompetitorPriceInformationModel entries. clone copies the scalars
 * through Object.clone and then reassigns the list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.CompetitorPriceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 竞价搜索接口
 * 
 */
public class FlightCompetitorPriceSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int result = 0;

	/**
	 * 错误信息
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String message = "";

	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int frequency = 0;

	/**
	 * Optional list that starts empty rather than null; serverType matches the element model name.
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "CompetitorPriceInformation", type = SerializeType.List, require = false)
	public ArrayList<CompetitorPriceInformationModel> competitorPriceList = new ArrayList<CompetitorPriceInformationModel>();

	public FlightCompetitorPriceSearchResponse() {
		super.realServiceCode = "13004101";
	}

	@Override
	public FlightCompetitorPriceSearchResponse clone() {
		FlightCompetitorPriceSearchResponse cloneObject = null;
		try {
			cloneObject = (FlightCompetitorPriceSearchResponse) super.clone();
			// Without this line the clone would hold the same ArrayList as the original, because
			// super.clone copies only the reference.
			cloneObject.competitorPriceList = BusinessListUtil.cloneList(competitorPriceList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null if super.clone failed; if cloneList throws, the copy is returned with its list
		// field still pointing at the original's list.
		return cloneObject;
	}
}
