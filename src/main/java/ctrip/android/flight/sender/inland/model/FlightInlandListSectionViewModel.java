/*
 * Groups flight rows under one section type and title. The constructor creates an empty list, the
 * type defaults to Section_Common and the title to "".
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightInlandListSectionViewModel extends ViewModel {
    public ArrayList<FlightInlandItemInformationModel> flightList;
    public FlightInlandListSectionTypeEnum sectionTypeEnum = FlightInlandListSectionTypeEnum.Section_Common;
    public String sectionTitle = "";

    public FlightInlandListSectionViewModel() {
        flightList = new ArrayList<>();
    }
}
