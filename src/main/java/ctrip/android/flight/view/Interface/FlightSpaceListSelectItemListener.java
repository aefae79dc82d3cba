/*
 * Callback contract for a cabin-class list, reporting item selection, booking clicks, info
 * dialogs, coupon-package navigation and package confirmation requests, each tied to a policy item
 * or list position.
 */
package ctrip.android.flight.view.Interface;

import android.view.View;
import android.widget.Button;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;

/**
 * @Description：选中舱位事件
 */
public interface FlightSpaceListSelectItemListener {
    void onSelectItem(FlightPolicyInfoViewModel item);

    void onBookingClick(View view);

    void onShowSpaceInfoDialog(int position);

    /**
     * Receives the tapped Button along with the policy item it belongs to.
     */
    void goMiddleCouponPackagePage(FlightPolicyInfoViewModel item, Button button);

    /**
     * The FlightMidPackageGroupInterface argument is the object whose callbacks answer the
     * dialog's confirm and cancel buttons.
     */
    void onShowConfirmPackageDialog(FlightMidPackageGroupInterface flightMidPackageListener, String Message, FlightDynamicFloatUtil.SourcePathType flightReductionMessage, boolean isAirlinePackage, int position);

    //X 套餐和机票联合套餐查看弹框事件
    void onShowXPackageInfoView(String shortPackageTheme, FlightDynamicFloatUtil.SourcePathType packageType, boolean isAirlinePackage, int position, FlightInlandMiddleTagAreasetInformationModel airLinePackageDetailInfoModel, String key);

}
