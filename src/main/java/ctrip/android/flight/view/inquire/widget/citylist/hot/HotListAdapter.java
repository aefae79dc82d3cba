/*
 * The outer adapter of hot-list cards. Each bind gives the card's grid a new HorizontalAdapter
 * over a copy of the board's cities. The "more" view shows only when the even-count city total
 * exceeds that adapter's limit, and tapping it expands the grid and hides itself.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.flight.R;
import ctrip.android.flight.business.model.FlightCityPageDataBoardItemModel;
import ctrip.android.flight.business.model.FlightCityPageDataBoardMusterModel;

/**
 * 热门榜单：每个榜单一张卡片（标题 + 两列城市），城市多于收起条数时可“查看更多”展开
 */
public class HotListAdapter extends RecyclerView.Adapter<HotListAdapter.CardViewHolder> {

    private final List<FlightCityPageDataBoardMusterModel> musterList;
    private final Activity activity;

    public HotListAdapter(List<FlightCityPageDataBoardMusterModel> musterList, Activity activity) {
        this.musterList = musterList;
        this.activity = activity;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with the parent for its layout params but not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.flight_hotlist_card_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        FlightCityPageDataBoardMusterModel muster = musterList.get(position);
        holder.titleView.setText(muster.title);
        // 榜单的城市列表交给横向适配器裁剪，复制一份以免改动会话里的数据
        final HorizontalAdapter adapter = new HorizontalAdapter(new ArrayList<FlightCityPageDataBoardItemModel>(muster.boardItemList), activity);
        holder.contentView.setAdapter(adapter);
        // 横向适配器只显示偶数条，收起时最多 getItemLimit() 条
        int shownCount = muster.boardItemList.size() - muster.boardItemList.size() % 2;
        // For example, with a limit of 6, seven cities show 6 and no "more", while eight show
        // "more".
        boolean hasMore = shownCount > adapter.getItemLimit();
        // Each bind makes a new collapsed adapter and resets visibility, so a recycled card comes
        // back collapsed even if its last board was expanded.
        holder.moreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state lives only in this adapter instance, so rebinding the card
                // collapses it again.
                adapter.showAll();
                holder.moreView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musterList.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        HotListContentRecyclerView contentView;
        TextView moreView;

        CardViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.flight_hot_card_title);
            contentView = (HotListContentRecyclerView) itemView.findViewById(R.id.flight_hot_card_content);
            // The two-column grid is set once per holder, not on each bind.
            contentView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            moreView = (TextView) itemView.findViewById(R.id.flight_hot_card_more);
        }
    }
}
