/*
 * Collects a user's invoice and delivery choices for a flight order change and turns them into the
 * request models for that change. Callers fill the public select fields and the lists first.
 * createFlightModifyDeliveryInfo reads the chosen dispatch type and copies either the merge
 * selection or the EMS address plus activity into a delivery model.
 * createFlightModifyInvoiceInforModel builds one invoice entry per existing invoice, one per
 * passenger, or a single merged one, depending on optionEnum. Copying a CustomerAddressItemModel
 * also stores it through InvoiceRecordUtil, so building a non-merge delivery model also persists
 * the selected EMS address.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightSendAddressModel;
import ctrip.android.flight.business.common.model.FlightModifyDeliveryInformationModel;
import ctrip.android.flight.business.common.model.FlightModifyInvoiceInformationModel;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.model.FlightInvoiceAndDispatchOptionEnum;
import ctrip.android.flight.viewmodel.FlightModifyDispatchMergeViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ViewModel;
import ctrip.android.flight.business.common.model.BasicSendAddressModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class FlightModifyINvoiceAndDeliveryViewModel extends ViewModel {
    public AvaliableInvoiceInformationModel selectedInvoiceInfoModel = new AvaliableInvoiceInformationModel();
    public DispatchActivityModel selectActivityModel = new DispatchActivityModel();
    public EFlightDeliveryType selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
    public FlightModifyDispatchMergeViewModel selectMergeViewModel = new FlightModifyDispatchMergeViewModel();
    public CustomerAddressItemModel selectEMSAddressModel = new CustomerAddressItemModel();
    /**
     * Read index by index alongside avaliableInvoicePassengerList, so it must hold at least as
     * many entries when an invoice is built from none.
     */
    public ArrayList<AvaliableInvoicePassengerInformationModel> newAvaliableInvoicePassengerList = new ArrayList<>();
    /**
     * When true and there is more than one passenger, the invoice builder emits one merged entry
     * instead of one entry per passenger.
     */
    public boolean isDefaultMergeInvoice = true;
    public FlightInvoiceAndDispatchOptionEnum optionEnum = FlightInvoiceAndDispatchOptionEnum.FLIGHT_NULL;
    public ArrayList<FlightInvoiceInformationModel> invoiceInfoList = new ArrayList<>();
    public ArrayList<AvaliableInvoiceInformationModel> avaliableInvoiceList = new ArrayList<>();
    public ArrayList<AvaliableInvoicePassengerInformationModel> avaliableInvoicePassengerList = new ArrayList<>();
    public int opertateOption = 0;

    /**
     * Returns the first entry of avaliableInvoiceList whose invoiceType equals i. With no match,
     * or with a null list, it returns a new empty model, so callers never get null.
     */
    public AvaliableInvoiceInformationModel getInvoiceInfoModel(int i) {
        AvaliableInvoiceInformationModel avaliableInvoiceInformationModel;
        if (this.avaliableInvoiceList != null) {
            Iterator<AvaliableInvoiceInformationModel> it = this.avaliableInvoiceList.iterator();
            do {
                if (!it.hasNext()) {
                    return new AvaliableInvoiceInformationModel();
                }
                avaliableInvoiceInformationModel = it.next();
            } while (avaliableInvoiceInformationModel.invoiceType != i);
            return avaliableInvoiceInformationModel;
        }
        return new AvaliableInvoiceInformationModel();
    }

    /**
     * The delivery type is translated from the local selectDispatchType. For MRG the flag and
     * address come from selectMergeViewModel. Otherwise the address comes from
     * selectEMSAddressModel and the flag, pay type and pay amount come from selectActivityModel,
     * whose activityType must be non-null.
     */
    public FlightModifyDeliveryInformationModel createFlightModifyDeliveryInfo() {
        FlightModifyDeliveryInformationModel flightModifyDeliveryInformationModel = new FlightModifyDeliveryInformationModel();
        flightModifyDeliveryInformationModel.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(this.selectDispatchType);
        if (flightModifyDeliveryInformationModel.deliveryType == BasicDeliveryTypeEnum.MRG) {
            CtripActionLogUtil.logCode("c_merge_dispatch");
            flightModifyDeliveryInformationModel.flag = this.selectMergeViewModel.flag;
            setSendAddressModel(flightModifyDeliveryInformationModel.sendAddressModel, this.selectMergeViewModel.sendAddressModel);
        } else {
            // This overload also saves selectEMSAddressModel through saveGlobalAddress, so every
            // non-merge build writes the address record.
            setSendAddressModel(flightModifyDeliveryInformationModel.sendAddressModel, this.selectEMSAddressModel);
            flightModifyDeliveryInformationModel.flag = this.selectActivityModel.flag;
            flightModifyDeliveryInformationModel.extendInfoModel.payType = this.selectActivityModel.activityType.getValue();
            flightModifyDeliveryInformationModel.extendInfoModel.payAmount = this.selectActivityModel.activityValue;
        }
        return flightModifyDeliveryInformationModel;
    }

    /**
     * A non-positive optionEnum value copies the index and title of each existing invoice.
     * Otherwise only the two "from none" options produce entries, and every other option returns
     * an empty list.
     */
    public ArrayList<FlightModifyInvoiceInformationModel> createFlightModifyInvoiceInforModel() {
        ArrayList<FlightModifyInvoiceInformationModel> modifyInvoiceList = new ArrayList<>();
        if (this.optionEnum.getValue() <= 0) {
            Iterator<FlightInvoiceInformationModel> it = this.invoiceInfoList.iterator();
            while (it.hasNext()) {
                FlightInvoiceInformationModel next = it.next();
                FlightModifyInvoiceInformationModel flightModifyInvoiceInformationModel = new FlightModifyInvoiceInformationModel();
                flightModifyInvoiceInformationModel.invoiceIndex = next.invoiceIndex;
                flightModifyInvoiceInformationModel.title = next.title;
                modifyInvoiceList.add(flightModifyInvoiceInformationModel);
            }
        } else {
            switch (this.optionEnum) {
                case FLIGHT_INVOICE_FROM_NONE:
                case FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE:
                    int i = 0;
                    while (true) {
                        int passengerIndex = i;
                        if (passengerIndex >= this.avaliableInvoicePassengerList.size()) {
                            break;
                        }
                        AvaliableInvoicePassengerInformationModel avaliableInvoicePassengerInformationModel = this.avaliableInvoicePassengerList.get(passengerIndex);
                        AvaliableInvoicePassengerInformationModel newPassengerModel = this.newAvaliableInvoicePassengerList.get(passengerIndex);
                        // Per-passenger entries are made when merging is off or there is at most
                        // one passenger. Example: with merging on and three passengers, one entry
                        // is built from index 0 and the loop stops; with merging off, three
                        // entries are built.
                        if (!this.isDefaultMergeInvoice || this.avaliableInvoicePassengerList.size() <= 1) {
                            FlightModifyInvoiceInformationModel passengerInvoice = new FlightModifyInvoiceInformationModel();
                            passengerInvoice.sequences = newPassengerModel.sequences;
                            // The title is taken from the new list's passengerName, while
                            // passengerName below comes from the original list at the same index.
                            passengerInvoice.title = newPassengerModel.passengerName;
                            passengerInvoice.passengerName = avaliableInvoicePassengerInformationModel.passengerName;
                            modifyInvoiceList.add(passengerInvoice);
                            i = passengerIndex + 1;
                        } else {
                            // A merged invoice covers all passengers, so a single entry is enough
                            FlightModifyInvoiceInformationModel mergedInvoice = new FlightModifyInvoiceInformationModel();
                            mergedInvoice.sequences = newPassengerModel.sequences;
                            mergedInvoice.title = newPassengerModel.passengerName;
                            // A fixed label stands in for a passenger name on the merged entry.
                            mergedInvoice.passengerName = "合并发票";
                            modifyInvoiceList.add(mergedInvoice);
                            break;
                        }
                    }
                    break;
            }
        }
        return modifyInvoiceList;
    }

    /**
     * Does nothing when either the InvoiceRecordUtil instance or the address is null. The address
     * is handed over through itemMode before itemSetup and save run.
     */
    public void saveGlobalAddress(CustomerAddressItemModel customerAddressItemModel) {
        InvoiceRecordUtil invoiceRecordUtil = InvoiceRecordUtil.getInstance();
        if (invoiceRecordUtil != null && customerAddressItemModel != null) {
            invoiceRecordUtil.itemMode = customerAddressItemModel;
            invoiceRecordUtil.itemSetup();
            invoiceRecordUtil.save("");
        }
    }

    /**
     * Copies address fields one to one from the merge selection's address; unlike the other
     * overload, it saves nothing.
     */
    private void setSendAddressModel(BasicSendAddressModel basicSendAddressModel, FlightSendAddressModel flightSendAddressModel) {
        basicSendAddressModel.receiver = flightSendAddressModel.receiver;
        basicSendAddressModel.mobilephone = flightSendAddressModel.mobilephone;
        basicSendAddressModel.provinceName = flightSendAddressModel.provinceName;
        basicSendAddressModel.cityName = flightSendAddressModel.cityName;
        basicSendAddressModel.zoneName = flightSendAddressModel.zoneName;
        basicSendAddressModel.address = flightSendAddressModel.address;
        basicSendAddressModel.postCode = flightSendAddressModel.postCode;
    }

    /**
     * Maps recipient to receiver and cantonName to zoneName, then persists the source address
     * through saveGlobalAddress.
     */
    private void setSendAddressModel(BasicSendAddressModel basicSendAddressModel, CustomerAddressItemModel customerAddressItemModel) {
        basicSendAddressModel.receiver = customerAddressItemModel.recipient;
        basicSendAddressModel.mobilephone = customerAddressItemModel.mobilephone;
        basicSendAddressModel.provinceName = customerAddressItemModel.provinceName;
        basicSendAddressModel.cityName = customerAddressItemModel.cityName;
        basicSendAddressModel.zoneName = customerAddressItemModel.cantonName;
        basicSendAddressModel.address = customerAddressItemModel.address;
        basicSendAddressModel.postCode = customerAddressItemModel.postCode;
        saveGlobalAddress(customerAddressItemModel);
    }
}
