/*
 * Maps rows of the SQLite table tabresultadomes to ResultadoMes objects and back through
 * greenDAO's AbstractDao, with Void as the key type because the table has no primary key.
 * Properties fixes each field's ordinal, and createTable lays out the columns in that same order.
 * bindValues writes each field to statement parameter ordinal plus one, and readEntity reads it
 * back from cursor column offset plus ordinal. Every column is nullable and every field is a boxed
 * Long or Double, so a null field is stored as SQL NULL and read back as null. Adding, removing or
 * reordering a column in one of these places without the others shifts every later value into the
 * wrong field.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ResultadoMes;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabresultadomes".
*/
public class ResultadoMesDao extends AbstractDao<ResultadoMes, Void> {

    /**
     * The same name is also written out inside the SQL strings of createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "tabresultadomes";
    /**
     * Properties of entity ResultadoMes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must equal the column's position in
         * createTable, and the boolean false marks the property as not a primary key; none of the
         * sixteen properties is one, which is why the key type is Void.
         */
        public final static Property IdUsuario = new Property(0, Long.class, "idUsuario", false, "idUsuario");
        /**
         * IdUsuario, QuantidadeClientePositivadoMes, QuantidadePedidos, DiasPassados and
         * DiasRestantes are Long on INTEGER columns; the other eleven are Double on REAL columns.
         */
        public final static Property ValorFaturadoMes = new Property(1, Double.class, "valorFaturadoMes", false, "valorFaturadoMes");
        public final static Property PercentualCrescimento = new Property(2, Double.class, "percentualCrescimento", false, "percentualCrescimento");
        public final static Property ValorPendente = new Property(3, Double.class, "valorPendente", false, "valorPendente");
        public final static Property ValorBloqueado = new Property(4, Double.class, "valorBloqueado", false, "valorBloqueado");
        public final static Property QuantidadeClientePositivadoMes = new Property(5, Long.class, "quantidadeClientePositivadoMes", false, "quantidadeClientePositivadoMes");
        public final static Property PercentCrescimentoPositivacao = new Property(6, Double.class, "percentCrescimentoPositivacao", false, "percentCrescimentoPositivacao");
        public final static Property QuantidadePedidos = new Property(7, Long.class, "quantidadePedidos", false, "quantidadePedidos");
        public final static Property SaldoContaCorrente = new Property(8, Double.class, "saldoContaCorrente", false, "saldoContaCorrente");
        public final static Property ValorInadimplencia = new Property(9, Double.class, "valorInadimplencia", false, "valorInadimplencia");
        public final static Property ValorDevolucao = new Property(10, Double.class, "valorDevolucao", false, "valorDevolucao");
        public final static Property ValorMetaMes = new Property(11, Double.class, "valorMetaMes", false, "valorMetaMes");
        public final static Property ValorMetaDia = new Property(12, Double.class, "valorMetaDia", false, "valorMetaDia");
        public final static Property ProjecaoVendas = new Property(13, Double.class, "projecaoVendas", false, "projecaoVendas");
        public final static Property DiasPassados = new Property(14, Long.class, "diasPassados", false, "diasPassados");
        public final static Property DiasRestantes = new Property(15, Long.class, "diasRestantes", false, "diasRestantes");
    };


    /**
     * Both constructors only pass their arguments on to AbstractDao; the second also links the DAO
     * to a DaoSession.
     */
    public ResultadoMesDao(DaoConfig config) {
        super(config);
    }
    
    public ResultadoMesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and a repeat call
        // does nothing; with false, calling it when the table already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // idUsuario is UNIQUE but not a primary key: a plain INSERT of a second row with the same
        // non-null idUsuario is rejected, while SQLite treats NULLs as distinct, so any number of
        // rows may have a null idUsuario.
        db.execSQL("CREATE TABLE " + constraint + "\"tabresultadomes\" (" + //
                "\"idUsuario\" INTEGER UNIQUE ," + // 0: idUsuario
                "\"valorFaturadoMes\" REAL," + // 1: valorFaturadoMes
                "\"percentualCrescimento\" REAL," + // 2: percentualCrescimento
                "\"valorPendente\" REAL," + // 3: valorPendente
                "\"valorBloqueado\" REAL," + // 4: valorBloqueado
                "\"quantidadeClientePositivadoMes\" INTEGER," + // 5: quantidadeClientePositivadoMes
                "\"percentCrescimentoPositivacao\" REAL," + // 6: percentCrescimentoPositivacao
                "\"quantidadePedidos\" INTEGER," + // 7: quantidadePedidos
                "\"saldoContaCorrente\" REAL," + // 8: saldoContaCorrente
                "\"valorInadimplencia\" REAL," + // 9: valorInadimplencia
                "\"valorDevolucao\" REAL," + // 10: valorDevolucao
                "\"valorMetaMes\" REAL," + // 11: valorMetaMes
                "\"valorMetaDia\" REAL," + // 12: valorMetaDia
                "\"projecaoVendas\" REAL," + // 13: projecaoVendas
                "\"diasPassados\" INTEGER," + // 14: diasPassados
                "\"diasRestantes\" INTEGER);"); // 15: diasRestantes
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // the call is a no-op. When the table exists, all its rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabresultadomes\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ResultadoMes entity) {
        // Every parameter is reset to NULL first because each field below is bound only when
        // non-null; without this, a reused statement would keep the previous entity's value for a
        // field that is now null.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so each field binds at its Properties ordinal plus
        // one: idUsuario, ordinal 0, goes to parameter 1.
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(1, idUsuario);
        }
 
        Double valorFaturadoMes = entity.getValorFaturadoMes();
        if (valorFaturadoMes != null) {
            stmt.bindDouble(2, valorFaturadoMes);
        }
 
        Double percentualCrescimento = entity.getPercentualCrescimento();
        if (percentualCrescimento != null) {
            stmt.bindDouble(3, percentualCrescimento);
        }
 
        Double valorPendente = entity.getValorPendente();
        if (valorPendente != null) {
            stmt.bindDouble(4, valorPendente);
        }
 
        Double valorBloqueado = entity.getValorBloqueado();
        if (valorBloqueado != null) {
            stmt.bindDouble(5, valorBloqueado);
        }
 
        Long quantidadeClientePositivadoMes = entity.getQuantidadeClientePositivadoMes();
        if (quantidadeClientePositivadoMes != null) {
            stmt.bindLong(6, quantidadeClientePositivadoMes);
        }
 
        Double percentCrescimentoPositivacao = entity.getPercentCrescimentoPositivacao();
        if (percentCrescimentoPositivacao != null) {
            stmt.bindDouble(7, percentCrescimentoPositivacao);
        }
 
        Long quantidadePedidos = entity.getQuantidadePedidos();
        if (quantidadePedidos != null) {
            stmt.bindLong(8, quantidadePedidos);
        }
 
        Double saldoContaCorrente = entity.getSaldoContaCorrente();
        if (saldoContaCorrente != null) {
            stmt.bindDouble(9, saldoContaCorrente);
        }
 
        Double valorInadimplencia = entity.getValorInadimplencia();
        if (valorInadimplencia != null) {
            stmt.bindDouble(10, valorInadimplencia);
        }
 
        Double valorDevolucao = entity.getValorDevolucao();
        if (valorDevolucao != null) {
            stmt.bindDouble(11, valorDevolucao);
        }
 
        // For example valorMetaMes, ordinal 11, binds to parameter 12; each index here must match
        // the Properties ordinal plus one.
        Double valorMetaMes = entity.getValorMetaMes();
        if (valorMetaMes != null) {
            stmt.bindDouble(12, valorMetaMes);
        }
 
        Double valorMetaDia = entity.getValorMetaDia();
        if (valorMetaDia != null) {
            stmt.bindDouble(13, valorMetaDia);
        }
 
        Double projecaoVendas = entity.getProjecaoVendas();
        if (projecaoVendas != null) {
            stmt.bindDouble(14, projecaoVendas);
        }
 
        Long diasPassados = entity.getDiasPassados();
        if (diasPassados != null) {
            stmt.bindLong(15, diasPassados);
        }
 
        Long diasRestantes = entity.getDiasRestantes();
        if (diasRestantes != null) {
            // diasRestantes, ordinal 15, binds last at parameter 16, one for each of the sixteen
            // columns.
            stmt.bindLong(16, diasRestantes);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read and null is returned for every
        // row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ResultadoMes readEntity(Cursor cursor, int offset) {
        // Builds an empty entity with the no-argument constructor and fills it through the
        // three-argument overload, so the column mapping is written only once.
        ResultadoMes entity = new ResultadoMes();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResultadoMes entity, int offset) {
        // Each value comes from column offset plus ordinal, and isNull is checked first because a
        // getter on a NULL column may yield 0 and turn a missing value into zero; with offset 5,
        // idUsuario is read from column 5 and diasRestantes from column 20.
        entity.setIdUsuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValorFaturadoMes(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setPercentualCrescimento(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setValorPendente(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setValorBloqueado(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setQuantidadeClientePositivadoMes(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPercentCrescimentoPositivacao(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setQuantidadePedidos(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSaldoContaCorrente(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setValorInadimplencia(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setValorDevolucao(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setValorMetaMes(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setValorMetaDia(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setProjecaoVendas(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setDiasPassados(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setDiasRestantes(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ResultadoMes entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ResultadoMes entity) {
        // Entities carry no key field, so null is returned for every entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally; ResultadoMes has setters, and the setter-based readEntity
        // overload above is what lets an existing instance be refilled.
        return true;
    }

}
