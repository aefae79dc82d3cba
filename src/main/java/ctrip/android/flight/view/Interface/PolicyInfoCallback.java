/*
 * Callback set through which the policy area reports view clicks and index changes, and asks its
 * host to show policy info, a policy button or a dialog. The two dialog methods take different
 * inputs: one takes a FlightPackageGroupInterface delegate, the other an inland tag-area alert
 * model with a tag name and index.
 */
package ctrip.android.flight.view.Interface;

import android.view.View;
import android.widget.Button;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;

public interface PolicyInfoCallback {

    void onPolicyViewClick(View view);

    void onPolicyIndexChanged(int index);

    void showPolicyInfo(FlightPolicyInfoViewModel flightPolicyInfo);

    void showPolicyDialog(FlightPackageGroupInterface dialog, String title, FlightDynamicFloatUtil.SourcePathType sourcePathType, boolean sourceCoupleHasLeftPrice, int pos);

    void showInlandPolicyDialog(String title, FlightDynamicFloatUtil.SourcePathType sourcePathType, boolean sourceCoupleHasLeftPrice, int index, FlightInlandMiddleTagAreasetInformationModel flightAlertMessage, String tagName);

    void showPolicyButton(FlightPolicyInfoViewModel viewModel, Button parent);
}
