package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ctrip.android.flight.view.common.fragment.FlightOrderIDCardTypePicker.CardTypeEnum;
import ctrip.android.flight.view.common.passenger.PassengerParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Label of a passenger's card type. cardTypeNames names each type the card type picker offers
 * (the passenger card type of the same value gives the name); the picker reads it when it lists
 * the types a flight does not take.
 */
public class CardTypeLabelView extends TextView {

    public Map<CardTypeEnum, String> cardTypeNames = new HashMap<CardTypeEnum, String>();

    public CardTypeLabelView(Context context) {
        super(context);
        initCardTypeNames();
    }

    public CardTypeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCardTypeNames();
    }

    private void initCardTypeNames() {
        for (CardTypeEnum type : CardTypeEnum.values()) {
            for (PassengerParam.CardTypeEnum passengerCardType : PassengerParam.CardTypeEnum.values()) {
                if (passengerCardType.getValue() == type.getValue()) {
                    cardTypeNames.put(type, passengerCardType.getName());
                    break;
                }
            }
        }
    }
}
