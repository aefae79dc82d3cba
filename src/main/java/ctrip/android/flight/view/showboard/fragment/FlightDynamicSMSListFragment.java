/*
 * Shows the list of SMS recipients for one flight-status push task and lets the user add or delete
 * them. The cache bean set through setCacheBean is the shared state: refreshView copies its
 * subscription list into smsItems, which the adapter also holds, and styles the add bar from its
 * isReachMaxCount and maxCount. Tapping the add bar opens FlightDynamicSMSActivity with the bean's
 * task key. A delete starts as a handler message from the list, passes through a confirm dialog
 * tagged SMS_DELETE, sends a delete request, then reloads the list and calls refreshView again.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.FlightVarSmsSubscribeItemModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicSMSCacheBean;
import ctrip.android.flight.sender.board.sender.FlightDynamicDetailSender;
import ctrip.android.flight.view.showboard.FlightDynamicSMSActivity;
import ctrip.android.flight.view.showboard.adapter.FlightDynamicSMSAdapter;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.flight.business.airportInfo.model.SmsSubscribeItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 航班动态通知短信接收人列表
 */
public class FlightDynamicSMSListFragment extends CtripServiceFragment implements View.OnClickListener, CtripExcuteDialogFragmentCallBack {

    /** 短信接收人管理 */
    private LinearLayout addBarLayout;
    private ImageView addIcon;
    private TextView addText;
    private ListView listView;
    private View lineUp, lineBottom;

    /**
     * The same list instance is handed to the adapter in onCreateView, so refreshView must change
     * its contents in place rather than replace it.
     */
    ArrayList<SmsSubscribeItemModel> smsItems;
    /**
     * Passed to every subscription request and read again by refreshView and the delete toast
     * after a request succeeds.
     */
    FlightDynamicSMSCacheBean cacheBean;
    private FlightDynamicSMSAdapter adapter;
    /**
     * Written only by the handler before the confirm dialog opens, and read by deleteSubscription
     * once the user confirms.
     */
    int selectedIndex;// 列表中选择的联系人

    private CtripLoadingLayout loadingLayout;
    private final String noNetworkTag = "tag_init_no_network";

    public FlightDynamicSMSListFragment() {
        super();
    }

    @Override
    public void onClick(View v) {
        // Only the add bar is matched here; refreshView disables that bar once the recipient limit
        // is reached.
        if (v.getId() == R.id.sms_add_bar) {
            CtripActionLogUtil.logCode("c_add");
            Intent intent = new Intent(getActivity(), FlightDynamicSMSActivity.class);
            Bundle bundle = new Bundle();
            // The push task key lets the opened screen add a recipient to the same task this list
            // shows.
            bundle.putLong("FlightVarPushTaskKey", cacheBean.flightVarPushTaskKey);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_board_msmlist";
        View view = inflater.inflate(R.layout.flight_dynamic_sms_list_layout, null);
        addBarLayout = (LinearLayout) view.findViewById(R.id.sms_add_bar);
        addIcon = (ImageView) view.findViewById(R.id.sms_add_icon);
        addText = (TextView) view.findViewById(R.id.sms_add_text);
        listView = (ListView) view.findViewById(R.id.pull_refresh_list);
        lineUp = view.findViewById(R.id.listview_line_up);
        lineBottom = view.findViewById(R.id.listview_line_bottom);

        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout_flight);
        // The loading layout gets the callbacks and listeners below, and its progress view is
        // removed at once because the first render comes from the cache bean, not from a request.
        loadingLayout.setCallBackListener(loadingCallBack);
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.setDailClickListener(this);
        loadingLayout.removeProcess();

        addBarLayout.setOnClickListener(this);
        // Created before refreshView runs, since refreshView clears this list and updates the
        // views found above; calling it before onCreateView would fail on these null fields.
        smsItems = new ArrayList<SmsSubscribeItemModel>();
        // The handler passed in is how the adapter asks for a delete; see message 2305 below.
        adapter = new FlightDynamicSMSAdapter(getActivity(), this, smsItems, handler);
        listView.setAdapter(adapter);
        refreshView();
        return view;
    }

    /**
     * Also stored as mViewData so that refreshView can recover the bean from there when this field
     * is still null.
     */
    public void setCacheBean(FlightDynamicSMSCacheBean cacheBean) {
        this.cacheBean = cacheBean;
        mViewData = cacheBean;
    }

