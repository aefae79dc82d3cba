/*
 * Holds settings for one package extension option: whether the service default applies, its
 * default switch state, and a placeholder name and description.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

public class FlightPackageExtensionInfoViewModel extends ViewModel {
	public boolean isUseServiceDefault = false;
	public boolean serviceDefaultSwitch = true;
	public String showName = "选项名称";
	public String showDisc = "选项描述";
}
