/*
 * Maps ProdutoUnidade objects to and from rows of the SQLite table tabprodutounidade for the
 * greenDAO framework. greenDAO calls back into this class whenever it writes or reads rows.
 * Properties fixes each column's position by ordinal, and createTable lists the columns in that
 * order. bindValues fills statement parameters at ordinal plus one, and both readEntity methods
 * read cursor columns at offset plus ordinal. The type has no primary key, so the key methods
 * return null, and the only identity the schema enforces is the UNIQUE pair codigoUnidade,
 * codigoProduto. Adding, removing or moving a column means changing all four places together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabprodutounidade".
*/
public class ProdutoUnidadeDao extends AbstractDao<ProdutoUnidade, Void> {

    /**
     * createTable and dropTable write the table name as a literal instead of using this constant.
     * Renaming the table therefore means editing all three places, or the DAO will create or drop
     * a table that queries built from TABLENAME never touch.
     */
    public static final String TABLENAME = "tabprodutounidade";

    /**
     * Properties of entity ProdutoUnidade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position: CodigoUnidade at ordinal 0 is read
         * from cursor column offset + 0 and bound to statement parameter 1. No property sets the
         * primary-key flag, which matches the Void key type of the DAO.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property AceitaVendaFracionada = new Property(2, String.class, "aceitaVendaFracionada", false, "aceitaVendaFracionada");
        public final static Property ChecaMultiploVendaBNF = new Property(3, String.class, "checaMultiploVendaBNF", false, "checaMultiploVendaBNF");
        /**
         * CustoMedio shows the mapping for a number. It has ordinal 4, is a Double in Java and
         * REAL in the table, is read with getDouble at offset + 4 and is bound with bindDouble at
         * parameter 5.
         */
        public final static Property CustoMedio = new Property(4, Double.class, "custoMedio", false, "custoMedio");
        public final static Property CustoUltEnt = new Property(5, Double.class, "custoUltEnt", false, "custoUltEnt");
        /**
         * dataUltimaEntrada is a String in Java and TEXT in the table. This DAO applies no
         * conversion, so the stored text is exactly what the entity holds.
         */
        public final static Property DataUltimaEntrada = new Property(6, String.class, "dataUltimaEntrada", false, "dataUltimaEntrada");
        public final static Property QtUltimaEntrada = new Property(7, Double.class, "qtUltimaEntrada", false, "qtUltimaEntrada");
        public final static Property QtVendaMesAtual = new Property(8, Double.class, "qtVendaMesAtual", false, "qtVendaMesAtual");
        public final static Property QtVendaMes1 = new Property(9, Double.class, "qtVendaMes1", false, "qtVendaMes1");
        public final static Property QtVendaMes2 = new Property(10, Double.class, "qtVendaMes2", false, "qtVendaMes2");
        public final static Property QtVendaMes3 = new Property(11, Double.class, "qtVendaMes3", false, "qtVendaMes3");
        public final static Property QtVendaDia = new Property(12, Double.class, "qtVendaDia", false, "qtVendaDia");
        public final static Property VlVendaMes = new Property(13, Double.class, "vlVendaMes", false, "vlVendaMes");
        public final static Property VlVendaDia = new Property(14, Double.class, "vlVendaDia", false, "vlVendaDia");
        public final static Property QtVendaPerdidaDia = new Property(15, Double.class, "qtVendaPerdidaDia", false, "qtVendaPerdidaDia");
        public final static Property QtVendaPerdidaMes = new Property(16, Double.class, "qtVendaPerdidaMes", false, "qtVendaPerdidaMes");
        public final static Property QtComprada = new Property(17, Double.class, "qtComprada", false, "qtComprada");
        public final static Property EstoqueGerencial = new Property(18, Double.class, "estoqueGerencial", false, "estoqueGerencial");
        public final static Property EstoqueAvaria = new Property(19, Double.class, "estoqueAvaria", false, "estoqueAvaria");
        public final static Property EstoqueReservado = new Property(20, Double.class, "estoqueReservado", false, "estoqueReservado");
        public final static Property ComissaoVendedorInterno = new Property(21, Double.class, "comissaoVendedorInterno", false, "comissaoVendedorInterno");
        public final static Property ComissaoVendedorExterno = new Property(22, Double.class, "comissaoVendedorExterno", false, "comissaoVendedorExterno");
        public final static Property ComissaoRepresentante = new Property(23, Double.class, "comissaoRepresentante", false, "comissaoRepresentante");
        public final static Property Promocoes = new Property(24, String.class, "promocoes", false, "promocoes");
        public final static Property PrioridadeVenda = new Property(25, String.class, "prioridadeVenda", false, "prioridadeVenda");
        public final static Property MultiploVenda = new Property(26, Double.class, "multiploVenda", false, "multiploVenda");
        public final static Property MultiploProduto = new Property(27, Double.class, "multiploProduto", false, "multiploProduto");
        public final static Property CustoRep = new Property(28, Double.class, "custoRep", false, "custoRep");
        public final static Property QtdMinimaPrecoAtacado = new Property(29, Double.class, "qtdMinimaPrecoAtacado", false, "qtdMinimaPrecoAtacado");
        public final static Property PrecoEntrada = new Property(30, Double.class, "precoEntrada", false, "precoEntrada");
        public final static Property CustoContabil = new Property(31, Double.class, "custoContabil", false, "custoContabil");
        public final static Property CustoReal = new Property(32, Double.class, "custoReal", false, "custoReal");
        public final static Property CustoFinanceiro = new Property(33, Double.class, "custoFinanceiro", false, "custoFinanceiro");
        public final static Property CustoReposicao = new Property(34, Double.class, "custoReposicao", false, "custoReposicao");
        public final static Property CustoUltimaEntrada = new Property(35, Double.class, "custoUltimaEntrada", false, "custoUltimaEntrada");
        public final static Property ValorUltimaEntrada = new Property(36, Double.class, "valorUltimaEntrada", false, "valorUltimaEntrada");
        /**
         * ControlaNumSerie has the last ordinal, 37, so the table has 38 columns and the highest
         * parameter in bindValues is 38. A new property would take ordinal 38, parameter 39 and
         * cursor column offset + 38.
         */
        public final static Property ControlaNumSerie = new Property(37, String.class, "controlaNumSerie", false, "controlaNumSerie");
    };


    /**
     * Builds the DAO from a configuration alone, without passing a session to the base class.
     */
    public ProdutoUnidadeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands the session to the base class.
     */
    public ProdutoUnidadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left exactly as it is, even if its columns
        // differ from the list below. With false, SQLite raises an error when the table already
        // exists. The trailing space keeps the keyword apart from the quoted name. In SQLite,
        // NULLs count as distinct in a UNIQUE constraint, so two rows with codigoUnidade NULL and
        // the same codigoProduto are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabprodutounidade\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"aceitaVendaFracionada\" TEXT," + // 2: aceitaVendaFracionada
                "\"checaMultiploVendaBNF\" TEXT," + // 3: checaMultiploVendaBNF
                "\"custoMedio\" REAL," + // 4: custoMedio
                "\"custoUltEnt\" REAL," + // 5: custoUltEnt
                "\"dataUltimaEntrada\" TEXT," + // 6: dataUltimaEntrada
                "\"qtUltimaEntrada\" REAL," + // 7: qtUltimaEntrada
                "\"qtVendaMesAtual\" REAL," + // 8: qtVendaMesAtual
                "\"qtVendaMes1\" REAL," + // 9: qtVendaMes1
                "\"qtVendaMes2\" REAL," + // 10: qtVendaMes2
                "\"qtVendaMes3\" REAL," + // 11: qtVendaMes3
                "\"qtVendaDia\" REAL," + // 12: qtVendaDia
                "\"vlVendaMes\" REAL," + // 13: vlVendaMes
                "\"vlVendaDia\" REAL," + // 14: vlVendaDia
                "\"qtVendaPerdidaDia\" REAL," + // 15: qtVendaPerdidaDia
                "\"qtVendaPerdidaMes\" REAL," + // 16: qtVendaPerdidaMes
                "\"qtComprada\" REAL," + // 17: qtComprada
                "\"estoqueGerencial\" REAL," + // 18: estoqueGerencial
                "\"estoqueAvaria\" REAL," + // 19: estoqueAvaria
                "\"estoqueReservado\" REAL," + // 20: estoqueReservado
                "\"comissaoVendedorInterno\" REAL," + // 21: comissaoVendedorInterno
                "\"comissaoVendedorExterno\" REAL," + // 22: comissaoVendedorExterno
                "\"comissaoRepresentante\" REAL," + // 23: comissaoRepresentante
                "\"promocoes\" TEXT," + // 24: promocoes
                "\"prioridadeVenda\" TEXT," + // 25: prioridadeVenda
                "\"multiploVenda\" REAL," + // 26: multiploVenda
                "\"multiploProduto\" REAL," + // 27: multiploProduto
                "\"custoRep\" REAL," + // 28: custoRep
                "\"qtdMinimaPrecoAtacado\" REAL," + // 29: qtdMinimaPrecoAtacado
                "\"precoEntrada\" REAL," + // 30: precoEntrada
                "\"custoContabil\" REAL," + // 31: custoContabil
                "\"custoReal\" REAL," + // 32: custoReal
                "\"custoFinanceiro\" REAL," + // 33: custoFinanceiro
                "\"custoReposicao\" REAL," + // 34: custoReposicao
                "\"custoUltimaEntrada\" REAL," + // 35: custoUltimaEntrada
                "\"valorUltimaEntrada\" REAL," + // 36: valorUltimaEntrada
                "\"controlaNumSerie\" TEXT, UNIQUE (\"codigoUnidade\", \"codigoProduto\"));"); // 37: controlaNumSerie
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing. With false, SQLite reports an
        // error instead. Dropping removes every row, so a caller that drops the table must call
        // createTable before this DAO is used again.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabprodutounidade\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProdutoUnidade entity) {
        // clearBindings first resets every parameter to NULL. The base class can reuse one
        // compiled statement for many entities, so without this step a null field would keep
        // whatever value was bound for the previous entity, and that stale value would be written
        // instead of NULL.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null, and a skipped parameter stays NULL from
        // clearBindings. Example: an entity with codigoUnidade null and codigoProduto set binds
        // nothing at 1 and the string at 2, so the row stores NULL in codigoUnidade.
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        String aceitaVendaFracionada = entity.getAceitaVendaFracionada();
        if (aceitaVendaFracionada != null) {
            stmt.bindString(3, aceitaVendaFracionada);
        }
 
        String checaMultiploVendaBNF = entity.getChecaMultiploVendaBNF();
        if (checaMultiploVendaBNF != null) {
            stmt.bindString(4, checaMultiploVendaBNF);
        }
 
        // The Double is unboxed by bindDouble only after the null check. Calling bindDouble on a
        // null Double would throw a NullPointerException during unboxing, so every numeric field
        // needs this guard.
        Double custoMedio = entity.getCustoMedio();
        if (custoMedio != null) {
            stmt.bindDouble(5, custoMedio);
        }
 
        Double custoUltEnt = entity.getCustoUltEnt();
        if (custoUltEnt != null) {
            stmt.bindDouble(6, custoUltEnt);
        }
 
        String dataUltimaEntrada = entity.getDataUltimaEntrada();
        if (dataUltimaEntrada != null) {
            stmt.bindString(7, dataUltimaEntrada);
        }
 
        Double qtUltimaEntrada = entity.getQtUltimaEntrada();
        if (qtUltimaEntrada != null) {
            stmt.bindDouble(8, qtUltimaEntrada);
        }
 
        Double qtVendaMesAtual = entity.getQtVendaMesAtual();
        if (qtVendaMesAtual != null) {
            stmt.bindDouble(9, qtVendaMesAtual);
        }
 
        Double qtVendaMes1 = entity.getQtVendaMes1();
        if (qtVendaMes1 != null) {
            stmt.bindDouble(10, qtVendaMes1);
        }
 
        Double qtVendaMes2 = entity.getQtVendaMes2();
        if (qtVendaMes2 != null) {
            stmt.bindDouble(11, qtVendaMes2);
        }
 
        Double qtVendaMes3 = entity.getQtVendaMes3();
        if (qtVendaMes3 != null) {
            stmt.bindDouble(12, qtVendaMes3);
        }
 
        Double qtVendaDia = entity.getQtVendaDia();
        if (qtVendaDia != null) {
            stmt.bindDouble(13, qtVendaDia);
        }
 
        Double vlVendaMes = entity.getVlVendaMes();
        if (vlVendaMes != null) {
            stmt.bindDouble(14, vlVendaMes);
        }
 
        Double vlVendaDia = entity.getVlVendaDia();
        if (vlVendaDia != null) {
            stmt.bindDouble(15, vlVendaDia);
        }
 
        Double qtVendaPerdidaDia = entity.getQtVendaPerdidaDia();
        if (qtVendaPerdidaDia != null) {
            stmt.bindDouble(16, qtVendaPerdidaDia);
        }
 
        Double qtVendaPerdidaMes = entity.getQtVendaPerdidaMes();
        if (qtVendaPerdidaMes != null) {
            stmt.bindDouble(17, qtVendaPerdidaMes);
        }
 
        Double qtComprada = entity.getQtComprada();
        if (qtComprada != null) {
            stmt.bindDouble(18, qtComprada);
        }
 
        Double estoqueGerencial = entity.getEstoqueGerencial();
        if (estoqueGerencial != null) {
            stmt.bindDouble(19, estoqueGerencial);
        }
 
        Double estoqueAvaria = entity.getEstoqueAvaria();
        if (estoqueAvaria != null) {
            stmt.bindDouble(20, estoqueAvaria);
        }
 
        Double estoqueReservado = entity.getEstoqueReservado();
        if (estoqueReservado != null) {
            stmt.bindDouble(21, estoqueReservado);
        }
 
        Double comissaoVendedorInterno = entity.getComissaoVendedorInterno();
        if (comissaoVendedorInterno != null) {
            stmt.bindDouble(22, comissaoVendedorInterno);
        }
 
        Double comissaoVendedorExterno = entity.getComissaoVendedorExterno();
        if (comissaoVendedorExterno != null) {
            stmt.bindDouble(23, comissaoVendedorExterno);
        }
 
        Double comissaoRepresentante = entity.getComissaoRepresentante();
        if (comissaoRepresentante != null) {
            stmt.bindDouble(24, comissaoRepresentante);
        }
 
        String promocoes = entity.getPromocoes();
        if (promocoes != null) {
            stmt.bindString(25, promocoes);
        }
 
        String prioridadeVenda = entity.getPrioridadeVenda();
        if (prioridadeVenda != null) {
            stmt.bindString(26, prioridadeVenda);
        }
 
        Double multiploVenda = entity.getMultiploVenda();
        if (multiploVenda != null) {
            stmt.bindDouble(27, multiploVenda);
        }
 
        Double multiploProduto = entity.getMultiploProduto();
        if (multiploProduto != null) {
            stmt.bindDouble(28, multiploProduto);
        }
 
        Double custoRep = entity.getCustoRep();
        if (custoRep != null) {
            stmt.bindDouble(29, custoRep);
        }
 
        Double qtdMinimaPrecoAtacado = entity.getQtdMinimaPrecoAtacado();
        if (qtdMinimaPrecoAtacado != null) {
            stmt.bindDouble(30, qtdMinimaPrecoAtacado);
        }
 
        Double precoEntrada = entity.getPrecoEntrada();
        if (precoEntrada != null) {
            stmt.bindDouble(31, precoEntrada);
        }
 
        Double custoContabil = entity.getCustoContabil();
        if (custoContabil != null) {
            stmt.bindDouble(32, custoContabil);
        }
 
        Double custoReal = entity.getCustoReal();
        if (custoReal != null) {
            stmt.bindDouble(33, custoReal);
        }
 
        Double custoFinanceiro = entity.getCustoFinanceiro();
        if (custoFinanceiro != null) {
            stmt.bindDouble(34, custoFinanceiro);
        }
 
        Double custoReposicao = entity.getCustoReposicao();
        if (custoReposicao != null) {
            stmt.bindDouble(35, custoReposicao);
        }
 
        Double custoUltimaEntrada = entity.getCustoUltimaEntrada();
        if (custoUltimaEntrada != null) {
            stmt.bindDouble(36, custoUltimaEntrada);
        }
 
        Double valorUltimaEntrada = entity.getValorUltimaEntrada();
        if (valorUltimaEntrada != null) {
            stmt.bindDouble(37, valorUltimaEntrada);
        }
 
        String controlaNumSerie = entity.getControlaNumSerie();
        if (controlaNumSerie != null) {
            // Parameter 38 is the last one. SQLite numbers statement parameters from 1 while the
            // property ordinals start at 0, which is why every index here is the ordinal plus one.
            stmt.bindString(38, controlaNumSerie);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read. readKey returns null whatever
        // the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ProdutoUnidade readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the 38-argument constructor, which takes values by position,
        // so the arguments must follow ordinal order. offset is the cursor index of this entity's
        // first column. With offset 5, codigoUnidade comes from column 5 and controlaNumSerie from
        // column 42. Each isNull test turns an SQL NULL into Java null, because Cursor's result
        // for getDouble or getString on a NULL column is left to the implementation and could be
        // 0.0 instead of null.
        ProdutoUnidade entity = new ProdutoUnidade( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aceitaVendaFracionada
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // checaMultiploVendaBNF
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // custoMedio
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // custoUltEnt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataUltimaEntrada
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // qtUltimaEntrada
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // qtVendaMesAtual
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // qtVendaMes1
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // qtVendaMes2
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // qtVendaMes3
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // qtVendaDia
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // vlVendaMes
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // vlVendaDia
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // qtVendaPerdidaDia
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // qtVendaPerdidaMes
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // qtComprada
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // estoqueGerencial
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // estoqueAvaria
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // estoqueReservado
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // comissaoVendedorInterno
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // comissaoVendedorExterno
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // comissaoRepresentante
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // promocoes
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // prioridadeVenda
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // multiploVenda
            cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27), // multiploProduto
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // custoRep
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // qtdMinimaPrecoAtacado
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // precoEntrada
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // custoContabil
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // custoReal
            cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // custoFinanceiro
            cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34), // custoReposicao
            cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35), // custoUltimaEntrada
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36), // valorUltimaEntrada
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // controlaNumSerie
        );
        // This method never reuses an object: each call returns a newly constructed entity filled
        // from the current cursor row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProdutoUnidade entity, int offset) {
        // Refills an existing entity in place instead of allocating one, using the same column
        // offsets as the constructor-based readEntity. Every setter runs, so a NULL column
        // overwrites any earlier value in that field with null. Both readEntity methods must be
        // kept in step whenever the column list changes.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAceitaVendaFracionada(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChecaMultiploVendaBNF(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same null handling as in the constructor form. Without the isNull check, a NULL
        // custoMedio could come back as a number instead of null, and a missing value would become
        // indistinguishable from a real zero.
        entity.setCustoMedio(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCustoUltEnt(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDataUltimaEntrada(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQtUltimaEntrada(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setQtVendaMesAtual(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setQtVendaMes1(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setQtVendaMes2(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setQtVendaMes3(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setQtVendaDia(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setVlVendaMes(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setVlVendaDia(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setQtVendaPerdidaDia(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setQtVendaPerdidaMes(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setQtComprada(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setEstoqueGerencial(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setEstoqueAvaria(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setEstoqueReservado(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setComissaoVendedorInterno(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setComissaoVendedorExterno(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setComissaoRepresentante(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setPromocoes(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPrioridadeVenda(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMultiploVenda(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setMultiploProduto(cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27));
        entity.setCustoRep(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setQtdMinimaPrecoAtacado(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setPrecoEntrada(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setCustoContabil(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setCustoReal(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setCustoFinanceiro(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setCustoReposicao(cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34));
        entity.setCustoUltimaEntrada(cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35));
        entity.setValorUltimaEntrada(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
        // offset + 37 is the last column. Reading past it would run into whatever columns follow
        // this entity's block in the cursor, or past the end of the row.
        entity.setControlaNumSerie(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ProdutoUnidade entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ProdutoUnidade entity) {
        // With no primary key, getKey returns null for every entity, so this class supplies no key
        // to any base-class operation that locates a row by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated through
        // this DAO. Because getKey returns null, any base-class update that finds its row by key
        // gets no key from this class.
        return true;
    }
    
}
