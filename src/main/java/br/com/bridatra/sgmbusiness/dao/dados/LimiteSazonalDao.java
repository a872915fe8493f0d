/*
 * Maps LimiteSazonal objects to rows of tablimitesazonal through greenDAO with Void as the key
 * type, so readKey, getKey and updateKeyAfterInsert return null and rows are distinguished only by
 * the UNIQUE pair of codigo and codigoCliente. dtInicio and dtFim are stored as TEXT, just as the
 * strings the entity holds, while percAumento and valor are REAL. The Properties ordinals, the
 * createTable column list, the parameter indexes in bindValues and the cursor offsets in
 * readEntity must keep one order.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.LimiteSazonal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tablimitesazonal".
*/
public class LimiteSazonalDao extends AbstractDao<LimiteSazonal, Void> {

    /**
     * The same name appears, quoted, in the SQL of createTable and dropTable, so all three change
     * together.
     */
    public static final String TABLENAME = "tablimitesazonal";

    /**
     * Properties of entity LimiteSazonal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property here carries the primary key flag, and each column name equals its field
         * name.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigo");
        public final static Property CodigoCliente = new Property(1, String.class, "codigoCliente", false, "codigoCliente");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "descricao");
        /**
         * DtInicio and DtFim are String properties over TEXT columns, so conditions on them
         * compare text, not dates.
         */
        public final static Property DtInicio = new Property(3, String.class, "dtInicio", false, "dtInicio");
        public final static Property DtFim = new Property(4, String.class, "dtFim", false, "dtFim");
        public final static Property PercAumento = new Property(5, Double.class, "percAumento", false, "percAumento");
        public final static Property CodigoUsuario = new Property(6, String.class, "codigoUsuario", false, "codigoUsuario");
        public final static Property Valor = new Property(7, Double.class, "valor", false, "valor");
    }

    public LimiteSazonalDao(DaoConfig config) {
        super(config);
    }
    
    public LimiteSazonalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept; with false execSQL throws when
        // tablimitesazonal already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE clause makes a plain insert fail when a row with the same codigo and
        // codigoCliente already exists; SQLite treats NULLs as distinct there, so rows with a null
        // codigo or codigoCliente never clash.
        db.execSQL("CREATE TABLE " + constraint + "\"tablimitesazonal\" (" + //
                "\"codigo\" TEXT," + // 0: codigo
                "\"codigoCliente\" TEXT," + // 1: codigoCliente
                "\"descricao\" TEXT," + // 2: descricao
                "\"dtInicio\" TEXT," + // 3: dtInicio
                "\"dtFim\" TEXT," + // 4: dtFim
                "\"percAumento\" REAL," + // 5: percAumento
                "\"codigoUsuario\" TEXT," + // 6: codigoUsuario
                "\"valor\" REAL, UNIQUE (\"codigo\", \"codigoCliente\"));"); // 7: valor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tablimitesazonal\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LimiteSazonal entity) {
        // Clearing first keeps a null field from inheriting the value bound for the previous
        // entity on a reused statement.
        stmt.clearBindings();
 
        // Parameter index is ordinal plus one: codigo (ordinal 0) goes to parameter 1, valor
        // (ordinal 7) to parameter 8. Null fields stay unbound and are stored as NULL.
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(2, codigoCliente);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        String dtInicio = entity.getDtInicio();
        if (dtInicio != null) {
            stmt.bindString(4, dtInicio);
        }
 
        String dtFim = entity.getDtFim();
        if (dtFim != null) {
            stmt.bindString(5, dtFim);
        }
 
        // percAumento and valor go through bindDouble to match their REAL columns.
        Double percAumento = entity.getPercAumento();
        if (percAumento != null) {
            stmt.bindDouble(6, percAumento);
        }
 
        String codigoUsuario = entity.getCodigoUsuario();
        if (codigoUsuario != null) {
            stmt.bindString(7, codigoUsuario);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(8, valor);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists for a Void key, so nothing is read and null is returned for any
        // offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LimiteSazonal readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so NULL becomes a null field; a missing
        // percAumento is kept apart from 0.0. Columns are read at offset plus ordinal, for example
        // valor at offset + 7.
        LimiteSazonal entity = new LimiteSazonal( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dtInicio
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dtFim
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // percAumento
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoUsuario
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7) // valor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LimiteSazonal entity, int offset) {
        // Refills an existing LimiteSazonal with the same mapping, overwriting every field and
        // setting it to null where the row holds NULL.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDtInicio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDtFim(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPercAumento(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCodigoUsuario(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValor(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(LimiteSazonal entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LimiteSazonal entity) {
        // Returns null for any entity, non-null ones included, since no LimiteSazonal property is
        // marked as key.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
