/*
 * Handles the results of locating the user for the address editor. Every callback clears the
 * owner's locatingStarted flag. A geocoded address fills the area only if it is in China and
 * includes a province, a city and a district. In every other case, a single-button dialog asks the
 * user to enter the area by hand.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.foundation.util.StringUtil;

class FlightAddressLocationListener extends CTLocationListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressLocationListener(final FlightAddressEditBaseView owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onCoordinateSuccess(final CTCoordinate2D ctCoordinate2D) {
        // The super call runs first and the flag is cleared after it. The coordinate and city
        // callbacks do nothing more than this.
        super.onCoordinateSuccess(ctCoordinate2D);
        this.owner.locatingStarted = false;
    }
    
    @Override
    public void onGeoAddressSuccess(final CTGeoAddress ctGeoAddress) {
        super.onGeoAddressSuccess(ctGeoAddress);
        this.owner.locatingStarted = false;
        // Both the country name "中国" (China) and the short code "CN" must match before any area
        // matching is attempted.
        if (ctGeoAddress.country.equals("中国") && ctGeoAddress.countryShortName.equals("CN")) {
            // All three parts are required. For example, a result with a province and a city but
            // an empty district shows the same failure text as a failed match.
            if (!StringUtil.emptyOrNull(ctGeoAddress.province) && !StringUtil.emptyOrNull(ctGeoAddress.city) && !StringUtil.emptyOrNull(ctGeoAddress.district)) {
                if (!this.owner.matchAndFillArea(ctGeoAddress.province, ctGeoAddress.city, ctGeoAddress.district)) {
                    this.owner.showSingleDialogWithText("定位失败，您可以通过在设置中开启定位服务，以提高定位的成功率；或手动输入", "");
                }
                else {
                    // After a successful match, the area text is provinceName, cityName and
                    // cantonName joined with no separator.
                    this.owner.areaView.setAreaText(this.owner.provinceName + this.owner.cityName + this.owner.cantonName);
                }
            }
            else {
                this.owner.showSingleDialogWithText("定位失败，您可以通过在设置中开启定位服务，以提高定位的成功率；或手动输入", "");
            }
        }
        else {
            // Outside China the message is different: it says delivery is not supported in the
            // current region.
            this.owner.showSingleDialogWithText("很抱歉，您当前所在区域不支持配送，请手动输入", "");
        }
    }
    
    @Override
    public void onLocationFail(final CTLocation.CTLocationFailType ctLocationFailType) {
        super.onLocationFail(ctLocationFailType);
        this.owner.locatingStarted = false;
        // A location failure shows the same text that a geocoded area without a match gets.
        this.owner.showSingleDialogWithText("定位失败，您可以通过在设置中开启定位服务，以提高定位的成功率；或手动输入", "");
    }
    
    @Override
    public void onLocationCtripCity(final CTCtripCity ctCtripCity) {
        super.onLocationCtripCity(ctCtripCity);
        this.owner.locatingStarted = false;
    }
}
