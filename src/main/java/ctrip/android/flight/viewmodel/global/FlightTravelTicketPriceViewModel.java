/*
 * Describes the price of one ticket type on a bus or ship seat class, copied from a price model by
 * setViewModel. It turns the numeric ticket type into display labels and counts how many
 * passengers in a list fall into that type, which the seat class uses when it totals discounts.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightIntlCarShipPriceInformationModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 票种-票价信息
 */
public class FlightTravelTicketPriceViewModel extends ViewModel {
    /**
     * 票种：0-未知，1-成人，2-儿童，3-婴儿，4-老人
     */
    public int passengerType = 0;
    /**
     * 原价
     */
    public PriceType originPrice = new PriceType();
    /**
     * 现价
     */
    public PriceType salePrice = new PriceType();
    /**
     * 提交值
     */
    public String submitDataStr = "";


    /**
     * 获取票种的显示名称
     */
    public String getPassengerTypeText() {
        // Codes outside 0–4 fall back to the adult label.
        switch (passengerType) {
            case 0:
                return "未知";
            case 1:
                return "成人";
            case 2:
                return "儿童";
            case 3:
                return "婴儿";
            case 4:
                return "老人";
        }
        return "成人";
    }

    /**
     * 获取票种的显示名称-用于票型详情
     */
    public String getPassengerType4PriceDetail() {
        // Here code 0 yields an empty label, while codes outside 0–4 still fall back to the adult
        // ticket label.
        switch (passengerType) {
            case 0:
                return "";
            case 1:
                return "成人票";
            case 2:
                return "儿童票";
            case 3:
                return "婴儿票";
            case 4:
                return "老人票";
        }
        return "成人票";
    }

    /**
     * 统计当前票型的人数
     * <p>
     * 乘客的flightTicketType 0/1/2 分别对应票种 1/2/3，其余对应 0
     */
    public int getPsgNumOfCurType(ArrayList<CtripPassengerModel> pplCellViewModelArrayList, @Deprecated String supplierId4pplVM) {
        int num = 0;

        for (Iterator it = pplCellViewModelArrayList.iterator(); it.hasNext(); ) {
            CtripPassengerModel pplCellViewModel = (CtripPassengerModel) it.next();
            // For example a passenger with code 1 counts toward type 2. No passenger code maps to
            // type 4, so an elder price entry always counts zero.
            int psgType = pplCellViewModel.passengerExtendModel.flightTicketType == -1 ? 0 : pplCellViewModel.passengerExtendModel.flightTicketType == 0 ? 1 : pplCellViewModel.passengerExtendModel.flightTicketType == 1 ? 2 : pplCellViewModel.passengerExtendModel.flightTicketType == 2 ? 3 : 0;

            if (psgType == this.passengerType) {
                num++;
            }
        }

        return num;
    }

    public void setViewModel(FlightIntlCarShipPriceInformationModel model) {
        this.passengerType = model.passengerType;
        // The price objects are assigned by reference, so this entry shares them with the source
        // model.
        this.originPrice = model.oriPrice;
        this.salePrice = model.salePrice;
        this.submitDataStr = model.submitDateStr;
    }
}
