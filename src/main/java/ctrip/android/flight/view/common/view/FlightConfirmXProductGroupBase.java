/*
 * Base view for a titled group: it inflates a shared layout with a title row, an optional discount
 * banner and a content container, then fills them from a FlightConfirmXProductGroupViewModel.
 * Callers pass the owning fragment and the model through setArguments, which binds only when the
 * model has content entries. Binding ends by calling initContentView, the hook subclasses override
 * to fill groupContent.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.foundation.util.StringUtil;

public abstract class FlightConfirmXProductGroupBase extends LinearLayout {

    protected View rootView;
    private ImageView discountTitleIcon;
    private TextView discountTitle;
    private View discountContainer;
    protected ImageView groupTitleIcon;
    protected TextView groupTitle;
    protected LinearLayout groupContent;
    protected ImageView groupDescURLButton;
    protected CtripBaseFragmentV2 targetFragment;
    protected FlightConfirmXProductGroupViewModel viewModel;
    protected Context context;

    public FlightConfirmXProductGroupBase(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor inflates at once, so the child views exist before setArguments is
        // called.
        initViews();
    }

    public FlightConfirmXProductGroupBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightConfirmXProductGroupBase(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = getContext();
        // Inflating with attachToRoot set to true adds the layout's views to this LinearLayout and
        // returns this view, so rootView and this find the same children.
        rootView = inflater.inflate(R.layout.flight_confirm_x_product_group_layout, this, true);
        groupTitleIcon = (ImageView) this.findViewById(R.id.flight_group_title_icon);
        groupTitle = (TextView) rootView.findViewById(R.id.flight_group_title);
        groupDescURLButton = (ImageView) rootView.findViewById(R.id.flight_group_desc_url);
        groupContent = (LinearLayout) rootView.findViewById(R.id.flight_group_content);
        discountContainer = rootView.findViewById(R.id.flight_group_discount_container);
        discountTitleIcon = (ImageView) rootView.findViewById(R.id.flight_group_discount_title_icon);
        discountTitle = (TextView) rootView.findViewById(R.id.flight_group_discount_title);
    }

    /**
     * With an empty contentViewModelList nothing is bound and the views keep their layout
     * defaults; the list itself must not be null, because size() is called on it.
     */
    public void setArguments(CtripBaseFragmentV2 fragment, FlightConfirmXProductGroupViewModel viewModel) {
        this.targetFragment = fragment;
        this.viewModel = viewModel;
        if (viewModel.contentViewModelList.size() > 0)
            bindViewModel();
    }

    private void bindViewModel() {
        this.groupTitle.setText(viewModel.title);
        // isShowTitleIcon decides visibility; an empty icon URL leaves the icon visible with
        // whatever the layout gives it.
        if (viewModel.isShowTitleIcon) {
            this.groupTitleIcon.setVisibility(VISIBLE);
            if (!viewModel.titleIconUrl.isEmpty())
                ImageLoader.getInstance().displayImage(viewModel.titleIconUrl, this.groupTitleIcon);
        } else
            this.groupTitleIcon.setVisibility(GONE);
        if (!StringUtil.emptyOrNull(viewModel.useCarDiscountInfo)) {
            this.discountContainer.setVisibility(VISIBLE);
            this.discountTitle.setText(viewModel.useCarDiscountInfo);
            // A missing discount icon URL hides only the icon, and the discount text stays shown.
            if (!StringUtil.emptyOrNull(viewModel.useCarDiscountIconUrl))
                ImageLoader.getInstance().displayImage(viewModel.useCarDiscountIconUrl, this.discountTitleIcon);
            else
                this.discountTitleIcon.setVisibility(GONE);
        } else {
            this.discountContainer.setVisibility(GONE);
        }
        // The whole title container becomes the click target, not only the button. With an empty
        // URL the button keeps its layout visibility and no listener is set.
        if (!viewModel.areaDescURL.isEmpty()) {
            this.groupDescURLButton.setVisibility(VISIBLE);
            rootView.findViewById(R.id.flight_group_title_container).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time because the fragment may have lost its activity
                    // between binding and the tap.
                    if (targetFragment != null && targetFragment.getActivity() != null)
                        FlightUrls.goToFlightMaskH5Container(targetFragment.getActivity(), viewModel.areaDescURL);
                }
            });
        }
        initContentView();
    }

    /**
     * Empty by default; subclasses add their rows to groupContent here, using viewModel and
     * targetFragment.
     */
    protected void initContentView() {}
}
