/*
 * Shows a policy list either cut to the first showCount entries or fully expanded. allPolicyList
 * holds every policy, and showPolicyList holds the visible slice that getCount and getItem read.
 * The setters change expanded and showCount without rebuilding the slice, so callers then call
 * refreshPolicyList and notifyDataSetChanged. prepareSubmit does all three in one step. Rows are
 * plain TextViews, and a tap passes the row's policy to bpCallBack.
 */
package ctrip.android.flight.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.sender.global.model.FlightIntlProductViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 国际中间页/下单页的舱位政策列表：先显示前 showCount 个，展开后显示全部；点一行即预订该政策（BPCallBack）
 */
public class FlightOrderDataAdapter extends BaseAdapter {

    private Activity activity;
    private FlightIntlProductViewModel productInfo;
    private BasicActivityInfoViewModel activityInfo;
    private ArrayList<IntlFlightPolicyInfoViewModel> allPolicyList;
    private ArrayList<FlightIntlDetailTagListInformationModel> tagList;
    /**
     * Final and filled in place, so the visible list object keeps the same identity.
     */
    private final ArrayList<IntlFlightPolicyInfoViewModel> showPolicyList = new ArrayList<IntlFlightPolicyInfoViewModel>();
    private int showCount;
    private boolean expanded = false;
    private BPCallBack bpCallBack;
    private FlightIntlDetailBtnClickListener detailBtnClickListener;

    public FlightOrderDataAdapter(Activity activity, FlightIntlProductViewModel productInfo, BasicActivityInfoViewModel activityInfo,
                                  int showCount, ArrayList<IntlFlightPolicyInfoViewModel> policyList,
                                  ArrayList<FlightIntlDetailTagListInformationModel> tagList) {
        this.activity = activity;
        this.productInfo = productInfo;
        this.activityInfo = activityInfo;
        this.showCount = showCount;
        // A null input becomes an empty list, so the size checks never fail. A non-null list is
        // kept by reference.
        this.allPolicyList = policyList == null ? new ArrayList<IntlFlightPolicyInfoViewModel>() : policyList;
        this.tagList = tagList;
        refreshPolicyList();
    }

    public void setBPCallBack(BPCallBack bpCallBack) {
        this.bpCallBack = bpCallBack;
    }

    public void setDetailBtnClickListener(FlightIntlDetailBtnClickListener detailBtnClickListener) {
        this.detailBtnClickListener = detailBtnClickListener;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** 清空当前显示的政策，等 refreshPolicyList 重新取 */
    public void resetPolicyList() {
        // Does not notify the list, so the page must notify before the empty state shows.
        showPolicyList.clear();
    }

    /** 展开时显示全部政策，否则前 showCount 个 */
    public void refreshPolicyList() {
        showPolicyList.clear();
        // Example: 7 policies with showCount 3 show 3 when collapsed and 7 when expanded. With
        // showCount 10 all 7 show. A negative showCount shows no rows.
        int count = expanded ? allPolicyList.size() : Math.min(showCount, allPolicyList.size());
        for (int i = 0; i < count; i++) {
            showPolicyList.add(allPolicyList.get(i));
        }
    }

    /** 离开列表去下单前收起到前 showCount 个，回来时是收起的列表 */
    public void prepareSubmit() {
        expanded = false;
        refreshPolicyList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showPolicyList.size();
    }

    @Override
    public IntlFlightPolicyInfoViewModel getItem(int position) {
        return showPolicyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        TextView itemView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        final IntlFlightPolicyInfoViewModel policy = getItem(position);
        StringBuilder text = new StringBuilder();
        // The text is ¥price, then the rebate text if any, then each tag, separated by spaces.
        // tagContentList must not be null.
        text.append("¥").append(policy.adultPriceModel.ticketPrice.getPriceValueForDisplay());
        if (!StringUtil.emptyOrNull(policy.rebatePrice4Display)) {
            text.append(" ").append(policy.rebatePrice4Display);
        }
        for (String tag : policy.tagContentList) {
            text.append(" ").append(tag);
        }
        itemView.setText(text.toString());
        // The listener is replaced on every bind so it refers to this row's policy. With a null
        // bpCallBack, taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bpCallBack != null) {
                    bpCallBack.onBP(policy);
                }
            }
        });
        return itemView;
    }
}
