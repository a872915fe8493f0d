/*
 * Stores PrecoPromocional objects in the SQLite table tabprecopromocional and loads them back,
 * building on greenDAO's AbstractDao, which calls bindValues when writing rows and readEntity and
 * readKey when loading them. The static methods create and drop the table along with its two
 * indexes on codigoProduto and codigoRegiao. One column order is shared by the Properties
 * ordinals, the CREATE TABLE statement, the statement parameters and the cursor offsets: a
 * property with ordinal n is column n, parameter n+1 and cursor column offset+n. The String key is
 * codPrecoProm at ordinal 7, so any change to a column's position must be made in every one of
 * these places together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PrecoPromocional;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabprecopromocional".
*/
public class PrecoPromocionalDao extends AbstractDao<PrecoPromocional, String> {

    /**
     * The SQL in createTable and dropTable spells this table name out rather than using this
     * constant, so a rename has to change those strings as well.
     */
    public static final String TABLENAME = "tabprecopromocional";

    /**
     * Properties of entity PrecoPromocional.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in CREATE TABLE, because
         * readEntity and readKey read cursor column offset plus that ordinal.
         */
        public final static Property CodigoProduto = new Property(0, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property CodigoRegiao = new Property(1, String.class, "codigoRegiao", false, "codigoRegiao");
        /**
         * A Double property is stored in a REAL column, written with bindDouble and read with
         * getDouble. valorST at ordinal 22 is the only other property handled this way.
         */
        public final static Property PrecoFixo = new Property(2, Double.class, "precoFixo", false, "precoFixo");
        public final static Property CodigoPlanoPagamentoMaximo = new Property(3, String.class, "codigoPlanoPagamentoMaximo", false, "codigoPlanoPagamentoMaximo");
        public final static Property DtInicioVigencia = new Property(4, String.class, "dtInicioVigencia", false, "dtInicioVigencia");
        public final static Property DtFimVigencia = new Property(5, String.class, "dtFimVigencia", false, "dtFimVigencia");
        public final static Property CodigoCliente = new Property(6, String.class, "codigoCliente", false, "codigoCliente");
        /**
         * This is the only property whose primary-key flag is true, and its String type matches
         * the key type declared on AbstractDao.
         */
        public final static Property CodPrecoProm = new Property(7, String.class, "codPrecoProm", true, "codPrecoProm");
        public final static Property UtilizaPrecoFixoRede = new Property(8, String.class, "utilizaPrecoFixoRede", false, "utilizaPrecoFixoRede");
        public final static Property UtilizaPrecoFixoFamilia = new Property(9, String.class, "utilizaPrecoFixoFamilia", false, "utilizaPrecoFixoFamilia");
        public final static Property CodigoUsuario = new Property(10, String.class, "codigoUsuario", false, "codigoUsuario");
        public final static Property CodigoPraca = new Property(11, String.class, "codigoPraca", false, "codigoPraca");
        public final static Property ApenasPlPagMax = new Property(12, String.class, "apenasPlPagMax", false, "apenasPlPagMax");
        public final static Property CodigoSupervisor = new Property(13, String.class, "codigoSupervisor", false, "codigoSupervisor");
        public final static Property CodigoAuxiliar = new Property(14, String.class, "codigoAuxiliar", false, "codigoAuxiliar");
        public final static Property OrigemPedido = new Property(15, String.class, "origemPedido", false, "origemPedido");
        public final static Property CodigoUnidade = new Property(16, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoAtividade = new Property(17, String.class, "codigoAtividade", false, "codigoAtividade");
        public final static Property CodigoRede = new Property(18, String.class, "codigoRede", false, "codigoRede");
        public final static Property AplicaDescontoSimples = new Property(19, String.class, "aplicaDescontoSimples", false, "aplicaDescontoSimples");
        public final static Property ClasseVenda = new Property(20, String.class, "classeVenda", false, "classeVenda");
        public final static Property AgregarST = new Property(21, String.class, "agregarST", false, "agregarST");
        public final static Property ValorST = new Property(22, Double.class, "valorST", false, "valorST");
        public final static Property AceitaDescPrecoFixo = new Property(23, String.class, "aceitaDescPrecoFixo", false, "aceitaDescPrecoFixo");
        public final static Property ConsideraPrecoSemImposto = new Property(24, String.class, "consideraPrecoSemImposto", false, "consideraPrecoSemImposto");
        public final static Property Prioritaria = new Property(25, String.class, "prioritaria", false, "prioritaria");
        public final static Property CodigoGrupoCliente = new Property(26, String.class, "codigoGrupoCliente", false, "codigoGrupoCliente");
    }


    /**
     * Builds the DAO from a configuration alone, with no DaoSession attached.
     */
    public PrecoPromocionalDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also passes the session to the base class.
     */
    public PrecoPromocionalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on the table and on both indexes. With true, a second call does
        // nothing. With false, a second call fails on whichever object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only codPrecoProm is NOT NULL, and it is the primary key. Every other column accepts
        // NULL, so a row needs a promotional-price code and nothing else.
        db.execSQL("CREATE TABLE " + constraint + "\"tabprecopromocional\" (" + //
                "\"codigoProduto\" TEXT," + // 0: codigoProduto
                "\"codigoRegiao\" TEXT," + // 1: codigoRegiao
                "\"precoFixo\" REAL," + // 2: precoFixo
                "\"codigoPlanoPagamentoMaximo\" TEXT," + // 3: codigoPlanoPagamentoMaximo
                "\"dtInicioVigencia\" TEXT," + // 4: dtInicioVigencia
                "\"dtFimVigencia\" TEXT," + // 5: dtFimVigencia
                "\"codigoCliente\" TEXT," + // 6: codigoCliente
                "\"codPrecoProm\" TEXT PRIMARY KEY NOT NULL ," + // 7: codPrecoProm
                "\"utilizaPrecoFixoRede\" TEXT," + // 8: utilizaPrecoFixoRede
                "\"utilizaPrecoFixoFamilia\" TEXT," + // 9: utilizaPrecoFixoFamilia
                "\"codigoUsuario\" TEXT," + // 10: codigoUsuario
                "\"codigoPraca\" TEXT," + // 11: codigoPraca
                "\"apenasPlPagMax\" TEXT," + // 12: apenasPlPagMax
                "\"codigoSupervisor\" TEXT," + // 13: codigoSupervisor
                "\"codigoAuxiliar\" TEXT," + // 14: codigoAuxiliar
                "\"origemPedido\" TEXT," + // 15: origemPedido
                "\"codigoUnidade\" TEXT," + // 16: codigoUnidade
                "\"codigoAtividade\" TEXT," + // 17: codigoAtividade
                "\"codigoRede\" TEXT," + // 18: codigoRede
                "\"aplicaDescontoSimples\" TEXT," + // 19: aplicaDescontoSimples
                "\"classeVenda\" TEXT," + // 20: classeVenda
                "\"agregarST\" TEXT," + // 21: agregarST
                "\"valorST\" REAL," + // 22: valorST
                "\"aceitaDescPrecoFixo\" TEXT," + // 23: aceitaDescPrecoFixo
                "\"consideraPrecoSemImposto\" TEXT," + // 24: consideraPrecoSemImposto
                "\"prioritaria\" TEXT," + // 25: prioritaria
                "\"codigoGrupoCliente\" TEXT);"); // 26: codigoGrupoCliente
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabprecopromocional_codigoProduto ON tabprecopromocional" +
                " (\"codigoProduto\");");
        // Neither index is UNIQUE, so any number of rows may share a product or a region code.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabprecopromocional_codigoRegiao ON tabprecopromocional" +
                " (\"codigoRegiao\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also drops its indexes. With ifExists false, dropping a table that is
        // not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabprecopromocional\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PrecoPromocional entity) {
        // The statement is reused from one entity to the next, and a null field skips its bind
        // call. Clearing first makes each skipped parameter NULL. Without it, the previous
        // entity's value would be written into that column.
        stmt.clearBindings();
 
