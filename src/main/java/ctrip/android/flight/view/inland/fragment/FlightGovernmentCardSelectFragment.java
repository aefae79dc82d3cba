/*
 * Floating picker for one of two government card types, where 1 is the default and 2 is the
 * alternative. The caller sets a listener and an initial type through setArguments before the view
 * is built, so the right option starts checked. A tap checks the option, stores its type, reports
 * it to the listener and closes the float.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import ctrip.android.flight.view.common.fragment.FlightFloatBaseFragment;

public class FlightGovernmentCardSelectFragment extends FlightFloatBaseFragment implements View.OnClickListener {
    /**
     * Holds 1 or 2. Any other value passed to setArguments leaves both options unchecked when the
     * view is built.
     */
    private int selectedCardType = 1; // 默认政务卡
    private CheckedTextView firstCardOption,secondCardOption;

    private CardTypeSelectListener selectListener;

    @Override
    protected void addChildView(LayoutInflater inflater, LinearLayout containerView) {
        View dialoglayout = inflater.inflate(R.layout.yi_key_ig_flight_gov_card_select_dialog, containerView);

        firstCardOption = (CheckedTextView) dialoglayout.findViewById(R.id.first_government_card_select);
        secondCardOption = (CheckedTextView) dialoglayout.findViewById(R.id.second_government_card_select);

        firstCardOption.setOnClickListener(this);
        secondCardOption.setOnClickListener(this);

        if(selectedCardType == 1){
            firstCardOption.setChecked(true);
        }else if(selectedCardType == 2){
            secondCardOption.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the tapped option is checked; the other option's state is not changed here.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(true);
        }
        switch (view.getId()) {
            case R.id.first_government_card_select:
                selectedCardType = 1;
                break;

            case R.id.second_government_card_select:
                selectedCardType = 2;
                break;

            default:
                break;
        }

        // The listener is optional. The float closes after every tap, even when the tapped view
        // matches no known option and the type keeps its previous value.
        if(selectListener != null){
            selectListener.onSelectCardType(selectedCardType);
        }

        closeAnim();
    }

    /**
     * Sets the callback and the preselected type.
     */
    public void setArguments(CardTypeSelectListener selectListener,int cardType){
        this.selectListener = selectListener;
        selectedCardType = cardType;
    }

    public interface CardTypeSelectListener{
        void onSelectCardType(int selectedCardType);
    }
}
