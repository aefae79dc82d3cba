/*
 * View model for a hotel bound to the ticket and one of its rooms. It is built either from
 * explicit values or by filling it from the service's FlightInlandHotelInformationModel.
 * fillViewModelWithServiceModel keeps only the first nearby point and the first rate entry of the
 * first room. setPataChangedPrice later overwrites that room's price, and
 * getHotelDescriptionForResult joins the room fields into one line. clone gives the copy
 * roomInfo.clone() in place of the original room field.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightHotelRoomInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandHotelInformationModel;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelNearInformationViewModel;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelRoomBasicDetailInformationViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 机票捆绑的酒店及其房型（房费）
 */
public class HotelBindedInfoViewModel extends ViewModel {
    /**
     * Defaults are zero, empty strings or empty view models, so getters return non-null until a
     * constructor argument or service field supplies null.
     */
    private long hotelID = 0;
    private String name = "";
    private String roomImageUrl = "";
    private String address = "";
    /**
     * score is not set by fillViewModelWithServiceModel, so it keeps the constructor value or
     * stays empty.
     */
    private String score = "";
    private int starLevel = 0;
    private long cityID = 0;
    private FlightHotelNearInformationViewModel nearInfo = new FlightHotelNearInformationViewModel();
    private String hotelDescription = "";
    /**
     * starLevelDesc is set only through its setter and is not a constructor parameter.
     */
    private String starLevelDesc = "";
    private FlightHotelRoomBasicDetailInformationViewModel roomInfo = new FlightHotelRoomBasicDetailInformationViewModel();

    public HotelBindedInfoViewModel() {
    }

    public HotelBindedInfoViewModel(long hotelID, String name, String roomImageUrl, String address, String score, int starLevel,
                                    long cityID, FlightHotelNearInformationViewModel nearInfo, String hotelDescription,
                                    FlightHotelRoomBasicDetailInformationViewModel roomInfo) {
        this.hotelID = hotelID;
        this.name = name;
        this.roomImageUrl = roomImageUrl;
        this.address = address;
        this.score = score;
        this.starLevel = starLevel;
        this.cityID = cityID;
        this.nearInfo = nearInfo;
        this.hotelDescription = hotelDescription;
        this.roomInfo = roomInfo;
    }

    /**
     * 服务端的酒店信息：取第一个周边信息和第一个房型的第一条房费
     */
    public void fillViewModelWithServiceModel(CtripBusinessBean serviceModel) {
        // Any other bean type, including null, is ignored and every field keeps its value.
        if (!(serviceModel instanceof FlightInlandHotelInformationModel)) {
            return;
        }
        FlightInlandHotelInformationModel hotelModel = (FlightInlandHotelInformationModel) serviceModel;
        hotelID = hotelModel.hotelID;
        name = hotelModel.name;
        address = hotelModel.address;
        starLevel = hotelModel.starLevel;
        cityID = hotelModel.cityID;
        // The hotel image is only a fallback. A non-empty image on the first room replaces it
        // below.
        roomImageUrl = hotelModel.imageUrl;
        // Both lists must be non-null. An empty list keeps the previous nearInfo or roomInfo.
        if (!hotelModel.nearByPOIsList.isEmpty()) {
            nearInfo = FlightHotelNearInformationViewModel.getNewInstance(hotelModel.nearByPOIsList.get(0));
        }
        if (!hotelModel.roomInfoList.isEmpty()) {
            FlightHotelRoomInformationModel roomModel = hotelModel.roomInfoList.get(0);
            // A null or empty room image keeps the hotel image.
            if (roomModel.imageURL != null && roomModel.imageURL.length() > 0) {
                roomImageUrl = roomModel.imageURL;
            }
            if (!roomModel.roomMarkList.isEmpty()) {
                roomInfo = FlightHotelRoomBasicDetailInformationViewModel.getNewInstance(roomModel.roomMarkList.get(0));
            }
        }
    }

    /**
     * PATA变价后的房费
     */
    public void setPataChangedPrice(PriceType price) {
        // A null roomInfo or a null price leaves the room unchanged.
        if (roomInfo != null && price != null) {
            roomInfo.setPrice(price);
        }
    }

    public long getHotelID() {
        return hotelID;
    }

    public String getName() {
        return name;
    }

    public String getRoomImageUrl() {
        return roomImageUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getScore() {
        return score;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public long getCityID() {
        return cityID;
    }

    public FlightHotelNearInformationViewModel getNearInfo() {
        return nearInfo;
    }

    public String getHotelDescription() {
        return hotelDescription;
    }

    /**
     * 结果页的酒店描述：房型、间数、入住离店日期，空项略去，如“大床房 1间 2016-05-01至2016-05-02”
     */
    public String getHotelDescriptionForResult() {
        // With room name "大床房", count 2 and no check-in date, the result is "大床房 2间". With an
        // empty name and count 1, it is "1间".
        StringBuilder description = new StringBuilder();
        if (roomInfo != null) {
            if (roomInfo.getName() != null && roomInfo.getName().length() > 0) {
                description.append(roomInfo.getName());
            }
            if (roomInfo.getRoomCount() > 0) {
                // A space is added only after earlier text, so the result never starts with a
                // space. A count of 0 is left out.
                description.append(description.length() > 0 ? " " : "").append(roomInfo.getRoomCount()).append("间");
            }
            if (roomInfo.getCheckInDate() != null && roomInfo.getCheckInDate().length() > 0) {
                description.append(description.length() > 0 ? " " : "").append(roomInfo.getCheckInDate());
                // The check-out date is added only after a check-in date, so a check-out date on
                // its own is dropped.
                if (roomInfo.getCheckOutDate() != null && roomInfo.getCheckOutDate().length() > 0) {
                    description.append("至").append(roomInfo.getCheckOutDate());
                }
            }
        }
        return description.toString();
    }

    public String getStarLevelDesc() {
        return starLevelDesc;
    }

    public void setStarLevelDesc(String starLevelDesc) {
        this.starLevelDesc = starLevelDesc;
    }

    public FlightHotelRoomBasicDetailInformationViewModel getRoomInfo() {
        return roomInfo;
    }

    @Override
    public HotelBindedInfoViewModel clone() {
        // If CloneNotSupportedException is thrown, the trace is printed and null is returned, so
        // callers can get null.
        HotelBindedInfoViewModel viewModel = null;
        try {
            viewModel = (HotelBindedInfoViewModel) super.clone();
            // A null roomInfo stays null in the copy.
            if (roomInfo != null) {
                viewModel.roomInfo = roomInfo.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return viewModel;
    }
}
