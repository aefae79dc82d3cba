/*
 * Holds per-process flight booking state in a lazily created singleton: a detention timeout read
 * from the "FlightWireless" mobile config, flags for whether the order and confirm pages are
 * active, a cached bitmap with a position, the last passenger condition, and calendar flags for
 * the React Native pages. init reloads the config and resets the timer, bitmap and page flags.
 * startSession stamps the start time that isTimeOut later measures against.
 */
package ctrip.android.flight.data.session;

import android.graphics.Bitmap;

import ctrip.android.flight.viewmodel.FlightUseDefaultPsgerConditionModel;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONObject;

public class FlightSession {

    public static final String TAG_FLIGHT_SESSION = "tag_flight_session";

    private static FlightSession instance;

    private FlightSession() {

    }

    public static FlightSession getInstance() {
        if (instance == null) {
            instance = new FlightSession();
        }

        return instance;
    }

    /**
     * Static, unlike the other fields, and not touched by init, so its value carries across init
     * calls.
     */
    private static boolean hotCityPair = true;
    private boolean detentionSwitch = false;// 滞留开关
    /**
     * Minutes, converted to milliseconds in isTimeOut.
     */
    private int detentionTime = 30;// 滞留时间
    /**
     * -1 means no session has started; isTimeOut treats any value not above 0 as never timed out.
     */
    private long sessionStartTime = -1;// 开始时间
    private boolean activeOrderPage = false;// 标识订单填写/确认页面是否处于激活状态
    private boolean activeConfirmPage = false;

    public MemoryModel memoryModel = new MemoryModel();

    public class MemoryModel {
        private Bitmap sessionBitmap;
        public int x, y;

        /**
         * Replaces any previous bitmap reference and stores x and y alongside it.
         */
        public void setSessionBitmap(Bitmap bap, int x, int y) {
            if (sessionBitmap != null) {
                sessionBitmap = null;
            }
            sessionBitmap = bap;
            this.x = x;
            this.y = y;
        }

        public Bitmap getSessionBitmap() {
            return sessionBitmap;
        }

        /**
         * x and y go back to 0 only when a bitmap was held; with none, they keep their values.
         */
        public void clearCache() {
            if (sessionBitmap != null) {
                sessionBitmap = null;
                x = y = 0;
            }
        }
    }

    public void setIfHotCityPair(boolean ishot) {
        hotCityPair = ishot;
    }

    public boolean isHotCityPair() {
        return hotCityPair;
    }

    public void setDetentionTime(int detentionTime) {
        this.detentionTime = detentionTime;
    }

    public void setDetentionSwitch(boolean detentionSwitch) {
        this.detentionSwitch = detentionSwitch;
    }


    public void setIsActiveOrderPage(boolean isActiveOrderPage) {
        this.activeOrderPage = isActiveOrderPage;
    }

    public boolean getIsActiveOrderPage() {
        return this.activeOrderPage;
    }

    public void setHasActiveConfirmPage(boolean isActiveConfirmPage) {
        this.activeConfirmPage = isActiveConfirmPage;
    }

    public boolean hasActiveConfirmPage() {
        return this.activeConfirmPage;
    }

    public void init() {
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("FlightWireless");
        if (mobileConfigModel != null) {
            try {
                // A missing key or a non-numeric time makes the JSON getters throw; the catch
                // leaves earlier values in place, and a switch read before a failing time stays
                // set.
                JSONObject obj = new JSONObject(mobileConfigModel.configContent);
                if (obj != null) {
                    // The switch is on only when the config string is exactly "0".
                    setDetentionSwitch(obj.getString("FlightDetentionTimeSwitch").equals("0") ? true : false);
                    setDetentionTime(obj.getInt("FlightDetentionTime"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These resets come after the try, so they run even when the config is absent or fails to
        // parse.
        sessionStartTime = -1;
        memoryModel.clearCache();
        activeOrderPage = false;
        activeConfirmPage = false;
    }

    public void startSession() {
        this.sessionStartTime = System.currentTimeMillis();
    }

    public boolean isTimeOut() {
        long nowTime = System.currentTimeMillis();
        // All three must hold: the switch is on, a session has started, and at least detentionTime
        // minutes have passed; with the default 30 that is 30 * 60 * 1000 = 1,800,000 ms.
        return detentionSwitch
                && sessionStartTime > 0
                && nowTime - sessionStartTime >= detentionTime * 60 * 1000;
    }

    public boolean hasMemoryModel() {
        return memoryModel != null && memoryModel.sessionBitmap != null;
    }

    public void clearMemoryModel() {
        if (this.hasMemoryModel()) {
            memoryModel.clearCache();
        }
    }

    public FlightUseDefaultPsgerConditionModel psgerConditionModel = new FlightUseDefaultPsgerConditionModel();

    public void savePsgerConditionModel(FlightUseDefaultPsgerConditionModel param) {
        psgerConditionModel = param;
    }

    /**
     * False if either model is null; otherwise compareCondition on the saved model decides.
     */
    public boolean isUseDefaultPassenger(FlightUseDefaultPsgerConditionModel param) {
        return psgerConditionModel != null && param != null && psgerConditionModel.compareCondition(param);
    }

    //RN日历是否初始化过
    private boolean calendarInitForIntlRN = true;
    //RN日历上次显示日期范围趋势内还是外
    private boolean calendarTrendShowForIntlRN = false;


    public boolean isCalendarInitForIntlRN() {
        return calendarInitForIntlRN;
    }

    public void setCalendarInitForIntlRN(boolean calendarInitForRN) {
        this.calendarInitForIntlRN = calendarInitForRN;
    }

    public boolean isCalendarTrendShowForIntlRN() {
        return calendarTrendShowForIntlRN;
    }

    public void setCalendarTrendShowForIntlRN(boolean calendarTrendShowForRN) {
        this.calendarTrendShowForIntlRN = calendarTrendShowForRN;
    }

    //RN日历是否初始化过
    private boolean calendarInitForInlandRN = true;
    //RN日历上次显示日期范围趋势内还是外
    private boolean calendarTrendShowForInlandRN = false;


    public boolean isCalendarInitForInlandRN() {
        return calendarInitForInlandRN;
    }

    public void setCalendarInitForInlandRN(boolean calendarInitForInlandRN) {
        this.calendarInitForInlandRN = calendarInitForInlandRN;
    }

    public boolean isCalendarTrendShowForInlandRN() {
        return calendarTrendShowForInlandRN;
    }

    public void setCalendarTrendShowForInlandRN(boolean calendarTrendShowForInlandRN) {
        this.calendarTrendShowForInlandRN = calendarTrendShowForInlandRN;
    }
}
