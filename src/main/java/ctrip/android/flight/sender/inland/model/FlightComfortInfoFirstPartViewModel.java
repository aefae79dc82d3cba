/*
 * Splits rate entries into a headline punctuality rate, taken from the first entry, and one joined
 * title-plus-content line for each later entry.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightInlandRateInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightComfortInfoFirstPartViewModel extends ViewModel {

    public String punctualityRateInfo;//准点率

    public String punctualityRateInfoContent;//准点率文本

    public ArrayList<String> subDecList;

    public FlightComfortInfoFirstPartViewModel() {
        punctualityRateInfo = "";
        punctualityRateInfoContent = "";
        subDecList = new ArrayList<>();
    }

    /**
     * An empty list changes nothing. Lines are appended, so a second call duplicates them. For
     * example, three entries give one headline and two lines.
     */
    public void setViewModelFromService(ArrayList<FlightInlandRateInformationModel> rateInfoList) {
        if (rateInfoList.size() > 0) {
            punctualityRateInfo = rateInfoList.get(0).title;
            punctualityRateInfoContent = rateInfoList.get(0).content;
            for (int i = 1; i < rateInfoList.size(); i++) {
                subDecList.add(rateInfoList.get(i).title + rateInfoList.get(i).content);
            }
        }
    }
}
