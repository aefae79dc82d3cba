/*
 * Lets a user apply for a full refund of an international flight order. onCreateView binds the
 * views, and getServerInterfaces hands loadingLayout to the base class. loadingLayout reports to
 * loadingCallBack, which calls refreshRefundViews to fill the three refund-condition blocks from
 * the cached bean; 200 ms later, refreshHandler decides whether a collapse/expand control is
 * needed. Submitting opens a confirmation dialog, and its positive button runs submitRefund. On
 * success, serverInterface moves to GlobalFlightOperationResultFragment and broadcasts an intent;
 * on failure it shows an error dialog. Dialog button callbacks are routed by the dialog's tag
 * string.
 */
package ctrip.android.flight.view.global.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.FragmentInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.sender.FlightOrderOperationSender;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Implements the listener interfaces so this fragment is its own click handler and the callback
 * target for both two-button (EXCUTE) and one-button (SINGLE) dialogs shown through
 * CtripDialogManager.
 */
public class GlobalFlightOrderReturnFragment extends CtripServiceFragment
        implements
            View.OnClickListener,
            CtripExcuteDialogFragmentCallBack,
            CtripSingleDialogFragmentCallBack {
    // region 界面元素
    private TextView unusedLabel;
    private TextView unusedText;
    private TextView partUsedLabel;
    private TextView partUsedText;
    private TextView noShowLabel;
    private TextView noShowText;
    /**
     * Its text is read only at submit time and sent as the refund remark.
     */
    private EditText remarkEdit;
    private TextView phoneText;
    /**
     * Enabled or disabled by refreshRefundViews from the bean's isIntFlightOrderCanRefund flag.
     */
    private View submitButton;
    /**
     * These three collapse controls are hidden at first and shown by refreshHandler only when the
     * condition texts need more than the default line budget.
     */
    View itemGroup;
    View iconPoint;
    TextView expandButton;

    /**
     * Acts as the server interface for the page's loading request and forwards its outcome to
     * loadingCallBack.
     */
    private CtripLoadingLayout loadingLayout;
    // endregion

    // region 服务请求
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {

        // Handles a successful refund submission. It wraps an empty SenderResultModel to build the
        // exchange model and moves to the result fragment's registered code, passing
        // orderCacheBean along. It then broadcasts an intent with action "update web view" so any
        // receiver for that action can refresh. The broadcast is skipped when detached.
        @Override
        public void bussinessSuccess(String tag, ResponseModel modelItem, boolean modelResultFlag) {
            SenderResultModel resultModel = new SenderResultModel();
            CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).create();
            int code = FragmentInfoConfig.getInstance().getFramgmentCode(GlobalFlightOperationResultFragment.class);
            CtripServerManager.goNext(code, orderCacheBean, model, GlobalFlightOrderReturnFragment.this, (CtripBaseActivityV2) getActivity());
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.setAction("update web view");
                getActivity().sendBroadcast(intent);
            }
        }

        @Override
        public void bussinessFail(String tag, ResponseModel modelItem, boolean modelResultFlag) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mBuilder;
            // Error code 90001 gets a no-network EXCUTE dialog; any other non-null response gets a
            // SINGLE dialog showing the server's error text. A null modelItem shows nothing. Both
            // dialogs use TAG_GLOBALFLIGHTORDERRETURNFRAGMENT_ERROR.
            if (modelItem != null && modelItem.getErrorCode() == 90001) {
                mBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, TAG_GLOBALFLIGHTORDERRETURNFRAGMENT_ERROR);
                mBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), mBuilder.creat(), GlobalFlightOrderReturnFragment.this, null);
            } else if (modelItem != null) {
                mBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, TAG_GLOBALFLIGHTORDERRETURNFRAGMENT_ERROR);
                mBuilder.setBackable(false).setSpaceable(false).setDialogContext(modelItem.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), mBuilder.creat(), GlobalFlightOrderReturnFragment.this, null);
            }
        }
    };
    // endregion

    FlightOrderOperationCacheBean orderCacheBean;
    /**
     * Outcome of the page's loading request. Success fills the views from the bean; a cancel is
     * ignored.
     */
    private CtripLoadingCallBackListener loadingCallBack = new CtripLoadingCallBackListener() {

        @Override
        public void businessSuccess(String tag, ResponseModel modelItem, boolean modelResultFlag) {
            refreshRefundViews();
        }

        @Override
        public void businessFail(String errorCode, final ResponseModel modelItem, boolean modelResultFlag) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mBuilder;
            // Same split as the submit failure, but with the tags "error dialog no network" and
            // "error dialog". For the no-network dialog, either button calls dismissSelf. For the
            // single-button dialog, onSingleBtnClick finishes the activity.
            if (modelItem != null && modelItem.getErrorCode() == 90001) {
                mBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                mBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), mBuilder.creat(), GlobalFlightOrderReturnFragment.this, null);
            } else if (modelItem != null) {
                mBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                mBuilder.setBackable(false).setSpaceable(false).setDialogContext(modelItem.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), mBuilder.creat(), GlobalFlightOrderReturnFragment.this, null);
            }
        }

        @Override
        public void businessCancel(String errorCode, ResponseModel modelItem) {
        }
    };

    /**
     * getLineCount only reports real values once the texts are laid out, so this runs from a
     * delayed message rather than directly. It always collapses first, then shows the expand
     * controls only if the total exceeds the budget. For example, three one-line labels with texts
     * of 2, 1 and 1 lines give 1+3+4 = 8 > 6, so the controls are shown and itemGroup becomes
     * clickable.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean hasOmitLines = countDisplayedLines() > CountLines_Default;
            toggleDetailsExpanded(false);
            if (!hasOmitLines) {// 若显示全部，则去掉折叠星
                expandButton.setVisibility(View.GONE);
                iconPoint.setVisibility(View.GONE);
                itemGroup.setEnabled(false);
            } else {// 若只显示折叠，显示折叠星
                expandButton.setVisibility(View.VISIBLE);
                iconPoint.setVisibility(View.VISIBLE);
                itemGroup.setEnabled(true);
            }
        }
    };

    /**
     * Tag for the error dialogs raised by a failed refund submission.
     */
    private static final String TAG_GLOBALFLIGHTORDERRETURNFRAGMENT_ERROR = "TAG_GLOBALFLIGHTORDERRETURN_ERROR";
    /**
     * Session tag passed with each request token to cancelOtherSession, so a new submission
     * cancels any older one under the same tag.
     */
    private static final String SESSION_TAG_FOR_RETURN_APPLY = "GLOBALFLIGHTORDERRETURNFRAGMENT_SESSION";
    /**
     * Tag of the confirmation dialog; its positive button triggers submitRefund.
     */
    private static final String DIALOG_TAG_RETURN = "DIALOG_TAG_RETURN";

    /**
     * Line budget for the collapsed view. It counts a starting value of 1, so the six condition
     * views share at most 5 lines.
     */
    private static final int CountLines_Default = 6;
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {

        // The title's button sends the user home with goHome(0), but only while attached.
        @Override
        public void onButtonClick(View v) {
            super.onButtonClick(v);
            if (getActivity() != null) {
                goHome(0);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 点击详情，或加号，或减号
        if (id == R.id.g6_group_itemview) {
            CtripActionLogUtil.logCode("c_all_canceled_order");
            CtripActionLogUtil.logCode("c_all_canceled_order");
            expandButton.setSelected(!expandButton.isSelected());
            int visibility = expandButton.isSelected() ? View.GONE : View.VISIBLE;
            iconPoint.setVisibility(visibility);
            toggleDetailsExpanded(expandButton.isSelected());
        } else if (id == R.id.g6_btn_expand) {
            CtripActionLogUtil.logCode("c_all_canceled_order");
            expandButton.setSelected(!expandButton.isSelected());
            int visibility = expandButton.isSelected() ? View.GONE : View.VISIBLE;
            iconPoint.setVisibility(visibility);
            toggleDetailsExpanded(expandButton.isSelected());
        } else if (id == R.id.g6_btn_submit) {// 提交
            CtripActionLogUtil.logCode("c_commit");
            // Both outside taps and the back key may dismiss this confirmation. Its negative
            // button does nothing; its positive button reaches submitRefund through
            // onPositiveBtnClick.
            showExecuteDialog("", "点击确认后我们将开始为您办理全部退票（只能退实际可退的航程），确认提交吗？", "确认", "点错了", DIALOG_TAG_RETURN, true, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_int_orderreturn";
        // refreshRefundViews and submitRefund read orderCacheBean and the views bound here, so
        // both depend on onCreateView having run first.
        orderCacheBean = (FlightOrderOperationCacheBean) this.mViewData;
        View root = inflater.inflate(R.layout.flight_global_order_return_fragment, null);
        loadingLayout = (CtripLoadingLayout) root.findViewById(R.id.g6_order_detail_loading_content);
        loadingLayout.setCallBackListener(loadingCallBack);
        itemGroup = root.findViewById(R.id.g6_group_itemview);
        remarkEdit = (EditText) root.findViewById(R.id.g6_text_remark);
        phoneText = (TextView) root.findViewById(R.id.g5_text_bottom_phone);
        setupServicePhoneText(phoneText);
        unusedText = (TextView) root.findViewById(R.id.g6_text_unused);
        partUsedText = (TextView) root.findViewById(R.id.g6_text_part_used);
        noShowText = (TextView) root.findViewById(R.id.g6_text_noshow);
        unusedLabel = (TextView) root.findViewById(R.id.g6_label_unused);
        partUsedLabel = (TextView) root.findViewById(R.id.g6_label_part_used);
        noShowLabel = (TextView) root.findViewById(R.id.g6_label_noshow);
        expandButton = (TextView) root.findViewById(R.id.g6_btn_expand);
        iconPoint = root.findViewById(R.id.g6_icon_point);
        // The collapse controls start hidden until refreshHandler has measured the texts.
        expandButton.setVisibility(View.GONE);
        iconPoint.setVisibility(View.GONE);
        submitButton = root.findViewById(R.id.g6_btn_submit);
        submitButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        itemGroup.setOnClickListener(this);
        CtripTitleView title = (CtripTitleView) root.findViewById(R.id.g6_return_ticket_title);
        title.setOnTitleClickListener(titleClickListener);

        return root;
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String id) {
        ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
        list.add(loadingLayout);
        return list;
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only the "error dialog" tag from the loading failure acts here, by finishing the
        // activity; any other tag is ignored.
        if (!StringUtil.emptyOrNull(tag)) {
            if ("error dialog".equals(tag)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            // Routes by tag: the confirmation submits the refund, and the loading no-network
            // dialog dismisses the fragment.
            if (DIALOG_TAG_RETURN.equals(tag)) {
                submitRefund();
            } else if (TAG_GLOBALFLIGHTORDERRETURNFRAGMENT_ERROR.equals(tag)) {
            } else if ("error dialog no network".equals(tag)) {
                dismissSelf();
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (DIALOG_TAG_RETURN.equals(tag)) {
            } else if ("error dialog no network".equals(tag)) {
                dismissSelf();
            }
        }
    }

    /**
     * The given bundle becomes the fragment's arguments; the hosting activity passes its own saved
     * state here.
     */
    public static GlobalFlightOrderReturnFragment newInstance(Bundle b) {
        GlobalFlightOrderReturnFragment f = new GlobalFlightOrderReturnFragment();
        f.setArguments(b);
        return f;
    }

    // region 工具方法
    private void setupServicePhoneText(TextView phoneText) {
        StringBuilder builder = new StringBuilder();
        builder.append("目前手机只支持申请全部退票（只能退实际可退的航程），如需退部分乘客或部分航班，请拨打").append("示例客服电话");
        SpannableString spanString = new SpannableString(builder.toString());
        // The span starts right after the fixed prefix and ends after the appended label, so only
        // that label is clickable. With a prefix of length n and a label of length m, the span
        // covers [n, n+m).
        int start = "目前手机只支持申请全部退票（只能退实际可退的航程），如需退部分乘客或部分航班，请拨打".length();
        int end = "示例客服电话".length() + start;
        String url = "tel:" + ChannelManageUtil.getTelNumberStr();
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                // Keeps the link look of the phone label free of an underline.
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (getActivity() != null) {
                    // Taps place a call through CallUtil with this page's PageCode.
                    CallUtil.makeCall((CtripBaseActivityV2) getActivity(), null, "Order_IntlFlight", PageCode);
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneText.setText(spanString);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        phoneText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * For each of the three condition messages, a null or empty value hides and clears both the
     * label and the text; otherwise it shows a fixed label and the message. Clearing matters
     * because toggleDetailsExpanded(true) re-shows any view whose text is non-empty.
     */
    final void refreshRefundViews() {
        boolean canRefund = orderCacheBean.isIntFlightOrderCanRefund;
        submitButton.setEnabled(canRefund);
        String unused = orderCacheBean.intRefundMessageOfNoneUsed;
        String noShow = orderCacheBean.intRefundMessageOfNoshow;
        String partUsed = orderCacheBean.intRefundMessageOfPartUsed;
        if (StringUtil.emptyOrNull(unused)) {
            unusedLabel.setText("");
            unusedLabel.setVisibility(View.GONE);
            unusedText.setVisibility(View.GONE);
            unusedText.setText("");
        } else {
            unusedLabel.setVisibility(View.VISIBLE);
            unusedLabel.setText("未使用退票条件");
            unusedText.setVisibility(View.VISIBLE);
            unusedText.setText(unused);
        }
        if (StringUtil.emptyOrNull(noShow)) {
            noShowLabel.setVisibility(View.GONE);
            noShowLabel.setText("");
            noShowText.setVisibility(View.GONE);
            noShowText.setText("");
        } else {
            noShowLabel.setVisibility(View.VISIBLE);
            noShowLabel.setText("NoShow条件");
            noShowText.setVisibility(View.VISIBLE);
            noShowText.setText(noShow);
        }
        if (StringUtil.emptyOrNull(partUsed)) {
            partUsedLabel.setVisibility(View.GONE);
            partUsedLabel.setText("");
            partUsedText.setVisibility(View.GONE);
            partUsedText.setText("");
        } else {
            partUsedLabel.setVisibility(View.VISIBLE);
            partUsedLabel.setText("部分使用后退票条件");
            partUsedText.setVisibility(View.VISIBLE);
            partUsedText.setText(partUsed);
        }

        // The 200 ms delay gives the new texts time to be laid out before refreshHandler reads
        // their line counts.
        refreshHandler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * Sums the line counts of the six condition views on top of a starting value of 1, the same
     * base toggleDetailsExpanded uses, so both compare against CountLines_Default alike.
     */
    final int countDisplayedLines() {
        int countLine = 1;
        TextView[] tvs = {unusedLabel, unusedText, noShowLabel, noShowText, partUsedLabel, partUsedText};
        for (int i = 0; i < tvs.length; i++) {
            countLine += tvs[i].getLineCount();
        }
        return countLine;
    }

    private void toggleDetailsExpanded(boolean expanded) {
        int countLine = 1;
        // The button text switches between "收起" (collapse) when expanded and "查看全部" (view all)
        // when collapsed.
        String textString = expanded ? "收起" : "查看全部";
        expandButton.setText(textString);
        int maxVisibleLines = CountLines_Default;
        // 取消显示限制
        TextView[] tvs = {unusedLabel, unusedText, noShowLabel, noShowText, partUsedLabel, partUsedText};
        for (int i = 0; i < tvs.length; i++) {
            if (expanded) {
                // Expanding lifts the line limit to 100 and re-shows views that collapsing had
                // hidden, but only those with non-empty text.
                tvs[i].setMaxLines(100);
                String text = tvs[i].getText().toString();
                if (!StringUtil.emptyOrNull(text)) {
                    tvs[i].setVisibility(View.VISIBLE);
                }
            }
            // 恢复显示限制
            else {
                // Collapsing walks the views in order, with a running count that starts at 1. Once
                // the count reaches 6, later views are hidden. A view that would push the count
                // past 6 is clipped to what is left. For example, a one-line label brings the
                // count to 2, and a 6-line text would reach 8, so it gets maxLines 6-8+6 = 4 and
                // everything after it is hidden.
                int lines = tvs[i].getLineCount();
                if (countLine >= maxVisibleLines) {
                    tvs[i].setVisibility(View.GONE);
                } else {
                    countLine += lines;
                    if (countLine > maxVisibleLines) {
                        int realCount = maxVisibleLines - countLine + lines;
                        tvs[i].setMaxLines(realCount);
                    }
                }
            }
        }
    }

    /**
     * Shows nothing unless the fragment is attached to a CtripBaseActivityV2 that is not
     * finishing.
     */
    private void showExecuteDialog(String title, String content, String postive, String negative, String tag, boolean canceledOnTouchOutside, boolean closeBack) {
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof CtripBaseActivityV2) {
            CtripDialogExchangeModel executeDialog = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, tag).setDialogTitle(title)
                    .setDialogContext(content).setPostiveText(postive)
                    .setNegativeText(negative).setSpaceable(canceledOnTouchOutside)
                    .setBackable(closeBack).creat();
            CtripDialogManager.showDialogFragment(getFragmentManager(), executeDialog,
                    this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Sends the refund for intOrderId with the remark and cancels earlier sessions under the same
     * tag. The request cannot be cancelled, shows a cover with "提交中..." (submitting), and displays
     * error info. serverInterface is attached so the response reaches bussinessSuccess or
     * bussinessFail.
     */
    private void submitRefund() {
        String remarkString = remarkEdit.getText().toString();
        SenderResultModel result = FlightOrderOperationSender.getInstance().sendRefundIntFLightTicketWithOrderID(orderCacheBean, orderCacheBean.intOrderId,
                remarkString);
        cancelOtherSession(SESSION_TAG_FOR_RETURN_APPLY, result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder mBulider = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        mBulider.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowCover(true).setProcessText("提交中...");
        CtripBussinessExchangeModel model = mBulider.create();
        model.addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(model, GlobalFlightOrderReturnFragment.this, (CtripBaseActivityV2) getActivity());
    }
    // endregion
}
