/*
 * Handles the result of a status search started from a URL. It converts each service model into a
 * FlightDynamicInfoViewModel and stores the list on a FlightDynamicListCacheBean, unlike the
 * airport and flight-number callbacks, which fill a search cache bean. Failure returns false with
 * the bean untouched.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.android.flight.business.flight.FlightVarSearchResponse;
import ctrip.android.flight.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicListCacheBean;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class FlightDynamicSearchFromUrlCallBack extends SenderCallBack {
    final FlightDynamicSearchSender sender;
    final FlightDynamicListCacheBean listBean;

    FlightDynamicSearchFromUrlCallBack(FlightDynamicSearchSender sender, FlightDynamicListCacheBean listBean) {
        super();
        this.sender = sender;
        this.listBean = listBean;
    }

    /**
     * @see ctrip.business.util.SenderCallBack#senderSuccess(ctrip.business.util.SenderTask, int)
     */
    public boolean senderSuccess(SenderTask senderTask, int pos) {
        // pos selects the response entry, which is cast to FlightVarSearchResponse.
        FlightVarSearchResponse response = (FlightVarSearchResponse) senderTask.getResponseEntityArr()[pos]
                .getResponseBean();
        ArrayList<FlightDynamicInfoViewModel> handleViewModelList = new ArrayList();
        for (FlightFullVarItemInformationModel model : response.flightVarItemList) {
            FlightDynamicInfoViewModel viewModel = new FlightDynamicInfoViewModel();
            viewModel.setViewModelFromServiceModel(model);
            handleViewModelList.add(viewModel);
        }
        // The whole list is replaced on each success. A response with no items gives an empty list
        // on listBean.
        listBean.flightDynamicInfoList = handleViewModelList;
        return true;
    }

    /**
     * @see ctrip.business.util.SenderCallBack#senderFail(ctrip.business.util.SenderTask, int)
     */
    public boolean senderFail(SenderTask senderTask, int pos) {
        return false;
    }

}
