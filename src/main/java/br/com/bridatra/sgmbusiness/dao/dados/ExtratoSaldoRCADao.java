/*
 * Stores ExtratoSaldoRCA objects in the SQLite table tabextratosaldorca and reads them back,
 * through the AbstractDao base class. bindValues copies the fifteen fields into statement
 * parameters 1 to 15, and the two readEntity methods copy cursor columns offset to offset + 14
 * back in. The order is set by the Properties ordinals and the CREATE TABLE text. The key type is
 * Void, so the key hooks return null even though idExtrato is declared UNIQUE. Values are stored
 * and returned as given; no amount or balance is computed here.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabextratosaldorca".
 */
public class ExtratoSaldoRCADao extends AbstractDao<ExtratoSaldoRCA, Void> {

    public static final String TABLENAME = "tabextratosaldorca";

    /**
     * Properties of entity ExtratoSaldoRCA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * idExtrato has a UNIQUE column, but false marks it as not being the key, so the base
         * class never uses it to identify an entity. Every property name here matches its column
         * name.
         */
        public final static Property IdExtrato = new Property(0, Long.class, "idExtrato", false, "idExtrato");
        /**
         * Kept as TEXT and passed through with bindString and getString. No conversion happens in
         * this class, so sorting on this column follows string order.
         */
        public final static Property Data = new Property(1, String.class, "data", false, "data");
        public final static Property Pedido = new Property(2, Long.class, "pedido", false, "pedido");
        public final static Property ValorVenda = new Property(3, Double.class, "valorVenda", false, "valorVenda");
        public final static Property ValorTabela = new Property(4, Double.class, "valorTabela", false, "valorTabela");
        public final static Property ValorDiferenca = new Property(5, Double.class, "valorDiferenca", false, "valorDiferenca");
        public final static Property CodigoCliente = new Property(6, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoRCA = new Property(7, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property Cliente = new Property(8, String.class, "cliente", false, "cliente");
        public final static Property Historico = new Property(9, String.class, "historico", false, "historico");
        public final static Property CodigoProduto = new Property(10, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DescricaoProduto = new Property(11, String.class, "descricaoProduto", false, "descricaoProduto");
        /**
         * saldoAnterior, valorDebitoCredito and saldoAtual are separate REAL columns. Nothing in
         * this class checks that they agree with each other.
         */
        public final static Property SaldoAnterior = new Property(12, Double.class, "saldoAnterior", false, "saldoAnterior");
        public final static Property ValorDebitoCredito = new Property(13, Double.class, "valorDebitoCredito", false, "valorDebitoCredito");
        public final static Property SaldoAtual = new Property(14, Double.class, "saldoAtual", false, "saldoAtual");
    }


    public ExtratoSaldoRCADao(DaoConfig config) {
        super(config);
    }
    
    public ExtratoSaldoRCADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, CREATE throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on idExtrato makes a second insert with the same id fail. SQLite counts NULLs as
        // distinct, so any number of rows may have a null idExtrato.
        db.execSQL("CREATE TABLE " + constraint + "\"tabextratosaldorca\" (" + //
                "\"idExtrato\" INTEGER UNIQUE ," + // 0: idExtrato
                "\"data\" TEXT," + // 1: data
                "\"pedido\" INTEGER," + // 2: pedido
                "\"valorVenda\" REAL," + // 3: valorVenda
                "\"valorTabela\" REAL," + // 4: valorTabela
                "\"valorDiferenca\" REAL," + // 5: valorDiferenca
                "\"codigoCliente\" INTEGER," + // 6: codigoCliente
                "\"codigoRCA\" TEXT," + // 7: codigoRCA
                "\"cliente\" TEXT," + // 8: cliente
                "\"historico\" TEXT," + // 9: historico
                "\"codigoProduto\" TEXT," + // 10: codigoProduto
                "\"descricaoProduto\" TEXT," + // 11: descricaoProduto
                "\"saldoAnterior\" REAL," + // 12: saldoAnterior
                "\"valorDebitoCredito\" REAL," + // 13: valorDebitoCredito
                "\"saldoAtual\" REAL);"); // 14: saldoAtual
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabextratosaldorca\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ExtratoSaldoRCA entity) {
        // The statement can be reused, and null fields below are skipped rather than bound.
        // Clearing first makes them NULL instead of leaving the previous entity's value.
        stmt.clearBindings();
 
        Long idExtrato = entity.getIdExtrato();
        if (idExtrato != null) {
            // Parameters are 1-based and follow the ordinals, so idExtrato (ordinal 0) is
            // parameter 1.
            stmt.bindLong(1, idExtrato);
        }
 
        String data = entity.getData();
        if (data != null) {
            // A null data is not bound and ends up as NULL after clearBindings; an empty string is
            // bound as given.
            stmt.bindString(2, data);
        }
 
        Long pedido = entity.getPedido();
        if (pedido != null) {
            stmt.bindLong(3, pedido);
        }
 
        Double valorVenda = entity.getValorVenda();
        if (valorVenda != null) {
            // Each Double is unboxed only after its null check, so a missing amount never throws.
            stmt.bindDouble(4, valorVenda);
        }
 
        Double valorTabela = entity.getValorTabela();
        if (valorTabela != null) {
            stmt.bindDouble(5, valorTabela);
        }
 
        Double valorDiferenca = entity.getValorDiferenca();
        if (valorDiferenca != null) {
            // valorDiferenca is written exactly as the entity holds it. It is not derived here
            // from valorVenda and valorTabela.
            stmt.bindDouble(6, valorDiferenca);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            // codigoCliente is a Long bound to INTEGER, while codigoRCA and codigoProduto are
            // strings bound to TEXT. Changing a getter's type means changing the bind call and the
            // cursor getter together.
            stmt.bindLong(7, codigoCliente);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(8, codigoRCA);
        }
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(9, cliente);
        }
 
        String historico = entity.getHistorico();
        if (historico != null) {
            stmt.bindString(10, historico);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(11, codigoProduto);
        }
 
        String descricaoProduto = entity.getDescricaoProduto();
        if (descricaoProduto != null) {
            stmt.bindString(12, descricaoProduto);
        }
 
        Double saldoAnterior = entity.getSaldoAnterior();
        if (saldoAnterior != null) {
            stmt.bindDouble(13, saldoAnterior);
        }
 
        Double valorDebitoCredito = entity.getValorDebitoCredito();
        if (valorDebitoCredito != null) {
            stmt.bindDouble(14, valorDebitoCredito);
        }
 
        Double saldoAtual = entity.getSaldoAtual();
        if (saldoAtual != null) {
            // The last parameter is 15, one more than the highest ordinal, 14. A new field needs
            // the next ordinal, the next parameter and the next cursor offset.
            stmt.bindDouble(15, saldoAtual);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key is read, even though idExtrato is unique.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ExtratoSaldoRCA readEntity(Cursor cursor, int offset) {
        // Reads fifteen consecutive columns from offset. For example, offset 0 reads columns 0 to
        // 14. NULL columns become Java nulls rather than 0 or 0.0.
        ExtratoSaldoRCA entity = new ExtratoSaldoRCA( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idExtrato
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pedido
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // valorVenda
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // valorTabela
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valorDiferenca
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // codigoCliente
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // codigoRCA
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cliente
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // historico
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigoProduto
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // descricaoProduto
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // saldoAnterior
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // valorDebitoCredito
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14) // saldoAtual
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExtratoSaldoRCA entity, int offset) {
        // Refills an existing object with the same mapping as the constructor form, so both must
        // change together.
        entity.setIdExtrato(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPedido(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setValorVenda(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setValorTabela(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setValorDiferenca(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCodigoCliente(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCodigoRCA(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCliente(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHistorico(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoProduto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDescricaoProduto(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSaldoAnterior(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setValorDebitoCredito(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setSaldoAtual(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ExtratoSaldoRCA entity, long rowId) {
        // The row id is not copied into idExtrato. An entity inserted with a null idExtrato keeps
        // null in memory.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ExtratoSaldoRCA entity) {
        // Returns null for every entity because no key property exists.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
