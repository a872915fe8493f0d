/*
 * Stores CabecalhoNota objects as rows of the SQLite table tabcabecalhonota through greenDAO's
 * AbstractDao, translating each of the 36 entity fields to and from one column. Properties assigns
 * every field an ordinal and column name, createTable declares the columns in that same order,
 * bindValues writes the fields into insert/update statement parameters at ordinal plus one, and
 * both readEntity methods read them back from cursor position offset plus ordinal. These four
 * places must stay in step: adding, removing or reordering a field means changing the ordinal, the
 * CREATE TABLE column, the bind index and the cursor index together. The entity has no key: the
 * key type is Void and every key method returns null.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabcabecalhonota".
 */
public class CabecalhoNotaDao extends AbstractDao<CabecalhoNota, Void> {

    /**
     * Table name exposed for queries; createTable and dropTable spell the same name as a literal,
     * so changing this constant alone does not change the SQL they run.
     */
    public static final String TABLENAME = "tabcabecalhonota";

    /**
     * Properties of entity CabecalhoNota.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary-key flag, column name); the
         * ordinal is the column's position, so readEntity reads this field at offset + 0 and
         * bindValues binds it at parameter 1. The flag is false here and on every other property,
         * which matches the Void key type.
         */
        public final static Property CodigoPedidoRCA = new Property(0, Long.class, "codigoPedidoRCA", false, "codigoPedidoRCA");
        public final static Property CodigoRCA = new Property(1, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property NomeRepresentante = new Property(2, String.class, "nomeRepresentante", false, "nomeRepresentante");
        public final static Property NumeroNota = new Property(3, String.class, "numeroNota", false, "numeroNota");
        public final static Property Serie = new Property(4, String.class, "serie", false, "serie");
        public final static Property ChaveNFE = new Property(5, String.class, "chaveNFE", false, "chaveNFE");
        public final static Property Protocolo = new Property(6, String.class, "protocolo", false, "protocolo");
        public final static Property DataEmissao = new Property(7, String.class, "dataEmissao", false, "dataEmissao");
        public final static Property DataSaida = new Property(8, String.class, "dataSaida", false, "dataSaida");
        public final static Property HoraSaida = new Property(9, String.class, "horaSaida", false, "horaSaida");
        /**
         * Ordinals 10 through 19 are the Double fields, stored in REAL columns and read back with
         * getDouble; all other fields are String in TEXT columns except the two Long fields at 0
         * and 35.
         */
        public final static Property BaseICMS = new Property(10, Double.class, "baseICMS", false, "baseICMS");
        public final static Property VlICMS = new Property(11, Double.class, "vlICMS", false, "vlICMS");
        public final static Property BaseICMSST = new Property(12, Double.class, "baseICMSST", false, "baseICMSST");
        public final static Property VlICMSST = new Property(13, Double.class, "vlICMSST", false, "vlICMSST");
        public final static Property VlrProduto = new Property(14, Double.class, "vlrProduto", false, "vlrProduto");
        public final static Property VlrFrete = new Property(15, Double.class, "vlrFrete", false, "vlrFrete");
        public final static Property VlrDesconto = new Property(16, Double.class, "vlrDesconto", false, "vlrDesconto");
        public final static Property VlrIPI = new Property(17, Double.class, "vlrIPI", false, "vlrIPI");
        public final static Property ValorNota = new Property(18, Double.class, "valorNota", false, "valorNota");
        public final static Property ValorDespesa = new Property(19, Double.class, "valorDespesa", false, "valorDespesa");
        public final static Property Obs = new Property(20, String.class, "obs", false, "obs");
        public final static Property RazaoSocialEmitente = new Property(21, String.class, "razaoSocialEmitente", false, "razaoSocialEmitente");
        public final static Property EnderecoEmitente = new Property(22, String.class, "enderecoEmitente", false, "enderecoEmitente");
        public final static Property CNPJEmitente = new Property(23, String.class, "CNPJEmitente", false, "CNPJEmitente");
        public final static Property IEEmitente = new Property(24, String.class, "IEEmitente", false, "IEEmitente");
        public final static Property TelefoneEmitente = new Property(25, String.class, "telefoneEmitente", false, "telefoneEmitente");
        public final static Property EmailEmitente = new Property(26, String.class, "emailEmitente", false, "emailEmitente");
        public final static Property TipoPessoaDestinatario = new Property(27, String.class, "tipoPessoaDestinatario", false, "tipoPessoaDestinatario");
        public final static Property RazaoDestinatario = new Property(28, String.class, "razaoDestinatario", false, "razaoDestinatario");
        public final static Property FantasiaDestinatario = new Property(29, String.class, "fantasiaDestinatario", false, "fantasiaDestinatario");
        public final static Property EnderecoDestinatario = new Property(30, String.class, "enderecoDestinatario", false, "enderecoDestinatario");
        public final static Property CPFCNPJDestinatario = new Property(31, String.class, "CPFCNPJDestinatario", false, "CPFCNPJDestinatario");
        public final static Property IncricaoDestinatario = new Property(32, String.class, "incricaoDestinatario", false, "incricaoDestinatario");
        public final static Property TelefoneDestinatario = new Property(33, String.class, "telefoneDestinatario", false, "telefoneDestinatario");
        public final static Property EmailDestinatario = new Property(34, String.class, "emailDestinatario", false, "emailDestinatario");
        /**
         * idUsuario is the last ordinal (35); a new field would take ordinal 36, a new last column
         * in createTable, bind index 37 and cursor position offset + 36.
         */
        public final static Property IdUsuario = new Property(35, Long.class, "idUsuario", false, "idUsuario");
    }


