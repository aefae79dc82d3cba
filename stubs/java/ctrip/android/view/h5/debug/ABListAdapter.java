// Stand-in for the host app's A/B debug list adapter (ctrip.android.view.h5.debug.ABListAdapter): one row per map
// with its "title", "info" and "detail" texts.
package ctrip.android.view.h5.debug;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ABListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<HashMap<String, String>> data;

    public ABListAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<HashMap<String, String>>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 3; i++) {
                row.addView(new TextView(context));
            }
        }
        HashMap<String, String> item = data.get(position);
        ((TextView) row.getChildAt(0)).setText(item.get("title"));
        ((TextView) row.getChildAt(1)).setText(item.get("info"));
        ((TextView) row.getChildAt(2)).setText(item.get("detail"));
        return row;
    }
}
