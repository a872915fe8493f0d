/*
 * Shows a modal form for editing a product filter and writes the chosen values into the
 * FiltroProduto shared by the fragment. onCreateView finds the widgets, fills every spinner from
 * the BO lookups, ticks the checkboxes and fills the price fields from filtro. Department,
 * section, category and subcategory form a cascade: a loader that finds the stored code loads the
 * next level using the code held in filtro, and each level's selection listener reloads the levels
 * below it. Because those loaders read filtro directly, filtro must be set, by novaInstancia or by
 * onCreate from the arguments, before onCreateView runs.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.CategoriaBO;
import br.com.bridatra.sgmbusiness.bo.DepartamentoBO;
import br.com.bridatra.sgmbusiness.bo.FornecedorBO;
import br.com.bridatra.sgmbusiness.bo.MarcaBO;
import br.com.bridatra.sgmbusiness.bo.SecaoBO;
import br.com.bridatra.sgmbusiness.bo.SubCategoriaBO;
import br.com.bridatra.sgmbusiness.classes.Categoria;
import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.classes.Marca;
import br.com.bridatra.sgmbusiness.classes.Secao;
import br.com.bridatra.sgmbusiness.classes.SubCategoria;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.CategoriaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DepartamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.FornecedorDao;
import br.com.bridatra.sgmbusiness.dao.dados.MarcaDao;
import br.com.bridatra.sgmbusiness.dao.dados.SecaoDao;
import br.com.bridatra.sgmbusiness.dao.dados.SubCategoriaDao;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Dialog that edits the FiltroProduto it was given. On Filtrar, the spinner and checkbox values
 * are written back into that same object, which is then passed to the listener. The dialog does
 * not close itself after filtering, unless the system recreated it: then it has no listener and
 * just closes.
 */
public class ProdutoFiltroDialogFragment extends DialogFragment {
    /**
     * Tag string for callers to pass when showing or finding this dialog through a
     * FragmentManager.
     */
    public static final String TAG = "produtoFiltroDialogFragment";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; in the
     * shown code it is only used to drop pending runs of runnable in dismiss.
     */
    private final Handler handler = new Handler();
    private Spinner spDepartamento;
    private Spinner spSecao;
    private Spinner spCategoria;
    private Spinner spSubCategoria;
    private Spinner spFornecedor;
    private Spinner spMarca;
    private Toolbar toolbarCard;
    private AppCompatCheckBox chkPrioridadeVenda;
    private AppCompatCheckBox chkEmPromocao;
    private AppCompatCheckBox chkComEstoque;
    private AppCompatCheckBox chkPrecoEntre;
    private AppCompatEditTextRoboto edPrecoInicial;
    private AppCompatEditTextRoboto edPrecoFinal;

    private FiltroProduto filtro;
    /**
     * Created with the fragment and shared with dismiss, which marks it killed and removes it from
     * the handler queue before closing.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * Raw type, so aoClicar takes the filter as a plain FiltroProduto. It is kept only in memory
     * and is not restored when the system rebuilds the fragment.
     */
    protected AoClicarFiltrarListener mAoClicarFiltrarListener;

    public static ProdutoFiltroDialogFragment novaInstancia(FiltroProduto filtro) {
        ProdutoFiltroDialogFragment instance = new ProdutoFiltroDialogFragment();
        // The caller's object is stored by reference, not copied, so every setter used on Filtrar
        // changes the caller's filter directly. A dialog the system recreates reads a copy from
        // its arguments.
        instance.filtro = filtro;
        Bundle args = new Bundle();
        // The key "filtro" must match the key onCreate reads when the field is null.
        args.putParcelable("filtro", filtro);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance from novaInstancia already holds the caller's reference and skips this.
        // Only a fragment rebuilt through the default constructor restores filtro from the
        // Parcelable argument.
        if (filtro == null && getArguments() != null) filtro = getArguments().getParcelable("filtro");
        // Back and outside taps do not close the dialog. It closes only through Sair, through
        // dismiss, or through a Filtrar or remove-filter click when no listener is set.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Killing the runnable before removing it means a copy already taken off the queue will
        // return without closing anything.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // State loss is allowed so the dialog can close even after the host saved its state.
            // Any exception thrown while closing is ignored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater argument is not used. The layout is inflated through a context themed with
        // AppCompatAlertDialogStyle and with no parent, and getDialog() must be non-null here.
        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_produto_filtro, null);