    /**
     * Builds the DAO from configuration alone, without a session.
     */
    public CabecalhoNotaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a reference to the DaoSession that creates it, passed through to the
     * base class.
     */
    public CabecalhoNotaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // codigoPedidoRCA is UNIQUE but not a primary key, so rows keep SQLite's implicit rowid.
        // Inserting a second row with the same non-null codigoPedidoRCA fails with a constraint
        // error, while SQLite treats NULLs as distinct, so any number of rows may have a null
        // codigoPedidoRCA. The trailing comments give each column's ordinal in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcabecalhonota\" (" +
                "\"codigoPedidoRCA\" INTEGER UNIQUE ," + // 0: codigoPedidoRCA
                "\"codigoRCA\" TEXT," + // 1: codigoRCA
                "\"nomeRepresentante\" TEXT," + // 2: nomeRepresentante
                "\"numeroNota\" TEXT," + // 3: numeroNota
                "\"serie\" TEXT," + // 4: serie
                "\"chaveNFE\" TEXT," + // 5: chaveNFE
                "\"protocolo\" TEXT," + // 6: protocolo
                "\"dataEmissao\" TEXT," + // 7: dataEmissao
                "\"dataSaida\" TEXT," + // 8: dataSaida
                "\"horaSaida\" TEXT," + // 9: horaSaida
                "\"baseICMS\" REAL," + // 10: baseICMS
                "\"vlICMS\" REAL," + // 11: vlICMS
                "\"baseICMSST\" REAL," + // 12: baseICMSST
                "\"vlICMSST\" REAL," + // 13: vlICMSST
                "\"vlrProduto\" REAL," + // 14: vlrProduto
                "\"vlrFrete\" REAL," + // 15: vlrFrete
                "\"vlrDesconto\" REAL," + // 16: vlrDesconto
                "\"vlrIPI\" REAL," + // 17: vlrIPI
                "\"valorNota\" REAL," + // 18: valorNota
                "\"valorDespesa\" REAL," + // 19: valorDespesa
                "\"obs\" TEXT," + // 20: obs
                "\"razaoSocialEmitente\" TEXT," + // 21: razaoSocialEmitente
                "\"enderecoEmitente\" TEXT," + // 22: enderecoEmitente
                "\"CNPJEmitente\" TEXT," + // 23: CNPJEmitente
                "\"IEEmitente\" TEXT," + // 24: IEEmitente
                "\"telefoneEmitente\" TEXT," + // 25: telefoneEmitente
                "\"emailEmitente\" TEXT," + // 26: emailEmitente
                "\"tipoPessoaDestinatario\" TEXT," + // 27: tipoPessoaDestinatario
                "\"razaoDestinatario\" TEXT," + // 28: razaoDestinatario
                "\"fantasiaDestinatario\" TEXT," + // 29: fantasiaDestinatario
                "\"enderecoDestinatario\" TEXT," + // 30: enderecoDestinatario
                "\"CPFCNPJDestinatario\" TEXT," + // 31: CPFCNPJDestinatario
                "\"incricaoDestinatario\" TEXT," + // 32: incricaoDestinatario
                "\"telefoneDestinatario\" TEXT," + // 33: telefoneDestinatario
                "\"emailDestinatario\" TEXT," + // 34: emailDestinatario
                "\"idUsuario\" INTEGER);"); // 35: idUsuario
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent does nothing; without it SQLite
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcabecalhonota\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a prepared statement whose parameters follow the column order of
     * createTable. SQLite parameters are 1-based, so the field with ordinal n binds at n + 1:
     * numeroNota (ordinal 3) goes to parameter 4 and idUsuario (ordinal 35) to parameter 36.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, CabecalhoNota entity) {
        // The base class may reuse one compiled statement for many entities; clearing first resets
        // every parameter to NULL, so a null field below, which is simply not bound, is stored as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long codigoPedidoRCA = entity.getCodigoPedidoRCA();
        // Skipping the bind for null matters because bindLong takes a primitive long, and unboxing
        // a null Long would throw a NullPointerException.
        if (codigoPedidoRCA != null) {
            stmt.bindLong(1, codigoPedidoRCA);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(2, codigoRCA);
        }
 
        String nomeRepresentante = entity.getNomeRepresentante();
        if (nomeRepresentante != null) {
            stmt.bindString(3, nomeRepresentante);
        }
 
        String numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindString(4, numeroNota);
        }
 
        String serie = entity.getSerie();
        if (serie != null) {
            stmt.bindString(5, serie);
        }
 
        String chaveNFE = entity.getChaveNFE();
        if (chaveNFE != null) {
            stmt.bindString(6, chaveNFE);
        }
 
        String protocolo = entity.getProtocolo();
        if (protocolo != null) {
            stmt.bindString(7, protocolo);
        }
 
        String dataEmissao = entity.getDataEmissao();
        if (dataEmissao != null) {
            stmt.bindString(8, dataEmissao);
        }
 
        String dataSaida = entity.getDataSaida();
        if (dataSaida != null) {
            stmt.bindString(9, dataSaida);
        }
 
        String horaSaida = entity.getHoraSaida();
        if (horaSaida != null) {
            stmt.bindString(10, horaSaida);
        }
 
        // First of the Double fields: baseICMS has ordinal 10 and therefore binds at parameter 11
        // with bindDouble; the same null rule applies as for the Long and String fields.
        Double baseICMS = entity.getBaseICMS();
        if (baseICMS != null) {
            stmt.bindDouble(11, baseICMS);
        }
 
        Double vlICMS = entity.getVlICMS();
        if (vlICMS != null) {
            stmt.bindDouble(12, vlICMS);
        }
 
        Double baseICMSST = entity.getBaseICMSST();
        if (baseICMSST != null) {
            stmt.bindDouble(13, baseICMSST);
        }
 
        Double vlICMSST = entity.getVlICMSST();
        if (vlICMSST != null) {
            stmt.bindDouble(14, vlICMSST);
        }
 
        Double vlrProduto = entity.getVlrProduto();
        if (vlrProduto != null) {
            stmt.bindDouble(15, vlrProduto);
        }
 
        Double vlrFrete = entity.getVlrFrete();
        if (vlrFrete != null) {
            stmt.bindDouble(16, vlrFrete);
        }
 
        Double vlrDesconto = entity.getVlrDesconto();
        if (vlrDesconto != null) {
            stmt.bindDouble(17, vlrDesconto);
        }
 
        Double vlrIPI = entity.getVlrIPI();
        if (vlrIPI != null) {
            stmt.bindDouble(18, vlrIPI);
        }
 
        Double valorNota = entity.getValorNota();
        if (valorNota != null) {
            stmt.bindDouble(19, valorNota);
        }
 
        Double valorDespesa = entity.getValorDespesa();
        if (valorDespesa != null) {
            stmt.bindDouble(20, valorDespesa);
        }
 
        // After the Double block the binding returns to strings: obs has ordinal 20 and binds at
        // parameter 21.
        String obs = entity.getObs();
        if (obs != null) {
            stmt.bindString(21, obs);
        }
 
        String razaoSocialEmitente = entity.getRazaoSocialEmitente();
        if (razaoSocialEmitente != null) {
            stmt.bindString(22, razaoSocialEmitente);
        }
 
        String enderecoEmitente = entity.getEnderecoEmitente();
        if (enderecoEmitente != null) {
            stmt.bindString(23, enderecoEmitente);
        }
 
        String CNPJEmitente = entity.getCNPJEmitente();
        if (CNPJEmitente != null) {
            stmt.bindString(24, CNPJEmitente);
        }
 
        String IEEmitente = entity.getIEEmitente();
        if (IEEmitente != null) {
            stmt.bindString(25, IEEmitente);
        }
 
        String telefoneEmitente = entity.getTelefoneEmitente();
        if (telefoneEmitente != null) {
            stmt.bindString(26, telefoneEmitente);
        }
 
        String emailEmitente = entity.getEmailEmitente();
        if (emailEmitente != null) {
            stmt.bindString(27, emailEmitente);
        }
 
        String tipoPessoaDestinatario = entity.getTipoPessoaDestinatario();
        if (tipoPessoaDestinatario != null) {
            stmt.bindString(28, tipoPessoaDestinatario);
        }
 
        String razaoDestinatario = entity.getRazaoDestinatario();
        if (razaoDestinatario != null) {
            stmt.bindString(29, razaoDestinatario);
        }
 
        String fantasiaDestinatario = entity.getFantasiaDestinatario();
        if (fantasiaDestinatario != null) {
            stmt.bindString(30, fantasiaDestinatario);
        }
 
        String enderecoDestinatario = entity.getEnderecoDestinatario();
        if (enderecoDestinatario != null) {
            stmt.bindString(31, enderecoDestinatario);
        }
 
        String CPFCNPJDestinatario = entity.getCPFCNPJDestinatario();
        if (CPFCNPJDestinatario != null) {
            stmt.bindString(32, CPFCNPJDestinatario);
        }
 
        String incricaoDestinatario = entity.getIncricaoDestinatario();
        if (incricaoDestinatario != null) {
            stmt.bindString(33, incricaoDestinatario);
        }
 
        String telefoneDestinatario = entity.getTelefoneDestinatario();
        if (telefoneDestinatario != null) {
            stmt.bindString(34, telefoneDestinatario);
        }
 
        String emailDestinatario = entity.getEmailDestinatario();
        if (emailDestinatario != null) {
            stmt.bindString(35, emailDestinatario);
        }
 
        // Last parameter, 36, which must equal the number of columns listed in createTable.
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(36, idUsuario);
        }
    }

    /**
     * There is no key column, so there is nothing to read; the Void key is always null whatever
     * the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Creates a new entity from the current cursor row. Field i is read at offset + i, so a cursor
     * whose columns for this table begin after other columns can still be read by passing that
     * starting position; with offset 0 codigoPedidoRCA is column 0 and idUsuario column 35. Each
     * isNull check keeps a SQL NULL as a Java null, since getLong and getDouble return primitives
     * and cannot report NULL themselves. The constructor arguments must follow the ordinal order,
     * because the constructor receives them by position, not by name.
     */
    @Override
    public CabecalhoNota readEntity(Cursor cursor, int offset) {
        CabecalhoNota entity = new CabecalhoNota(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoPedidoRCA
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRCA
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nomeRepresentante
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // numeroNota
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serie
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chaveNFE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // protocolo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataEmissao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataSaida
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // horaSaida
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // baseICMS
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // vlICMS
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // baseICMSST
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // vlICMSST
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // vlrProduto
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // vlrFrete
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // vlrDesconto
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // vlrIPI
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // valorNota
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // valorDespesa
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // obs
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // razaoSocialEmitente
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // enderecoEmitente
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CNPJEmitente
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // IEEmitente
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // telefoneEmitente
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // emailEmitente
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tipoPessoaDestinatario
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // razaoDestinatario
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // fantasiaDestinatario
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // enderecoDestinatario
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // CPFCNPJDestinatario
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // incricaoDestinatario
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // telefoneDestinatario
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // emailDestinatario
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35) // idUsuario
        );
        // The returned entity holds no key, since none exists for this table.
        return entity;
    }
     
    /**
     * Refreshes an existing entity from the current cursor row using the same offset + ordinal
     * positions as the constructor-based overload. Every one of the 36 setters is called, so a
     * NULL column overwrites whatever the entity held with null instead of leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, CabecalhoNota entity, int offset) {
        entity.setCodigoPedidoRCA(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoRCA(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNomeRepresentante(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumeroNota(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSerie(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChaveNFE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProtocolo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataEmissao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataSaida(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHoraSaida(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBaseICMS(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setVlICMS(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setBaseICMSST(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setVlICMSST(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setVlrProduto(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setVlrFrete(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setVlrDesconto(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setVlrIPI(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setValorNota(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setValorDespesa(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setObs(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRazaoSocialEmitente(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEnderecoEmitente(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCNPJEmitente(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIEEmitente(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTelefoneEmitente(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEmailEmitente(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTipoPessoaDestinatario(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRazaoDestinatario(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFantasiaDestinatario(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEnderecoDestinatario(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCPFCNPJDestinatario(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIncricaoDestinatario(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTelefoneDestinatario(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setEmailDestinatario(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Same null handling as idUsuario's bind: a NULL column yields null rather than 0 from
        // getLong.
        entity.setIdUsuario(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
     }
    
    /**
     * After an insert the base class hands over the new SQLite rowid; the entity has no key field
     * to store it in, so rowId is discarded and null is returned.
     */
    @Override
    protected Void updateKeyAfterInsert(CabecalhoNota entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every entity because no property is a key; operations keyed by entity
     * identity therefore have no value to work with.
     */
    @Override
    public Void getKey(CabecalhoNota entity) {
        return null;
    }

    /**
     * Returning true tells the base class that entities of this type may be updated.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
