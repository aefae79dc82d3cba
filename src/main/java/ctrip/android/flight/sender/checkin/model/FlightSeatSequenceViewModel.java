/*
 * Builds the display form of one flight's seat booking from a FlightSeatBookInformationModel.
 * Codes are resolved to names through FlightDBUtils, raw date strings are formatted through
 * DateUtil and compared to get a day offset, and the server booking status and source are mapped
 * to local enums. Each booked seat entry is converted to its own view model, while passengers are
 * reduced to their names.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.business.enumclass.BookSeatStatusEnum;
import ctrip.android.flight.business.enumclass.SeatBookSourceEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flight.model.FlightSeatBookInformationModel;
import ctrip.android.flight.business.flight.model.FlightSeatBookedInformationModel;
import ctrip.android.flight.business.flight.model.SeatBookedPassengerInformationModel;
import ctrip.android.flight.sender.common.model.FlightSeatBookedInformationViewModel;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BookSeatStatusEnumItemEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

/**
 * 座位变更有效序列
 */
public class FlightSeatSequenceViewModel extends ViewModel {
    /**
     * 订单ID
     */
    public long orderID = 0;
    /**
     * 航班号
     */
    public String flightNo = "";
    /**
     * 航空公司名称短简称（南航）
     */
    public String airlineShortName = "";
    /**
     * 出发城市
     */
    public String departCityName = "";
    /**
     * 到达城市
     */
    public String arriveCityName = "";
    /**
     * 出发日期（2月5日 周三）
     */
    public String departDate = "";
    /**
     * 出发时间（08：00）
     */
    public String departTime = "";
    /**
     * 到达时间（09：00）
     */
    public String arriveTime = "";
    /**
     * 选座结果信息
     */
    public String seatErrorMessage = "";
    /**
     * 占座状态
     */
    public BookSeatStatusEnum bookSeatStatus = BookSeatStatusEnum.BOOK_UNCHOOSE;
    /**
     * 已占座信息数组
     */
    public ArrayList<FlightSeatBookedInformationViewModel> seatBookedInfoList = new ArrayList<FlightSeatBookedInformationViewModel>();
    /**
     * 未占座乘机人数组
     */
    public ArrayList<String> unBookedPassengerList = new ArrayList<String>();
    /**
     * 跨天信息（+1 -1）
     */
    public String crossDay = "";
    /**
     * 占座渠道
     */
    public SeatBookSourceEnum bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_MOBILE;
    /**
     * 舱位(排版后)
     */
    public String classGrade = "";

    public void setViewModelFromServiceModel(FlightSeatBookInformationModel bookInformationModel) {

        // A null model leaves all defaults in place; departDate, arriveDate and both lists on the
        // model must be non-null, since they are read without checks.
        if (bookInformationModel != null) {
            this.orderID = bookInformationModel.orderID;
            this.flightNo = bookInformationModel.flightNo;
            this.airlineShortName = FlightDBUtils.getAirlineNameByCode(bookInformationModel.airlineCode).airlineNameShort;
            // City lookups may return null, in which case the city name keeps its previous value,
            // "" on a new instance.
            FlightCityModel cityModelDepart = FlightDBUtils.getWorldFlightCityModelByStr(3, bookInformationModel.departCityCode);
            FlightCityModel cityModelArrive = FlightDBUtils.getWorldFlightCityModelByStr(3, bookInformationModel.arriveCityCode);
            if (cityModelDepart != null) {
                this.departCityName = cityModelDepart.cityName;
            }
            if (cityModelArrive != null) {
                this.arriveCityName = cityModelArrive.cityName;
            }

            // Length gates each format: at least 8 characters before a date label is built and at
            // least 14 before a time is taken, so an 8-character string yields a date but no time.
            if (bookInformationModel.departDate.length() >= 8) {
                this.departDate = DateUtil.getShowWeekByDate5(bookInformationModel.departDate);
            }
            if (bookInformationModel.departDate.length() >= 14) {
                this.departTime = DateUtil.getTimeStrFromDateString(bookInformationModel.departDate);
            }
            if (bookInformationModel.arriveDate.length() >= 14) {
                this.arriveTime = DateUtil.getTimeStrFromDateString(bookInformationModel.arriveDate);
            }

            // The comparison result is divided by 86,400,000, the milliseconds in a day, with
            // integer truncation: a gap of 90,000,000 gives 1 and crossDay "+1", while a gap of 23
            // hours gives 0.
            int diffDay = (int) DateUtil.compareDateStringByLevel(bookInformationModel.arriveDate, bookInformationModel.departDate, 2) / (1000 * 60 * 60 * 24);
            if (diffDay > 0) {
                this.crossDay = "+" + diffDay;
            } else if (diffDay < 0) {
                // A negative value already carries its minus sign, so -1 becomes "-1"; a zero gap
                // leaves crossDay unchanged rather than clearing it.
                this.crossDay = "" + diffDay;
            }
            this.seatErrorMessage = bookInformationModel.seatErrorMessage;
            this.classGrade = bookInformationModel.classForDisplay;
            // NoSupportSeat maps to BOOK_UNSUPPORT and HaveSeat to BOOK_ALREADY; NoSeat and every
            // other value fall to BOOK_UNCHOOSE.
            if (bookInformationModel.bookSeatStatus == BookSeatStatusEnumItemEnum.NoSupportSeat) {
                this.bookSeatStatus = BookSeatStatusEnum.BOOK_UNSUPPORT;
            } else if (bookInformationModel.bookSeatStatus == BookSeatStatusEnumItemEnum.HaveSeat) {
                this.bookSeatStatus = BookSeatStatusEnum.BOOK_ALREADY;
            } else if (bookInformationModel.bookSeatStatus == BookSeatStatusEnumItemEnum.NoSeat) {
                this.bookSeatStatus = BookSeatStatusEnum.BOOK_UNCHOOSE;
            } else {
                this.bookSeatStatus = BookSeatStatusEnum.BOOK_UNCHOOSE;
            }
            // The list is rebuilt on each call, so earlier booked entries are dropped.
            this.seatBookedInfoList = new ArrayList<FlightSeatBookedInformationViewModel>();
            if (bookInformationModel.seatBookedInfoList.size() > 0) {
                // Only the first booked entry decides the source: 1 means mobile and any other
                // value means another channel. With no entries bookSource keeps its prior value,
                // SEAT_BOOK_FROM_MOBILE on a new instance.
                if (bookInformationModel.seatBookedInfoList.get(0).bookSeatSource == 1) {
                    this.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_MOBILE;
                } else {
                    this.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_OTHER;
                }
                for (FlightSeatBookedInformationModel flightSeatBookedInformationModel : bookInformationModel.seatBookedInfoList) {
                    FlightSeatBookedInformationViewModel flightSeatBookedInformationViewModel = new FlightSeatBookedInformationViewModel();
                    flightSeatBookedInformationViewModel.setViewModelFromServiceModel(flightSeatBookedInformationModel);
                    this.seatBookedInfoList.add(flightSeatBookedInformationViewModel);
                }
            }
            this.unBookedPassengerList = new ArrayList<String>();
            // unBookedPassengerList takes each name from seatBookedPassengerList in order,
            // duplicates included.
            for (SeatBookedPassengerInformationModel seatBookedPassengerInformationModel : bookInformationModel.seatBookedPassengerList) {
                this.unBookedPassengerList.add(seatBookedPassengerInformationModel.passengerName);
            }
        }
    }
}
