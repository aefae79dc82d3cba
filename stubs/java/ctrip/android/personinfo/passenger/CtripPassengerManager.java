// Stand-in for the host app's ctrip.android.personinfo.passenger.CtripPassengerManager: the member's saved
// passengers. The host keeps them through its member services, which need a logged-in member; here the list is
// kept on the device (set by setPassengerList or the add / edit / delete calls): add / edit / delete answer done
// (a result named after the call with nothing to send), the list request answers that no request goes out
// (canSender false). A download of the list, and each add / edit / delete, reads the device list and tells the
// registered pages at once.
package ctrip.android.personinfo.passenger;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;

import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.widget.GetPersonListInterface;

public class CtripPassengerManager {

    public enum DownloaderStateEnum {
        init, isLoading, isLoadingSuccess, isLoadingFail
    }

    public enum OperateStateEnum {
        Read, Update
    }

    private static final CtripPassengerManager instance = new CtripPassengerManager();
    private static CtripPassengerModel modifyPassengerModel;
    private final ArrayList<CtripPassengerModel> passengerList = new ArrayList<CtripPassengerModel>();
    private final ArrayList<GetPersonListInterface> listeners = new ArrayList<GetPersonListInterface>();
    private DownloaderStateEnum loadingState = DownloaderStateEnum.init;
    private int tokenCount;

    /** The passenger last added or edited. */
    public static synchronized CtripPassengerModel getModifyPassengerModel() {
        return modifyPassengerModel;
    }

    /** Read: the download state; Update: sets it to the given state. */
    public synchronized DownloaderStateEnum getLoadingState(OperateStateEnum operate, DownloaderStateEnum state) {
        if (operate == OperateStateEnum.Update && state != null) {
            loadingState = state;
        }
        return loadingState;
    }

    public synchronized void registGetPersonData(GetPersonListInterface listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegistGetPersonData(GetPersonListInterface listener) {
        listeners.remove(listener);
    }

    /** The device list is one page. */
    public int getTotalPage() {
        return 1;
    }

    /** Reads the device list and tells the registered pages (on the main thread); its one page is then the last loaded. */
    public void downloadPassenger(boolean force) {
        final ArrayList<GetPersonListInterface> toTell;
        synchronized (this) {
            loadingState = DownloaderStateEnum.isLoadingSuccess;
            ctrip.business.cache.SessionCache.getInstance().put(ctrip.business.cache.SessionCache.SessionCacheEnum.passengerListPageIndex, getTotalPage());
            toTell = new ArrayList<GetPersonListInterface>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (GetPersonListInterface listener : toTell) {
                    listener.GetPersonFinished(true, null);
                }
            }
        });
    }

    public static CtripPassengerManager getInstance() {
        return instance;
    }

    public synchronized ArrayList<CtripPassengerModel> getPassengerList() {
        return new ArrayList<CtripPassengerModel>(passengerList);
    }

    public synchronized void setPassengerList(ArrayList<CtripPassengerModel> list) {
        passengerList.clear();
        if (list != null) {
            passengerList.addAll(list);
        }
    }

    private SenderResultModel localResult(String what) {
        SenderResultModel result = new SenderResultModel("CtripPassengerManager_" + what + "_" + (++tokenCount));
        result.setCanSender(false);
        result.setErrorInfo("member passenger service not available");
        LogUtil.d("CtripPassengerManager", what + " kept on the device");
        return result;
    }

    /** The change is made on the device: a result named after the call, with nothing to send (it ends as done); the registered pages are told of the changed list as after a download. */
    private SenderResultModel doneResult(String call) {
        LogUtil.d("CtripPassengerManager", call + " kept on the device");
        downloadPassenger(false);
        return new SenderResultModel(call + "_" + (++tokenCount));
    }

    /** Adds model to the list (a new passenger gets the next free id). */
    public synchronized SenderResultModel sendAddPassenger(CtripPassengerModel model, BusinessTypeEnum businessType) {
        if (model != null) {
            if (model.inforID == 0) {
                int max = 0;
                for (CtripPassengerModel p : passengerList) {
                    max = Math.max(max, p.inforID);
                }
                model.inforID = max + 1;
            }
            passengerList.add(model);
            setModifyPassengerModel(model);
        }
        return doneResult("sendAddPassenger");
    }

    /** Replaces the passenger with model's id. */
    public synchronized SenderResultModel sendEditPassenger(CtripPassengerModel model, BusinessTypeEnum businessType) {
        if (model != null) {
            for (int i = 0; i < passengerList.size(); i++) {
                if (passengerList.get(i).inforID == model.inforID) {
                    passengerList.set(i, model);
                    setModifyPassengerModel(model);
                    break;
                }
            }
        }
        return doneResult("sendEditPassenger");
    }

    private static synchronized void setModifyPassengerModel(CtripPassengerModel model) {
        modifyPassengerModel = model;
    }

    public synchronized SenderResultModel sendDeletePassenger(CtripPassengerModel model, BusinessTypeEnum businessType) {
        if (model != null) {
            for (int i = passengerList.size() - 1; i >= 0; i--) {
                if (passengerList.get(i).inforID == model.inforID) {
                    passengerList.remove(i);
                }
            }
        }
        return doneResult("sendDeletePassenger");
    }

    public SenderResultModel sendGetPassengerList(int pageNo) {
        return localResult("list page " + pageNo);
    }

    /** Would add the passenger list request to the task's requests; the device list needs none. */
    public void sendGetPassengerAsMainServer(SenderTask task, int index) {
        LogUtil.d("CtripPassengerManager", "passenger list served from the device for task " + (task == null ? null : task.getToken()));
    }
}
