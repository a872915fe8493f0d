/*
 * Collects the final-consumer customer data for a Pedido in a dialog and writes it back onto that
 * same Pedido. onCreateView binds the widgets, populaComponentes builds the person-type, UF and an
 * initial city adapter, and atualizaView then copies the Pedido's stored values into the widgets.
 * The UF and city spinners keep an Integer in their view tag, and their listeners act only when
 * the selected position differs from it, so selecionaUF and selecionaCidade can either block or
 * force the listener when they select an item. Confirm copies the fields onto the Pedido,
 * validates them and hands the Pedido to the registered listener. The CEP button fills the
 * address, UF, city and IBGE code from a CEPService lookup.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.CidadeAdapters;
import br.com.bridatra.sgmbusiness.adapters.TipoPessoaAdapters;
import br.com.bridatra.sgmbusiness.adapters.UFAdapters;
import br.com.bridatra.sgmbusiness.bo.CidadeBO;
import br.com.bridatra.sgmbusiness.classes.CEP;
import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.CidadeDao;
import br.com.bridatra.sgmbusiness.services.CEPService;
import br.com.bridatra.sgmbusiness.util.CpfCnpjUtils;
import br.com.bridatra.sgmbusiness.util.MaskEditTextChangedListener;
import br.com.bridatra.sgmbusiness.util.SimpleCallback;
import br.com.bridatra.sgmbusiness.util.Util;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ClienteConsumidorFinalCadastroDialogFragment extends DialogFragment {

    public static final String TAG = "clienteConsumidorFinalCadastroDialogFragment";
    /**
     * Host used for the validation message dialogs. It is set by novaInstancia, or from
     * getActivity() in onCreate when the fragment was recreated without it.
     */
    private GenericActivity activity;
    private static ClienteConsumidorFinalCadastroDialogFragment instance;
    private UFAdapters.UFListSimpleAdapter ufAdapterList;
    private CidadeAdapters.CidadeListSimpleAdapter cidadeAdapterList;
    private TipoPessoaAdapters.TipoPessoaListSimpleAdapter tipoPessoaAdapterList;
    /**
     * The mask listener currently attached to the CPF/CNPJ field. It is kept so it can be removed
     * before another mask is added when the person type changes.
     */
    private MaskEditTextChangedListener maskCpfCnpj = null;

    //componentes de tela
    private Toolbar toolbarCard;
    private AppCompatSpinner spTipoPessoa;
    private SearchableSpinner spUF;
    private SearchableSpinner spCidade;
    private AppCompatEditTextRoboto edCnpjCpf;
    private AppCompatEditTextRoboto edNome;
    private AppCompatEditTextRoboto edEmail;
    private AppCompatEditTextRoboto edCEP;
    private AppCompatButtonRoboto btnBuscaCEP;
    private AppCompatEditTextRoboto edEndereco;
    private AppCompatEditTextRoboto edBairro;
    private AppCompatEditTextRoboto edCodigoCidadeIBGE;
    private AppCompatEditTextRoboto edNumero;
    private AppCompatEditTextRoboto edComplemento;

    //valores
    private Pedido pedido;

    /**
     * Stays null after the system recreates the fragment, because only
     * setAoClicarConfirmarListener assigns it.
     */
    protected AoClicarConfirmarListener mAoClicarConfirmarListener;

    private final Handler handler = new Handler();
    /**
     * Any pending post of this runnable is cancelled and disabled in dismiss.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * activity and pedido are assigned directly on the new fragment. pedido also goes into the
     * arguments, so a fragment that the system recreates still has it.
     */
    public static ClienteConsumidorFinalCadastroDialogFragment novaInstancia(GenericActivity activity, Pedido pedido) {
        ClienteConsumidorFinalCadastroDialogFragment instance = new ClienteConsumidorFinalCadastroDialogFragment();
        instance.activity = activity;
        instance.pedido = pedido;
        Bundle args = new Bundle();
        args.putParcelable("pedido", pedido);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // pedido is null here only when the fragment was not built through novaInstancia, so it is
        // restored from the arguments.
        super.onCreate(savedInstanceState);
        if (pedido == null && getArguments() != null) {
            pedido = getArguments().getParcelable("pedido");
        }
        if (activity == null) {
            activity = (GenericActivity) getActivity();
        }
        // Back presses and outside taps do not close the dialog, so it only closes through its
        // buttons or through dismiss.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // The runnable is marked dead before its callbacks are removed, so a run already queued
        // becomes a no-op.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // Closing after the host state is saved does not throw, and any exception from closing
            // is ignored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The themed wrapper makes the layout inflate with the alert-dialog style rather than the
        // plain context theme.
        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_cliente_consumidor_final_cadastro, null);
        // The window title is dropped so that the toolbar below acts as the only header.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //Toolbar
        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.consumidor_final));

        spTipoPessoa = (AppCompatSpinner) view.findViewById(R.id.cliente_consumidor_final_cadastro_sp_tipopessoa);
        edCnpjCpf = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_cnpjcpf);
        edNome = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_nome);
        // These filters replace any set in the layout. Names are stored upper case and capped at
        // 60 characters.
        edNome.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(60)});  //deixa o texto todo CAPS
        edEmail = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_email);
        edEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        edCEP = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_cep);
        // Nine characters fit an eight-digit CEP with its hyphen, as in 00000-000.
        edCEP.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(9)});
        btnBuscaCEP = view.findViewById(R.id.cliente_consumidor_final_cadastro_btn_buscarcep);
        btnBuscaCEP.setOnClickListener(btnBuscaCEPClick());
        edEndereco = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_endereco);
        edEndereco.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});//deixa o texto todo CAPS
        edBairro = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_bairro);
        edBairro.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});//deixa o texto todo CAPS
        spCidade = (SearchableSpinner) view.findViewById(R.id.cliente_consumidor_final_cadastro_sp_cidade);
        edCodigoCidadeIBGE = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_codigo_cidade_ibge);
        edCodigoCidadeIBGE.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});//deixa o texto todo CAPS
        spUF = (SearchableSpinner) view.findViewById(R.id.cliente_consumidor_final_cadastro_sp_uf);
        edNumero = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_numero);
        edNumero.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edComplemento = (AppCompatEditTextRoboto) view.findViewById(R.id.cliente_consumidor_final_cadastro_ed_complemento);
        edComplemento.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(80)});//deixa o texto todo CAPS

        AppCompatButton btnCOnfirmar = (AppCompatButton) view.findViewById(R.id.dialog_cliente_consumidor_final_btn_confirmar);
        btnCOnfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //tipo pessoa
                if (spTipoPessoa.getSelectedItem() != null) {
                    // The spinner shows a description, and only its first letter is stored:
                    // "JURÍDICA" gives "J" and "FÍSICA" gives "F".
                    String tipoPessoa = (String) spTipoPessoa.getSelectedItem();
                    tipoPessoa = tipoPessoa.substring(0, 1);
                    pedido.setTipoPessoaCF(tipoPessoa);
                }

                //cnpjcpf
                pedido.setCPFCNPJCF(edCnpjCpf.getText().toString());
                //cliente
                pedido.setNomeCLienteCF(edNome.getText().toString());
                //email
                pedido.setEmailCF(edEmail.getText().toString());
                //cep
                pedido.setCEPCF(edCEP.getText().toString());
                //endereco
                pedido.setEnderecoCF(edEndereco.getText().toString());
                //bairro
                pedido.setBairroCF(edBairro.getText().toString());
                //cidade ibge
                pedido.setCodigoCidadeCF(Util.getLong(edCodigoCidadeIBGE.getText().toString()));
                //numero
                pedido.setNumeroEnderecoCF(edNumero.getText().toString());
                //complemento
                pedido.setComplementoEnderecoCF(edComplemento.getText().toString());

                // The validator shows its own message. Returning here leaves the dialog open so
                // the user can correct the data.
                if(!validaClienteConsumidorFinal())
                    return;

                // The "S" flag is set only after every check has passed.
                pedido.setInformaDadosCF("S");

                // A dialog recreated by the system has no listener to take the data and just
                // closes. Otherwise the dialog is not dismissed here.
                if (mAoClicarConfirmarListener == null) {
                    dismiss();
                    return;
                }
                mAoClicarConfirmarListener.aoClicar(pedido);
            }
        });

        AppCompatButton btnCancelar = (AppCompatButton) view.findViewById(R.id.dialog_cliente_consumidor_final_btn_sair);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes no fields. Changes the spinner listeners have already made on the
                // Pedido (type, UF, city, IBGE code) stay in place.
                dismissAllowingStateLoss();
            }
        });

        // The adapters must exist before atualizaView searches them by position. The first city
        // load uses "XX", which is not among the UF codes listed in carregaSpinnerUF.
        populaComponentes();
        atualizaView();

        return view;
    }

    private void populaComponentes() {
        carregaSpinnerTipoPessoa();
        carregaSpinnerUF();
        carregaSpinnerCidade("XX");
    }

    private void atualizaView() {
        //populando tipo pessoa
        if (!pedido.getTipoPessoaCF().equals("")) {
            boolean encontradoTipoPessoa = false;
            for (int i = 0; i < spTipoPessoa.getAdapter().getCount(); i++) {
                String tipoPessoa = (String) spTipoPessoa.getItemAtPosition(i);
                if (pedido.getTipoPessoaCF().equals(tipoPessoa.substring(0, 1))) { //pegando somente a primeira letra
                    encontradoTipoPessoa = true;
                    // The selection fires the person-type listener, which installs the matching
                    // mask and writes the letter back to the Pedido.
                    spTipoPessoa.setSelection(i, true);
                    break;
                }
            }
            if (!encontradoTipoPessoa) {
                spTipoPessoa.setSelection(0, true);
            }
        }

        //populando cnpj/cpf
        edCnpjCpf.setText(pedido.getCPFCNPJCF());

        //populando nome do cliente
        edNome.setText(pedido.getNomeCLienteCF());

        //populando email
        edEmail.setText(pedido.getEmailCF());

        //populando cep
        edCEP.setText(pedido.getCEPCF());

        //populando endereco do cliente
        edEndereco.setText(pedido.getEnderecoCF());

        //populando bairro
        edBairro.setText(pedido.getBairroCF());

        //populando UF
        selecionaUF(pedido.getUFCF(), false); //nao passo pra carregaSpinnerCidade neste ponto , pois entao perco a referencia de codigo ibge caso ja exista algum
        carregaSpinnerCidade(pedido.getUFCF()); //carrego na funcao atualizaView novamente pois o onItemSelected no spUF so chama carregaSpinnerCidade se for uma UF diferente da tag atual

        //populando cidade
        selecionaCidade(pedido.getCidadeCF(), true);

        //populando codigo cidade ibge
        edCodigoCidadeIBGE.setText((pedido.getCodigoCidadeCF() != null && pedido.getCodigoCidadeCF() > 0L ? pedido.getCodigoCidadeCF()+"" : ""));

        //populando numero
        edNumero.setText(pedido.getNumeroEnderecoCF());

        //populando complemento
        edComplemento.setText(pedido.getComplementoEnderecoCF());
    }

    private View.OnClickListener btnBuscaCEPClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank CEP does nothing. With no connection a warning is shown and no request
                // is made.
                if (!edCEP.getText().toString().trim().equals("")) {
                    if (!Util.estaConectado(getActivity())) {
                        GenericActivity activity = ((GenericActivity) getActivity());
                        activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.verifique_conexao_internet));
                        return;
                    }

                    // The progress dialog stays up until one of the two callbacks dismisses it.
                    final ProgressDialog progresso = new ProgressDialog(getActivity());
                    progresso.setMessage(getActivity().getString(R.string.aguarde));
                    progresso.show();

                    CEPService cepService = new CEPService(getActivity());
                    cepService.getCEP(edCEP.getText().toString().trim(), new SimpleCallback<CEP>() {

                        @Override
                        public void onResponse(CEP cep) {
                            // The dialog was closed or recreated while the look-up was pending.
                            if (getActivity() == null)
                                return;
                            // A null response or a blank cep field counts as not found, and the
                            // form is left unchanged.
                            if (cep == null || cep.getCep() == null || cep.getCep().trim().equals("")) {
                                GenericActivity activity = ((GenericActivity) getActivity());
                                activity.showToastInfo("Não foi possível localizar o CEP", Toast.LENGTH_LONG);

                            } else {
                                edEndereco.setText(cep.getLogradouro());
                                edBairro.setText(cep.getBairro());
                                // UF goes onto the Pedido first. selecionaUF with false stores the
                                // found position as the tag, so the UF listener skips its own city
                                // reload, and the city list is reloaded explicitly for the new UF
                                // on the next line.
                                pedido.setUFCF(cep.getUf());
                                selecionaUF(cep.getUf(), false);
                                carregaSpinnerCidade(cep.getUf());
                                // True forces the city listener to copy the matched city's name
                                // and code onto the Pedido. The next line then shows the code
                                // returned by the lookup.
                                selecionaCidade(cep.getLocalidade(), true);
                                edCodigoCidadeIBGE.setText(cep.getIbge());
                                // The lookup does not provide the house number, so focus moves
                                // there.
                                edNumero.requestFocus();
                            }
                            progresso.dismiss();
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (getActivity() == null)
                                return;
                            GenericActivity activity = ((GenericActivity) getActivity());
                            activity.showToastInfo("Não foi possível localizar o CEP", Toast.LENGTH_LONG);
                            progresso.dismiss();
                        }
                    });
                }
            }
        };
    }

    /**
     * Linear search for an exact UF match. When found, the tag becomes -1 (the listener reloads
     * cities) or the position (the listener skips the reload). When not found, tag and selection
     * are both 0, which is the " [SELECIONE]" placeholder that sorts first.
     */
    private void selecionaUF(String uf, boolean resetCidadeTag) {
        int posicao = 0;
        boolean encontrado = false;

        for (int i = 0; i < spUF.getAdapter().getCount(); i++) {
            String itemUF = (String) spUF.getItemAtPosition(i);
            if (uf.equals(itemUF)) {
                encontrado = true;
                posicao = i;
                break;
            }
        }

        if (encontrado) {
            spUF.setTag(resetCidadeTag ? -1 : posicao);
            spUF.setSelection(posicao, true);
        } else {
            spUF.setTag(0);
            spUF.setSelection(0, true);
        }
    }

    /**
     * Both names pass through Util.substituiCaracteresEspeciais and are upper-cased before
     * comparison, so "sao paulo" matches "SAO PAULO". The tag handling mirrors selecionaUF: -1
     * lets the listener copy the city, a position suppresses it, and no match selects position 0.
     */
    private void selecionaCidade(String cidade, boolean adicionaNaTag) {
        int posicao = 0;
        boolean encontrado = false;

        for (int i = 0; i < spCidade.getAdapter().getCount(); i++) {
            Cidade itemCidade = (Cidade) spCidade.getItemAtPosition(i);
            if (Util.substituiCaracteresEspeciais(cidade).toUpperCase().equals(Util.substituiCaracteresEspeciais(itemCidade.getNome()).toUpperCase())) {
                encontrado = true;
                posicao = i;
                break;
            }
        }

        if (encontrado) {
            spCidade.setTag(adicionaNaTag ? -1 : posicao);
            spCidade.setSelection(posicao, true);
        } else {
            spCidade.setTag(0);
            spCidade.setSelection(0, true);
        }
    }

    /**
     * Checks run in a fixed order: document number, name, e-mail, IBGE code. The first failure
     * shows one message and stops.
     */
    private boolean validaClienteConsumidorFinal() {
        //validando cnpj
        if (!CpfCnpjUtils.isValid(pedido.getCPFCNPJCF().trim())) {
            // The message wording follows the stored type: "J" reports a CNPJ and anything else
            // reports a CPF.
            if(pedido.getTipoPessoaCF().equals("J"))
                activity.showSimpleDialog(getString(R.string.aviso), "CNPJ informado está inválido");
            else
                activity.showSimpleDialog(getString(R.string.aviso), "CPF informado está inválido");

            return false;
        }

        //validando nome
        if (pedido.getNomeCLienteCF().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o nome do cliente");
            return false;
        }

        //validando email
        if (pedido.getEmailCF().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o e-mail");
            return false;
        }

        //validando cidade ibge
        if (pedido.getCodigoCidadeCF() == null || pedido.getCodigoCidadeCF() <= 0L){
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o código da cidade");
            return false;
        }

        return true;
    }

    private void carregaSpinnerTipoPessoa() {
        // The items stay in insertion order, so JURÍDICA is position 0 and FÍSICA is position 1.
        List<String> listTipoPessoa = new ArrayList<>();
        listTipoPessoa.add("JURÍDICA");
        listTipoPessoa.add("FÍSICA");
        tipoPessoaAdapterList = new TipoPessoaAdapters.TipoPessoaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, listTipoPessoa);
        spTipoPessoa.setAdapter(tipoPessoaAdapterList);
        spTipoPessoa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String tipoPessoa = (String) parent.getSelectedItem();

                // The old mask is removed first so that only one mask reformats the text.
                if (maskCpfCnpj != null) edCnpjCpf.removeTextChangedListener(maskCpfCnpj);

                if (tipoPessoa.substring(0, 1).equals("J")) {
                    // The CNPJ mask is 18 characters, 14 digits plus 4 separators, and the length
                    // filter matches it. The CPF mask below is 14 characters, 11 digits plus 3
                    // separators.
                    maskCpfCnpj = new MaskEditTextChangedListener("##.###.###/####-##", edCnpjCpf);
                    edCnpjCpf.addTextChangedListener(maskCpfCnpj);
                    edCnpjCpf.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)}); //deixa o texto todo CAPS
                } else {
                    maskCpfCnpj = new MaskEditTextChangedListener("###.###.###-##", edCnpjCpf);
                    edCnpjCpf.addTextChangedListener(maskCpfCnpj);
                    edCnpjCpf.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(14)}); //deixa o texto todo CAPS
                }

                //o combo exibe descritivo, vamos pegar somente a primeira letra (J ou F)
                pedido.setTipoPessoaCF(tipoPessoa.substring(0, 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void carregaSpinnerUF() {
        List<String> listUf = new ArrayList<>();
        // 27 UF codes, all upper-case letters.
        listUf.addAll(Arrays.asList("AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA",
                "MT", "MS", "MG", "PA", "PB", "PR", "PE", "PI", "RJ", "RN", "RO", "RS", "RR", "SC", "SE", "SP", "TO"));

        ufAdapterList = new UFAdapters.UFListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, listUf);
        // The leading space makes the placeholder sort ahead of "AC", so after sorting position 0
        // always means no UF chosen.
        ufAdapterList.add(" [SELECIONE]"); //adicionando no ultimo index, posteriormente vamos ordenar

        //ordenando
        ufAdapterList.sort(new Comparator<String>() {
            @Override
            public int compare(String uf1, String uf2) {
                return uf1.compareTo(uf2);
            }
        });

        spUF.setTitle("Selecione");
        spUF.setPositiveButton("OK");
        spUF.setAdapter(ufAdapterList);
        spUF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String uf = (String) parent.getSelectedItem();
                // The placeholder text is stripped, so the Pedido gets an empty UF when none is
                // chosen.
                pedido.setUFCF(uf.replace("[SELECIONE]", "").trim());
                // A null tag (before any selecionaUF call) blocks the reload. Otherwise cities
                // reload only when the position differs from the tag, and the tag is updated so a
                // repeated callback for the same position does not reload again.
                if (spUF.getTag() != null && (Integer) spUF.getTag() != position) {
                    spUF.setTag(position);
                    carregaSpinnerCidade(uf);
                }
                if (uf.trim().equals("")) {
                    pedido.setCodigoCidadeCF(0L);
                    edCodigoCidadeIBGE.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void carregaSpinnerCidade(String uf) {
        //procurando cidades de acordo com a uf
        CidadeBO cidadeBO = new CidadeBO();
        // Loads the cities whose UF column equals the given code.
        List<Cidade> listCidade = cidadeBO.procurarTodosPorColunaEq(CidadeDao.Properties.UF, uf);
        if (listCidade.isEmpty()) {
            listCidade = new ArrayList<>();
        }
        // The placeholder has an empty IBGE code, so selecting it sets the Pedido's city code to 0
        // in the listener below.
        listCidade.add(new Cidade("", " [SELECIONE]", "", "")); //vamos adicionar ao final da lista, e depois ordenar

        cidadeAdapterList = new CidadeAdapters.CidadeListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, listCidade);
        cidadeAdapterList.sort(new Comparator<Cidade>() {
            @Override
            public int compare(Cidade cidade1, Cidade cidade2) {
                // Sorted by name. The leading space puts the placeholder ahead of names that begin
                // with letters.
                return cidade1.getNome().compareTo(cidade2.getNome());
            }
        });

        cidadeAdapterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCidade.setTitle("Selecione");
        spCidade.setPositiveButton("OK");
        spCidade.setAdapter(cidadeAdapterList);
        spCidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the UF listener, this one never updates the tag. A tag of -1 therefore
                // lets every later selection through, while a position tag blocks only that one
                // position.
                if (spCidade.getTag() != null && (Integer) spCidade.getTag() != position) {
                    final Cidade cidade = (Cidade) parent.getSelectedItem(); //pegando o position selecionado
                    pedido.setCidadeCF(cidade.getNome().replace("[SELECIONE]", "").trim());
                    // A blank code becomes 0. Otherwise Long.parseLong needs digits only, so
                    // "1234567" becomes 1234567 and the field below shows "1234567".
                    pedido.setCodigoCidadeCF(cidade.getCodIBGE() != null && !cidade.getCodIBGE().trim().equals("") ? Long.parseLong(cidade.getCodIBGE()) : 0L);

                    edCodigoCidadeIBGE.setText((pedido.getCodigoCidadeCF() != null ? pedido.getCodigoCidadeCF()+"" : ""));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //listener
    public void setAoClicarConfirmarListener(AoClicarConfirmarListener listener) {
        mAoClicarConfirmarListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        //ajustando o tamanho do dialog fragment
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The window is sized to 95% of the display on every resume. A 1080x1920 display gives
        // 1026x1824.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = (int) ((double) displayMetrics.heightPixels * 0.95);
        int width = (int) ((double) displayMetrics.widthPixels * 0.95);
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Receives the Pedido with its consumer fields filled and the "S" flag set.
     */
    public interface AoClicarConfirmarListener<L extends Pedido> {
        void aoClicar(L response);
    }

    /**
     * Closes the dialog when run, but only if it has not been killed, the dialog is showing and
     * the fragment is resumed. An IllegalArgumentException from dismiss is ignored.
     */
    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }
}
