/*
 * Routes the result of an incremental city-list update to registered listeners in the same update
 * group. When a success has no such listener, it refreshes the stored city lists itself. A lazily
 * created singleton holds the listener list, and a listener stays notified until it is removed.
 * Update type codes are compared through toUpdateGroup, so codes in one group reach each other's
 * listeners.
 */
package ctrip.android.flight.util;

import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.flight.data.session.FlightCitySelectSession;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 城市选择增量更新控制
 */
public class FlightCitySelectController {

    private static FlightCitySelectController instance;

    private ArrayList<CityIncrementalUpdateListener> listeners = new ArrayList<CityIncrementalUpdateListener>();

    public static FlightCitySelectController getInstance() {
        if (instance == null) {
            instance = new FlightCitySelectController();
        }
        return instance;
    }

    public void incrementalUpdateSuccess(int updateType) {
        boolean found = false;
        if (listeners.size() > 0) {
            Iterator<CityIncrementalUpdateListener> it = listeners.iterator();
            while (it.hasNext()) {
                CityIncrementalUpdateListener l = it.next();
                // Every listener whose type falls in the same group is told of success, e.g. a
                // listener registered for 4113 receives an update of type 4117, since both map to
                // group 1.
                if (toUpdateGroup(l.getCityIncrementalUpdateType()) == toUpdateGroup(updateType)) {
                    l.doShow(true);
                    found = true;
                }
            }
            // With no matching listener, the city lists are refreshed here directly.
            if (found == false) {
                updateCityIncremental(updateType);
            }
        } else {
            updateCityIncremental(updateType);
        }
    }

    public void incrementalUpdateFailed(int updateType) {
        if (listeners.size() > 0) {
            Iterator<CityIncrementalUpdateListener> it = listeners.iterator();
            while (it.hasNext()) {
                CityIncrementalUpdateListener l = it.next();
                // Failures only reach matching listeners; with none, nothing else happens.
                if (toUpdateGroup(l.getCityIncrementalUpdateType()) == toUpdateGroup(updateType)) {
                    l.doShow(false);
                }
            }
        }

    }

    /**
     * 将CityIncrementalUpdateType转换为Group
     *
     * @param updateType
     * @return 分组编号，-1为非法值
     */
    private int toUpdateGroup(int updateType) {
        // Codes outside the cases map to -1, so two unlisted codes compare equal to each other.
        int group = -1;
        switch (updateType) {
            case 4113:
            case 4114:
            case 4117:
            case 4118:
                group = 1;
                break;
            case 4115:
            case 4116:
                group = 3;
                break;
            case 4119:
                group = 7;
                break;
            case 4120:
            case 4121:
                group = 4;
                break;
            case 4128:
                group = 2;
                break;
            case 4132:
            case 4133:
                group = 5;
                break;
            case 4167:
                group = 6;
                break;
        }
        return group;
    }

    public void updateCityIncremental(int updateType) {
        LoadCacheBean bean = LoadCacheBean.getInstance();
        // Codes 4120, 4121, 4128 and 4167 have groups but no case here, so for them this method
        // does nothing.
        switch (updateType) {
            case 4113:
            case 4114:
            case 4117:
            case 4118:
                // Group 1 codes refresh both lists and reset both stored counts to -1, while the
                // codes below refresh only the 4113 list and reset flightCityCount.
                FlightCitySelectSession.getInstance().updateCityList(4113);
                FlightCitySelectSession.getInstance().updateCityList(4117);
                //更新完城市选择用户城市列表,清空常用
                bean.flightCityCount = -1;
                bean.globalFlightCityCount = -1;
                break;
            case 4115:
            case 4116:
            case 4119:
                FlightCitySelectSession.getInstance().updateCityList(4113);
                //更新完城市选择用户城市列表,清空常用
                bean.flightCityCount = -1;
                break;
            case 4132:
            case 4133:
                //更新完城市选择用户城市列表,清空常用
                FlightCitySelectSession.getInstance().updateCityList(4113);
                bean.flightCityCount = -1;
                break;
        }
    }

    public void addCityIncrementalUpdateListener(CityIncrementalUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeCityIncrementalUpdateListener(CityIncrementalUpdateListener listener) {
        // Removes the first equal listener; removing one that is not registered leaves the list
        // unchanged.
        listeners.remove(listener);
    }

    /**
     * 城市选择增量更新结果监听接口
     */
    public interface CityIncrementalUpdateListener {
        void doShow(boolean flag);

        int getCityIncrementalUpdateType();
    }

}
