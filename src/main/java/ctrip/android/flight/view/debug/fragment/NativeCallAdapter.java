/*
 * RecyclerView adapter that shows each NativeCallItem's tag in a plain TextView. The adapter is
 * the click listener of every item view. On a click it forwards the position, stored in the view's
 * tag, to an optional OnItemClickListener.
 */
package ctrip.android.flight.view.debug.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class NativeCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The list is held by reference, so the owner can change its contents and then call
     * notifyDataSetChanged.
     */
    List<NativeCallItem> items;
    private Context context;
    private OnItemClickListener itemClickListener;

    public NativeCallAdapter(Context context, List<NativeCallItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        TextView tv = new TextView(context);
        tv.setPadding(10, 20, 10, 20);
        tv.setBackgroundResource(R.drawable.rn_dev_tool_item_bk);
        tv.setOnClickListener(this);
        return new TextViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TextView tv = (TextView) viewHolder.itemView;
        // 点击时按tag取当前位置
        tv.setTag(i);
        tv.setText(items.get(i).getTag());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // With no listener set, clicks are ignored.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(TextView view) {
            super(view);
            this.textView = view;
        }
    }
}
