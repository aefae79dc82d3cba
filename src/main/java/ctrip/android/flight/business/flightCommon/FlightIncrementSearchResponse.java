/*
 * Holds the increment query reply: a result code, a message, an integer update time and a list of
 * FlightIncrementBusinessInformationModel entries. Every field is optional for the serializer and
 * has a non-null default. clone copies the scalars, then reassigns the list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightIncrementSearchRequest;

import ctrip.android.flight.business.common.model.FlightIncrementBusinessInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 客户端增量查询 [国内global][客户端增量查询接口]
 * 
 */
public class FlightIncrementSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=服务成功有数据;1=失败;2=服务成功无数据
	 */
	@SerializeField(format = "0=服务成功有数据;1=失败;2=服务成功无数据", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int result = 0;

	/**
	 * Optional text at index 1, defaulting to an empty string.
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String resultMessage = "";

	/**
	 * 数据更新时间
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Int10, require = false)
	public int updateTime = 0;

	/**
	 * Starts as an empty list rather than null; serverType matches the element model name.
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "FlightIncrementBusinessInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightIncrementBusinessInformationModel> flightIncrementBusinessSearchList = new ArrayList<FlightIncrementBusinessInformationModel>();

	public FlightIncrementSearchResponse() {
		super.realServiceCode = "13007401";
	}

	@Override
	public FlightIncrementSearchResponse clone() {
		FlightIncrementSearchResponse cloneObject = null;
		try {
			cloneObject = (FlightIncrementSearchResponse) super.clone();
			// Needed because super.clone copies only the list reference; without it both beans
			// would share one ArrayList.
			cloneObject.flightIncrementBusinessSearchList = BusinessListUtil.cloneList(flightIncrementBusinessSearchList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null if super.clone failed; if cloneList threw, the copy keeps the original's list.
		return cloneObject;
	}
}
