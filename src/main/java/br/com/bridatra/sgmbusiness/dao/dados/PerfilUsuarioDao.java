/*
 * Maps PerfilUsuario objects to rows of the SQLite table tabperfilusuario through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema, while bindValues,
 * readKey and the two readEntity methods translate between entity fields and statement or cursor
 * positions. All of them rely on one column order: the ordinal of each Properties entry, the
 * column's place in createTable, the bind index minus one and the cursor offset shift must agree,
 * so adding or moving a column means changing every one of these places together. After an insert,
 * updateKeyAfterInsert copies the row id SQLite assigned back into the entity.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabperfilusuario".
*/
public class PerfilUsuarioDao extends AbstractDao<PerfilUsuario, Long> {

    /**
     * Table name exposed to callers; the SQL strings below spell it out again, so a rename has to
     * touch them too.
     */
    public static final String TABLENAME = "tabperfilusuario";

    /**
     * Properties of entity PerfilUsuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * the database column; only this entry is marked as the key. The ordinal must equal the
         * column's position in createTable and its cursor offset in readEntity.
         */
        public final static Property IdPerfilUsuario = new Property(0, Long.class, "idPerfilUsuario", true, "idPerfilUsuario");
        /**
         * Field and column names differ here: the entity field sigla is stored in column
         * siglaPerfilUsuario, and queries built from this Property use the column name.
         */
        public final static Property Sigla = new Property(1, String.class, "sigla", false, "siglaPerfilUsuario");
        public final static Property Nome = new Property(2, String.class, "nome", false, "nomePerfilUsuario");
        public final static Property CondVenda1 = new Property(3, String.class, "condVenda1", false, "condVenda1");
        public final static Property CondVenda5 = new Property(4, String.class, "condVenda5", false, "condVenda5");
        public final static Property CondVenda7 = new Property(5, String.class, "condVenda7", false, "condVenda7");
        /**
         * The numbers in the CondVenda names do not follow the ordinals (CondVenda13 is ordinal 6,
         * CondVenda9 is 7), so positions must be looked up by ordinal, never inferred from the
         * name.
         */
        public final static Property CondVenda13 = new Property(6, String.class, "condVenda13", false, "condVenda13");
        public final static Property CondVenda9 = new Property(7, String.class, "condVenda9", false, "condVenda9");
        public final static Property CondVenda10 = new Property(8, String.class, "condVenda10", false, "condVenda10");
        public final static Property CondVenda14 = new Property(9, String.class, "condVenda14", false, "condVenda14");
        public final static Property CondVenda99 = new Property(10, String.class, "condVenda99", false, "condVenda99");
        public final static Property CondVenda2 = new Property(11, String.class, "condVenda2", false, "condVenda2");
        public final static Property ExibeEstoque = new Property(12, String.class, "exibeEstoque", false, "exibeEstoque");
        public final static Property ExibeDataEntrega = new Property(13, String.class, "exibeDataEntrega", false, "exibeDataEntrega");
        public final static Property ForcaVenda = new Property(14, String.class, "forcaVenda", false, "forcaVenda");
        public final static Property BalcaoReserva = new Property(15, String.class, "balcaoReserva", false, "balcaoReserva");
        public final static Property Balcao = new Property(16, String.class, "balcao", false, "balcao");
        public final static Property ExibeObservacaoPedido = new Property(17, String.class, "exibeObservacaoPedido", false, "exibeObservacaoPedido");
        public final static Property ExibeObservacaoEntrega = new Property(18, String.class, "exibeObservacaoEntrega", false, "exibeObservacaoEntrega");
        public final static Property CondVenda11 = new Property(19, String.class, "condVenda11", false, "condVenda11");
        public final static Property PermiteHistOutrosRCAS = new Property(20, String.class, "permiteHistOutrosRCAS", false, "permiteHistOutrosRCAS");
        public final static Property PermiteRI = new Property(21, String.class, "permiteRI", false, "permiteRI");
        public final static Property PermiteRP = new Property(22, String.class, "permiteRP", false, "permiteRP");
        public final static Property PermiteEN = new Property(23, String.class, "permiteEN", false, "permiteEN");
        public final static Property PermiteEF = new Property(24, String.class, "permiteEF", false, "permiteEF");
        /**
         * Last ordinal is 25, so a row has 26 columns: bindValues uses indices 1 through 26 and
         * readEntity reads offsets 0 through 25.
         */
        public final static Property CompartilhaFatura = new Property(25, String.class, "compartilhaFatura", false, "compartilhaFatura");
    }


    /**
     * Passes the configuration straight to AbstractDao with no session attached.
     */
    public PerfilUsuarioDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above but ties the DAO to a DaoSession, which AbstractDao receives along with the
     * configuration.
     */
    public PerfilUsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the prefix lets both the table and the index statements run on a
        // database that already has them without an SQLite error; with false a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring idPerfilUsuario as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so
        // inserting a null id lets SQLite choose the key, which updateKeyAfterInsert then stores
        // in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"tabperfilusuario\" (" + //
                "\"idPerfilUsuario\" INTEGER PRIMARY KEY ," + // 0: idPerfilUsuario
                "\"siglaPerfilUsuario\" TEXT," + // 1: sigla
                "\"nomePerfilUsuario\" TEXT," + // 2: nome
                "\"condVenda1\" TEXT," + // 3: condVenda1
                "\"condVenda5\" TEXT," + // 4: condVenda5
                "\"condVenda7\" TEXT," + // 5: condVenda7
                "\"condVenda13\" TEXT," + // 6: condVenda13
                "\"condVenda9\" TEXT," + // 7: condVenda9
                "\"condVenda10\" TEXT," + // 8: condVenda10
                "\"condVenda14\" TEXT," + // 9: condVenda14
                "\"condVenda99\" TEXT," + // 10: condVenda99
                "\"condVenda2\" TEXT," + // 11: condVenda2
                "\"exibeEstoque\" TEXT," + // 12: exibeEstoque
                "\"exibeDataEntrega\" TEXT," + // 13: exibeDataEntrega
                "\"forcaVenda\" TEXT," + // 14: forcaVenda
                "\"balcaoReserva\" TEXT," + // 15: balcaoReserva
                "\"balcao\" TEXT," + // 16: balcao
                "\"exibeObservacaoPedido\" TEXT," + // 17: exibeObservacaoPedido
                "\"exibeObservacaoEntrega\" TEXT," + // 18: exibeObservacaoEntrega
                "\"condVenda11\" TEXT," + // 19: condVenda11
                "\"permiteHistOutrosRCAS\" TEXT," + // 20: permiteHistOutrosRCAS
                "\"permiteRI\" TEXT," + // 21: permiteRI
                "\"permiteRP\" TEXT," + // 22: permiteRP
                "\"permiteEN\" TEXT," + // 23: permiteEN
                "\"permiteEF\" TEXT," + // 24: permiteEF
                "\"compartilhaFatura\" TEXT);"); // 25: compartilhaFatura
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabperfilusuario_idPerfilUsuario ON tabperfilusuario" +
                " (\"idPerfilUsuario\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabperfilusuario\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PerfilUsuario entity) {
        // The statement may be reused for many entities, and clearBindings resets every parameter
        // to NULL; without it a field that is null now would keep the value bound for the previous
        // entity, because null fields below are simply not bound.
        stmt.clearBindings();
 
        // Bind indices are 1-based, one above each Property ordinal: idPerfilUsuario (ordinal 0)
        // goes to index 1 and compartilhaFatura (ordinal 25) to index 26. A null id stays NULL so
        // SQLite can assign the key on insert.
        Long idPerfilUsuario = entity.getIdPerfilUsuario();
        if (idPerfilUsuario != null) {
            stmt.bindLong(1, idPerfilUsuario);
        }
 
        String sigla = entity.getSigla();
        if (sigla != null) {
            stmt.bindString(2, sigla);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        // Example: an entity whose condVenda1 is null leaves index 4 as NULL, and readEntity later
        // turns that NULL back into null rather than an empty string.
        String condVenda1 = entity.getCondVenda1();
        if (condVenda1 != null) {
            stmt.bindString(4, condVenda1);
        }
 
        String condVenda5 = entity.getCondVenda5();
        if (condVenda5 != null) {
            stmt.bindString(5, condVenda5);
        }
 
        String condVenda7 = entity.getCondVenda7();
        if (condVenda7 != null) {
            stmt.bindString(6, condVenda7);
        }
 
        String condVenda13 = entity.getCondVenda13();
        if (condVenda13 != null) {
            stmt.bindString(7, condVenda13);
        }
 
        String condVenda9 = entity.getCondVenda9();
        if (condVenda9 != null) {
            stmt.bindString(8, condVenda9);
        }
 
        String condVenda10 = entity.getCondVenda10();
        if (condVenda10 != null) {
            stmt.bindString(9, condVenda10);
        }
 
        String condVenda14 = entity.getCondVenda14();
        if (condVenda14 != null) {
            stmt.bindString(10, condVenda14);
        }
 
        String condVenda99 = entity.getCondVenda99();
        if (condVenda99 != null) {
            stmt.bindString(11, condVenda99);
        }
 
        String condVenda2 = entity.getCondVenda2();
        if (condVenda2 != null) {
            stmt.bindString(12, condVenda2);
        }
 
        String exibeEstoque = entity.getExibeEstoque();
        if (exibeEstoque != null) {
            stmt.bindString(13, exibeEstoque);
        }
 
        String exibeDataEntrega = entity.getExibeDataEntrega();
        if (exibeDataEntrega != null) {
            stmt.bindString(14, exibeDataEntrega);
        }
 
        String forcaVenda = entity.getForcaVenda();
        if (forcaVenda != null) {
            stmt.bindString(15, forcaVenda);
        }
 
        String balcaoReserva = entity.getBalcaoReserva();
        if (balcaoReserva != null) {
            stmt.bindString(16, balcaoReserva);
        }
 
        String balcao = entity.getBalcao();
        if (balcao != null) {
            stmt.bindString(17, balcao);
        }
 
        String exibeObservacaoPedido = entity.getExibeObservacaoPedido();
        if (exibeObservacaoPedido != null) {
            stmt.bindString(18, exibeObservacaoPedido);
        }
 
        String exibeObservacaoEntrega = entity.getExibeObservacaoEntrega();
        if (exibeObservacaoEntrega != null) {
            stmt.bindString(19, exibeObservacaoEntrega);
        }
 
        String condVenda11 = entity.getCondVenda11();
        if (condVenda11 != null) {
            stmt.bindString(20, condVenda11);
        }
 
        String permiteHistOutrosRCAS = entity.getPermiteHistOutrosRCAS();
        if (permiteHistOutrosRCAS != null) {
            stmt.bindString(21, permiteHistOutrosRCAS);
        }
 
        String permiteRI = entity.getPermiteRI();
        if (permiteRI != null) {
            stmt.bindString(22, permiteRI);
        }
 
        String permiteRP = entity.getPermiteRP();
        if (permiteRP != null) {
            stmt.bindString(23, permiteRP);
        }
 
        String permiteEN = entity.getPermiteEN();
        if (permiteEN != null) {
            stmt.bindString(24, permiteEN);
        }
 
        String permiteEF = entity.getPermiteEF();
        if (permiteEF != null) {
            stmt.bindString(25, permiteEF);
        }
 
        // Last parameter, index 26, matching the 26th column created in createTable.
        String compartilhaFatura = entity.getCompartilhaFatura();
        if (compartilhaFatura != null) {
            stmt.bindString(26, compartilhaFatura);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null for a NULL value instead of the
        // number getLong would produce for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PerfilUsuario readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the same code works when
        // these columns follow others in a wider query; each field is read at offset plus its
        // ordinal, NULL becoming null. Arguments are passed in ordinal order, so the constructor's
        // parameters are expected in that same order.
        PerfilUsuario entity = new PerfilUsuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idPerfilUsuario
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sigla
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // condVenda1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // condVenda5
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // condVenda7
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // condVenda13
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // condVenda9
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // condVenda10
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // condVenda14
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // condVenda99
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // condVenda2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // exibeEstoque
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // exibeDataEntrega
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // forcaVenda
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // balcaoReserva
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // balcao
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // exibeObservacaoPedido
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // exibeObservacaoEntrega
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // condVenda11
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // permiteHistOutrosRCAS
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // permiteRI
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // permiteRP
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // permiteEN
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // permiteEF
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // compartilhaFatura
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PerfilUsuario entity, int offset) {
        // Refills an existing entity instead of creating one, with the same offset rule; every
        // field is overwritten, a NULL column setting null, so nothing from the entity's previous
        // state survives.
        entity.setIdPerfilUsuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSigla(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCondVenda1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCondVenda5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCondVenda7(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCondVenda13(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCondVenda9(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCondVenda10(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCondVenda14(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCondVenda99(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCondVenda2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExibeEstoque(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExibeDataEntrega(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setForcaVenda(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBalcaoReserva(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBalcao(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExibeObservacaoPedido(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExibeObservacaoEntrega(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCondVenda11(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPermiteHistOutrosRCAS(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPermiteRI(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPermiteRP(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPermiteEN(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPermiteEF(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCompartilhaFatura(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PerfilUsuario entity, long rowId) {
        // rowId is what SQLite returned for the insert, and since idPerfilUsuario is the rowid
        // alias it is the stored key. Example: inserting with a null id into a table whose largest
        // key is 7 normally yields 8, which becomes the entity's id.
        entity.setIdPerfilUsuario(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PerfilUsuario entity) {
        // A null entity yields a null key instead of an exception; otherwise the entity's id is
        // returned, which may itself be null for an entity not yet saved.
        if(entity != null) {
            return entity.getIdPerfilUsuario();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
