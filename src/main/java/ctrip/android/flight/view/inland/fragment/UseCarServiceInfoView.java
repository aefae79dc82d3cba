/*
 * A vertical LinearLayout of four TextViews: the constructor creates and stacks them as first
 * title, first note, second title, second note, and setNotes fills all four in one call.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The use-car page's service information layer: two notes, each a title over its text (the
 * confirm page's notes of type 6 and 7).
 */
public class UseCarServiceInfoView extends LinearLayout {
    private TextView firstTitleText;
    private TextView firstNoteText;
    private TextView secondTitleText;
    private TextView secondNoteText;

    public UseCarServiceInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        firstTitleText = new TextView(context);
        firstNoteText = new TextView(context);
        secondTitleText = new TextView(context);
        secondNoteText = new TextView(context);
        // The addView order is the on-screen order from top to bottom, so reordering these calls
        // reorders the notes.
        addView(firstTitleText);
        addView(firstNoteText);
        addView(secondTitleText);
        addView(secondNoteText);
    }

    /**
     * Each argument goes straight to its own TextView. Nothing shows until this is called, because
     * the constructor leaves all four views empty.
     */
    public void setNotes(String firstTitle, String firstNote, String secondTitle, String secondNote) {
        firstTitleText.setText(firstTitle);
        firstNoteText.setText(firstNote);
        secondTitleText.setText(secondTitle);
        secondNoteText.setText(secondNote);
    }
}
