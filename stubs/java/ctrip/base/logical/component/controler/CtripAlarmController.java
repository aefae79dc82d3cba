// Stand-in for the host app's alarm keeper (ctrip.base.logical.component.controler.CtripAlarmController): cancels
// every alarm it holds with the AlarmManager.
package ctrip.base.logical.component.controler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

import ctrip.base.component.CtripBaseApplication;

public class CtripAlarmController {

    private static final CtripAlarmController instance = new CtripAlarmController();

    private final ArrayList<PendingIntent> alarms = new ArrayList<PendingIntent>();

    public static CtripAlarmController getInstance() {
        return instance;
    }

    public synchronized void cancleAllAlarm() {
        AlarmManager alarmManager = (AlarmManager) CtripBaseApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        for (PendingIntent alarm : alarms) {
            if (alarmManager != null) {
                alarmManager.cancel(alarm);
            }
        }
        alarms.clear();
    }
}
