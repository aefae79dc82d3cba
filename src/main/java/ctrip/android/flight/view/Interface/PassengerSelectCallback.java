package ctrip.android.flight.view.Interface;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * 乘机人选择模块处理结果，供其它模块做进一步处理
 */
public interface PassengerSelectCallback {

    /**
     * 选择乘机人结果
     *
     * @param selecetPassengers
     */
    void onPassengersChosen(ArrayList<CtripPassengerModel> selecetPassengers);

    /**
     * 添加乘机人
     */
    void onAddPassenger();

    /**
     * 取消选择乘机人
     */
    void onPassengerSelectCancel();
}
