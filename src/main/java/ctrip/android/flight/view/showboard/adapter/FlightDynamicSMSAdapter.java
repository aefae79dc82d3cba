/*
 * Lists the SMS recipients of a flight-status subscription from a list that the page owns and
 * edits in place. Each row shows a name and a phone number, and its delete button posts
 * MSG_DELETE_ITEM to the page's handler with the row index in arg1.
 */
package ctrip.android.flight.view.showboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.airportInfo.model.SmsSubscribeItemModel;

import java.util.ArrayList;

/**
 * 航班动态短信接收人列表：每行一个接收人（姓名、手机号），点删除时以消息2305（arg1为行号）告知页面
 */
public class FlightDynamicSMSAdapter extends BaseAdapter {

    /** The message the page's handler takes for a row's delete tap. */
    public static final int MSG_DELETE_ITEM = 2305;

    private final Context context;
    private final Fragment fragment;
    private final ArrayList<SmsSubscribeItemModel> items;
    private final Handler handler;

    /** The list is shown as it is: the page changes it in place and calls notifyDataSetChanged. */
    public FlightDynamicSMSAdapter(Context context, Fragment fragment, ArrayList<SmsSubscribeItemModel> items, Handler handler) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never calls getItem on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public SmsSubscribeItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated with the adapter's own context and are not attached, because the
            // ListView adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.flight_dynamic_sms_list_item, parent, false);
        }
        SmsSubscribeItemModel item = getItem(position);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_sms_item_name)).setText(item.contactName);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_sms_item_phone)).setText(item.phoneNumber);
        // The listener is replaced on every bind, so a recycled row reports the position it now
        // shows and not the one it was created for.
        convertView.findViewById(R.id.flight_dynamic_sms_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage takes a pooled Message already targeted at this handler. arg1
                // carries the row index, so tapping the third row sends 2. The handler must be
                // non-null by the time of a tap.
                Message msg = handler.obtainMessage(MSG_DELETE_ITEM);
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
