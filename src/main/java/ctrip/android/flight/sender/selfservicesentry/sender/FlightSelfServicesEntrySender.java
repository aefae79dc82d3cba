/*
 * Sends the self-service entry request and stores its messages in the cache bean. One lazily
 * created instance builds the request from the device token, the member-login state and every
 * stored last-click record. It passes the request to senderService with a callback and returns the
 * result model. On success, the callback replaces the bean's message list with the response's
 * list.
 */
package ctrip.android.flight.sender.selfservicesentry.sender;

import ctrip.android.flight.business.flightCommon.FlightSelfServiceEntryRequest;
import ctrip.android.flight.business.flightCommon.FlightSelfServiceEntryResponse;
import ctrip.android.flight.business.flightCommon.model.LastClickInformationModel;
import ctrip.android.flight.sender.selfservicesentry.bean.FlightSelfServicesEntryCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.Iterator;
import java.util.Map;

public class FlightSelfServicesEntrySender extends Sender{
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static FlightSelfServicesEntrySender sender;

	private FlightSelfServicesEntrySender(){}

	public static FlightSelfServicesEntrySender getInstance(){
		if(sender == null){
			sender = new FlightSelfServicesEntrySender();
		}
		return sender;
	}
	
	public SenderResultModel sendFlightSelfServiceEntry(final FlightSelfServicesEntryCacheBean cacheBean){
		// This result model is handed to senderService and then returned, so the caller receives
		// it once the request has been set up.
		SenderResultModel result = checkValueAndGetSenderResul(null,"sendFlightServicesEntry");
		
		FlightSelfServiceEntryRequest request=new FlightSelfServiceEntryRequest();
		request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		// True only for member login; any other status sends false.
		request.isLoggedIn = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
		
		// Each stored record becomes one click entry: the key is the tab type and the value is the
		// latest update, so a record "3" mapped to "x" gives tabType 3.
		Iterator<Map.Entry<String, String>> iterator = cacheBean.getAllRecordData().entrySet().iterator();
		while(iterator.hasNext()){
			LastClickInformationModel tempModel=new LastClickInformationModel();
			Map.Entry<java.lang.String,java.lang.String> entry = iterator.next();
			String tabType=entry.getKey();
			String latestUpdate=entry.getValue();
			
			// A key that is not a decimal integer throws NumberFormatException here, and no
			// request is sent.
			tempModel.tabType = Integer.parseInt(tabType);
			tempModel.latestUpdate = latestUpdate;
			request.lastClickList.add(tempModel);
		}
		
    	BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
    	requestEntity.setRequestBean(request);

    	senderService(result, new SenderCallBack(){
			@Override
			public boolean senderSuccess(SenderTask task, int requestIndex) {
				// The response is read at the same index as the request in this task's response
				// array.
				FlightSelfServiceEntryResponse response=(FlightSelfServiceEntryResponse)task.getResponseEntityArr()[requestIndex].getResponseBean();
				cacheBean.flightMessageList.clear();
				cacheBean.flightMessageList.addAll(response.flightMessageList);
				return true;
			}
			
			@Override
			public boolean senderFail(SenderTask task, int requestIndex) {
				// On failure, the bean's existing message list is left unchanged.
				return false;
			}
    	}, requestEntity);
    	return result;
	}
}
