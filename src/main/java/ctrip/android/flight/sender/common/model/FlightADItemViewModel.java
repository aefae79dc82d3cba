/*
 * Describes one ad slot: its FlightAdType, which stays FLIGHTAD_NONE until set, two display flags,
 * a frequency, its size as double height and width, and the list of contents it shows.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.FlightAdType;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightADItemViewModel extends ViewModel {
    public FlightAdType type = FlightAdType.FLIGHTAD_NONE;
    public boolean isDisplayAd = false;
    public boolean isDisplaySubImage = false;
    public int frequency = 0;
    public ArrayList<FlightAdContextViewModel> contents = new ArrayList<>();
    public double height = 0.0d;
    public double width = 0.0d;
}
