/*
 * Maps PlanoPagamento objects to rows of the SQLite table "tabplanopagamento" through greenDAO's
 * AbstractDao, using the String codigo as the key. Properties describes the 36 columns by ordinal
 * and column name, createTable builds the table with its columns in that same order plus two
 * indexes, bindValues writes entity fields into a prepared statement, and readKey and both
 * readEntity methods read rows back from a cursor. Three numbering schemes must stay aligned: the
 * column at ordinal N in the table definition is Property N, bind position N+1, and cursor index
 * offset+N. Nulls survive both directions: an unbound parameter stays NULL after clearBindings,
 * and a NULL column is read back as null.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabplanopagamento".
*/
public class PlanoPagamentoDao extends AbstractDao<PlanoPagamento, String> {

    /**
     * Table name exposed for callers; the SQL strings in createTable, its indexes and dropTable
     * spell the name as literals rather than using this constant, so renaming the table means
     * editing all of them together.
     */
    public static final String TABLENAME = "tabplanopagamento";

    /**
     * Properties of entity PlanoPagamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, entity field name, primary-key flag and column
         * name. Codigo is the only one flagged true, which matches the TEXT PRIMARY KEY NOT NULL
         * column in createTable; its ordinal 0 is also the index that readKey reads.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoPlanoPagamento");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoPlanoPagamento");
        /**
         * Boxed Long rather than long so a missing value can be held as null; Long properties map
         * to INTEGER columns in createTable, and the same pattern holds for Double and REAL.
         */
        public final static Property NumeroDias = new Property(2, Long.class, "numeroDias", false, "numeroDiasPlanoPagamento");
        public final static Property DataVencimento1 = new Property(3, String.class, "dataVencimento1", false, "dataVencimento1PlanoPagamento");
        public final static Property DataVencimento2 = new Property(4, String.class, "dataVencimento2", false, "dataVencimento2PlanoPagamento");
        public final static Property DataVencimento3 = new Property(5, String.class, "dataVencimento3", false, "dataVencimento3PlanoPagamento");
        public final static Property Prazo1 = new Property(6, Long.class, "prazo1", false, "prazo1PlanoPagamento");
        public final static Property Prazo2 = new Property(7, Long.class, "prazo2", false, "prazo2PlanoPagamento");
        public final static Property Prazo3 = new Property(8, Long.class, "prazo3", false, "prazo3PlanoPagamento");
        public final static Property Prazo4 = new Property(9, Long.class, "prazo4", false, "prazo4PlanoPagamento");
        public final static Property Prazo5 = new Property(10, Long.class, "prazo5", false, "prazo5PlanoPagamento");
        public final static Property Prazo6 = new Property(11, Long.class, "prazo6", false, "prazo6PlanoPagamento");
        public final static Property Prazo7 = new Property(12, Long.class, "prazo7", false, "prazo7PlanoPagamento");
        public final static Property Prazo8 = new Property(13, Long.class, "prazo8", false, "prazo8PlanoPagamento");
        public final static Property Prazo9 = new Property(14, Long.class, "prazo9", false, "prazo9PlanoPagamento");
        public final static Property Prazo10 = new Property(15, Long.class, "prazo10", false, "prazo10PlanoPagamento");
        public final static Property Prazo11 = new Property(16, Long.class, "prazo11", false, "prazo11PlanoPagamento");
        public final static Property Prazo12 = new Property(17, Long.class, "prazo12", false, "prazo12PlanoPagamento");
        public final static Property ValorMinimo = new Property(18, Double.class, "valorMinimo", false, "valorMinimoPlanoPagamento");
        /**
         * Unlike most columns this one has no "PlanoPagamento" suffix, so queries must use
         * "codigoTabelaPreco" exactly; the same applies to acrescimoDescontoMaximo, codigoUnidade
         * and usaPlanoFV.
         */
        public final static Property CodigoTabelaPreco = new Property(19, String.class, "codigoTabelaPreco", false, "codigoTabelaPreco");
        public final static Property TipoRestricao = new Property(20, String.class, "tipoRestricao", false, "tipoRestricaoPlanoPagamento");
        public final static Property CodigoRestricao = new Property(21, String.class, "codigoRestricao", false, "codigoRestricaoPlanoPagamento");
        public final static Property TipoVenda = new Property(22, String.class, "tipoVenda", false, "tipoVendaPlanoPagamento");
        public final static Property MargemMinima = new Property(23, Double.class, "margemMinima", false, "margemMinimaPlanoPagamento");
        public final static Property AcrescimoDescontoMaximo = new Property(24, Double.class, "acrescimoDescontoMaximo", false, "acrescimoDescontoMaximo");
        public final static Property TipoPrazo = new Property(25, String.class, "tipoPrazo", false, "tipoPrazoPlanoPagamento");
        /**
         * Ordinal 26 is bound at position 27 in bindValues and read at offset + 26; this column
         * also has its own index created in createTable.
         */
        public final static Property CodigoUnidade = new Property(26, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property TipoEntrada = new Property(27, String.class, "tipoEntrada", false, "tipoEntradaPlanoPagamento");
        public final static Property VendaBoleto = new Property(28, String.class, "vendaBoleto", false, "vendaBoletoPlanoPagamento");
        public final static Property FormaParcela = new Property(29, String.class, "formaParcela", false, "formaParcelaPlanoPagamento");
        public final static Property ValorMinParcela = new Property(30, Double.class, "valorMinParcela", false, "valorMinParcelaPlanoPagamento");
        public final static Property DiasMinParcela = new Property(31, Long.class, "diasMinParcela", false, "diasMinParcelaPlanoPagamento");
        public final static Property DiasMaxParcela = new Property(32, Long.class, "diasMaxParcela", false, "diasMaxParcelaPlanoPagamento");
        public final static Property QtdParcela = new Property(33, Long.class, "qtdParcela", false, "qtdParcelaPlanoPagamento");
        public final static Property QtdMinimaDeItens = new Property(34, Long.class, "qtdMinimaDeItens", false, "qtdMinimaDeItensPlanoPagamento");
        /**
         * Ordinal 35 is the last, so a row spans 36 columns and bindValues ends at position 36; a
         * new property must take ordinal 36 and be appended in the same place in every method
         * below.
         */
        public final static Property UsaPlanoFV = new Property(35, String.class, "usaPlanoFV", false, "usaPlanoFV");
    };


