// Stand-in for the host app's ctrip.base.ui.loadinglayout.CtripLoadingLayout: a frame around a page's content that
// shows a loading overlay while its request runs, an error overlay (retry and call buttons) when it fails, and a
// no-data overlay; as the request's BaseServerInterface it switches these itself and tells its listeners.
package ctrip.base.ui.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

public class CtripLoadingLayout extends FrameLayout implements BaseServerInterface {

    /** Told after a successful response, with the content view. */
    public interface CtripLoadingLayoutCallbackListener {
        void afterResponseView(View createdView);
    }

    protected LinearLayout mProcessView;
    protected TextView mLoadingText;
    protected LinearLayout mErrorView;
    protected TextView mErrorText;
    protected Button mRefreshButton;
    protected Button mDialButton;
    protected LinearLayout mNoDataView;
    protected TextView mNoDataErrorText;
    protected TextView mNoDataMessageText;
    private CtripLoadingCallBackListener callBackListener;
    private CtripLoadingLayoutCallbackListener layoutCallbackListener;

    public CtripLoadingLayout(Context context) {
        this(context, null);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mProcessView = overlay(context);
        mProcessView.addView(new ProgressBar(context));
        mLoadingText = new TextView(context);
        mLoadingText.setText("加载中...");
        mProcessView.addView(mLoadingText);

        mErrorView = overlay(context);
        mErrorText = new TextView(context);
        mErrorText.setText("网络不给力，请稍后重试");
        mRefreshButton = new Button(context);
        mRefreshButton.setText("重新加载");
        mDialButton = new Button(context);
        mDialButton.setText("拨打电话");
        mErrorView.addView(mErrorText);
        mErrorView.addView(mRefreshButton);
        mErrorView.addView(mDialButton);

        mNoDataView = overlay(context);
        mNoDataErrorText = new TextView(context);
        mNoDataErrorText.setText("暂无数据");
        mNoDataMessageText = new TextView(context);
        mNoDataMessageText.setVisibility(GONE);
        // The module looks these two texts up by its own ids, when it has them.
        int errorId = getResources().getIdentifier("flight_no_data_error", "id", context.getPackageName());
        int messageId = getResources().getIdentifier("flight_no_data_message", "id", context.getPackageName());
        if (errorId != 0) {
            mNoDataErrorText.setId(errorId);
        }
        if (messageId != 0) {
            mNoDataMessageText.setId(messageId);
        }
        mNoDataView.addView(mNoDataErrorText);
        mNoDataView.addView(mNoDataMessageText);
    }

    private LinearLayout overlay(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringOverlaysToFront();
    }

    private void bringOverlaysToFront() {
        for (View overlay : new View[]{mNoDataView, mErrorView, mProcessView}) {
            if (overlay.getParent() == null) {
                addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                overlay.bringToFront();
            }
        }
    }

    public void setCallBackListener(CtripLoadingCallBackListener listener) {
        callBackListener = listener;
    }

    public void setCallBackListener(CtripLoadingLayoutCallbackListener listener) {
        layoutCallbackListener = listener;
    }

    public void setRefreashClickListener(OnClickListener listener) {
        mRefreshButton.setOnClickListener(listener);
    }

    public void setDailClickListener(OnClickListener listener) {
        mDialButton.setOnClickListener(listener);
    }

    public void showProcess() {
        bringOverlaysToFront();
        mErrorView.setVisibility(GONE);
        mNoDataView.setVisibility(GONE);
        mProcessView.setVisibility(VISIBLE);
    }

    public void removeProcess() {
        mProcessView.setVisibility(GONE);
    }

    public boolean isProcessingVisiable() {
        return mProcessView.getVisibility() == VISIBLE;
    }

    public void updateLoadingText(String text) {
        mLoadingText.setText(text);
    }

    public void showError() {
        bringOverlaysToFront();
        mProcessView.setVisibility(GONE);
        mNoDataView.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
    }

    /** The error overlay with the response's error text (when it has one). */
    public void showErrorInfo(ctrip.business.viewmodel.ResponseModel responseModel) {
        if (responseModel != null && responseModel.getErrorInfo() != null && responseModel.getErrorInfo().length() > 0) {
            mErrorText.setText(responseModel.getErrorInfo());
        }
        showError();
    }

    public void updateErrorText(String text) {
        mErrorText.setText(text);
        mNoDataErrorText.setText(text);
    }

    public void hideError() {
        mErrorView.setVisibility(GONE);
        mNoDataView.setVisibility(GONE);
    }

    public void showNoDataError() {
        bringOverlaysToFront();
        mProcessView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mNoDataView.setVisibility(VISIBLE);
    }

    /** No data left after filtering: the no-data overlay. */
    public void showFilterNoDataError() {
        showNoDataError();
    }

    public View getNoDataView() {
        return mNoDataView;
    }

    /** The first child that is not an overlay (the page content from the layout). */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProcessView && child != mErrorView && child != mNoDataView) {
                return child;
            }
        }
        return null;
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
        showProcess();
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        removeProcess();
        hideError();
        if (callBackListener != null) {
            callBackListener.businessSuccess(tag, responseModel, isFromCache);
        }
        notifyResponseView();
    }

    /** Tells the layout listener that the content view has its data. */
    protected void notifyResponseView() {
        if (layoutCallbackListener != null) {
            layoutCallbackListener.afterResponseView(getContentView());
        }
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        removeProcess();
        showErrorInfo(responseModel);
        if (callBackListener != null) {
            callBackListener.businessFail(tag, responseModel, isFromCache);
        }
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
        removeProcess();
        if (callBackListener != null) {
            callBackListener.businessCancel(tag, responseModel);
        }
    }
}
