/*
 * Holds a flight recommendation search request: a version number, a list of search items, a cabin
 * grade, a search-mode flag and two identifier strings. The constructor stores a fixed
 * realServiceCode shared with FlightRecommendListSearchResponse. clone() copies the bean with
 * super.clone() and then gives the copy its own search-item list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightRecommendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightRecommendListSearchRequest extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(format = "", index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = true)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 0, type = SerializeType.List, serverType = "FlightRecommendInformation", require = true)
	public ArrayList<FlightRecommendInformationModel> flightRecommendInfoList = new ArrayList<FlightRecommendInformationModel>();	//搜索项的信息列表
	
	/**
	 * Cabin grade codes are 0 = economy, searching all cabins; 1 = super economy; 2 = business; 3
	 * = first; 9 = business plus first. The default 0 therefore searches every cabin.
	 */
	@SerializeField(format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱", index = 2, length = 0, type = SerializeType.Int4, serverType = "", require = false)
	public int seatGrade = 0;
	 
	/**
	 * flag is a long holding one of three documented codes. 1 means no direct route, 2 means all
	 * direct seats are sold out, and 4 asks for the transfer list only. For 1 and 2 the server
	 * decides which recommendations, if any, come back.
	 */
	@SerializeField(format = "1=无直飞航线（可能推荐临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;2=所有直飞舱位已售完（可能推荐候补，临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;4=仅查中转列表", index = 3, length = 0, type = SerializeType.Int20, serverType = "", require = true)
	public long flag = 0;

	@SerializeField(format = "", index = 4, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String transactionNo = "";

	@SerializeField(format = "", index = 5, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String gUID = "";
	
	public FlightRecommendListSearchRequest() {
		realServiceCode = "10002401";
	}

	@Override
	public FlightRecommendListSearchRequest clone() {
		FlightRecommendListSearchRequest request = null;
		try {
			request = (FlightRecommendListSearchRequest) super.clone();
			// The search-item list is the only reference replaced. transactionNo and gUID stay as
			// super.clone() copied them.
			request.flightRecommendInfoList = (ArrayList<FlightRecommendInformationModel>) BusinessListUtil.cloneList(flightRecommendInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return request;
	}

}
