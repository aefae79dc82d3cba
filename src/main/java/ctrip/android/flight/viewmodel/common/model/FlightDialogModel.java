/*
 * Holds the title, content texts and buttons of a dialog, with chainable setters. Each setter
 * replaces null with an empty string or a default button, and every field starts non-null, so each
 * getter returns a non-null value.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;

public class FlightDialogModel  extends ViewModel{
	
	private String dialogTitle = "";
	private String dialogContent = "";
	private String dialogSubContent = "";
	/**
	 * All three buttons start as FlightButtonViewModel() defaults, with the cancel caption and
	 * TYPE_STAY, until the caller sets them.
	 */
	private FlightButtonViewModel cancelBtn = new FlightButtonViewModel();
	private FlightButtonViewModel confirmBtn = new FlightButtonViewModel();
	private FlightButtonViewModel singleBtn = new FlightButtonViewModel();
	/**
	 * Stored only for the caller; nothing here checks that the filled button fields match this
	 * flag.
	 */
	private boolean hasTwoButton = false;
	
	public String getDialogTitle() {
		return dialogTitle;
	}
	public FlightDialogModel setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
		if(this.dialogTitle==null)this.dialogTitle = "";
		return this;
	}
	/**
	 * Returns dialogContent, the value given to setDialogContent.
	 */
	public String getDialogContext() {
		return dialogContent;
	}
	public FlightDialogModel setDialogContent(String dialogContent) {
		this.dialogContent = dialogContent;
		if(this.dialogContent==null)this.dialogContent=  "";
		return this;
	}
	public String getDialogSubContext() {
		return dialogSubContent;
	}
	public FlightDialogModel setDialogSubContent(String dialogSubContent) {
		this.dialogSubContent = dialogSubContent;
		if(this.dialogSubContent==null)this.dialogSubContent = "";
		return this;
	}
	public FlightButtonViewModel getCancelBtn() {
		return cancelBtn;
	}
	/**
	 * A null argument becomes a new default button rather than null, so callers can read its
	 * caption and action type without null checks.
	 */
	public FlightDialogModel setCancelBtn(FlightButtonViewModel cancelBtn) {
		this.cancelBtn = cancelBtn;
		if(this.cancelBtn==null)this.cancelBtn = new FlightButtonViewModel();
		return this;
	}
	public FlightButtonViewModel getConfirmBtn() {
		return confirmBtn;
	}
	public FlightDialogModel setConfirmBtn(FlightButtonViewModel confirmBtn) {
		this.confirmBtn = confirmBtn;
		if(this.confirmBtn==null)this.confirmBtn = new FlightButtonViewModel();
		return this;
	}
	public FlightButtonViewModel getSingleBtn() {
		return singleBtn;
	}
	public FlightDialogModel setSingleBtn(FlightButtonViewModel singleBtn) {
		this.singleBtn = singleBtn;
		if(this.singleBtn == null)this.singleBtn = new FlightButtonViewModel();
		return this;
	}
	
	public boolean isHasTwoButton() {
		return hasTwoButton;
	}
	public FlightDialogModel setHasTwoButton(boolean hasTwoButton) {
		this.hasTwoButton = hasTwoButton;
		return this;
	}
}
