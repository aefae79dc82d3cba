/*
 * Builds a dialog with a key word field over a result list, and filters the passenger list as the
 * user types. Matching passengers and their display labels are filled into two lists in step, so
 * the position of a tapped row picks the matching passenger from results. The dialog acts only
 * through its target fragment, which must be a FlightPersonListBaseFragment for a tap to have any
 * effect.
 */
package ctrip.android.flight.view.common.passenger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 在常用乘机人里按姓名（中文名、英文名、拼音，不分大小写）搜索；黑名单里的不列出。
 * 点一位乘机人即在打开它的列表页里选中或取消选中
 */
public class FlightPassengerSearchDialogFragment extends DialogFragment {

    /**
     * Public so the opener can fill it. A null list gives no results.
     */
    public ArrayList<CtripPassengerModel> refPersonList = new ArrayList<CtripPassengerModel>();
    public ArrayList<CtripPassengerModel> refBlackList = new ArrayList<CtripPassengerModel>();
    /**
     * Kept in the same order as the adapter's labels, so row i of the list is results.get(i).
     */
    private final ArrayList<CtripPassengerModel> results = new ArrayList<CtripPassengerModel>();
    private ArrayAdapter<String> adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText keywordEdit = new EditText(getActivity());
        keywordEdit.setHint("中文/英文/拼音");
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        layout.addView(keywordEdit);
        layout.addView(listView);

        // The first key word comes from the arguments under "TAG_SEARCH_KEYWORD". Without
        // arguments the list starts empty.
        String keyword = getArguments() == null ? null : (String) getArguments().getSerializable("TAG_SEARCH_KEYWORD");
        if (!StringUtil.emptyOrNull(keyword)) {
            keywordEdit.setText(keyword);
        }
        // The first search runs here because the text was set before the watcher was attached, so
        // setText did not trigger one.
        search(keyword);
        keywordEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getTargetFragment() instanceof FlightPersonListBaseFragment) {
                    ((FlightPersonListBaseFragment) getTargetFragment()).togglePassenger(results.get(position));
                }
                // The dialog closes after every tap, even when there is no target to tell.
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(layout).setNegativeButton("取消", null).create();
    }

    private void search(String keyword) {
        results.clear();
        adapter.clear();
        if (StringUtil.emptyOrNull(keyword) || refPersonList == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The key and the names are both upper-cased, so matching ignores case. A key made only of
        // spaces trims to "", which every non-null name contains, so it lists every passenger not
        // on the black list.
        String key = keyword.trim().toUpperCase();
        for (CtripPassengerModel passenger : refPersonList) {
            if (isBlack(passenger)) {
                continue;
            }
            if (contains(passenger.nameCN, key) || contains(passenger.nameEN, key) || contains(passenger.pinYin, key)) {
                results.add(passenger);
                // A row shows the Chinese name, or the English name when there is no Chinese name.
                adapter.add(StringUtil.emptyOrNull(passenger.nameCN) ? passenger.nameEN : passenger.nameCN);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isBlack(CtripPassengerModel passenger) {
        if (refBlackList != null) {
            for (CtripPassengerModel black : refBlackList) {
                // Black-list entries are matched by inforID, not by object identity.
                if (black.inforID == passenger.inforID) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String name, String key) {
        // A null name never matches.
        return name != null && name.toUpperCase().contains(key);
    }
}
