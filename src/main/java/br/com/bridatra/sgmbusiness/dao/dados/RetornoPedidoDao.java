/*
 * Maps RetornoPedido objects to and from the SQLite table "tabretornopedido" through greenDAO's
 * AbstractDao, with Void as the key type because the table has no primary key. The table has 27
 * nullable columns and a UNIQUE constraint over codigoUnidade, numeroPedidoFV, numeroPedidoERP and
 * codigoRCA. Each field has one ordinal that must agree in four places: its Property, its position
 * in CREATE TABLE, its cursor offset in both readEntity methods, and its bind index in bindValues,
 * which is the ordinal plus one. The key methods all return null, because no column identifies a
 * row.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.RetornoPedido;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabretornopedido".
*/
public class RetornoPedidoDao extends AbstractDao<RetornoPedido, Void> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "tabretornopedido";

    /**
     * Properties of entity RetornoPedido.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the flag is false on every property, so none is a key, and the ordinal here is also the
         * column's cursor offset in readEntity.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property DataInclusao = new Property(1, String.class, "dataInclusao", false, "dataInclusao");
        /**
         * Long fields are stored as INTEGER columns and Double fields as REAL, as declared in
         * createTable; the rest are TEXT, including every date, which is kept as a string.
         */
        public final static Property NumeroPedidoFV = new Property(2, Long.class, "numeroPedidoFV", false, "numeroPedidoFV");
        public final static Property NumeroPedidoERP = new Property(3, Long.class, "numeroPedidoERP", false, "numeroPedidoERP");
        public final static Property CodigoRCA = new Property(4, Long.class, "codigoRCA", false, "codigoRCA");
        public final static Property SituacaoPedido = new Property(5, String.class, "situacaoPedido", false, "situacaoPedido");
        public final static Property ValorPedido = new Property(6, Double.class, "valorPedido", false, "valorPedido");
        public final static Property ValorAtendido = new Property(7, Double.class, "valorAtendido", false, "valorAtendido");
        public final static Property QuantidadeItens = new Property(8, Long.class, "quantidadeItens", false, "quantidadeItens");
        public final static Property PosicaoAtual = new Property(9, String.class, "posicaoAtual", false, "posicaoAtual");
        public final static Property MotivoRejeicao = new Property(10, String.class, "motivoRejeicao", false, "motivoRejeicao");
        public final static Property DataLiberacao = new Property(11, String.class, "dataLiberacao", false, "dataLiberacao");
        public final static Property DataEmissaoMapa = new Property(12, String.class, "dataEmissaoMapa", false, "dataEmissaoMapa");
        public final static Property FuncionarioEmissaoMapa = new Property(13, String.class, "funcionarioEmissaoMapa", false, "funcionarioEmissaoMapa");
        public final static Property DataInicialSeparacao = new Property(14, String.class, "dataInicialSeparacao", false, "dataInicialSeparacao");
        public final static Property DataFinalSeparacao = new Property(15, String.class, "dataFinalSeparacao", false, "dataFinalSeparacao");
        public final static Property DataInicialConferencia = new Property(16, String.class, "dataInicialConferencia", false, "dataInicialConferencia");
        public final static Property DataFinalConferencia = new Property(17, String.class, "dataFinalConferencia", false, "dataFinalConferencia");
        public final static Property NumeroCarga = new Property(18, Long.class, "numeroCarga", false, "numeroCarga");
        public final static Property DataFaturamento = new Property(19, String.class, "dataFaturamento", false, "dataFaturamento");
        public final static Property DataCancelamento = new Property(20, String.class, "dataCancelamento", false, "dataCancelamento");
        public final static Property MotivoBloqueio = new Property(21, String.class, "motivoBloqueio", false, "motivoBloqueio");
        public final static Property NumeroNota = new Property(22, String.class, "numeroNota", false, "numeroNota");
        public final static Property Observacao = new Property(23, String.class, "observacao", false, "observacao");
        public final static Property CodigoMotorista = new Property(24, String.class, "codigoMotorista", false, "codigoMotorista");
        public final static Property NomeMotorista = new Property(25, String.class, "nomeMotorista", false, "nomeMotorista");
        public final static Property CelularMotorista = new Property(26, String.class, "celularMotorista", false, "celularMotorista");
    };


    /**
     * Passes the configuration straight to AbstractDao; the overload below also hands over a
     * session.
     */
    public RetornoPedidoDao(DaoConfig config) {
        super(config);
    }
    
    public RetornoPedidoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so running this against a database that
        // already has the table makes execSQL throw instead of doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL and none is a primary key. SQLite treats NULLs as distinct inside
        // a UNIQUE constraint, so two rows only collide when all four of codigoUnidade,
        // numeroPedidoFV, numeroPedidoERP and codigoRCA are non-null and equal; a plain insert of
        // such a duplicate fails with a constraint error. The column order here must match the
        // Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"tabretornopedido\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"dataInclusao\" TEXT," + // 1: dataInclusao
                "\"numeroPedidoFV\" INTEGER," + // 2: numeroPedidoFV
                "\"numeroPedidoERP\" INTEGER," + // 3: numeroPedidoERP
                "\"codigoRCA\" INTEGER," + // 4: codigoRCA
                "\"situacaoPedido\" TEXT," + // 5: situacaoPedido
                "\"valorPedido\" REAL," + // 6: valorPedido
                "\"valorAtendido\" REAL," + // 7: valorAtendido
                "\"quantidadeItens\" INTEGER," + // 8: quantidadeItens
                "\"posicaoAtual\" TEXT," + // 9: posicaoAtual
                "\"motivoRejeicao\" TEXT," + // 10: motivoRejeicao
                "\"dataLiberacao\" TEXT," + // 11: dataLiberacao
                "\"dataEmissaoMapa\" TEXT," + // 12: dataEmissaoMapa
                "\"funcionarioEmissaoMapa\" TEXT," + // 13: funcionarioEmissaoMapa
                "\"dataInicialSeparacao\" TEXT," + // 14: dataInicialSeparacao
                "\"dataFinalSeparacao\" TEXT," + // 15: dataFinalSeparacao
                "\"dataInicialConferencia\" TEXT," + // 16: dataInicialConferencia
                "\"dataFinalConferencia\" TEXT," + // 17: dataFinalConferencia
                "\"numeroCarga\" INTEGER," + // 18: numeroCarga
                "\"dataFaturamento\" TEXT," + // 19: dataFaturamento
                "\"dataCancelamento\" TEXT," + // 20: dataCancelamento
                "\"motivoBloqueio\" TEXT," + // 21: motivoBloqueio
                "\"numeroNota\" TEXT," + // 22: numeroNota
                "\"observacao\" TEXT," + // 23: observacao
                "\"codigoMotorista\" TEXT," + // 24: codigoMotorista
                "\"nomeMotorista\" TEXT," + // 25: nomeMotorista
                "\"celularMotorista\" TEXT, UNIQUE (\"codigoUnidade\", \"numeroPedidoFV\", \"numeroPedidoERP\", \"codigoRCA\"));"); // 26: celularMotorista
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabretornopedido\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RetornoPedido entity) {
        // greenDAO reuses compiled statements across entities, and a null field is skipped rather
        // than bound. Clearing first resets every parameter to NULL, so a null field is stored as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Each bind index is the Property ordinal plus one, because SQLite parameters count from
        // 1: codigoUnidade has ordinal 0 and binds at index 1.
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(2, dataInclusao);
        }
 
        // The Long is unboxed for bindLong only after the null check; unboxing a null would throw
        // NullPointerException.
        Long numeroPedidoFV = entity.getNumeroPedidoFV();
        if (numeroPedidoFV != null) {
            stmt.bindLong(3, numeroPedidoFV);
        }
 
        Long numeroPedidoERP = entity.getNumeroPedidoERP();
        if (numeroPedidoERP != null) {
            stmt.bindLong(4, numeroPedidoERP);
        }
 
        Long codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindLong(5, codigoRCA);
        }
 
        String situacaoPedido = entity.getSituacaoPedido();
        if (situacaoPedido != null) {
            stmt.bindString(6, situacaoPedido);
        }
 
        // The monetary values go through bindDouble into REAL columns, so they are kept as binary
        // floating point, not as exact decimals.
        Double valorPedido = entity.getValorPedido();
        if (valorPedido != null) {
            stmt.bindDouble(7, valorPedido);
        }
 
        Double valorAtendido = entity.getValorAtendido();
        if (valorAtendido != null) {
            stmt.bindDouble(8, valorAtendido);
        }
 
        // quantidadeItens has ordinal 8 and binds at index 9; the same plus-one rule holds for
        // every field below.
        Long quantidadeItens = entity.getQuantidadeItens();
        if (quantidadeItens != null) {
            stmt.bindLong(9, quantidadeItens);
        }
 
        String posicaoAtual = entity.getPosicaoAtual();
        if (posicaoAtual != null) {
            stmt.bindString(10, posicaoAtual);
        }
 
        String motivoRejeicao = entity.getMotivoRejeicao();
        if (motivoRejeicao != null) {
            stmt.bindString(11, motivoRejeicao);
        }
 
        String dataLiberacao = entity.getDataLiberacao();
        if (dataLiberacao != null) {
            stmt.bindString(12, dataLiberacao);
        }
 
        String dataEmissaoMapa = entity.getDataEmissaoMapa();
        if (dataEmissaoMapa != null) {
            stmt.bindString(13, dataEmissaoMapa);
        }
 
        String funcionarioEmissaoMapa = entity.getFuncionarioEmissaoMapa();
        if (funcionarioEmissaoMapa != null) {
            stmt.bindString(14, funcionarioEmissaoMapa);
        }
 
        String dataInicialSeparacao = entity.getDataInicialSeparacao();
        if (dataInicialSeparacao != null) {
            stmt.bindString(15, dataInicialSeparacao);
        }
 
        String dataFinalSeparacao = entity.getDataFinalSeparacao();
        if (dataFinalSeparacao != null) {
            stmt.bindString(16, dataFinalSeparacao);
        }
 
        String dataInicialConferencia = entity.getDataInicialConferencia();
        if (dataInicialConferencia != null) {
            stmt.bindString(17, dataInicialConferencia);
        }
 
        String dataFinalConferencia = entity.getDataFinalConferencia();
        if (dataFinalConferencia != null) {
            stmt.bindString(18, dataFinalConferencia);
        }
 
        // numeroCarga is the one INTEGER column after the TEXT dates: ordinal 18, bind index 19.
        Long numeroCarga = entity.getNumeroCarga();
        if (numeroCarga != null) {
            stmt.bindLong(19, numeroCarga);
        }
 
        String dataFaturamento = entity.getDataFaturamento();
        if (dataFaturamento != null) {
            stmt.bindString(20, dataFaturamento);
        }
 
        String dataCancelamento = entity.getDataCancelamento();
        if (dataCancelamento != null) {
            stmt.bindString(21, dataCancelamento);
        }
 
        String motivoBloqueio = entity.getMotivoBloqueio();
        if (motivoBloqueio != null) {
            stmt.bindString(22, motivoBloqueio);
        }
 
        String numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindString(23, numeroNota);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(24, observacao);
        }
 
        String codigoMotorista = entity.getCodigoMotorista();
        if (codigoMotorista != null) {
            stmt.bindString(25, codigoMotorista);
        }
 
        String nomeMotorista = entity.getNomeMotorista();
        if (nomeMotorista != null) {
            stmt.bindString(26, nomeMotorista);
        }
 
        // The last parameter, index 27, corresponds to ordinal 26. Adding a column means extending
        // this chain, createTable, Properties and both readEntity methods together.
        String celularMotorista = entity.getCelularMotorista();
        if (celularMotorista != null) {
            stmt.bindString(27, celularMotorista);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RetornoPedido readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing the 27 columns positionally to its constructor, so the
        // argument order must match both the constructor's parameters and the column ordinals. The
        // offset lets the row start at a later cursor column: with offset 5, codigoUnidade is read
        // from column 5 and celularMotorista from column 31. The isNull checks are needed because
        // Cursor.getLong and getDouble return 0 for SQL NULL, which would make a missing number
        // look like zero.
        RetornoPedido entity = new RetornoPedido( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataInclusao
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // numeroPedidoFV
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // numeroPedidoERP
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // codigoRCA
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // situacaoPedido
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // valorPedido
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // valorAtendido
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // quantidadeItens
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // posicaoAtual
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // motivoRejeicao
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dataLiberacao
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dataEmissaoMapa
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // funcionarioEmissaoMapa
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dataInicialSeparacao
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dataFinalSeparacao
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dataInicialConferencia
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dataFinalConferencia
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // numeroCarga
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dataFaturamento
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dataCancelamento
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // motivoBloqueio
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // numeroNota
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // observacao
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // codigoMotorista
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // nomeMotorista
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // celularMotorista
        );
        // The caller owns the returned object; this DAO keeps no reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RetornoPedido entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null checks as the
        // constructor path. Every field is overwritten, so a NULL column clears any value the
        // object held before.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataInclusao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumeroPedidoFV(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNumeroPedidoERP(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCodigoRCA(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSituacaoPedido(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValorPedido(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setValorAtendido(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setQuantidadeItens(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPosicaoAtual(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMotivoRejeicao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDataLiberacao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataEmissaoMapa(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFuncionarioEmissaoMapa(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDataInicialSeparacao(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDataFinalSeparacao(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDataInicialConferencia(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDataFinalConferencia(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // numeroCarga is read at offset 18, in line with its ordinal and its bind index of 19.
        entity.setNumeroCarga(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDataFaturamento(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDataCancelamento(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMotivoBloqueio(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNumeroNota(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setObservacao(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCodigoMotorista(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setNomeMotorista(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The final field, at offset 26, completes the 27 columns; a cursor with fewer columns
        // after the offset makes this read fail.
        entity.setCelularMotorista(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(RetornoPedido entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RetornoPedido entity) {
        // There is no key field on the entity, so it always reports null. This agrees with readKey
        // and updateKeyAfterInsert: the SQLite rowId from an insert is discarded, and the object
        // carries nothing that could locate its row later.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be changed after
        // loading, which allows the in-place readEntity above to be used to refresh them.
        return true;
    }
    
}
