/*
 * Shows the flight message list held in a cache bean and refreshes it from the server.
 * sendEntryRequest fills the cache bean; the loading layout then calls loadingCallBack on success.
 * That callback redraws the list, preloads one prefetch URL, resumes a click that waited for login
 * and sends a silent push-clear request, whose own callback refreshes the shared dynamic status. A
 * local "FOCUS_FLIGHT_TAG" broadcast, the refresh button and reload all lead to sendEntryRequest.
 * The loginPending and clickedPosition fields carry a clicked item across the login screen.
 */
package ctrip.android.flight.view.servicesentry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightMessageInformationModel;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.selfservicesentry.bean.FlightSelfServicesEntryCacheBean;
import ctrip.android.flight.sender.selfservicesentry.sender.FlightSelfServicesEntrySender;
import ctrip.android.flight.view.adapter.FlightMessageAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.view.showboard.FlightDynamicStatusHelper;
import ctrip.android.view.h5.util.H5WebViewPreLoader;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.CtripConfig;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class FlightServicesEntryFragment extends FlightADFragment
  implements View.OnClickListener
{
  /**
   * Built over the cache bean's own message list, so notifyDataSetChanged shows whatever the
   * server request wrote into that list.
   */
  FlightMessageAdapter adapter;
  /**
   * Set from mViewData in onCreateView; the callbacks and click handler read it, so they rely on
   * the view having been created.
   */
  FlightSelfServicesEntryCacheBean cacheBean;
  private BroadcastReceiver focusReceiver = new BroadcastReceiver()
  {
    public void onReceive(Context context, Intent intent)
    {
      // A matching broadcast reloads the list only when the new push mode is on.
      if (("FOCUS_FLIGHT_TAG".equals(intent.getAction())) && (CtripConfig.IS_USE_NEW_PUSH))
        FlightServicesEntryFragment.this.sendEntryRequest();
    }
  };
  private final String messageSessionName = "MessageList_session";
  /**
   * Runs after a push-clear request succeeds: it copies the current dynamic status into the static
   * field on DispatchEditDialogButtons and redraws the list.
   */
  private CtripServerInterfaceNormal clearCallback = new CtripServerInterfaceNormal()
  {
    public void bussinessSuccess(String token, ResponseModel responseModel, boolean isCache)
    {
      if (CtripConfig.IS_USE_NEW_PUSH)
      {
        DispatchEditDialogButtons.dynamicStatus = FlightDynamicStatusHelper.getInstance().getStatus();
        FlightServicesEntryFragment.this.adapter.notifyDataSetChanged();
      }
    }
  };
  private CtripLoadingLayout loadingLayout;
  /**
   * Cancel and failure need no handling here; only success drives the follow-up steps.
   */
  private CtripLoadingCallBackListener loadingCallBack = new CtripLoadingCallBackListener()
  {
    public void businessCancel(String token, ResponseModel responseModel)
    {
    }

    public void businessFail(String token, ResponseModel responseModel, boolean isCache)
    {
    }

    public void businessSuccess(String token, ResponseModel responseModel, boolean isCache)
    {
      FlightServicesEntryFragment.this.adapter.notifyDataSetChanged();
      FlightServicesEntryFragment.this.preloadPrefetchUrls();
      FlightMessageInformationModel messageModel;
      // A login was started from an item click; now that fresh data arrived, the waiting item is
      // opened if it is still valid.
      if (FlightServicesEntryFragment.this.loginPending)
      {
        FlightServicesEntryFragment.this.loginPending = false;
        int size = FlightServicesEntryFragment.this.cacheBean.flightMessageList.size();
        // The stored position is re-checked against the refreshed list size and the current login
        // status, so a shrunk list or an abandoned login skips opening.
        if ((FlightServicesEntryFragment.this.clickedPosition >= 0) && (FlightServicesEntryFragment.this.clickedPosition < size)
          && (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin))
        {
          messageModel = FlightServicesEntryFragment.this.cacheBean.flightMessageList.get(FlightServicesEntryFragment.this.clickedPosition);
          FlightServicesEntryFragment.this.openMessage(messageModel);
        }
      }
      // Every successful load is followed by a push-clear request.
      FlightServicesEntryFragment.this.clearPushMessages();
    }
  };
  private ListView listView;
  /**
   * True from startLogin until the next successful load clears it.
   */
  boolean loginPending = false;
  private View rootView;
  protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // The position indexes the cache bean's list directly, matching the adapter built on that
      // list.
      FlightMessageInformationModel messageModel = FlightServicesEntryFragment.this.cacheBean.flightMessageList.get(position);
      int notLoggedIn = 1;
      if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
        notLoggedIn = 0;
      // Stored before the login branch, so the success callback can find the item after the user
      // logs in.
      FlightServicesEntryFragment.this.clickedPosition = position;
      // Only messages flagged needLogin require a member login; others open immediately whatever
      // the login status.
      if ((messageModel.needLogin) && (notLoggedIn != 0))
      {
        FlightServicesEntryFragment.this.startLogin();
        return;
      }
      FlightServicesEntryFragment.this.openMessage(messageModel);
    }
  };
  /**
   * -1 means no item has been clicked; the bounds check in loadingCallBack rejects it.
   */
  int clickedPosition = -1;

  protected void bindListeners()
  {
    this.loadingLayout.setCallBackListener(this.loadingCallBack);
    this.loadingLayout.setRefreashClickListener(this);
    this.listView.setOnItemClickListener(this.itemClickListener);
  }

  public ArrayList<BaseServerInterface> getServerInterfaces(String token)
  {
    ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<BaseServerInterface>();
    // The loading layout is the only server interface, so it shows progress and errors for
    // requests made by this fragment.
    serverInterfaces.add(this.loadingLayout);
    return serverInterfaces;
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    // Only a click on this view id falls through to a reload; every other id returns without a
    // request.
    case 2131623961:
    }
    sendEntryRequest();
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.PageCode = "flight_services_entry";
    // mViewData must be a FlightSelfServicesEntryCacheBean, or the cast throws ClassCastException.
    this.cacheBean = ((FlightSelfServicesEntryCacheBean)this.mViewData);
    this.rootView = inflater.inflate(R.layout.flight_services_entry, null);
    this.loadingLayout = ((CtripLoadingLayout)this.rootView.findViewById(R.id.flight_services_list_loading_layout));
    this.listView = ((ListView)this.rootView.findViewById(R.id.flight_services_list));
    // The adapter needs cacheBean to be set first, because it takes the message list from it.
    this.adapter = new FlightMessageAdapter(this.cacheBean.flightMessageList);
    this.listView.setAdapter(this.adapter);
    bindListeners();
    // Registered here and unregistered in onDestroy, so the receiver lives from view creation
    // until the fragment is destroyed.
    registerFocusReceiver();
    loadFlightAD(FlightADPageTypeEnum.FLIGHT_SERVICES_ENTRY, R.id.ad_framgent_parent_id, this.cacheBean, false);
    return this.rootView;
  }

  public void onDestroy()
  {
    try
    {
      // Any exception during unregistration is swallowed, so super.onDestroy always runs.
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.focusReceiver);
    }
    catch (Exception ignored)
    {
    }
    super.onDestroy();
  }

  public void onResume()
  {
    super.onResume();
    // While a login is pending the status refresh and redraw are skipped; loginPending is cleared
    // only by the next successful load.
    if (!this.loginPending)
    {
      DispatchEditDialogButtons.dynamicStatus = FlightDynamicStatusHelper.getInstance().getStatus();
      this.adapter.notifyDataSetChanged();
    }
  }

  protected void openMessage(FlightMessageInformationModel messageModel)
  {
    String jumpUrl = messageModel.jumpUrl;
    // A message without a jump URL does nothing on click: no log, no page and no change to the
    // message.
    if (!StringUtil.emptyOrNull(jumpUrl))
    {
      HashMap<String, Object> logMap = new HashMap<String, Object>();
      logMap.put("title", messageModel.title);
      CtripActionLogUtil.logCode("c_item", logMap);
      CtripH5Manager.openUrl(getActivity(), jumpUrl, null);
      // Blanking the text and saving latestUpdate under the message type as a string records the
      // message as read; for example, msgType 3 is stored under key "3".
      messageModel.message = "";
      this.cacheBean.saveLatestUpdate(true, "" + messageModel.msgType, messageModel.latestUpdate);
    }
  }

  // preloads the first message whose "prefetch=" url can be decoded
  final void preloadPrefetchUrls()
  {
    for (FlightMessageInformationModel messageModel : this.cacheBean.flightMessageList)
    {
      String jumpUrl = messageModel.jumpUrl;
      if ((StringUtil.emptyOrNull(jumpUrl)) || (!jumpUrl.contains("prefetch=")))
        continue;
      int index = jumpUrl.indexOf("prefetch=");
      String prefetchUrl = jumpUrl.substring(index + "prefetch=".length(), jumpUrl.length());
      try
      {
        String decodedUrl = URLDecoder.decode(prefetchUrl, "UTF-8");
        // The catch also covers a failing preload, which likewise moves on to the next message.
        H5WebViewPreLoader.getInstance().preLoadURL(decodedUrl);
      }
      catch (Exception e)
      {
        continue;
      }
      break;
    }
  }

  protected void reload()
  {
    // Called from the hosting activity after a successful result; it reruns the full entry
    // request.
    sendEntryRequest();
  }

  protected void registerFocusReceiver()
  {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("FOCUS_FLIGHT_TAG");
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.focusReceiver, intentFilter);
  }

  protected void sendEntryRequest()
  {
    // The error view is hidden before progress shows, so a retry after a failure does not display
    // both.
    this.loadingLayout.hideError();
    this.loadingLayout.showProcess();
    SenderResultModel senderResultModel = FlightSelfServicesEntrySender.getInstance().sendFlightSelfServiceEntry(this.cacheBean);
    CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
    sendModelBuilder.addServerInterface(this.loadingLayout);
    // The response flows back through the loading layout, which then calls loadingCallBack.
    CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivityV2)getActivity());
  }

  protected void startLogin()
  {
    // The flag is set before opening login so that onResume skips its redraw and the next
    // successful load reopens the clicked item.
    this.loginPending = true;
    CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1).creat();
    CtripLoginManager.goLogin(loginModel, getActivity());
  }

  public void clearPushMessages()
  {
    SenderResultModel senderResultModel = LoadSender.getInstance().sendPushMessageClear(4, 8, "", 4);
    // The session name and the new request's token are passed to cancelOtherSession before this
    // request is sent.
    cancelOtherSession("MessageList_session", senderResultModel.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
    // Runs silently in the background: it is not cancellable and shows no error info or cover.
    sendModelBuilder.setJumpFirst(false).setbIsCancleable(false).setbIsShowErrorInfo(false).setbShowCover(false);
    CtripBussinessExchangeModel exchangeModel = sendModelBuilder.create();
    // clearCallback is attached to this request only, so the dynamic-status refresh follows each
    // successful clear.
    exchangeModel.addServerInterface(this.clearCallback);
    CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2)getActivity());
  }
}
