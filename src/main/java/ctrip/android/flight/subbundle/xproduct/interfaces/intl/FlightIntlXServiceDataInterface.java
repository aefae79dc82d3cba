/*
 * Declares the single hook that prepares the data the add-on products need.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

public interface FlightIntlXServiceDataInterface {

    /**
     * 初始化X产品需要的数据
     * */
    void setupXProductInfo();
}
