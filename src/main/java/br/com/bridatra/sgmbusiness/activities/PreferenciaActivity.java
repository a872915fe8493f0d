/*
 * Settings screen made of a toolbar plus a framework PreferenceFragment. onCreate stores the
 * application context and the support fragment manager in static fields so the static nested
 * fragment and its tasks can use them. The fragment wires several actions, each behind a
 * confirmation dialog. These include deleting read messages, wiping the local databases after
 * saving the last host, licence and login to preferences, zipping and sharing the local database
 * files, logging out, and clearing the image update date. The wipe and logout actions finish with
 * a result that carries blnBancoApagado=true. Nested preference screens open as dialogs, and a
 * toolbar is injected into them.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HostBO;
import br.com.bridatra.sgmbusiness.bo.LicencaClienteBO;
import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.databases.MidiaHelper;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public class PreferenciaActivity extends GenericActivity {

    private Toolbar toolbar;
    /**
     * Static so the static PreferenciaFragment can reach it. It holds the application context and
     * is reassigned on each onCreate.
     */
    private static Context context;

    /**
     * Support fragment manager used by the fragment's tasks to show their progress dialogs. It is
     * reassigned on each onCreate.
     */
    public static FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferencia);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        context = this.getApplicationContext();
        manager = getSupportFragmentManager();

        toolbar.setTitle(getString(R.string.preferencias));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The framework getFragmentManager is used because PreferenceFragment is a framework
        // fragment, not a support one.
        getFragmentManager().beginTransaction().replace(R.id.preferencia_content, new PreferenciaFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preferencia, menu);

        configuraMenuFavoritos(menu, Programa.PREFERENCIA, false);

        return true;
    }

    /**
     * Builds the preference tree from R.xml.xml_preferencia and attaches click handlers by
     * preference key. findPreference needs each key to exist in that XML.
     */
    public static class PreferenciaFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            if(ConstantesParametros.PER_ALT_LAY_COMPART_PEDIDO.equals("N")){
                // When PER_ALT_LAY_COMPART_PEDIDO is "N", the stored share layout is reset to the
                // default before the XML is loaded. The preference is then disabled below, so the
                // user sees the default and cannot change it.
                Preferencias.setPreferencia(context, "pedido.layout.compartilhar", ConstantesParametros.LAY_PADRAO_COMPART_PEDIDO);
            }
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.xml_preferencia);
            final Preference laySalvar = findPreference("pedido.layout.compartilhar");
            if(ConstantesParametros.PER_ALT_LAY_COMPART_PEDIDO.equals("N")){
                laySalvar.setEnabled(false);
            } else {
                laySalvar.setEnabled(true);
            }

            Preference btnApagarMssgLida = findPreference("apagar_mensagens_lidas");
            // Every action handler below follows the same pattern: it shows a question dialog, the
            // work runs only in the positive listener, and the negative one is null. Returning
            // false does not mark the click as consumed.
            btnApagarMssgLida.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), getString(R.string.deseja_apagar_mensagens_lidas),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ASyncTaskApagarMensangesLidas t = new ASyncTaskApagarMensangesLidas();
                                    t.execute("");
                                }
                            }, null);
                    return false;
                }
            });

            Preference btnApagarBase = findPreference("apagar_base_dados");
            btnApagarBase.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), getString(R.string.deseja_apagar_base_dados),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Host host;
                                    HostBO hostBOBO;
                                    // Before anything is deleted, the first host, the first
                                    // licence and the first user's login are saved to preferences,
                                    // so those values are still there after the databases are
                                    // emptied.
                                    hostBOBO = new HostBO();
                                    List<Host> lstHosts = hostBOBO.procurarTodos(getActivity());

                                    if(lstHosts!=null && lstHosts.size() > 0){
                                        host = lstHosts.get(0);
                                        Preferencias.setUltimoHost(getActivity(), host.toString());
                                    }

                                    LicencaClienteBO licencaClienteBO= new LicencaClienteBO();
                                    LicencaCliente licencaCliente = (LicencaCliente) licencaClienteBO.procurarPrimeiro();
                                    if(licencaCliente!=null){
                                        Preferencias.setUltimaLicenca(getActivity(), licencaCliente.getLicenca());
                                    }

                                    UsuarioBO usuarioBO= new UsuarioBO();
                                    Usuario usuarioUltimo = (Usuario) usuarioBO.procurarPrimeiro();
                                    if(usuarioUltimo!=null) {
                                        Preferencias.setUltimoLogin(getActivity(), usuarioUltimo.getLogin());
                                    }

                                    // Wipes the three databases (data, local and media) in turn
                                    // through their singleton helpers.
                                    DadosHelper dadosHelper = DadosHelper.getInstance();
                                    dadosHelper.apagarBase();

                                    LocalHelper localHelper = LocalHelper.getInstance();
                                    localHelper.apagarBase();

                                    MidiaHelper midiaHelper = MidiaHelper.getInstance();
                                    midiaHelper.apagarBase();

                                    // Resets the last order code to 0 and clears the next
                                    // connection code and both last-update dates, together with
                                    // the emptied databases.
                                    Preferencias.setUltimoCodigoPedido(getActivity(), 0L);
                                    Preferencias.setProximoCodigoConexao(getActivity(), "");
                                    Preferencias.setPreferencia(getActivity(), "data.ultima.atualizacao", "");
                                    Preferencias.setPreferencia(getActivity(), "data.ultima.atualizacao.imagens", "");

                                    // The caller receives RESULT_OK with blnBancoApagado=true in
                                    // its activity result. The logout action sends the same flag.
                                    Bundle b = new Bundle();
                                    b.putBoolean("blnBancoApagado", true);
                                    Intent intent = new Intent();
                                    intent.putExtras(b);
                                    getActivity().setResult(RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            }, null);
                    return false;
                }
            });

            Preference btnCompartilharBase = findPreference("compartilhar_base_dados");
            btnCompartilharBase.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), getString(R.string.deseja_compartilhar_base_dados),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ASyncTaskCompartilharBaseLocal t = new ASyncTaskCompartilharBaseLocal();
                                    t.execute("");
                                }
                            }, null);
                    return false;
                }
            });

            Preference sairConta = findPreference("conta_sair");
            sairConta.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), getString(R.string.deseja_sair_conta_efetuar_login),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Turns off stay-connected and finishes with the same
                                    // blnBancoApagado=true result as the wipe, although no data is
                                    // deleted.
                                    Preferencias.setManterConectado(getActivity(), "N");

                                    Bundle b = new Bundle();
                                    b.putBoolean("blnBancoApagado", true);
                                    Intent intent = new Intent();
                                    intent.putExtras(b);
                                    getActivity().setResult(RESULT_OK, intent);

                                    getActivity().finish();
                                }
                            }, null);
                    return false;
                }
            });

            Preference recebeBaseImagem = findPreference("receber_base_dados_imagem");
            recebeBaseImagem.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), getString(R.string.deseja_base_dados_imagem),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only clears the stored image update date; nothing is
                                    // downloaded here.
                                    Preferencias.setPreferencia(getActivity(), "data.ultima.atualizacao.imagens", "");
                                }
                            }, null);
                    return false;
                }
            });
        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
            // The super call runs first. A toolbar is added only when the clicked item is a nested
            // PreferenceScreen, and the method always returns false.
            super.onPreferenceTreeClick(preferenceScreen, preference);

            if (preference instanceof PreferenceScreen) {
                setUpNestedScreen((PreferenceScreen)preference);
            }

            return false;
        }

        /**
         * A nested PreferenceScreen opens in its own Dialog with no app bar, so one is inflated
         * from R.layout.toolbar. On ICE_CREAM_SANDWICH and later, the bar becomes the first child
         * of the list's parent. Before that, the list is moved below a padded area and the bar is
         * added on top. In both cases the toolbar shows the screen's title, and its navigation
         * button dismisses the dialog.
         */
        public void setUpNestedScreen(PreferenceScreen preferenceScreen) {
            final Dialog dialog = preferenceScreen.getDialog();
            AppBarLayout appBar = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                View listView = dialog.findViewById(android.R.id.list);
                ViewParent root = listView.getParent();

                // Put the toolbar as the first child of the list's parent
                if (root instanceof FrameLayout) {
                    FrameLayout content = (FrameLayout) root;
                    appBar = (AppBarLayout) LayoutInflater.from(getActivity())
                            .inflate(R.layout.toolbar, content, false);
                    content.addView(appBar, 0);
                } else {
                    // Any parent that is not a FrameLayout is cast to LinearLayout.
                    LinearLayout content = (LinearLayout) root;
                    appBar = (AppBarLayout) LayoutInflater.from(getActivity())
                            .inflate(R.layout.toolbar, content, false);
                    content.addView(appBar, 0);
                }
            } else {

                // Get current content of the Dialog...
                ViewGroup preferenceDialog = (ViewGroup) dialog.findViewById(android.R.id
                        .content);
                ListView listContent = (ListView) preferenceDialog.getChildAt(0);
                // .. remove it
                preferenceDialog.removeAllViews();

                // Create a new layout and add the header and listcontent
                appBar = (AppBarLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.toolbar, preferenceDialog, false);

                TypedValue tv = new TypedValue();
                int actionBarHeight;

                // The action bar height comes from the actionBarSize theme attribute, converted to
                // pixels. Only if that attribute does not resolve is the app bar's current height
                // used.
                if (getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
                else
                    actionBarHeight = appBar.getHeight();

                // Top padding equal to the bar height keeps the first preference row from sitting
                // under the bar.
                listContent.setPadding(0, actionBarHeight, 0, 0);
                preferenceDialog.addView(listContent);
                // Added after the list, so it is drawn above it.
                preferenceDialog.addView(appBar);
            }

            Toolbar toolbar = (Toolbar) appBar.findViewById(R.id.toolbar);
            toolbar.setTitle(preferenceScreen.getTitle());
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        /**
         * Deletes read messages on a worker thread, behind a progress dialog, and shows the
         * outcome as a toast.
         */
        public class ASyncTaskApagarMensangesLidas extends AsyncTask<String, Object, String> {

            LoadingDialogFragment progress;

            @Override
            protected void onPreExecute() {
                progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
                // Uses the static support manager because the activity hosting this framework
                // fragment owns the support fragment manager.
                progress.show(manager, "progressDialogFragment");
            }

            @Override
            protected String doInBackground(String... params) {
                // Failures are printed and returned, so onPostExecute shows the error instead of
                // the success toast.
                try{
                    NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();
                    notificacaoMensagemLocalBO.apagarMensagensLida();
                }  catch (Exception ex){
                    ex.printStackTrace();
                    return ex.toString();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String retorno) {
                progress.dismiss();
                // The dialog is dismissed first so it closes even if the fragment has been
                // detached. With no activity, no toast is shown.
                if (getActivity() == null) return;

                ((GenericActivity)getActivity()).showToastInfo(retorno == null ? getString(R.string.mensagens_apagadas_com_sucesso) : retorno, Toast.LENGTH_LONG);
            }
        } //async task
        /**
         * Zips the local data and local database files and opens a share chooser for the archive.
         * Only an error is reported back, as a toast.
         */
        public class ASyncTaskCompartilharBaseLocal extends AsyncTask<String, Object, String> {

            LoadingDialogFragment progress;

            @Override
            protected void onPreExecute() {
                progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
                progress.show(manager, "progressDialogFragment");
            }

            @Override
            protected String doInBackground(String... params) {
                try{
                    String strFilePath;
                    String strTempPath;
                    String strNomeArquivo;

                    File diretorio;

                    File arquivoDados;
                    File arquivoLocal;
                    File arquivoComp;

                    // The archive goes to sgm_business/temp under the external storage root, and
                    // the source files are read from sgm_business/dados.
                    strFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "sgm_business" + "/";
                    strTempPath = strFilePath + "temp" + "/";
                    diretorio = new File(strTempPath);
                    if (!diretorio.exists()) {
                        diretorio.mkdirs();
                    }

                    //apagando os arquivos antigos
                    File[] filesTemp = diretorio.listFiles(
                            new FilenameFilter() {
                                public boolean accept(File dir, String name) {
                                    return name.endsWith(".zip");
                                }
                            }
                    );
                    if (filesTemp != null && filesTemp.length > 0) {
                        for (File f : filesTemp) {
                            f.delete();
                        }
                    }

                    UsuarioBO usuarioBO= new UsuarioBO();
                    Usuario usuarioUltimo = (Usuario) usuarioBO.procurarPrimeiro();

                    LicencaClienteBO licencaClienteBO= new LicencaClienteBO();
                    LicencaCliente licencaCliente = (LicencaCliente) licencaClienteBO.procurarPrimeiro();

                    // For example, licence "L1" and login "user1" give comp_L1_user1.zip, and the
                    // last argument to compactaTresArquivos below becomes "L1@user1".
                    strNomeArquivo = "comp_" + licencaCliente.getLicenca() + "_" + usuarioUltimo.getLogin() + "." + "zip";
                    arquivoComp = new File(strTempPath + strNomeArquivo);

                    arquivoDados = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "sgm_business" + "/" + "dados" + "/" + "dados.sqlite");
                    arquivoLocal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "sgm_business" + "/" + "dados" + "/" + "local.sqlite");

                    //compactando arquivos
                    if (arquivoDados.exists() || arquivoLocal.exists()) {

                        Util.compactaTresArquivos(
                                ((arquivoDados.exists()?arquivoDados.getPath():null)),
                                (arquivoLocal.exists()?arquivoLocal.getPath():null),
                                null,
                                arquivoComp.getPath(),
                                licencaCliente.getLicenca() + "@" + usuarioUltimo.getLogin()
                        );

                        Uri uri = null;

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, "br.com.bridatra.sgmbusiness.provider", arquivoComp);
                        } else {
                            uri = Uri.fromFile(arquivoComp);
                        }
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("application/zip");
                        startActivity(Intent.createChooser(shareIntent, "Compartilhar base de dados"));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return ex.toString();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String retorno) {
                progress.dismiss();
                // Success shows nothing because the chooser is already on screen. An exception's
                // text is shown only while the fragment is still attached.
                if (retorno != null && getActivity() != null) {
                    ((GenericActivity)getActivity()).showToastInfo(retorno, Toast.LENGTH_LONG);
                }
            }
        } //async task

    }
}
