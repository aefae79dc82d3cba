/*
 * Keeps the delivery choice for a flight booking: the selected delivery type, one address per
 * type, the express fee, invoice data and date labels. fillDispatchNoteFromServiceModel copies
 * server note texts into labels and invoice hints. saveModel writes the choice through
 * LastDispatchModel and FlightInvoiceSession, and getLastDispatchModel reads it back into the same
 * fields. Address access is routed by delivery type: eExpress and eSFExpress share
 * selectEMSAddressModel, eDelivery uses selectPostAddressModel, and eMerge is built from
 * selectMergeAddress. getTitleForPay, getDisplayAddressValue and addPayOrderDetail build the
 * reimbursement entry shown on the payment page from that state.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.enumclass.InvoiceCategoryTypeEnum;
import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Response;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryNoteInformationModel;
import ctrip.android.flight.data.session.FlightInvoiceSession;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.viewmodel.dispatch.LastDispatchModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Cloneable so a working copy can be edited; clone copies the four address fields and the fee, and
 * shares every other object field with the original.
 */
public class DispatchModel extends ViewModel implements Cloneable {
    private static final long serialVersionUID = -5998687344021306790L;
    /*当前选中的配送方式*/
    public EFlightDeliveryType selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
    /*选中的快递地址*/
    public CustomerAddressItemModel selectEMSAddressModel = new CustomerAddressItemModel();
    /*选中的配送地址*/
    public CustomerAddressItemModel selectPostAddressModel = new CustomerAddressItemModel();
    //当前选中的快递费用
    public PriceType selectExpressFee = new PriceType();
    //机场时间
    public String timeAirGet = "";
    //机场日期
    public String dateAirGet = "";
    //选中的机场地址
    public DispatchAddressModel selectAirGetAddress = new DispatchAddressModel();
    //发票信息（抬头+发送邮箱）
    public InvoiceInfoViewModel invoiceInfoViewModel = new InvoiceInfoViewModel();
    //联合配送获取到的活动
    public DispatchActivityModel selectDispatchActivity = new DispatchActivityModel();
    //选中的合并配送地址
    public DispatchAddressModel selectMergeAddress = new DispatchAddressModel();
    //提交的最终配送地址
    public FlightBookingSendAddressModel finalSendAddressModel = new FlightBookingSendAddressModel();
    // 当前地址非清关地区性为false,否则为true
    public boolean isAddressCheckedValid = false;
    //新的当前地址非清关地区性为false,否则为true
    public boolean isSFAddressCheckedValid = false;
    public String addressCheckedTip = "";
    //记录配送是否查询过
    public boolean dispatchChecked = false;
    //记录配送时间戳数据库
    public String preferenceTimeStampFromDB = "";
    // 有效时间
    public String expressTime = "";
    public String expressRemark = "";
    public String SFexpressTime = "";
    public String productId = "";
    //配送页面的入口
    public int dispatchPageType = 0;
    //查询机票产品的日期
    public String selectedDispatchDate = "";
    /*记录用户已选的配送日期*/
    public Map<EFlightDeliveryType, String> selectedDispatchDateRecordMap = null;
    /**
     * Filled from note type 5; getDispatchDateLabelByDeliveryType returns it for every type except
     * eMerge.
     */
    public String dispatchDateLabel = "";
    /**
     * Filled from note type 6 and returned only for eMerge.
     */
    public String mergeDispatchDateLabel = "";
    /**
     * Filled from note type 8.
     */
    public String dispatchDateChooseLabel = ""; // 配送日期入参 选择日期


