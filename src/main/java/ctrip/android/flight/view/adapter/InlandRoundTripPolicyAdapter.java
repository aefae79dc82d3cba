/*
 * Binds the grade area of each inland policy row for a round trip. It shows one row with the fare
 * grade and the sale-limit and refund note, labelled 往返. When the two legs differ, it adds a
 * second row for the return leg and labels the rows 去 and 返.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.foundation.util.StringUtil;

public class InlandRoundTripPolicyAdapter extends FlightPolicyListAdapter {

    public InlandRoundTripPolicyAdapter(Activity activity, View.OnClickListener firstQuoteListener) {
        super(activity, firstQuoteListener);
    }

    /**
     * Clears the container first, so a reused holder does not keep rows from the policy it showed
     * before.
     */
    @Override
    protected void bindGradeAndSaleInfo(ViewHolder holder, FlightPolicyInfoViewModel model) {
        holder.gradeContainer.removeAllViews();

        View gradeItemView = LayoutInflater.from(activity).inflate(R.layout.flight_inland_middle_pay_grade_info_item, null);

        TextView gradeView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_grade_info);
        TextView contentView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_limit_info);
        TextView directionTextView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_tips_secondary);
        directionTextView.setVisibility(View.VISIBLE);
        // An empty grade hides the grade text; a highlighted grade uses the strong red style, and
        // any other grade uses the tag style.
        if (!StringUtil.emptyOrNull(model.flightGradeModel.gradeDescription)) {
            gradeView.setVisibility(View.VISIBLE);
            gradeView.setText(model.flightGradeModel.gradeDescription);
            gradeView.setTextAppearance(activity, model.flightGradeModel.isHighLight ? R.style.flight_policy_strong_red : R.style.flight_policy_tag);
        } else {
            gradeView.setVisibility(View.GONE);
        }
        contentView.setText(model.saleLimitAndRefundMsg);
        holder.gradeContainer.addView(gradeItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // A second row needs a non-empty second-leg grade and legs that differ in grade or note;
        // otherwise one row serves both legs.
        if (model.flightGradeModel4SecondSegment != null && !StringUtil.emptyOrNull(model.flightGradeModel4SecondSegment.gradeDescription) && hasDifferentSegments(model)) {
            // 需要返程的时候
            gradeItemView = LayoutInflater.from(activity).inflate(R.layout.flight_inland_middle_pay_grade_info_item, null);
            gradeView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_grade_info);
            contentView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_limit_info);
            TextView directionTextView2 = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_tips_secondary);
            directionTextView2.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(model.flightGradeModel4SecondSegment.gradeDescription)) {
                gradeView.setVisibility(View.VISIBLE);
                gradeView.setText(model.flightGradeModel4SecondSegment.gradeDescription);
                gradeView.setTextAppearance(activity, model.flightGradeModel4SecondSegment.isHighLight ? R.style.flight_policy_strong_red : R.style.flight_policy_tag);
            } else {
                gradeView.setVisibility(View.GONE);
            }
            contentView.setText(model.saleLimitAndRefundMsg4SecondSegment);


            // The labels are set only now, once the second row is known to exist, and this
            // includes the first row's label.
            directionTextView.setText("去");
            directionTextView2.setText("返");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.gradeContainer.addView(gradeItemView, params);
        } else {
            directionTextView.setText("往返");
        }
    }

    /**
     * Legs differ when their grades differ ignoring case, or their notes differ ignoring case; a
     * null first note counts as different only if the second note is non-null. Example: grades "Y"
     * and "y" with equal notes give false, so one row labelled 往返 is shown. The second grade must
     * be non-null, as the caller checks; a null first grade counts as different.
     */
    private boolean hasDifferentSegments(FlightPolicyInfoViewModel model) {
        return !model.flightGradeModel4SecondSegment.gradeDescription.equalsIgnoreCase(model.flightGradeModel.gradeDescription) ||
                (model.saleLimitAndRefundMsg == null ? model.saleLimitAndRefundMsg4SecondSegment != null
                        : !model.saleLimitAndRefundMsg.equalsIgnoreCase(model.saleLimitAndRefundMsg4SecondSegment));
    }
}
