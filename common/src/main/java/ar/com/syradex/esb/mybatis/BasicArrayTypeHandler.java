/*
 * MyBatis handler for list-valued parameters and results. On write, each element is wrapped in a
 * BasicTypeHandler.Record, and all of them are sent as one JDBC array whose element type is the
 * record name; collectionName is only returned by its getter. On read, the SQL array's elements
 * are turned into beans one by one through the inner record handler.
 */
package ar.com.syradex.esb.mybatis;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Maps a database collection type (collectionName, an array of recordName records) to a list of
 * beans, each record as BasicTypeHandler maps it.
 */
public abstract class BasicArrayTypeHandler<T> extends BaseTypeHandler<List<T>> {

    private final String collectionName;
    private final BasicTypeHandler<T> recordHandler;

    public BasicArrayTypeHandler(String collectionName, String recordName) {
        this.collectionName = collectionName;
        // Inner handler whose two abstract methods call back into this subclass, so a subclass
        // defines the bean type once for both.
        this.recordHandler = new BasicTypeHandler<T>(recordName) {
            @Override
            public T createNewObject() {
                return BasicArrayTypeHandler.this.createNewObject();
            }

            @Override
            public Class<T> getClazz() {
                return BasicArrayTypeHandler.this.getClazz();
            }
        };
    }

    public abstract T createNewObject();

    public abstract Class<T> getClazz();

    public String getCollectionName() {
        return collectionName;
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, List<T> parameter, JdbcType jdbcType)
            throws SQLException {
        // One Record per element, in list order, which the array keeps.
        Struct[] records = new Struct[parameter.size()];
        for (int j = 0; j < records.length; j++) {
            records[j] = new BasicTypeHandler.Record(recordHandler.getRecordName(), parameter.get(j));
        }
        // The array is built on the statement's own connection.
        ps.setArray(i, ps.getConnection().createArrayOf(recordHandler.getRecordName(), records));
    }

    @Override
    public List<T> getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toList(rs.getArray(columnName));
    }

    @Override
    public List<T> getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toList(rs.getArray(columnIndex));
    }

    @Override
    public List<T> getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toList(cs.getArray(columnIndex));
    }

    private List<T> toList(Array array) throws SQLException {
        List<T> list = new ArrayList<>();
        // A null SQL array becomes an empty list, not null.
        if (array == null) {
            return list;
        }
        // Each element goes through toBean, which casts it to Struct.
        for (Object record : (Object[]) array.getArray()) {
            list.add(recordHandler.toBean(record));
        }
        return list;
    }
}
