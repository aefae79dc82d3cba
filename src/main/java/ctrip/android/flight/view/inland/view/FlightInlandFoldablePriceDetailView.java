/*
 * Shows one price line of an order: a title, supplementary text and a value, and for foldable
 * models a list of child lines that a tap can hide or show. setArguments stores the model,
 * attaches tap listeners when it is foldable and binds the content once. Later taps flip expanded
 * and only redraw the arrow and the children's visibility. A parent can register an unfold
 * listener to adjust its scrolling. It can also take a height listener that collapses the children
 * once when their container grows too tall.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandMemberRightsModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

/**
 * 机票订单填写页，可折叠的订单价格明细，最多分为两层
 */
public class FlightInlandFoldablePriceDetailView extends FrameLayout {

    private Context context;
    private LayoutInflater inflater;
    private FlightOrderPriceDetailModelV2 priceModel;
    private View rootView;

    private TextView groupingTitleView;//分类标题
    private TextView supplementaryView;//补充信息
    private TextView valueView;//分类价格
    private TextView expandIcon;//可展开标识
    private View headerClickArea;//头部点击区域
    private View expandArea;
    private LinearLayout childrenContainer; //子项容器

    /**
     * Copied from the model in setArguments; decides whether taps are wired and which bind path
     * runs.
     */
    boolean foldable = false;//是否可折叠
    boolean expanded;//子项是否展开
    /**
     * Not reset anywhere here, so the forced collapse in the height listener happens at most once
     * per view.
     */
    private boolean overMaxHeightReached; //外层滚动条达到最大高度标志

    public FlightInlandFoldablePriceDetailView(Context context) {
        super(context);
        initView(context);
    }

