/*
 * Holds one comfort item for display: shared fields, a detail list for the one-way view, and three
 * part models for the round-trip view. setViewModelFromService fills the shared fields and the
 * detail list from either of two service model types that have the same shape. It never touches
 * the part models. isShowComfortView checks only the second and third part lists.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightComfortDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightComfortInfoViewModel extends ViewModel {

    //通用数据
    public int comfortType;
    public int weight;
    public String comfortTitle;
    public String comfortContent;
    public String logoURL;
    //单线模块数据
    public ArrayList<FlightComfortDetailInfoViewModel> comfortDetailList;
    //往返模块数据
    public FlightComfortInfoFirstPartViewModel firstPartViewModel;
    public ArrayList<FlightComfortInfoSecondPartViewModel> secondPartViewModelList;
    public ArrayList<FlightComfortInfoThirdPartViewModel> thirdPartViewModelList;


    public FlightComfortInfoViewModel() {
        this.comfortType = 0;
        this.weight = 0;
        this.comfortTitle = "";
        this.comfortContent = "";
        this.logoURL = "";
        comfortDetailList = new ArrayList<>();
        firstPartViewModel = new FlightComfortInfoFirstPartViewModel();
        secondPartViewModelList = new ArrayList<>();
        thirdPartViewModelList = new ArrayList<>();

    }


    /**
     * Only the two listed types are read; a null bean or any other type leaves the model
     * unchanged. Detail entries are appended, so calling twice duplicates them. Each secondTitle
     * becomes the entry's title and each secondDetail its content, and detail stays empty.
     */
    public void setViewModelFromService(CtripBusinessBean businessBean) {
        if (businessBean instanceof FlightComfortInformationModel) {
            FlightComfortInformationModel informationModel = (FlightComfortInformationModel) businessBean;
            this.comfortContent = informationModel.comfortContent;
            this.comfortType = informationModel.comfortType;
            this.weight = informationModel.weight;
            this.comfortTitle = informationModel.comfortTitle;
            this.logoURL = informationModel.logoURL;
            for (FlightComfortDetailInformationModel modeldetail : informationModel.comfortDetailList) {
                FlightComfortDetailInfoViewModel viewModel = new FlightComfortDetailInfoViewModel();
                viewModel.content = modeldetail.secondDetail;
                viewModel.title = modeldetail.secondTitle;
                this.comfortDetailList.add(viewModel);
            }

        } else if (businessBean instanceof FlightInlandMiddleComfortInformationModel) {
            FlightInlandMiddleComfortInformationModel informationModel = (FlightInlandMiddleComfortInformationModel) businessBean;
            this.comfortContent = informationModel.comfortContent;
            this.comfortType = informationModel.comfortType;
            this.weight = informationModel.weight;
            this.comfortTitle = informationModel.comfortTitle;
            this.logoURL = informationModel.logoURL;
            for (FlightInlandMiddleComfortDetailInformationModel modeldetail : informationModel.comfortDetailList) {
                FlightComfortDetailInfoViewModel viewModel = new FlightComfortDetailInfoViewModel();
                viewModel.content = modeldetail.secondDetail;
                viewModel.title = modeldetail.secondTitle;
                this.comfortDetailList.add(viewModel);
            }

        }
    }

    /**
     * True only when both the second and third part lists have entries; the first part and the
     * detail list play no role.
     */
    public boolean isShowComfortView() {
        return secondPartViewModelList.size() > 0 && thirdPartViewModelList.size() > 0;
    }
}
