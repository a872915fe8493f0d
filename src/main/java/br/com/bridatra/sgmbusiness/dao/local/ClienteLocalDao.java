/*
 * Maps ClienteLocal objects to the SQLite table tabclientelocal through greenDAO's AbstractDao
 * with a Long primary key, following the same pattern as the contact DAO but over thirty-two
 * columns. The Properties ordinals 0 to 31, the column order in createTable, the bind indexes 1 to
 * 32 in bindValues and the cursor positions offset + 0 to offset + 31 in readEntity must stay
 * aligned. Inserting a column in the middle shifts every later index in all four places.
 * bindValues feeds inserts and updates, readEntity rebuilds objects from query cursors, and
 * updateKeyAfterInsert writes the generated id back.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteLocal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ClienteLocalDao extends AbstractDao<ClienteLocal, Long> {

    /**
     * Must match the literal table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "tabclientelocal";

    /**
     * Properties of entity ClienteLocal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property TipoPessoa = new Property(1, String.class, "tipoPessoa", false, "tipoPessoa");
        /**
         * CnpjCpf has ordinal 2 here but 1 in tabclientelocalcontato, so the same column name sits
         * at different positions in the two tables.
         */
        public final static Property CnpjCpf = new Property(2, String.class, "cnpjCpf", false, "cnpjCpf");
        public final static Property RazaoSocial = new Property(3, String.class, "razaoSocial", false, "razaoSocial");
        public final static Property Fantasia = new Property(4, String.class, "fantasia", false, "fantasia");
        public final static Property InscricaoEstadual = new Property(5, String.class, "inscricaoEstadual", false, "inscricaoEstadual");
        public final static Property Cep = new Property(6, String.class, "cep", false, "cep");
        public final static Property Endereco = new Property(7, String.class, "endereco", false, "endereco");
        public final static Property Bairro = new Property(8, String.class, "bairro", false, "bairro");
        public final static Property Cidade = new Property(9, String.class, "cidade", false, "cidade");
        public final static Property CodigoIBGE = new Property(10, String.class, "codigoIBGE", false, "codigoIBGE");
        public final static Property Uf = new Property(11, String.class, "uf", false, "uf");
        public final static Property Numero = new Property(12, String.class, "numero", false, "numero");
        public final static Property Complemento = new Property(13, String.class, "complemento", false, "complemento");
        /**
         * Latitude and Longitude are declared as String, so coordinates are stored and returned as
         * text with no numeric conversion in this class.
         */
        public final static Property Latitude = new Property(14, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(15, String.class, "longitude", false, "longitude");
        public final static Property NomeContato = new Property(16, String.class, "nomeContato", false, "nomeContato");
        public final static Property Telefone = new Property(17, String.class, "telefone", false, "telefone");
        public final static Property Email = new Property(18, String.class, "email", false, "email");
        public final static Property EmailNFE = new Property(19, String.class, "emailNFE", false, "emailNFE");
        public final static Property Observacao = new Property(20, String.class, "observacao", false, "observacao");
        /**
         * DataCadastro, like DataNascimentoAbertura, is a String; no date parsing or format check
         * happens here.
         */
        public final static Property DataCadastro = new Property(21, String.class, "dataCadastro", false, "dataCadastro");
        public final static Property Status = new Property(22, String.class, "status", false, "status");
        public final static Property RetornoIntegracao = new Property(23, String.class, "retornoIntegracao", false, "retornoIntegracao");
        public final static Property CodigoUnidade = new Property(24, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoAtividade = new Property(25, String.class, "codigoAtividade", false, "codigoAtividade");
        public final static Property PontoReferencia = new Property(26, String.class, "pontoReferencia", false, "pontoReferencia");
        public final static Property TelefoneCelular = new Property(27, String.class, "telefoneCelular", false, "telefoneCelular");
        public final static Property CodigoPraca = new Property(28, String.class, "codigoPraca", false, "codigoPraca");
        public final static Property CalculaST = new Property(29, String.class, "calculaST", false, "calculaST");
        public final static Property DataNascimentoAbertura = new Property(30, String.class, "dataNascimentoAbertura", false, "dataNascimentoAbertura");
        public final static Property Contribuinte = new Property(31, String.class, "contribuinte", false, "contribuinte");
    }


    public ClienteLocalDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass straight to AbstractDao; this one also hands it the DaoSession.
     */
    public ClienteLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true produces CREATE TABLE IF NOT EXISTS, so repeated calls on an existing
        // table are harmless; with false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except id is nullable TEXT with no default, unique constraint or index. No
        // foreign key ties cnpjCpf to the contact table. AUTOINCREMENT keeps SQLite from reusing
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclientelocal\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"tipoPessoa\" TEXT," + // 1: tipoPessoa
                "\"cnpjCpf\" TEXT," + // 2: cnpjCpf
                "\"razaoSocial\" TEXT," + // 3: razaoSocial
                "\"fantasia\" TEXT," + // 4: fantasia
                "\"inscricaoEstadual\" TEXT," + // 5: inscricaoEstadual
                "\"cep\" TEXT," + // 6: cep
                "\"endereco\" TEXT," + // 7: endereco
                "\"bairro\" TEXT," + // 8: bairro
                "\"cidade\" TEXT," + // 9: cidade
                "\"codigoIBGE\" TEXT," + // 10: codigoIBGE
                "\"uf\" TEXT," + // 11: uf
                "\"numero\" TEXT," + // 12: numero
                "\"complemento\" TEXT," + // 13: complemento
                "\"latitude\" TEXT," + // 14: latitude
                "\"longitude\" TEXT," + // 15: longitude
                "\"nomeContato\" TEXT," + // 16: nomeContato
                "\"telefone\" TEXT," + // 17: telefone
                "\"email\" TEXT," + // 18: email
                "\"emailNFE\" TEXT," + // 19: emailNFE
                "\"observacao\" TEXT," + // 20: observacao
                "\"dataCadastro\" TEXT," + // 21: dataCadastro
                "\"status\" TEXT," + // 22: status
                "\"retornoIntegracao\" TEXT," + // 23: retornoIntegracao
                "\"codigoUnidade\" TEXT," + // 24: codigoUnidade
                "\"codigoAtividade\" TEXT," + // 25: codigoAtividade
                "\"pontoReferencia\" TEXT," + // 26: pontoReferencia
                "\"telefoneCelular\" TEXT," + // 27: telefoneCelular
                "\"codigoPraca\" TEXT," + // 28: codigoPraca
                "\"calculaST\" TEXT," + // 29: calculaST
                "\"dataNascimentoAbertura\" TEXT," + // 30: dataNascimentoAbertura
                "\"contribuinte\" TEXT);"); // 31: contribuinte
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists avoids an error when the table is absent; without it execSQL throws on a
        // missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclientelocal\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteLocal entity) {
        // Clears values bound for a previous entity. A field skipped below because it is null must
        // go in as SQL NULL, not as a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite generates the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipoPessoa = entity.getTipoPessoa();
        if (tipoPessoa != null) {
            // Parameters are one-based, one above the Property ordinal: tipoPessoa has ordinal 1
            // and binds at 2.
            stmt.bindString(2, tipoPessoa);
        }
 
        String cnpjCpf = entity.getCnpjCpf();
        if (cnpjCpf != null) {
            stmt.bindString(3, cnpjCpf);
        }
 
        String razaoSocial = entity.getRazaoSocial();
        if (razaoSocial != null) {
            stmt.bindString(4, razaoSocial);
        }
 
        String fantasia = entity.getFantasia();
        if (fantasia != null) {
            stmt.bindString(5, fantasia);
        }
 
        String inscricaoEstadual = entity.getInscricaoEstadual();
        if (inscricaoEstadual != null) {
            stmt.bindString(6, inscricaoEstadual);
        }
 
        String cep = entity.getCep();
        if (cep != null) {
            stmt.bindString(7, cep);
        }
 
        String endereco = entity.getEndereco();
        if (endereco != null) {
            stmt.bindString(8, endereco);
        }
 
        String bairro = entity.getBairro();
        if (bairro != null) {
            stmt.bindString(9, bairro);
        }
 
        String cidade = entity.getCidade();
        if (cidade != null) {
            stmt.bindString(10, cidade);
        }
 
        String codigoIBGE = entity.getCodigoIBGE();
        if (codigoIBGE != null) {
            stmt.bindString(11, codigoIBGE);
        }
 
        String uf = entity.getUf();
        if (uf != null) {
            stmt.bindString(12, uf);
        }
 
        String numero = entity.getNumero();
        if (numero != null) {
            stmt.bindString(13, numero);
        }
 
        String complemento = entity.getComplemento();
        if (complemento != null) {
            stmt.bindString(14, complemento);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(15, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(16, longitude);
        }
 
        String nomeContato = entity.getNomeContato();
        if (nomeContato != null) {
            stmt.bindString(17, nomeContato);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(18, telefone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(19, email);
        }
 
        String emailNFE = entity.getEmailNFE();
        if (emailNFE != null) {
            stmt.bindString(20, emailNFE);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(21, observacao);
        }
 
        String dataCadastro = entity.getDataCadastro();
        if (dataCadastro != null) {
            stmt.bindString(22, dataCadastro);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(23, status);
        }
 
        String retornoIntegracao = entity.getRetornoIntegracao();
        if (retornoIntegracao != null) {
            stmt.bindString(24, retornoIntegracao);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(25, codigoUnidade);
        }
 
        String codigoAtividade = entity.getCodigoAtividade();
        if (codigoAtividade != null) {
            stmt.bindString(26, codigoAtividade);
        }
 
        String pontoReferencia = entity.getPontoReferencia();
        if (pontoReferencia != null) {
            stmt.bindString(27, pontoReferencia);
        }
 
        String telefoneCelular = entity.getTelefoneCelular();
        if (telefoneCelular != null) {
            stmt.bindString(28, telefoneCelular);
        }
 
        String codigoPraca = entity.getCodigoPraca();
        if (codigoPraca != null) {
            stmt.bindString(29, codigoPraca);
        }
 
        String calculaST = entity.getCalculaST();
        if (calculaST != null) {
            stmt.bindString(30, calculaST);
        }
 
        String dataNascimentoAbertura = entity.getDataNascimentoAbertura();
        if (dataNascimentoAbertura != null) {
            stmt.bindString(31, dataNascimentoAbertura);
        }
 
        String contribuinte = entity.getContribuinte();
        if (contribuinte != null) {
            // The last column, contribuinte at ordinal 31, binds at 32, so the statement carries
            // 32 parameters in all.
            stmt.bindString(32, contribuinte);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns, offset + 0; offset is nonzero when
        // the cursor holds other columns before these. A NULL id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClienteLocal readEntity(Cursor cursor, int offset) {
        // Delegates to the overload that fills an existing object, so both read paths share one
        // column mapping.
        ClienteLocal entity = new ClienteLocal();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteLocal entity, int offset) {
        // Reads each column at offset plus its ordinal. Checking isNull first keeps NULL columns
        // as null in the entity, and for the id it avoids getLong turning NULL into 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipoPessoa(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCnpjCpf(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRazaoSocial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFantasia(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInscricaoEstadual(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCep(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndereco(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBairro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCidade(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoIBGE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUf(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNumero(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setComplemento(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLatitude(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLongitude(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNomeContato(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTelefone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEmail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEmailNFE(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setObservacao(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDataCadastro(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRetornoIntegracao(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCodigoUnidade(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCodigoAtividade(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPontoReferencia(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTelefoneCelular(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCodigoPraca(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCalculaST(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDataNascimentoAbertura(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // With offset 0, contribuinte is read from cursor column 31, the same position createTable
        // gave it and the one bindValues filled at parameter 32.
        entity.setContribuinte(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClienteLocal entity, long rowId) {
        // rowId is the value SQLite returned for the new row. Because id is an INTEGER PRIMARY
        // KEY, rowId equals the stored id, so the entity is set to it and it is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClienteLocal entity) {
        // Returns null for a null entity instead of throwing; an entity whose id was never set
        // also yields null.
        if(entity != null) {
            return entity.getId(); 
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write into the entity, such as setting the generated id
        // after an insert.
        return true;
    }
    
}
