/*
 * Maps Desconto3306 objects to the keyless tabdesconto3306 SQLite table through greenDAO. All
 * fifteen fields are text and are stored in columns of the same names. Rows are kept distinct only
 * by the UNIQUE pair codigo and codigoUnidade declared in createTable. bindValues writes an entity
 * into a statement and the readEntity overloads build or refill one from a cursor. The key methods
 * return null because the generic key type is Void. The property ordinals, the column order in
 * createTable, the bind positions and the cursor offsets must stay aligned.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Desconto3306;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabdesconto3306".
*/
public class Desconto3306Dao extends AbstractDao<Desconto3306, Void> {

    public static final String TABLENAME = "tabdesconto3306";

    /**
     * Properties of entity Desconto3306.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property passes false as the primary-key flag, which is why the key type is Void.
         * Each column name equals its field name, unlike the department table, whose column names
         * carry a suffix.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigo");
        public final static Property CodigoUnidade = new Property(1, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "descricao");
        public final static Property DataInicio = new Property(3, String.class, "dataInicio", false, "dataInicio");
        public final static Property DataFim = new Property(4, String.class, "dataFim", false, "dataFim");
        public final static Property TipoPatrocinio = new Property(5, String.class, "tipoPatrocinio", false, "tipoPatrocinio");
        public final static Property TipoCampanha = new Property(6, String.class, "tipoCampanha", false, "tipoCampanha");
        public final static Property TipoDesconto = new Property(7, String.class, "tipoDesconto", false, "tipoDesconto");
        public final static Property UtilizaCodigoProdutoPrincipal = new Property(8, String.class, "utilizaCodigoProdutoPrincipal", false, "utilizaCodigoProdutoPrincipal");
        public final static Property UtilizaCodigoClientePrincipal = new Property(9, String.class, "utilizaCodigoClientePrincipal", false, "utilizaCodigoClientePrincipal");
        public final static Property Metodologia = new Property(10, String.class, "metodologia", false, "metodologia");
        public final static Property NaoDebitaCCRCA = new Property(11, String.class, "naoDebitaCCRCA", false, "naoDebitaCCRCA");
        public final static Property CreditaPolitica = new Property(12, String.class, "creditaPolitica", false, "creditaPolitica");
        public final static Property ComboContinuo = new Property(13, String.class, "comboContinuo", false, "comboContinuo");
        /**
         * Ordinal 14 is the last column. Adding a property means adding, in step, a column at
         * position 15, a bind at index 16 and a cursor read at offset+15.
         */
        public final static Property ValidaProporcao = new Property(14, String.class, "validaProporcao", false, "validaProporcao");
    };


    public Desconto3306Dao(DaoConfig config) {
        super(config);
    }
    
    public Desconto3306Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, creation fails if the table already exists. No separate index is
        // created for this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabdesconto3306\" (" + //
                "\"codigo\" TEXT," + // 0: codigo
                "\"codigoUnidade\" TEXT," + // 1: codigoUnidade
                "\"descricao\" TEXT," + // 2: descricao
                "\"dataInicio\" TEXT," + // 3: dataInicio
                "\"dataFim\" TEXT," + // 4: dataFim
                "\"tipoPatrocinio\" TEXT," + // 5: tipoPatrocinio
                "\"tipoCampanha\" TEXT," + // 6: tipoCampanha
                "\"tipoDesconto\" TEXT," + // 7: tipoDesconto
                "\"utilizaCodigoProdutoPrincipal\" TEXT," + // 8: utilizaCodigoProdutoPrincipal
                "\"utilizaCodigoClientePrincipal\" TEXT," + // 9: utilizaCodigoClientePrincipal
                "\"metodologia\" TEXT," + // 10: metodologia
                "\"naoDebitaCCRCA\" TEXT," + // 11: naoDebitaCCRCA
                "\"creditaPolitica\" TEXT," + // 12: creditaPolitica
                "\"comboContinuo\" TEXT," + // 13: comboContinuo
                "\"validaProporcao\" TEXT, UNIQUE (\"codigo\", \"codigoUnidade\"));"); // 14: validaProporcao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table discards all its rows. With ifExists false, a missing table makes
        // execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdesconto3306\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Desconto3306 entity) {
        // Clearing first matters because the statement is reused. Each null field below is
        // skipped, so without this the parameter would keep the previous entity's value instead of
        // being NULL.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            // Bind positions are one-based, one more than the property ordinal. In SQLite, NULLs
            // count as distinct in a UNIQUE pair, so two rows with a null codigo do not collide.
            stmt.bindString(1, codigo);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(2, codigoUnidade);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        String dataInicio = entity.getDataInicio();
        if (dataInicio != null) {
            stmt.bindString(4, dataInicio);
        }
 
        String dataFim = entity.getDataFim();
        if (dataFim != null) {
            stmt.bindString(5, dataFim);
        }
 
        String tipoPatrocinio = entity.getTipoPatrocinio();
        if (tipoPatrocinio != null) {
            stmt.bindString(6, tipoPatrocinio);
        }
 
        String tipoCampanha = entity.getTipoCampanha();
        if (tipoCampanha != null) {
            stmt.bindString(7, tipoCampanha);
        }
 
        String tipoDesconto = entity.getTipoDesconto();
        if (tipoDesconto != null) {
            // tipoDesconto has ordinal 7 and therefore bind index 8. Every field below follows the
            // same +1 shift, up to validaProporcao at 15.
            stmt.bindString(8, tipoDesconto);
        }
 
        String utilizaCodigoProdutoPrincipal = entity.getUtilizaCodigoProdutoPrincipal();
        if (utilizaCodigoProdutoPrincipal != null) {
            stmt.bindString(9, utilizaCodigoProdutoPrincipal);
        }
 
        String utilizaCodigoClientePrincipal = entity.getUtilizaCodigoClientePrincipal();
        if (utilizaCodigoClientePrincipal != null) {
            stmt.bindString(10, utilizaCodigoClientePrincipal);
        }
 
        String metodologia = entity.getMetodologia();
        if (metodologia != null) {
            stmt.bindString(11, metodologia);
        }
 
        String naoDebitaCCRCA = entity.getNaoDebitaCCRCA();
        if (naoDebitaCCRCA != null) {
            stmt.bindString(12, naoDebitaCCRCA);
        }
 
        String creditaPolitica = entity.getCreditaPolitica();
        if (creditaPolitica != null) {
            stmt.bindString(13, creditaPolitica);
        }
 
        String comboContinuo = entity.getComboContinuo();
        if (comboContinuo != null) {
            stmt.bindString(14, comboContinuo);
        }
 
        String validaProporcao = entity.getValidaProporcao();
        if (validaProporcao != null) {
            stmt.bindString(15, validaProporcao);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor and every row's key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Desconto3306 readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from fifteen consecutive columns starting at offset. With offset
        // 0, codigo is column 0 and validaProporcao is column 14; with offset 5, they are columns
        // 5 and 19. Each isNull check keeps a SQL NULL as a Java null.
        Desconto3306 entity = new Desconto3306( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoUnidade
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInicio
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataFim
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoPatrocinio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tipoCampanha
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tipoDesconto
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // utilizaCodigoProdutoPrincipal
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // utilizaCodigoClientePrincipal
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // metodologia
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // naoDebitaCCRCA
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creditaPolitica
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // comboContinuo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // validaProporcao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Desconto3306 entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor path. Every
        // setter is called, so a NULL column overwrites a previous value with null.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoUnidade(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInicio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataFim(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTipoPatrocinio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTipoCampanha(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTipoDesconto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUtilizaCodigoProdutoPrincipal(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUtilizaCodigoClientePrincipal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMetodologia(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNaoDebitaCCRCA(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreditaPolitica(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setComboContinuo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setValidaProporcao(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Desconto3306 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Desconto3306 entity) {
        // Always null, even for a stored entity, since the table has no primary key to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares that entity objects may be refilled in place, which the setter-based readEntity
        // overload supports.
        return true;
    }
    
}
