package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlOrderCartridgeInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class FlightOrderResultInfoViewModel extends ViewModel {
    /**
     * Every list starts empty and non-null, and currency starts as "RMB".
     */
    public ArrayList<OrderInfoViewModel> orderInfoViewModelList = new ArrayList<>();
    public PriceType mainOrderAmountPrice = new PriceType();
    public String orderResultMsg ="";
    public long mainOrderID = 0;
    public String currency ="RMB";
    public String guid ="";
    public ArrayList<FlightIntlOrderCartridgeInformationModel> intlCartridgeList = new ArrayList<>();
    public String soldOutXProductTypeString = "";
    public String orderMessageToken = "";
    public String orderParamString = "";

    public boolean isResultForceNativeVersion = false;
    public ArrayList<ArrayList<ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel>> intFlightSegmentList = new ArrayList<>(); // 国际订单的各程航段（结果页展示）
    public boolean hasCoupon = false;
    public String orderTotalAmount = ""; // 结果页展示的订单总额
}
