/*
 * Maps TabelaPreco objects to rows of the SQLite table tabtabelapreco through greenDAO's
 * AbstractDao, which calls the overrides here when it writes or reads rows. Writing goes through
 * bindValues, which fills a compiled statement's 24 parameters in column order; reading goes
 * through readEntity, which pulls the same 24 columns from a cursor. createTable, bindValues, both
 * readEntity methods and Properties all rely on one fixed column order, 0 to 23, so a column added
 * or moved must change in all of them together. The entity has no key: the key type is Void and
 * each key method returns null, while the table allows only one row per product and region pair.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.TabelaPreco;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Classe de gerenciamento das operações de dados de TabelaPreco.
 */
public class TabelaPrecoDao extends AbstractDao<TabelaPreco, Void> {

	/**
	 * Table name; createTable and dropTable repeat it as a literal rather than reading this
	 * constant, so a rename has to touch all three.
	 */
	public static final String TABLENAME = "tabtabelapreco";

	public TabelaPrecoDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Variant that also ties the DAO to the DaoSession it belongs to.
	 */
	public TabelaPrecoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Cria a tabela em banco de dados. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Prefix that turns the statement into CREATE TABLE IF NOT EXISTS, so calling this on a
		// database that already has the table does nothing instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Columns are created in the same order as the Property ordinals, the bind indices minus
		// one and the cursor offsets. No column is a primary key; the UNIQUE pair makes SQLite
		// reject a second plain INSERT with the same codigoProduto and codigoRegiao, but because
		// SQLite treats NULLs as distinct, two rows with product "A" and a null region are both
		// accepted.
		db.execSQL("CREATE TABLE " + constraint + "\"tabtabelapreco\" ("
				+ "\"codigoProduto\" TEXT," + // 0: codigoProduto
				"\"codigoRegiao\" TEXT," + // 1: codigoRegiao
				"\"precoVendaGeral\" REAL," + // 2: precoVendaGeral
				"\"precoVenda1\" REAL," + // 3: precoVenda1
				"\"precoVenda2\" REAL," + // 4: precoVenda2
				"\"precoVenda3\" REAL," + // 5: precoVenda3
				"\"precoVenda4\" REAL," + // 6: precoVenda4
				"\"precoVenda5\" REAL," + // 7: precoVenda5
				"\"precoVenda6\" REAL," + // 8: precoVenda6
				"\"precoVenda7\" REAL," + // 9: precoVenda7
				"\"percentualDescontoMaximo\" REAL," + // 10:
															// percentualDescontoMaximo
				"\"margem\" REAL," + // 11: margem
				"\"percentualDescontoFrete\" REAL," + // 12:
														// percentualDescontoFrete
				"\"codigoFigura\" INTEGER," + // 13: codigoFigura
				"\"precoVendaAtacado\" REAL," + // 14: precoVendaAtacado
				"\"precoVendaAtacado1\" REAL," + // 15: precoVendaAtacado1
				"\"precoVendaAtacado2\" REAL," + // 16: precoVendaAtacado2
				"\"precoVendaAtacado3\" REAL," + // 17: precoVendaAtacado3
				"\"precoVendaAtacado4\" REAL," + // 18: precoVendaAtacado4
				"\"precoVendaAtacado5\" REAL," + // 19: precoVendaAtacado5
				"\"precoVendaAtacado6\" REAL," + // 20: precoVendaAtacado6
				"\"precoVendaAtacado7\" REAL," + // 21: precoVendaAtacado7
				"\"valorST\" REAL," + // 22: valorST
				"\"calculaIPI\" TEXT, UNIQUE (\"codigoProduto\", \"codigoRegiao\"));"); // 23: calculaIPI
	}

	/** Elimina a tabela em banco de dados. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists true, dropping a missing table is a no-op; with false, SQLite raises an
		// error when the table is absent.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtabelapreco\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, TabelaPreco entity) {
		// The statement can be reused across entities, so earlier bindings are cleared first;
		// every parameter skipped below because its field is null then goes in as SQL NULL rather
		// than as a value bound for an earlier row.
		stmt.clearBindings();

		String codigoProduto = entity.getCodigoProduto();
		if (codigoProduto != null) {
			// SQLite parameters count from 1, so column k of createTable is bound at index k + 1:
			// codigoProduto, column 0, goes to index 1, and calculaIPI, column 23, to index 24.
			stmt.bindString(1, codigoProduto);
		}

		String codigoRegiao = entity.getCodigoRegiao();
		if (codigoRegiao != null) {
			stmt.bindString(2, codigoRegiao);
		}

		Double precoVendaGeral = entity.getPrecoVendaGeral();
		if (precoVendaGeral != null) {
			stmt.bindDouble(3, precoVendaGeral);
		}

		Double precoVenda1 = entity.getPrecoVenda1();
		if (precoVenda1 != null) {
			stmt.bindDouble(4, precoVenda1);
		}

		Double precoVenda2 = entity.getPrecoVenda2();
		if (precoVenda2 != null) {
			stmt.bindDouble(5, precoVenda2);
		}

		Double precoVenda3 = entity.getPrecoVenda3();
		if (precoVenda3 != null) {
			stmt.bindDouble(6, precoVenda3);
		}

		Double precoVenda4 = entity.getPrecoVenda4();
		if (precoVenda4 != null) {
			stmt.bindDouble(7, precoVenda4);
		}

		Double precoVenda5 = entity.getPrecoVenda5();
		if (precoVenda5 != null) {
			stmt.bindDouble(8, precoVenda5);
		}

		Double precoVenda6 = entity.getPrecoVenda6();
		if (precoVenda6 != null) {
			stmt.bindDouble(9, precoVenda6);
		}

		Double precoVenda7 = entity.getPrecoVenda7();
		if (precoVenda7 != null) {
			stmt.bindDouble(10, precoVenda7);
		}

		Double percentualDescontoMaximo = entity.getPercentualDescontoMaximo();
		if (percentualDescontoMaximo != null) {
			stmt.bindDouble(11, percentualDescontoMaximo);
		}

		Double margem = entity.getMargem();
		if (margem != null) {
			stmt.bindDouble(12, margem);
		}

		Double percentualDescontoFrete = entity.getPercentualDescontoFrete();
		if (percentualDescontoFrete != null) {
			stmt.bindDouble(13, percentualDescontoFrete);
		}

		Long codigoFigura = entity.getCodigoFigura();
		if (codigoFigura != null) {
			// codigoFigura is the only integer column, so it is bound with bindLong while the
			// other numeric fields use bindDouble.
			stmt.bindLong(14, codigoFigura);
		}

		Double precoVendaAtacado = entity.getPrecoVendaAtacado();
		if (precoVendaAtacado != null) {
			stmt.bindDouble(15, precoVendaAtacado);
		}

		Double precoVendaAtacado1 = entity.getPrecoVendaAtacado1();
		if (precoVendaAtacado1 != null) {
			stmt.bindDouble(16, precoVendaAtacado1);
		}

		Double precoVendaAtacado2 = entity.getPrecoVendaAtacado2();
		if (precoVendaAtacado2 != null) {
			stmt.bindDouble(17, precoVendaAtacado2);
		}

		Double precoVendaAtacado3 = entity.getPrecoVendaAtacado3();
		if (precoVendaAtacado3 != null) {
			stmt.bindDouble(18, precoVendaAtacado3);
		}

		Double precoVendaAtacado4 = entity.getPrecoVendaAtacado4();
		if (precoVendaAtacado4 != null) {
			stmt.bindDouble(19, precoVendaAtacado4);
		}

		Double precoVendaAtacado5 = entity.getPrecoVendaAtacado5();
		if (precoVendaAtacado5 != null) {
			stmt.bindDouble(20, precoVendaAtacado5);
		}

		Double precoVendaAtacado6 = entity.getPrecoVendaAtacado6();
		if (precoVendaAtacado6 != null) {
			stmt.bindDouble(21, precoVendaAtacado6);
		}

		Double precoVendaAtacado7 = entity.getPrecoVendaAtacado7();
		if (precoVendaAtacado7 != null) {
			stmt.bindDouble(22, precoVendaAtacado7);
		}

		Double valorST = entity.getValorST();
		if (valorST != null) {
			stmt.bindDouble(23, valorST);
		}

		String calculaIPI = entity.getCalculaIPI();
		if (calculaIPI != null) {
			// Index 24 is the last of the 24 columns; a new column would need a bind here at index
			// 25 together with matching entries in createTable, both readEntity methods and
			// Properties.
			stmt.bindString(24, calculaIPI);
		}
	}

	/** @inheritdoc */
	@Override
	public Void readKey(Cursor cursor, int offset) {
		// No key column exists, so no key is read from the cursor, whatever the offset.
		return null;
	}

	/** @inheritdoc */
	@Override
	public TabelaPreco readEntity(Cursor cursor, int offset) {
		// offset is the first cursor column of this entity, which lets a row that carries other
		// columns before it be read; with offset 5, codigoProduto comes from column 5 and
		// calculaIPI from column 28. Each column is checked with isNull first, so a NULL price
		// arrives as a Java null rather than being read as a number.
		TabelaPreco entity = new TabelaPreco( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoProduto
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRegiao
				cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // precoVendaGeral
				cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // precoVenda1
				cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // precoVenda2
				cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // precoVenda3
				cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // precoVenda4
				cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // precoVenda5
				cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // precoVenda6
				cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // precoVenda7
				cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // percentualDescontoMaximo
				cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // margem
				cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // percentualDescontoFrete
				cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // codigoFigura
				cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // precoVendaAtacado
				cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // precoVendaAtacado1
				cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // precoVendaAtacado2
				cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // precoVendaAtacado3
				cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // precoVendaAtacado4
				cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // precoVendaAtacado5
				cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // precoVendaAtacado6
				cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // precoVendaAtacado7
				cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // valorST
				cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // calculaIPI
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, TabelaPreco entity, int offset) {
		// Refills an existing entity from the same columns and offsets as the constructor path
		// above; each setter receives null for a NULL column, so none of the entity's previous
		// values survive a refresh.
		entity.setCodigoProduto(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setCodigoRegiao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setPrecoVendaGeral(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
		entity.setPrecoVenda1(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
		entity.setPrecoVenda2(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
		entity.setPrecoVenda3(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
		entity.setPrecoVenda4(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
		entity.setPrecoVenda5(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
		entity.setPrecoVenda6(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
		entity.setPrecoVenda7(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
		entity.setPercentualDescontoMaximo(
				cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
		entity.setMargem(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
		entity.setPercentualDescontoFrete(
				cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
		entity.setCodigoFigura(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
		entity.setPrecoVendaAtacado(
				cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
		entity.setPrecoVendaAtacado1(
				cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
		entity.setPrecoVendaAtacado2(
				cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
		entity.setPrecoVendaAtacado3(
				cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
		entity.setPrecoVendaAtacado4(
				cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
		entity.setPrecoVendaAtacado5(
				cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
		entity.setPrecoVendaAtacado6(
				cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
		entity.setPrecoVendaAtacado7(
				cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
		entity.setValorST(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
		entity.setCalculaIPI(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
	}

	/** @inheritdoc */
	@Override
	protected Void updateKeyAfterInsert(TabelaPreco entity, long rowId) {
		// The row id SQLite assigns on insert is not kept, because the entity has no key field to
		// store it in.
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(TabelaPreco entity) {
		// Returns null for every entity, including a null one, so the DAO has no value that tells
		// two TabelaPreco rows apart.
		return null;
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * Column descriptors for greenDAO queries, whose arguments are ordinal, Java type, property
	 * name, primary-key flag and column name. Each ordinal equals the column's position in
	 * createTable and its cursor offset in readEntity, and no property is flagged as primary key.
	 */
	public static class Properties {
		public final static Property CodigoProduto = new Property(0, String.class,
				"codigoProduto", false, "codigoProduto");
		public final static Property CodigoRegiao = new Property(1, String.class, "codigoRegiao",
				false, "codigoRegiao");
		public final static Property PrecoVendaGeral = new Property(2, Double.class,
				"precoVendaGeral", false, "precoVendaGeral");
		public final static Property PrecoVenda1 = new Property(3, Double.class, "precoVenda1",
				false, "precoVenda1");
		public final static Property PrecoVenda2 = new Property(4, Double.class, "precoVenda2",
				false, "precoVenda2");
		public final static Property PrecoVenda3 = new Property(5, Double.class, "precoVenda3",
				false, "precoVenda3");
		public final static Property PrecoVenda4 = new Property(6, Double.class, "precoVenda4",
				false, "precoVenda4");
		public final static Property PrecoVenda5 = new Property(7, Double.class, "precoVenda5",
				false, "precoVenda5");
		public final static Property PrecoVenda6 = new Property(8, Double.class, "precoVenda6",
				false, "precoVenda6");
		public final static Property PrecoVenda7 = new Property(9, Double.class, "precoVenda7",
				false, "precoVenda7");
		public final static Property PercentualDescontoMaximo = new Property(10, Double.class,
				"percentualDescontoMaximo", false, "percentualDescontoMaximo");
		public final static Property Margem = new Property(11, Double.class, "margem", false,
				"margem");
		public final static Property PercentualDescontoFrete = new Property(12, Double.class,
				"percentualDescontoFrete", false, "percentualDescontoFrete");
		/**
		 * The only property typed Long, matching the INTEGER column and the bindLong and getLong
		 * calls for codigoFigura.
		 */
		public final static Property CodigoFigura = new Property(13, Long.class, "codigoFigura",
				false, "codigoFigura");
		public final static Property PrecoVendaAtacado = new Property(14, Double.class,
				"precoVendaAtacado", false, "precoVendaAtacado");
		public final static Property PrecoVendaAtacado1 = new Property(15, Double.class,
				"precoVendaAtacado1", false, "precoVendaAtacado1");
		public final static Property PrecoVendaAtacado2 = new Property(16, Double.class,
				"precoVendaAtacado2", false, "precoVendaAtacado2");
		public final static Property PrecoVendaAtacado3 = new Property(17, Double.class,
				"precoVendaAtacado3", false, "precoVendaAtacado3");
		public final static Property PrecoVendaAtacado4 = new Property(18, Double.class,
				"precoVendaAtacado4", false, "precoVendaAtacado4");
		public final static Property PrecoVendaAtacado5 = new Property(19, Double.class,
				"precoVendaAtacado5", false, "precoVendaAtacado5");
		public final static Property PrecoVendaAtacado6 = new Property(20, Double.class,
				"precoVendaAtacado6", false, "precoVendaAtacado6");
		public final static Property PrecoVendaAtacado7 = new Property(21, Double.class,
				"precoVendaAtacado7", false, "precoVendaAtacado7");
		public final static Property ValorST = new Property(22, Double.class, "valorST", false,
				"valorST");
		public final static Property CalculaIPI = new Property(23, String.class, "calculaIPI",
				false, "calculaIPI");
	}
}
