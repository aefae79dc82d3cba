/*
 * Groups bus and ship sale policies into one product per package type and tracks which outbound
 * and return stop is selected in each. parseProductList builds the products: it creates port view
 * models from each policy's basic information, sorts them into outbound or return lists by segment
 * number, picks default ports, and drops products with no outbound port. Callers then query or
 * change the selection through name lookups and setters that search the outbound or return list
 * chosen by a flag.
 */
package ctrip.android.flight.viewmodel.global;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import ctrip.android.flight.business.global.model.FlightIntlCarShipBasicInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCarShipNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCarShipSalePolicyInformationModel;
import ctrip.android.flight.viewmodel.global.enumclass.FlightTravelTicketType;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 汽车、航轮产品信息ViewModel
 * <p>
 * 航轮-航段（包含码头站、班次、航次、票种及价格列表）
 * 汽车-航段（包含行驶站、班次、票种及价格列表）
 */
public class FlightTravelTicketProductViewModel extends ViewModel {

    /**
     * 产品出行方式
     */
    public FlightTravelTicketType travelType = FlightTravelTicketType.Null;

    /**
     * 是否已选中产品
     */
    public boolean isDefault = false;

    /**
     * 公共备注1级标题
     */
    private String firstNoteTitle = "";
    /**
     * 公共备注2级标题
     */
    private String secondNoteTitle = "";

    /**
     * 去程码头站/上车站列表
     */
    public ArrayList<FlightTravelTicketPortViewModel> goPortList = new ArrayList<>();

    /**
     * 返程码头站/下车站列表
     */
    public ArrayList<FlightTravelTicketPortViewModel> returnPortList = new ArrayList<>();

    /**
     * 已选中的去程码头站/上车站
     */
    private FlightTravelTicketPortViewModel selectedGoPort = null;

    /**
     * 已选中的返程码头站/下车站
     */
    private FlightTravelTicketPortViewModel selectedReturnPort = null;


    /**
     * 获取已选中的去程码头站/上车站
     */
    @Nullable
    public FlightTravelTicketPortViewModel getSelectedGoPort() {
        return this.selectedGoPort;
    }

    public void setSelectedGoPort(FlightTravelTicketPortViewModel goPort) {
        this.selectedGoPort = goPort;
    }

    /**
     * 获取已选中的返程码头站/下车站
     */
    @Nullable
    public FlightTravelTicketPortViewModel getSelectedReturnPort() {
        return this.selectedReturnPort;
    }

    public void setSelectedReturnPort(FlightTravelTicketPortViewModel returnPort) {
        this.selectedReturnPort = returnPort;
    }

    /**
     * 判断去程-站台是否包含指定的上车站/码头站
     */
    public boolean isGoPortContained(String portName) {
        // A null name is turned away here because isPortContained calls equals on it.
        if (portName == null) return false;
        return isPortContained(portName, true);
    }

    /**
     * 判断返程-站台是否包含指定的下车站/码头站
     */
    public boolean isBackPortContained(String portName) {
        if (portName == null) return false;
        return isPortContained(portName, false);
    }

    /**
     * 判断站台是否包含指定的上/下车站
     */
    private boolean isPortContained(String portName, boolean isGo) {
        ArrayList<FlightTravelTicketPortViewModel> portViewModelArrayList = isGo ? this.goPortList : this.returnPortList;

        for (FlightTravelTicketPortViewModel viewModel : portViewModelArrayList) {
            if (portName.equals(viewModel.portName))
                return true;
        }
        return false;
    }

    /**
     * 设置指定的去程上/下车站
     */
    public void setSelectedGoPort(String portName) {
        selectPort(portName, true);
    }

    /**
     * 设置指定的返程上/下车站
     */
    public void setSelectedReturnPort(String portName) {
        selectPort(portName, false);
    }

    /**
     * 选中匹配的上车站/下车站
     */
    private void selectPort(String portName, boolean isGo) {
        // Names rejected by StringUtil.emptyOrNull return early and leave the current selection
        // untouched.
        if (StringUtil.emptyOrNull(portName))
            return;

        ArrayList<FlightTravelTicketPortViewModel> portModelList = isGo ? this.goPortList : this.returnPortList;

        // The loop does not stop at a match, so if several ports share the name the last one is
        // selected; with no match the previous selection stays.
        for (FlightTravelTicketPortViewModel viewModel : portModelList) {
            if (portName.equals(viewModel.portName)) {
                if (isGo)
                    setSelectedGoPort(viewModel);
                else
                    setSelectedReturnPort(viewModel);
            }
        }
    }

