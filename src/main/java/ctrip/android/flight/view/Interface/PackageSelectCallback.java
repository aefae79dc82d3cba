package ctrip.android.flight.view.Interface;

import android.text.SpannableStringBuilder;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.business.handle.PriceType;

/**
 * The public interface who notify package select result to other place
 */
public interface PackageSelectCallback {

    /**
     * this is the action taken when some one tested that a view is click result is ok
     */
    void onPackageSelected(FlightPackageViewModel flightPackage);

    /**
     * not only used to refresh and it is there to show the corresponding dialog for package
     */
    void onPackageListRefresh();

    /**
     * For projects which showing price by segment, pls do not forget to use this method when
     * there is pavckage price added
     * <p/>
     * means the price is customized
     */
    void setPriceSpannable(CharSequence total, SpannableStringBuilder builder, PriceType discount);

    /**
     * show the package dialog
     */
    void showPackageDialog(FlightPackageGroupInterface grovb, String dialogTitle,
                           FlightDynamicFloatUtil.SourcePathType type, int pos);

}
