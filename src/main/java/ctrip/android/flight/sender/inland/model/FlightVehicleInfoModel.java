/*
 * Describes one ground-transport vehicle offered with a flight: its type code, its original, sale
 * and over-distance prices, seats, distances, duration, notes and a parameter JSON string. It also
 * holds UI flags for selection and for a seat-shortage dialog. isAirBus tests the type code, and
 * clone returns a copy made by the superclass.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.flightCommon.model.VehicleNoteInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightVehicleInfoModel extends ViewModel {
    public int vehicleType = 0;
    public boolean isDefault = false;
    public String vehicleName = "";
    public PriceType originalPrice = new PriceType();
    public PriceType salePrice = new PriceType();
    public String seatCount = "";
    public String carRiageNum = "";
    public String vehicleLogoURL = "";
    public String distance = "";
    public String timeLength = "";
    public int weight = 0;
    public String saleDistance = "";
    public String overDistance = "";
    public PriceType overDistancePrice = new PriceType();
    public String totalDistance = "";
    public String paramJsonString = "";
    public ArrayList<VehicleNoteInformationModel> vehicleNoteList = new ArrayList<>();

    /**
     * Both UI flags start false, and nothing in this class sets them.
     */
    public boolean isSelected = false;
    public boolean isShowSeatLessDialog = false;

    public FlightVehicleInfoModel() {

    }

    // vehicleType 8: the airport bus, charged per person
    public boolean isAirBus() {
        return vehicleType == 8;
    }

    /**
     * 浅拷贝
     */
    @Override
    public FlightVehicleInfoModel clone() {
        // Stays null if super.clone throws, because the exception is only logged. Callers must
        // check the result for null before they use the copy.
        FlightVehicleInfoModel fVehicleInfoModel = null;
        try {
            fVehicleInfoModel = (FlightVehicleInfoModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return fVehicleInfoModel;
    }
}
