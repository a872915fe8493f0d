/*
 * Maps Titulo objects to and from rows of the SQLite table "tabtitulo" through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues copies an entity's 35
 * fields into the parameters of a prepared statement, and the two readEntity methods copy a cursor
 * row back into a Titulo. These methods share one column order: the ordinals in Properties, the
 * column list in createTable, the bind indexes and the cursor offsets. Adding or moving a column
 * therefore means changing each of them in step. The entity has no primary key: the key type is
 * Void, readKey and getKey return null, and rows are kept apart only by the four-column UNIQUE
 * constraint.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Titulo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabtitulo".
*/
public class TituloDao extends AbstractDao<Titulo, Void> {

    /**
     * The same table name is also written out as literals inside createTable, dropTable and both
     * index statements, so renaming the table means editing those strings as well as this
     * constant.
     */
    public static final String TABLENAME = "tabtitulo";

    /**
     * Properties of entity Titulo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is the cursor offset used in readEntity and one
         * less than the bind index used in bindValues. For example, Parcela has ordinal 3, so it
         * is read at offset + 3 and bound at index 4. The false argument marks the column as not a
         * primary key, and the last argument is the column name.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoCliente = new Property(1, String.class, "codigoCliente", false, "codigoCliente");
        public final static Property NumeroNota = new Property(2, String.class, "numeroNota", false, "numeroNota");
        public final static Property Parcela = new Property(3, String.class, "parcela", false, "parcela");
        /**
         * Long properties are stored as INTEGER columns, bound with bindLong and read back with
         * getLong.
         */
        public final static Property NumTransVenda = new Property(4, Long.class, "numTransVenda", false, "numTransVenda");
        public final static Property CodigoSupervisor = new Property(5, String.class, "codigoSupervisor", false, "codigoSupervisor");
        public final static Property CodigoRepresentante = new Property(6, String.class, "codigoRepresentante", false, "codigoRepresentante");
        public final static Property DataEmissao = new Property(7, String.class, "dataEmissao", false, "dataEmissao");
        public final static Property DataVencimento = new Property(8, String.class, "dataVencimento", false, "dataVencimento");
        public final static Property Situacao = new Property(9, String.class, "situacao", false, "situacao");
        public final static Property CodigoCobranca = new Property(10, String.class, "codigoCobranca", false, "codigoCobranca");
        /**
         * Double properties are stored as REAL columns, bound with bindDouble and read back with
         * getDouble.
         */
        public final static Property Valor = new Property(11, Double.class, "valor", false, "valor");
        public final static Property ValorDesc = new Property(12, Double.class, "valorDesc", false, "valorDesc");
        public final static Property Observacao = new Property(13, String.class, "observacao", false, "observacao");
        public final static Property Observacao2 = new Property(14, String.class, "observacao2", false, "observacao2");
        public final static Property Saldo = new Property(15, Double.class, "saldo", false, "saldo");
        public final static Property DataVencimentoOriginal = new Property(16, String.class, "dataVencimentoOriginal", false, "dataVencimentoOriginal");
        public final static Property ValorOriginal = new Property(17, Double.class, "valorOriginal", false, "valorOriginal");
        /**
         * Vencido is a String stored as TEXT, so no boolean conversion happens in this class;
         * whatever text is stored is returned unchanged.
         */
        public final static Property Vencido = new Property(18, String.class, "vencido", false, "vencido");
        public final static Property Inadimplencia = new Property(19, String.class, "inadimplencia", false, "inadimplencia");
        public final static Property ValorMulta = new Property(20, Double.class, "valorMulta", false, "valorMulta");
        public final static Property ValorJuros = new Property(21, Double.class, "valorJuros", false, "valorJuros");
        /**
         * DiasAtraso is numeric (Long/INTEGER), while the similarly named NumDiasProtestos below
         * is a String stored as TEXT.
         */
        public final static Property DiasAtraso = new Property(22, Long.class, "diasAtraso", false, "diasAtraso");
        public final static Property CodBarrasBoleto = new Property(23, String.class, "codBarrasBoleto", false, "codBarrasBoleto");
        public final static Property NomeRepresentante = new Property(24, String.class, "nomeRepresentante", false, "nomeRepresentante");
        public final static Property LinhaDigitavel = new Property(25, String.class, "linhaDigitavel", false, "linhaDigitavel");
        public final static Property NossoNumero = new Property(26, String.class, "nossoNumero", false, "nossoNumero");
        public final static Property CodBanco = new Property(27, String.class, "codBanco", false, "codBanco");
        public final static Property CodCedente = new Property(28, String.class, "codCedente", false, "codCedente");
        public final static Property Agencia = new Property(29, String.class, "agencia", false, "agencia");
        public final static Property Conta = new Property(30, String.class, "conta", false, "conta");
        public final static Property NumCarteira = new Property(31, String.class, "numCarteira", false, "numCarteira");
        /**
         * NumConvenio is the only numeric field among the bank-related properties; the others here
         * are Strings.
         */
        public final static Property NumConvenio = new Property(32, Long.class, "numConvenio", false, "numConvenio");
        public final static Property NumDiasProtestos = new Property(33, String.class, "numDiasProtestos", false, "numDiasProtestos");
        /**
         * NomeBanco has the highest ordinal, 34, giving 35 properties in all. A new property would
         * take ordinal 35 and must be added at the same position in createTable, bindValues and
         * both readEntity methods.
         */
        public final static Property NomeBanco = new Property(34, String.class, "nomeBanco", false, "nomeBanco");
    }


    /**
     * Passes only the configuration to AbstractDao, so no DaoSession is attached.
     */
    public TituloDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession needs no import, so it resolves to a type in this same package.
     */
    public TituloDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " lets the string be spliced directly before the
        // quoted name. The same prefix is reused for both CREATE INDEX statements below. With
        // ifNotExists false and the table already present, the first execSQL throws, so the index
        // statements are never reached.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabtitulo\" (" +
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoCliente\" TEXT," + // 1: codigoCliente
                "\"numeroNota\" TEXT," + // 2: numeroNota
                "\"parcela\" TEXT," + // 3: parcela
                "\"numTransVenda\" INTEGER," + // 4: numTransVenda
                "\"codigoSupervisor\" TEXT," + // 5: codigoSupervisor
                "\"codigoRepresentante\" TEXT," + // 6: codigoRepresentante
                "\"dataEmissao\" TEXT," + // 7: dataEmissao
                "\"dataVencimento\" TEXT," + // 8: dataVencimento
                "\"situacao\" TEXT," + // 9: situacao
                "\"codigoCobranca\" TEXT," + // 10: codigoCobranca
                "\"valor\" REAL," + // 11: valor
                "\"valorDesc\" REAL," + // 12: valorDesc
                "\"observacao\" TEXT," + // 13: observacao
                "\"observacao2\" TEXT," + // 14: observacao2
                "\"saldo\" REAL," + // 15: saldo
                "\"dataVencimentoOriginal\" TEXT," + // 16: dataVencimentoOriginal
                "\"valorOriginal\" REAL," + // 17: valorOriginal
                "\"vencido\" TEXT," + // 18: vencido
                "\"inadimplencia\" TEXT," + // 19: inadimplencia
                "\"valorMulta\" REAL," + // 20: valorMulta
                "\"valorJuros\" REAL," + // 21: valorJuros
                "\"diasAtraso\" INTEGER," + // 22: diasAtraso
                "\"codBarrasBoleto\" TEXT," + // 23: codBarrasBoleto
                "\"nomeRepresentante\" TEXT," + // 24: nomeRepresentante
                "\"linhaDigitavel\" TEXT," + // 25: linhaDigitavel
                "\"nossoNumero\" TEXT," + // 26: nossoNumero
                "\"codBanco\" TEXT," + // 27: codBanco
                "\"codCedente\" TEXT," + // 28: codCedente
                "\"agencia\" TEXT," + // 29: agencia
                "\"conta\" TEXT," + // 30: conta
                "\"numCarteira\" TEXT," + // 31: numCarteira
                "\"numConvenio\" INTEGER," + // 32: numConvenio
                "\"numDiasProtestos\" TEXT," + // 33: numDiasProtestos
                "\"nomeBanco\" TEXT, UNIQUE (\"codigoUnidade\", \"codigoCliente\", \"numeroNota\", \"parcela\"));"); // 34: nomeBanco
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabtitulo_codigoSupervisor ON tabtitulo" +
                " (\"codigoSupervisor\");");
        // The supervisor and representative indexes are single-column and not unique, so many rows
        // may share either code. Because of IF NOT EXISTS, repeated calls with ifNotExists true
        // leave existing indexes untouched.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabtitulo_codigoRepresentante ON tabtitulo" +
                " (\"codigoRepresentante\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS "tabtitulo" and does
        // nothing on a missing table. With ifExists false, execSQL throws in that case. SQLite
        // drops the table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtitulo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Titulo entity) {
        // Null fields below are skipped rather than bound. Without this reset, a statement reused
        // for several entities would keep the previous entity's value in that parameter instead of
        // NULL.
        stmt.clearBindings();
 
        // SQLiteStatement parameters start at 1, while Property ordinals and cursor offsets start
        // at 0. That is why codigoUnidade, ordinal 0, is bound at index 1.
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        // codigoCliente, numeroNota and parcela, together with codigoUnidade, form the UNIQUE key.
        // SQLite treats NULLs in a UNIQUE constraint as distinct, so two rows sharing three values
        // but with a null in the fourth are both accepted.
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(2, codigoCliente);
        }
 
        String numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindString(3, numeroNota);
        }
 
        String parcela = entity.getParcela();
        if (parcela != null) {
            stmt.bindString(4, parcela);
        }
 
        // The null check must come before unboxing. Passing a null Long to bindLong(long) would
        // throw NullPointerException; when it is skipped, the column stays NULL after
        // clearBindings.
        Long numTransVenda = entity.getNumTransVenda();
        if (numTransVenda != null) {
            stmt.bindLong(5, numTransVenda);
        }
 
        String codigoSupervisor = entity.getCodigoSupervisor();
        if (codigoSupervisor != null) {
            stmt.bindString(6, codigoSupervisor);
        }
 
        String codigoRepresentante = entity.getCodigoRepresentante();
        if (codigoRepresentante != null) {
            stmt.bindString(7, codigoRepresentante);
        }
 
        String dataEmissao = entity.getDataEmissao();
        if (dataEmissao != null) {
            stmt.bindString(8, dataEmissao);
        }
 
        String dataVencimento = entity.getDataVencimento();
        if (dataVencimento != null) {
            stmt.bindString(9, dataVencimento);
        }
 
        String situacao = entity.getSituacao();
        if (situacao != null) {
            stmt.bindString(10, situacao);
        }
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(11, codigoCobranca);
        }
 
        // The same rule applies to Double fields: a null valor leaves parameter 12 NULL instead of
        // failing on unboxing into bindDouble.
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(12, valor);
        }
 
        Double valorDesc = entity.getValorDesc();
        if (valorDesc != null) {
            stmt.bindDouble(13, valorDesc);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(14, observacao);
        }
 
        String observacao2 = entity.getObservacao2();
        if (observacao2 != null) {
            stmt.bindString(15, observacao2);
        }
 
        Double saldo = entity.getSaldo();
        if (saldo != null) {
            stmt.bindDouble(16, saldo);
        }
 
        String dataVencimentoOriginal = entity.getDataVencimentoOriginal();
        if (dataVencimentoOriginal != null) {
            stmt.bindString(17, dataVencimentoOriginal);
        }
 
        Double valorOriginal = entity.getValorOriginal();
        if (valorOriginal != null) {
            stmt.bindDouble(18, valorOriginal);
        }
 
        // vencido is bound as plain text at index 19, ordinal 18.
        String vencido = entity.getVencido();
        if (vencido != null) {
            stmt.bindString(19, vencido);
        }
 
        String inadimplencia = entity.getInadimplencia();
        if (inadimplencia != null) {
            stmt.bindString(20, inadimplencia);
        }
 
        Double valorMulta = entity.getValorMulta();
        if (valorMulta != null) {
            stmt.bindDouble(21, valorMulta);
        }
 
        Double valorJuros = entity.getValorJuros();
        if (valorJuros != null) {
            stmt.bindDouble(22, valorJuros);
        }
 
        // diasAtraso is unboxed to long at index 23, ordinal 22. A null leaves the column NULL
        // rather than 0.
        Long diasAtraso = entity.getDiasAtraso();
        if (diasAtraso != null) {
            stmt.bindLong(23, diasAtraso);
        }
 
        String codBarrasBoleto = entity.getCodBarrasBoleto();
        if (codBarrasBoleto != null) {
            stmt.bindString(24, codBarrasBoleto);
        }
 
        String nomeRepresentante = entity.getNomeRepresentante();
        if (nomeRepresentante != null) {
            stmt.bindString(25, nomeRepresentante);
        }
 
        String linhaDigitavel = entity.getLinhaDigitavel();
        if (linhaDigitavel != null) {
            stmt.bindString(26, linhaDigitavel);
        }
 
        String nossoNumero = entity.getNossoNumero();
        if (nossoNumero != null) {
            stmt.bindString(27, nossoNumero);
        }
 
        String codBanco = entity.getCodBanco();
        if (codBanco != null) {
            stmt.bindString(28, codBanco);
        }
 
        String codCedente = entity.getCodCedente();
        if (codCedente != null) {
            stmt.bindString(29, codCedente);
        }
 
        String agencia = entity.getAgencia();
        if (agencia != null) {
            stmt.bindString(30, agencia);
        }
 
        String conta = entity.getConta();
        if (conta != null) {
            stmt.bindString(31, conta);
        }
 
        String numCarteira = entity.getNumCarteira();
        if (numCarteira != null) {
            stmt.bindString(32, numCarteira);
        }
 
        // numConvenio, ordinal 32, is bound at index 33 as a long after the same null check.
        Long numConvenio = entity.getNumConvenio();
        if (numConvenio != null) {
            stmt.bindLong(33, numConvenio);
        }
 
        String numDiasProtestos = entity.getNumDiasProtestos();
        if (numDiasProtestos != null) {
            stmt.bindString(34, numDiasProtestos);
        }
 
        // nomeBanco, ordinal 34, takes index 35, the highest parameter bound here.
        String nomeBanco = entity.getNomeBanco();
        if (nomeBanco != null) {
            stmt.bindString(35, nomeBanco);
        }
    }

    /**
     * Tells AbstractDao that Titulo rows may be updated, not only inserted and read.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read: the key type is Void, so null is returned whatever the
        // offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Titulo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, so the Titulo constructor's parameter order must
        // match the ordinals exactly. The isNull test keeps a SQL NULL as a Java null instead of
        // whatever getString, getLong or getDouble would return for it. The offset lets this row
        // start after other columns in a joined cursor; for example, with offset 5, codigoUnidade
        // comes from column 5 and nomeBanco from column 39.
        Titulo entity = new Titulo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // numeroNota
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parcela
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // numTransVenda
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoSupervisor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoRepresentante
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataEmissao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataVencimento
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // situacao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigoCobranca
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // valor
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // valorDesc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // observacao
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // observacao2
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // saldo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dataVencimentoOriginal
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // valorOriginal
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // vencido
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // inadimplencia
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // valorMulta
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // valorJuros
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // diasAtraso
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // codBarrasBoleto
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // nomeRepresentante
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // linhaDigitavel
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // nossoNumero
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // codBanco
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // codCedente
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // agencia
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // conta
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // numCarteira
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // numConvenio
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // numDiasProtestos
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // nomeBanco
        );
        // Each call creates a new instance, unlike the overload below, which fills one the caller
        // supplies.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Titulo entity, int offset) {
        // Refreshes an existing Titulo in place, calling all 35 setters. A NULL column therefore
        // overwrites an earlier non-null field with null rather than leaving it as it was.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumeroNota(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParcela(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // numTransVenda is boxed from getLong, or set to null when the column is NULL, so the
        // entity's Long never receives a default 0 for a missing value.
        entity.setNumTransVenda(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCodigoSupervisor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCodigoRepresentante(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataEmissao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataVencimento(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSituacao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoCobranca(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Monetary columns such as valor are read with getDouble after the same NULL test, so a
        // missing amount stays null rather than 0.0.
        entity.setValor(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setValorDesc(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setObservacao(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setObservacao2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSaldo(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setDataVencimentoOriginal(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setValorOriginal(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setVencido(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInadimplencia(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setValorMulta(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setValorJuros(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        // diasAtraso is read back as a Long, matching the INTEGER column written by bindLong.
        entity.setDiasAtraso(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCodBarrasBoleto(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNomeRepresentante(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLinhaDigitavel(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNossoNumero(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCodBanco(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCodCedente(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAgencia(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setConta(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setNumCarteira(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setNumConvenio(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setNumDiasProtestos(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // nomeBanco is the last column, at offset + 34, so this method reads columns offset
        // through offset + 34.
        entity.setNomeBanco(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Titulo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Titulo entity) {
        // Returns null for every entity because Titulo has no key field. updateKeyAfterInsert
        // likewise ignores the rowId, so the SQLite rowid assigned on insert is never stored in
        // the entity.
        return null;
    }

}
