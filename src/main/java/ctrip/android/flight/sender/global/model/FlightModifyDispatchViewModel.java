/*
 * Holds the delivery and invoice choices made on the modify-dispatch screen and turns them into
 * request models. createFlightModifyDeliveryInfo maps selectDispatchType to a server delivery
 * type. That type decides whether the merged-delivery data or the chosen address plus activity
 * fills the request, and a chosen customer address is saved to FlightInvoiceSession along the way.
 * createFlightModifyInvoiceInforModel turns invoiceTitleList into invoice entries shaped by
 * optionEnum and isDefaultMergeInvoice. getInvoiceInfoModel looks up an available invoice type by
 * its number.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.common.model.BasicSendAddressModel;
import ctrip.android.flight.business.common.model.FlightModifyDeliveryInformationModel;
import ctrip.android.flight.business.common.model.FlightModifyInvoiceInformationModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightSendAddressModel;
import ctrip.android.flight.data.session.FlightInvoiceSession;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.model.FlightInvoiceAndDispatchOptionEnum;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.FlightModifyDispatchMergeViewModel;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.business.ViewModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class FlightModifyDispatchViewModel extends ViewModel {

    public int opertateOption;//操作之前界面的标记
    //合并发票相关
    public ArrayList<FlightInvoiceTitleViewModel> invoiceTitleList;
    //EMS相关
    public EFlightDeliveryType selectDispatchType;
    /**
     * Activity chosen for a non-merged delivery; its flag, type and value are copied into the
     * request.
     */
    public DispatchActivityModel selectActivityModel;
    /**
     * Address used for any delivery type other than MRG; it is also saved to the session when the
     * request is built.
     */
    public CustomerAddressItemModel selectEMSAddressModel;
    public boolean isDefaultMergeInvoice;//是否参与默认的合并发票
    public FlightInvoiceAndDispatchOptionEnum optionEnum;

    //控制个税样式
    public ArrayList<AvaliableInvoiceInformationModel> avaliableInvoiceTypeList;
    public AvaliableInvoiceInformationModel selectedInvoiceTypeModel;
    /**
     * Source of the flag and address when the mapped delivery type is MRG.
     */
    public FlightModifyDispatchMergeViewModel selectMergeViewModel;
    //控制文案
    public String personalTaxNOHint;
    public String companyTaxNOHint;

    public String governmentTaxNOHint;

    /**
     * Every object field starts non-null, so the create methods can read nested fields before the
     * screen fills them. Delivery starts as eNotNeedExpenseAccount, merging is on and optionEnum
     * is FLIGHT_NULL.
     */
    public FlightModifyDispatchViewModel() {
        opertateOption = 0;
        invoiceTitleList = new ArrayList<FlightInvoiceTitleViewModel>();
        selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
        selectActivityModel = new DispatchActivityModel();
        selectEMSAddressModel = new CustomerAddressItemModel();
        isDefaultMergeInvoice = true;
        optionEnum = FlightInvoiceAndDispatchOptionEnum.FLIGHT_NULL;
        avaliableInvoiceTypeList = new ArrayList<AvaliableInvoiceInformationModel>();
        selectedInvoiceTypeModel = new AvaliableInvoiceInformationModel();
        selectMergeViewModel = new FlightModifyDispatchMergeViewModel();
        personalTaxNOHint = "";
        companyTaxNOHint = "";
        governmentTaxNOHint = "请填写政府机关行政单位发票抬头";
    }

    public FlightModifyDeliveryInformationModel createFlightModifyDeliveryInfo() {
        FlightModifyDeliveryInformationModel flightModifyDeliveryInfor = new FlightModifyDeliveryInformationModel();
        // The server delivery type is mapped from the local one first, because it alone decides
        // which branch fills the rest of the request.
        flightModifyDeliveryInfor.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(selectDispatchType);
        // For MRG, both the flag and the address come from selectMergeViewModel. Every other type
        // takes the address from selectEMSAddressModel and the flag, pay type and pay amount from
        // selectActivityModel.
        if (flightModifyDeliveryInfor.deliveryType == BasicDeliveryTypeEnum.MRG) {
        	// Logs a usage code each time a merged-delivery request is built.
        	CtripActionLogUtil.logCode("c_merge_dispatch");
            flightModifyDeliveryInfor.flag = selectMergeViewModel.flag;
            copyAddressFromFlight(flightModifyDeliveryInfor.sendAddressModel, selectMergeViewModel.sendAddressModel);
        } else {
            // Copying the address here also stores it in FlightInvoiceSession, so building the
            // request changes saved state.
            copyAddressFromCustomer(flightModifyDeliveryInfor.sendAddressModel, selectEMSAddressModel);
            flightModifyDeliveryInfor.flag = selectActivityModel.flag;
            flightModifyDeliveryInfor.extendInfoModel.payType = selectActivityModel.activityType.getValue();
            flightModifyDeliveryInfor.extendInfoModel.payAmount = selectActivityModel.activityValue;
        }
        return flightModifyDeliveryInfor;
    }

    public ArrayList<FlightModifyInvoiceInformationModel> createFlightModifyInvoiceInforModel() {
        ArrayList<FlightModifyInvoiceInformationModel> flightModifyInvoiceInforList = new ArrayList<FlightModifyInvoiceInformationModel>();
        // With a positive option value, only the two from-none options produce entries and any
        // other positive option returns an empty list. Otherwise each title becomes an entry
        // carrying only its index, title and id.
        if (optionEnum.getValue() > 0) {
            switch (optionEnum) {
                case FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE:
                case FLIGHT_INVOICE_FROM_NONE: {
                    for (FlightInvoiceTitleViewModel viewModel : invoiceTitleList) {
                        // Merging applies only with more than one title. With three titles and
                        // isDefaultMergeInvoice true, the first title becomes the single entry
                        // named 合并发票 and the loop breaks; with one title, an ordinary entry is
                        // built.
                        if (isDefaultMergeInvoice && invoiceTitleList.size() > 1) {
                            // 合并发票时只提交一条
                            FlightModifyInvoiceInformationModel model = new FlightModifyInvoiceInformationModel();
                            model.sequences = viewModel.sequences;
                            model.title = viewModel.getInvoiceTitle();
                            model.taxNo = viewModel.getInvoiceTaxNO();
                            model.invoiceTitleType = viewModel.getInvoiceTitleType();
                            model.invoiceId = viewModel.getInvoiceInfoID();
                            model.passengerName = "合并发票";
                            flightModifyInvoiceInforList.add(model);
                            break;
                        }
                        FlightModifyInvoiceInformationModel model = new FlightModifyInvoiceInformationModel();
                        model.sequences = viewModel.sequences;
                        // Unmerged entries carry each title's originalInvoiceTitle as the
                        // passenger name.
                        model.passengerName = viewModel.originalInvoiceTitle;
                        model.title = viewModel.getInvoiceTitle();
                        model.taxNo = viewModel.getInvoiceTaxNO();
                        model.invoiceTitleType = viewModel.getInvoiceTitleType();
                        model.invoiceId = viewModel.getInvoiceInfoID();
                        flightModifyInvoiceInforList.add(model);
                    }

                    LogUtil.d("FlightDispatch", "modify dispatch send request = " + invoiceTitleList.toString());
                    break;
                }

                default:
                    break;
            }
        } else {
            // This branch fills invoiceIndex rather than sequences and leaves taxNo, title type
            // and passenger name unset.
            for (FlightInvoiceTitleViewModel flightInvoiceTitleViewModel : invoiceTitleList) {
                FlightModifyInvoiceInformationModel model = new FlightModifyInvoiceInformationModel();
                model.invoiceIndex = flightInvoiceTitleViewModel.invoiceIndex;
                model.title = flightInvoiceTitleViewModel.getInvoiceTitle();
                model.invoiceId = flightInvoiceTitleViewModel.invoiceInfoID;
                flightModifyInvoiceInforList.add(model);
            }
        }


        return flightModifyInvoiceInforList;
    }

    /**
     * Maps the customer address onto the request address, with recipient going to receiver and
     * cantonName to zoneName, then saves the customer address to the session.
     */
    private void copyAddressFromCustomer(BasicSendAddressModel basicSendAddressModel, CustomerAddressItemModel customerAddressItemModel) {
        basicSendAddressModel.receiver = customerAddressItemModel.recipient;
        basicSendAddressModel.mobilephone = customerAddressItemModel.mobilephone;
        basicSendAddressModel.provinceName = customerAddressItemModel.provinceName;
        basicSendAddressModel.cityName = customerAddressItemModel.cityName;
        basicSendAddressModel.zoneName = customerAddressItemModel.cantonName;
        basicSendAddressModel.address = customerAddressItemModel.address;
        basicSendAddressModel.postCode = customerAddressItemModel.postCode;
        saveGlobalAddress(customerAddressItemModel);
    }

    /**
     * Field-for-field copy from the merged delivery address; unlike the customer copy, it saves
     * nothing to the session.
     */
    private void copyAddressFromFlight(BasicSendAddressModel basicSendAddressModel, FlightSendAddressModel flightAddressItemModel) {
        basicSendAddressModel.receiver = flightAddressItemModel.receiver;
        basicSendAddressModel.mobilephone = flightAddressItemModel.mobilephone;
        basicSendAddressModel.provinceName = flightAddressItemModel.provinceName;
        basicSendAddressModel.cityName = flightAddressItemModel.cityName;
        basicSendAddressModel.zoneName = flightAddressItemModel.zoneName;
        basicSendAddressModel.address = flightAddressItemModel.address;
        basicSendAddressModel.postCode = flightAddressItemModel.postCode;
    }

    /**
     * Returns the first available type whose invoiceType matches, or else a new blank model, so
     * callers never get null. Asking for 3 from types [1, 2] yields the blank one.
     */
    public AvaliableInvoiceInformationModel getInvoiceInfoModel(int invoiceType) {
        AvaliableInvoiceInformationModel avaliableInvoiceInformationModel;
        if (avaliableInvoiceTypeList != null) {
            for (AvaliableInvoiceInformationModel model : avaliableInvoiceTypeList) {
                if (model.invoiceType == invoiceType) {
                    return model;
                }
            }
            avaliableInvoiceInformationModel = new AvaliableInvoiceInformationModel();
        } else {
            avaliableInvoiceInformationModel = new AvaliableInvoiceInformationModel();

        }
        return avaliableInvoiceInformationModel;
    }

    public void saveGlobalAddress(CustomerAddressItemModel itemMode) {
        FlightInvoiceSession instance = FlightInvoiceSession.getInstance();
        // Does nothing when the session instance or the address is null.
        if (instance != null && itemMode != null) {
            // The address is stored before itemSetup and save so that both calls run with the new
            // address already in the session.
            instance.itemMode = itemMode;
            instance.itemSetup();
            instance.save("");
        }

    }

}
