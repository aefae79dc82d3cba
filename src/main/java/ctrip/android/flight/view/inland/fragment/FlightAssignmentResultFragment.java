/*
 * Builds the refund result screen from the order cache bean held in the fragment's view data. It
 * shows the success message and hides the bank tip for a negative total. It inflates one row per
 * progress step, and shows the insurance refund block only for a positive fee. The continue button
 * and the title bar get their own listener objects that call back into this fragment.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

public class FlightAssignmentResultFragment extends CtripBaseFragmentV2 {
    private final String actionName = "assignment result";
    /**
     * Set in onCreateView, which must run before addProgressSteps or showRefundDetails read it.
     */
    private FlightOrderOperationCacheBean cacheBean;
    private CtripTitleView.OnTitleClickListener titleClickListener = new FlightAssignmentResultTitleClickListener(this);

    /**
     * Adds one inflated status row per progress model, in list order. Status 1 is shown with one
     * style and its bare time. Any other status gets the no-success icon, a second style and a
     * "预计" prefix before the time.
     */
    private void addProgressSteps(LinearLayout statusLayout) {
        for (FlightProgressBarInfromationModel progressBarModel : this.cacheBean.progressBarList) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.flight_return_ticket_assignment_status, null);
            ImageView statusImage = (ImageView) view.findViewById(R.id.status_image);
            TextView statusTextView;
            String progressTime;
            // progressTime comes as yyyyMMddHHmm and is shown as yyyy-MM-dd HH:mm
            if (progressBarModel.status == 1) {
                statusTextView = (TextView) view.findViewById(R.id.f6_return_ticket_status_progressbar_text);
                statusTextView.setText(progressBarModel.title);
                statusTextView.setTextAppearance(getActivity(), 2131165862);
                TextView progressTimeTV = (TextView) view.findViewById(R.id.f6_return_ticket_status_progressbar_time);
                // progressTime needs at least 12 characters, or substring throws
                // StringIndexOutOfBoundsException.
                progressTime = progressBarModel.progressTime.substring(0, 4) + "-" + progressBarModel.progressTime.substring(4, 6) + "-" + progressBarModel.progressTime.substring(6, 8) + " " + progressBarModel.progressTime.substring(8, 10) + ":" + progressBarModel.progressTime.substring(10, 12);
                // A value starting with '0', such as "000000000000" rendered as "0000-00-00
                // 00:00", hides the time view instead of showing it.
                if (progressTime.charAt(0) != '0') {
                    progressTimeTV.setText(progressTime);
                    progressTimeTV.setTextAppearance(getActivity(), 2131165862);
                } else {
                    progressTimeTV.setVisibility(View.GONE);
                }
            } else {
                statusImage.setBackgroundResource(R.drawable.flight_ico_success_icon_no);
                statusTextView = (TextView) view.findViewById(R.id.f6_return_ticket_status_progressbar_text);
                statusTextView.setText(progressBarModel.title);
                statusTextView.setTextAppearance(getActivity(), 2131165894);
                TextView progressLabel = (TextView) view.findViewById(R.id.f6_return_ticket_status_progressbar_time);
                progressTime = progressBarModel.progressTime.substring(0, 4) + "-" + progressBarModel.progressTime.substring(4, 6) + "-" + progressBarModel.progressTime.substring(6, 8) + " " + progressBarModel.progressTime.substring(8, 10) + ":" + progressBarModel.progressTime.substring(10, 12);
                if (progressTime.charAt(0) != '0') {
                    progressLabel.setText("预计  " + progressTime);
                    progressLabel.setTextAppearance(getActivity(), 2131165894);
                } else {
                    progressLabel.setVisibility(View.GONE);
                }
            }
            // The row whose indexOf equals the last index loses its connector line, so the final
            // step has no line below it.
            if (this.cacheBean.progressBarList.indexOf(progressBarModel) == this.cacheBean.progressBarList.size() - 1) {
                ((ImageView) view.findViewById(R.id.status_line)).setVisibility(View.GONE);
            }
            statusLayout.addView(view);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PageCode is set before anything else in this method.
        this.PageCode = "flight_inland_refund_result";
        // mViewData must hold a FlightOrderOperationCacheBean, or this cast throws
        // ClassCastException.
        this.cacheBean = (FlightOrderOperationCacheBean) this.mViewData;
        View rootView = inflater.inflate(R.layout.flight_assignment_result_fragment, null);
        ((CtripTitleView) rootView.findViewById(R.id.f6_return_ticket_title_for_assignment_result)).setOnTitleClickListener(this.titleClickListener);
        // A total of zero still shows the bank tip; only a negative total hides it.
        TextView bankTip = (TextView) rootView.findViewById(R.id.f6_assignment_result_bank);
        if (this.cacheBean.totalReturnPrice < 0) {
            bankTip.setVisibility(View.GONE);
        }
        ((TextView) rootView.findViewById(R.id.f6_assignment_result_message)).setText(this.cacheBean.refundSuccessMsg);
        RelativeLayout returnRL = (RelativeLayout) rootView.findViewById(R.id.f6_assignment_result_continue_order);
        // Rows are added whether or not the list is empty; an empty list adds nothing and the
        // section is hidden below.
        addProgressSteps((LinearLayout) rootView.findViewById(R.id.f6_assignment_result_status_layout));
        returnRL.setOnClickListener(new FlightAssignmentResultContinueClickListener(this));
        // The follow-up module is visible only when there is at least one progress step.
        if (this.cacheBean.progressBarList.size() > 0) {
            rootView.findViewById(R.id.f6_assignment_result_houxu_module).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.f6_assignment_result_houxu_module).setVisibility(View.GONE);
        }
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.insurance_refund_layout);
        // The insurance block is filled only when it is shown, so showRefundDetails runs only for
        // a positive fee.
        if (this.cacheBean.refundFee > 0) {
            layout.setVisibility(View.VISIBLE);
            showRefundDetails(layout);
        } else {
            layout.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Fills the insurance block with the rate as a percentage, the fee, and the refunded total.
     * The total is fee times rate, rounded up with Math.ceil and cut to int; a fee of 101 at rate
     * 0.5 gives 50.5, shown as 51.
     */
    private void showRefundDetails(LinearLayout layout) {
        TextView refundFeeTextView = (TextView) layout.findViewById(R.id.insurance_refund_fee);
        TextView refundRateTextView = (TextView) layout.findViewById(R.id.insurance_refund_rate);
        TextView refundTotalTextView = (TextView) layout.findViewById(R.id.insurance_total_refund);
        refundRateTextView.setText(NameCheckUtil.formatNumber(this.cacheBean.insuranceRefundRate * 100.0f) + "%");
        setColoredText("￥", this.cacheBean.refundFee + "", R.style.text_10_333333, 2131166234, refundFeeTextView);
        setColoredText("￥", ((int) Math.ceil(this.cacheBean.refundFee * this.cacheBean.insuranceRefundRate)) + "", 2131165483, R.style.flight_text_20_ff7d13, refundTotalTextView);
    }

    /**
     * Sets the view to firstStr followed by secondStr, each with its own text appearance. With "￥"
     * and "51" the text is "￥51", with spans over [0,1) and [1,3). An empty or null firstStr
     * leaves the view unchanged.
     */
    public void setColoredText(String firstStr, String secondStr, int firstProperty, int secondProperty, TextView view) {
        if (!StringUtil.emptyOrNull(firstStr)) {
            StringBuilder str = new StringBuilder();
            str.append(firstStr).append(secondStr);
            SpannableStringBuilder textSsb = new SpannableStringBuilder(str);
            if (!StringUtil.emptyOrNull(str.toString())) {
                // The builder starts with firstStr, so this index is 0 and the second span begins
                // right after the first.
                int firstNameStartIndex = str.indexOf(firstStr);
                if (firstNameStartIndex != -1) {
                    textSsb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), firstProperty), firstNameStartIndex, firstNameStartIndex + firstStr.length(), 33);
                    textSsb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), secondProperty), firstNameStartIndex + firstStr.length(), (firstNameStartIndex + firstStr.length()) + secondStr.length(), 33);
                }
            }
            view.setText(textSsb);
        }
    }
}
