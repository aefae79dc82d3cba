package ctrip.android.flight.pageinfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 深拷贝工具：通过序列化复制对象
 */
public class DeepCloneUtil {

    /**
     * Returns a copy that shares nothing with the source, made by serializing it. Returns null for
     * null, for an object that is not Serializable, or when copying fails; callers then keep their
     * own value.
     */
    public static Object cloneObject(Object object) {
        if (!(object instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            Object copy = in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
