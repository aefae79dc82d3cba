/*
 * Hosts the flight dynamic detail fragment and keeps it in step with follow broadcasts. onCreate
 * builds the fragment and installs it. The receiver is registered in onStart and removed in
 * onStop, so a FOCUS_FLIGHT_TAG broadcast is handled only while the page is started. Such a
 * broadcast sends a push-message clear request and then has the fragment search again. A back key
 * press first has the fragment mark the board read.
 */
package ctrip.android.flight.view.showboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.view.showboard.fragment.FlightDynamicDetailFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;

/**
 * 动态详情页
 * 
 */
public class FlightDynamicDetailActivity extends CtripBaseActivityV2 {

	FlightDynamicDetailFragment fragment;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    fragment = new FlightDynamicDetailFragment();
	    // The arguments come from the base activity's savedInstanceState field, not from the
	    // onCreate parameter.
	    fragment.setArguments(this.savedInstanceState);
	    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		
		IntentFilter filter = new IntentFilter() ;
		filter.addAction("FOCUS_FLIGHT_TAG");
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
	}
	
	@Override
    protected void onPause() {
	    super.onPause();
	}
	
	@Override
	protected void onStop() {
		try {
			// A failure to unregister is only logged, and super.onStop runs either way.
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
		} catch (Exception e) {
		  LogUtil.e(e.getMessage());	
		}
		super.onStop();
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver(){
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// The clear request goes out before searchAgain, and both are skipped when the
			// fragment is null.
			if("FOCUS_FLIGHT_TAG".equals(intent.getAction()) && fragment != null){
				SenderResultModel senderModel = LoadSender.getInstance().sendPushMessageClear(4, 32, "", 4);
				CtripBussinessExchangeModel.BussinessSendModelBuilder builder=new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
				CtripBussinessExchangeModel bussinessModel = builder.create();
				CtripServerManager.getTargetNow(bussinessModel,null,FlightDynamicDetailActivity.this);

				fragment.searchAgain();
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The board is marked read on every back press, and the event still reaches
			// super.onKeyDown, so normal back handling follows.
			if(fragment!=null){
				fragment.markFlightBoardRead();
			}
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	
}
