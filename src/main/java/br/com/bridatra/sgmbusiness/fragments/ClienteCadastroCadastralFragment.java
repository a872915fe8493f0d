/*
 * Form fragment for a client's registration data: it binds the text fields and spinners of one
 * layout to a shared ClienteLocal object and copies values both ways. onCreateView finds the
 * views, sets input filters and masks, fills each spinner's adapter through populaComponentes,
 * then calls atualizaView to copy the model into the widgets. Spinner listeners write the chosen
 * codes into clienteLocal as the user picks them, while persisteClienteLocal (also run from
 * onPause) copies the text fields back and reports the object through mOnClienteLocalAlterado. The
 * CEP button fills address, UF and city from CEPService, and the map button hands control to the
 * hosting ClienteCadastroActivity. UF and city spinners use their view tag to decide whether a
 * selection should reload the city list or write city data.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroActivity;
import br.com.bridatra.sgmbusiness.adapters.AtividadeAdapters;
import br.com.bridatra.sgmbusiness.adapters.CalculaSTAdapters;
import br.com.bridatra.sgmbusiness.adapters.CidadeAdapters;
import br.com.bridatra.sgmbusiness.adapters.ContribuinteAdapters;
import br.com.bridatra.sgmbusiness.adapters.PracaAdapters;
import br.com.bridatra.sgmbusiness.adapters.TipoPessoaAdapters;
import br.com.bridatra.sgmbusiness.adapters.UFAdapters;
import br.com.bridatra.sgmbusiness.bo.AtividadeBO;
import br.com.bridatra.sgmbusiness.bo.CidadeBO;
import br.com.bridatra.sgmbusiness.bo.PracaBO;
import br.com.bridatra.sgmbusiness.classes.Atividade;
import br.com.bridatra.sgmbusiness.classes.CEP;
import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.Praca;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericClienteLocalFragment;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.CidadeDao;
import br.com.bridatra.sgmbusiness.services.CEPService;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.MaskEditTextChangedListener;
import br.com.bridatra.sgmbusiness.util.SimpleCallback;
import br.com.bridatra.sgmbusiness.util.Util;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds no state beyond its widgets, adapters and the current clienteLocal; the parent class
 * supplies the enable/disable helpers and the mOnClienteLocalAlterado callback used on save.
 */
public class ClienteCadastroCadastralFragment extends GenericClienteLocalFragment {

    /**
     * The model this form edits. Spinner listeners write into it the moment a selection changes,
     * while the text fields reach it only when persisteClienteLocal runs, so between saves the two
     * halves can differ.
     */
    private ClienteLocal clienteLocal;

    private AppCompatSpinner spTipoPessoa;
    private AppCompatEditTextRoboto edCnpjCpf;
    private AppCompatEditTextRoboto edRazaoSocial;
    private AppCompatEditTextRoboto edFantasia;
    private AppCompatEditTextRoboto edEndereco;
    private AppCompatEditTextRoboto edNumero;
    private AppCompatEditTextRoboto edCEP;
    private AppCompatButtonRoboto btnBuscaCEP;
    private AppCompatEditTextRoboto edBairro;
    private SearchableSpinner spCidade;
    private AppCompatEditTextRoboto edCodigoCidadeIBGE;
    private SearchableSpinner spUF;
    private AppCompatEditTextRoboto edInscricaoEstadual;
    private AppCompatEditTextRoboto edComplemento;
    private AppCompatEditTextRoboto edTelefone;
    private AppCompatEditTextRoboto edEmailNFE;
    private AppCompatEditTextRoboto edPontoReferencia;
    private AppCompatEditTextRoboto edLatitude;
    private AppCompatEditTextRoboto edLongitude;
    private AppCompatButtonRoboto btnDefinirMapa;
    private SearchableSpinner spAtividade;
    private SearchableSpinner spPraca;
    private AppCompatEditTextRoboto edObservacao;
    private AppCompatSpinner spCalculaST;
    private AppCompatSpinner spContribuinte;

    private CardView cvResultado;
    private AppCompatTextViewRoboto tvStatus;

    private TipoPessoaAdapters.TipoPessoaListSimpleAdapter tipoPessoaAdapterList;

    private LinearLayout llCalculaST;
    private CalculaSTAdapters.CalculaSTListSimpleAdapter calculaSTAdapterList;
    private ContribuinteAdapters.ContribuinteListSimpleAdapter contribuinteAdapterList;

    private AtividadeAdapters.AtividadeListSimpleAdapter atividadeAdapterList;
    private PracaAdapters.PracaListSimpleAdapter pracaAdapterList;
    private UFAdapters.UFListSimpleAdapter ufAdapterList;
    private CidadeAdapters.CidadeListSimpleAdapter cidadeAdapterList;

