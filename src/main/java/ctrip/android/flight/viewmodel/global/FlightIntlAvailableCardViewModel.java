/*
 * Converts the service model's card entries into item view models, sorts them by weight, and
 * groups them by puindex. Each call clears availableCardList and multipleCardListMap and refills
 * them, so both reflect only the latest service model. The grouping reads the sorted list, so each
 * group keeps weight order and groups appear in the order their first item comes after sorting.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightAvailableCardInformationModel;
import ctrip.android.flight.business.model.FlightAvailableCardItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * 国际乘机人可用的证件信息model
 */
public class FlightIntlAvailableCardViewModel extends ViewModel {
    public String nationality = "";// 国籍
    public ArrayList<FlightIntlAvailableCardItemViewModel> availableCardList;
    /**
     * Keyed by puindex; each list holds the sorted items sharing that key.
     */
    public LinkedHashMap<String, ArrayList<FlightIntlAvailableCardItemViewModel>> multipleCardListMap;

    public FlightIntlAvailableCardViewModel() {
        nationality = "";
        availableCardList = new ArrayList<FlightIntlAvailableCardItemViewModel>();
        multipleCardListMap = new LinkedHashMap<String, ArrayList<FlightIntlAvailableCardItemViewModel>>();
    }
    public void setViewModelFromServiceModel(FlightAvailableCardInformationModel serviceModel) {
        if (serviceModel == null) {
            return;
        }
        this.nationality = serviceModel.nationality;
        if (availableCardList == null) {
            availableCardList = new ArrayList<>();
        }else if(!availableCardList.isEmpty()){
            availableCardList.clear();
        }
        // A null entry still yields an item with default fields, since the item setter returns
        // early on null.
        if(serviceModel.cardlistList != null && !serviceModel.cardlistList.isEmpty()){
            for(FlightAvailableCardItemInformationModel itemModel : serviceModel.cardlistList){
                FlightIntlAvailableCardItemViewModel itemViewModel = new FlightIntlAvailableCardItemViewModel();
                itemViewModel.setViewModelFromServiceModel(itemModel);

                availableCardList.add(itemViewModel);
            }
        }

        Comparator<FlightIntlAvailableCardItemViewModel> comparator = new Comparator<FlightIntlAvailableCardItemViewModel>() {
            @Override
            public int compare(FlightIntlAvailableCardItemViewModel left, FlightIntlAvailableCardItemViewModel right) {
                // Ascending weight, so weights 3, 1, 2 end up 1, 2, 3; Collections.sort is stable,
                // so equal weights keep the service order.
                return left.weight > right.weight ? 1 : (left.weight == right.weight ? 0 : -1);
            }
        };
        Collections.sort(availableCardList, comparator);

        if (multipleCardListMap == null) {
            multipleCardListMap = new LinkedHashMap<>();
        }else if (multipleCardListMap.size() != 0)
            multipleCardListMap.clear();
        if (availableCardList != null && !availableCardList.isEmpty()) {
            for(FlightIntlAvailableCardItemViewModel cardItem : availableCardList){
                // A null puindex is a valid key in LinkedHashMap, so items without one share a
                // single group.
                if (multipleCardListMap.containsKey(cardItem.puindex)) {
                    ArrayList<FlightIntlAvailableCardItemViewModel>  lists = multipleCardListMap.get(cardItem.puindex);
                    if (lists == null) {
                        lists = new ArrayList<>();
                    }
                    lists.add(cardItem);
                }else {
                    ArrayList<FlightIntlAvailableCardItemViewModel>  lists = new ArrayList<>();
                    lists.add(cardItem);
                    multipleCardListMap.put(cardItem.puindex, lists);
                }
            }
        }
    }
}
