/*
 * Holds the state of the international order confirmation page: invoice data, passengers, payment
 * time limit, coupons, notes, ticket price, trace data and the pickup and car-rental add-on. The
 * car-rental view model is fetched once, when the bean is built, by asking the xProduct module
 * through Bus. Both methods only delegate to that object, so they reflect whatever it holds at
 * call time.
 */
package ctrip.android.flight.sender.global.bean;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageNoteInformationModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.common.FlightConfirmUseCarGroupViewModelInterface;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmInvoiceViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmXProductViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * 机票预订页面缓存对象
 */
public class FlightIntlOrderConfirmCacheBean extends FlightCacheBean {
    public FlightIntlConfirmInvoiceViewModel invoiceModel = new FlightIntlConfirmInvoiceViewModel(); // 发票相关对象

    public String gUID = "";
    public ArrayList<CtripPassengerModel> passengerList = new ArrayList<>(); // 乘机人集合

    /**
     * Kept as a string with a default of "30" until the page fills in the real remaining time.
     */
    public String timeLimitStr = "30";   // 剩余支付时间
    public String timeLimitHint = "";   // 剩余支付时间页面文字提示
    public FlightOrderCouponInfoModel flightOrderCouponInfoModel = new FlightOrderCouponInfoModel();//优惠券model
    public ArrayList<FlightXProductConfirmPageNoteInformationModel> noteList = new ArrayList<>();
    /**
     * Starts at zero and stays there until the page sets the ticket amount.
     */
    public PriceType onlyTicketPrice = new PriceType(0L);  // 机票金额
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();  // 关键行为TraceModel
    // 带租车Model，通过Bus从xProduct模块获取
    public FlightConfirmUseCarGroupViewModelInterface useCarGroupViewModel = (FlightConfirmUseCarGroupViewModelInterface) Bus.callData(null,
            "flightXProduct/getIntlConfirmUseCarGroupViewModel", new Object[0]);
    /**
     * Coupons already applied to a pickup product are tracked here so they cannot be chosen again.
     */
    public ArrayList<FlightUseCarCouponInfoModel> flightUseCarCouponInfoModelList = new ArrayList<>(); // 接送机优惠券（已用的不能再选）
    public FlightIntlConfirmXProductViewModel confirmProductViewModel = new FlightIntlConfirmXProductViewModel(); // 确认页接送机产品（正在编辑的那一个）

    /**
     * 获取带租车总价
     */
    public long getUseCarPrice() {
        // The total is computed by the xProduct view model, not stored in this bean.
        return useCarGroupViewModel.getProductTotalPrice();
    }

    /**
     * 判断带租车产品是否可用
     */
    public boolean hasAvailableProduct() {
        // Delegates to the xProduct view model, so the answer changes as that model's products
        // change.
        return useCarGroupViewModel.hasProduct();
    }

}
