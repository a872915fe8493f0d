/*
 * Maps ResultadoDia objects to rows of the SQLite table tabresultadodia through greenDAO's
 * AbstractDao, with no primary key: the key type is Void, and getKey, readKey and
 * updateKeyAfterInsert all return null. createTable and dropTable manage the schema, bindValues
 * writes an entity's nine fields as statement parameters, and readEntity reads them back, all in
 * the column order fixed by the ordinals in Properties (parameter index = ordinal + 1, cursor
 * column = offset + ordinal). The one-argument readEntity builds an empty ResultadoDia and
 * delegates to the filling variant, so both reading paths share one mapping.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ResultadoDia;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Void key type: no Property below has its primary-key flag set.
 */
public class ResultadoDiaDao extends AbstractDao<ResultadoDia, Void> {

    public static final String TABLENAME = "tabresultadodia";

    /**
     * Properties of entity ResultadoDia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every value is Long or Double, matched by an INTEGER or REAL column in createTable, by
         * bindLong or bindDouble, and by getLong or getDouble at the same ordinal.
         */
        public final static Property IdUsuario = new Property(0, Long.class, "idUsuario", false, "idUsuario");
        public final static Property ValorTotalVendidoDia = new Property(1, Double.class, "valorTotalVendidoDia", false, "valorTotalVendidoDia");
        public final static Property QtdClientesAtendidos = new Property(2, Long.class, "qtdClientesAtendidos", false, "qtdClientesAtendidos");
        public final static Property QtdClientesPositivadosDia = new Property(3, Long.class, "qtdClientesPositivadosDia", false, "qtdClientesPositivadosDia");
        public final static Property QuantidadePedidosDia = new Property(4, Long.class, "quantidadePedidosDia", false, "quantidadePedidosDia");
        public final static Property TicketMedioDia = new Property(5, Double.class, "ticketMedioDia", false, "ticketMedioDia");
        public final static Property ValorMetaDia = new Property(6, Double.class, "valorMetaDia", false, "valorMetaDia");
        public final static Property QtdMixVendido = new Property(7, Long.class, "qtdMixVendido", false, "qtdMixVendido");
        public final static Property PesoVendidoDia = new Property(8, Double.class, "pesoVendidoDia", false, "pesoVendidoDia");
    };


    public ResultadoDiaDao(DaoConfig config) {
        super(config);
    }
    
    public ResultadoDiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE allows at most one row per non-null idUsuario, so a second insert with the same
        // value fails with a constraint error, while SQLite lets any number of rows with NULL
        // idUsuario coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"tabresultadodia\" (" +
                "\"idUsuario\" INTEGER UNIQUE ," + // 0: idUsuario
                "\"valorTotalVendidoDia\" REAL," + // 1: valorTotalVendidoDia
                "\"qtdClientesAtendidos\" INTEGER," + // 2: qtdClientesAtendidos
                "\"qtdClientesPositivadosDia\" INTEGER," + // 3: qtdClientesPositivadosDia
                "\"quantidadePedidosDia\" INTEGER," + // 4: quantidadePedidosDia
                "\"ticketMedioDia\" REAL," + // 5: ticketMedioDia
                "\"valorMetaDia\" REAL," + // 6: valorMetaDia
                "\"qtdMixVendido\" INTEGER," + // 7: qtdMixVendido
                "\"pesoVendidoDia\" REAL);"); // 8: pesoVendidoDia
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLException when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabresultadodia\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ResultadoDia entity) {
        // Clearing first keeps a null field from inheriting a value bound to this statement for an
        // earlier entity.
        stmt.clearBindings();
 
        // Null fields are skipped and stay NULL. For example, an entity with only ticketMedioDia
        // set binds just parameter 6 (ordinal 5 + 1).
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(1, idUsuario);
        }
 
        Double valorTotalVendidoDia = entity.getValorTotalVendidoDia();
        if (valorTotalVendidoDia != null) {
            stmt.bindDouble(2, valorTotalVendidoDia);
        }
 
        Long qtdClientesAtendidos = entity.getQtdClientesAtendidos();
        if (qtdClientesAtendidos != null) {
            stmt.bindLong(3, qtdClientesAtendidos);
        }
 
        Long qtdClientesPositivadosDia = entity.getQtdClientesPositivadosDia();
        if (qtdClientesPositivadosDia != null) {
            stmt.bindLong(4, qtdClientesPositivadosDia);
        }
 
        Long quantidadePedidosDia = entity.getQuantidadePedidosDia();
        if (quantidadePedidosDia != null) {
            stmt.bindLong(5, quantidadePedidosDia);
        }
 
        Double ticketMedioDia = entity.getTicketMedioDia();
        if (ticketMedioDia != null) {
            stmt.bindDouble(6, ticketMedioDia);
        }
 
        Double valorMetaDia = entity.getValorMetaDia();
        if (valorMetaDia != null) {
            stmt.bindDouble(7, valorMetaDia);
        }
 
        Long qtdMixVendido = entity.getQtdMixVendido();
        if (qtdMixVendido != null) {
            stmt.bindLong(8, qtdMixVendido);
        }
 
        Double pesoVendidoDia = entity.getPesoVendidoDia();
        if (pesoVendidoDia != null) {
            stmt.bindDouble(9, pesoVendidoDia);
        }
    }

    @Override
    public ResultadoDia readEntity(Cursor cursor, int offset) {
        ResultadoDia entity = new ResultadoDia();
        // Delegating keeps a single copy of the column mapping; it requires ResultadoDia to have a
        // no-argument constructor.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResultadoDia entity, int offset) {
        // Every column is tested with isNull so a NULL count or amount becomes a null Long or
        // Double rather than a number. All nine setters run, overwriting the whole entity.
        entity.setIdUsuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValorTotalVendidoDia(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setQtdClientesAtendidos(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQtdClientesPositivadosDia(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQuantidadePedidosDia(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTicketMedioDia(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setValorMetaDia(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setQtdMixVendido(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPesoVendidoDia(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
     }
    
    /**
     * The SQLite row id is discarded, since there is no key type to carry it.
     */
    @Override
    protected Void updateKeyAfterInsert(ResultadoDia entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ResultadoDia entity) {
        // Returns null for every entity, including a null one.
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column is read, because rows are not identified by a key here.
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform update operations for this entity type.
        return true;
    }
    
}
