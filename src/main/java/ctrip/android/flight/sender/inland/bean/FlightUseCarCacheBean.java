/*
 * Holds state for a car-use step tied to a flight order: passengers, contact phone, flight
 * segments, trip type, use-car type and service type. fillUseCarCacheBean copies passengers, trip
 * type and contact phone from a detail bean. Segments and view models are set through their own
 * setters.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.List;

public class FlightUseCarCacheBean extends FlightCacheBean {
    public static final int DRIVER_GLOBAL = 2;
    public static final int DRIVER_INLAND = 1;
    public static final int DROP_OFF = 2;
    public static final int PICK_UP = 1;
    public FlightOrderConfirmCacheBean confirmCacheBean;
    public String gUID;
    public ArrayList<CtripPassengerModel> passengerList;
    public String orderContactPhone = "";
    public List<FlightSegmentDetailViewModel> flightSegmentList = new ArrayList<>();
    public int useCarType = 1;
    public List<FlightUseCarViewModel> flightUseCarViewModelList = null;
    public int serviceType = 1;
    public TripTypeEnum tripType = TripTypeEnum.OW;

    /**
     * The passenger list is created once here and then refilled in place.
     */
    public FlightUseCarCacheBean() {
        this.gUID = "";
        this.passengerList = new ArrayList<>();
    }

    public void setUseCarViewModelList(List<FlightUseCarViewModel> useCarViewModelList) {
        this.flightUseCarViewModelList = useCarViewModelList;
    }

    public void fillUseCarCacheBean(FlightDetailBaseCacheBean detailBaseCacheBean) {
        // Both detailBaseCacheBean and its flightOrderViewModel must be non-null, since each is
        // dereferenced.
        fillPassengerList(detailBaseCacheBean);
        this.tripType = detailBaseCacheBean.tripType;
        this.orderContactPhone = detailBaseCacheBean.flightOrderViewModel.contactMobile;
    }

    public void fillFlightSegmentList(List<FlightSegmentDetailViewModel> detailSegmentList) {
        // The caller's list is stored by reference, not copied.
        this.flightSegmentList = detailSegmentList;
    }

    private void fillPassengerList(FlightDetailBaseCacheBean detailBaseCacheBean) {
        // Clearing first makes repeated fills replace the passengers instead of adding to them.
        // The list object stays the same, so any holder of it sees the new entries.
        this.passengerList.clear();
        this.passengerList.addAll(detailBaseCacheBean.flightOrderViewModel.passengerListV2);
    }
}
