/*
 * Shows a non-cancelable waiting layer while an international booking query runs, driving a
 * circular progress bar and updating its titles as query state arrives. onCreate reads the total
 * wait and the in-page share from the arguments. onCreateView then starts two stages: an animation
 * from 0 to 80 over the part of the wait outside the page, and a once-per-second countdown posted
 * on the content view. Each tick, and each external call to onBlockViewQteChange or
 * onBlockViewContentChange, redraws the texts and decides whether the wait is complete. Completion
 * sets isFinished, which stops further updates, hides the close button and animates the bar to
 * 100; when the bar reports completion, the callback's onFinish runs and the dialog dismisses.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.enumclass.IntlFlightBookQueryActionEnum;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.constants.FlightModuleConstant;
import ctrip.android.flight.view.callback.BlockLayerCallback;
import ctrip.android.flight.view.common.widget.FlightCircleProgressBar;
import ctrip.android.flight.viewmodel.QTEInfoModelConfirm;
import ctrip.android.flight.viewmodel.global.FlightIntlBlockInforViewModel;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.foundation.util.StringUtil;

public class FlightIntlOrderBookingBlockLayerFragment extends CtripBaseDialogFragmentV2 {

    private View contentView;

    private ImageView airlineLogoView;

    private TextView mainTitleView;

    private TextView subTitleView;

    private TextView segmentInfoView;

    private FlightCircleProgressBar progressBar;

    private ImageButton closeButton;

    /**
     * Total wait in seconds from the arguments; the countdown subtracts elapsed whole seconds from
     * it.
     */
    private float blockInterval = 0.0f;

    private QTEInfoModelConfirm qteInfo = new QTEInfoModelConfirm();

    private FlightIntlBlockInforViewModel blockInfoModel = new FlightIntlBlockInforViewModel();

    /**
     * Seconds kept for the final 80-to-100 animation; defaults to 2 and is replaced by the QTE
     * info's deviation value when that info is passed.
     */
    private float blockIntervalInPage = 2.0f;

    private long startTime = 0;

    /**
     * Seconds of blockInterval left as of the last countdown tick, never below 0; it stays 0 until
     * the first tick runs.
     */
    private float remainTimeInPage = 0.0f;

    /**
     * Once true, the countdown and both change methods return at once, so the layer no longer
     * changes after completion.
     */
    private boolean isFinished = false;

    /**
     * Created once and reused, so dismiss can remove exactly this runnable from the content view's
     * queue.
     */
    private Runnable countdownTask = null;

    private BlockLayerCallback progressCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            blockInterval = bundle.getFloat(FlightModuleConstant.KEY_BLOCK_INTERVAL);
            qteInfo = (QTEInfoModelConfirm) bundle.getSerializable(FlightModuleConstant.KEY_QTE_INFO_MODEl);
            blockInfoModel =
                (FlightIntlBlockInforViewModel) bundle.getSerializable(FlightModuleConstant.KEY_BLOCK_INFOR_MODEL);
            if (qteInfo != null)
                blockIntervalInPage = qteInfo.blockIntervalDeviationInPage;
        }

        // Back press and outside touches can't cancel the layer; it closes only through the close
        // button or progress completion.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flight_intl_ordfill_block_layer, container, false);
        contentView = rootView.findViewById(R.id.main_content);
        airlineLogoView = rootView.findViewById(R.id.iv_airline_logo);
        mainTitleView = rootView.findViewById(R.id.tv_main_title);
        subTitleView = rootView.findViewById(R.id.tv_sub_title);
        segmentInfoView = rootView.findViewById(R.id.tv_segment_info);
        progressBar = rootView.findViewById(R.id.process_bar);
        closeButton = rootView.findViewById(R.id.close_button);
        // Closing early reports onClose rather than onFinish, then dismisses, which also removes
        // the pending countdown tick.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlightActionLogUtil.logCodeForCommonAction("c_close_wait_layer");
                if (progressCallback != null)
                    progressCallback.onClose();
                dismiss();
            }
        });
        progressBar.setCircleProcessCallback(new FlightCircleProgressBar.ICircleProcessCallback() {
            @Override
            public void onProgress(int step, int total) {
            }

            @Override
            public void onComplete() {
                if (progressCallback != null)
                    progressCallback.onFinish();
                dismiss();
            }
        });
        // Started here because the progress bar and content view must exist before animating and
        // posting.
        startProgress();
        return rootView;
    }

    private void startProgress() {
        startTime = System.currentTimeMillis();
        progressBar.setMax(100);
        // Example: blockInterval 10 and blockIntervalInPage 2 give 8000 ms for the 0-to-80 stage,
        // leaving 2 seconds for 80 to 100 at completion.
        long duration = (long) ((blockInterval - blockIntervalInPage) * 1000);
        progressBar.setProgressWithAnimation(0, 80, duration);
        postCountdown();
    }

    private void postCountdown() {
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinished) {
                            return;
                        }
                        
                        // The elapsed milliseconds are divided as longs, so only whole seconds
                        // count: with blockInterval 10 and 3.4 s elapsed, the remaining time is 10
                        // - 3 = 7.
                        remainTimeInPage = Math.max(0, blockInterval - ((System.currentTimeMillis()
                            - startTime) / 1000));
                        Log.d("BlockLayerByC", "mBlockRemainTimeInPage = " + remainTimeInPage); // debug
                        // Redraws with the current model, so the timeout branches can fire even
                        // when no new query data arrives.
                        onBlockViewContentChange(blockInfoModel);
                        // At 0 remaining, every branch of the redraw counts as complete, so
                        // isFinished is set and the loop ends here.
                        if (remainTimeInPage > 0) {
                            contentView.postDelayed(this, 1 * 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // The first tick runs on the UI thread as soon as the queue reaches it; later ticks come
        // from postDelayed one second apart.
        contentView.post(countdownTask);
    }

    /**
     * 接口变化时调用
     * */
    public void onBlockViewQteChange(QTEInfoModelConfirm qteInfo) {
        if (isFinished) {
            return;
        }
        this.qteInfo = qteInfo;
        onBlockViewContentChange(blockInfoModel);
    }

    /**
     * 接口变化时调用
     * */
    public void onBlockViewContentChange(FlightIntlBlockInforViewModel blockInfoModel) {
        if (isFinished) {
            return;
        }
        this.blockInfoModel = blockInfoModel;
        showAirlineLogo(blockInfoModel.airlineLogo);
        showSegmentInfo(blockInfoModel.segmentInforDesc);
        IntlFlightBookQueryActionEnum queryActionEnum = qteInfo.actionEnum;
        boolean isCompleted = true;
        boolean ignoreDuration = false;
        // SUCCESS completes with a forced fill. FAIL completes without one. IN_PROCESS stays open
        // while time remains; after timeout it completes with a forced fill and shows the NULL
        // titles.
        switch (queryActionEnum) {
            case ACTION_BOOK_QUERY_SUCCESS:
            case ACTION_BOOK_QUERY_FAIL:
            case ACTION_BOOK_QUERY_IN_PROCESS:
                IntlFlightBookQueryActionEnum displayActionEnum = queryActionEnum;
                if (remainTimeInPage <= 0 && queryActionEnum == IntlFlightBookQueryActionEnum.ACTION_BOOK_QUERY_IN_PROCESS) {
                    // 页面时间用完还没有结果，显示勿刷新提示
                    displayActionEnum = IntlFlightBookQueryActionEnum.NULL;
                }
                mainTitleView.setText(blockInfoModel.getBlockMainTitle(displayActionEnum, false));
                showSubTitle(blockInfoModel.getBlockSubTitle(displayActionEnum, false));
                isCompleted = queryActionEnum == IntlFlightBookQueryActionEnum.ACTION_BOOK_QUERY_SUCCESS
                    || queryActionEnum == IntlFlightBookQueryActionEnum.ACTION_BOOK_QUERY_FAIL
                    || (remainTimeInPage <= 0 && queryActionEnum == IntlFlightBookQueryActionEnum.ACTION_BOOK_QUERY_IN_PROCESS);
                if (queryActionEnum == IntlFlightBookQueryActionEnum.ACTION_BOOK_QUERY_SUCCESS
                    || (remainTimeInPage <= 0 && queryActionEnum == IntlFlightBookQueryActionEnum.ACTION_BOOK_QUERY_IN_PROCESS)) {
                    // 强制做满100
                    ignoreDuration = true;
                }
                break;
            default:
                // 没有QTE事件
                mainTitleView.setText(blockInfoModel.getBlockMainTitle(null, true));
                showSubTitle(blockInfoModel.getBlockSubTitle(null, true));
                // Without a query result, the wait ends only when page time runs out.
                isCompleted = remainTimeInPage <= 0;
                break;
        }
        updateProgressState(isCompleted, ignoreDuration);
    }

    /**
     * 显示航空公司logo
     * */
    private void showAirlineLogo(String logo) {
        // An empty or null logo hides the image view instead of leaving a blank slot.
        if (!StringUtil.isEmpty(logo)) {
            ImageLoader.getInstance().displayImage(logo, airlineLogoView);
            airlineLogoView.setVisibility(View.VISIBLE);
        } else {
            airlineLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示航程信息
     * */
    private void showSegmentInfo(String segmentInfo) {
        if (!StringUtil.isEmpty(segmentInfo)) {
            segmentInfoView.setText(segmentInfo);
            segmentInfoView.setVisibility(View.VISIBLE);
        } else {
            segmentInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示子标题
     * */
    private void showSubTitle(String title) {
        // An empty subtitle hides the view, so states without one don't leave a gap.
        if (!StringUtil.isEmpty(title)) {
            subTitleView.setText(title);
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新进度条状态
     * 
     * @param ignoreDuration 是否忽略进度条
     * */
    private void updateProgressState(boolean isCompleted, boolean ignoreDuration) {
        // Set from the result, so an incomplete redraw leaves updates enabled.
        isFinished = isCompleted;
        if (isCompleted) {
            closeButton.setVisibility(View.GONE);
            // The in-page share sets the 80-to-100 duration; with the default of 2 that is 2000
            // ms, and ignoreDuration is passed through for the forced-fill cases.
            long duration = (long) (blockIntervalInPage * 1000);
            progressBar.setProgressWithAnimation(ignoreDuration, 80, 100, duration);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be set before completion or close; otherwise those events only dismiss.
     */
    public void setBlockLayerProgressCallback(BlockLayerCallback callback) {
        this.progressCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        // contentView is null if the view was never created; otherwise the pending tick is removed
        // so it can't run after dismissal.
        if (contentView != null) {
            contentView.removeCallbacks(countdownTask);
        }
        super.dismiss();
    }

}
