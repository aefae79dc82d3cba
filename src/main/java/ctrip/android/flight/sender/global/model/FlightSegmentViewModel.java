/*
 * Holds the display data of one flight segment, filled from a FlightSegmentModel response.
 * transResponseModelToViewModel copies the scalar fields and converts each passenger ticket into a
 * PassengerTicketInfoViewModel. It also rebuilds remark and note entries as new objects and
 * appends them to the lists already present. clone returns a copy whose passenger list is replaced
 * by ListUtil.cloneViewModelList instead of staying the list that super.clone() produced.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.flight.model.FlightInlandCheckNoteInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandCheckStringModel;
import ctrip.android.flight.business.flight.model.FlightReviseRemarkInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentModel;
import ctrip.android.flight.business.flight.model.PassengerTicketInfoModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class FlightSegmentViewModel extends ViewModel {
    private static final long serialVersionUID = 862854398739351166L;
    public PriceType refundInsurancePrice;
    public PriceType subsidy;
    public int segmentId = 0;
    public String arriveCityName = "";
    public String departCityName = "";
    public String remark = "";
    public boolean rebookAble = false;
    public String changeDate = "";
    public String flightNo;
    public String departAirportCode;
    public String departCityCode;
    public String arriveAirportCode;
    public String arriveCityCode;
    public String airlineCode;
    public String airlineName;
    public String departTime;
    /**
     * Stays null unless the response carries flightChangeInfoModel.
     */
    public FlightClassGradeEnum classGrade = null;
    public boolean isInsuranceValid = false;
    public String insuranceRemark;
    /**
     * Filled by transResponseModelToViewModel and replaced in clone.
     */
    public ArrayList<PassengerTicketInfoViewModel> passengerInfoList = new ArrayList<>();
    public String airlineLogoUrl;
    public ArrayList<FlightReviseRemarkInformationModel> remarkInfoList = new ArrayList<>();
    public ArrayList<FlightInlandCheckNoteInformationModel> noteList = new ArrayList<>();

    /**
     * Any exception from super.clone() or from the list clone is logged and swallowed. A failure
     * in super.clone() returns null. A failure in the list clone returns the copy with whatever
     * passengerInfoList super.clone() gave it.
     */
    @Override
    public FlightSegmentViewModel clone() {
        FlightSegmentViewModel flightSegmentViewModel = null;
        try {
            flightSegmentViewModel = (FlightSegmentViewModel) super.clone();
            // Only the passenger list is replaced; remarkInfoList and noteList are left as
            // super.clone() produced them.
            flightSegmentViewModel.passengerInfoList = ListUtil.cloneViewModelList(this.passengerInfoList);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return flightSegmentViewModel;
    }

    /**
     * Entries are added to the existing lists without clearing them, so calling this twice on one
     * instance duplicates passengers, remarks and notes. Airport codes come from the response's
     * port-code fields.
     */
    public void transResponseModelToViewModel(FlightSegmentModel flightSegmentModel) {
        this.segmentId = flightSegmentModel.segmentId;
        this.arriveCityName = flightSegmentModel.arriveCityName;
        this.departCityName = flightSegmentModel.departCityName;
        this.remark = flightSegmentModel.remark;
        this.departAirportCode = flightSegmentModel.departPortCode;
        this.departCityCode = flightSegmentModel.departCityCode;
        this.arriveAirportCode = flightSegmentModel.arrivePortCode;
        this.arriveCityCode = flightSegmentModel.arriveCityCode;
        this.subsidy = flightSegmentModel.subsidy;
        this.refundInsurancePrice = flightSegmentModel.refundInsurancePrice;
        this.rebookAble = flightSegmentModel.rebookAble;
        // Without change info, the flight number, airline, departure time, class grade and logo
        // keep their current values.
        if (flightSegmentModel.flightChangeInfoModel != null) {
            this.flightNo = flightSegmentModel.flightChangeInfoModel.flightNo;
            this.airlineCode = flightSegmentModel.flightChangeInfoModel.airLineCode;
            this.airlineName = flightSegmentModel.flightChangeInfoModel.airLineName;
            this.departTime = flightSegmentModel.flightChangeInfoModel.takeoffTime;
            this.classGrade = flightSegmentModel.flightChangeInfoModel.classGrade;
            this.airlineLogoUrl = flightSegmentModel.flightChangeInfoModel.airlineLogoUrl;
        }
        this.isInsuranceValid = flightSegmentModel.isValidInsurance;
        this.insuranceRemark = flightSegmentModel.insuranceRemark;
        // A null list in the response is skipped, leaving the matching view list unchanged.
        if (flightSegmentModel.passengerInfoList != null) {
            for (PassengerTicketInfoModel passengerTicketInfoModel : flightSegmentModel.passengerInfoList) {
                PassengerTicketInfoViewModel passengerTicketInfoViewModel = new PassengerTicketInfoViewModel();
                // Each passenger ticket is converted by the passenger view model's own
                // transResponseModelToViewModel.
                passengerTicketInfoViewModel.transResponseModelToViewModel(passengerTicketInfoModel);
                this.passengerInfoList.add(passengerTicketInfoViewModel);
            }
        }
        if (flightSegmentModel.remarkInfoList != null) {
            for (FlightReviseRemarkInformationModel flightReviseRemarkInformationModel : flightSegmentModel.remarkInfoList) {
                // Each remark is copied into a new object, so later edits to the view entries do
                // not touch the response model's remark objects.
                FlightReviseRemarkInformationModel flightReviseRemarkInformationModel2 = new FlightReviseRemarkInformationModel();
                flightReviseRemarkInformationModel2.remarkType = flightReviseRemarkInformationModel.remarkType;
                flightReviseRemarkInformationModel2.remarkContent = flightReviseRemarkInformationModel.remarkContent;
                this.remarkInfoList.add(flightReviseRemarkInformationModel2);
            }
        }
        if (flightSegmentModel.noteList != null) {
            for (FlightInlandCheckNoteInformationModel flightInlandCheckNoteInformationModel : flightSegmentModel.noteList) {
                FlightInlandCheckNoteInformationModel flightInlandCheckNoteInformationModel2 = new FlightInlandCheckNoteInformationModel();
                flightInlandCheckNoteInformationModel2.noteType = flightInlandCheckNoteInformationModel.noteType;
                flightInlandCheckNoteInformationModel2.segmentNo = flightInlandCheckNoteInformationModel.segmentNo;
                flightInlandCheckNoteInformationModel2.noteTitle = flightInlandCheckNoteInformationModel.noteTitle;
                // A fresh inner list is built for each note. The source note's own noteList is
                // iterated without a null check, so it must be non-null.
                flightInlandCheckNoteInformationModel2.noteList = new ArrayList<>();
                for (FlightInlandCheckStringModel flightInlandCheckStringModel : flightInlandCheckNoteInformationModel.noteList) {
                    FlightInlandCheckStringModel flightInlandCheckStringModel2 = new FlightInlandCheckStringModel();
                    flightInlandCheckStringModel2.noteSecondTitle = flightInlandCheckStringModel.noteSecondTitle;
                    flightInlandCheckStringModel2.noteFlag = flightInlandCheckStringModel.noteFlag;
                    flightInlandCheckStringModel2.secondTitleType = flightInlandCheckStringModel.secondTitleType;
                    flightInlandCheckStringModel2.desc = flightInlandCheckStringModel.desc;
                    // extendInforList is passed through ListUtil.cloneList rather than assigned
                    // directly.
                    flightInlandCheckStringModel2.extendInforList = ListUtil.cloneList(flightInlandCheckStringModel.extendInforList);
                    flightInlandCheckNoteInformationModel2.noteList.add(flightInlandCheckStringModel2);
                }
                this.noteList.add(flightInlandCheckNoteInformationModel2);
            }
        }
    }
}
