/*
 * Maps Unidade objects to rows of the SQLite table tabunidade through greenDAO's AbstractDao,
 * keyed by the text field codigo stored in column codigoUnidade. createTable and dropTable manage
 * the schema and an index, bindValues writes all 27 fields into a prepared statement, and the two
 * readEntity methods build a new entity or refill an existing one from a cursor row. readKey,
 * getKey and updateKeyAfterInsert all take the key from codigo. Every method shares one column
 * order: a field's Properties ordinal is its cursor position after the offset, and that ordinal
 * plus one is its statement parameter index.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Unidade;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabunidade".
*/
public class UnidadeDao extends AbstractDao<Unidade, String> {

    /**
     * createTable, dropTable and the index statement spell this table name out in their SQL rather
     * than using the constant, so a rename has to be made in each place.
     */
    public static final String TABLENAME = "tabunidade";

    /**
     * Properties of entity Unidade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Codigo is the only Property whose key flag is true; its column codigoUnidade is declared
         * TEXT PRIMARY KEY NOT NULL in createTable. Field names and column names differ, since
         * most columns add the suffix Unidade (codigo becomes codigoUnidade, FAX becomes
         * faxUnidade), so QueryBuilder conditions should go through these Property objects rather
         * than through the field names.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoUnidade");
        public final static Property RazaoSocial = new Property(1, String.class, "razaoSocial", false, "razaoSocialUnidade");
        public final static Property CNPJ = new Property(2, String.class, "CNPJ", false, "CNPJUnidade");
        public final static Property InscricaoEstadual = new Property(3, String.class, "inscricaoEstadual", false, "inscricaoEstadualUnidade");
        public final static Property Endereco = new Property(4, String.class, "endereco", false, "enderecoUnidade");
        public final static Property Bairro = new Property(5, String.class, "bairro", false, "bairroUnidade");
        public final static Property Cidade = new Property(6, String.class, "cidade", false, "cidadeUnidade");
        public final static Property UF = new Property(7, String.class, "UF", false, "UFUnidade");
        public final static Property CEP = new Property(8, String.class, "CEP", false, "CEPUnidade");
        public final static Property Telefone = new Property(9, String.class, "telefone", false, "telefoneUnidade");
        public final static Property FAX = new Property(10, String.class, "FAX", false, "faxUnidade");
        public final static Property TipoComissao = new Property(11, String.class, "tipoComissao", false, "tipoComissaoUnidade");
        /**
         * Flags like this one are plain Strings in TEXT columns, not booleans or integers, so a
         * row holds whatever text the writer bound and a NULL stays null when read back.
         */
        public final static Property ConsideraComissaoZero = new Property(12, String.class, "consideraComissaoZero", false, "consideraComissaoZeroUnidade");
        public final static Property AceitaVendaSemEst = new Property(13, String.class, "aceitaVendaSemEst", false, "aceitaVendaSemEstUnidade");
        public final static Property BloquearPedAbaixoValMin = new Property(14, String.class, "bloquearPedAbaixoValMin", false, "bloquearPedAbaixoValMinUnidade");
        public final static Property AlterarCobBkchAuto = new Property(15, String.class, "alterarCobBkchAuto", false, "alterarCobBkchAutoUnidade");
        public final static Property UtilizaVendaPorEmb = new Property(16, String.class, "utilizaVendaPorEmb", false, "utilizaVendaPorEmbUnidade");
        /**
         * A few columns keep the field name unchanged instead of adding the suffix: tipoFreteAuto
         * here, and calcularIPIVenda, codCliUnidade and logoEmpresa below.
         */
        public final static Property TipoFreteAuto = new Property(17, String.class, "tipoFreteAuto", false, "tipoFreteAuto");
        public final static Property LancarFretePesoAutFat = new Property(18, String.class, "lancarFretePesoAutFat", false, "lancarFretePesoAutFatUnidade");
        public final static Property UtilizaNFE = new Property(19, String.class, "utilizaNFE", false, "utilizaNFEUnidade");
        public final static Property CalcularIPIVenda = new Property(20, String.class, "calcularIPIVenda", false, "calcularIPIVenda");
        public final static Property CodCliUnidade = new Property(21, String.class, "codCliUnidade", false, "codCliUnidade");
        public final static Property UsaEstoqueDepFechado = new Property(22, String.class, "usaEstoqueDepFechado", false, "usaEstoqueDepFechadoUnidade");
        public final static Property UsaWMS = new Property(23, String.class, "usaWMS", false, "usaWMSUnidade");
        public final static Property AutoServico = new Property(24, String.class, "autoServico", false, "autoServicoUnidade");
        public final static Property TipoPrecificacao = new Property(25, String.class, "tipoPrecificacao", false, "tipoPrecificacaoUnidade");
        /**
         * LogoEmpresa is the only non-text field: a byte array in a BLOB column, bound with
         * bindBlob as parameter 27 and read with getBlob from offset + 26.
         */
        public final static Property LogoEmpresa = new Property(26, byte[].class, "logoEmpresa", false, "logoEmpresa");
    };


    public UnidadeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also passes the DaoSession to the base class; the single-argument form passes only
     * the configuration.
     */
    public UnidadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is put in front of the CREATE INDEX statement below. With ifNotExists
        // true, both statements do nothing when the table and index already exist; with false, a
        // second call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabunidade\" (" + //
                "\"codigoUnidade\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"razaoSocialUnidade\" TEXT," + // 1: razaoSocial
                "\"CNPJUnidade\" TEXT," + // 2: CNPJ
                "\"inscricaoEstadualUnidade\" TEXT," + // 3: inscricaoEstadual
                "\"enderecoUnidade\" TEXT," + // 4: endereco
                "\"bairroUnidade\" TEXT," + // 5: bairro
                "\"cidadeUnidade\" TEXT," + // 6: cidade
                "\"UFUnidade\" TEXT," + // 7: UF
                "\"CEPUnidade\" TEXT," + // 8: CEP
                "\"telefoneUnidade\" TEXT," + // 9: telefone
                "\"faxUnidade\" TEXT," + // 10: FAX
                "\"tipoComissaoUnidade\" TEXT," + // 11: tipoComissao
                "\"consideraComissaoZeroUnidade\" TEXT," + // 12: consideraComissaoZero
                "\"aceitaVendaSemEstUnidade\" TEXT," + // 13: aceitaVendaSemEst
                "\"bloquearPedAbaixoValMinUnidade\" TEXT," + // 14: bloquearPedAbaixoValMin
                "\"alterarCobBkchAutoUnidade\" TEXT," + // 15: alterarCobBkchAuto
                "\"utilizaVendaPorEmbUnidade\" TEXT," + // 16: utilizaVendaPorEmb
                "\"tipoFreteAuto\" TEXT," + // 17: tipoFreteAuto
                "\"lancarFretePesoAutFatUnidade\" TEXT," + // 18: lancarFretePesoAutFat
                "\"utilizaNFEUnidade\" TEXT," + // 19: utilizaNFE
                "\"calcularIPIVenda\" TEXT," + // 20: calcularIPIVenda
                "\"codCliUnidade\" TEXT," + // 21: codCliUnidade
                "\"usaEstoqueDepFechadoUnidade\" TEXT," + // 22: usaEstoqueDepFechado
                "\"usaWMSUnidade\" TEXT," + // 23: usaWMS
                "\"autoServicoUnidade\" TEXT," + // 24: autoServico
                "\"tipoPrecificacaoUnidade\" TEXT," + // 25: tipoPrecificacao
                "\"logoEmpresa\" BLOB);"); // 26: logoEmpresa
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabunidade_codigoUnidade ON tabunidade"
                + " (\"codigoUnidade\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops a table's indexes together with the table, so IDX_tabunidade_codigoUnidade
        // needs no separate DROP INDEX here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabunidade\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Unidade entity) {
        // The statement is reused between entities, so clearing first matters: a field that is
        // null below stays unbound and is stored as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Parameters are numbered from 1, one more than the Property ordinal: codigo (ordinal 0)
        // binds to 1, telefone (9) to 10 and tipoPrecificacao (25) to 26.
        String codigo = entity.getCodigo();
        // A null codigo leaves parameter 1 unbound, and because codigoUnidade is NOT NULL, SQLite
        // rejects the write with a constraint error instead of storing a row without a key.
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String razaoSocial = entity.getRazaoSocial();
        if (razaoSocial != null) {
            stmt.bindString(2, razaoSocial);
        }
 
        String CNPJ = entity.getCNPJ();
        if (CNPJ != null) {
            stmt.bindString(3, CNPJ);
        }
 
        String inscricaoEstadual = entity.getInscricaoEstadual();
        if (inscricaoEstadual != null) {
            stmt.bindString(4, inscricaoEstadual);
        }
 
        String endereco = entity.getEndereco();
        if (endereco != null) {
            stmt.bindString(5, endereco);
        }
 
        String bairro = entity.getBairro();
        if (bairro != null) {
            stmt.bindString(6, bairro);
        }
 
        String cidade = entity.getCidade();
        if (cidade != null) {
            stmt.bindString(7, cidade);
        }
 
        String UF = entity.getUF();
        if (UF != null) {
            stmt.bindString(8, UF);
        }
 
        String CEP = entity.getCEP();
        if (CEP != null) {
            stmt.bindString(9, CEP);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(10, telefone);
        }
 
        String FAX = entity.getFAX();
        if (FAX != null) {
            stmt.bindString(11, FAX);
        }
 
        String tipoComissao = entity.getTipoComissao();
        if (tipoComissao != null) {
            stmt.bindString(12, tipoComissao);
        }
 
        String consideraComissaoZero = entity.getConsideraComissaoZero();
        if (consideraComissaoZero != null) {
            stmt.bindString(13, consideraComissaoZero);
        }
 
        String aceitaVendaSemEst = entity.getAceitaVendaSemEst();
        if (aceitaVendaSemEst != null) {
            stmt.bindString(14, aceitaVendaSemEst);
        }
 
        String bloquearPedAbaixoValMin = entity.getBloquearPedAbaixoValMin();
        if (bloquearPedAbaixoValMin != null) {
            stmt.bindString(15, bloquearPedAbaixoValMin);
        }
 
        String alterarCobBkchAuto = entity.getAlterarCobBkchAuto();
        if (alterarCobBkchAuto != null) {
            stmt.bindString(16, alterarCobBkchAuto);
        }
 
        String utilizaVendaPorEmb = entity.getUtilizaVendaPorEmb();
        if (utilizaVendaPorEmb != null) {
            stmt.bindString(17, utilizaVendaPorEmb);
        }
 
        String tipoFreteAuto = entity.getTipoFreteAuto();
        if (tipoFreteAuto != null) {
            stmt.bindString(18, tipoFreteAuto);
        }
 
        String lancarFretePesoAutFat = entity.getLancarFretePesoAutFat();
        if (lancarFretePesoAutFat != null) {
            stmt.bindString(19, lancarFretePesoAutFat);
        }
 
        String utilizaNFE = entity.getUtilizaNFE();
        if (utilizaNFE != null) {
            stmt.bindString(20, utilizaNFE);
        }
 
        String calcularIPIVenda = entity.getCalcularIPIVenda();
        if (calcularIPIVenda != null) {
            stmt.bindString(21, calcularIPIVenda);
        }
 
        String codCliUnidade = entity.getCodCliUnidade();
        if (codCliUnidade != null) {
            stmt.bindString(22, codCliUnidade);
        }
 
        String usaEstoqueDepFechado = entity.getUsaEstoqueDepFechado();
        if (usaEstoqueDepFechado != null) {
            stmt.bindString(23, usaEstoqueDepFechado);
        }
 
        String usaWMS = entity.getUsaWMS();
        if (usaWMS != null) {
            stmt.bindString(24, usaWMS);
        }
 
        String autoServico = entity.getAutoServico();
        if (autoServico != null) {
            stmt.bindString(25, autoServico);
        }
 
        String tipoPrecificacao = entity.getTipoPrecificacao();
        if (tipoPrecificacao != null) {
            stmt.bindString(26, tipoPrecificacao);
        }
 
        // Each getter is read once into a local, so the null test and the bind use the same value.
        byte[] logoEmpresa = entity.getLogoEmpresa();
        if (logoEmpresa != null) {
            stmt.bindBlob(27, logoEmpresa);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the first column at offset is read, so the key is available without building the
        // whole entity; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Unidade readEntity(Cursor cursor, int offset) {
        // With offset 0 the cursor columns line up with the Properties ordinals, for example
        // telefone at 9 and logoEmpresa at 26; a non-zero offset shifts all 27 reads by the same
        // amount. Each column is checked with isNull first, so a NULL value becomes a null field.
        Unidade entity = new Unidade( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // razaoSocial
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CNPJ
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inscricaoEstadual
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endereco
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bairro
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cidade
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UF
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CEP
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // telefone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // FAX
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tipoComissao
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // consideraComissaoZero
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // aceitaVendaSemEst
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bloquearPedAbaixoValMin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // alterarCobBkchAuto
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // utilizaVendaPorEmb
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tipoFreteAuto
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lancarFretePesoAutFat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // utilizaNFE
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // calcularIPIVenda
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // codCliUnidade
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // usaEstoqueDepFechado
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // usaWMS
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // autoServico
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tipoPrecificacao
            cursor.isNull(offset + 26) ? null : cursor.getBlob(offset + 26) // logoEmpresa
        );
        // The entity is returned straight from the constructor, which receives the 27 values in
        // the same order as the Properties ordinals.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Unidade entity, int offset) {
        // Overwrites every field of the given entity, including with null, so no value from its
        // previous state survives and an instance already in memory ends up matching the row
        // exactly.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRazaoSocial(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCNPJ(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInscricaoEstadual(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndereco(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBairro(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCidade(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUF(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCEP(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelefone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFAX(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTipoComissao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setConsideraComissaoZero(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAceitaVendaSemEst(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBloquearPedAbaixoValMin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAlterarCobBkchAuto(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUtilizaVendaPorEmb(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTipoFreteAuto(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLancarFretePesoAutFat(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUtilizaNFE(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCalcularIPIVenda(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCodCliUnidade(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUsaEstoqueDepFechado(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUsaWMS(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAutoServico(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTipoPrecificacao(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLogoEmpresa(cursor.isNull(offset + 26) ? null : cursor.getBlob(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Unidade entity, long rowId) {
        // The key is the codigo text already set on the entity, not the SQLite rowId, so rowId is
        // not used and nothing on the entity changes.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Unidade entity) {
        // A null entity yields a null key instead of a NullPointerException; a non-null entity
        // whose codigo is null also yields null.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
