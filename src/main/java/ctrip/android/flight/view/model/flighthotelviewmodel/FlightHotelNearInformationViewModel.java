/*
 * Display model holding a nearby hotel's name and distance, filled in place from a
 * FlightHotelNearInformationModel or built through getNewInstance.
 */
package ctrip.android.flight.view.model.flighthotelviewmodel;

import ctrip.android.flight.business.common.model.FlightHotelNearInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

/**
 * 机酒附近酒店model
 * 
 */
public class FlightHotelNearInformationViewModel extends ViewModel {
    private String name = "";
    private String distance = "";

    public FlightHotelNearInformationViewModel() {
    }

    public FlightHotelNearInformationViewModel(String distance, String name) {
        this.distance = distance;
        this.name = name;
    }

    @Override
    public void fillViewModelWithServiceModel(CtripBusinessBean serviceModel) {
        // A null or differently typed service model is ignored, and the current values stay.
        if (serviceModel != null) {
            if (serviceModel instanceof FlightHotelNearInformationModel) {
                FlightHotelNearInformationModel hotelModel = (FlightHotelNearInformationModel) serviceModel;
                this.name = hotelModel.name;
                this.distance = hotelModel.distance;
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public String getDistance() {
        return this.distance;
    }

    /**
     * Returns null for null input. The constructor takes distance before name, which is why the
     * arguments appear in that order.
     */
    public static FlightHotelNearInformationViewModel getNewInstance(FlightHotelNearInformationModel hotelModel) {
        if (hotelModel == null) {
            return null;
        }
        return new FlightHotelNearInformationViewModel(hotelModel.distance, hotelModel.name);
    }

    @Override
    public FlightHotelNearInformationViewModel clone() {
        FlightHotelNearInformationViewModel sm = null;
        try {
            // Fields are reassigned after super.clone. If cloning throws, the exception is printed
            // and null is returned.
            sm = (FlightHotelNearInformationViewModel) super.clone();
            sm.name = this.name;
            sm.distance = this.distance;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sm;
    }
}
