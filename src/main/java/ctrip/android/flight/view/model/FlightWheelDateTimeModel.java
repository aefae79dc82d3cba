/*
 * Builds the choices for a two-wheel date and hour picker, then turns the picked pair back into
 * two Calendars. initData splits a start and end Calendar into an ordered map from "MM/dd" day
 * keys to one-hour slot strings, and keeps the two years apart from the keys. Callers pick a day
 * index with setSeletedDate and then a slot index with setSelectedTime, in that order, because the
 * slot lookup reads selectedDate. getSelectTimes joins the stored year, the picked day key and the
 * picked slot's two times, and parses them.
 */
package ctrip.android.flight.view.model;

import ctrip.foundation.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class FlightWheelDateTimeModel {
    /**
     * Keys of dateMappingTime in insertion order, so a wheel index maps to a day key.
     */
    private String[] dateList;
    private HashMap<String, String[]> dateMappingTime = new LinkedHashMap<String, String[]>();// 日期到时间段列表的映射
    public String selectedDate;// 选中的日期
    public String selectedTime;// 选中的时间
    /**
     * Start and end years from initData; while null, getSelectTimes falls back to the current year
     * for both.
     */
    private int[] years;

    public void initData(Calendar startTime, Calendar endTime) {
        if (startTime == null || endTime == null) {
            return;
        }
        if (dateMappingTime == null) {
            dateMappingTime = new LinkedHashMap<>();
        }
        // Keys hold no year and are rendered in Asia/Shanghai time whatever the calendars' own
        // zone, the same zone getSelectTimes parses in.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // Clones are passed so the utility cannot change the caller's calendars. Level 2 (the value
        // of Calendar.MONTH) is DateUtil's day level, so a zero result means the same day and
        // gives one key covering start to end.
        long day = DateUtil.compareCalendarByLevel((Calendar) startTime.clone(), (Calendar) endTime.clone(),
            Calendar.MONTH);
        if (day == 0) {
            dateMappingTime.put(format.format(startTime.getTime()), buildTimeSlots(startTime, endTime));
        } else {
            // Otherwise the start day runs to 23:00 and the end day from 07:00 (or from its end hour
            // if that is earlier). For example, 14:00
            // to next day 10:00 gives 9 slots, then 3.
            Calendar tempStartTime = (Calendar) startTime.clone();
            tempStartTime.set(Calendar.HOUR_OF_DAY, 23);
            tempStartTime.set(Calendar.MINUTE, 0);
            tempStartTime.set(Calendar.SECOND, 0);
            dateMappingTime.put(format.format(startTime.getTime()), buildTimeSlots(startTime, tempStartTime));

            Calendar tempEndTime = (Calendar) endTime.clone();
            tempEndTime.set(Calendar.HOUR_OF_DAY, Math.min(7, endTime.get(Calendar.HOUR_OF_DAY)));
            tempEndTime.set(Calendar.MINUTE, 0);
            tempEndTime.set(Calendar.SECOND, 0);
            // Only these two keys are made, so any whole days between start and end get no entry.
            dateMappingTime.put(format.format(endTime.getTime()), buildTimeSlots(tempEndTime, endTime));
        }
        // getSelectTimes uses years[0] for a slot's start and years[1] for its end whichever day
        // is picked, so the two differ only when the range crosses a year boundary.
        years = new int[2];
        years[0] = startTime.get(Calendar.YEAR);
        years[1] = endTime.get(Calendar.YEAR);
        // The map is not cleared first, so keys from an earlier initData call stay and also appear
        // in dateList.
        dateList = new String[dateMappingTime.size()];
        dateMappingTime.keySet().toArray(dateList);
    }

    /**
     * The slot count is the difference in HOUR_OF_DAY, so minutes are ignored in the count: 14:30
     * to 17:00 gives 3 slots, stepped by one hour from 14:30. endTime's hour must not be before
     * startTime's, since a negative length makes the allocation throw.
     */
    private String[] buildTimeSlots(Calendar startTime, Calendar endTime) {
        String[] times = new String[endTime.get(Calendar.HOUR_OF_DAY) - startTime.get(Calendar.HOUR_OF_DAY)];// 以startTime为起点，到endTime一共多少个整点
        // Stepping a clone keeps the caller's calendar unmoved by add.
        Calendar timecClone = (Calendar) startTime.clone();
        String sTime, eTime;
        for (int i = 0; i < times.length; i++) {
            sTime = DateUtil.getCalendarStrBySimpleDateFormat(timecClone, Calendar.SECOND);
            timecClone.add(Calendar.HOUR_OF_DAY, 1);
            eTime = DateUtil.getCalendarStrBySimpleDateFormat(timecClone, Calendar.SECOND);
            times[i] = sTime + " - " + eTime;
        }
        return times;
    }

    /**
     * Replaces the map and rebuilds dateList from its keys; a null map leaves the old dateList and
     * years as they were.
     */
    public void setDateMappingTime(HashMap<String, String[]> dateMappingTime) {
        this.dateMappingTime = dateMappingTime;
        if (dateMappingTime != null) {
            dateList = new String[dateMappingTime.size()];
            dateMappingTime.keySet().toArray(dateList);
        }
    }

    public String[] getDateList() {
        return dateList;
    }

    /**
     * An index outside dateList, or no dateList yet, clears the picked day to null.
     */
    public void setSeletedDate(int index) {
        if (index < 0 || dateList == null || index >= dateList.length) {
            selectedDate = null;
        } else {
            selectedDate = dateList[index];
        }
    }

    /**
     * The index applies to the slot list of the day already picked, so setSeletedDate must run
     * first; a missing day or an index past that list clears the slot.
     */
    public void setSelectedTime(int index) {
        if (index < 0 || selectedDate == null) {
            selectedTime = null;
            return;
        }
        String[] tlist = dateMappingTime.get(selectedDate);
        if (tlist == null || index >= tlist.length) {
            selectedTime = null;
        } else {
            selectedTime = tlist[index];
        }
    }

    /**
     * 根据日期获取时间列表
     */
    public String[] getMappingTime(String date) {
        return dateMappingTime.get(date);
    }

    /**
     * 根据下标获取某个日期下的时间列表
     */
    public String[] getMappingTime(int index) {
        // dateList must already be built by initData or setDateMappingTime before this is called.
        if (index < 0 || index >= dateList.length) {
            return null;
        }
        return getMappingTime(dateList[index]);
    }

    /**
     * Always returns two entries; either is null when its string fails to parse, for example when
     * no day or slot is picked and "null" or an empty time ends up in the text.
     */
    public Calendar[] getSelectTimes() {
        Calendar[] times = new Calendar[2];
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        int startYearInt, endYearInt;
        String startYear, endYear;
        if (years != null && years.length == 2) {
            startYearInt = years[0];
            endYearInt = years[1];
        } else {
            endYearInt = startYearInt = Calendar.getInstance().get(Calendar.YEAR);
        }
        startYear = String.valueOf(startYearInt);
        endYear = String.valueOf(endYearInt);
        String startTime = "", endTime = "";
        if (selectedTime != null) {
            // A slot shaped like "14:00 - 15:00" splits into "14:00" and "15:00"; with any other
            // part count both times stay empty and parsing fails.
            String[] tmpTimes = selectedTime.split("-");
            if (tmpTimes != null && tmpTimes.length == 2) {
                startTime = tmpTimes[0].trim();
                endTime = tmpTimes[1].trim();
            }
        }
        // Both strings use the picked day; appending ":00" fills the seconds field of the
        // "yyyy/MM/dd HH:mm:ss" pattern.
        String sTime = startYear + "/" + selectedDate + " " + startTime + ":00";
        String eTime = endYear + "/" + selectedDate + " " + endTime + ":00";
        Date sDate, eDate;
        try {
            sDate = format.parse(sTime);
            if (sDate != null) {
                times[0] = Calendar.getInstance();
                times[0].setTime(sDate);
            }
            eDate = format.parse(eTime);
            if (eDate != null) {
                times[1] = Calendar.getInstance();
                times[1].setTime(eDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }
}
