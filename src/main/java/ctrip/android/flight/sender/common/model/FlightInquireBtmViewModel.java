/*
 * Holds the list of low-price subscription results for a view, and lets callers read it, clear it
 * or replace its whole contents.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightInquireBtmViewModel extends ViewModel {

	private ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> resultList = new ArrayList<FlightLowPriceSubscriptionResultItemInformationModel>();
	
	public FlightInquireBtmViewModel() {

	}
	
	// 清空列表
	public  void clearResultList(){
		this.resultList.clear();
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller alter this model's contents.
	 */
	public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> getResultList(){
		return this.resultList;
	}
	
	/**
	 * Replaces rather than appends: the list is cleared before the argument's elements are copied
	 * in.
	 */
	public void addAll(ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> resultList){
		this.resultList.clear();
		this.resultList.addAll(resultList);
	}

}
