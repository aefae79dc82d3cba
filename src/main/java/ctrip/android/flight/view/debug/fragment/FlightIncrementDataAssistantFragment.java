/*
 * Lists the static data rows of each increment type that FlightIncrementInspector reports, lets
 * the user narrow them by type and key, and lets them edit or delete a row through a sliding
 * detail panel. onCreateView loads every row into StaticDataAdapter, which holds the full list and
 * a filtered list; the two filter texts live in static fields and are applied when the items are
 * set or a refresh button is pressed. Tapping a row opens a FlightIncrementInfoGuideView inside a
 * FlightFloatLayerFragment. Its confirm and delete buttons run named statements on the flight
 * database in a transaction and then refresh the adapter.
 */
package ctrip.android.flight.view.debug.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.debug.FlightIncrementInspector;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机票静态数据辅助
 * <p/>
 */
public class FlightIncrementDataAssistantFragment extends FlightBaseServiceFragment {

    /**
     * Static, so the last typed filters outlive this fragment instance and are written back into
     * the edit boxes by onCreateView; an empty string means the filter is off.
     */
    private static String keyFilter = "";
    private static String typeFilter = "";

    private ListView listView = null;
    private StaticDataAdapter adapter = new StaticDataAdapter();
    /**
     * The same tag is used to add the detail panel, to name its back stack entry and to remove it
     * in dismissDialog, so the three must stay equal.
     */
    private final String dialogTag = "StaticDataDialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.flight_increment_static_data_assistant_fragment, null);
        EditText keyEditText = (EditText) result.findViewById(R.id.flight_data_key_edit);
        keyEditText.setText(keyFilter);
        keyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; the list is not filtered again until a refresh button
                // calls applyFilter.
                keyFilter = s.toString();
            }
        });
        EditText typeEditText = (EditText) result.findViewById(R.id.flight_data_typefilter_edit);
        typeEditText.setText(typeFilter);
        typeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                typeFilter = s.toString();
            }
        });

        // setItems runs applyFilter, so filters kept from an earlier visit already narrow the
        // first display.
        adapter.setItems(queryAllStaticData());
        listView = (ListView) result.findViewById(R.id.flight_data_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's getItem reads the filtered list, so the position maps to the row
                // that is actually shown.
                showItemDetail((FlightStaticDataTableModel) parent.getAdapter().getItem(position));
            }
        });

        // Both buttons share one listener that filters again with the current texts; neither
        // reloads from the database.
        result.findViewById(R.id.flight_data_filter_trigger_btn).setOnClickListener(refreshClickListener);
        result.findViewById(R.id.flight_data_bottom_fresh_btn).setOnClickListener(refreshClickListener);

        return result;
    }

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adapter.applyFilter();
        }
    };


    /**
     * Asks the inspector for the current version models and appends, in that order, the rows
     * IncrementDBUtil returns for each model's type; with no models the result is an empty list.
     */
    public ArrayList<FlightStaticDataTableModel> queryAllStaticData() {
        ArrayList<FlightIncrementInspector.IncrementVersionModel> updateModels = FlightIncrementInspector.getInstance().queryCurrentVersion();
        ArrayList<FlightStaticDataTableModel> result = new ArrayList<>();
        for (FlightIncrementInspector.IncrementVersionModel model : updateModels) {
            result.addAll(IncrementDBUtil.getTableFlightStaticData(model.type));
        }
        return result;
    }

    private class StaticDataAdapter extends BaseAdapter {

        private List<FlightStaticDataTableModel> allItems = new ArrayList<>();
        private List<FlightStaticDataTableModel> filteredItems = new ArrayList<>();

        /**
         * Rebuilds filteredItems from allItems. A row is kept only if typeFilter is empty or
         * equals its itemDataType text ignoring case, and keyFilter is empty or is a
         * case-insensitive substring of itemKey. Example: typeFilter "3" with keyFilter "city"
         * keeps a type 3 row keyed "HotCity" but drops a type 30 row, since the type must match
         * exactly.
         */
        public void applyFilter() {
            filteredItems = new ArrayList<>();
            for (FlightStaticDataTableModel item : allItems) {
                if (!StringUtil.emptyOrNull(typeFilter) && !typeFilter.equalsIgnoreCase("" + item.itemDataType)) {
                    continue;
                }
                if (!StringUtil.emptyOrNull(keyFilter) && !item.itemKey.toLowerCase().contains(keyFilter.toLowerCase())) {
                    continue;
                }
                filteredItems.add(item);
            }
            notifyDataSetChanged();
        }

        /**
         * Removes each model with List.remove, which matches by equals; a null or empty array does
         * nothing. The filtered list is rebuilt afterwards so removed rows disappear from view.
         */
        public void removeItems(FlightStaticDataTableModel[] modelArray) {
            if (modelArray == null || modelArray.length == 0) {
                return;
            }
            for (FlightStaticDataTableModel item : modelArray) {
                allItems.remove(item);
            }
            applyFilter();
        }

        /**
         * Holds the caller's list as allItems, then filters it at once so getCount is valid before
         * the first draw.
         */
        public void setItems(ArrayList<FlightStaticDataTableModel> items) {
            allItems = items;
            applyFilter();
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: the child lookups run only when a row view is first inflated, and
            // the holder is stored as the view's tag for reuse.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.flight_increment_static_data_assistant_adapter, null);
                holder = new ViewHolder();
                holder.keyView = (TextView) convertView.findViewById(R.id.flight_static_item_key);
                holder.typeView = (TextView) convertView.findViewById(R.id.flight_static_item_type);
                holder.contentView = (TextView) convertView.findViewById(R.id.flight_static_item_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Alternates the background by position parity so adjacent rows are easy to tell
            // apart.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(0xfff0ffff);
            } else {
                convertView.setBackgroundColor(0xfff5f5f5);
            }
            FlightStaticDataTableModel item = (FlightStaticDataTableModel) getItem(position);
            holder.keyView.setText(item.itemKey);
            holder.contentView.setText(item.itemContent);
            // Concatenating with an empty string turns itemDataType into text, the same form the
            // type filter compares against.
            holder.typeView.setText("" + item.itemDataType);
            return convertView;
        }

        private class ViewHolder {
            TextView keyView;
            TextView typeView;
            TextView contentView;
        }
    }

    /**
     * Removes the detail panel by dialogTag from the activity's fragment manager.
     */
    private void dismissDialog() {
        CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), dialogTag);
    }

    /**
     * Fills the panel with the row key as title, its type as content and its editable content in
     * the copyable field. The panel is committed before the listeners are attached; the confirm
     * and delete buttons become visible only once their listeners are set.
     */
    private void showItemDetail(final FlightStaticDataTableModel item) {

        FlightIncrementInfoGuideView infoGuideView = new FlightIncrementInfoGuideView(getActivity());
        infoGuideView.getViewTitle().setText(item.itemKey);
        infoGuideView.getViewContent().setText("数据类型:" + item.itemDataType);
        infoGuideView.getViewDesc().setText("数据内容:");
        final TextView copyableDesc = infoGuideView.getViewCopyableDesc();
        copyableDesc.setVisibility(View.VISIBLE);
        copyableDesc.setText(item.itemContent);
        FlightFloatLayerFragment floatLayerFragment = new FlightFloatLayerFragment();
        floatLayerFragment.setContentView(infoGuideView);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
        // Adding into android.R.id.content lays the panel over the whole activity, and the back
        // stack entry lets the back key close it.
        transaction.add(android.R.id.content, floatLayerFragment, dialogTag);
        transaction.addToBackStack(dialogTag);
        // commitAllowingStateLoss lets the panel open even after the activity has saved its state.
        transaction.commitAllowingStateLoss();
        infoGuideView.setBackgroundClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // param carries the key and type for both the update and delete statements; the confirm
        // handler adds itemContent before running the update.
        final Map param = new HashMap<String, Object>();
        param.put("itemKey", item.itemKey);
        param.put("itemDataType", item.itemDataType);
        infoGuideView.setOnConfirmBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is changed in place before the write so the list shows the new text.
                // On any exception the old content is put back, and in every case
                // notifyDataSetInvalidated redraws the rows.
                String originContent = item.itemContent;
                item.itemContent = copyableDesc.getText().toString();
                try {
                    param.put("itemContent", item.itemContent);
                    // Runs the named update statement in a transaction with param; if it throws,
                    // the panel stays open and only the failure toast appears.
                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("updateFlightStaticData", param);
                    dismissDialog();
                    CommonUtil.showToast("数据已更新");
                } catch (Exception e) {
                    item.itemContent = originContent;
                    CommonUtil.showToast("数据修改失败,请重试");
                } finally {
                    adapter.notifyDataSetInvalidated();
                }
            }
        });
        infoGuideView.setOnDeleteBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves the adapter only after the delete call returns. The finally block
                // filters again on failure too, so the list is redrawn either way.
                try {
                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("deleteFlightStaticData", param);
                    dismissDialog();
                    adapter.removeItems(new FlightStaticDataTableModel[]{item});
                    CommonUtil.showToast("数据已删除");
                } catch (Exception e) {
                    CommonUtil.showToast("数据删除失败,请重试");
                } finally {
                    adapter.applyFilter();
                }
            }
        });
    }


}
