/*
 * Builds seat-selection data for a package check-in option from the package's notes and answers
 * display queries about it. setup scans the notes by type: 19 supplies the single-choice title and
 * a semicolon-separated list of seat options, 20 the multi-choice title, and 21 a tip text. The
 * display getters split a title or option on '|' and return the second part, or an empty string
 * unless there are exactly two parts. Before setup runs, the getters work on the empty defaults.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightPackageNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageDetailInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 套餐值机信息
 */
public class FlightPackageCheckInViewModel extends ViewModel {

    public boolean isUseMultiChoose = false;
    /**
     * Options taken from the type 19 note's content, each read by the getters as text of the form
     * first|second.
     */
    public ArrayList<String> seatInfos = new ArrayList<>();
    public String singleSelectedSeatInfo = "";
    public String multiSelectedSeatInfo = "";

    /**
     * Starts as the type 19 title; this field, not singleSelectedSeatInfo, is what
     * getSingleSelectedSeatInfo4Display reads.
     */
    public String singleCurrentSelectedSeatInfo = "";

    public String switchOnTips4MultiInfo = "";

    public boolean isSale = false;
    public int flightCheckinSaleCount = 0;

    public void setup(FlightPolicyPackageDetailInformationModel flightPolicyPackageDetailInformationModel) {
        if (flightPolicyPackageDetailInformationModel != null) {
            FlightPackageNoteInformationModel flightPackageNoteInformationModelForSingle = null;
            FlightPackageNoteInformationModel flightPackageNoteInformationModelForMulti = null;
            FlightPackageNoteInformationModel flightPackageNoteInformationModelForTips4Multi = null;
            // When several notes share a type, the last one wins.
            for (FlightPackageNoteInformationModel model : flightPolicyPackageDetailInformationModel.packageNoteList) {
                switch (model.noteType) {
                    case 19:
                        flightPackageNoteInformationModelForSingle = model;
                        break;
                    case 20:
                        flightPackageNoteInformationModelForMulti = model;
                        break;
                    case 21:
                        flightPackageNoteInformationModelForTips4Multi = model;
                        break;
                    default:
                        break;
                }
            }

            // Title and content are checked separately, so a note with only one of them still
            // fills that part.
            if (flightPackageNoteInformationModelForSingle != null && flightPackageNoteInformationModelForSingle.noteTitle != null) {
                this.singleSelectedSeatInfo = flightPackageNoteInformationModelForSingle.noteTitle;
                this.singleCurrentSelectedSeatInfo = flightPackageNoteInformationModelForSingle.noteTitle;
            }

            if (flightPackageNoteInformationModelForSingle != null && flightPackageNoteInformationModelForSingle.noteContent != null) {
                // Example: 'A|Window;B|Aisle' becomes two options, and content without ';' becomes
                // one option; split drops trailing empty strings, so 'A|Window;' also gives one
                // option.
                if (flightPackageNoteInformationModelForSingle.noteContent.contains(";")) {
                    this.seatInfos = new ArrayList<>(Arrays.asList(flightPackageNoteInformationModelForSingle.noteContent.split(";")));
                } else {
                    this.seatInfos = new ArrayList<>(Arrays.asList(flightPackageNoteInformationModelForSingle.noteContent));
                }
            }

            if (flightPackageNoteInformationModelForMulti != null && flightPackageNoteInformationModelForMulti.noteTitle != null) {
                this.multiSelectedSeatInfo = flightPackageNoteInformationModelForMulti.noteTitle;
            }

            if(flightPackageNoteInformationModelForTips4Multi != null && flightPackageNoteInformationModelForTips4Multi.noteContent != null){
                this.switchOnTips4MultiInfo = flightPackageNoteInformationModelForTips4Multi.noteContent;
            }
        }
    }

    public String getSwitchOnTips4MultiInfoDisplay(){
        // Returns an empty string instead of null; setup itself never stores null here.
        return (switchOnTips4MultiInfo != null) ? switchOnTips4MultiInfo: "";
    }

    public String getSingleSelectedSeatInfo4Display(){
        String selectedSeatInfo4Display = "";
        // Example: 'W|Window seat' gives 'Window seat' and '|x' gives 'x', while 'a|b|c', 'x|'
        // (split drops the trailing empty part) and text without '|' give an empty string.
        if(singleCurrentSelectedSeatInfo.contains("|")){
            String[] arrays =  singleCurrentSelectedSeatInfo.split("\\|");
            if(arrays.length == 2){
                selectedSeatInfo4Display = arrays[1];
            }
        }
        return selectedSeatInfo4Display;
    }

    public String getMultiSelectedSeatInfo4Display(){
        String selectedSeatInfo4Display = "";
        // Same two-part rule as the single-choice getter, applied to the multi-choice title.
        if(multiSelectedSeatInfo.contains("|")){
            String[] arrays = multiSelectedSeatInfo.split("\\|");
            if(arrays.length == 2){
                selectedSeatInfo4Display = arrays[1];
            }
        }
        return selectedSeatInfo4Display;
    }

    public int getSeatInfosNum(){
        return seatInfos.size();
    }

    public String getSeatInfo(int position){
        // Positions outside the list, negatives included, return an empty string instead of
        // throwing.
        if(position >= 0 && position < getSeatInfosNum()){
            return seatInfos.get(position);
        }
        return "";
    }

    /**
     * An option lacking exactly two '|' parts gives the same empty string as an invalid position.
     */
    public String getSeatInfoName(int position){
        if(position >= 0 && position < getSeatInfosNum()){
            String seatInfoName = seatInfos.get(position);
            if(seatInfoName.contains("|")){
                String[] arrays = seatInfoName.split("\\|");
                if(arrays.length == 2){
                    seatInfoName = arrays[1];
                    return seatInfoName;
                }
            }
            return "";
        }
        return "";
    }
}
