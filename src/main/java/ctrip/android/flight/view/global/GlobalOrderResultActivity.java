/*
 * Hosts the international flight order-result screen: onCreate builds a
 * GlobalOrderResultFragmentV2 and installs it under the fragment's own tag name. onKeyDown
 * intercepts the back key. When FlightInquireActivity recorded an entry from Baidu or HTC voice,
 * the app's home flags are reset and goHome(0) is called. Otherwise the visible result fragment
 * may consume the key, and only unconsumed presses reach the base activity.
 */
package ctrip.android.flight.view.global;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.global.fragment.GlobalOrderResultFragmentV2;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.base.component.CtripBaseApplication;

public class GlobalOrderResultActivity extends CtripBaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalOrderResultFragmentV2 orderFragment = GlobalOrderResultFragmentV2.newInstance(this.savedInstanceState);
		if(getSupportFragmentManager() != null && orderFragment != null){
			CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), orderFragment, orderFragment.getTagName());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		super.onActivityResult(requestCode, resultCode, returnIntent);
	}
	
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (KeyEvent.KEYCODE_BACK == keyCode) {
           if(FlightInquireActivity.isFromBaidu || FlightInquireActivity.isFromHTCVoice){
               // Flags are set before goHome so the base application treats the home screen as
               // created but not alive when it is reopened.
               CtripBaseApplication.getInstance().isHomeAlive = false;
               CtripBaseApplication.getInstance().isHomeCreated = true;
               goHome(0);
               return true;
           }else{
        	   // The lookup uses the class name as the tag, so it finds the fragment only if
        	   // getTagName() gave that same string when the fragment was installed.
        	   Fragment f = getSupportFragmentManager().findFragmentByTag(GlobalOrderResultFragmentV2.class.getName());
        	   if(f != null && f.isVisible() && f instanceof GlobalOrderResultFragmentV2){
        		   GlobalOrderResultFragmentV2 fSample = (GlobalOrderResultFragmentV2)f;
        		   // Returning true here stops the base activity from also handling the back
        		   // press.
        		   if(fSample.onKeyBack()){
        			   return true;
        		   }
        	   }
           }
       }
       return super.onKeyDown(keyCode, event);
    }
}
