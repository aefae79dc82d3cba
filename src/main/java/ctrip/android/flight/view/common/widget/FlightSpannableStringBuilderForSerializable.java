package ctrip.android.flight.view.common.widget;

import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Adds the Serializable marker so spanned text can go where Serializable is required. The text and
 * its parcelable spans are written as a parcel, since the superclass holds them and is not
 * serializable.
 */
public class FlightSpannableStringBuilderForSerializable extends SpannableStringBuilder implements Serializable
{
    public FlightSpannableStringBuilderForSerializable(CharSequence text)
    {
        super(text);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        Parcel parcel = Parcel.obtain();
        TextUtils.writeToParcel(this, parcel, 0);
        out.writeObject(parcel.marshall());
        parcel.recycle();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        byte[] bytes = (byte[]) in.readObject();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        append(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
