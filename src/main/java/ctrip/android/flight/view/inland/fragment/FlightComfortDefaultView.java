/*
 * Default comfort content: inflates a fixed layout as its only child and forwards taps on it to a
 * ClickInterface set by the caller.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class FlightComfortDefaultView extends LinearLayout {
    private ClickInterface clickInterface;
    View contentView;
    public ClickInterface getClickInterface() {
        return clickInterface;
    }
    /**
     * The tap listener is attached only here, so taps do nothing until this is called; calling it
     * again replaces the listener.
     */
    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
        initListener();
    }
    public void initListener() {
        // contentView is created in the constructor, so it exists by the time this runs; with a
        // null interface, taps do nothing.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    clickInterface.onClick2();
                }
            }
        });
    }

    public FlightComfortDefaultView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_default_comfort, null);
        addView(contentView);
    }

    public interface ClickInterface {
        void onClick2();
    }
}
