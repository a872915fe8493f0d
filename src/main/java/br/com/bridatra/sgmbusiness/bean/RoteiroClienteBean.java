/*
 * Represents one client stop on a visit route, holding the client's identity, last and next visit
 * dates, route sequence, and the visit's codes and notes. Besides plain accessors, two methods
 * turn the single-letter codes in situacaoVisita and statusVisita into display labels. Each falls
 * back to a default label for any code it does not recognise.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.util.Date;

public class RoteiroClienteBean {

    private Long codigo;
    private String razaoSocial;
    private String fantasia;
    private String cidade;
    /**
     * The Date fields and their getters share the same mutable Date objects that were passed in,
     * so changing a returned Date also changes this bean.
     */
    private Date dataUltimaVisita;
    private Date dataProximaVisita;
    private Long sequencia;
    private String tipoVisita;
    private String situacaoVisita;
    private Long idVisita;
    private Long codigoMotivoNaoVenda;
    private String observacao;
    private String statusVisita;
    /**
     * situacaoVendaVisita has no description method here, unlike situacaoVisita and statusVisita,
     * and is returned exactly as stored.
     */
    private String situacaoVendaVisita;

    /**
     * Takes all fourteen fields by position. Several neighbouring arguments share a type, such as
     * the Long values idVisita and codigoMotivoNaoVenda, so the argument order must match exactly.
     */
    public RoteiroClienteBean(Long codigo, String razaoSocial, String fantasia, String cidade, Date dataUltimaVisita, Date dataProximaVisita, Long sequencia, String tipoVisita, String situacaoVisita, Long idVisita, Long codigoMotivoNaoVenda, String observacao, String statusVisita, String situacaoVendaVisita) {
        this.codigo = codigo;
        this.razaoSocial = razaoSocial;
        this.fantasia = fantasia;
        this.cidade = cidade;
        this.dataUltimaVisita = dataUltimaVisita;
        this.dataProximaVisita = dataProximaVisita;
        this.sequencia = sequencia;
        this.tipoVisita = tipoVisita;
        this.situacaoVisita = situacaoVisita;
        this.idVisita = idVisita;
        this.codigoMotivoNaoVenda = codigoMotivoNaoVenda;
        this.observacao = observacao;
        this.statusVisita = statusVisita;
        this.situacaoVendaVisita = situacaoVendaVisita;
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public Date getDataUltimaVisita() {
        return dataUltimaVisita;
    }

    public void setDataUltimaVisita(Date dataUltimaVisita) {
        this.dataUltimaVisita = dataUltimaVisita;
    }

    public Date getDataProximaVisita() {
        return dataProximaVisita;
    }

    public void setDataProximaVisita(Date dataProximaVisita) {
        this.dataProximaVisita = dataProximaVisita;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    public String getTipoVisita() {
        return tipoVisita;
    }

    public void setTipoVisita(String tipoVisita) {
        this.tipoVisita = tipoVisita;
    }

    public String getSituacaoVisita() {
        return situacaoVisita;
    }

    public void setSituacaoVisita(String situacaoVisita) {
        this.situacaoVisita = situacaoVisita;
    }

    public Long getIdVisita() {
        return idVisita;
    }

    public void setIdVisita(Long idVisita) {
        this.idVisita = idVisita;
    }

    /**
     * Trims the code and compares it case-sensitively: P gives PENDENTE, R gives REALIZADA, and A
     * gives ANDAMENTO. Null, empty, blank and any other value, such as a lower-case r or X, also
     * give PENDENTE, so the method never returns null.
     */
    public String getSituacaoVisitaDescricao(){
        // A whitespace-only code passes the isEmpty test but trims to an empty string, so it
        // reaches the final else and still yields PENDENTE.
        if(situacaoVisita == null || situacaoVisita.isEmpty() || situacaoVisita.trim().equals("P")){
            return "PENDENTE";
        }else if (situacaoVisita.trim().equals("R")){
            return "REALIZADA";
        }else  if(situacaoVisita.trim().equals("A")){
            return "ANDAMENTO";
        }else {
            return "PENDENTE";
        }
    }

    public Long getCodigoMotivoNaoVenda() {
        return codigoMotivoNaoVenda;
    }

    public void setCodigoMotivoNaoVenda(Long codigoMotivoNaoVenda) {
        this.codigoMotivoNaoVenda = codigoMotivoNaoVenda;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getStatusVisita() {
        return statusVisita;
    }

    public void setStatusVisita(String statusVisita) {
        this.statusVisita = statusVisita;
    }

    /**
     * Follows the same pattern as getSituacaoVisitaDescricao, applied to statusVisita. After
     * trimming, A gives ABERTA, F gives FECHADA and T gives TRANSMITIDA. Null, empty and unmatched
     * codes, for example f or Z, default to ABERTA.
     */
    public String getStatusDescricao(){
        if(statusVisita == null || statusVisita.isEmpty() || statusVisita.trim().equals("A")){
            return "ABERTA";
        }else if (statusVisita.trim().equals("F")){
            return "FECHADA";
        }else  if(statusVisita.trim().equals("T")){
            return "TRANSMITIDA";
        }else {
            return "ABERTA";
        }
    }

    public String getSituacaoVendaVisita() {
        return situacaoVendaVisita;
    }

    public void setSituacaoVendaVisita(String situacaoVendaVisita) {
        this.situacaoVendaVisita = situacaoVendaVisita;
    }
}
