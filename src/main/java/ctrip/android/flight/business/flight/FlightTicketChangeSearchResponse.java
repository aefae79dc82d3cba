/*
 * Holds the reply to the rebooking search: a record count, a time limit, a contact time, prompt
 * text, payment expiry seconds and the list of change groups. Service code 10002001 pairs it with
 * FlightTicketChangeSearchRequest. clone copies the group list on its own, so changes to it in the
 * copy do not reach the original.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketChangeSearchResponse extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, type = SerializeType.Int4)
	public int recordCount = 0;

	@SerializeField(index = 1, type = SerializeType.Int4, require = true)
	public int limitTime = 0;

	@SerializeField(index = 2, type = SerializeType.DateTime)
	public String contactTime = "";

	/**
	 * Per the format, an example text says the change fee includes the handling fee and the fare
	 * difference.
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic,format="例如：改签费包括改签手续费和机票差价")
	public String promptText ="";

	/**
	 * Per the format, the wireless server side sets this value.
	 */
	@SerializeField(index = 4, type = SerializeType.Int10,format = "由无线服务端配置")
	public int payExpireSeconds = 0;
	
	@SerializeField(index = 5, type = SerializeType.List, serverType = "FlightInlandChangeGroupInformation")
	public ArrayList<FlightInlandChangeGroupInformationModel> flightChagneGroupList = new ArrayList<FlightInlandChangeGroupInformationModel>();

	public FlightTicketChangeSearchResponse() {
		this.realServiceCode = "10002001";
	}

	@Override
	public FlightTicketChangeSearchResponse clone() {
		FlightTicketChangeSearchResponse varCopy = null;
		try {
			varCopy = (FlightTicketChangeSearchResponse) super.clone();
			// Replaces the list reference that super.clone shared with the result of cloneList;
			// the other fields are primitives or Strings.
			varCopy.flightChagneGroupList = BusinessListUtil
					.cloneList(this.flightChagneGroupList);
		} catch (Exception ex) {
			// On failure the caller gets null if super.clone threw, otherwise a copy that may
			// still share the group list.
			BusinessLogUtil.d("Exception", ex);
		}
		return varCopy;
	}

}
