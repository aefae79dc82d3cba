// Stand-in for the host app's ctrip.base.ui.ctcalendar.CalendarSelectActivity: shows the calendar page class the
// CtripCalendarModel names and returns the pick to its opener: key_calendar_single_date, or
// key_calendar_depart_date and key_calendar_arrive_date.
package ctrip.base.ui.ctcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import java.util.Calendar;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.foundation.util.LogUtil;

public class CalendarSelectActivity extends CtripBaseActivity implements CtripCalendarViewBase.OnCalendarSingleSelectListener,
        CtripCalendarViewBase.OnCalendarDoubleSelectListener {

    private static final int CONTAINER_ID = 0x0c0ca1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Object model = args.getSerializable(CtripCalendarViewBase.KEY_CALENDAR_MODEL);
        Class<?> fragmentClass = CtripCalendarViewForSingle.class;
        if (model instanceof CtripCalendarModel && ((CtripCalendarModel) model).getCalendarFragment() != null) {
            fragmentClass = ((CtripCalendarModel) model).getCalendarFragment();
        }
        try {
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment, fragmentClass.getName()).commit();
        } catch (Exception e) {
            LogUtil.e("CalendarSelectActivity", "no calendar page " + fragmentClass, e);
            finish();
        }
    }

    public void onCalendarSingleSelected(Calendar calendar) {
        Intent data = new Intent();
        data.putExtra("key_calendar_single_date", calendar);
        setResult(RESULT_OK, data);
        finish();
    }

    public void onCalendarDoubleSelected(Calendar left, Calendar right) {
        Intent data = new Intent();
        data.putExtra("key_calendar_depart_date", left);
        data.putExtra("key_calendar_arrive_date", right);
        setResult(RESULT_OK, data);
        finish();
    }
}
