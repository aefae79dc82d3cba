/*
 * Serializes an org.json JSONObject, which is not Serializable itself, by writing its text and
 * parsing it back on read. Unlike the array wrapper, a string is written even for a null object,
 * so the reader always has a value to read.
 */
package ctrip.android.flight.model.common;

import ctrip.business.ViewModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

//以字符串形式序列化JSONObject，反序列化失败时回退为空对象
public class JObjectViewModel extends ViewModel
{
    private transient JSONObject mJsonObject;

    public JObjectViewModel()
    {
        mJsonObject = new JSONObject();
    }

    public JObjectViewModel(JSONObject json)
    {
        mJsonObject = json;
    }

    public JSONObject getJSONObject()
    {
        return mJsonObject;
    }

    public void setJSONObject(JSONObject json)
    {
        mJsonObject = json;
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException
    {
        // Read outside the try, so stream errors and a non-string value propagate; only malformed
        // JSON text falls back to an empty object.
        String json = (String) inputStream.readObject();
        try
        {
            mJsonObject = new JSONObject(json);
        } catch (JSONException e)
        {
            mJsonObject = new JSONObject();
        }
    }

    private void writeObject(final ObjectOutputStream outputStream) throws IOException
    {
        // A null object is written as an empty JSON string.
        if (mJsonObject != null)
        {
            outputStream.writeObject(mJsonObject.toString());
        } else
        {
            outputStream.writeObject("{}");
        }
    }

    @Override
    public String toString()
    {
        return mJsonObject.toString();
    }
}
