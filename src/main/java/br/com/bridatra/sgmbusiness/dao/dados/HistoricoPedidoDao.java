/*
 * Maps HistoricoPedido objects to and from rows of the SQLite table tabhistoricopedido through the
 * greenDAO AbstractDao base class. The Properties ordinals, the column order in createTable, the
 * 1-based parameter indexes in bindValues and the cursor offsets in both readEntity methods all
 * describe the same 42 columns in the same order, so a column that is added or moved must change
 * in all four places together. Writes go through bindValues and reads go through readEntity. The
 * key methods report no primary key, so rows are told apart only by their data and by the table's
 * UNIQUE constraint. createTable must have run before any read or write, and dropTable removes the
 * table together with its rows.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabhistoricopedido".
*/
public class HistoricoPedidoDao extends AbstractDao<HistoricoPedido, Void> {

    /**
     * Table name for the DAO; createTable and dropTable write the same name as a literal in their
     * SQL, so changing this constant alone would not change the statements they run.
     */
    public static final String TABLENAME = "tabhistoricopedido";

    /**
     * Properties of entity HistoricoPedido.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the zero-based cursor column and is one less than the bind
         * index: NumeroPedido has ordinal 0, is read at offset + 0 and is bound at index 1. The
         * false flag on every entry matches the Void key type of the DAO.
         */
        public final static Property NumeroPedido = new Property(0, Long.class, "numeroPedido", false, "numeroPedido");
        public final static Property NumeroPedidoCliente = new Property(1, Long.class, "numeroPedidoCliente", false, "numeroPedidoCliente");
        /**
         * Date and time values such as dataHoraPedido and dataEntrega are String properties stored
         * as TEXT, so conditions and ordering on them compare text, and the order follows whatever
         * string format the caller writes.
         */
        public final static Property DataHoraPedido = new Property(2, String.class, "dataHoraPedido", false, "dataHoraPedido");
        public final static Property CodigoRCA = new Property(3, String.class, "codigoRCA", false, "codigoRCA");
        /**
         * NumeroPedido, CodigoRCA and CodigoCliente form the UNIQUE combination declared in
         * createTable. When none of the three is null, equality conditions on all three of these
         * Properties match at most one row.
         */
        public final static Property CodigoCliente = new Property(4, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property RazaoSocialCliente = new Property(5, String.class, "razaoSocialCliente", false, "razaoSocialCliente");
        public final static Property CNPJCliente = new Property(6, String.class, "CNPJCliente", false, "CNPJCliente");
        public final static Property TipoVenda = new Property(7, String.class, "tipoVenda", false, "tipoVenda");
        public final static Property PosicaoPedido = new Property(8, String.class, "posicaoPedido", false, "posicaoPedido");
        public final static Property Carregamento = new Property(9, String.class, "carregamento", false, "carregamento");
        public final static Property NumeroNota = new Property(10, String.class, "numeroNota", false, "numeroNota");
        public final static Property QuantidadeItens = new Property(11, Long.class, "quantidadeItens", false, "quantidadeItens");
        public final static Property CodigoPlanoPagamento = new Property(12, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        public final static Property DescricaoPlanoPagamento = new Property(13, String.class, "descricaoPlanoPagamento", false, "descricaoPlanoPagamento");
        public final static Property CodigoCobranca = new Property(14, String.class, "codigoCobranca", false, "codigoCobranca");
        public final static Property DescricaoCobranca = new Property(15, String.class, "descricaoCobranca", false, "descricaoCobranca");
        /**
         * Money and weight values are Double properties stored as REAL, so they carry binary
         * floating-point rounding; an exact equality condition on one of them can miss a row whose
         * value was computed along a different path.
         */
        public final static Property ValorAtendido = new Property(16, Double.class, "valorAtendido", false, "valorAtendido");
        public final static Property ValorTabela = new Property(17, Double.class, "valorTabela", false, "valorTabela");
        public final static Property PesoPedido = new Property(18, Double.class, "pesoPedido", false, "pesoPedido");
        public final static Property ValorComissao = new Property(19, Double.class, "valorComissao", false, "valorComissao");
        public final static Property ValorCustoReal = new Property(20, Double.class, "valorCustoReal", false, "valorCustoReal");
        public final static Property ValorCustoFinanceiro = new Property(21, Double.class, "valorCustoFinanceiro", false, "valorCustoFinanceiro");
        public final static Property ValorCustoContabil = new Property(22, Double.class, "valorCustoContabil", false, "valorCustoContabil");
        public final static Property ValorFrete = new Property(23, Double.class, "valorFrete", false, "valorFrete");
        public final static Property ValorOutrasDespesas = new Property(24, Double.class, "valorOutrasDespesas", false, "valorOutrasDespesas");
        public final static Property Observacao = new Property(25, String.class, "observacao", false, "observacao");
        public final static Property Observacao1 = new Property(26, String.class, "observacao1", false, "observacao1");
        public final static Property Observacao2 = new Property(27, String.class, "observacao2", false, "observacao2");
        public final static Property ObservacaoEntrega = new Property(28, String.class, "observacaoEntrega", false, "observacaoEntrega");
        public final static Property ObservacaoEntrega1 = new Property(29, String.class, "observacaoEntrega1", false, "observacaoEntrega1");
        public final static Property ObservacaoEntrega2 = new Property(30, String.class, "observacaoEntrega2", false, "observacaoEntrega2");
        public final static Property SubstituicaoTributaria = new Property(31, Double.class, "substituicaoTributaria", false, "substituicaoTributaria");
        public final static Property IPI = new Property(32, Double.class, "IPI", false, "IPI");
        public final static Property NomeRCA = new Property(33, String.class, "nomeRCA", false, "nomeRCA");
        public final static Property EmailRCA = new Property(34, String.class, "emailRCA", false, "emailRCA");
        public final static Property TelefoneRCA = new Property(35, String.class, "telefoneRCA", false, "telefoneRCA");
        public final static Property CodigoUnidade = new Property(36, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property RazaoSocialUnidade = new Property(37, String.class, "razaoSocialUnidade", false, "razaoSocialUnidade");
        public final static Property FreteDespacho = new Property(38, String.class, "freteDespacho", false, "freteDespacho");
        public final static Property CodigoFornecedorFrete = new Property(39, String.class, "codigoFornecedorFrete", false, "codigoFornecedorFrete");
        public final static Property Transportadora = new Property(40, String.class, "transportadora", false, "transportadora");
        /**
         * DataEntrega, ordinal 41, is the last column. A new Property would take ordinal 42, bind
         * index 43 and cursor offset offset + 42, and it would also need a column in createTable.
         */
        public final static Property DataEntrega = new Property(41, String.class, "dataEntrega", false, "dataEntrega");
    }


    /**
     * Builds the DAO from its DaoConfig alone; the argument is passed to AbstractDao unchanged.
     */
    public HistoricoPedidoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession that owns it; both arguments are handed to AbstractDao
     * unchanged.
     */
    public HistoricoPedidoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table and its rows untouched. With false, running it against a database that
        // already has the table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabhistoricopedido\" (" + //
                "\"numeroPedido\" INTEGER," + // 0: numeroPedido
                "\"numeroPedidoCliente\" INTEGER," + // 1: numeroPedidoCliente
                "\"dataHoraPedido\" TEXT," + // 2: dataHoraPedido
                "\"codigoRCA\" TEXT," + // 3: codigoRCA
                "\"codigoCliente\" INTEGER," + // 4: codigoCliente
                "\"razaoSocialCliente\" TEXT," + // 5: razaoSocialCliente
                "\"CNPJCliente\" TEXT," + // 6: CNPJCliente
                "\"tipoVenda\" TEXT," + // 7: tipoVenda
                "\"posicaoPedido\" TEXT," + // 8: posicaoPedido
                "\"carregamento\" TEXT," + // 9: carregamento
                "\"numeroNota\" TEXT," + // 10: numeroNota
                "\"quantidadeItens\" INTEGER," + // 11: quantidadeItens
                "\"codigoPlanoPagamento\" TEXT," + // 12: codigoPlanoPagamento
                "\"descricaoPlanoPagamento\" TEXT," + // 13: descricaoPlanoPagamento
                "\"codigoCobranca\" TEXT," + // 14: codigoCobranca
                "\"descricaoCobranca\" TEXT," + // 15: descricaoCobranca
                "\"valorAtendido\" REAL," + // 16: valorAtendido
                "\"valorTabela\" REAL," + // 17: valorTabela
                "\"pesoPedido\" REAL," + // 18: pesoPedido
                "\"valorComissao\" REAL," + // 19: valorComissao
                "\"valorCustoReal\" REAL," + // 20: valorCustoReal
                "\"valorCustoFinanceiro\" REAL," + // 21: valorCustoFinanceiro
                "\"valorCustoContabil\" REAL," + // 22: valorCustoContabil
                "\"valorFrete\" REAL," + // 23: valorFrete
                "\"valorOutrasDespesas\" REAL," + // 24: valorOutrasDespesas
                "\"observacao\" TEXT," + // 25: observacao
                "\"observacao1\" TEXT," + // 26: observacao1
                "\"observacao2\" TEXT," + // 27: observacao2
                "\"observacaoEntrega\" TEXT," + // 28: observacaoEntrega
                "\"observacaoEntrega1\" TEXT," + // 29: observacaoEntrega1
                "\"observacaoEntrega2\" TEXT," + // 30: observacaoEntrega2
                "\"substituicaoTributaria\" REAL," + // 31: substituicaoTributaria
                "\"IPI\" REAL," + // 32: IPI
                "\"nomeRCA\" TEXT," + // 33: nomeRCA
                "\"emailRCA\" TEXT," + // 34: emailRCA
                "\"telefoneRCA\" TEXT," + // 35: telefoneRCA
                "\"codigoUnidade\" TEXT," + // 36: codigoUnidade
                "\"razaoSocialUnidade\" TEXT," + // 37: razaoSocialUnidade
                "\"freteDespacho\" TEXT," + // 38: freteDespacho
                "\"codigoFornecedorFrete\" TEXT," + // 39: codigoFornecedorFrete
                "\"transportadora\" TEXT," + // 40: transportadora
                "\"dataEntrega\" TEXT, UNIQUE (\"numeroPedido\", \"codigoRCA\", \"codigoCliente\"));"); // 41: dataEntrega
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Mirrors createTable: ifExists true yields DROP TABLE IF EXISTS, which does nothing when
        // the table is absent, while false makes a missing table an error from execSQL. Every
        // stored row is lost, so a caller that recreates the table has to fill it again.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabhistoricopedido\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HistoricoPedido entity) {
        // Resets every parameter to NULL before binding. Each field below is bound only when it is
        // non-null, so without this call a reused statement would keep an earlier entity's value
        // in the slot of a field that is now null. For example, writing an entity whose codigoRCA
        // is null right after one whose codigoRCA is "A" would store "A" again.
        stmt.clearBindings();
 
        // Bind indexes are 1-based while Property ordinals are 0-based, so numeroPedido, ordinal
        // 0, goes to index 1, and each following field goes to its ordinal plus one.
        Long numeroPedido = entity.getNumeroPedido();
        if (numeroPedido != null) {
            // The wrapper value is unboxed here. The null test above keeps the unboxing from
            // throwing a NullPointerException and leaves the column NULL through the earlier
            // clearBindings.
            stmt.bindLong(1, numeroPedido);
        }
 
        Long numeroPedidoCliente = entity.getNumeroPedidoCliente();
        if (numeroPedidoCliente != null) {
            stmt.bindLong(2, numeroPedidoCliente);
        }
 
        String dataHoraPedido = entity.getDataHoraPedido();
        if (dataHoraPedido != null) {
            stmt.bindString(3, dataHoraPedido);
        }
 
        // codigoRCA, at index 4, belongs to the UNIQUE combination. SQLite treats NULL values as
        // distinct in UNIQUE checks, so an entity with a null codigoRCA, numeroPedido or
        // codigoCliente never conflicts with another row on that constraint.
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(4, codigoRCA);
        }
 
