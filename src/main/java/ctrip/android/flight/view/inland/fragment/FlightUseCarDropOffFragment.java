/*
 * Builds the drop-off (送机) car-service cards on top of FlightUseCarFragment. On each data change
 * it creates one car view model per flight segment, but only if the shared cache list is still
 * empty, filling it from the segment's departure side, the first passenger and the order phone. It
 * then clones every cached model into useCarViewModels, makes one FlightUseCarCardView per clone,
 * and gives each card its cached original as a backup model.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.view.common.fragment.FlightUseCarFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.view.FlightUseCarCardView;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightUseCarDropOffFragment extends FlightUseCarFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before delegating, so the page code is already set while the base class creates
        // the view.
        PageCode = "flight_inland_usecar";
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        centerTitle.setText("送机");

        // With no cache bean only the title changes and no cards are built.
        if (useCarCacheBean == null) return;

        // Models are built only when the cache list is empty, one per segment in segment order;
        // later calls reuse the cached models instead of rebuilding them.
        if (useCarCacheBean.flightUseCarViewModelList.size() == 0) {
            for (FlightSegmentDetailViewModel segmentDetailViewModel : useCarCacheBean.flightSegmentList) {
                FlightUseCarViewModel useCarViewModel = new FlightUseCarViewModel();
                useCarViewModel.segmentDetailViewModel = segmentDetailViewModel;
                FlightPolicyInfoViewModel policyInfoViewModel = segmentDetailViewModel.useCarPolicy;

                useCarViewModel.useCarSourceType = useCarCacheBean.confirmCacheBean.useCarSourceType;
                useCarViewModel.tripType = useCarCacheBean.tripType;
                // Drop-off uses type value 2 where the pick-up fragment uses 1.
                useCarViewModel.useCarType = 2;
                useCarViewModel.serviceType = 1;
                useCarViewModel.segmentIndex = segmentDetailViewModel.useCarIndex;

                useCarViewModel.airlineName = segmentDetailViewModel.airlineName4Display;
                useCarViewModel.flightNo = segmentDetailViewModel.flightNo;
                // Each segment needs useCarPolicy and its grade set; the grade enum's name is
                // stored as text.
                useCarViewModel.flightClass = policyInfoViewModel.flightGradeModel.classGrade.name();
                useCarViewModel.airportName = segmentDetailViewModel.departureAirport4Display;
                useCarViewModel.airportShortName = segmentDetailViewModel.departureAirportShortName;
                useCarViewModel.airportCode = segmentDetailViewModel.departureAirportCode;
                useCarViewModel.airportTerminalId = segmentDetailViewModel.departureTerminalID;
                useCarViewModel.airportTerminal = segmentDetailViewModel.departureTerminal4Display;
                useCarViewModel.departureDate = segmentDetailViewModel.departureDate4Display;
                useCarViewModel.departureTime = segmentDetailViewModel.departureTime4Display;
                useCarViewModel.flightDepartDateTime = segmentDetailViewModel.departDateTime;
                useCarViewModel.flightArriveDateTime = segmentDetailViewModel.arriveDateTime;

                // 用车时间为起飞前3小时
                Calendar flightCalendar = DateUtil.getCalendarByDateTimeStr(segmentDetailViewModel.departDateTime);
                // Example: a departure at 10:30 gives 07:30, and 01:00 rolls back to 22:00 on the
                // previous day; the result is then formatted with DateUtil format 1.
                flightCalendar.add(Calendar.HOUR, -3);
                useCarViewModel.useCarDateTime = DateUtil.getCalendarStrBySimpleDateFormat(flightCalendar, 1);

                // The first passenger becomes the car contact, so passengerList must hold at least
                // one entry when models are built.
                useCarViewModel.carContactInfoModel.passengerName = FlightPassengerUtil.getPassengerName(useCarCacheBean.passengerList.get(0));
                useCarViewModel.carContactInfoModel.phone = useCarCacheBean.orderContactPhone;

                // OW trips start pre-selected and can't be folded; other trip types keep the model
                // defaults.
                if (useCarViewModel.tripType == TripTypeEnum.OW) {
                    useCarViewModel.isSelected = true;
                    useCarViewModel.isFoldable = false;
                }
                useCarCacheBean.flightUseCarViewModelList.add(useCarViewModel);
            }
        }
        // Cards bind to the clones, while the cached originals are passed on as backups.
        for (FlightUseCarViewModel useCarViewModel : useCarCacheBean.flightUseCarViewModelList) {
            useCarViewModels.add(useCarViewModel.clone());
        }

        List<FlightUseCarCardView> tempUseCarCardViews = new ArrayList<>();

        for (FlightUseCarViewModel useCarViewModel : useCarViewModels) {
            FlightUseCarCardView cardView = new FlightUseCarCardView(getActivity());
            cardView.bindUseCarModel(useCarViewModel);

            cardView.setClickListener(this);
            tempUseCarCardViews.add(cardView);

            // The backup is matched by position: the clone's index in useCarViewModels is looked
            // up in the cache list. This lines up only if useCarViewModels held nothing before the
            // clones were added, and indexOf returns the first equal entry.
            cardView.setBackupModel(useCarCacheBean.flightUseCarViewModelList.get(useCarViewModels.indexOf(useCarViewModel)));
        }
        cardViews.addAll(tempUseCarCardViews);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
