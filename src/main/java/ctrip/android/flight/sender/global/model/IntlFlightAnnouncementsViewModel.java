/*
 * Turns a policy-detail service model into the fare-rule and purchase-note blocks of a flight
 * announcement view. setViewModelFromServiceModel does the work in two passes: fare remarks become
 * IntlFlightRemarkViewModel entries appended to flightRemarkModelList, and typed notes fill the
 * purchase-explain and comments blocks. The section titles remarkTitle and purchaseExplainTitle
 * are fixed strings, set only when data for that section exists, so an empty section keeps its
 * empty title.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.common.model.FlightFareRemarkInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPolicyDetailInformationModel;
import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteDetailInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class IntlFlightAnnouncementsViewModel extends ViewModel {
    public BasicDescriptionViewModel commentsDescModel;
    public IntlFlightPurchaseExplainViewModel flightPurchaseExplainModel;
    public ArrayList<IntlFlightRemarkViewModel> flightRemarkModelList;
    public BasicDescriptionViewModel flightSignLimitsModel;
    public String purchaseExplainTitle;
    public String remarkTitle;

    /**
     * All parts start as empty text or fresh objects rather than null, so a view can read titles
     * and description blocks before any service data arrives, or without it.
     */
    public IntlFlightAnnouncementsViewModel() {
        this.remarkTitle = "";
        this.flightRemarkModelList = new ArrayList<>();
        this.purchaseExplainTitle = "";
        this.flightPurchaseExplainModel = new IntlFlightPurchaseExplainViewModel();
        this.flightSignLimitsModel = new BasicDescriptionViewModel();
        this.commentsDescModel = new BasicDescriptionViewModel();
    }

    /**
     * Any bean other than a FlightIntlPolicyDetailInformationModel is ignored and leaves the model
     * unchanged. Entries are appended to flightRemarkModelList, which this method never clears, so
     * a second call repeats them.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean ctripBusinessBean) {
        if (ctripBusinessBean instanceof FlightIntlPolicyDetailInformationModel) {
            FlightIntlPolicyDetailInformationModel flightIntlPolicyDetailInformationModel = (FlightIntlPolicyDetailInformationModel) ctripBusinessBean;
            Iterator<FlightFareRemarkInformationModel> it = flightIntlPolicyDetailInformationModel.fareRemarkInfoList.iterator();
            while (it.hasNext()) {
                FlightFareRemarkInformationModel next = it.next();
                this.remarkTitle = "退改签";
                // With more than one fare remark, each entry is labelled by its segmentNo: 1 and 2
                // get their own title sets, and any other segment number adds nothing. A single
                // remark gets the generic title set whatever its segmentNo.
                if (flightIntlPolicyDetailInformationModel.fareRemarkInfoList.size() > 1) {
                    if (next.segmentNo == 1) {
                        // Only the first entry of flightRemarkList is read for each fare remark.
                        FlightRemarkInformationModel flightRemarkInformationModel = next.flightRemarkList.get(0);
                        IntlFlightRemarkViewModel intlFlightRemarkViewModel = new IntlFlightRemarkViewModel();
                        intlFlightRemarkViewModel.changeDescModel.title = "去程更改条件:";
                        intlFlightRemarkViewModel.changeDescModel.description = flightRemarkInformationModel.rerNote;
                        intlFlightRemarkViewModel.refundDescModel.title = "未使用退票条件:";
                        intlFlightRemarkViewModel.refundDescModel.description = flightRemarkInformationModel.refNote;
                        intlFlightRemarkViewModel.signDescModel.title = "去程签转条件:";
                        intlFlightRemarkViewModel.signDescModel.description = flightRemarkInformationModel.endNote;
                        // The no-show block is filled only for non-empty text; otherwise it stays
                        // as newly constructed.
                        if (flightRemarkInformationModel.noShow.length() > 0) {
                            intlFlightRemarkViewModel.noShowDescModel.title = "NoShow条件:";
                            intlFlightRemarkViewModel.noShowDescModel.description = flightRemarkInformationModel.noShow;
                        }
                        this.flightRemarkModelList.add(intlFlightRemarkViewModel);
                    } else if (next.segmentNo == 2) {
                        FlightRemarkInformationModel returnRemarkModel = next.flightRemarkList.get(0);
                        IntlFlightRemarkViewModel intlFlightRemarkViewModel = new IntlFlightRemarkViewModel();
                        intlFlightRemarkViewModel.changeDescModel.title = "返程更改条件:";
                        intlFlightRemarkViewModel.changeDescModel.description = returnRemarkModel.rerNote;
                        intlFlightRemarkViewModel.refundDescModel.title = "部分使用退票条件:";
                        intlFlightRemarkViewModel.refundDescModel.description = returnRemarkModel.refNote;
                        intlFlightRemarkViewModel.signDescModel.title = "返程签转条件:";
                        intlFlightRemarkViewModel.signDescModel.description = returnRemarkModel.endNote;
                        if (returnRemarkModel.noShow.length() > 0) {
                            intlFlightRemarkViewModel.noShowDescModel.title = "NoShow条件:";
                            intlFlightRemarkViewModel.noShowDescModel.description = returnRemarkModel.noShow;
                        }
                        this.flightRemarkModelList.add(intlFlightRemarkViewModel);
                    }
                } else {
                    FlightRemarkInformationModel fareRemarkModel = next.flightRemarkList.get(0);
                    IntlFlightRemarkViewModel intlFlightRemarkViewModel = new IntlFlightRemarkViewModel();
                    intlFlightRemarkViewModel.changeDescModel.title = "更改条件:";
                    intlFlightRemarkViewModel.changeDescModel.description = fareRemarkModel.rerNote;
                    intlFlightRemarkViewModel.refundDescModel.title = "未使用退票条件:";
                    intlFlightRemarkViewModel.refundDescModel.description = fareRemarkModel.refNote;
                    intlFlightRemarkViewModel.signDescModel.title = "签转条件:";
                    intlFlightRemarkViewModel.signDescModel.description = fareRemarkModel.endNote;
                    if (fareRemarkModel.noShow.length() > 0) {
                        intlFlightRemarkViewModel.noShowDescModel.title = "NoShow条件:";
                        intlFlightRemarkViewModel.noShowDescModel.description = fareRemarkModel.noShow;
                    }
                    this.flightRemarkModelList.add(intlFlightRemarkViewModel);
                }
            }
            // Note type 1 fills the baggage block, 2 the standing-and-validity block and 3 the
            // comments block. Other types are ignored, and a repeated type overwrites the earlier
            // one. Only types 1 and 2 set purchaseExplainTitle, so a comments note alone leaves it
            // unchanged.
            Iterator<FlightIntlNoteDetailInformationModel> noteIterator = flightIntlPolicyDetailInformationModel.noteList.iterator();
            while (noteIterator.hasNext()) {
                FlightIntlNoteDetailInformationModel noteDetail = noteIterator.next();
                if (noteDetail.noteType == 1) {
                    this.purchaseExplainTitle = "购票说明";
                    this.flightPurchaseExplainModel.baggageDescModel.title = noteDetail.noteTitle;
                    this.flightPurchaseExplainModel.baggageDescModel.description = FlightCommUtil.getDescStringWithList3(noteDetail.noteList);
                } else if (noteDetail.noteType == 2) {
                    this.purchaseExplainTitle = "购票说明";
                    this.flightPurchaseExplainModel.standingAndValidityDescModel.title = noteDetail.noteTitle;
                    this.flightPurchaseExplainModel.standingAndValidityDescModel.description = FlightCommUtil.getDescStringWithList3(noteDetail.noteList);
                } else if (noteDetail.noteType == 3) {
                    this.commentsDescModel.title = noteDetail.noteTitle;
                    this.commentsDescModel.description = FlightCommUtil.getDescStringWithList3(noteDetail.noteList);
                }
            }
        }
    }
}
