/*
 * Panel view used by both increment debug screens. It inflates its layout into itself and exposes
 * four text fields for callers to fill. The confirm and delete buttons stay hidden until a click
 * listener is attached to them. Clicks on the root or the dismiss area are forwarded to the
 * listener given to setBackgroundClickListener, and a no-op listener on the gray region swallows
 * taps there.
 */
package ctrip.android.flight.view.debug.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.base.component.CtripBaseApplication;

/**
 * 机票增量信息引导
 * <p/>
 */
public class FlightIncrementInfoGuideView extends FrameLayout {


    private View rootView = null;
    private View.OnClickListener backgroundClickListener = null;
    /**
     * One listener is shared by the root and the dismiss area; the null check means taps do
     * nothing until a background listener is set.
     */
    private View.OnClickListener innerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (backgroundClickListener != null) {
                backgroundClickListener.onClick(v);
            }
        }
    };
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private TextView copyableDescView;
    private View firstRow;
    private View confirmButton;
    private View deleteButton;
    private View dismissArea;
    private View[] actionButtons = new View[0];

    public FlightIncrementInfoGuideView(Context context) {
        super(context);

        // Because this view is passed as the parent, inflate returns this view itself, so the root
        // click listener covers the whole panel except children that consume their own taps.
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.flight_increment_info_guide_view, this);
        rootView.setOnClickListener(innerClickListener);
        // Any listener makes the region clickable, so a tap inside it is consumed there and never
        // reaches the root's dismiss handling.
        rootView.findViewById(R.id.flight_increase_guide_trancent_gray_region).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //空实现,防止穿透
            }
        });
        titleView = (TextView) rootView.findViewById(R.id.flight_increment_guide_title);
        contentView = (TextView) rootView.findViewById(R.id.flight_increment_guide_content);
        descView = (TextView) rootView.findViewById(R.id.flight_increment_guide_desc);
        copyableDescView = (TextView) rootView.findViewById(R.id.flight_increment_guide_desc_copyable);

        firstRow = rootView.findViewById(R.id.flight_increment_guide_first_button_row);
        confirmButton = rootView.findViewById(R.id.flight_increment_guide_btn_confirm);
        deleteButton = rootView.findViewById(R.id.flight_increment_guide_btn_delete);
        dismissArea = rootView.findViewById(R.id.flight_increment_guide_btn_panel_dismiss_area);
        dismissArea.setOnClickListener(innerClickListener);

        actionButtons = new View[]{confirmButton, deleteButton};
        // No button has a listener at this point, so both action buttons start out GONE.
        updateButtonVisibility();
    }

    public TextView getViewTitle() {
        return titleView;
    }

    public TextView getViewContent() {
        return contentView;
    }

    public TextView getViewDesc() {
        return descView;
    }

    public TextView getViewCopyableDesc() {
        return copyableDescView;
    }

    public void setBackgroundClickListener(View.OnClickListener backgroundClickListener) {
        this.backgroundClickListener = backgroundClickListener;
    }

    /**
     * hasOnClickListeners is true once a non-null listener is set, so setting null later hides the
     * button again; null entries in actionButtons are skipped.
     */
    private void updateButtonVisibility() {
        for (View button : actionButtons) {
            if (button != null) {
                boolean visible = button.hasOnClickListeners();
                button.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Shows the confirm button once it has a listener; the delete button's visibility is
     * recomputed the same way and stays as it was.
     */
    public void setOnConfirmBtnClick(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        updateButtonVisibility();
    }

    public void setOnDeleteBtnClick(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
        updateButtonVisibility();
    }
}
