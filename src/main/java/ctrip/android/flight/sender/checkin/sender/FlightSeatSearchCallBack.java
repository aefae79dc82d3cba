/*
 * Turns a seat search reply into view models and stores them in the cache bean that was passed in
 * at construction. The sender parameter is accepted but not kept, so the bean is the only state
 * this callback shares.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.flight.FlightSeatSearchV2Response;
import ctrip.android.flight.business.flight.model.FlightSeatBookInformationModel;
import ctrip.android.flight.sender.checkin.bean.FlightSeatListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightSeatSequenceViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class FlightSeatSearchCallBack
        extends SenderCallBack
{
    final FlightSeatListCacheBean bean;

    FlightSeatSearchCallBack(FlightSeatListSender sender, FlightSeatListCacheBean bean) {
        this.bean = bean;
    }

    public boolean senderSuccess(SenderTask task, int serviceCode) {
        // The response bean is read from the response entity array at the index given by
        // serviceCode.
        FlightSeatSearchV2Response _responseBean = (FlightSeatSearchV2Response)task.getResponseEntityArr()[serviceCode].getResponseBean();
        // A new list replaces the bean's old one on each success, so seats from an earlier search
        // are dropped rather than added to. An empty flightSeatInfoList leaves an empty list.
        this.bean.seatSequenceInfoList = new ArrayList();
        for(FlightSeatBookInformationModel _sequenceModel : _responseBean.flightSeatInfoList) {
            FlightSeatSequenceViewModel _sequenceViewModel = new FlightSeatSequenceViewModel();
            _sequenceViewModel.setViewModelFromServiceModel(_sequenceModel);
            this.bean.seatSequenceInfoList.add(_sequenceViewModel);
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int serviceCode)
    {
        // On failure the bean is not touched, so it keeps whatever seat list it had before.
        return false;
    }
}