    /**
     * 填充DispatchNote
     *
     * @param flightInlandDeliveryInfoModel
     */
    public void fillDispatchNoteFromServiceModel(CtripBusinessBean flightInlandDeliveryInfoModel) {
        // A null response leaves every field unchanged.
        if (flightInlandDeliveryInfoModel == null) {
            return;
        }
        // Only a FlightDeliveryTypeSearchV2Response changes any field; the other two response
        // types pass through with no effect.
        if (flightInlandDeliveryInfoModel instanceof FlightDetailSearchV2Response) {
        } else if (flightInlandDeliveryInfoModel instanceof FlightDeliveryTypeSearchV2Response) {
            FlightDeliveryTypeSearchV2Response response = (FlightDeliveryTypeSearchV2Response) flightInlandDeliveryInfoModel;
            if (response.noteList == null || response.noteList.isEmpty()) {
                return;
            }
            // Each note is routed by noteType, so a later note of the same type overwrites an
            // earlier one, and types not listed, such as 7, are ignored.
            for (FlightInlandDeliveryNoteInformationModel noteModel : response.noteList) {
                if (noteModel.noteType == 1) {
                    invoiceInfoViewModel.confirmTaxIndentNumName = noteModel.noteContent;
                } else if (noteModel.noteType == 2) {
                    invoiceInfoViewModel.confirmPersonalTaxIndentHint = noteModel.noteContent;
                } else if (noteModel.noteType == 3) {
                    invoiceInfoViewModel.confirmCompanyTaxIdentHint = noteModel.noteContent;
                } else if (noteModel.noteType == 4) {
                    // The note text is read as a whole number and scaled by 100, so "15" stores
                    // 1500.
                    invoiceInfoViewModel.extraProductNeedInvoiceTitlePrice = 100 * StringUtil.toInt(noteModel.noteContent);
                } else if (noteModel.noteType == 5) {
                    dispatchDateLabel = noteModel.noteContent;
                } else if (noteModel.noteType == 6) {
                    mergeDispatchDateLabel = noteModel.noteContent;
                } else if (noteModel.noteType == 8) {
                    dispatchDateChooseLabel = noteModel.noteContent;
                }
            }
        } else if (flightInlandDeliveryInfoModel instanceof IntlFlightDeliverySearchV2Response) {
        }
    }

    @Override
    public DispatchModel clone() {
        // Stays null if super.clone throws, so the method can return null after logging the
        // exception.
        DispatchModel mo = null;
        try {
            // super.clone is shallow, so invoiceInfoViewModel, selectDispatchActivity,
            // finalSendAddressModel and selectedDispatchDateRecordMap stay shared with the
            // original unless they are replaced below.
            mo = (DispatchModel) super.clone();
            CustomerAddressItemModel emptyCustomerAddressItem = new CustomerAddressItemModel();
            DispatchAddressModel emptyDispatchAddressModel = new DispatchAddressModel();
            CustomerAddressItemModel emptyExpressAddressItem = new CustomerAddressItemModel();
            DispatchAddressModel emptyMergeAddressModel = new DispatchAddressModel();
            CustomerAddressItemModel tempCustomerAddressItemModel = null;
            DispatchAddressModel tempDispatchAddressModel = null;
            // A null address in the source becomes a new empty instance in the copy rather than
            // null.
            CustomerAddressItemModel currentCustomerAddressItemModel = selectPostAddressModel != null ? selectPostAddressModel.clone() : emptyCustomerAddressItem;
            DispatchAddressModel currentAirGetDispatchAddressModel = selectAirGetAddress != null ? selectAirGetAddress.clone() : emptyDispatchAddressModel;
            tempCustomerAddressItemModel = selectEMSAddressModel != null ? selectEMSAddressModel.clone() : emptyExpressAddressItem;
            tempDispatchAddressModel = selectMergeAddress != null ? selectMergeAddress.clone() : emptyMergeAddressModel;
            //四个地址配送都要分别深赋值
            mo.selectAirGetAddress = currentAirGetDispatchAddressModel;
            mo.selectPostAddressModel = currentCustomerAddressItemModel;
            mo.selectEMSAddressModel = tempCustomerAddressItemModel;
            mo.selectMergeAddress = tempDispatchAddressModel;
            // The fee is rebuilt from priceValue; if the source fee is null, the copy keeps the
            // null from the shallow clone.
            if (selectExpressFee != null) {
                mo.selectExpressFee = new PriceType(selectExpressFee.priceValue);
            }
        } catch (Exception ex) {
            LogUtil.d("Exception", ex);
        }
        return mo;
    }


    /**
     * 保存上次选择的配送方式
     */
    public void saveModel() {
        // The address is saved to the session first, then the invoice type, then the session time
        // stamp.
        saveLastDispatchModel();
        saveLastInvoiceType();
        FlightInvoiceSession.getInstance().saveTimeStamp();
    }

