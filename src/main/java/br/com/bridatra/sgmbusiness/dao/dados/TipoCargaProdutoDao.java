/*
 * Maps TipoCargaProduto objects to rows of tabtipocargaproduto through greenDAO's AbstractDao,
 * with the text column tipoCarga as primary key. bindValues writes the three columns in order, the
 * readEntity methods read them back from a cursor, and each key method takes tipoCarga, so the
 * entity supplies the key instead of SQLite generating it.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.TipoCargaProduto;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Classe de gerenciamento das operações de dados de TipoCargaProduto.
 */
public class TipoCargaProdutoDao extends AbstractDao<TipoCargaProduto, String> {

	public static final String TABLENAME = "tabtipocargaproduto";

	public TipoCargaProdutoDao(DaoConfig config) {
		super(config);
	}

	public TipoCargaProdutoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Cria a tabela em banco de dados. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// tipoCarga is declared NOT NULL, so inserting an entity whose tipoCarga is null fails:
		// bindValues leaves that parameter unbound, and it goes in as NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"tabtipocargaproduto\" ("
				+ "\"tipoCarga\" TEXT PRIMARY KEY NOT NULL ," + // 0: tipoCarga
				"\"descricao\" TEXT," + // 1: descricao
				"\"prioridadeDeEntrega\" TEXT);"); // 2: prioridadeDeEntrega
		// Adds a separate index on tipoCarga; the same constraint string makes it CREATE INDEX IF
		// NOT EXISTS when ifNotExists is true. dropTable needs no matching step because SQLite
		// drops a table's indexes along with it.
		db.execSQL("CREATE INDEX " + constraint + "IDX_tabtipocargaproduto_tipoCarga ON "
				+ "tabtipocargaproduto" + " (\"tipoCarga\");");
	}

	/** Elimina a tabela em banco de dados. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtipocargaproduto\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, TipoCargaProduto entity) {
		// Clears earlier bindings so that a null field, which is skipped below, is written as NULL
		// and not as the value bound for a previous entity.
		stmt.clearBindings();

		String tipoCarga = entity.getTipoCarga();
		if (tipoCarga != null) {
			stmt.bindString(1, tipoCarga);
		}

		String descricao = entity.getDescricao();
		if (descricao != null) {
			stmt.bindString(2, descricao);
		}

		String prioridadeDeEntrega = entity.getPrioridadeDeEntrega();
		if (prioridadeDeEntrega != null) {
			stmt.bindString(3, prioridadeDeEntrega);
		}
	}

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		// The key sits in the entity's first column, so it is read from offset + 0, the same
		// column readEntity passes as tipoCarga.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public TipoCargaProduto readEntity(Cursor cursor, int offset) {
		TipoCargaProduto entity = new TipoCargaProduto( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tipoCarga
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // prioridadeDeEntrega
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, TipoCargaProduto entity, int offset) {
		entity.setTipoCarga(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setPrioridadeDeEntrega(
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(TipoCargaProduto entity, long rowId) {
		// The key is the text tipoCarga already set on the entity, so the numeric rowId that
		// SQLite returns is not used.
		return entity.getTipoCarga();
	}

	/** @inheritdoc */
	@Override
	public String getKey(TipoCargaProduto entity) {
		// Tolerates a null entity by returning a null key instead of throwing.
		if (entity != null) {
			return entity.getTipoCarga();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	public static class Properties {
		/**
		 * Only TipoCarga has the primary-key flag set to true, matching the PRIMARY KEY column in
		 * createTable.
		 */
		public final static Property TipoCarga = new Property(0, String.class, "tipoCarga", true,
				"tipoCarga");
		public final static Property Descricao = new Property(1, String.class, "descricao", false,
				"descricao");
		public final static Property PrioridadeDeEntrega = new Property(2, String.class,
				"prioridadeDeEntrega", false, "prioridadeDeEntrega");
	}
}
