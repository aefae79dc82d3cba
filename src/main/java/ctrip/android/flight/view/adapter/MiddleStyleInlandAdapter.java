/*
 * Binds each policy to a recycled row view. The base adapter supplies the policy list, selected
 * position, style list, option flag and listeners. getView fills a ViewHolder that is cached in
 * the view's tag. Every optional text goes through setTextOrHide, which hides its view when the
 * text comes out empty. The spirit record, set through setSpiritRecordItem, feeds the reduce-price
 * tip. A tap on the order button passes the row position to the shared click listener, and a tap
 * anywhere else on the row reports the position to the item callback.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightUserSpiritRecordItem;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

/**
 * Policy rows of the inland middle page in the new style (A/B versions I, J, L, M): price, the
 * selected package price, grade and sale/refund text (a second line for the return leg on a round
 * trip when it differs), the text tags, the ticket-type note, the reduce-price tip and the order
 * button. isShowShare (X packages booked on the next page) drops the package price line; isPriceUp
 * (the first normal book button stands out) marks the first row's button selected.
 */
public class MiddleStyleInlandAdapter extends InlandPolicyBaseAdapter {
    /**
     * Only the five-argument constructor can set this. While it is false, the return-leg grade
     * line is never added.
     */
    private boolean isShowRoundTrip;
    private boolean isShowShare;
    private boolean isPriceUp;
    /**
     * Passed to the reduce-price tip lookup on every bind. It stays null until setSpiritRecordItem
     * is called, and a new value only appears once the rows are bound again.
     */
    private FlightUserSpiritRecordItem spiritRecordItem = null;

    /**
     * Holds the child views found once at inflation, so a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView priceText;
        TextView packagePriceText;
        LinearLayout gradeContainer;
        TextView tagText;
        TextView ticketTypeText;
        TextView reduceTipText;
        Button orderButton;
    }

    /**
     * One-way constructor with the round-trip line turned off.
     */
    public MiddleStyleInlandAdapter(Activity activity, View.OnClickListener clickListener, boolean isShowShare, boolean isPriceUp) {
        this(activity, clickListener, false, isShowShare, isPriceUp);
    }

    public MiddleStyleInlandAdapter(Activity activity, View.OnClickListener clickListener, boolean isShowRoundTrip, boolean isShowShare, boolean isPriceUp) {
        super(activity, clickListener);
        this.isShowRoundTrip = isShowRoundTrip;
        this.isShowShare = isShowShare;
        this.isPriceUp = isPriceUp;
    }

