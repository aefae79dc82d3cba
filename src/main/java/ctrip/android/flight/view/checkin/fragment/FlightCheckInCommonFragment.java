/*
 * Shows a static page with a title and body text. newInstance stores both in the arguments under
 * "key_title" and "key_content". onCreate reads them back, and onCreateView puts them on the title
 * view and the text view. Without arguments, both stay null and the views receive null text.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.widget.CtripTitleView;

public class FlightCheckInCommonFragment extends CtripBaseFragmentV2 {

    private String title;
    private String content;

    public static FlightCheckInCommonFragment newInstance(String title, String content) {

        FlightCheckInCommonFragment fragment = new FlightCheckInCommonFragment();

        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_content", content);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read in onCreate, so the fields are set before onCreateView uses them.
        if (getArguments() != null) {
            title = getArguments().getString("key_title");
            content = getArguments().getString("key_content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout params from the XML are not applied
        // against a container.
        View view = inflater.inflate(R.layout.flight_fragment_checkin_common, null);

        TextView textView = (TextView) view.findViewById(R.id.intro);
        textView.setText(content);

        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.intro_title);
        titleView.setTitleText(title);

        return view;
    }
}