        // Long fields use bindLong, String fields use bindString and Double fields use bindDouble,
        // which matches the INTEGER, TEXT and REAL types given to their columns in createTable.
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(5, codigoCliente);
        }
 
        String razaoSocialCliente = entity.getRazaoSocialCliente();
        if (razaoSocialCliente != null) {
            stmt.bindString(6, razaoSocialCliente);
        }
 
        String CNPJCliente = entity.getCNPJCliente();
        if (CNPJCliente != null) {
            stmt.bindString(7, CNPJCliente);
        }
 
        String tipoVenda = entity.getTipoVenda();
        if (tipoVenda != null) {
            stmt.bindString(8, tipoVenda);
        }
 
        String posicaoPedido = entity.getPosicaoPedido();
        if (posicaoPedido != null) {
            stmt.bindString(9, posicaoPedido);
        }
 
        String carregamento = entity.getCarregamento();
        if (carregamento != null) {
            stmt.bindString(10, carregamento);
        }
 
        String numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindString(11, numeroNota);
        }
 
        Long quantidadeItens = entity.getQuantidadeItens();
        if (quantidadeItens != null) {
            stmt.bindLong(12, quantidadeItens);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(13, codigoPlanoPagamento);
        }
 
        String descricaoPlanoPagamento = entity.getDescricaoPlanoPagamento();
        if (descricaoPlanoPagamento != null) {
            stmt.bindString(14, descricaoPlanoPagamento);
        }
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(15, codigoCobranca);
        }
 
        String descricaoCobranca = entity.getDescricaoCobranca();
        if (descricaoCobranca != null) {
            stmt.bindString(16, descricaoCobranca);
        }
 
        // valorAtendido opens the run of Double fields at indexes 17 to 25. A value such as 12.5
        // is stored as the REAL 12.5, and readEntity turns it back into a Double through getDouble
        // at offset + 16.
        Double valorAtendido = entity.getValorAtendido();
        if (valorAtendido != null) {
            stmt.bindDouble(17, valorAtendido);
        }
 
        Double valorTabela = entity.getValorTabela();
        if (valorTabela != null) {
            stmt.bindDouble(18, valorTabela);
        }
 
        Double pesoPedido = entity.getPesoPedido();
        if (pesoPedido != null) {
            stmt.bindDouble(19, pesoPedido);
        }
 
        Double valorComissao = entity.getValorComissao();
        if (valorComissao != null) {
            stmt.bindDouble(20, valorComissao);
        }
 
        Double valorCustoReal = entity.getValorCustoReal();
        if (valorCustoReal != null) {
            stmt.bindDouble(21, valorCustoReal);
        }
 
        Double valorCustoFinanceiro = entity.getValorCustoFinanceiro();
        if (valorCustoFinanceiro != null) {
            stmt.bindDouble(22, valorCustoFinanceiro);
        }
 
        Double valorCustoContabil = entity.getValorCustoContabil();
        if (valorCustoContabil != null) {
            stmt.bindDouble(23, valorCustoContabil);
        }
 
        Double valorFrete = entity.getValorFrete();
        if (valorFrete != null) {
            stmt.bindDouble(24, valorFrete);
        }
 
        Double valorOutrasDespesas = entity.getValorOutrasDespesas();
        if (valorOutrasDespesas != null) {
            stmt.bindDouble(25, valorOutrasDespesas);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(26, observacao);
        }
 
        String observacao1 = entity.getObservacao1();
        if (observacao1 != null) {
            stmt.bindString(27, observacao1);
        }
 
        String observacao2 = entity.getObservacao2();
        if (observacao2 != null) {
            stmt.bindString(28, observacao2);
        }
 
        String observacaoEntrega = entity.getObservacaoEntrega();
        if (observacaoEntrega != null) {
            stmt.bindString(29, observacaoEntrega);
        }
 
        String observacaoEntrega1 = entity.getObservacaoEntrega1();
        if (observacaoEntrega1 != null) {
            stmt.bindString(30, observacaoEntrega1);
        }
 
        String observacaoEntrega2 = entity.getObservacaoEntrega2();
        if (observacaoEntrega2 != null) {
            stmt.bindString(31, observacaoEntrega2);
        }
 
        Double substituicaoTributaria = entity.getSubstituicaoTributaria();
        if (substituicaoTributaria != null) {
            stmt.bindDouble(32, substituicaoTributaria);
        }
 
        // IPI at index 33 follows substituicaoTributaria at index 32. These two are the only
        // Double fields after the observation texts, so an index shift here would put one of these
        // numbers into a text column or a text into a REAL column.
        Double IPI = entity.getIPI();
        if (IPI != null) {
            stmt.bindDouble(33, IPI);
        }
 
        String nomeRCA = entity.getNomeRCA();
        if (nomeRCA != null) {
            stmt.bindString(34, nomeRCA);
        }
 
        String emailRCA = entity.getEmailRCA();
        if (emailRCA != null) {
            stmt.bindString(35, emailRCA);
        }
 
        String telefoneRCA = entity.getTelefoneRCA();
        if (telefoneRCA != null) {
            stmt.bindString(36, telefoneRCA);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(37, codigoUnidade);
        }
 
        String razaoSocialUnidade = entity.getRazaoSocialUnidade();
        if (razaoSocialUnidade != null) {
            stmt.bindString(38, razaoSocialUnidade);
        }
 
        String freteDespacho = entity.getFreteDespacho();
        if (freteDespacho != null) {
            stmt.bindString(39, freteDespacho);
        }
 
        String codigoFornecedorFrete = entity.getCodigoFornecedorFrete();
        if (codigoFornecedorFrete != null) {
            stmt.bindString(40, codigoFornecedorFrete);
        }
 
        String transportadora = entity.getTransportadora();
        if (transportadora != null) {
            stmt.bindString(41, transportadora);
        }
 
        // dataEntrega takes index 42, the last of the 42 columns, so it is the highest parameter
        // index this method binds.
        String dataEntrega = entity.getDataEntrega();
        if (dataEntrega != null) {
            stmt.bindString(42, dataEntrega);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true declares the entity updatable. Nothing in this DAO supplies a key to pick
        // out the row for such an update, because getKey returns null for every entity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the cursor and offset are ignored and the result is
        // always null, matching the Void key type.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HistoricoPedido readEntity(Cursor cursor, int offset) {
        // The arguments must stay in the order of HistoricoPedido's constructor parameters, which
        // the trailing comments name. offset shifts every index together, so with offset 3
        // numeroPedido is read from column 3 and dataEntrega from column 44. Each isNull test
        // keeps a stored NULL as null instead of passing the column to getLong, getString or
        // getDouble.
        HistoricoPedido entity = new HistoricoPedido( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // numeroPedido
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // numeroPedidoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataHoraPedido
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoRCA
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // codigoCliente
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // razaoSocialCliente
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CNPJCliente
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tipoVenda
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // posicaoPedido
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // carregamento
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // numeroNota
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // quantidadeItens
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // codigoPlanoPagamento
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // descricaoPlanoPagamento
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codigoCobranca
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // descricaoCobranca
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // valorAtendido
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // valorTabela
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // pesoPedido
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // valorComissao
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // valorCustoReal
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // valorCustoFinanceiro
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // valorCustoContabil
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // valorFrete
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // valorOutrasDespesas
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // observacao
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // observacao1
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // observacao2
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // observacaoEntrega
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // observacaoEntrega1
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // observacaoEntrega2
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // substituicaoTributaria
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // IPI
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // nomeRCA
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // emailRCA
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // telefoneRCA
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // codigoUnidade
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // razaoSocialUnidade
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // freteDespacho
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // codigoFornecedorFrete
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // transportadora
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // dataEntrega
        );
        // Each call builds a new object from the current cursor row, and this method keeps no
        // reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoricoPedido entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets as the other
        // readEntity. Every setter is called, so a NULL column overwrites a value the entity
        // already held with null rather than leaving that value in place.
        entity.setNumeroPedido(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumeroPedidoCliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataHoraPedido(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // codigoRCA is read with getString because its column is TEXT, which matches the String
        // type in Properties and the bindString call in bindValues; these three have to agree for
        // the value to keep its type across a write and a read.
        entity.setCodigoRCA(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigoCliente(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRazaoSocialCliente(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCNPJCliente(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTipoVenda(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPosicaoPedido(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCarregamento(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNumeroNota(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuantidadeItens(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDescricaoPlanoPagamento(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCodigoCobranca(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDescricaoCobranca(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setValorAtendido(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setValorTabela(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setPesoPedido(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setValorComissao(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setValorCustoReal(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setValorCustoFinanceiro(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setValorCustoContabil(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setValorFrete(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setValorOutrasDespesas(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setObservacao(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setObservacao1(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setObservacao2(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setObservacaoEntrega(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setObservacaoEntrega1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setObservacaoEntrega2(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSubstituicaoTributaria(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setIPI(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setNomeRCA(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setEmailRCA(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTelefoneRCA(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCodigoUnidade(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRazaoSocialUnidade(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setFreteDespacho(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCodigoFornecedorFrete(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTransportadora(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // This is the last column, at offset + 41. A cursor with fewer than offset + 42 columns
        // puts this index out of range, so callers must supply all 42 columns starting at offset.
        entity.setDataEntrega(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HistoricoPedido entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HistoricoPedido entity) {
        // Every entity reports a null key. Together with readKey and updateKeyAfterInsert, which
        // also return null, this means the row ID that SQLite assigns on insert is never stored
        // back in the entity.
        return null;
    }
    
}
