/*
 * Binds the coupon list on the flight order page: each row shows a title, validity, a code, either
 * a threshold-reduction rule or a discount amount, and a use/cancel button. getView styles each
 * row in two passes: first from the coupon's isSatisfy flag, then overridden by the x-product rule
 * or the confirm-mode rule. Clicks on the button and on the card go to the CouponListener with the
 * row index, which each view reads from its string tag.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CouponAdapter extends BaseAdapter {
    private ArrayList<FlightAdditionalCouponViewModel> coupons;
    private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    private boolean xProductMode = false;
    private Map<Integer, Long> priceByPackage = new HashMap<Integer, Long>();
    private CouponListener listener;
    private long selectedPrice;
    private boolean canConfirm;
    private boolean confirmMode;

    /**
     * 航班下单页面优惠券列表
     *
     * @param coupons
     * @param selectedIds
     * @param xProductMode
     * @param priceByPackage
     * @param canConfirm
     * @param selectedPrice
     */
    public CouponAdapter(ArrayList<FlightAdditionalCouponViewModel> coupons,
                         ArrayList<Integer> selectedIds, boolean xProductMode,
                         Map<Integer, Long> priceByPackage,
                         boolean canConfirm, Long selectedPrice, boolean confirmMode) {
        // ArrayList.clone is a shallow copy, so later adds or removals on the caller's list are
        // not seen here, but the coupon objects themselves are shared.
        this.coupons = (ArrayList<FlightAdditionalCouponViewModel>) coupons.clone();
        // The field initializers are replaced here by the caller's list and map references, so
        // caller-side changes to them affect later bindings.
        this.selectedIds = selectedIds;
        this.xProductMode = xProductMode;
        this.priceByPackage = priceByPackage;
        // selectedPrice is unboxed from a Long, so a null argument throws NullPointerException.
        this.selectedPrice = selectedPrice;
        this.canConfirm = canConfirm;
        this.confirmMode = confirmMode;
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }

    public interface CouponListener {
        void onClickAdditionalCouponItem(FlightAdditionalCouponViewModel item, int index);

        void onClickAdditionalCouponCard(FlightAdditionalCouponViewModel coupon, int index);
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        CouponViewHolder holder;
        if (convertView == null) {
            holder = new CouponViewHolder();
            convertView = View.inflate(CtripBaseApplication.getInstance().getApplicationContext(), 1510146051, null);

            holder.root = (RelativeLayout) convertView.findViewById(R.id.coupon_root);
            holder.title = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.validTime = (TextView) convertView.findViewById(R.id.coupon_time);
            holder.amount = (TextView) convertView.findViewById(R.id.coupon_amount);
            holder.discountLabel = (TextView) convertView.findViewById(R.id.label_for_coupon_amount);
            holder.deductionText = (TextView) convertView.findViewById(R.id.coupon_amount_text);
            holder.couponCode = (TextView) convertView.findViewById(R.id.coupon_code);
            holder.actionButton = (Button) convertView.findViewById(R.id.flt_coupon_btn);
            convertView.setTag(holder);
            // Listeners are attached only when a view is inflated; the row they act on comes from
            // the tag that every bind rewrites, so a recycled view reports its current position.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        int index = Integer.parseInt((String) v.getTag());
                        FlightAdditionalCouponViewModel coupom = coupons.get(index);
                        listener.onClickAdditionalCouponItem(coupom, index);
                    }
                }
            });

            holder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int index = Integer.parseInt((String) v.getTag());
                        FlightAdditionalCouponViewModel coupon = coupons.get(index);
                        listener.onClickAdditionalCouponCard(coupon, index);
                    }
                }
            });

        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        FlightAdditionalCouponViewModel viewModel = null;
        // The bounds check only skips filling the row; the tags and the mode styling below still
        // run.
        if (position < coupons.size()) {
            viewModel = coupons.get(position);
        }
        if (viewModel != null) {

            // This text can be overwritten later, because applyUnselectedStyle always resets it to
            // 使用, so a greyed coupon never shows 取消.
            if (viewModel.isUse) {
                holder.actionButton.setText("取消");
            } else {
                holder.actionButton.setText("使用");
            }
            if (viewModel.isSatisfy) {
                applySelectedStyle(holder);
            } else {
                applyUnselectedStyle(holder, viewModel);
            }
            // Type 3 is shown as a threshold reduction. For example, startAmount 500 and
            // deductionAmount 50 give 票价满¥500减50 when isSatisfy is true and 票价满¥500可用 otherwise;
            // the amount field is fixed to 满减 and the discount label is hidden.
            if (viewModel.deductionStrategyType == 3) {
                holder.deductionText.setVisibility(View.VISIBLE);
                String deduction = viewModel.isSatisfy ? "票价满¥" + viewModel.strategyModel.startAmount + "减"
                        + viewModel.strategyModel.deductionAmount
                        : "票价满¥" + viewModel.strategyModel.startAmount + "可用";
                holder.deductionText.setText(deduction);
                holder.amount.setText("满减");
                holder.discountLabel.setVisibility(View.GONE);
            } else {
                holder.deductionText.setVisibility(View.GONE);
                holder.discountLabel.setVisibility(View.VISIBLE);
                holder.amount.setText(viewModel.priceTypeAmount.getPriceValueForDisplay());
            }
            holder.title.setText(viewModel.displayName);
            holder.validTime.setText(viewModel.couponTime4Display);
            holder.couponCode.setText(viewModel.couponCode);
        }
        holder.actionButton.setTag("" + position);
        holder.root.setTag("" + position);
        // re-apply the style according to x-product mode or confirm mode
        if (xProductMode) {
            if (viewModel != null && viewModel.isXProductCoupon()) {
                if (!FlightCouponUtil
                        .isCanUseXProductCoupon(viewModel, selectedIds, priceByPackage)) {
                    applyUnselectedStyle(holder, viewModel);
                } else {
                    applySelectedStyle(holder);
                }
            }
        } else {
            // Confirm mode greys a coupon exactly when it is usable for confirmation, canConfirm
            // is set and selectedPrice is 0. applyUnselectedStyle still leaves that button
            // clickable, because the same test is part of its clickable rule. With neither mode
            // on, the first-pass style stands.
            if (confirmMode) {
                if (FlightCouponUtil.canCouponUse4Confirm(viewModel)
                        && canConfirm && selectedPrice == 0) {
                    applyUnselectedStyle(holder, viewModel);
                } else {
                    applySelectedStyle(holder);
                }
            }
        }
        return convertView;
    }

    class CouponViewHolder {
        private RelativeLayout root;
        private TextView title;
        private TextView validTime;
        private TextView amount;
        private TextView discountLabel;
        private TextView deductionText;
        private TextView couponCode;
        private Button actionButton;
    }

    /**
     * apply style for selected state. 可选无需权限和可选需要权限样式
     *
     * @param holder
     */
    private void applySelectedStyle(CouponViewHolder holder) {
        // Leaves the button text alone, so the 取消 or 使用 chosen from isUse stays visible.
        holder.root.setBackgroundColor(Color.parseColor("#52a0f9"));
        holder.couponCode.setTextColor(Color.parseColor("#80000000"));
        holder.amount.setTextColor(Color.parseColor("#fdff7a"));
        holder.actionButton.setBackgroundColor(Color.parseColor("#fd8231"));
        holder.actionButton.setClickable(true);
    }

    /**
     * apply unselect style, 不可选，可选券需要选择商品
     *
     * @param holder
     */
    private void applyUnselectedStyle(CouponViewHolder holder,
                                      FlightAdditionalCouponViewModel coupom) {
        holder.root.setBackgroundColor(Color.parseColor("#D4D4D4"));
        holder.couponCode.setTextColor(Color.parseColor("#B2B2B2"));
        holder.amount.setTextColor(Color.parseColor("#ffffff"));
        holder.actionButton.setBackgroundColor(Color.parseColor("#D4D4D4"));
        // A grey card's button stays clickable when FlightCouponUtil.isSelectedPackagePriceZero
        // holds for this coupon, or under the same confirm-mode test that getView uses; otherwise
        // it is disabled.
        if (FlightCouponUtil
                .isSelectedPackagePriceZero(priceByPackage, selectedIds, coupom)
                || (FlightCouponUtil.canCouponUse4Confirm(coupom) && canConfirm && selectedPrice == 0)) {
            holder.actionButton.setClickable(true);
        } else {
            holder.actionButton.setClickable(false);
        }
        holder.actionButton.setText("使用");
    }
}
