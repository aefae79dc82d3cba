/*
 * Builds the view of one multi-price package from a service model, and only package type 20 is
 * filled. Its sub-packages are built in service order, and then the first default one is moved to
 * the front. Package notes set hand-over times and display texts. hasSelectItem checks every
 * sub-package's items to see whether a real choice was made.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FlightInlandMutilProductRemarkItemInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandMutilPackagePriceNoteInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandMutilPriceInformationModel;
import ctrip.android.flight.business.inland.model.FlightMutilPackageInformationModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightMultiPricePackageViewModel
        extends ViewModel
{
    public int segmentNo = 0;
    public int packageType = 0;
    public String packageName = "";
    public String packageRemark = "";
    public String packageDiscUrl = "";
    public String packageSellTips = "";
    public String packageIconUrl = "";
    public ArrayList<FlightMultiPricePackageSubPackageViewModel> subPackagePriceList =
            new ArrayList();

    /**
     * These four times are set only from a type 1 note with at least five parts; otherwise they
     * stay 0.
     */
    public int defaultDKBCHandOverTimeBeforeDepart = 0;
    public int defaultZZTCHandOverTimeBeforeDepart = 0;
    public int earliestHandOverTime = 0;
    public int latestHandOverTime = 0;
    public String overTimeString = "";
    public ArrayList<FlightInlandMutilProductRemarkItemInformationModel> remarkList = new ArrayList<>();
    public String airportParkingPriceRemark = "";
    /** 停车服务页上次选中的子套餐、价格项下标，-1 为未选 */
    public int lastSelectedTabIndex = -1;
    public int lastSelectedItemIndex = -1;
    public FlightXProductCouponViewModel xProductCouponViewModel = new FlightXProductCouponViewModel();

    /**
     * True when an item is chosen: valid, selected and not the "not needed" choice.
     */
    public boolean hasSelectItem() {
        // Returns true at the first matching item in sub-package order. With no sub-packages, or
        // with only "not needed" or unselected items, it returns false.
        for (FlightMultiPricePackageSubPackageViewModel subPackage : subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                if (priceItem.isItemValid && priceItem.isSelected && !priceItem.isNoNeed) {
                    return true;
                }
            }
        }
        return false;
    }

    private void fillParkProductWithServiceModel(FlightMutilPackageInformationModel packageModel) {
        this.segmentNo = packageModel.segmentNo;
        this.packageType = packageModel.basicInforModel.packageType;
        this.packageName = packageModel.basicInforModel.packageName;
        this.packageRemark = packageModel.basicInforModel.packageRemark;
        this.packageDiscUrl = packageModel.basicInforModel.packageDescriptionURL;
        // Sub-packages are rebuilt from scratch, so a repeated fill replaces them rather than
        // adding to them.
        this.subPackagePriceList.clear();

        for (FlightInlandMutilPriceInformationModel priceInfoModel : packageModel.priceInforList) {
            FlightMultiPricePackageSubPackageViewModel _subPackageViewModel = new FlightMultiPricePackageSubPackageViewModel();
            _subPackageViewModel.fillViewModelWithServiceModel(priceInfoModel);
            this.subPackagePriceList.add(_subPackageViewModel);
        }

        // move the default sub package to the front
        FlightMultiPricePackageSubPackageViewModel defaultSubPackageViewModel = null;
        for (FlightMultiPricePackageSubPackageViewModel _subPackageViewModel : this.subPackagePriceList)
            if (_subPackageViewModel.isDefault) {
                defaultSubPackageViewModel = _subPackageViewModel;
                break;
            }
        // Only the first default found moves. For example, [A, B(default), C] becomes [B, A, C],
        // and if no entry is default the order is unchanged.
        if (defaultSubPackageViewModel != null) {
            this.subPackagePriceList.remove(defaultSubPackageViewModel);
            this.subPackagePriceList.add(0, defaultSubPackageViewModel);
        }

        for (FlightInlandMutilPackagePriceNoteInformationModel noteModel : packageModel.packagePriceNoteList) {
            String[] contentArray;
            switch (noteModel.noteType) {
                case 1:
                    // The pipe is escaped because split takes a regular expression. At least five
                    // parts are required, although only the first four are read. For example,
                    // "3|2|1|8|x" sets ZZTC 3, DKBC 2, latest 1 and earliest 8, while "3|2|1|8"
                    // changes nothing.
                    contentArray = noteModel.noteContent.split("\\|");
                    if ((contentArray != null) && (contentArray.length >= 5)) {
                        this.defaultZZTCHandOverTimeBeforeDepart = StringUtil.toInt(contentArray[0], 3);
                        this.defaultDKBCHandOverTimeBeforeDepart = StringUtil.toInt(contentArray[1], 2);
                        this.latestHandOverTime = StringUtil.toInt(contentArray[2], 1);
                        this.earliestHandOverTime = StringUtil.toInt(contentArray[3], 8);
                    }
                    break;
                // Note types 2, 3 and 4 copy their content straight into a field. A later note of
                // the same type overwrites an earlier one, and unknown types are ignored.
                case 2:
                    this.overTimeString = noteModel.noteContent;
                    break;
                case 3:
                    this.packageSellTips = noteModel.noteContent;
                    break;
                case 4:
                    this.packageIconUrl = noteModel.noteContent;
            }
        }
    }

    /**
     * Only packageType 20 is handled; any other type leaves every field as it was.
     */
    public void fillViewModelWithServiceModel(FlightMutilPackageInformationModel packageModel) {
        switch (packageModel.basicInforModel.packageType) {
            case 20:
                fillParkProductWithServiceModel(packageModel);
                break;
        }
    }
}
