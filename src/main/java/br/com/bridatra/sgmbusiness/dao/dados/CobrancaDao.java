/*
 * Maps Cobranca objects to rows of the SQLite table tabcobranca through greenDAO's AbstractDao,
 * keyed by the text column codigoCobranca. The static createTable and dropTable build and remove
 * the schema. bindValues writes an entity's ten fields into statement parameters 1 to 10, and
 * readKey and both readEntity overloads read them back from cursor columns offset to offset+9. The
 * CREATE column order, the Properties ordinals, the bind indexes and the cursor offsets must stay
 * aligned, because every step addresses columns by position only.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Cobranca;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabcobranca".
 */
public class CobrancaDao extends AbstractDao<Cobranca, String> {

    /**
     * Table name for this DAO; the SQL strings below repeat it literally, so renaming the table
     * means editing them as well.
     */
    public static final String TABLENAME = "tabcobranca";

    /**
     * Properties of entity Cobranca.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name. The ordinal equals the column's position in createTable and is one less
         * than its bind index. Only Codigo is flagged as key, and its column name differs from the
         * field name, as do those of the next five properties.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoCobranca");
        public final static Property Nome = new Property(1, String.class, "nome", false, "nomeCobranca");
        public final static Property NivelVenda = new Property(2, String.class, "nivelVenda", false, "nivelVendaCobranca");
        public final static Property AceitaCartao = new Property(3, String.class, "aceitaCartao", false, "aceitaCartaoCobranca");
        public final static Property AceitaBoleto = new Property(4, String.class, "aceitaBoleto", false, "aceitaBoletoCobranca");
        public final static Property ValorMinimo = new Property(5, Double.class, "valorMinimo", false, "valorMinimoCobranca");
        public final static Property CodigoUnidade = new Property(6, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property UsaTabelaEspecial = new Property(7, String.class, "usaTabelaEspecial", false, "usaTabelaEspecial");
        public final static Property ValidaLimiteCredito = new Property(8, String.class, "validaLimiteCredito", false, "validaLimiteCredito");
        public final static Property NaoValidaPrazoMedio = new Property(9, String.class, "naoValidaPrazoMedio", false, "naoValidaPrazoMedio");
    }


    /**
     * Passes only the table configuration to AbstractDao; the overload below also hands over the
     * owning DaoSession.
     */
    public CobrancaDao(DaoConfig config) {
        super(config);
    }

    public CobrancaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is put before the table and both indexes, so with ifNotExists a call on
        // an existing schema leaves it as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabcobranca\" (" + //
                "\"codigoCobranca\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"nomeCobranca\" TEXT," + // 1: nome
                "\"nivelVendaCobranca\" TEXT," + // 2: nivelVenda
                "\"aceitaCartaoCobranca\" TEXT," + // 3: aceitaCartao
                "\"aceitaBoletoCobranca\" TEXT," + // 4: aceitaBoleto
                "\"valorMinimoCobranca\" REAL," + // 5: valorMinimo
                "\"codigoUnidade\" TEXT," + // 6: codigoUnidade
                "\"usaTabelaEspecial\" TEXT," + // 7: usaTabelaEspecial
                "\"validaLimiteCredito\" TEXT," + // 8: validaLimiteCredito
                "\"naoValidaPrazoMedio\" TEXT);"); // 9: naoValidaPrazoMedio
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabcobranca_codigoCobranca ON tabcobranca" +
                " (\"codigoCobranca\");");
        // Lets queries filtered on codigoUnidade use an index rather than scanning every row.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabcobranca_codigoUnidade ON tabcobranca" +
                " (\"codigoUnidade\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcobranca\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Cobranca entity) {
        // Statement bindings persist until cleared and greenDAO reuses statements, so clearing
        // first makes each field skipped below go in as SQL NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();

        // A null codigo is left unbound, i.e. NULL, which the NOT NULL primary key rejects, so an
        // insert needs the code set beforehand.
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String nivelVenda = entity.getNivelVenda();
        if (nivelVenda != null) {
            stmt.bindString(3, nivelVenda);
        }
 
        String aceitaCartao = entity.getAceitaCartao();
        if (aceitaCartao != null) {
            stmt.bindString(4, aceitaCartao);
        }
 
        String aceitaBoleto = entity.getAceitaBoleto();
        if (aceitaBoleto != null) {
            stmt.bindString(5, aceitaBoleto);
        }
 
        // valorMinimo is the only numeric field and goes into the REAL column via bindDouble, e.g.
        // 50.0 is stored as 50.0; null leaves the parameter NULL.
        Double valorMinimo = entity.getValorMinimo();
        if (valorMinimo != null) {
            stmt.bindDouble(6, valorMinimo);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(7, codigoUnidade);
        }
 
        String usaTabelaEspecial = entity.getUsaTabelaEspecial();
        if (usaTabelaEspecial != null) {
            stmt.bindString(8, usaTabelaEspecial);
        }
 
        String validaLimiteCredito = entity.getValidaLimiteCredito();
        if (validaLimiteCredito != null) {
            stmt.bindString(9, validaLimiteCredito);
        }
 
        String naoValidaPrazoMedio = entity.getNaoValidaPrazoMedio();
        if (naoValidaPrazoMedio != null) {
            stmt.bindString(10, naoValidaPrazoMedio);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, so it is read at offset itself; a NULL cell
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cobranca readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start later in a wider row: with offset 3, codigo
        // comes from column 3 and naoValidaPrazoMedio from column 12. Each cell is checked with
        // isNull, so a NULL column becomes a null field rather than whatever the getters return
        // for NULL.
        Cobranca entity = new Cobranca( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nivelVenda
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aceitaCartao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // aceitaBoleto
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valorMinimo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoUnidade
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // usaTabelaEspecial
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // validaLimiteCredito
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // naoValidaPrazoMedio
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cobranca entity, int offset) {
        // Fills an existing object in place with the same column-to-field mapping as the
        // constructor above, overwriting every field, with null where the cell is NULL.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNivelVenda(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAceitaCartao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAceitaBoleto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValorMinimo(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCodigoUnidade(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsaTabelaEspecial(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setValidaLimiteCredito(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNaoValidaPrazoMedio(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Cobranca entity, long rowId) {
        // The key is the caller-supplied text code, so the SQLite rowId from the insert is ignored
        // and the entity is left unchanged.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Cobranca entity) {
        // A null entity has no key and gives null rather than throwing.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true tells AbstractDao it may write into Cobranca instances, for example through
        // updateKeyAfterInsert after an insert.
        return true;
    }
    
}