    public void setSpiritRecordItem(FlightUserSpiritRecordItem spiritRecordItem) {
        this.spiritRecordItem = spiritRecordItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the layout's root element are not applied.
            convertView = activity.getLayoutInflater().inflate(R.layout.flight_inland_middle_style_policy_item, null);
            holder = new ViewHolder();
            holder.priceText = (TextView) convertView.findViewById(R.id.flight_middle_style_price);
            holder.packagePriceText = (TextView) convertView.findViewById(R.id.flight_middle_style_package_price);
            holder.gradeContainer = (LinearLayout) convertView.findViewById(R.id.flight_middle_style_grade_container);
            holder.tagText = (TextView) convertView.findViewById(R.id.flight_middle_style_tags);
            holder.ticketTypeText = (TextView) convertView.findViewById(R.id.flight_middle_style_ticket_type);
            holder.reduceTipText = (TextView) convertView.findViewById(R.id.flight_middle_style_reduce_tip);
            holder.orderButton = (Button) convertView.findViewById(R.id.flight_middle_style_order_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlightPolicyInfoViewModel model = policyList.get(position);
        // Selection is set on every bind, so a recycled view never keeps the highlight of the row
        // it showed before.
        convertView.setSelected(position == selectedPosition);

        holder.priceText.setText(model.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
        String packagePrice = "";
        // The package price line needs two things: packages are not deferred to the next page, and
        // the policy is multi-package or bound to one package. Otherwise packagePrice stays empty
        // and the view is hidden.
        if (!isShowShare && (model.tagInfoModel.isMultiplePackage || model.tagInfoModel.isBindOnePkg)) {
            packagePrice = FlightUtil.getSelectedPkgPriceStr(this.getClass().getName(), model.bindingPackageModelList);
        }
        setTextOrHide(holder.packagePriceText, packagePrice);

        // Rows are recycled, so the grade lines are rebuilt on every bind.
        holder.gradeContainer.removeAllViews();
        addGradeLine(holder.gradeContainer, model.flightGradeModel.gradeDescription, model.saleLimitAndRefundMsg);
        // A second line is added only on round trips where the return leg has its own grade text.
        // That grade must also differ from the outbound grade ignoring case, or the leg must carry
        // a non-empty sale message that differs. Example: equal grades and equal messages give one
        // line; return message "No refund" against outbound "Refund 10%" gives two.
        if (isShowRoundTrip && model.flightGradeModel4SecondSegment != null
                && !StringUtil.emptyOrNull(model.flightGradeModel4SecondSegment.gradeDescription)
                && (!model.flightGradeModel4SecondSegment.gradeDescription.equalsIgnoreCase(model.flightGradeModel.gradeDescription)
                || !StringUtil.emptyOrNull(model.saleLimitAndRefundMsg4SecondSegment) && !model.saleLimitAndRefundMsg4SecondSegment.equalsIgnoreCase(model.saleLimitAndRefundMsg))) {
            addGradeLine(holder.gradeContainer, model.flightGradeModel4SecondSegment.gradeDescription, model.saleLimitAndRefundMsg4SecondSegment);
        }

        // The tags of all area settings are joined in list order into one spannable, styled
        // through styleList. An empty result hides the tag view.
        SpannableStringBuilder tags = new SpannableStringBuilder();
        for (FlightInlandMiddleTagAreasetInformationModel areaModel : model.areaSettingList) {
            tags.append(FlightCommonUtil.getSpannableStringFromAreaSetting(areaModel.tagAreaDetailInforList, styleList));
        }
        setTextOrHide(holder.tagText, tags);
        // The ticket-type note shows only when optionFlag is set. Otherwise the empty string hides
        // it.
        setTextOrHide(holder.ticketTypeText, optionFlag ? model.inlandTicketTypeInfo : "");
        setTextOrHide(holder.reduceTipText, FlightUserSpiritUtil.getInstance().getReducePriceTip(spiritRecordItem, model));

        // The shared clickListener reads the row position back from the button's tag.
        holder.orderButton.setText(StringUtil.emptyOrNull(model.buttonContent) ? "预订" : model.buttonContent);
        // The button gets the selected look only on row 0 and only with isPriceUp. The explicit
        // false on every other row clears the look from recycled views.
        holder.orderButton.setSelected(isPriceUp && position == 0);
        holder.orderButton.setTag(position);
        holder.orderButton.setOnClickListener(clickListener);
        holder.orderButton.setOnTouchListener(touchListener);
        // A new listener is set on every bind because it captures this row's position. Fast
        // repeated taps are dropped, and nothing is reported while no item callback is set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick() && itemCallback != null) {
                    itemCallback.onPolicyIndexChanged(position);
                }
            }
        });
        playEntryAnimation(convertView, position);
        return convertView;
    }

    /**
     * Adds one plain TextView per line. An empty grade leaves only the sale message; otherwise the
     * two are joined by a space, so grade "Y" and message "No refund" give "Y No refund".
     */
    private void addGradeLine(LinearLayout container, String grade, String saleMessage) {
        TextView lineView = new TextView(activity);
        lineView.setText(StringUtil.emptyOrNull(grade) ? saleMessage : grade + " " + saleMessage);
        container.addView(lineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Null and zero-length text both set the view to GONE, so it takes no space. Any other text
     * makes the view visible again, which a recycled row needs after an earlier bind hid it.
     */
    private void setTextOrHide(TextView textView, CharSequence text) {
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
