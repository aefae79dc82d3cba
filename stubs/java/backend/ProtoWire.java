package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the flight backend replacement: the protobuf wire format, for the services the shared
 * Kotlin code sends as protobuf bytes (fields numbered 1.. in declaration order).
 */
public class ProtoWire {

    /** Reads the varint and length-delimited fields of a message: number -> Long or byte[]. */
    public static Map<Integer, Object> read(byte[] data) {
        Map<Integer, Object> fields = new LinkedHashMap<Integer, Object>();
        int[] pos = {0};
        while (data != null && pos[0] < data.length) {
            long key = varint(data, pos);
            int number = (int) (key >>> 3);
            int wire = (int) (key & 7);
            if (wire == 0) {
                // A repeated number overwrites the earlier value, so a repeated field keeps only
                // its last element, unlike protobuf, which keeps them all.
                fields.put(number, varint(data, pos));
            } else if (wire == 2) {
                int length = (int) varint(data, pos);
                byte[] value = new byte[length];
                System.arraycopy(data, pos[0], value, 0, length);
                pos[0] += length;
                fields.put(number, value);
            } else if (wire == 5) {
                // Fixed32 and fixed64 values are skipped, not returned; a group or bad wire type
                // ends the read quietly, where protobuf-java skips groups and throws on bad types.
                pos[0] += 4;
            } else if (wire == 1) {
                pos[0] += 8;
            } else {
                break;
            }
        }
        return fields;
    }

    private static long varint(byte[] data, int[] pos) {
        long result = 0;
        int shift = 0;
        while (pos[0] < data.length) {
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            shift += 7;
        }
        return result;
    }

    public static String string(Map<Integer, Object> fields, int number) {
        Object value = fields.get(number);
        return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : "";
    }

    public static long number(Map<Integer, Object> fields, int number) {
        Object value = fields.get(number);
        return value instanceof Long ? (Long) value : 0;
    }

    /** Writes a message field by field. */
    public static class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Writer number(int field, long value) {
            key(field, 0);
            writeVarint(value);
            return this;
        }

        public Writer bool(int field, boolean value) {
            return number(field, value ? 1 : 0);
        }

        public Writer string(int field, String value) {
            return bytes(field, (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        }

        public Writer message(int field, Writer message) {
            return bytes(field, message.toByteArray());
        }

        public Writer bytes(int field, byte[] value) {
            key(field, 2);
            writeVarint(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        private void key(int field, int wire) {
            writeVarint(((long) field << 3) | wire);
        }

        private void writeVarint(long value) {
            while ((value & ~0x7fL) != 0) {
                out.write((int) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        public byte[] toByteArray() {
            return out.toByteArray();
        }
    }
}
