/*
 * Turns a server note detail into a typed, titled list of display blocks. setViewModel copies
 * noteType and noteTitle. buildNoteBlocks then walks every second-level note and cuts its
 * third-level entries into runs wherever thirdTitleType changes. Each run goes to a
 * FlightIntlTicketRemarkBlockModel, which in turn builds the line and detail models.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksSecondNotelistModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksThirdNotelistModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightIntlNoteInfoModel extends ViewModel {

    public int noteType;

    public String noteTitle;

    public ArrayList<FlightIntlTicketRemarkBlockModel> noteList;

    public FlightIntlNoteInfoModel() {
        noteType = 0;
        noteTitle = "";
        noteList = new ArrayList<>();
    }

    public void setViewModel(IntlFlightTicketRemarksNoteDetailInformationModel viewModel) {
        this.noteType = viewModel.noteType;
        this.noteTitle = viewModel.noteTitle;

        // Replaces noteList with a freshly built list rather than adding to the old one, so
        // calling setViewModel twice leaves only the second note's blocks.
        this.noteList = buildNoteBlocks(viewModel.noteList);

    }

    // 按连续相同的thirdTitleType分组，只有每组的第一个块带二级标题
    private ArrayList<FlightIntlTicketRemarkBlockModel> buildNoteBlocks(ArrayList<IntlFlightTicketRemarksSecondNotelistModel> datas) {
        ArrayList<FlightIntlTicketRemarkBlockModel> blockModels = new ArrayList<>();
        for (IntlFlightTicketRemarksSecondNotelistModel secondNote : datas) {
            // preType restarts at -1 for each second-level note, so runs never join across notes.
            // For types 1,1,2,1 the blocks are [1,1] with the title, then [2] and [1] with empty
            // titles.
            int preType = -1;
            String title = secondNote.noteSecondTitle;
            ArrayList<IntlFlightTicketRemarksThirdNotelistModel> lineDatas = new ArrayList<>();
            for (IntlFlightTicketRemarksThirdNotelistModel thirdNote : secondNote.noteList){
                if (preType != thirdNote.thirdTitleType) {
                    if (lineDatas.size() != 0) {
                        FlightIntlTicketRemarkBlockModel blockModel = new FlightIntlTicketRemarkBlockModel();
                        blockModels.add(blockModel);
                        blockModel.setViewModel(title, preType, lineDatas);
                        title = "";
                    }
                    preType =  thirdNote.thirdTitleType;
                    // Clearing and reusing lineDatas is fine here because the block's setViewModel
                    // has already copied each entry into its own line model.
                    lineDatas.clear();
                }
                lineDatas.add(thirdNote);
            }

            // Flushes the last run, which the loop never closes because no later type change
            // follows it.
            if (lineDatas.size() > 0) {
                FlightIntlTicketRemarkBlockModel blockModel = new FlightIntlTicketRemarkBlockModel();
                blockModels.add(blockModel);
                blockModel.setViewModel(title, preType, lineDatas);
            }

        }

        return blockModels;
    }
}
