/*
 * One remark entry holding a title, content text and a single layout flag chosen from the server
 * entry's type.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteExtendInformationModel;
import ctrip.business.ViewModel;

/**
 * 商旅服务下的一条具体的说明
 */
public class FlightIntlTicketRemarkDetailModel extends ViewModel {

    public String noteTitle;
    public String noteContent;

    public boolean isTitle; // 是不是普通的，左：文字右：文字的
    public boolean isClockLine; // 是不是X:X～X:X的
    public boolean isPlainText; // 是不是文字无标题的

    public FlightIntlTicketRemarkDetailModel() {
        noteTitle = "";
        noteContent = "";
        isTitle = false;
        isClockLine = false;
        isPlainText = false;
    }

    /**
     * Flags are reset before the switch. Type 1 sets only isTitle, 2 only isClockLine and 3 only
     * isPlainText. Any other type has no branch and leaves all three false.
     */
    public void setViewModel(IntlFlightTicketRemarksNoteExtendInformationModel model) {
        this.noteTitle = model.extendTitle;
        this.noteContent = model.extendContent;

        this.isPlainText = false;
        this.isClockLine = false;
        this.isTitle = false;

        switch (model.type) {
            case 1: {
                this.isTitle = true;
                break;
            } case 2: {
                this.isClockLine = true;
                break;
            }
            case 3: {
                this.isPlainText = true;
                break;
            }
        }
    }

}
