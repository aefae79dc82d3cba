package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import ctrip.android.flight.view.common.view.AutoSplitTextView;
import ctrip.android.flight.view.inland.view.FlightListExposedTimeFilterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlightListTimeFilterTest {

    // The list's time filter bar: a tap on a bar with flights selects that time slot and tells the
    // list; a slot without flights (price 0) cannot be chosen.
    @Test
    public void tapOnABarPicksItsTimeSlotButNotAnEmptySlot() {
        FlightListExposedTimeFilterView bar = new FlightListExposedTimeFilterView(RuntimeEnvironment.getApplication());
        final List<Integer> picked = new ArrayList<Integer>();
        bar.setTimeFilterClickListener(new FlightListExposedTimeFilterView.TimeFilterClickListener() {
            @Override
            public void onTimeFilterClick(int timeFilterIndex) {
                picked.add(timeFilterIndex);
            }
        });
        bar.setData(new long[]{800, 0, 650, 900, 500, 700});
        bar.layout(0, 0, 720, 300);
        bar.draw(new Canvas(Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888)));

        tap(bar, slotCenterX(2), 200);
        assertEquals(2, bar.getSelectedIndex());
        tap(bar, slotCenterX(1), 200);
        assertEquals(2, bar.getSelectedIndex());
        assertEquals(1, picked.size());
        assertEquals(2, (int) picked.get(0));
    }

    // The text that splits itself by character: split on a narrow measure, then measured wide, it
    // shows its own text again in one line, with the colour it was given.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measured with real text widths
    public void aSplitTextComesBackWholeWhenItFits() {
        SpannableString note = new SpannableString("浦东国际机场T2航站楼到达层");
        note.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AutoSplitTextView text = new AutoSplitTextView(RuntimeEnvironment.getApplication());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setText(note);
        text.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(true, text.getText().toString().contains("\n"));

        text.measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(note.toString(), text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, 2, ForegroundColorSpan.class).length);
    }

    // Six equal bars across 720 px less the padding and gaps drawn by the view.
    private static float slotCenterX(int index) {
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        float padding = 24 * density, gap = 9 * density;
        float width = (720 - 2 * padding - 5 * gap) / 6f;
        return padding + index * (width + gap) + width / 2;
    }

    private static void tap(FlightListExposedTimeFilterView bar, float x, float y) {
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
