/*
 * Carries the data for one product as five lists of business models: packages, segments, notes,
 * free-zone entries and tag-area settings. Every list starts empty rather than null, so code that
 * fills or reads this model can add to it and iterate over it without null checks.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightIntlXProductProtoModel extends ViewModel {
    public ArrayList<FlightIntlDetailPackageInformationModel> packageList = new ArrayList<>();
    public ArrayList<FlightIntlSegmentInforModel> segmentList = new ArrayList<>();
    public ArrayList<FlightIntlNoteInformationModel> noteList = new ArrayList<>();
    public ArrayList<FlightFreeZoneInformationModel> freeList = new ArrayList<>();
    public ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList = new ArrayList<>();
}
