/*
 * Keeps one process-wide flight session made of a timeout clock, a cached bitmap with coordinates,
 * and the last saved passenger condition. init reads the timeout switch and length from the
 * "FlightWireless" mobile config, resets the clock and clears the bitmap. startSession then stamps
 * the start time, and isTimeOut compares elapsed time with the configured minutes. getInstance
 * creates the single instance lazily, without synchronization.
 */
package ctrip.android.flight.view.common.util;

import android.graphics.Bitmap;

import ctrip.android.flight.viewmodel.FlightUseDefaultPsgerConditionModel;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONObject;

public class FlightSession {
    public static final String TAG_FLIGHT_SESSION = "tag_flight_session";
    private static FlightSession sSession;
    public MemoryModel memoryModel;
    public FlightUseDefaultPsgerConditionModel psgerConditionModel;
    private boolean detentionTimeEnabled = false;
    /**
     * In minutes; stays 30 unless init reads another value or setDetentionTime is called.
     */
    private int detentionTime = 30;
    /**
     * -1 means not started, and isTimeOut stays false until startSession sets a positive time.
     */
    private long startTime = -1;

    public class MemoryModel {
        private Bitmap sessionBitmap;
        public int x;
        public int y;

        public MemoryModel() {
        }

        public void setSessionBitmap(Bitmap bmp, int x, int y) {
            if (this.sessionBitmap != null) {
                this.sessionBitmap = null;
            }
            this.sessionBitmap = bmp;
            this.x = x;
            this.y = y;
        }

        public Bitmap getSessionBitmap() {
            return this.sessionBitmap;
        }

        /**
         * x and y are reset only when a bitmap was held.
         */
        public void clearCache() {
            if (this.sessionBitmap != null) {
                this.sessionBitmap = null;
                this.x = 0;
                this.y = 0;
            }
        }
    }

    private FlightSession() {
        this.memoryModel = new MemoryModel();
        this.psgerConditionModel = new FlightUseDefaultPsgerConditionModel();
    }

    public static FlightSession getInstance() {
        if (sSession == null) {
            sSession = new FlightSession();
        }
        return sSession;
    }

    public void setDetentionTime(int detentionTime) {
        this.detentionTime = detentionTime;
    }

    public void setDetentionSwitch(boolean detentionTimeEnabled) {
        this.detentionTimeEnabled = detentionTimeEnabled;
    }

    public void init() {
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("FlightWireless");
        if (configModel != null) {
            try {
                JSONObject json = new JSONObject(configModel.configContent);
                if (json != null) {
                    // The switch value "0" turns the timeout on and any other value turns it off.
                    // If reading the switch throws, the time below is not read and the earlier
                    // values stay.
                    setDetentionSwitch(json.getString("FlightDetentionTimeSwitch").equals("0"));
                    setDetentionTime(json.getInt("FlightDetentionTime"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.startTime = -1L;
        this.memoryModel.clearCache();
    }

    public void startSession() {
        this.startTime = System.currentTimeMillis();
    }

    public boolean isTimeOut() {
        // Example: with 30 minutes the limit is 30*60*1000 = 1,800,000 ms, so a session started 31
        // minutes ago times out when the switch is on.
        long endTime = System.currentTimeMillis();
        long lt = endTime - this.startTime;
        // detentionTime is given in minutes
        boolean isTo = this.detentionTimeEnabled && this.startTime > 0 && lt >= ((long) ((this.detentionTime * 60) * 1000));
        return isTo;
    }

    public boolean hasMemoryModel() {
        // True only when a bitmap is held, so clearMemoryModel skips the clear otherwise.
        return (this.memoryModel == null || this.memoryModel.sessionBitmap == null) ? false : true;
    }

    public void clearMemoryModel() {
        if (hasMemoryModel()) {
            this.memoryModel.clearCache();
        }
    }

    /**
     * Null is accepted; isUseDefaultPassenger then returns false until another model is saved.
     */
    public void savePsgerConditionModel(FlightUseDefaultPsgerConditionModel psgerConditionModel) {
        this.psgerConditionModel = psgerConditionModel;
    }

    /**
     * False if either model is null; otherwise the result of the saved model's compareCondition
     * with the current one.
     */
    public boolean isUseDefaultPassenger(FlightUseDefaultPsgerConditionModel currentPsgerConditionModel) {
        if (this.psgerConditionModel == null || currentPsgerConditionModel == null) {
            return false;
        }
        return this.psgerConditionModel.compareCondition(currentPsgerConditionModel);
    }
}
