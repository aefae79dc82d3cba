/*
 * Collects comfort data for one flight. setViewModelFromService accepts either of two service
 * model types and, for both, copies the same five scalar fields and maps each detail entry to a
 * row. Any other type leaves the object untouched. The first, second and third part view models
 * are only held here, and setViewModelFromService does not fill them. isShowComfortView decides
 * visibility from the second and third part lists alone.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightComfortInfoThirdPartViewModel;

import ctrip.android.flight.sender.inland.model.FlightComfortInfoSecondPartViewModel;

import ctrip.android.flight.sender.inland.model.FlightComfortDetailInfoViewModel;

import ctrip.android.flight.sender.inland.model.FlightComfortInfoFirstPartViewModel;

import ctrip.android.flight.business.inland.model.FlightComfortDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * Description : 舒适度
 */
public class FlightComfortInfoViewModel extends ViewModel {
    public int comfortType = 0;
    public int weight = 0;
    public String comfortTitle = "";
    public String comfortContent = "";
    public String logoURL = "";
    /**
     * Detail rows pile up across calls to setViewModelFromService, because nothing here clears
     * this list.
     */
    public ArrayList<FlightComfortDetailInfoViewModel> comfortDetailList = new ArrayList<FlightComfortDetailInfoViewModel>();
    public FlightComfortInfoFirstPartViewModel firstPartViewModel = new FlightComfortInfoFirstPartViewModel();
    public ArrayList<FlightComfortInfoSecondPartViewModel> secondPartViewModelList = new ArrayList<FlightComfortInfoSecondPartViewModel>();
    public ArrayList<FlightComfortInfoThirdPartViewModel> thirdPartViewModelList = new ArrayList<FlightComfortInfoThirdPartViewModel>();

    public void setViewModelFromService(CtripBusinessBean model) {
        // Tests for FlightComfortInformationModel first. A model of neither type, or null, fails
        // both instanceof tests and changes nothing.
        if (model instanceof FlightComfortInformationModel) {
            FlightComfortInformationModel comfortInformationModel = (FlightComfortInformationModel) model;
            comfortContent = comfortInformationModel.comfortContent;
            comfortType = comfortInformationModel.comfortType;
            weight = comfortInformationModel.weight;
            comfortTitle = comfortInformationModel.comfortTitle;
            logoURL = comfortInformationModel.logoURL;
            // Each entry becomes a row with secondTitle as its title and secondDetail as its
            // content, and its detail stays empty.
            for (FlightComfortDetailInformationModel comfortDetailInfo : comfortInformationModel.comfortDetailList) {
                FlightComfortDetailInfoViewModel detailInfo = new FlightComfortDetailInfoViewModel();
                detailInfo.content = comfortDetailInfo.secondDetail;
                detailInfo.title = comfortDetailInfo.secondTitle;
                comfortDetailList.add(detailInfo);
            }
        } else if (model instanceof FlightInlandMiddleComfortInformationModel) {
            FlightInlandMiddleComfortInformationModel comfortInformationModel = (FlightInlandMiddleComfortInformationModel) model;
            comfortContent = comfortInformationModel.comfortContent;
            comfortType = comfortInformationModel.comfortType;
            weight = comfortInformationModel.weight;
            comfortTitle = comfortInformationModel.comfortTitle;
            logoURL = comfortInformationModel.logoURL;
            for (FlightInlandMiddleComfortDetailInformationModel comfortDetailInfo : comfortInformationModel.comfortDetailList) {
                FlightComfortDetailInfoViewModel detailInfo = new FlightComfortDetailInfoViewModel();
                detailInfo.content = comfortDetailInfo.secondDetail;
                detailInfo.title = comfortDetailInfo.secondTitle;
                comfortDetailList.add(detailInfo);
            }
        }
    }

    /**
     * Needs at least one entry in both the second and third part lists, and firstPartViewModel and
     * comfortDetailList are not checked. For example, two craft sections with no cabin section
     * give false.
     */
    public boolean isShowComfortView() {
        return secondPartViewModelList.size() > 0 && thirdPartViewModelList.size() > 0;
    }
}
