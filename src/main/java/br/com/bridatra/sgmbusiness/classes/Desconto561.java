/*
 * Stores one Desconto561 row as 81 mutable fields, each with a getter and setter, filled either
 * through the 81-argument constructor or one setter at a time. Seventeen fields are boxed Doubles
 * and the other 64 are Strings, so dates, codes and flag-like columns stay as text. No matching,
 * range test or priority choice happens here; code that reads these objects decides whether a rule
 * applies. getId always returns null, so codigoDesconto is the field that tells rules apart.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * A discount rule of policy 561: which products, customers, units and periods it applies to,
 * its percentage, quantity range, priority and commission percentages.
 */
public class Desconto561 implements GenericClass {

    /**
     * Text key of the rule. Because getId returns null, lookups that must find a rule again have
     * to use this value, and nothing here prevents two objects from sharing a code.
     */
    private String codigoDesconto;
    private String codigoUnidade;
    /**
     * Every field whose name starts with codigo is a String, so codes keep any leading zeros, and
     * an empty string and null stay distinct values. The class does not say which of them means no
     * restriction.
     */
    private String codigoRegiao;
    private String codigoCliente;
    private String codigoProduto;
    private String codigoUsuario;
    /**
     * Boxed Double that is null when never set, so unboxing it to apply a discount throws
     * NullPointerException. Whether a stored 10.0 is read as ten percent or as 0.10 is up to the
     * reader.
     */
    private Double percentualDesconto;
    /**
     * Period bounds kept as text with no format enforced. Testing whether a given date falls
     * between them is left to the caller, and comparing them as strings sorts correctly only if
     * both share a year-first layout.
     */
    private String dataInicio;
    private String dataFim;
    /**
     * Flag-like text with no boolean conversion; the class accepts any text, and null when never
     * assigned.
     */
    private String aplicaDesconto;
    private String codigoAtividade;
    /**
     * The field name is upper case, so its accessors are getUF and setUF, unlike getUf in
     * ClienteLocal. Code moving values between the two classes must use each spelling.
     */
    private String UF;
    private String codigoRede;
    private String codigoSupervisor;
    /**
     * A String code here, while Comissao holds its codigoPlanoPagamento as a Double, so comparing
     * the two needs a conversion in one direction.
     */
    private String codigoPlanoPagamento;
    private String codigoGrupoRest;
    private String tipoGrupoRest;
    private String codigoProdutoPrincipal;
    private String codigoDepartamento;
    private String codigoSecao;
    private String codigoCategoria;
    private String codigoFornecedor;
    private String codigoMarca;
    private String codigoCondicaoVenda;
    /**
     * prioritaria and prioritariaGeral are two independent text fields. No ordering among rules is
     * computed here, so any ranking that uses them belongs to the caller.
     */
    private String prioritaria;
    private String prioritariaGeral;
    private String alteraPTabela;
    /**
     * baseCredDebRCA and creditaSobrePolitica are text flags like aplicaDesconto, with no default
     * value.
     */
    private String baseCredDebRCA;
    private String creditaSobrePolitica;
    /**
     * Fields named colunaN are numbered by their zero-based position in the full constructor.
     * Counting codigoDesconto as 0, creditaSobrePolitica is 28 and this field is 29, and the
     * pattern runs to coluna80. Named fields fill the gaps: qtdeInicio at 32, qtdeFim at 36,
     * perComRep at 37, perComMint at 42 and perComExt at 43.
     */
    private String coluna29;
    private String coluna30;
    private String coluna31;
    /**
     * Position 32. Paired with qtdeFim at 36, but nothing checks that this value does not exceed
     * qtdeFim, and either may be null.
     */
    private Double qtdeInicio;
    private String coluna33;
    private String coluna34;
    private String coluna35;
    /**
     * Boxed Double like qtdeInicio. A caller testing a quantity of 5 against bounds 1.0 and 10.0
     * must unbox both, which throws when either was never set.
     */
    private Double qtdeFim;
    /**
     * Three percentages sit at positions 37, 42 and 43: perComRep here, then perComMint and
     * perComExt. They are independent Doubles, so their sum is neither computed nor limited here.
     */
    private Double perComRep;
    private String coluna38;
    private String coluna39;
    private String coluna40;
    private String coluna41;
    /**
     * Spelled perComMint here, while Comissao has perComInt beside perComExt and perComRep, so
     * code copying values between the two classes must map the names by hand.
     */
    private Double perComMint;
    private Double perComExt;
    private String coluna44;
    private String coluna45;
    /**
     * The numbered fields at 46, 47 and 48 are Doubles, not Strings, so passing text to their
     * setters fails to compile, and reading them into a double throws when they are null.
     */
    private Double coluna46;
    private Double coluna47;
    private Double coluna48;
    private String coluna49;
    private String coluna50;
    private String coluna51;
    private String coluna52;
    private String coluna53;
    private String coluna54;
    private String coluna55;
    private String coluna56;
    private String coluna57;
    private String coluna58;
    private String coluna59;
    private String coluna60;
    /**
     * coluna61 and coluna63 are Doubles while coluna62 between them is a String. The type changes
     * field by field, so check each declaration before assigning.
     */
    private Double coluna61;
    private String coluna62;
    private Double coluna63;
    private String coluna64;
    private String coluna65;
    private String coluna66;
    private String coluna67;
    private String coluna68;
    private String coluna69;
    /**
     * Another run of three Doubles, at positions 70 to 72, followed by Strings at 73 to 75.
     */
    private Double coluna70;
    private Double coluna71;
    private Double coluna72;
    private String coluna73;
    private String coluna74;
    private String coluna75;
    /**
     * coluna76 and coluna77 are Doubles; coluna78 and coluna79 return to String.
     */
    private Double coluna76;
    private Double coluna77;
    private String coluna78;
    private String coluna79;
    /**
     * The last field, at position 80, is a Double; the class has 81 fields in all, numbered 0
     * through 80 in constructor order.
     */
    private Double coluna80;

