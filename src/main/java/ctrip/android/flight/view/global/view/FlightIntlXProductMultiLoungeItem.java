/*
 * Renders one lounge package as a tappable card inflated into itself. It shows a frame and check
 * mark when selected, a trip and stand-time line, the per-person price with a styled currency
 * sign, and a subtitle. A tap flips the model's isSelectBuy, redraws the card, then tells the
 * single registered listener. setViewModel must run before the card is tapped, because bindView
 * reads the stored model.
 */
package ctrip.android.flight.view.global.view;

import ctrip.android.flight.R;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.viewmodel.global.FlightIntlMultiLoungeItemViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

public class FlightIntlXProductMultiLoungeItem extends FrameLayout {
    private View rootView;
    private TextView tripTypeView;
    private TextView priceView;
    private TextView subTitleView;
    private View selectedIndicator;

    private FlightIntlMultiLoungeItemViewModel viewModel;
    /**
     * Only one listener is kept; while it is null, a tap updates just the model and the card.
     */
    private ItemSelectChangeListener itemSelectChangeListener = null;

    public FlightIntlXProductMultiLoungeItem(Context context) {
        super(context);
        initViews();
    }

    public FlightIntlXProductMultiLoungeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightIntlXProductMultiLoungeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ih_xproduct_multi_lounge_item, this, true);
        tripTypeView = (TextView) rootView.findViewById(R.id.tv_time_desc);
        priceView = (TextView) rootView.findViewById(R.id.tv_price);
        subTitleView = (TextView) rootView.findViewById(R.id.lounge_sub_title);
        selectedIndicator = rootView.findViewById(R.id.tv_checked_mark);
    }

    /**
     * The click listener captures the given model directly, so each tap changes the same object
     * that the parent row reads.
     */
    public void setViewModel(FlightIntlMultiLoungeItemViewModel model) {
        this.viewModel = model;
        bindView();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the redraw and before the listener call, so both
                // already see the new selection.
                model.isSelectBuy = !model.isSelectBuy;
                bindView();
                if (itemSelectChangeListener != null) {
                    itemSelectChangeListener.onItemSelectChanged(FlightIntlXProductMultiLoungeItem.this, model.isSelectBuy);
                }
            }
        });
    }

    private void bindView() {
        // The container is looked up on every bind because no field holds it.
        rootView.findViewById(R.id.lounge_item_container).setBackgroundResource(viewModel.isSelectBuy ? R.drawable.bg_ih_case_style_overlay_with_blue_frame : R.drawable.bg_ih_case_style_common);
        selectedIndicator.setVisibility(viewModel.isSelectBuy ? VISIBLE : GONE);
        String timeArrange = getTripTypeDesc();
        // The line is hidden when both description parts are empty.
        if (!StringUtil.isEmpty(timeArrange)) {
            tripTypeView.setVisibility(VISIBLE);
            tripTypeView.setText(timeArrange);
        } else {
            tripTypeView.setVisibility(GONE);
        }
        // For example, a display value of 80 gives "￥80/人".
        String priceStr = "￥" + viewModel.price.getPriceValueForDisplay() + "/人";
        SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
        // styles only the currency sign
        builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 1510605019), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceView.setText(builder);
        subTitleView.setText(viewModel.subTitle);
    }

    /**
     * Joins both parts with "|" when both are present, for example "A|B". If only one is present
     * it returns that one. If neither is, it returns the empty standTime, which makes bindView
     * hide the line.
     */
    private String getTripTypeDesc() {
        String timeArrage = viewModel.getTripTypeDesc();
        String standTime = viewModel.getStandTimeDesc();
        if (!StringUtil.isEmpty(timeArrage) && !StringUtil.isEmpty(standTime)) {
            return (timeArrage + "|" + standTime);
        } else if (StringUtil.isEmpty(timeArrage)) {
            return standTime;
        }
        return timeArrage;
    }

    public void setItemSelectChangeListener(ItemSelectChangeListener listener) {
        this.itemSelectChangeListener = listener;
    }

    /**
     * Called after each tap, with the card and its new selection state.
     */
    public interface ItemSelectChangeListener {
        void onItemSelectChanged(FlightIntlXProductMultiLoungeItem item, boolean isChecked);
    }
}
