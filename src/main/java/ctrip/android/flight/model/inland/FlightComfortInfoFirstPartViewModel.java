/*
 * Turns a punctuality list into a headline and sub-lines. Entry 0 supplies punctualityRateInfo and
 * its content, and each later entry becomes one line of its title followed by its content.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.business.inland.model.FlightInlandRateInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 飞行准点率
 */
public class FlightComfortInfoFirstPartViewModel extends ViewModel {
    public String punctualityRateInfo = "";
    public String punctualityRateInfoContent = "";

    public ArrayList<String> subDecList = new ArrayList<>();

    public void setViewModelFromService(ArrayList<FlightInlandRateInformationModel> punctualList){
        if(punctualList.size() > 0){
            punctualityRateInfo = punctualList.get(0).title;
            punctualityRateInfoContent = punctualList.get(0).content;
            // Starts at 1, so three entries give two lines, and these are appended without
            // clearing earlier ones.
            for(int i = 1; i < punctualList.size() ; i++){
                subDecList.add(punctualList.get(i).title + punctualList.get(i).content);
            }

        }
    }

}
