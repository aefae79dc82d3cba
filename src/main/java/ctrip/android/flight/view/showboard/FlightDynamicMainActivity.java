/*
 * Hosts the flight dynamic home fragment and keeps its follow tab and unread count current. A
 * receiver, registered from onCreate to onDestroy, reacts to two broadcasts. With the new push
 * config on, FOCUS_FLIGHT_TAG clears the push message session. Both actions redraw the follow tab
 * when it is selected. onResume updates the shared unread count and consumes the static
 * FlightInquireActivity refresh flag. onActivityResult hands picked cities and dates to the
 * fragment, and the clear request's success callback recounts unread messages.
 */
package ctrip.android.flight.view.showboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragment;
import ctrip.android.flight.view.showboard.combination.FlightDynamicMainFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.controller.CtripConfig;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;

import java.util.Calendar;

/**
 * 电子航显 — 主页
 */
public class FlightDynamicMainActivity extends CtripBaseActivityV2{

	FlightDynamicMainFragment fragment;

    /**
     * Tag for the push-message clear request. It is passed with each new request's token to
     * cancelOtherSession before the request is sent.
     */
    private final  String sessionTag="MessageList_session";

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("FOCUS_FLIGHT_TAG".equals(intent.getAction())
                    && CtripConfig.IS_USE_NEW_PUSH) {
            	// The clear is sent whichever tab is shown; only the redraw needs the follow tab
            	// to be selected.
            	cancelMessageSession();
				if (null != fragment && fragment.isFollowTabSelected()) {
				    fragment.showFollowTab();
				}
            }
            // a detail changed the followed flights: the follow tab shows them anew
            if ("NEED_REFRESH_FLIGHT_DYNAMIC".equals(intent.getAction()) && null != fragment && fragment.isFollowTabSelected()) {
                fragment.showFollowTab();
            }
        }
    };

	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    fragment = new FlightDynamicMainFragment();
	    fragment.setArguments(this.savedInstanceState);
	    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());

        IntentFilter filter = new IntentFilter();
        filter.addAction("FOCUS_FLIGHT_TAG");
        filter.addAction("NEED_REFRESH_FLIGHT_DYNAMIC");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
	}

	@Override
	public void onResume() {
		super.onResume();

        if(CtripConfig.IS_USE_NEW_PUSH){
        	// A negative count is ignored, leaving FlightInquireFragment.focusMessageCount at its
        	// last value, while zero is stored.
        	int unreadCount = FlightDynamicStatusHelper.getInstance().getUnreadCount();
            if (unreadCount >= 0) {
            	FlightInquireFragment.focusMessageCount = unreadCount;
            }
            if(null != fragment){
            	fragment.refreshFollowListIfActive();
            }
        }
		// The flag is reset before use, so one setting causes one redraw. The fragment is looked
		// up by its class-name tag rather than through the field.
		if (FlightInquireActivity.isNeedRefreshFromDynamicDetail) {
            FlightInquireActivity.isNeedRefreshFromDynamicDetail = false;
            FlightDynamicMainFragment fm;
            if (getSupportFragmentManager() != null) {
            	fm = (FlightDynamicMainFragment) getSupportFragmentManager().findFragmentByTag(FlightDynamicMainFragment.class.getName());
				if (fm.isFollowTabSelected()) {
					fm.showFollowTab();
				}
            }
        }

	}

	
	@Override
    protected void onDestroy() {
		try {
			// This pairs with the registration in onCreate, and a failure is only logged.
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
		} catch (Exception e) {
			LogUtil.e(e.getMessage());	
		}
	    super.onDestroy();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {;
	// Results other than RESULT_OK skip the switch but still reach super.onActivityResult.
	if(RESULT_OK == resultCode){
		FlightDynamicMainFragment fm = (FlightDynamicMainFragment)getSupportFragmentManager().findFragmentByTag(
				FlightDynamicMainFragment.class.getName());
		switch (requestCode) {
		case 4097:
			// The picked city arrives under key_city_data and is converted to a flight city list.
			// A missing city or fragment is ignored.
			CityModelForCityList cityModel = (CityModelForCityList)data.getSerializableExtra("key_city_data");
			if(fm != null && cityModel != null){
				fm.updateCityList(FlightCityUtil.toFlightCityList(cityModel));
			}
			break;
		case 8200:
		// Both request codes carry a single calendar date under key_calendar_single_date.
		case 12292:
			Calendar date = (Calendar)data.getSerializableExtra("key_calendar_single_date");
			if(fm != null){
				fm.updateDate(date);
			}
			break;

		default:
			break;
		}
	}
	super.onActivityResult(requestCode, resultCode, data);
}
	
	public void cancelMessageSession(){
        SenderResultModel senderModel = LoadSender.getInstance().sendPushMessageClear(4, 32, "", 4);
		cancelOtherSession(sessionTag, senderModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // The request runs without a jump, cover or error info and cannot be cancelled; only
        // serverInterface hears of its success.
        builder.setJumpFirst(false);
        builder.setbIsCancleable(false);
        builder.setbIsShowErrorInfo(false);
        builder.setbShowCover(false);
        CtripBussinessExchangeModel bussinessModel = builder.create();
		 bussinessModel.addServerInterface(serverInterface);
		 CtripServerManager.getTargetNow(bussinessModel,null,FlightDynamicMainActivity.this);
	}

	private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal(){

		@Override
		public void bussinessSuccess(String sessionId, ResponseModel cacheBean, boolean other) {
			LogUtil.d("FlightDynamic----消息请求返回");
    		// Success re-reads the unread count with no negative check here. It refreshes the
    		// follow list only when that tab is selected, and any exception from the refresh is
    		// printed, not thrown.
    		if(CtripConfig.IS_USE_NEW_PUSH){
				FlightInquireFragment.focusMessageCount = FlightDynamicStatusHelper.getInstance().getUnreadCount();
				if (null != fragment && fragment.isFollowTabSelected()) {
					try {
						fragment.refreshFollowListIfActive();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}
	};
	
}
