/*
 * Shows a debug list of the A/B experiments held by FlightABTestUtilServer and lets a long press
 * override one experiment's version. getData turns each key/value pair of the server container
 * into a row map with title, info and an empty detail, and onCreateView hands that list to
 * ABListAdapter. A long press opens a five-letter dialog. The chosen letter is written back
 * through setDebugExpVersion and into the same row map, so the adapter refresh shows it without
 * rebuilding the list.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.view.h5.debug.ABListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABtestFromServerFragment extends FlightBaseFragment {

    /**
     * The adapter and the dialog callback hold this same list instance, so in-place edits to its
     * maps appear on notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList();
    private ListView listView;
    private ABListAdapter adapter;
    public static final String TAG = "tag_flight_abtest_from_server_fragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.act_ab_test_list,null);
        listView = (ListView) view.findViewById(R.id.ab_testlist);
        // Without an activity, no adapter or listener is set and the inflated list stays empty.
        if(getActivity() != null){
            dataList = getData();
            adapter = new ABListAdapter(getActivity(), dataList);
            listView.setAdapter(adapter);
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    showABSelectedView(position);
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });
        }
        return view;
    }

    /**
     * Builds a fresh list on every call, in the container map's iteration order. A null container
     * gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getData() {

        ArrayList arraylist = new ArrayList<>();
        Map<String, String> expMap = FlightABTestUtilServer.getInstance().getAbContainer();

        if(expMap != null){
            for(Map.Entry<String ,String> entry : expMap.entrySet()){
                HashMap<String, String> map = new HashMap<String, String>();
                // The key is stored after a fixed five-character prefix, which showABSelectedView
                // strips off again to recover the key.
                map.put("title", "实验编号:"+ entry.getKey());
                map.put("info", "实验版本:"+entry.getValue());
                map.put("detail", "");
                arraylist.add(map);
            }
        }
        return arraylist;
    }

    public void showABSelectedView(final int position) {

        if(getActivity() != null){
            // The dialog's item index maps one to one onto these letters; for example, index 2
            // gives C.
            new AlertDialog.Builder(getActivity()).setItems(new String[]{"A", "B" ,"C","D","E"}, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    String value;
                    switch (which) {
                        case 0:
                            value = "A";
                            break;
                        case 1:
                            value = "B";
                            break;
                        case 2:
                            value = "C";
                            break;
                        case 3:
                            value = "D";
                            break;
                        case 4:
                            value = "E";
                            break;
                        // Any index outside the five items falls back to A.
                        default:
                            value = "A";
                    }
                    if(dataList != null){
                        // Position comes straight from the long press; the list has no header
                        // rows, so it indexes dataList directly.
                        HashMap<String, String> itemMap = dataList.get(position);
                        if(itemMap != null && itemMap.get("title") != null){
                            String temp = itemMap.get("title");
                            // The prefix added in getData is five characters long, so a title of
                            // that prefix plus 1234 yields 1234, the raw experiment key.
                            String expKey = temp.substring(5);
                            FlightABTestUtilServer.getInstance().setDebugExpVersion(expKey,value);
                            // Updates the shown row in place, so the list doesn't have to be
                            // rebuilt from the container.
                            itemMap.put("info", "实验版本:" + value);
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }).setTitle("选择实验版本号").show();
        }

    }

}
