/*
 * Maps RoteirizacaoCliente objects to rows of the SQLite table tabroteirizacaocliente for
 * greenDAO's AbstractDao. Properties fixes the ordinal of each of the fourteen columns, and
 * createTable, bindValues and readEntity all follow that order. On insert, bindValues fills the
 * statement and updateKeyAfterInsert stores the generated id in the entity. On load, the
 * two-argument readEntity creates an empty instance and hands it to the three-argument form, so
 * the column-to-field mapping for reads is written only once.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabroteirizacaocliente".
*/
public class RoteirizacaoClienteDao extends AbstractDao<RoteirizacaoCliente, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing it in all three places.
     */
    public static final String TABLENAME = "tabroteirizacaocliente";

    /**
     * Properties of entity RoteirizacaoCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, field name, primary-key flag and
         * column name; the ordinal must match the column's place in createTable and its cursor
         * offset, and be one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CodigoCliente = new Property(1, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property RazaoSocialCliente = new Property(2, String.class, "razaoSocialCliente", false, "razaoSocialCliente");
        /**
         * codigoRCA is a Long here and is stored as INTEGER, so bindValues and readEntity use
         * bindLong and getLong for it.
         */
        public final static Property CodigoRCA = new Property(3, Long.class, "codigoRCA", false, "codigoRCA");
        public final static Property ValidadeRotaMeses = new Property(4, Long.class, "validadeRotaMeses", false, "validadeRotaMeses");
        public final static Property DiaSemana = new Property(5, String.class, "diaSemana", false, "diaSemana");
        public final static Property DiaFixo = new Property(6, String.class, "diaFixo", false, "diaFixo");
        public final static Property Sequencia = new Property(7, Long.class, "sequencia", false, "sequencia");
        public final static Property Periodicidade = new Property(8, Long.class, "periodicidade", false, "periodicidade");
        public final static Property Status = new Property(9, String.class, "status", false, "status");
        /**
         * The three columns from ordinal 10 onward are kept as Strings in TEXT columns; the DAO
         * does no date parsing or checking, and stores whatever text the entity holds.
         */
        public final static Property DataProximaVisita = new Property(10, String.class, "dataProximaVisita", false, "dataProximaVisita");
        public final static Property DataInicialCiclo = new Property(11, String.class, "dataInicialCiclo", false, "dataInicialCiclo");
        public final static Property DataFinalCiclo = new Property(12, String.class, "dataFinalCiclo", false, "dataFinalCiclo");
        public final static Property RetornoIntegracao = new Property(13, String.class, "retornoIntegracao", false, "retornoIntegracao");
    };


    public RoteirizacaoClienteDao(DaoConfig config) {
        super(config);
    }
    
    public RoteirizacaoClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Only the table gets this prefix because this table has no indexes; with false, calling
        // on an existing database makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it unbound on insert lets SQLite
        // assign the key; all thirteen other columns accept NULL and have no defaults.
        db.execSQL("CREATE TABLE " + constraint + "\"tabroteirizacaocliente\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"codigoCliente\" INTEGER," + // 1: codigoCliente
                "\"razaoSocialCliente\" TEXT," + // 2: razaoSocialCliente
                "\"codigoRCA\" INTEGER," + // 3: codigoRCA
                "\"validadeRotaMeses\" INTEGER," + // 4: validadeRotaMeses
                "\"diaSemana\" TEXT," + // 5: diaSemana
                "\"diaFixo\" TEXT," + // 6: diaFixo
                "\"sequencia\" INTEGER," + // 7: sequencia
                "\"periodicidade\" INTEGER," + // 8: periodicidade
                "\"status\" TEXT," + // 9: status
                "\"dataProximaVisita\" TEXT," + // 10: dataProximaVisita
                "\"dataInicialCiclo\" TEXT," + // 11: dataInicialCiclo
                "\"dataFinalCiclo\" TEXT," + // 12: dataFinalCiclo
                "\"retornoIntegracao\" TEXT);"); // 13: retornoIntegracao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Builds either DROP TABLE IF EXISTS or plain DROP TABLE; the plain form fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabroteirizacaocliente\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RoteirizacaoCliente entity) {
        // Clearing first ensures that a field left unbound below is stored as NULL and does not
        // keep the value from an earlier entity bound to a reused statement.
        stmt.clearBindings();
 
        // Bind positions start at 1, one above each ordinal: id at 1, codigoCliente at 2, and so
        // on up to retornoIntegracao at 14. Each field is bound only when non-null, so a null id
        // lets AUTOINCREMENT choose it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(2, codigoCliente);
        }
 
        String razaoSocialCliente = entity.getRazaoSocialCliente();
        if (razaoSocialCliente != null) {
            stmt.bindString(3, razaoSocialCliente);
        }
 
        Long codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindLong(4, codigoRCA);
        }
 
        Long validadeRotaMeses = entity.getValidadeRotaMeses();
        if (validadeRotaMeses != null) {
            stmt.bindLong(5, validadeRotaMeses);
        }
 
        String diaSemana = entity.getDiaSemana();
        if (diaSemana != null) {
            stmt.bindString(6, diaSemana);
        }
 
        String diaFixo = entity.getDiaFixo();
        if (diaFixo != null) {
            stmt.bindString(7, diaFixo);
        }
 
        Long sequencia = entity.getSequencia();
        if (sequencia != null) {
            stmt.bindLong(8, sequencia);
        }
 
        Long periodicidade = entity.getPeriodicidade();
        if (periodicidade != null) {
            stmt.bindLong(9, periodicidade);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        String dataProximaVisita = entity.getDataProximaVisita();
        if (dataProximaVisita != null) {
            stmt.bindString(11, dataProximaVisita);
        }
 
        String dataInicialCiclo = entity.getDataInicialCiclo();
        if (dataInicialCiclo != null) {
            stmt.bindString(12, dataInicialCiclo);
        }
 
        String dataFinalCiclo = entity.getDataFinalCiclo();
        if (dataFinalCiclo != null) {
            stmt.bindString(13, dataFinalCiclo);
        }
 
        String retornoIntegracao = entity.getRetornoIntegracao();
        if (retornoIntegracao != null) {
            stmt.bindString(14, retornoIntegracao);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor; when other columns
        // precede it in the row, offset is greater than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RoteirizacaoCliente readEntity(Cursor cursor, int offset) {
        // Delegating to the three-argument readEntity keeps one read mapping, so a new column
        // needs changes only there, in bindValues, createTable and Properties.
        RoteirizacaoCliente entity = new RoteirizacaoCliente();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RoteirizacaoCliente entity, int offset) {
        // Each read checks isNull before getLong or getString, so a SQL NULL reaches the entity as
        // null; for example, a row with no sequencia gives getSequencia() == null, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRazaoSocialCliente(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoRCA(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValidadeRotaMeses(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDiaSemana(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDiaFixo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSequencia(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPeriodicidade(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataProximaVisita(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDataInicialCiclo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataFinalCiclo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRetornoIntegracao(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RoteirizacaoCliente entity, long rowId) {
        // Stores the id SQLite assigned, so after inserting an entity with a null id, getId()
        // returns the new row id, such as 42 when 41 was the largest id used so far.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RoteirizacaoCliente entity) {
        // Returns null both for a null entity and for an entity whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
