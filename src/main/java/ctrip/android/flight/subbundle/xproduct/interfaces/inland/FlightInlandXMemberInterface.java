/*
 * Member-rights hooks that apply a package discount info and clear the middle-page discount
 * detail.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

import ctrip.android.flight.viewmodel.inland.model.FlightInlandMemberRightsModel;

public interface FlightInlandXMemberInterface {

    void updateDiscountInfo(FlightInlandMemberRightsModel.PackageDiscountInfo packageDiscountInfo);

    void clearMidDiscountDetailInfo();

}
