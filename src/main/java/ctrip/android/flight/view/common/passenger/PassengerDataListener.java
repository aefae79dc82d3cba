package ctrip.android.flight.view.common.passenger;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.List;

/**
 * 常用乘机人数据变化的回调：整页下载、新增、删除、修改
 */
public interface PassengerDataListener {
    void onListDataChanged(List<CtripPassengerModel> passengers);

    void onAddDataChanged(List<CtripPassengerModel> passengers);

    void onRemoveDataChanged(List<CtripPassengerModel> passengers);

    void onModifyData(List<CtripPassengerModel> passengers);
}
