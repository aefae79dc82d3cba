/*
 * Holds the shared state for the page that changes an order's delivery method and invoice: flags
 * for which of the two is being changed, the dispatch view models, the invoice list, and plain
 * delivery and contact strings. It has no methods, so callers read and write the public fields
 * directly, and every field starts non-null or at a fixed default.
 */
package ctrip.android.flight.sender.common.bean;

import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.android.flight.sender.global.model.FlightModifyDispatchViewModel;
import ctrip.android.flight.sender.global.model.FlightModifyINvoiceAndDeliveryViewModel;
import ctrip.android.flight.viewmodel.DispatchModifyImportModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;

/**
 * 机票订单详情修改配送方式 共用 CacheBean
 */
public class FlightOrderDetailModifyDeliveryBaseCacheBean extends FlightCacheBean {

    public DispatchModifyImportModel dispatchModifyImportModel = new DispatchModifyImportModel();
    /**
     * These are two separate flags, so one edit can cover the invoice, the delivery or both; both
     * start false.
     */
    public boolean isNeedModifyInvoice = false;
    public boolean isNeedModifyDelivery = false;
    public FlightModifyDispatchViewModel modifyDispatchModel = new FlightModifyDispatchViewModel();
    /** What the edit page changed (invoice and delivery), sent by sendFlightSaveModifyInvoiceAndDelivery. */
    public FlightModifyINvoiceAndDeliveryViewModel needModifyInvoiceAndDeliveryModel = new FlightModifyINvoiceAndDeliveryViewModel();
    public ArrayList<FlightInvoiceInformationModel> invoiceInfoList = new ArrayList<FlightInvoiceInformationModel>();

    public String delivery = "";
    public String emsDispatchNameForDisplay = "";
    /**
     * The order id starts at 0 and sourceType at 1 until a caller fills them in.
     */
    public long orderIdOfFlight = 0;
    public int sourceType = 1;
    public String deliveryAddress = "";
    public String contact = "";
    public String contactMobile = "";
    public String estimateDeliveryDesc = "";
}
