/*
 * Installs the flight dynamic SMS list fragment and refreshes it when the activity is reused with
 * a new intent.
 */
package ctrip.android.flight.view.showboard;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.sender.board.bean.FlightDynamicSMSCacheBean;
import ctrip.android.flight.view.showboard.fragment.FlightDynamicSMSListFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;

public class FlightDynamicSMSListActivity extends CtripBaseActivityV2  {

    private FlightDynamicSMSListFragment smsListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        smsListFragment = FlightDynamicSMSListFragment.newInstance(this.savedInstanceState);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), smsListFragment, smsListFragment.getTagName());
    }

    /**
     * If the new intent's extras hold a CtripPageExchangeModel under CtripBaseExchangeModel, its
     * view data becomes mViewData and the fragment's cache bean. Otherwise the fragment keeps its
     * current cache. refreshView runs in both cases.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle integer = intent.getExtras();
        if(integer != null){
            CtripPageExchangeModel ctripBaseExchangeModel = (CtripPageExchangeModel)integer.getParcelable("CtripBaseExchangeModel");
            if(ctripBaseExchangeModel != null){
                // The view data must be a FlightDynamicSMSCacheBean, or the cast on the next line
                // throws.
                mViewData = ctripBaseExchangeModel.getViewData();
                smsListFragment.setCacheBean((FlightDynamicSMSCacheBean)mViewData);
            }
        }
        smsListFragment.refreshView();
    }

    @Override
    protected void onDestroy() {
       
        super.onDestroy();
    }
}
