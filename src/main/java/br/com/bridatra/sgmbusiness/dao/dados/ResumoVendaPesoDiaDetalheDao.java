/*
 * Maps ResumoVendaPesoDiaDetalhe objects to rows of the tabresumovendapesodiadetalhe SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable set up and remove the table.
 * bindValues copies twelve entity fields into a statement. The two readEntity overloads turn a
 * cursor row back into an entity, one through the constructor and one through setters on an
 * existing instance. Column order is shared by Properties, the CREATE TABLE text, the bind indexes
 * and the cursor offsets, so reordering one without the others shifts values into the wrong
 * fields. No primary key exists and the key type is Void.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDiaDetalhe;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabresumovendapesodiadetalhe".
*/
public class ResumoVendaPesoDiaDetalheDao extends AbstractDao<ResumoVendaPesoDiaDetalhe, Void> {

    public static final String TABLENAME = "tabresumovendapesodiadetalhe";

    /**
     * Properties of entity ResumoVendaPesoDiaDetalhe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column position in createTable and the offset added in
         * readEntity, and it is one less than the bind index. For example, Situacao is ordinal 11,
         * is read from offset + 11 and is bound at index 12.
         */
        public final static Property CodigoProduto = new Property(0, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property NomeProduto = new Property(1, String.class, "nomeProduto", false, "nomeProduto");
        public final static Property EmbalagemProduto = new Property(2, String.class, "embalagemProduto", false, "embalagemProduto");
        public final static Property UnidadeProduto = new Property(3, String.class, "unidadeProduto", false, "unidadeProduto");
        /**
         * This is the only Long property and matches the one INTEGER column. The five Double
         * properties map to REAL and the six String properties map to TEXT.
         */
        public final static Property QtdClientesPositivados = new Property(4, Long.class, "qtdClientesPositivados", false, "qtdClientesPositivados");
        public final static Property QtdVendida = new Property(5, Double.class, "qtdVendida", false, "qtdVendida");
        public final static Property PrecoMedioVendido = new Property(6, Double.class, "precoMedioVendido", false, "precoMedioVendido");
        public final static Property ValorVendido = new Property(7, Double.class, "valorVendido", false, "valorVendido");
        public final static Property PesoTotal = new Property(8, Double.class, "pesoTotal", false, "pesoTotal");
        public final static Property Participacao = new Property(9, Double.class, "participacao", false, "participacao");
        public final static Property Curva = new Property(10, String.class, "curva", false, "curva");
        public final static Property Situacao = new Property(11, String.class, "situacao", false, "situacao");
    };


    public ResumoVendaPesoDiaDetalheDao(DaoConfig config) {
        super(config);
    }
    
    public ResumoVendaPesoDiaDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the CREATE becomes conditional, so running it against an existing
        // table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabresumovendapesodiadetalhe\" (" + //
                "\"codigoProduto\" TEXT," + // 0: codigoProduto
                "\"nomeProduto\" TEXT," + // 1: nomeProduto
                "\"embalagemProduto\" TEXT," + // 2: embalagemProduto
                "\"unidadeProduto\" TEXT," + // 3: unidadeProduto
                "\"qtdClientesPositivados\" INTEGER," + // 4: qtdClientesPositivados
                "\"qtdVendida\" REAL," + // 5: qtdVendida
                "\"precoMedioVendido\" REAL," + // 6: precoMedioVendido
                "\"valorVendido\" REAL," + // 7: valorVendido
                "\"pesoTotal\" REAL," + // 8: pesoTotal
                "\"participacao\" REAL," + // 9: participacao
                "\"curva\" TEXT," + // 10: curva
                "\"situacao\" TEXT, UNIQUE (\"codigoProduto\", \"situacao\"));"); // 11: situacao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabresumovendapesodiadetalhe\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ResumoVendaPesoDiaDetalhe entity) {
        // Resetting every parameter first is what lets a null field be skipped below. That
        // parameter then stays NULL instead of keeping a value bound from an earlier entity on the
        // same statement.
        stmt.clearBindings();
 
        // Bind positions run from 1 to 12 in Properties order. A null field is not bound and is
        // stored as NULL.
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(1, codigoProduto);
        }
 
        String nomeProduto = entity.getNomeProduto();
        if (nomeProduto != null) {
            stmt.bindString(2, nomeProduto);
        }
 
        String embalagemProduto = entity.getEmbalagemProduto();
        if (embalagemProduto != null) {
            stmt.bindString(3, embalagemProduto);
        }
 
        String unidadeProduto = entity.getUnidadeProduto();
        if (unidadeProduto != null) {
            stmt.bindString(4, unidadeProduto);
        }
 
        // bindLong stores the count in the INTEGER column. Unboxing happens only after the null
        // check, so a null count never throws here.
        Long qtdClientesPositivados = entity.getQtdClientesPositivados();
        if (qtdClientesPositivados != null) {
            stmt.bindLong(5, qtdClientesPositivados);
        }
 
        // Each Double is bound with bindDouble into its REAL column, and the same null-skip
        // applies to all five.
        Double qtdVendida = entity.getQtdVendida();
        if (qtdVendida != null) {
            stmt.bindDouble(6, qtdVendida);
        }
 
        Double precoMedioVendido = entity.getPrecoMedioVendido();
        if (precoMedioVendido != null) {
            stmt.bindDouble(7, precoMedioVendido);
        }
 
        Double valorVendido = entity.getValorVendido();
        if (valorVendido != null) {
            stmt.bindDouble(8, valorVendido);
        }
 
        Double pesoTotal = entity.getPesoTotal();
        if (pesoTotal != null) {
            stmt.bindDouble(9, pesoTotal);
        }
 
        Double participacao = entity.getParticipacao();
        if (participacao != null) {
            stmt.bindDouble(10, participacao);
        }
 
        String curva = entity.getCurva();
        if (curva != null) {
            stmt.bindString(11, curva);
        }
 
        // situacao is half of the UNIQUE pair with codigoProduto. SQLite treats NULLs as distinct,
        // so two rows with the same product code and a null situacao are both accepted. Two rows
        // with the same code and the same non-null situacao conflict.
        String situacao = entity.getSituacao();
        if (situacao != null) {
            stmt.bindString(12, situacao);
        }
    }

    /**
     * Tells the base DAO that entities of this type may be updated after they are loaded.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column acts as a key, so the cursor is not read and the key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ResumoVendaPesoDiaDetalhe readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so this argument order must match the entity's
        // twelve-argument constructor. It is a second copy of the column mapping, separate from
        // the setter-based overload below, and a column change must update both.
        ResumoVendaPesoDiaDetalhe entity = new ResumoVendaPesoDiaDetalhe( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoProduto
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nomeProduto
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // embalagemProduto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unidadeProduto
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // qtdClientesPositivados
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // qtdVendida
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // precoMedioVendido
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // valorVendido
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // pesoTotal
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // participacao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // curva
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // situacao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResumoVendaPesoDiaDetalhe entity, int offset) {
        // Reads start at offset, so a row whose block begins at column 6 supplies codigoProduto
        // from column 6 and situacao from column 17. With offset 0 the columns map straight to the
        // ordinals.
        entity.setCodigoProduto(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNomeProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmbalagemProduto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnidadeProduto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The isNull guard keeps an absent count as null, because getLong and getDouble return 0
        // for SQL NULL.
        entity.setQtdClientesPositivados(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setQtdVendida(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setPrecoMedioVendido(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setValorVendido(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setPesoTotal(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setParticipacao(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setCurva(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSituacao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ResumoVendaPesoDiaDetalhe entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ResumoVendaPesoDiaDetalhe entity) {
        // The key type is Void and this always returns null, so no entity carries a key
        // identifying its row, even though codigoProduto and situacao are unique together.
        return null;
    }

}
