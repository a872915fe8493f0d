/*
 * Carries client-list filter selections between Android components as a Parcelable. Code fields
 * use an empty string for no selection, and yes/no options are strings where only "S" counts as
 * set. The constructor and removerFiltro put the defaults in place. hasFilter and hasFilterClasse
 * read the fields to tell whether any restriction is active, and writeToParcel with the private
 * Parcel constructor copies every field in one fixed order.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class FiltroCliente implements Parcelable {
	private String codigoAtividade;
	private String codigoRegiao;
	private String sugestaoVisitasDias;
	private String codigoCidade;
	private String naoBloqueados;
	private String semRestricao;
	private String codigoCliente;
	private String comRestricao;
    private String semVendaMes;
    private String semCompraDias;
    /**
     * The day count is a boxed Long starting at 0. It is parcelled with writeLong, so a null given
     * to its setter would fail on unboxing inside writeToParcel.
     */
    private Long semCompraDiasQuantidade;
    private String classeA;
    private String classeB;
    private String classeC;
    private String classeD;
    private String classeE;
	
	/**
	 * Defaults are empty strings for the code fields, "N" for every flag and 0 for the day count,
	 * which makes hasFilter return false on a fresh instance.
	 */
	public FiltroCliente() {
		codigoAtividade = "";
		codigoRegiao = "";
		sugestaoVisitasDias = "N";
		codigoCidade = "";
		naoBloqueados = "N";
		semRestricao = "N";
		codigoCliente = "";
		comRestricao = "N";
        semVendaMes = "N";
        semCompraDias = "N";
        semCompraDiasQuantidade = 0L;
        classeA = "N";
        classeB = "N";
        classeC = "N";
        classeD = "N";
        classeE = "N";
	}
	
	public String getCodigoAtividade() {
		return codigoAtividade;
	}
	public void setCodigoAtividade(String codigoAtividade) {
		this.codigoAtividade = codigoAtividade;
	}
	public String getCodigoRegiao() {
		return codigoRegiao;
	}
	public void setCodigoRegiao(String codigoRegiao) {
		this.codigoRegiao = codigoRegiao;
	}
	public String getSugestaoVisitasDias() {
		return sugestaoVisitasDias;
	}
	public void setSugestaoVisitasDias(String sugestaoVisitasDias) {
		this.sugestaoVisitasDias = sugestaoVisitasDias;
	}
	public String getCodigoCidade() {
		return codigoCidade;
	}
	public void setCodigoCidade(String codigoCidade) {
		this.codigoCidade = codigoCidade;
	}
	public String getNaoBloqueados() {
		return naoBloqueados;
	}
	public void setNaoBloqueados(String naoBloqueados) {
		this.naoBloqueados = naoBloqueados;
	}
	public String getSemRestricao() {
		return semRestricao;
	}
	public void setSemRestricao(String semRestricao) {
		this.semRestricao = semRestricao;
	}
	public String getCodigoCliente() {
		return codigoCliente;
	}
	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	public String getComRestricao() {
		return comRestricao;
	}
	public void setComRestricao(String comRestricao) {
		this.comRestricao = comRestricao;
	}
    public String getSemVendaMes() {
        return semVendaMes;
    }

    public void setSemVendaMes(String semVendaMes) {
        this.semVendaMes = semVendaMes;
    }
	
	/**
	 * A flag counts only when it equals "S" exactly, so "s" or "Y" read as unset, and code fields
	 * count when non-empty. codigoCliente and semCompraDiasQuantidade are not checked: a filter
	 * holding only a client code, or only a day count with semCompraDias "N", reports false. Every
	 * field read here must be non-null, since isEmpty on null throws NullPointerException.
	 */
	public boolean hasFilter() {
		return (
			!codigoAtividade.isEmpty() || 
			!codigoRegiao.isEmpty() || 
			(!sugestaoVisitasDias.isEmpty() && sugestaoVisitasDias.equals("S")) || 
			(!naoBloqueados.isEmpty() && naoBloqueados.equals("S")) || 
			(!semRestricao.isEmpty() && semRestricao.equals("S")) || 
			(!comRestricao.isEmpty() && comRestricao.equals("S")) || 
			!codigoCidade.isEmpty() ||
            (!semVendaMes.isEmpty() && semVendaMes.equals("S")) ||
            (!semCompraDias.isEmpty() && semCompraDias.equals("S")) ||
            (!classeA.isEmpty() && classeA.equals("S")) ||
            (!classeB.isEmpty() && classeB.equals("S")) ||
            (!classeC.isEmpty() && classeC.equals("S")) ||
            (!classeD.isEmpty() && classeD.equals("S")) ||
            (!classeE.isEmpty() && classeE.equals("S"))
        ); 
	}

    /**
     * A narrower check over the five class flags only. It is true when at least one of classeA to
     * classeE is "S", for example classeC = "S" with the rest "N".
     */
    public boolean hasFilterClasse() {
        return (
            (!classeA.isEmpty() && classeA.equals("S")) ||
            (!classeB.isEmpty() && classeB.equals("S")) ||
            (!classeC.isEmpty() && classeC.equals("S")) ||
            (!classeD.isEmpty() && classeD.equals("S")) ||
            (!classeE.isEmpty() && classeE.equals("S"))
        );
    }

	/**
	 * No file descriptors are written, so the content mask is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	 /**
	  * Writes the sixteen fields in a fixed order that the private Parcel constructor reads back.
	  * Adding, removing or reordering a field here needs the same change there, or the later
	  * values land in the wrong fields; for example, a string would be read where the long day
	  * count sits.
	  */
	 @Override
	    public void writeToParcel(Parcel dest, int flags) {
		 dest.writeString(codigoAtividade);
		 dest.writeString(codigoRegiao);
		 dest.writeString(sugestaoVisitasDias);
		 dest.writeString(codigoCidade);
		 dest.writeString(naoBloqueados);
		 dest.writeString(semRestricao);
		 dest.writeString(codigoCliente);
		 dest.writeString(comRestricao);
         dest.writeString(semVendaMes);
         dest.writeString(semCompraDias);
         dest.writeLong(semCompraDiasQuantidade);
         dest.writeString(classeA);
         dest.writeString(classeB);
         dest.writeString(classeC);
         dest.writeString(classeD);
         dest.writeString(classeE);

	    }
	 
	 /**
	  * Android rebuilds instances and arrays through this static CREATOR. createFromParcel hands
	  * the Parcel to the private constructor.
	  */
	 public static final Parcelable.Creator<FiltroCliente> CREATOR
     = new Parcelable.Creator<FiltroCliente>() {
	 public FiltroCliente createFromParcel(Parcel in) {
	     return new FiltroCliente(in);
	 }

	 public FiltroCliente[] newArray(int size) {
	     return new FiltroCliente[size];
	 }
	};
	
	/**
	 * Reads back in exactly the writeToParcel order: ten strings up to semCompraDias, then the
	 * long day count, then the five class flags.
	 */
	private FiltroCliente(Parcel parcel){
		 codigoAtividade = parcel.readString();
		 codigoRegiao = parcel.readString();
		 sugestaoVisitasDias = parcel.readString();
		 codigoCidade = parcel.readString();
		 naoBloqueados = parcel.readString();
		 semRestricao = parcel.readString();
		 codigoCliente = parcel.readString();
		 comRestricao = parcel.readString();
         semVendaMes = parcel.readString();
         semCompraDias = parcel.readString();
         semCompraDiasQuantidade = parcel.readLong();
         classeA = parcel.readString();
         classeB = parcel.readString();
         classeC = parcel.readString();
         classeD = parcel.readString();
         classeE = parcel.readString();
	}


	/**
	 * Restores the constructor defaults for every field except codigoCliente, which keeps its
	 * current value.
	 */
	public void removerFiltro() {
		codigoAtividade = "";
		codigoRegiao = "";
		sugestaoVisitasDias = "N";
		codigoCidade = "";
		naoBloqueados = "N";
		semRestricao = "N";
		comRestricao = "N";
		semVendaMes = "N";
        semCompraDias = "N";
        semCompraDiasQuantidade = 0L;
        classeA = "N";
        classeB = "N";
        classeC = "N";
        classeD = "N";
        classeE = "N";
	}

    public String getSemCompraDias() {
        return semCompraDias;
    }

    public void setSemCompraDias(String semCompraDias) {
        this.semCompraDias = semCompraDias;
    }

    public Long getSemCompraDiasQuantidade() {
        return semCompraDiasQuantidade;
    }

    public void setSemCompraDiasQuantidade(Long semCompraDiasQuantidade) {
        this.semCompraDiasQuantidade = semCompraDiasQuantidade;
    }

    public String getClasseA() {
        return classeA;
    }

    public void setClasseA(String classeA) {
        this.classeA = classeA;
    }

    public String getClasseB() {
        return classeB;
    }

    public void setClasseB(String classeB) {
        this.classeB = classeB;
    }

    public String getClasseC() {
        return classeC;
    }

    public void setClasseC(String classeC) {
        this.classeC = classeC;
    }

    public String getClasseD() {
        return classeD;
    }

    public void setClasseD(String classeD) {
        this.classeD = classeD;
    }

    public String getClasseE() {
        return classeE;
    }

    public void setClasseE(String classeE) {
        this.classeE = classeE;
    }
}