    /**
     * Records the selected type and, for types that carry an address, saves that address to the
     * session slot "" before the record is written.
     */
    public void saveLastDispatchModel() {
        LastDispatchModel dispatchModel = new LastDispatchModel();
        dispatchModel.dispatchType = selectDispatchType;
        switch (selectDispatchType) {
            case eDelivery: {
                saveAddressToSession(selectPostAddressModel);
                break;
            }
            case eExpress: {
                // The activity type is recorded only for eExpress, and getLastDispatchModel
                // restores it only for that type.
                dispatchModel.activityType = selectDispatchActivity.activityType;
                saveAddressToSession(selectEMSAddressModel);
                break;
            }
            case eSFExpress:
                // An SF choice and its address are stored only after the address passed the
                // customs-area check. getLastDispatchModel relies on this and marks a restored SF
                // choice as valid.
                if (!isSFAddressCheckedValid) {
                    return;
                }
                saveAddressToSession(selectEMSAddressModel);
                break;
            // eMerge returns before the record is written, so neither the merge choice nor its
            // address is stored and the previously saved record stays.
            case eMerge:
                return;
            // Types with no address, such as eNotNeedExpenseAccount or NULL, are recorded without
            // touching the session address.
            default:
                break;
        }
        // The same "FlightOrderCacheBean" key is used by saveLastInvoiceType and read back by
        // getLastDispatchModel.
        dispatchModel.saveLastDispatchModel("FlightOrderCacheBean");
        LogUtil.e("FlightDispatch", "save select dispatch type = " + selectDispatchType + "  ,activity Type = " + selectDispatchActivity.activityType);
    }

    private void saveAddressToSession(CustomerAddressItemModel addressItemModel) {
        FlightInvoiceSession session = FlightInvoiceSession.getInstance();
        // A null address is skipped, and the session keeps whatever address it held before.
        if (session != null && addressItemModel != null) {
            session.itemMode = addressItemModel;
            // The session is set up from itemMode and then saved under "", the slot
            // getLastDispatchModel reads.
            session.itemSetup();
            session.save("");
        }
    }