    /**
     * Builds the DAO from a DaoConfig alone; the superclass receives no session in this form.
     */
    public PlanoPagamentoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the DaoSession to AbstractDao, which is the
     * form used when the DAO belongs to a session.
     */
    public PlanoPagamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is spliced into the table and both index statements, so createTable(db,
        // true) on a database that already has them is a no-op, while createTable(db, false) fails
        // on the first object that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used everywhere else; for example
        // "prazo5PlanoPagamento" is the 11th column, ordinal 10, bound at position 11 and read at
        // offset + 10.
        db.execSQL("CREATE TABLE " + constraint + "\"tabplanopagamento\" (" + //
                "\"codigoPlanoPagamento\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoPlanoPagamento\" TEXT," + // 1: descricao
                "\"numeroDiasPlanoPagamento\" INTEGER," + // 2: numeroDias
                "\"dataVencimento1PlanoPagamento\" TEXT," + // 3: dataVencimento1
                "\"dataVencimento2PlanoPagamento\" TEXT," + // 4: dataVencimento2
                "\"dataVencimento3PlanoPagamento\" TEXT," + // 5: dataVencimento3
                "\"prazo1PlanoPagamento\" INTEGER," + // 6: prazo1
                "\"prazo2PlanoPagamento\" INTEGER," + // 7: prazo2
                "\"prazo3PlanoPagamento\" INTEGER," + // 8: prazo3
                "\"prazo4PlanoPagamento\" INTEGER," + // 9: prazo4
                "\"prazo5PlanoPagamento\" INTEGER," + // 10: prazo5
                "\"prazo6PlanoPagamento\" INTEGER," + // 11: prazo6
                "\"prazo7PlanoPagamento\" INTEGER," + // 12: prazo7
                "\"prazo8PlanoPagamento\" INTEGER," + // 13: prazo8
                "\"prazo9PlanoPagamento\" INTEGER," + // 14: prazo9
                "\"prazo10PlanoPagamento\" INTEGER," + // 15: prazo10
                "\"prazo11PlanoPagamento\" INTEGER," + // 16: prazo11
                "\"prazo12PlanoPagamento\" INTEGER," + // 17: prazo12
                "\"valorMinimoPlanoPagamento\" REAL," + // 18: valorMinimo
                "\"codigoTabelaPreco\" TEXT," + // 19: codigoTabelaPreco
                "\"tipoRestricaoPlanoPagamento\" TEXT," + // 20: tipoRestricao
                "\"codigoRestricaoPlanoPagamento\" TEXT," + // 21: codigoRestricao
                "\"tipoVendaPlanoPagamento\" TEXT," + // 22: tipoVenda
                "\"margemMinimaPlanoPagamento\" REAL," + // 23: margemMinima
                "\"acrescimoDescontoMaximo\" REAL," + // 24: acrescimoDescontoMaximo
                "\"tipoPrazoPlanoPagamento\" TEXT," + // 25: tipoPrazo
                "\"codigoUnidade\" TEXT," + // 26: codigoUnidade
                "\"tipoEntradaPlanoPagamento\" TEXT," + // 27: tipoEntrada
                "\"vendaBoletoPlanoPagamento\" TEXT," + // 28: vendaBoleto
                "\"formaParcelaPlanoPagamento\" TEXT," + // 29: formaParcela
                "\"valorMinParcelaPlanoPagamento\" REAL," + // 30: valorMinParcela
                "\"diasMinParcelaPlanoPagamento\" INTEGER," + // 31: diasMinParcela
                "\"diasMaxParcelaPlanoPagamento\" INTEGER," + // 32: diasMaxParcela
                "\"qtdParcelaPlanoPagamento\" INTEGER," + // 33: qtdParcela
                "\"qtdMinimaDeItensPlanoPagamento\" INTEGER," + // 34: qtdMinimaDeItens
                "\"usaPlanoFV\" TEXT);"); // 35: usaPlanoFV
        // With ifNotExists true the statement reads "CREATE INDEX IF NOT EXISTS
        // IDX_tabplanopagamento_codigoPlanoPagamento ON tabplanopagamento (...)"; the table name
        // is part of the index name, keeping it unique within the database.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabplanopagamento_codigoPlanoPagamento ON tabplanopagamento" +
                " (\"codigoPlanoPagamento\");");
        // Gives queries that filter or sort on codigoUnidade an index to use instead of scanning
        // the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabplanopagamento_codigoUnidade ON tabplanopagamento" +
                " (\"codigoUnidade\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true avoids an error when the table is absent; SQLite drops the table's indexes
        // along with the table, so the two indexes need no separate statements.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabplanopagamento\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlanoPagamento entity) {
        // The statement is reused across entities, and every field below is bound only when
        // non-null; clearing first resets all 36 parameters to NULL, so a null field is stored as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one more than the Property ordinal. A null codigo leaves
        // position 1 NULL, and SQLite rejects that row because the key column is declared NOT
        // NULL.
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        // The Long is unboxed for bindLong only after the null check, which is what keeps a null
        // from throwing here.
        Long numeroDias = entity.getNumeroDias();
        if (numeroDias != null) {
            stmt.bindLong(3, numeroDias);
        }
 
