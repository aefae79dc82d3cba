/*
 * Binds the grade area of each inland policy row as one row holding three parts. These are the
 * fare grade, a styled tag text built from the area of type 10, and tag views for each area of
 * type 11, with a divider that shows only between a visible grade and a visible tag text.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.foundation.util.StringUtil;

public class InlandTagPolicyAdapter extends FlightPolicyListAdapter {
    public InlandTagPolicyAdapter(Activity activity, View.OnClickListener firstQuoteListener) {
        super(activity, firstQuoteListener);
    }

    @Override
    protected void bindGradeAndSaleInfo(ViewHolder holder, FlightPolicyInfoViewModel model) {
        // Cleared and rebuilt on each bind, so a reused holder shows only this policy.
        holder.gradeContainer.removeAllViews();

        View gradeItemView = activity.getLayoutInflater().inflate(R.layout.flight_inland_middle_purple_tag_info_item, null);
        TextView gradeView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_grade_info);
        TextView tagTextView = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_grade_area_item_limit_info);
        TextView tagAreaDivider = (TextView) gradeItemView.findViewById(R.id.flight_inland_middle_tag_area_divider);
        LinearLayout tagInfoArea = (LinearLayout) gradeItemView.findViewById(R.id.flight_inland_middle_tag_area_extra_area_linear);

        SpannableStringBuilder textTags = new SpannableStringBuilder();
        // If several areas have type 10, the text of the last one is kept.
        for (FlightInlandMiddleTagAreasetInformationModel tagModel : model.areaSettingList) {
            if (tagModel.areaType == 10) {
                textTags = FlightCommonUtil.getSpannableStringFromAreaSetting(tagModel.tagAreaDetailInforList, styleList);
            }
        }

        // The tag text is hidden when there is no type-10 area or its text is empty.
        if (textTags.length() > 0) {
            tagTextView.setVisibility(View.VISIBLE);
            tagTextView.setText(textTags);
        } else {
            tagTextView.setVisibility(View.GONE);
        }


        if (!StringUtil.emptyOrNull(model.flightGradeModel.gradeDescription)) {
            gradeView.setVisibility(View.VISIBLE);
            gradeView.setText(model.flightGradeModel.gradeDescription);
            gradeView.setTextAppearance(activity, model.flightGradeModel.isHighLight ? R.style.flight_policy_strong_red : R.style.flight_policy_tag);
        } else {
            gradeView.setVisibility(View.GONE);
        }


        // Every area of type 11 adds its tags, with 11 passed along; the area is shown only if at
        // least one view was added.
        tagInfoArea.removeAllViews();
        for (FlightInlandMiddleTagAreasetInformationModel tagModel : model.areaSettingList) {
            if (tagModel.areaType == 11) {
                addTagViews(tagInfoArea, tagModel.tagAreaDetailInforList, styleList, 11);
            }
        }

        if (tagInfoArea.getChildCount() > 0) {
            tagInfoArea.setVisibility(View.VISIBLE);
        } else {
            tagInfoArea.setVisibility(View.GONE);
        }

        if (gradeView.getVisibility() == View.VISIBLE && tagTextView.getVisibility() == View.VISIBLE) {
            tagAreaDivider.setVisibility(View.VISIBLE);
        } else {
            tagAreaDivider.setVisibility(View.GONE);
        }

        holder.gradeContainer.addView(gradeItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
