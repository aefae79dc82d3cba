/*
 * Holds one seat class of a bus or ship run: its title, ticket count and one price entry per
 * ticket type, built from a seat model by setViewModel. getTotalDiscountPrice combines those price
 * entries with a passenger list, asking each entry how many passengers match its ticket type.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightIntlCarShipPriceInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCarShipSeatInformationModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * 公车、航轮航段-舱位ViewModel
 */
public class FlightTravelTicketClassViewModel extends ViewModel {

    /**
     * 舱位等级标题
     */
    public String className = "";
    /**
     * 票量
     */
    public int ticketNum = 0;

    /**
     * 是否已选中舱位
     */
    public boolean isDefault = false;

    /**
     * 各票种的价格列表
     */
    public ArrayList<FlightTravelTicketPriceViewModel> priceList = new ArrayList<>();

    /**
     * 舱位总折扣=sum（（每种人群的原价-每种人群的现价）*每种票种的人数）
     */
    public PriceType getTotalDiscountPrice(ArrayList<CtripPassengerModel> pplCellViewModelArrayList, String supplierId) {
        int intTotalDis = 0;
        for (FlightTravelTicketPriceViewModel viewModel : priceList) {
            int psgNum = viewModel.getPsgNumOfCurType(pplCellViewModelArrayList, supplierId);
            // Each entry adds (original − sale) × matching passengers; for example prices 100 and
            // 80 with two matching passengers add 40, and the running sum is cast back to int on
            // every step.
            intTotalDis = (int) ((viewModel.originPrice.priceValue - viewModel.salePrice.priceValue) * psgNum + intTotalDis);//每种人群的原价-每种人群的现价）*每种人群的人数)
        }
        // If sale prices exceed original prices the total comes out negative, and it is reported
        // as zero instead.
        return new PriceType(intTotalDis >= 0 ? intTotalDis : 0);//折扣为负时取0
    }

    public void setViewModel(FlightIntlCarShipSeatInformationModel model) {
        this.className = model.seatRankTitle;
        this.ticketNum = model.ticketNum;
        // Entries are appended to priceList, so the list holds only this model's prices when the
        // method runs once on a fresh object.
        for (FlightIntlCarShipPriceInformationModel priceModel : model.priceList) {
            FlightTravelTicketPriceViewModel priceViewModel = new FlightTravelTicketPriceViewModel();
            priceViewModel.setViewModel(priceModel);
            priceList.add(priceViewModel);
        }
    }
}
