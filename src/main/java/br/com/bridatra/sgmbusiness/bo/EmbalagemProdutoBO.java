/*
 * Lists a product's packagings for a unit, picks a default packaging, and creates the lookup
 * indexes on tabembalagemproduto. The default picker calls the list finder, which can move a
 * requested packaging to the head of the list. It then chooses from that list according to the
 * packaging parameters.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.EmbalagemProdutoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class EmbalagemProdutoBO extends GenericBO<EmbalagemProduto, EmbalagemProdutoDao, DaoSession, DadosHelper> {

    public EmbalagemProdutoBO() {
        super(EmbalagemProduto.class, DadosHelper.class);
    }

    /**
     * Keeps only packagings with Excluido "N" and EnviaFV "S", with QuantidadeUnitaria passed as
     * the ordering property.
     */
    public List<EmbalagemProduto> procurarEmbalagemPorCodigoProdutoPorCodigoUnidade(String pCodigoProduto, String pCodigoUnidade, String mCodigoAuxiliar) {
        List<EmbalagemProduto> listaEmbalagem =  procurarTodosPor4ColunasWhereAndWithOrderAsc(
                EmbalagemProdutoDao.Properties.CodigoUnidade.eq(pCodigoUnidade),
                EmbalagemProdutoDao.Properties.CodigoProduto.eq(pCodigoProduto),
                EmbalagemProdutoDao.Properties.Excluido.eq("N"),
                EmbalagemProdutoDao.Properties.EnviaFV.eq("S"),
                EmbalagemProdutoDao.Properties.QuantidadeUnitaria
        );
        if(listaEmbalagem != null && !listaEmbalagem.isEmpty()){
            // With a requested code, the first packaging carrying that code moves to the front and
            // the rest keep their order. Any further packagings with the same code are dropped,
            // since the second filter excludes every match. When nothing matches, the order is
            // unchanged.
            if (mCodigoAuxiliar != null && !mCodigoAuxiliar.isEmpty()) {
                List<EmbalagemProduto> embalagemSelecionada = new ArrayList<>();
                Stream.of(listaEmbalagem).filter(emb -> emb.getCodigoAuxiliar().equals(mCodigoAuxiliar)).findFirst().ifPresent(embalagemSelecionada::add);
                embalagemSelecionada.addAll(Stream.of(listaEmbalagem).filter(emb -> !emb.getCodigoAuxiliar().equals(mCodigoAuxiliar)).toList());
                listaEmbalagem = embalagemSelecionada;
            }
        }
        return listaEmbalagem;
    }

    /**
     * Returns null unless FIL_UTILIZAVENDAPOREMBALAGEM or EXIBE_COMBO_EMBALAGEM is "S". It also
     * returns null when the product has no packaging for the unit.
     */
    public EmbalagemProduto procurarEmbalagemPadraoPorCodigoProdutoPorCodigoUnidade(String pCodigoProduto, String pCodigoUnidade, Double pQuantidadeUnitaria, String mCodigoAuxiliar){
        if(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || (ConstantesParametros.EXIBE_COMBO_EMBALAGEM.equals("S"))) {
            EmbalagemProduto mEmbalagemProduto = null;
            List<EmbalagemProduto> listaEmbalagem = procurarEmbalagemPorCodigoProdutoPorCodigoUnidade(pCodigoProduto, pCodigoUnidade, mCodigoAuxiliar);
            if(listaEmbalagem != null && listaEmbalagem.size() > 0){
                // With price per packaging the head of the list wins, which is the requested
                // packaging whenever it exists.
                if(ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")){
                    return listaEmbalagem.get(0);
                }else{
                    if (mCodigoAuxiliar != null && !mCodigoAuxiliar.isEmpty()) {
                        mEmbalagemProduto = Stream.of(listaEmbalagem).filter(emb -> emb.getCodigoAuxiliar().equals(mCodigoAuxiliar)).findFirst().orElse(null);
                    }
                    // The next choice is the packaging whose unit quantity equals
                    // pQuantidadeUnitaria exactly by Double.equals; a null pQuantidadeUnitaria
                    // never matches. Example: with list [1.0, 6.0], no code and quantity 6.0, the
                    // 6.0 packaging is picked. With quantity 12.0 nothing matches, so the head,
                    // 1.0, is used.
                    if(mEmbalagemProduto == null || mEmbalagemProduto.getCodigoAuxiliar() == null){
                        mEmbalagemProduto = Stream.of(listaEmbalagem).filter(emb -> emb.getQuantidadeUnitaria().equals(pQuantidadeUnitaria)).findFirst().orElse(null);
                    }

                    if(mEmbalagemProduto == null || mEmbalagemProduto.getCodigoAuxiliar() == null || mEmbalagemProduto.getCodigoAuxiliar().trim().equals("")){
                        mEmbalagemProduto = listaEmbalagem.get(0);
                    }
                    return mEmbalagemProduto;
                }
            }
        }
        return null;
    }

    public void criaIndices(){
        List<String> indices = new ArrayList<String>();
        indices.add("CREATE INDEX IF NOT EXISTS [idx_emb_codigoProduto_codigoUnidade] ON tabembalagemproduto(codigoProduto, codigoUnidade);");
        indices.add("CREATE INDEX IF NOT EXISTS [idx_emb_codigoUnidade_unidade_codigoAuxiliar] ON tabembalagemproduto(codigoUnidade, unidade, codigoAuxiliar);");
        indices.add("CREATE INDEX IF NOT EXISTS [idx_emb_codProd_codUni_unidade] ON tabembalagemproduto(codigoProduto, codigoUnidade, unidade);");
        indices.add("CREATE INDEX IF NOT EXISTS [idx_emb_codProd_codUni_quantidadeUnitaria] ON tabembalagemproduto(codigoProduto, codigoUnidade, quantidadeUnitaria, fatorPreco);");

        // Each statement runs on its own, so a failing one is printed and the rest are still
        // tried. IF NOT EXISTS lets repeat calls pass without error.
        for (String indice: indices) {
            try {
                getDao().getDatabase().execSQL(indice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
