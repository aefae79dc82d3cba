/*
 * Service-data hook with a single setupXProductInfo method.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

public interface FlightInlandXServiceDataInterface {

    /*如果后期有初始方法或者目前没必要接口化的共同方法，可定义在这里*/
    void setupXProductInfo();

}
