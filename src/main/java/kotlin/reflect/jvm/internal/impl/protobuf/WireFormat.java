/*
 * Builds and splits protocol buffer field tags, which place the field number above a three-bit
 * wire type. It also classifies each protobuf field type by the Java type that holds its value and
 * the wire type used to encode it.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

public final class WireFormat {
    /**
     * By makeTag these evaluate to 11, 12, 16 and 26.
     */
    final static int a = makeTag(1, 3);
    final static int b = makeTag(1, 4);
    final static int c = makeTag(2, 0);
    final static int d = makeTag(3, 2);

    /**
     * Each Java value type keeps its zero value as default; ENUM and MESSAGE have none, so theirs
     * is null.
     */
    public enum JavaType {
        INT(0),
        LONG(0L),
        FLOAT(Float.valueOf(0.0f)),
        DOUBLE(Double.valueOf(0.0d)),
        BOOLEAN(Boolean.FALSE),
        STRING(""),
        BYTE_STRING(ByteString.EMPTY),
        ENUM(null),
        MESSAGE(null);
        
        private final Object defaultValue;

        JavaType(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public enum FieldType {
        /**
         * Wire types follow the protobuf encoding: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
         * group start, 5 fixed 32-bit.
         */
        DOUBLE(JavaType.DOUBLE, 1),
        FLOAT(JavaType.FLOAT, 5),
        INT64(JavaType.LONG, 0),
        UINT64(JavaType.LONG, 0),
        INT32(JavaType.INT, 0),
        FIXED64(JavaType.LONG, 1),
        FIXED32(JavaType.INT, 5),
        BOOL(JavaType.BOOLEAN, 0),
        STRING(JavaType.STRING, 2) {
            @Override
            public boolean isPackable() {
                return false;
            }
        },
        GROUP(JavaType.MESSAGE, 3) {
            @Override
            public boolean isPackable() {
                return false;
            }
        },
        MESSAGE(JavaType.MESSAGE, 2) {
            @Override
            public boolean isPackable() {
                return false;
            }
        },
        BYTES(JavaType.BYTE_STRING, 2) {
            @Override
            public boolean isPackable() {
                return false;
            }
        },
        UINT32(JavaType.INT, 0),
        ENUM(JavaType.ENUM, 0),
        SFIXED32(JavaType.INT, 5),
        SFIXED64(JavaType.LONG, 1),
        SINT32(JavaType.INT, 0),
        SINT64(JavaType.LONG, 0);
        
        private final JavaType javaType;
        private final int wireType;

        FieldType(JavaType javaType, int wireType) {
            this.javaType = javaType;
            this.wireType = wireType;
        }

        public JavaType getJavaType() {
            return this.javaType;
        }

        public int getWireType() {
            return this.wireType;
        }

        /**
         * Only types with wire type 0, 1 or 5 stay packable; the four length-delimited or group
         * types override this to false.
         */
        public boolean isPackable() {
            return true;
        }
    }

    /**
     * The unsigned shift drops the three wire-type bits, e.g. 26 gives field 3; a tag with the top
     * bit set still yields a non-negative number.
     */
    public static int getTagFieldNumber(int tag) {
        return tag >>> 3;
    }

    /**
     * Keeps only the low three bits, e.g. 26 & 7 = 2.
     */
    static int getTagWireType(int tag) {
        return tag & 7;
    }

    /**
     * wireType must lie in 0 to 7 and fieldNumber must fit in 29 bits, or the parts overlap or are
     * shifted out. E.g. field 3 with wire type 2 gives 24 | 2 = 26.
     */
    static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << 3) | wireType;
    }
}