        // The title feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.filtro));
        // Set an OnMenuItemClickListener to handle menu item clicks
        if (toolbarCard != null) {
            // The menu's only action handled here is remove filter.
            toolbarCard.inflateMenu(R.menu.menu_card_filtro_produto);
            toolbarCard.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.menu_card_filtro_produto_removerfiltro) {
                        removerFiltro();
                    }
                    // Returning true marks every menu click as consumed, including items without
                    // an action.
                    return true;
                }
            });
        }

        spDepartamento = view.findViewById(R.id.dialog_produto_filtro_sp_departamento);
        spSecao = view.findViewById(R.id.dialog_produto_filtro_sp_secao);
        spCategoria = view.findViewById(R.id.dialog_produto_filtro_sp_categoria);
        spSubCategoria = view.findViewById(R.id.dialog_produto_filtro_sp_subcategoria);
        spFornecedor = view.findViewById(R.id.dialog_produto_filtro_sp_fornecedor);
        spMarca = view.findViewById(R.id.dialog_produto_filtro_sp_marca);
        chkPrioridadeVenda = view.findViewById(R.id.dialog_produto_filtro_chk_prioridadevenda);
        chkEmPromocao = view.findViewById(R.id.dialog_produto_filtro_chk_empromocao);
        chkComEstoque = view.findViewById(R.id.dialog_produto_filtro_chk_comestoque);
        chkPrecoEntre = view.findViewById(R.id.dialog_produto_filtro_chk_preco_entre);
        edPrecoInicial = view.findViewById(R.id.dialog_produto_filtro_ed_preco_inicial);
        edPrecoFinal = view.findViewById(R.id.dialog_produto_filtro_ed_preco_final);


        // The department is loaded first because it starts the cascade. When the stored department
        // code is found, sections load with filtro's section code, then categories and
        // subcategories in the same way.
        carregaSpinnerDepartamento(filtro.getCodigoDepartamento());
        // The supplier list depends on filtro.hasFilter() and on the products held in
        // Global.produtos.
        carregaSpinnerFornecedor(filtro.getCodigoFornecedor());
        carregaSpinnerMarca(filtro.getCodigoMarca());

        // The flags are stored as strings. Only an exact "S" ticks the box; null or any other
        // value leaves it unticked.
        if ((filtro.getPrioridadeVenda() != null) && (filtro.getPrioridadeVenda().equals("S"))) {
            chkPrioridadeVenda.setChecked(true);
        } else {
            chkPrioridadeVenda.setChecked(false);
        }
        if ((filtro.getEmPromocao() != null) && (filtro.getEmPromocao().equals("S"))) {
            chkEmPromocao.setChecked(true);
        } else {
            chkEmPromocao.setChecked(false);
        }

        // The stock box is shown and set from filtro only when the parameter is "S". When it is
        // hidden its state is not set here, but Filtrar still writes its checked state into
        // filtro.
        if (ConstantesParametros.EXIBE_PRODUTO_SEM_ESTOQUE.equals("S")) {
            chkComEstoque.setVisibility(View.VISIBLE);
            if ((filtro.getComEstoque() != null) && (filtro.getComEstoque().equals("S"))) {
                chkComEstoque.setChecked(true);
            } else {
                chkComEstoque.setChecked(false);
            }
        } else {
            chkComEstoque.setVisibility(View.GONE);
        }

        if ((filtro.getPrecoEntre() != null) && (filtro.getPrecoEntre().equals("S"))) {
            chkPrecoEntre.setChecked(true);
        } else {
            chkPrecoEntre.setChecked(false);
        }
        // The prices round-trip as text: Util.doubleToString here and Util.stringToDouble on
        // Filtrar.
        edPrecoInicial.setText(Util.doubleToString(filtro.getPrecoInicial()));
        edPrecoFinal.setText(Util.doubleToString(filtro.getPrecoFinal()));

        AppCompatButton btnFiltrar = view.findViewById(R.id.dialog_produto_filtro_btn_filtrar);
        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Department, supplier and brand are overwritten only when their spinner has a
                // selection, so an empty spinner keeps the old code. Section, category and
                // subcategory are reset to "" instead. For example, a department with no sections
                // leaves spSecao empty, and codigoSecao becomes "".
                if (spDepartamento.getSelectedItem() != null) {
                    filtro.setCodigoDepartamento(((Departamento) spDepartamento.getSelectedItem()).getCodigo());
                }
                if (spSecao.getSelectedItem() != null) {
                    filtro.setCodigoSecao(((Secao) spSecao.getSelectedItem()).getCodigo());
                } else {
                    filtro.setCodigoSecao("");
                }
                if (spCategoria.getSelectedItem() != null) {
                    filtro.setCodigoCategoria(((Categoria) spCategoria.getSelectedItem()).getCodigo());
                } else {
                    filtro.setCodigoCategoria("");
                }
                if (spSubCategoria.getSelectedItem() != null) {
                    filtro.setCodigoSubCategoria(((SubCategoria) spSubCategoria.getSelectedItem()).getCodigo());
                } else {
                    filtro.setCodigoSubCategoria("");
                }
                if (spFornecedor.getSelectedItem() != null) {
                    filtro.setCodigoFornecedor(((Fornecedor) spFornecedor.getSelectedItem()).getCodigo());
                }
                if (spMarca.getSelectedItem() != null) {
                    filtro.setCodigoMarca(((Marca) spMarca.getSelectedItem()).getCodigo());
                }
                // Every checkbox is written back as "S" or "", never as null, which matches the
                // "S" test used when the form is filled.
                filtro.setPrioridadeVenda((chkPrioridadeVenda.isChecked() ? "S" : ""));
                filtro.setEmPromocao((chkEmPromocao.isChecked() ? "S" : ""));
                filtro.setComEstoque((chkComEstoque.isChecked() ? "S" : ""));
                filtro.setPrecoEntre((chkPrecoEntre.isChecked() ? "S" : ""));
                // Whatever text the user typed is parsed here, even when chkPrecoEntre is
                // unticked.
                filtro.setPrecoInicial(Util.stringToDouble(edPrecoInicial.getText().toString()));
                filtro.setPrecoFinal(Util.stringToDouble(edPrecoFinal.getText().toString()));

                // A dialog the system recreated has no listener, so it just closes.
                if (mAoClicarFiltrarListener == null) {
                    dismiss();
                    return;
                }
                mAoClicarFiltrarListener.aoClicar(filtro);
            }
        });

        AppCompatButton btnSair = view.findViewById(R.id.dialog_produto_filtro_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sair closes without calling any setter on filtro, so edits left in the widgets
                // do not reach the filter.
                ProdutoFiltroDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        return view;
    }

    /**
     * Clears filtro and notifies the listener right away (a recreated dialog, without one, just
     * closes). The spinners and checkboxes are not reloaded, so the dialog keeps showing the old
     * choices.
     */
    private void removerFiltro() {
        // Only the FiltroProduto object is cleared; its removerFiltro decides which fields change.
        filtro.removerFiltro();
        if (mAoClicarFiltrarListener == null) {
            dismiss();
            return;
        }
        mAoClicarFiltrarListener.aoClicar(filtro);
    }

    //marca
    private void carregaSpinnerMarca(String codigoMarca) {
        MarcaBO bo = new MarcaBO();
        List<Marca> list = bo.procurarTodos(MarcaDao.Properties.Descricao, true);
        if (list == null)
            list = new ArrayList<>();

        ArrayAdapter<Marca> dataAdapter = new ArrayAdapter<Marca>(getContext(), android.R.layout.simple_spinner_item, list);
        // The " TODAS" entry with code "" is added only when brands exist, so an empty table
        // leaves the spinner with no items at all.
        if (!dataAdapter.isEmpty()) {
            Marca marca = new Marca("", " TODAS");
            dataAdapter.add(marca);
        }

        // The sort uses String.compareTo on descriptions, which is case-sensitive. The leading
        // space in " TODAS" is code 32, below every letter and digit, so for example " TODAS"
        // sorts before "ACME" ('A' is 65) and the all-brands entry lands at position 0.
        dataAdapter.sort(new Comparator<Marca>() {
            @Override
            public int compare(Marca o1, Marca o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMarca.setAdapter(dataAdapter);

        if (!codigoMarca.equals("")) {
            boolean itemEncontrado = false;
            // A linear scan that stops at the first match. If codes repeat, the one that sorts
            // first wins.
            for (int position = 0; position < spMarca.getAdapter().getCount(); position++) {
                String codigo = ((Marca) spMarca.getItemAtPosition(position)).getCodigo();
                if (codigoMarca.equals(codigo)) {
                    spMarca.setSelection(position, true);
                    itemEncontrado = true;
                    break;
                }
            }
            if (!itemEncontrado) {
                spMarca.setSelection(0, true);
            }
        } else
            spMarca.setSelection(0, true);
    }

    /**
     * Builds the supplier spinner. When Global.produtos is set and filtro has no active criteria,
     * only suppliers that appear among those products are listed. Otherwise every supplier from
     * the table is listed, ordered by its display text.
     */
    private void carregaSpinnerFornecedor(String codigoFornecedor) {
        List<String> codigosFornecedor = new ArrayList<>();
        if ((Global.produtos != null) && !filtro.hasFilter()) {
            // Collects distinct supplier codes from the products. For example, products with
            // supplier codes "10", "10" and "25" give ["10", "25"].
            codigosFornecedor = Stream.of(Global.produtos)
                    .distinctBy(ProdutoBean::getCodigoFornecedor)
                    .map(ProdutoBean::getCodigoFornecedor)
                    .toList();
        }

        FornecedorBO bo = new FornecedorBO();
        List<Fornecedor> fornecedores = bo.procurarTodos(FornecedorDao.Properties.Fantasia, true);
        if (fornecedores == null)
            fornecedores = new ArrayList<>();

        final List<Fornecedor> fornecedorList = new ArrayList<>();
        if (fornecedores.size() > 0) {
            for (Fornecedor item : fornecedores) {
                // An empty code list means no narrowing. Otherwise a supplier whose code is not in
                // the list is skipped; with the list ["10", "25"], supplier "31" is left out.
                if (!codigosFornecedor.isEmpty() && Stream.of(codigosFornecedor).noneMatch(x -> x.equals(item.getCodigo())))
                    continue;

                // Each kept supplier is rebuilt from its trimmed code, razão social and fantasia,
                // so stray spaces do not affect matching or display.
                fornecedorList.add(new Fornecedor(Util.getString(item.getCodigo(), "").trim(),
                        Util.getString(item.getRazaoSocial(), "").trim(),
                        Util.getString(item.getFantasia(), "").trim()
                ));
            }
        }

        // Suppliers whose display text, as returned by toString, is empty are dropped before the
        // adapter is built.
        List<Fornecedor> list = Stream.of(fornecedorList).filter(x -> !x.toString().equals("")).toList();

        ArrayAdapter<Fornecedor> dataAdapter = new ArrayAdapter<Fornecedor>(getContext(), android.R.layout.simple_spinner_item, list);
        if (!dataAdapter.isEmpty()) {
            // Both names of the placeholder begin with a space, so it sorts first whichever name
            // toString shows. Its code "" is what Filtrar stores when all suppliers is picked.
            Fornecedor fornecedor = new Fornecedor("", " TODOS", " [TODOS]");
            dataAdapter.add(fornecedor);
        }

        dataAdapter.sort(new Comparator<Fornecedor>() {
            @Override
            public int compare(Fornecedor o1, Fornecedor o2) {
                // Util.coalesce replaces a null display text with "" before comparing.
                return Util.coalesce(o1.toString(), "").compareTo(Util.coalesce(o2.toString(), ""));
            }
        });

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFornecedor.setAdapter(dataAdapter);

        // A supplier hidden by the product narrowing cannot be matched here, so its stored code
        // falls back to position 0.
        if (!codigoFornecedor.equals("")) {
            boolean itemEncontrado = false;
            for (int position = 0; position < spFornecedor.getAdapter().getCount(); position++) {
                String codigo = ((Fornecedor) spFornecedor.getItemAtPosition(position)).getCodigo();
                if (codigoFornecedor.equals(codigo)) {
                    spFornecedor.setSelection(position, true);
                    itemEncontrado = true;
                    break;
                }
            }
            if (!itemEncontrado) {
                spFornecedor.setSelection(0, true);
            }
        } else
            spFornecedor.setSelection(0, true);
    }

    //secao
    private void carregaSpinnerSecao(String codigoDepartamento, String codigoSecao) {
        SecaoBO bo = new SecaoBO();
        List<Secao> list = bo.procurarTodosPorColunaEq(SecaoDao.Properties.CodigoDepartamento, codigoDepartamento);
        if (list == null)
            list = new ArrayList<>();

        ArrayAdapter<Secao> dataAdapter = new ArrayAdapter<Secao>(getContext(), android.R.layout.simple_spinner_item, list);
        // As with brands, the " TODAS" entry exists only when the department has sections.
        if (!dataAdapter.isEmpty()) {
            Secao secao = new Secao("", " TODAS");
            dataAdapter.add(secao);
        }

        dataAdapter.sort(new Comparator<Secao>() {
            @Override
            public int compare(Secao o1, Secao o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSecao.setAdapter(dataAdapter);

        // monta categoria caso exista
        if (!codigoSecao.equals("")) {
            boolean itemEncontrado = false;
            for (int position = 0; position < spSecao.getAdapter().getCount(); position++) {
                String codigo = ((Secao) spSecao.getItemAtPosition(position)).getCodigo();
                if (codigoSecao.equals(codigo)) {
                    itemEncontrado = true;
                    // The categories are loaded before setSelection and use the category code from
                    // filtro, not a parameter, so the whole cascade restores what filtro holds.
                    carregaSpinnerCategoria(codigo, filtro.getCodigoCategoria());
                    spSecao.setSelection(position, true);
                    break;
                }
            }
            if (!itemEncontrado) {
                spSecao.setSelection(0, true);
            }
        } else
            spSecao.setSelection(0, true);

        // Registered after the initial selection. Picking any section, " TODAS" included, reloads
        // categories for that section's code and clears subcategories. For " TODAS" the query asks
        // for categories whose section code is "".
        spSecao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Secao sec = (Secao) parent.getSelectedItem();

                carregaSpinnerCategoria(sec.getCodigo(), "");
                // Passing "" as the category code loads the subcategories of an empty category
                // code, with nothing preselected.
                carregaSpinnerSubCategoria("", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //categoria
    private void carregaSpinnerCategoria(String codigoSecao, String codigoCategoria) {
        CategoriaBO bo = new CategoriaBO();
        List<Categoria> list = bo.procurarTodosPorColunaEq(CategoriaDao.Properties.CodigoSecao, codigoSecao);
        if (list == null)
            list = new ArrayList<>();

        ArrayAdapter<Categoria> dataAdapter = new ArrayAdapter<Categoria>(getContext(), android.R.layout.simple_spinner_item, list);
        if (!dataAdapter.isEmpty()) {
            // The placeholder is given three fields: two empty strings and the description "
            // TODAS", which sorts first like the other placeholders.
            Categoria categoria = new Categoria("", "", " TODAS");
            dataAdapter.add(categoria);
        }

        dataAdapter.sort(new Comparator<Categoria>() {
            @Override
            public int compare(Categoria o1, Categoria o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategoria.setAdapter(dataAdapter);

        // monta subcategoria caso exista
        if (!codigoCategoria.equals("")) {
            boolean itemEncontrado = false;
            for (int position = 0; position < spCategoria.getAdapter().getCount(); position++) {
                String codigo = ((Categoria) spCategoria.getItemAtPosition(position)).getCodigo();
                if (codigoCategoria.equals(codigo)) {
                    itemEncontrado = true;
                    // Same order as the section step: the next level is loaded from filtro before
                    // this spinner's selection is set.
                    carregaSpinnerSubCategoria(codigo, filtro.getCodigoSubCategoria());
                    spCategoria.setSelection(position, true);
                    break;
                }
            }
            if (!itemEncontrado) {
                spCategoria.setSelection(0, true);
            }
        } else
            spCategoria.setSelection(0, true);

        spCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Categoria cat = (Categoria) parent.getSelectedItem();
                // A new category always reloads subcategories with nothing preselected, so a
                // subcategory chosen earlier is lost.
                carregaSpinnerSubCategoria(cat.getCodigo(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //subcategoria
    private void carregaSpinnerSubCategoria(String codigoCategoria, String codigoSubCategoria) {
        SubCategoriaBO bo = new SubCategoriaBO();
        List<SubCategoria> list = bo.procurarTodosPorColunaEq(SubCategoriaDao.Properties.CodigoCategoria, codigoCategoria);
        if (list == null)
            list = new ArrayList<>();

        ArrayAdapter<SubCategoria> dataAdapter = new ArrayAdapter<SubCategoria>(getContext(), android.R.layout.simple_spinner_item, list);
        if (!dataAdapter.isEmpty()) {
            SubCategoria categoria = new SubCategoria("", "", " TODAS");
            dataAdapter.add(categoria);
        }

        dataAdapter.sort(new Comparator<SubCategoria>() {
            @Override
            public int compare(SubCategoria o1, SubCategoria o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSubCategoria.setAdapter(dataAdapter);

        // seleciona subcategoria caso exista
        if (!codigoSubCategoria.equals("")) {
            boolean itemEncontrado = false;
            for (int position = 0; position < spSubCategoria.getAdapter().getCount(); position++) {
                String codigo = ((SubCategoria) spSubCategoria.getItemAtPosition(position)).getCodigo();
                if (codigoSubCategoria.equals(codigo)) {
                    spSubCategoria.setSelection(position, true);
                    itemEncontrado = true;
                    break;
                }
            }
            if (!itemEncontrado) {
                spSubCategoria.setSelection(0, true);
            }
        } else
            spSubCategoria.setSelection(0, true);
    }

    //departamento
    private void carregaSpinnerDepartamento(String codigoDepartamento) {
        DepartamentoBO bo = new DepartamentoBO();
        List<Departamento> list = bo.procurarTodos(DepartamentoDao.Properties.Descricao, true);
        if (list == null)
            list = new ArrayList<>();

        ArrayAdapter<Departamento> dataAdapter = new ArrayAdapter<Departamento>(getContext(), android.R.layout.simple_spinner_item, list);
        if (!dataAdapter.isEmpty()) {
            Departamento departamento = new Departamento("", " TODOS");
            dataAdapter.add(departamento);
        }

        dataAdapter.sort(new Comparator<Departamento>() {
            @Override
            public int compare(Departamento o1, Departamento o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDepartamento.setAdapter(dataAdapter);

        // monta secao caso exista
        if (!codigoDepartamento.equals("")) {
            boolean itemEncontrado = false;
            for (int position = 0; position < spDepartamento.getAdapter().getCount(); position++) {
                String codigo = ((Departamento) spDepartamento.getItemAtPosition(position)).getCodigo();
                if (codigoDepartamento.equals(codigo)) {
                    itemEncontrado = true;
                    // The section load is started before this spinner's selection is set, as in
                    // the levels below.
                    carregaSpinnerSecao(codigo, filtro.getCodigoSecao());
                    spDepartamento.setSelection(position, true);
                    break;
                }
            }
            if (!itemEncontrado) {
                spDepartamento.setSelection(0, true);
            }
        } else
            spDepartamento.setSelection(0, true);

        spDepartamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Departamento dep = (Departamento) parent.getSelectedItem();
                // A new department loads its sections with nothing selected, then empties category
                // and subcategory by loading them for code "". Section is loaded first so the
                // later calls reset the lower spinners.
                carregaSpinnerSecao(dep.getCodigo(), "");
                carregaSpinnerCategoria("", "");
                carregaSpinnerSubCategoria("", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Must be called by the host after creating the dialog. Without a listener, Filtrar and remove
     * filter just close the dialog.
     */
    public void setAoClicarFiltrarListener(AoClicarFiltrarListener mAoClicarFiltrarListener) {
        this.mAoClicarFiltrarListener = mAoClicarFiltrarListener;
    }

    /**
     * L is bounded by FiltroProduto. Callers get the same filtro instance that the dialog changed,
     * not a copy.
     */
    public interface AoClicarFiltrarListener<L extends FiltroProduto> {
        void aoClicar(L filtro);
    }

    /**
     * Closes the dialog when run, unless it has been killed. The kill flag is one-way: once
     * dismiss sets it, that instance never closes anything again.
     */
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable)
                return;
            // Closes only when the dialog exists, is showing and the fragment is resumed, so a
            // late run after the fragment stops does nothing.
            if ((getDialog() != null) && getDialog().isShowing() && (isResumed())) {
                try {
                    // Calls the dismiss override, which also kills this runnable and removes it
                    // from the handler before closing.
                    dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }
}
