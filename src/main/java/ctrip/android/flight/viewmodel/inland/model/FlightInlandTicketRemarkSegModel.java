/*
 * One area of the ticket remark popup, together with the parser that builds areas from the service
 * notes. parseViewModel walks the notes once and keeps the last area open, so a run of notes with
 * the same areaType shares one segment. Areas follow the order of the notes. The same areaType can
 * appear as several segments when other known types come between its notes.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleNewPopDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleNewPopFormatNoteInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 票面说明浮层的一个区块（同一areaType的说明）
 */
public class FlightInlandTicketRemarkSegModel extends ViewModel {
    public InlandTicketRemardAreaType areaType = InlandTicketRemardAreaType.SellFeature;
    public ArrayList<FlightInlandTicketRemarkBlockModel> noteList = new ArrayList<>();

    /**
     * 按服务端的顺序把说明分到区块里，相邻的同类说明放在同一区块；A、B区取标题和内容，C、D区取格式化信息的每一条
     */
    public static ArrayList<FlightInlandTicketRemarkSegModel> parseViewModel(List<FlightInlandMiddleNewPopFormatNoteInformationModel> notes) {
        ArrayList<FlightInlandTicketRemarkSegModel> segments = new ArrayList<>();
        // A null list gives an empty result instead of null.
        if (notes == null) {
            return segments;
        }
        FlightInlandTicketRemarkSegModel current = null;
        for (FlightInlandMiddleNewPopFormatNoteInformationModel note : notes) {
            InlandTicketRemardAreaType type = InlandTicketRemardAreaType.getByValue(note.areaType);
            // Notes with an unknown areaType are dropped. They do not close the open area, so
            // codes 1, 9, 1 still give a single area A segment with two blocks.
            if (type == null) {
                continue;
            }
            // A new segment starts on the first known note and whenever the type changes. For
            // example, codes 1, 1, 3, 1 give A (two blocks), C, then a second A.
            if (current == null || current.areaType != type) {
                current = new FlightInlandTicketRemarkSegModel();
                current.areaType = type;
                segments.add(current);
            }
            // Refund and product areas add one block per extended detail, so a note with three
            // details adds three blocks. Every other area adds one block per note.
            if (type == InlandTicketRemardAreaType.RefundInfo || type == InlandTicketRemardAreaType.ProductInfo) {
                for (FlightInlandMiddleNewPopDetailInformationModel detail : note.noteContentExtendList) {
                    FlightInlandTicketRemarkBlockModel block = new FlightInlandTicketRemarkBlockModel();
                    block.title = detail.noteSecondTitle;
                    block.content = detail.desc;
                    current.noteList.add(block);
                }
            } else {
                FlightInlandTicketRemarkBlockModel block = new FlightInlandTicketRemarkBlockModel();
                block.title = note.noteTitle;
                block.content = note.noteContent;
                current.noteList.add(block);
            }
        }
        return segments;
    }
}