    private AppCompatTextViewRoboto tvDataNascimentoAbertura;
    private AppCompatButtonRoboto btnDataNascimentoAbertura;

    /**
     * Current CPF/CNPJ mask, kept so the tipo pessoa listener can remove it from edCnpjCpf before
     * attaching the next one; null until the first selection.
     */
    private MaskEditTextChangedListener maskCpfCnpj = null;


    /**
     * Stores the client straight into the field instead of an arguments Bundle; recebeClienteLocal
     * can replace it later and redraw the form.
     */
    public static ClienteCadastroCadastralFragment newInstance(ClienteLocal clienteLocal) {
        ClienteCadastroCadastralFragment fragment = new ClienteCadastroCadastralFragment();
        fragment.clienteLocal = clienteLocal;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_cliente_cadastro_cadastral, container, false);
        // Delegates to the private overload so view lookup and setup live apart from inflation.
        onCreateView(v);
        return v;
    }

    /**
     * Wires every widget, then fills adapters before atualizaView, because atualizaView selects
     * spinner items by searching those adapters.
     */
    private void onCreateView(final View view) {
        cvResultado = view.findViewById(R.id.cliente_cadastro_cv_resultado);
        tvStatus = view.findViewById(R.id.cliente_cadastro_tv_status);
        spTipoPessoa = view.findViewById(R.id.cliente_cadastro_sp_tipopessoa);
        edCnpjCpf = view.findViewById(R.id.cliente_cadastro_ed_cnpjcpf);
        edRazaoSocial = view.findViewById(R.id.cliente_cadastro_ed_razaosocial);
        // setFilters replaces any filters the layout declared; AllCaps upper-cases typed text and
        // LengthFilter stops input at 60 characters.
        edRazaoSocial.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(60)});
        edFantasia = view.findViewById(R.id.cliente_cadastro_ed_fantasia);
        edFantasia.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});
        edInscricaoEstadual = view.findViewById(R.id.cliente_cadastro_ed_inscricaoestadual);
        edInscricaoEstadual.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});
        edCEP = view.findViewById(R.id.cliente_cadastro_ed_cep);
        // Nine characters fit a CEP written as eight digits with a hyphen.
        edCEP.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(9)});
        btnBuscaCEP = view.findViewById(R.id.cliente_cadastro_btn_buscarcep);
        btnBuscaCEP.setOnClickListener(btnBuscaCEPClick());
        edEndereco = view.findViewById(R.id.cliente_cadastro_ed_endereco);
        edEndereco.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});
        edBairro = view.findViewById(R.id.cliente_cadastro_ed_bairro);
        edBairro.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});
        spCidade = view.findViewById(R.id.cliente_cadastro_sp_cidade);
        edCodigoCidadeIBGE = view.findViewById(R.id.cliente_cadastro_ed_codigo_cidade_ibge);
        edCodigoCidadeIBGE.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        spUF = view.findViewById(R.id.cliente_cadastro_sp_uf);
        edNumero = view.findViewById(R.id.cliente_cadastro_ed_numero);
        // Number keeps only the length cap, so letters typed here are not upper-cased.
        edNumero.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edComplemento = view.findViewById(R.id.cliente_cadastro_ed_complemento);
        edComplemento.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(80)});
        edPontoReferencia = view.findViewById(R.id.cliente_cadastro_ed_pontoreferencia);
        edPontoReferencia.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});

        edLatitude = view.findViewById(R.id.cliente_cadastro_ed_latitude);
        edLatitude.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(20)});
        edLongitude = view.findViewById(R.id.cliente_cadastro_ed_longitude);
        edLongitude.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(20)});

        btnDefinirMapa = view.findViewById(R.id.cliente_cadastro_btn_buscarlatitudelongitude);
        btnDefinirMapa.setOnClickListener(btnDefinirMapaClick());
        spAtividade = view.findViewById(R.id.cliente_cadastro_sp_atividade);
        spPraca = view.findViewById(R.id.cliente_cadastro_sp_praca);
        edTelefone = view.findViewById(R.id.cliente_cadastro_ed_telefone);
        // The mask pattern is 17 characters long, matching the LengthFilter of 17 set two lines
        // below, so a fully masked number just fits.
        MaskEditTextChangedListener maskTelefone = new MaskEditTextChangedListener("(###) # ####-####", edTelefone);
        edTelefone.addTextChangedListener(maskTelefone);
        // Only the length filter is set here; the mask reaches the field as a text watcher, so
        // replacing the filters does not remove it.
        edTelefone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});

        edEmailNFE = view.findViewById(R.id.cliente_cadastro_ed_email_nfe);
        edEmailNFE.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        edObservacao = view.findViewById(R.id.cliente_cadastro_ed_observacao);
        edObservacao.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});

        llCalculaST = view.findViewById(R.id.cliente_cadastro_ll_calcula_st);

        spCalculaST = view.findViewById(R.id.cliente_cadastro_sp_calcula_st);

        tvDataNascimentoAbertura = view.findViewById(R.id.cliente_cadastro_tv_data_nascimentoabertura);
        btnDataNascimentoAbertura = view.findViewById(R.id.cliente_cadastro_btn_data_nascimentoabertura);
        btnDataNascimentoAbertura.setOnClickListener(onClickDataNascimentoAbertura());

        spContribuinte = view.findViewById(R.id.cliente_cadastro_sp_contribuinte);

        // populaComponentes must come first: atualizaView looks up the stored UF, city, activity
        // and other codes in the adapters it builds.
        populaComponentes();
        atualizaView();
    }

    /**
     * Opens the shared date picker on the stored date, parsed from yyyy-MM-dd, and writes the
     * chosen date both to the button and to clienteLocal.
     */
    private View.OnClickListener onClickDataNascimentoAbertura() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GenericActivity) getActivity()).showDatePicker(
                        getActivity(),
                        Util.toDate(clienteLocal.getDataNascimentoAbertura(), "yyyy-MM-dd"),
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(final DatePicker view,
                                                  final int year,
                                                  final int monthOfYear,
                                                  final int dayOfMonth) {
                                // DatePicker months are zero-based like Calendar's, so the values
                                // go straight into set; the third month arrives as monthOfYear 2.
                                final Calendar c = Calendar.getInstance();
                                c.set(year, monthOfYear, dayOfMonth);

                                // The button shows dd/MM/yyyy while the model keeps yyyy-MM-dd,
                                // the same form the picker parses when reopened.
                                btnDataNascimentoAbertura.setText(Util.dateFormat("dd/MM/yyyy", c.getTime()));
                                clienteLocal.setDataNascimentoAbertura(Util.dateFormat("yyyy-MM-dd", c.getTime()));

                            }
                        }
                );
            }
        };
    }

    /**
     * Each loader creates an adapter and a listener; the city list is built here for "XX" and
     * rebuilt for the real UF when atualizaView or the UF listener runs.
     */
    private void populaComponentes() {
        carregaSpinnerTipoPessoa();
        carregaSpinnerAtividade();
        carregaSpinnerPraca();
        carregaSpinnerCalculaST();
        carregaSpinnerUF();
        // Gives spCidade an adapter holding whatever cities match "XX" plus the placeholder, so
        // the spinner is never without an adapter before a UF is chosen.
        carregaSpinnerCidade("XX");
        carregaSpinnerContribuinte();
    }

    private void carregaSpinnerUF() {
        final List<String> items = new ArrayList<String>();
        items.addAll(
                Arrays.asList(
                        "AC", "AL", "AM", "AP",
                        "BA", "CE", "DF", "ES",
                        "GO", "MA", "MT", "MS",
                        "MG", "PA", "PB", "PR",
                        "PE", "PI", "RJ", "RN",
                        "RO", "RS", "RR", "SC",
                        "SE", "SP", "TO")
        );

        ufAdapterList = new UFAdapters.UFListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, items);
        // The placeholder begins with a space, which sorts before any uppercase letter in
        // compareTo, so after the sort it sits at position 0, the fallback used by selecionaUF.
        ufAdapterList.add(" [SELECIONE]");
        ufAdapterList.sort(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });

        spUF.setTitle("Selecione");
        spUF.setPositiveButton("OK");
        spUF.setAdapter(ufAdapterList);
        spUF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the UF with the placeholder text removed, so choosing the placeholder
                // writes a blank UF.
                String uf = (String) parent.getSelectedItem();
                clienteLocal.setUf(uf.replace("[SELECIONE]", "").trim());
                // The city list is rebuilt only when a tag exists and differs from the new
                // position; the tag then records that position, so the same UF selected again does
                // not reload cities. Before any tag is set, nothing is reloaded.
                if (spUF.getTag() != null && ((Integer) spUF.getTag()) != position) {
                    spUF.setTag(position);
                    carregaSpinnerCidade(uf);
                }

                // A blank selection clears the IBGE code in both the model and its field so no
                // code from a previous city remains.
                if (uf.trim().equals("")) {
                    clienteLocal.setCodigoIBGE("");
                    edCodigoCidadeIBGE.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Queries cities whose UF column equals the given value, appends the placeholder and sorts by
     * name; the placeholder's name starts with a space, so it sorts to position 0.
     */
    private void carregaSpinnerCidade(final String uf) {
        List<Cidade> cidades = new CidadeBO().procurarTodosPorColunaEq(CidadeDao.Properties.UF, uf);
        // If the query returns an empty list it is replaced by a new ArrayList before the
        // placeholder is added.
        if (cidades.isEmpty()) {
            cidades = new ArrayList<>();
        }

        cidades.add(new Cidade("", " [SELECIONE]", "", ""));
        // A new adapter is built on each call, so previous selections are lost and callers must
        // reselect the city afterwards, as selecionaCidade does.
        cidadeAdapterList = new CidadeAdapters.CidadeListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, cidades);

        cidadeAdapterList.sort(new Comparator<Cidade>() {
            @Override
            public int compare(Cidade lhs, Cidade rhs) {
                return lhs.getNome().compareTo(rhs.getNome());
            }
        });

        cidadeAdapterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spCidade.setTitle("Selecione");
        spCidade.setPositiveButton("OK");
        spCidade.setAdapter(cidadeAdapterList);
        spCidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // City data is written only when the tag differs from the selected position;
                // selecionaCidade sets the tag to -1 to force a write or to the matched position
                // to suppress one.
                if (spCidade.getTag() != null && ((Integer) spCidade.getTag()) != position) {
                    Cidade cidade = (Cidade) parent.getSelectedItem();
                    // The name is stored without the placeholder text, and the IBGE code goes to
                    // both the model and the read-only style field that persisteClienteLocal later
                    // copies back.
                    clienteLocal.setCidade(cidade.getNome().replace("[SELECIONE]", "").trim());
                    clienteLocal.setCodigoIBGE(cidade.getCodIBGE());
                    edCodigoCidadeIBGE.setText(clienteLocal.getCodigoIBGE());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Two fixed options; the listener stores only the first letter, so "SIM" becomes "S" and "NÃO"
     * becomes "N", the codes atualizaView matches when it reselects.
     */
    private void carregaSpinnerCalculaST() {
        List<String> items = new ArrayList<>();
        items.add("SIM");
        items.add("NÃO");

        calculaSTAdapterList = new CalculaSTAdapters.CalculaSTListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, items);
        spCalculaST.setAdapter(calculaSTAdapterList);
        spCalculaST.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String calculaST = (String) parent.getSelectedItem();
                clienteLocal.setCalculaST(calculaST.substring(0, 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same scheme as CalculaST: the first letter of "SIM" or "NÃO" is written to clienteLocal on
     * every selection.
     */
    private void carregaSpinnerContribuinte(){
        List<String> items = new ArrayList<>();
        items.add("SIM");
        items.add("NÃO");

        contribuinteAdapterList = new ContribuinteAdapters.ContribuinteListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, items);
        spContribuinte.setAdapter(contribuinteAdapterList);
        spContribuinte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String contribuinte = (String) parent.getSelectedItem();
                clienteLocal.setContribuinte(contribuinte.substring(0, 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Switching between JURÍDICA and FÍSICA changes the CPF/CNPJ mask, its length limit, the
     * stored type letter and the date label.
     */
    private void carregaSpinnerTipoPessoa() {
        final List<String> items = new ArrayList<String>();
        items.add("JURÍDICA");
        items.add("FÍSICA");

        tipoPessoaAdapterList = new TipoPessoaAdapters.TipoPessoaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, items);
        spTipoPessoa.setAdapter(tipoPessoaAdapterList);
        spTipoPessoa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String tipoPessoa = (String) parent.getSelectedItem();

                // The old mask watcher must be removed first, otherwise both masks would keep
                // reformatting the same text.
                if (null != maskCpfCnpj) {
                    edCnpjCpf.removeTextChangedListener(maskCpfCnpj);
                }

                if (tipoPessoa.substring(0, 1).equals("J")) {
                    // The CNPJ pattern is 18 characters long and the CPF pattern 14, matching the
                    // LengthFilter values set beside each one, so a fully masked number fits
                    // exactly.
                    maskCpfCnpj = new MaskEditTextChangedListener("##.###.###/####-##", edCnpjCpf);
                    edCnpjCpf.addTextChangedListener(maskCpfCnpj);
                    edCnpjCpf.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)});
                } else {
                    maskCpfCnpj = new MaskEditTextChangedListener("###.###.###-##", edCnpjCpf);
                    edCnpjCpf.addTextChangedListener(maskCpfCnpj);
                    edCnpjCpf.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(14)});
                }

                // Stores "J" or "F", the first letter of the item, the same code atualizaView
                // compares when it picks the spinner position.
                clienteLocal.setTipoPessoa(tipoPessoa.substring(0, 1));
                // The label defaults to the opening-date text and switches to birth date only for
                // a non-J type.
                tvDataNascimentoAbertura.setText(R.string.data_abertura);
                if (!clienteLocal.getTipoPessoa().equals("")) {
                    if (clienteLocal.getTipoPessoa().equals("J")) {
                        tvDataNascimentoAbertura.setText(R.string.data_abertura);
                    } else {
                        tvDataNascimentoAbertura.setText(R.string.data_nascimento);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Does nothing when the CEP field is blank and shows a warning dialog when there is no
     * connection; otherwise it queries CEPService under a progress dialog.
     */
    private View.OnClickListener btnBuscaCEPClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!edCEP.getText().toString().trim().equals("")) {
                    if (Util.estaConectado(getActivity())) {
                        final ProgressDialog progresso = new ProgressDialog(getActivity());
                        progresso.setMessage(getActivity().getString(R.string.aguarde));
                        progresso.show();

                        CEPService cepService = new CEPService(getActivity());
                        cepService.getCEP(edCEP.getText().toString().trim(), new SimpleCallback<CEP>() {
                            @Override
                            public void onResponse(final CEP cep) {
                                // A response counts as found only when the CEP object and its cep
                                // value are non-null and not blank; anything else shows the
                                // not-found toast.
                                if (null != cep && null != cep.getCep() && !cep.getCep().trim().equals("")) {
                                    edEndereco.setText(cep.getLogradouro());
                                    edBairro.setText(cep.getBairro());

                                    // Order matters: the UF is selected without triggering a city
                                    // reload, the list is then rebuilt for that UF, and only then
                                    // is the city searched in the new list with its listener
                                    // forced to write name and IBGE.
                                    clienteLocal.setUf(cep.getUf());
                                    selecionaUF(cep.getUf(), false);
                                    carregaSpinnerCidade(cep.getUf());
                                    selecionaCidade(cep.getLocalidade(), true);
                                    // The IBGE code from the service is also written to the field,
                                    // so it is present even when the city name does not match any
                                    // entry.
                                    edCodigoCidadeIBGE.setText(cep.getIbge());
                                    edNumero.requestFocus();
                                } else {
                                    ((GenericActivity) getActivity()).showToastInfo("Não foi possível localizar o CEP", Toast.LENGTH_LONG);
                                }
                                // The progress dialog is dismissed in both onResponse and onError
                                // so it is closed on every completion path.
                                progresso.dismiss();
                            }

                            @Override
                            public void onError(final String error) {
                                ((GenericActivity) getActivity()).showToastInfo("Não foi possível localizar o CEP", Toast.LENGTH_LONG);
                                progresso.dismiss();
                            }
                        });
                    } else {
                        ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso), getString(R.string.verifique_conexao_internet));
                    }
                }
            }
        };
    }

    /**
     * Selects the UF whose text equals ufDescricao exactly; if none matches, it falls back to
     * position 0, the placeholder. With disparaListener false the tag is set to the matched
     * position, so the UF listener sees tag == position and skips reloading cities; callers then
     * call carregaSpinnerCidade themselves. With true the tag is -1, which never equals a
     * position, so the listener does reload.
     */
    private void selecionaUF(final String ufDescricao, boolean disparaListener) {
        // Items are compared with plain equals, so the UF must match an entry such as "SP"
        // exactly, with no trimming or case change.
        boolean achou = false;
        for (int i = 0; i < spUF.getAdapter().getCount(); i++) {
            String uf = (String) spUF.getItemAtPosition(i);
            if (ufDescricao.equals(uf)) {
                spUF.setTag(disparaListener ? -1 : i);
                spUF.setSelection(i, true);
                achou = true;
                break;
            }
        }

        if (!achou) {
            spUF.setTag(0);
            spUF.setSelection(0, true);
        }
    }

    /**
     * Selects the city by name, comparing both sides after Util.substituiCaracteresEspeciais and
     * upper-casing, so a name from the CEP service and a stored name are compared in the same
     * form. With disparaListener true the tag is -1, so the city listener runs and writes the name
     * and IBGE code into clienteLocal. When nothing matches, the tag and selection are both 0, so
     * selecting the placeholder writes nothing.
     */
    private void selecionaCidade(final String cidadeDescricao, boolean disparaListener) {
        boolean achou = false;
        for (int i = 0; i < spCidade.getAdapter().getCount(); i++) {
            // Each item is cast to Cidade, so this only works on adapters built by
            // carregaSpinnerCidade.
            String cidade = ((Cidade) spCidade.getItemAtPosition(i)).getNome();

            if (Util.substituiCaracteresEspeciais(cidadeDescricao).toUpperCase().equals(Util.substituiCaracteresEspeciais(cidade).toUpperCase())) {
                spCidade.setTag(disparaListener ? -1 : i);
                spCidade.setSelection(i, true);
                achou = true;
                break;
            }
        }

        if (!achou) {
            spCidade.setTag(0);
            spCidade.setSelection(0, true);
        }
    }

    /**
     * When GPS is off, a question dialog offers the location settings screen; the second question
     * is shown in either case and asks whether the user is at the client now.
     */
    private View.OnClickListener btnDefinirMapaClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Util.isGPSEnabled(getActivity())) {
                    ((GenericActivity) getActivity()).showQuestionDialog(getString(R.string.atencao), getString(R.string.gps_desabilitados), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }, null);
                }

                ((GenericActivity) getActivity()).showQuestionDialog(
                        getString(R.string.atencao), getString(R.string.voce_esta_no_cliente_no_momento),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Answering yes uses the device's current position through the
                                // hosting activity.
                                abreLocalizacaoAtual();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saving first hands the activity the current address text before
                                // it opens the address-based location.
                                persisteClienteLocal();
                                abreLocalizacaoEndereco();
                            }
                        }
                );
            }
        };
    }

    /**
     * The cast requires the fragment to be hosted by ClienteCadastroActivity; any other host
     * throws ClassCastException here.
     */
    private void abreLocalizacaoAtual() {
        ClienteCadastroActivity clienteCadastroActivity = (ClienteCadastroActivity) getActivity();
        clienteCadastroActivity.abreLocalizacaoAtual();
    }

    private void abreLocalizacaoEndereco() {
        ClienteCadastroActivity clienteCadastroActivity = (ClienteCadastroActivity) getActivity();
        clienteCadastroActivity.abreLocalizacaoEndereco();
    }

    private void carregaSpinnerAtividade() {
        // Loads every Atividade; the placeholder is added only when at least one exists, so an
        // empty table leaves the spinner with no items at all.
        final List<Atividade> items = new AtividadeBO().procurarTodos();
        atividadeAdapterList = new AtividadeAdapters.AtividadeListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, items);

        if (!atividadeAdapterList.isEmpty()) {
            atividadeAdapterList.add(new Atividade("", " [SELECIONE]"));
        }

        // Sorted by getRamo, so the order shown is by that field rather than by code.
        atividadeAdapterList.sort(new Comparator<Atividade>() {
            @Override
            public int compare(Atividade lhs, Atividade rhs) {
                return lhs.getRamo().compareTo(rhs.getRamo());
            }
        });

        atividadeAdapterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spAtividade.setTitle("Selecione");
        spAtividade.setPositiveButton("OK");
        spAtividade.setAdapter(atividadeAdapterList);
        spAtividade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen code straight into clienteLocal; persisteClienteLocal does not
                // touch codigoAtividade, so this listener is its only writer here.
                Atividade atividade = (Atividade) parent.getSelectedItem();
                clienteLocal.setCodigoAtividade(atividade.getCodigo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void carregaSpinnerPraca() {
        // Same pattern as atividade: the placeholder is added only to a non-empty list and items
        // are sorted by descricao.
        final List<Praca> items = new PracaBO().procurarTodos();
        pracaAdapterList = new PracaAdapters.PracaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, items);
        if (!pracaAdapterList.isEmpty()) {
            pracaAdapterList.add(new Praca("", " [SELECIONE]", "", "", ""));
        }

        pracaAdapterList.sort(new Comparator<Praca>() {
            @Override
            public int compare(Praca lhs, Praca rhs) {
                return lhs.getDescricao().compareTo(rhs.getDescricao());
            }
        });

        pracaAdapterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spPraca.setTitle("Selecione");
        spPraca.setPositiveButton("OK");
        spPraca.setAdapter(pracaAdapterList);
        spPraca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Praca praca = (Praca) parent.getSelectedItem();
                // The only place in this fragment that writes codigoPraca; atualizaView reads it
                // back to pick the matching spinner item.
                clienteLocal.setCodigoPraca(praca.getCodigo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Called by the host with a new or refreshed client; atualizaView returns early if the view is
     * not created yet, in which case onCreateView draws it later.
     */
    @Override
    public void recebeClienteLocal(final ClienteLocal clienteLocal) {
        this.clienteLocal = clienteLocal;
        atualizaView();
    }

    @Override
    public void onPause() {
        // Saving before super.onPause keeps typed text in clienteLocal when the user leaves the
        // fragment.
        persisteClienteLocal();
        super.onPause();
    }

    @Override
    public void persisteClienteLocal() {
        // The type letter, like CalculaST and Contribuinte below, is read again from the spinner
        // rather than trusted from the listener, so both paths yield the same code.
        String tipoPessoa = (String) spTipoPessoa.getSelectedItem();

        clienteLocal.setCodigoUnidade(Global.UNIDADE_SELECIONADA);
        clienteLocal.setTipoPessoa(tipoPessoa.substring(0, 1));
        // Mask characters are removed before storing; a fully masked CNPJ of 18 characters leaves
        // 14 digits, and a CPF of 14 characters leaves 11.
        clienteLocal.setCnpjCpf(edCnpjCpf.getText().toString().trim().replace("-", "").replace(".", "").replace("/", ""));
        clienteLocal.setRazaoSocial(edRazaoSocial.getText().toString().trim());
        clienteLocal.setFantasia(edFantasia.getText().toString().trim());
        clienteLocal.setCep(edCEP.getText().toString().trim());
        clienteLocal.setEndereco(edEndereco.getText().toString().trim());
        clienteLocal.setBairro(edBairro.getText().toString().trim());
        // The IBGE code is taken from the field, so a value typed there or filled by the CEP
        // lookup wins over what the city listener wrote.
        clienteLocal.setCodigoIBGE(edCodigoCidadeIBGE.getText().toString().trim());
        clienteLocal.setNumero(edNumero.getText().toString().trim());
        // Contact name, mobile phone and general e-mail have no widgets here and are cleared to
        // empty on every save.
        clienteLocal.setNomeContato("");
        clienteLocal.setTelefone(edTelefone.getText().toString().trim());
        clienteLocal.setTelefoneCelular("");
        clienteLocal.setEmail("");
        clienteLocal.setEmailNFE(edEmailNFE.getText().toString().trim());
        clienteLocal.setComplemento(edComplemento.getText().toString().trim());
        clienteLocal.setPontoReferencia(edPontoReferencia.getText().toString().trim());
        clienteLocal.setLatitude(edLatitude.getText().toString().trim());
        clienteLocal.setLongitude(edLongitude.getText().toString().trim());
        clienteLocal.setInscricaoEstadual(edInscricaoEstadual.getText().toString().trim());
        clienteLocal.setObservacao(edObservacao.getText().toString().trim());

        String calculaST = (String) spCalculaST.getSelectedItem();
        clienteLocal.setCalculaST(calculaST.substring(0, 1));

        String contribuinte = (String) spContribuinte.getSelectedItem();
        clienteLocal.setContribuinte(contribuinte.substring(0, 1));

        // A record with no id or an id of zero or less is treated as new: status "N" and the
        // current timestamp as registration date.
        if (null == clienteLocal.getId() || clienteLocal.getId() <= 0) {
            clienteLocal.setStatus("N");
            clienteLocal.setDataCadastro(Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()));
        }

        // Hands the updated object to the listener set up by the parent class so other parts of
        // the screen see the change.
        mOnClienteLocalAlterado.onClienteLocalAlterado(clienteLocal);
    }

    @Override
    public void atualizaView() {
        // Guards against a call before the views exist or before a client is set; cvResultado
        // stands in for the whole view set being found.
        if (null == getView() || null == cvResultado || null == clienteLocal) return;
        addViewsHabilitarDesabilitar(spTipoPessoa, spAtividade, edCnpjCpf, edRazaoSocial, edFantasia, edInscricaoEstadual, edCEP, btnBuscaCEP,
                edEndereco, edBairro, spCidade, edCodigoCidadeIBGE, spUF, edNumero, edComplemento, edPontoReferencia, edLatitude, edLongitude,
                btnDefinirMapa, edTelefone, edEmailNFE, edObservacao, spPraca, spCalculaST, btnDataNascimentoAbertura, spContribuinte);
        // Fields stay editable only for a null, "N" or "E" status, so a transmitted client ("T")
        // is read-only.
        habilitarDesabilitarCampos(
                null == clienteLocal.getStatus() || clienteLocal.getStatus().trim().equals("N") || clienteLocal.getStatus().trim().equals("E")
        );

        cvResultado.setVisibility(View.GONE);
        // The result card shows for "E" with the integration message in red and for "T" with the
        // returned code in blue; other statuses keep it hidden.
        if (Util.getString(clienteLocal.getStatus(), "N").equals("T") || Util.getString(clienteLocal.getStatus(), "N").equals("E")) {
            cvResultado.setVisibility(View.VISIBLE);
            if (clienteLocal.getStatus().equals("E")) {
                tvStatus.setText(getString(R.string.falha).toUpperCase() + " - " + clienteLocal.getRetornoIntegracao());
                tvStatus.setTextColor(getResources().getColor(R.color.vermelho));
            } else if (clienteLocal.getStatus().equals("T")) {
                tvStatus.setText(getString(R.string.transmitido).toUpperCase() + " - Código: " + clienteLocal.getRetornoIntegracao());
                tvStatus.setTextColor(getResources().getColor(R.color.azul));
            }
        }

        // Picks the item whose first letter equals the stored type, falling back to position 0;
        // the spinner's listener then applies the matching mask and label.
        if (!clienteLocal.getTipoPessoa().equals("")) {
            boolean achou = false;
            for (int i = 0; i < spTipoPessoa.getAdapter().getCount(); i++) {
                String tipopessoa = (String) spTipoPessoa.getItemAtPosition(i);
                if (clienteLocal.getTipoPessoa().equals(tipopessoa.substring(0, 1))) {
                    spTipoPessoa.setSelection(i, true);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                spTipoPessoa.setSelection(0, true);
            }
        }

        // Matches the stored activity code against each item's code; an unknown code falls back to
        // position 0.
        if (!clienteLocal.getCodigoAtividade().equals("")) {
            boolean achou = false;
            for (int i = 0; i < spAtividade.getAdapter().getCount(); i++) {
                Atividade atividade = (Atividade) spAtividade.getItemAtPosition(i);
                if (clienteLocal.getCodigoAtividade().equals(atividade.getCodigo())) {
                    spAtividade.setSelection(i, true);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                spAtividade.setSelection(0, true);
            }
        }

        // Same lookup for praca, skipped when the code is null or empty so the current selection
        // is kept.
        if (null != clienteLocal.getCodigoPraca() && !clienteLocal.getCodigoPraca().equals("")) {
            boolean achou = false;
            for (int i = 0; i < spPraca.getAdapter().getCount(); i++) {
                Praca praca = (Praca) spPraca.getItemAtPosition(i);
                if (clienteLocal.getCodigoPraca().equals(praca.getCodigo())) {
                    spPraca.setSelection(i, true);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                spPraca.setSelection(0, true);
            }
        }

        // Matches the stored "S" or "N" against the first letter of each option.
        if (null != clienteLocal.getCalculaST() && !clienteLocal.getCalculaST().equals("")) {
            boolean achou = false;
            for (int i = 0; i < spCalculaST.getAdapter().getCount(); i++) {
                String calculaST = (String) spCalculaST.getItemAtPosition(i);
                if (clienteLocal.getCalculaST().equals(calculaST.substring(0, 1))) {
                    spCalculaST.setSelection(i, true);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                spCalculaST.setSelection(0, true);
            }
        }

        if (null != clienteLocal.getContribuinte() && !clienteLocal.getContribuinte().equals("")) {
            boolean achou = false;
            for (int i = 0; i < spContribuinte.getAdapter().getCount(); i++) {
                String contribuinte = (String) spContribuinte.getItemAtPosition(i);
                if (clienteLocal.getContribuinte().equals(contribuinte.substring(0, 1))) {
                    spContribuinte.setSelection(i, true);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                spContribuinte.setSelection(0, true);
            }
        }


        // The CalculaST row is shown only when the parameter equals "S"; the spinner still exists
        // and persisteClienteLocal still reads it when hidden.
        if (ConstantesParametros.EXIBE_CAMPO_CALCULAST_CADASTRO_CLIENTE.equals("S")) {
            llCalculaST.setVisibility(View.VISIBLE);
        } else {
            llCalculaST.setVisibility(View.GONE);
        }

        edCnpjCpf.setText(clienteLocal.getCnpjCpf());
        edRazaoSocial.setText(clienteLocal.getRazaoSocial());
        edFantasia.setText(clienteLocal.getFantasia());
        edCEP.setText(clienteLocal.getCep());
        edEndereco.setText(clienteLocal.getEndereco());
        edBairro.setText(clienteLocal.getBairro());
        // Cities must be reloaded for the stored UF before selecionaCidade runs, because it
        // searches whatever adapter spCidade holds at that moment.
        selecionaUF(clienteLocal.getUf(), false);
        carregaSpinnerCidade(clienteLocal.getUf());
        selecionaCidade(clienteLocal.getCidade(), true);
        // Written after the city selection so the stored IBGE code is what the field shows once
        // this method returns.
        edCodigoCidadeIBGE.setText(clienteLocal.getCodigoIBGE());
        edNumero.setText(clienteLocal.getNumero());
        edTelefone.setText(clienteLocal.getTelefone());
        edEmailNFE.setText(clienteLocal.getEmailNFE());
        edComplemento.setText(clienteLocal.getComplemento());
        edPontoReferencia.setText(clienteLocal.getPontoReferencia());
        edLatitude.setText(clienteLocal.getLatitude());
        edLongitude.setText(clienteLocal.getLongitude());
        edInscricaoEstadual.setText(clienteLocal.getInscricaoEstadual());
        edObservacao.setText(clienteLocal.getObservacao());

        // The stored yyyy-MM-dd date is shown as dd/MM/yyyy, the same format the date picker
        // writes to this button.
        btnDataNascimentoAbertura.setText(Util.dateFormat("dd/MM/yyyy", clienteLocal.getDataNascimentoAbertura()));
        tvDataNascimentoAbertura.setText(R.string.data_abertura);

        if (!clienteLocal.getTipoPessoa().equals("")) {
            if (clienteLocal.getTipoPessoa().equals("J")) {
                tvDataNascimentoAbertura.setText(R.string.data_abertura);
            } else {
                tvDataNascimentoAbertura.setText(R.string.data_nascimento);
            }
        }
    }
}