        String dataVencimento1 = entity.getDataVencimento1();
        if (dataVencimento1 != null) {
            stmt.bindString(4, dataVencimento1);
        }
 
        String dataVencimento2 = entity.getDataVencimento2();
        if (dataVencimento2 != null) {
            stmt.bindString(5, dataVencimento2);
        }
 
        String dataVencimento3 = entity.getDataVencimento3();
        if (dataVencimento3 != null) {
            stmt.bindString(6, dataVencimento3);
        }
 
        // prazo1 through prazo12 occupy positions 7 to 18 in sequence, matching ordinals 6 to 17;
        // for example prazo12 is ordinal 17 and position 18.
        Long prazo1 = entity.getPrazo1();
        if (prazo1 != null) {
            stmt.bindLong(7, prazo1);
        }
 
        Long prazo2 = entity.getPrazo2();
        if (prazo2 != null) {
            stmt.bindLong(8, prazo2);
        }
 
        Long prazo3 = entity.getPrazo3();
        if (prazo3 != null) {
            stmt.bindLong(9, prazo3);
        }
 
        Long prazo4 = entity.getPrazo4();
        if (prazo4 != null) {
            stmt.bindLong(10, prazo4);
        }
 
        Long prazo5 = entity.getPrazo5();
        if (prazo5 != null) {
            stmt.bindLong(11, prazo5);
        }
 
