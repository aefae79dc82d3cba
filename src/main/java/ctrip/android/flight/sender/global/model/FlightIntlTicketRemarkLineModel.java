/*
 * One remark line. setViewModel copies the third-level title and converts each extend entry, in
 * order, into a FlightIntlTicketRemarkDetailModel that picks its own layout flag.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteExtendInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksThirdNotelistModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightIntlTicketRemarkLineModel extends ViewModel {

    public String noteTitle;
    public ArrayList<FlightIntlTicketRemarkDetailModel> noteList;

    public FlightIntlTicketRemarkLineModel() {
        noteTitle = "";
        noteList = new ArrayList<>();
    }



    public void setViewModel(IntlFlightTicketRemarksThirdNotelistModel model) {
        this.noteTitle = model.noteThirdTitle;

        // Built fresh on each call, so lines from an earlier setViewModel never remain in
        // noteList.
        this.noteList = new ArrayList<>();

        for (IntlFlightTicketRemarksNoteExtendInformationModel extendModel : model.extendInforList) {
            FlightIntlTicketRemarkDetailModel ticketRemarkDetailModel = new FlightIntlTicketRemarkDetailModel();
            ticketRemarkDetailModel.setViewModel(extendModel);
            this.noteList.add(ticketRemarkDetailModel);
        }
    }

}
