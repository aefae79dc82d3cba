/*
 * When a flight-attend search succeeds, turns each returned flight into an
 * AttentionFlightViewModel and appends them, in service order, to the list given at construction.
 * Entries the list already held are kept. AttentionFlightSearchCallBack, by contrast, replaces the
 * cached list.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.android.flight.business.flight.FlightVarAttendSearchResponse;
import ctrip.android.flight.business.flight.model.FlightAttendInformationModel;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class AttentionFlightListAppendCallBack extends SenderCallBack {
    final FlightDynamicSearchSender sender;
    final ArrayList attendList;

    AttentionFlightListAppendCallBack(FlightDynamicSearchSender sender, ArrayList attendList) {
        super();
        this.sender = sender;
        this.attendList = attendList;
    }

    /**
     * @see ctrip.business.util.SenderCallBack#senderSuccess(ctrip.business.util.SenderTask, int)
     */
    public boolean senderSuccess(SenderTask senderTask, int pos) {
        // The answer for this callback is the response at index pos of the task's response array.
        FlightVarAttendSearchResponse varAttendSearchResponse = (FlightVarAttendSearchResponse) senderTask
                .getResponseEntityArr()[pos].getResponseBean();
        ArrayList<AttentionFlightViewModel> tempAttendList = new ArrayList();
        for (FlightAttendInformationModel model : varAttendSearchResponse.flightList) {
            AttentionFlightViewModel singleAttendFlightModel = new AttentionFlightViewModel();
            singleAttendFlightModel.setViewModelFromServiceModel(model);
            tempAttendList.add(singleAttendFlightModel);
        }
        // The models are built before this check, so with a null list the results are dropped
        // while success is still reported.
        if (attendList != null) {
            attendList.addAll(tempAttendList);
        }
        return true;
    }

    /**
     * @see ctrip.business.util.SenderCallBack#senderFail(ctrip.business.util.SenderTask, int)
     */
    public boolean senderFail(SenderTask senderTask, int pos) {
        return false;
    }

}
