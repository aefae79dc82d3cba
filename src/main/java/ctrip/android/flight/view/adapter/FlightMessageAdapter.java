/*
 * Backs a ListView with the view-holder pattern. getView inflates a row once and caches its three
 * text views in the row tag. Every call rebinds those views from the model at that position.
 */
package ctrip.android.flight.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightMessageInformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Rows of the self-service entry page: one message per row with its title, subtitle and new
 * message text. The list is held by reference; the page refills it and calls notifyDataSetChanged.
 */
public class FlightMessageAdapter extends BaseAdapter {
    /**
     * Shared with the page, not copied. It may be null, and getCount then reports zero rows.
     */
    private ArrayList<FlightMessageInformationModel> messageList;

    class MessageViewHolder {
        private TextView titleText;
        private TextView subTitleText;
        private TextView messageText;
    }

    public FlightMessageAdapter(ArrayList<FlightMessageInformationModel> messageList) {
        super();
        this.messageList = messageList;
    }

    @Override
    public int getCount() {
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard, since the ListView asks only for positions below getCount, which is
        // zero for a null list.
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // New rows are inflated without attaching to the parent, and recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new MessageViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_services_entry_item, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.flight_services_item_title);
            holder.subTitleText = (TextView) convertView.findViewById(R.id.flight_services_item_subtitle);
            holder.messageText = (TextView) convertView.findViewById(R.id.flight_services_item_message);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        FlightMessageInformationModel messageModel = (FlightMessageInformationModel) getItem(position);
        holder.titleText.setText(messageModel.title);
        holder.subTitleText.setText(messageModel.subTitle);
        // The page empties message once the entry is opened, which hides the line.
        holder.messageText.setText(messageModel.message);
        // Visibility is set both ways, so a recycled row that hid the line shows it again for a
        // message.
        holder.messageText.setVisibility(StringUtil.emptyOrNull(messageModel.message) ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
