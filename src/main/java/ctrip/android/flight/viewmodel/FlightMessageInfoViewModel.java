/*
 * Holds a message's title, text, type, jump URL and last-update value, copied from the business
 * model by setViewModel. It also keeps three call counters: beforeInvoke, invoke and afterInvoke
 * each bump their own, getInvokeRecord reports them, and resetInvokeRecord zeroes them.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.common.model.FlightMessageInformationModel;
import ctrip.business.ViewModel;

public class FlightMessageInfoViewModel extends ViewModel {

    public String jumpUrl = "";
    public String title = "";
    public String message = "";
    public int msgType = 0;
    public String latestUpdate = "";

    private int invokeCount = 0;
    private int beforeInvokeCount = 0;
    private int afterInvokeCount = 0;

    public void beforeInvoke() {
        beforeInvokeCount++;
    }

    public void afterInvoke() {
        afterInvokeCount++;
    }

    public void invoke() {
        invokeCount++;
    }

    /**
     * Returns a new array in the order before, invoke, after; for example, one beforeInvoke and
     * two invoke calls give {1, 2, 0}.
     */
    public int[] getInvokeRecord() {
        int[] invokeRecord = new int[3];
        invokeRecord[0] = beforeInvokeCount;
        invokeRecord[1] = invokeCount;
        invokeRecord[2] = afterInvokeCount;
        return invokeRecord;
    }

    public void resetInvokeRecord() {
        beforeInvokeCount = 0;
        invokeCount = 0;
        afterInvokeCount = 0;
    }

    public void setViewModel(FlightMessageInformationModel informationModel) {
        jumpUrl = informationModel.jumpUrl;
        title = informationModel.title;
        message = informationModel.message;
        msgType = informationModel.msgType;
        latestUpdate = informationModel.latestUpdate;
    }
}
