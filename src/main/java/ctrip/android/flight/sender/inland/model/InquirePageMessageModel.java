/*
 * Holds the messages for the inquiry page: a welcome line, member-level text, emergency notices,
 * and two prompts that each carry a link, one to pay for an order and one to change a trip. Each
 * prompt is one MessageOrder, created with the model and then changed in place by its setter, so
 * any reference held to it sees later updates.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.view.common.EmergencyNoticeModel;

import java.util.ArrayList;

/**
 * 询价页面提示信息
 */
public class InquirePageMessageModel {

    /**
     * MessageOrder is an inner class that is not static, so each instance needs an enclosing
     * InquirePageMessageModel.
     */
    public class MessageOrder {

        public MessageOrder() {
            this.content = "";
            this.url = "";
        }

        public String content;
        public String url;
    }

    public InquirePageMessageModel() {
        this.userWelcomeInfo = "";
        this.userLevelContent = "";
        this.flightEmergencyNoticeModelList = new ArrayList<>();
    }

    public String userWelcomeInfo;

    public String userLevelContent;

    public ArrayList<EmergencyNoticeModel> flightEmergencyNoticeModelList;

    public MessageOrder payForOrderInfo = new MessageOrder();

    public void setPayForOrderInfo(String payForOrderInfo, String url) {
        // Content and url are replaced together, and null arguments are stored as given.
        this.payForOrderInfo.content = payForOrderInfo;
        this.payForOrderInfo.url = url;
    }

    public MessageOrder changeFlightTripInfo = new MessageOrder();

    public void setChangeFlightTripInfo(String changeFlightTripInfo, String url) {
        this.changeFlightTripInfo.content = changeFlightTripInfo;
        this.changeFlightTripInfo.url = url;
    }
}