    /**
     * Leaves all 81 fields null. The setters then fill them, and any Double left unset reads back
     * as null.
     */
    public Desconto561() {
    }

    /**
     * Takes 81 arguments in declaration order. Swapping a String and a Double is a compile error,
     * but swapping two neighbouring Strings, such as coluna29 and coluna30, compiles and silently
     * stores the values in the wrong fields.
     */
    public Desconto561(String codigoDesconto, String codigoUnidade, String codigoRegiao, String codigoCliente, String codigoProduto, String codigoUsuario, Double percentualDesconto, String dataInicio, String dataFim, String aplicaDesconto, String codigoAtividade, String UF, String codigoRede, String codigoSupervisor, String codigoPlanoPagamento, String codigoGrupoRest, String tipoGrupoRest, String codigoProdutoPrincipal, String codigoDepartamento, String codigoSecao, String codigoCategoria, String codigoFornecedor, String codigoMarca, String codigoCondicaoVenda, String prioritaria, String prioritariaGeral, String alteraPTabela, String baseCredDebRCA, String creditaSobrePolitica, String coluna29, String coluna30, String coluna31, Double qtdeInicio, String coluna33, String coluna34, String coluna35, Double qtdeFim, Double perComRep, String coluna38, String coluna39, String coluna40, String coluna41, Double perComMint, Double perComExt, String coluna44, String coluna45, Double coluna46, Double coluna47, Double coluna48, String coluna49, String coluna50, String coluna51, String coluna52, String coluna53, String coluna54, String coluna55, String coluna56, String coluna57, String coluna58, String coluna59, String coluna60, Double coluna61, String coluna62, Double coluna63, String coluna64, String coluna65, String coluna66, String coluna67, String coluna68, String coluna69, Double coluna70, Double coluna71, Double coluna72, String coluna73, String coluna74, String coluna75, Double coluna76, Double coluna77, String coluna78, String coluna79, Double coluna80) {
        this.codigoDesconto = codigoDesconto;
        this.codigoUnidade = codigoUnidade;
        this.codigoRegiao = codigoRegiao;
        this.codigoCliente = codigoCliente;
        this.codigoProduto = codigoProduto;
        this.codigoUsuario = codigoUsuario;
        this.percentualDesconto = percentualDesconto;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        this.aplicaDesconto = aplicaDesconto;
        this.codigoAtividade = codigoAtividade;
        // The parameter UF shadows the field of the same name, so the this qualifier is what makes
        // the assignment reach the field.
        this.UF = UF;
        this.codigoRede = codigoRede;
        this.codigoSupervisor = codigoSupervisor;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.codigoGrupoRest = codigoGrupoRest;
        this.tipoGrupoRest = tipoGrupoRest;
        this.codigoProdutoPrincipal = codigoProdutoPrincipal;
        this.codigoDepartamento = codigoDepartamento;
        this.codigoSecao = codigoSecao;
        this.codigoCategoria = codigoCategoria;
        this.codigoFornecedor = codigoFornecedor;
        this.codigoMarca = codigoMarca;
        this.codigoCondicaoVenda = codigoCondicaoVenda;
        this.prioritaria = prioritaria;
        this.prioritariaGeral = prioritariaGeral;
        this.alteraPTabela = alteraPTabela;
        this.baseCredDebRCA = baseCredDebRCA;
        this.creditaSobrePolitica = creditaSobrePolitica;
        this.coluna29 = coluna29;
        this.coluna30 = coluna30;
        this.coluna31 = coluna31;
        // Assigned from position 32, the first Double after the 25 consecutive String parameters
        // at positions 7 to 31. Across that stretch the compiler cannot catch a misplaced
        // argument.
        this.qtdeInicio = qtdeInicio;
        this.coluna33 = coluna33;
        this.coluna34 = coluna34;
        this.coluna35 = coluna35;
        this.qtdeFim = qtdeFim;
        this.perComRep = perComRep;
        this.coluna38 = coluna38;
        this.coluna39 = coluna39;
        this.coluna40 = coluna40;
        this.coluna41 = coluna41;
        this.perComMint = perComMint;
        this.perComExt = perComExt;
        this.coluna44 = coluna44;
        this.coluna45 = coluna45;
        this.coluna46 = coluna46;
        this.coluna47 = coluna47;
        this.coluna48 = coluna48;
        this.coluna49 = coluna49;
        this.coluna50 = coluna50;
        this.coluna51 = coluna51;
        this.coluna52 = coluna52;
        this.coluna53 = coluna53;
        this.coluna54 = coluna54;
        this.coluna55 = coluna55;
        this.coluna56 = coluna56;
        this.coluna57 = coluna57;
        this.coluna58 = coluna58;
        this.coluna59 = coluna59;
        this.coluna60 = coluna60;
        this.coluna61 = coluna61;
        this.coluna62 = coluna62;
        this.coluna63 = coluna63;
        this.coluna64 = coluna64;
        this.coluna65 = coluna65;
        this.coluna66 = coluna66;
        this.coluna67 = coluna67;
        this.coluna68 = coluna68;
        this.coluna69 = coluna69;
        this.coluna70 = coluna70;
        this.coluna71 = coluna71;
        this.coluna72 = coluna72;
        this.coluna73 = coluna73;
        this.coluna74 = coluna74;
        this.coluna75 = coluna75;
        this.coluna76 = coluna76;
        this.coluna77 = coluna77;
        this.coluna78 = coluna78;
        this.coluna79 = coluna79;
        // Assigns the last parameter. From here on every field equals the argument at its
        // position, nulls included.
        this.coluna80 = coluna80;
    }

