/*
 * Holds one section of the domestic flight list: its section type, title text and flights,
 * initialised so a new section is Section_Direct with an empty title and an empty, non-null list.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;

import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightInlandListSectionViewModel extends ViewModel{
	public FlightInlandListSectionTypeEnum sectionTypeEnum = FlightInlandListSectionTypeEnum.Section_Direct; 
	public ArrayList<FlightInlandItemInformationModel> flightList = new ArrayList<>();
	public String sectionTitle = "";
}
