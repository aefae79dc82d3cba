/*
 * Display model for one hotel room: id, name, stay dates, price and discount, room count,
 * breakfast mark, a parameter string and a list of remark view models. Two service types feed it.
 * FlightHotelRoomBasicInformationModel supplies a discount but no remarks, and
 * FlightHotelRoomBasicDetailInformationModel supplies remarks but no discount. Either can fill an
 * instance in place through fillViewModelWithServiceModel or build a new one through the matching
 * getNewInstance overload. Every constructor but the empty one ends in the ten-argument
 * constructor. getOriginalPrice adds the discount back onto the price.
 */
package ctrip.android.flight.view.model.flighthotelviewmodel;

import ctrip.android.flight.business.common.model.FlightHotelRoomBasicDetailInformationModel;
import ctrip.android.flight.business.common.model.FlightHotelRoomRemarkInformationModel;
import ctrip.android.flight.business.inland.model.FlightHotelRoomBasicInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * 机酒酒店房间详情model
 * 
 */
public class FlightHotelRoomBasicDetailInformationViewModel extends
        ViewModel {
    private long roomID = 0L;
    private String name = "";
    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * Both prices start as non-null PriceType objects, so getOriginalPrice can be called on an
     * empty instance.
     */
    private PriceType price = new PriceType();
    private PriceType discountAmount = new PriceType();
    private int roomCount = 0;
    private String breakfastMark = "";
    private String hotelParamString = "";
    /**
     * getNewInstance may pass a null list, because getList returns null for empty input. The
     * constructor then keeps this default empty list.
     */
    private ArrayList<FlightHotelRoomRemarkInformationViewModel> roomRemarkList = new ArrayList<FlightHotelRoomRemarkInformationViewModel>();

    /**
     * create an empty instance
     */
    public FlightHotelRoomBasicDetailInformationViewModel() {
    }

    /**
     * Price objects and the remark list are stored by reference, not copied.
     */
    public FlightHotelRoomBasicDetailInformationViewModel(long roomID,
            String name, String checkInDate, String checkOutDate,
            PriceType price, PriceType discountAmount, int roomCount, String breakfastMark,
            String hotelParamString,
            ArrayList<FlightHotelRoomRemarkInformationViewModel> roomRemarkList) {
        this.roomID = roomID;
        this.name = name;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.price = price;
        this.discountAmount = discountAmount;
        this.roomCount = roomCount;
        this.breakfastMark = breakfastMark;
        this.hotelParamString = hotelParamString;
        // A null list is ignored, so the field keeps its empty default.
        if(roomRemarkList != null)this.roomRemarkList = roomRemarkList;
    }

    public FlightHotelRoomBasicDetailInformationViewModel(long roomID, String name, String checkInDate,
                                                          String checkOutDate, PriceType price, PriceType discountAmount, int roomCount,
                                                          String breakfastMark, String hotelParamString) {
        // Variant with a discount and no remarks. A fresh empty remark list is passed on.
        this(roomID, name, checkInDate, checkOutDate, price, discountAmount, roomCount, breakfastMark, hotelParamString, new ArrayList<FlightHotelRoomRemarkInformationViewModel>());
    }

    public FlightHotelRoomBasicDetailInformationViewModel(long roomID, String name, String checkInDate,
                                                          String checkOutDate, PriceType price, int roomCount,
                                                          String breakfastMark, String hotelParamString,
                                                          ArrayList<FlightHotelRoomRemarkInformationViewModel> roomRemarkList) {
        // Variant with remarks and no discount. A new default PriceType stands in as the discount.
        this(roomID, name, checkInDate, checkOutDate, price, new PriceType(), roomCount, breakfastMark, hotelParamString, roomRemarkList);
    }

    @Override
    public void fillViewModelWithServiceModel(CtripBusinessBean serviceModel) {
        if (serviceModel != null) {
            // This branch does not touch roomRemarkList, so any remarks from an earlier fill
            // remain.
            if (serviceModel instanceof FlightHotelRoomBasicInformationModel){
                FlightHotelRoomBasicInformationModel detailModel = (FlightHotelRoomBasicInformationModel) serviceModel;
                this.roomID = detailModel.roomID;
                this.name= detailModel.name;
                this.checkInDate= detailModel.checkInDate;
                this.checkOutDate= detailModel.checkOutDate;
                this.price= detailModel.price;
                this.discountAmount = detailModel.discountAmount;
                this.roomCount= detailModel.roomCount;
                this.breakfastMark= detailModel.breakfastMark;
                this.hotelParamString = detailModel.hotelParamString;
            }else if (serviceModel instanceof FlightHotelRoomBasicDetailInformationModel) {
                FlightHotelRoomBasicDetailInformationModel detailModel = (FlightHotelRoomBasicDetailInformationModel) serviceModel;
                this.roomID = detailModel.roomID;
                this.name = detailModel.name;
                this.checkInDate = detailModel.checkInDate;
                this.checkOutDate = detailModel.checkOutDate;
                // This branch does not set discountAmount, so the previous discount stays and
                // still feeds getOriginalPrice.
                this.price = detailModel.price;
                this.roomCount = detailModel.roomCount;
                this.breakfastMark = detailModel.breakfastMark;
                this.hotelParamString = detailModel.hotelParamString;

                // The list is emptied or created before refilling, so repeated fills do not pile
                // up remarks.
                if (roomRemarkList == null) {
                    roomRemarkList = new ArrayList<FlightHotelRoomRemarkInformationViewModel>();
                } else if (!roomRemarkList.isEmpty()) {
                    roomRemarkList.clear();
                }

                if (detailModel.roomRemarkList != null && !detailModel.roomRemarkList.isEmpty()) {
                    for (FlightHotelRoomRemarkInformationModel remarkModel : detailModel.roomRemarkList) {
                        // A null entry still adds a remark, left with empty strings because
                        // filling from null does nothing. getList instead skips null entries.
                        FlightHotelRoomRemarkInformationViewModel remarkViewModel = new FlightHotelRoomRemarkInformationViewModel();
                        remarkViewModel.fillViewModelWithServiceModel(remarkModel);
                        roomRemarkList.add(remarkViewModel);
                    }
                }
            }
        }
    }

    public static FlightHotelRoomBasicDetailInformationViewModel getNewInstance(
            FlightHotelRoomBasicDetailInformationModel detailModel) {
        if (detailModel == null) {
            return null;
        }

        // Null entries are skipped. A null or empty source list gives null, which the constructor
        // replaces with an empty list.
        ArrayList<FlightHotelRoomRemarkInformationViewModel> remarkList = FlightHotelRoomRemarkInformationViewModel.getList(detailModel.roomRemarkList);

        // Uses the constructor without a discount, because this service type has none. The
        // discount becomes a new default PriceType.
        FlightHotelRoomBasicDetailInformationViewModel viewModel = new FlightHotelRoomBasicDetailInformationViewModel(
                detailModel.roomID,
                detailModel.name,
                detailModel.checkInDate,
                detailModel.checkOutDate,
                detailModel.price,
                detailModel.roomCount,
                detailModel.breakfastMark,
                detailModel.hotelParamString,
                remarkList);
        return viewModel;
    }

    public static FlightHotelRoomBasicDetailInformationViewModel getNewInstance(FlightHotelRoomBasicInformationModel detailModel){
        if(detailModel == null) return null;

        // Uses the nine-argument constructor, which keeps the discount and starts with an empty
        // remark list.
        FlightHotelRoomBasicDetailInformationViewModel viewModel = new FlightHotelRoomBasicDetailInformationViewModel(
                detailModel.roomID,
                detailModel.name,
                detailModel.checkInDate,
                detailModel.checkOutDate,
                detailModel.price,
                detailModel.discountAmount,
                detailModel.roomCount,
                detailModel.breakfastMark,
                detailModel.hotelParamString);
        return  viewModel;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getName() {
        return name;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setPrice(PriceType price) {
        this.price = price;
    }

    public PriceType getPrice() {
        return price;
    }

    public PriceType getOriginalPrice(){
        // Sums the two price values into a new PriceType. For example, a price of 800 and a
        // discount of 100 give 900. Both fields must be non-null here.
        return new PriceType(this.price.priceValue + this.discountAmount.priceValue);
    }

    public PriceType getDiscountAmount() {
        return discountAmount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public String getBreakfastMark() {
        return breakfastMark;
    }

    public String getHotelParamString() {
        return hotelParamString;
    }

    public ArrayList<FlightHotelRoomRemarkInformationViewModel> getRoomRemarkList() {
        // Returns the live list, so changes made by the caller alter this model.
        return roomRemarkList;
    }

    @Override
    public FlightHotelRoomBasicDetailInformationViewModel clone() {
        FlightHotelRoomBasicDetailInformationViewModel vm = null;
        try {
            // Only the listed fields are reassigned after super.clone. discountAmount and
            // roomRemarkList keep whatever super.clone gave them. If cloning throws, null is
            // returned.
            vm = (FlightHotelRoomBasicDetailInformationViewModel) super.clone();
            vm.roomID = this.roomID;
            vm.name = this.name;
            vm.checkInDate = this.checkInDate;
            vm.checkOutDate = this.checkOutDate;
            vm.price = this.price;
            vm.roomCount = this.roomCount;
            vm.breakfastMark = this.breakfastMark;
            vm.hotelParamString = this.hotelParamString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vm;
    }
}
