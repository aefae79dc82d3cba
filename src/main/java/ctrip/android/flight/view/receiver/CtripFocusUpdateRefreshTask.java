/*
 * Runnable run off the broadcast thread. It asks the focus util which focused flights need an
 * update and turns each into a search item with flight number, airports and date. It then sends
 * the items as one batch request. The thread pool calls the receiver's callback with the response,
 * and that callback reads the focus list from the same cache bean passed here.
 */
package ctrip.android.flight.view.receiver;

import ctrip.android.flight.business.flight.model.FlightVarSearchItemModel;
import ctrip.android.flight.sender.board.bean.FlightBoardCacheBean;
import ctrip.android.flight.sender.board.sender.FlightBoardSender;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

class CtripFocusUpdateRefreshTask implements Runnable {

    final CtripFocusUpdateReceiver receiver;

    CtripFocusUpdateRefreshTask(CtripFocusUpdateReceiver focusUpdateReceiver)
    {
        receiver = focusUpdateReceiver;
    }

    @Override
    public void run()
    {
        // A raw list. The loop below casts its elements to FocusFlightModel, so any other element
        // type fails with a ClassCastException.
        ArrayList models = new ArrayList();
        ArrayList<FlightVarSearchItemModel> searchItemModels = new ArrayList<>();
        models.addAll(receiver.getFocusUtil().getUpdateFoucsFlightList(receiver.getFocusUtil().getAllFouceFlights()));
        for(FocusFlightModel model : (ArrayList<FocusFlightModel>) models)
        {
            FlightFullVarItemModel itemModel = model.flightVarModel;
            // Flights without detail data cannot be searched and are left out.
            if(null != itemModel)
            {
                FlightVarSearchItemModel searchItemModel = new FlightVarSearchItemModel();
                searchItemModel.arriveAirportCode = itemModel.arriveAirportCode;
                searchItemModel.departAirportCode = itemModel.departAirportCode;
                searchItemModel.flightNo = itemModel.flightNo;
                // Uses the same date format code (6) as the receiver's notification id, so both
                // derive the flight's date the same way.
                searchItemModel.searchDate = DateUtil.getCalendarStrBySimpleDateFormat(model.getFouceDate(), 6);
                searchItemModels.add(searchItemModel);
            }
        }

        // With no searchable flights no request is sent, so no callback runs and nothing is
        // notified.
        if(searchItemModels.size() > 0)
        {
            SenderResultModel resultModel = FlightBoardSender.getInstance().sendFlightVarDetailBySearchList(FlightBoardCacheBean.getInstance(), searchItemModels, true);
            // The token ties the pending response to receiver.callback.
            ThreadPool.getInstance().getResponseModel(resultModel.getToken(), null, null, receiver.callback);
        }
    }
}
