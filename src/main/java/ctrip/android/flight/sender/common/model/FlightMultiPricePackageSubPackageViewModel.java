/*
 * Groups the price items of one sub-package with its type, title and default flag. Filling from a
 * service model rebuilds the item list and always adds the "not needed" choice at the end. The
 * display name is taken from whichever real item is selected.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.flight.model.FlightInlandMutilPriceInformationModel;
import ctrip.android.flight.business.flight.model.FlightMutilPriceItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightMultiPricePackageSubPackageViewModel
        extends ViewModel
{
    public int priceType = 0;
    public boolean isDefault = false;
    public String priceTitle = "";
    public String priceTitleRemark = "";
    public int segmentNo = 0;

    public ArrayList<FlightMultiPricePackagePriceItemModel> priceList = new ArrayList();

    public void fillViewModelWithServiceModel(FlightInlandMutilPriceInformationModel priceInfoModel) {
        this.priceType = priceInfoModel.priceType;
        // Only the lowest bit of defaultSet counts: 3 gives true, 2 gives false.
        this.isDefault = ((priceInfoModel.defaultSet & 0x1) == 1);
        this.priceTitle = priceInfoModel.title;
        this.priceTitleRemark = priceInfoModel.titleRemark;
        // Clearing first means that refilling replaces the items instead of doubling them.
        this.priceList.clear();
        for (FlightMutilPriceItemInformationModel priceItemModel : priceInfoModel.priceList) {
            FlightMultiPricePackagePriceItemModel priceItemViewModel = new FlightMultiPricePackagePriceItemModel();
            priceItemViewModel.fillViewModelWithServiceModel(priceItemModel);
            this.priceList.add(priceItemViewModel);
        }

        // After a fill the list always has at least one entry, and its last entry is the "not
        // needed" choice.
        this.priceList.add(FlightMultiPricePackagePriceItemModel.createNoNeedPriceModel());
    }

    /**
     * Only for priceType 1 or 2, returns the title, a space, the quantity of the first valid,
     * selected, real item, and "天". For example, title "P" with quantity 3 gives "P 3天". Any other
     * type, or no such item, gives "".
     */
    public String getOrderDetailDisplayName() {
        switch (this.priceType) {
            case 1:
            case 2:
                for (FlightMultiPricePackagePriceItemModel priceItem : this.priceList) {
                    if ((priceItem.isItemValid) && (priceItem.isSelected) && (!priceItem.isNoNeed)) {
                        int quantity = priceItem.quantity;
                        return this.priceTitle + " " + quantity + "天";
                    }
                }
                break;
        }

        return "";
    }
}
