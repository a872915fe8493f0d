/*
 * Screen for installing the app or switching its user. It collects the key, host, licence, login
 * and password and then starts data generation in the background. onCreateView builds the form and
 * prefills each field from stored records or, failing that, from saved preferences. The update
 * button runs validaInformacoes and, if every field has a value, clears the last-update preference
 * and runs GerarDadosService through ASyncTaskService. Leaving through sairBackActivity asks for
 * confirmation while no user is stored or the saved key is empty.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskService;
import br.com.bridatra.sgmbusiness.bo.HostBO;
import br.com.bridatra.sgmbusiness.bo.LicencaClienteBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.services.GerarDadosService;
import br.com.bridatra.sgmbusiness.util.MaskEditTextChangedListener;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class InstalarTrocarUsuarioActivity extends GenericActivity
{
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private TextInputLayout ilChave, ilHost, ilLicenca, ilLogin, ilSenha;
    private AppCompatTextView tvImei;
    private AppCompatEditText edChave, edLicenca, edLogin, edSenha;
    private AppCompatAutoCompleteTextView acHost;
    private AppCompatButton btnAtualizar;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        onCreateView();

        // Extras are optional. When they are present, a TELA_SPLASH value of "S" adds a warning
        // that no user information was found, shown over the already built form.
        Bundle extras = getIntent().getExtras();
        if( extras != null )
        {
            if( extras.getString( "TELA_SPLASH" ).equals( "S" ) )
            {
                showSimpleDialog( getString( R.string.aviso ),
                        getString( R.string.informacoes_usuario_nao_encontradas ) );
            }
        }
    }

    private void onCreateView()
    {
        setContentView( R.layout.activity_instalar_trocar_usuario );

        coordinatorLayout = getViewById( R.id.instalartrocarusuario_coordinatorlayout );
        toolbar = getViewById( R.id.toolbar );
        tvImei = getViewById( R.id.instalartrocarusuario_tvimei );
        ilChave = getViewById( R.id.instalartrocarusuario_il_chave );
        edChave = getViewById( R.id.instalartrocarusuario_ed_chave );
        ilHost = getViewById( R.id.instalartrocarusuario_il_host );
        acHost = getViewById( R.id.instalartrocarusuario_ac_host );
        ilLicenca = getViewById( R.id.instalartrocarusuario_il_licenca );
        edLicenca = getViewById( R.id.instalartrocarusuario_ed_licenca );
        ilLogin = getViewById( R.id.instalartrocarusuario_il_login );
        edLogin = getViewById( R.id.instalartrocarusuario_ed_login );
        ilSenha = getViewById( R.id.instalartrocarusuario_il_senha );
        edSenha = getViewById( R.id.instalartrocarusuario_ed_senha );
        btnAtualizar = getViewById( R.id.instalartrocarusuario_btn_atualizar );

        btnAtualizar.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                atualizarClick( v );
            }
        } );

        // The mask groups the key as three blocks of four separated by spaces. 12 characters plus
        // 2 spaces gives the 14 allowed by the length filter, and AllCaps uppercases each typed
        // letter.
        MaskEditTextChangedListener edChaveListener = new MaskEditTextChangedListener( "#### #### ####", edChave );
        edChave.addTextChangedListener( edChaveListener );
        edChave.setFilters(
                new InputFilter[]
                {
                        new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter( 14 )
                }
        );

        edLicenca.setFilters(
                new InputFilter[]
                {
                        new InputFilter.AllCaps()
                }
        );

        edLogin.setFilters(
                new InputFilter[]
                {
                        new InputFilter.AllCaps()
                }
        );

        // These views are registered with the base activity's enable/disable handling.
        addViewsHabilitarDesabilitar( edChave, acHost, edLicenca, edLogin, edSenha, btnAtualizar );

        toolbar.setTitle( getString( R.string.title_activity_instalar_trocar_usuario ) );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // The value from Util.getIMEI is shown, and tapping it copies the same value to the
        // clipboard and shows a short toast.
        tvImei.setText( Util.getIMEI( this ) );
        tvImei.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                Util.copyToClipboard( InstalarTrocarUsuarioActivity.this, "acme", Util.getIMEI( InstalarTrocarUsuarioActivity.this ) );
                showToastInfo( getString( R.string.imei_copiado_sucesso ), Toast.LENGTH_SHORT );
            }
        } );

        edChave.setText( Preferencias.getChave( this, "" ) );

        List<Host> hosts = new HostBO().procurarTodos( this );
        // When hosts are stored, they become the dropdown choices and the first one's toString is
        // prefilled. Otherwise the host field falls back to the last host saved in preferences.
        if( hosts != null && hosts.size() > 0 )
        {
            ArrayAdapter<Host> hostArrayAdapter = new ArrayAdapter<Host>( this, android.R.layout.simple_dropdown_item_1line, hosts );
            acHost.setAdapter( hostArrayAdapter );
            acHost.setText( hostArrayAdapter.getItem( 0 ).toString() );
        }
        else
        {
            acHost.setText( Preferencias.getUltimoHost( this, "" ) );
        }

        // Licence and login follow the same order: first stored record, else the last value saved
        // in preferences, else an empty string.
        LicencaCliente licencaCliente = (LicencaCliente) new LicencaClienteBO().procurarPrimeiro();
        if( licencaCliente != null )
        {
            edLicenca.setText( licencaCliente.getLicenca() );
        }
        else
        {
            edLicenca.setText( Preferencias.getUltimaLicenca( this, "" ) );
        }


        Usuario usuario = (Usuario) new UsuarioBO().procurarPrimeiro();
        if( usuario != null )
        {
            edLogin.setText( usuario.getLogin() );
        }
        else
        {
            edLogin.setText( Preferencias.getUltimoLogin( this, "" ) );
        }

        // The password is never prefilled, so each update needs it typed again.
        edSenha.setText( "" );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch( item.getItemId() )
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected( item );
    }

    /**
     * Only runs the service when every field passed validation. The last-update preference is
     * blanked first, before the new data is generated.
     */
    public void atualizarClick( View view )
    {
        if( validaInformacoes() )
        {
            Preferencias.setPreferencia( this, "data.ultima.atualizacao", "" );

            // Arguments go in this order: host, licence, key, the value from Util.getIMEI, login
            // and password, each taken as typed in the field.
            GerarDadosService gerarDadosService = new GerarDadosService(
                    InstalarTrocarUsuarioActivity.this,
                    acHost.getText().toString(),
                    edLicenca.getText().toString(),
                    edChave.getText().toString(),
                    Util.getIMEI( InstalarTrocarUsuarioActivity.this ),
                    edLogin.getText().toString(),
                    edSenha.getText().toString()
            );

            new ASyncTaskService( gerarDadosService ).execute( "" );
        }
    }

    /**
     * Every field is checked instead of stopping at the first empty one. That way all blank fields
     * show their error together, and the result is false if any field is blank after trimming.
     */
    private boolean validaInformacoes()
    {
        boolean ret = true;

        if( edChave.getText().toString().trim().equals( "" ) )
        {
            ilChave.setError( getString( R.string.informe_chave ) );
            ret = false;
        }

        if( acHost.getText().toString().trim().equals( "" ) )
        {
            ilHost.setError( getString( R.string.informe_host ) );
            ret = false;
        }

        if( edLicenca.getText().toString().trim().equals( "" ) )
        {
            ilLicenca.setError( getString( R.string.informe_licenca ) );
            ret = false;
        }

        if( edLogin.getText().toString().trim().equals( "" ) )
        {
            ilLogin.setError( getString( R.string.informe_login_usuario ) );
            ret = false;
        }

        if( edSenha.getText().toString().trim().equals( "" ) )
        {
            ilSenha.setError( getString( R.string.informe_senha ) );
            ret = false;
        }

        return ret;
    }

    /**
     * Setup counts as complete only when at least one user row exists and the saved key is not
     * empty. For example, zero users or an empty key asks for confirmation, and confirming leaves
     * with RESULT_CANCELED. The dialog has no listener for the other button.
     */
    @Override
    public void sairBackActivity()
    {
        UsuarioBO usuarioBO = new UsuarioBO();
        if( !( usuarioBO.procurarQuantidade() > 0 && !Preferencias.getChave( this, "" ).equals( "" ) ) )
        {
            showQuestionDialog( getString( R.string.aviso ),
                    getString( R.string.instalacao_troca_nao_concluida ),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick( DialogInterface dialog, int which )
                        {
                            setResult( RESULT_CANCELED );
                            finish();
                        }
                    },
                    null );
        }
        else
        {
            // With setup complete, the screen closes at once with RESULT_CANCELED.
            setResult( RESULT_CANCELED );
            finish();
        }
    }
}
