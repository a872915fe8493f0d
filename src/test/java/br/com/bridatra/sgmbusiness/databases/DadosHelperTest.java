/*
 * Checks mergeBancoDados, which merges a received SQLite file into the current database given a
 * list of tables that arrive complete. A complete table is replaced wholesale, and a failed
 * replacement must leave the current rows untouched. setUp seeds the database and adds one current
 * tabbrindecliente row with codBrex 1. recebido writes a small database file beside the app's
 * database. The test first merges a file whose table lacks qtBrinde and expects SQLiteException
 * with the old row kept. It then merges a full file with the same helper and expects codBrex 2,
 * showing the failed merge left the next one free to run.
 */
package br.com.bridatra.sgmbusiness.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;

import br.com.bridatra.sgmbusiness.classes.BrindeCliente;
import br.com.bridatra.sgmbusiness.testutil.Seed;

/** Merging a received database into the current one (GerarDadosManager on an update). */
@RunWith(RobolectricTestRunner.class)
public class DadosHelperTest {

    /** tabbrindecliente came complete from the server: it is emptied and filled from the received file. */
    private static final List<String> COMPLETAS = Collections.singletonList("tabbrindecliente");

    @Before
    public void setUp() {
        Seed.basico(RuntimeEnvironment.getApplication());
        DadosHelper.getInstance().getDaoSession().getBrindeClienteDao().insert(new BrindeCliente(1L, Seed.CLIENTE, 1L));
    }

    /** A received database holding only tabbrindecliente, with these columns and one row. */
    private static String recebido(String nome, String colunas, String valores) {
        // The received file is placed in the same directory as DATABASE_NAME. openOrCreateDatabase
        // creates it when it does not exist.
        File arquivo = new File(new File(DadosHelper.DATABASE_NAME).getParentFile(), nome);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(arquivo, null);
        db.execSQL("create table tabbrindecliente (" + colunas + ")");
        // The insert gives no column names, so the number of values must match the columns listed
        // in colunas.
        db.execSQL("insert into tabbrindecliente values (" + valores + ")");
        db.close();
        return arquivo.getAbsolutePath();
    }

    @Test
    public void aFailedCompleteTableRollsTheMergeBackAndTheNextMergeStillAttaches() {
        // This table has only two of the three columns, missing qtBrinde, so copying it into the
        // current table fails.
        String semColuna = recebido("sem_coluna.sqlite", "codBrex, codCli", "2, " + Seed.CLIENTE);

        assertThrows(SQLiteException.class, () -> DadosHelper.getInstance().mergeBancoDados(semColuna, COMPLETAS));
        List<BrindeCliente> atuais = DadosHelper.getInstance().getDaoSession().getBrindeClienteDao().loadAll();
        assertEquals(1, atuais.size());
        assertEquals(Long.valueOf(1L), atuais.get(0).getCodBrex());

        // This file has all three columns, so the merge empties the table and fills it with the
        // single received row.
        DadosHelper.getInstance().mergeBancoDados(recebido("completo.sqlite", "codBrex, codCli, qtBrinde", "2, " + Seed.CLIENTE + ", 3"), COMPLETAS);
        atuais = DadosHelper.getInstance().getDaoSession().getBrindeClienteDao().loadAll();
        assertEquals(1, atuais.size());
        assertEquals(Long.valueOf(2L), atuais.get(0).getCodBrex());
    }
}