        Long prazo6 = entity.getPrazo6();
        if (prazo6 != null) {
            stmt.bindLong(12, prazo6);
        }
 
        Long prazo7 = entity.getPrazo7();
        if (prazo7 != null) {
            stmt.bindLong(13, prazo7);
        }
 
        Long prazo8 = entity.getPrazo8();
        if (prazo8 != null) {
            stmt.bindLong(14, prazo8);
        }
 
        Long prazo9 = entity.getPrazo9();
        if (prazo9 != null) {
            stmt.bindLong(15, prazo9);
        }
 
        Long prazo10 = entity.getPrazo10();
        if (prazo10 != null) {
            stmt.bindLong(16, prazo10);
        }
 
        Long prazo11 = entity.getPrazo11();
        if (prazo11 != null) {
            stmt.bindLong(17, prazo11);
        }
 
        Long prazo12 = entity.getPrazo12();
        if (prazo12 != null) {
            stmt.bindLong(18, prazo12);
        }
 
        // Double fields go through bindDouble into REAL columns; the null check again guards the
        // unboxing.
        Double valorMinimo = entity.getValorMinimo();
        if (valorMinimo != null) {
            stmt.bindDouble(19, valorMinimo);
        }
 
        String codigoTabelaPreco = entity.getCodigoTabelaPreco();
        if (codigoTabelaPreco != null) {
            stmt.bindString(20, codigoTabelaPreco);
        }
 
        String tipoRestricao = entity.getTipoRestricao();
        if (tipoRestricao != null) {
            stmt.bindString(21, tipoRestricao);
        }
 
        String codigoRestricao = entity.getCodigoRestricao();
        if (codigoRestricao != null) {
            stmt.bindString(22, codigoRestricao);
        }
 
        String tipoVenda = entity.getTipoVenda();
        if (tipoVenda != null) {
            stmt.bindString(23, tipoVenda);
        }
 
        Double margemMinima = entity.getMargemMinima();
        if (margemMinima != null) {
            stmt.bindDouble(24, margemMinima);
        }
 
        Double acrescimoDescontoMaximo = entity.getAcrescimoDescontoMaximo();
        if (acrescimoDescontoMaximo != null) {
            stmt.bindDouble(25, acrescimoDescontoMaximo);
        }
 
        String tipoPrazo = entity.getTipoPrazo();
        if (tipoPrazo != null) {
            stmt.bindString(26, tipoPrazo);
        }
 
