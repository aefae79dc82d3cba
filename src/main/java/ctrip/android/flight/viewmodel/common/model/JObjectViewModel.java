/*
 * Wraps an org.json JSONObject for Java serialization by writing it as JSON text and parsing it
 * back, since the object field itself is transient.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持序列化的JSONObject
 */

public class JObjectViewModel extends ViewModel {
    private transient JSONObject jsonObject = new JSONObject();

    public JObjectViewModel() {
    }

    public JObjectViewModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public void setJSONObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Text that does not parse gives an empty object, but stream and class-loading errors still
     * propagate to the caller.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        String str = (String) stream.readObject();
        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * A null object is written as "{}", so readObject always finds a string and restores an empty
     * object.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        if (jsonObject != null) {
            stream.writeObject(jsonObject.toString());
        } else {
            stream.writeObject("{}");
        }
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
