/*
 * Builds the pick-up (接机) car-service cards on top of FlightUseCarFragment. On each data change it
 * creates one car view model per flight segment, but only while the shared cache list is empty,
 * filling it from the segment's arrival airport, terminal and time plus the first passenger and
 * order phone. Every cached model is then cloned into useCarViewModels, and each clone gets a
 * FlightUseCarCardView whose backup model is the cached original at the same position.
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

import java.util.ArrayList;
import java.util.List;

public class FlightUseCarPickUpFragment extends FlightUseCarFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before delegating, so the page code is in place while the base class creates the
        // view.
        PageCode = "flight_inland_usecar";
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        centerTitle.setText("接机");

        // With no cache bean only the title is set and no cards are built.
        if (useCarCacheBean == null) return;

        // Filling happens once: later calls find the list non-empty and reuse the cached models,
        // one per segment in segment order.
        if (useCarCacheBean.flightUseCarViewModelList.size() == 0) {
            for (FlightSegmentDetailViewModel segmentDetailViewModel : useCarCacheBean.flightSegmentList) {
                FlightUseCarViewModel useCarViewModel = new FlightUseCarViewModel();
                useCarViewModel.segmentDetailViewModel = segmentDetailViewModel;
                FlightPolicyInfoViewModel policyInfoViewModel = segmentDetailViewModel.useCarPolicy;

                useCarViewModel.useCarSourceType = useCarCacheBean.confirmCacheBean.useCarSourceType;
                useCarViewModel.tripType = useCarCacheBean.tripType;
                // Pick-up uses type value 1 where the drop-off fragment uses 2.
                useCarViewModel.useCarType = 1;
                useCarViewModel.serviceType = 1;
                useCarViewModel.segmentIndex = segmentDetailViewModel.useCarIndex;

                useCarViewModel.airlineName = segmentDetailViewModel.airlineName4Display;
                useCarViewModel.flightNo = segmentDetailViewModel.flightNo;
                useCarViewModel.airportName = segmentDetailViewModel.arrivalAirport4Display;
                // Each segment needs useCarPolicy with a grade; the grade enum's name is stored as
                // text.
                useCarViewModel.flightClass = policyInfoViewModel.flightGradeModel.classGrade.name();
                useCarViewModel.airportShortName = segmentDetailViewModel.arrivalAirportShortName;
                useCarViewModel.airportCode = segmentDetailViewModel.arrivalAirportCode;
                useCarViewModel.airportTerminalId = segmentDetailViewModel.arrivalTerminalID;
                useCarViewModel.airportTerminal = segmentDetailViewModel.arrivalTerminal4Display;
                useCarViewModel.arrivalDate = segmentDetailViewModel.arrivalDate4Display;
                useCarViewModel.arrivalTime = segmentDetailViewModel.arrivalTime4Display;
                // Unlike drop-off, the car time is the flight's arrival time taken as is, with no
                // offset or reformatting.
                useCarViewModel.useCarDateTime = segmentDetailViewModel.arriveDateTime;
                useCarViewModel.flightDepartDateTime = segmentDetailViewModel.departDateTime;
                useCarViewModel.flightArriveDateTime = segmentDetailViewModel.arriveDateTime;
                // The first passenger is the car contact, so passengerList must not be empty when
                // models are built.
                useCarViewModel.carContactInfoModel.passengerName = FlightPassengerUtil.getPassengerName(useCarCacheBean.passengerList.get(0));
                useCarViewModel.carContactInfoModel.phone = useCarCacheBean.orderContactPhone;

                // OW trips start selected and unfoldable; other trip types keep the model
                // defaults.
                if (useCarViewModel.tripType == TripTypeEnum.OW) {
                    useCarViewModel.isSelected = true;
                    useCarViewModel.isFoldable = false;
                }

                useCarCacheBean.flightUseCarViewModelList.add(useCarViewModel);
            }
        }
        // Cards work on the clones, and the cached originals are handed to them as backups.
        for (FlightUseCarViewModel useCarViewModel : useCarCacheBean.flightUseCarViewModelList) {
            useCarViewModels.add(useCarViewModel.clone());
        }

        List<FlightUseCarCardView> tempUseCarCardViews = new ArrayList<>();

        for (FlightUseCarViewModel useCarViewModel : useCarViewModels) {
            FlightUseCarCardView cardView = new FlightUseCarCardView(getActivity());
            cardView.bindUseCarModel(useCarViewModel);

            cardView.setClickListener(this);
            tempUseCarCardViews.add(cardView);

            // The clone's index in useCarViewModels picks the cache entry. This matches only if
            // useCarViewModels was empty before these clones were added, since indexOf returns the
            // first equal element.
            cardView.setBackupModel(useCarCacheBean.flightUseCarViewModelList.get(useCarViewModels.indexOf(useCarViewModel)));
        }
        cardViews.addAll(tempUseCarCardViews);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
