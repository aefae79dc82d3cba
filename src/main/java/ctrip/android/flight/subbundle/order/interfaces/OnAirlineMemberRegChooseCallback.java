/*
 * Callback for the airline member list screen: add, edit one chosen passenger, cancel, or return
 * the selected passenger list.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * 
 * 机票航司会员-有会员列表界面时的回调
 *
 */
public interface OnAirlineMemberRegChooseCallback {

	public void onAdd();

	public void onEdit(CtripPassengerModel chooseModel);

	public void onCancle();

	public void onSelect(ArrayList<CtripPassengerModel> selectedPsgList);
}