        // SQLite parameters are numbered from 1, so ordinal n binds at index n+1. For example,
        // codigoProduto has ordinal 0 and binds at 1.
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(1, codigoProduto);
        }
 
        String codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            stmt.bindString(2, codigoRegiao);
        }
 
        // The null check matters here because bindDouble takes a primitive, and unboxing a null
        // Double would throw.
        Double precoFixo = entity.getPrecoFixo();
        if (precoFixo != null) {
            stmt.bindDouble(3, precoFixo);
        }
 
        String codigoPlanoPagamentoMaximo = entity.getCodigoPlanoPagamentoMaximo();
        if (codigoPlanoPagamentoMaximo != null) {
            stmt.bindString(4, codigoPlanoPagamentoMaximo);
        }
 
        String dtInicioVigencia = entity.getDtInicioVigencia();
        if (dtInicioVigencia != null) {
            stmt.bindString(5, dtInicioVigencia);
        }
 
        String dtFimVigencia = entity.getDtFimVigencia();
        if (dtFimVigencia != null) {
            stmt.bindString(6, dtFimVigencia);
        }
 
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(7, codigoCliente);
        }
 
        // codPrecoProm has ordinal 7 and binds at parameter 8. If it is null it stays NULL, and
        // the NOT NULL constraint then rejects the write.
        String codPrecoProm = entity.getCodPrecoProm();
        if (codPrecoProm != null) {
            stmt.bindString(8, codPrecoProm);
        }
 
        String utilizaPrecoFixoRede = entity.getUtilizaPrecoFixoRede();
        if (utilizaPrecoFixoRede != null) {
            stmt.bindString(9, utilizaPrecoFixoRede);
        }
 
        String utilizaPrecoFixoFamilia = entity.getUtilizaPrecoFixoFamilia();
        if (utilizaPrecoFixoFamilia != null) {
            stmt.bindString(10, utilizaPrecoFixoFamilia);
        }
 
        String codigoUsuario = entity.getCodigoUsuario();
        if (codigoUsuario != null) {
            stmt.bindString(11, codigoUsuario);
        }
 
        String codigoPraca = entity.getCodigoPraca();
        if (codigoPraca != null) {
            stmt.bindString(12, codigoPraca);
        }
 
        String apenasPlPagMax = entity.getApenasPlPagMax();
        if (apenasPlPagMax != null) {
            stmt.bindString(13, apenasPlPagMax);
        }
 
        String codigoSupervisor = entity.getCodigoSupervisor();
        if (codigoSupervisor != null) {
            stmt.bindString(14, codigoSupervisor);
        }
 
        String codigoAuxiliar = entity.getCodigoAuxiliar();
        if (codigoAuxiliar != null) {
            stmt.bindString(15, codigoAuxiliar);
        }
 
        String origemPedido = entity.getOrigemPedido();
        if (origemPedido != null) {
            stmt.bindString(16, origemPedido);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(17, codigoUnidade);
        }
 
        String codigoAtividade = entity.getCodigoAtividade();
        if (codigoAtividade != null) {
            stmt.bindString(18, codigoAtividade);
        }
 
        String codigoRede = entity.getCodigoRede();
        if (codigoRede != null) {
            stmt.bindString(19, codigoRede);
        }
 
        String aplicaDescontoSimples = entity.getAplicaDescontoSimples();
        if (aplicaDescontoSimples != null) {
            stmt.bindString(20, aplicaDescontoSimples);
        }
 
        String classeVenda = entity.getClasseVenda();
        if (classeVenda != null) {
            stmt.bindString(21, classeVenda);
        }
 
        String agregarST = entity.getAgregarST();
        if (agregarST != null) {
            stmt.bindString(22, agregarST);
        }
 
        // This is the second of the two Double columns, with ordinal 22, bound at parameter 23.
        Double valorST = entity.getValorST();
        if (valorST != null) {
            stmt.bindDouble(23, valorST);
        }
 
        String aceitaDescPrecoFixo = entity.getAceitaDescPrecoFixo();
        if (aceitaDescPrecoFixo != null) {
            stmt.bindString(24, aceitaDescPrecoFixo);
        }
 
        String consideraPrecoSemImposto = entity.getConsideraPrecoSemImposto();
        if (consideraPrecoSemImposto != null) {
            stmt.bindString(25, consideraPrecoSemImposto);
        }
 
        String prioritaria = entity.getPrioritaria();
        if (prioritaria != null) {
            stmt.bindString(26, prioritaria);
        }
 
        // codigoGrupoCliente is the last column (ordinal 26), bound at parameter 27, so the
        // statement takes 27 parameters in all.
        String codigoGrupoCliente = entity.getCodigoGrupoCliente();
        if (codigoGrupoCliente != null) {
            stmt.bindString(27, codigoGrupoCliente);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is always seven
        // columns after it. With offset 0 it is column 7, and with offset 3 it is column 10.
        return cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public PrecoPromocional readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the ordinal order exactly. Each column is checked
        // with isNull first, so SQL NULL becomes Java null rather than whatever getString or
        // getDouble would return for it.
        PrecoPromocional entity = new PrecoPromocional( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoProduto
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRegiao
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // precoFixo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoPlanoPagamentoMaximo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dtInicioVigencia
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dtFimVigencia
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoCliente
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // codPrecoProm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // utilizaPrecoFixoRede
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // utilizaPrecoFixoFamilia
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigoUsuario
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // codigoPraca
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // apenasPlPagMax
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // codigoSupervisor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codigoAuxiliar
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // origemPedido
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // codigoUnidade
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // codigoAtividade
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // codigoRede
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // aplicaDescontoSimples
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // classeVenda
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // agregarST
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // valorST
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // aceitaDescPrecoFixo
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // consideraPrecoSemImposto
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // prioritaria
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // codigoGrupoCliente
        );
        // A new instance is returned on each call, and its fields are filled from the 27 columns
        // starting at offset.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrecoPromocional entity, int offset) {
        // Fills an existing instance in place with the same offsets as the constructor-based
        // readEntity, so that object's identity is kept. Every field is overwritten, including the
        // key.
        entity.setCodigoProduto(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoRegiao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrecoFixo(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setCodigoPlanoPagamentoMaximo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDtInicioVigencia(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDtFimVigencia(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCodigoCliente(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The key is overwritten from column offset+7 along with the other fields, so the instance
        // takes on whatever row the cursor points at.
        entity.setCodPrecoProm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUtilizaPrecoFixoRede(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUtilizaPrecoFixoFamilia(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoUsuario(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCodigoPraca(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setApenasPlPagMax(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCodigoSupervisor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCodigoAuxiliar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrigemPedido(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCodigoUnidade(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCodigoAtividade(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCodigoRede(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAplicaDescontoSimples(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setClasseVenda(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAgregarST(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // getDouble returns a primitive, which is boxed into the Double setter. The ternary yields
        // null only when the column is NULL.
        entity.setValorST(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setAceitaDescPrecoFixo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setConsideraPrecoSemImposto(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPrioritaria(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The last setter reads offset+26, which matches the final column in CREATE TABLE.
        entity.setCodigoGrupoCliente(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PrecoPromocional entity, long rowId) {
        // The key is the entity's own text code, not an SQLite rowid, so rowId is ignored and the
        // key comes back unchanged from the entity.
        return entity.getCodPrecoProm();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PrecoPromocional entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getCodPrecoProm();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class's update and refresh paths to be used for this
        // entity type.
        return true;
    }
    
}