    public String getCodigoDesconto() {
        return codigoDesconto;
    }

    public void setCodigoDesconto(String codigoDesconto) {
        this.codigoDesconto = codigoDesconto;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoUsuario() {
        return codigoUsuario;
    }

    public void setCodigoUsuario(String codigoUsuario) {
        this.codigoUsuario = codigoUsuario;
    }

    public Double getPercentualDesconto() {
        return percentualDesconto;
    }

    /**
     * Stores any value, including null, a negative number or one above 100; range checks belong to
     * the caller.
     */
    public void setPercentualDesconto(Double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public String getAplicaDesconto() {
        return aplicaDesconto;
    }

    public void setAplicaDesconto(String aplicaDesconto) {
        this.aplicaDesconto = aplicaDesconto;
    }

    public String getCodigoAtividade() {
        return codigoAtividade;
    }

    public void setCodigoAtividade(String codigoAtividade) {
        this.codigoAtividade = codigoAtividade;
    }

    /**
     * The accessor names keep the upper-case field name.
     */
    public String getUF() {
        return UF;
    }

    public void setUF(String UF) {
        this.UF = UF;
    }

    public String getCodigoRede() {
        return codigoRede;
    }

    public void setCodigoRede(String codigoRede) {
        this.codigoRede = codigoRede;
    }

    public String getCodigoSupervisor() {
        return codigoSupervisor;
    }

    public void setCodigoSupervisor(String codigoSupervisor) {
        this.codigoSupervisor = codigoSupervisor;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public String getCodigoGrupoRest() {
        return codigoGrupoRest;
    }

    public void setCodigoGrupoRest(String codigoGrupoRest) {
        this.codigoGrupoRest = codigoGrupoRest;
    }

    public String getTipoGrupoRest() {
        return tipoGrupoRest;
    }

    public void setTipoGrupoRest(String tipoGrupoRest) {
        this.tipoGrupoRest = tipoGrupoRest;
    }

    public String getCodigoProdutoPrincipal() {
        return codigoProdutoPrincipal;
    }

    public void setCodigoProdutoPrincipal(String codigoProdutoPrincipal) {
        this.codigoProdutoPrincipal = codigoProdutoPrincipal;
    }

    public String getCodigoDepartamento() {
        return codigoDepartamento;
    }

    public void setCodigoDepartamento(String codigoDepartamento) {
        this.codigoDepartamento = codigoDepartamento;
    }

    public String getCodigoSecao() {
        return codigoSecao;
    }

    public void setCodigoSecao(String codigoSecao) {
        this.codigoSecao = codigoSecao;
    }

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

    public String getCodigoMarca() {
        return codigoMarca;
    }

    public void setCodigoMarca(String codigoMarca) {
        this.codigoMarca = codigoMarca;
    }

    public String getCodigoCondicaoVenda() {
        return codigoCondicaoVenda;
    }

    public void setCodigoCondicaoVenda(String codigoCondicaoVenda) {
        this.codigoCondicaoVenda = codigoCondicaoVenda;
    }

    public String getPrioritaria() {
        return prioritaria;
    }

    public void setPrioritaria(String prioritaria) {
        this.prioritaria = prioritaria;
    }

    public String getPrioritariaGeral() {
        return prioritariaGeral;
    }

    public void setPrioritariaGeral(String prioritariaGeral) {
        this.prioritariaGeral = prioritariaGeral;
    }

    public String getAlteraPTabela() {
        return alteraPTabela;
    }

    public void setAlteraPTabela(String alteraPTabela) {
        this.alteraPTabela = alteraPTabela;
    }

    public String getBaseCredDebRCA() {
        return baseCredDebRCA;
    }

    public void setBaseCredDebRCA(String baseCredDebRCA) {
        this.baseCredDebRCA = baseCredDebRCA;
    }

    public String getCreditaSobrePolitica() {
        return creditaSobrePolitica;
    }

    public void setCreditaSobrePolitica(String creditaSobrePolitica) {
        this.creditaSobrePolitica = creditaSobrePolitica;
    }

    public String getColuna29() {
        return coluna29;
    }

    public void setColuna29(String coluna29) {
        this.coluna29 = coluna29;
    }

    public String getColuna30() {
        return coluna30;
    }

    public void setColuna30(String coluna30) {
        this.coluna30 = coluna30;
    }

    public String getColuna31() {
        return coluna31;
    }

    public void setColuna31(String coluna31) {
        this.coluna31 = coluna31;
    }

    /**
     * May return null for rows built without this column; check for null before unboxing.
     */
    public Double getQtdeInicio() {
        return qtdeInicio;
    }

    public void setQtdeInicio(Double qtdeInicio) {
        this.qtdeInicio = qtdeInicio;
    }

    public String getColuna33() {
        return coluna33;
    }

    public void setColuna33(String coluna33) {
        this.coluna33 = coluna33;
    }

    public String getColuna34() {
        return coluna34;
    }

    public void setColuna34(String coluna34) {
        this.coluna34 = coluna34;
    }

    public String getColuna35() {
        return coluna35;
    }

    public void setColuna35(String coluna35) {
        this.coluna35 = coluna35;
    }

    public Double getQtdeFim() {
        return qtdeFim;
    }

    public void setQtdeFim(Double qtdeFim) {
        this.qtdeFim = qtdeFim;
    }

    public Double getPerComRep() {
        return perComRep;
    }

    public void setPerComRep(Double perComRep) {
        this.perComRep = perComRep;
    }

    public String getColuna38() {
        return coluna38;
    }

    public void setColuna38(String coluna38) {
        this.coluna38 = coluna38;
    }

    public String getColuna39() {
        return coluna39;
    }

    public void setColuna39(String coluna39) {
        this.coluna39 = coluna39;
    }

    public String getColuna40() {
        return coluna40;
    }

    public void setColuna40(String coluna40) {
        this.coluna40 = coluna40;
    }

    public String getColuna41() {
        return coluna41;
    }

    public void setColuna41(String coluna41) {
        this.coluna41 = coluna41;
    }

    public Double getPerComMint() {
        return perComMint;
    }

    public void setPerComMint(Double perComMint) {
        this.perComMint = perComMint;
    }

    public Double getPerComExt() {
        return perComExt;
    }

    public void setPerComExt(Double perComExt) {
        this.perComExt = perComExt;
    }

    public String getColuna44() {
        return coluna44;
    }

    public void setColuna44(String coluna44) {
        this.coluna44 = coluna44;
    }

    public String getColuna45() {
        return coluna45;
    }

    public void setColuna45(String coluna45) {
        this.coluna45 = coluna45;
    }

    public Double getColuna46() {
        return coluna46;
    }

    public void setColuna46(Double coluna46) {
        this.coluna46 = coluna46;
    }

    public Double getColuna47() {
        return coluna47;
    }

    public void setColuna47(Double coluna47) {
        this.coluna47 = coluna47;
    }

    public Double getColuna48() {
        return coluna48;
    }

    public void setColuna48(Double coluna48) {
        this.coluna48 = coluna48;
    }

    public String getColuna49() {
        return coluna49;
    }

    public void setColuna49(String coluna49) {
        this.coluna49 = coluna49;
    }

    public String getColuna50() {
        return coluna50;
    }

    public void setColuna50(String coluna50) {
        this.coluna50 = coluna50;
    }

    public String getColuna51() {
        return coluna51;
    }

    public void setColuna51(String coluna51) {
        this.coluna51 = coluna51;
    }

    public String getColuna52() {
        return coluna52;
    }

    public void setColuna52(String coluna52) {
        this.coluna52 = coluna52;
    }

    public String getColuna53() {
        return coluna53;
    }

    public void setColuna53(String coluna53) {
        this.coluna53 = coluna53;
    }

    public String getColuna54() {
        return coluna54;
    }

    public void setColuna54(String coluna54) {
        this.coluna54 = coluna54;
    }

    public String getColuna55() {
        return coluna55;
    }

    public void setColuna55(String coluna55) {
        this.coluna55 = coluna55;
    }

    public String getColuna56() {
        return coluna56;
    }

    public void setColuna56(String coluna56) {
        this.coluna56 = coluna56;
    }

    public String getColuna57() {
        return coluna57;
    }

    public void setColuna57(String coluna57) {
        this.coluna57 = coluna57;
    }

    public String getColuna58() {
        return coluna58;
    }

    public void setColuna58(String coluna58) {
        this.coluna58 = coluna58;
    }

    public String getColuna59() {
        return coluna59;
    }

    public void setColuna59(String coluna59) {
        this.coluna59 = coluna59;
    }

    public String getColuna60() {
        return coluna60;
    }

    public void setColuna60(String coluna60) {
        this.coluna60 = coluna60;
    }

    public Double getColuna61() {
        return coluna61;
    }

    public void setColuna61(Double coluna61) {
        this.coluna61 = coluna61;
    }

    public String getColuna62() {
        return coluna62;
    }

    public void setColuna62(String coluna62) {
        this.coluna62 = coluna62;
    }

    public Double getColuna63() {
        return coluna63;
    }

    public void setColuna63(Double coluna63) {
        this.coluna63 = coluna63;
    }

    public String getColuna64() {
        return coluna64;
    }

    public void setColuna64(String coluna64) {
        this.coluna64 = coluna64;
    }

    public String getColuna65() {
        return coluna65;
    }

    public void setColuna65(String coluna65) {
        this.coluna65 = coluna65;
    }

    public String getColuna66() {
        return coluna66;
    }

    public void setColuna66(String coluna66) {
        this.coluna66 = coluna66;
    }

    public String getColuna67() {
        return coluna67;
    }

    public void setColuna67(String coluna67) {
        this.coluna67 = coluna67;
    }

    public String getColuna68() {
        return coluna68;
    }

    public void setColuna68(String coluna68) {
        this.coluna68 = coluna68;
    }

    public String getColuna69() {
        return coluna69;
    }

    public void setColuna69(String coluna69) {
        this.coluna69 = coluna69;
    }

    public Double getColuna70() {
        return coluna70;
    }

    public void setColuna70(Double coluna70) {
        this.coluna70 = coluna70;
    }

    public Double getColuna71() {
        return coluna71;
    }

    public void setColuna71(Double coluna71) {
        this.coluna71 = coluna71;
    }

    public Double getColuna72() {
        return coluna72;
    }

    public void setColuna72(Double coluna72) {
        this.coluna72 = coluna72;
    }

    public String getColuna73() {
        return coluna73;
    }

    public void setColuna73(String coluna73) {
        this.coluna73 = coluna73;
    }

    public String getColuna74() {
        return coluna74;
    }

    public void setColuna74(String coluna74) {
        this.coluna74 = coluna74;
    }

    public String getColuna75() {
        return coluna75;
    }

    public void setColuna75(String coluna75) {
        this.coluna75 = coluna75;
    }

    public Double getColuna76() {
        return coluna76;
    }

    public void setColuna76(Double coluna76) {
        this.coluna76 = coluna76;
    }

    public Double getColuna77() {
        return coluna77;
    }

    public void setColuna77(Double coluna77) {
        this.coluna77 = coluna77;
    }

    public String getColuna78() {
        return coluna78;
    }

    public void setColuna78(String coluna78) {
        this.coluna78 = coluna78;
    }

    public String getColuna79() {
        return coluna79;
    }

    public void setColuna79(String coluna79) {
        this.coluna79 = coluna79;
    }

    public Double getColuna80() {
        return coluna80;
    }

    public void setColuna80(Double coluna80) {
        this.coluna80 = coluna80;
    }

    /**
     * Always null, so code keying objects by getId sees no identity for any Desconto561.
     */
    @Override
    public Long getId() {
        return null;
    }
}
