// Stand-in for the host's ctrip.business.handle.annotation.SerializeType: wire type of a bean field in the
// SOTP text protocol.
package ctrip.business.handle.annotation;

public enum SerializeType {
    Default, Boolean, Int4, Int10, Int20, Decimal, Decimal1, Decimal2, Decimal6, Price, Code2, Code3, Code4, Code8,
    Date, Time, DateTime, Dynamic, Dynamic10, Enum, EnumB, Class, NullableClass, List, ByteArray
}
