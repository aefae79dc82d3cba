/*
 * Loads, caches and saves a signed-in member's flight passengers through SOTP requests. The loaded
 * list is kept in FlightPassengerSession, and load progress is kept in static fields that every
 * instance shares. A load starts at downloadPassenger, which asks shouldDownloadPassenger whether
 * a request is needed. sendGetPassengerList then builds the paged request, and its callback
 * appends the converted rows to the session list, reads server notes into noteMode and
 * selfConfirmViewModel, sets the loading state and notifies registered listeners. Callers can
 * block until a load ends through a latch fed by a one-shot listener, while add and edit results
 * and any verification outcome go back into the session list, passengerEditResult and verifyType.
 */
package ctrip.android.flight.sender.passenger;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightCommonPassengerSaveRequest;
import ctrip.android.flight.business.common.FlightCommonPassengerSaveResponse;
import ctrip.android.flight.business.common.FlightCommonPassengerSearchRequest;
import ctrip.android.flight.business.common.FlightCommonPassengerSearchResponse;
import ctrip.android.flight.business.common.model.FlightCommonPassengerSaveInfomationModel;
import ctrip.android.flight.business.common.model.FlightCommonPassengerSearchInfomationModel;
import ctrip.android.flight.business.common.model.FlightCommonPassengerVerifyInformationModel;
import ctrip.android.flight.business.common.model.FlightMemberUserFFPInformationModel;
import ctrip.android.flight.business.common.model.FlightMemberUserHistoryInformationModel;
import ctrip.android.flight.business.common.model.FlightMemberUserIDCardSaveInformationModel;
import ctrip.android.flight.business.common.model.FlightMemberUserIDCardSaveRequestInformationModel;
import ctrip.android.flight.business.common.model.FlightMemberUserIDCardSearchInformationModel;
import ctrip.android.flight.business.common.model.FlightParameterInformationModel;
import ctrip.android.flight.business.common.model.FlightSavePassengerInfomationModel;
import ctrip.android.flight.business.common.model.PassengerNoteInformationModel;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.common.model.FlightCustomerSelfViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightPassengerNoteModel;
import ctrip.android.personinfo.DownloaderStateEnum;
import ctrip.android.personinfo.OperateStateEnum;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.GetPassengerListInterface;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.personinfo.userinfo.model.MemberUserHistoryGetItemModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

/**
 * Shared through getInstance, but the constructor is public. The static fields below are common to
 * all instances, while listeners, noteMode, the loading state and the edit result belong to each
 * instance.
 */
public class FlightPassengerManager extends Sender {
    /**
     * Number of 50-row pages for the last load. It is set from the first response after a reset,
     * and clean and each page-1 success reset it to 0.
     */
    private static int totalPage = 0;
    /**
     * Passenger total reported by the server; in full-query mode shouldDownloadPassenger compares
     * the cached list size against it.
     */
    private static int totalCount = 0;
    /**
     * While true, registering a listener does not report a finished load early, and
     * shouldDownloadPassenger asks for a new request. clean and resetPassengerListChange clear it,
     * the latter after every successful load.
     */
    private static boolean needForceUpdate = false;
    /**
     * Set by sendGetPassengerAsMainServer to ask for a 200-row page instead of 50. The load
     * callbacks clear it on both success and failure, and shouldDownloadPassenger clears it when
     * the cache already suffices.
     */
    private static boolean fullQuery;
    /**
     * Last passenger produced by an add or edit, or null when the server's save reply yielded no
     * passenger; it is read through getModifyPassengerModel.
     */
    private static CtripPassengerModel modifyPassengerModel = null;
    private static FlightPassengerManager sharedInstance;
    /**
     * Rebuilt on every page-1 load from the self flag and note types 13 to 18, and returned by
     * getSelfConfirmViewModel.
     */
    private static FlightCustomerSelfViewModel selfConfirmViewModel = new FlightCustomerSelfViewModel();
    /**
     * Filled from the page-1 notes by the load callback of the instance that sent the request.
     */
    public FlightPassengerNoteModel noteMode = new FlightPassengerNoteModel();
    /**
     * Verification message and type from the last checked save. sendAddPassenger and
     * sendEditPassenger reset both before each save, with -1 meaning no verification outcome was
     * recorded.
     */
    private String passengerEditResult = "";
    private int verifyType = -1;
    /**
     * Read and written only through getLoadingState, so every access holds this instance's
     * monitor.
     */
    private DownloaderStateEnum loadingState = DownloaderStateEnum.init;
    /**
     * Callbacks waiting for the current load; the list is emptied each time a finish is broadcast.
     */
    private ArrayList<GetPassengerListInterface> listeners = new ArrayList();

    /**
     * Starts in the init state, which shouldDownloadPassenger treats as needing a request.
     */
    public FlightPassengerManager() {
        this.loadingState = DownloaderStateEnum.init;
    }

