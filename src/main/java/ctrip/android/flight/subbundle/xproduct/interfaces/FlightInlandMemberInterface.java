/*
 * Callbacks for the member discount section: one clears the middle display and its state, the
 * other redraws it from package discount info.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

import ctrip.android.flight.viewmodel.inland.model.FlightInlandMemberRightsModel;

public interface FlightInlandMemberInterface {
    // 清除页面上的中部信息及状态
    public void clearMidDiscountDetailInfo();

    // 更新展示信息
    void updateDiscountInfo(FlightInlandMemberRightsModel.PackageDiscountInfo discountInfo);

}
