/*
 * Callback for airline member registration: phone verification, attach and popup choice results,
 * edit, add and cancel each report back through their own method.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * 
 * 机票航司会员注册时的回调
 *
 */
public interface OnAirlineMemberRegHandleCallback {

	public void onMemberPhoneVarify(ArrayList<CtripPassengerModel> memberlist);

	public void onMemberAttachChooseResult(ArrayList<CtripPassengerModel> olist);

	/**
	 * Receives olist and addlist as two separate passenger lists.
	 */
	public void onMemberPopChoose(ArrayList<CtripPassengerModel> olist, ArrayList<CtripPassengerModel> addlist);

	public void onMemberEdit(CtripPassengerModel model);

	public void onMemberAdd();

	public void onMemberCancled();
}
