/*
 * Renders one ad flow row. setFlightADFlowItemViewModel stores the model and calls renderCells.
 * renderCells inflates a cell layout with six FlightAdFlowCell slots and one frame, fills the
 * slots from the model's six-picture cells, and puts an image ad in the frame when the model has a
 * last single piece. Each call appends a new content view and does not replace the earlier one.
 */
package ctrip.android.flight.view.common.advertisement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightADFlowItemViewModel;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;

public class FlightADFlowItemView extends LinearLayout {

    /**
     * Kept for inflating the cell layout and for creating the single-piece image view.
     */
    private Context context;

    private FlightADFlowItemViewModel viewModel;

    public FlightADFlowItemView(Context context) {
        super(context, null);
        this.context = context;
    }

    public FlightADFlowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void renderCells() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.flightflow_item_cell, null);
        FlightAdFlowCell flowCell1 = (FlightAdFlowCell) contentView.findViewById(R.id.flightflow_item_cell_1);
        FlightAdFlowCell flowCell2 = (FlightAdFlowCell) contentView.findViewById(R.id.flightflow_item_cell_2);
        FlightAdFlowCell flowCell3 = (FlightAdFlowCell) contentView.findViewById(R.id.flightflow_item_cell_3);
        FlightAdFlowCell flowCell4 = (FlightAdFlowCell) contentView.findViewById(R.id.flightflow_item_cell_4);
        FlightAdFlowCell flowCell5 = (FlightAdFlowCell) contentView.findViewById(R.id.flightflow_item_cell_5);
        FlightAdFlowCell flowCell6 = (FlightAdFlowCell) contentView.findViewById(R.id.flightflow_item_cell_6);
        // Slots are filled in a fixed order that differs from the index order. Slots one to six
        // take cells 1, 2, 4, 0, 3 and 5, so slot three shows cell 4 and slot four shows cell 0.
        // With a null model, all six slots keep whatever their layout gives them.
        if (viewModel != null) {
            flowCell1.setFlightAdContextViewModel(viewModel.getFlowSixPicAdInfoCell(1));
            flowCell2.setFlightAdContextViewModel(viewModel.getFlowSixPicAdInfoCell(2));
            flowCell3.setFlightAdContextViewModel(viewModel.getFlowSixPicAdInfoCell(4));
            flowCell4.setFlightAdContextViewModel(viewModel.getFlowSixPicAdInfoCell(0));
            flowCell5.setFlightAdContextViewModel(viewModel.getFlowSixPicAdInfoCell(3));
            flowCell6.setFlightAdContextViewModel(viewModel.getFlowSixPicAdInfoCell(5));
        }
        FrameLayout placeholder = (FrameLayout) contentView.findViewById(R.id.flightflow_item_cell_7);
        // The frame stays empty when either the model or its last single piece is null.
        FlightAdContextViewModel singlePiece = viewModel != null ? viewModel.getLastSinglePiece() : null;

        if (singlePiece != null) {
            FlightADImageView flightADImageView = new FlightADImageView(context);
            flightADImageView.setFlightAdContextViewModel(singlePiece);
            placeholder.addView(flightADImageView);
        }
        // Adds a child on every render, so calling the setter twice stacks two copies of the cell
        // layout.
        addView(contentView);
    }

    public void setFlightADFlowItemViewModel(FlightADFlowItemViewModel viewModel) {
        this.viewModel = viewModel;
        renderCells();
    }
}
