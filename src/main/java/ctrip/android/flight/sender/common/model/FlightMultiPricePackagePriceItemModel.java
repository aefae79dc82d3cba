/*
 * Describes one selectable price item inside a package: IDs, allowed count range, prices, chosen
 * quantity and parking texts. The item is either filled from a service price item or created as
 * the special "not needed" option, and isNoNeed is what tells the two apart.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.flight.model.FlightMutilPriceItemInformationModel;
import ctrip.android.flight.business.flight.model.FlightPackagePriceNoteInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightMultiPricePackagePriceItemModel
        extends ViewModel
{
    public boolean isItemValid = true;
    public String packageID = "";
    public String ruleID = "";
    public String packageCode = "";
    public String packageString = "";
    public int minCount = 0;
    public int maxCount = 0;
    public int unitType = 0;
    public String currency = "";
    public PriceType price = new PriceType();
    public PriceType extraPrice = new PriceType();

    public int quantity = 0;
    public boolean isSelected = false;
    public boolean isNoNeed = false;
    public String parkPriceAdditionalText = "";
    public String parkStationName = "";
    public String parkStationAddress = "";

    /**
     * Copies the service fields in. packageCode, packageString, isSelected and isItemValid are
     * left as they were. price and extraPrice are assigned by reference, so this item and the
     * service model share the same PriceType objects.
     */
    public void fillViewModelWithServiceModel(FlightMutilPriceItemInformationModel priceItemModel) {
        this.packageID = priceItemModel.packageID;
        this.ruleID = priceItemModel.ruleID;
        this.minCount = priceItemModel.minCount;
        this.maxCount = priceItemModel.maxCount;
        this.unitType = priceItemModel.unitType;
        this.currency = priceItemModel.currency;
        this.price = priceItemModel.price;
        this.extraPrice = priceItemModel.extraPrice;

        // Quantity comes from the nested extra-info model, not from the price item itself.
        this.quantity = priceItemModel.extraInfoModel.quantity;

        // Note type 1 fills the extra price text, type 2 the station name and type 3 the station
        // address. Other types are ignored, and a later note of the same type overwrites an
        // earlier one.
        for (FlightPackagePriceNoteInformationModel noteModel : priceItemModel.extraInfoModel.packagePriceNoteList)
            switch (noteModel.noteType) {
                case 1:
                    this.parkPriceAdditionalText = noteModel.packagePriceNoteItem;
                    break;
                case 2:
                    this.parkStationName = noteModel.packagePriceNoteItem;
                    break;
                case 3:
                    this.parkStationAddress = noteModel.packagePriceNoteItem;
                    break;
            }
        // Clears the flag so that an object filled from service data always counts as a real
        // option.
        this.isNoNeed = false;
    }

    /**
     * Builds the "not needed" choice: valid, flagged isNoNeed, with quantity 0 and empty IDs.
     * Checks such as the display name lookup skip it.
     */
    public static FlightMultiPricePackagePriceItemModel createNoNeedPriceModel()
    {
        FlightMultiPricePackagePriceItemModel viewModel = new FlightMultiPricePackagePriceItemModel();
        viewModel.isNoNeed = true;
        viewModel.isItemValid = true;
        return viewModel;
    }
}
