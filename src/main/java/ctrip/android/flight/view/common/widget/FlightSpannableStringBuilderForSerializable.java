package ctrip.android.flight.view.common.widget;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * Adds the Serializable marker so spanned text can go where Serializable is required.
 */
public class FlightSpannableStringBuilderForSerializable extends SpannableStringBuilder implements Serializable
{
    public FlightSpannableStringBuilderForSerializable(CharSequence text)
    {
        super(text);
    }
}
