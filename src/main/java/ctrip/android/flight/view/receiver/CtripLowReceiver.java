/*
 * Runs on a timed broadcast to check for low-price alerts. It stops when the refresh interval is
 * -2 or the user is not a member login. Otherwise it resolves the sound and vibration settings and
 * starts CtripLowPriceRequestTask on a new thread. That task's response reaches
 * CtripLowPriceNotifyCallback, which reads this receiver's context and flags.
 */
package ctrip.android.flight.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.base.logical.component.controler.CtripAlarmController;
import ctrip.base.logical.util.GlobalSettingUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.util.DataReadThreadCallBack;
import ctrip.foundation.util.StringUtil;

/**
 * 已过时
 * 低价提醒接收器
 */
@Deprecated
public class CtripLowReceiver extends BroadcastReceiver {

    /**
     * Stored on every receive that gets past the interval check, even when the login check then
     * stops it. The callback sends its broadcasts through this context.
     */
    Context context;
    
    /**
     * Package-private so CtripLowPriceNotifyCallback can read it directly; vibrateEnabled works
     * the same way.
     */
    boolean soundEnabled = false;

    boolean vibrateEnabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
    	// An interval of -2 cancels every alarm and ends this receive.
    	if(BusinessController.getRefreshInterval() == -2){
    		CtripAlarmController.getInstance().cancleAllAlarm();
    		return ;
    	}
        this.context = context;
        // Only a member login goes on to request low-price messages.
        if(ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin){
        	return;
        }
        //获取notifiation声音提醒设置项
        String soundStr = GlobalSettingUtil.getInstance().getValue(OtherDBUtil.OPTION_MSG_ENABLE_SOUND_NOTIFY);
        // On a cache miss the value is read from the user settings database and copied into
        // GlobalSettingUtil, so later receives read the cache. If the database value is also
        // empty, the next receive looks it up again.
        if(StringUtil.emptyOrNull(soundStr)) {
            soundStr = OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_MSG_ENABLE_SOUND_NOTIFY);
            GlobalSettingUtil.getInstance().setValue(OtherDBUtil.OPTION_MSG_ENABLE_SOUND_NOTIFY, soundStr);
        }

        //获取notifiation震动提醒设置项
        String vibrateStr = GlobalSettingUtil.getInstance().getValue(OtherDBUtil.OPTION_MSG_ENABLE_VIBRATE_NOTIFY);
        if(StringUtil.emptyOrNull(vibrateStr)) {
            vibrateStr = OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_MSG_ENABLE_VIBRATE_NOTIFY);
            GlobalSettingUtil.getInstance().setValue(OtherDBUtil.OPTION_MSG_ENABLE_VIBRATE_NOTIFY, vibrateStr);
        }

        // 判断声音启用状态
        soundEnabled = "T".equals(GlobalSettingUtil.getInstance().getValue(OtherDBUtil.OPTION_MSG_ENABLE_SOUND_NOTIFY));
        //判断震动启用状态
        vibrateEnabled = "T".equals(GlobalSettingUtil.getInstance().getValue(OtherDBUtil.OPTION_MSG_ENABLE_VIBRATE_NOTIFY));

        // The request runs on a separate thread; its response arrives through the callback field.
        new Thread(lowPriceTask).start();
    }

    // 低价提醒刷新线程
    private Runnable lowPriceTask = new CtripLowPriceRequestTask(this);


    // 数据请求回调
    DataReadThreadCallBack callback = new CtripLowPriceNotifyCallback(this);


}
