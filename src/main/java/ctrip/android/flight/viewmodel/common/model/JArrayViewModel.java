/*
 * Wraps an org.json JSONArray so it can pass through Java serialization. The array field is
 * transient, so writeObject stores it as its JSON text and readObject parses that text back.
 * Reading never fails on bad JSON or a missing string; it falls back to an empty array instead.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;
import ctrip.business.ubt.CtripActionLogUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 支持序列化的JSONArray
 */
public class JArrayViewModel extends ViewModel {
    private String tag = "";
    private transient JSONArray jsonArray = new JSONArray();

    public JArrayViewModel() {
    }

    public JArrayViewModel(String tag) {
        this.tag = tag;
    }

    public JArrayViewModel(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    public JSONArray getJSONArray() {
        return jsonArray;
    }

    public void setJSONArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Malformed JSON yields an empty array. An OptionalDataException means the stream held no
     * object here, which happens when writeObject wrote nothing for a null array; it also yields
     * an empty array and logs a trace with tag, length and eof. Any other throwable is rethrown
     * unchanged.
     */
    private void readObject(ObjectInputStream stream) {
        try {
            String str = (String) stream.readObject();
            jsonArray = new JSONArray(str);
        } catch (JSONException e) {
            jsonArray = new JSONArray();
        } catch (OptionalDataException e) {
            jsonArray = new JSONArray();
            HashMap<String, String> ubt = new HashMap<>();
            ubt.put("tag", tag);
            ubt.put("length", String.valueOf(e.length));
            ubt.put("eof", String.valueOf(e.eof));
            CtripActionLogUtil.logTrace("dev_xn_jsonarray_serializable", ubt);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        if (jsonArray != null) {
            stream.writeObject(jsonArray.toString());
        }
    }

    @Override
    public String toString() {
        return jsonArray.toString();
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions can be thrown from
     * readObject without being declared; the caller's throw only satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
