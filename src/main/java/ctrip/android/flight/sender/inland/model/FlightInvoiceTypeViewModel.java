/*
 * Holds one invoice option for display and selection. The four-argument constructor fills it with
 * the name, description, logo and the raw intlInvoiceType code, but leaves invoiceType at NULL.
 * setUpWithProtoModel instead reads an inland or international server invoice model. It turns that
 * model's numeric type into a FlightDispatchInvoiceTypeEnum through the matching generate method
 * and copies the name.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.global.model.FlightIntlDetailInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailInvoiceInformationModel;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

/**
 * 用于接收服务端返回值
 */
public class FlightInvoiceTypeViewModel extends ViewModel {
    public FlightDispatchInvoiceTypeEnum invoiceType = FlightDispatchInvoiceTypeEnum.NULL;
    public String invoiceName = "";
    public boolean isSelected = false;
    public String invoiceDesc = "";
    public String logoURL = "";

    /**
     * A raw numeric code that only the four-argument constructor sets. Nothing here maps it to
     * invoiceType.
     */
    public int intlInvoiceType;

    public FlightInvoiceTypeViewModel() {
        super();
    }
    
    public FlightInvoiceTypeViewModel(String name, int type, String desc, String logourl) {
        super();
        invoiceName = name;
        intlInvoiceType = type;
        invoiceDesc = desc;
        logoURL = logourl;
    }

    /**
     * Any other bean type leaves every field unchanged, and so does null, since instanceof is
     * false for null. invoiceName is copied exactly as received.
     */
    public void setUpWithProtoModel(CtripBusinessBean protoModel) {
        if (protoModel instanceof FlightInlandDetailInvoiceInformationModel) {
            FlightInlandDetailInvoiceInformationModel detailModel = (FlightInlandDetailInvoiceInformationModel) protoModel;
            invoiceType = generateInlandInvoiceType(detailModel.invoiceType);
            invoiceName = detailModel.invoiceName;
        } else if (protoModel instanceof FlightIntlDetailInvoiceInformationModel) {
            FlightIntlDetailInvoiceInformationModel detailModel = (FlightIntlDetailInvoiceInformationModel) protoModel;
            invoiceType = generateGlobalInvoiceType(detailModel.invoiceType);
            invoiceName = detailModel.invoiceName;
        }
    }

    /**
     * Inland codes map 1 to Package, 2 to Balance, 3 to Xproduct and 4 to TravelItinerary. Any
     * other code, such as 0 or 5, becomes NULL.
     */
    public FlightDispatchInvoiceTypeEnum generateInlandInvoiceType(int protoInvoiceType) {
        FlightDispatchInvoiceTypeEnum invType;
        switch (protoInvoiceType) {
            case 1:
                invType = FlightDispatchInvoiceTypeEnum.Package;
                break;
            case 2:
                invType = FlightDispatchInvoiceTypeEnum.Balance;
                break;
            case 3:
                invType = FlightDispatchInvoiceTypeEnum.Xproduct;
                break;
            case 4:
                invType = FlightDispatchInvoiceTypeEnum.TravelItinerary;
                break;
            default:
                invType = FlightDispatchInvoiceTypeEnum.NULL;
                break;
        }

        return invType;
    }

    /**
     * The international mapping knows only 1 and 2. So 3, which the inland mapping turns into
     * Xproduct, yields NULL here.
     */
    public FlightDispatchInvoiceTypeEnum generateGlobalInvoiceType(int protoInvoiceType) {
        FlightDispatchInvoiceTypeEnum invType;
        switch (protoInvoiceType) {
            case 1:
                invType = FlightDispatchInvoiceTypeEnum.Package;
                break;
            case 2:
                invType = FlightDispatchInvoiceTypeEnum.Balance;
                break;
            default:
                invType = FlightDispatchInvoiceTypeEnum.NULL;
                break;
        }

        return invType;
    }
}
