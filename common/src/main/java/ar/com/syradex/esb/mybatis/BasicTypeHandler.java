/*
 * On write, the bean is wrapped in a Record, which reads the bean's fields only when the driver
 * asks for attributes or calls writeSQL. On read, the driver's value is cast to Struct and its
 * attributes are copied into a fresh bean from createNewObject, matched to fields by position and
 * converted one by one. Both paths list fields through fields, so the bean's field order must
 * match the attribute order of the database type.
 */
package ar.com.syradex.esb.mybatis;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Maps one database record type (recordName) to a bean: the record's attributes are the bean's
 * fields in declaration order, superclass fields first. Records are sent as SQLData and read
 * back as java.sql.Struct.
 */
public abstract class BasicTypeHandler<T> extends BaseTypeHandler<T> {

    /**
     * SQL type name of the record, used on write and, by BasicArrayTypeHandler, as the array
     * element type.
     */
    private final String recordName;

    public BasicTypeHandler(String recordName) {
        this.recordName = recordName;
    }

    public abstract T createNewObject();

    public abstract Class<T> getClazz();

    public String getRecordName() {
        return recordName;
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, T parameter, JdbcType jdbcType) throws SQLException {
        // Nothing is converted here; Record reads the bean's fields when the driver asks for them.
        ps.setObject(i, new Record(recordName, parameter));
    }

    @Override
    public T getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toBean(rs.getObject(columnName));
    }

    @Override
    public T getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toBean(rs.getObject(columnIndex));
    }

    @Override
    public T getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toBean(cs.getObject(columnIndex));
    }

    /**
     * Fills a new bean from a Struct, attribute by attribute.
     */
    protected T toBean(Object value) throws SQLException {
        // SQL NULL gives a null bean, not an empty one.
        if (value == null) {
            return null;
        }
        Object[] attributes = ((Struct) value).getAttributes();
        T bean = createNewObject();
        List<Field> fields = fields(getClazz());
        try {
            // Stops at the shorter list: with 3 fields and 5 attributes, only the first 3
            // attributes are used; with 5 fields and 3 attributes, the last 2 fields keep what
            // createNewObject gave them.
            for (int i = 0; i < fields.size() && i < attributes.length; i++) {
                Field field = fields.get(i);
                // A null attribute on a primitive field makes Field.set throw
                // IllegalArgumentException, which is not caught here.
                field.set(bean, convert(attributes[i], field.getType()));
            }
        } catch (IllegalAccessException e) {
            throw new SQLException("Cannot fill " + getClazz().getName(), e);
        }
        return bean;
    }

    private static Object convert(Object value, Class<?> type) {
        // && binds tighter than ||, so null values and values already of the field's type pass
        // through, except dates, which fall to the copy below.
        if (value == null || type.isInstance(value) && !(value instanceof java.util.Date)) {
            return value;
        }
        // Any other value becomes its text, so a numeric attribute 5001 becomes the string 5001.
        if (type == String.class) {
            return value.toString();
        }
        if (type == BigDecimal.class) {
            // Built from the text, not from a double, so a Double 0.1 gives exactly 0.1 rather
            // than its binary expansion.
            return new BigDecimal(value.toString());
        }
        // A java.sql.Date or Timestamp for a java.util.Date field becomes a plain java.util.Date
        // with the same milliseconds.
        if (type == java.util.Date.class && value instanceof java.util.Date) {
            return new java.util.Date(((java.util.Date) value).getTime());
        }
        // Other mismatches are left to Field.set, which throws IllegalArgumentException if the
        // types do not fit.
        return value;
    }

    /**
     * The bean's instance fields, superclass fields first, each in declaration order.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Recurses first, so inherited fields come before the class's own; Object itself adds no
        // fields.
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            fields.addAll(fields(clazz.getSuperclass()));
        }
        for (Field field : clazz.getDeclaredFields()) {
            // Skips statics such as serialVersionUID, so constants never count as attributes.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                // Lets private fields be read and written by reflection.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * A bean sent to the database as a record of the named type.
     */
    static class Record implements SQLData, Struct {

        private final String typeName;
        private final Object bean;

        Record(String typeName, Object bean) {
            this.typeName = typeName;
            this.bean = bean;
        }

        @Override
        public String getSQLTypeName() {
            return typeName;
        }

        @Override
        public Object[] getAttributes() throws SQLException {
            // Uses the bean's runtime class, so a subclass bean sends its extra fields too.
            List<Field> fields = fields(bean.getClass());
            Object[] attributes = new Object[fields.size()];
            try {
                for (int i = 0; i < attributes.length; i++) {
                    Object value = fields.get(i).get(bean);
                    // java.util.Date values go out as java.sql.Date holding the same milliseconds.
                    attributes[i] = value instanceof java.util.Date
                            ? new Date(((java.util.Date) value).getTime()) : value;
                }
            } catch (IllegalAccessException e) {
                throw new SQLException("Cannot read " + bean.getClass().getName(), e);
            }
            return attributes;
        }

        @Override
        public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException {
            return getAttributes();
        }

        @Override
        public void readSQL(SQLInput stream, String typeName) throws SQLException {
            // Records are read through Struct and toBean, so this way of reading always fails.
            throw new SQLException("Records of " + typeName + " are read as Struct");
        }

        @Override
        public void writeSQL(SQLOutput stream) throws SQLException {
            // Same field list as getAttributes, so index i gives the type of attribute i.
            List<Field> fields = fields(bean.getClass());
            Object[] attributes = getAttributes();
            for (int i = 0; i < attributes.length; i++) {
                Class<?> type = fields.get(i).getType();
                if (type == BigDecimal.class) {
                    stream.writeBigDecimal((BigDecimal) attributes[i]);
                } else if (java.util.Date.class.isAssignableFrom(type)) {
                    stream.writeDate((Date) attributes[i]);
                } else {
                    // Any other field type is written as text: an Integer 30 goes as 30, and null
                    // stays null.
                    stream.writeString(attributes[i] == null ? null : attributes[i].toString());
                }
            }
        }
    }
}