    public void saveLastInvoiceType() {
        // The invoice type is stored only when invoicing is supported, as the decimal string of
        // its value under "lastInvoiceType".
        if (!invoiceInfoViewModel.isSupportInvoice) {
            return;
        }
        try {
            FlightSaveRecordUtil.saveRecordDefaultUid("FlightOrderCacheBean", "lastInvoiceType", String.valueOf(invoiceInfoViewModel.selectedInvoiceType.getValue()));
            LogUtil.e("FlightDispatch", "save invoice type = " + invoiceInfoViewModel.selectedInvoiceType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reverses saveLastDispatchModel: the saved type always replaces selectDispatchType, and an
     * address is loaded only for the three address types.
     */
    public void getLastDispatchModel() {
        LastDispatchModel model = new LastDispatchModel();
        model.getLastDispatchModel("FlightOrderCacheBean");
        selectDispatchType = model.dispatchType;
        // The session time stamp is copied into preferenceTimeStampFromDB regardless of the type.
        preferenceTimeStampFromDB = FlightInvoiceSession.getInstance().getTimeStamp();
        // All three address types read the same session slot (""). eExpress and eSFExpress both
        // restore into selectEMSAddressModel.
        switch (model.dispatchType) {
            case eDelivery: {
                selectPostAddressModel = FlightInvoiceSession.getInstance().getCustomerAddressItemModel("");
                break;
            }
            case eExpress:
                selectEMSAddressModel = FlightInvoiceSession.getInstance().getCustomerAddressItemModel("");
                selectDispatchActivity.activityType = model.activityType;
                break;
            case eSFExpress:
                isSFAddressCheckedValid = true;
                selectEMSAddressModel = FlightInvoiceSession.getInstance().getCustomerAddressItemModel("");
                break;
            default:
                break;
        }
        LogUtil.e("FlightDispatch", "(from db)read last selected dispatch type = " + selectDispatchType + "  ,activity Type = " + selectDispatchActivity.activityType);

    }

    /**
     * 读取当前对应配送方式的地址
     * （这里的地址不是发送地址）
     *
     * @return
     */
    public CustomerAddressItemModel getAddressModel() {
        return getAddressModel(selectDispatchType);
    }

    public void setAddressModel(CustomerAddressItemModel addressModel) {
        setAddressModel(selectDispatchType, addressModel);
    }

    /**
     * 读取对应配送方式的地址
     * 注：这里的地址不是发送地址
     */
    public CustomerAddressItemModel getAddressModel(EFlightDeliveryType deliveryType) {
        // Types without a branch, such as eNotNeedExpenseAccount, get this new empty address.
        CustomerAddressItemModel address = new CustomerAddressItemModel();
        switch (deliveryType) {
            case eExpress:
                // The live field is returned, so caller edits change this model; only the eMerge
                // case returns a separate object.
                address = selectEMSAddressModel;
                break;
            case eDelivery:
                address = selectPostAddressModel;
                break;
            case eSFExpress:
                address = selectEMSAddressModel;
                break;
            // Copies the merge send address field by field, mapping zoneName to cantonName and
            // receiver to recipient; falling into default is harmless because default only breaks.
            case eMerge:
                address.recipient = selectMergeAddress.sendAddressModel.receiver;
                address.mobilephone = selectMergeAddress.sendAddressModel.mobilephone;
                address.provinceName = selectMergeAddress.sendAddressModel.provinceName;
                address.cityName = selectMergeAddress.sendAddressModel.cityName;
                address.cantonName = selectMergeAddress.sendAddressModel.zoneName;
                address.address = selectMergeAddress.sendAddressModel.address;
            default:
                break;
        }
        return address;
    }

    public void setAddressModel(EFlightDeliveryType deliveryType, CustomerAddressItemModel addressItemModel) {
        // A null address is ignored and the stored address is kept.
        if (addressItemModel == null) {
            return;
        }
        switch (deliveryType) {
            case eExpress:
                // Stores a clone, so later caller edits to the passed object do not reach this
                // model; eMerge and other types are not settable here.
                selectEMSAddressModel = addressItemModel.clone();
                break;
            case eDelivery:
                selectPostAddressModel = addressItemModel.clone();
                break;
            case eSFExpress:
                selectEMSAddressModel = addressItemModel.clone();
                break;
            default:
                break;
        }
    }

    /**
     * True for the four types that have a delivery address, false for eNotNeedExpenseAccount, NULL
     * and any other type.
     */
    public boolean isDisplayAddressInPay() {
        boolean isDisplay = false;
        switch (selectDispatchType) {
            case eExpress:
            case eDelivery:
            case eSFExpress:
            case eMerge:
                isDisplay = true;
                break;
            default:
                break;
        }
        return isDisplay;
    }

    /**
     * Joins province, city, district and street with no separator, so parts "A", "B", "C", "D"
     * give "ABCD"; types without an address give "".
     */
    public String getDisplayAddressValue() {
        String addressString = "";
        switch (selectDispatchType) {
            case eNotNeedExpenseAccount:
            case NULL:
                break;
            case eExpress:
            case eSFExpress:
                addressString = this.selectEMSAddressModel.provinceName + this.selectEMSAddressModel.cityName + this.selectEMSAddressModel.cantonName + this.selectEMSAddressModel.address;
                break;
            case eDelivery:
                addressString = this.selectPostAddressModel.provinceName + this.selectPostAddressModel.cityName + this.selectPostAddressModel.cantonName + this.selectPostAddressModel.address;
                break;
            case eMerge:
                addressString = this.selectMergeAddress.sendAddressModel.provinceName + this.selectMergeAddress.sendAddressModel.cityName + this.selectMergeAddress.sendAddressModel.zoneName + this.selectMergeAddress.sendAddressModel.address;
                break;
            default:
                break;
        }
        return addressString;
    }


    public boolean getIsSelectDigitalInvoice() {
        // Compares the international invoice type, stored as an int, with the enum's value; the
        // paper and null checks below work the same way.
        return invoiceInfoViewModel.selectedIntlInvoiceType == InvoiceCategoryTypeEnum.Digital.getValue();
    }

    public boolean getIsSelectPaperInvoice() {
        return invoiceInfoViewModel.selectedIntlInvoiceType == InvoiceCategoryTypeEnum.Paper.getValue();
    }

    public boolean getIsSelectNullInvoice() {
        return invoiceInfoViewModel.selectedIntlInvoiceType == InvoiceCategoryTypeEnum.NULL.getValue();
    }


    /***
     * 产品配送方式 columnDispatchtype
     * @return
     */
    public String getTitleForPay() {
        // When email is shown it overrides the delivery type: "Email+快递" if an address is also
        // shown, else "Email".
        String dispatchTypeString = "";
        if (invoiceInfoViewModel.isShowEmail) {
            if (invoiceInfoViewModel.isShowAddress) {
                dispatchTypeString += "Email+快递";
            } else {
                dispatchTypeString += "Email";
            }
            return dispatchTypeString;
        }
        // Otherwise NULL and eNotNeedExpenseAccount read as "不需要", and any other type uses its
        // getDis text.
        if (selectDispatchType == EFlightDeliveryType.NULL || selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
            dispatchTypeString += "不需要";
        } else {
            dispatchTypeString += selectDispatchType.getDis();
        }
        return dispatchTypeString;
    }

    /**
     * 更新产品选中的配送日期
     *
     * @param deliveryType
     * @param dispatchDate
     */
    public void updateDispatchDateByDeliveryType(EFlightDeliveryType deliveryType, String dispatchDate) {
        // Empty dates are ignored, so an empty value never clears an existing entry.
        if (StringUtil.isEmpty(dispatchDate)) {
            return;
        }
        if (selectedDispatchDateRecordMap == null) {
            // The map is created on the first non-empty date and holds one date per delivery type,
            // the latest one set.
            selectedDispatchDateRecordMap = new HashMap<>();
        }
        selectedDispatchDateRecordMap.put(deliveryType, dispatchDate);
    }

    public String getSelectedDispatchDateByDeliveryType(EFlightDeliveryType deliveryType) {
        if (deliveryType == null) {
            return "";
        }
        // Gives "" when no date was ever stored, but once the map has entries, a type that was
        // never recorded gets null from get.
        return selectedDispatchDateRecordMap == null || selectedDispatchDateRecordMap.isEmpty() ? "" : selectedDispatchDateRecordMap.get(deliveryType);
    }

    /**
     * 获取当前模型对应的提示文案
     *
     * @param deliveryType
     * @return
     */
    public String getDispatchDateLabelByDeliveryType(EFlightDeliveryType deliveryType) {
        String dispatchDateLabelStr = "";
        // Only eMerge uses the merge label; every other type, including NULL, gets
        // dispatchDateLabel.
        switch (deliveryType) {
            case eMerge:
                dispatchDateLabelStr = this.mergeDispatchDateLabel;
                break;
            default:
                dispatchDateLabelStr = this.dispatchDateLabel;
        }
        return dispatchDateLabelStr;
    }

    /**
     * Appends one entry named "报销凭证:" whose first sub-row is getTitleForPay; invoice type, titles
     * and address rows follow only when a delivery type is chosen.
     */
    public void addPayOrderDetail(ArrayList<PayOrderAdditionalDetailInfoModel> pOADetailInfoModels) {
        PayOrderAdditionalDetailInfoModel sub0AtPayModel = new PayOrderAdditionalDetailInfoModel();
        sub0AtPayModel.subDetailInfoList = new ArrayList<>();
        sub0AtPayModel.name = "报销凭证:";
        PayOrderAdditionalDetailInfoModel subAPayModel = new PayOrderAdditionalDetailInfoModel();
        subAPayModel.name = getTitleForPay();
        sub0AtPayModel.subDetailInfoList.add(subAPayModel);
        // With no delivery needed, the entry carries only the title row.
        if (selectDispatchType == EFlightDeliveryType.NULL || selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
            pOADetailInfoModels.add(sub0AtPayModel);
            return;
        }
        if (this.invoiceInfoViewModel != null && this.invoiceInfoViewModel.isSupportInvoice) {
            // The "类型:" row is added only when email is not shown.
            if (!this.invoiceInfoViewModel.isShowEmail) {
                PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
                payOrderAdditionalDetailInfoModel.name = "类型:";
                payOrderAdditionalDetailInfoModel.value = this.invoiceInfoViewModel.getFilteredDisplayNameInPayForGlobal();
                sub0AtPayModel.subDetailInfoList.add(payOrderAdditionalDetailInfoModel);
            }
            if (invoiceInfoViewModel.needCheckOrSendInvoiceInfo()) {
                for (FlightInvoiceTitleViewModel invoiceTitleViewModel : invoiceInfoViewModel.getShowInvoiceTitleList()) {
                    PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
                    // Only the first title row is labelled "抬头:"; later rows get an empty name so
                    // they read as its continuation.
                    payOrderAdditionalDetailInfoModel.name = invoiceInfoViewModel.getShowInvoiceTitleList().indexOf(invoiceTitleViewModel) == 0 ? "抬头:" : "";
                    payOrderAdditionalDetailInfoModel.value = invoiceTitleViewModel.getInvoiceTitle();
                    sub0AtPayModel.subDetailInfoList.add(payOrderAdditionalDetailInfoModel);
                }
            }
        }
        // The address goes in remark rather than value.
        if (invoiceInfoViewModel.isShowAddress) {
            PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
            payOrderAdditionalDetailInfoModel.name = "地址:";
            payOrderAdditionalDetailInfoModel.remark = this.getDisplayAddressValue();
            sub0AtPayModel.subDetailInfoList.add(payOrderAdditionalDetailInfoModel);
        }
        // The entry is added to the caller's list only after all of its sub-rows are built.
        pOADetailInfoModels.add(sub0AtPayModel);
    }
}
