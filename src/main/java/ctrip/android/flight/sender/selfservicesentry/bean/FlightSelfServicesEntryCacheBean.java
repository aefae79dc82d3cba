/*
 * Keeps this page's last-update records in the local database and reads them back for the entry
 * request. Records are stored under either the fixed non-member key or the current user id, always
 * with this bean's page name. getAllRecordData merges both sets into one map, and saveLatestUpdate
 * writes one tab type's value under the key that matches the login state.
 */
package ctrip.android.flight.sender.selfservicesentry.bean;

import ctrip.android.flight.business.common.model.FlightMessageInformationModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.OtherDBUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightSelfServicesEntryCacheBean extends FlightCacheBean{
	/**
	 * Filled by the entry sender when a request succeeds; it is cleared first, so it holds only
	 * the latest response's messages.
	 */
	public ArrayList<FlightMessageInformationModel> flightMessageList=new ArrayList<FlightMessageInformationModel>();
	/**
	 * Page name used by both the read and the save path, so the two address the same records.
	 */
	public final String FLIGHT_SELF_SERVICES_ENTRY_CACHEBEAN="FlightSelfServicesEntryCacheBean";

	public HashMap<String,String> getAllRecordData() {
		HashMap<String, String> nopMap = OtherDBUtil.getUserInfoPageMap("Ctrip&NonMember%Record",FLIGHT_SELF_SERVICES_ENTRY_CACHEBEAN);
		HashMap<String, String> userMap = OtherDBUtil.getUserInfoPageMap(BusinessController.getAttribute(CacheKeyEnum.user_id), FLIGHT_SELF_SERVICES_ENTRY_CACHEBEAN);
		HashMap<String, String> allRecordData = new HashMap<String, String>();
		
		if(nopMap.size()>0)
			allRecordData.putAll(nopMap);
		// User entries are added after the non-member ones, so they win on a shared tab type:
		// non-member {"1":"a"} plus user {"1":"b"} gives {"1":"b"}.
		if(userMap.size()>0)
			allRecordData.putAll(userMap);
		return allRecordData;
	}
	
	public void saveLatestUpdate(boolean isLogin, String tabType, String latestUpdate) {
		// A logged-out save goes under the non-member key, which getAllRecordData still reads
		// after login.
		FlightSaveRecordUtil.saveRecordWithUid(!isLogin ? "Ctrip&NonMember%Record" : BusinessController.getAttribute(CacheKeyEnum.user_id), FLIGHT_SELF_SERVICES_ENTRY_CACHEBEAN, tabType, latestUpdate);	
	}
}
