/*
 * Describes a dialog through its title, content, sub-content, three buttons and a two-button flag.
 * Setters return this for chaining and turn null into an empty string or a new default button, so
 * the getters never return null. The button type is the one imported from the viewmodel package,
 * not the same-named class in this package.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;

import ctrip.business.ViewModel;

public class FlightDialogModel extends ViewModel {
    private String dialogTitle = "";
    private String dialogContent = "";
    private String dialogSubContent = "";
    /**
     * Each button starts as a default-constructed instance, so a dialog built without setters
     * still has three buttons.
     */
    private FlightButtonViewModel cancelBtn = new FlightButtonViewModel();
    private FlightButtonViewModel confirmBtn = new FlightButtonViewModel();
    private FlightButtonViewModel singleBtn = new FlightButtonViewModel();
    private boolean hasTwoButton = false;

    public String getDialogTitle() {
        return dialogTitle;
    }

    /**
     * Null becomes "" so getDialogTitle never yields null.
     */
    public FlightDialogModel setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        if (this.dialogTitle == null)
            this.dialogTitle = "";
        return this;
    }

    /**
     * Returns the value stored by setDialogContent.
     */
    public String getDialogContext() {
        return dialogContent;
    }

    public FlightDialogModel setDialogContent(String dialogContext) {
        this.dialogContent = dialogContext;
        if (this.dialogContent == null)
            this.dialogContent = "";
        return this;
    }

    /**
     * Returns the value stored by setDialogSubContent.
     */
    public String getDialogSubContext() {
        return dialogSubContent;
    }

    public FlightDialogModel setDialogSubContent(String subContent) {
        this.dialogSubContent = subContent;
        if (this.dialogSubContent == null)
            this.dialogSubContent = "";
        return this;
    }

    public FlightButtonViewModel getCancelBtn() {
        return cancelBtn;
    }

    /**
     * Null is swapped for a new default-constructed button, as in setConfirmBtn and setSingleBtn.
     */
    public FlightDialogModel setCancelBtn(FlightButtonViewModel cancelBtn) {
        this.cancelBtn = cancelBtn;
        if (this.cancelBtn == null) {
            this.cancelBtn = new FlightButtonViewModel();
        }
        return  this;
    }

    public FlightButtonViewModel getConfirmBtn() {
        return confirmBtn;
    }


    public FlightDialogModel setConfirmBtn(FlightButtonViewModel confirmBtn) {
        this.confirmBtn = confirmBtn;
        if (this.confirmBtn == null) {
            this.confirmBtn = new FlightButtonViewModel();
        }
        return  this;
    }

    public FlightButtonViewModel getSingleBtn() {
        return singleBtn;
    }

    public FlightDialogModel setSingleBtn(FlightButtonViewModel singleBtn) {
        this.singleBtn = singleBtn;
        if (this.singleBtn == null) {
            this.singleBtn = new FlightButtonViewModel();
        }
        return  this;
    }

    public boolean isHasTwoButton() {
        return hasTwoButton;
    }

    /**
     * Only stored here; which buttons a dialog shows is left to the code that reads this flag.
     */
    public FlightDialogModel setHasTwoButton(boolean twoButton) {
        this.hasTwoButton = twoButton;
        return this;
    }
}
