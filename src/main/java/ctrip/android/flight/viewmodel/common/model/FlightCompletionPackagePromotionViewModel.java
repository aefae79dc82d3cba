/*
 * Holds the state of a promotion dialog on the completion page. The dialog has an entry stage and
 * a result stage. setViewModel turns the service reply's flag into a PromotionViewAction and its
 * typed notes into URLs and texts. notifyEnterEntry moves the dialog from the entry stage to the
 * result stage. The visibility getters and getDialogImageUrl derive what to show from that stage
 * together with the action. The contact's phone is kept twice: once as the fixed default and once
 * in an editable phone model that the validity check reads.
 */
package ctrip.android.flight.viewmodel.common.model;

import android.support.annotation.Nullable;

import ctrip.android.flight.business.common.model.FlightCompletionPagePromotionInformationModel;
import ctrip.android.flight.business.common.model.FlightCompletionPagePromotionNoteInformationModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.business.ViewModel;

public class FlightCompletionPackagePromotionViewModel extends ViewModel {

    public enum PromotionViewAction {
        ServiceFailed,
        GoQuestionTest,
        AlertSuccess,
        AlertFail
    }

    public String paramString = "";

    private boolean shown = false;
    /**
     * Starts as ServiceFailed, so isServiceFailed is true until setViewModel receives a successful
     * reply with a flag from 1 to 3.
     */
    private PromotionViewAction viewAction = PromotionViewAction.ServiceFailed;
    /**
     * Nothing in this class sets this back to true, so the switch to the result stage happens
     * once.
     */
    private boolean atEntry = true;

    private String dialogImageUrl = "";
    private String entryButtonUrl = "";
    private String goQuestUrl = "";
    private String goQuestionParam = "";

    private String alertSuccessImageUrl = "";
    private String achieveTimeContent = "";
    private String achieveAddressContent = "";

    private String alertFailImageUrl = "";
    private String failNoteContent = "";

    private String promotionNoteContent = "";

    private String contactName = "";
    private FlightPhoneViewModel contactMobileModel = new FlightPhoneViewModel();
    private String defaultMobile = "";

    public void setIsShow(boolean isShow) {
        shown = isShow;
    }

    public boolean isShow() {
        return shown;
    }

    public PromotionViewAction getViewAction() {
        return viewAction;
    }

    public boolean isAtEntry() {
        return atEntry;
    }

    /**
     * Flipping this hides the entry button, the confirmation text and phone editing, and lets the
     * success or failure content appear.
     */
    public void notifyEnterEntry() {
        atEntry = false;
    }

    public String getEntryButtonUrl() {
        return entryButtonUrl;
    }

    public void setEntryButtonUrl(String url) {
        entryButtonUrl = url;
    }

    public String getGoQuestUrl() {
        return goQuestUrl;
    }

    public String getGoQuestionParam() {
        return goQuestionParam;
    }

    public String getAchieveTimeContent() {
        return achieveTimeContent;
    }

    public String getAchieveAddressContent() {
        return achieveAddressContent;
    }

    public String getFailNoteContent() {
        return failNoteContent;
    }

    /**
     * Builds a prompt asking the user to confirm the contact's phone number. If setContactName was
     * never called, the name part is empty.
     */
    public String getConfirmationNumberText() {
        return "请先确认" + getContacName() + "的手机号哦";
    }

    public boolean isServiceFailed() {
        return getViewAction() == PromotionViewAction.ServiceFailed;
    }

    public void setContactName(String name) {
        contactName = name;
    }

    public String getContacName() {
        return contactName;
    }

    public String getDefaultMobile() {
        return defaultMobile;
    }

    /**
     * The number is stored twice. Later edits made through getContactMobileModel change
     * getContacMobile but leave getDefaultMobile at this value.
     */
    public void initContactMobile(String number) {
        defaultMobile = number;
        contactMobileModel.setPhoneNumber(number);
    }

    public String getContacMobile() {
        return contactMobileModel.getPhoneNumber();
    }

    public FlightPhoneViewModel getContactMobileModel() {
        return contactMobileModel;
    }

    /**
     * Checks the current, possibly edited, number in the phone model, not defaultMobile.
     */
    public boolean isContactMobileValid() {
        return FlightPersonUtil.isInlandMobileNumValid(getContacMobile());
    }

    /**
     * A reply counts as successful only when error is 0 and the model is non-null. Flags 1, 2 and
     * 3 map to GoQuestionTest, AlertSuccess and AlertFail, and any other flag maps to
     * ServiceFailed. Notes are still read when the flag falls to the default case.
     */
    public void setViewModel(@Nullable FlightCompletionPagePromotionInformationModel serviceModel, int error) {
        if (error == 0 && serviceModel != null) {
            switch (serviceModel.flag) {
                case 1:
                    viewAction = PromotionViewAction.GoQuestionTest;
                    break;
                case 2:
                    viewAction = PromotionViewAction.AlertSuccess;
                    break;
                case 3:
                    viewAction = PromotionViewAction.AlertFail;
                    break;
                default:
                    viewAction = PromotionViewAction.ServiceFailed;
                    break;
            }

            // Only note types 3 to 9 are read, and any other type is skipped. If a type appears
            // twice, the later note wins. A field whose type is absent keeps its previous value,
            // which is the empty string on the first call.
            for (FlightCompletionPagePromotionNoteInformationModel note : serviceModel.noteList) {
                switch (note.noteType) {
                    case 3:
                        goQuestUrl = note.noteContent;
                        break;
                    case 4:
                        goQuestionParam = note.noteContent;
                        break;
                    case 5:
                        alertSuccessImageUrl = note.noteContent;
                        break;
                    case 6:
                        achieveTimeContent = note.noteContent;
                        break;
                    case 7:
                        achieveAddressContent = note.noteContent;
                        break;
                    case 8:
                        alertFailImageUrl = note.noteContent;
                        break;
                    case 9:
                        failNoteContent = note.noteContent;
                        break;
                }
            }
        } else {
            // Only the action changes here, so note fields filled by an earlier successful call
            // stay as they were.
            viewAction = PromotionViewAction.ServiceFailed;
        }
    }

    public void notifyServiceFailed() {
        viewAction = PromotionViewAction.ServiceFailed;
    }

    public boolean isEntryButtonVisible() {
        return isAtEntry();
    }

    public boolean isAchieveContentVisible() {
        return !isAtEntry() && viewAction == PromotionViewAction.AlertSuccess;
    }

    public boolean isFailNoteContentVisible() {
        return !isAtEntry() && viewAction == PromotionViewAction.AlertFail;
    }

    public boolean isConfirmationNumberTextVisible() {
        return isAtEntry();
    }

    public boolean isEditPhoneNumber() {
        return isAtEntry();
    }

    /**
     * At the entry stage this returns the URL given to setDialogImageUrl. After entry,
     * AlertSuccess and AlertFail return their own images, while GoQuestionTest or ServiceFailed
     * return "".
     */
    public String getDialogImageUrl() {
        String url = "";

        if (isAtEntry()) {
            url = dialogImageUrl;
        } else {
            switch (getViewAction()) {
                case AlertSuccess:
                    url = alertSuccessImageUrl;
                    break;
                case AlertFail:
                    url = alertFailImageUrl;
                    break;
                default:
                    break;
            }
        }

        return url;
    }

    public void setDialogImageUrl(String url) {
        dialogImageUrl = url;
    }
}