    /**
     * Rebuilds the list and add bar from the cache bean, and does nothing if no bean can be found.
     */
    public void refreshView() {
        if (cacheBean == null) {
            cacheBean = (FlightDynamicSMSCacheBean) mViewData;
        }
        if (cacheBean != null) {
            ArrayList<SmsSubscribeItemModel> flightVarSms = cacheBean.smsSubscribeItemList;
            smsItems.clear();
            // A null or empty list leaves smsItems empty and hides both divider lines around the
            // list view.
            if (flightVarSms != null && flightVarSms.size() > 0) {
                smsItems.addAll(flightVarSms);
                lineUp.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
            } else {
                lineUp.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
            }
            // While the limit is not reached the bar is enabled with the normal icon; otherwise it
            // is disabled and the text states the limit.
            if (!cacheBean.isReachMaxCount) {
                addBarLayout.setEnabled(true);
                addIcon.setImageResource(R.drawable.flight_icon_sms_add);
                addText.setTextColor(getResources().getColor(2131558575));
                addText.setText("添加短信接收人");
            } else {
                addBarLayout.setEnabled(false);
                addIcon.setImageResource(R.drawable.flight_icon_sms_add_ban);
                addText.setTextColor(getResources().getColor(2131558463));
                // For example, maxCount 5 gives the label 最多添加五位短信接收人; a count outside 0 to 10
                // leaves no number in the text.
                String number = numberToChinese(cacheBean.maxCount);
                addText.setText("最多添加" + number + "位短信接收人");
            }
            // Needed because the adapter's list was changed in place.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String dialogTag) {
        // The dialogTag is ignored, so every tag gets the same single-element list holding the
        // loading layout.
        ArrayList<BaseServerInterface> interfaces = new ArrayList<BaseServerInterface>();
        interfaces.add(loadingLayout);
        return interfaces;
    }

    /**
     * Handles results reported through the loading layout: success redraws from the cache bean,
     * and failure shows a dialog.
     */
    private CtripLoadingCallBackListener loadingCallBack = new CtripLoadingCallBackListener() {
        public void businessSuccess(String dialogTag, ResponseModel responseModel, boolean isCache) {
            refreshView();
        }

        public void businessFail(String dialogTag, ResponseModel responseModel, boolean isCache) {
            // Error code 90001 gets the dedicated no-network dialog; any other non-null response
            // shows its error info in a single-button dialog, and a null response shows nothing.
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetWorkModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "error dialog no network");
                // Both dialogs turn off back and outside dismissal, so the user has to answer
                // them.
                noNetWorkModelBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), noNetWorkModelBuilder.creat(), FlightDynamicSMSListFragment.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder cancleDialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.SINGLE, "error dialog");
                cancleDialogModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), cancleDialogModelBuilder.creat(), FlightDynamicSMSListFragment.this, null);
            }
        }

        public void businessCancel(String dialogTag, ResponseModel responseModel) {
        }

    };

    /**
     * Stores the bundle as the fragment arguments; the cache bean is still supplied separately
     * through setCacheBean.
     */
    public static FlightDynamicSMSListFragment newInstance(Bundle bundle) {
        FlightDynamicSMSListFragment fragment = new FlightDynamicSMSListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    final void showConfirmDialog(String context, String btnYes, String btnNo, String triggerTag) {
        // Nothing is shown if the message or either button label is null or empty.
        if (StringUtil.emptyOrNull(context) || StringUtil.emptyOrNull(btnYes) || StringUtil.emptyOrNull(btnNo)) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                triggerTag);
        // Unlike the error dialogs, this confirm dialog can be dismissed with back or an outside
        // tap, and then neither button callback runs.
        builder.setBackable(true).setSpaceable(true).setPostiveText(btnYes).setNegativeText(btnNo).setDialogContext(context);
        // The triggerTag becomes the dialog tag that onPositiveBtnClick checks.
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        if (StringUtil.emptyOrNull(dialogTag)) {
            return;
        }
        // Only the delete confirmation causes an action; other tags are ignored.
        if ("SMS_DELETE".equals(dialogTag)) {
            deleteSubscription();

        }
    }

    @Override
    public void onNegtiveBtnClick(String dialogTag) {

    }

    /**
     * Sends a request to remove the recipient at selectedIndex, then reloads the list through
     * deleteInterface on success.
     */
    private void deleteSubscription() {
        ArrayList<FlightVarSmsSubscribeItemModel> deleteItems = new ArrayList<FlightVarSmsSubscribeItemModel>();
        FlightVarSmsSubscribeItemModel item = new FlightVarSmsSubscribeItemModel();
        SmsSubscribeItemModel smsItem = smsItems.get(selectedIndex);
        // If the selected entry is null, the request still carries one item, just with no fields
        // copied.
        if (smsItem != null) {
            item.smsSubscriptionId = smsItem.smsSubscriptionId;
            item.phoneNumber = smsItem.phoneNumber;
            item.contactName = smsItem.contactName;
        }
        // 操作类型 2：删除单条数据
        deleteItems.add(item);
        // Operation type 2 deletes a single subscription; loadSubscriptions uses 0 with an empty
        // list to fetch the current list.
        SenderResultModel resultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicSmsSubscribe(cacheBean, cacheBean.flightVarPushTaskKey,
                2, deleteItems);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request can be cancelled and shows a cover and progress while it runs; its result
        // goes to deleteInterface.
        builder.setbIsCancleable(true).setbShowCover(true).setbShowProcess(true).addServerInterface(deleteInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    private CtripServerInterfaceNormal deleteInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String dialogTag, ResponseModel responseModel, boolean isCache) {
            // The toast text is read from cacheBean.resultMessage, the bean the request was sent
            // with.
            CommonUtil.showToast(cacheBean.resultMessage);
            // Reloads the list from the server so the deleted recipient disappears after the
            // delete has succeeded.
            loadSubscriptions();
        }

        @Override
        public void bussinessFail(String dialogTag, ResponseModel responseModel, boolean isCache) {
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetWorkModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "error dialog no network");
                noNetWorkModelBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), noNetWorkModelBuilder.creat(), FlightDynamicSMSListFragment.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder cancleDialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.SINGLE, "error dialog");
                cancleDialogModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), cancleDialogModelBuilder.creat(), FlightDynamicSMSListFragment.this, null);
            }
        }
    };

    /**
     * Fetches the task's current subscriptions and redraws through loadInterface on success.
     */
    final void loadSubscriptions() {
        // A new empty list for the request payload that hides the smsItems field; the displayed
        // list is not touched here.
        ArrayList<FlightVarSmsSubscribeItemModel> smsItems = new ArrayList<FlightVarSmsSubscribeItemModel>();
        SenderResultModel resultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicSmsSubscribe(cacheBean, cacheBean.flightVarPushTaskKey,
                0, smsItems);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true).setbShowCover(true).setbShowProcess(true).addServerInterface(loadInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    private CtripServerInterfaceNormal loadInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String dialogTag, ResponseModel responseModel, boolean isCache) {
            // Redraws from cacheBean, which was passed to the request above.
            refreshView();
        }

        @Override
        public void bussinessFail(String dialogTag, ResponseModel responseModel, boolean isCache) {
            // Same error handling as the loading callback and the delete interface: 90001 gets the
            // no-network dialog, other non-null responses show their error info.
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetWorkModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "error dialog no network");
                noNetWorkModelBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), noNetWorkModelBuilder.creat(), FlightDynamicSMSListFragment.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder cancleDialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.SINGLE, "error dialog");
                cancleDialogModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), cancleDialogModelBuilder.creat(), FlightDynamicSMSListFragment.this, null);
            }
        }
    };

    /** 数字（0～10）转中文 */
    private String numberToChinese(int type) {
        // Maps 0 through 10 to one Chinese numeral using if-else checks; 2 maps to 两, the form
        // used before a measure word such as 位, and any other value returns an empty string.
        int num = type;
        String chineseNumber = "";
        if (num == 0) {
            chineseNumber = "零";
        } else if (num == 1) {
            chineseNumber = "一";
        } else if (num == 2) {
            chineseNumber = "两";
        } else if (num == 3) {
            chineseNumber = "三";
        } else if (num == 4) {
            chineseNumber = "四";
        } else if (num == 5) {
            chineseNumber = "五";
        } else if (num == 6) {
            chineseNumber = "六";
        } else if (num == 7) {
            chineseNumber = "七";
        } else if (num == 8) {
            chineseNumber = "八";
        } else if (num == 9) {
            chineseNumber = "九";
        } else if (num == 10) {
            chineseNumber = "十";
        }
        return chineseNumber;
    }

    /**
     * Receives requests from the adapter, which was given this handler in onCreateView; only
     * message code 2305 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 2305:
                    // arg1 carries the tapped row's position in smsItems and is kept for
                    // deleteSubscription.
                    selectedIndex = msg.arg1;
                    SmsSubscribeItemModel model = smsItems.get(selectedIndex);
                    if (model != null) {
                        String message = "删除短信接收人 " + model.phoneNumber;
                        // The two button labels come from string resources, and the SMS_DELETE tag
                        // sends the positive click to deleteSubscription.
                        showConfirmDialog(message, getResources().getString(2131298883), getResources().getString(2131296521),
                                "SMS_DELETE");
                    }
                    break;
            }

        }
    };
}