    /**
     * 航段信息校验
     * 去程站台列表为空，视作产品无效
     */
    public boolean isProductValid() {
        return goPortList.size() > 0;
    }

    /**
     * 航段信息解析Parse，构建航段产品ViewModel列表
     */
    public static ArrayList<FlightTravelTicketProductViewModel> parseProductList(ArrayList<FlightIntlCarShipSalePolicyInformationModel> modelList) {
        // Policies are keyed by packageType in a SparseArray, so all policies of one type merge
        // into one product; type 1 becomes a bus product and 2 a ship product, any other type
        // keeps travelType Null, and isDefault comes from the first policy seen for that type.
        ArrayList<FlightTravelTicketProductViewModel> result = new ArrayList<>();

        SparseArray<FlightTravelTicketProductViewModel> tempArray = new SparseArray<>();// 按产品类型缓存航轮、汽车产品
        FlightTravelTicketProductViewModel viewModel = null;

        for (FlightIntlCarShipSalePolicyInformationModel policyModel : modelList) {
            viewModel = tempArray.get(policyModel.packageType);
            if (viewModel == null) {
                viewModel = new FlightTravelTicketProductViewModel();
                if (policyModel.packageType == 1)
                    viewModel.travelType = FlightTravelTicketType.TravelBusTicket;
                else if (policyModel.packageType == 2)
                    viewModel.travelType = FlightTravelTicketType.TravelShipTicket;
                viewModel.isDefault = policyModel.isDefault;
                tempArray.put(policyModel.packageType, viewModel);
            }

            for (FlightIntlCarShipBasicInformationModel informationModel : policyModel.basicInfoList) {
                FlightTravelTicketPortViewModel portViewModel = new FlightTravelTicketPortViewModel();
                // One port class serves both directions, with segmentNO choosing the departure or
                // arrival name; ports with any other segmentNO are built but added to neither
                // list.
                portViewModel.setViewModel(informationModel, policyModel.segmentNO);

                //1：去程2：返程
                if (policyModel.segmentNO == 1) {
                    viewModel.goPortList.add(portViewModel);
                    // Only outbound ports honour the isDefault flag, and a later flagged port
                    // replaces an earlier one.
                    if (informationModel.isDefault)
                        viewModel.setSelectedGoPort(portViewModel);
                } else if (policyModel.segmentNO == 2) {
                    viewModel.returnPortList.add(portViewModel);
                }
            }
            // Without a flagged outbound port the first one becomes the selection.
            if (viewModel.getSelectedGoPort() == null && viewModel.goPortList.size() > 0)
                viewModel.setSelectedGoPort(viewModel.goPortList.get(0));

            FlightTravelTicketPortViewModel goPortViewModel = viewModel.getSelectedGoPort();
            // The return stop is the return port whose name, taken from arrPort, equals the
            // selected outbound name, taken from depPort. Because this runs after every policy,
            // the match is found whichever of the outbound and return policies comes first; with
            // no match the return selection stays as it was, initially null.
            if (goPortViewModel != null)
                viewModel.setSelectedReturnPort(goPortViewModel.portName);

            for (FlightIntlCarShipNoteInformationModel noteInformationModel : policyModel.packageNoteList) {
                // Note types 1 and 2 set the two title levels; a later note of the same type
                // overwrites an earlier one, even across policies of the same product.
                if (noteInformationModel.noteType == 1)
                    viewModel.firstNoteTitle = noteInformationModel.title;
                else if (noteInformationModel.noteType == 2)
                    viewModel.secondNoteTitle = noteInformationModel.title;
            }
        }

        // SparseArray keeps its keys in ascending order, so products come out ordered by
        // packageType, bus (1) before ship (2); products without an outbound port are left out.
        for (int i = 0, size = tempArray.size(); i < size; i++) {
            viewModel = tempArray.valueAt(i);
            if (viewModel.isProductValid())
                result.add(viewModel);
        }
        return result;
    }
}
