/*
 * Shows the name, room description and booking note of the hotel selected in a bound-hotel view
 * model, in one inflated layout row held by this LinearLayout. Callers pass a view model to
 * renderView. A null model or an empty hotel name hides the whole card. The description and note
 * rows are each hidden separately when their text is empty.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightBindHotelInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 用来展示已捆绑的酒店信息（名称/房型描述/提示信息）
 */
public class FlightBindHotelForHotelCard extends LinearLayout {

    private TextView nameText;
    private TextView descriptionText;
    private TextView noteText;

    public FlightBindHotelForHotelCard(Context context) {
        super(context);
        initViews();
    }

    public FlightBindHotelForHotelCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // A null parent means the root's XML layout params are not applied, so the explicit
        // match-parent width and wrap-content height passed to addView below decide the row's
        // size.
        View v = LayoutInflater.from(getContext()).inflate(1510146067, null);
        nameText = (TextView) v.findViewById(R.id.flight_hotel_bind_name);
        descriptionText = (TextView) v.findViewById(R.id.flight_hotel_bind_description);
        noteText = (TextView) v.findViewById(R.id.flight_hotel_bind_note);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void renderView(FlightBindHotelInfoViewModel viewModel){
        renderView(viewModel,true);
    }

    /**
     * When the model is non-null, getSelectedHotelBindedInfoViewModel() is read with no null
     * check, so such a model must carry a selected-hotel entry.
     */
    public void renderView(FlightBindHotelInfoViewModel viewModel,boolean isHotelCard) {
        if (viewModel == null) {
            setVisibility(GONE);
        } else {
            // An empty name hides the card and returns before any text is set, so the child views
            // keep whatever a previous render left in them.
            if (StringUtil.isEmpty(viewModel.getSelectedHotelBindedInfoViewModel().getName())) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            nameText.setText(viewModel.getSelectedHotelBindedInfoViewModel().getName());
            String description = viewModel.getSelectedHotelBindedInfoViewModel().getHotelDescription();
            if (StringUtil.isEmpty(description)) {
                descriptionText.setVisibility(GONE);
            } else {
                descriptionText.setVisibility(VISIBLE);
                descriptionText.setText(description);
            }
            // Only the note of type LABEL_PRD_BOOKING2 is shown; other note types in the model are
            // not read here.
            String note = viewModel.getNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_PRD_BOOKING2);
            if (StringUtil.isEmpty(note)) {
                noteText.setVisibility(GONE);
            } else {
                noteText.setVisibility(VISIBLE);
                noteText.setText(note);
            }
        }
    }
}
