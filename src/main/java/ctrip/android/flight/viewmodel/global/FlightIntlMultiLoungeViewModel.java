/*
 * Builds the multi-select lounge add-on for the international fill-in page from a policy package
 * detail bean. setup turns each adult sale entry into one FlightIntlMultiLoungeItemViewModel,
 * reads three tip templates, and sets the display flags. The other methods answer questions over
 * that one list: selection state, summed or lowest price, names, and order trace records. Callers
 * change selections by flipping isSelectBuy on the items returned by getLoungePackageList.
 */
package ctrip.android.flight.viewmodel.global;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.global.model.FlightPackageNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackagePriceItemInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageSaleInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlLoungeInterface;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * 国际填写页中转点休息室（贵宾厅）多选套餐：每个中转点的休息室一项，可多选
 */
public class FlightIntlMultiLoungeViewModel extends ViewModel implements FlightIntlLoungeInterface {

    /**
     * Rebuilt by each setup call. getLoungePackageList returns this same list, so selection
     * changes made through it are seen by every query below.
     */
    private ArrayList<FlightIntlMultiLoungeItemViewModel> loungePackageList = new ArrayList<>();

    // 只有一个休息室时不展示选项条，由套餐开关决定是否购买
    public boolean isUseSimpleMode = false;
    // 首次打开开关时是否展开选项条（没有默认勾选的休息室时展开，供用户选择）
    public boolean isDefaultShowMultiLounge = false;
    public String defaultOptionTip = "";// 22=默认勾选休息室回填到填写页的文案模板
    public String customOptionTip = "";// 23=用户自己选择了休息室回填的文案模板，{0}为所选休息室
    public String noDefaultOptionTip = "";// 24=未默认勾选的提示文案
    public int passengerAmount = 0;

    /**
     * 由国际政策的套餐信息（贵宾休息室，packageType 12）生成各休息室选项及提示文案
     */
    @Override
    public void setup(CtripBusinessBean bean) {
        // If the bean has the wrong type, the list stays empty, so isValid returns false. The
        // flags and tips below keep their earlier values in that case.
        loungePackageList.clear();
        if (!(bean instanceof FlightPolicyPackageDetailInformationModel)) {
            return;
        }
        FlightPolicyPackageDetailInformationModel detailModel = (FlightPolicyPackageDetailInformationModel) bean;
        for (FlightPolicyPackageSaleInformationModel saleModel : detailModel.packageSalePolicyInfoList) {
            // 休息室按成人价售卖，每个中转点一项
            if (saleModel == null || saleModel.passengerType != BasicPassengerTypeEnum.Adult || saleModel.priceList.isEmpty()) {
                continue;
            }
            // Takes the first price item marked isDefaultPrice, or the first item if none is
            // marked. For example, [A, B(default)] picks B, and the item then starts selected.
            FlightPolicyPackagePriceItemInformationModel priceItem = saleModel.priceList.get(0);
            for (FlightPolicyPackagePriceItemInformationModel item : saleModel.priceList) {
                if (item.isDefaultPrice) {
                    priceItem = item;
                    break;
                }
            }
            FlightIntlMultiLoungeItemViewModel itemViewModel = new FlightIntlMultiLoungeItemViewModel();
            itemViewModel.segmentNo = saleModel.segmentNo;
            itemViewModel.flightIndex = saleModel.flightIndex;
            itemViewModel.packageID = saleModel.packageID;
            itemViewModel.packageCode = saleModel.packageCode;
            itemViewModel.packageRuleID = priceItem.packageRuleID;
            itemViewModel.subTitle = priceItem.priceItemTitle;
            // A null salePrice becomes a new PriceType, so item.price is never null for the price
            // methods below.
            itemViewModel.price = priceItem.salePrice == null ? new PriceType() : priceItem.salePrice.clone();
            itemViewModel.isDefaultSelected = priceItem.isDefaultPrice;
            itemViewModel.isSelectBuy = priceItem.isDefaultPrice;
            loungePackageList.add(itemViewModel);
        }
        // A later note of the same type overwrites an earlier one; note types other than 22, 23
        // and 24 are ignored.
        for (FlightPackageNoteInformationModel noteModel : detailModel.packageNoteList) {
            if (noteModel.noteType == 22) {
                defaultOptionTip = noteModel.noteContent;
            } else if (noteModel.noteType == 23) {
                customOptionTip = noteModel.noteContent;
            } else if (noteModel.noteType == 24) {
                noDefaultOptionTip = noteModel.noteContent;
            }
        }
        // Exactly one option turns on simple mode; zero or two or more options leave it off.
        isUseSimpleMode = loungePackageList.size() == 1;
        // Computed after the list is built, so it reflects only the default selections. If no item
        // is selected by default, the option bar is shown.
        isDefaultShowMultiLounge = !hasLoungeItemSelected();
    }

