/*
 * A callback interface with five hooks. Four take a List of changed passengers, and
 * onPassengersSelected takes an ArrayList of the chosen ones.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用乘机人数据变化的回调：整页下载、新增、删除、修改，及搜索页确认的已选乘机人
 */
public interface PassengerDataListener {
    void onListDataChanged(List<CtripPassengerModel> passengers);

    void onAddDataChanged(List<CtripPassengerModel> passengers);

    void onRemoveDataChanged(List<CtripPassengerModel> passengers);

    void onModifyData(List<CtripPassengerModel> passengers);

    void onPassengersSelected(ArrayList<CtripPassengerModel> passengers);
}