    public FlightInlandFoldablePriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightInlandFoldablePriceDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as the parent, so rootView is this view and the lookups below search
        // its inflated children.
        rootView = inflater.inflate(R.layout.flight_inland_foldable_price_detail_layout, this);
        groupingTitleView = (TextView) rootView.findViewById(R.id.price_grouping_title_textview);
        supplementaryView = (TextView) rootView.findViewById(R.id.price_supplementary_textview);
        valueView = (TextView) rootView.findViewById(R.id.price_value_textview);
        expandIcon = (TextView) rootView.findViewById(R.id.price_expand_icon);
        headerClickArea = rootView.findViewById(R.id.price_group_header_click_area);
        // The divider_line view is held as expandArea and made visible on every full bind.
        expandArea = rootView.findViewById(R.id.divider_line);
        childrenContainer = (LinearLayout) rootView.findViewById(R.id.subitem_container);
    }

    private void setClickListeners(){
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips expanded and redraws. For example, the first tap after binding
                // turns expanded from true to false, shows the down arrow and hides the children;
                // the next tap reverses this.
                expanded = !expanded;
                updateContent(false);
                // A static flag shared by all instances, set on every tap whether it expands or
                // folds.
                FlightInlandMemberRightsModel.sIsClickPriceDetail = true;
                if (expanded) {
                    // The parent is told only when the line expands, after the children are
                    // visible again.
                    if (unfoldListener != null)//回调父View，用以调整scrollerView的滑动距离
                        unfoldListener.onUnfold();
                }
            }
        };

        // Non-foldable lines get no listeners, so their header and value ignore taps.
        if (foldable) {
            headerClickArea.setOnClickListener(listener);
            valueView.setOnClickListener(listener);
        }
    }

    public void setArguments(FlightOrderPriceDetailModelV2 priceDetailModel) {
        this.priceModel = priceDetailModel;
        // priceDetailModel must be non-null, because isFoldable is called on it before
        // updateContent's null check.
        foldable = priceModel.isFoldable();
        setClickListeners();
        // true selects the full bind of texts and children rather than just a redraw of the fold
        // state.
        updateContent(true);
    }

    private UnfoldSubItemsListener unfoldListener;

    /**
     * 当前内部scrollView的高度大于外层scrollerView的最大可见高时，调整外层scrollerView的滑动距离
     */
    public interface UnfoldSubItemsListener{
        void onUnfold();
    }

    public void setOnUnfoldSubItemsListener(UnfoldSubItemsListener listener) {
        this.unfoldListener = listener;
    }

    public FlightPriceDetailSubmitView.PriceDetailContainerHeightListener getmFoldablePriceDetailListener() {
        // Returns a new listener on each call; all of them share this view's overMaxHeightReached
        // flag.
        return new FlightPriceDetailSubmitView.PriceDetailContainerHeightListener() {
            @Override
            public void onOverMaxHeight() {
                // Collapses only the first time; it changes the arrow and the children's
                // visibility but leaves expanded as it was.
                if (!overMaxHeightReached) {
                    expandIcon.setBackgroundResource(R.drawable.arrow_down_ico);
                    childrenContainer.setVisibility(View.GONE);
                    overMaxHeightReached = true;
                }
            }
        };
    }

    private void updateContent(boolean isFirstUpdate) {
        if (priceModel == null) {
            return;
        }
        if (foldable) {
            updateFoldState(isFirstUpdate);
        } else {
            bindCollapsed();
        }
    }

    private void bindCollapsed() {
        groupingTitleView.setText(priceModel.getGroupingTitle());
        supplementaryView.setText(priceModel.getSupplementaryInfo());
        valueView.setText(priceModel.getValueStr());
        expandArea.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        expandIcon.setVisibility(View.INVISIBLE);
        childrenContainer.setVisibility(View.GONE);
    }

    private void updateFoldState(boolean isFirstUpdate) {
        if (isFirstUpdate) {
            groupingTitleView.setText(priceModel.getGroupingTitle());
            supplementaryView.setText(priceModel.getSupplementaryInfo());
            valueView.setText(priceModel.getValueStr());
            expandArea.setVisibility(View.VISIBLE);
            bindChildren();
            // Children start expanded, which matches the up arrow set next.
            expanded = true;//默认展开
            expandIcon.setBackgroundResource(R.drawable.arrow_up_ico);
            childrenContainer.setVisibility(View.VISIBLE);//首次加载显示
        }
        // Later calls leave the texts and children as bound and only reflect expanded.
        if (!isFirstUpdate) {
            if (expanded) {
                expandIcon.setBackgroundResource(R.drawable.arrow_up_ico);
                childrenContainer.setVisibility(View.VISIBLE);
            } else {
                expandIcon.setBackgroundResource(R.drawable.arrow_down_ico);
                childrenContainer.setVisibility(View.GONE);
            }
        }
    }

    private void bindChildren() {
        // Cleared first, so rebinding does not stack duplicate children; a null or empty list
        // leaves the container empty.
        childrenContainer.removeAllViews();
        if (priceModel.getChildrenList() == null || priceModel.getChildrenList().size() <= 0) {
            return;
        }
        for (FlightOrderPriceDetailModelV2 subItem : priceModel.getChildrenList()) {
            // Inflated without a parent, so each child gets the container's default layout params
            // when it is added.
            View childView = inflater.inflate(R.layout.flight_inland_foldable_price_detail_child_item_layout, null);
            TextView titleView = (TextView) childView.findViewById(R.id.price_grouping_title_textview);
            // The same text appearance resource is applied to all four texts of every child before
            // their text is set.
            titleView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428328);
            titleView.setText(subItem.getGroupingTitle());
            TextView supplementaryView = (TextView) childView.findViewById(R.id.price_supplementary_textview);
            supplementaryView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428328);
            supplementaryView.setText(subItem.getSupplementaryInfo());
            TextView valueView = (TextView) childView.findViewById(R.id.price_value_textview);
            valueView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428328);
            valueView.setText(subItem.getValueStr());
            TextView countTextView = (TextView) childView.findViewById(R.id.item_count_textview);
            countTextView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428328);
            if (StringUtil.emptyOrNull(subItem.getCountStr())) {
                // An empty or null count is hidden with INVISIBLE, so its space is still kept.
                countTextView.setVisibility(INVISIBLE);
            } else {
                countTextView.setText(subItem.getCountStr());
            }
            View diver = childView.findViewById(R.id.divider_line);
            // Each child's divider is hidden, while the header's divider is shown.
            diver.setVisibility(GONE);
            childrenContainer.addView(childView);
        }
    }


}
