/*
 * Copies a refund submission response into the shared cache bean. It stores the result and result
 * message, appends a fresh copy of each progress bar entry to the bean's list, and parses the
 * refund fee and insurance refund rate from typed prompt entries. The code passed in picks which
 * of the task's responses to read.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.flight.business.flight.FlightTicketRefundV2Response;
import ctrip.android.flight.business.flight.model.FlightChangeRefundPromptInformationModel;
import ctrip.android.flight.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class FlightRefundSubmitResultCallBack extends SenderCallBack {
    final FlightOrderOperationSender sender;
    final FlightOrderOperationCacheBean cacheBean;

    FlightRefundSubmitResultCallBack(FlightOrderOperationSender sender, FlightOrderOperationCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }

    public boolean senderSuccess(SenderTask task, int code) {
        FlightTicketRefundV2Response response = (FlightTicketRefundV2Response) task.getResponseEntityArr()[code].getResponseBean();
        this.cacheBean.refundSuccessMsg = response.resultMessage;
        this.cacheBean.result = response.result;
        // Entries are appended, not replaced, so anything already in progressBarList stays ahead
        // of them. Each copy carries only title, status and progressTime.
        for (FlightProgressBarInfromationModel progressBarModel : response.progressBarList) {
            FlightProgressBarInfromationModel progressBarInfromationModel = new FlightProgressBarInfromationModel();
            progressBarInfromationModel.title = progressBarModel.title;
            progressBarInfromationModel.status = progressBarModel.status;
            progressBarInfromationModel.progressTime = progressBarModel.progressTime;
            this.cacheBean.progressBarList.add(progressBarInfromationModel);
        }
        // Prompts are read only when the list is non-null and has at least one entry.
        if (!(response.flightChangeRefundIPromptnfoList == null || response.flightChangeRefundIPromptnfoList.size() <= 0 || response.flightChangeRefundIPromptnfoList == null)) {
            for (FlightChangeRefundPromptInformationModel promptInfoModel : response.flightChangeRefundIPromptnfoList) {
                if (promptInfoModel.promptType == 6) {
                    try {
                        // Prompt type 6 holds the refund fee as an integer string, so "120" gives
                        // 120. Text that doesn't parse leaves refundFee unchanged.
                        this.cacheBean.refundFee = Integer.parseInt(promptInfoModel.promptContent);
                    } catch (NumberFormatException e) {
                    }
                } else if (promptInfoModel.promptType == 7) {
                    try {
                        // Prompt type 7 holds the insurance refund rate as a float string, so
                        // "0.8" gives 0.8f. Any other prompt type is ignored.
                        this.cacheBean.insuranceRefundRate = Float.parseFloat(promptInfoModel.promptContent);
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int code) {
        return false;
    }
}
