/*
 * Runs a two-step incremental update for flight static data: a version request goes out first, and
 * the data requests follow once versionHandler has collected both flag bits. receivedFlags is the
 * shared state. Zero means idle, and any non-zero value blocks a new check until bits 0x1 and 0x2
 * are both set and the handler resets it. resultHandler takes the results: it finishes the
 * database update, starts a theme check, or hands a downloaded ThemeInfo to the registered
 * listener.
 */
package ctrip.android.flight.bootstrap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import ctrip.android.flight.sender.common.sender.FlightIncrementSender;
import ctrip.android.flight.util.debug.FlightIncrementInspector;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;

public class IncrementUpdateManager {
    private static IncrementUpdateManager instance;
    private ThemeDownloader.ThemeReadyListener listener;
    private IncrementUpdateManager(){
        receivedFlags = 0;
    }
    public static IncrementUpdateManager getInstance(){
        if (instance == null) {
            instance = new IncrementUpdateManager();
        }
        return instance;
    }
    /**
     * 一些限制增量请求的变量
     */
    private long nextCheckTime = 0;
    private long receivedFlags = 0;

    public void setCheckIntervalHours(int hours){
        // Sets only the earliest time for the next non-forced check. Negative hours count as zero;
        // for example, 2 gives now + 7,200,000 ms.
        nextCheckTime = System.currentTimeMillis() + Math.max(0, hours) * 3600 * 1000;
    }

    private boolean isCheckDue(){
        return System.currentTimeMillis() >= nextCheckTime;
    }

    public void checkUpdate(){
        checkUpdateIfDue(false);
    }

    public void checkUpdateIfDue(boolean force){
        // A pending cycle (non-zero flags) blocks even a forced check; force only skips the time
        // test.
        if (receivedFlags == 0 && (isCheckDue() || force)) {
            // Sets bit 0x1 locally. Data is requested only after a message carrying bit 0x2 also
            // reaches the version handler.
            receivedFlags = receivedFlags | 0x1L;
            CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightIncrementSender.getIns().sendGetIncrementVersion(versionHandler)).create(), null, null);
        }
    }

    private void requestIncrementData(){
        FlightIncrementSender.getIns().sendGetCityListAndOthers();
        CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightIncrementSender.getIns().sendIncrementFlightStaticData(resultHandler)).create(), null, null);
    }

    private boolean isAllFlagsReceived(){
        return ((receivedFlags & 0x1L) == 1L) && ((receivedFlags & 0x2L) == 2L);
    }

    /**
     * Negative what values are ignored and others are ORed in, so 0x2 arriving after the local 0x1
     * makes 0x3 and triggers the data request. Flags are zeroed before the request so a later
     * check can start again.
     */
    private Handler versionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what>=0) {
                receivedFlags = receivedFlags | msg.what;
                if (isAllFlagsReceived()) {
                    receivedFlags = 0;
                    requestIncrementData();
                }
            }
        }
    };

    /**
     * Message 98 passes this handler to the theme check, so its worker thread posts 97 back here;
     * with no listener set, a ready theme is dropped.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 99){
                FlightIncrementInspector.getInstance().inspectDBUpdateFinish();
                IncrementDBUtil.resetLastPackageSwitchByIncrement();
            }else if(msg.what ==98){
                ThemeDownloader.getInstance().checkThemeUpdate(this);
            }else if(msg.what ==97){
                Bundle bundle = msg.getData();
                if (bundle != null && listener != null) {
                    ThemeInfo themeInfo = (ThemeInfo) bundle.getSerializable("Message_bundle_serializable");
                    listener.onThemeReady(themeInfo);
                }
            }
        }
    };

    public void setListener(ThemeDownloader.ThemeReadyListener listener){
        this.listener = listener;
    }
}
