/*
 * Holds a note title plus its list of note items, with both starting empty rather than null.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.flightCommon.model.NoteItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 信息说明ViewModel：标题及说明条目
 */
public class FlightTrainTransferInfoViewModel extends ViewModel {
    public String noteTitle = "";
    public ArrayList<NoteItemInformationModel> noteItemList = new ArrayList<>();
}
