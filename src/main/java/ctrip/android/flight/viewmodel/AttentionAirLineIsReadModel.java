/*
 * Extends the attention-airline model with a user id and a list of push-message read records, and
 * redefines equality for it. Equality depends on the route's city codes and on the user id
 * currently cached by BusinessController, not only on the two objects' own fields.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.flight.model.AttentionAirLineModel;
import ctrip.android.flight.business.flight.model.PushMessageIsReadModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;

import java.util.ArrayList;

public class AttentionAirLineIsReadModel extends AttentionAirLineModel{

	public AttentionAirLineIsReadModel(){
		
	}

	private String userid = "";
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * Starts as an empty list, so the getter never returns null unless a caller passes null to the
	 * setter.
	 */
	private ArrayList<PushMessageIsReadModel> pushMessageIsReadList = new ArrayList<PushMessageIsReadModel>();
	public ArrayList<PushMessageIsReadModel> getPushMessageIsReadList() {
		return pushMessageIsReadList;
	}

	public void setPushMessageIsReadList(
			ArrayList<PushMessageIsReadModel> pushMessageIsReadList) {
		this.pushMessageIsReadList = pushMessageIsReadList;
	}


	/**
	 * 比较2个航线是否相同
	 * @param obj
	 * @return
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null && obj instanceof AttentionAirLineModel){
			AttentionAirLineModel outher = (AttentionAirLineModel)obj;
			// City codes are compared with ==, and only this object's userid is checked against
			// the cached CacheKeyEnum.user_id value; the other object's userid is never read, so
			// any AttentionAirLineModel with the same route can match.
			if (outher.departCityCode == this.departCityCode  && 
	    			outher.arriveCityCode == this.arriveCityCode && 
	    			BusinessController.getAttribute(CacheKeyEnum.user_id).equals(userid)){
				result = true;
			}
		}
		return result;
	}

}