    @Override
    public boolean isValid() {
        return !loungePackageList.isEmpty();
    }

    public ArrayList<FlightIntlMultiLoungeItemViewModel> getLoungePackageList() {
        return loungePackageList;
    }

    public boolean hasLoungeItemSelected() {
        for (FlightIntlMultiLoungeItemViewModel item : loungePackageList) {
            if (item.isSelectBuy) {
                return true;
            }
        }
        return false;
    }

    /**
     * 已选休息室的单价之和（每人）
     */
    public PriceType getSelectedPrice() {
        PriceType price = new PriceType();
        for (FlightIntlMultiLoungeItemViewModel item : loungePackageList) {
            if (item.isSelectBuy) {
                // Adds each selected item's price to a new PriceType. With nothing selected, the
                // result is the empty PriceType.
                price.add(item.price);
            }
        }
        return price;
    }

    public PriceType getLowestPrice() {
        PriceType lowest = null;
        for (FlightIntlMultiLoungeItemViewModel item : loungePackageList) {
            // A strict less-than keeps the earlier item on ties. The result is that item's own
            // PriceType object, not a new one.
            if (lowest == null || item.price.priceValue < lowest.priceValue) {
                lowest = item.price;
            }
        }
        // An empty list gives a new empty PriceType instead of null.
        return lowest == null ? new PriceType() : lowest;
    }

    /**
     * 用户是否改动了默认勾选的休息室
     */
    public boolean isChangedDefaultSettings() {
        for (FlightIntlMultiLoungeItemViewModel item : loungePackageList) {
            // Any item whose current selection differs from its default counts as a change. For
            // example, unticking one default-selected lounge returns true.
            if (item.isSelectBuy != item.isDefaultSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * 已选休息室的名称，用“、”连接
     */
    public String getSelectedName() {
        StringBuilder names = new StringBuilder();
        for (FlightIntlMultiLoungeItemViewModel item : loungePackageList) {
            if (item.isSelectBuy) {
                // The separator goes only between names, so two selected lounges give "A、B" and
                // none gives "".
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(item.subTitle);
            }
        }
        return names.toString();
    }

    /**
     * 下单埋点：每个休息室一条
     */
    @Override
    public ArrayList<JSONObject> generageMultiLoungeTrace(FlightPackageViewModel viewModel) {
        // Writes one record per lounge, whether or not it is selected. The package-level fields
        // come from the passed FlightPackageViewModel, and the passenger count comes from
        // passengerAmount.
        ArrayList<JSONObject> traceList = new ArrayList<>();
        for (FlightIntlMultiLoungeItemViewModel item : loungePackageList) {
            JSONObject xproJson = new JSONObject();
            xproJson.put("ID", item.packageCode);
            xproJson.put("Title", viewModel.packageName);
            xproJson.put("Price", item.price.getPriceValueForDisplay());
            xproJson.put("Default", item.isDefaultSelected ? "1" : "0");
            xproJson.put("Freeflag", viewModel.isFreePackage ? 1 : 0);
            JSONObject detailJson = new JSONObject();
            detailJson.put("info", String.valueOf(viewModel.floatLayerClickTimes));
            detailJson.put("btn", String.valueOf(viewModel.switchClickTimes));
            // Counts as clicked only when the package switch is on and this lounge is selected.
            detailJson.put("isclick", (viewModel.isSelectBuy && item.isSelectBuy) ? "1" : "0");
            detailJson.put("passengers", String.valueOf(passengerAmount));
            xproJson.put("Detail", detailJson);
            traceList.add(xproJson);
        }
        return traceList;
    }
}
