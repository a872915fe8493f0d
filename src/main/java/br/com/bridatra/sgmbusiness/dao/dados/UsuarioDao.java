/*
 * Maps Usuario entities to and from the SQLite table tabusuario for greenDAO's AbstractDao, which
 * calls the methods here. createTable and dropTable manage the schema, and bindValues fills an
 * insert or update statement from an entity. The two readEntity overloads and readKey turn a
 * cursor row back into objects. Every one of these relies on a single shared column order, fixed
 * by the ordinals in Properties and by the CREATE TABLE text: ordinal n is cursor column offset+n
 * and statement parameter n+1. idUsuario is the Long key, and after an insert the row id that
 * SQLite assigns is written back into the entity, so adding or moving a column means changing all
 * of these places together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Usuario;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabusuario".
*/
public class UsuarioDao extends AbstractDao<Usuario, Long> {

    /**
     * The same table name is also written out literally in createTable, dropTable and the index
     * statement, so a rename has to touch each of them.
     */
    public static final String TABLENAME = "tabusuario";

    /**
     * Properties of entity Usuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, the Java type, the entity field name, whether it is the
         * key, and the column name. Only IdUsuario is marked as the key. Many column names differ
         * from their field names (nome maps to nomeUsuario, login to loginUsuario), so queries
         * must use these constants rather than field names.
         */
        public final static Property IdUsuario = new Property(0, Long.class, "idUsuario", true, "idUsuario");
        public final static Property Nome = new Property(1, String.class, "nome", false, "nomeUsuario");
        public final static Property Login = new Property(2, String.class, "login", false, "loginUsuario");
        public final static Property Senha = new Property(3, String.class, "senha", false, "senhaUsuario");
        public final static Property CodigoRCA = new Property(4, String.class, "codigoRCA", false, "codigoRCAUsuario");
        public final static Property IdSuperior = new Property(5, Long.class, "idSuperior", false, "idSuperior");
        public final static Property Monitorado = new Property(6, String.class, "monitorado", false, "monitoradoUsuario");
        public final static Property IdPerfil = new Property(7, Long.class, "idPerfil", false, "idPerfilUsuario");
        public final static Property ProximoNumeroPedForca = new Property(8, Long.class, "proximoNumeroPedForca", false, "proximoNumeroPedForcaUsuario");
        public final static Property UsaContaCorrente = new Property(9, String.class, "usaContaCorrente", false, "usaContaCorrenteUsuario");
        /**
         * Double properties map to REAL columns and go through bindDouble and getDouble, Long
         * properties map to INTEGER columns with bindLong and getLong, and String properties map
         * to TEXT columns with bindString and getString.
         */
        public final static Property ValorMinimoVenda = new Property(10, Double.class, "valorMinimoVenda", false, "valorMinimoVendaUsuario");
        public final static Property LimiteCredito = new Property(11, Double.class, "limiteCredito", false, "limiteCreditoUsuario");
        public final static Property SaldoVerbaDisponivel = new Property(12, Double.class, "saldoVerbaDisponivel", false, "saldoVerbaDisponivelUsuario");
        public final static Property PercentualComissao = new Property(13, Double.class, "percentualComissao", false, "percentualComissaoUsuario");
        public final static Property Sexo = new Property(14, String.class, "sexo", false, "sexo");
        public final static Property DataNascimento = new Property(15, String.class, "dataNascimento", false, "dataNascimento");
        public final static Property TipoComissao = new Property(16, String.class, "tipoComissao", false, "tipoComissaoUsuario");
        public final static Property ValorLimiteInadimplencia = new Property(17, Double.class, "valorLimiteInadimplencia", false, "valorLimiteInadimplencia");
        public final static Property RestringeVendaClienteRotaDia = new Property(18, String.class, "restringeVendaClienteRotaDia", false, "restringeVendaClienteRotaDia");
        public final static Property PercentualMaximoAcrescimo = new Property(19, Double.class, "percentualMaximoAcrescimo", false, "percentualMaximoAcrescimo");
        public final static Property UsaContaCorrenteRCA = new Property(20, String.class, "usaContaCorrenteRCA", false, "usaContaCorrenteRCA");
        public final static Property PesoMinimoPedido = new Property(21, Double.class, "pesoMinimoPedido", false, "pesoMinimoPedido");
        public final static Property ValorMinimoPedidoRCA = new Property(22, Double.class, "valorMinimoPedidoRCA", false, "valorMinimoPedidoRCA");
        public final static Property Telefone = new Property(23, String.class, "telefone", false, "telefone");
        public final static Property AcrescimoPreco = new Property(24, Double.class, "acrescimoPreco", false, "acrescimoPreco");
    };


    /**
     * This constructor builds the DAO without a DaoSession; the config supplies the database
     * handle and the table metadata to AbstractDao.
     */
    public UsuarioDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but it also hands a DaoSession to AbstractDao.
     */
    public UsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When true, the statement reads CREATE TABLE IF NOT EXISTS "tabusuario" and does nothing
        // on an existing table. When false, creating over an existing table makes execSQL throw an
        // SQLException. The same prefix is reused for the index statement so both statements
        // behave alike.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column k in this statement is ordinal k, which bindValues binds as parameter k+1 and
        // readEntity reads at offset+k, so the order must not drift from Properties. Because
        // idUsuario is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid and assigns a
        // value when the column is left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"tabusuario\" (" + //
                "\"idUsuario\" INTEGER PRIMARY KEY ," + // 0: idUsuario
                "\"nomeUsuario\" TEXT," + // 1: nome
                "\"loginUsuario\" TEXT," + // 2: login
                "\"senhaUsuario\" TEXT," + // 3: senha
                "\"codigoRCAUsuario\" TEXT," + // 4: codigoRCA
                "\"idSuperior\" INTEGER," + // 5: idSuperior
                "\"monitoradoUsuario\" TEXT," + // 6: monitorado
                "\"idPerfilUsuario\" INTEGER," + // 7: idPerfil
                "\"proximoNumeroPedForcaUsuario\" INTEGER," + // 8: proximoNumeroPedForca
                "\"usaContaCorrenteUsuario\" TEXT," + // 9: usaContaCorrente
                "\"valorMinimoVendaUsuario\" REAL," + // 10: valorMinimoVenda
                "\"limiteCreditoUsuario\" REAL," + // 11: limiteCredito
                "\"saldoVerbaDisponivelUsuario\" REAL," + // 12: saldoVerbaDisponivel
                "\"percentualComissaoUsuario\" REAL," + // 13: percentualComissao
                "\"sexo\" TEXT," + // 14: sexo
                "\"dataNascimento\" TEXT," + // 15: dataNascimento
                "\"tipoComissaoUsuario\" TEXT," + // 16: tipoComissao
                "\"valorLimiteInadimplencia\" REAL," + // 17: valorLimiteInadimplencia
                "\"restringeVendaClienteRotaDia\" TEXT," + // 18: restringeVendaClienteRotaDia
                "\"percentualMaximoAcrescimo\" REAL," + // 19: percentualMaximoAcrescimo
                "\"usaContaCorrenteRCA\" TEXT," + // 20: usaContaCorrenteRCA
                "\"pesoMinimoPedido\" REAL," + // 21: pesoMinimoPedido
                "\"valorMinimoPedidoRCA\" REAL," + // 22: valorMinimoPedidoRCA
                "\"telefone\" TEXT," + // 23: telefone
                "\"acrescimoPreco\" REAL);"); // 24: acrescimoPreco
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuario_idUsuario ON tabusuario"
                + " (\"idUsuario\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes execSQL throw. With
        // true, the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabusuario\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Usuario entity) {
        // Clearing first resets every parameter to NULL. A field that is null in this entity is
        // then stored as NULL, instead of keeping the value bound for the previous entity on a
        // reused statement.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one above the Property ordinal: idUsuario (ordinal 0) is
        // parameter 1, nome is 2, and acrescimoPreco (ordinal 24) is 25. A null key is left
        // unbound, so SQLite generates the id on insert.
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(1, idUsuario);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(3, login);
        }
 
        String senha = entity.getSenha();
        if (senha != null) {
            stmt.bindString(4, senha);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(5, codigoRCA);
        }
 
        Long idSuperior = entity.getIdSuperior();
        if (idSuperior != null) {
            stmt.bindLong(6, idSuperior);
        }
 
        String monitorado = entity.getMonitorado();
        if (monitorado != null) {
            stmt.bindString(7, monitorado);
        }
 
        Long idPerfil = entity.getIdPerfil();
        if (idPerfil != null) {
            stmt.bindLong(8, idPerfil);
        }
 
        Long proximoNumeroPedForca = entity.getProximoNumeroPedForca();
        if (proximoNumeroPedForca != null) {
            stmt.bindLong(9, proximoNumeroPedForca);
        }
 
        String usaContaCorrente = entity.getUsaContaCorrente();
        if (usaContaCorrente != null) {
            stmt.bindString(10, usaContaCorrente);
        }
 
        // Boxed Double values are unboxed only after the null check, so a null field never reaches
        // bindDouble and simply stays NULL from clearBindings.
        Double valorMinimoVenda = entity.getValorMinimoVenda();
        if (valorMinimoVenda != null) {
            stmt.bindDouble(11, valorMinimoVenda);
        }
 
        Double limiteCredito = entity.getLimiteCredito();
        if (limiteCredito != null) {
            stmt.bindDouble(12, limiteCredito);
        }
 
        Double saldoVerbaDisponivel = entity.getSaldoVerbaDisponivel();
        if (saldoVerbaDisponivel != null) {
            stmt.bindDouble(13, saldoVerbaDisponivel);
        }
 
        Double percentualComissao = entity.getPercentualComissao();
        if (percentualComissao != null) {
            stmt.bindDouble(14, percentualComissao);
        }
 
        String sexo = entity.getSexo();
        if (sexo != null) {
            stmt.bindString(15, sexo);
        }
 
        String dataNascimento = entity.getDataNascimento();
        if (dataNascimento != null) {
            stmt.bindString(16, dataNascimento);
        }
 
        String tipoComissao = entity.getTipoComissao();
        if (tipoComissao != null) {
            stmt.bindString(17, tipoComissao);
        }
 
        Double valorLimiteInadimplencia = entity.getValorLimiteInadimplencia();
        if (valorLimiteInadimplencia != null) {
            stmt.bindDouble(18, valorLimiteInadimplencia);
        }
 
        String restringeVendaClienteRotaDia = entity.getRestringeVendaClienteRotaDia();
        if (restringeVendaClienteRotaDia != null) {
            stmt.bindString(19, restringeVendaClienteRotaDia);
        }
 
        Double percentualMaximoAcrescimo = entity.getPercentualMaximoAcrescimo();
        if (percentualMaximoAcrescimo != null) {
            stmt.bindDouble(20, percentualMaximoAcrescimo);
        }
 
        String usaContaCorrenteRCA = entity.getUsaContaCorrenteRCA();
        if (usaContaCorrenteRCA != null) {
            stmt.bindString(21, usaContaCorrenteRCA);
        }
 
        Double pesoMinimoPedido = entity.getPesoMinimoPedido();
        if (pesoMinimoPedido != null) {
            stmt.bindDouble(22, pesoMinimoPedido);
        }
 
        Double valorMinimoPedidoRCA = entity.getValorMinimoPedidoRCA();
        if (valorMinimoPedidoRCA != null) {
            stmt.bindDouble(23, valorMinimoPedidoRCA);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(24, telefone);
        }
 
        Double acrescimoPreco = entity.getAcrescimoPreco();
        if (acrescimoPreco != null) {
            // Parameter 25 is the highest one bound; it matches ordinal 24, the last of the 25
            // Properties.
            stmt.bindDouble(25, acrescimoPreco);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // idUsuario is ordinal 0, so the key sits at column offset+0. The offset lets the same
        // code read this table's columns when they start later in a wider select, for example at
        // offset 10. A NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Usuario readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the 25-argument constructor, whose argument order must
        // follow the ordinals. Each column is tested with isNull first, so SQL NULL becomes Java
        // null in that field. With offset 3, for example, nome is read from cursor column 4 and
        // acrescimoPreco from column 27.
        Usuario entity = new Usuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idUsuario
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // login
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senha
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codigoRCA
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // idSuperior
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // monitorado
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // idPerfil
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // proximoNumeroPedForca
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // usaContaCorrente
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // valorMinimoVenda
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // limiteCredito
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // saldoVerbaDisponivel
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // percentualComissao
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sexo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dataNascimento
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tipoComissao
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // valorLimiteInadimplencia
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // restringeVendaClienteRotaDia
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // percentualMaximoAcrescimo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // usaContaCorrenteRCA
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // pesoMinimoPedido
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // valorMinimoPedidoRCA
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // telefone
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24) // acrescimoPreco
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Usuario entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the
        // constructor-based overload. It sets all 25 fields, so a NULL column overwrites a
        // previously non-null field with null rather than leaving it untouched.
        entity.setIdUsuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenha(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigoRCA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdSuperior(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMonitorado(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdPerfil(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setProximoNumeroPedForca(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUsaContaCorrente(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValorMinimoVenda(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setLimiteCredito(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setSaldoVerbaDisponivel(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setPercentualComissao(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setSexo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDataNascimento(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTipoComissao(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setValorLimiteInadimplencia(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setRestringeVendaClienteRotaDia(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPercentualMaximoAcrescimo(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setUsaContaCorrenteRCA(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPesoMinimoPedido(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setValorMinimoPedidoRCA(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setTelefone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAcrescimoPreco(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Usuario entity, long rowId) {
        // Receives the row id SQLite returned for the insert. Since idUsuario is the INTEGER
        // PRIMARY KEY, that row id is the key, and storing it lets the entity carry its generated
        // id. For example, inserting with idUsuario null when the largest existing id is 41
        // usually yields rowId 42, which becomes idUsuario.
        entity.setIdUsuario(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Usuario entity) {
        // A null entity yields a null key rather than a NullPointerException. An entity whose
        // idUsuario was never set also returns null here.
        if(entity != null) {
            return entity.getIdUsuario();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports to AbstractDao that Usuario entities are updateable.
        return true;
    }
    
}