        // Position 27 feeds the indexed codigoUnidade column; leaving it null stores NULL, which
        // the index still accepts.
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(27, codigoUnidade);
        }
 
        String tipoEntrada = entity.getTipoEntrada();
        if (tipoEntrada != null) {
            stmt.bindString(28, tipoEntrada);
        }
 
        String vendaBoleto = entity.getVendaBoleto();
        if (vendaBoleto != null) {
            stmt.bindString(29, vendaBoleto);
        }
 
        String formaParcela = entity.getFormaParcela();
        if (formaParcela != null) {
            stmt.bindString(30, formaParcela);
        }
 
        Double valorMinParcela = entity.getValorMinParcela();
        if (valorMinParcela != null) {
            stmt.bindDouble(31, valorMinParcela);
        }
 
        Long diasMinParcela = entity.getDiasMinParcela();
        if (diasMinParcela != null) {
            stmt.bindLong(32, diasMinParcela);
        }
 
        Long diasMaxParcela = entity.getDiasMaxParcela();
        if (diasMaxParcela != null) {
            stmt.bindLong(33, diasMaxParcela);
        }
 
        Long qtdParcela = entity.getQtdParcela();
        if (qtdParcela != null) {
            stmt.bindLong(34, qtdParcela);
        }
 
        Long qtdMinimaDeItens = entity.getQtdMinimaDeItens();
        if (qtdMinimaDeItens != null) {
            stmt.bindLong(35, qtdMinimaDeItens);
        }
 
        // Position 36 is the final parameter and must match the 36th column of the insert and
        // update statements built from the Properties.
        String usaPlanoFV = entity.getUsaPlanoFV();
        if (usaPlanoFV != null) {
            stmt.bindString(36, usaPlanoFV);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column is read. offset is where this entity's columns begin in the cursor
        // row; with offset 5 the key comes from column 5 and the other fields would occupy columns
        // 6 to 40.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlanoPagamento readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the ordinals one
        // for one. Each isNull check turns a NULL column into null instead of whatever getLong,
        // getDouble or getString would return for NULL.
        PlanoPagamento entity = new PlanoPagamento( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // numeroDias
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataVencimento1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataVencimento2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataVencimento3
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // prazo1
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // prazo2
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // prazo3
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // prazo4
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // prazo5
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // prazo6
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // prazo7
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // prazo8
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // prazo9
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // prazo10
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // prazo11
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // prazo12
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // valorMinimo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // codigoTabelaPreco
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tipoRestricao
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // codigoRestricao
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tipoVenda
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // margemMinima
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // acrescimoDescontoMaximo
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tipoPrazo
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // codigoUnidade
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tipoEntrada
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vendaBoleto
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // formaParcela
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // valorMinParcela
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // diasMinParcela
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // diasMaxParcela
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // qtdParcela
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // qtdMinimaDeItens
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // usaPlanoFV
        );
        // Returns a new instance on every call; this method does no caching or identity lookup by
        // key itself.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanoPagamento entity, int offset) {
        // Fills an existing instance instead of building one. Every setter runs, so a field whose
        // column is NULL is set to null rather than left with its old value.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumeroDias(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDataVencimento1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataVencimento2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataVencimento3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrazo1(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPrazo2(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPrazo3(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPrazo4(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPrazo5(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPrazo6(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPrazo7(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setPrazo8(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setPrazo9(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setPrazo10(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPrazo11(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setPrazo12(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setValorMinimo(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setCodigoTabelaPreco(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTipoRestricao(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCodigoRestricao(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTipoVenda(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMargemMinima(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setAcrescimoDescontoMaximo(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setTipoPrazo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCodigoUnidade(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTipoEntrada(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVendaBoleto(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFormaParcela(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setValorMinParcela(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setDiasMinParcela(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setDiasMaxParcela(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setQtdParcela(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setQtdMinimaDeItens(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setUsaPlanoFV(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PlanoPagamento entity, long rowId) {
        // The table's key is the TEXT codigo, not SQLite's rowid, so rowId is ignored and the
        // entity's own code is returned unchanged as its key after insert.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PlanoPagamento entity) {
        // A null entity yields a null key instead of throwing; otherwise the key is read straight
        // from the entity's codigo field.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this type may be updated as well as
        // inserted and deleted.
        return true;
    }
    
}
