/*
 * Lets an org.json JSONArray, which is not Serializable, pass through Java serialization:
 * writeObject stores the array's text and readObject parses it back into a fresh array. mTag is
 * serialized normally and is read only for the diagnostic trace.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.business.ViewModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

//以字符串形式序列化JSONArray，反序列化失败时回退为空数组
public class JArrayViewModel extends ViewModel {
    /**
     * Transient because JSONArray is not Serializable; its content travels as the string written
     * by writeObject.
     */
    private transient JSONArray mArray;
    private String mTag;

    public JArrayViewModel() {
        mTag = "";
        mArray = new JSONArray();
    }

    public JArrayViewModel(String tag) {
        mTag = tag;
        mArray = new JSONArray();
    }

    public JArrayViewModel(JSONArray array) {
        mTag = "";
        mArray = array;
    }

    public JSONArray getJSONArray() {
        return mArray;
    }

    public void setJSONArray(JSONArray array) {
        mArray = array;
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        try {
            // A non-string value here raises ClassCastException, and other IO errors propagate;
            // only the two caught exceptions fall back to an empty array.
            String json = (String) inputStream.readObject();
            mArray = new JSONArray(json);
        } catch (JSONException e) {
            mArray = new JSONArray();
        } catch (OptionalDataException e) {
            mArray = new JSONArray();
            ///诊断埋点
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("tag", mTag);
            map.put("length", String.valueOf(e.length));
            map.put("eof", String.valueOf(e.eof));
            FlightActionLogUtil.logDevTrace("dev_xn_jsonarray_serializable", map);
        }
    }

    private void writeObject(final ObjectOutputStream outputStream) throws IOException {
        // With a null array nothing is written for it.
        if (mArray != null) {
            outputStream.writeObject(mArray.toString());
        }
    }

    @Override
    public String toString() {
        return mArray.toString();
    }
}
