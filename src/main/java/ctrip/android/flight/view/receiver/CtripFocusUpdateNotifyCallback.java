/*
 * Handles the response to the focus-flight refresh that CtripFocusUpdateRefreshTask sends. On
 * success it walks the focus list in the shared board cache bean and builds a status message and a
 * gate message for each flight that qualifies. It saves each message to the database and collects
 * them into two pairs of lists. Last, it hands both pairs to the receiver's showNotifications,
 * status first and gate second.
 */
package ctrip.android.flight.view.receiver;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.board.bean.FlightBoardCacheBean;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.DataReadThreadCallBack;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

class CtripFocusUpdateNotifyCallback extends DataReadThreadCallBack {

    /**
     * Supplies the focus util that builds messages and the showNotifications method that posts
     * them.
     */
    final CtripFocusUpdateReceiver receiver;

    CtripFocusUpdateNotifyCallback(CtripFocusUpdateReceiver focusUpdateReceiver)
    {
        super();
        receiver = focusUpdateReceiver;
    }

    public void onBusinessFinish(ResponseModel responsemodel)
    {

        // On a failed response nothing is stored and no notification or broadcast goes out.
        if(responsemodel.isSuccess()){
                // The same cache bean the refresh task passes to its sender. Entries that are null
                // or lack flightVarModel are skipped below.
                ArrayList<FocusFlightModel> focusModels = FlightBoardCacheBean.getInstance().focusFlightModelList;
                ArrayList<FocusFlightModel> changedModels = new ArrayList<>();
                ArrayList<FocusFlightModel> changedModelsForGate = new ArrayList<>();
                ArrayList<String> strs = new ArrayList<>();
                ArrayList<String> strsForGate = new ArrayList<>();
                int count = 0;
                for (FocusFlightModel model : focusModels) {

                    if(null == model || null == model.flightVarModel){
                        continue;
                    }

                    // The status check and the gate check are independent, so one flight can land
                    // in both lists and raise two notifications.
                    if(model.isNew()){
                        String message = receiver.getFocusUtil().getShowboardMessageInfo(model);

                        if(!StringUtil.emptyOrNull(message)){
                            FlightDBUtils.focusMessageListInsertMessage(model, message, false);

                            count ++;

                            // The model list and the message list grow together, so index i of one
                            // matches index i of the other. showNotifications reads them by that
                            // shared index.
                            changedModels.add(model);
                            strs.add(message);
                        }
                    }

                    if(model.gateStateEnum == FocusFlightModel.GateStateEnum.change
                            || model.gateStateEnum == FocusFlightModel.GateStateEnum.creat){
                        String message = receiver.getFocusUtil().getShowboardGateChangeMessageInfo(model);

                        if(!StringUtil.emptyOrNull(message)){
                            FlightDBUtils.focusMessageListInsertMessage(model, message, false);

                            count ++;

                            changedModelsForGate.add(model);
                            strsForGate.add(message);
                        }
                    }
                }

            // Gate notifications are posted with forGate true, which gives them ids apart from the
            // status notifications for the same flight.
            receiver.showNotifications(strs, changedModels, false);
            receiver.showNotifications(strsForGate, changedModelsForGate, true);
         }
    }
}