    /**
     * Lazily creates the shared instance without locking. Only that first creation resets the page
     * counters, fullQuery and modifyPassengerModel, so later calls return the existing state
     * unchanged.
     */
    public static FlightPassengerManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FlightPassengerManager();
            totalPage = 0;
            totalCount = 0;
            fullQuery = false;
            modifyPassengerModel = null;
        }

        return sharedInstance;
    }

    /**
     * Counts pages of 50 rows; it is 0 before any load and after clean.
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the manager to a never-loaded state so the next downloadPassenger sends a request.
     * Listeners, noteMode, selfConfirmViewModel and the session's passenger list are left as they
     * are.
     */
    public void clean() {
        this.loadingState = DownloaderStateEnum.init;
        totalPage = 0;
        totalCount = 0;
        needForceUpdate = false;
        fullQuery = false;
        modifyPassengerModel = null;
    }

    /**
     * Adds a one-shot listener. If a load has already succeeded with no forced update pending, or
     * the user is a non-member, this listener and every other waiting one are called at once on
     * this thread.
     */
    public void registGetPassengerData(GetPassengerListInterface gpli) {
        this.updateListeners(1, false, (BusinessResponseEntity)null, gpli);
    }

    /**
     * Removes one listener, or all of them when gpli is null.
     */
    public void unRegistGetPersonData(GetPassengerListInterface gpli) {
        this.updateListeners(2, false, (BusinessResponseEntity)null, gpli);
    }

    /**
     * Broadcasts the end of a load to every registered listener and empties the list.
     * responseEntity is null when the finish is reported from cached state rather than from a
     * fresh response.
     */
    public void sendMessageFinishGetPassenger(boolean success, BusinessResponseEntity responseEntity) {
        this.updateListeners(3, success, responseEntity, (GetPassengerListInterface)null);
    }

    /**
     * Action codes are 1 to register, 2 to unregister (a null listener clears all of them) and 3
     * to empty the list and then notify every listener it held. Listeners are one-shot: each is called at most once
     * and must register again for the next load. Case 1 can call back into this method for case 3.
     * Java monitors are reentrant, so that nested call on the same thread does not block.
     */
    private synchronized void updateListeners(int action, boolean success, BusinessResponseEntity response, GetPassengerListInterface gpli) {
        // Guards against a null list before any of the three actions touches it.
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }

        switch(action) {
            case 1:
                this.listeners.add(gpli);
                // Reports at once when data is already usable: a completed load with no forced
                // refresh, or a non-member session that never downloads. The call re-enters this
                // method with action 3, which notifies the listener just added together with all
                // the others.
                if (!isNeedForceUpdate() && (this.getLoadingState(OperateStateEnum.Read, (DownloaderStateEnum)null) == DownloaderStateEnum.isLoadingSuccess || CtripLoginManager.isNonMemberLogin())) {
                    this.sendMessageFinishGetPassenger(true, (BusinessResponseEntity)null);
                }
                break;
            case 2:
                if (gpli != null) {
                    this.listeners.remove(gpli);
                } else {
                    this.listeners.clear();
                }
                break;
            case 3:
                // Copies and then clears before notifying. A listener that registers again from
                // inside its callback therefore does not change the list being iterated, and it is
                // not picked up by this loop; it is either notified at once by action 1 or kept
                // for the next broadcast.
                ArrayList<GetPassengerListInterface> toNotify = new ArrayList(this.listeners);
                this.listeners.clear();
                Iterator iterator = toNotify.iterator();

                while(iterator.hasNext()) {
                    GetPassengerListInterface li = (GetPassengerListInterface)iterator.next();
                    // Callbacks run while this instance's monitor is held, so other threads
                    // calling updateListeners or getLoadingState block until the loop ends.
                    li.GetPassengerFinished(success, response);
                }
        }

    }

    /**
     * Read returns the stored state and ignores the second argument, and any other operate type
     * stores loadingState and returns it. Synchronizing here and in updateListeners puts state
     * changes and listener handling under one lock.
     */
    public synchronized DownloaderStateEnum getLoadingState(OperateStateEnum operateType, DownloaderStateEnum loadingState) {
        DownloaderStateEnum ret = null;
        if (operateType == OperateStateEnum.Read) {
            ret = this.loadingState;
        } else {
            this.loadingState = loadingState;
            ret = this.loadingState;
        }

        return ret;
    }

    /**
     * Starts a page-1 load for a signed-in member when shouldDownloadPassenger allows it. For
     * non-members nothing happens here, not even a listener notification.
     */
    public void downloadPassenger(boolean isWaitForResult, int viewType) {
        if (CtripLoginManager.isMemberLogin()) {
            if (this.shouldDownloadPassenger()) {
                // sendGetPassengerList runs before getTargetNow and switches the state to
                // isLoading; the check below relies on this to decide whether to wait.
                CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(this.sendGetPassengerList(1, viewType)).create(), null, null);
            }

            // Only a load still in flight is waited for; a finished or failed load returns at
            // once.
            if (this.getLoadingState(OperateStateEnum.Read, (DownloaderStateEnum)null) == DownloaderStateEnum.isLoading && isWaitForResult) {
                // Released by the one-shot listener or by the recheck below; a second countDown on
                // a latch already at zero has no effect.
                final CountDownLatch latch = new CountDownLatch(1);
                GetPassengerListInterface waitListener = new GetPassengerListInterface() {
                    public void GetPassengerFinished(boolean isSuccess, BusinessResponseEntity businessResponseEntity) {
                        latch.countDown();
                    }
                };
                this.registGetPassengerData(waitListener);
                // Closes the gap where the load ends between the first state check and
                // registration. On success the registration has already fired the listener, but on
                // failure no broadcast would come, so the listener is removed and the latch is
                // released here.
                if (this.getLoadingState(OperateStateEnum.Read, (DownloaderStateEnum)null) != DownloaderStateEnum.isLoading) {
                    this.unRegistGetPersonData(waitListener);
                    latch.countDown();
                }

                try {
                    // Blocks the calling thread with no timeout until the load ends; an interrupt
                    // is only printed, and then the method returns.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Builds one page request for the member's passengers and returns its SenderResultModel. Page
     * 1 restarts the cached list in the callback, while later pages append to it.
     */
    public SenderResultModel sendGetPassengerList(final int pageNo, final int viewType) {
        // Marks the load as running before dispatch, which makes shouldDownloadPassenger skip
        // duplicate requests and lets downloadPassenger wait.
        this.getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoading);
        SenderResultModel result = this.createSenderResult("sendGetPassengerList");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightCommonPassengerSearchRequest request = new FlightCommonPassengerSearchRequest();
        request.sourceType = viewType;
        // Stays empty unless a member is signed in with a user model.
        request.uID = "";
        if (CtripLoginManager.isMemberLogin() && CtripLoginManager.getUserModel() != null) {
            request.uID = CtripLoginManager.getUserModel().userID;
        }

        FlightParameterInformationModel routeParam = new FlightParameterInformationModel();
        routeParam.keyType = 1;
        // viewType 2 sends "INT", and any other value sends "FLT".
        routeParam.value = viewType == 2 ? "INT" : "FLT";
        request.parameterPairList.add(routeParam);
        FlightParameterInformationModel pageNoParam = new FlightParameterInformationModel();
        pageNoParam.keyType = 4;
        pageNoParam.value = Integer.toString(pageNo);
        request.parameterPairList.add(pageNoParam);
        FlightParameterInformationModel pageSizeParam = new FlightParameterInformationModel();
        pageSizeParam.keyType = 5;
        // Page size is 200 in full-query mode and 50 otherwise. fullQuery is read when the request
        // is built, and the callbacks reset it afterwards.
        pageSizeParam.value = Integer.toString(fullQuery ? 200 : 50);
        request.parameterPairList.add(pageSizeParam);
        FlightParameterInformationModel pidParam = new FlightParameterInformationModel();
        pidParam.keyType = 6;
        pidParam.value = FlightPassengerSession.getInstance().getPid();
        request.parameterPairList.add(pidParam);
        requestEntity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                // A page-1 success resets the counters and installs an empty session list, so the
                // rows appended below replace the old cache rather than extend it.
                if (pageNo == 1) {
                    FlightPassengerManager.totalPage = 0;
                    FlightPassengerManager.totalCount = 0;
                    ArrayList<CtripPassengerModel> list = new ArrayList();
                    FlightPassengerSession.getInstance().putPassengerList(list);
                }

                BusinessResponseEntity entity = task.getResponseEntityArr()[taskIndex];
                FlightCommonPassengerSearchResponse response = (FlightCommonPassengerSearchResponse)entity.getResponseBean();
                ArrayList<CtripPassengerModel> passengerList = new ArrayList();

                // Each row is converted together with the whole response so the note texts in
                // convertSearchInfo can be attached to it.
                for (FlightCommonPassengerSearchInfomationModel item : response.flightCommonPassengerInfoItemList) {
                    CtripPassengerModel model = FlightPassengerManager.this.convertSearchInfo(item, response);
                    passengerList.add(model);
                }

                if (pageNo == 1) {
                    // A fresh model is created per page-1 load, so no name, description or infoID
                    // from an earlier load survives.
                    FlightPassengerManager.selfConfirmViewModel = new FlightCustomerSelfViewModel();

                    for (FlightCommonPassengerSearchInfomationModel item : response.flightCommonPassengerInfoItemList) {
                        // bit 1 of flagMap marks the passenger as the user themself
                        if ((item.flagMap & 1L) == 1L) {
                            FlightPassengerManager.selfConfirmViewModel.infoID = item.infoId;
                            break;
                        }
                    }

                    // Stays at -1 unless a type-9 note carries a positive number.
                    int expireMonth = -1;

                    // Notes are handled in server order, so a [month] note that comes before its
                    // type-9 note gets -1 substituted. Example: note 9 "6" followed by note 11
                    // "renew within [month] months" yields "renew within 6 months".
                    for (PassengerNoteInformationModel note : response.noteList) {
                        String noteText;
                        switch(note.notetype) {
                            case 9:
                                // noteMode.expireMonth takes whatever toInt returns, even zero or
                                // a negative number, while the local value only takes positive
                                // ones.
                                FlightPassengerManager.this.noteMode.expireMonth = StringUtil.toInt(note.noteContent);
                                if (FlightPassengerManager.this.noteMode.expireMonth > 0) {
                                    expireMonth = FlightPassengerManager.this.noteMode.expireMonth;
                                }
                                break;
                            case 11:
                                noteText = note.noteContent;
                                if (!StringUtil.emptyOrNull(noteText) && noteText.contains("[month]")) {
                                    // The brackets are escaped because replaceAll takes a regular
                                    // expression. The replacement is a plain integer string, so it
                                    // has no $ or backslash to interpret.
                                    noteText = noteText.replaceAll("\\[month\\]", String.valueOf(expireMonth));
                                }

                                FlightPassengerManager.this.noteMode.listPageNote = noteText;
                                break;
                            case 12:
                                noteText = note.noteContent;
                                if (!StringUtil.emptyOrNull(noteText) && noteText.contains("[month]")) {
                                    noteText = noteText.replaceAll("\\[month\\]", String.valueOf(expireMonth));
                                }

                                FlightPassengerManager.this.noteMode.editPageNote = noteText;
                                break;
                            case 13:
                                FlightPassengerManager.selfConfirmViewModel.name = note.noteContent;
                                break;
                            case 14:
                                FlightPassengerManager.selfConfirmViewModel.desc = note.noteContent;
                                break;
                            case 15:
                                FlightPassengerManager.selfConfirmViewModel.tagName = note.noteContent;
                                break;
                            case 16:
                                FlightPassengerManager.selfConfirmViewModel.menuTitle = note.noteContent;
                                break;
                            case 17:
                                FlightPassengerManager.selfConfirmViewModel.infoTipsTitle = note.noteContent;
                                break;
                            case 18:
                                // "false" in any letter case replaces the self infoID found above
                                // with Integer.MAX_VALUE, because the notes loop runs after the
                                // flag loop. noteContent must be non-null here.
                                if (note.noteContent.equalsIgnoreCase("false")) {
                                    FlightPassengerManager.selfConfirmViewModel.infoID = Integer.MAX_VALUE;
                                }
                                break;
                            case 21:
                                noteText = note.noteContent;
                                if (!StringUtil.emptyOrNull(noteText) && noteText.contains("[month]")) {
                                    noteText = noteText.replaceAll("\\[month\\]", String.valueOf(expireMonth));
                                }

                                FlightPassengerManager.this.noteMode.inlandPassportValidityNote = noteText;
                                break;
                            case 22:
                                FlightPassengerManager.this.noteMode.listPageSortNote = note.noteContent;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Computed once per refresh, because page 1 zeroes it first, and rounded up to
                // 50-row pages: 120 passengers give 120 / 50 + 1 = 3, and 100 give exactly 2. A
                // reply reporting zero passengers leaves it at 0, so the next page computes it
                // again.
                if (FlightPassengerManager.totalPage == 0) {
                    FlightPassengerManager.totalCount = response.passengerCount;
                    FlightPassengerManager.totalPage = response.passengerCount % 50 == 0 ? response.passengerCount / 50 : response.passengerCount / 50 + 1;
                }

                // Appends to the list the session returns and stores the result back, so page 2
                // onward extends the rows of page 1.
                ArrayList<CtripPassengerModel> listPassengerModel = FlightPassengerManager.this.getPassengerList();
                listPassengerModel.addAll(passengerList);
                FlightPassengerSession.getInstance().putPassengerList(listPassengerModel);
                // Sets the page index saved in the session. A full query of under 200 passengers
                // stores totalPage (120 passengers store 3), a full query of 200 or more stores 4,
                // and a normal page stores its pageNo.
                if (response.passengerCount < 200 && FlightPassengerManager.fullQuery) {
                    FlightPassengerSession.getInstance().putPageIndex(FlightPassengerManager.totalPage);
                } else {
                    FlightPassengerSession.getInstance().putPageIndex(FlightPassengerManager.fullQuery ? 4 : pageNo);
                }

                // Success is recorded on the shared instance before listeners run, so a listener
                // that registers again during the broadcast is told at once instead of waiting.
                FlightPassengerManager.getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingSuccess);
                // Also clears any forced-update request now that a load has succeeded.
                FlightPassengerManager.resetPassengerListChange();
                FlightPassengerManager.fullQuery = false;
                // Listeners run last, after the list, counters, page index and state are all in
                // place.
                FlightPassengerManager.this.sendMessageFinishGetPassenger(true, entity);
                return true;
            }

            public boolean senderFail(SenderTask task, int taskIndex) {
                // On failure fullQuery is still cleared, so a retry uses 50-row pages unless
                // sendGetPassengerAsMainServer sets it again. The counters and the cached list are
                // left untouched.
                FlightPassengerManager.fullQuery = false;
                FlightPassengerManager.getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingFail);
                BusinessResponseEntity entity = task.getResponseEntityArr()[taskIndex];
                // Failure is broadcast too, so waiting listeners, including the latch in
                // downloadPassenger, are released.
                FlightPassengerManager.this.sendMessageFinishGetPassenger(false, entity);
                return false;
            }
        };
        // The wire format is chosen per service code by FlightUtil.
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        this.senderService(result, callBack, new BusinessRequestEntity[]{requestEntity});
        return result;
    }

    /**
     * Decides whether downloadPassenger should send a request, and reports success to listeners
     * itself when the cached list can be used. For members, a pending forced update always asks
     * for a download.
     */
    private boolean shouldDownloadPassenger() {
        boolean isNeedDownloadPassenger = true;
        if (CtripLoginManager.isMemberLogin()) {
            if (!isNeedForceUpdate()) {
                // In full-query mode the cache suffices when it is non-empty and holds at least
                // 200 rows or at least totalCount rows; then no request is sent and full-query
                // mode ends. Example: with totalCount 30, 30 cached rows skip the request, but 30
                // cached rows out of 250 request 200 rows again.
                if (fullQuery) {
                    ArrayList<CtripPassengerModel> listPassengerModel = this.getPassengerList();
                    if (listPassengerModel != null && listPassengerModel.size() != 0 && (listPassengerModel.size() >= 200 || listPassengerModel.size() >= totalCount)) {
                        isNeedDownloadPassenger = false;
                        fullQuery = false;
                    }
                } else {
                    // In normal mode, a successful load with a non-empty list notifies listeners
                    // and skips the request. A running load also skips it so the caller waits on
                    // that load, and the init and failed states request again.
                    switch(this.getLoadingState(OperateStateEnum.Read, (DownloaderStateEnum)null)) {
                        // This case falls through to the isLoadingFail break in both outcomes;
                        // when the list is missing the flag stays true and a new request goes out.
                        case isLoadingSuccess:
                            if (!this.isPassengerListMissing()) {
                                isNeedDownloadPassenger = false;
                                this.sendMessageFinishGetPassenger(true, (BusinessResponseEntity)null);
                            }
                        case isLoadingFail:
                        default:
                            break;
                        case isLoading:
                            isNeedDownloadPassenger = false;
                    }
                }
            }
        } else {
            // Non-members never download here, and waiting listeners are told of success with a
            // null response.
            isNeedDownloadPassenger = false;
            this.sendMessageFinishGetPassenger(true, (BusinessResponseEntity)null);
        }

        return isNeedDownloadPassenger;
    }

    /**
     * For a member, true when the session list is null or empty; always false for non-members.
     */
    private boolean isPassengerListMissing() {
        boolean isMissing = false;
        if (CtripLoginManager.isMemberLogin()) {
            ArrayList<CtripPassengerModel> listPassengerModel = this.getPassengerList();
            if (listPassengerModel == null) {
                isMissing = true;
            }

            if (listPassengerModel != null && listPassengerModel.size() == 0) {
                isMissing = true;
            }
        }

        return isMissing;
    }

    /**
     * The list lives in FlightPassengerSession, so clean does not empty it.
     */
    public ArrayList<CtripPassengerModel> getPassengerList() {
        return FlightPassengerSession.getInstance().getPassengerList();
    }

    public static boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    /**
     * Cleared after each successful load.
     */
    public static void resetPassengerListChange() {
        needForceUpdate = false;
    }

    /**
     * Acts only for a member and only for the last request entity of mTask, so a multi-request
     * task triggers one full load. It turns on full-query mode and blocks the calling thread until
     * that load finishes or fails.
     */
    public void sendGetPassengerAsMainServer(SenderTask mTask, int index, int viewType) {
        if (CtripLoginManager.isMemberLogin() && index == mTask.getRequestEntityArr().length - 1) {
            // Adds a listener that does nothing. If a load has already succeeded it is notified
            // and dropped at once; otherwise it waits for the next broadcast.
            getInstance().registGetPassengerData(new GetPassengerListInterface() {
                public void GetPassengerFinished(boolean isSuccess, BusinessResponseEntity businessResponseEntity) {
                }
            });
            // Set before downloadPassenger so that both shouldDownloadPassenger and the request
            // builder see full-query mode.
            fullQuery = true;
            getInstance().downloadPassenger(true, viewType);
        }

    }

    /**
     * Chooses the value sent for a field on edit. Empty old and new keep the old value, a filled
     * new value is sent as is, and a filled old value with an empty new one sends the marker
     * "Delete_Flag". Example: old last name "SMITH" with new "" gives "Delete_Flag".
     */
    private static String mergeField(String oldItem, String newItem) {
        String result;
        if (StringUtil.emptyOrNull(oldItem)) {
            if (StringUtil.emptyOrNull(newItem)) {
                result = oldItem;
            } else {
                result = newItem;
            }
        } else if (StringUtil.emptyOrNull(newItem)) {
            result = "Delete_Flag";
        } else {
            result = newItem;
        }

        return result;
    }

    /**
     * Entry point for adding a passenger. The edit result and verify type are cleared first, so
     * readers never see the outcome of an earlier save. Flight-passenger mode builds the flight
     * save request; otherwise CtripPassengerManager handles it, with viewType 2 mapped to
     * OutlandFlight and any other value to InlandFlight.
     */
    public SenderResultModel sendAddPassenger(CtripPassengerModel model, int viewType, final String paramString, boolean isCheckPassenger, boolean isNotSavePassenger, int userFrom) {
        this.passengerEditResult = "";
        this.verifyType = -1;
        SenderResultModel result = null;
        if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
            result = this.sendAddFlightPassenger(model, viewType, paramString, isCheckPassenger, isNotSavePassenger, userFrom);
        } else if (viewType == 2) {
            result = CtripPassengerManager.getInstance().sendAddPassenger(model, BusinessTypeEnum.OutlandFlight);
        } else {
            result = CtripPassengerManager.getInstance().sendAddPassenger(model, BusinessTypeEnum.InlandFlight);
        }

        return result;
    }

    /**
     * Sends a save request with edit flag "0" for model. userID is read without a null check, so a
     * signed-in user model is required, and model.idCardChildModel and passengerExtendModel must
     * be set. The success callback converts the server's first saved entry back into a passenger
     * and adds it to the session list.
     */
    private SenderResultModel sendAddFlightPassenger(CtripPassengerModel model, int numberType, final String paramString, final boolean isCheckPassenger, final boolean isNotSavePassenger, int userFrom) {
        SenderResultModel result = this.createSenderResult("sendAddFlightPassenger");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightCommonPassengerSaveRequest request = new FlightCommonPassengerSaveRequest();
        request.sourceType = numberType;
        request.uID = CtripLoginManager.getUserModel().userID;
        FlightParameterInformationModel routeParam = new FlightParameterInformationModel();
        routeParam.keyType = 1;
        // Only numberType 1 and 2 set a route value; any other leaves routeParam.value at its default.
        switch(numberType) {
            case 1:
                routeParam.value = "FLT";
                break;
            case 2:
                routeParam.value = "INT";
        }

        request.parameterPairList.add(routeParam);
        FlightParameterInformationModel editFlagParam = new FlightParameterInformationModel();
        editFlagParam.keyType = 4;
        editFlagParam.value = "0";
        request.parameterPairList.add(editFlagParam);
        FlightParameterInformationModel userFromParam = new FlightParameterInformationModel();
        userFromParam.keyType = 9;
        userFromParam.value = userFrom + "";
        request.parameterPairList.add(userFromParam);
        FlightParameterInformationModel pidParam = new FlightParameterInformationModel();
        pidParam.keyType = 6;
        pidParam.value = FlightPassengerSession.getInstance().getPid();
        request.parameterPairList.add(pidParam);
        FlightParameterInformationModel flagParam;
        // keyType 7 is sent when a check is asked for, and keyType 8 only when the passenger is
        // not to be saved and no check is asked, so at most one of the two appears.
        if (isCheckPassenger) {
            flagParam = new FlightParameterInformationModel();
            flagParam.keyType = 7;
            flagParam.value = "True";
            request.parameterPairList.add(flagParam);
        }

        if (isNotSavePassenger && !isCheckPassenger) {
            flagParam = new FlightParameterInformationModel();
            flagParam.keyType = 8;
            flagParam.value = "True";
            request.parameterPairList.add(flagParam);
        }

        FlightCommonPassengerSaveInfomationModel item = new FlightCommonPassengerSaveInfomationModel();
        FlightMemberUserIDCardSaveRequestInformationModel cardInfo = new FlightMemberUserIDCardSaveRequestInformationModel();
        // Only the single card in idCardChildModel is sent, not iDCardOperateItemList.
        cardInfo.iDCardNo = model.idCardChildModel.iDCardNo;
        cardInfo.iDCardType = model.idCardChildModel.iDCardType;
        cardInfo.iDCardTimelimit = model.idCardChildModel.iDCardTimelimit;
        cardInfo.passportType = model.idCardChildModel.passportType;
        cardInfo.sourceType = model.passengerExtendModel.sourceType;
        item.memberUserIDCardInfoSaveList.add(cardInfo);
        FlightMemberUserFFPInformationModel ffpInfo;
        FlightParameterInformationModel cardFlagParam;
        // keyType 5 with "1" and the airline card rows are added only when the passenger has at
        // least one card.
        if (model.airlinePassengerCardList.size() > 0) {
            cardFlagParam = new FlightParameterInformationModel();
            cardFlagParam.keyType = 5;
            cardFlagParam.value = "1";
            request.parameterPairList.add(cardFlagParam);
            Iterator cardIterator = model.airlinePassengerCardList.iterator();

            while(cardIterator.hasNext()) {
                CtripFFPModel ctripFFPModel = (CtripFFPModel)cardIterator.next();
                ffpInfo = new FlightMemberUserFFPInformationModel();
                ffpInfo.airline = ctripFFPModel.cardType;
                ffpInfo.fFPNO = ctripFFPModel.cardNumber;
                item.memberUserFFPInfoList.add(ffpInfo);
            }
        }

        item.infoId = model.inforID;
        item.passengerType = model.passengerType;
        item.nameCN = model.nameCN;
        // The whole firstName field goes out as eNFirstName and the middle name goes out empty, so
        // a middle name joined by makeFirstNameBy travels inside the first name.
        item.eNFirstName = model.firstName;
        item.eNMiddleName = "";
        item.eNLastName = model.lastName;
        item.birthday = model.birthday;
        item.gender = model.gender;
        item.nationality = model.nationality;
        item.mobilePhone = model.mobilephone;
        item.contactTel = model.contactTel;
        item.contactEmail = model.contactEmail;
        item.mobilePhoneHK = model.mobilePhoneHK;
        item.mobilePhoneForeign = model.mobilePhoneForeign;
        item.birthPlace = model.birthPlace;
        item.thirdPartyType = model.thirdPartyType;
        item.bankName = model.bankName;
        item.hasOrder = model.hasOrder;
        item.saveID = model.inforID;
        item.countryCode = model.countryCode;
        item.countryCodeForeign = model.overseasCountryCode;
        item.paramString = paramString;
        request.flightCommonPassengerInfoItemList.add(item);
        requestEntity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                // With isNotSavePassenger set, the reply is not read, and neither
                // modifyPassengerModel nor the session list changes.
                if (!isNotSavePassenger) {
                    BusinessResponseEntity entity = task.getResponseEntityArr()[taskIndex];
                    FlightCommonPassengerSaveResponse responseBean = (FlightCommonPassengerSaveResponse)entity.getResponseBean();
                    // The reply must hold at least one saved entry, because get(0) throws on an
                    // empty list. A verification outcome or a non-positive infoId yields null, and
                    // that null is still stored in modifyPassengerModel.
                    CtripPassengerModel realModel = FlightPassengerManager.this.convertSavePassenger(responseBean.commonPassengerInfoSaveList.get(0), isCheckPassenger);
                    FlightPassengerManager.modifyPassengerModel = realModel;
                    if (realModel != null) {
                        FlightPassengerManager.this.updatePassengerAfterAddOrEdit(realModel);
                        // Adds the converted passenger to the cached session list.
                        FlightPassengerSession.getInstance().updatePassengerList(BasicOperateTypeEnum.Add, realModel);
                    }
                }

                return true;
            }

            public boolean senderFail(SenderTask task, int taskIndex) {
                // Failure leaves the cached list, modifyPassengerModel and the edit result as they
                // were.
                return false;
            }
        };
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        this.senderService(result, callBack, new BusinessRequestEntity[]{requestEntity});
        return result;
    }

    /**
     * Uses the same routing as sendAddPassenger, for edits.
     */
    public SenderResultModel sendEditPassenger(CtripPassengerModel model, int viewType, final String paramString, boolean isCheckPassenger, boolean isNotSavePassenger, int userFrom) {
        this.passengerEditResult = "";
        this.verifyType = -1;
        SenderResultModel result = null;
        if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
            result = this.sendEditFlightPassenger(model, viewType, paramString, isCheckPassenger, isNotSavePassenger, userFrom);
        } else if (viewType == 2) {
            result = CtripPassengerManager.getInstance().sendEditPassenger(model, BusinessTypeEnum.OutlandFlight);
        } else {
            result = CtripPassengerManager.getInstance().sendEditPassenger(model, BusinessTypeEnum.InlandFlight);
        }

        return result;
    }

    /**
     * Non-members are edited locally without a request. Members get a save request with edit flag
     * "1" whose fields are merged with the cached copy of the passenger.
     */
    private SenderResultModel sendEditFlightPassenger(CtripPassengerModel model, int numberType, final String paramString, final boolean isCheckPassenger, final boolean isNotSavePassenger, int userFrom) {
        SenderResultModel result = this.createSenderResult("sendEditFlightPassenger");
        if (!CtripLoginManager.isMemberLogin()) {
            // The local edit completes at once: the session list entry is updated, and the result
            // gets setUnSync(false) and is returned without any network call.
            modifyPassengerModel = model;
            FlightPassengerSession.getInstance().updatePassengerList(BasicOperateTypeEnum.Update, model);
            result.setUnSync(false);
            return result;
        } else {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightCommonPassengerSaveRequest request = new FlightCommonPassengerSaveRequest();
            request.sourceType = numberType;
            request.uID = CtripLoginManager.getUserModel().userID;
            FlightParameterInformationModel routeParam = new FlightParameterInformationModel();
            routeParam.keyType = 1;
            switch(numberType) {
                case 1:
                    routeParam.value = "FLT";
                    break;
                case 2:
                    routeParam.value = "INT";
            }

            request.parameterPairList.add(routeParam);
            FlightParameterInformationModel editFlagParam = new FlightParameterInformationModel();
            editFlagParam.keyType = 4;
            editFlagParam.value = "1";
            request.parameterPairList.add(editFlagParam);
            FlightParameterInformationModel userFromParam = new FlightParameterInformationModel();
            userFromParam.keyType = 9;
            userFromParam.value = userFrom + "";
            request.parameterPairList.add(userFromParam);
            FlightParameterInformationModel pidParam = new FlightParameterInformationModel();
            pidParam.keyType = 6;
            pidParam.value = FlightPassengerSession.getInstance().getPid();
            request.parameterPairList.add(pidParam);
            FlightParameterInformationModel flagParam;
            if (isCheckPassenger) {
                flagParam = new FlightParameterInformationModel();
                flagParam.keyType = 7;
                flagParam.value = "True";
                request.parameterPairList.add(flagParam);
            }

            if (isNotSavePassenger && !isCheckPassenger) {
                flagParam = new FlightParameterInformationModel();
                flagParam.keyType = 8;
                flagParam.value = "True";
                request.parameterPairList.add(flagParam);
            }

            FlightCommonPassengerSaveInfomationModel item = new FlightCommonPassengerSaveInfomationModel();
            FlightMemberUserIDCardSaveRequestInformationModel cardInfo = new FlightMemberUserIDCardSaveRequestInformationModel();
            cardInfo.iDCardNo = model.idCardChildModel.iDCardNo;
            cardInfo.iDCardType = model.idCardChildModel.iDCardType;
            cardInfo.iDCardTimelimit = model.idCardChildModel.iDCardTimelimit;
            cardInfo.passportType = model.idCardChildModel.passportType;
            cardInfo.iDCardTimelimit = model.idCardChildModel.iDCardTimelimit;
            item.memberUserIDCardInfoSaveList.add(cardInfo);
            // Unlike the add path, the keyType 5 pair is sent even when the passenger has no
            // airline cards.
            flagParam = new FlightParameterInformationModel();
            flagParam.keyType = 5;
            flagParam.value = "1";
            request.parameterPairList.add(flagParam);
            Iterator cardIterator = model.airlinePassengerCardList.iterator();

            while(cardIterator.hasNext()) {
                CtripFFPModel ffpModel = (CtripFFPModel)cardIterator.next();
                FlightMemberUserFFPInformationModel ffpInfo = new FlightMemberUserFFPInformationModel();
                ffpInfo.airline = ffpModel.cardType;
                ffpInfo.fFPNO = ffpModel.cardNumber;
                item.memberUserFFPInfoList.add(ffpInfo);
            }

            // Finds the cached passenger with the same inforID, taking the first match. If none
            // exists, the method sets an error on the result and returns without sending anything.
            ArrayList<CtripPassengerModel> passengerModels = FlightPassengerSession.getInstance().getPassengerList();
            int index = -1;

            for(int i = 0; i < passengerModels.size(); ++i) {
                if (passengerModels.get(i).inforID == model.inforID) {
                    index = i;
                    break;
                }
            }

            if (index == -1) {
                result.setErrorInfo("参数处理错误！");
                return result;
            } else {
                CtripPassengerModel oldModelInfo = passengerModels.get(index);
                item.infoId = model.inforID;
                item.passengerType = model.passengerType;
                // Names and two phone numbers go through mergeField, so clearing one of them sends
                // the delete marker; the other fields are sent as given.
                item.nameCN = mergeField(oldModelInfo.nameCN, model.nameCN);
                // The first name is split back into first and middle parts at its first space;
                // both models need a non-null firstName, since the split helpers call indexOf on
                // it.
                item.eNFirstName = mergeField(getFirstNameFromPassengerModel(oldModelInfo), getFirstNameFromPassengerModel(model));
                item.eNMiddleName = mergeField(getMiddleNameFromPassengerModel(oldModelInfo), getMiddleNameFromPassengerModel(model));
                item.eNLastName = mergeField(oldModelInfo.lastName, model.lastName);
                item.birthday = model.birthday;
                item.gender = model.gender;
                item.nationality = model.nationality;
                item.mobilePhone = mergeField(oldModelInfo.mobilephone, model.mobilephone);
                item.countryCode = model.countryCode;
                item.countryCodeForeign = model.overseasCountryCode;
                item.contactTel = model.contactTel;
                item.contactEmail = model.contactEmail;
                item.mobilePhoneHK = model.mobilePhoneHK;
                item.mobilePhoneForeign = mergeField(oldModelInfo.mobilePhoneForeign, model.mobilePhoneForeign);
                item.birthPlace = model.birthPlace;
                item.thirdPartyType = model.thirdPartyType;
                item.bankName = model.bankName;
                item.hasOrder = model.hasOrder;
                item.saveID = model.inforID;
                item.countryCode = model.countryCode;
                item.countryCodeForeign = model.overseasCountryCode;
                item.paramString = paramString;
                request.flightCommonPassengerInfoItemList.add(item);
                requestEntity.setRequestBean(request);
                SenderCallBack callBack = new SenderCallBack() {
                    public boolean senderSuccess(SenderTask task, int taskIndex) {
                        // Same handling as the add callback, except that the session list entry is
                        // replaced through an Update operation.
                        if (!isNotSavePassenger) {
                            BusinessResponseEntity entity = task.getResponseEntityArr()[taskIndex];
                            FlightCommonPassengerSaveResponse responseBean = (FlightCommonPassengerSaveResponse)entity.getResponseBean();
                            CtripPassengerModel realModel = FlightPassengerManager.this.convertSavePassenger(responseBean.commonPassengerInfoSaveList.get(0), isCheckPassenger);
                            FlightPassengerManager.modifyPassengerModel = realModel;
                            if (realModel != null) {
                                FlightPassengerManager.this.updatePassengerAfterAddOrEdit(realModel);
                                FlightPassengerSession.getInstance().updatePassengerList(BasicOperateTypeEnum.Update, realModel);
                            }
                        }

                        return true;
                    }

                    public boolean senderFail(SenderTask task, int taskIndex) {
                        return false;
                    }
                };
                requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
                this.senderService(result, callBack, new BusinessRequestEntity[]{requestEntity});
                return result;
            }
        }
    }

    /**
     * Returns null in flight-passenger mode without sending anything, so callers must check for
     * null. Otherwise viewType 2 deletes through OutlandFlight and any other value through
     * InlandFlight.
     */
    public SenderResultModel sendDeletePassenger(CtripPassengerModel model, int viewType) {
        if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
            return null;
        } else {
            return viewType == 2 ? CtripPassengerManager.getInstance().sendDeletePassenger(model, BusinessTypeEnum.OutlandFlight) : CtripPassengerManager.getInstance().sendDeletePassenger(model, BusinessTypeEnum.InlandFlight);
        }
    }

    /**
     * Turns one search row into a CtripPassengerModel: basic fields, English names rebuilt from
     * their parts, alert texts from the response notes, ID cards with their verification rows,
     * airline cards and history.
     */
    private CtripPassengerModel convertSearchInfo(FlightCommonPassengerSearchInfomationModel item, FlightCommonPassengerSearchResponse response) {
        CtripPassengerModel realModel = new CtripPassengerModel();
        realModel.inforID = item.infoId;
        realModel.passengerType = item.passengerType;
        realModel.nameCN = item.nameCN;
        realModel.firstName = makeFirstNameBy(item.eNFirstName, item.eNMiddleName);
        realModel.lastName = item.eNLastName;
        realModel.nameEN = buildNameEN(item.eNFirstName, item.eNMiddleName, item.eNLastName);
        realModel.pinYin = item.pinYin;
        realModel.firstLetter = item.firstLetter;
        realModel.birthday = item.birthday;
        realModel.gender = item.gender;
        realModel.nationality = item.nationality;
        realModel.mobilephone = item.mobilePhone;
        realModel.contactTel = item.contactTel;
        realModel.contactEmail = item.contactEmail;
        realModel.mobilePhoneHK = item.mobilePhoneHK;
        realModel.mobilePhoneForeign = item.mobilePhoneForeign;
        realModel.countryCode = item.countryCode;
        realModel.overseasCountryCode = item.countryCodeForeign;
        realModel.birthPlace = item.birthPlace;
        realModel.thirdPartyType = item.thirdPartyType;
        realModel.bankName = item.bankName;
        realModel.hasOrder = item.hasOrder;
        realModel.passengerExtendModel.nameBeforeCorrect = item.beforeCorrect;
        // The same response notes are applied to every row, but types 6 and 8 are used only when
        // the row's correctType matches.
        Iterator noteIterator = response.noteList.iterator();

        while(noteIterator.hasNext()) {
            PassengerNoteInformationModel note = (PassengerNoteInformationModel)noteIterator.next();
            switch(note.notetype) {
                case 1:
                    realModel.passengerExtendModel.alertPolicePassOnlyModifyName = note.noteContent;
                    break;
                case 2:
                    realModel.passengerExtendModel.alertPolicePassOnlyModifyCardNo = note.noteContent;
                    break;
                case 3:
                    realModel.passengerExtendModel.alertHistoryPassModifyPassengerInfo = note.noteContent;
                    break;
                case 4:
                    realModel.passengerExtendModel.alertPoliceFailOnUsePassenger = note.noteContent;
                    break;
                case 6:
                    if (item.correctType == 1) {
                        realModel.passengerExtendModel.correctNameTipString = note.noteContent;
                    }
                    break;
                case 7:
                    realModel.passengerExtendModel.alertMakeEditToAdd = note.noteContent;
                    break;
                case 8:
                    if (item.correctType == 2 || item.correctType == 3) {
                        realModel.passengerExtendModel.correctOtherInfoTipString = note.noteContent;
                    }
            }
        }

        realModel.passengerExtendModel.correctType = item.correctType;
        realModel.passengerExtendModel.cnNameCardVerifyResult = new ArrayList();
        realModel.passengerExtendModel.enNameCardVerifyResult = new ArrayList();
        Iterator iterator = item.memberUserIDCardInfoGetList.iterator();

        while(iterator.hasNext()) {
            FlightMemberUserIDCardSearchInformationModel memberSearchInfo = (FlightMemberUserIDCardSearchInformationModel)iterator.next();
            // Cards with type 0 are skipped entirely, so they add no item, verification row or
            // policy string.
            if (memberSearchInfo.iDCardType != 0) {
                IDCardChildModel idCardChildModel = new IDCardChildModel();
                idCardChildModel.iDCardType = memberSearchInfo.iDCardType;
                idCardChildModel.iDCardNo = memberSearchInfo.iDCardNo;
                idCardChildModel.iDCardTimelimit = memberSearchInfo.iDCardTimelimit;
                idCardChildModel.passportType = memberSearchInfo.passportType;
                // The type name is looked up in IDCardDBUtil by the type id as a string; flag is
                // set to 2, the same value that updatePassengerAfterAddOrEdit and
                // convertSavePassenger use.
                idCardChildModel.idCardName = IDCardDBUtil.getIdCardTypeById("" + memberSearchInfo.iDCardType).idCardName;
                idCardChildModel.flag = 2;
                realModel.iDCardOperateItemList.add(idCardChildModel);
                // Each verification row is [name, card type as text, card number, certified
                // value]. The CN row uses nameCN and certifiedCN, and the EN row uses nameEN and
                // certifiedEN; for example, type 1 gives ["nameCN", "1", number, certifiedCN].
                ArrayList certifiedCN = new ArrayList();
                certifiedCN.add(realModel.nameCN);
                certifiedCN.add("" + memberSearchInfo.iDCardType);
                certifiedCN.add(memberSearchInfo.iDCardNo);
                certifiedCN.add(memberSearchInfo.certifiedCN);
                realModel.passengerExtendModel.cnNameCardVerifyResult.add(certifiedCN);
                ArrayList certifiedEN = new ArrayList();
                certifiedEN.add(realModel.nameEN);
                certifiedEN.add("" + memberSearchInfo.iDCardType);
                certifiedEN.add(memberSearchInfo.iDCardNo);
                certifiedEN.add(memberSearchInfo.certifiedEN);
                realModel.passengerExtendModel.enNameCardVerifyResult.add(certifiedEN);
                // Keyed by card type, so a second card of the same type overwrites the first
                // card's policy string.
                realModel.passengerExtendModel.policySupportStringsMap.put(memberSearchInfo.iDCardType, memberSearchInfo.policySupportString);
            }
        }

        iterator = item.memberUserFFPInfoList.iterator();

        while(iterator.hasNext()) {
            FlightMemberUserFFPInformationModel ffpInfo = (FlightMemberUserFFPInformationModel)iterator.next();
            CtripFFPModel passengerCard = new CtripFFPModel();
            passengerCard.cardType = ffpInfo.airline;
            passengerCard.cardNumber = ffpInfo.fFPNO;
            realModel.airlinePassengerCardList.add(passengerCard);
        }

        FlightMemberUserHistoryInformationModel historyInfo;
        MemberUserHistoryGetItemModel info;
        // The for-loop update clause adds each history item after the loop body has copied its
        // fields in.
        for(iterator = item.memberUserHistoryInfoList.iterator(); iterator.hasNext(); realModel.memberUserHistoryGetList.add(info)) {
            historyInfo = (FlightMemberUserHistoryInformationModel)iterator.next();
            info = new MemberUserHistoryGetItemModel();
            info.bizType = historyInfo.bizType;
            info.bookingType = historyInfo.bookingType;
            info.inputType = historyInfo.inputType;
            info.editType = historyInfo.editType;
            info.dataChangeLastTime = historyInfo.dataChangeLastTime;
        }

        return realModel;
    }

    /**
     * Builds "last/first middle" only when both first and last names are non-empty, otherwise "".
     * Example: JOHN, PAUL, SMITH gives "SMITH/JOHN PAUL", and without a middle name the result is
     * "SMITH/JOHN".
     */
    private static String buildNameEN(String firstName, String middleName, String lastName) {
        return !StringUtil.emptyOrNull(firstName) && !StringUtil.emptyOrNull(lastName) ? (!StringUtil.emptyOrNull(middleName) ? String.format("%s/%s %s", lastName, firstName, middleName) : String.format("%s/%s", lastName, firstName)) : "";
    }

    /**
     * Joins first and middle name with one space, returns the first name alone when middle is
     * empty, and returns "" when both are empty. Example: JOHN and PAUL give "JOHN PAUL", which
     * the two split helpers below take apart again.
     */
    public static String makeFirstNameBy(String firstName, String middleName) {
        return !StringUtil.emptyOrNull(firstName) || !StringUtil.emptyOrNull(middleName) ? (!StringUtil.emptyOrNull(middleName) ? String.format("%s %s", firstName, middleName) : String.format("%s", firstName)) : "";
    }

    /**
     * Returns the trimmed text before the first space of firstName, or the whole field when it has
     * no space; "JOHN PAUL" gives "JOHN".
     */
    public static String getFirstNameFromPassengerModel(CtripPassengerModel model) {
        String result = model.firstName;
        int spaceIndex = model.firstName.indexOf(" ");
        if (spaceIndex != -1) {
            result = model.firstName.substring(0, spaceIndex).trim();
        }

        return result;
    }

    /**
     * Returns the trimmed text after the first space, or "" when there is none; "ANNE MARIE
     * LOUISE" gives "MARIE LOUISE".
     */
    public static String getMiddleNameFromPassengerModel(CtripPassengerModel model) {
        String result = "";
        int spaceIndex = model.firstName.indexOf(" ");
        if (spaceIndex != -1) {
            result = model.firstName.substring(spaceIndex, model.firstName.length()).trim();
        }

        return result;
    }

    /**
     * Fills in the type name and sets flag 2 on every card whose type is nonzero, changing the
     * model in place before it goes into the session list.
     */
    public void updatePassengerAfterAddOrEdit(CtripPassengerModel passengerModel) {
        Iterator iterator = passengerModel.iDCardOperateItemList.iterator();

        while(iterator.hasNext()) {
            IDCardChildModel idCardModel = (IDCardChildModel)iterator.next();
            if (idCardModel.iDCardType != 0) {
                idCardModel.idCardName = IDCardDBUtil.getIdCardTypeById("" + idCardModel.iDCardType).idCardName;
                idCardModel.flag = 2;
            }
        }

    }

    /**
     * Turns the first saved entry of a save reply into a passenger, or returns null. A checked
     * save whose first verification entry has a nonzero type records the message and type and
     * returns null, and an entry with an infoId of 0 or less clears both and returns null;
     * otherwise all fields, cards and history items are copied.
     */
    private CtripPassengerModel convertSavePassenger(FlightSavePassengerInfomationModel item, boolean isCheckPassenger) {
        CtripPassengerModel realModel = null;
        if (isCheckPassenger && item.verifyInforList.size() > 0 && item.verifyInforList.get(0).verifyType != 0) {
            FlightCommonPassengerVerifyInformationModel verifyInfo = item.verifyInforList.get(0);
            // Types 1 to 4 keep the server message and their own type, with types 3 and 4 getting
            // a fixed suffix appended. Any other type stores a fixed error text with verifyType
            // -1.
            switch(verifyInfo.verifyType) {
                case 1:
                    this.passengerEditResult = verifyInfo.message;
                    this.verifyType = 1;
                    break;
                case 2:
                    this.passengerEditResult = verifyInfo.message;
                    this.verifyType = 2;
                    break;
                case 3:
                    this.passengerEditResult = verifyInfo.message + "excute";
                    this.verifyType = 3;
                    break;
                case 4:
                    this.passengerEditResult = verifyInfo.message + "excute";
                    this.verifyType = 4;
                    break;
                default:
                    this.passengerEditResult = "保存失败，请重试";
                    this.verifyType = -1;
            }

            return realModel;
        } else if (item.infoId <= 0) {
            this.passengerEditResult = "";
            this.verifyType = -1;
            return realModel;
        } else {
            realModel = new CtripPassengerModel();
            realModel.inforID = item.infoId;
            realModel.passengerType = item.passengerType;
            realModel.nameCN = item.nameCN;
            realModel.firstName = makeFirstNameBy(item.eNFirstName, item.eNMiddleName);
            realModel.lastName = item.eNLastName;
            realModel.nameEN = buildNameEN(item.eNFirstName, item.eNMiddleName, item.eNLastName);
            realModel.birthday = item.birthday;
            realModel.gender = item.gender;
            realModel.nationality = item.nationality;
            realModel.mobilephone = item.mobilePhone;
            realModel.contactTel = item.contactTel;
            realModel.contactEmail = item.contactEmail;
            realModel.mobilePhoneHK = item.mobilePhoneHK;
            realModel.mobilePhoneForeign = item.mobilePhoneForeign;
            realModel.countryCode = item.countryCode;
            realModel.overseasCountryCode = item.countryCodeForeign;
            realModel.birthPlace = item.birthPlace;
            realModel.thirdPartyType = item.thirdPartyType;
            realModel.bankName = item.bankName;
            realModel.hasOrder = item.hasOrder;
            realModel.firstLetter = item.firstLetter;
            realModel.pinYin = item.pinYin;
            // Fresh card and airline lists are assigned here, whereas convertSearchInfo appends to
            // the lists the new model already holds.
            realModel.iDCardOperateItemList = new ArrayList();
            Iterator iterator = item.memberUserIDCardInfoSaveList.iterator();

            while(iterator.hasNext()) {
                FlightMemberUserIDCardSaveInformationModel cardInfo = (FlightMemberUserIDCardSaveInformationModel)iterator.next();
                if (cardInfo.iDCardType != 0) {
                    IDCardChildModel idCardChildModel = new IDCardChildModel();
                    idCardChildModel.iDCardType = cardInfo.iDCardType;
                    idCardChildModel.iDCardNo = cardInfo.iDCardNo;
                    idCardChildModel.iDCardTimelimit = cardInfo.iDCardTimelimit;
                    idCardChildModel.passportType = cardInfo.passportType;
                    idCardChildModel.idCardName = IDCardDBUtil.getIdCardTypeById("" + cardInfo.iDCardType).idCardName;
                    idCardChildModel.flag = 2;
                    realModel.iDCardOperateItemList.add(idCardChildModel);
                    // As in convertSearchInfo, a later card of the same type overwrites the
                    // earlier policy string.
                    realModel.passengerExtendModel.policySupportStringsMap.put(cardInfo.iDCardType, cardInfo.policySupportString);
                }
            }

            realModel.airlinePassengerCardList = new ArrayList();
            iterator = item.memberUserFFPInfoList.iterator();

            while(iterator.hasNext()) {
                FlightMemberUserFFPInformationModel ffpInfo = (FlightMemberUserFFPInformationModel)iterator.next();
                CtripFFPModel passengerCard = new CtripFFPModel();
                passengerCard.cardType = ffpInfo.airline;
                passengerCard.cardNumber = ffpInfo.fFPNO;
                realModel.airlinePassengerCardList.add(passengerCard);
            }

            iterator = item.memberUserHistoryInfoList.iterator();

            while(iterator.hasNext()) {
                FlightMemberUserHistoryInformationModel historyInfo = (FlightMemberUserHistoryInformationModel)iterator.next();
                MemberUserHistoryGetItemModel info = new MemberUserHistoryGetItemModel();
                info.bizType = historyInfo.bizType;
                info.bookingType = historyInfo.bookingType;
                info.inputType = historyInfo.inputType;
                info.editType = historyInfo.editType;
                info.dataChangeLastTime = historyInfo.dataChangeLastTime;
                realModel.memberUserHistoryGetList.add(info);
            }

            return realModel;
        }
    }

    /**
     * Null before any save, after clean, or after a save whose reply produced no passenger.
     */
    public static CtripPassengerModel getModifyPassengerModel() {
        return modifyPassengerModel;
    }

    /**
     * Empty unless the last save through this instance recorded a verification outcome.
     */
    public String getPassengerEditResultString() {
        return this.passengerEditResult;
    }

    /**
     * 1 to 4 after a verification outcome, -1 otherwise.
     */
    public int getVerifyType() {
        return this.verifyType;
    }

    /**
     * Replaced rather than changed on each page-1 load, so a caller holding an old reference keeps
     * the old values.
     */
    public static FlightCustomerSelfViewModel getSelfConfirmViewModel() {
        return selfConfirmViewModel;
    }
}
