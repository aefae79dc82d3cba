/*
 * Carries dispatch and invoice choices for the inland confirm page: a checked flag, the chosen
 * delivery type, an invoice title model and a list of package type ids. Every field starts
 * non-null, and the delivery type defaults to eNotNeedExpenseAccount. Each setter returns this for
 * chaining.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国内机票订单填写页面配送和发票相关Model
 */

public class FlightDispatchParamsModelForConfirmInland extends ViewModel {

    //region 配送相关
    /**
     * 是否选择配送及发票
     */
    private boolean dispatchChecked = false;
    /**
     * 选择的配送类型
     */
    private EFlightDeliveryType selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
    /**
     * 发票
     */
    private FlightInvoiceTitleViewModel flightInvoiceTitleViewModel = new FlightInvoiceTitleViewModel();
    /**
     * 需要发票抬头的产品类型id
     */
    public ArrayList<String> mPkgTypeIdNeedInvoiceTitleList = new ArrayList<>();

    public boolean isDispatchChecked() {
        return dispatchChecked;
    }
    public FlightDispatchParamsModelForConfirmInland setIsDispatchChecked(boolean dispatchChecked) {
        this.dispatchChecked = dispatchChecked;
        return this;
    }

    public EFlightDeliveryType getSelectDispatchType() {
        return selectDispatchType;
    }
    public FlightDispatchParamsModelForConfirmInland setSelectDispatchType(EFlightDeliveryType selectDispatchType) {
        this.selectDispatchType = selectDispatchType;
        return this;
    }

    public FlightInvoiceTitleViewModel getFlightInvoiceTitleViewModel() {
        return flightInvoiceTitleViewModel;
    }

    /**
     * Replaces the default invoice model and stores null as given.
     */
    public FlightDispatchParamsModelForConfirmInland setFlightInvoiceTitleViewModel(FlightInvoiceTitleViewModel flightInvoiceTitleViewModel) {
        this.flightInvoiceTitleViewModel = flightInvoiceTitleViewModel;
        return this;
    }

    /**
     * Returns the live list, so a caller's changes alter this model; the field is also public.
     */
    public ArrayList<String> getPkgTypeIdNeedInvoiceTitleList() {
        return mPkgTypeIdNeedInvoiceTitleList;
    }
    /**
     * Keeps the given reference without copying it, and accepts null.
     */
    public FlightDispatchParamsModelForConfirmInland setPkgTypeIdNeedInvoiceTitleList(ArrayList<String> mPkgTypeIdNeedInvoiceTitleList) {
        this.mPkgTypeIdNeedInvoiceTitleList = mPkgTypeIdNeedInvoiceTitleList;
        return this;
    }
    //endregion

}
