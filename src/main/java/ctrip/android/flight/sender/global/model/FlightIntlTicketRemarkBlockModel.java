/*
 * One display block built from a run of third-level notes that share a layout type. The run's
 * title becomes identityTag, and each note is turned into a FlightIntlTicketRemarkLineModel.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksThirdNotelistModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 商旅服务大主题
 */
public class FlightIntlTicketRemarkBlockModel extends ViewModel {

    public String identityTag;
    public boolean isTable; // 是否是表格
    public boolean isPlainText; // 是否是纯文本的
    public boolean isTimeLine; // 是否是带时间轴的
    public ArrayList<FlightIntlTicketRemarkLineModel> noteList;

    public FlightIntlTicketRemarkBlockModel() {
        identityTag = "";
        isTable = false;
        isPlainText = false;
        isTimeLine = false;
        noteList = new ArrayList<>();
    }

    /**
     * All three flags are cleared first so a reused block keeps no old layout. Type 1 sets
     * isPlainText, 2 sets isTable, 3 sets isTimeLine, and any other value leaves all three false.
     */
    public void setViewModel(String title, int type, ArrayList<IntlFlightTicketRemarksThirdNotelistModel> datas) {
        this.identityTag = title;
        isTimeLine = false;
        isPlainText = false;
        isTable = false;
        switch (type) {
            case 1: {
                isPlainText = true;
                break;
            }
            case 2: {
                isTable = true;
                break;
            }
            case 3: {
                isTimeLine = true;
                break;
            }
            default:
                break;
        }

        // A new list is built instead of clearing the old one, so a list read earlier keeps its
        // lines.
        this.noteList = new ArrayList<>();

        for (IntlFlightTicketRemarksThirdNotelistModel data : datas) {
            FlightIntlTicketRemarkLineModel lineModel = new FlightIntlTicketRemarkLineModel();
            lineModel.setViewModel(data);
            this.noteList.add(lineModel);
        }
    }

}
