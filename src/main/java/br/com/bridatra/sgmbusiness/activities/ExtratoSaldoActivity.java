/*
 * Lists the stored balance statement records (ExtratoSaldoRCA). onCreateView sets up the toolbar
 * and RecyclerView and starts ASyncTaskExtratoSaldo. That task shows a loading dialog, reads the
 * records and builds the adapter on a worker thread, then attaches the adapter and closes the
 * dialog on the UI thread.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ExtratoSaldoAdapter;
import br.com.bridatra.sgmbusiness.bo.ExtratoSaldoRCABO;
import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ExtratoSaldoRCADao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;

import java.util.List;

public class ExtratoSaldoActivity extends GenericActivity {

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerLista;

    private ExtratoSaldoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ASyncTaskExtratoSaldo aSyncTaskExtratoSaldo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_extrato_saldo);

        coordinatorLayout = getViewById(R.id.extrato_saldo_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);
        recyclerLista = getViewById(R.id.extrato_saldo_recycler_lista);

        toolbar.setTitle(getString(R.string.extrato_saldo));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    private void atualizaLista() {
        // A new task is created each time because an AsyncTask instance runs only once; the ""
        // argument is ignored.
        aSyncTaskExtratoSaldo = new ASyncTaskExtratoSaldo();
        aSyncTaskExtratoSaldo.execute("");
    }

    public class ASyncTaskExtratoSaldo extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "extratoSaldoDialogFragment");
        }

        @Override
        protected String doInBackground(String... strings) {
            ExtratoSaldoRCABO extratoSaldoRCABO = new ExtratoSaldoRCABO();
            // Runs on a worker thread and reads every statement record, with Data as the ordering
            // column and false as the BO's ordering flag.
            List<ExtratoSaldoRCA> extratos = extratoSaldoRCABO.procurarTodos(ExtratoSaldoRCADao.Properties.Data, false);
            // The adapter is built off the UI thread but attached only in onPostExecute, because
            // views must be changed on the UI thread.
            adapter = new ExtratoSaldoAdapter(ExtratoSaldoActivity.this, extratos);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // dismissAllowingStateLoss avoids an exception when the activity's state was already
            // saved, e.g. the user left the screen while the list was loading.
            progress.dismissAllowingStateLoss();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
