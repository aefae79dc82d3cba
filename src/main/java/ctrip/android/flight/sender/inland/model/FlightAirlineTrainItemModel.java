/*
 * Builds a two-leg display of a combined train and flight trip from one train option of a search
 * result. fillData reads the flag bits of the option at policyIndex. Bit 0x1 puts the train leg
 * before the flight and bit 0x2 puts it after. It fills one FlightAirlineTrainSegmentInfoModel per
 * leg and stores the city where the two legs meet in stopCity. The first leg carries the transfer
 * flag, that city and a transfer-time label from getTransferShowTime.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.flight.model.FlightMutilSectionItemInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainGroupPolicyInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainItemInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainListSectionInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

public class FlightAirlineTrainItemModel extends ViewModel {
    public ArrayList<FlightAirlineTrainSegmentInfoModel> segmentList = new ArrayList<>();
    public PriceType totalPrice = new PriceType();
    public PriceType packagePrice = new PriceType();
    public String stopCity = "";
    public FlightTrainGroupPolicyInformationModel subClassPolicyModel = new FlightTrainGroupPolicyInformationModel();

    /**
     * Clears segmentList on each call. If policyIndex is out of range, or neither flag bit is set,
     * the list stays empty. Only the first train section and the first flight section are read.
     * When both bits are set, the 0x1 branch is taken.
     */
    public void fillData(FlightTrainItemInformationModel trainItem, int policyIndex) {
        segmentList.clear();
        if(trainItem.trainInfoList.size() > policyIndex) {
            if((trainItem.trainInfoList.get(policyIndex).flag & 0x1) == 0x1) {
                String stopTime = null;
                FlightMutilSectionItemInformationModel flightSection;
                FlightTrainListSectionInformationModel trainSection;
                FlightAirlineTrainSegmentInfoModel flightSegmentModel, trainSegmentModel;
                //火车+飞机，将火车段插入在飞机段之前
                //车票信息
                trainSection = trainItem.trainInfoList.get(policyIndex).trainSectionList.get(0);
                //飞机信息
                flightSection = trainItem.flightMutilSectionList.get(0);
                // The gap is taken between the flight's departure date and the train's arrival
                // date, and getTransferShowTime reads the result as minutes.
                stopTime = getTransferShowTime(DateUtil.calcTwoDateTime(flightSection.dateInfoModel.departDate,
                        trainItem.trainInfoList.get(policyIndex).trainSectionList.get(0).arrivalDate));
                trainSegmentModel = new FlightAirlineTrainSegmentInfoModel();
                // The train leg comes first, so it holds the transfer flag, with the flight's
                // departure city as the transfer city.
                trainSegmentModel.fillTrainInfo(trainSection, true, flightSection.departAirportInfoModel.cityName, stopTime);
                segmentList.add(trainSegmentModel);

                flightSection = trainItem.flightMutilSectionList.get(0);
                flightSegmentModel = new FlightAirlineTrainSegmentInfoModel();
                // The flight ends the trip here, so it gets no transfer flag and empty transfer
                // text.
                flightSegmentModel.fillFlightInfo(flightSection, false, "", "");
                segmentList.add(flightSegmentModel);
                stopCity = flightSection.departAirportInfoModel.cityName;
            }
            else if((trainItem.trainInfoList.get(policyIndex).flag & 0x2) == 0x2) {
                //飞机+火车，将火车段插入在飞机段之后
                String stopTime = null;
                //飞机信息
                FlightMutilSectionItemInformationModel flightSection = trainItem.flightMutilSectionList.get(0);
                FlightAirlineTrainSegmentInfoModel flightSegmentModel = new FlightAirlineTrainSegmentInfoModel();

                // In this order the gap runs between the flight's arrival date and the train's
                // departure date.
                stopTime = getTransferShowTime(DateUtil.calcTwoDateTime(trainItem.trainInfoList.get(policyIndex).trainSectionList.get(0).departDate,
                        trainItem.flightMutilSectionList.get(0).dateInfoModel.arriveDate));
                // The flight leg comes first, so it holds the transfer flag, with the flight's
                // arrival city as the place to change.
                flightSegmentModel.fillFlightInfo(flightSection, true, flightSection.arriveAirportInfoModel.cityName, stopTime);
                segmentList.add(flightSegmentModel);

                //车票信息
                FlightTrainListSectionInformationModel trainSection = trainItem.trainInfoList.get(policyIndex).trainSectionList.get(0);
                FlightAirlineTrainSegmentInfoModel trainSegmentModel = new FlightAirlineTrainSegmentInfoModel();
                // The train leg ends the trip, so it gets no transfer data.
                trainSegmentModel.fillTrainInfo(trainSection, false, "", "");
                segmentList.add(trainSegmentModel);

                stopCity = flightSection.arriveAirportInfoModel.cityName;
            }
        }
    }

    /**
     * Splits a minute count into whole hours and the minutes left over, behind a fixed
     * transfer-time label. For example, 125 gives 2h5m, 120 gives 2h with no minute part, and 45
     * gives 45m.
     */
    private String getTransferShowTime(int transerTime) {
        String stopTime = null;
        int hour = transerTime/60;
        if(hour > 0) {
            if(transerTime - hour * 60 > 0) {
                stopTime = "预留换乘时间"+hour+"h"+(transerTime - hour * 60)+"m";
            }
            else {
                stopTime = "预留换乘时间"+hour+"h";
            }
        }
        else {
            // Here hour is 0, so the subtraction leaves the count unchanged. A count of 0 gives
            // 0m.
            stopTime = "预留换乘时间"+(transerTime - hour * 60)+"m";
        }
        return stopTime;

    }
}
