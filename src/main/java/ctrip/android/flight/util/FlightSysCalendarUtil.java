/*
 * Writes flight reminders into the device calendar through the CalendarContract content provider,
 * and removes them again. addOrDeleteReminder picks addCalendarReminder or deleteCalendarReminder
 * from the map's "MsgType". Adding first finds the local calendar whose account name is the fixed
 * constant, creating it with addCalendarAccount when none exists. It then inserts an event and a
 * reminder tied to the new event's id. Each event stores the caller's "token" in ORIGINAL_ID, the
 * column that deletion later matches on. The Context given to the constructor is the only instance
 * state and supplies the content resolver for every provider call.
 */
package ctrip.android.flight.util;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import ctrip.business.database.CTStorage;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 日历提醒工具类
 */

public class FlightSysCalendarUtil {

    /**
     * The account name here is the value addCalendarReminder queries on to find this calendar
     * again, so changing it makes existing calendars invisible to the lookup and a new one gets
     * created.
     */
    private static final String CALENDARS_NAME = "FlightReminder";
    private static final String ACCOUNT_NAME = "FlightReminder";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "航班日历提醒!";


    private Context context = null;

    public FlightSysCalendarUtil(Context context) {
        this.context = context;
    }

    /**
     * Creates the app's own local calendar and returns the URI of the new row, whose last path
     * segment is its id; it returns null when the provider inserts nothing.
     */
    public Uri addCalendarAccount() {
        ContentValues values = new ContentValues();

        // 向Calendar插入数据.
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);

        values.put(CalendarContract.Calendars.CALENDAR_COLOR,  Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, true);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);

        // The Calendars table accepts inserts only from a sync adapter, so the URI marks the
        // caller as one and names the account and type, which must match the values put above.
        Uri mUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter( CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter( CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        return context.getContentResolver().insert( mUri, values);
    }

    /**
     * Returns silently when READ_CALENDAR is not granted; otherwise it needs non-empty
     * "startTime", "endTime" and "token" plus parseable times before an event is written.
     */
    public void addCalendarReminder(HashMap<String, String> param) {

        //没有读日历的权限就不添加提醒
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 获取日历账户id
            int CALENDARS_ID = 0;

            // Only the account name is matched, and the _ID of the first row is used when several
            // calendars share it.
            Cursor cursor1 = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null,
                    CalendarContract.Calendars.ACCOUNT_NAME + "=?",
                    new String[] { ACCOUNT_NAME }, null);

            try {
                if ((cursor1 == null) || (cursor1.getCount() == 0)) {
                    Uri uri = addCalendarAccount();
                    if (uri != null) {
                        // If creation returns null, CALENDARS_ID keeps its initial 0.
                        CALENDARS_ID = Integer.parseInt(uri.getLastPathSegment());
                    }
                } else {
                    cursor1.moveToFirst();
                    CALENDARS_ID = cursor1.getInt( cursor1.getColumnIndex( CalendarContract.Calendars._ID));
                }
            } finally {
                if (cursor1 != null) {
                    cursor1.close();
                }
            }
        // The required fields are checked only after the calendar lookup, so a calendar may be
        // created even when the request is then dropped here.
        if(StringUtil.emptyOrNull(param.get("startTime"))
                || StringUtil.emptyOrNull(param.get("endTime"))
                || StringUtil.emptyOrNull(param.get("token"))
                ){
            return;
        }
        //添加事件
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.CALENDAR_ID, CALENDARS_ID);
        values.put(CalendarContract.Events.TITLE, param.get("CalendarTitle"));
        values.put(CalendarContract.Events.DESCRIPTION, param.get("CalendarRemark"));
        values.put(CalendarContract.Events.EVENT_LOCATION, param.get("CalendarAddr"));

        String time1 = param.get("startTime");
        String time2 = param.get("endTime");
        // Both times must be twelve digits running from year down to minute, read in the device's
        // default time zone; getTime turns them into epoch milliseconds for DTSTART and DTEND.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            Date startDate = sdf.parse(time1);
            Date endDate = sdf.parse(time2);
            values.put(CalendarContract.Events.DTSTART, startDate.getTime());
            values.put(CalendarContract.Events.DTEND, endDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure ends the call before any event is inserted.
            return;
        }
        // The token kept here is the key deleteCalendarReminder uses to find this event.
        values.put(CalendarContract.Events.ORIGINAL_ID, param.get("token"));
        values.put(CalendarContract.Events.STATUS, 1); // 状态
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for events that are not all-day.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        Uri mUri1 = CalendarContract.Events.CONTENT_URI;
        Uri newEvent = context.getContentResolver().insert( mUri1, values);
        //添加提醒
        if (newEvent != null) {
            // after adding a new event, return back eventId
            long id = Long.parseLong(newEvent.getLastPathSegment());
            // The event id comes from the last path segment of the returned event URI, and a fresh
            // ContentValues keeps the event's fields out of the reminder insert.
            values = new ContentValues();
            // The reminder fires as an alert 120 minutes before DTSTART.
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // 提前minutes分钟 有闹钟显示
            values.put(CalendarContract.Reminders.MINUTES, 120);
            // 设置事件提醒方式为通知警报
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            Uri mUri2 = CalendarContract.Reminders.CONTENT_URI;
            Uri newReminder = context.getContentResolver().insert(mUri2, values);
            // The trace is logged only when both the event insert and the reminder insert returned
            // a URI.
            if (newReminder != null) {
                CtripActionLogUtil.logTrace("dev_add_to_calendar",param);
            }
        }
    }

    /**
     * Returns -1 when READ_CALENDAR is missing or no token is given; otherwise it returns what
     * ContentResolver.delete reports, the number of rows removed.
     */
    public int deleteCalendarReminder(HashMap<String, String> param) {

        int i=-1;
        //没有读日历的权限就不删除
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED){
            return i;
        }

        if (param.get("token") != null) {
            // Every event whose original_id equals the token is removed, so duplicate additions
            // under one token all go at once.
            i=context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, "original_id=?", new String[]{param.get("token")} );

            if(i!=-1){
                //删除成功的时候，添加埋点信息
                CtripActionLogUtil.logTrace("dev_remove_from_calendar",param);

            }
        }
        return  i;
    }

    /**
     * 获取日历智能提醒 开关缓存状态
     */
    public boolean getSwitchStatus() {
        // The flag is stored as a string under the "flight" domain and defaults to "false";
        // parseBoolean gives true only for "true", in any letter case.
        boolean sysCalendarSwitchStatus = Boolean.parseBoolean(CTStorage.getInstance().get("flight", "sysCalendarSwitchStatus", "false"));
        return  sysCalendarSwitchStatus;
    }

    /**
     * 添加或者删除系统日历提醒
     */
    public void addOrDeleteReminder(@NonNull HashMap<String, String> param){
        // MsgType is compared without regard to case; a null or any other value does nothing.
        String msgType=param.get("MsgType");
        if("Add".equalsIgnoreCase(msgType)){
            FlightSysCalendarUtil.this.addCalendarReminder(param);
        }else if("Del".equalsIgnoreCase(msgType)){
            FlightSysCalendarUtil.this.deleteCalendarReminder(param);
        }
    }
}
