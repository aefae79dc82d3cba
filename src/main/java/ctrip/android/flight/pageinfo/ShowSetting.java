/*
 * Five string settings, each starting as the empty string.
 */
package ctrip.android.flight.pageinfo;

public class ShowSetting {

	public String isLocading = "";
	public String isShowCancel = "";
	public String isGoBackAfterCancel = "";
	public String isShowErrorInfo = "";
	public String animateType = "";
}
